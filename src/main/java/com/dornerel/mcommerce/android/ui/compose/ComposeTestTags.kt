/*
 * Gathers string constants for tagging Compose elements, so that UI code and tag lookups share one
 * name per element. The values sit in a companion object, so callers read them as
 * ComposeTestTags.CART_ICON_BUTTON without creating an instance, and const lets each value be
 * inlined where it is used. The values mix camelCase, snake_case and leading-capital styles, so a
 * lookup must match each string exactly as written.
 */
package com.dornerel.mcommerce.android.ui.compose

/**
 *
 * This class has TAGS that are used in Compose elements
 */
class ComposeTestTags {
    /**
     * Each value differs from all the others. Giving one value to two elements would make a lookup
     * by that tag match both.
     */
    companion object {
        const val CART_ICON_BUTTON = "cartIconButton"
        const val SEARCH_ICON_BUTTON = "searchIconButton"
        const val MY_LIST_PRODUCT_OPTIONS = "myListProductOptions"
        const val MY_LIST_SINGLE_PRODUCT_OPTION = "myListSingleProductOption"
        const val MY_LIST_EDIT_OPTION = "myListEditOption"
        const val MY_LIST_CUSTOMIZE_OPTIONS_HEADER = "myListCustomizeOptionHeader"
        const val SUBS_CART_LINK = "subsCartLink"
        const val PARTIALLY_FILLED = "PartiallyFilled"
        /**
         * These two values begin with a lowercase p followed by an uppercase DS.
         */
        const val PDS_RATING_BAR_TEST_TAG = "pDSRatingBarTestTag"
        const val PDS_COUPON_CLIP_BUTTON_TEST_TAG = "pDSCouponClipButtonTestTag"
        const val PRODUCT_DESCRIPTION = "ProductDescription"
        const val PRODUCT_IMAGE = "ProductImage"
        const val PRODUCT_PRICE = "ProductPrice"
        const val PRODUCT_QUANTITY = "ProductQuantity"
        const val PRODUCT_WEIGHT = "ProductWeight"
        const val CART_BASKET_ADDRESS_LABEL = "cartBasketAddressLabel"
        const val SUB_TOTAL_PRICE_LABEL = "subTotalPriceLabel"
        const val CART_BASKET_PRICE_LABEL = "cartBasketPriceLabel"
        /**
         * These two values use snake_case, unlike the camelCase values around them.
         */
        const val SLOT_CARD_NAME = "slot_card_name"
        const val SLOT_CARD_ADDRESS = "slot_card_address"
        const val FLEXI_CART_PRICE_LABEL = "flexiCartPriceLabel"
        const val FLEXI_CART_STEPPER_LABEL = "flexiCartStepperLabel"
        const val FLXI_MTO_LABEL = "flxiMtoLabel"
        /**
         * This value and the next one leave out the Label suffix that their constant names carry,
         * so code that matches on the string must use the value as written.
         */
        const val FLEXI_PREP_TIME_LABEL = "flexiPrepTime"
        const val FLEXI_PRODUCT_DESCRIPTION_LABEL = "flexiProductDescription"
        const val PDP_TOP_BAR = "pdpTopBar"
        const val PDP_TOP_BAR_ACTIONS = "pdpTopBarActions"
        const val PDP_HEADER_PRODUCT_NAME = "pdpHeaderProductName"
        const val PDP_BASE_VARIANTS_SIZE_TITLE = "pdpBaseVariantsSizeTitle"
        const val PDP_BASE_VARIANTS_SIZE_NAME = "pdpBaseVariantsSizeName"
        const val PDP_BASE_VARIANTS_FLAVOR_TITLE = "pdpBaseVariantsFlavorTitle"
        const val PDP_BASE_VARIANTS_FLAVOR_NAME = "pdpBaseVariantsFlavorName"
        const val PDP_MORE_SECTION_TITLE = "pdpMoreSectionTitle"
        const val PDP_WARNING_CONTENT = "pdpWarningContent"
        const val PDP_PRODUCT_DETAILS = "pdpProductDetails"
        const val PDP_MARKETING_CONTENT = "pdpMarketingContent"
        const val PDP_DISCLAIMER_TITLE = "pdpDisclaimerTitle"
        const val PDP_DISCLAIMER_TOGGLE_TEXT = "pdpDisclaimerToggleText"
        const val PDP_DISCLAIMER_TEXT = "pdpDisclaimerText"
    }
}
