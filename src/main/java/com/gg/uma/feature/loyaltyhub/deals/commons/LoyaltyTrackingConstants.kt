/*
 * Holds compile-time string constants whose values are screen names, page paths and call-to-action
 * labels. The labels are built from colon-separated path segments and pipe-separated element and
 * action parts, as in "cta:search-landing|button|back-arrow". The object has no state and no
 * methods. Values containing %s are templates for String.format, while values starting with "|",
 * "-" or "," are fragments that only form a full label when appended to another string. Each
 * member is a const val, so Kotlin inlines its value into every caller at compile time, and an
 * edit only takes effect in callers that are recompiled.
 */
package com.gg.uma.feature.loyaltyhub.deals.commons

object LoyaltyTrackingConstants {
    const val DEALS_SCREEN = "deals-screen"
    const val DEALS_SEARCH = "deals-search"
    /**
     * Template with one placeholder for the page segment: String.format(CTA_MAGNIFYING_SEARCH,
     * DEALS_SCREEN) yields "cta:deals-screen|icon|magnifying-search". Formatting with no argument
     * throws MissingFormatArgumentException, while extra arguments are ignored.
     */
    const val CTA_MAGNIFYING_SEARCH = "cta:%s|icon|magnifying-search"
    /**
     * Unlike the search templates around it, the page segment here is fixed text, so this value
     * needs no formatting.
     */
    const val CTA_SEARCH_RESULT_BACK_ARROW =
        "cta:search-results:deals|button|back-arrow"
    const val CTA_SEARCH_LANDING_BACK_ARROW = "cta:search-landing|button|back-arrow"
    const val CTA_SEARCH_BAR_INPUT = "cta:%s|search-bar|input"
    /**
     * CTA_FP_PARTNER_OFFER, CTA_PARTNER_OFFER and CTA_PROMO_PARTNER_OFFER differ only in their
     * prefix, and each takes one value after the pipe. Formatting this one with ALL gives
     * "fp-partner-offers|all".
     */
    const val CTA_FP_PARTNER_OFFER = "fp-partner-offers|%s"
    const val CTA_PARTNER_OFFER = "partner-offers|%s"
    const val ALL = "all"
    const val CTA_PROMO_PARTNER_OFFER = "promo-partner-offers|%s"
    const val DEALS_PROMOCODE_COPY = "cta:deals:promo|promocode-copy"
    const val CTA_SEE_IF_IAM_ELIGIBLE = "cta:%s|link|see-if-im-eligible"
    /**
     * This template and the view-all template below both put their single placeholder in the page
     * segment right after "cta:", so the same page name fills either one.
     */
    const val CTA_DEALS_WEEKLY_AD_COUPON_CLICK = "cta:%s|linkclick|offer-details-and-eligible-items"
    const val CTA_DEALS_WEEKLY_AD_COUPON_VIEW_ALL_CLICK = "cta:%s|deals-carousel|view-all"
    const val CTA_BUTTON_SCAN = "cta:%s|button|scan"
    /**
     * Here the placeholder is the last segment rather than the page segment, so the argument names
     * the final part: formatting with SCANNED gives "cta:scanner|scanned-results|button|scanned".
     */
    const val CTA_NAV_SCANNER_SCANNED_RESULTS = "cta:scanner|scanned-results|button|%s"

    const val SCANNER = "scanner"
    const val SCANNED = "scanned"
    const val SCANNED_RESULTS = "scanned-results"
    const val SCANNER_LP = "scanner:lp"
    /**
     * PREFIX_SNAP joins its argument with a colon and PREFIX_SNAP2 with a hyphen, so the same
     * argument gives two distinct strings: with SCANNER they give "snap:scanner" and
     * "snap-scanner".
     */
    const val PREFIX_SNAP = "snap:%s"
    const val PREFIX_SNAP2 = "snap-%s"
    const val SCANNER_SF_FEATURE = "scanner|shop-ex|ACIP-348802|ACIP-309984"


    const val EMPTY_STATE = "empty-state"
    const val CLIPPED_DEALS_VIEW_ALL = "clipped-deals|view-all"

    /**
     * Ends with a colon, so it is a prefix that needs a following value and is not a complete
     * label on its own.
     */
    const val OFFER = "offr:"
    const val OFFER_CARD = "Offer card"
    const val NON_SEARCH = "#non-search#"

    const val OFFER_DETAIL = "offer-detail"
    const val PARTNER_OFFERS = "partner-offers"
    const val PARTNER_AVAILABLE = "prtnrs"

