package com.gg.uma.feature.cartv2.ui

import androidx.lifecycle.withStarted
import kotlinx.coroutines.delay

// Show the edit-cart-from-recipe snackbar only once the fragment is at least STARTED.
internal suspend fun EditCartFragment.showRecipeSnackBarWhenStarted() {
    // Short wait first; withStarted then runs the block at once or suspends until STARTED.
    delay(50L)
    lifecycle.withStarted {
        createEditCartFromRecipeSnackBar()
    }
}
