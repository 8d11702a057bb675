/*
 * Holds the fixed strings and numbers that zone data mapping compares against or builds with:
 * placement prefixes, action names, component type names, design-type identifiers, image-size
 * query suffixes, keys and limits. Every value is a member of one stateless object, so no setup or
 * call order applies, and all but TAG are compile-time constants inlined where they are used.
 * Several values overlap as prefixes, substrings or exact duplicates, so whether two constants can
 * be told apart depends on whether a caller uses whole-string equality or a prefix or substring
 * test.
 */
package com.gg.uma.feature.zones.datamapper

/**
 * This class stores the constants involved in AEMZone data mapping
 */
object AEMZoneDataMapperConstants {
    /**
     * The only member declared val rather than const val, so it is not a compile-time constant: it
     * is read through the object at runtime and cannot appear where a constant expression is
     * required, such as an annotation argument.
     */
    val TAG: String = "AEMZoneDataMapper"
    const val P13N_GENERIC: String = "p13n-generic"
    const val SPONSORED_GAM = "sponsored-GAM"
    const val SPONSORED_PRODUCTS = "sponsored-products"
    /**
     * "p13n" is the start of P13N_GENERIC ("p13n-generic") and of BANNER_P13N_SEGMENTED_BANNER
     * ("p13n-segmented-banners"), so a startsWith or contains test against it also matches both;
     * the longer values must be tested first when they need to be told apart.
     */
    const val P13N = "p13n"
    /**
     * "zone0c" begins with "zone", so a placement starting "zone0c" also passes a startsWith check
     * on this prefix; only checking PLACEMENT_PREFIX_ZONE0 before this one separates the two.
     */
    const val PLACEMENT_PREFIX_ZONE = "zone"
    const val PLACEMENT_PREFIX_ZONE0 = "zone0c"

