package com.dornerel.coreui.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Same as [Fragment.navigateSafely], with the fragment passed as an argument.
 */
fun navigateSafely(fragment: Fragment, resId: Int, args: Bundle? = null) {
    if (!fragment.isAdded) return
    fragment.findNavController().navigateIfKnown(resId, args)
}
