/*
 * Describes each tracked app screen as one enum constant that holds up to four fixed values. Those
 * values are a PagePath built from string segments (adobeName), a screen-name string (adName), a
 * HandlePixel.ACTIONS value (pixelName) and a fragment class name (fragClassName), the last
 * overriding the BaseAnalyticsScreen property. The enum declares no methods and no mutable state:
 * each constant's values are set once by its constructor call and, being vals, can only be read
 * afterwards. Every parameter defaults to null, which is why constants range from a lone adName to
 * all four values. Many constants repeat another constant's segments, adName or both, so none of
 * the four properties by itself singles out one constant; only the constant itself, its name or
 * its ordinal does.
 */
package com.dornerel.mcommerce.android.util

import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.model.BaseAnalyticsScreen
import com.dornerel.authenticator.sso.ui.SSOAccountListFragment
import com.dornerel.mcommerce.android.nwhandler.HandlePixel
import com.dornerel.mcommerce.android.ui.AddressBookFragment
import com.dornerel.mcommerce.android.ui.AreaNotFoundFragment
import com.dornerel.mcommerce.android.ui.BogoAisleFragment
import com.dornerel.mcommerce.android.ui.BogoProductListFragment
import com.dornerel.mcommerce.android.ui.ContactUsFragment
import com.dornerel.mcommerce.android.ui.FeedbackFragment
import com.dornerel.mcommerce.android.ui.ProductRecallsFragment
import com.dornerel.mcommerce.android.ui.PromoCodeDetailsFragment

/**
 * The positional order is adobeName, adName, pixelName, fragClassName. A bare string in second
 * place is therefore adName, and a bare third argument is pixelName. To set fragClassName without
 * a pixel, a constant must use the named form, as PROMO_QUALIFYING_PRODUCTS does. Inserting a
 * constant anywhere but the end shifts the ordinal of every constant declared after it.
 */
