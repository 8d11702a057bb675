/*
 * Reads a customer's payment wallet details. The customer id, store id, HTTP method and payment
 * method context all come from the optional FpPaymentApiConfigModel. Headers and query parameters
 * extend the inherited lists. Depending on Settings.getServerEnv(), the subscription key value is
 * swapped and, for QA1, the base URL is replaced. Errors are logged after the base handling, and
 * an ApiLoggerConfig describes the call for logging.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FpPaymentApiConfigModel
import com.dornerel.mcommerce.android.model.PaymentWalletDetailsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.util.ServerEnv
import com.dornerel.mcommerce.android.util.Settings

class HandleGetPaymentWalletDetails(
	delegate: Delegate<PaymentWalletDetailsResponse>?,
	val fpPaymentApiConfigModel: FpPaymentApiConfigModel? = null
) :
	UCAHandlerBase<PaymentWalletDetailsResponse>(delegate) {
	override fun getService(): Int {
		return 3
	}

	override fun getRequestData(): String {
		return ""
	}

	override fun getHeaders(): List<Pair<String, String>> {
		return super.getHeaders().toMutableList().also {
			// Only entries already named Ocp-Apim-Subscription-Key are rewritten; if the base list
			// has none, no key header is added.
			for (i in it.indices) {
				val isMatched = it[i].first == subscriptionKey
				if (isMatched) {
					if (Settings.getServerEnv() == ServerEnv.QA1)
						it[i] = Pair(it[i].first, FP_WALLET_QA1_SUBSCRIPTION_KEY)
					else
						it[i] = Pair(it[i].first, Settings.getServerEnv().walletTokenVaultEnv.subscriptionKey)
				}
			}
			it.add(Pair(xSwyRequestId, "YOUR_REQUEST_ID"))
			it.add(Pair("x-swy-client-name", MobileAndroidShop))
			// Calling toString on a nullable value gives the text "null" when the config or its
			// store id is null.
			it.add(
				Pair(storeId, fpPaymentApiConfigModel?.storeId.toString())
			)
		}
	}

	override fun getHttpMethod(): NetworkModuleHttpMethods {
		// Precondition: the config and its httpMethods must be non-null, or the !! throws a
		// NullPointerException.
		return fpPaymentApiConfigModel?.httpMethods!!
	}

	override fun getQueryParameters(): List<Pair<String, String>> {
		return super.getQueryParameters().toMutableList().also {
			it.add(Pair(paymentMethodContext, fpPaymentApiConfigModel?.paymentMethodContextValue.toString()))
			it.add(Pair(pageViewContext, DEFAULT_VIEW))
		}
	}

	override fun getResponseType(): Class<PaymentWalletDetailsResponse> {
		return PaymentWalletDetailsResponse::class.java
	}

	override fun getEndPoint(): String {
		// The customer id is interpolated into the path, so "7" gives
		// "/customers/7/payment-methods".
		return "/customers/${fpPaymentApiConfigModel?.customerId}/payment-methods"
	}
	override fun returnError(error: BaseNetworkError) {
		super.returnError(error)
		logResponseError(TAG, error)
	}

	override fun getUrl(): String {
		// In QA1, the walletTokenVaultEnv host fills the %s of FP_WALLET_QA1_URL and the endpoint
		// is appended to it; every other environment uses the inherited URL.
		return if (Settings.getServerEnv() == ServerEnv.QA1) {
			(FP_WALLET_QA1_URL.format(Settings.getServerEnv().walletTokenVaultEnv.host)) + getEndPoint()
		} else
			super.getUrl()
	}

	override fun getApiLoggerConfig(): ApiLoggerConfig? {
		// The customer-facing description is read from string resources through the app context
		// held by the Settings singleton.
		return ApiLoggerConfig(
			page = this.getPageName(),
			medium = "ALERT",
			apiName = "fpPayment",
			customerErrorDescription = Settings.GetSingltone().appContext.getString(R.string.fp_error_msg),
			teamName = "Loyalty"
		)
	}

	companion object {
		private val TAG: String = HandleGetPaymentWalletDetails::class.java.simpleName
	}
}

private const val DEFAULT_VIEW = "DEFAULT_VIEW"

private const val paymentMethodContext = "paymentMethodContext"

private const val pageViewContext = "pageViewContext"

private const val xSwyRequestId = "x-swy-request-id"

private const val storeId = "storeId"

private const val MobileAndroidShop = "mobile-android-shop"

private const val FP_WALLET_QA1_SUBSCRIPTION_KEY = "YOUR_QA1_SUBSCRIPTION_KEY"

private const val FP_WALLET_QA1_URL = "https://%s/abs/qa2int/ospg/tokenvault/wallet"

private const val subscriptionKey = "Ocp-Apim-Subscription-Key"
