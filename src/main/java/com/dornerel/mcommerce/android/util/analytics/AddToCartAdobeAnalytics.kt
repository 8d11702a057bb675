/*
 * Builds the context-data map for a cart analytics action and passes it to the shared trackAction
 * call. The companion's trackAction first fills common platform and user fields through
 * AdobeAnalyticsKt.getPlatformProperties. Only for the cart_add and cart_add_all actions does it
 * then add product, offer, cart, seller and chat fields, read from the caller's params map and
 * from preference objects. A later write replaces an earlier one under the same key, so the order
 * of the blocks decides which value is sent. Any Throwable is caught and logged, and an error
 * raised before the final call drops the event.
 */
package com.dornerel.mcommerce.android.util.analytics

import android.util.Log
import com.obdaria.core.analytics.analytics.trackAction
import com.gg.uma.api.util.Utils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class AddToCartAdobeAnalytics {

    companion object {
        private val TAG = "AddToCartAdobeAnalytics"
        /**
         * params is read and also changed: EVENT_421 and EVENT_422 entries are rewritten in place.
         * A null actionName returns after a warning without sending anything.
         */
        fun trackAction(actionName: String?, params: HashMap<DataKeys, Any>) {
            if(actionName == null){
                Log.w(TAG, "Unable to track cart analytics, actionName is null")
                return
            }
            try {
                // ConcurrentHashMap rejects null keys and values, so every value put here must be
                // non-null; this is why each nullable param is checked before it is put.
                val cData = ConcurrentHashMap<String, Any>()
                val loginPreferences =
                    LoginPreferences(Settings.GetSingltone().appContext)
                val userPreferences =
                    UserPreferences(Settings.GetSingltone().appContext)
                val cartPreferences =
                    CartPreferences(Settings.GetSingltone().appContext)
                // Runs first on the empty map, so its sf.ordercount and sf.customerstatus defaults
                // are always written. The PRODUCT_ANALYTICS block below may then replace them,
                // along with sf.storenumber, and the SELLER_ID check may replace sf.sellerID.
                AdobeAnalyticsKt.getPlatformProperties(cData, params)
                // Only these two action names get the extended fields; any other action sends just
                // the platform properties plus the optional page name set after this block.
                if (actionName == AddToCartAnalyticsConstants.ADD_TO_CART_NEW || actionName == AddToCartAnalyticsConstants.ADD_TO_CART_NEW_ALL) {
                    //New Analytics
                    cData["sf.action"] = actionName
                    // Case-insensitive match on the current tracked page. On these four pages
                    // sf.filterType is set, and with the constant filterTypes that value is an
                    // empty string.
                    if (AdobeAnalytics.currentTrackState.page.pageName.equals(
                            "search",
                            true
                        ) ||
                        AdobeAnalytics.currentTrackState.page.pageName.equals(
                            "aisle",
                            true
                        ) ||
                        AdobeAnalytics.currentTrackState.page.pageName.equals(
                            "shopbyhistory",
                            true
                        ) || AdobeAnalytics.currentTrackState.page.pageName.equals(
                            "shopbyhistorylastorder",
                            true
                        )
                    ) {
                        cData[AddToCartAnalyticsConstants.CD_SEARCHFILTERTYPE] = AddToCartAnalyticsConstants.filterTypes
                    }
                    val isModifyOrder = OrderPreferences(Settings.GetSingltone().appContext).isInModifyOrderMode
                    // Int flag that is 1 only when IS_FROM_LIST_TO_CART holds Boolean true; a
                    // String "true" leaves it 0.
                    var isFromListtoCart = 0
                    if (params.containsKey(DataKeys.IS_FROM_LIST_TO_CART) &&
                        params[DataKeys.IS_FROM_LIST_TO_CART] == true
                    ) {
                        isFromListtoCart = 1
                    }
                    // Formats the raw value into event-string form and writes it back into the
                    // caller's params, so addProductToCartActionMap below reads the formatted
                    // text; for example 3 becomes event421=3;.
                    var event421 = params[DataKeys.EVENT_421]
                    if (event421 != null) {
                        event421 = "event421=$event421${AdobeAnalyticsKt.SEMI_COLON}"
                        params[DataKeys.EVENT_421] = event421
                    }
                    // Same rewrite for EVENT_422; for example 5 becomes event422=5;.
                    var event422 = params[DataKeys.EVENT_422]
                    if (event422 != null) {
                        event422 = "event422=$event422${AdobeAnalyticsKt.SEMI_COLON}"
                        params[DataKeys.EVENT_422] = event422
                    }
                    cData.putAll(AdobeAnalytics.addProductToCartActionMap(params))
                    // getStringValues is force-unwrapped, so a null result throws, is caught by
                    // the outer handler, and drops the event.
                    cData["sf.topProducts"] =
                        AbandonedCartAnalytics.getStringValues()!!
                    val cartTotalMarketplace = params[DataKeys.CART_TOTAL_MARKETPLACE]
                    if (cartTotalMarketplace != null) {
                        cData[AddToCartAnalyticsConstants.CART_TOTAL_MARKETPLACE] =
                            cartTotalMarketplace
                    }
                    // The list-to-cart block below may later copy this same PRODUCTS value into
                    // &&products.
                    if (params.containsKey(DataKeys.PRODUCTS)
                        && !com.dornerel.mcommerce.android.util.isNull(
                            params[DataKeys.PRODUCTS]
                        )
                    ) {
                        cData["products"] = params[DataKeys.PRODUCTS]!!
                    }
                    if (Features.PRODUCT_ANALYTICS) {
                        // A cartId of -1 is skipped, so sf.cartid is only sent for other ids.
                        if (cartPreferences.cartId != -1) {
                            cData["sf.cartid"] = cartPreferences.cartId
                        }
                        // With a ProductModel, the page key is its analytics page name when set,
                        // otherwise the current page's toString. Recent interactions are added
                        // unless that key is product-list-to-cart or the order is being modified.
                        // Without a ProductModel, list-to-cart additions also skip them.
                        if (params.containsKey(DataKeys.PRODUCT) && params[DataKeys.PRODUCT] is ProductModel) {
                            val product = params[DataKeys.PRODUCT] as ProductModel?
                            val isDuplicateKey = product?.productModelForAnalytics?.pageName != null
                            val currentPageNameKey =
                                if (isDuplicateKey) product?.productModelForAnalytics?.pageName else AdobeAnalytics.currentTrackState.page.toString()
                            if (currentPageNameKey != "product-list-to-cart" && !isModifyOrder) {
                                cData.putAll(AdobeAnalytics.addMostRecentInteractedProducts())
                            }
                        } else if (!isModifyOrder && isFromListtoCart == 0) {
                            cData.putAll(AdobeAnalytics.addMostRecentInteractedProducts())
                        }
                        // Banner name comes from a string resource, lowercased with the default
                        // locale and with hyphens removed.
                        cData[AddToCartAnalyticsConstants.BANNER] =
                            Settings.GetSingltone().appContext.getString(R.string.safeway).lowercase(
                                Locale.getDefault()
                            ).replace("-","")
                        cData["sf.cartTotal"] =
                            AbandonedCartAnalytics.getTotalCartValue()
                        cData["sf.storenumber"] = UserPreferences(
                            Settings.GetSingltone().appContext
                        ).storeId
                        // Logged-out users get empty strings here, which replaces the "first"
                        // status default set by getPlatformProperties.
                        cData["sf.customerstatus"] =
                            if (!loginPreferences.isLoggedIn) "" else userPreferences.customerStatusBasedOnOrders
                        cData["sf.ordercount"] =
                            if (!loginPreferences.isLoggedIn) "" else userPreferences.orderCount
                    }
                    // The text copies feed getAppliedOffersAnalytics below and stay empty when the
                    // param is missing.
                    val offerType = params[DataKeys.OFFER_TYPE]
                    var offerTypeText = ""
                    if (offerType != null) {
                        cData["sf.offertype"] = offerType
                        offerTypeText = offerType.toString()
                    }
                    val offerText = params[DataKeys.OFFER_TEXT]
                    var offerTextText = ""
                    if (offerText != null) {
                        cData["sf.offertext"] = offerText
                        offerTextText = offerText.toString()
                    }
                    // Extends an existing &&products string only when a ProductModel was passed.
                    // The suffix is the applied-offers text, then the eVar12 segment, then the
                    // subscription segment.
                    if (cData.containsKey("&&products") && params.containsKey(DataKeys.PRODUCT) && params[DataKeys.PRODUCT] is ProductModel) {
                        val product = params[DataKeys.PRODUCT] as ProductModel?
                        var products = cData["&&products"] as String?
                        val isDisabledAnalytics = product?.productTrackingIsDisabled ?: false
                        // The product's tracking flag decides eVar234, defaulting to false when
                        // the product is null.
                        val eVar234 = Util.getEvar234(isDisabledAnalytics)
                        var forYouSub = ""
                        // The subscription segment needs screen name, status and frequency all
                        // present and the status equal to subscribe ignoring case. For example
                        // pdp, Subscribe, 2 gives |eVar69=pdp#Subscribe#2, keeping the original
                        // case.
                        if (cData["&&products"] != null && params[DataKeys.SCREEN_NAME] != null
                            && params[DataKeys.FP_SUBSCRIPTION_STATUS] != null && params[DataKeys.FP_SUBSCRIPTION_STATUS].toString()
                                .equals("subscribe", true)
                            && params[DataKeys.PDP_FREQUENCY] != null
                        ) {
                            val screenName = params[DataKeys.SCREEN_NAME]
                            val subStatus = params[DataKeys.FP_SUBSCRIPTION_STATUS]
                            val frequency = params[DataKeys.PDP_FREQUENCY]
                            forYouSub = "|eVar69=$screenName#$subStatus#$frequency"
                        }
                        var evar12 = ""

                        // Case-sensitive page-name checks; a null product or page name matches
                        // neither branch and leaves evar12 empty. Only the aisle branch carries
                        // eVar234, and its eVar12 falls back to no-value.
                        if(product?.productModelForAnalytics?.pageName.equals("similar-items_pdp", false)){
                            evar12 = "|eVar12=similar-items_buy-it-again"
                        }else if (product?.productModelForAnalytics?.pageName.equals("aisle", false)) {
                            val eVar12 =
                                product?.productModelForAnalytics?.evar12 ?: "no-value"
                            evar12 = "|eVar12=${eVar12}|eVar234=$eVar234"
                        }
                        products = products + Utils.getAppliedOffersAnalytics(
                            true,
                            offerTextText,
                            offerTypeText
                        ) + evar12 + forYouSub
                        cData["&&products"] = products
                    }
                    // List-to-cart additions replace &&products wholesale with the PRODUCTS param,
                    // discarding any suffix built above, and may set sf.pagename from
                    // LIST_PAGE_NAME.
                    if (isFromListtoCart != 0) {
                        if (params[DataKeys.PRODUCTS] != null) {
                            cData["&&products"] = params[DataKeys.PRODUCTS]!!
                        }
                        if (params[DataKeys.LIST_PAGE_NAME] != null) {
                            val listPageName = params[DataKeys.LIST_PAGE_NAME]!!
                            cData["sf.pagename"] = listPageName
                        }
                    }
                    val snapEligible = params[DataKeys.SNAP_ELIGIBLE]
                    if (snapEligible != null) {
                        cData["sf.snapeligible"] = snapEligible
                    }
                    // The zone string is passed through editAEMZoneAnalyticsAction with the action
                    // name; the result is force-unwrapped, and only a non-empty value is sent.
                    var carousel: String? = AdobeAnalytics.getAemZoneAnalytics(params)
                    carousel = AdobeAnalytics.editAEMZoneAnalyticsAction(carousel, actionName, "")
                    if (carousel!!.isNotEmpty()) {
                        cData["sf.carousel"] = carousel
                    }

                    // In modify-order mode an allowed unit of measure gives
                    // event407,event15,event14, and anything else gives only event407; outside
                    // that mode the events are event14,event15.
                    if (isModifyOrder) {
                        if (AdobeAnalytics.isAllowedUnitOfMeasure(params[DataKeys.PRODUCT])) cData["&&events"] = AddToCartAnalyticsConstants.EVENT407 + "," + "event15,event14"
                        else cData["&&events"] = AddToCartAnalyticsConstants.EVENT407
                    } else {
                        cData["&&events"] = "event14,event15"
                    }
                    val channel = params[DataKeys.CHANNEL_KEY]
                    if (channel != null) {
                        cData["sf.channel"] = channel
                    }

                    val sellerId = params[DataKeys.SELLER_ID]
                    if (sellerId != null) {
                        cData["sf.sellerID"] = sellerId
                    }

                    // The seller-keyed cart entry needs the seller cart name and item count
                    // present and IS_CROSS_SELLER_SEARCH exactly false; absent or null does not
                    // qualify. The value is cartId|app_cart|itemCount|cartTotal, and the generic
                    // sf.cartid and sf.cartTotal are removed so only the seller-keyed form is
                    // sent.
                    if (params.containsKey(DataKeys.CART_ID_WITH_SELLER_NAME) && params[DataKeys.CART_ID_WITH_SELLER_NAME] != null
                        && params.containsKey(DataKeys.CART_ITEM_COUNT) && params[DataKeys.CART_ITEM_COUNT] != null &&
                        params.containsKey(DataKeys.IS_CROSS_SELLER_SEARCH) && params[DataKeys.IS_CROSS_SELLER_SEARCH] == false
                    ) {
                        cData["sf.cartID" + AdobeAnalytics.getSellerName(params[DataKeys.CART_ID_WITH_SELLER_NAME])] =
                            cartPreferences.cartId.toString() + "|${AddToCartAnalyticsConstants.APP_CART}|" + params[DataKeys.CART_ITEM_COUNT]
                                .toString() + "|"+ AbandonedCartAnalytics.getTotalCartValue().toString()
                        cData.remove("sf.cartid")
                        cData.remove("sf.cartTotal")
                    }

                    val cartidMadetoOrders = params[DataKeys.CART_ID_MADE_TO_ORDER]
                    if (cartidMadetoOrders != null) {
                        cData["sf.cartIDMadeToOrder"] =
                            cartidMadetoOrders
                    }

                    // Wine additions merge extra fields built from the action name and cart
                    // preferences, and they can replace any key set earlier.
                    if (params.containsKey(DataKeys.IS_FROM_WINE) && params[DataKeys.IS_FROM_WINE] == true) {
                        cData.putAll(AdobeAnalytics.addAnalyticsForWine(actionName, cartPreferences))
                    }
                    val mediaPlacementData = params[DataKeys.MEDIAPLACEMENT]
                    if (mediaPlacementData != null) {
                        cData["sf.mediaplacement"] =
                            mediaPlacementData
                    }
                    val featureId = params[DataKeys.FEATURE_ID]
                    if (featureId != null) {
                        cData["sf.feature"] = featureId
                    }

                    val conversationID = params[DataKeys.CONVERSION_ID]
                    if (conversationID != null) {
                        cData["sf.conversationID"] =
                            conversationID
                    }

                    val turnID = params[DataKeys.TURN_ID]
                    if (turnID != null) {
                        cData["sf.turnID"] =turnID
                    }

                    // Written after FEATURE_ID, so when both params are present this value is the
                    // one sent as sf.feature.
                    val featurePriceDifference = params[DataKeys.SF_FEATURE_PRICE_DIFFERENCE]
                    if (featurePriceDifference != null) {
                        cData["sf.feature"] = featurePriceDifference
                    }

                    val chatUserMessages = params[DataKeys.USER_MESSAGES]
                    if (chatUserMessages != null) {
                        cData["sf.usermessages"] = chatUserMessages
                    }
                }

                // This sits outside the action-name check, so it applies to every action and
                // replaces any sf.pagename set from LIST_PAGE_NAME.
                val pageName = params[DataKeys.PRODUCT_DETAILS_PAGE_NAME]
                if (pageName != null) {
                    cData["sf.pagename"] = pageName
                }

                // Resolves to the imported trackAction, not this method, because the argument is a
                // Map<String, Any> rather than a HashMap<DataKeys, Any>.
                trackAction(actionName, cData.toMap())
            } catch (th: Throwable) {
                // Any Throwable, errors included, is logged and swallowed so analytics failures do
                // not reach the caller.
                Log.e(TAG, "Exception during trackAction $TAG", th)
            }
        }
    }
}
