/*
 * Holds the state behind the checkout driver tip selector and sends tip updates. Taps on an option
 * go through onViewClickListener and updateValues, which mark the selected entry in driverTipList
 * and post it through notifyTip. processApply stores an entered custom amount, raises bigTip above
 * the warning limit, and moves accessibility focus to save after a delay. updateDriverTip and
 * editOrdereUpdateDriverTip call the use case in viewModelScope, toggle showProgressView, keep the
 * response for getErrorMessage, and post its success flag to isApiSuccess.
 */
package com.gg.uma.feature.checkout.viewmodel

import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.checkout.model.CheckoutDriverTipUpdateResponse
import com.gg.uma.feature.checkout.model.DriverTipLimitObject
import com.gg.uma.feature.checkout.model.DriverTipMapObject
import com.gg.uma.feature.checkout.usecase.DriverTipUseCaseImpl
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.MoneyTextWatcher
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.launch

/**
 * Delays in milliseconds before focus moves to the save button. The long delay is used when the
 * big tip warning was raised, so both announcements have time to be read.
 */
private const val SNACK_BAR_DURATION_LONG_ACCESSIBILITY_MESSAGE: Long = 9000

private const val SNACK_BAR_DURATION_MEDIUM_ACCESSIBILITY_MESSAGE: Long = 4000

class CheckoutDriveTipViewModel(val driverTipUseCaseImpl: DriverTipUseCaseImpl) : BaseViewModel() {

    /**
     * Filled by initTipSelected from the preselected option. The amount defaults to 0.0 and the
     * percentage to "" when those fields are null.
     */
    var defaultTipModeforAnalytics: Double? = null
    var defaultTippercentageforAnalytics: String? = null
    var driverTipUpdateResponse: DataWrapper<CheckoutDriverTipUpdateResponse>? = null
    /**
     * Written only by valueInCustomTipExceedsLimit, and read through announceError and
     * getApplyEnabled.
     */
    private var isApplyButtonEnabled = false
    /**
     * Set only by editOrdereUpdateDriverTip, from the success flag of the edit-order response.
     */
    var isDriverTipModified = false
    var isDriverTipRounded = false

    /**
     * Posts whether the last driver tip update succeeded.
     */
    var isApiSuccess: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set to true before each update call and back to false inside the let, so it is cleared only
     * when the use case returns a response.
     */
    var showProgressView: ObservableBoolean = ObservableBoolean(false)

    /*
     * true, if the amount is > warning amount.
     */
    val bigTip: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    /**
     * true, if the apply button is disabled.
     */
    val announceError = {
        !isApplyButtonEnabled
    }

    /**
     * @return true, if the apply button is enabled
     */
    val getApplyEnabled = { isApplyButtonEnabled }

    /*
     * true, if the save button is visible.
     */
    val isSaveButtonVisible: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    /**
     * Posts the visibility of the save button.
     */
    val saveButtonVisibleToggle = { visible: Boolean ->
        isSaveButtonVisible.postValue(visible)
    }

    /**
     * @param enteredValue for Custom Tip
     * enables Apply button or disables Save button based on certain
     * conditions met
     */
    val valueInCustomTipExceedsLimit = { enteredValue: Double ->
        var isEnteredValueLessThanMaxTip = false
        if (!driverTipLimitObject.maximumTipAmount.isNull()) {
            // The limit is inclusive: with a maximum of 100, an entry of 100 passes and 100.01
            // does not. With no maximum, the flag stays false and apply stays disabled. The save
            // button is hidden only while a custom tip is selected and the entry is not negative.
            // The selected tip is read from LiveData, so it reflects the last delivered post, not
            // a pending one.
            isEnteredValueLessThanMaxTip = (enteredValue) <= (driverTipLimitObject.maximumTipAmount ?: 0.0)
        }
        isApplyButtonEnabled = (isEnteredValueLessThanMaxTip && getDriverTipSelected().value?.isCustomTip() == true) && (enteredValue >= 0)
        saveButtonVisibleToggle((getDriverTipSelected().value?.isCustomTip() == true && !(enteredValue < 0)).not())
    }

