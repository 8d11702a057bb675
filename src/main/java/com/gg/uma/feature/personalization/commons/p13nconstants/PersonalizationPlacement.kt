/*
 * Lists personalization placements, each paired with a string in value. The names and values
 * differ in case and wording, so matching text must compare against value, not name or valueOf.
 */
package com.gg.uma.feature.personalization.commons.p13nconstants

enum class PersonalizationPlacement(val value: String) {
    UMA_BIA_SPA_CAROUSEL("umaBiaSPACarousel"),
    UMA_EDIT_ORDER("umaEditOrder"),
    CART("cart"),
    BIA("bia"),
    UMA_BIA("umabia"),
    UMA_QUICK_ADD("umaquickadd"),
    UMA_SPLASH("umaSplash"),
    UMA_BIA_CART("umabiaCart"),
    UMA_QUICK_ADD_CART("umaQuickAddCart"),
    UMA_QUICK_ADD_OMNI_CART("umaQuickAddOmniCart"),
    UMA_QUICK_LIST_STARTER("umaQuickListStarter"),
    UMA_LIST_SUGGESTIONS("umaListSuggestions"),
    UMA_WEEKLY_AD_DEALS_GRID("umaWeeklyAdDealsGrid")
}
