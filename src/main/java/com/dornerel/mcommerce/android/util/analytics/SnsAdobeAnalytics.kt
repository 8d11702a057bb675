/*
 * Builds Adobe Analytics context data for schedule-and-save actions and sends it through the
 * library trackAction. The main trackAction maps each incoming action name to an outgoing action
 * name and fills a map of "sf.*" and "products" keys. These values come from the caller's DataKeys
 * params and from login and user preferences. processItemScheduledAction and addCartSNSMap fill
 * the keys shared by the item-scheduled and cart cases. getMSITrackAction turns a fulfilment type
 * into an action name, and trackSnsActionToMSI feeds that name back into trackAction. Preferences
 * are read through Settings.GetSingltone().appContext or AdobeAnalytics._context, so both must be
 * set before any call.
 */
package com.dornerel.mcommerce.android.util.analytics

import android.util.Log
import com.obdaria.core.analytics.analytics.trackAction
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object SnsAdobeAnalytics {

    private const val TAG = "CartAdobeAnalytics"

    /**
     * A null action name is logged and dropped. Any other name reaches the send at the end of the
     * try block, and unmatched names are sent with only the platform properties. Anything thrown
     * while building the data is caught and logged, and then nothing is sent.
     */
    fun trackAction(actionName: String?, params: HashMap<DataKeys, Any>) {
        if (actionName == null) {
            Log.w(TAG, "Unable to track cart analytics, actionName is null")
            return
        }
        try {
            // ConcurrentHashMap rejects null keys and values, so a null written here throws. The
            // catch below turns that into a logged failure with no event sent.
            val cdata = ConcurrentHashMap<String, Any>()
            val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
            val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
            // Platform properties go in first, so any branch that writes the same key overwrites
            // them.
            AdobeAnalyticsKt.getPlatformProperties(cdata, params)
            // Logged-out users get "first" as sf.sscustomerstatus. orderCount stays "" in every
            // branch that writes it.
            var pageType = "first"
            var customerType = ""
            var orderCount: Any = ""
            var productsValue: Any
            // Branches that never reassign this send "modalClick". These include the faq, got-it
            // and close links, the item-scheduled clicks, renew, add-to-schedule and learn-more
            // clicks.
            var actualActionName = "modalClick"
            when (actionName) {
                "ar:item-scheduled|view" -> {
                    // Set before the helper call because the helper copies its actionName argument
                    // into sf.action.
                    actualActionName =  "modalView"
                    processItemScheduledAction(actualActionName,params,cdata,loginPreferences,userPreferences)
                }
                "you-will-be-saving-5-percent|faq" -> {
                    cdata["sf.modalLink"] = "you-will-be-saving-5-percent|faq"
                    cdata["trackAction"] = "modalClick"
                    cdata["sf.action"] = "modalClick"
                }
                "you-will-be-saving-5-percent|got-it" -> {
                    cdata["sf.modalLink"] = "you-will-be-saving-5-percent|got-it"
                    cdata["trackAction"] = "modalClick"
                    cdata["sf.action"] = "modalClick"
                }
                "ar:item-scheduled|manage-schedule-and-save", "ar:item-scheduled|continue-shopping", "ar:item-scheduled|close" -> {
                    // The incoming name is not sent: sf.action is "modalClick" and the link comes
                    // from the MODAL_LINK param.
                    processItemScheduledAction(actualActionName, params,cdata,loginPreferences,userPreferences)
                }
                "you-will-be-saving-5-percent|close" -> {
                    cdata["sf.modalLink"] = "you-will-be-saving-5-percent|close"
                    cdata["trackAction"] = "modalClick"
                    cdata["sf.action"] = "modalClick"
                }
                "you-will-be-saving-5-percent|view" -> {
                    cdata["sf.modalLink"] = "you-will-be-saving-5-percent|view"
                    cdata["trackAction"] = "modalView"
                    cdata["sf.action"] = "modalView"
                    actualActionName = "modalView"
                }
                //Set your frequency
                "CartScheduleAndSaveFrequencyView" -> {
                    // The incoming name goes out as the action, while sf.action is "modalView" and
                    // the modal link is "ar:frequency|view".
                    cdata.putAll(addCartSNSMap("modalView", "ar:frequency|view", params))
                    actualActionName = actionName
                }
                "ar:frequency|save" -> {
                    cdata.putAll(addCartSNSMap("modalClick", "ar:frequency|save", params))
                    actualActionName = actionName
                }
                "ar:frequency|close" -> {
                    cdata.putAll(addCartSNSMap("modalClick", "ar:frequency|close", params))
                    actualActionName = actionName

                }
                "set_your_frequency_close" -> {
                    cdata["sf.action"] = "modalClick"
                    cdata["sf.arStore"] = UserPreferences(Settings.GetSingltone().appContext).storeId
                    cdata["sf.modalLink"] = "ar:frequency|close"
                    // Both product id and frequency must be present, but only the id is written.
                    // For id 123, products becomes ";123;;;;".
                    if (params.containsKey(DataKeys.PRODUCT_ID) && params[DataKeys.PRODUCT_ID] != null &&
                        params.containsKey(DataKeys.PDP_FREQUENCY) &&
                        params[DataKeys.PDP_FREQUENCY] != null) {
                        cdata["products"] = ";products;;;;".replace("products", params[DataKeys.PRODUCT_ID].toString())
                    }
                    cdata["sf.sscustomerstatus"] = if (loginPreferences.isLoggedIn) userPreferences.customerStatusBasedOnOrders else pageType
                }
                "ar:renew-this-item|continue" -> {
                    cdata["sf.action"] = "modalClick"
                    cdata["trackAction"] = "modalClick"
                    cdata["sf.modalLink"] = "ar:renew-this-item|continue"

                    if (params.containsKey(DataKeys.PRODUCT_ID) && params[DataKeys.PRODUCT_ID] != null) {
                        cdata["products"] = ";products;;;;".replace("products", params[DataKeys.PRODUCT_ID].toString())
                    }

                    cdata["sf.arStore"] = UserPreferences(Settings.GetSingltone().appContext).storeId
                    // Logged-out users get an empty customer status, and their order count falls
                    // back to the empty orderCount.
                    cdata["sf.customerstatus"] = if (!loginPreferences.isLoggedIn) "" else userPreferences.customerStatusBasedOnOrders
                    cdata["sf.ordercount"] = if (loginPreferences.isLoggedIn) userPreferences.orderCount else orderCount


                }
                "ar:add-to-schedule-order|continue" -> {
                    cdata["sf.action"] = "modalClick"
                    cdata["trackAction"] = "modalClick"
                    cdata["sf.modalLink"] = "ar:add-to-schedule-order|continue"

                    if (params.containsKey(DataKeys.PRODUCT_ID) && params[DataKeys.PRODUCT_ID] != null) {
                        cdata["products"] = ";products;;;;".replace("products", params[DataKeys.PRODUCT_ID].toString())
                    }

                    cdata["sf.arStore"] = UserPreferences(Settings.GetSingltone().appContext).storeId
                    cdata["sf.customerstatus"] = if (!loginPreferences.isLoggedIn) "" else userPreferences.customerStatusBasedOnOrders
                    cdata["sf.ordercount"] = if (loginPreferences.isLoggedIn) userPreferences.orderCount else orderCount
                }
                "ar:learn-more|close",
                "ar:learn-more|got-it" -> {
                    var subScribeStatus: String? = "unsubscribe"
                    // The value is compared through toString, so both Boolean true and the string
                    // "true" select "subscribe".
                    if (params[DataKeys.SUBSCRIBED] != null && params[DataKeys.SUBSCRIBED].toString() == "true") {
                        subScribeStatus = "subscribe"
                    }
                    cdata["sf.action"] = "modalClick"
                    cdata["sf.arStore"] = UserPreferences(Settings.GetSingltone().appContext).storeId

                    if (params.containsKey(DataKeys.PRODUCT_ID) && params[DataKeys.PRODUCT_ID] != null &&
                        params.containsKey(DataKeys.PDP_FREQUENCY) &&
                        params[DataKeys.PDP_FREQUENCY] != null) {

                        productsValue = ";products;;;;".replace("products", params[DataKeys.PRODUCT_ID].toString())
                        val frequncy = params[DataKeys.PDP_FREQUENCY].toString()
                        // The lowercase and replace chain applies only to the frequency, not to
                        // the whole string. For id 123, subscribed and "Repeat Every 2 Weeks", the
                        // frequency becomes "every-2-weeks". That gives
                        // ";123;;;;eVar69=pdp#subscribe#every-2-weeks".
                        cdata["products"] = "$productsValue" + "eVar69=pdp#$subScribeStatus#" + frequncy
                            .lowercase(Locale.getDefault())
                            .replace("repeat ", "")
                            .replace(" ", "-")
                    }
                    cdata["sf.sscustomerstatus"] = if (loginPreferences.isLoggedIn) userPreferences.customerStatusBasedOnOrders else pageType
                }
                "pdp|ar-manage" -> {
                    actualActionName = actionName
                    cdata["sf.action"] = actualActionName
                    if (params.containsKey(DataKeys.SSCUSTOMER_STATUS)) {
                        // The status is copied exactly as the caller passed it, with no preference
                        // lookup.
                        cdata["sf.sscustomerstatus"] = params[DataKeys.SSCUSTOMER_STATUS]!!
                    }
                }
                "ar:learn-more|view" -> {
                    // The branch depends on whether IS_FROM equals the localized
                    // about_schedule_save_text string, which sets the layout of eVar69 and the
                    // keys written.
                    if (params[DataKeys.IS_FROM] == AdobeAnalytics._context.getString(R.string.about_schedule_save_text)) {
                        var subScribeStatus: String? = "unsubscribe"
                        if (params[DataKeys.SUBSCRIBED] != null && params[DataKeys.SUBSCRIBED].toString() == "true") {
                            subScribeStatus = "subscribe"
                        }
                        if (params.containsKey(DataKeys.SCREEN_NAME) && params[DataKeys.SCREEN_NAME] != null) {
                            // The screen name becomes the first eVar69 segment in place of the
                            // fixed "pdp" used in the close and got-it case.
                            customerType = params[DataKeys.SCREEN_NAME].toString()
                            orderCount = customerType
                        }
                        cdata["sf.action"] = "modalView"
                        cdata["sf.arStore"] = UserPreferences(Settings.GetSingltone().appContext).storeId
                        cdata["sf.modalLink"] = "ar:learn-more|view"
                        // Only the product id is checked here. The frequency is converted with
                        // toString and normalized the same way as in the close and got-it branch.
                        if (params.containsKey(DataKeys.PRODUCT_ID) && params[DataKeys.PRODUCT_ID] != null) {
                            productsValue = ";products;;;;".replace("products", params[DataKeys.PRODUCT_ID].toString())
                            val frequncy = params[DataKeys.PDP_FREQUENCY].toString()
                            cdata["products"] =
                                "$productsValue" + "eVar69=$customerType#$subScribeStatus#" + frequncy
                                    .lowercase(Locale.getDefault())
                                    .replace("repeat ","")
                                    .replace(" ","-")
                        }
                        cdata["sf.sscustomerstatus"] = if (loginPreferences.isLoggedIn) userPreferences.customerStatusBasedOnOrders else pageType
                        actualActionName = "modalView"
                    } else {
                        // In the else branch no eVar69 is built, and status and order count come
                        // from preferences as in the renew branch.
                        cdata["sf.action"] = "modalView"
                        cdata["trackAction"] = "modalView"
                        cdata["sf.modalLink"] = "ar:learn-more|view"
                        if (params.containsKey(DataKeys.PRODUCT_ID) && params[DataKeys.PRODUCT_ID] != null) {
                            cdata["products"] =
                                ";products;;;;".replace("products", params[DataKeys.PRODUCT_ID].toString())
                        }
                        cdata["sf.arStore"] = UserPreferences(Settings.GetSingltone().appContext).storeId
                        cdata["sf.customerstatus"] = if (!loginPreferences.isLoggedIn) "" else userPreferences.customerStatusBasedOnOrders
                        cdata["sf.ordercount"] = if (loginPreferences.isLoggedIn) userPreferences.orderCount else orderCount
                        actualActionName = "modalView"
                    }
                }
                "ar:subscribe-schedule-and-save", "ar:unsubscribe-schedule-and-save" -> {
                    // FROM_CART must be the Boolean true, so a string "true" takes the PDP path.
                    // The cart map gets the action name as both action and link, and addCartSNSMap
                    // leaves the link out for these two names.
                    if (params.containsKey(DataKeys.FROM_CART) && params[DataKeys.FROM_CART] == true) {
                        cdata.putAll(addCartSNSMap(actionName, actionName, params))
                    } else {
                        var event234_235Value = ""
                        var evar234 = ""
                        if (params[DataKeys.RESTRICTED_ITEM] != null) {
                            // A non-Boolean value throws here, and the outer catch then drops the
                            // whole event.
                            val isRestrictedItem = params[DataKeys.RESTRICTED_ITEM] as Boolean
                            // With a restricted flag both segments are wrapped, e.g. "|<event>;"
                            // and "|eVar234=<value>;". Without the flag they stay empty and drop
                            // out of products.
                            event234_235Value = "|" + Util.getEvent234_235Value(isRestrictedItem) + ";"
                            evar234 = "|eVar234=" + Util.getEvar234(isRestrictedItem) + ";"
                        }
                        cdata["sf.action"] = params[DataKeys.ACTION].toString()
                        cdata["trackAction"] = params[DataKeys.ACTION].toString()
                        cdata["sf.arStore"] = UserPreferences(Settings.GetSingltone().appContext).storeId
                        productsValue = ";products;;;;".replace("products", params[DataKeys.PRODUCT_ID].toString())
                        // The layout is
                        // ";<id>;;;;<event>eVar69=pdp#<status>#<every_txt><frequency><evar234>".
                        // Unlike the learn-more branches, the frequency is used raw with no
                        // lowercasing or replacement.
                        cdata["products"] = "$productsValue$event234_235Value" +
                                "eVar69=pdp#${params[DataKeys.FP_SUBSCRIPTION_STATUS]}#${AdobeAnalytics._context.getString(R.string.every_txt)}${params[DataKeys.PDP_FREQUENCY]}" +
                                "$evar234"
                        cdata["sf.sscustomerstatus"] = if (loginPreferences.isLoggedIn) userPreferences.customerStatusBasedOnOrders else pageType
                    }
                    actualActionName = actionName
                }
                "ar:learn-more|learn-more-about-schedule-and-save" -> {
                    var subScribeStatus: String? = "unsubscribe"
                    if (params[DataKeys.SUBSCRIBED] != null && params[DataKeys.SUBSCRIBED].toString() == "true") {
                        subScribeStatus = "subscribe"
                    }
                    // This local shadows the outer customerType, so the outer value stays
                    // untouched in this branch.
                    var customerType = ""
                    if (params.containsKey(DataKeys.SCREEN_NAME) && params[DataKeys.SCREEN_NAME] != null) {
                        customerType = params[DataKeys.SCREEN_NAME].toString()
                    }
                    cdata["sf.action"] = "modalClick"
                    cdata["trackAction"] = "modalClick"
                    cdata["sf.modalLink"] = "ar:learn-more|learn-more-about-schedule-and-save"
                    if (params.containsKey(DataKeys.PRODUCT_ID) && params[DataKeys.PRODUCT_ID] != null &&
                        params.containsKey(DataKeys.PDP_FREQUENCY) &&
                        params[DataKeys.PDP_FREQUENCY] != null) {
                        productsValue = ";products;;;;".replace("products", params[DataKeys.PRODUCT_ID].toString())
                        val frequncy = params[DataKeys.PDP_FREQUENCY].toString()
                        cdata["products"] = "$productsValue" + "eVar69=$customerType#$subScribeStatus#" + frequncy
                            .lowercase(Locale.getDefault())
                            .replace("repeat ", "")
                            .replace(" ", "-")
                    }
                    cdata["sf.sscustomerstatus"] = if (loginPreferences.isLoggedIn) userPreferences.customerStatusBasedOnOrders else pageType
                    cdata["sf.arStore"] = UserPreferences(Settings.GetSingltone().appContext).storeId
                    cdata["sf.customerstatus"] = if (!loginPreferences.isLoggedIn) "" else userPreferences.customerStatusBasedOnOrders
                    cdata["sf.ordercount"] = if (loginPreferences.isLoggedIn) userPreferences.orderCount else orderCount
                }
                "modalView", "modalClick" -> {
                    cdata["sf.action"] =actionName
                    cdata["sf.arStore"] = UserPreferences(Settings.GetSingltone().appContext).storeId
                    if (params.containsKey(DataKeys.MODAL_LINK)) {
                        cdata["sf.modalLink"] = params[DataKeys.MODAL_LINK]!!
                    }
                    if (params.containsKey(DataKeys.USER_MESSAGES)) {
                        cdata["sf.usermessages"] = params[DataKeys.USER_MESSAGES]!!
                    }
                    if (params.containsKey(DataKeys.SSCUSTOMER_STATUS)) {
                        cdata["sf.sscustomerstatus"] = params[DataKeys.SSCUSTOMER_STATUS]!!
                    }
                    if (params.containsKey(DataKeys.PRODUCTS)) {
                        cdata["&&products"] = params[DataKeys.PRODUCTS]!!
                    }
                    actualActionName = actionName
                }
                "msi-webview|delivery", "msi-webview|pickup" -> {
                    cdata["sf.action"] =actionName
                    cdata["sf.arStore"] = UserPreferences(Settings.GetSingltone().appContext).storeId

                    val navData = params[DataKeys.NAV]
                    if (navData != null) {
                        cdata["sf.nav"] = navData
                    }

                    val ssCustomerStatus = params[DataKeys.SSCUSTOMER_STATUS]
                    if (ssCustomerStatus != null) {
                        cdata["sf.sscustomerstatus"] = ssCustomerStatus
                    }
                    actualActionName = actionName
                }
                else -> actualActionName = actionName
            }

            // This resolves to the imported library trackAction because the map keys are String,
            // not DataKeys. toMap sends a copy of the built data.
            trackAction(actualActionName, cdata.toMap())
        } catch (e: Throwable) {
            Log.e(TAG, "Exception during trackAction $TAG", e)
        }
    }

    /**
     * MODAL_LINK must be present, because the !! throws otherwise and the caller's catch drops the
     * event. Products are written only when both product id and frequency are non-null.
     * PRODUCT_TRACKING must then be a Boolean, because it is cast twice.
     */
    private fun processItemScheduledAction( actionName:String, params: HashMap<DataKeys, Any>, cdata:ConcurrentHashMap<String, Any>,
                                            loginPreferences: LoginPreferences, userPreferences: UserPreferences) {
        cdata["sf.action"] = actionName
        cdata["sf.modalLink"] = params[DataKeys.MODAL_LINK]!!
        if (params.containsKey(DataKeys.PRODUCT_ID) && params[DataKeys.PRODUCT_ID] != null &&
            params[DataKeys.PDP_FREQUENCY] != null) {
            val event234_235Value = Util.getEvent234_235Value(params[DataKeys.PRODUCT_TRACKING] as Boolean)
            val subscriptionStatus = params[DataKeys.FP_SUBSCRIPTION_STATUS]
            val frequency = params[DataKeys.PDP_FREQUENCY]
            val dataKey: DataKeys = DataKeys.PRODUCT_TRACKING
            val evar234 = Util.getEvar234(params[dataKey] as Boolean)
            // For id 123, event E, status S, frequency F and eVar234 value V, the result is
            // ";123;;;E;eVar69=pdp#S#F|eVar234=V;". The frequency is not normalized here.
            cdata["products"] =
                ";" + params[DataKeys.PRODUCT_ID] +
                        ";;;"+ event234_235Value + ";eVar69=pdp#"+ subscriptionStatus +"#"+ frequency +
                        "|eVar234="+ evar234 + ";"

        }
        // Logged-out users are reported as "first", and logged-in users get the status derived
        // from their orders.
        cdata["sf.sscustomerstatus"] = if (!loginPreferences.isLoggedIn) "first" else userPreferences.customerStatusBasedOnOrders
    }

    /**
     * Returns a fresh map that callers merge with putAll, so its keys override any already
     * present. Preferences here come from AdobeAnalytics._context, not from the Settings
     * singleton.
     */
    fun addCartSNSMap(
        actionName:String,
        modalLink:String,
        params:HashMap<DataKeys, Any>)
    :ConcurrentHashMap<String, Any> {

        val loginPreferences = LoginPreferences(AdobeAnalytics._context)
        val userPreferences = UserPreferences(AdobeAnalytics._context)
        val cdata = ConcurrentHashMap<String, Any>()
        cdata["sf.action"] = actionName
        cdata["trackAction"] = actionName
        // The subscribe and unsubscribe names carry no modal link. Every other name uses the given
        // link.
        if (actionName != "ar:subscribe-schedule-and-save" &&
            actionName != "ar:unsubscribe-schedule-and-save"
            ) {
            cdata["sf.modalLink"] = modalLink
        }

        cdata["sf.sscustomerstatus"] = if (!loginPreferences.isLoggedIn) "first" else userPreferences.customerStatusBasedOnOrders
        //Adding User message for schedule and save (from cart )
        if (params.containsKey(DataKeys.USER_MESSAGES) && params[DataKeys.USER_MESSAGES] != null) {
            cdata["sf.usermessages"] = params[DataKeys.USER_MESSAGES].toString()
        }

        // The id falls back to an empty string when the key is absent or the value is null. The
        // products segment then reads ";;;;;".
        val productId =
            if (params.containsKey(DataKeys.PRODUCT_ID)) {
                if (params[DataKeys.PRODUCT_ID] != null) params[DataKeys.PRODUCT_ID].toString() else ""
            } else {
            ""
        }

        // Screen name, subscription status and frequency must all be present. The status only
        // gates the write, because the segment text is always the literal "unsubscribe". For id
        // 123 and screen name "cart", the result is
        // ";123;;;;eVar69=cart#unsubscribe#<every_txt><frequency>".
        if (params.containsKey(DataKeys.SCREEN_NAME) && params[DataKeys.SCREEN_NAME] != null &&
            params.containsKey(DataKeys.FP_SUBSCRIPTION_STATUS) &&
            params[DataKeys.FP_SUBSCRIPTION_STATUS] != null &&
            params.containsKey(DataKeys.PDP_FREQUENCY) &&
            params[DataKeys.PDP_FREQUENCY] != null) {
        cdata["products"] =
            ";$productId;;;;" +
            "eVar69=${params[DataKeys.SCREEN_NAME]}#" +
            "unsubscribe#${AdobeAnalytics._context.getString(R.string.every_txt)}${params[DataKeys.PDP_FREQUENCY]}"
        }

        return cdata
    }

    /**
     * The localized delivery and pickup strings are lowercased before an exact comparison, so
     * callers must pass a lowercase fulfilment type. Anything else returns the text of
     * R.string.empty_str, which trackAction then sends through its fallback branch.
     */
    fun getMSITrackAction(fulfilmentType: String): String {
        var actionMsi: String
        val delivery = Settings.GetSingltone().appContext.resources.getString(R.string.delivery).lowercase()
        if (fulfilmentType == delivery) {
            actionMsi = "msi-webview|delivery"
        } else {
            val pickup = Settings.GetSingltone().appContext.resources.getString(R.string.pickup).lowercase()
            if (fulfilmentType == pickup) {
                actionMsi = "msi-webview|pickup"
            } else {
                actionMsi = Settings.GetSingltone().appContext.resources.getString(R.string.empty_str)
            }
        }
        return actionMsi
    }

    /**
     * Builds the params the msi branches of trackAction expect. A new user maps to "first" and any
     * other to "returning". NAV is set only for the two msi actions. For page path "home" and
     * product id 42, pickup gives "cta:home|link|web-view-42-pick-up".
     */
    fun trackSnsActionToMSI(isNewSnsUser: Boolean, product: ProductModel, modelaction: String, pagePath: String) {
        val statusCustomer: String = if (isNewSnsUser) "first" else "returning"
        val infoMap = HashMap<DataKeys, Any>()
        infoMap[DataKeys.SSCUSTOMER_STATUS] = statusCustomer
        // ACTION is stored, but the msi branches read only NAV and SSCUSTOMER_STATUS.
        infoMap[DataKeys.ACTION] = modelaction
        if (modelaction == "msi-webview|pickup") {
            infoMap[DataKeys.NAV] = "cta:$pagePath|link|web-view-${product.id}-pick-up"
        }
        if (modelaction == "msi-webview|delivery") {
            infoMap[DataKeys.NAV] = "cta:$pagePath|link|web-view-${product.id}-delivery"
        }
        // infoMap is a HashMap<DataKeys, Any>, so this resolves to the first trackAction overload,
        // not the nullable-map one.
        SnsAdobeAnalytics.trackAction(modelaction, infoMap)
    }

    /**
     * For callers that collect nullable keys or values: entries with a null key or value are left
     * out, the rest is sent as above.
     */
    fun trackAction(actionName: String?, params: Map<out DataKeys?, Any?>) {
        val nonNullParams = HashMap<DataKeys, Any>()
        params.forEach { (key, value) -> if (key != null && value != null) nonNullParams[key] = value }
        // nonNullParams has the more specific HashMap type, so this call goes to the main overload
        // rather than back into this one.
        trackAction(actionName, nonNullParams)
    }
}
