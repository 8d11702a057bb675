package com.dornerel.mcommerce.android.ui

import android.animation.Animator
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.productdetail.adapter.PDPIngredientsDetailListAdapter
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.util.requestAccessibilityFocus
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.CircleAnimationUtil
import com.dornerel.mcommerce.android.util.Constants

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol,
    ProductListResultsListener {
    private var customSnackBar: CustomSnackbar? = null
    private var isToDisplayCarouselProduct: Boolean = false
    private var rvSponsoredProducts: RecyclerView? = null
    private var isFromAskAnything: Boolean = false
    private var binding: FragmentProductDetailsLayoutBinding? = null
    private var productDetailsAdapter: PDPIngredientsDetailListAdapter? = null
    internal var tooltip: TooltipPopup? = null
    private var isOnBackPressCalled: Boolean = false

    private var saveAndScheduleButtonVisibility = false
    private var textNextScheduledOrderDateVisibility = false
    private var scheduleAndSaveCtaConstraintLayoutVisibility = false
    private var snsUnsubscribeSnackbar: CustomSnackbarV2? = null

    /**
     * The cart badge is looked up in the search parent when hosted there, otherwise in the
     * activity toolbar. With no badge the fly animation is skipped, but accessibility focus still
     * moves.
     */
    fun makeFlyAnimation(targetView: ImageView, focusedView: View?) {
        val parent = parentFragment
        // The cart badge lives in the search parent when hosted there, otherwise in the activity toolbar
        val badgeCountLayout: View? = if (parent is SearchOldFragment) {
            parent.badgeCountLayout
        } else {
            (activity?.findViewById<View>(R.id.my_toolbar) as Toolbar).findViewById(R.id.constraintBadge)
        }
        if (badgeCountLayout != null) {
            CircleAnimationUtil().attachActivity(activity).setTargetView(targetView)
                .setMoveDuration(resources.getInteger(R.integer.cart_animation_duration))
                .setDestView(badgeCountLayout)
                .setAnimationListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    // Focus moves only once the flying image has landed, so a screen reader does
                    // not announce the target mid-animation.
                    override fun onAnimationEnd(animation: Animator) {
                        focusedView?.requestAccessibilityFocus(5000L)
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                .startAnimation()
        } else if (focusedView != null) {
            focusedView.requestAccessibilityFocus(5000L)
        }
    }

    override fun onPause() {
        super.onPause()
        customSnackBar?.dismiss()
        snsUnsubscribeSnackbar?.dismiss()
        // The tooltip is removed and its reference dropped only when it is showing. A hidden
        // tooltip keeps its reference.
        tooltip?.let { if (it.isShowing()) { it.removeTooltipView(); tooltip = null }}
        // Skipped when leaving by back press. Otherwise the refresh flag is true only when an item
        // was chosen from "view similar".
        if (!isOnBackPressCalled)
            mainActivityViewModel.refreshSimilarProductModelLiveData.value = mainActivityViewModel.isItemSelectedFromViewSimilar().isNotEmpty()
    }

    private fun configureApiProgressAndErrorObserver() {
        allReviewsViewModel.apiStatusLiveData.observe(viewLifecycleOwner)
        {
            hideLoading()
            // All observers on this LiveData for the view owner are removed after the first
            // result, so a later emission cannot open the reviews screen again.
            allReviewsViewModel.apiStatusLiveData.removeObservers(viewLifecycleOwner)
            // Reviews open only when data came back. Otherwise the message is shown as an error
            // snackbar and reported.
            if (!GeoExt.isNull(it.data))
                addFragment(AllReviewsFragment(), "allreviewsfragment", "productdetail")
            else {
                view?.let { v -> CustomSnackbar.make(v, SpannableStringBuilder().append(it.message), CustomSnackbar.Type.ERROR, 0, R.drawable.ic_close_without_circle_outline, 0, 0, v.resources.getDimensionPixelOffset(R.dimen.margin_8))?.show() }
                viewModel.trackReviewApiErrorMessage(it.message)
            }
        }
    }

    override fun onDestroyView() {
        // The page name falls back to "" when "sf.pagename" is absent from the current page data.
        DealsUtils.trackBatchCouponClip(
            AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "")
        )

        rvSponsoredProducts = null
        toolBarView = null
        productDetailsAdapter = null
        mainActivityViewModel.updateDefaultFrequencyValue(productModelFromObject)
        activity = null
        actionBar = null
        // The scroll listener must be detached before the binding is cleared, because afterwards
        // there is no reference to reach the scroll view.
        this.binding?.rootScrollLayout?.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        this.binding = null
        viewModel.resetValues()
        // Clears the shared cart error text so the next screen does not report this one's error.
        Constants.ERROR_TRACKING_UPDATE_CART = ""
        // Super runs last, after this fragment's own cleanup.
        super.onDestroyView()
    }

    fun setSeparatorViewVisibility() {
        // The separator is shown only when there are no offers and the product is not from
        // marketplace.
        if(viewModel.sortAndLimitOfferList().isEmpty() && !viewModel.isFromMarketplace) {
            binding?.viewSeparatorCtaOffer?.visibility = View.VISIBLE
            getActivity()?.applicationContext?.let {
                // 32dp converted to pixels, e.g. a density of 2.0 gives a top margin of 64px.
                val marginTop = (32 * it.resources.displayMetrics.density).toInt()
                (binding?.carouselView?.layoutParams as ConstraintLayout.LayoutParams).setMargins(0,marginTop,0,0)
            }
        } else {
            binding?.viewSeparatorCtaOffer?.visibility = View.GONE
        }
    }

    private fun bindVerticalCarouselComponent(isFeaturedItemCarousel: Boolean = false) {
        binding?.carouselView?.visibility = View.GONE
        binding?.horizontalProductCardComposeView?.visibility = View.VISIBLE
        // The card type is fixed when this method runs, not on each recomposition.
        val type = ProductCardItemWrapper.getProductCardType(
            isToDisplayCarouselProduct = isToDisplayCarouselProduct,
            isRelatedItem = viewModel._relatedProductFeatureDataList.isNotEmpty()
        )
        binding?.horizontalProductCardComposeView?.setContent {
            // Define the product list data
            val pdpPLPProductList =
                ProductCardItemWrapper.updateLoadProductListResultsConfig(
                    listOfProductDetailsFeatureUiModel = viewModel.relatedProductFeatureDataList,
                    cardType = type,
                    isFeaturedItemCarousel = isFeaturedItemCarousel,
                    adScreen = AdScreen.PDP,
                    pageUaeContextData = viewModel.pageLoadUaeContextData,
                    productTags = listOf("product-details"),
                    isFromAskAnything = isFromAskAnything
                )

            LoadProductListResultsToUi(
                productListResultsConfig = pdpPLPProductList,
                mainActivityViewModel = mainActivityViewModel,
                productListListener = (context as MainActivity).baseActivityProductListener,
                productListResultsListener = this
            )
        }
    }

    fun updateOfferDatabse(cartResponse: GetCartResponse?){
        cartResponse?.cartItemsList?.let {
            mainActivityViewModel.updateAppliedOffers(
                cartItems = it,
                isBanner = CartCategory.isBannerCartCategory(cartResponse.cartCategory)
            )
        }
    }

    fun setOfferSeperatorVisible(isZeroRelatedProduct: Boolean){
        binding?.let {
            // Shown only when offers exist and there are no related products. The carousel
            // separator is then hidden. The else branch leaves it as it was.
            if ((viewModel.sortAndLimitOfferList().size) > 0 && isZeroRelatedProduct) {
                it.seperatorOffersProductDetails.visibility = View.VISIBLE
                it.viewSaperatorCarousel.visibility = View.GONE
            } else {
                it.seperatorOffersProductDetails.visibility = View.GONE
            }
        }
    }

    fun observeSaveAndScheduledTextChange() {
        mainActivityViewModel.saveScheduledButtonTextChangeOberver.observe(viewLifecycleOwner)
        {
            // Order matters: the cached visibility flags are recomputed before
            // setScheduleAndSaveLayoutVisibility reads them.
            setSaveAndScheduleSubscriptionView(binding)
            getScheduleAndSaveLayoutVisibility()
            setScheduleAndSaveLayoutVisibility(true)
        }
    }

    private fun setGuaranteedFreshnessVisibility(){
        val isValidDept = viewModel.isValidDeptForFreshnessGuarantee(mainActivityViewModel.isEnableFreshnessGuaranteeShaws)

        // The Adobe Target notification is independent of whether the freshness layout ends up
        // visible.
        if(viewModel.adobeNotificationForFreshnessGuaranteeShaws(mainActivityViewModel.isNotificationEnabledForFreshnessGuaranteeShaws))
            ABTestingHelper.performAdobeTargetNotification(listOf(ABTestingHelper.PrefetchLocation.PREFETCH_FRESHNESS_GUARANTEE_SHAWS.campaignId))

        binding?.guaranteedFreshLayout?.visibility = if(isValidDept) View.VISIBLE else View.GONE

    }

    /**
     * Applies the flags cached by getScheduleAndSaveLayoutVisibility, so call that first for
     * current values.
     */
    private fun setScheduleAndSaveLayoutVisibility(saveAndScheduledTextChange: Boolean){
        binding?.let {
            it.scheduleAndSaveCtaConstraintLayout.visibility =
                if (scheduleAndSaveCtaConstraintLayoutVisibility) View.VISIBLE else View.GONE
            it.saveAndScheduleButton.visibility =
                if (saveAndScheduleButtonVisibility) View.VISIBLE else View.GONE
            // At most one of the two next-order date views is visible, chosen by the PDS
            // integration flag.
            it.textNextScheduledOrderDate.visibility =  if (textNextScheduledOrderDateVisibility &&
                                                                    !mainActivityViewModel.isSnsPDSIntegrationEnabled)
                                                                View.VISIBLE else View.GONE
            it.textNextScheduledOrderDatePds.visibility =  if (textNextScheduledOrderDateVisibility &&
                                                            mainActivityViewModel.isSnsPDSIntegrationEnabled)
                                                                View.VISIBLE else View.GONE

            // The subscribed and unsubscribed views are switched only when the button text
            // changed. Otherwise they keep their current state.
            if (saveAndScheduledTextChange) {
                // A null subscription value counts as not subscribed.
                if (viewModel.subscribedViewVisibility.value == true) {
                    it.scheduleAndSaveCtsView.saveAndScheduleView.visibility = View.GONE
                    it.scheduleAndSaveCtsView.productScheduledView.visibility = View.VISIBLE
                    it.scheduleAndSaveCtsView.tvScheduleLabel.text =
                        (viewModel.pickUpAndDeliveryText)
                    it.scheduleAndSaveCtsView.tvScheduleLabel.contentDescription =
                        (viewModel.nextPickUpAndDelivery)
                    // The repeat icon is tinted with the primary color only under PDS integration.
                    if(mainActivityViewModel.isSnsPDSIntegrationEnabled) {
                        context?.getColor(R.color.colorPrimary)
                            ?.let { color ->
                                binding?.scheduleAndSaveCtsView?.imageRepeat1?.setColorFilter(
                                    color
                                )
                            }
                    }
                } else {
                    it.scheduleAndSaveCtsView.saveAndScheduleView.visibility = View.VISIBLE
                    it.scheduleAndSaveCtsView.productScheduledView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Caches the three visibility results in fields for setScheduleAndSaveLayoutVisibility.
     */
    private fun getScheduleAndSaveLayoutVisibility(){
        scheduleAndSaveCtaConstraintLayoutVisibility = scheduleAndSaveCtaConstraintLayoutVisibility()
        saveAndScheduleButtonVisibility = saveAndScheduleButtonVisibility()
        textNextScheduledOrderDateVisibility = textNextScheduledOrderDateVisibility()
    }
}