    const val ACTION_SMALL_BANNER = "small-banner"
    const val ACTION_SKINNY_BANNER = "skinny-banner"
    const val ACTION_MEDIUM_BANNER = "medium-banner"
    /**
     * "card" also occurs inside "collections-card" and "mkt-card", so only an equality check keeps
     * this action apart from them.
     */
    const val ACTION_CARD = "card"
    const val ACTION_NAME_DISCLAIMER = "disclaimer"
    const val ACTION_HERO_BANNER = "hero-banner"
    /**
     * Holds the same text as TYPE_COLLECTIONS, so a value equal to one equals the other, and it is
     * also the prefix of the three "collections-..." actions below.
     */
    const val ACTION_COLLECTIONS = "collections"
    const val ACTION_COLLECTIONS_CARD = "collections-card"
    const val ACTION_COLLECTIONS_BANNER = "collections-banner"
    const val ACTION_COLLECTIONS_ARROW = "collections-arrow"
    const val ACTION_TABBED_CAROUSEL = "tbd-prd-crsl"
    const val ACTION_HERO_CAROUSEL = "hero-carousel"
    const val ACTION_BANNER_CAROUSEL = "banner-carousel"
    const val ACTION_ULTRA_SKINNY_BANNER = "ultra-skinny-banner"
    const val ACTION_CATEGORY_TILE = "category-tile"
    const val ACTION_CAROUSEL_TILE = "carousel-tile"
    /**
     * "banner" is contained in every "-banner" action here, for example "small-banner" and
     * "advert-medium-banner", so a contains test on it matches all of them.
     */
    const val ACTION_BANNER = "banner"
    const val ACTION_MKT_CARD = "mkt-card"
    const val ACTION_VIDEO_VIEW = "video-view"
    const val ACTION_CAROUSEL_DEALS = "carousel-deals"
    const val ACTION_LARGE_BANNER = "large-banner"
    const val ACTION_FILTER_PILL = "filter-pill"
    /**
     * "view" is also the end of "video-view", so an endsWith or contains test on it matches
     * ACTION_VIDEO_VIEW as well.
     */
    const val ACTION_VIEW = "view"
    /**
     * The stored text is only "flex", which is also the start of FLEX_CARD ("flex-card-"), so a
     * prefix test on this action matches flex-card values too.
     */
    const val ACTION_FLEX_BANNER = "flex"
    const val ACTION_ADVERT_MEDIUM_BANNER = "advert-medium-banner"
    /**
     * Design types are camelCase identifiers whose exact capitals count under equals; this one and
     * the other simple-carousel values all begin with DESIGN_TYPE_SIMPLE ("simple"), so only
     * whole-string comparison distinguishes them.
     */
    const val DESIGN_TYPE_SIMPLE_CAROUSEL = "simpleCarouselWithTransTextPlate"
    const val DESIGN_TYPE_TEXT = "text"
    const val DESIGN_TYPE_SIMPLE_WITH_INTRO_CAROUSEL_COLOR_TEXT_PLATE =
        "simpleWithIntroCarouselColorTextPlate"
    const val DESIGN_TYPE_SIMPLE_WITH_INTRO_CAROUSEL_TRANS_TEXT_PLATE =
        "simpleWithIntroCarouselTransTextPlate"
    const val DESIGN_TYPE_COLLECTION_TEXT_PLATE = "collectionTextPlate"
    const val DESIGN_TYPE_COLLECTION_TEXT_PLATE_WITH_BG = "collectionTextPlateWithBG"
    const val DESIGN_TYPE_COLLECTION_TEXT_PLATE_WITH_TRANSPARENT =
        "collectionTextPlateWithTransparent"
    const val DESIGN_TYPE_CONTAINER_TABBED_PRODUCT_CAROUSEL_TEXT_PLATE_WITH_TRANSPARENT =
        "containerTabbedProductCarouselTextPlateWithTransparent"
    const val DESIGN_TYPE_HOME_HERO_BANNER_TEXT_PLATE_WITH_TRANSPARENT =
        "homeHeroBannerTextPlateWithTransparent"
    const val DESIGN_TYPE_CAROUSEL_LARGE_BANNER = "carouselLargeBanner"
    const val DESIGN_TYPE_LARGE_BANNER = "largeBanner"
    const val DESIGN_TYPE_CAROUSEL_MEDIUM_BANNER = "carouselMediumBanner"
    const val DESIGN_TYPE_MEDIUM_BANNER = "mediumBanner"
    const val DESIGN_TYPE_MEDIUM_BANNER_TEXT_PLATE_WITH_BG = "mediumBannerTextPlateWithBG"
    const val DESIGN_TYPE_MEDIUM_BANNER_TEXT_PLATE_WITH_TRANSPARENT =
        "mediumBannerTextPlateWithTransparent"
    const val DESIGN_TYPE_CAROUSEL_SMALL_BANNER = "carouselSmallBanner"
    const val DESIGN_TYPE_IMAGE = "image"
    const val DESIGN_TYPE_MEDIUM_BANNER_IMAGE_ONLY = "mediumBannerImageOnly"
    const val DESIGN_TYPE_LARGE_BANNER_TEXT_PLATE_WITH_BG = "largeBannerTextPlateWithBG"
    const val DESIGN_TYPE_CAROUSEL_SKINNY_BANNER = "carouselSkinnyBanner"
    const val DESIGN_TYPE_SKINNY_BANNER_TEXT_PLATE_WITH_TRANSPARENT =
        "skinnyBannerTextPlateWithTransparent"
    const val DESIGN_TYPE_SKINNY_BANNER_TEXT_PLATE_WITH_BG = "skinnyBannerTextPlateWithBG"
    const val DESIGN_TYPE_SKINNY_BANNER_IMAGE_ONLY = "skinnyBannerImageOnly"
    const val DESIGN_TYPE_SMALL_BANNER_TEXT_PLATE_WITH_TRANSPARENT =
        "smallBannerTextPlateWithTransparent"
    const val DESIGN_TYPE_HEADLINE_TEXT_PLATE_WITH_BG = "headlineTextPlateWithBG"
    const val DESIGN_TYPE_HEADLINE_TEXT_PLATE_WITH_TRANSPARENT = "headlineTextPlateWithTransparent"
    const val DESIGN_TYPE_LARGE_BANNER_TEXT_PLATE_WITH_TRANSPARENT =
        "largeBannerTextPlateWithTransparent"
    const val DESIGN_TYPE_HEADLINE = "headline"
    const val DESIGN_TYPE_SIMPLE_CAROUSEL_WITH_COLOR_TEXT_PLATE = "simpleCarouselWithColorTextPlate"
    const val DESIGN_TYPE_SIMPLE_CAROUSEL_WITH_IMAGE_TRANS_TEXT_PLATE =
        "simpleCarouselWithImageTransTextPlate"
    const val DESIGN_TYPE_SIMPLE_CAROUSEL_WITH_IMAGE_COLOR_TEXT_PLATE =
        "simpleCarouselWithImageColorTextPlate"
    const val DESIGN_TYPE_SIMPLE = "simple"
    const val DESIGN_TYPE_SEGMENTED_CAROUSEL = "segmentedCarousel"
    const val DESIGN_TYPE_GRID_VIEW_CAROUSEL = "gridViewCarousel"
    const val DESIGN_TYPE_STANDARD_INTRO_HEADLINE_TEXT_PLATE_WITH_TRANSPARENT =
        "standardIntroHeadlineTextPlateWithTransparent"
    const val DESIGN_TYPE_STANDARD_INTRO_HEADLINE_TEXT_PLATE_WITH_BG =
        "standardIntroHeadlineTextPlateWithBG"
    const val DESIGN_TYPE_LARGE_BANNER_IMAGE_ONLY = "largeBannerImageOnly"

