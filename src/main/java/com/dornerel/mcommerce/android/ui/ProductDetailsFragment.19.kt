package com.dornerel.mcommerce.android.ui

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol,
    ProductListResultsListener {
    private var binding: FragmentProductDetailsLayoutBinding? = null
    private var isFetchFeaturedItemsFetched: Boolean = false
    private var saveAndScheduleButtonVisibility = false
    private var scheduleAndSaveCtaConstraintLayoutVisibility = false
    private var textNextScheduledOrderDateVisibility = false
    var tooltip: TooltipPopup? = null
    private val TOOLTIP_DELAY: Long
    lateinit var viewModel: ProductDetailsViewModel
    private var frequency: String? = null

    
    private fun handleUiForDFTAFlow() {
        if (mainActivityViewModel.isDftaActive()) {
            // Drop the scroll view's bottom constraint while DFTA is active
            val params = (binding?.rootScrollLayout?.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            }
            binding?.rootScrollLayout?.layoutParams = params
        }
    }

    fun observeSaveAndScheduleSelectedFrequency() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // gets the current value again when it is re-created.
        mainActivityViewModel.saveScheduleSelectedFrequencyValue.observe(viewLifecycleOwner) { value ->
                updateScheduleAndSaveRepeatFrequencyText(value!!)
        }
    }

    fun updateScheduleAndSaveRepeatFrequencyText(value: SnsFrequency) {
        frequency = value.count.toString()
        viewModel.snsFrequencyDefaultVal.value = value
        if (mainActivityViewModel.isSnsPDSIntegrationEnabled()) {
            setPDSLinkSnsRepeatDelivery(mainActivityViewModel.getSelectedFrequencyValueText(value))
        } else
            binding?.scheduleAndSaveCtsView?.tvCheckboxRepeatDelivery?.text =
                mainActivityViewModel.getSelectedFrequencyValueText(value)
        binding?.executePendingBindings()
        // One-shot flag, cleared before the add-to-cart. LiveData redelivers its latest value to
        // each new observer, so without the reset every view re-creation would add to cart again.
        mainActivityViewModel.isFromSetFrequencySave.let {
            if (it) {
                mainActivityViewModel.isFromSetFrequencySave = false
                if (viewModel.checkItemisAlreadyInCart()) {
                    if (viewModel.isSnsSub.value == true) {
                        startTimer("SnS add to cart view Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                    }
                    viewModel.marketplaceAddToCart(null)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        (this.activity as MainActivity?)?.let { it.setStatusBarColor() }
        // Reset so featured items are fetched again when the fragment comes back.
        this.isFetchFeaturedItemsFetched = false
        ProductCardItemWrapper.setFromPDP(false)
    }

    fun addProductInRecentlyViewDB() {
        // Recently viewed is recorded only with enhanced search v2 on, and never for wine or
        // marketplace products.
        if (listEnhancedSearchV2Enabled && !productModelFromObject.isForWine && !productModelFromObject.isForMarketPlace)
            viewModel.insertRecentlyViewProduct()
    }

    private fun textNextScheduledOrderDateVisibility(): Boolean {
        val saveAndScheduleVisibility = viewModel.getsaveAndScheduleVisibility()

        val fulfillmentDateTime = when (val fullFillmentDate = userPreferences.getSnSAllSubscriptionList()?.fulfillment?.nextOrderFulfillmentDate) {
            null -> null
            else -> TimeUtil.getFormattedDate(fullFillmentDate, "yyyy-MM-dd", "MMM. d")
        }
        val newSnSUser = userPreferences.getSnSAllSubscriptionList()?.isNewSnSUser

        // Same gates as the save-and-schedule button, plus a non-empty next fulfillment date
        // reformatted from "yyyy-MM-dd" to "MMM. d".
        return saveAndScheduleVisibility && newSnSUser == false && mainActivityViewModel.saveAndScheduleInfoVisibility(productModelFromObject, true) && fulfillmentDateTime.isNotNullOrEmpty() && !mainActivityViewModel.isSubscriptionActive(productModelFromObject) && !mainActivityViewModel.isProductOutOfStock(productModelFromObject)
    }

    private fun saveAndScheduleButtonVisibility(): Boolean {
        val saveAndScheduleVisibility = viewModel.getsaveAndScheduleVisibility()
        val newSnSUser = userPreferences.getSnSAllSubscriptionList()?.isNewSnSUser

        return if (saveAndScheduleVisibility && mainActivityViewModel.saveAndScheduleInfoVisibility(
                productModelFromObject, true
            )
        ) {
            // Only a user known not to be new sees the button. A null flag is treated the same as
            // a new user.
            when (newSnSUser) {
                true -> false
                false -> !mainActivityViewModel.isSubscriptionActive(productModelFromObject) && !mainActivityViewModel.isProductOutOfStock(
                    productModelFromObject
                )
                null -> false
            }
        } else {
            false
        }
    }

    private fun scheduleAndSaveCtaConstraintLayoutVisibility(): Boolean {
      return when {
            // Hidden until the new-user field has been set. New users see the CTA unless the
            // product is out of stock, but an out-of-stock product that is already subscribed with
            // a fulfillment date still shows it. Other users see it only for an active
            // subscription with a fulfillment date.
            viewModel.getsaveAndScheduleVisibility() && mainActivityViewModel.isNewSNSUserFieldSet() -> {
                when {
                    mainActivityViewModel.isNewSnSUser && mainActivityViewModel.saveAndScheduleInfoVisibility(
                        productModelFromObject, true
                    ) -> {
                        when {
                            mainActivityViewModel.isProductOutOfStock(productModelFromObject) && mainActivityViewModel.isSubscriptionActive(
                                productModelFromObject
                            ) && mainActivityViewModel.getFullFillmentDate(productModelFromObject).isNotNullOrEmpty() -> true

                            mainActivityViewModel.isProductOutOfStock(productModelFromObject) -> false
                            else -> true
                        }
                    }
                    mainActivityViewModel.isSubscriptionActive(productModelFromObject) && mainActivityViewModel.getFullFillmentDate(
                        productModelFromObject
                    ).isNotNullOrEmpty() -> true

                    else -> false
                }
            }
            else -> false
        }

    }

   private fun setPDSLinkManageSns() {
       binding?.scheduleAndSaveCtsView?.manageScheduled?.setContent {
           val onClick = setPDSLinkManageSnsClick(this@ProductDetailsFragment)
           PDSLink(stringResource(id = R.string.uma_coreui_manage),
               color = LinkToken.Color.Primary,
               onClick = { onClick() }
           )
       }
   }

    private fun setPDSLinkSnsInfo() {
        binding?.scheduleAndSaveCtsView?.tvLayoutScheduleSaveInfoCompose?.setContent {
            val onClick = setPDSLinkSnsInfoClick(this@ProductDetailsFragment)
            PDSLink(
                viewModel.getSaveAndSchedulePDPDescriptionCTAText(),
                color = LinkToken.Color.NeutralMedium,
                fontSize = LinkToken.Size.Small,
                onClick = {onClick()}
            )
        }
    }

    private fun setPDSLinkSnsRepeatDelivery(text: String?){
        binding?.scheduleAndSaveCtsView?.tvCheckboxRepeatDeliveryCompose?.setContent(setPDSLinkSnsRepeatDeliveryContent(text, this))
    }

    private fun showSNSFrequnecyToolTip(tooltipMessage: Int) {
        if (!context.isNull() && UserUtils.shouldShowSNSFrequencyPdpTutorial(activity) && TooltipConstants.PDP_SCREEN_SNS_TOOLTIP_ACTIVE) {
            val snsTooltipTutorialData = getSnsTooltipTutorialData(tooltipMessage)
            tooltip = TooltipPopup(activity, snsTooltipTutorialData, null).apply {
                // When the fragment is not visible, the popup is built but never shown. The
                // tutorial flag is then left enabled, so the tooltip can appear on a later visit.
                if (this@ProductDetailsFragment.isVisible) {
                    // The dismiss and show callbacks both detach the listener, turn the tutorial
                    // off and drop the reference, so it is only shown once.
                    setDismissListener {
                        setDismissListener(null)
                        UserUtils.disableShowSNSFrequencyPdpTutorials(this@ProductDetailsFragment.activity)
                        this@ProductDetailsFragment.tooltip = null
                    }
                    show {
                        setDismissListener(null)
                        UserUtils.disableShowSNSFrequencyPdpTutorials(this@ProductDetailsFragment.activity)
                        this@ProductDetailsFragment.tooltip = null
                    }
                }
            }
            // The timer is posted even when the tooltip was not shown. It only removes a tooltip
            // that is still held and showing, so an earlier dismiss, which clears the field, makes
            // it a no-op.
            Handler(Looper.getMainLooper()).postDelayed({
                tooltip?.let {
                    if (it.isShowing()) {
                        it.removeTooltipView()
                        UserUtils.disableShowSNSFrequencyPdpTutorials(activity)
                        tooltip = null
                    }
                }
            }, TOOLTIP_DELAY)
        }
    }

    
    fun setWineStatusBarColor() {
        // May run before viewModel is assigned, and reading an unset lateinit would throw.
        if (::viewModel.isInitialized && viewModel.getWineWalledGardenProgram()) requireActivity().setStatusBarColor(
            ScreenName.WINESHOP_SEARCH_SCREEN
        )
    }


    


    private fun emitRelatedFeaturedListToBeRefreshed(productIdList: List<String>) {
        updatePDPStickyCTA(productIdList)
        notifyRelatedFeaturedItemHasUpdated(productIdList)
    }
    private fun refreshCarouselOffer() {
        viewModel.getRelatedProductFeatureDataList().forEach { data ->
            data.productList.filterIsInstance<ProductModel>().mapNotNull {
                if (it.offers.isNotEmpty()) it.id else null
            }.let {
                if (it.isNotEmpty()) {
                    // The carousel position is set before notifying, so the wrapper ties the
                    // refresh to the carousel that holds offer products.
                    ProductCardItemWrapper.setSelectedCarouselPosition(data.carouselPosition)
                    notifyRelatedFeaturedItemHasUpdated(it)
                }
            }
        }
        // Runs once after all carousels have been handled, even if none had offers.
        updateHorizontalOrCarouselProductCardList(true)
    }

    private fun updatePDPStickyCTA(productIdList: List<String>?) {
        // A null list, or one that lacks this page's product, leaves the sticky CTA as it is.
        if (productIdList?.contains(productModelFromObject.id) == true) {
            mainActivityViewModel.updateProductModel(productModelFromObject)
        }
    }

    fun notifyRelatedFeaturedItemHasUpdated(refreshIdList: List<String>) {
        // Runs on the IO dispatcher in viewModelScope, so it outlives this fragment's view and is
        // cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.getRelatedProductFeatureDataList().forEach { itemList ->
                itemList.productList.forEachIndexed { index, product ->
                    if (refreshIdList.any { it == (product as? ProductModel)?.id }) {
                        // Re-set the matching item so the list registers a change
                        itemList.productList?.set(index, null)
                        itemList.productList?.set(index, product)
                    }
                }
            }
        }
    }

}
