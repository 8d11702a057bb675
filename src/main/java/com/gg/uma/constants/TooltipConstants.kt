package com.gg.uma.constants

/**
 * Whether each screen's tooltip may still be shown in this process. Every flag starts active; a
 * screen clears its flag once its tooltip has been shown and sets it again to re-arm it.
 */
object TooltipConstants {
    @JvmField var HOME_SCREEN_TOOLTIP_ACTIVE = true
    @JvmField var SHOP_BROWSE_TOOLTIP_ACTIVE = true
    @JvmField var DEALS_SCREEN_TOOLTIP_ACTIVE = true
    @JvmField var PRODUCT_LIST_TOOLTIP_ACTIVE = true
    @JvmField var ADD_ITEM_PLUS_ICON_TOOLTIP_ACTIVE = true
    @JvmField var PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = true
    @JvmField var PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN = true
    @JvmField var PDP_SCREEN_TOOLTIP_ACTIVE = true
    @JvmField var PDP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = true
    @JvmField var PDP_SCREEN_SNS_TOOLTIP_ACTIVE = true
    @JvmField var PDP_SCREEN_WAY_FINDER_TOOLTIP_ACTIVE = true
    @JvmField var SNS_MEMBER_TOOLTIP_ACTIVE = true
    @JvmField var VIEW_MAP_ISM_TOOLTIP_ACTIVE = true
    @JvmField var LOCATE_USER_ISM_TOOLTIP_ACTIVE = true
    @JvmField var WAYFINDER_GO_CTA_TOOLTIP_ACTIVE = true
}
