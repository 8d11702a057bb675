/*
 * Base view for the CP widgets that, on next, runs device profiling and then submits the shared
 * ApiValues map to the server. The profiling result arrives through a SingleLiveEvent, and only
 * then does next work out three inputs from the widget type and the current use case: user system
 * details, an aggregator and an endpoint path. Before sending, fuseMandatoryAPIData fills in or
 * drops phone and driver license fields in ApiValues, and presendTransformation gets the last
 * chance to edit that map. Collaborators come lazily from the Koin root scope.
 */
package com.obrelia.cpsdk.widget

import com.obrelia.cpsdk.Aggregator
import com.obrelia.cpsdk.AllDataSessionId
import com.obrelia.cpsdk.AllDataWidgetAction
import com.obrelia.cpsdk.CPConfigurationInternal
import com.obrelia.cpsdk.R
import com.obrelia.cpsdk.UseCases
import com.obrelia.cpsdk.UserSysDetails
import com.obrelia.cpsdk.adapter
import com.obrelia.cpsdk.sendDataToServer
import com.obrelia.cpsdk.singleton.AesBuilder
import com.obrelia.cpsdk.singleton.Base64Provider
import com.obrelia.cpsdk.singleton.CPRepository
import com.obrelia.cpsdk.singleton.DalsaLioWrapper
import com.obrelia.sdk.di.getKoin
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.setupPrivacyPolicy
import com.obrelia.sdk.ui.ApiValues
import com.obrelia.sdk.ui.AppButton
import com.obrelia.sdk.ui.BaseWidgetView
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.util.network.SingleLiveEvent
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.isNotNullAndNotEmpty
import com.google.gson.Gson
import com.dalsalio.TrustDefender.TMXProfilingHandle

