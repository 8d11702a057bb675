/*
 * Collects credit card details from the add-card screen, protects the card number and CVV with the
 * VPProtect SDK, and submits the protected values through AddPaymentMethodRepository. Control runs
 * from addPayment to encrypt, then through VPCallBack to chaseSuccess and addPaymentMethod, whose
 * observer maps the repository result to CALLBACK values on event. addIncommPaymentMethod is a
 * separate path that sends the card fields through AddIncommMethodRepository without the SDK step.
 * The card fields stored by addPayment are read when the request is built after the asynchronous
 * callback, so addPayment must run first. The remaining flags and click handlers only emit UI or
 * navigation events for the screen to observe.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.model.AddPaymentTypeRequest
import com.android.safeway.andwallet.model.AddPaymentTypeResponse
import com.android.safeway.andwallet.model.Card
import com.android.safeway.andwallet.model.CardholderVerification
import com.android.safeway.andwallet.model.Error
import com.android.safeway.andwallet.model.InCommResponse
import com.android.safeway.andwallet.model.IncommRequest
import com.android.safeway.andwallet.model.PageEncryption
import com.android.safeway.andwallet.model.PaymentInstrument
import com.android.safeway.andwallet.repository.AddIncommMethodRepository
import com.android.safeway.andwallet.repository.AddPaymentMethodRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.dornerel.core.component.data.DataWrapper
import com.renralia.securedatamobile.sdw.IVPCallback
import com.renralia.securedatamobile.sdw.VPException
import com.renralia.securedatamobile.sdw.VPProtect
import com.renralia.securedatamobile.sdw.VPProtectedCardEmbeddedResult
import com.renralia.securedatamobile.sdw.VPProtectedCardExternalResult
import com.renralia.securedatamobile.sdw.VPProtectedStringResult
import java.util.Properties
import org.json.JSONObject

private const val TAG = "AddCreditCardViewModel"

class AddCreditCardViewModel(
    settings: WalletSettings,
    shopSettings: ShopSettings,
    application: Application,
    private val addPaymentMethodRepository: AddPaymentMethodRepository,
    private val addIncommRepository: AddIncommMethodRepository,
    ) : BaseObservableViewModel(application) {
    // Variables
    private var api: VPProtect? = null

    /**
     * Holds the number as typed, set in addPayment; the request carries the SDK's protected PAN
     * instead of this value.
     */
    var ccNumber: String = ""

    private var cardName: String = ""

    private var cvv: String = ""

    private var expiry: String = ""

    private var zipCode: String = ""

    private var cardBrand: String = ""

    private val uuid = settings.uuid

    private val guid = settings.guid

    private val bannerName = settings.bannerName

    private val environment = settings.environment

    val moduleName = settings.module

    /**
     * Placeholder built from empty strings so the property is non-null from construction.
     */
    var addPaymentTypeResponseData: AddPaymentTypeResponse = AddPaymentTypeResponse("","","","","","","","","",true,"",true,"","","","","","")

    var addPaymentTypeRequestData: AddPaymentTypeRequest = AddPaymentTypeRequest("","",true,"","", "", PageEncryption("","","",""), PaymentInstrument(Card("","","")), CardholderVerification(""), "", "")

    /**
     * Single channel for every UI signal; several handlers set it twice in a row so observers get
     * a result event followed by HIDE_PROGRESS_BAR.
     */
    var event = MutableLiveData(CALLBACK.NONE)

    var allowedDirectSpendCardLimitExceeded: Boolean = false

    var isDirectSpend: Boolean = false

    var validBinForDirectSpend = arrayOf<String>()

    var cardAddedType: Boolean = false

    var fdCustomerId:String = ""

    var isOtcIncommOpen:Boolean = false

    var isOtcIncommClosed:Boolean = false

    var otcIncommClosed = arrayOf<String>()

    var otcIncommOpen = arrayOf<String>()

    var inlineErrorAccessibilityMap = hashMapOf<String,Boolean>()

    var lastFocusedElement: String = ""

    val delay: Long = 2000

    //Fresh Pass Specific Variables
    val freshPassModuleName = shopSettings.callBackNavigation

    /**
     * addPaymentMethod compares this with == true, so only a true value selects the Fresh Pass
     * context.
     */
    val isFpEnabledViaShopSettings = shopSettings.fpShopEnable

    // Callback enum
    enum class CALLBACK {
        NONE, CREDIT_CONTINUE, CREDIT_DRAWABLE_CHANGE,SHOW_PROGRESS,HIDE_PROGRESS,CREDIT_ADD_SUCCESS,
        CREDIT_ADD_FAILURE, SHOW_PROGRESS_BAR, HIDE_PROGRESS_BAR, CONTINUE_DS_FROM_CC,SHOW_CARD_DETAILS,HIDE_CARD_DETAILS,
        CREDIT_ADD_FAILURE_PREPAID,FSA_HSA_LIMIT_FAILURE,CREDIT_ADD_LIMIT_FAILURE,CREDIT_ADD_LOCKED
    }

    var isValidNumber: Boolean = false

    var isValidName: Boolean = false

    var isValidBinNumber: Boolean = false

    var img_type: String = ""

    var addCreditCardErrorMessage: String = ""

    var ctiHealthcareCard: String = ""

    // Get SafeTech API

    private fun getApi(): VPProtect? {
        // Double-checked locking: the outer check skips the lock once the instance exists, the
        // inner one stops two threads from both building it.
        if (api == null) {
            synchronized(this) {
                if (api == null) {
                    try {
                        val props = Properties()
                        // use closes the asset stream even if load throws; a missing file or read
                        // error is rethrown below as RuntimeException.
                        getApplication<Application>().applicationContext.assets.open("application.properties").use { props.load(it) }


                        // The environment is matched by its string form; any other value leaves
                        // api null, so callers' ?. calls are skipped and the properties file is
                        // read again on the next call.
                        if (environment.toString() == "QA" || environment.toString() == "QA1") {
                            api = VPProtect(props.getProperty("safetech_page_encryption_url"), props.getProperty("format_id_subscriber_id"))
                        }
                        else if (environment.toString() == "PROD") {
                            api = VPProtect(props.getProperty("safetech_page_encryption_url_prod"), props.getProperty("format_id_subscriber_id"))
                        }

                    } catch (e: Exception) {
                        // Wraps any setup failure, so a missing or unreadable properties file
                        // throws to the caller instead of yielding null.
                        throw RuntimeException(e)
                    }
                }
            }
        }

        return api
    }

    // Add payment from UI
    fun addPayment(cardName: String, cardBrand: String, ccNumber: String, cvv: String, expiry: String, zipCode: String) {

        // Shown before encryption starts; the success and failure paths that follow each end with
        // HIDE_PROGRESS_BAR.
        event.value = CALLBACK.SHOW_PROGRESS_BAR

        // Stored because addPaymentMethod runs later from the encryption callback and reads
        // cardBrand, expiry, zipCode and cardName from these fields.
        this.ccNumber = ccNumber
        this.cardName = cardName
        this.cardBrand = cardBrand
        this.cvv = cvv
        this.expiry = expiry
        this.zipCode = zipCode

        this.encrypt(ccNumber,cvv)
    }

    // On chase success
    fun chaseSuccess(integrity: String, pan: String, cvv: String) {
        // Entry point from VPCallBack; integrity, pan and cvv are the SDK's protected values,
        // passed through unchanged.
        addPaymentMethod(integrity, pan, cvv)
    }

    // Add payment request out
    fun addPaymentMethod(integrity: String, pan: String, cvv: String) {

        // Fixed page-encryption parameters sent with every request; only the integrity value
        // changes per card.
        val pageEncryptionData = PageEncryption("100000000309", "64", integrity, "EFPE")
        val card = Card(cardBrand, pan, expiry)
        val paymentInstrument = PaymentInstrument(card)
        val cardHolderVerification = CardholderVerification(cvv)
        // The context is "SHOP_FRESH_PASS" when the shop callback navigation already says so, or
        // when it is "shop" and Fresh Pass is enabled in ShopSettings; otherwise the module name
        // goes through Utils.getModuleName. For example, navigation "shop" with fpShopEnable false
        // falls to getModuleName(moduleName).
        val addPaymentTypeRequest = AddPaymentTypeRequest(zipCode, uuid, false, guid, bannerName, if(freshPassModuleName == "SHOP_FRESH_PASS" || (isFpEnabledViaShopSettings == true && freshPassModuleName == "shop")) "SHOP_FRESH_PASS" else Utils.getModuleName(moduleName), pageEncryptionData, paymentInstrument, cardHolderVerification, cardName, "")

        val creditCardRepo: MutableLiveData<DataWrapper<AddPaymentTypeResponse>> = addPaymentMethodRepository.addPaymentMethod(addPaymentTypeRequest)
        // Each call registers a new permanent observer on the LiveData returned for that request,
        // and it reacts to every value that LiveData publishes.
        creditCardRepo.observeForever { response ->
            when (response.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    // Healthcare-card detection runs only while the FSA/HSA feature flag is on;
                    // otherwise ctiHealthcareCard keeps its previous value.
                    if (Utils.fsaHsaFeatureFlagStatus) {
                        if (response.data != null) {
                            val fullResponse = response.data
                            // The response is turned back into JSON so issuerResponse can be read
                            // as a string and parsed again as its own JSON object.
                            val jsonString = Gson().toJson(fullResponse)
                            val jsonObject = JSONObject(jsonString)
                            val issuerResponseString = jsonObject.optString("issuerResponse")
                            val issuerResponseObject = if (issuerResponseString.isNotEmpty()) JSONObject(issuerResponseString) else null
                            val cardTypeIndicatorObject = issuerResponseObject?.optJSONObject("cardTypeIndicator")
                            // An empty issuerResponse or a missing cardTypeIndicator gives the
                            // text "null" through toString; a cardTypeIndicator without the key
                            // gives an empty string.
                            ctiHealthcareCard = cardTypeIndicatorObject?.optString("ctiHealthcareCard").toString()
                        }
                        else Log.d("error", "response data is null")
                    }
                    Log.d("success payment", response.data.toString())
                    // Success is emitted before the progress bar is hidden, so observers see both
                    // in that order.
                    event.value = CALLBACK.CREDIT_ADD_SUCCESS
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                }
                else -> {
                    Log.d("payment failed", response.data.toString())
                    try {
                        // The failure message is parsed as JSON into Error; any exception while
                        // parsing or reading it falls to the generic CREDIT_ADD_FAILURE in the
                        // catch.
                        val error = Gson().fromJson(response.message, Error::class.java)
                        // Stored before the event is set so observers can show the server's text.
                        addCreditCardErrorMessage = error.message ?: ""
                        // Each listed error code selects its own event; the FSA/HSA code counts
                        // only while the feature flag is on, otherwise it gives the generic
                        // failure.
                        if (error.code == "OSPG0036") {
                            event.value = CALLBACK.CREDIT_ADD_FAILURE_PREPAID
                        } else if (Utils.fsaHsaFeatureFlagStatus && error.code == "OSPG0038") {
                            event.value = CALLBACK.FSA_HSA_LIMIT_FAILURE
                        } else if (error.code == "OSPG0031") {
                            event.value = CALLBACK.CREDIT_ADD_LIMIT_FAILURE
                        } else if (error.code == "OSPG0037") {
                            event.value = CALLBACK.CREDIT_ADD_LOCKED
                        } else {
                            event.value = CALLBACK.CREDIT_ADD_FAILURE
                        }
                    } catch (e: Exception) {
                        event.value = CALLBACK.CREDIT_ADD_FAILURE
                        Log.e("AddCreditCardViewModel", "Error: ${e.message}")
                    }
                    // Runs after both the mapped path and the exception path, so the progress bar
                    // hides on every failure.
                    event.value = CALLBACK.HIDE_PROGRESS_BAR

                }
            }
        }
    }

    fun addIncommPaymentMethod(cardHolderName: String,
                               paymentMethodSubType: String,
                               paymentMethodContext:String,
                               cardNumber: String,
                               paymentMethodType:String,
                               zipCode:String? = null,
                               cvv:String? = null,
                               expiryDate:String? = null) {
        // Zip, CVV and expiry are optional and sent as null when omitted; only
        // paymentMethodContext is mapped through Utils.getModuleName.
        val request = IncommRequest(
            cardHolderName = cardHolderName,
            cardNumber = cardNumber,
            billingZip = zipCode,
            paymentMethodContext = Utils.getModuleName(paymentMethodContext),
            paymentMethodSubType = paymentMethodSubType,
            paymentMethodType = paymentMethodType,
            cardSecurityCode = cvv,
            cardExpiryDate = expiryDate
        )

        val incommRepo: MutableLiveData<DataWrapper<InCommResponse>> = addIncommRepository.addIncommPayment(request)
        // Same observer pattern as addPaymentMethod, but any non-success status gives the generic
        // failure with no error-code mapping.
        incommRepo.observeForever { response ->
            when (response.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    Log.d("Incomm Response success", response.data.toString())
                    event.value = CALLBACK.CREDIT_ADD_SUCCESS
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                }
                else -> {
                    Log.d("Incomm Response failed", response.data.toString())
                    event.value = CALLBACK.CREDIT_ADD_FAILURE
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                }
            }
        }
    }

    private fun encrypt(pan: String, cvv: String) {
        // Page encrypt
        getApi()?.discardSettings()
        // Adapts the SDK interface to VPPCallBack so success continues into chaseSuccess and
        // failure emits a failure and hides the progress bar.
        val callback = VPCallBack(object : VPPCallBack {
            override fun success(integrity: String, pan: String, cvv: String) {
                chaseSuccess(integrity, pan, cvv)
            }

            override fun failed() {
                event.value = CALLBACK.CREDIT_ADD_FAILURE
                event.value = CALLBACK.HIDE_PROGRESS_BAR
            }
        })
        getApi()?.protectEmbeddedModeWithPANandCVV(pan, cvv, callback)
    }

    fun creditContinueFlowClick(){
        // When cardAddedType is false, direct-spend continuation needs either isDirectSpend with a
        // DirectSpend drawable or a valid BIN; e.g. isDirectSpend true, img_type "Visa" and
        // isValidBinNumber false gives CREDIT_CONTINUE. When cardAddedType is true the result is
        // always CREDIT_CONTINUE.
        if(!cardAddedType){

            if((isDirectSpend && img_type == "DirectSpend") || isValidBinNumber){
                event.value = CALLBACK.CONTINUE_DS_FROM_CC
            }
            else {
                event.value = CALLBACK.CREDIT_CONTINUE
            }
        }
        else{
            event.value = CALLBACK.CREDIT_CONTINUE
        }
    }

    fun showCreditCardTypeDrawable(type: String) {
        // Stored before the event because creditContinueFlowClick later compares img_type with
        // "DirectSpend".
        img_type = type
        event.value = CALLBACK.CREDIT_DRAWABLE_CHANGE
    }

    fun checkFocus(view: View, hasFocus: Boolean) {
        (view.parent.parent as TextInputLayout).apply {
            if (hasFocus) {
                setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_blue)
            } else {
                setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_gray)
            }
        }
    }

    fun showCardDetails(){
        event.value = CALLBACK.SHOW_CARD_DETAILS
    }

    fun hideCardDetails(){
        event.value = CALLBACK.HIDE_CARD_DETAILS
    }

    // Forwards page encryption results to VPPCallBack
    class VPCallBack(val callBack: VPPCallBack) : IVPCallback {
        /**
         * The embedded-mode result is the only success forwarded to VPPCallBack; p1 is not used.
         */
        override fun protectCardUsingEmbeddedModeSucceeded(
            vpProtectedCardEmbeddedResult: VPProtectedCardEmbeddedResult,
            p1: Int
        ) {
            callBack.success(
                vpProtectedCardEmbeddedResult.integrity,
                vpProtectedCardEmbeddedResult.pan,
                vpProtectedCardEmbeddedResult.cvv)
        }

        /**
         * External-mode results are ignored, so that path emits no event.
         */
        override fun protectCardUsingExternalModeSucceeded(
            vpProtectedCardExternalResult: VPProtectedCardExternalResult,
            p1: Int
        ) {
        }

        override fun protectStringSucceeded(
            vpProtectedStringResult: VPProtectedStringResult,
            p1: Int
        ) {
            // String results are only printed to standard output and emit no event.
            print(vpProtectedStringResult)
        }

        override fun protectFailed(e: VPException, p1: Int) {
            // Any protection failure maps to VPPCallBack.failed without passing on the exception.
            callBack.failed()
        }
    }

    // Add Credit Card view factory
    class Factory(
        val settings: WalletSettings,
        val shopSettings: ShopSettings,
        val application: Application,
        private val addPaymentMethodRepository: AddPaymentMethodRepository,
        private val addIncommRepository: AddIncommMethodRepository,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds this view model from the captured settings and
         * repositories; the unchecked cast means a wrong requested type surfaces where the result
         * is used.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AddCreditCardViewModel(settings, shopSettings, application,addPaymentMethodRepository, addIncommRepository) as T
        }
    }
}
