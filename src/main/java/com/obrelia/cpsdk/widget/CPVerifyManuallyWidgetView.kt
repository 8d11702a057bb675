/*
 * Sends the collected ApiValues to the get-FI-info endpoint and routes the user according to the
 * reply. next encrypts the request, posts it while the UI is blocked, and decrypts the response's
 * componentDelta. handleFiInfoResponse parses the result and then either opens the all-data or
 * bank list widget through invokeAllDataWidget, or pops back and continues the base flow. The
 * chosen institutions reach later widgets through AllDataWidgetAction's shared fields.
 */
package com.obrelia.cpsdk.widget

import android.os.Bundle
import androidx.navigation.findNavController
import com.obrelia.cpsdk.Aggregator
import com.obrelia.cpsdk.AllDataWidgetAction
import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.Crypto
import com.obrelia.cpsdk.GetFiInfoResponse
import com.obrelia.cpsdk.R
import com.obrelia.cpsdk.WidgetType
import com.obrelia.cpsdk.convertMapToGetFiInfoRequest
import com.obrelia.cpsdk.getAdapter
import com.obrelia.cpsdk.getStatus
import com.obrelia.cpsdk.handleErrorInSuccess
import com.obrelia.cpsdk.handleNetworkError
import com.obrelia.cpsdk.singleton.CPRepository
import com.obrelia.cpsdk.utils.DialogUtils
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.ui.ApiValues
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.util.network.blockUIForNetworkRequest

import com.obrelia.util.utils.isNotNullAndNotEmpty
import com.google.gson.Gson

class CPVerifyManuallyWidgetView(val activity: SDKActivity) : BaseCPWidgetView(activity) {

    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        super.initializeFromConfiguration(widgetConfiguration)
    }

    override fun next() {
        activity.showProgress()
        val aggregator = Aggregator(getAdapter())
        // apply returns the same map object, so changes made by presendTransformation stay in the
        // shared ApiValues map.
        val valuesToSend = ApiValues.apiValues.apply {
            presendTransformation(this)
        }
        // The !! on fdCustomerId and publicKey throws if either is missing from the internal
        // configuration.
        val request = valuesToSend.convertMapToGetFiInfoRequest(
            gson = gson,
            fdCustomerId = cpConfigurationInternal.fdCustomerId!!,
            apiMetadata = configurationManager.apiMetadataMap,
            activeWidgetList = activeWidgetList,
            algorithm = Crypto.RSA_TRANSFORMATION,
            publicKey = cpConfigurationInternal.publicKey!!,
            base64Provider = base64Provider,
            aesBuilder = aesBuilder,
            aggregator = aggregator
        )

        var decryptedPayload: String? = null

        // The network error handler reports the error and returns true. The success lambda parses
        // only when componentDelta decrypts to a non-empty string; otherwise it is handled as an
        // error inside a successful reply.
        blockUIForNetworkRequest(
            activity,
            activity,
            null,
            false,
            mutableLiveData = cpRepository.updateCPApi(request, "/gateway/v2/connectpay/onlinebanklogin/getfiinfo"), handleNetworkException = {


                handleNetworkError(activity, cpRepository,it,WidgetType.CPTransparentWidget.name)
                true
            }
        ) { aesResponse: CPSDKResponse ->

            decryptedPayload = (aesResponse.componentDelta)?.let {
                aesBuilder.aesDecrypt(it)
            }

            if (decryptedPayload.isNotNullAndNotEmpty()) {
                handleFiInfoResponse(activity,
                    cpRepository,
                     decryptedPayload.toString(),aesResponse)
            } else {
                handleErrorInSuccess(aesResponse, activity, cpRepository,WidgetType.CPTransparentWidget.name)
            }
        }
    }
    fun handleFiInfoResponse(
        activity: SDKActivity,
        cpRepository: CPRepository,
        decryptedPayload: String,
        aesResponse: CPSDKResponse) {
        // Progress is dismissed first because every branch below either navigates or reports an
        // error.
        activity.dismissProgress()
        val fiResponse = Gson().fromJson(decryptedPayload, GetFiInfoResponse::class.java)
        if (getStatus(fiResponse.transactionStatusCode) == DialogUtils.Status.SUCCESS &&
            fiResponse.fiInfo.isNotEmpty()) {
            // show the all data widget when a bank login is offered and no runtime error FI is present
            var showAllDataWidget = false
            // return@run ends the whole scan, so a runtime error FI forces false even after a
            // bankLogin. For example, [bankLogin, runtime error FI] gives false, while [other,
            // bankLogin] gives true.
            run {
                fiResponse.fiInfo.forEach {
                    if (it.fiid == AllDataWidgetAction.runtimeErrorFiId) {
                        showAllDataWidget = false
                        return@run
                    }
                    if (it.sdkAction == "bankLogin") {
                        showAllDataWidget = true
                    }
                }
            }
            if (showAllDataWidget) {

                invokeAllDataWidget(
                    fiResponse
                )

            } else {
                // Without a bank login, this widget leaves the back stack before the base flow
                // continues.
                findNavController().popBackStack()

                super.next()
            }
        } else {
            handleErrorInSuccess(aesResponse, activity, cpRepository,WidgetType.CPTransparentWidget.name)
        }
    }

    private fun invokeAllDataWidget(
        fiResponse: GetFiInfoResponse
    ) {

        var widgetToLaunch = WidgetType.CPAllDataWidget.name
        // The caller gets here only with non-empty fiInfo, so index 0 exists. A single FI
        // deep-links into the all-data widget, while several are handed over as a list for the
        // bank list widget.
        if (fiResponse.fiInfo.size == 1) {
            // setup deep linking
            AllDataWidgetAction.deepLinkingFiId = fiResponse.fiInfo[0].fiid
        } else {
            // show bank selection widget
            AllDataWidgetAction.bankList = fiResponse.fiInfo
            widgetToLaunch = WidgetType.CPBankListWidget.name
        }

        // The chosen widget name is passed as WIDGET_ID to the single widget fragment.
        findNavController().navigate(R.id.singleWidgetFragment, Bundle().apply {
            putString("WIDGET_ID", widgetToLaunch)
        })
    }

    override fun cancel() {
        activity.onBackPressed()
    }

}
