package com.dornerel.mcommerce.android.ui

import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.bundleOf
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.constants.Constants
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.PartnerWebviewHelper
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.pantry.components.checkbox.PDSCheckbox
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SnsUtils
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel

class ProductDetailsFragment : BaseFragment(),
    OnBottomSheetClickListener,
    DeeplinkProtocol, ProductListResultsListener {

    private var binding: FragmentProductDetailsLayoutBinding? = null

    private var snsUnsubscribeSnackbar: CustomSnackbarV2?= null

    var maintainCheckBoxState = false
    private var selectedUndoFrequency: SnsFrequency? = null

    private var frequency: String? = null
    private var isSNSCBClicked: Boolean = false
    private var showSnsToastMessage: Boolean = false

    var isChecked = false

    lateinit var viewModel: ProductDetailsViewModel

    /**
     * Sets maintainCheckBoxState before opening. The bundle carries isChecked, which the legacy
     * checkbox path never updates.
     */
    fun navigateToSnsInfoBottomSheet() {
        maintainCheckBoxState = true
        mainActivityViewModel.saveScheduleCta(bundleOf( "SCHEDULE_SAVE_INFO" to
                mainActivityViewModel.saveAndScheduleBtnLabel(productModelFromObject , false),
            "PRODUCT_TRACKING" to viewModel.product.isProductTrackingDisabled,
            "PRODUCT_TITLE" to viewModel.productName,
            "PRODUCT_IMAGE" to viewModel.productImageUrl,
            "PRODUCT_SCHEDULED_DATE" to mainActivityViewModel.productFulfillmentDateForSaveAndSchedule(viewModel.product.productId),
            "PRODUCT_SUBSCRIBED" to mainActivityViewModel.isProductOptedForSaveAndSchedule(viewModel.product.productId),
            "PRODUCT_ID" to viewModel.product.productId,
            "INFO_ICON" to "SCHEDULE_AND_SAVE_INFO_ICON",
            "SNS_CHECKBOX_CHECKED_STATUS" to isChecked
        ), true)
    }

    /**
     * Two sources of truth. With PDS integration on, the isChecked field is read. Otherwise the
     * legacy view checkbox is read, and a null binding gives false.
     */
    private fun getCheckedStateAsPerPDSFlag(): Boolean{
        return if(mainActivityViewModel.isSnsPDSIntegrationEnabled()){
            isChecked
        }else{
            binding?.scheduleAndSaveCtsView?.cbScheduleAndSubscribe?.isChecked == true
        }
    }

    /**
     * The PDS path updates the view model LiveData, which redraws the Compose checkbox, and also
     * the isChecked field, so later reads through the getter match.
     */
    private fun setCheckedStateAsPerPDSFlag(state: Boolean){
        if(mainActivityViewModel.isSnsPDSIntegrationEnabled()){
            viewModel.setPDSSnsChecked(state)
            isChecked = state
        }else{
            binding?.scheduleAndSaveCtsView?.cbScheduleAndSubscribe?.isChecked = state
        }
    }

    private fun resetSelectedFrequency() {
        mainActivityViewModel.updateDefaultFrequencyValue(productModelFromObject)
    }

    /**
     * Does nothing if no frequency was captured.
     */
    private fun undoSelectedFrequency() {
        selectedUndoFrequency?.let { mainActivityViewModel.get_saveScheduleSelectedFrequencyValue().value = it }

    }

    /**
     * Forces the checkbox on. When no frequency is selected, frequency holds the text "null".
     */
    private fun updateSnsCheckBoxStatus(){
        val frequencyText = mainActivityViewModel.get_saveScheduleSelectedFrequencyValue().value
        frequency = frequencyText?.count.toString()
        showSnsToastMessage = false
        setCheckedStateAsPerPDSFlag(true)
        checkForSaveAndScheduledProduct(getCheckedStateAsPerPDSFlag())

    }

    /**
     * The toggle inverts the observed state instead of reading the callback argument. isChecked
     * and the LiveData are set before handleSetFrequencyLayout reads them.
     */
    private fun setPDSCheckBox(){
        binding?.scheduleAndSaveCtsView?.pdsCbSns?.let {
            it.setContent {
                // observeAsState starts as null. Nothing is drawn until the LiveData holds a
                // value.
                viewModel.isPDSSnsChecked().observeAsState().value?.let { checkBoxState ->
                    PDSCheckbox(
                        checked = checkBoxState,
                        modifier = Modifier,
                        enabled = true,
                        isError = false,
                        text = viewModel.saveAndSchedulePDPInfoTitle,
                        onCheckedChange = {
                            isChecked = !checkBoxState
                            viewModel.setPDSSnsChecked(isChecked)
                            handleSetFrequencyLayout()
                        }
                    )
                }
            }
        }

    }

    fun handleSetFrequencyLayout(){
        // The toast is flagged only when the box ends up unchecked.
        showSnsToastMessage = isChecked == false
        trackActionScheduleAndSave(isChecked)
        checkForSaveAndScheduledProduct(isChecked)
        // Captured before resetSelectedFrequency overwrites it, so undoSelectedFrequency can
        // restore the previous choice.
        selectedUndoFrequency = mainActivityViewModel.getSaveScheduleSelectedFrequencyValue().value
        resetSelectedFrequency()
        if (isChecked) {
            snsUnsubscribeSnackbar?.dismiss()
            viewModel.snsFrequencyDefaultVal.value = mainActivityViewModel.getDefaultFrequencyDataList()
            if(mainActivityViewModel.isSnsPDSIntegrationEnabled()){
                setPDSLinkSnsRepeatDelivery(mainActivityViewModel.getSelectedFrequencyValueText(mainActivityViewModel.getDefaultFrequencyDataList()))
            }else{
                binding?.scheduleAndSaveCtsView?.tvCheckboxRepeatDelivery?.text = mainActivityViewModel.getSelectedFrequencyValueText(mainActivityViewModel.getDefaultFrequencyDataList())
            }
            // Posted 100 ms later on the main looper rather than shown at once.
            Handler(Looper.getMainLooper()).postDelayed({ showSNSFrequnecyToolTip(R.string.tooltip_sns_frequency_message) }, 100)
        }
        // An item already in the cart is re-added, so the cart picks up the new subscription
        // state. isSNSCBClicked marks that this add came from the checkbox.
        if (viewModel.checkItemisAlreadyInCart()) {
            isSNSCBClicked = true
            if (viewModel.isSnsSub().value == true)
                // Timed only when the result is a subscription.
                startTimer("SnS add to cart view Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            viewModel.marketplaceAddToCart(null)
        }
    }

    private fun setSaveAndScheduleSubscriptionView(binding: FragmentProductDetailsLayoutBinding?) {
        if (mainActivityViewModel.isSnsPDSIntegrationEnabled()) {
            setPDSLinkManageSns()
        } else {
            binding?.scheduleAndSaveCtsView?.tvScheduled?.apply {
                // OR keeps the existing paint flags and adds only the underline.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }

        val snSAllSubscriptionList = userPreferences.getSnSAllSubscriptionList()

        // Case-insensitive match. A null list, fulfillment or type counts as false.
        val isDugFulfillment = snSAllSubscriptionList?.fulfillment?.fulfillmentType?.equals(Settings.GetSingltone().appContext.resources.getString(R.string.fulfillment_type_dug), true) ?: false

        val isDeliveryFulfillment = snSAllSubscriptionList?.fulfillment?.fulfillmentType?.equals(Settings.GetSingltone().appContext.resources.getString(R.string.service_type_delivery), true) ?: false

        // If the inner chain yields null, the fallback below runs. That happens with no list, no
        // itemsSubscribed, or this product missing from it. A matched product never reaches the
        // fallback.
        snSAllSubscriptionList?.run {
            itemsSubscribed?.find {
                it.productBpn == (productModelFromObject.id)
            }?.run {
                // Both values come from nextFulfillmentDate, converted from yyyy-MM-dd to
                // abbreviated month and day.
                val date = nextFulfillmentDate?.let { TimeUtil.getFormattedDate(it, "yyyy-MM-dd", "MMM. d") }
                val nextDate = nextFulfillmentDate?.let { TimeUtil.getFormattedDate(it, "yyyy-MM-dd", "MMM. d") }

                // The scheduled view shows only for an active subscription with pickup or delivery
                // fulfillment. Any other case hides it.
                if (isActiveSubscription == true && isDugFulfillment) {
                    viewModel.setPickUpAndDeliveryText(Settings.GetSingltone().appContext.resources.getString(R.string.product_scheduled_for_pickup_cnc, date))
                    viewModel.setNextPickUpAndDelivery(Settings.GetSingltone().appContext.resources.getString(R.string.product_scheduled_for_pickup_cnc, nextDate))
                    viewModel.subscribedViewVisibility.value = true
                } else if (isActiveSubscription == true && isDeliveryFulfillment) {
                    viewModel.setPickUpAndDeliveryText(Settings.GetSingltone().appContext.resources.getString(R.string.product_scheduled_for_delivery_cnc, date))
                    viewModel.setNextPickUpAndDelivery(Settings.GetSingltone().appContext.resources.getString(R.string.product_scheduled_for_delivery_cnc, nextDate))
                    viewModel.subscribedViewVisibility.value = true
                } else {
                    viewModel.subscribedViewVisibility.value = false
                    if (mainActivityViewModel.isNewSnSUser())
                        setLayoutForSnsIntegratedCnC(binding)
                }
            }
        } ?: run {
            viewModel.subscribedViewVisibility.value = false
            if (mainActivityViewModel.isNewSnSUser())
                setLayoutForSnsIntegratedCnC(binding)
        }

        // Set on every path, whether or not the product is subscribed.
        binding?.scheduleAndSaveCtsView?.tvScheduled?.setOnClickListener{
            PartnerWebviewHelper.createPartnerWebview(Constants.Partner.SCHEDULE_SAVE, downloadable = true)
            trackPDPManage("pdp|ar-manage")
        }

        // nextPickUpAndDelivery is passed as the test tag, not as display text.
        SnsUtils.setPdsText(
            binding?.scheduleAndSaveCtsView?.tvScheduleLabelPds,
            viewModel.pickUpAndDeliveryText,
            TextToken.Size.Medium,
            TextToken.Weight.Regular,
            maxLines =R.integer.lines_count_1,
            textAlign = TextAlign.Start,
            testTag = viewModel.nextPickUpAndDelivery,
            TextToken.Color.NeutralHigh
        )
        // The out-of-stock message is shown only on the PDS path.
        if(mainActivityViewModel.isSnsPDSIntegrationEnabled()){
            SnsUtils.setPdsText(
                binding?.scheduleAndSaveCtsView?.outOfStockPdsText,
                mainActivityViewModel.getSnsOutOfStockMessageForSubscribedProduct(),
                TextToken.Size.Small,
                TextToken.Weight.Regular,
                maxLines =R.integer.lines_count_2,
                textAlign = TextAlign.Start,
                mainActivityViewModel.getSnsOutOfStockMessageForSubscribedProduct(),
                TextToken.Color.NeutralHigh
            )
        }
    }

}
