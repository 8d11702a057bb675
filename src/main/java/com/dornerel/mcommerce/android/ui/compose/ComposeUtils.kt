/*
 * Compose helpers that read the cart count from the shared view model as a badge string, hide the
 * soft keyboard when a scroll starts, and replace a node's semantics when an accessibility flag is
 * on.
 */
package com.dornerel.mcommerce.android.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

@Composable
fun getCartCount(mainActivityViewModel: MainActivityViewModel): String? {
    // observeAsState recomposes the caller on each LiveData change and yields null until a value
    // arrives.
    val cartCountValue by mainActivityViewModel.cartCountLiveData.observeAsState()
    // Expects a numeric string: "120" shows the ninety-nine-plus text, while "99" is returned
    // unchanged. A missing value is returned as null.
    return if (cartCountValue != null && Integer.valueOf(cartCountValue) > 99) {
        val context = LocalContext.current
        context.resources.getString(R.string.ninety_nine_plus_text)
    } else {
        cartCountValue
    }
}

@Composable
fun nestedScrollConnectionKeyboardDismiss(): NestedScrollConnection {
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember keeps one connection across recompositions, holding the keyboard controller seen on
    // first composition.
    return remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Hides the keyboard on every pre-scroll yet passes the default result on, so no
                // scroll delta is consumed.
                keyboardController?.hide()
                return super.onPreScroll(available, source)
            }
        }
    }
}

fun Modifier.updateClearSemanticsModifier(
    isAdaEnabled: Boolean,
    contentDescriptionStr: String? = null
): Modifier =
    if (isAdaEnabled) clearAndSetSemantics {
        if (contentDescriptionStr != null) {
            contentDescription = contentDescriptionStr
        }
    } else this
