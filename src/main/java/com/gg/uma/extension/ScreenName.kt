package com.gg.uma.extension

/**
 * Enum class representing different screen names used in the app.
 */
enum class ScreenName {
    /**
     * Represents the MTO onboarding screen.
     */
    MTO_ONBOARDING_SCREEN,

    /**
     * Represents the MyList onboarding screen.
     */
    MY_LIST_ONBOARDING_SCREEN,

    /**
     * Ordinals follow declaration order, so inserting a constant here shifts the ordinals of every
     * later constant.
     */
    SELLER_LANDING_SCREEN,
    SELLER_LANDING_SCREEN_WITH_NEW_HEADER,
    MKP_WEB_VIEW_SCREEN,
    MKP_ONBOARDING_SCREEN,
    WINESHOP_ONBOARDING_SCREEN,
    WINESHOP_SEARCH_SCREEN,

    REVIEWS_VIDEO_FULL_SCREEN,

    /**
     * Represents the ISM onboarding sheet.
     */
    ISM_ONBOARDING_SHEET,

    CUSTOM_CAKE_INTERSTITIAL_SCREEN
}
