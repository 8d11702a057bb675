package com.gg.uma.feature.deals.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.android.safeway.andwallet.util.requestVoiceOver
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel
import com.gg.uma.util.AccessibilityUtils
import com.gg.uma.util.FontScaleUtils
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom10Sp
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom12Sp
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom14Sp
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom16Sp
import com.gg.uma.util.extensions.applyTextViewMaxLines2
import com.gg.uma.util.extensions.applyTextViewMaxLines3
import com.gg.uma.util.extensions.updateUMATagViewHeight
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderDealGridviewItemBinding
import com.dornerel.mcommerce.android.util.Settings

/**
 * ViewHolder class responsible for binding data to a view representing a deal item in a list.
 * This class handles the binding of deal data to the Android view hierarchy using ViewBinding,
 * manages dynamic UI updates like font sizes and layout heights, and sets various click listeners
 * and visibility conditions based on the data provided.
 *
 * @param viewBinding The view binding for the layout of a deal item in the RecyclerView.
 * @param onClick The callback to handle click events on various UI elements within the view.
 */
class AllCouponItemViewHolder(
    private val viewBinding: ViewholderDealGridviewItemBinding, private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<DealUiModel>(
    viewBinding.root
) {

    var offerDetailsDescr: Int = R.string.offer_details_and_eligible_items
    var offerDetailsStr: Int = R.string.offer_details
    companion object {
        fun create(viewBinding: ViewholderDealGridviewItemBinding, onClick: OnClick<BaseUiModel>) =
            AllCouponItemViewHolder(viewBinding, onClick)
        private val TAG = AllCouponItemViewHolder::class.java.simpleName
    }

    /**
     * Binds the provided data to the views within the viewholder.
     * This method sets up the data for display and configures interactions based on the data model.
     *
     * @param data The data model of type DealUiModel that holds all necessary data for display in the view.
     */
    override fun onBindData(data: DealUiModel) {

        // Font scaling runs first so the delayed height check below reads line counts from the
        // scaled text.
        applyDynamicFontSize()

        // Apply dynamic height for clipDealBtnTextView after font scaling is applied
        android.os.Handler().postDelayed({
            // Deferred about 500 ms on the binding thread's looper because the button text's
            // lineCount is only meaningful after the view has been laid out.
            applyDynamicHeight()
        }, 500)

        viewBinding.model = data
        viewBinding.listener = onClick
        // Captured once per bind; RecyclerView reports NO_POSITION (-1) while the holder is
        // detached or an adapter update is pending.
        viewBinding.position = getAbsoluteAdapterPosition()

        viewBinding.eligibleItemsFlagsEnabledAndClippedDeals =
            data.isClippedDealScreen && !data.isBonusPath

        var isExpire = false
        offerDetailsDescr = R.string.offer_details_and_eligible_items

        // Only the clipped-deals view model as listener enables the eligible-items button and the
        // expiring-soon tag; otherwise isExpire stays false and the plain expiry text shows.
        if (onClick is ClippedDealsViewModel) {
            if (!data.isBonusPath && data.isClippedDealScreen) {
                offerDetailsDescr = R.string.offer_details
                // Posted so these manual overrides run after the executePendingBindings call at
                // the end of this method and are not replaced by bound values.
                android.os.Handler(android.os.Looper.getMainLooper()).post {
                    viewBinding.tvOfferDetailsLink.text =
                        Settings.GetSingltone().appContext.getString(R.string.offer_details)
                    viewBinding.btnClipChallenge.setClipCouponBackgroundDrawable(
                        Settings.GetSingltone().appContext.getDrawable(
                            com.dornerel.andztp.R.drawable.bg_button_primary_color_border
                        )
                    )
                    viewBinding.btnClipChallenge.setButtonText(
                        Settings.GetSingltone().appContext.getString(R.string.view_eligible_items)
                    )
                    viewBinding.btnClipChallenge.contentDescription =
                        AccessibilityUtils.handleClipV2ContentDescription(data)
                    viewBinding.btnClipChallenge.visibility = View.VISIBLE
                }
            }

            // Whitespace-only expiring-soon text counts as not expiring.
            isExpire = data.expiringSoonText.isNotBlank()
        }

        // Exactly one of the expiry text and the expiry tag is visible.
        viewBinding.tvDealExpiry.setVisible(
            !isExpire
        )
        viewBinding.umaTagDealExpiry.setVisible(isExpire)

        // setChallenge is only called for challenge deals.
        if (data.isChallenge){
            viewBinding.btnClipChallenge.setChallenge(challenge = data.isChallenge)
        }
        AccessibilityUtils.handlerChallengeAccessibility(viewBinding.btnClipChallenge,data)

        // The label is the chosen string, a space, then the "button" string. The shorter
        // offer-details string is used only in sort test variant B for clipped deals; a null
        // isClipped counts as not clipped.
        viewBinding.tvOfferDetailsLink.requestVoiceOver(
            viewBinding.root.context.getString(if (data.isDealsSortABTestVariantB && data.isClipped == true) offerDetailsStr else offerDetailsDescr)+" "+
                    viewBinding.root.context.getString(com.dornerel.andztp.R.string.button),
            false
        )
        viewBinding.tvDealExpiry.requestVoiceOver(
            data.formattedExpirationDateADA(),
            true
        )
        viewBinding.tvDealName.requestVoiceOver(
            data.name,
            true
        )
        viewBinding.tvDealDesc.requestVoiceOver(
            data.description,
            true
        )
        // Flushes pending bindings now so the row has its content before RecyclerView measures it.
        viewBinding.executePendingBindings()
    }

    /**
     * Updates the layout properties of the deal card view when the UI/UX is toggled to a new standard.
     * This adjustment is applied using the font scale to dynamically adjust the height of the deal card view,
     * allowing for better readability and user interaction based on accessibility settings.
     */
    fun toggleToNewUIUX() {
        // Adjust the height of the CardView according to the font scale
        val cardView = viewBinding.dealsCardviewItems
        val layoutParams = cardView.layoutParams
        layoutParams.height = FontScaleUtils.getDealsCardHeightWithFontScale(
            viewBinding.root.context.resources.getDimension(R.dimen.all_deal_card_height_flag)
        ).toInt()
        // Reassigning layoutParams triggers a new layout pass; changing the height field alone
        // would not.
        cardView.layoutParams = layoutParams
    }

    /**
     * Applies dynamic font sizes to various text views and UI elements within the ViewHolder.
     * This method ensures that all UI components adjust their font sizes according to the application's
     * scaling requirements or user accessibility settings.
     * This function is important for maintaining UI consistency and readability across different device settings.
     */
    private fun applyDynamicFontSize() {
        viewBinding.dealPriceStrikeThroughLayout.tvDealPriceStrike.applyTextViewFontScaleFrom16Sp()
        viewBinding.dealPriceStrikeThroughLayout.tvDealPrice.applyTextViewFontScaleFrom16Sp()

        viewBinding.tvDealName.apply {
            applyTextViewFontScaleFrom16Sp()
        }

        viewBinding.tvDealDesc.apply {
            applyTextViewFontScaleFrom12Sp()
        }

        viewBinding.tvOfferDetailsLink.apply {
            applyTextViewFontScaleFrom12Sp()
        }

        viewBinding.tvClipped.applyTextViewFontScaleFrom10Sp()
        viewBinding.tvDealExpiry.applyTextViewFontScaleFrom12Sp()

        viewBinding.btnClipChallenge.getClipDealBtnTextView().applyTextViewFontScaleFrom14Sp()
        viewBinding.btnClipChallenge.getClippedBtnTextView().applyTextViewFontScaleFrom12Sp()
        viewBinding.btnClipChallenge.getEligibleProductTextView().applyTextViewFontScaleFrom14Sp()

        viewBinding.imageBuyAgain.getTagTextView().applyTextViewFontScaleFrom12Sp()
        viewBinding.umaTagChallengeNew.getTagTextView().applyTextViewFontScaleFrom12Sp()
        viewBinding.umaTagDealExpiry.getTagTextView().applyTextViewFontScaleFrom12Sp()

        // Line limits are set after the font scale so they cap the scaled text.
        viewBinding.tvDealName.applyTextViewMaxLines3()
        viewBinding.tvDealDesc.applyTextViewMaxLines2()
        viewBinding.tvOfferDetailsLink.applyTextViewMaxLines2()

        viewBinding.imageBuyAgain.apply {
            updateUMATagViewHeight()
        }

        viewBinding.umaTagChallengeNew.apply {
            updateUMATagViewHeight()
        }

        viewBinding.umaTagDealExpiry.apply {
            // The expiry tag uses an explicit 20 height; the other tags use the default.
            updateUMATagViewHeight(com.dornerel.andztp.R.dimen.height_20)
        }
    }

    /**
     * Applies dynamic height to the clipDealBtnTextView in the clipCoupon layout.
     * Checks the line count of clipDealBtnTextView and updates the height of clipCouponLayout accordingly.
     * If the line count is 2, sets the height based on the line count, otherwise sets a default height.
     */
    private fun applyDynamicHeight() {
        val linearLayout = viewBinding.btnClipChallenge.getClipCouponLayout()
        val lineCount = viewBinding.btnClipChallenge.getClipDealBtnTextView()

        // Two-line text gets a height of exactly its lines, for example 2 × 24 px line height
        // gives 48 px; any other count gets the fixed 40 height.
        if (lineCount.lineCount == linearLayout.resources.getInteger(R.integer.lines_count_2)) {
            linearLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                height = lineCount.lineCount * lineCount.lineHeight
            }
        } else {
            linearLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                height = linearLayout.resources.getDimension(com.dornerel.andztp.R.dimen.height_40).toInt()
            }
        }
    }
}
