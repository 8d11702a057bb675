/*
 * Builds the context data for one cart-related analytics event and sends it through trackAction.
 * The entry point takes an action name and a map of DataKeys values, and returns early when the
 * name is null. It starts a ConcurrentHashMap and hands it to getPlatformProperties first. A when
 * on the action name then adds event-specific keys and may replace the tracked name with
 * modalView, modalClick or a caller-supplied action. Login and user preferences, built from the
 * app context held by Settings, supply customer status and order count. Any Throwable raised while
 * building or sending is logged and swallowed, so callers never see a failure.
 */
package com.dornerel.mcommerce.android.util.analytics

import android.util.Log
import com.obdaria.core.analytics.analytics.trackAction
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds no state of its own; callers use the companion function without creating an instance.
 */
class CartAdobeAnalytics {

    companion object {
        private val TAG = "CartAdobeAnalytics"
        /**
         * Template for the products string: replacing the word products with an id leaves the id
         * followed by four semicolons, so id 12345 gives ";12345;;;;".
         */
        private const val SCHEDULE_SAVE_PRODUCTS = ";products;;;;"
        /**
         * params is only read, never written. An actionName that matches no branch is still
         * tracked under its own name, with whatever getPlatformProperties placed in the map.
         */
        fun trackActionCart(actionName: String?, params: HashMap<DataKeys, Any?>) {
            if (actionName == null) {
                Log.w(TAG, "Unable to track cart analytics, actionName is null")
                return
            }

            try {

                // ConcurrentHashMap rejects null values, so storing a null taken from params
                // throws NullPointerException. The catch at the end then logs it and nothing is
                // tracked.
                val paramsData: MutableMap<String, Any?> = ConcurrentHashMap<String, Any?>()
                // Both preference objects are built on every call, although only some branches
                // read them.
                val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
                val userPreferences = UserPreferences(Settings.GetSingltone().appContext)

                // The cast is needed because paramsData is declared as MutableMap. This runs
                // before the when, so a branch that writes a key it also set replaces that value.
                AdobeAnalyticsKt.getPlatformProperties((paramsData as ConcurrentHashMap<String, Any>), params)
                // Fallback order count for logged-out users
                var bookKeepingKey: Any? = ""
                // Name passed to trackAction; modal branches override it
                var bookKeepingValue = actionName

                // There is no else branch, so unknown names fall straight through to trackAction
                // with no extra keys.
                when (actionName) {

                    "manage-item|view",
                    "shopper-notes|view",
                    "shopper-notes|save",
                    "shopper-notes|close" -> {
                        // These four names are tracked under their own name. sf.action comes from
                        // the ACTION param, and sf.modalLink is added only when MODAL_LINK is
                        // non-null.
                        paramsData["sf.action"] = params[DataKeys.ACTION]
                        if (params[DataKeys.MODAL_LINK] != null) {
                            paramsData["sf.modalLink"] = params[DataKeys.MODAL_LINK]
                        }
                    }

                    "gifting-events" -> {

                        if (params[DataKeys.ACTION] != null) {
                            // When ACTION is given, the event is recorded under its string form
                            // instead of gifting-events. Without ACTION, the tracked name stays
                            // gifting-events and no sf.action is set.
                            bookKeepingValue = params[DataKeys.ACTION].toString()
                            paramsData["trackAction"] = params[DataKeys.ACTION]
                            paramsData["sf.action"] = params[DataKeys.ACTION]
                        }

                        if (params[DataKeys.MODAL_LINK] != null) {
                            paramsData["sf.modalLink"] = params[DataKeys.MODAL_LINK]
                        }

                    }

                    "add-#-items-to-cart" -> {
                        // The incoming name is sent as both sf.action and trackAction.
                        paramsData["sf.action"] = actionName
                        paramsData["trackAction"] = actionName
                        bookKeepingValue = actionName
                    }

                    "cartv2-add-notes" -> {
                        // The tracked name and sf.action both become full-cart|add-note, not the
                        // incoming cartv2-add-notes.
                        bookKeepingValue = "full-cart|add-note"
                        paramsData["sf.action"] = "full-cart|add-note"
                        // A logged-out user gets an empty customer status and, through
                        // bookKeepingKey, an empty order count. Only logged-in users get the
                        // values stored in UserPreferences.
                        paramsData["sf.customerstatus"] =
                            if (!loginPreferences.isLoggedIn) "" else userPreferences.customerStatusBasedOnOrders
                        paramsData["sf.ordercount"] =
                            if (loginPreferences.isLoggedIn) userPreferences.orderCount
                            else bookKeepingKey
                        // This default feature string is kept unless the caller passes a non-null
                        // SF_FEATURE, which replaces it.
                        paramsData["sf.feature"] = "add-note|shop-ex|347637|218631"

                        if (params[DataKeys.SF_FEATURE] != null) {
                            paramsData["sf.feature"] = params[DataKeys.SF_FEATURE]
                        }
                    }

                    "dfta|exp-place-order-now" -> {
                        // No override of bookKeepingValue here, so the event is tracked under this
                        // same name, with login-dependent status and order count as in the
                        // add-notes branch.
                        paramsData["sf.action"] = actionName
                        paramsData["sf.customerstatus"] =
                            if (!loginPreferences.isLoggedIn) "" else userPreferences.customerStatusBasedOnOrders
                        paramsData["sf.ordercount"] =
                            if (loginPreferences.isLoggedIn) userPreferences.orderCount
                            else bookKeepingKey
                    }

                    "ar:learn-more|view" -> {
                        // The view is tracked as a generic modalView, and the original name moves
                        // into sf.modalLink so the modal can still be told apart.
                        bookKeepingValue = "modalView"
                        paramsData["sf.action"] = "modalView"
                        paramsData["trackAction"] = "modalView"
                        paramsData["sf.modalLink"] = "ar:learn-more|view"
                        if (params[DataKeys.PRODUCT_ID] != null) {
                            // With PRODUCT_ID 98765, products becomes ";98765;;;;".
                            paramsData["products"] = SCHEDULE_SAVE_PRODUCTS.replace(
                                "products",
                                params[DataKeys.PRODUCT_ID].toString()
                            )
                        }

                        // let runs only for non-null values, so these keys appear only when the
                        // caller supplies them, which also keeps nulls out of the map.
                        params[DataKeys.SSCUSTOMER_STATUS]?.let {
                            paramsData["sf.sscustomerstatus"] = it
                        }

                        params[DataKeys.USER_MESSAGES]?.let {
                            paramsData["sf.usermessages"] = it
                        }

                        // The store id is read from a new UserPreferences instance rather than
                        // from userPreferences above.
                        paramsData["sf.arStore"] =
                            UserPreferences(Settings.GetSingltone().appContext).storeId
                        paramsData["sf.customerstatus"] =
                            if (!loginPreferences.isLoggedIn) "" else userPreferences.customerStatusBasedOnOrders
                        paramsData["sf.ordercount"] =
                            if (loginPreferences.isLoggedIn) userPreferences.orderCount
                            else bookKeepingKey
                    }

                    "ar:cart-msg-receive-this-item-every" -> {
                        // The tracked name stays the incoming action, while sf.action and
                        // trackAction both take the ACTION param.
                        paramsData["sf.action"] = params[DataKeys.ACTION]
                        paramsData["trackAction"] = params[DataKeys.ACTION]
                        if (params[DataKeys.PRODUCT_ID] != null) {
                            // With PRODUCT_ID 42 and EVAR_69 "weekly", products is
                            // ";42;;;;eVar69=weekly". If EVAR_69 is absent, the template prints
                            // "eVar69=null".
                            paramsData["products"] =
                                ";${params[DataKeys.PRODUCT_ID]};;;;eVar69=${params[DataKeys.EVAR_69]}"
                        }
                    }

                    "ar:subscribe-schedule-and-save|close" -> {
                        // Closing is tracked as modalClick, with the original name kept in
                        // sf.modalLink.
                        bookKeepingValue = "modalClick"
                        paramsData["trackAction"] = "modalClick"
                        paramsData["sf.action"] = "modalClick"
                        paramsData["sf.modalLink"] = actionName

                        params[DataKeys.SSCUSTOMER_STATUS]?.let {
                            paramsData["sf.sscustomerstatus"] = it
                        }
                    }

                    "ar:subscribe-schedule-and-save-cart|not-now" -> {
                        // Tracked as modalClick. sf.modalLink is written twice, and the later
                        // write wins, so it ends up holding actionName.
                        bookKeepingValue = "modalClick"
                        paramsData["sf.modalLink"] = "modalClick"
                        paramsData["sf.action"] = "modalClick"
                        paramsData["sf.modalLink"] = actionName

                        params[DataKeys.SSCUSTOMER_STATUS]?.let {
                            paramsData["sf.sscustomerstatus"] = it
                        }
                    }

                    "ar:subscribe-schedule-and-save-cart|subscribed",
                    "ar:subscribe-schedule-and-save-rpt|save",
                    "ar:subscribe-schedule-and-save|subscribed",
                    "ar:subscribe-schedule-and-save|save" -> {

                        // All four subscribe or save names share one modalClick event and differ
                        // only in sf.modalLink.
                        bookKeepingValue = "modalClick"
                        paramsData["sf.modalLink"] = actionName
                        paramsData["sf.action"] = "modalClick"
                        paramsData["trackAction"] = "modalClick"

                        params[DataKeys.SSCUSTOMER_STATUS]?.let {
                            paramsData["sf.sscustomerstatus"] = it
                        }

                        params[DataKeys.USER_MESSAGES]?.let {
                            paramsData["sf.usermessages"] = it
                        }

                        if (params[DataKeys.PRODUCT_ID] != null) {
                            paramsData["products"] =
                                ";${params[DataKeys.PRODUCT_ID]};;;;eVar69=${params[DataKeys.EVAR_69]}"
                        }
                    }

                    "ar:subscribe-schedule-and-save-cart|view",
                    "ar:subscribe-schedule-and-save-rpt|view" -> {

                        // bookKeepingValue is not changed here, so the event is tracked under
                        // actionName even though sf.action says modalView.
                        paramsData["sf.action"] = "modalView"
                        paramsData["sf.modalLink"] = actionName

                        params[DataKeys.SSCUSTOMER_STATUS]?.let {
                            paramsData["sf.sscustomerstatus"] = it
                        }

                        params[DataKeys.USER_MESSAGES]?.let {
                            paramsData["sf.usermessages"] = it
                        }

                        if (params[DataKeys.PRODUCT_ID] != null) {
                            // The empty default means the products string stops after the
                            // semicolons when EVAR_69 is missing or null. PRODUCT_ID 42 alone
                            // gives ";42;;;;", and adding EVAR_69 "x" gives ";42;;;;eVar69=x".
                            var evar69Value: Any? = ""
                            if (params.containsKey(DataKeys.EVAR_69) && params[DataKeys.EVAR_69] != null) {
                                evar69Value = "eVar69=${params[DataKeys.EVAR_69]}"
                            }
                            paramsData["products"] =
                                ";" + "${params[DataKeys.PRODUCT_ID]}" + ";;;;" + evar69Value
                        }
                    }

                    "ar:subscribe-schedule-and-save-cart|close",
                    "ar:subscribe-schedule-and-save|not-now" -> {

                        // Tracked under actionName. sf.modalLink is set twice, and the final value
                        // is actionName.
                        paramsData["sf.modalLink"] = "modalClick"
                        paramsData["sf.action"] = "modalClick"
                        paramsData["sf.modalLink"] = actionName

                        params[DataKeys.SSCUSTOMER_STATUS]?.let {
                            paramsData["sf.sscustomerstatus"] = it
                        }
                    }

                    "ar:subscribe-schedule-and-save|view" -> {
                        // Tracked as modalView with the original name in sf.modalLink, and no
                        // products entry.
                        bookKeepingValue = "modalView"
                        paramsData["sf.action"] = "modalView"
                        paramsData["trackAction"] = "modalView"
                        paramsData["sf.modalLink"] = actionName

                        params[DataKeys.SSCUSTOMER_STATUS]?.let {
                            paramsData["sf.sscustomerstatus"] = it
                        }

                        params[DataKeys.USER_MESSAGES]?.let {
                            paramsData["sf.usermessages"] = it
                        }
                    }

                    "your-go-to-fav|uncheck" -> {
                        // Sent as both sf.action and trackAction, with no extra data.
                        paramsData["sf.action"] = actionName
                        paramsData["trackAction"] = actionName
                    }

                    "ar:subscribe-schedule-and-save-rpt|remove" -> {
                        // Tracked as modalClick. Products follows the same format as the subscribe
                        // branches, so a missing EVAR_69 yields "eVar69=null".
                        bookKeepingValue = "modalClick"
                        paramsData["sf.action"] = "modalClick"
                        paramsData["trackAction"] = "modalClick"
                        paramsData["sf.modalLink"] = actionName

                        params[DataKeys.SSCUSTOMER_STATUS]?.let {
                            paramsData["sf.sscustomerstatus"] = it
                        }

                        params[DataKeys.USER_MESSAGES]?.let {
                            paramsData["sf.usermessages"] = it
                        }

                        if (params[DataKeys.PRODUCT_ID] != null) {
                            paramsData["products"] =
                                ";" + "${params[DataKeys.PRODUCT_ID]}" + ";;;;" + "eVar69=${params[DataKeys.EVAR_69]}"
                        }
                    }

                    "ar:subscribe-schedule-and-save|dismissed" -> {
                        // Tracked as modalClick, carrying only the modal link and an optional
                        // schedule-and-save customer status.
                        bookKeepingValue = "modalClick"
                        paramsData["sf.action"] = "modalClick"
                        paramsData["trackAction"] = "modalClick"
                        paramsData["sf.modalLink"] = actionName

                        params[DataKeys.SSCUSTOMER_STATUS]?.let {
                            paramsData["sf.sscustomerstatus"] = it
                        }
                    }

                    "ar:faq-and-terms|view" -> {
                        // Tracked as modalView, carrying the modal link and an optional
                        // schedule-and-save customer status.
                        bookKeepingValue = "modalView"
                        paramsData["sf.action"] = "modalView"
                        paramsData["trackAction"] = "modalView"
                        paramsData["sf.modalLink"] = actionName

                        params[DataKeys.SSCUSTOMER_STATUS]?.let {
                            paramsData["sf.sscustomerstatus"] = it
                        }

                    }

                    "cart_add_all" -> {
                        // Cart totals and cart ids are read from AbandonedCartAnalytics at the
                        // moment of tracking. Only sf.products comes from the caller's params.
                        paramsData["sf.action"] = actionName
                        paramsData["trackAction"] = actionName
                        paramsData["sf.topProducts"] =
                            AbandonedCartAnalytics.getStringValues()
                        paramsData["sf.products"] =
                            params[DataKeys.PRODUCTS]
                        paramsData["sf.cartTotal"] =
                            AbandonedCartAnalytics.getTotalCartValue()
                        paramsData["sf.cartID"] =
                            AbandonedCartAnalytics.getCartId()
                        paramsData["sf.cartIDWineShop"] =
                            AbandonedCartAnalytics.getCartIDWineShop()
                        paramsData["sf.cartIDnaturalcommerce"] =
                            AbandonedCartAnalytics.getCartIdNaturalCommerce()
                        paramsData["sf.cartIDkehe"] =
                            AbandonedCartAnalytics.getCartIdKehe()
                    }

                    "coupon_clipped" -> {

                        paramsData["sf.action"] = actionName
                        // containsKey is true even when the stored value is null. In that case the
                        // null is written and the map throws, as noted where paramsData is
                        // created.
                        if (params.containsKey(DataKeys.COUPON_ID)) {
                            paramsData["sf.couponID"] = params[DataKeys.COUPON_ID]
                        }
                        if (params.containsKey(DataKeys.COUPON_NAME)) {
                            paramsData["sf.couponname"] = params[DataKeys.COUPON_NAME]
                        }
                        if (params.containsKey(DataKeys.COUPON_SAVINGS)) {
                            paramsData["sf.couponSavings"] = params[DataKeys.COUPON_SAVINGS]
                        } else {
                            // Coupon savings is the only coupon field that is always present,
                            // falling back to "no-value" when the caller omits it.
                            paramsData["sf.couponSavings"] = "no-value"
                        }
                        if (params.containsKey(DataKeys.COUPON_TYPE)) {
                            paramsData["sf.coupontype"] = params[DataKeys.COUPON_TYPE]
                        }
                        if (params.containsKey(DataKeys.COUPON_METHOD)) {
                            paramsData["sf.couponclipmethod"] = params[DataKeys.COUPON_METHOD]
                        }
                        if (params.containsKey(DataKeys.NUMBER_OF_COUPONS_CLIPPED)) {
                            paramsData["sf.numberofcouponsclipped"] =
                                params[DataKeys.NUMBER_OF_COUPONS_CLIPPED]
                        }
                        if (params.containsKey(DataKeys.COUPON_CAROUSEL_SECTION)) {
                            paramsData["sf.couponCarouselSection"] =
                                params[DataKeys.COUPON_CAROUSEL_SECTION]
                        }
                        if (params.containsKey(DataKeys.SUBSTITUTION_COUPON)) {
                            paramsData["sf.substitutionCoupon"] =
                                params[DataKeys.SUBSTITUTION_COUPON]
                        }

                    }
                }

                // bookKeepingValue is the name finally tracked: the incoming name unless a branch
                // replaced it. The map is passed as a read-only Map.
                trackAction(
                    action = bookKeepingValue,
                    contextData = paramsData.toMap()
                )

            } catch (e: Throwable) {
                // Catching Throwable means even errors thrown by the preference lookups or by
                // trackAction only drop this one event and never reach the caller.
                Log.e(TAG, "Exception during trackAction ${TAG}", e)
            }

        }
    }

}
