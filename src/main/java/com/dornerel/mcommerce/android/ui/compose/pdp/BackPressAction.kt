/*
 * Returns a callback that runs the activity's back press and does nothing when the fragment is
 * detached.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

fun backPressAction(frag: ProductDetailNewRedesignFrag): () -> Unit = {
    frag.activity?.onBackPressed()
}
