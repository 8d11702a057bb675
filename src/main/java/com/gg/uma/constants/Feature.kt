/*
 * Holds string keys as compile-time constants in a single object. Each const val is inlined into
 * the code that reads it, so a changed value takes effect only where callers are recompiled.
 * Values mix kebab-case, camelCase, snake_case and one capitalized form, so copy each one exactly
 * rather than deriving it from its constant name.
 */
package com.gg.uma.constants

object Feature {
    const val LAUNCHPAD = "launchpad"
    const val LOAD = "load"
    const val REVIEW = "reviews"
    /**
     * Ends with a colon, as COUPON_CLIPPED does. Keep that character, because any string compared
     * with this value depends on it.
     */
    const val ALL_REVIEWS = "allreviews:"
    const val DEALS = "deals"
    const val PRODUCTINFO = "product-info"
    const val SEARCH = "search"
    const val HALONAV = "halo-nav"
    const val BIA = "bia"
    const val ESFF = "esff"
    const val SELECTED_STORE_DETAILS = "selected-store-details"
    const val FULFILLMENT_GEO_PHASE2 = "fulfillmentGeoPhase2"
    const val DELETE_FROM_LIST = "delete-from-list"
    /**
     * The cart and quantity keys here use underscores, while the _PDP variants below use hyphens.
     * So "add_quantity" and "add-quantity" are two distinct values.
     */
    const val ADD_CART = "cart_add"
    const val REMOVE_CART = "remove_cart"
    const val ADD_TO_LIST = "add-to-list"
    const val ADD_QUANTITY = "add_quantity"
    const val REMOVE_QUANTITY = "remove_quantity"
    const val ADD_QUANTITY_PDP = "add-quantity"
    const val REMOVE_QUANTITY_PDP = "remove-quantity"
    const val REMOVE_CART_PDP = "remove-cart"
    const val AUTOSUGGEST = "autosuggest"
    const val APP_FRESH_PASS = "appFreshpass"
    const val SEARCH_RECIPES_TAB = "search-recipesTab"
    const val AEMZONES = "aem-zones"
    const val CAROUSEL = "carousel"
    const val CATEGORY_CAROUSEL = "categoryCarousal"
    const val SHOP_EX = "shop-ex"
    const val CUSTOMER_PROFILE = "customerProfile"
    const val COUPON_CLIPPED = "coupon-clipped:"
    const val WEEKLY_AD_FLYER_LIST = "weeklyAdFlyerList"
    const val PRODUCT_GRID_LOAD = "productGridload"
    const val SEARCH_PAGINATION = "search-pagination"
    /**
     * The value does not follow the constant name, so look it up here rather than inferring it.
     */
    const val CUSTOM_LIST_GET_ALL_LIST_V2 = "customShoppingListInfo"
    const val CUSTOM_LIST_CREATE_LIST = "createList"
    const val CUSTOM_LIST_GET_ITEMS = "getItems"
    const val CUSTOM_LIST_ADD_ITEM = "addItemToList"
    const val CUSTOM_LIST_DELETE_ITEM = "deleteItem"
    const val CUSTOM_LIST_UPDATE_LIST = "updateList-renameList"
    const val CUSTOM_LIST_DELETE_LIST = "deleteList"
    const val CUSTOM_LIST_UPDATE_ITEM = "updateItem"
    const val CUSTOM_LIST_MOVE_ITEMS = "moveItemsToList"
    const val CUSTOM_LIST_GET_PRD_ITEMS = "productsListInfo"
    const val FEATURE_ZIP_CODE_SELECTION = "ZipcodeSelection"
    const val RS_SCORE_CARD = "rsScoreCard"
    const val FP_PLANS = "fpPlans"
    const val FP_CANCEL_REASON = "fpCancelReason"
    const val FP_CANCEL = "fpCancelPlan"
    const val FP_SUBSCRIPTION = "fpSubscription"
    const val FP_USER_ENROLLMENT_DETAILS = "fpUserEnrollmentDetails"
    const val RELATED_PRODUCT_PDP = "relatedproducts-carousel"
    const val FEATURED_ITEMS = "featured-items"
    const val RECIPLE_CAROUSEL_PDP = "recipe-carousel"
    const val PARTNER_OFFER = "partner-offer"
    const val WEEKLY_AD_PZN_DEALS_GRID = "weeklyAdPZNDealsGrid"
    const val WEEKLY_AD_PZN_DEALS_CAROUSEL = "weeklyAdPZNDealsCarousel"
    /**
     * This is the only value that contains slashes. It is a path-like string, not a single token.
     */
    const val PURCHASE_HISTORY_PRODUCT_GRID = "purchases/purchasehistory/product-grid"
    /**
     * The GR_ keys share one camelCase prefix and differ only in their suffix.
     */
    const val GR_OFFERS = "grOffers"
    const val GR_CLIP = "grClip"
    const val GR_UNCLIP = "grUnclip"
    const val GR_REDEEMED = "grRedeemed"
}