enum class AnalyticsScreen(
    val adobeName: PagePath? = null,
    val adName: String? = null,
    val pixelName: HandlePixel.ACTIONS? = null,
    override val fragClassName: String? = null
) : BaseAnalyticsScreen {
    // Registration Flow
    REGISTRATION2(PagePath("shop", "register", "phone_number"), "RegistrationPage2"),
    REGISTRATION4(PagePath("shop", "register", "terms"), "RegistrationPage4"),
    /**
     * An adName of "" is a non-null String, so a plain null check treats it as set. BROWSE, by
     * contrast, leaves adName null. Keep the two forms apart when adding constants.
     */
    FULFILLMENT_ZIP_CODE(PagePath("shop", "fulfillment","zip"), ""),
    /**
     * NEW_TO_SAFEWAY and NEW_TO_SAFEWAY_REGISTER share the adName "RegistrationPage1". They differ
     * only in the second path segment, "welcome" versus "register", so adName alone cannot tell
     * them apart.
     */
    NEW_TO_SAFEWAY(PagePath("shop", "welcome","zip_code"), "RegistrationPage1"),
    NEW_TO_SAFEWAY_REGISTER(PagePath("shop", "register", "zip_code"), "RegistrationPage1"),

    // Home
    HOME_PAGE(PagePath("shop", "home"),"Home"),
    /**
     * This fragClassName is a string literal rather than a ::class.java.name expression. If that
     * class is renamed or moved, the compiler will not flag a mismatch here. The string must keep
     * the fully qualified, dot-separated form that Class.getName returns. This path and the next
     * one start with "home", not "shop".
     */
    HOME_POPULAR_ITEMS(PagePath("home", "popular_items"), "", fragClassName = "com.dornerel.mcommerce.android.ui.stub.HomePopularItemsFragment"),
    HOME_PURCHASE_HISTORY(PagePath("home", "last_order_carousel"), "", fragClassName = "com.dornerel.mcommerce.android.ui.stub.HomePurchaseHistoryFragment"),


    // Browse
    SHOP_BY_AISLE(PagePath("shop", "browse", "home"), "Aisles", pixelName = HandlePixel.ACTIONS.AISLE_PAGEVIEW),
    /**
     * BROWSE is built from the same three segments as SHOP_BY_AISLE, but it sets no adName and no
     * pixelName.
     */
    BROWSE(PagePath("shop", "browse", "home")),
    /**
     * This path has four segments, the last of them an empty string. CATEGORY_DEALS_SCREEN further
     * down passes only the first three, so the two constants are built from different argument
     * lists.
     */
    DEALS_CATEGORY(PagePath("shop", "deals", "aisles", "")),
    SHOP_BY_AISLE_SUB(PagePath("shop_by_aisle"), ""),
    SHOP_BY_HISTORY_COMPLETE_LIST(PagePath("shopbyhistory", "mypurchases", "allpastpurchases"), "PurchaseHistory"),
    SHOP_BY_HISTORY_LAST_ORDER(PagePath("shopbyhistorylastorder", "mypurchases", "mylastorder"), "LastOrder"),
    /**
     * CART and APP_CHECKOUT_CART pass identical arguments. The segment here is "full cart" with a
     * space, while CART_PAGE uses "full-cart" with a hyphen, so those two strings differ.
     */
    CART(PagePath("shop", "full cart"), "Cart"),
    ADD_TO_CART(PagePath("add_to_cart"), ""),
    /**
     * OMNI_QUICK_START reuses the adName "Cart" with a different path, so adName "Cart" maps to
     * several constants.
     */
    OMNI_QUICK_START(PagePath("shop", "your-go-to-fav"), "Cart"),
    /**
     * Only named arguments are given, so adobeName and pixelName stay null. Named arguments may
     * appear in any order, which is why fragClassName can precede adName here.
     */
    BOGO_PRODUCT_LIST(fragClassName = BogoProductListFragment::class.java.name, adName = "DealsBogoProducts"),

    /**
     * The path and adName are positional. fragClassName is then named, which skips pixelName and
     * leaves it at its null default.
     */
    PROMO_QUALIFYING_PRODUCTS(
        PagePath("shop", "deals", "promo", "qualifying-products"),
        "DealsPromoCodeProducts",
        fragClassName = PromoCodeDetailsFragment::class.java.name
    ),
    /**
     * BOGO_DEPARTMENT carries a path, unlike BOGO_PRODUCT_LIST, whose adobeName is null.
     */
    BOGO_DEPARTMENT(
        PagePath("shop", "deals", "bogospecials"),
        "BogoSpecials",
        fragClassName = BogoAisleFragment::class.java.name
    ),


    // Product Listing
    PRODUCT_LISTING_PAGE(PagePath("product_listing_page"), ""),
    /**
     * PAGE_AREA_NOT_FOUND and AREA_NOT_FOUND have the same path segments and the same
     * fragClassName. They differ only in adName: "" here and "AreaNotFound" there. Because this
     * constant is declared first, a search of values() by fragClassName in declaration order meets
     * it before AREA_NOT_FOUND.
     */
    PAGE_AREA_NOT_FOUND(PagePath("area_not_found"), "", fragClassName = AreaNotFoundFragment::class.java.name),


    // Registration Flow end
    SUCCESSFULL_REGISTRATION(PagePath("successful registration"), ""),
    /**
     * Registration end states use single-segment paths, and the segment text mixes a space
     * ("successful registration") with an underscore ("registration_failure").
     */
    REGISTRATION_FAILURE(PagePath("registration_failure"), ""),

    // Search
    SEARCH_RESULTS(PagePath("shop", "results"), "", pixelName = HandlePixel.ACTIONS.SEARCH_PAGEVIEW),
    /**
     * SEARCH_LANDING and the next two constants give no adName, so it is null for them. Neighbours
     * such as SEARCH pass "Search" and SEARCH_RESULTS pass "".
     */
    SEARCH_LANDING(PagePath("shop", "search-landing")),
    LIST_SEARCH_LANDING(PagePath("shop", "my-items", "list-search")),
    EDIT_ORDER_SEARCH_RESULTS(PagePath("shop", "orders", "editorder", "editcart", "searchresults"), ""),
    SEARCH(PagePath("shop", "search"), "Search"),
    SCAN_FAILED(PagePath("shop", "barcodescan", "failed"), ""),
    /**
     * Five product detail constants use "product-details" as the second segment. Their first
     * segment is "shop", "marketplace" or "wine-shop". Four of them set pixelName to
     * PRODUCT_PAGEVIEW, while CUSTOMER_PHOTO_VIDEO_GRID shares the path and adName but leaves
     * pixelName null.
     */
    PRODUCT_DETAIL(PagePath("shop","product-details"), "ProductDetail", pixelName = HandlePixel.ACTIONS.PRODUCT_PAGEVIEW),
    PHOTO_VIDEO_INDIVIDUAL(PagePath("shop","product-details"), "ProductDetail", pixelName = HandlePixel.ACTIONS.PRODUCT_PAGEVIEW),
    CUSTOMER_PHOTO_VIDEO_GRID(PagePath("shop","product-details"), "ProductDetail"),
    PRODUCT_DETAIL_MARKETPLACE(PagePath("marketplace","product-details"), "ProductDetail", pixelName = HandlePixel.ACTIONS.PRODUCT_PAGEVIEW),
    PRODUCT_DETAIL_WINE_SHOP(PagePath("wine-shop","product-details"), "ProductDetail", pixelName = HandlePixel.ACTIONS.PRODUCT_PAGEVIEW),
    SIMILAR_ITEM_AISLE(PagePath("shop", "aisle", "related products"), ""),
    /**
     * PDP_WELLNESS_TAG uses the segments ("shop", "search-results"), the same as
     * OMNI_SEARCH_RESULTS.
     */
    PDP_WELLNESS_TAG(PagePath("shop", "search-results")),

    // Checkout
    CHECKOUT_LANDING(PagePath("shop", "checkout"), "Checkout"),
    CHECKOUT_PROMO_CODES(PagePath("shop", "checkout", "promocodes"), "PromoCodes"),
    CHECKOUT_ORDER_INFO(PagePath("shop", "checkout", "orderinfo"), "CheckoutOrderInfo"),
    CHECKOUT_CONTACT_SCREEN(PagePath("shop", "checkout", "contact"), "CheckoutContact"),
    CHECKOUT_CREDIT_ON_ACCOUNT(PagePath("shop", "checkout", "creditonaccount"), "CheckoutCreditOnAccount"),
    /**
     * CHECKOUT_ADDRESS_ENTRY is the only constant in this checkout block without an adName.
     */
    CHECKOUT_ADDRESS_ENTRY(PagePath("shop", "checkout", "deliveryaddress")),
    CHECKOUT__PAYMENT(PagePath("shop", "checkout", "payment"), "CheckoutPayment"),
    CHECKOUT_CONFIRM_CVV_PAYMENT(PagePath("shop", "checkout", "cvv"), "CheckoutConfirmCvvPayment"),

    // Edit order
    EDIT_ORDER_CREDIT_ON_ACCOUNT(PagePath("shop", "edit-order", "edit-credit"), "EditOrderCreditOnAccount"),
    EDIT_ORDER_CONTACT_SCREEEN(PagePath("shop", "edit-order", "edit-contact"), "EditOrderContact"),
    EDIT_ORDER_SHOP_PAST_PURCHASE(PagePath("shop", "orders", "editorder", "editcart", "shoppastpurchases"), "EditOrderShopPastPurchase"),
    EDIT_ORDER_SEARCH(PagePath("shop", "orders", "editorder", "editcart", "searchforproducts")),
    /**
     * PRE_BOOK and the two FP_PRE_BOOK constants share the adName "PrebookOrderInfo". Their paths
     * differ: the FP pair's second segments are "freshpass" and "freshpass-trial".
     */
    PRE_BOOK(PagePath("shop", "fulfillment", "reserve-time"), "PrebookOrderInfo"),
    FP_PRE_BOOK_NON_TRIAL(PagePath("shop", "freshpass", "prebook-plan-selection"), "PrebookOrderInfo"),
    FP_PRE_BOOK_TRIAL(PagePath("shop", "freshpass-trial", "prebook-plan-selection"), "PrebookOrderInfo"),

    ORDER_HISTORY_EDIT_DATE_TIME(PagePath("shop", "edit-order", "edit-orderinfo"), "EditOrderInfo"),

    /**
     * ORDER_CONFIRMATION_DELIVERY and ORDER_CONFIRMATION_DUG pass identical arguments. The line
     * break inside the DUG PagePath call changes nothing. The wine-shop variant differs only in
     * its first segment. All three set pixelName to CONVERSION_PAGEVIEW.
     */
    ORDER_CONFIRMATION_DELIVERY(
        PagePath("shop", "checkout","order confirmation"), "OrderConfirmation", pixelName = HandlePixel.ACTIONS.CONVERSION_PAGEVIEW),
    ORDER_CONFIRMATION_DUG(
        PagePath("shop",
            "checkout", "order confirmation"), "OrderConfirmation", pixelName = HandlePixel.ACTIONS.CONVERSION_PAGEVIEW),
    ORDER_CONFIRMATION_DELIVERY_WINE_SHOP(
        PagePath("wine-shop","checkout", "order confirmation"), "OrderConfirmation", pixelName = HandlePixel.ACTIONS.CONVERSION_PAGEVIEW),

    // Screens
    BRAND_MISMATCH(PagePath("brand mismatch"), "BrandMismatch"),
    PUNTING_SCREEN(PagePath("shop","cross-banner-app"),"PuntingMessage"),
    /**
     * PRODUCT_RECALLS, FEEDBACK and CONTACT_US are identified by fragment class and adName only,
     * so their adobeName is null.
     */
    PRODUCT_RECALLS(fragClassName = ProductRecallsFragment::class.java.name, adName = "ProductRecalls"),
    FEEDBACK(fragClassName = FeedbackFragment::class.java.name, adName = "Feedback"),
    CONTACT_US(fragClassName = ContactUsFragment::class.java.name, adName = "ContactUs"),

    // Offers
    OFFERS_LIST(PagePath("shop", "offer-list"), ""),
    /**
     * OFFER_DETAIL and UMA_WEEKLY_AD_TO_CART share the adName "OffersList", while OFFERS_LIST
     * itself passes "".
     */
    OFFER_DETAIL(PagePath("shop", "offer details"),"OffersList"),
    UMA_WEEKLY_AD_TO_CART(PagePath("shop", "weekly-ad"),"OffersList"),
    /**
     * This constant shares its path and fragClassName with PAGE_AREA_NOT_FOUND. The adName
     * "AreaNotFound" is the only value that differs.
     */
    AREA_NOT_FOUND(PagePath("area_not_found"),"AreaNotFound", fragClassName = AreaNotFoundFragment::class.java.name),

    // Account
    ACCOUNT_OVERVIEW(PagePath("shop","account", "profile-info"), "AccountOverview"),
    DUG_ADDRESS(PagePath("shop", "account", "dug-address"), "DugAddress"),
    DELIVERY_PHONE_NUMBER(PagePath("shop","account","delivery-phone"),"DeliveryPhoneNumber"),
    IN_STORE_PHONE(PagePath("shop","account", "store-phone"), "InStorePhone"),
    /**
     * IN_STORE_PHONE_VERIFIED extends IN_STORE_PHONE's path with a fourth segment but keeps the
     * same adName "InStorePhone".
     */
    IN_STORE_PHONE_VERIFIED(PagePath("shop","account", "store-phone","phone-number-verified"), "InStorePhone"),
    EMAIL_ADDRESS(PagePath("shop","account", "email-address"), "EmailAddress"),
    /**
     * COMMUNICATION_PREFERENCES and COMMUNICATION_PREFERENCES_V2 differ in the third segment
     * ("preferences" versus "communication-preferences") but share one adName.
     */
    COMMUNICATION_PREFERENCES(PagePath("shop","account", "preferences"), "CommunicationPreferences"),
    COMMUNICATION_PREFERENCES_V2(PagePath("shop","account","communication-preferences"), "CommunicationPreferences"),
    DIETARY_PREFERENCES(PagePath("shop","account", "profile-and-preferences"), "DietaryPreferences"),
    ADDRESS_BOOK_SCREEN_V2(PagePath("shop","account","addresses"), "Addresses"),
    /**
     * PERSONAL_INFO repeats ACCOUNT_OVERVIEW's segments and leaves adName null.
     */
    PERSONAL_INFO(PagePath("shop","account","profile-info")),
    ORDER_UPDATES(PagePath("shop","account","communication-preferences","order","order-updates"), "OrderUpdates"),
    FEEDBACK_SURVEY(PagePath("shop","account","communication-preferences","marketing","feedback-and-surveys"), "FeedbackSurvey"),
    OFFERS_PROMOTIONS(PagePath("shop","account","communication-preferences","marketing","offers-and-promotions"), "OffersPromotion"),
    APP_CHECKOUT_CART(PagePath("shop", "full cart"), "Cart"),
    /**
     * CHECKOUT_CART has a single segment, "delivery", yet shares the adName "Cart" with CART.
     */
    CHECKOUT_CART(PagePath("delivery"), "Cart"),
    EDIT_ORDER_CART(PagePath("shop","edit-order","edit-cart"), "EditCart"),
    /**
     * "edit-cart:order" is one segment that contains a colon, not two segments.
     */
    ENHANCED_EDIT_ORDER_CART(PagePath("shop","edit-order","edit-cart:order"), "EditCart"),
    CHECKOUT_CART_CANCELLATION(PagePath("checkout_cart_save"), "Cart"),

    /**
     * EDIT_ORDER_LANDING and EDIT_ORDER_MAINPAGE pass identical arguments.
     */
    EDIT_ORDER_LANDING(PagePath("shop","edit-order","edit-checkout"), "editorder"),
    EDIT_ORDER_MAINPAGE(PagePath("shop","edit-order","edit-checkout"), "editorder"),
    EDIT_ORDER_CONFIRMATION(PagePath("shop","edit-order","edit-order-confirmation")),
    /**
     * The first path segment is an empty string, and adName is "".
     */
    EDIT_ORDER_PDP(PagePath("","orders","editorder","editcart","pdp"), ""),
    EDIT_ORDER_PROMO_CODES(PagePath("shop", "edit-order", "edit-promocode"), "EditOrderPromoCode"),

    FP_CONFIRM_CVV_PAYMENT(PagePath("shop", "freshpass", "cvv"), "FreshpassConfirmCvvPayment"),

    /**
     * Only adName is given, so adobeName, pixelName and fragClassName are all null for
     * AISLES_PRODUCT_LIST.
     */
    AISLES_PRODUCT_LIST(adName = "AisleProductList"),
    /**
     * SELECT_SERVICE_TYPE and SELECT_FULFILLMENT_TYPE share one path and differ only in adName.
     */
    SELECT_SERVICE_TYPE(PagePath("shop", "fulfillment", "preference"),"SelectServiceType"),
    SELECT_FULFILLMENT_TYPE(PagePath("shop", "fulfillment", "preference"),"SelectFulfillmentType"),
    /**
     * The segments "Arrival Notification", "Landing" and "Enable Location Sharing" keep capitals
     * and spaces, unlike the lowercase hyphenated segments elsewhere.
     */
    DUG_PICK_UP_LANDING_SCREEN(PagePath("shop", "Arrival Notification", "Landing"),"DugPickUpLandingScreen"),
    ENABLE_LOCATION_SHARING_DUG(PagePath("shop", "Arrival Notification", "Enable Location Sharing"),"EnableLocationSharingDug"),
    /**
     * This line declares two constants, ADDRESS_BOOK_SCREEN and MULTI_ADDRESS_ADD. Only
     * ADDRESS_BOOK_SCREEN sets fragClassName.
     */
    ADDRESS_BOOK_SCREEN(PagePath("shop","account","address-book"),"AddressBookScreen", fragClassName = AddressBookFragment::class.java.name),MULTI_ADDRESS_ADD(PagePath("shop", "account", "address-book", "add-address"), "MultiAddressAdd"),
    MULTI_ADDRESS_UPDATE(PagePath("shop", "account", "address-book", "edit-address"), "MultiAddressUpdate"),
    SSO_SCREEN(PagePath("shop", "app-to-app-landing"),"AppToAppLanding", fragClassName = SSOAccountListFragment::class.java.name),
    /**
     * The UDC constants share the first three segments ("shop", "account", "subscription") and
     * differ only in the fourth. Each also has its own adName.
     */
    UDC_SIGNUP_ANNUAL(PagePath("shop", "account", "subscription", "UDC-subscribe-annual"), "DeliverySubscriptionSignUpAnnual"),
    UDC_SIGNUP_MONTHLY(PagePath("shop", "account", "subscription", "UDC-subscribe-monthly"), "DeliverySubscriptionSignUpMonthly"),
    UDC_CANCELLATION(PagePath("shop", "account", "subscription", "UDC-cancel"), "DeliverySubscriptionCancellation"),
    UDC_PLAMS_LANDING(PagePath("shop", "account", "subscription", "UDC-landing"), "DeliverySubscriptionPlans"),
    UDC_SUBED_LANDING(PagePath("shop", "account", "subscription", "UDC-home"), "DeliverySubscriptionSubbedLanding"),
    UDC_SWITCH_SUB_MONTHLY(PagePath("shop", "account", "subscription", "UDC-switch-to-monthly"), "DeliverySubscriptionSwitchMonthly"),
    UDC_SWITCH_SUB_ANNUAL(PagePath("shop", "account", "subscription", "UDC-switch-to-annual"), "DeliverySubscriptionSwitcAnnual"),
    UDC_CONFIRMATION_ANNUAL(PagePath("shop", "account", "subscription", "UDC-confirmation-annual"), "DeliverySubscriptionConfirmationAnnual"),
    UDC_CONFIRMATION_MONTHLY(PagePath("shop", "account", "subscription", "UDC-confirmation-monthly"), "DeliverySubscriptionConfirmationMonthly"),
    UDC_CONFIRMATION_ANNUAL_SWITCH(PagePath("shop", "account", "subscription", "UDC-confirmation-annual-switch"), "DeliverySubscriptionConfirmationAnnualSwitch"),
    UDC_CONFIRMATION_MONTHLY_SWITCH(PagePath("shop", "account", "subscription", "UDC-confirmation-monthly-switch"), "DeliverySubscriptionConfirmationMonthlySwitch"),
    UDC_CANCEL_CONFIRMATION(PagePath("shop", "account", "subscription", "UDC-cancel-confirmation"), "DeliverySubscriptionCancelConfirmation"),


    // Refunds
    REFUND_LIST_OF_ORDERS(PagePath("shop", "refunds","order-list"), "RefundListOfOrders"),
    REFUND_NO_ORDERS(PagePath("shop", "refunds", "order-list-no-orders"),"RefundNoOrders"),
    /**
     * REFUND_ORDER_DETAILS and REFUND_REASON_DIALOG are built from the same segments.
     * REFUND_REASON_DIALOG, however, carries REFUND_ORDER_CONFIRMATION's adName.
     */
    REFUND_ORDER_DETAILS(PagePath("shop", "orders", "order-details", "report-an-issue"),"RefundOrderDetails"),
    REFUND_ORDER_CONFIRMATION(PagePath("shop", "orders", "order-details", "report-an-issue-confirmation"), "RefundOrderConfirmation"),
    REFUND_ORDER_CONFIRMATION_IN_REVIEW(PagePath("shop", "orders", "confirmation-review"),"RefundOrderConfirmationInReview"),
    REFUND_REASON_DIALOG(PagePath("shop","orders","order-details", "report-an-issue"),"RefundOrderConfirmation"),
    /**
     * The five REFUND_ORDER_STATUS constants share the adName "RefundOrderStatus". Only the fourth
     * path segment separates them.
     */
    REFUND_ORDER_STATUS_REFUND_REQUESTED(PagePath("shop","orders", "order-details", "refund-requested"),"RefundOrderStatus"),
    REFUND_ORDER_STATUS_LABEL_CREATED(PagePath("shop","orders", "order-details", "return-label-created"),"RefundOrderStatus"),
    REFUND_ORDER_STATUS_REFUND_ISSUED(PagePath("shop","orders", "order-details", "refund-issued"),"RefundOrderStatus"),
    REFUND_ORDER_STATUS_PARTIAL_REFUND_ISSUED(PagePath("shop","orders", "order-details", "partial-refund-issued"),"RefundOrderStatus"),
    REFUND_ORDER_STATUS_NOT_ISSUED(PagePath("shop","orders", "order-details", "refund-not-issued"),"RefundOrderStatus"),

    /**
     * EMAIL_EXIST_ERROR_SCREEN has a one-segment path, "shop", plus its own adName.
     */
    EMAIL_EXIST_ERROR_SCREEN(PagePath("shop"),"ErrorEmailExistDialog"),

    /**
     * From here up to CHECKOUT_FP_PLANS_SCREEN, every constant passes only a PagePath, so adName,
     * pixelName and fragClassName are null for each.
     */
    BUY_IT_AGAIN_REFINE_FILTER(PagePath("shop","my-items", "buy-it-again")),

    //Aem pages
    AEM_LANDING_SCREEN(PagePath("shop","lp")),


    COMMUNITY(PagePath("shop","community")),
    FRESH_PASS_SUBSCRIPTION_CONFIRMATION(PagePath("shop","freshpass","confirmation")),
    FRESH_PASS_SUBSCRIPTION_CANCEL_CONFIRMATION(PagePath("shop","freshpass","canceled")),
    /**
     * The FRESH_PASS_PRE_BOOK constants come in pairs whose second segment is "freshpass" or
     * "freshpass-trial". The third segment names the plan and step.
     */
    FRESH_PASS_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_ANNUAL(PagePath("shop","freshpass","prebook-annual")),
    FRESH_PASS_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_ANNUAL_TRIAL(PagePath("shop","freshpass-trial","prebook-annual")),
    FRESH_PASS_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_MONTHLY(PagePath("shop","freshpass","prebook-monthly")),
    FRESH_PASS_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_MONTHLY_TRIAL(PagePath("shop","freshpass-trial","prebook-monthly")),
    FRESH_PASS_PRE_BOOK_CONFIRMATION_PLAN_ANNUAL(PagePath("shop","freshpass","prebook-annual-confirmation")),
    FRESH_PASS_PRE_BOOK_CONFIRMATION_PLAN_ANNUAL_TRIAL(PagePath("shop","freshpass-trial","prebook-annual-confirmation")),
    FRESH_PASS_PRE_BOOK_CONFIRMATION_PLAN_MONTHLY(PagePath("shop","freshpass","prebook-monthly-confirmation")),
    FRESH_PASS_PRE_BOOK_CONFIRMATION_PLAN_MONTHLY_TRIAL(PagePath("shop","freshpass-trial","prebook-monthly-confirmation")),
    FRESH_PASS_SUBSCRIPTION_CHOOSE_PLAN(PagePath("shop","freshpass","choose-plan")),
    FRESH_PASS_SUBSCRIBED_MEMBER_LANDING_PAGE(PagePath("shop", "freshpass","landing-subscribed")),
    FRESH_PASS_UN_SUBSCRIBED_MEMBER_LANDING_PAGE(PagePath("shop", "freshpass","landing-unsubscribed")),
    FP_MANAGE_YOUR_PLAN(PagePath("shop","freshpass","manage-your-plan")),
    FP_MANAGE_YOUR_PLAN_CHANGE(PagePath("shop","freshpass","manage-your-plan","change")),
    FRESH_PASS_CHANGED_PLAN_CONFIRMATION_SUCCESS(PagePath("shop","freshpass","confirmation-changed-plan")),
    /**
     * UMA_REWARDS_VISIT, REWARD_DETAIL_PAGE and REWARD_USE_POINTS_PAGE all use ("shop",
     * "rewards").
     */
    UMA_REWARDS_VISIT(PagePath("shop","rewards")),
    REWARD_DETAIL_PAGE(PagePath("shop","rewards")),
    GOV_BENEFITS(PagePath("shop","lp","government-benefits")),
    REWARD_USE_POINTS_PAGE(PagePath("shop","rewards")),
    DEALS_SCREEN(PagePath("shop", "deals")),
    DEALS_FOR_U_ABOUT(PagePath("shop", "deals", "learn-more")),
    /**
     * The second segment here is "full cart" with a space, matching CART rather than CART_PAGE.
     */
    GR_DETAILS_CLICK(PagePath("shop","full cart","reward-offer-details")),
    CATEGORY_DEALS_SCREEN(PagePath("shop", "deals", "aisles")),
    OMNI_SEARCH_RESULTS(PagePath("shop", "search-results")),
    EPISODIC_GAMES_WEB_VIEW(PagePath("shop", "flavoradventure","merklewebview")),
    EPISODIC_GAMES_HOW_IT_WORKS(PagePath("shop", "flavoradventure", "how-it-works")),
    DIVISION_GAMES_WEB_VIEW(PagePath("shop", "division-games")),
    LIST_SEARCH_RESULTS(PagePath("shop", "my-items", "list-search")),
    LIST_SEARCH_RESULTS_REFINE(PagePath("shop", "my-items", "list-search", "sort-filter")),
    SEARCH_SORT_FILTER(PagePath("shop", "search-results","sort-filter")),
    ZERO_SEARCH_RESULTS(PagePath("shop","zero_search_results")),
    UMA_WEEKLY_AD(PagePath("shop","weekly-ad")),
    UMA_CLIPPED_DEALS(PagePath("shop", "my-items", "clipped-deals")),
    FOR_U_CLIPPED_STAR_BUCKS_DEAL(PagePath("shop", "for-u")),
    NEW_CHECKOUT_PICK_UP_STORE(PagePath("shop", "account", "select-store")),
    DNF_SCREEN_LANDING(PagePath("shop", "erums","cart","dnf")),
    NEW_PREBOOK_PICK_UP_STORE(PagePath("shop", "fulfillment","select-store")),
    NEW_PREBOOK_DELIVERY_ADD_ADDRESS_ENTRY(PagePath("shop", "fulfillment","add-address")),
    NEW_CHECKOUT_DELIVERY_ADD_ADDRESS_ENTRY(PagePath("shop", "account","address-book","add-address")),
    NEW_PREBOOK_DELIVERY_EDIT_ADDRESS_ENTRY(PagePath("shop", "fulfillment","edit-address")),
    NEW_CHECKOUT_DELIVERY_EDIT_ADDRESS_ENTRY(PagePath("shop", "account","address-book","edit-address")),
    NEW_CHECKOUT_DELIVERY_SAVED_ADDRESSES_ENTRY(PagePath("shop", "account","address-book","saved-addresses")),
    NEW_CHECKOUT_CONTACT_INFO_ENTRY(PagePath("shop", "checkout","contact-info")),
    NEW_CHECKOUT_CONTACT_INFO_ENTRY_EMAIL_CAPTURED(PagePath("shop", "checkout","contact-info", "email-captured")),
    NEW_CHECKOUT_CONTACT_INFO_ENTRY_NO_EMAIL_CAPTURED(PagePath("shop", "checkout","contact-info", "no-email-captured")),
    NEW_CHECKOUT_EDIT_CONTACT_INFO_ENTRY(PagePath("shop", "edit-order","edit-contact")),
    UNIFIED_ON_BOARDING(PagePath("shop", "onboarding", "existing-customer-new-uma-app")),
    PRODUCT_LIST_SCREEN(PagePath("shop", "my-items", "products")),
    EDIT_ITEM_DETAILS_SCREEN(PagePath("shop", "my-items", "products", "edit-product")),
    SIMILAR_PRODUCTS_SCREEN(PagePath("shop", "my-items", "products", "view-similar")),
    CHECKOUT_ESTIMATED_SAVING(PagePath("shop", "checkout", "info-estimated-savings")),
    CHECKOUT_ESTIMATED_TAXES(PagePath("shop", "checkout", "info-estimated-taxes")),
    EDIT_ORDER_ESTIMATED_SAVING(PagePath("shop", "edit-order", "info-estimated-savings")),
    EDIT_ORDER_ESTIMATED_TAXES(PagePath("shop", "edit-order", "info-estimated-taxes")),
    NEW_CHECKOUT_FULFILLMENT_ENTRY(PagePath("shop", "checkout", "fulfillment")),
    NEW_CHECKOUT_FULFILLMENT_EDIT_ENTRY(PagePath("shop", "checkout", "fulfillment","edit")),
    NEW_CHECKOUT_EDIT_ORDER_FULFILLMENT_ENTRY(PagePath("shop", "edit-order", "edit-fulfillment")),
    NEW_CHECKOUT_FULFILLMENT_EDIT_ENTRY_STANDARD(PagePath("shop", "checkout", "fulfillment","standard")),
    NEW_CHECKOUT_FULFILLMENT_EDIT_ENTRY_PREMIUM(PagePath("shop", "checkout", "fulfillment","premium")),
    CHECKOUT_FP_PLANS_SCREEN(PagePath("shop", "checkout", "freshpass-checkoutflow")),
    /**
     * These adName strings contain spaces, unlike the CamelCase adName values above.
     * NEW_CHECKOUT_LANDING and NEW_CHECKOUT_LANDING_WINE share the adName and differ only in the
     * first segment.
     */
    NEW_CHECKOUT_LANDING(PagePath("shop","checkout"), "New Checkout View Metric"),
    NEW_CHECKOUT_LANDING_WINE(PagePath("wine-shop","checkout"), "New Checkout View Metric"),
    NEW_EDIT_ORDER_LANDING(PagePath("shop", "edit-order"), "Edit Order Landing View Metric"),
    DIETS_YOU_SHOP(PagePath("shop", "dietary-preference", "diets-you-shop")),
    DIET_ALLERGIES_RESTRICTIONS(PagePath("shop", "dietary-preference", "allergies-and-restrictions")),
    DIETARY_PREFERENCE_PICKED_FOR_YOU(PagePath("shop", "dietary-preference")),
    DRIVER_TIPPING_SCREEN_LANDING(PagePath("shop", "checkout", "custom-tip")),
    VIEW_ORDER_DETAILS_SCREEN_LANDING(PagePath("shop", "orders", "order-details")),
    PURCH_HISTORY_ONLINE_DETAILS_SCREEN_LANDING(PagePath("shop", "orders", "order-details-online")),
    /**
     * VIEW_ORDER_DETAILS_CANCEL_MODAL is built from the same segments as
     * VIEW_ORDER_DETAILS_SCREEN_LANDING.
     */
    VIEW_ORDER_DETAILS_CANCEL_MODAL(PagePath("shop", "orders", "order-details")),
    VIEW_ITEM_DETAILS_SCREEN_LANDING(PagePath("shop", "orders", "order-details","item-details")),
    VIEW_REVIEW_SUBSTITUTION_LANDING(PagePath("shop", "orders", "order-details","substitutions-review")),
    VIEW_ORDER_HISTORY_SCREEN_LANDING(PagePath("shop", "orders", "order-history")),
    PURCH_HISTORY_ONLINE_SCREEN_LANDING(PagePath("shop", "orders", "order-history-online")),
    /**
     * DIETARY_ADD_PREFERENCE repeats DIETARY_PREFERENCE_PICKED_FOR_YOU's two-segment path.
     */
    DIETARY_ADD_PREFERENCE(PagePath("shop", "dietary-preference")),
    FOOD_LOT_ORDER_DETAILS(PagePath("shop", "foodlot", "order-confirmation")),
    FOOD_LOT_LANDING_PAGE(PagePath("shop", "lp", "food-lot")),
    SLOT_SELECTION_SCREEN_AFTER_MORE_DELIVERY_TIMES(PagePath("shop", "fulfillment", "reserve-time","edit")),
    SLOT_SELECTION_SCREEN_AFTER_MORE_DELIVERY_TIMES_STANDARD(PagePath("shop", "fulfillment", "reserve-time","standard")),
    SLOT_SELECTION_SCREEN_AFTER_MORE_DELIVERY_TIMES_PREMIUM(PagePath("shop", "fulfillment", "reserve-time","premium")),


    /**
     * EXIT_COMMUNITY repeats COMMUNITY's path, so only the constant distinguishes the two.
     */
    EXIT_COMMUNITY(PagePath("shop", "community")),
    PRE_SIGNIN(PagePath("shop", "pre-sign-in")),
    AISLE_PAGE(PagePath("shop", "aisles")),
    UMA_WEBVIEW(PagePath("shop","external-lp")),

    //Mkp pages
    SELLER_LIST(PagePath("marketplace", "", "seller-listing"), "" ),
    /**
     * The explicit third argument null fills pixelName, giving the same value as its default. The
     * "" in second place is adName.
     */
    SELLER_LANDING(PagePath("marketplace", "landing"), "" , null),
    SELLER_CATEGORY_LANDING(PagePath("marketplace", "category"), "" , null),
    MKP_AISLE_PAGE(PagePath("marketplace", "aisle"), "" , null),
    ALL_REVIEW_SCREEN_LOAD(PagePath("shop", "product-details", "reviews"), "" , null),
    SALE_SEARCH_LANDING(PagePath("shop", "browse","sale", "search-landing"), "" , null),
    SELLER_SEARCH_LANDING(PagePath("marketplace", "search-landing"), "" , null),
    SELLER_SEARCH_RESULTS(PagePath("marketplace", "search-results"), "" , null),
    MKP_ONBOARDING(PagePath("shop", "introducing-marketplace"), "" , null),
    MKP_ONBOARDING_SHOP_MARKET_PLACE(PagePath("marketplace", "seller-listing"), "" , null),
    MKP_ACTION_SELLER_CATEGORY_FILTER_CLICK(PagePath("marketplace", "seller-listing", "landing","category_filter_icon_click"), "" , null),
    /**
     * MKP_BOTTOMSHEET_CROSS_SELLER_LIST and MKP_ZERO_SEARCH_RESULTS_GLOBAL_SEARCH pass identical
     * arguments.
     */
    MKP_BOTTOMSHEET_CROSS_SELLER_LIST(PagePath("marketplace", "sellers-list"), "" , null),
    MKP_BOTTOMSHEET_CROSS_SELLER_LIST_NEW_DESIGN(PagePath("marketplace", "marketplace-listing"), "" , null),
    MKP_ZERO_SEARCH_RESULTS_GLOBAL_SEARCH(PagePath("marketplace", "sellers-list"), "" , null),
    /**
     * MKP_ZERO_SEARCH_RESULTS starts with "shop" rather than "marketplace" and omits adName, so it
     * is null here, not "".
     */
    MKP_ZERO_SEARCH_RESULTS(PagePath("shop","zero-search-results", "cross-sellers")),
    MKP_SORT_FILTER_DONE_CLICK(PagePath("marketplace", "search-results","sort-filter"), "" , null),
    /**
     * ADD_TO_CART_EVENT is the third positional argument and so becomes pixelName. It is the only
     * pixel value in this group.
     */
    RELATED_PRODUCT_ADD_TO_CART(PagePath("shop"), "" , HandlePixel.ACTIONS.ADD_TO_CART_EVENT),

    //progressive profile
    PP_ENTER_EMAIL(PagePath("shop", "progressive-profile", "enter-email")),
    /**
     * The progressive profile constants share the first two segments ("shop",
     * "progressive-profile"), and each third segment differs.
     */
    PP_ENTER_MOBILE(PagePath("shop", "progressive-profile", "enter-mobile")),
    PP_ENTER_MOBILE_OTP_VERIFICATION(PagePath("shop", "progressive-profile", "otp-verification-mobile")),
    PP_ENTER_EMAIL_OTP_VERIFICATION(PagePath("shop", "progressive-profile", "otp-verification-email")),
    PP_EXISTING_ACCOUNT(PagePath("shop", "progressive-profile", "existing-account")),
    PP_LOGIN_USING_EMAIL(PagePath("shop", "progressive-profile", "login-using-email")),
    PP_LOGIN_USING_MOBILE(PagePath("shop", "progressive-profile", "login-using-mobile")),
    PP_REWARDS_LINKED_MOBILE(PagePath("shop", "progressive-profile", "rewards-linked-mobile")),
    PP_REWARDS_LINKED_EMAIL(PagePath("shop", "progressive-profile", "rewards-linked-email")),
    PP_REWARDS_LINKED_MOBILE_EMAIL(PagePath("shop", "progressive-profile", "rewards-linked-mobile-email")),
    PDP_MULTIPLE_IMAGES(PagePath("shop", "product-details", "product-images")),
    VIEW_RECEIPT_SCREEN_LANDING(PagePath("shop", "orders", "order-details","receipt")),

    /**
     * RECEIPTS has three segments: "shop:receipts", holding a colon inside one segment, followed
     * by two empty strings.
     */
    RECEIPTS(PagePath("shop:receipts", "", "")),
    /**
     * SHOP_SPONSORED_MEDIUM_BANNER_CLICKED and SHOP_SPONSORED_SKINNY_BANNER_CLICKED pass identical
     * arguments.
     */
    SHOP_SPONSORED_MEDIUM_BANNER_CLICKED(PagePath("shop","browse")),
    SHOP_SPONSORED_SKINNY_BANNER_CLICKED(PagePath("shop","browse")),
    REVIEW_SUBS(PagePath("shop")),
    /**
     * The wine-shop search constants mirror the shop search paths with "wine-shop" as the first
     * segment.
     */
    WINE_SHOP_SEARCH_LANDING(PagePath("wine-shop", "search-landing")),
    WINE_SHOP_SEARCH_RESULTS(PagePath("wine-shop","search-results")),
    WINE_SHOP_ZERO_SEARCH_RESULTS(PagePath("wine-shop","zero-search-results")),
    WINE_SHOP_SEARCH_SORT_FILTER(PagePath("wine-shop", "search-results","sort-filter")),

    BIA_QUICK_ADD(PagePath("shop", "my-items", "buy-it-again", "quick-add")),
    BIA_PAGE(PagePath("shop", "my-items", "buy-it-again","view-all")),

    DEALS_PAGE(PagePath("shop", "deals","all-coupons","all")),
    CART_PAGE(PagePath("shop", "full-cart")),
    SEARCH_RESULTS_PRODUCTS(PagePath("shop", "search-results","products")),
    QUICK_ADD_SCREEN_FROM_PRODUCTS_SCREEN(PagePath("shop", "my-items", "products", "quick-add-view-items")),
    LIST_TO_CART_SCREEN_FROM_PRODUCTS_SCREEN(PagePath("shop", "my-items", "send-list-to-cart")),
    /**
     * MTO_ONBOARDING_SHOP_DELI_CTA, MTO_BANNER_CTA, MTO_ONBOARDING_SCREEN and MTO_BANNER_VIEWED
     * all use the single segment "made-to-order".
     */
    MTO_LANDING_SCREEN(PagePath("made-to-order", "mto-landing-page")),
    PDP_WITH_VALID_AISLE_VALUE(PagePath("shop")),
    MTO_ONBOARDING_SHOP_DELI_CTA(PagePath("made-to-order")),
    MTO_BANNER_CTA(PagePath("made-to-order")),
    MTO_ONBOARDING_SCREEN(PagePath("made-to-order")),
    MTO_BANNER_VIEWED(PagePath("made-to-order")),
    /**
     * MTO_PRODUCT_DETAILS reuses the adName "ProductDetail" but sets no pixelName, unlike
     * PRODUCT_DETAIL.
     */
    MTO_PRODUCT_DETAILS(PagePath("made-to-order", "product-details"),"ProductDetail"),
    MTO_CHECKOUT(PagePath("made-to-order", "mto", "checkout")),
     MTO_CONFIRMATION(PagePath("made-to-order", "mto", "checkout", "order confirmation")),

    /**
     * STORE_MAP_CTA and STORE_MAP_LINK are identical one-segment "shop" paths.
     */
    STORE_MAP_CTA(PagePath("shop")),
    STORE_MAP_LINK(PagePath("shop")),

    /**
     * OMNI_QUICK_START_CART_HOME passes the same path and adName as HOME_PAGE.
     */
    OMNI_QUICK_START_CART_HOME(PagePath("shop", "home"), "Home"),
    /**
     * QUICK_ADD_FROM_HOME and QUICK_SMART_BASKET are built from the same ("shop",
     * "quick-start-cart") segments.
     */
    QUICK_ADD_FROM_HOME(PagePath("shop", "quick-start-cart")),

    SHOP_DRAWER(PagePath("shop")),
    HOW_FOR_U_FROM_DEALS_FOR_U(PagePath("shop", "learn-more","how-for-u")),
    SELECT_GAS_STATION_FROM_DEALS_FOR_U(PagePath("shop", "learn-more","go-further-with-gas-rewards")),
    /**
     * The in-store purchase constants extend one another's paths one segment at a time. Each
     * passes "" as adName.
     */
    STORE_PURCHASE_SCREEN_LOAD(PagePath("shop", "orders", "order-history-instore"), ""),
    STORE_PURCHASE_DETAILS_SCREEN_LOAD(PagePath("shop", "orders", "order-details-instore", "view-details"), ""),
    STORE_RECEIPT_SCREEN_LOAD(PagePath("shop", "orders", "order-details-instore", "view-details", "in-store-receipt"), ""),
    STORE_FEEDBACK_SCREEN_LOAD(PagePath("shop", "orders", "order-details-instore", "view-details", "feedback"), ""),
    STORE_CHAT_SCREEN_LOAD(PagePath("shop", "orders", "order-details-instore", "view-details", "chat"), ""),
    MY_LIST_ONBOARDING_SCREEN_LOAD(PagePath("shop", "onboarding-my-items", "shop-easier-with-my-list"), ""),
    LIST_SUGGESTIONS_SCREEN_LOAD(PagePath("shop", "my-items", "your-usuals"), ""),
    ACCOUNT_PHONE_NUMBER_INFORMATION(PagePath("shop", "account", "phone-number-information"), ""),
    MY_LIST_SCAN_OCR_IMPORT_LIST_TAKE_PHOTO(PagePath("shop", "my-items", "import-list", "take-photo"), ""),
    /**
     * The two OCR review constants differ only in the first segment: "shop" versus "lp-my-list".
     */
    MY_LIST_SCAN_OCR_REVIEW_SCREEN_LOAD(PagePath("shop", "import-list", "review-photo", "review-list"), ""),
    MY_LIST_SCAN_OCR_REVIEW_SCREEN_LOAD_MULTI_LIST(PagePath("lp-my-list", "import-list", "review-photo", "review-list"), ""),
    SHOPPING_LIST_ENTRY_PAGE(PagePath("shop", "lp-my-list"), ""),
    SHOPPING_LIST_DETAIL_PAGE(PagePath("shop", "lp-my-list", "shopping-list-details"), ""),
    SHOPPING_LIST_BIA_PAGE(PagePath("shop", "lp-my-list", "bia-list"), ""),
    SHOPPING_LIST_CLIPPED_DEALS_PAGE(PagePath("shop", "lp-my-list", "clipped-deals"), ""),
    SHOPPING_LIST_IMPORT_LIST_PAGE(PagePath("shop", "lp-my-list", "import-list"), ""),
    /**
     * SHOPPING_LIST_SEARCH_LANDING and SHOPPING_LIST_SEARCH_FFT_ADD pass identical arguments.
     */
    SHOPPING_LIST_SEARCH_LANDING(PagePath("shop", "lp-my-list", "search-landing")),
    SHOPPING_LIST_SEARCH_FFT_ADD(PagePath("shop", "lp-my-list", "search-landing")),

    TWO_WAY_CHAT_SCREEN_LOAD(PagePath("shop", "chat"), ""),
    SHOPPING_LIST_SUGGESTIONS_SCREEN_LOAD(PagePath("shop", "lp-my-list", "shopping-list-details", "your-usuals"), ""),
    /**
     * These two take-photo paths differ in the second segment: "lp-my-list" versus
     * "shopping-list-details".
     */
    SHOPPING_LIST_SCAN_OCR_IMPORT_LIST_TAKE_PHOTO(PagePath("shop", "lp-my-list", "import-list", "take-photo"), ""),
    SHOPPING_LIST_DETAILS_SCAN_OCR_IMPORT_LIST_TAKE_PHOTO(PagePath("shop", "shopping-list-details", "import-list", "take-photo"), ""),
    SHOPPING_LIST_QUICK_ADD_SCREEN_LOAD(PagePath("shop", "lp-my-list", "bia-list", "quick-add-view-items")),
    ALL_LIST_QUICK_ADD_SCREEN_LOAD(PagePath("shop", "lp-my-list", "quick-add-view-items")),

    SHOPPING_LIST_SEND_LIST_TO_CART(PagePath("shop", "lp-my-list", "send-list-to-cart")),
    /**
     * SHOPPING_LIST_ and ALL_LIST_ variants differ in the segment after "lp-my-list":
     * "shopping-list-details" or "all-lists-details". SHOPPING_LIST_SEND_LIST_TO_CART, however,
     * has no such segment.
     */
    ALL_LIST_SEND_LIST_TO_CART(PagePath("shop", "lp-my-list", "all-lists-details", "send-list-to-cart")),
    SHOPPING_LIST_VIEW_SIMILAR_SCREEN(PagePath("shop", "lp-my-list", "shopping-list-details", "view-similar")),
    SHOPPING_LIST_EDIT_ITEM_DETAILS_SCREEN(PagePath("shop", "lp-my-list", "shopping-list-details", "edit-product")),
    ALL_LIST_EDIT_ITEM_DETAILS_SCREEN(PagePath("shop", "lp-my-list", "all-lists-details", "edit-product")),
    SHOPPING_LIST_PRODUCT_SWAP_SCREEN(PagePath("shop", "lp-my-list", "shopping-list-details", "product-swap")),
    SHOPPING_LIST_PRODUCT_SWAP_RESULTS_SCREEN(PagePath("shop", "lp-my-list", "shopping-list-details", "product-swap", "search-results")),
    ALL_LIST_PRODUCT_SWAP_RESULTS_SCREEN(PagePath("shop", "lp-my-list", "all-lists-details", "product-swap", "search-results")),
    SHOPPING_LIST_PRODUCT_SWAP_SEARCH_LANDING_SCREEN(PagePath("shop", "lp-my-list", "shopping-list-details", "product-swap", "search-landing")),
    ALL_LIST_PRODUCT_SWAP_SEARCH_LANDING_SCREEN(PagePath("shop", "lp-my-list", "all-lists-details", "product-swap", "search-landing")),

    SHOPPING_LIST_RELATED_OFFERS_SCREEN(PagePath("shop", "lp-my-list", "shopping-list-details", "offers")),
    ALL_LIST_RELATED_OFFERS_SCREEN(PagePath("shop", "lp-my-list", "all-lists-details", "offers")),

    /**
     * "shop:search-results" is a single segment containing a colon, not the two segments that
     * SEARCH_SORT_FILTER starts with.
     */
    SEARCH_CROSS_SELL_CAROUSEL(PagePath("shop:search-results")),

    ALL_LISTS_DETAIL_SCREEN(PagePath("shop", "lp-my-list", "all-lists-details"), ""),
    PARTNER_OFFERS(PagePath("shop", "deals", "learn-more","partner-offers")),
    FP_PLAN_REVIEW_SCREEN(PagePath("shop", "freshpass", "subscription-payment-details")),
    ALL_LIST_PRODUCT_SWAP_SCREEN(PagePath("shop", "lp-my-list", "all-lists-details", "product-swap")),
    IN_STORE_EMAIL_VERIFIED(PagePath("shop","account", "store-email")),
    CHANGE_OR_CREATE_LIST_SCREEN(PagePath("shop", "change-or-create-list"), ""),
    /**
     * REWARDS_POS uses FOR_U_CLIPPED_STAR_BUCKS_DEAL's segments, but passes "" as adName where
     * that constant has null.
     */
    REWARDS_POS(PagePath("shop","for-u"), ""),
    TABBED_REWARDS_GROCERY_REWARDS(PagePath("shop","for-u", "grocery-rewards"), ""),
    ASK_ANYTHING_SCREEN_LOAD(PagePath("shop", "ask-anything", "lp"), ""),
    ASK_ANYTHING_SHOW_MORE_RESULTS(PagePath("shop", "ask-search-results","load-more"), ""),
    /**
     * ASK_ANYTHING_REFINE_RESULTS and ASK_ANYTHING_SEARCH_CONVERSATION pass identical arguments.
     */
    ASK_ANYTHING_REFINE_RESULTS(PagePath("shop", "ask-search-results"), ""),
    TABBED_REWARDS_MORE_WAYS_TO_USE(PagePath("shop","for-u", "more-ways-to-use"), ""),
    ASK_ANYTHING_SEARCH_CONVERSATION(PagePath("shop", "ask-search-results"), ""),
    ASK_ANYTHING_SEARCH_SUGGESTIONS(PagePath("shop", "ask-search-landing"), ""),
    QUICK_SMART_BASKET(PagePath("shop", "quick-start-cart")),
    SCANNER_LP(PagePath("shop","scanner","lp"), ""),
    /**
     * The final constant ends without a comma or semicolon. A new constant needs a comma after
     * this one. Any member function or companion object added to the enum needs a semicolon after
     * the last constant.
     */
    SCANNED_RESULTS(PagePath("shop","scanner","scanned-results"), "")
}
