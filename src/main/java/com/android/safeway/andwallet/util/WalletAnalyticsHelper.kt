/*
 * Builds analytics key-value maps for wallet screens and actions and hands them to the core
 * analytics trackers on a background IO coroutine. Callers assign the shared nullable fields
 * (pref, settings, shopSettings, analyticsSettings) beforehand, and every read of them falls back
 * to empty strings or false when they are null. Both tracking methods share previousSfPagename:
 * each one, under a lock on the object, takes the stored page name as its previous page and stores
 * its own, so the previous page always comes from whichever tracking call ran just before. track
 * sends either an action or a state, while trackWalletEvents always sends a state with a PagePath
 * and adds optional keys chosen by its flags.
 */
package com.android.safeway.andwallet.util

import com.obdaria.core.analytics.audit.logVerbose
import com.obdaria.core.analytics.audit.reportError
import com.obdaria.core.analytics.analytics.trackAction
import com.obdaria.core.analytics.analytics.trackState
import com.obdaria.core.analytics.analytics.model.PagePath
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.util.configurations.AnalyticsSettings
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WalletAnalyticsHelper {

    private const val ACTION_SCREEN_LOAD = "screenLoad"
    const val ACTION_ZTP_ADDED = "ZTP Added"
    const val ACTION_PAYMENT_SUCCESS = "ZTP Success"
    /**
     * Public so callers can read the same key, and both tracking methods always store a Boolean
     * under it.
     */
    const val IS_UMA_KEY = "sf.uma"

    private const val KEY_CHANNEL = "sf.channel"
    private const val KEY_NAV = "sf.nav"
    private const val KEY_IMPRESSIONS = "sf.impressions"
    private const val KEY_GLOBAL_ERROR = "sf.globalerror"
    private const val USER_MESSAGES = "sf.usermessages"

    /**
     * Referencing of instance [WalletPreferences]
     */
    var pref: WalletPreferences? = null

    /**
     * Referencing of instance [WalletSettings]
     */
    var settings: WalletSettings? = null

    /**
     * Referencing of instance [ShopSettings]
     */
    var shopSettings: ShopSettings? = null

    /**
     * Supplies channel, login, delivery, customer and shopping-mode values for trackWalletEvents,
     * plus the fallback previous page when no page has been tracked yet.
     */
    var analyticsSettings: AnalyticsSettings? = null

    /**
     * Empty until the first tracking call, and only read or written inside synchronized(this), so
     * concurrent calls each see a distinct predecessor.
     */
    var previousSfPagename: String = ""

    // payment methods
    const val PAYMENT_SVC = "Store Value Card"
    const val PAYMENT_CARD = "credit or debit Card"
    const val PAYMENT_ACH = "ACH"
    const val PAYMENT_EMPTY_WALLET = "Empty Wallet"

    //screen names
    const val SCREEN_WALLET = "wallet"
    const val SCREEN_THANK_YOU = "payment-success"
    const val SCREEN_ADD_PAYMENT_SUCCESS = "add-payment-success"
    const val SCREEN_ADD_PAYMENT = "add-payment"
    const val SCREEN_QR_PAYMENT_CODE = "payment-code"
    const val SCREEN_DISCOUNT_CODE = "discount-code"

    // key value pairs
    private const val KEY_APP_ID = "sf.appID"
    private const val KEY_PAGE_NAME = "sf.pagename"
    private const val KEY_PREVIOUS_PAGE = "sf.previouspage"
    private const val KEY_ACTION = "sf.action"
    private const val KEY_SHOPPING_MODE = "sf.shoppingMode"
    private const val KEY_LOGIN_STATE = "sf.loginstate"
    private const val KEY_DELIVERY_PREFERENCE = "sf.deliverypreference"
    private const val KEY_ZIP_CODE = "sf.zipcode"
    private const val KEY_STORE_NUMBER = "sf.storenumber"
    private const val KEY_HOUSE_HOLD_ID = "sf.householdID"
    private const val KEY_CUSTOMER_UUID = "sf.customerUUID"
    private const val KEY_CUSTOMER_ID = "sf.customerID"
    private const val KEY_SELLER_ID = "sf.sellerid"
    private const val KEY_CARD_NUMBER = "sf.cardnumber"
    private const val KEY_SHEER_ID = "sf.sheerID"
    private const val KEY_CUSTOMER_STATUS = "sf.customerstatus"
    private const val KEY_ORDER_COUNT = "sf.ordercount"

    private const val ERROR_ID = "sf.errorid"
    private const val ERROR_FEATURE = "sf.errorfeature"
    private const val ERROR_MESSAGE = "sf.errormessage"

    private const val CARD_TYPE = "sf.cardTypeIndicator"

    private const val REMOVE_FRESH_PASS_IMPRESSION = "rmv-fp"
    private const val CARD_LIMIT_IMPRESSION = "fp-cc-dc-limit"
    private const val NAVIGATION_FROM_FRESH_PASS_TO_WALLET= "cta:checkout:saved-payments|link|wallet"
    private const val INELIGIBLE_FOR_FRESH_PASS= "ineligible-for-freshpass"

    /**
     * Sent as the seller id when shopSettings is null or its sellerId is empty.
     */
    private const val DEFAULT_SELLER_ID = "11111111"

    private const val COLON = ":"
    private const val NO_VALUE = "no-value"
    private const val APP_OS = "appandroid"
    private const val APPEND = "append"
    private const val CHECKOUT_NAV_FROM_ARROW_ACTION = "cta:checkout|payment|arrow"
    private const val CHECKOUT_NAV_USER_SWITCHED_PAYPAL = "cta:checkout|continue-to-review|switched-to-paypal"
    /**
     * postBreadcrumb defaults to false and is passed through unchanged.
     */
    fun appDynamicsLogVerbose(tagName: String, msg: String, postBreadcrumb: Boolean = false) {
        logVerbose(tagName, msg, postBreadcrumb)
    }

    fun appReportError(throwable: Throwable) {
        reportError(throwable)

    }

    /**
     * Every parameter except screenName has a default, so a plain screen load needs only the
     * screen name, and paymentType and defaultPaymentMethod are sent only when non-blank.
     */
    fun track(
        isAction: Boolean = false,
        action: String = ACTION_SCREEN_LOAD,
        channel: String = "loyalty",
        screenName: String,
        defaultPaymentMethod: String = "",
        paymentType: String = "",
    ) {
        // For bannerName "banner" and screenName SCREEN_WALLET this gives
        // "appand:banner:loyalty:ZTP:wallet"; a null settings interpolates as the text "null".
        val pageName = "appand:${settings?.bannerName}:${channel}:ZTP:${screenName}"
        // Read before it is overwritten, in call order, so this holds the page from the prior
        // tracked call.
        val previousPage = synchronized(this) { previousSfPagename.also { previousSfPagename = pageName } }
        // The page name and previous page are fixed before launch, but the other settings values
        // are read later on the IO thread, so a change made in between shows up in the map and not
        // in the page name.
        CoroutineScope(Dispatchers.IO).launch {
            val dataMap = mutableMapOf<String, Any?>()
            dataMap["sf.banner"] = settings?.bannerName
            dataMap[KEY_CHANNEL] = channel
            dataMap["sf.subsection1"] = "ZTP"
            dataMap["sf.subsection2"] = screenName
            dataMap[KEY_PAGE_NAME] = pageName
            dataMap[KEY_ACTION] = action
            dataMap[KEY_PREVIOUS_PAGE] = previousPage
            dataMap[KEY_LOGIN_STATE] = "logged in"
            dataMap[KEY_DELIVERY_PREFERENCE] = analyticsSettings?.deliveryPreference.orEmpty()
            dataMap[KEY_ZIP_CODE] = settings?.storeZipCode
            dataMap[KEY_STORE_NUMBER] = settings?.storeId
            dataMap[KEY_STORE_NUMBER] = settings?.storeId
            dataMap[KEY_HOUSE_HOLD_ID] = pref?.hhid.orEmpty()
            dataMap[KEY_CARD_NUMBER] = pref?.coremaClubCard.orEmpty()
            dataMap[KEY_CUSTOMER_ID] = pref?.guid.orEmpty()
            // Comparing with true maps a null settings or a null flag to false.
            dataMap[IS_UMA_KEY] = settings?.isUMA == true

            if (defaultPaymentMethod.isNotBlank()) dataMap["sf.ztpdefaultmethod"] =
                defaultPaymentMethod
            if (paymentType.isNotBlank()) dataMap["sf.ztpmethod"] = paymentType

            // An action event is keyed by the action string, while a state event is keyed by the
            // page name built above.
            if (isAction) {
                trackAction(action, dataMap)
            } else {
                trackState(pageName, dataMap)
            }
        }
    }

    /**
     * The error strings are only sent as a full set of three, unless the global-error flag forces
     * them out even when empty.
     */
    fun trackWalletEvents(
        cardType: String? = "",
        action: String,
        analyticsScreen: WalletAnalyticsScreen,
        isNavKeyRequired: Boolean = false,
        errorCode: String = "",
        errorFeature: String = "",
        errorMessage: String = "",
        userSwitchedToPaypal: Boolean = false,
        userToast: Boolean = false,
        userToastMessage: String = "",
        analyticsKeyFlags: AnalyticsKeyFlags = AnalyticsKeyFlags()
    ) {
        val pagePath = analyticsScreen.getPagePath(analyticsSettings?.channel.orEmpty())

        // With bannerName "banner" and a page path "p", this gives "append:banner:p".
        val pageName =
            "$APPEND:${settings?.bannerName.orEmpty()}:$pagePath"
        // If last sf.pagename is not available (e.g. switching to wallet from any other section)
        // then use the last page name from the analytics settings
        val previousPage = synchronized(this) {
            // takeIf yields null for an empty stored name, so the first call falls back to
            // analyticsSettings.lastPageName, yet the stored name is replaced in either case.
            previousSfPagename.takeIf { it.isNotEmpty() }.also { previousSfPagename = pageName }
        } ?: analyticsSettings?.lastPageName.orEmpty()
        CoroutineScope(Dispatchers.IO).launch {
            // For banner "banner", channel "c" and version "1.0" this gives
            // "appandroid:banner:c:1.0".
            val appId =
                "$APP_OS${COLON}${settings?.bannerName.orEmpty()}${COLON}${analyticsSettings?.channel.orEmpty()}${COLON}${settings?.appVersion.orEmpty()}"
            val dataMap = mutableMapOf<String, Any?>()
            dataMap[KEY_CHANNEL] = analyticsSettings?.channel.orEmpty()
            if (!cardType.isNullOrEmpty()) {
                dataMap[CARD_TYPE] = cardType
            }
            dataMap[KEY_PAGE_NAME] = pageName
            dataMap[KEY_ACTION] = action
            dataMap[KEY_PREVIOUS_PAGE] = previousPage
            dataMap[KEY_ZIP_CODE] = settings?.storeZipCode.orEmpty()
            dataMap[KEY_STORE_NUMBER] = settings?.storeId.orEmpty()
            dataMap[KEY_HOUSE_HOLD_ID] = pref?.hhid.orEmpty()
            dataMap[KEY_CARD_NUMBER] = pref?.coremaClubCard.orEmpty()
            dataMap[KEY_CUSTOMER_ID] = pref?.guid.orEmpty()
            dataMap[IS_UMA_KEY] = settings?.isUMA == true
            dataMap[KEY_APP_ID] = appId
            // takeIf turns an empty seller id into null so the elvis default applies to both the
            // empty and the null case.
            dataMap[KEY_SELLER_ID] = shopSettings?.sellerId?.takeIf { it.isNotEmpty() } ?: DEFAULT_SELLER_ID
            dataMap[KEY_CUSTOMER_UUID] = settings?.uuid.orEmpty()
            dataMap[KEY_LOGIN_STATE] = analyticsSettings?.loginState.orEmpty()
            dataMap[KEY_DELIVERY_PREFERENCE] = analyticsSettings?.deliveryPreference.orEmpty()
            dataMap[KEY_CUSTOMER_STATUS] = analyticsSettings?.customerStatus.orEmpty()
            dataMap[KEY_ORDER_COUNT] = analyticsSettings?.orderCount.orEmpty()
            dataMap[KEY_SHOPPING_MODE] = analyticsSettings?.shoppingMode.orEmpty()
            if (analyticsKeyFlags.isSheerIdRequired) dataMap[KEY_SHEER_ID] = NO_VALUE
            // The nav key is assigned in turn by arrow CTA, PayPal switch and fresh-pass
            // navigation, so when several apply the last one wins; for example, fresh-pass
            // navigation overrides a PayPal switch.
            if (analyticsSettings?.isArrowCtaClicked == true && isNavKeyRequired) {
                dataMap[KEY_NAV] = CHECKOUT_NAV_FROM_ARROW_ACTION
            }
            if (userSwitchedToPaypal) {
                dataMap[KEY_NAV] = CHECKOUT_NAV_USER_SWITCHED_PAYPAL
            }
            // The ineligible-for-fresh-pass flag below writes the same key afterwards and replaces
            // any toast message.
            if (userToast) {
                dataMap[USER_MESSAGES] = userToastMessage
            }
            if (analyticsKeyFlags.isNavigatedFromFreshPass) {
                dataMap[KEY_NAV] = NAVIGATION_FROM_FRESH_PASS_TO_WALLET
            }
            if (analyticsKeyFlags.isIneligibleForFreshPass) {
                dataMap[USER_MESSAGES] = INELIGIBLE_FOR_FRESH_PASS
            }
            // Unlike the later check, this writes all three error keys even when some are empty.
            if (analyticsKeyFlags.isGlobalError) {
                dataMap[KEY_GLOBAL_ERROR] = "true"
                dataMap[ERROR_ID] = errorCode
                dataMap[ERROR_FEATURE] = errorFeature
                dataMap[ERROR_MESSAGE] = errorMessage
            }
            // The three impression checks run in order: either flag alone sets its own value, and
            // both together end with "rmv-fp, fp-cc-dc-limit".
            if (analyticsKeyFlags.containsRemoveFreshPass){
                dataMap[KEY_IMPRESSIONS] = REMOVE_FRESH_PASS_IMPRESSION
            }

            if (analyticsKeyFlags.isCardLimitReached){
                dataMap[KEY_IMPRESSIONS] = CARD_LIMIT_IMPRESSION
            }
            if (analyticsKeyFlags.containsRemoveFreshPass && analyticsKeyFlags.isCardLimitReached){
                dataMap[KEY_IMPRESSIONS] = "$REMOVE_FRESH_PASS_IMPRESSION, $CARD_LIMIT_IMPRESSION"
            }
            // Only when all three strings are non-empty; with the global-error flag also set, this
            // rewrites the same values.
            if (errorCode.isNotEmpty() && errorFeature.isNotEmpty() && errorMessage.isNotEmpty()) {
                dataMap[ERROR_ID] = errorCode
                dataMap[ERROR_FEATURE] = errorFeature
                dataMap[ERROR_MESSAGE] = errorMessage
            }

            // The screen's path array is spread into PagePath's varargs after the channel, and the
            // page name is passed again as the state name.
            trackState(pageName, PagePath(analyticsSettings?.channel.orEmpty(), *analyticsScreen.path), dataMap)
        }
    }

    /**
     * Every flag defaults to false, so the default instance adds none of the optional keys, and
     * each true flag adds or overrides the keys described above.
     */
    data class AnalyticsKeyFlags(
        val isIneligibleForFreshPass: Boolean = false,
        val isGlobalError: Boolean = false,
        val containsRemoveFreshPass: Boolean = false,
        val isCardLimitReached: Boolean = false,
        val isSheerIdRequired: Boolean = false,
        val isNavigatedFromFreshPass: Boolean = false
    )


}
