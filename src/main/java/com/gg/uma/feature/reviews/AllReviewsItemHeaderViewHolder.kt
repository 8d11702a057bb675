/*
 * Binds the review summary header. Rating-distribution bars are rebuilt from the model on each
 * bind, a bar tap is only logged, and the see-all link adds a media grid fragment that receives
 * the model's media list and the product id.
 */
package com.gg.uma.feature.reviews

import android.os.Bundle
import android.os.Parcelable
import com.gg.uma.api.util.Utils
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.coreui.customviews.horizontalProgressBarGraph.Bar
import com.dornerel.coreui.customviews.horizontalProgressBarGraph.UMAReviewProgressBarGraph
import com.dornerel.mcommerce.android.databinding.ViewholderAllReviewsItemHeaderBinding
import com.dornerel.mcommerce.android.ui.AllReviewsMediaGridFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter

/**
 * This tag is used only for the debug log written on a bar click.
 */
private const val TAG = "AllReviewsItemHeaderViewHolder.kt"

class AllReviewsItemHeaderViewHolder(
    private val viewBinding: ViewholderAllReviewsItemHeaderBinding,
    private val productReviewCtaListener: ProductReviewCTAListener,
    private val productId: String?
) : BaseViewHolder<ReviewHeaderUiModel>(viewBinding.root) {
    override fun onBindData(data: ReviewHeaderUiModel) {
        viewBinding.dataUiModel = data
        viewBinding.productReviewMediaListener = productReviewCtaListener
        viewBinding.barGraphLayout.progressBarGraph.apply {
            // Clearing first stops a rebound header from stacking new bars on top of the old ones.
            clearAll()
            // Builds numOfBars bars in style STYPE1, filled from the model's barRatingPercentage
            // values.
            createRatingBars(
                data.numOfBars,
                UMAReviewProgressBarGraph.STYPE1,
                data.barRatingPercentage
            )
            setOnBarClickListener(object : UMAReviewProgressBarGraph.OnBarClickListener {
                override fun onBarClick(bar: Bar?) {
                    // Logs the tapped bar's raters value, which prints "null" when bar is null.
                    LogAdapter.debug(TAG, bar?.raters.toString())
                }
            })
        }
        viewBinding.tvSeeAll.setOnClickListener {
            // Sets a process-wide flag in Constants before the grid opens, and it is not reset
            // here.
            Constants.isReviewMediaGridClick = true
            val bundle = Bundle()
            bundle.putParcelableArrayList(
                "reviewsmediagrid",
                data.mediaGrid as ArrayList<out Parcelable>
            )
            bundle.putString("ARG_KEY_PRODUCT_ID", productId)
            // The context must be a MainActivity, and the fragment's TAG is passed for both of the
            // last two arguments.
            Utils.addFragment(
                viewBinding.root.context as MainActivity,
                AllReviewsMediaGridFragment.getInstance().apply {
                    arguments = bundle
                }, AllReviewsMediaGridFragment.TAG, AllReviewsMediaGridFragment.TAG
            )
        }

        viewBinding.executePendingBindings()
    }
}
