/*
 * Action that calls navigateToSnsInfoBottomSheet on the given product details fragment.
 */
package com.dornerel.mcommerce.android.ui

internal class SnsInfoAction(
    private val fragment: ProductDetailsFragment
) : Function0<Unit> {
    override fun invoke() {
            fragment.run {
                navigateToSnsInfoBottomSheet()
            }
    }
}
