/*
 * Binds one substitution product card, where the OnClick passed in also serves as the
 * SubstitutionV2FlowViewModel that the layout reads. onBindData fills the binding variables, sizes
 * the card, builds coupon data and picks the card background. It also wires the radio button and
 * the selection area, and both report SUBSTITUTION_SELECT_CLICKED back through onClick. Tapping
 * the selection area also sends coupon_clipped analytics through trackAnalytics. When enabled, the
 * card plays a side bounce animation, and the view model is notified when it starts.
 */
package com.gg.uma.feature.cartv2.viewholder

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import coil.compose.base.R
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel
import com.gg.uma.room.companion_offer.OfferStatus
import com.gg.uma.util.DisplayUtil
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionCardWithOffersBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.CartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.DataKeys.COUPON_CAROUSEL_SECTION
import com.dornerel.mcommerce.android.util.analytics.DataKeys.COUPON_ID
import com.dornerel.mcommerce.android.util.analytics.DataKeys.COUPON_METHOD
import com.dornerel.mcommerce.android.util.analytics.DataKeys.COUPON_NAME
import com.dornerel.mcommerce.android.util.analytics.DataKeys.COUPON_SAVINGS
import com.dornerel.mcommerce.android.util.analytics.DataKeys.COUPON_TYPE
import com.dornerel.mcommerce.android.util.analytics.DataKeys.NUMBER_OF_COUPONS_CLIPPED
import com.dornerel.mcommerce.android.util.analytics.DataKeys.SUBSTITUTION_COUPON

/**
 * isSearchResults keeps the layout's own card width and can switch the background to a bottom
 * border; shouldAnimateScroll enables the bounce-animation check.
 */
