/*
 * Fetches partner promo codes from an endpoint on the banner AEM host and hands them to a Delegate
 * as a list of PartnerPromoCode. The base network module builds the request from getUrl and
 * getQueryParameters and passes the response to returnResult. That response is declared only as a
 * raw list, so returnResult converts it into typed objects. The query parameters are read from
 * stored preferences and the login state each time they are built, so they match the store,
 * division and sign-in status current at that moment. The error code, message and label overrides
 * and the logger and Adobe configs give the base module its failure details.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import java.lang.reflect.Type
import org.json.JSONObject

/**
 * The same delegate goes to the base module and is also kept here, so returnResult can deliver the
 * converted list itself.
 */
class HandlePartnerPromos(private val delegate: Delegate<List<PartnerPromoCode>>) : NWHandlerBaseNetworkModule<List<PartnerPromoCode>>(delegate) {

    private val classTag = HandlePartnerPromos::class.java.simpleName
    private val endPoint = "/bin/safeway/loyalty/promos"

    init {
        expectingAck = false
        authenticationEnabled = false
    }

    override fun getUrl(): String = Settings.getBannerAEMHost() + endPoint

    public override fun getTypeToken(): Type {
        // The token describes only a list of untyped items, which is why returnResult has to
        // convert them into PartnerPromoCode afterwards.
        return object : TypeToken<List<Any>>() {}.type
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        // The base parameters are copied into a new ArrayList before anything is appended.
        val params = ArrayList(super.getQueryParameters())
        val userPrefs: UserPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val delPreferences: DeliveryTypePreferences = DeliveryTypePreferences.getDeliveryTypePreferences()

        params.add(Pair("date", "current"))
        params.add(Pair("storeId", userPrefs.storeId))
        params.add(Pair("includedBanners", BannerUtils.getBannerName()))
        params.add(Pair("divId", delPreferences.selectedStoreDivisionId))

        val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
        // Example: a logged-in, registered user with 3 orders sends "all,re", a guest sends
        // "all,g", and a logged-in user who is unregistered or has 0 orders sends "all,rn".
        val userType = "all" +
            if (loginPreferences.isLoggedIn) {
                // A count of zero or below counts as no orders, even when the user is registered.
                if (!userPrefs.isRegistered || (userPrefs.orderCount <= 0))
                    "," + PromoUserType.REG_NO_ORDERS.rawValue
                else
                    "," + PromoUserType.REG_W_ORDERS.rawValue
            } else {
                "," + PromoUserType.GUEST.rawValue
            }
        params.add(Pair("userTypes", userType))

        return params
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorObject?.errorCode ?: ""
    }

    override fun getErrorLabelName(): String {
        return classTag
    }

    /**
     * Uses the "message" field of the error body's JSON if it has one, or else the HTTP status as
     * text. With no body it returns the generic service-problem message, and a body that is not
     * valid JSON goes to the catch.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        val errorMsg: String = try {
            val errorString = error?.errorString
            if (errorString != null) {
                val jsonObjectError = JSONObject(errorString)
                val errorMsgTemp: String
                if (jsonObjectError.has("message")) {
                    errorMsgTemp = jsonObjectError.getString("message")
                } else {
                    errorMsgTemp = "" + error?.httpStatus
                }
                errorMsgTemp
            } else {
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            }
        } catch (e: Exception) {
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
        return errorMsg
    }

    override fun returnResult(res: BaseNetworkResult<List<PartnerPromoCode>>) {
        // The base handling runs first, before the response is converted and delivered.
        super.returnResult(res)
        val listRetType = object : TypeToken<List<PartnerPromoCode>>() {}.type
        res.outputContent?.let {
            try {
                // Round-trip through JSON to turn the raw response items into PartnerPromoCode objects
                val gson = Gson()
                @Suppress("UNCHECKED_CAST")
                (gson.fromJson(gson.toJson(it), listRetType) as List<PartnerPromoCode>?)?.let { list ->
                    delegate.onSuccess(list)
                }
                // On success the try evaluates to the non-null gson, which keeps the elvis below
                // from running. An exception makes it null, which sends the exception case to
                // onError.
                gson
            } catch (excep: Exception) {
                null
            }
        } ?: delegate.onError(NetworkError("parsingError", "", 1002, handlerErrorLabelName))
    }

    /**
     * Each rawValue is appended after "all," to form the userTypes query parameter.
     */
    enum class PromoUserType(val rawValue: String) {
        GUEST("g"),
        REG_NO_ORDERS("rn"),
        REG_W_ORDERS("re")
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = pageName,
            medium = "ALERT",
            apiName = "promos",
            customerErrorDescription = Settings.GetSingltone().appContext.getString(
                R.string.sorry_we_could_not_load_page
            ),
            teamName = "Loyalty"
        )
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        return AdobeGlobalErrorTracking(
            page = pageName,
            feature = "partner-offer",
            apiName = "promos",
            medium = "alert",
            errorMessage = Settings.GetSingltone()
                .getAppContext()
                .getString(R.string.sorry_we_could_not_load_page)
        )
    }
}