open class BaseCPWidgetView(private val activity: SDKActivity) :
    BaseWidgetView(activity) {

    /**
     * Each collaborator below is looked up in the Koin root scope only on first access, not when
     * the view is built.
     */
    val aesBuilder: AesBuilder by lazy {
        getKoin()._scopeRegistry.rootScope.get<AesBuilder>()
    }
    val cpRepository: CPRepository by lazy {
        getKoin()._scopeRegistry.rootScope.get<CPRepository>()
    }
    val gson: Gson by lazy {
        getKoin()._scopeRegistry.rootScope.get<Gson>()
    }
    val dalsaLioWrapper: DalsaLioWrapper by lazy {
        getKoin()._scopeRegistry.rootScope.get<DalsaLioWrapper>()
    }
    val base64Provider: Base64Provider by lazy {
        getKoin()._scopeRegistry.rootScope.get<Base64Provider>()
    }
    val cpConfigurationInternal: CPConfigurationInternal by lazy {
        getKoin()._scopeRegistry.rootScope.get<CPConfigurationInternal>()
    }

    /**
     * Hook applied to the API value map after mandatory fields are fused and just before sending;
     * subclasses can assign it to add, change or remove entries, and by default it does nothing.
     */
    var presendTransformation: (MutableMap<String, String?>) -> Unit = { _ -> }

    override fun setupView() {
        super.setupView()
        tag = "BaseCPWidgetView"
    }

    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        super.initializeFromConfiguration(widgetConfiguration)

        // The privacy policy button may be missing from a layout, in which case findViewById gives
        // null and its setup is skipped.
        findViewById<AppButton>(R.id.privacyPolicyButton)?.let {
            it.setupPrivacyPolicy(activity, widgetConfiguration)
        }
    }

    override fun next() {
        activity.showProgress()
        // Everything in this observer runs only after the profiling callback has posted its
        // result, so the request is never built before profiling ends.
        doDalsaLioProfiling().observeForever { tmxProfilingResult ->
            val userSysDetails = when (widgetConfiguration.type) {
                "CPTransparentWidget" -> {
                    // For the transparent widget, system details are sent only for a use case
                    // other than null or RelinkAccount.
                    when(UseCases.currentUseCase) {
                            null -> {
                                null
                            }

                            "RelinkAccount" -> {
                                null
                            }

                            else -> {
                                UserSysDetails(dalsaLioWrapper.orgID, dalsaLioWrapper.sessionId)
                            }
                        }
                }

                "CPUpdateEditBankDetailsWidget",
                "CPUpdateBankDetailsWidget",
                "CPVerifyManuallyWidget",
                "CPUpdatePersonalInformationWidget",
                "CPEnrollmentTAndCWidget" -> UserSysDetails(
                    dalsaLioWrapper.orgID,
                    dalsaLioWrapper.sessionId
                )

                else -> null
            }

            // Each aggregator is built from an id that an earlier step stored in ApiValues; if
            // that key is missing, let yields null and no aggregator is sent.
            val aggregator = when (widgetConfiguration.type) {
                "CPTransparentWidget" -> {
                    when(UseCases.currentUseCase) {
                        null -> {
                            null
                        }

                        "RelinkAccount" -> {
                            // A relink carries the stored all-data session id only for the SUBMIT
                            // action; DELETE or any other action gets no aggregator.
                            when(AllDataWidgetAction.action) {
                                "SUBMIT" -> {
                                    ApiValues.apiValues["allDataSessionID"]?.let {
                                        Aggregator(adapter, null, AllDataSessionId(it))
                                    }
                                }

                                else -> {
                                    null
                                }
                            }
                        }

                        else -> {
                            ApiValues.apiValues["aggregatorTransactionId"]?.let {
                                Aggregator(
                                    adapter,
                                    aggregatorTransactionId = it
                                )
                            }
                        }
                    }
                }

                "CPUpdateCardDetailsWidget",
                "CPUpdateOtherDetailsWidget",
                "CPUpdateEditBankDetailsWidget",
                "CPUpdateAddressWidget",
                "CPUpdateBankDetailsWidget",
                "CPUpdateSecurityQuestionWidget",
                "CPVerifyManuallyWidget",
                "CPUpdatePersonalInformationWidget",
                "CPEnrollmentTAndCWidget",
                "CPUpdatePinWidget" -> {
                    ApiValues.apiValues["aggregatorTransactionId"]?.let {
                        Aggregator(
                            adapter,
                            aggregatorTransactionId = it
                        )
                    }
                }

                else -> null
            }

            // Fusing runs before the hook so the hook sees, and may override, the filled-in phone
            // and license fields.
            fuseMandatoryAPIData()

            val apiValues = ApiValues.apiValues
            // The map the hook edits is the same one passed to sendDataToServer, so its changes
            // are part of the request.
            presendTransformation(apiValues)

            apiValues.sendDataToServer(
                activity,
                cpConfigurationInternal,
                base64Provider,
                cpRepository,
                gson,
                configurationManager.apiMetadataMap,
                activeWidgetList,
                when (widgetConfiguration.type) {
                    "CPTransparentWidget" -> {
                        // An empty path is passed when nothing matches, for example a transparent
                        // widget with no current use case, or a relink whose action is neither
                        // SUBMIT nor DELETE.
                        when(UseCases.currentUseCase) {
                            null -> {
                                ""
                            }

                            "RelinkAccount" -> {
                                when(AllDataWidgetAction.action) {
                                    "SUBMIT" -> {
                                        "/gateway/v2/connectpay/onlinebanklogin/relink"
                                    }

                                    "DELETE" -> {
                                        "/gateway/v2/connectpay/consumerprofile/close"
                                    }

                                    else -> {
                                        ""
                                    }
                                }
                            }

                            else -> {
                                "/gateway/v2/connectpay/consumerprofile/enrollment"
                            }
                        }
                    }

                    "CPUpdateCardDetailsWidget",
                    "CPUpdateOtherDetailsWidget",
                    "CPUpdateEditBankDetailsWidget",
                    "CPUpdateAddressWidget",
                    "CPUpdateBankDetailsWidget",
                    "CPUpdateSecurityQuestionWidget",
                    "CPUpdatePersonalInformationWidget",
                    "CPUpdatePinWidget" -> "/gateway/v2/connectpay/consumerprofile/update"

                    "CPCloseAccountWidget" -> "/gateway/v2/connectpay/consumerprofile/close"

                    "CPAccountValidationWidget" -> "/gateway/v2/connectpay/consumerprofile/load"

                    "CPManualDepositWidget" -> "/gateway/v2/connectpay/consumerprofile/validate"

                    "CPVerifyManuallyWidget", "CPEnrollmentTAndCWidget" -> "/gateway/v2/connectpay/consumerprofile/enrollment"

                    else -> ""
                },
                aesBuilder,
                userSysDetails,
                aggregator,
                widgetConfiguration.type
            )
        }
    }

    /**
     * Widgets of the main screen configuration, keyed by string, sent along with the values;
     * subclasses may override it. The main screen configuration and its widget map must be
     * present, or the !! throws.
     */
    open val activeWidgetList: Map<String, WidgetConfiguration?>
        get() {
            val mainScreenConfiguration = configurationManager.mainScreenConfiguration
            return mainScreenConfiguration?.widgets!!
        }

    override fun cancel() {
        // Cancelling leaves the widget through the activity's back navigation.
        activity.onBackPressed()
    }

    /**
     * Starts profiling with the configured org id and returns an event that receives the result
     * through the view's handler 100 ms after the profiling callback fires. The result may be
     * null; the log then shows Unknown and null is set as the value.
     */
    private fun doDalsaLioProfiling(): SingleLiveEvent<TMXProfilingHandle.Result> {
        val data = SingleLiveEvent<TMXProfilingHandle.Result>()
        // The orgId is null when the configuration has no dalsalio section.
        dalsaLioWrapper.init(
            context,
            configurationManager.mainScreenConfiguration?.dalsalio?.orgId
        ) {
            FDLogger.d("DALSALIO", "Profiling Completed [Status] [ ${it?.status?.desc ?: "Unknown"} ]")
            handler.postDelayed({
                data.value = it
            }, 100)
        }
        return data
    }

    /**
     * Fills in or removes phone and driver license entries in ApiValues, using form data as
     * fallbacks.
     */
    private fun fuseMandatoryAPIData() {

        // additional add on for phone number type
        val phoneType: String = formData["userPhone[0].type"] ?: "MOBILE"
        // With no phone number the primary flag and type are removed so no partial phone entry is
        // sent. With a number the entry is marked primary and keeps an existing type, otherwise
        // takes the form's type or MOBILE; for example, a number with no type key and no form type
        // gets MOBILE.
        if (ApiValues.apiValues["userPhone[0].number"].isNullOrEmpty()) {
            ApiValues.apiValues.remove("userPhone[0].primary")
            ApiValues.apiValues.remove("userPhone[0].type")
        } else {
            ApiValues.apiValues["userPhone[0].primary"] = "Y"
            if (!ApiValues.apiValues.containsKey("userPhone[0].type")) {
                ApiValues.apiValues["userPhone[0].type"] = phoneType
            }
        }

        //If driver license number exists and state is not provided fuse state
        if (ApiValues.apiValues["driverLicenseNumber"].isNotNullAndNotEmpty()) {
            // A license number with an empty state gets the form's state, or WA when the form has
            // none.
            if (ApiValues.apiValues["driverLicenseState"].isNullOrEmpty()) {
                ApiValues.apiValues["driverLicenseState"] = formData["driverLicenseState"] ?: "WA"
            }
        }
        //If driver license state exists and number is not provided fuse number
        if (ApiValues.apiValues["driverLicenseNumber"].isNullOrEmpty() && ApiValues.apiValues["driverLicenseState"].isNotNullAndNotEmpty()) {
            // This runs after the state check, so only a state without a number reaches here; it
            // takes the form's number, or an empty string, which leaves the number still empty.
            ApiValues.apiValues["driverLicenseNumber"] = formData["driverLicenseNumber"] ?: ""
        }
    }
}