    const val DESIGN_TYPE_FLEX_MODULE_1_EQUAL_TEXT_PLATE_WITH_TRANSPARENT =
        "flexModule1EqualTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_1_EQUAL_MEDIUM = "flexModule1EqualMedium"
    const val DESIGN_TYPE_FLEX_MODULE_2_EQUAL_TEXT_PLATE_WITH_TRANSPARENT =
        "flexModule2EqualTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_2_EQUAL_MEDIUM_COLOR_TEXT_PLATE =
        "flexModule2EqualMediumColorTextPlate"
    const val DESIGN_TYPE_FLEX_MODULE_2_EQUAL_MEDIUM_TEXT_PLATE_WITH_TRANSPARENT =
        "flexModule2EqualMediumTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_2_EQUAL_MEDIUM = "flexModule2EqualMedium"
    const val DESIGN_TYPE_FLEX_MODULE_2_MIXED_LRG_SKINNY_TEXT_PLATE_WITH_TRANSPARENT =
        "flexModule2MixedLrgSkinnyTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_2_MIXED_SKINNY_LRG_TEXT_PLATE_WITH_TRANSPARENT =
        "flexModule2MixedSkinnyLrgTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_3_EQUAL_TEXT_PLATE_WITH_TRANSPARENT =
        "flexModule3EqualTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_3_MIXED_VERTICAL_LRG_BLOCK_TEXT_PLATE_WITH_TRANSPARENT =
        "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_3_MIXED_VERTICAL_BLOCK_LRG_TEXT_PLATE_WITH_TRANSPARENT =
        "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_3_MIXED_HORIZONTAL_LRG_BLOCK_TEXT_PLATE_WITH_TRANSPARENT =
        "flexModule3MixedHorizontalLrgBlockTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_3_MIXED_HORIZONTAL_BLOCK_LRG_TEXT_PLATE_WITH_TRANSPARENT =
        "flexModule3MixedHorizontalBlockLrgTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_4_EQUAL_TEXT_PLATE_WITH_TRANSPARENT =
        "flexModule4EqualTextPlateWithTransparent"
    const val DESIGN_TYPE_HOME_HERO_BANNER_IMAGE_ONLY = "homeHeroBannerImageOnly"
    const val DESIGN_TYPE_SMALL_BANNER_IMAGE_ONLY = "smallBannerImageOnly"
    const val DESIGN_TYPE_SMALL_BANNER_TEXT_PLATE_WITH_BG = "smallBannerTextPlateWithBG"
    const val DESIGN_TYPE_HERO_CANVAS_TEXT_PLATE_WITH_BG = "heroCanvasTextPlateWithBG"
    const val DESIGN_TYPE_HERO_CANVAS_WITH_TRANSPARENT = "heroCanvasWithTransparent"
    /**
     * The text is just "heroCanvas", which begins both "heroCanvasTextPlateWithBG" and
     * "heroCanvasWithTransparent" above, so a prefix test on it matches all three hero canvas
     * design types.
     */
    const val DESIGN_TYPE_HERO_CANVAS_WITH_SPONSORED_ONLY = "heroCanvas"
    const val DESIGN_TYPE_HERO_INTRO_HEADLINE_TEXT_PLATE_WITH_TRANSPARENT =
        "heroIntroHeadlineTextPlateWithTransparent"
    const val DESIGN_TYPE_HERO_INTRO_HEADLINE_TEXT_PLATE_WITH_BG =
        "heroIntroHeadlineTextPlateWithBG"
    const val DESIGN_TYPE_HERO_INTRO_HEADLINE_IMAGE_ONLY = "heroIntroHeadlineImageOnly"
    const val DESIGN_TYPE_RECIPE_CAROUSEL = "recipeCarousel"
    const val DESIGN_TYPE_DEALS_CAROUSEL = "dealsCarousel"
    const val DESIGN_TYPE_DEALS_CAROUSEL_WITH_FULL_INFO = "dealsCarouselWithFullInfo"
    const val DESIGN_TYPE_SMART_BASKET = "smartBasket"
    const val DESIGN_TYPE_CAPSULE_VIEW_LABEL_ONLY = "capsuleViewLabelOnly"
    const val DESIGN_TYPE_CIRCLE_VIEW_LABEL_IMAGE = "circleViewLabelImage"

    const val TYPE_COLLECTIONS = "collections"
    const val TYPE_CONTAINER_UNIT = "container-unit"
    const val TYPE_WEB_STORIES = "web-stories"
    const val TYPE_TITLE_HEADER = "title-header"
    const val TYPE_AEM_RECIPE_CAROUSEL = "meal-carousel"
    const val TYPE_UTILITY_BAR = "utility-bar"
    const val TYPE_SHOP_BY_CATEGORY = "shopbycategory"
    const val TYPE_BANNER = "mobile-banner-unit"
    const val TYPE_DEALS_MODULE = "deals-module"

