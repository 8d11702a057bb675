/*
 * Drives an embedded bank-linking web flow in two network round trips. Configuration triggers an
 * encrypted establish request, and the decrypted reply is flattened into a string map that starts
 * the AllDataWebView. The web view's return, cancel and error callbacks record the action, error
 * code and FI id in AllDataWidgetAction, then either resolve a relink, go to manual verification,
 * or send a validate request. The validate reply's first account is copied into formData before
 * this view pops itself and navigates on. The shared `response` map must be filled by establish
 * first, because later steps read its "aggregator.allDataSessionID" entry.
 */
package com.obrelia.cpsdk.widget

import android.os.Bundle
import androidx.navigation.findNavController
import com.obrelia.cpsdk.Aggregator
import com.obrelia.cpsdk.AllDataSessionId
import com.obrelia.cpsdk.AllDataWidgetAction
import com.obrelia.cpsdk.BankLoginResponse
import com.obrelia.cpsdk.CPConfigurationInternal
import com.obrelia.cpsdk.CPDevConstant
import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.Crypto
import com.obrelia.cpsdk.OnlineBankLoginEstablishRequest
import com.obrelia.cpsdk.R
import com.obrelia.cpsdk.UseCases
import com.obrelia.cpsdk.WidgetType
import com.obrelia.cpsdk.adapter
import com.obrelia.cpsdk.addDefaultApiMetaMap
import com.obrelia.cpsdk.convertMapToCPSaveAccountRequest
import com.obrelia.cpsdk.destroyWebView
import com.obrelia.cpsdk.getCPSDKResponse
import com.obrelia.cpsdk.getErrorJson
import com.obrelia.cpsdk.getWebView
import com.obrelia.cpsdk.handleErrorInSuccess
import com.obrelia.cpsdk.handleNetworkError
import com.obrelia.cpsdk.postUrlUpdate
import com.obrelia.cpsdk.showSDKStatusAlert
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
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.blockUIForNetworkRequest
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.isNotNullAndNotEmpty
import com.github.wnameless.json.flattener.JsonFlattener
import com.google.gson.Gson

/**
 * Widget view that owns the web view, the shared establish reply and the navigation that follows
 * it; it reads and writes formData, widgetConfiguration and configurationManager inherited from
 * BaseWidgetView.
 */
