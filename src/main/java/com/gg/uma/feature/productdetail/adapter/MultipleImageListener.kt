/*
 * Handles analytics and navigation for the product's multiple-image gallery. Tracking sends a PDP
 * multiple-images state only for the bottom-sheet action. Navigation opens a bottom sheet of the
 * images at the selected position and passes the given listener on to it.
 */
package com.gg.uma.feature.productdetail.adapter

import android.os.Bundle
import com.dornerel.coreui.customviews.multipleImages.listener.MultipleImageAnalyticsListener
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.coreui.customviews.multipleImages.ui.ProductImgBottomSheetFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.pdp.PDPAdobeAnalytics

class MultipleImageListener : MultipleImageAnalyticsListener<MultipleImgModel> {
    override fun trackAnalyticsForMultipleImages(action: String) {
        // The subsection is set for every action, but the map is sent only when the action
        // matches.
        val map = HashMap<DataKeys, Any>()
        map[DataKeys.SUBSECTION1] = "product-images"
        if (action == "trackMultipleImgBottomSheet") {
            PDPAdobeAnalytics.pdpTrackState(
                AnalyticsScreen.PDP_MULTIPLE_IMAGES, map
            )
        }
    }

    override fun navigateToProductImgBottomSheet(
        selectedPosition: Int,
        imageList: List<MultipleImgModel>,
        mMultipleImageAnalyticsListener: MultipleImageAnalyticsListener<MultipleImgModel>?
    ) {
        (Settings.GetSingltone().uiContext as? MainActivity)?.supportFragmentManager?.let {
            ProductImgBottomSheetFragment.getInstance().apply {
                arguments = Bundle().apply {
                    putInt("activeImagePosition", selectedPosition)
                    // The image list must be an ArrayList at runtime for this cast to succeed.
                    putParcelableArrayList(
                        "multipleImage",
                        imageList as ArrayList<MultipleImgModel>
                    )
                    // From this entry point the review-page flag is always false.
                    putBoolean(
                        "ARG_KEY_IS_COMING_FROM_REVIEW_PAGE", false
                    )
                }
                // The listener is set on the fragment instance itself rather than placed in the
                // arguments bundle.
                multipleImageAnalyticsListener = mMultipleImageAnalyticsListener
            }.show(it, ProductImgBottomSheetFragment::class.simpleName)
        }
    }
}