    /**
     * Ends with a hyphen, and SUB_ACTION_SEE_ALL below begins with a colon, so each is a fragment
     * that yields a full value only when joined with other text.
     */
    const val FLEX_CARD = "flex-card-"
    const val SUB_ACTION_SEE_ALL = ":see-all"
    const val ANCHOR_LINK = "anchorLink"
    /**
     * Same text as TYPE_BANNER, so the two constants are interchangeable in any comparison and a
     * value matching one always matches the other.
     */
    const val WINE_MOBILE_BANNER_UNIT = "mobile-banner-unit"
    const val BANNER_P13N_SEGMENTED_BANNER = "p13n-segmented-banners"


    const val FEATURED_PRODUCTS = "featured-products"
    const val HERO_CARD = "hero-card"
    const val FLASH_SERVICES = "flash-services"
    const val HOME_HERO_BANNER = "home-hero-banner"

    /**
     * Each suffix begins with "?", so it supplies the whole query string of the image URL it is
     * appended to, giving width (wid) and height (hei) in pixels; for example 1032 by 528 here is
     * about 1.95 to 1, while the larger banner's 1032 by 690 is about 1.5 to 1.
     */
    const val MEDIUM_BANNER_SCENE7_DIMENSION_APPEND = "?wid=1032&hei=528"
    const val LARGER_BANNER_SCENE7_DIMENSION_APPEND = "?wid=1032&hei=690"
    const val HERO_CAROUSEL_SCENE7_DIMENSION_APPEND = "?wid=375&hei=211"
    const val LANDING_HERO_BANNER_SCENE7_DIMENSION_APPEND = "?wid=1125&hei=900"
    const val SKINNY_BANNER_SCENE7_DIMENSION_APPEND = "?wid=1029&hei=528"
    const val SMALL_BANNER_SCENE7_DIMENSION_APPEND = "?wid=375&hei=80"
    const val CAROUSEL_SCENE7_DIMENSION_APPEND = "?wid=1125&hei=1687"

    /**
     * One pipe-delimited string of four fields; its first field, "deals-advert-medium-banner",
     * contains ACTION_ADVERT_MEDIUM_BANNER's text, so a contains test on that action also matches
     * this tag.
     */
    const val ALL_DEALS_MEDIUM_BANNER_FEATURE_TAG = "deals-advert-medium-banner|collective|358084|340142"

    //flex module 2 equal card count
    const val FLEX_MODULE_2_EQUAL_CARD_COUNT = 2

    /**
     * Capitalized, unlike most values here, so equality without ignoreCase will not match
     * "category" or "event".
     */
    const val KEY_CATEGORY = "Category"
    const val KEY_EVENT = "Event"
    const val CTA_LANDING_PAGE_TITLE = "ctaLandingPageTitle"

    const val DIETARY_PREF = "dietarypref"
    const val CURATED = "curated"
    const val DATA_DRIVEN = "dataDriven"

    /**
     * Kept apart from DOLLAR_SYMBOL, so any space between "starting at" and "$" comes from the
     * code that joins them.
     */
    const val STARTING_AT_TEXT = "starting at"
    const val DOLLAR_SYMBOL = "$"
    const val GENERIC_KEY = "generic"
    //Dietary preference constants
    const val DIETARY_PREFERENCE_CLASSIC = "classic"
    /**
     * Capitalized while DIETARY_PREFERENCE_CLASSIC is lowercase; a case-sensitive check against
     * "implicit" fails.
     */
    const val DIETARY_PREFERENCE_IMPLICIT = "Implicit"

    const val PATHWAY_CATEGORY = "pathwayCategory"
    const val PATHWAY_SEARCH = "pathwaySearch"

    const val MASTER_PRODUCT_CAROUSEL = "master-product-carousel"
    const val PREFIX_DEAL_CARD = "deal-card"
    const val DIET_CAROUSEL_TITLE = "By diet"
    const val RECIPE_CAROUSEL_TITLE = "By recipe"
    const val MARKETPLACE = "marketplace"

    /**
     * Uppercase with an underscore, unlike the lowercase hyphenated values elsewhere, so they only
     * match input written in that exact form.
     */
    const val OPT_IN = "OPT_IN"
    const val OPT_OUT = "OPT_OUT"

    //Display Type
    const val DISPLAY_TYPE_2TAB = "2tab"
    const val DISPLAY_TYPE_NOTAB = "notab"

    const val TITLE_CHAR_LIMIT = 12

    const val FIREWORK_CAROUSEL_LAYOUT_CAROUSEL = "carousel"
    const val FIREWORK_CAROUSEL_LAYOUT_GRID = "grid"

    //Positions
    const val POS_0RIGHT1 = "0right1"
}
