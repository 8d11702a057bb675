/*
 * Defines compile-time string constants that personalization code uses as keys, labels and
 * templates. A few are built from earlier constants through string templates, so renaming a base
 * value changes every string derived from it. Several templates carry %s slots to be filled by a
 * formatter such as String.format.
 */
package com.gg.uma.feature.personalization.commons.p13nconstants

const val ZONES = "zones"
const val DATASOURCE = "datasource"
const val MTYP = "mTyp"
const val MODELCONFIGID = "modelconfigid"
const val PERSONALIZED_THEME = "personalized-theme"
/**
 * Refers to PERSONALIZED_THEME, declared just above: a const val may only use the ones before it
 * in the same file. The result is "lp:personalized-theme".
 */
const val THEMES_NAV = "lp:$PERSONALIZED_THEME"
const val COUPON_CAROUSEL_SECTION = "sf.couponCarouselSection"
const val COUPON_CLIPPED_MTO = "coupon-clipped-mto"
const val TABBED_CAROUSEL_MTYP = "product-carousel"
const val FRAGMENT_ID = "fragmentid"

const val SUBSECTION_1_KEY = "sf.subsection1"
const val USER_MESSAGES = "sf.usermessages"
const val DEALS_COUPON_ID = "sf.dealscouponid"
const val NUMBER_OF_COUPONS_CLIPPED = "sf.numberofcouponsclipped"
const val SUBSTITUTION_COUPON = "sf.substitutionCoupon"
const val PURCHASED = "purchased"

const val ARROW = "arrow"
const val CATEGORIES = "categories"

const val ICON_CART = "icon|cart"

/**
 * Each %s is a positional slot: String.format(CTA_GRID_TO_PDP, "home") gives
 * "cta:home|link|product". CTA_TABBED_CAROUSEL_TO_LP has two slots, and String.format throws
 * MissingFormatArgumentException if it gets fewer arguments than slots.
 */
const val CTA_GRID_TO_PDP = "cta:%s|link|product"
const val CTA_TABBED_CAROUSEL_TO_LP = "cta:%s|link|%s-tab-product"
const val CTA_LINK_VIEW_ALL = "cta:%s|link|view-all"

/**
 * These two are fragments to be joined to other text with no separator added: CTA_WITH_LP ends in
 * a colon and BUTTON_WITH_BACK_ARROW begins with a pipe. For example, CTA_WITH_LP + "x" gives
 * "cta:lp:x".
 */
const val CTA_WITH_LP = "cta:lp:"
const val BUTTON_WITH_BACK_ARROW = "|button|back-arrow"
const val CTA_TYPE_P13n = "p13n"

// Smart Search Bar
const val SEARCH_BAR_INPUT = "search-bar|input"

//Bia Cart
const val CTA_BIA_BACK_ARROW = "cta:lp-my-list:bia-list$BUTTON_WITH_BACK_ARROW"
/**
 * Expands to "cta:lp-my-list:bia-list|icon|cart".
 */
const val CTA_BIA_CART_ICON = "cta:lp-my-list:bia-list|$ICON_CART"
const val CTA_BIA_TO_PDP = "cta:lp-my-list:bia-list|button|product"
/**
 * Despite the constant's name, this expands to "cta:lp-my-list:bia-list|search-bar|input".
 */
const val CTA_BIA_SEARCH_ICON = "cta:lp-my-list:bia-list|$SEARCH_BAR_INPUT"
const val CTA_BIA_TO_QUICK_ADD = "cta:lp-my-list:bia-list|button|view-all"
const val CTA_BIA_ADD_TO_MY_LIST = "cta:lp-my-list:bia-list|toast-link|my-list"
/**
 * Holds one %s slot after "toast-message|".
 */
const val CTA_ADD_TO_LIST_USER_MESSAGES = "toast-message|%s"
const val SP01 = "sp01"

