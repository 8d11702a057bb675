/*
 * Runs a PayWithMyBank bank login inside the SDK activity and turns its outcome into enrollment
 * form data. On configuration it sends an encrypted establish request, decrypts the reply,
 * flattens its teleCheckDetails into a string map and passes that map to the embedded
 * PayWithMyBankView. When the bank view returns, selected result fields are sent to a validate
 * endpoint, and the first account in the decrypted reply is copied into formData before navigating
 * to the next widget. The response map and apiMetadataMap carry state between these steps, and an
 * OAuth deep link equal to redirectUrl resumes the bank view at account selection.
 */
package com.obrelia.cpsdk.widget

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.navigation.findNavController
import com.obrelia.cpsdk.Aggregator
import com.obrelia.cpsdk.BankLoginResponse
import com.obrelia.cpsdk.CPConfigurationInternal
import com.obrelia.cpsdk.CPDevConstant
import com.obrelia.cpsdk.Crypto
import com.obrelia.cpsdk.OnlineBankLoginEstablishRequest
import com.obrelia.cpsdk.PWMB
import com.obrelia.cpsdk.R
import com.obrelia.cpsdk.WidgetType
import com.obrelia.cpsdk.addDefaultApiMetaMap
import com.obrelia.cpsdk.convertMapToCPSaveAccountRequest
import com.obrelia.cpsdk.destroyWebView
import com.obrelia.cpsdk.getWebView
import com.obrelia.cpsdk.handleErrorInSuccess
import com.obrelia.cpsdk.handleNetworkError
import com.obrelia.cpsdk.postUrlUpdate
import com.obrelia.cpsdk.singleton.AesBuilder
import com.obrelia.cpsdk.singleton.Base64Provider
import com.obrelia.cpsdk.singleton.CPRepository
import com.obrelia.cpsdk.utils.getValidPhoneNumber
import com.obrelia.cpsdk.utils.getValidPostalCode
import com.obrelia.sdk.di.koin
import com.obrelia.sdk.model.ApiMetadata
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.ui.ApiValues
import com.obrelia.sdk.ui.BaseWidgetView
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.util.network.blockUIForNetworkRequest
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.isNotNullAndNotEmpty
import com.github.wnameless.json.flattener.JsonFlattener
import com.google.gson.Gson
import com.paywithmybank.android.sdk.views.PayWithMyBankView

class CPPWMBWidgetView(private val activity: SDKActivity):BaseWidgetView(activity) {

    private val cpRepository: CPRepository by lazy { koin.get() }
    private val cpConfigurationInternal: CPConfigurationInternal by lazy { koin.get() }
    private val base64Provider: Base64Provider by lazy { koin.get() }
    private val aesBuilder: AesBuilder by lazy { koin.get() }
    val gson: Gson by lazy { koin.get() }
    /**
     * Metadata for the outgoing request; filled by addDefaultApiMetaMap before the establish call,
     * then cleared and refilled before the validate call.
     */
    private val apiMetadataMap: MutableMap<String, ApiMetadata> = mutableMapOf()
    /**
     * Flattened teleCheckDetails from the establish reply; loadPWMBView adds the env and
     * metadata.urlScheme keys before handing it to the bank view.
     */
    private var response:Map<String, String> = mutableMapOf()

    /**
     * Evaluated at construction, so the lazy configuration is pulled from koin here. The same
     * string is sent as the bank view's urlScheme and compared in onOAuthCompleted, so the two
     * always agree.
     */
    private val redirectUrl = "cpsdk://bank.oauth${cpConfigurationInternal.deepLinkPath}"

