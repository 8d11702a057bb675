package com.dornerel.mcommerce.android.ui

import android.graphics.Typeface
import android.os.Handler
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ToggleButton
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.productdetail.adapter.PDPIngredientsDetailListAdapter
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.CustomSnackBarBuildList
import com.gg.uma.util.Util
import com.gg.uma.util.ViewVisibilityChecker
import com.gg.uma.widget.UmaAlertBottomSheet
import com.gg.uma.widget.UmaAlertBottomSheetData
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.SelectWeightStepperView
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SnsUtils
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.pdp.PDPAdobeAnalytics
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Job

class ProductDetailsFragment : BaseFragment(),
    OnBottomSheetClickListener, DeeplinkProtocol, ProductListResultsListener {

    private var showSnsToastMessage: Boolean = false
    private var isSNSCBClicked: Boolean = false
    private var binding: FragmentProductDetailsLayoutBinding? = null
    private var customSnackBar: CustomSnackbar? = null
    private var rvSponsoredProducts: RecyclerView? = null
    private var pdpIngredientsTrackAction : Boolean = false
    private var pdpDetailsTrackAction : Boolean = false
    /**
     * Finishes an add-to-list action: shows the confirmation, reports analytics, may auto-clip a
     * deal, and records the product as listed on the shared selected-product model.
     */
    fun onAddToListSuccess(
        toggleButton: ToggleButton?,
        addingProductToListTrackAction: String,
        trackingToggleActionValue: HashMap<DataKeys, Any>,
        isAddedToList: Boolean
    ) {
        val addProductInListToastMsg =
            Utils.getAddToastMsg(
                Utils.getMessageForCustomSnackBar(
                    requireContext(), viewModel.productName,
                    0
                )
            )
        // The custom-list snackbar receives the active shopping list from preferences; the generic
        // snackbar only links to My Items.
        if (mainActivityViewModel.isCustomListV1Enabled()) {
            Util.customListSnackbar(
                mainActivityViewModel,
                toggleButton,
                viewModel.productName,viewModel.product.bpnId,ShoppingListUtils.getActiveShoppingListDataModelFromPreferences(),true,isAddedToList
            )
        } else {
            // No toggle is passed here, so dismissing this snackbar never moves accessibility
            // focus.
            customSnackbarWithADA(
                null,
                Utils.getUnderlinedTextForMyListAdd(addProductInListToastMsg),
                Utils.getToastDuration(
                    addProductInListToastMsg,
                    Settings.GetSingltone().appContext
                )
            )
        }

        AdobeAnalytics.trackAction(addingProductToListTrackAction, trackingToggleActionValue)
        // Auto-clip runs only when both the deals flag and the A/B test flag are on.
        if (isDealsAutoClipListEnabled) {
            if (userPreferences.autoClipABTestFlag) {
                autoClipOffer()
            }
        }
        mainActivityViewModel.fetchMyListSyncProductListFromDB()
        mainActivityViewModel.selectedProductModel?.let {
            it.addedToProductList =
                if (toggleButton == null) isAddedToList else toggleButton.isChecked
            if (mainActivityViewModel.isToShowSelectWeightViewForList(it)) {
                // A weighed item starts at a weight of 1.0 and any other item at a quantity of 1,
                // so exactly one of the two fields is set.
                it.selectedWeightInProductList = "1.0".toFloat()
            } else {
                it.quantityAddedInProductList = 1
            }
        }
        mainActivityViewModel.refreshSimilarProductAdapterLiveData.value = true
        // Only when an out-of-stock product id is set, meaning the user came from a view-similar
        // flow, is this product marked as picked there.
        if (Settings.getOosProductId() != null) {
            if (Settings.getOosProductId().isNotEmpty()) {
                mainActivityViewModel.isItemSelectedFromViewSimilar()
                    .add(viewModel.product.productId)
            }
        }
    }

    /**
     * str must contain the my_list string in the same case, or indexOf gives -1 and setSpan
     * throws; the span runs from that match to the end of str.
     */
    private fun getUnderlinedText(str: String): SpannableString {
        val spanString = SpannableString(str)
        val myListStr = Settings.GetSingltone().appContext.getString(R.string.my_list)
        spanString.setSpan(
            UnderlineSpan(),
            str.indexOf(myListStr, 0, false),
            str.length,
            0
        )
        spanString.setSpan(
            StyleSpan(Typeface.BOLD),
            str.indexOf(myListStr, 0, false),
            str.length,
            0
        )
        return spanString
    }

    private fun customSnackbarWithADA(
        toggleAddProductToLists: ToggleButton?,
        contentDescription: SpannableString?,
        toastDuration: Int
    ) {
        // Returns accessibility focus to the toggle once the snackbar is gone
        val callback = object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
            // A null toggle makes this a no-op, so focus stays where the system puts it.
            override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                toggleAddProductToLists?.focusAccessibility()
            }
        }
        // The snackbar is anchored to the sticky CTA so it is not drawn over the add buttons.
        customSnackBar = CustomSnackBarBuildList.Factory.createSnackBar(
            requireActivity(), binding?.stickyCTA, true,
            contentDescription,
            toastDuration,
            View.OnClickListener {
                HomeFragment.setShouldTrackStateOnHomeLanding(false)
                HomeFragment.setShouldTrackStateProductLanding(true)
                // The click can arrive after the fragment is detached; requireActivity below would
                // throw then.
                if (activity != null) {
                    MyItemsFragment.setOpenMyProductTab(true)
                    if (customSnackBar != null)
                        customSnackBar!!.dismiss()
                    AdobeAnalytics.trackAction(
                        "toast|my-list",
                        hashMapOf()
                    )
                    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                        mainActivityViewModel.addToListLiveData.postValue(true)
                    } else{
                        (requireActivity() as MainActivity).launchUMAHomeSpecificTabFromShop(
                            R.id.myItemsContainerFragment
                        )
                    }
                }
            },
            callback
        )
    }

    // Moves accessibility focus to this view once the fragment is resumed
    internal fun View.focusAccessibility(): Job = lifecycleScope.launchWhenResumed {
        performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    private fun setAddCTASelectWeigtCTAListener() {
        setNextOrderScheduledDate()
    }

    private fun setNextOrderScheduledDate() {
        val subscriptionData = userPreferences.snSAllSubscriptionList
        var displayedDateString: String? = null
        // Each level of the subscription data may be null; any missing level leaves no date and
        // hides both date views.
        if (subscriptionData != null && subscriptionData.fulfillment != null && subscriptionData.fulfillment.nextOrderFulfillmentDate != null) {
            // The date arrives as yyyy-MM-dd and is shown as short month, a period, then the day.
            displayedDateString = TimeUtil.getFormattedDate(
                subscriptionData.fulfillment.nextOrderFulfillmentDate,
                "yyyy-MM-dd",
                "MMM. d"
            )
        }
        if (displayedDateString.isNotNullOrEmpty()) {
            binding?.textNextScheduledOrderDate?.text =
                viewModel.getNextSnSRecurringOrderDateText() + displayedDateString
            binding?.textNextScheduledOrderDatePds?.let {
                val text = viewModel.getNextSnSRecurringOrderDateText() + displayedDateString
                SnsUtils.setPdsText(
                    it, text, TextToken.Size.Medium, TextToken.Weight.SemiBold, R.integer.lines_count_1,
                    TextAlign.Center, text, TextToken.Color.NeutralHigh
                )
            }
        } else {
            binding?.textNextScheduledOrderDate?.visibility = View.GONE
            binding?.textNextScheduledOrderDatePds?.visibility = View.GONE
        }
    }

    private fun openProductWeight(selectWeightStepper: SelectWeightStepperView) {
        // Assigned first because openProductWeight reads it back with !!.
        mainActivityViewModel.selectedProductModel = productModelFromObject
        // A shared global, so cart-update errors raised from the weight picker are tagged with
        // this page.
        Constants.ERROR_TRACKING_UPDATE_CART = "product-details"
        mainActivityViewModel.openProductWeight(
            mainActivityViewModel.selectedProductModel!!,
            selectWeightStepper
        )
    }

    private fun setOnScrollChangeListener() {
        binding?.rootScrollLayout?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            Handler().postDelayed({
               trackPDPScrollActions()
            }, 1)
            if (ViewVisibilityChecker.isVisible(rvSponsoredProducts)) {
                checkSponsoredAdViewImpression()
            }
        })
    }

    private fun trackPDPScrollActions() {
        val listAdapter = binding?.productDetailsIngredientList?.adapter as? PDPIngredientsDetailListAdapter

        // Titles are matched literally; -1 means no adapter or no such section, and tracking is
        // skipped.
        val ingredientsListPosition = listAdapter?.itemList?.indexOfFirst {
            it.title == "Ingredients"
        } ?: -1

        val productDetailsListPosition = listAdapter?.itemList?.indexOfFirst {
            it.title == "Product Details"
        } ?: -1

        if (ingredientsListPosition != -1 && !pdpIngredientsTrackAction) {
            val ingredientsHeaderView =
                binding?.productDetailsIngredientList?.layoutManager?.findViewByPosition(
                    ingredientsListPosition
                )
            if (Util.isVisible(ingredientsHeaderView)) {
                val trackingData = HashMap<DataKeys, Any>()
                trackingData[DataKeys.PRODUCT_DETAILS_PAGE_NAME] = "shop:product-details"
                // The flag is set before tracking, so each section is reported at most once per
                // fragment instance.
                pdpIngredientsTrackAction = true
                PDPAdobeAnalytics.pdpTrackAction("scroll:pdp|ingredients", trackingData)
            }
        }

        if (productDetailsListPosition != -1 && !pdpDetailsTrackAction) {
            val productDetailsHeaderView =
                binding?.productDetailsIngredientList?.layoutManager?.findViewByPosition(
                    productDetailsListPosition
                )
            if (Util.isVisible(productDetailsHeaderView)) {
                pdpDetailsTrackAction = true
                PDPAdobeAnalytics.pdpTrackAction("scroll:pdp|product-details", HashMap())
            }
        }
    }
    private fun trackMkpErrorAnalytics(errorCode: String?,errorMessage: String?) {
        if(viewModel.isFromMarketplace()){
            MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SELLER_PDP_ERROR",errorCode,errorMessage)
        }
    }

    fun launchSNSErrorAlert(subscribed: Boolean) {
        val topMargin = resources.getDimensionPixelOffset(R.dimen.margin_28)
        val bottomMargin = resources.getDimensionPixelOffset(R.dimen.margin_16)
        val title =
            if (subscribed) aemWebAppMessagesPreference.snsCartSubscribeErrorTitle else aemWebAppMessagesPreference.snsCartUnSubscribeErrorTitle
        val body =
            if (subscribed) aemWebAppMessagesPreference.snsCartSubscribeErrorMessage else aemWebAppMessagesPreference.snsCartUnSubscribeErrorMessage
        val actionButtonText =
            if (subscribed) aemWebAppMessagesPreference.snsCartSubscribeErrorAction else aemWebAppMessagesPreference.snsCartUnSubscribeErrorAction
        val mIconImageResourceId = R.drawable.ic_sns_alert
        val umaAlertBottomSheet = UmaAlertBottomSheet.getInstance()
        val argMap1 = bundleOf(
            "UMA_ALERT_BOTTOM_SHEET" to UmaAlertBottomSheetData(
                body,
                actionButtonText, topMargin, isActionButtonEnabled = false,
                title = title, titleGravity = Gravity.CENTER, showCloseIcon = false,
                bottomMargin = bottomMargin, mIconImageResourceId = mIconImageResourceId
            )
        )
        umaAlertBottomSheet.arguments = argMap1
        umaAlertBottomSheet.show(childFragmentManager, "UmaAlertBottomSheet")
    }

    fun resetSNSData() {
        if (isSNSCBClicked) {
            // Reverts the subscribe checkbox to its state before the failed request: checked
            // becomes unchecked, and unchecked becomes checked.
            if (checkedStateAsPerPDSFlag) {
                showSnsToastMessage = false
                viewModel.isSnsSub.value = false
                checkedStateAsPerPDSFlag = false
                checkForSaveAndScheduledProduct(checkedStateAsPerPDSFlag)
            } else {
                viewModel.isSnsSub.value = true
                checkedStateAsPerPDSFlag = true
                checkForSaveAndScheduledProduct(checkedStateAsPerPDSFlag)
            }
        }
    }

    private fun handleApiError(response: DataWrapper<*>) {
        // New user scenario for API failure
        if (mainActivityViewModel.isNewSnSUser() && viewModel.checkItemisAlreadyInCart() && isSNSCBClicked) {
            val value = viewModel.isSnsSub.value
            value?.let {
                trackMkpErrorAnalytics(response.errorCode,aemWebAppMessagesPreference.snsCartSubscribeErrorMessage)
                // The alert is chosen from isSnsSub before resetSNSData flips it, so this order
                // picks the subscribe or unsubscribe wording.
                launchSNSErrorAlert(it)
                resetSNSData()
            }
        }
        else  {
            // The response message, which may be null, becomes the dialog body and the analytics
            // error text.
            var message = if (response.message.equals(getString(R.string.service_problem_text))) {
                getString(R.string.service_problem_text)
            } else {
                response.message
            }
            trackMkpErrorAnalytics(response.errorCode,message)
            displayError(getString(R.string.service_problem_title), message,
                { arg0, _ -> arg0.dismiss() }, null, Gravity.CENTER)
        }
    }

}