const val CTA_BIA_FEATURED_VIEW_ALL = "cta:lp-my-list:bia-list|linkclick|view-all"
const val CTA_BIA_REFINE_FILTER_CLEAR_ALL = "list-refine|clear-all"
const val CTA_BIA_REFINE_FILTER_CONTINUE = "list-refine|continue"
const val CTA_BIA_REFINE_FILTER_APPLY = "list-refine|apply"

const val EXPERIMENT_EXPOSURE_LOADED_PRODUCTS = "experiment-exposure-loaded"
const val EXPERIMENT_EXPOSURE_LOADED_RECIPE = "experiment-exposure-loaded-recipe"
const val EXPERIMENT_EXPOSURE_LOADED_HEADLINE = "experiment-exposure-loaded-headline"
const val EXPERIMENT_EXPOSURE_LOADED_BANNER = "experiment-exposure-loaded-banner"

const val HERO_DESIGN_TYPE_IDENTIFIER = "hero"
const val HEADLINE_DESIGN_TYPE_IDENTIFIER = "headline"

// Sticky Banner
const val HOME_STICKY_BANNER_CAROUSEL_PREFIX = "z01|banner|sticky-banner:"

// Sticky Banner SF Feature
const val HOME_STICKY_BANNER_SF_FEATURE = "home-sticky-banner|pzn|337079|218868"

// Product Carousel Widget that falls under Market Card
const val PRODUCT_CAROUSEL_MARKET_CARD_SF_FEATURE = "prod-carousel-card|pzn|336945|318165"

// Deals Carousel Widget that falls under Market Card
const val DEALS_CAROUSEL_MARKET_CARD_SF_FEATURE = "deals-mrktng-crd|pzn|337057|318165"


// Smart Basket Card
const val SMART_BASKET_CARD_LINK = "|link|view-all-your-bia-items"

// Impressions for P13n Events
const val IMP_DEALS = "impdeals"
const val PRODUCT_IMPRESSIONS = "product-impressions"
const val RECIPE_IMPRESSIONS = "recipes-impression"

// Special "L1" page keywords
const val QUICK_START_CART = "quick-start-cart"

const val EXPERIMENT_EXPOSURE_LOADED_BANNER_CAROUSEL = "experiment-exposure-loaded-banner-carousel"

const val CTA_QSC_SELECT_ALL = "qsc|select-all"
const val CTA_QSC_UNSELECT_ALL = "qsc|unselect-all"

const val EXPERIMENT_EXPOSURE_LOADED_THEMED_COLLECTION = "experiment-exposure-loaded-banner-personalized-collections"

const val SPLASH_SCREEN_DEALS_FOR_YOU = "splash-screen-deals-for-you"
/**
 * Expands to "splash-screen-deals-for-you|view", and the next line to
 * "splash-screen-deals-for-you|close".
 */
const val SPLASH_SCREEN_DEALS_FOR_YOU_VIEW = "$SPLASH_SCREEN_DEALS_FOR_YOU|view"
const val SPLASH_SCREEN_DEALS_FOR_YOU_ON_X = "$SPLASH_SCREEN_DEALS_FOR_YOU|close"

const val GRID_LANDING_PAGE = "gridlanding"

const val BANNER = "banner"
const val CARD_1 = "card-1"
const val CARD_2 = "card-2"
const val CARD_3 = "card-3"
const val CARD_4 = "card-4"

const val BIA_EMPTY_STATE = "bia-empt"

const val EXPERIMENT_EXPOSURE_LOADED_DEALS = "experiment-exposure-loaded-deals"

const val EXPERIMENT_EXPOSURE_LOADED_DEALS_SPLASH_SCREEN =
    "experiment-exposure-loaded-deals-splash-screen"

/**
 * Holds "modelConfigId" in camel case, while MODELCONFIGID holds "modelconfigid". String equality
 * in Kotlin is case-sensitive, so the two are not interchangeable.
 */
const val MODEL_CONFIG_ID_PUSH = "modelConfigId"
const val ORDER_DATE = "orderDate"

const val MODEL_TYPE_BIRTHDAY = "birthday"
const val SINGLE_CLIP = "singleclip"