    init {
        addView(View.inflate(context, R.layout.pwmb_layout, null))
        // Destroys the bank web view and then unregisters itself by passing null, so this cleanup
        // runs at most once per registration.
        activity.setOnBackPressedListener(object: SDKActivity.OnBackPressedListener{
            override fun onBackPressed() {
                val pwmbView = findViewById<PayWithMyBankView>(R.id.paywithmybankWidget)
                pwmbView.getWebView()?.destroy()
                activity.setOnBackPressedListener(null)
            }
        })
        activity.setOnOAuthListener(object:SDKActivity.OnOAuthListener{
            override fun onOAuthCompleted(url: String) {
                FDLogger.d("TEMP_DEBUG","Deeplink url = $url")
                // Exact string equality: a deep link with any extra query or path text does not
                // match, and the bank view is not advanced.
                if (url == redirectUrl){
                    val pwm = findViewById<PayWithMyBankView>(R.id.paywithmybankWidget)
                    pwm.proceedToChooseAccount()
                }
            }
        })
    }

    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        this.widgetConfiguration = widgetConfiguration
        // An empty label is mapped to null, so the activity title is left unchanged; only a
        // non-empty label such as "Bank login" is set.
        widgetConfiguration.label?.let { if (it.length <= 0) null else it }?.let {
            activity?.setTitle(it)
        }