    const val PARTNER_OFFERS_IMPRESSION = "po"
    /**
     * "prtnrs" (PARTNER_AVAILABLE) is a substring of this value, so a contains test for
     * PARTNER_AVAILABLE also matches PARTNER_NOT_AVAILABLE; only an exact comparison tells the two
     * apart.
     */
    const val PARTNER_NOT_AVAILABLE = "no-prtnrs"

    const val GOV_BENEFITS = "government-benefits"

    const val LP_GOV_BENEFITS = "lp:government-benefits"

    const val FP_LANDING = "freshpass-landing"
    const val FP_MANAGE_YOUR_PLAN = "fp-manage-your-plan"
    const val EPISODIC_GAMES_WEB_VIEW = "episodic-games-web-view"
    const val REWARD_USE_POINTS_PAGE = "reward-use-points-page"
    const val EPISODIC_GAMES_TRACK_ACTION = "games-track-action"

    /**
     * The placeholder follows the name with no separator, so the argument must bring its own
     * delimiter: String.format(FP_NO_PARTNERS, FP_GAP) gives "fp-no-prtnrs,gap".
     */
    const val FP_NO_PARTNERS = "fp-no-prtnrs%s"
    const val FP_PARTNERS = "fp-prtnrs%s"

    const val FP_PREBOOK_TO_REVIEW_SCREEN_NAV_VALUE = "freshpass-trial:prebook-plan-selection"
    /**
     * The single placeholder fills the last segment after "link|": formatting with MANAGE_PLAN
     * gives a label ending in "|link|manage-plan".
     */
    const val FP_SUB_LINK_MANAGE_PLAN = "cta:freshpass:landing-subscribed|link|%s"

    const val MANAGE_PLAN = "manage-plan"

    /**Plan renewal Tracking Constants**/
    const val MANAGE_YOUR_PLAN = "manage-your-plan"
    const val CHANGE = "change"
    const val CHANGE_SELECTION = "change-selection"
    const val LOYALTY = "loyalty"