class CartSubstitutionCardOffersViewHolder(
    private val viewBinding: ViewholderSubstitutionCardWithOffersBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val isSearchResults: Boolean = false,
    private val shouldAnimateScroll: Boolean = false,
    ) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    /**
     * Binds the substitution product card.
     *
     * @param data the substitution product
     */

    override fun onBindData(data: BaseUiModel) {
        val productItem = data as ProductModel
        viewBinding.dataModel = productItem
        viewBinding.listener = onClick
        viewBinding.position = absoluteAdapterPosition
        viewBinding.isSearchScreen = isSearchResults
        viewBinding.viewModel = onClick as SubstitutionV2FlowViewModel

        val algoType = (data as? ProductModel)?.algoType
        // The comparison ignores case, and a null algoType yields false, so the past-choice tag
        // stays hidden.
        val isSelected = algoType.equals(itemView.context.getString(R.string.selected), true)

        val enablePastChoice = UtilFeatureFlagRetriever.enablePastChoiceSubstitution()
        // The past-choice tag appears only when the feature flag is on and the product's algoType
        // matches the selected string.
        val visibility = if (enablePastChoice && isSelected) View.VISIBLE else View.GONE

        viewBinding.tagPastChoice.visibility = visibility

        if (!isSearchResults) {
            // Width is the device width times ITEM_WIDTH, truncated; for example, 1080 px gives
            // 956.988, which becomes 956.
            viewBinding.clSubstitutionCard.layoutParams.width = (DisplayUtil.getDeviceWidth(viewBinding.clSubstitutionCard.context)
                    * ITEM_WIDTH).toInt()
        }

        val prevAddedSubstitutionId = (onClick as SubstitutionV2FlowViewModel).previouslyAddedSubstitutionId()
        // This is true only for the product whose id matches the substitution added earlier; the
        // flag also limits tracked offers to clipped ones.
        val isShowClippedOffersOnly = prevAddedSubstitutionId == data.id
        viewBinding.offersView.setCouponViewData(getCouponData(data), isShowClippedOffersOnly, data.isItemSelected, false)

        // On the search screen without proactive substitutions, the card gets a plain bottom
        // border; otherwise the background reflects whether the item is selected.
        if (viewBinding.viewModel != null &&
            viewBinding.isSearchScreen == true &&
            !viewBinding.viewModel!!.isProActiveSubsEnabled()
        ) {
            viewBinding.clSubstitutionCard.setBackgroundResource(com.dornerel.mcommerce.android.R.drawable.bg_border_bottom_line)
        } else {
            if (viewBinding.dataModel != null && viewBinding.dataModel!!.isItemSelected!!) {
                viewBinding.clSubstitutionCard.setBackgroundResource(com.dornerel.mcommerce.android.R.drawable.bg_substitution_card_selected)
            } else {
                viewBinding.clSubstitutionCard.setBackgroundResource(com.dornerel.mcommerce.android.R.drawable.bg_substitution_card_unselected)
            }
        }

        // This repeats the background rule on every check change, so the card follows the radio
        // button without a rebind.
        viewBinding.rbSelectedSubstitute.setOnCheckedChangeListener { _, isChecked ->
            if (viewBinding.isSearchScreen == true && viewBinding.viewModel != null &&
                !viewBinding.viewModel!!.isProActiveSubsEnabled()
            ) {
                viewBinding.clSubstitutionCard.setBackgroundResource(com.dornerel.mcommerce.android.R.drawable.bg_border_bottom_line)
            } else {
                if (isChecked) {
                    viewBinding.clSubstitutionCard.setBackgroundResource(com.dornerel.mcommerce.android.R.drawable.bg_substitution_card_selected)
                } else {
                    viewBinding.clSubstitutionCard
                        .setBackgroundResource(com.dornerel.mcommerce.android.R.drawable.bg_substitution_card_unselected)
                }
            }
        }
        viewBinding.rbSelectedSubstitute.setOnClickListener {
            // Checking first fires the listener above, so the background updates before the click
            // is reported.
            viewBinding.rbSelectedSubstitute.isChecked = true
            onClick.onClick(data, viewBinding.position, "SUBSTITUTION_SELECT_CLICKED",viewBinding.rbSelectedSubstitute)
        }

        viewBinding.substitutionSelected.setOnClickListener {
            (viewBinding.viewModel as SubstitutionV2FlowViewModel).isPreferenceSelected = true
            it?.let { v ->
                v.isSelected = true
                v.requestFocus()
                v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                v.performAccessibilityAction(
                AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                // Analytics are sent before onClick, using the same clipped-only flag as the
                // offers view.
                trackAnalytics(data, isShowClippedOffersOnly)
                onClick.onClick(data, viewBinding.position, "SUBSTITUTION_SELECT_CLICKED",viewBinding.substitutionSelected)
            }
        }


        // bindingAdapter is null when the holder is detached, so the animation is skipped; it also
        // needs more than one item and the view model check to return true.
        bindingAdapter?.let { adapter ->
            val adapterSize = adapter.itemCount
            if (shouldAnimateScroll && adapterSize > 1 && viewBinding.viewModel?.isSubstitutionScrollAnimShown() == true){
                animateScroll()
            }
        }
        // Applies all variables set above immediately, so a recycled card does not briefly show
        // the previous product.
        viewBinding.executePendingBindings()
    }

    fun getCouponData(data: ProductModel): UMACouponViewData {
        // Wraps the product's offers together with its id for the offers view.
        return UMACouponViewData(data.offers, data.id)
    }

    private fun animateScroll() {
        AnimationUtils.loadAnimation(
            viewBinding.clSubstitutionCard.context, com.dornerel.mcommerce.android.R.anim.bounce_from_side_anim
        ).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // The view model is notified at animation start, not at the end.
                    viewBinding.viewModel?.setSubstitutionScrollAnimShown()
                }
                override fun onAnimationEnd(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }.run {
            viewBinding.clSubstitutionCard.startAnimation(this)
        }
    }

    private fun trackAnalytics(data: ProductModel, isShowClippedOffersOnly: Boolean) {
        // An empty offer list becomes null, so nothing is tracked.
        var offerList = data.offers?.takeIf {
            it.isEmpty().not()
        }
        if (isShowClippedOffersOnly) {
            offerList = offerList?.filter {
                // When only clipped offers are shown, offers with any other status are dropped
                // before tracking.
                it.status == OfferStatus.CLIPPED.apiValue
            }
        }
        offerList?.forEach { offer ->
            val couponFilteredList = offerList!!.filter { it.offerId == offer.offerId }
            val strCartAnalytics: String =
                    if (couponFilteredList.size <= 1) "singleclip" else "multiclip"
            CartAdobeAnalytics.trackActionCart(
                "coupon_clipped",
                hashMapOf<DataKeys, Any?>(
                    COUPON_ID to offer.offerId.orEmpty(),
                    COUPON_NAME to offer.brand.orEmpty(),
                    COUPON_TYPE to offer.couponType.orEmpty(),
                    COUPON_METHOD to strCartAnalytics,
                    NUMBER_OF_COUPONS_CLIPPED to offerList.size,
                    COUPON_CAROUSEL_SECTION to "subs-pref",
                    SUBSTITUTION_COUPON to offerList.size
                ).apply {
                    // Savings are added only when the price is present and not empty.
                    if (offer.price.isNotNullOrEmpty()) put(COUPON_SAVINGS, offer.price.orEmpty())
                }
            )
        }

    }

    companion object {
        // Fraction of the device width taken by each substitution card.
        private const val ITEM_WIDTH = 0.8861
    }
}
