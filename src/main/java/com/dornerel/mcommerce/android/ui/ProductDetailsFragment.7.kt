package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ToggleButton
import androidx.core.os.bundleOf
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.CustomSnackBarBuildList
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.Util
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.SnsAdobeAnalytics
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel
import java.util.HashMap

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol,
    ProductListResultsListener {

    private var binding: FragmentProductDetailsLayoutBinding? = null
    lateinit var viewModel: ProductDetailsViewModel
    var isChecked = false
    private var isFromAskAnything = false
    private var productQty = 0.0
    private var showSnsToastMessage = false

    private var frequency: String? = null
    private var ssCustomerStatus: String = ""

    private var snsUnsubscribeSnackbar: CustomSnackbarV2? = null

    private fun trackActionScheduleAndSave(isChecked: Boolean) {
        // Checked sends the subscribe action and unchecked sends the unsubscribe action. Both use
        // the same label string.
        if (isChecked) {
            viewModel.productTrackAction(
                resources.getString(R.string.unsubscribe_text),
                "ar:subscribe-schedule-and-save",
                frequency, viewModel.product.isProductTrackingDisabled
            )
        } else {
            viewModel.productTrackAction(
                resources.getString(R.string.unsubscribe_text),
                "ar:unsubscribe-schedule-and-save",
                frequency, viewModel.product.isProductTrackingDisabled
            )
        }
    }

    fun trackPDPManage(modelaction: String) {
        // New Schedule and Save users are tracked as "first" and everyone else as "returning". The
        // value is also kept in the field.
        ssCustomerStatus =
            if (mainActivityViewModel.isNewSnSUser()) "first" else "returning"
        val scheduleAndSaveValueMap = hashMapOf<DataKeys, Any>()
        scheduleAndSaveValueMap[DataKeys.SSCUSTOMER_STATUS] = ssCustomerStatus
        SnsAdobeAnalytics.trackAction(modelaction, scheduleAndSaveValueMap)
    }

    private fun checkForSaveAndScheduledProduct(isChecked: Boolean) {
        setFrequencyLayoutVisibility(isChecked)
        viewModel.isScheduleAndSaveChecked().value = isChecked
        // The undo toast appears only when the flag is set and the product already has a cart
        // quantity above zero.
        if (showSnsToastMessage && viewModel.product.quantity > 0) {
            showSnsUnsubscribeToast()
        }
    }


    private fun showSnsUnsubscribeToast() {
        var displayTime = 8000
        val callback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {}
        val toastMessage = SpannableString(getString(R.string.sns_toast_msg))
        val undoMessage = SpannableString(getString(R.string.undo_msg))
        undoMessage.setSpan(UnderlineSpan(), 0, undoMessage.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        snsUnsubscribeSnackbar = CustomSnackBarBuildList.Factory.createSnackBarSns(
            activity,
            toastMessage,
            undoMessage,
            displayTime,
            { v: View -> },
            { v: View ->
                updateSnsCheckBoxStatus()
                // Undo restores the checkbox and frequency, then re-sends the add-to-cart with the
                // restored state and closes the snackbar itself.
                undoSelectedFrequency()
                // The timer starts only when the subscription LiveData holds true. A null value
                // counts as not subscribed.
                if (viewModel.isSnsSub().value == true) {
                    // Track time for add to cart service
                    startTimer("SnS add to cart view Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                }
                viewModel.marketplaceAddToCart(null)

                snsUnsubscribeSnackbar?.dismiss()
            },
            callback
        )
    }

    private fun setFrequencyLayoutVisibility(isChecked: Boolean) {
        // The subscription LiveData is set before the views change, so it always matches the shown
        // cadence state.
        viewModel.isSnsSub().value = isChecked
        if (isChecked) {
            frequencyCadenceTextShow()
        } else {
            frequencyCadenceTextHide()
        }
    }

    private fun frequencyCadenceTextHide() {
        binding?.scheduleAndSaveCtsView?.apply {
            this.view?.visibility = View.GONE
            imageRepeat?.visibility = View.GONE

            // The PDS flag decides which repeat-delivery text view is toggled. The other one keeps
            // its current visibility.
            if (mainActivityViewModel.isSnsPDSIntegrationEnabled()) {
                tvCheckboxRepeatDeliveryCompose?.visibility = View.GONE
            } else {
                tvCheckboxRepeatDelivery?.visibility = View.GONE
            }
        }
    }

    private fun frequencyCadenceTextShow() {
        binding?.scheduleAndSaveCtsView?.apply {
            this.view?.visibility = View.VISIBLE
            imageRepeat?.visibility = View.VISIBLE

            if (mainActivityViewModel.isSnsPDSIntegrationEnabled()) {
                tvCheckboxRepeatDeliveryCompose?.visibility = View.VISIBLE
            } else {
                tvCheckboxRepeatDelivery?.visibility = View.VISIBLE
            }
        }
    }


    /**
     * PRODUCT_QTY drops the fraction, so a quantity of 2.7 is sent as 2.
     */
    internal fun getBundle(): Bundle {
        return bundleOf(
            Pair(
                "SCHEDULE_SAVE_INFO",
                mainActivityViewModel.saveAndScheduleBtnLabel(productModelFromObject, false)
            ),
            Pair(
                "PRODUCT_TITLE",
                viewModel.productName
            ),
            Pair(
                "PRODUCT_TRACKING",
                viewModel.product.isProductTrackingDisabled
            ),
            Pair(
                "PRODUCT_IMAGE",
                viewModel.productImageUrl
            ),
            Pair(
                "PRODUCT_SCHEDULED_DATE",
                mainActivityViewModel.productFulfillmentDateForSaveAndSchedule(
                    viewModel.product.productId
                )
            ),
            Pair(
                "PRODUCT_SUBSCRIBED",
                mainActivityViewModel.isProductOptedForSaveAndSchedule(viewModel.product.productId)
            ),
            Pair("PRODUCT_ID", viewModel.product.productId),
            Pair("SNS_CHECKBOX_CHECKED_STATUS", isChecked),
            Pair("PRODUCT_QTY", productQty.toInt()),
            Pair("PRODUCT_DESC", productModelFromObject.description),
            Pair(
                "ORIGINAL_PRICE",
                viewModel.product.promoPrice.toString()
            )
        )
    }

    fun onToggleClickTrue(
        toggleButton: ToggleButton?,
        addingProductToListTrackAction: String,
        trackingToggleActionValue: HashMap<DataKeys, Any>,
        isAddedToList: Boolean
    ) {
        // Check Network Connectivity
        Settings.GetSingltone().appContext?.let {
            // If appContext is null, nothing runs: there is no add, no error and no state reset.
            if (NetworkUtil.isNetworkAvailable(it)) {
                if (isFromAskAnything) {
                    mainActivityViewModel.setAnalyticsDataForAskAnything(trackingToggleActionValue)

                }
                handleAddToListAction(
                    toggleButton,
                    addingProductToListTrackAction,
                    trackingToggleActionValue,
                    isAddedToList
                )
            }
            else {
                // Offline, the added-to-list state is cleared so the UI does not show an add that
                // never happened.
                viewModel.setAddedToProductList(false)
                Utils.showNetworkNotAvailableError()
            }
        }
    }

    fun onToggleCLickFalse(
        toggleButton: ToggleButton?,
        trackingToggleActionValue: HashMap<DataKeys, Any>,
        isAddedToList: Boolean,
    ) {
        (mainActivityViewModel.selectedProductModel)?.itemDeletedFromList = true
        viewModel.deleteFromProductList()
        if (viewModel.isCustomListV1Enabled()) {
            Util.customListSnackbar(
                mainActivity = mainActivityViewModel,
                snackBarTarget = toggleButton,
                productName = viewModel.productName,
                productId = viewModel.product.bpnId,
                shoppingListDB = ShoppingListUtils.getActiveShoppingListDataModelFromPreferences(),
                isActionAdd = false,
                isProductListPage = false,
                ofPDP = true
            )
        } else {
            // A count of 1 builds the message for a single product.
            val snackBarText = getString(
                R.string.product_removed, Utils.getMessageForCustomSnackBar(
                    Settings.GetSingltone().appContext,
                    viewModel.productName,
                    1
                )
            )
            val snackBarTextSpann = Utils.getUnderlinedTextForMyListAdd(snackBarText)
            customSnackbarWithADA(
                null,
                snackBarTextSpann,
                Utils.getToastDuration(snackBarText, Settings.GetSingltone().appContext)
            )
        }

        AdobeAnalytics.trackAction(
            "pdp|remove-from-list", trackingToggleActionValue
        )

        mainActivityViewModel.fetchMyListSyncProductListFromDB()
        // When there is no button, the caller's isAddedToList is stored instead.
        mainActivityViewModel.selectedProductModel?.setAddedToProductList(toggleButton?.isChecked ?: isAddedToList)
        mainActivityViewModel.selectedProductModel?.let { productModel ->
            if (mainActivityViewModel.isToShowSelectWeightViewForList(productModel)) {
                // Products shown with the weight selector reset their list weight. All others
                // reset their list quantity. Only one of the two is cleared.
                productModel.selectedWeightInProductList = 0f
            } else {
                productModel.quantityAddedInProductList = 0
            }
        }

        mainActivityViewModel.refreshSimilarProductAdapterLiveData.value = false
        // The product is dropped from the view-similar selection only while a non-empty OOS
        // product id is set. The contains check means a missing id is left alone.
        Settings.getOosProductId()?.let { it ->
            if (it.isNotEmpty()) {
                mainActivityViewModel.isItemSelectedFromViewSimilar()
                if (!mainActivityViewModel.isItemSelectedFromViewSimilar()
                        .isEmpty() && mainActivityViewModel.isItemSelectedFromViewSimilar()
                        .contains(viewModel.product.productId)
                ) {
                    mainActivityViewModel.isItemSelectedFromViewSimilar()
                        .remove(viewModel.product.productId)
                }
            }
        }
    }


    private fun handleToggleClick(toggleButton: ToggleButton?, isAddedToList: Boolean = false) {
        // A signed-out user gets the added state reset and is sent to sign-in, and no list call is
        // made.
        val isLogin: Boolean = UserSession.getInstance().isLoggedIn(
            Settings.GetSingltone().appContext
        )
        if (isLogin) {
            val extraInfo = HashMap<DataKeys, Any>()
            // The tracking flag is added only when it is non-null, so the map never holds a null
            // value.
            val productTrackingDisabled = productModelFromObject.productTrackingIsDisabled
            if (productTrackingDisabled != null) {
                extraInfo[DataKeys.PRODUCT_TRACKING_DISABLED] = productTrackingDisabled
            }
            extraInfo[DataKeys.PRODUCT_ID] = productModelFromObject.id

            // Without a button, isAddedToList alone picks add or remove. With a button, its
            // checked state picks the branch instead.
            if (toggleButton == null){
                when (isAddedToList) {
                    true -> onToggleClickTrue(
                        toggleButton,
                        "pdp|add-to-list",
                        extraInfo,
                        isAddedToList
                    )

                    false -> onToggleCLickFalse(toggleButton, extraInfo, isAddedToList)
                }
            }
            toggleButton?.let {
                when (toggleButton.isChecked) {

                    // With custom list V1 enabled, the button's checked state is passed on as
                    // isAddedToList. Otherwise the caller's value is passed unchanged.
                    true -> onToggleClickTrue(
                        toggleButton,
                        "pdp|add-to-list",
                        extraInfo, if (mainActivityViewModel.isCustomListV1Enabled()) toggleButton.isChecked else isAddedToList
                    )

                    false -> onToggleCLickFalse(toggleButton, extraInfo, isAddedToList)
                }
            }
        } else {
            viewModel.setAddedToProductList(false)
            Utils.launchSignin(this, "productdetail")
        }
    }

    internal fun handleAddToListAction(
        toggleButton: ToggleButton?, addingProductToListTrackAction: String,
        trackingToggleActionValue: HashMap<DataKeys, Any>, isAddedToList: Boolean,
    ) {

        // The observer is attached before the request below so this call's result reaches the
        // handler. On failure the added state is reset, and the alert's retry runs this whole
        // method again, including the request.
        viewModel.myListSyncApiResponse.observe(viewLifecycleOwner) {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                onAddToListSuccess(
                    toggleButton,
                    addingProductToListTrackAction,
                    trackingToggleActionValue, isAddedToList
                )
                updateHorizontalOrCarouselProductCardList()
            } else {
                viewModel.setAddedToProductList(false)
                Utils.showMyListErrorAlert(
                    it.message, viewModel.product.name
                ) {
                    // Retry adding the product to the list
                    handleAddToListAction(
                        toggleButton, addingProductToListTrackAction, trackingToggleActionValue, isAddedToList
                    )
                }
            }
        }
        viewModel.addToProductList()
    }

}
