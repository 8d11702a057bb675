/*
 * Binds one review card. The model goes to data binding, and the flag and vote buttons get click
 * handlers that route to the shared ProductReviewCTAListener and record an analytics action with
 * the product id. The expand and collapse listener is supplied separately through setListener,
 * which the adapter calls before binding.
 */
package com.gg.uma.feature.reviews

import androidx.core.os.bundleOf
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderAllReviewsCardBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.HashMap

class AllReviewsCardViewHolder(
    private val viewBinding: ViewholderAllReviewsCardBinding,
    private val productReviewCTAListener: ProductReviewCTAListener
) :
    BaseViewHolder<ReviewCardUiModel>(viewBinding.root) {


    override fun onBindData(data: ReviewCardUiModel) {
        viewBinding.uiModel = data
        viewBinding.cardReview.binding.btnFlag
            .setOnClickListener {
                // The context is cast to MainActivity, so this card must be shown inside that
                // activity or the click throws.
                val context = viewBinding.root.context as MainActivity
                val supportFragmentManager = context.supportFragmentManager
                FlagReviewBottomSheetFragment.getInstance().apply {
                    // The sheet receives the review's ugcId and created date, and the CTA listener
                    // is attached so that the flag action reaches the same listener.
                    arguments = bundleOf("ugcId" to data.ugcId, "createdFrom" to data.createdDate)
                    setOnClickListener(productReviewCTAListener)
                }.show(
                    supportFragmentManager,
                    FlagReviewBottomSheetFragment.TAG
                )
                val dataBundle = HashMap<DataKeys, Any>()
                dataBundle[DataKeys.PRODUCT] = data.productId
                AdobeAnalytics.trackAction("all-reviews|flag", dataBundle)
            }

        viewBinding.cardReview.binding.btnVote
            .setOnClickListener {
                // The position is read at click time so that the listener can update the row the
                // card currently occupies.
                productReviewCTAListener.productReviewVoteBtnOnClick(
                    absoluteAdapterPosition,
                    data
                )
                val dataBundle = HashMap<DataKeys, Any>()
                dataBundle[DataKeys.PRODUCT] = data.productId
                AdobeAnalytics.trackAction("all-reviews|like", dataBundle)
            }
        // Applies the new model at once, so a recycled card does not show its previous review for
        // a frame.
        viewBinding.executePendingBindings()
    }

    fun setListener(listener: ReviewCardListener) {
        viewBinding.cardReview.listener = listener
    }
}