    /**Checkout Related Constants*/
    const val FP_ELIGIBILITY_FOR_GOV_ASSISTANCE_VERIFIED = "your-eligibility-for-gov-assistance-has-been-verified-your-plan-will-auto-renew"
    const val FP_GOV_PROGRAM_GETS_OFFER = "fresh-pass-goverment-program-gets-offer"
    const val FP_SUBSCRIBED_MEMBER_LANDING_PAGE = "fresh-pass-subscribed-member-landing-page"
    const val FP_UN_SUBSCRIBED_MEMBER_LANDING_PAGE = "fresh-pass-un-subscribed-member-landing-page"
    const val FP_SUSPENDED_SUB_REVERIFY_GOV_ASSISTANCE_ELIGIBILITY = "freshpass-suspended-sub-re-verify-gov-assistance-eligility"
    const val FP_SUBSCRIPTION_CHOOSE_PLAN = "fresh-pass-subscription-choose-plan"
    const val FP_SUBSCRIPTION_CANCEL_CONFIRMATION = "fresh-pass-subscription-cancel-confirmation"
    const val FP_SUBSCRIPTION_CONFIRMATION = "fresh-pass-subscription-confirmation"
    const val FP_MANAGE_YOUR_PLAN_STATUS = "freshpass-manage-your-plan-status"
    const val FP_SUB_STATUS_ANNUAL_TO_MONTHLY_SUCCESS = "freshpass|annual-to-monthly-success"
    const val FP_SUB_STATUS_MONTHLY_TO_ANNUAL_SUCCESS = "freshpass|monthly-to-annual-success"
    /**
     * The four plan-changed and plan-selection values come in mirrored pairs that swap "annual"
     * and "monthly" around the pipe. Editing one side of a pair without the other leaves the two
     * directions out of step.
     */
    const val FP_PLAN_CHANGED_ANNUAL = "plan-changed:annual|monthly"
    const val FP_PLAN_CHANGED_MONTHLY = "plan-changed:monthly|annual"
    const val FP_PLAN_SELECTION_ANNUAL = "plan-selection:annual|monthly"
    const val FP_PLAN_SELECTION_MONTHLY = "plan-selection:monthly|annual"
    const val FP_SUB_STATUS_TRAIL_ANNUAL_TO_MONTHLY_SUCCESS = "freshpass|annual-trial-to-monthly-success"
    const val FP_SUB_STATUS_TRAIL_MONTHLY_TO_ANNUAL_SUCCESS = "freshpass|trial-monthly-to-trial-annual-success"
    const val FP_START_FREE_TRIAL = "fp|start-free-trial"
    const val FP_GET_STARTED = "fp|get-started"
    /**
     * Begins with a pipe, so it is a suffix: FP_PLAN_REVIEW_SCREEN + FP_REVIEW_SCREEN_NAV gives
     * "subscription-payment-details|button|plan-select".
     */
    const val FP_REVIEW_SCREEN_NAV = "|button|plan-select"
    const val FP_SUB_FUNNEL_TRAIL_ANNUAL_TO_MONTHLY = "freshpass-trial-annual-to-trial-monthly"
    const val FP_SUB_FUNNEL_TRAIL_MONTHLY_TO_ANNUAL = "freshpass-trial-monthly-to-trial-annual"
    const val FP_PRE_BOOK_NON_TRIAL = "fp-pre-book-non-trial"
    const val FP_PRE_BOOK_TRIAL = "fp-pre-book-trial"
    const val FP_MANAGE_TO_REVIEW_SCREEN_NAV_VALUE = "freshpass:manage-your-plan"
    const val FP_MANAGE_TO_CHANGE_PLAN_NAV_VALUE = "freshpass:manage-your-plan:change"
    const val FP_LANDING_TO_REVIEW_SCREEN_NAV_VALUE = "freshpass:landing-unsubscribed"
    const val FP_PLAN_REVIEW_SCREEN = "subscription-payment-details"
    const val FP_CHANGED_PLAN_CONFIRMATION_SUCCESS = "fresh-pass-changed-plan-confirmation-success"
    const val FP_MANAGE_YOUR_PLAN_CHANGE = "manage-your-plan-change"
    const val FP_MANAGE_YOUR_PLAN_BUTTON_CHANGE = "cta:freshpass:manage-your-plan|button|change"
    const val FP_MANAGE_YOUR_PLAN_BUTTON_CHANGE_SELECTION =
        "freshpass:manage-your-plan:change|button|change"
    const val FP_MANAGE_YOUR_PLAN_BUTTON_CHANGE_SELECTION_CONFIRM =
        "cta:freshpass:manage-your-plan:change-selection|button|confirm"
    const val FP_PRE_BOOK_CONFIRMATION_PLAN_ANNUAL = "fresh-pass-pre-book-confirmation-plan-annual"
    const val FP_PRE_BOOK_CONFIRMATION_PLAN_ANNUAL_TRIAL = "fresh-pass-pre-book-confirmation-plan-annual-trial"
    const val FP_PRE_BOOK_CONFIRMATION_PLAN_MONTHLY = "fresh-pass-pre-book-confirmation-plan-monthly"
    const val FP_PRE_BOOK_CONFIRMATION_PLAN_MONTHLY_TRIAL = "fresh-pass-pre-book-confirmation-plan-monthly-trial"
    const val FP_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_ANNUAL = "fresh-pass-pre-book-subscription-choose-plan-annual"
    const val FP_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_ANNUAL_TRIAL = "fresh-pass-pre-book-subscription-choose-plan-annual-trial"
    const val FP_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_MONTHLY = "fresh-pass-pre-book-subscription-choose-plan-monthly"
    const val FP_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_MONTHLY_TRIAL = "fresh-pass-pre-book-subscription-choose-plan-monthly-trial"
    const val FP_SNAP_VERIFY_MY_ELIGIBILITY = "freshpass|snap:verify-my-eligibility"
    const val FP_SNAP_PLAN_CHANGED_MONTHLY_FUNNEL = "snap-plan-changed:monthly|annual"
    const val FP_SNAP_PLAN_CHANGED_ANNUAL_FUNNEL = "snap-plan-changed:annual|monthly"
    const val FP_SNAP_PLAN_SELECTION_MONTHLY_SUCCESS_STATUS = "snap:freshpass|monthly-to-annual-success"
    const val FP_SNAP_PLAN_SELECTION_ANNUAL_SUCCESS_STATUS = "snap:freshpass|annual-to-monthly-success"

