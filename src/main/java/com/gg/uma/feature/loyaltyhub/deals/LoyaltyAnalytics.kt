/*
 * Turns loyalty, deals, rewards and subscription events into analytics calls. trackActionLoyalty
 * fills a string-keyed map from DataKeys parameters: first the common platform properties, then
 * generic keys such as action, channel, modal link and nav, then extra keys chosen by the action
 * name. It then sends the map through the private trackAction wrapper. loyaltyTrackStateWithMap
 * resolves a screen string to an AnalyticsScreen before reporting state, and generatePageName
 * builds the "appand:<banner>:<page>" names that many branches write into the map.
 */
package com.gg.uma.feature.loyaltyhub.deals

import android.util.Log
import com.obdaria.core.analytics.analytics.trackAction
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.recommendations
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.AdobeAnalyticsKt
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Every member lives in the companion object, so callers use the class name and never create an
 * instance.
 */
class LoyaltyAnalytics {
    companion object {
        /**
         * Log tag shared by the warning and both error logs below.
         */
        private val TAG = "LoyaltyAnalytics"

        @JvmStatic
        fun trackActionLoyalty(action: String?, params: Map<DataKeys,Any?>){
            // A null action is logged and dropped before any map or preference object is built, so
            // nothing is tracked.
            if (action == null) {
                Log.w(TAG, "Unable to track loyalty analytics, actionName is null")
                return
            }
            try {
                // ConcurrentHashMap throws NullPointerException on a null value, which is why each
                // copy below checks that the value is non-null before putting it.
                val cdata = ConcurrentHashMap<String, Any?>()
                val loginPrefs = LoginPreferences(Settings.GetSingltone().appContext)
                val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
                // This has to run first: the weekly-ad branch reads "sf.usermessages" from cdata,
                // and that key only has a value there if this step put one in.
                addCommonParamsFromAdobeAnalytics(cdata,params)

                // Both conditions are needed: containsKey alone would let a key that is present
                // with a null value reach the map's put.
                if(params.containsKey(DataKeys.ACTION) && params[DataKeys.ACTION] != null) {
                    cdata["sf.action"] = params[DataKeys.ACTION]
                }
                if(params.containsKey(DataKeys.CHANNEL_KEY) && params[DataKeys.CHANNEL_KEY] != null) {
                    cdata["sf.channel"] = params[DataKeys.CHANNEL_KEY]
                }

                if(params.containsKey(DataKeys.MODAL_LINK) && params[DataKeys.MODAL_LINK] != null) {
                    cdata["sf.modalLink"] = params[DataKeys.MODAL_LINK]
                }

                if(params.containsKey(DataKeys.NAV) && params[DataKeys.NAV] != null) {
                    cdata["sf.nav"] = params[DataKeys.NAV]
                }

                // Actions that match no branch are sent with only the common and generic keys.
                when (action) {
                    "fp|get-started", "fp|start-free-trial" -> {
                        // The feature flag only changes the funnel value: the flag on gives
                        // "snap:freshpass-choose-plan" and the flag off gives
                        // "freshpass-choose-plan".
                        val fpSnapV1 = UtilFeatureFlagRetriever.isFpSnapV1()
                        cdata["sf.subscriptionfunnel"] =
                            if (fpSnapV1) String.format("snap:%s", "freshpass-choose-plan") else "freshpass-choose-plan"
                    }
                    "weekly-ad|add_item_to_list", "weekly-ad|remove_from_list", "weekly-ad|my_list", "add_item_to_list" -> {
                        // The banner is the lowercased banner string resource with hyphens
                        // removed, the same form generatePageName uses.
                        cdata["sf.banner"] =
                            AdobeAnalytics._context.getString(R.string.safeway).lowercase(Locale.getDefault())
                                .replace("-", "")
                        // Forces the channel to "shop", overwriting any channel copied from params
                        // above.
                        cdata["sf.channel"] = "shop"
                        if (cdata["sf.usermessages"] ==  "my-items|recently-viewed-carousel" || cdata["sf.usermessages"] ==  "my-items|popular-picks" ){
                            cdata["sf.previouspage"] = generatePageName("my-items:search-landing") }
                        // Uses the your-deals page only when the action copied into cdata is the
                        // weekly-ad add and the landing flag is exactly true; a missing flag or a
                        // false one leaves the page name as it was.
                        if(cdata["sf.action"] != null && cdata["sf.action"] == "weekly-ad|add_item_to_list" && !isNull(params[DataKeys.IS_WEEKLY_AD_DEALS_LANDING]) && params[DataKeys.IS_WEEKLY_AD_DEALS_LANDING] == true) {
                            cdata["sf.pagename"] = generatePageName("shop:weekly-ad:your-deals")
                        }

                        // This test reads USER_MESSAGES from params, but the else-if reads
                        // "sf.usermessages" from cdata. When either one matches, its page name
                        // replaces the one set just above.
                        if (params[DataKeys.USER_MESSAGES] ==  "my-items|weekly-ad") {
                            cdata["sf.pagename"] = generatePageName("shop:my-items:products")
                        }
                        else if  ((cdata["sf.usermessages"] != null) && (cdata["sf.usermessages"] !=  "my-items|recently-viewed-carousel" &&  cdata["sf.usermessages"] !=  "my-items|popular-picks" ) && (!cdata["sf.usermessages"].toString().contains("my-items|fft"))){
                            cdata["sf.pagename"] = generatePageName("shop:my-items:list:add-manual-item")
                        }
                    }

                    "all_deals_chips_filter_selection" -> {
                        if(params.containsKey(DataKeys.FILTER_SELECTION) && params[DataKeys.FILTER_SELECTION] != null) {
                            cdata["sf.filterSelection"] = params[DataKeys.FILTER_SELECTION]
                        }

                        // Joins the subsections with a colon. For example, SUBSECTION1
                        // "shop:deals" and SUBSECTION2 "coupons" give "shop:deals:coupons". With
                        // neither present the string is empty, and generatePageName keeps an empty
                        // name as it is, giving "appand:<banner>:".
                        var section = StringBuilder().apply {
                            if(params.containsKey(DataKeys.SUBSECTION1) && params[DataKeys.SUBSECTION1] != null) {
                                append(params[DataKeys.SUBSECTION1])
                            }
                            if(params.containsKey(DataKeys.SUBSECTION2) && params[DataKeys.SUBSECTION2] != null) {
                                append(":"+params[DataKeys.SUBSECTION2])
                            }
                        }
                        cdata["sf.pagename"] =generatePageName(section.toString())
                        cdata["sf.previouspage"] = generatePageName("shop:deals:all-coupons:all")

                    }

                    "deals-search" -> {
                        if(params.containsKey(DataKeys.SCREEN_NAME)) {
                            cdata["sf.pagename"] =  generatePageName(params[DataKeys.SCREEN_NAME].toString())
                        }
                    }

                    "cta:deals:promo|promocode-copy" -> {
                        if(params.containsKey(DataKeys.PROMO_CODE) && params[DataKeys.PROMO_CODE] != null) {
                            cdata["sf.promoCode"] = params[DataKeys.PROMO_CODE]
                        }
                    }

                    "error" -> {
                        // getOrDefault with false means a missing flag skips the whole block; only
                        // a value equal to true enters it.
                        if(params.getOrDefault(DataKeys.IS_FROM_REWARDS_CAROUSEL, false) == true) {
                            // Sets the action key to "error" whatever ACTION value was copied
                            // above.
                            cdata["sf.action"] = "error"
                            if(params.getOrDefault(DataKeys.SUBSECTION3, null) != null) {
                                // The same SUBSECTION3 value goes into both the page name and its
                                // own key; for example "points" gives the page
                                // "appand:<banner>:shop:for-you:points".
                                cdata["sf.pagename"] = generatePageName("shop:for-you:${params[DataKeys.SUBSECTION3]}")
                                cdata["sf.subsection3"] = params[DataKeys.SUBSECTION3]
                            }

                            if(params.getOrDefault(DataKeys.ERROR_ID, null) != null) {
                                cdata["sf.errorid"] = params[DataKeys.ERROR_ID]
                            }

                            if(params.getOrDefault(DataKeys.ERROR_FEATURE, null) != null) {
                                cdata["sf.errorFeature"] = params[DataKeys.ERROR_FEATURE]
                            }

                            if(params.getOrDefault(DataKeys.ERROR_MESSAGE, null) != null) {
                                cdata["sf.errorMessage"] = params[DataKeys.ERROR_MESSAGE]
                            }
                        }
                    }
                    "games-track-action" -> {
                        // Either a "modalClick" action parameter or a true close flag selects the
                        // almost-there page; otherwise no page name is added.
                        if((params.containsKey(DataKeys.ACTION) && params[DataKeys.ACTION] == "modalClick") || (params.containsKey(DataKeys.IS_EPISODIC_ALMOST_THERE_CLOSE) && params[DataKeys.IS_EPISODIC_ALMOST_THERE_CLOSE] == true)) {
                            cdata["sf.pagename"] = generatePageName("shop:flavoradventure:almost-there")
                        }
                    }

                    "reward_redeemed" ->  {
                        if(params.containsKey(DataKeys.REWARD_ID)) {
                            cdata["sf.rewardsID"] = params[DataKeys.REWARD_ID]
                        }

                        if(params.containsKey(DataKeys.NO_OF_REWARDS)) {
                            cdata["sf.rewardsRedeemed"] = params[DataKeys.NO_OF_REWARDS]
                        }

                        // A missing or null user message leaves the key untouched; the non-null
                        // check keeps the null out of the map.
                        val userMessages = params.getOrDefault(DataKeys.USER_MESSAGES, null)
                        if(userMessages != null) {
                            cdata["sf.usermessages"] = userMessages
                        }
                    }
                }

                // This call has the ConcurrentHashMap argument, so it resolves to the private
                // wrapper and not to the imported function.
                trackAction(action, cdata)
            } catch (throwable: Throwable) {
                // Any failure while building or sending the event is logged here and the event is
                // dropped, so the caller never sees an exception.
                Log.e(TAG, "Exception during trackAction $TAG", throwable)
            }
        }

        /**
         * Sends nothing if the screen string is not one of the keys below, and gives no log or
         * error when that happens.
         */
        fun loyaltyTrackStateWithMap(screen:String, dataMap:HashMap<DataKeys, Any>) {
            // The lookup table is rebuilt on every call, and keys must match exactly, case
            // included.
            val analyticsScreenMap = mapOf(
                "episodic-games-web-view" to AnalyticsScreen.EPISODIC_GAMES_WEB_VIEW,
                "uma-weekly-ad" to AnalyticsScreen.UMA_WEEKLY_AD,
                "offer-detail" to AnalyticsScreen.OFFER_DETAIL,
                "checkout-fp-plans-screen" to AnalyticsScreen.CHECKOUT_FP_PLANS_SCREEN,
                "fresh-pass-un-subscribed-member-landing-page" to AnalyticsScreen.FRESH_PASS_UN_SUBSCRIBED_MEMBER_LANDING_PAGE,
                "fp-pre-book-trial" to AnalyticsScreen.FP_PRE_BOOK_TRIAL,
                "fp-pre-book-non-trial" to AnalyticsScreen.FP_PRE_BOOK_TRIAL,
                "reward-use-points-page" to AnalyticsScreen.REWARD_USE_POINTS_PAGE,
                "deals-screen" to AnalyticsScreen.DEALS_SCREEN,
                "fp-manage-your-plan" to AnalyticsScreen.FP_MANAGE_YOUR_PLAN,
                "manage-your-plan-change" to AnalyticsScreen.FP_MANAGE_YOUR_PLAN_CHANGE,
                "fresh-pass-pre-book-confirmation-plan-annual" to AnalyticsScreen.FRESH_PASS_PRE_BOOK_CONFIRMATION_PLAN_ANNUAL,
                "fresh-pass-pre-book-confirmation-plan-annual-trial" to AnalyticsScreen.FRESH_PASS_PRE_BOOK_CONFIRMATION_PLAN_ANNUAL_TRIAL,
                "fresh-pass-pre-book-confirmation-plan-monthly" to AnalyticsScreen.FRESH_PASS_PRE_BOOK_CONFIRMATION_PLAN_MONTHLY,
                "fresh-pass-pre-book-confirmation-plan-monthly-trial" to AnalyticsScreen.FRESH_PASS_PRE_BOOK_CONFIRMATION_PLAN_MONTHLY_TRIAL,
                "fresh-pass-pre-book-subscription-choose-plan-annual" to AnalyticsScreen.FRESH_PASS_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_ANNUAL,
                "fresh-pass-pre-book-subscription-choose-plan-annual-trial" to AnalyticsScreen.FRESH_PASS_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_ANNUAL_TRIAL,
                "fresh-pass-pre-book-subscription-choose-plan-monthly" to AnalyticsScreen.FRESH_PASS_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_MONTHLY,
                "fresh-pass-pre-book-subscription-choose-plan-monthly-trial" to AnalyticsScreen.FRESH_PASS_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_MONTHLY_TRIAL,
                "fresh-pass-subscribed-member-landing-page" to AnalyticsScreen.FRESH_PASS_SUBSCRIBED_MEMBER_LANDING_PAGE,
                "fresh-pass-subscription-choose-plan" to AnalyticsScreen.FRESH_PASS_SUBSCRIPTION_CHOOSE_PLAN,
                "fresh-pass-subscription-cancel-confirmation" to AnalyticsScreen.FRESH_PASS_SUBSCRIPTION_CANCEL_CONFIRMATION,
                "fresh-pass-changed-plan-confirmation-success" to AnalyticsScreen.FRESH_PASS_CHANGED_PLAN_CONFIRMATION_SUCCESS,
                "fresh-pass-subscription-confirmation" to AnalyticsScreen.FRESH_PASS_SUBSCRIPTION_CONFIRMATION,
                "uma-rewards-visit" to AnalyticsScreen.UMA_REWARDS_VISIT,
                "partner-offers" to AnalyticsScreen.PARTNER_OFFERS,
                "lp:government-benefits" to AnalyticsScreen.GOV_BENEFITS,
                "for-u" to AnalyticsScreen.REWARDS_POS,
                "subscription-payment-details" to AnalyticsScreen.FP_PLAN_REVIEW_SCREEN,
                "grocery-rewards" to AnalyticsScreen.TABBED_REWARDS_GROCERY_REWARDS,
                "more-ways-to-use" to AnalyticsScreen.TABBED_REWARDS_MORE_WAYS_TO_USE,
                "scanner:lp" to AnalyticsScreen.SCANNER_LP,
                "scanned-results" to AnalyticsScreen.SCANNED_RESULTS
            )
            // A screen that is not found gives null here, so trackState is skipped.
            analyticsScreenMap[screen]?.let { analyticsScreen ->
                AnalyticsReporter.trackState(
                    analyticsScreen, dataMap
                )
            }
        }

        /**
         * Passes the page path segments to AdobeAnalytics unchanged, nulls included.
         */
        fun loyaltyTrackState(vararg pagePath: String?) {
            AdobeAnalytics.trackState(*pagePath)
        }

        /**
         * Puts the action itself under ACTION so that the two-argument version copies it into
         * "sf.action". A null action leaves the map empty, and the two-argument version then logs
         * its warning and returns.
         */
        fun trackActionLoyalty(action: String?) {
            val hashMap: HashMap<DataKeys,Any> = HashMap<DataKeys,Any>()
            action?.let { hashMap[DataKeys.ACTION] = it }
            trackActionLoyalty(action, hashMap)
        }

        @JvmStatic
        private fun trackAction(actionName: String, params: ConcurrentHashMap<String, Any?>) {
            try {
                trackAction(actionName, params.toMap())
            } catch (throwable: Throwable) {
                Log.e(TAG, "Exception during trackAction $TAG", throwable)
            }
        }

        /**
         * A null name falls back to "shop:home". For example, if the banner resource text is
         * "Ab-C", then "deals" becomes "appand:abc:deals" and null becomes "appand:abc:shop:home".
         */
        fun generatePageName(pageName: String?): String {
            val pageNameValue = pageName ?: "shop:home"
            // Lowercasing uses the device's default locale, and every hyphen is removed, not just
            // the first.
            val result = Settings.GetSingltone().appContext.getString(R.string.safeway).lowercase(Locale.getDefault()).replace("-", "")
            return "appand:$result:$pageNameValue"
        }

        /**
         * Joins six parts with "#": page, carousel, the literal "non-search", the product's
         * recommendations value, "r0" followed by row, and spot. For example page "p", carousel
         * "c", row "1" and spot "2" give "p#c#non-search#<recommendations>#r01#2".
         */
        private fun getEvar215(carouselName: String, spot: String, row: String, page: String, productModel: ProductModel): String {
            return StringBuilder().append(page).append("#")
                .append(carouselName).append("#").append("non-search").append("#")
                .append(productModel.recommendations).append("#").append("r0").append(row).append("#")
                .append(spot).toString()
        }

        /**
         * Fills cdata in place and is called before any other key is set, so the values it adds
         * can be overwritten by the generic and per-action keys in trackActionLoyalty.
         */
        @JvmStatic
        fun addCommonParamsFromAdobeAnalytics(
            cdata: ConcurrentHashMap<String, Any?>, params: Map<DataKeys, Any?>
        ) {
            // Fills cdata from params in place; nothing is returned. A ConcurrentHashMap holds no
            // null values, so the map can be handed on as one of non-null values.
            @Suppress("UNCHECKED_CAST")
            AdobeAnalyticsKt.getPlatformProperties(cdata as ConcurrentHashMap<String, Any>, params)
        }
    }
}