        initPWMBWidgetView()
    }

    private fun initPWMBWidgetView() {

        val navigationMap: MutableMap<String, String?> = mutableMapOf()
        val adapter = com.obrelia.cpsdk.adapter
        val mainScreenConfiguration = configurationManager.mainScreenConfiguration

        // callType comes from the main screen configuration and falls back to DEFAULT_CALL_TYPE
        // when that configuration or its PWMB section is missing.
        val pwmb = PWMB(type = TYPE,
            callType = mainScreenConfiguration?.PWMB?.callType ?: DEFAULT_CALL_TYPE,
            returnUrl= RETURN_URL
        )
        val aggregator =
            Aggregator(adapter = adapter, PWMB = pwmb)

        // navigationMap is still empty here, so the request carries only the default metadata plus
        // the aggregator.
        navigationMap.addDefaultApiMetaMap(apiMetadataMap)

        activity?.showProgress()
        // The two non-null assertions throw if the customer id or public key is not configured,
        // after the progress indicator has already been shown.
        val request = navigationMap.convertMapToCPSaveAccountRequest(
            gson, cpConfigurationInternal.fdCustomerId!!,
            apiMetadataMap, mainScreenConfiguration?.widgets,
            Crypto.RSA_TRANSFORMATION,
            cpConfigurationInternal.publicKey!!,
            base64Provider,
            aesBuilder, null, aggregator
        )

        blockUIForNetworkRequest(
            activity,
            activity, null, false, cpRepository.updateCPApi(
                request,
                "/gateway/v2/connectpay/onlinebanklogin/establish"
            ), { networkException ->
                handleNetworkError(
                    activity,
                    cpRepository,
                    networkException,
                    WidgetType.CPEnrollmentTAndCWidget.name
                )
                return@blockUIForNetworkRequest true
            }, { aesCPResponse ->
                val decryptedPayload =
                    aesCPResponse.componentDelta?.let { aesBuilder.aesDecrypt(it) }
                FDLogger.d("TEMP_DEBUG","decryptedPayload received = ${decryptedPayload != null}")
                // A missing componentDelta or an empty decryption result goes to
                // handleErrorInSuccess instead of the parsing path.
                if (decryptedPayload.isNotNullAndNotEmpty()) {
                    val responseObject =
                        Gson().fromJson(decryptedPayload, BankLoginResponse::class.java)
                    val teleCheckDetails = responseObject?.teleCheckDetails
                    var teleCheckDetailsHolder =
                        teleCheckDetails.takeIf { Gson().toJson(it).isNotNullAndNotEmpty() }
                    // This null check is what decides between loading the bank view and falling
                    // through to postUrlUpdate.
                    teleCheckDetailsHolder.takeIf { it != null }?.let {
                        val flattenedMap =
                            JsonFlattener.flattenAsMap(Gson().toJson(teleCheckDetailsHolder))
                        response = flattenedMap as MutableMap<String, String>
                        activity.dismissProgress()
                        loadPWMBView()
                        return@blockUIForNetworkRequest
                    }

                    // Reached only when the reply has no teleCheckDetails; the decrypted payload
                    // is passed on instead of opening the bank view.
                    postUrlUpdate(
                        activity,
                        cpRepository,
                        decryptedPayload.toString(),
                        WidgetType.CPEnrollmentTAndCWidget.name
                    )
                } else {
                    handleErrorInSuccess(
                        aesCPResponse,
                        activity,
                        cpRepository,
                        WidgetType.CPEnrollmentTAndCWidget.name
                    )
                }
            }
        )

        return
    }

    private fun loadPWMBView() {


        // The sandbox flag is added only when the dev constant is on and the configured
        // environment is not that exact production URL.
        if(CPDevConstant.IS_PWMB_SANDBOX && !TextUtils.equals(cpConfigurationInternal.environment, "https://api.payeezy.com"))
            response = response.toMutableMap().apply {
                put("env", "sandbox")
            }
        // Tells the bank flow which deep link to open, which comes back through onOAuthCompleted
        // above.
        response = response.toMutableMap().apply {
            put("metadata.urlScheme", redirectUrl)
        }

        val pwmbView = findViewById<PayWithMyBankView>(R.id.paywithmybankWidget)
        pwmbView.establish(response)
            .onReturn { pwmb, result ->
                pwmbView.destroyWebView()
                FDLogger.d("PWMB onReturn", result.toString())
                // The web view is destroyed before validation starts, so the bank page is gone
                // while the validate request runs.
                onPWMBReturn(result)
            }
            .onCancel { pwmb, result ->
                FDLogger.d("TEMP_DEBUG", "PWMB onBackPressed onCancel!!!")
                pwmbView.destroyWebView()
                // Cancel is routed through the activity's back press, which also fires the back
                // listener from init if it is still registered.
                activity.onBackPressed()
            }
    }

    private fun onPWMBReturn(result: Map<String, String>) {
        FDLogger.map("TEMP_DEBUG", result)
        // The transaction id is kept both in this widget's formData and in the shared ApiValues so
        // later widgets can read it.
        formData["onlineBankTransactionId"] = result["transactionId"]
        ApiValues.apiValues["onlineBankTransactionId"] = result["transactionId"]
        // Each step copies the map and adds one key; the result map uses flattened dotted keys
        // such as "payment.paymentType", and a key missing from it is stored as null.
        var formDataHolder:MutableMap<String, String?> = mutableMapOf()
        formDataHolder = formDataHolder.toMutableMap().apply {
            put("onlineBankTransactionId", result["transactionId"])
        }
        val mainScreenConfiguration = configurationManager.mainScreenConfiguration
        formDataHolder = formDataHolder.toMutableMap().apply {
            put("callType", mainScreenConfiguration?.PWMB?.callType ?: DEFAULT_CALL_TYPE)
        }
        formDataHolder = formDataHolder.toMutableMap().apply {
            put("requestSignature", result["requestSignature"])
        }
        formDataHolder = formDataHolder.toMutableMap().apply {
            put("merchantReference", result["merchantReference"])
        }
        formDataHolder = formDataHolder.toMutableMap().apply {
            put("status", result["status"])
        }
        formDataHolder = formDataHolder.toMutableMap().apply {
            put("returnUrl", RETURN_URL)
        }
        formDataHolder = formDataHolder.toMutableMap().apply {
            put("panel", result["panel"])
        }
        formDataHolder = formDataHolder.toMutableMap().apply {
            put("paymentType", result["payment.paymentType"])
        }
        formDataHolder = formDataHolder.toMutableMap().apply {
            put("paymentProviderType", result["payment.paymentProvider.type"])
        }
        formDataHolder = formDataHolder.toMutableMap().apply {
            put("paymentAccountVerified", result["payment.account.verified"])
        }

        formDataHolder = formDataHolder.toMutableMap().apply {
            put("oblTransactionType", "1")
        }
        //Map of api meta data
        apiMetadataMap.clear()
        formDataHolder.addDefaultApiMetaMap(apiMetadataMap)
        // Set after the defaults, so it replaces any entry addDefaultApiMetaMap created for this
        // key.
        apiMetadataMap["onlineBankTransactionId"] =
            ApiMetadata(null, null, null, null, "userIdentificationDetails", "")
        activity?.showProgress()
        // Unlike the establish request, no aggregator is passed here.
        val request = formDataHolder.convertMapToCPSaveAccountRequest(
            gson,
            cpConfigurationInternal.fdCustomerId!!,
            apiMetadataMap,
            configurationManager.mainScreenConfiguration?.widgets,
            Crypto.RSA_TRANSFORMATION,
            cpConfigurationInternal.publicKey!!,
            base64Provider,
            aesBuilder,
            null
        )

        blockUIForNetworkRequest(
            activity,
            activity, null, false, cpRepository.updateCPApi(
                request,
                "/gateway/v2/connectpay/onlinebanklogin/validate"
            ), { networkException ->
                handleNetworkError(
                    activity,
                    cpRepository,
                    networkException,
                    WidgetType.CPEnrollmentTAndCWidget.name
                )
                return@blockUIForNetworkRequest true
            }, { aesCPResponse ->
                val decryptedPayload =
                    aesCPResponse.componentDelta?.let { aesBuilder.aesDecrypt(it) }
                FDLogger.d("TEMP_DEBUG","decryptedPayload received = ${decryptedPayload != null}")
                if (decryptedPayload.isNotNullAndNotEmpty()) {
                    val responseObject =
                        Gson().fromJson(decryptedPayload, OnlineBankLoginEstablishRequest::class.java)
                    // Accepted only when the account array has at least one element and its first
                    // element is not null; otherwise the payload goes to postUrlUpdate.
                    val dataHolder = responseObject?.account?.takeIf { it.size()>0 && it[0] != null }
                    dataHolder.takeIf { it != null }?.let { account ->
                        activity.dismissProgress()
                        val flattenedMap =
                            JsonFlattener.flattenAsMap(Gson().toJson(account[0]))
                        // Only the first account is used; its flattened keys look like
                        // "userDetails.firstName" and are read by navigateToEnrollment.
                        navigateToEnrollment(flattenedMap as MutableMap<String, String>)
                        return@blockUIForNetworkRequest

                    }
                    postUrlUpdate(
                        activity,
                        cpRepository,
                        decryptedPayload.toString(),
                        WidgetType.CPEnrollmentTAndCWidget.name
                    )
                } else {
                    handleErrorInSuccess(
                        aesCPResponse,
                        activity,
                        cpRepository,
                        WidgetType.CPEnrollmentTAndCWidget.name
                    )
                }
            }
        )
    }

    private fun onPWMBCancel(payWithMyBank: PayWithMyBankView, map: Map<String, String>) {

        activity?.onBackPressed()
    }

    private fun navigateToEnrollment(map:Map<String, String>) {
        formData["accountNumber"] = map["userIdentificationDetails.accountNumber"]
        formData["routingNumber"] = map["userIdentificationDetails.routingNumber"]
        formData["firstName"] = map["userDetails.firstName"]
        formData["lastName"] = map["userDetails.lastName"]
        formData["email"] = map["userDetails.email"]
        formData["street"] = map["userAddressDetails.street"]
        formData["city"] = map["userAddressDetails.city"]
        formData["state"] = map["userAddressDetails.state"]
        // The postal code and phone number are normalized by the shared utils before they are
        // stored.
        formData["postalCode"] = getValidPostalCode(map["userAddressDetails.postalCode"])
        // Phone fields are written only when a number is present; a missing type then defaults to
        // MOBILE.
        if(map["userPhone[0].number"].isNotNullAndNotEmpty()) {
            formData["userPhone[0].number"] = getValidPhoneNumber(map["userPhone[0].number"])
            formData["userPhone[0].type"] = map["userPhone[0].type"] ?: "MOBILE"
        }
        // This widget is popped before navigating, so it is not left on the back stack beneath the
        // next widget.
        findNavController().popBackStack()
        val nextWidget =
            if(widgetConfiguration.navigationMap?.isEmpty() != true) widgetConfiguration.navigationMap?.get("default") ?: WidgetType.CPEnrollmentEditAccountDetailsWidget.name
            else WidgetType.CPEnrollmentEditAccountDetailsWidget.name
        findNavController().navigate(
            R.id.singleWidgetFragment,
            Bundle().apply { putString("WIDGET_ID", nextWidget) }
        )
    }

    companion object {
        /**
         * Sent as the return URL in both the establish aggregator and the validate form data.
         */
        private const val RETURN_URL = "msg://return"
        private const val TYPE = "ACH"
        private const val DEFAULT_CALL_TYPE = "pwmb.getAll"
    }
}
