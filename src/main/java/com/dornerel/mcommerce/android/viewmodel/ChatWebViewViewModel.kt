/*
 * Supplies the chat web view with access tokens, JSON payloads and JavaScript URL strings.
 * refreshAndGetNewToken fetches a fresh token as LiveData. That token is handed to one of two JSON
 * builders, which merge it with login, user and delivery preferences. The two formatters wrap a
 * method name and its arguments in a "javascript:" string guarded by try/catch. Token fields are
 * filled only when the token is passed in, so the fetch has to finish before a builder is called.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.getFirstLine
import java.security.SecureRandom

class ChatWebViewViewModel(
    private val tokenRepository: TokenRepository,
    private val loginPreferences: LoginPreferences,
    private val userPreferences: UserPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences
) : BaseObservableViewModel() {

    /**
     * The liveData block runs the suspend fetch when the LiveData gains an active observer and
     * emits a single DataWrapper result. The banner host is read from Settings on every call.
     */
    fun refreshAndGetNewToken(): LiveData<DataWrapper<OktaAccessToken>> {
        return liveData {
            emit(
                tokenRepository.fetchSuspendedAccessToken(
                    true,
                    bannerHost = Settings.getBannerHost()
                )
            )
        }
    }

    fun setUpJavaScriptCall(
        methodName: String,
        methodType: String = "",
        param: String = ""
    ): String {
        // methodType goes inside single quotes and param is inserted raw, so param must already be
        // a valid JavaScript expression. For example, ("f", "t", "{}") gives
        // "javascript:try{f('t',{})}catch(error){}".
        return java.lang.String.format(
            JAVA_SCRIPT_CODE,
            methodName,
            methodType,
            param
        )
    }

    fun setUpCCAIJavaScriptCall(
        methodName: String,
        param: String = ""
    ): String {
        // param is inserted raw with no quoting. For example, ("f", "{}") gives
        // "javascript:try{f({})}catch(error){}", and the default empty param gives f().
        return java.lang.String.format(
            CCAI_JAVA_SCRIPT_CODE,
            methodName,
            param
        )
    }

    /**
     * Returns "{}" when the user is logged out. The uuid is the customer id followed by 1000 plus
     * nextInt(9000), which is a value from 1000 to 9999. For example, id "abc" and a draw of 234
     * give "abc1234", so each call yields a new uuid.
     */
    fun getUserAuthTokenDetails(response: OktaAccessToken?): String {
        val jsonResponse = JsonObject()
        val channelType = Utils.getChannelType(deliveryTypePreferences.selectedDeliveryPreferenceType)
        if (loginPreferences.isLoggedIn) {
            jsonResponse.addProperty(JSON_KEY_CUSTOMER_ID, userPreferences.safeCustGuID ?: "")
            // customer id followed by a random four-digit suffix
            jsonResponse.addProperty(
                JSON_KEY_UUID, userPreferences.safeCustGuID + (1000 + SecureRandom().nextInt(
                    9000
                ))
            )
            jsonResponse.addProperty(JSON_KEY_TOKEN, response?.rawValue ?: "")
            jsonResponse.addProperty(JSON_KEY_TOKEN_EXPIRATION, response?.getTokenExpiryInMillis() ?: "")
            jsonResponse.addProperty(JSON_KEY_STORE_ID, userPreferences.storeId)
            jsonResponse.addProperty(JSON_KEY_ZIP_CODE, userPreferences.postalCode)
            // channelType is asserted non-null here, so a null result from getChannelType throws
            // at this point.
            jsonResponse.addProperty(JSON_KEY_CHANNEL, channelType!!.lowercase())
            jsonResponse.addProperty(JSON_KEY_TOKEN_STORE_ADDRESS, userPreferences.address1.getFirstLine())
            jsonResponse.addProperty(JSON_KEY_SEARCH_UID, Settings.getServerEnv().bloomReachEnv.cookie2)
        }
        return jsonResponse.toString()
    }

    /**
     * Unlike getUserAuthTokenDetails, this always adds the store, zip, channel, address, search
     * and banner fields. Only the token and identity fields depend on login. The uuid comes from
     * safeCustUuID with no random suffix.
     */
    fun getUserAuthTokenDetailsForCCAIChat(response: OktaAccessToken?): String {
        val jsonResponse = JsonObject()
        val channelType = Utils.getChannelType(deliveryTypePreferences.selectedDeliveryPreferenceType)
        if (loginPreferences.isLoggedIn) {
            jsonResponse.addProperty(JSON_KEY_TOKEN, response?.rawValue ?: "")
            jsonResponse.addProperty(JSON_KEY_TOKEN_EXPIRATION, response?.getTokenExpiryInMillis() ?: "")
            jsonResponse.addProperty(JSON_KEY_UUID, userPreferences.safeCustUuID)
            jsonResponse.addProperty(JSON_KEY_CUSTOMER_ID, userPreferences.safeCustGuID ?: "")
            jsonResponse.addProperty(JSON_KEY_CLUB_CARD_NUMBER, userPreferences.clubCard)
            jsonResponse.addProperty(JSON_KEY_FIRST_NAME, userPreferences.firstName)
        } else {
            // A logged-out user still gets an empty uuid key, so the payload always carries it.
            jsonResponse.addProperty(JSON_KEY_UUID, "")
        }
        jsonResponse.addProperty(JSON_KEY_STORE_ID, userPreferences.storeId)
        jsonResponse.addProperty(JSON_KEY_ZIP_CODE,userPreferences.postalCode)
        // This runs even when logged out, so a null channel type throws here in either login
        // state.
        jsonResponse.addProperty(JSON_KEY_CHANNEL, channelType!!.lowercase())
        jsonResponse.addProperty(JSON_KEY_TOKEN_STORE_ADDRESS, userPreferences.address1.getFirstLine())
        jsonResponse.addProperty(JSON_KEY_SEARCH_UID, Settings.getServerEnv().bloomReachEnv.cookie2)
        jsonResponse.addProperty(JSON_KEY_BANNER, Settings.GetSingltone().appBanner.hostName)
        // The display name comes from the BannerUtils extension on the current banner and is then
        // resolved through getString.
        jsonResponse.addProperty(JSON_KEY_DISPLAY_BANNER_NAME, getString(with(BannerUtils) { Banners.getCurrentBanner().getCCAIBannerName() }))
        jsonResponse.addProperty(JSON_KEY_BANNER_HOST, BannerUtils.getBannerUrlForEnv())
        return jsonResponse.toString()
    }

    fun isChatV2Enabled() = UtilFeatureFlagRetriever.isChatV2Enabled()

    /**
     * create ignores modelClass and always builds a ChatWebViewViewModel. Asking it for any other
     * class fails when the unchecked cast result is used.
     */
    class Factory(
        private val tokenRepository: TokenRepository,
        private val loginPreferences: LoginPreferences,
        private val userPreferences: UserPreferences,
        private val deliveryTypePreferences: DeliveryTypePreferences
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            ChatWebViewViewModel(
                tokenRepository, loginPreferences, userPreferences, deliveryTypePreferences
            ) as T
    }
}
