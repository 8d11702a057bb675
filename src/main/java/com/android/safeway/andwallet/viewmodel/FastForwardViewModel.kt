/*
 * Drives a screen where the user types a number and submits it once it is at least ten characters
 * long, then chains two repository calls into a payment SDK account-validation workflow. Text
 * changes flow through the watcher into the bindable properties, which carry error text, colors
 * and button state to the layout. The screen learns what to do from one LiveData of CALLBACK
 * values. After submit, fetchFDToken leads to createCPCard, which stores a number in
 * WalletPreferences. Only then does initCPSDK run, and it reads that stored number back, so the
 * calls must stay in this order.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.model.FDTokenRequest
import com.android.safeway.andwallet.model.Security
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.repository.FastForwardRepository
import com.android.safeway.andwallet.repository.GetFDTokenRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.obrelia.cpsdk.external.ACHConfiguration
import com.obrelia.cpsdk.external.AccountValidation
import com.obrelia.cpsdk.external.AccountValidationRequest
import com.obrelia.cpsdk.external.CPConfiguration
import com.obrelia.cpsdk.external.CPSDK
import com.obrelia.cpsdk.external.CPSDKError
import com.obrelia.cpsdk.external.ConfigurationCallback
import com.google.gson.Gson
import com.dornerel.core.component.data.DataWrapper

class FastForwardViewModel constructor(
    val settings: WalletSettings,
    application: Application,
    private val fastForwardRepository: FastForwardRepository,
    private val getFDTokenRepository: GetFDTokenRepository
) : BaseObservableViewModel(application) {

    /**
     * Holds a color resource id, not a resolved color; setBackgroundColor compares it against
     * lightBlueishGray to pick a drawable. The setter notifies bound views on every assignment,
     * even when the value is unchanged.
     */
    @get:Bindable
    var buttonColor: Int = R.color.lightBlueishGray
        set(value){
            if (field!= value)
                field = value
            notifyPropertyChanged(BR.buttonColor)
        }

    /**
     * Kept trimmed by the watcher; createCPCard sends its current value to the repository.
     */
    @get:Bindable
    var fastForwardNumber:String = ""
        set(value){
            if (field!= value)
                field = value
            notifyPropertyChanged(BR.fastForwardNumber)
        }

    @get:Bindable
    var fastFwdNumberColor: Int = R.color.textColorReceipt
        set(value){
            if (field!= value)
                field = value
            notifyPropertyChanged(BR.fastFwdNumberColor)
        }

    @get:Bindable
    var fastForwardErrorString: String = ""
        set(value){
            if (field!= value)
                field = value
            notifyPropertyChanged(BR.fastForwardErrorString)
        }

    /**
     * Drives nextButtonClicked; true blocks submission.
     */
    @get:Bindable
    var fastFwdNumberError: Boolean = false
        set(errorFlag) {
            if (field != errorFlag){
                field = errorFlag
            }
            notifyPropertyChanged(BR.fastFwdNumberError)
        }

    /**
     * Single channel for one-shot screen actions; observers react to each new value. setValue is
     * used from main-thread paths, and postValue where the calling thread is not assumed.
     */
    var event = MutableLiveData(CALLBACK.NONE)

    /**
     * Runs on every edit, so error state and colors update while the user types rather than on
     * submit.
     */
    fun fastFwdNumberWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                fastForwardNumber = s.toString().trim()
                validateFastFwdNumber()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
    }

    /**
     * Counts all characters after trimming, not only digits. For example, "1234567890" (10 chars)
     * clears the error and darkens the button, while "123456789" (9 chars) sets the error string,
     * grays the button and reddens the text.
     */
    private fun validateFastFwdNumber() {
        if (fastForwardNumber.length >= 10) {
            fastFwdNumberError = false
            buttonColor = R.color.textColorReceipt
            fastFwdNumberColor = R.color.textColorReceipt
            fastForwardErrorString = ""
        } else {
            fastFwdNumberError = true
            fastForwardErrorString = getApplication<Application>().getString(R.string.wallet_fast_forward_error)
            buttonColor = R.color.lightBlueishGray
            fastFwdNumberColor = R.color.errorRed
        }
    }

    fun nextButtonClicked() {
        if (!fastFwdNumberError)
            event.setValue(CALLBACK.SUBMIT_FAST_FWD_NUMBER)
    }

    fun callSupportClicked() {
        event.setValue(CALLBACK.CALL_SUPPORT)
    }

    /**
     * Posts SHOW_PROGRESS before the request; every result then posts HIDE_PROGRESS before
     * branching. The observer is registered with observeForever, so it fires for each value the
     * returned LiveData emits.
     */
    fun fetchFDToken(activity: AppCompatActivity, fdTokenRequest: FDTokenRequest) {
        event.postValue(CALLBACK.SHOW_PROGRESS)
        val response = getFDTokenRepository.fetchFDToken(fdTokenRequest)
        response.observeForever {
            event.postValue(CALLBACK.HIDE_PROGRESS)
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                // On SUCCESS with null data, nothing follows except hiding progress; no error
                // event is sent.
                it.data?.let {
                    if (it.security != null) {
                        createCPCard(activity, it.security)
                    } else {
                        WalletLogger.print("ERROR while fetching FD Token")
                        event.setValue(CALLBACK.SHOW_GENERIC_ERROR)
                    }
                }
            } else {
                WalletLogger.print("ERROR while fetching FD Token")
                event.setValue(CALLBACK.SHOW_GENERIC_ERROR)
            }

        }
    }

    //Call CPSDK init here
    private fun initCPSDK(activity: AppCompatActivity, fdTokenResponse: Security) {
        // Marks the service type and SDK-initialized flag before the SDK object is built.
        val prefs = WalletPreferences(getApplication())
        prefs.serviceType = "ffMigration"
        prefs.isFirstDataSdkInitialized = true

        val configureUPayEnv = settings.environment.uPayEnv
        val environment = configureUPayEnv.connectPayEnv

        val application = activity.application
        // The token's tokenID is passed to the ACH configuration, falling back to an empty string
        // when null, the same as authToken below.
        val cpsdk =
            CPSDK(configureUPayEnv.connectPayApiKey, environment, application, true,
                ACHConfiguration(
                    configureUPayEnv.connectPayApiKey,
                    configureUPayEnv.connectPaySecret,
                    configureUPayEnv.achSubscriberId,
                    fdTokenResponse.tokenID ?: ""
                )
            )


        val fdConfigID = configureUPayEnv.fdConfigID.getAccountValidationKey()
        val customerId = fdTokenResponse.fdCustomerId ?: ""
        val authToken = fdTokenResponse.tokenID ?: ""
        val publicKey = fdTokenResponse.publicKey ?: ""
        val merchantUUID = configureUPayEnv.connectPayApiKey
        // The feature map is chosen from the name of the configured environment enum.
        val mapConfing = Utils.fdConfigFeatureMap(Utils.fdEnvCheck(settings.environment.uPayEnv.connectPayEnv.name))

        val configuration = CPConfiguration(
            fdConfigID,
            customerId,
            authToken,
            publicKey,
            merchantUUID,
            null,
            "",
            null,
            mapConfing
        )

        // Builds the request by serializing a map to JSON and parsing it back with Gson. This
        // relies on the key connectPayPaymentNumber matching a field of AccountValidationRequest.
        // The value is the number stored by createCPCard, or an empty string if none was saved.
        val body = HashMap<String, String>()
        body["connectPayPaymentNumber"] = prefs.connectPayNumber ?: ""
        val request = Gson().fromJson(
            Gson().toJson(body),
            AccountValidationRequest::class.java
        )


        // On success the SDK workflow is launched from the given activity. On error the failure is
        // only logged and progress hidden, with no SHOW_GENERIC_ERROR event.
        cpsdk.accountValidation(configuration, request, object :
            ConfigurationCallback<AccountValidation> {
            override fun onSuccess(workflow: AccountValidation) {
                workflow.start(activity)
                event.postValue(CALLBACK.HIDE_PROGRESS)
            }

            override fun onError(sdkError: CPSDKError) {
                event.postValue(CALLBACK.HIDE_PROGRESS)
                WalletLogger.print(sdkError.message + sdkError.code)
            }
        })
    }

    /**
     * Called by fetchFDToken with the fetched Security. It registers the entered number, and only
     * an ack of "0" proceeds to SDK setup.
     */
    internal fun createCPCard(activity: AppCompatActivity, fdTokenResponse: Security) {
        event.postValue(CALLBACK.SHOW_PROGRESS)
        val response = fastForwardRepository.createCPCard(fastForwardNumber)
        response.observeForever {
            event.postValue(CALLBACK.HIDE_PROGRESS)
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                it.data?.let {
                    if (it.ack == "0") {
                        val prefs = WalletPreferences(getApplication())
                        // Must be saved before initCPSDK, which reads connectPayNumber from
                        // preferences when building its request.
                        prefs.connectPayNumber = it.data
                        initCPSDK(activity, fdTokenResponse)
                    } else {
                        WalletLogger.print("ERROR while fetching FD Token")
                        event.setValue(CALLBACK.SHOW_GENERIC_ERROR)
                    }

                }
            } else {
                WalletLogger.print("ERROR while fetching FD Token")
                event.setValue(CALLBACK.SHOW_GENERIC_ERROR)
            }
        }
    }

    companion object {

        /**
         * Only the lightBlueishGray id selects the gray rounded drawable; any other id, such as
         * textColorReceipt, selects the black button selector.
         */
        @JvmStatic
        @BindingAdapter(requireAll = true, value = ["backgroundColor"])
        fun setBackgroundColor(view: View, backgroundColor: Int) {
            if (backgroundColor == R.color.lightBlueishGray) {
                view.setBackgroundResource(R.drawable.rounded_rect_bluish_gray)
            } else {
                view.setBackgroundResource(R.drawable.selector_black_button)
            }
        }

        /**
         * Turns a color resource id into a color value using the application context, then applies
         * it to the text view.
         */
        @JvmStatic
        @BindingAdapter(requireAll = true, value = ["application", "textColor"])
        fun setTextColor(view: View,application:Application, textColor: Int) {
            if (view is TextView) {
                view.setTextColor(ContextCompat.getColor(application, textColor))
            }else{
                (view as EditText).setTextColor(ContextCompat.getColor(application, textColor))
            }
        }
    }

    /**
     * ViewModel Factory used to create an instance of the ViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory constructor(
        private val settings: WalletSettings,
        private val application: Application,
        private val fastForwardRepository: FastForwardRepository,
        private val getFDTokenRepository: GetFDTokenRepository
    ) :
        ViewModelProvider.NewInstanceFactory() {

        /**
         * Ignores modelClass and always builds a FastForwardViewModel, casting it unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FastForwardViewModel(
                settings,
                application,
                fastForwardRepository,
                getFDTokenRepository
            ) as T
        }
    }

    /**
     * Values placed on event; NONE is the initial value and asks the screen to do nothing.
     */
    enum class CALLBACK {
        NONE, SUBMIT_FAST_FWD_NUMBER, CALL_SUPPORT, SHOW_PROGRESS, HIDE_PROGRESS, SHOW_GENERIC_ERROR
    }
}