    /**
     * Provides maximumTipAmount for the apply check and warningTipAmount for the big tip check in
     * processApply.
     */
    @get:Bindable
    var driverTipLimitObject: DriverTipLimitObject = DriverTipLimitObject()
        set(value) {
            field = value
            notifyPropertyChanged(BR.driverTipLimitObject)
        }

    /**
     * updateValues changes the elements in place without replacing the list, so notifyTip re-sends
     * BR.driverTipList to refresh the bound view.
     */
    @get:Bindable
    var driverTipList: MutableList<DriverTipMapObject> = ArrayList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.driverTipList)
        }
    val textWatcherList: MutableList<MoneyTextWatcher> = arrayListOf()

    /**
     * This variable is used to observe the trigger of Save button focus for ADA.
     */
    var saveButtonFocusChangeForADA: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Check amount rounded option is selected
     */
    fun shouldUseTipRoundedAmount(driverTipMapObject: DriverTipMapObject): Boolean = isDriverTipRoundedEnabled() && !driverTipMapObject.isCustomTip()

    /**
     * Check amount rounded option is available
     */
    fun isDriverTipRoundedEnabled() = UtilFeatureFlagRetriever.isTipRoundedAmountEnabled() && isDriverTipRounded

    /**
     * The feature flag alone chooses the message; isDriverTipRounded does not affect it.
     */
    @Bindable
    fun getDriverTipDisclaimer(): String = when {
        UtilFeatureFlagRetriever.isTipRoundedAmountEnabled() -> {
            Settings.GetSingltone().appContext.getString(R.string.custom_tip_message_tip_rounded_amount)
        }
        else -> {
            Settings.GetSingltone().appContext.getString(R.string.custom_tip_message)
        }
    }

    private val _driverTipSelected = MutableLiveData<DriverTipMapObject>()
    fun getDriverTipSelected(): LiveData<DriverTipMapObject> = _driverTipSelected

    /**
     * Every selection or apply posts the option, shows the save button and refreshes the bound
     * list.
     */
    private fun notifyTip(driverTipMapObject: DriverTipMapObject) {
        _driverTipSelected.postValue(driverTipMapObject)
        saveButtonVisibleToggle(true)
        notifyPropertyChanged(BR.driverTipList)
    }

    private fun verifyAlreadyClickedItem(driverTipMapObject: DriverTipMapObject) {
        driverTipMapObject.isChevronClicked = true
        updateValues(driverTipMapObject)
    }

    /**
     * @param v                    view parameter
     * @param driverTipMapObject   the tip option being applied
     * @param text                 the entered custom tip amount
     */
    fun processApply(v: View, driverTipMapObject: DriverTipMapObject, text: String) {
        // Clearing the flag lets a later tap on the option reopen it, because onViewClickListener
        // acts only on options whose chevron is not open.
        driverTipMapObject.isChevronClicked = false
        var isMakeAPauseDuetoBigAmount = false
        // Dollar signs are removed before parsing, so "$12.50" becomes 12.5, and an empty field
        // counts as 0.0.
        val tipAmount = if (text.isNotEmpty()) text.replace("$", "").toDouble() else 0.0
        driverTipMapObject.tipAmount = tipAmount
        // A missing warning amount counts as 0.0, so any positive tip triggers bigTip. For
        // example, with a warning of 50, a tip of 60 fires bigTip and selects the 9000 ms delay.
        if (tipAmount > (driverTipLimitObject.warningTipAmount ?: 0.0)) {
            bigTip.call()
            isMakeAPauseDuetoBigAmount = true
        }

        notifyAndSetUpADA(v, driverTipMapObject, text, isMakeAPauseDuetoBigAmount)
    }

    private fun notifyAndSetUpADA(v: View, driverTipMapObject: DriverTipMapObject, text: String, isMakeAPauseDuetoBigAmount: Boolean) {
        notifyTip(driverTipMapObject)
        // The announcement uses the text as typed, not the parsed amount.
        v.announceForAccessibility(v.context.getString(R.string.apply_custom_tip_content_description, text))
        val safetyDelay = if (isMakeAPauseDuetoBigAmount) SNACK_BAR_DURATION_LONG_ACCESSIBILITY_MESSAGE else SNACK_BAR_DURATION_MEDIUM_ACCESSIBILITY_MESSAGE
        // The runnable runs on the view's thread after the delay, which is why the value is set
        // directly here instead of posted.
        v.postDelayed({
            saveButtonFocusChangeForADA.value = true
        }, safetyDelay)
    }

    private fun updateValues(driverTipMapObject: DriverTipMapObject) {
        driverTipList.forEach {
            // Every option whose tipPercentage equals the tapped one's becomes selected and all
            // others are cleared. The chevron opens only on selected entries, and only when the
            // tapped option is editable.
            it.tipSelected = it.tipPercentage == driverTipMapObject.tipPercentage
            it.isChevronClicked = it.tipSelected && driverTipMapObject.isEditable()
        }
        notifyTip(driverTipMapObject)
    }

    fun onViewClickListener(view: View, driverTipMapObject: DriverTipMapObject) {
        when (view.id) {
            // The row, its custom percentage and its chevron all act alike, and a tap on an
            // already open option does nothing.
            R.id.layoutTip, R.id.customTipPercentage, R.id.ivChevron -> {
                if (!driverTipMapObject.isChevronClicked) {
                    verifyAlreadyClickedItem(driverTipMapObject)
                    if (view.contentDescription != null) {
                        view.announceForAccessibility(view.contentDescription)
                    }
                }
            }
        }
    }

    fun updateDriverTip(cartId: String, tipPercentage: String, tipAmount: Double) {
        showProgressView.set(true)
        viewModelScope.launch {
            driverTipUseCaseImpl.updateDriverTipForNewCheckout(cartId, tipPercentage, tipAmount)?.let {
                driverTipUpdateResponse = it
                isApiSuccess.postValue(it.isSuccess)
                showProgressView.set(false)
            }
        }
    }

    fun editOrdereUpdateDriverTip(orderId: String, storeId: String, tipPercentage: String, tipAmount: Double) {
        showProgressView.set(true)
        viewModelScope.launch {
            driverTipUseCaseImpl.updateDriverTipForEditOrder(orderId, storeId, tipPercentage, tipAmount)?.let {
                driverTipUpdateResponse = it
                isDriverTipModified = it.isSuccess
                isApiSuccess.postValue(it.isSuccess)
                showProgressView.set(false)
            }
        }
    }

    /**
     * Uses the first option already marked tipSelected. The save button is shown even when no
     * option is marked.
     */
    fun initTipSelected() {
        driverTipList.find { driverTipMapObject -> driverTipMapObject.tipSelected == true }?.let {
            _driverTipSelected.postValue(it)
            defaultTipModeforAnalytics = it.tipAmount ?: 0.0
            defaultTippercentageforAnalytics = it.tipPercentage ?: ""
        }
        saveButtonVisibleToggle(true)
    }

    /**
     * Returns the error message of the last driver tip update.
     * Otherwise will return default message "Technical Difficulties"
     */
    fun getErrorMessage(): String {
        // The message of the last stored response takes precedence; without a response or a
        // message, the generic technical difficulties string is used.
        return driverTipUpdateResponse?.message ?: Settings.GetSingltone().appContext.getString(R.string.sub_txt_technical_difficulties)
    }

    companion object {
        private const val TIP_PERCENTAGE_OTHER = "Other"
    }

    /**
     * Ignores the requested class and always builds this view model with the given use case,
     * casting it to T.
     */
    class Factory(private val driverTipUseCaseImpl: DriverTipUseCaseImpl) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CheckoutDriveTipViewModel(driverTipUseCaseImpl) as T
    }
}