class CPAllDataWidgetView(
    private val activity: SDKActivity
) : BaseWidgetView(activity) {

    /**
     * These dependencies are resolved lazily from the Koin root scope on first use, so they must
     * be registered before any request method runs.
     */
    private val cpRepository: CPRepository by lazy { koin._scopeRegistry.rootScope.get() }
    private val cpConfigurationInternal: CPConfigurationInternal by lazy { koin._scopeRegistry.rootScope.get() }
    private val base64Provider: Base64Provider by lazy { koin._scopeRegistry.rootScope.get() }
    private val aesBuilder: AesBuilder by lazy { koin._scopeRegistry.rootScope.get() }

    val gson: Gson by lazy { koin._scopeRegistry.rootScope.get() }

    /**
     * Filled by addDefaultApiMetaMap before each request and passed as apiMetadata; it is cleared
     * before the validate request so establish entries do not carry over.
     */
    private val apiMetadataMap: MutableMap<String, ApiMetadata> = mutableMapOf()
    /**
     * Holds the flattened establish reply, keyed by dotted JSON paths such as
     * "aggregator.allDataSessionID". It is replaced on a successful establish, then gains "url"
     * and either "pg" or "fi_id" before being handed to the web view.
     */
    private var response: MutableMap<String, String> = mutableMapOf()

    init {
        // The layout is inflated without a parent and then attached with addView.
        inflate(context, R.layout.alldata_layout, null).let {
            addView(it)
        }

        // The listener destroys the web view on back and then unregisters itself, so only the
        // first back press after construction runs this cleanup.
        activity.setOnBackPressedListener(object : SDKActivity.OnBackPressedListener {
            override fun onBackPressed() {

                // destroy the web view when leaving this page with back
                getWebView(findViewById(R.id.allDataWebView))?.destroy()

                // remove this listener from the activity
                activity.setOnBackPressedListener(null)
            }
        })
    }

    /**
     * Sends the establish request. The relink flag is true only for the "RelinkAccount" use case
     * and null rather than false otherwise, so the use case must already be set by
     * initializeFromConfiguration.
     */
    private fun initAllDataWidgetView() {
        val apiValues = mutableMapOf<String, String?>()
        apiValues.addDefaultApiMetaMap(apiMetadataMap)

        activity.showProgress()

        // The `!!` on fdCustomerId and publicKey throws a NullPointerException if the
        // configuration has not supplied them.
        val payload = apiValues.convertMapToCPSaveAccountRequest(
            gson = gson,
            fdCustomerId = cpConfigurationInternal.fdCustomerId!!,
            apiMetadata = apiMetadataMap,
            activeWidgetList = configurationManager.mainScreenConfiguration?.widgets,
            algorithm = Crypto.RSA_TRANSFORMATION,
            publicKey = cpConfigurationInternal.publicKey!!,
            base64Provider = base64Provider,
            aesBuilder = aesBuilder,
            userSysDetails = null,
            aggregator = Aggregator(
                source = adapter,
                relink = if (UseCases.getCurrentUseCase() == "RelinkAccount") true else null
            )
        )

        blockUIForNetworkRequest(
            activity,
            activity,
            null,
            false,
            cpRepository.updateCPApi(payload, "/gateway/v2/connectpay/onlinebanklogin/establish"),
            { networkException: NetworkException ->
                handleNetworkError(
                    activity, cpRepository, networkException,
                    WidgetType.CPEnrollmentTAndCWidget.name
                )
                true
            },
            { res: CPSDKResponse ->
                var data: BankLoginResponse? = null
                var decryptedPayload: String? = null
                // The reply's componentDelta is AES-decrypted; when it is absent, decryptedPayload
                // stays null and the else branch hands the raw response to handleErrorInSuccess.
                res.componentDelta?.let {
                    decryptedPayload = aesBuilder.aesDecrypt(payLoad = it)
                }
                FDLogger.d("TEMP_DEBUG", "decryptedPayload length = ${decryptedPayload?.length}")
                if (decryptedPayload.isNotNullAndNotEmpty()) {
                    val bankLoginResponse =
                        Gson().fromJson(decryptedPayload, BankLoginResponse::class.java)
                    // The status check ignores case, so "error" or "Error" also leave data null
                    // and send the decrypted text to postUrlUpdate instead of opening the web
                    // view.
                    if (bankLoginResponse != null) {
                        // If transactionStatus == ERROR we should treat it as error
                        data = if (bankLoginResponse.transactionStatus?.uppercase() == "ERROR")
                            null
                        else
                            bankLoginResponse
                    }

                    if (data == null) {
                        postUrlUpdate(activity, cpRepository, decryptedPayload.toString(), WidgetType.CPEnrollmentTAndCWidget.name)
                    } else {
                        // The unchecked cast types the flattened map as strings; nested fields
                        // become dotted keys, for example aggregator.allDataSessionID.
                        response =
                            JsonFlattener.flattenAsMap(Gson().toJson(data)) as MutableMap<String, String>

                        // Progress is dismissed here only on success; the failure paths leave it
                        // to the error helpers.
                        activity.dismissProgress()
                        loadAllDataWebView()
                    }
                } else {
                    handleErrorInSuccess(res, activity, cpRepository, WidgetType.CPEnrollmentTAndCWidget.name)
                }
            })
    }

    /**
     * Sets the title only for a non-empty label. The use case is null when navigationMap is null,
     * empty or lacks "usecase", and it must be set before initAllDataWidgetView reads it.
     */
    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        this.widgetConfiguration = widgetConfiguration

        widgetConfiguration.label?.takeIf { it.isNotEmpty() }?.let { widgetTitle ->
            activity.setTitle(widgetTitle)
        }

        UseCases.setCurrentUseCase(widgetConfiguration.navigationMap?.takeIf { it.isNotEmpty() }?.get("usecase"))

        initAllDataWidgetView()
    }

    private fun loadAllDataWebView() {
        // The URL comes from getUrl. "RelinkAccount" adds "pg"; "StreamLinedEnrollment" adds the
        // deep-link FI id and clears it, so a later session does not reuse it.
        response["url"] = getUrl()
        if (UseCases.getCurrentUseCase() == "RelinkAccount")
            response["pg"] = "resolveAlert"
        else if (UseCases.getCurrentUseCase() == "StreamLinedEnrollment") {
            AllDataWidgetAction.getDeepLinkingFiId()?.let {
                response["fi_id"] = it
                AllDataWidgetAction.setDeepLinkingFiId(null)
            }
        }

        FDLogger.d("AllData establish", response.keys.toString())
        // Each callback destroys the web view first. Return data goes to onAllDataReturn, cancel
        // replays the activity's back handling, and error data goes to onAllDataError.
        findViewById<AllDataWebView>(R.id.allDataWebView).establish(response).onReturn { _, data ->
            destroyWebView(findViewById(R.id.allDataWebView))
            FDLogger.d("AllData onReturn", data.toString())
            onAllDataReturn(data)
        }?.onCancel { _, _ ->
            // onCancel is called on back press
            FDLogger.d("TEMP_DEBUG", "AllData onBackPressed onCancel!!!")
            destroyWebView(findViewById(R.id.allDataWebView))
            activity.onBackPressed()
        }?.onError { _, data ->
            destroyWebView(findViewById(R.id.allDataWebView))
            FDLogger.d("AllData onError", data.toString())
            onAllDataError(data)
        }
    }

    /**
     * Picks the sandbox URL when CPDevConstant.IS_PWMB_SANDBOX is set, otherwise the production
     * URL.
     */
    private fun getUrl(): String {
        return if (CPDevConstant.IS_PWMB_SANDBOX) {
            TEST_URL
        } else {
            PRODUCTION_URL
        }
    }

    /**
     * Handles the relink path. With no recorded action it shows the error alert. "SUBMIT" copies
     * the establish session id, "DELETE" records a reason, and any other action copies neither but
     * still navigates. fdAccountID is mirrored into ApiValues when formData has it.
     */
    private fun onAlertResolutionReturn(data: Map<String, String>?) {
        FDLogger.map("TEMP_DEBUG", data)
        AllDataWidgetAction.getAction()?.let { action ->
            formData["fdAccountID"]?.let {
                ApiValues.apiValues["fdAccountID"] = it
            }

            if (action == "SUBMIT") {
                formData["allDataSessionID"] = response["aggregator.allDataSessionID"]
                ApiValues.apiValues["allDataSessionID"] = response["aggregator.allDataSessionID"]
            } else if (action == "DELETE") {
                formData["reason"] = "User deleted relink account"
                ApiValues.apiValues["reason"] = "User deleted relink account"
            }

            // navigate back
            this.findNavController().popBackStack()

            // The next page is navigationMap["default"], falling back to
            // CPEnrollmentEditAccountDetailsWidget when the map is null, empty or lacks that key.
            val navigationMap = widgetConfiguration.navigationMap
            val page =
                if (navigationMap.isNullOrEmpty()) WidgetType.CPEnrollmentEditAccountDetailsWidget.name
                else navigationMap.get("default") ?: WidgetType.CPEnrollmentEditAccountDetailsWidget.name

            // navigate to the next widget
            this.findNavController()
                .navigate(R.id.singleWidgetFragment, Bundle().apply { putString("WIDGET_ID", page) })
        } ?: onAllDataError(data)
    }

    /**
     * Stores action, errorCode and FIID before routing, because both handlers read them back
     * through AllDataWidgetAction. The action is uppercased, so "submit" matches "SUBMIT".
     */
    private fun onAllDataReturn(data: Map<String, String>?) {
        AllDataWidgetAction.setAction(data?.get("action")?.uppercase())
        AllDataWidgetAction.setErrorCode(data?.get("errorCode"))
        AllDataWidgetAction.setRuntimeErrorFiId(data?.get("FIID"))

        if (UseCases.getCurrentUseCase() == "RelinkAccount") {
            onAlertResolutionReturn(data)
        } else {
            onEnrollmentReturn(data)
        }
    }

    /**
     * The stored error code is overwritten with this callback's errorCode, or null if it has none,
     * and is then embedded in an ALLDATA_WIDGET_FAILED alert.
     */
    private fun onAllDataError(data: Map<String, String>?) {
        AllDataWidgetAction.setErrorCode(data?.get("errorCode"))

        val message = getErrorJson(
            CPSDKErrorCode.ALLDATA_WIDGET_FAILED, null, AllDataWidgetAction.getErrorCode()
        ).getCPSDKResponse()

        showSDKStatusAlert(activity, message, WidgetType.CPAllDataWidget.name)
    }

    private fun onEnrollmentReturn(data: Map<String, String>?) {
        // Bank login runs unless the action is VERIFYMANUALLY or INACTIVEFI, or both errorCode and
        // FIID are present. For example, errorCode "E1" with FIID "123" goes manual, while
        // errorCode "E1" with no FIID goes to bank login.
        if (AllDataWidgetAction.getAction() != "VERIFYMANUALLY" &&
            AllDataWidgetAction.getAction() != "INACTIVEFI" &&
            (AllDataWidgetAction.getErrorCode().isNullOrEmpty() || AllDataWidgetAction.getRuntimeErrorFiId()
                .isNullOrEmpty())
        ) {
            onBankLoginReturn(data)
        } else {
            onManualReturn()
        }
    }

    /**
     * Pops this view and then opens the manual verification widget in the single-widget fragment.
     */
    private fun onManualReturn() {
        this.findNavController().popBackStack()
        this.findNavController().navigate(
            R.id.singleWidgetFragment,
            Bundle().apply {
                putString(
                    "WIDGET_ID", WidgetType.CPVerifyManuallyWidget.name
                )
            })
    }

    /**
     * Sends the validate request. It carries the establish session id in the aggregator with no
     * relink flag, after rebuilding the metadata map from scratch.
     */
    private fun onBankLoginReturn(data: Map<String, String>?) {
        FDLogger.map("TEMP_DEBUG", data)
        formData["allDataSessionID"] = response["aggregator.allDataSessionID"]
        ApiValues.apiValues["allDataSessionID"] = response["aggregator.allDataSessionID"]

        val apiValues = mutableMapOf<String, String?>()
        apiMetadataMap.clear()
        apiValues.addDefaultApiMetaMap(apiMetadataMap)

        activity.showProgress()
        val payload = apiValues.convertMapToCPSaveAccountRequest(
            gson = gson,
            fdCustomerId = cpConfigurationInternal.fdCustomerId!!,
            apiMetadata = apiMetadataMap,
            activeWidgetList = configurationManager.mainScreenConfiguration?.widgets,
            algorithm = Crypto.RSA_TRANSFORMATION,
            publicKey = cpConfigurationInternal.publicKey!!,
            base64Provider = base64Provider,
            aesBuilder = aesBuilder,
            userSysDetails = null,
            aggregator = Aggregator(
                source = adapter,
                allDataSessionId = AllDataSessionId(
                    allDataSessionID = response["aggregator.allDataSessionID"]
                )
            )
        )

        blockUIForNetworkRequest(
            activity,
            activity,
            null,
            false,
            cpRepository.updateCPApi(payload, "/gateway/v2/connectpay/onlinebanklogin/validate"),
            { networkException: NetworkException ->
                handleNetworkError(
                    activity, cpRepository, networkException,
                    WidgetType.CPEnrollmentTAndCWidget.name
                )
                true
            },
            { res: CPSDKResponse ->
                var data: OnlineBankLoginEstablishRequest? = null
                var decryptedPayload: String? = null
                res.componentDelta?.let {
                    decryptedPayload = aesBuilder.aesDecrypt(payLoad = it)
                }
                FDLogger.d("TEMP_DEBUG", "decryptedPayload length = ${decryptedPayload?.length}")
                if (decryptedPayload.isNotNullAndNotEmpty()) {
                    val bankLoginResponse =
                        Gson().fromJson(
                            decryptedPayload,
                            OnlineBankLoginEstablishRequest::class.java
                        )
                    // The reply is accepted only when its account list is non-empty and the first
                    // entry is non-null; otherwise the decrypted text goes to postUrlUpdate.
                    if ((bankLoginResponse != null) &&
                        bankLoginResponse.account?.takeIf { it.size() > 0 && it.get(0) != null } != null
                    ) {
                        data = bankLoginResponse
                    }

                    if (data == null) {
                        postUrlUpdate(activity, cpRepository, decryptedPayload.toString(), WidgetType.CPEnrollmentTAndCWidget.name)
                    } else {
                        activity.dismissProgress()

                        // flatten the first account into dotted keys,
                        // e.g. "userIdentificationDetails.accountNumber"
                        val enrollmentData: Map<String, String> =
                            JsonFlattener.flattenAsMap(
                                Gson().toJson(data.account!![0])
                            ) as MutableMap<String, String>

                        // aggregatorTransactionId may be null and is stored as such.
                        navigateToEnrollment(enrollmentData, data.aggregator?.aggregatorTransactionId)
                    }
                } else {
                    handleErrorInSuccess(
                        res,
                        activity,
                        cpRepository,
                        WidgetType.CPEnrollmentTAndCWidget.name
                    )
                }
            })
    }

    /**
     * Copies validate data into formData and ApiValues, then pops this view and navigates to the
     * configured next widget.
     */
    private fun navigateToEnrollment(data: Map<String, String>, aggregatorTransactionId: String?) {
        ApiValues.apiValues["aggregatorTransactionId"] = aggregatorTransactionId
        formData["aggregatorTransactionId"] = aggregatorTransactionId
        FDLogger.d("Before change", formData.keys.toString())

        // The streamlined path always writes accountNumber and routingNumber, even as null, but
        // writes the other bank fields only when present.
        if (UseCases.getCurrentUseCase() == "StreamLinedEnrollment") {
            formData["accountNumber"] = data["userIdentificationDetails.accountNumber"]
            formData["routingNumber"] = data["userIdentificationDetails.routingNumber"]
            data["userIdentificationDetails.bankName"]?.let {
                formData["bankName"] = it
            }
            data["userIdentificationDetails.bankNickName"]?.let {
                formData["bankNickName"] = it
            }
            data["userIdentificationDetails.bankAccountActualLastFour"]?.let {
                formData["bankAccountActualLastFour"] = it
            }
            data["userIdentificationDetails.accountType"]?.let {
                formData["accountType"] = it
            }
        } else {
            for (entry in data.entries) {
                try {
                    var key = entry.key
                    var value = entry.value
                    // indexed keys such as "userPhone[0].number" are kept whole,
                    // other keys keep only the part after the first dot
                    if (Regex("\\[[0-9]+\\]").containsMatchIn(key)) {
                        if (key == "userPhone[0].number" && value.isNotNullAndNotEmpty()) {
                            value = getValidPhoneNumber(value)
                            // The phone type defaults to the data's own type, else "MOBILE", and
                            // only when formData has no type yet.
                            if (formData["userPhone[0].type"].isNullOrEmpty()) {
                                formData["userPhone[0].type"] = data["userPhone[0].type"] ?: "MOBILE"
                            }
                        }
                    } else {
                        key = key.split(".")[1]
                        // Only postal codes are normalized through getValidPostalCode; other
                        // values are copied as they are.
                        if (key == "postalCode") {
                            value = getValidPostalCode(value)
                        }
                    }
                    formData[key] = value
                } catch (e: Exception) {
                    FDLogger.e("TEMP_DEBUG", e.message)
                }
            }
        }

        FDLogger.d("After change", formData.keys.toString())

        // navigate back
        this.findNavController().popBackStack()

        // Same page choice as the relink path: navigationMap["default"], else the account-details
        // widget.
        val navigationMap = widgetConfiguration.navigationMap
        val page =
            if (navigationMap.isNullOrEmpty()) WidgetType.CPEnrollmentEditAccountDetailsWidget.name
            else navigationMap.get("default") ?: WidgetType.CPEnrollmentEditAccountDetailsWidget.name

        this.findNavController()
            .navigate(R.id.singleWidgetFragment, Bundle().apply { putString("WIDGET_ID", page) })
    }

    companion object {
        private const val PRODUCTION_URL = "https://ais-ui.payments.example/alldata"
        private const val TEST_URL = "https://ais-ui-uat.payments.example/alldata"
        private const val TEST_ALERT_RESOLUTION_URL =
            "https://aggqa.aggregation.example/PFM_UI/widgets/base/addaccounts/alerts/resolveAlertWidget.iface"
        private const val PROD_ALERT_RESOLUTION_URL =
            "https://aggregation.example/PFM_UI/widgets/base/addaccounts/alerts/resolveAlertWidget.iface"
    }
}