    const val SPND_SUB = "spnd-sub"
    const val SNAP_SUSPENDED_SUBSCRIPTION = "snap:suspended-subscription"
    const val FP_PAYMENTS_VIEW = "fp-payments|view"
    const val FP_PAYMENTS_SUBSCRIBE_LATER = "fp-payments|subscribe-later"
    const val FP_PAYMENTS_CONTINUE = "fp-payments|continue"
    const val SNAP_CHECKOUT_TRIAL_MONTHLY = "snap:checkout-trial-monthly"
    const val SNAP_CHECKOUT_TRIAL_ANNUAL = "snap:checkout-trial-annual"
    const val SNAP_CHECKOUT_MONTHLY = "snap:checkout-monthly"
    const val SNAP_CHECKOUT_ANNUAL = "snap:checkout-annual"
    const val CTA_CHECKOUT_LINK_SNAP_EDIT_PLAN = "cta:checkout|link|snap:edit-plan"
    const val FP_LINK_START_SUBSCRIPTION = "cta:%s|link|start-subscription"
    const val DEALS_LEARN_MORE_TO_PARTNER_OFFERS_SCREEN_LOAD = "cta:%s|link|partner-offers"
    const val TO_PARTNER_OFFERS_SCREEN_LOAD = "cta:%s|link|view-all"
    /**
     * Unlike the two templates above it, this value has no placeholder. It begins with a pipe and
     * is therefore a suffix that goes after a page name.
     */
    const val NEW_CLIPPED_DEALS_TOOLTIP_SCREEN_LOAD = "|link|take-me-there"

    const val FP_CREDIT_DEBIT_CARD_PAYMENT_IMPRESSION = "fp-cc-dc"
    const val CHECKOUT_FP_PLANS_SCREEN = "checkout-fp-plans-screen"
    const val ALL_DEALS_CHIPS_FILTER_SELECTION = "all_deals_chips_filter_selection"
    /**
     * Starts with a comma rather than a pipe, so appending it adds a comma-separated item instead
     * of a new segment: formatting FP_PARTNERS with it gives "fp-prtnrs,gap".
     */
    const val FP_GAP = ",gap"

    const val ADD_ITEM_TO_LIST = "add_item_to_list"
    const val UMA_WEEKLY_AD = "uma-weekly-ad"
    const val ADD_ITEM_TO_LIST_WEEKLY_AD = "weekly-ad|add_item_to_list"

    const val WEEKLY_AD_TO_MY_LIST = "weekly-ad|my_list"
    const val WEEKLY_AD_MY_LIST_REMOVE = "weekly-ad|remove_from_list"

    const val UMA_WEEKLY_AD_TO_CART = "uma-weekly-ad-to-cart"
    const val REWARD_REDEEMED = "reward_redeemed"
    const val UMA_REWARDS_VISIT = "uma-rewards-visit"

    /**
     * The placeholder sits inside a word: String.format(USE_X_POINTS, 500) gives "use-500-points",
     * because %s turns a number argument into its text form.
     */
    const val USE_X_POINTS = "use-%s-points"

    // Reward Points For U Carousel Constants
    const val REWARDS_POINTS_FOR_SERVICES_CAROUSEL_CTA = "cta:for-u:%s|link|"

    // Reward Tabbed Strip Carousel Constants
    const val TABBED_REWARDS_CAROUSEL_EMPTY_STATE_CTA = "cta:shop:for-u:%s|button|%s"
    /**
     * These two values can fill either placeholder of the two-placeholder empty-state template
     * above. Formatting that template with only one argument throws
     * MissingFormatArgumentException.
     */
    const val TABBED_REWARDS_GROCERY_REWARDS = "grocery-rewards"
    const val TABBED_REWARDS_MORE_WAYS_TO_USE = "more-ways-to-use"

    // Boost Your Points Carousel Constants
    const val BOOST_YOUR_POINTS_CTA = "cta:for-u|link|"

    /**
     * Begins with a pipe, so it is a suffix that only forms a full label after a prefix.
     */
    const val BOOST_YOUR_POINTS_CTA_CLICK_MODEL_LINK = "|view"

    /**
     * This suffix and BOOST_YOUR_POINTS_VIEW_ALL_CAROUSEL_NAV start with a hyphen, so they extend
     * the last word of whatever they follow rather than adding a pipe-separated segment: "rewards"
     * + this value gives "rewards-view-all".
     */
    const val BOOST_YOUR_POINTS_VIEW_ALL_HEADER_NAV = "-view-all"

    const val BOOST_YOUR_POINTS_BOTTOM_SHEET_SF_NAV = "boostYourPointsBottomSheetSfNav"

    const val BOOST_YOUR_POINTS_VIEW_ALL_CAROUSEL_NAV = "-view-all-carousel"

    // Multiple Option Used Constants
    const val ELIGIBLE_ITEMS_ARROW_COLLAPSE = "arrow|collapse"
    /**
     * The collapse and expand values are two-part fragments with no "cta:" page prefix, so a page
     * part has to be put in front of them. ELIGIBLE_ITEMS_ARROW_CLICK uses underscores instead of
     * pipes and is a single word.
     */
    const val ELIGIBLE_ITEMS_ARROW_EXPAND = "arrow|expand"
    const val ELIGIBLE_ITEMS_ARROW_CLICK = "eligible_items_arrow_click"

}
