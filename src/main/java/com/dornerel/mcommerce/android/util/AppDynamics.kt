/*
 * Holds the fixed strings the app reports as screen names, view and timing metric labels, and user
 * actions, all as compile-time constants on one singleton with no behavior of its own. Callers
 * pass these values wherever a label is needed, so the string value is what ends up recorded, not
 * the identifier. Most entries are plain labels, but HOME_PAGE_GAM_CALLS_VIEW_METRIC is a format
 * template with one %s slot: String.format(HOME_PAGE_GAM_CALLS_VIEW_METRIC, "top") yields "GAM
 * Home Response Timer Platform Android Placement top". The nested ACTIONS enum names user actions,
 * and four of its entries take their string from private constants declared above it.
 */
package com.dornerel.mcommerce.android.util

/**
 * As an object there is one shared instance and members are read as AppDynamics.NAME; because each
 * value is a const val, the compiler copies the string into every use site, so an edited value
 * only takes effect in code compiled after the edit.
 */
object AppDynamics {
    private const val TAG = "AppDynamics"

    // Screens names
    const val HOME_PAGE = "Home"
    /**
     * Identifier casing is mixed across this object (upper snake, camel, underscored words); it
     * carries no meaning, only the string value does.
     */
    const val Contact_Us = "ContactUs"
    const val Offers_List = "OffersList"
    const val Cart = "Cart"
    const val Edit_Cart = "EditCart"
    const val Registration_page1 = "RegistrationPage1"
    const val Registration_page2 = "RegistrationPage2"
    const val Registration_page4 = "RegistrationPage4"
    const val My_Account = "MyAccount"
    const val Product_Detail = "ProductDetail"
    const val CheckoutOrderInfo = "CheckoutOrderInfo"
    const val PreBook = "PrebookOrderInfo"
    const val EditOrderInfo = "EditOrderInfo"
    const val LastOrder = "LastOrder"
    const val OrderConfirmation = "OrderConfirmation"
    const val CHECKOUT_CREDIT_ON_ACCOUNT = "CheckoutCreditOnAccount"
    /**
     * The value is just "Payment", without the Checkout prefix the identifier carries, so it
     * cannot be told apart by value from any other "Payment" label.
     */
    const val CHECKOUT_PAYMENT = "Payment"
    const val CHECKOUT_CONTACT = "CheckoutContact"
    const val CHECKOUT_CONFIRM_CVV_PAYMENT = "CheckoutConfirmCvvPayment"
    const val FP_CONFIRM_CVV_PAYMENT = "FreshpassConfirmCvvPayment"
    const val EDIT_ORDER_CREDIT_ON_ACCOUNT = "EditOrderCreditOnAccount"
    /**
     * Holds the same string as EDIT_ORDER_LANDING further down, so anything keyed on the value
     * treats the two as one screen; unlike its neighbours the value is all lower case.
     */
    const val EDIT_ORDER_MAINPAGE = "editorder"
    const val EDITORDER_CONTACT = "EditOrderContact"
    const val EDIT_ORDER_PROMO_CODES = "EditOrderPromoCode"
    const val EDIT_ORDER_SHOP_PAST_PURCHASE = "EditOrderShopPastPurchase"

    const val SELECT_FULFILLMENT_TYPE = "SelectFulfillmentType"
    const val SELECT_SERVICE_TYPE = "SelectServiceType"
    const val IN_STORE_PHONE = "InStorePhone"
    const val DELIVERY_PHONE_NUMBER = "DeliveryPhoneNumber"

    const val DUG_ADDRESS = "DugAddress"
    const val EMAIL_ADDRESS = "EmailAddress"
    const val MULTI_ADDRESS_ADD = "MultiAddressAdd"
    const val MULTI_ADDRESS_UPDATE = "MultiAddressUpdate"

    // Signifyd Device Profiling Logs
    const val SIGNIFYD_PROFILING_TIME_FOR_CHECKOUT = "Signifyd Profiling Time For Checkout"
    /**
     * These device profiling names come in checkout and edit order pairs for each of time, success
     * and failure, six phrases in all.
     */
    const val SIGNIFYD_PROFILING_TIME_FOR_EDIT_ORDER = "Signifyd Profiling Time For Edit Order"
    const val SIGNIFYD_PROFILING_SUCCESSFUL_FOR_CHECKOUT = "Signifyd Profiling Successful For Checkout"
    const val SIGNIFYD_PROFILING_SUCCESSFUL_FOR_EDIT_ORDER =
        "Signifyd Profiling Successful For Edit Order"
    const val SIGNIFYD_PROFILING_FAILURE_FOR_CHECKOUT = "Signifyd Profiling Failure For Checkout"
    const val SIGNIFYD_PROFILING_FAILURE_FOR_EDIT_ORDER =
        "Signifyd Profiling Failure For Edit Order"
    /**
     * Unlike the spaced phrases above, this is a short code with an underscore rather than a
     * readable label, so it has to be matched exactly as written.
     */
    const val SIGNIFYD_SDK_PROFILING_COMPLETED_WITH_SUCCESS = "TMX_OK"

    // SCREEN LEVEL VIEW METRIC
    const val HOME_VIEW_METRIC = "TabHome View Metric"
    const val CART_VIEW_METRIC = "Cart View Metric"
    const val MY_LIST_VIEW_METRIC = "TabMyList List View Metric"
    /**
     * Some identifiers in this group drop the suffix (BUY_IT_AGAIN, DEALS_DETAILS), but every
     * value from HOME_VIEW_METRIC to SEARCH_DEALS_VIEW_METRIC ends in "View Metric".
     */
    const val BUY_IT_AGAIN = "TabMyListBuyItAgain View Metric"
    const val LAST_ORDER_VIEW_METRIC = "TabMyListLastOrder View Metric"
    const val PRODUCT_DETAIL_VIEW_METRIC = "PDP View Metric"
    const val PRODUCT_LIST_VIEW_METRIC = "ProductList View Metric"
    const val SEARCH_PRODUCT_VIEW_METRIC = "SearchProduct View Metric"
    const val DEALS_DETAILS = "Deal Details View Metric"
    const val SWAP_FREE_FORM_VIEW_METRIC = "SwapFreeForm View Metric"
    const val SIMILAR_ITEM_VIEW_METRIC = "SimilarItem View Metric"
    const val SPLASH_SCREEN_VIEW_METRIC = "Splash Screen View Metric"
    const val COMMUNICATIONS_PREFERENCES_VIEW_METRIC = "Communications Preferences View Metric"
    const val SEARCH_DEALS_VIEW_METRIC = "SearchDeals View Metric"

    // New Edit Order View Metrics
    const val NEW_EDIT_ORDER = "Edit Order Landing View Metric"
    /**
     * The "GR" prefix in the next three values is part of the recorded label and is kept as
     * written.
     */
    const val EDIT_ORDER_CONFIRMATION_VIEW_METRIC = "Edit Order Confirmation View Metric"
    const val REWARDS_REDEEMED_REWARDS_VIEW_METRIC = "GR Redeemed Rewards View Metric"
    const val MEMBER_REWARDS_VIEW_METRIC = "GR Member Rewards Score Card View Metric"
    const val SEE_ALL_REWARDS_VIEW_METRIC = "GR Clip Rewards View Metric"
    const val PET_CARD = "Pet Card Sheet View Metric"

    // CAPABILITY LEVEL SCREEN METRICS
    const val NEW_CHECKOUT = "New Checkout View Metric"
    /**
     * The first three values share the "New Checkout" prefix, while the place order value does
     * not, so prefix matching on "New Checkout" finds only three of the four.
     */
    const val NEW_CHECKOUT_FULFILLMENT = "New Checkout Slots View Metric"
    const val NEW_CHECKOUT_FULFILLMENT_RESERVE = "New Checkout Slots Reservation View Metric"
    const val NEW_CHECKOUT_PLACE_ORDER = "Place Order View Metric"


    // Evaluation - NFR METRIC NAME
    const val NEW_PURCHASE_HISTORY_ONLINE_IN_STORE_TIMEOUT =
        "Purchase history online orders and in-store receipt timeout"
    /**
     * These timeout names are lower-case sentences without the "View Metric" suffix used by the
     * screen metrics above.
     */
    const val NEW_PURCHASE_HISTORY_ONLINE_ORDERS_TIMEOUT =
        "Purchase history online orders timeout"
    const val NEW_PURCHASE_HISTORY_IN_STORE_RECEIPT_TIMEOUT =
        "Purchase history in-store receipt timeout"

    // GAM NFR METRIC
    const val HOME_PAGE_GAM_CALLS_VIEW_METRIC =
        "GAM Home Response Timer Platform Android Placement %s"

    const val AUTO_SUGGEST_VIEW_METRIC = "AutoSuggest View Metric"

    /**
     * From here through FEEDBACK_SURVEY the values are camel-case screen names without spaces, in
     * the same style as the screen names at the top.
     */
    const val ORDERS = "Orders"
    const val REFUND_ORDER_CONFIRMATION = "RefundOrderConfirmation"
    const val REFUND_NO_ORDERS = "RefundNoOrders"
    const val REFUND_ORDER_CONFIRMATION_IN_REVIEW = "RefundOrderConfirmationInReview"
    const val REFUND_ORDER_STATUS = "RefundOrderStatus"
    const val REFUND_ORDER_DETAILS = "RefundOrderDetails"
    const val REFUND_LIST_OF_ORDERS = "RefundListOfOrders"
    const val AISLES = "Aisles"
    const val AISLE_PRODUCT_LIST = "AisleProductList"
    const val ACCOUNT_OVERVIEW = "AccountOverview"
    const val ADDRESSES = "Addresses"
    const val DIETARY_PREFERENCES = "DietaryPreferences"
    const val ORDER_UPDATES = "OrderUpdates"
    const val PromoCodes = "PromoCodes"
    const val Filter = "Filter"
    /**
     * ACTIONS.SEARCH is built from the same "Search" string, so a screen name and an action share
     * this value.
     */
    const val Search = "Search"
    const val DEALS = "Deals"
    const val OFFERS_PROMOTION = "OffersPromotion"
    const val DealsPromocodeProducts = "DealsPromoCodeProducts"
    const val DealsBogoProducts = "DealsBogoProducts"
    const val Bogo_Deals = "BogoSpecials"
    const val EMAIL_EXIST_DIALOG = "ErrorEmailExistDialog"
    const val COMMUNICATION_PREFERENCES = "CommunicationPreferences"
    const val FEEDBACK_SURVEY = "FeedbackSurvey"

    /**
     * The first three of these spell the suffix "view metric" in lower case while the fourth uses
     * "View Metric"; lookups by exact value must use each casing as written.
     */
    const val MY_LIST_LANDING_PAGE_VIEW_METRIC = "MyList landing page view metric"
    const val OCR_REVIEW_LIST_PAGE_VIEW_METRIC = "OCR review list page view metric"
    const val SHOPPING_LIST_DETAILS_PAGE_VIEW_METRIC = "Shopping list detail page view metric"
    const val YOUR_USUALS_VIEW_METRIC = "Your Usuals View Metric"

    // Game Center metrics
    const val GAME_CENTRE_VIEW_METRIC = "Game Center View Metric "
    /**
     * GAME_CENTRE_VIEW_METRIC just above ends with a space after "Metric", and that space is part
     * of its value.
     */
    const val GAME_OPT_IN_MOMENT = "Game Opt In Moment"
    const val GAME_CATALOG_VIEW_METRIC = "Game Catalog View Metric"
    const val GAME_REDEMPTION_VIEW_METRIC = "Game Redemptions View Metric"
    const val GAME_DETAILS_VIEW_METRIC = "Game Details View Metric"

    // Wayfinder App-dynamic event

    const val WAYFINDER_FETCH_ATTEMPT_METRIC = "Wayfinder Fetch Building Attempt Metric"
    /**
     * The building fetch flow has five names: an attempt, success and failure, and a success timer
     * and a failure timer; the login names below follow the same five-part pattern.
     */
    const val WAYFINDER_FETCH_BUILDING_FAILED_TIMER_METRIC =
        "Wayfinder Fetch Building Failed Timer Metric"
    const val WAYFINDER_FETCH_BUILDING_SUCCESS_TIMER_METRIC =
        "Wayfinder Fetch Building Success Timer Metric"
    const val WAYFINDER_FETCH_BUILDING_FAILED_METRIC = "Wayfinder Fetch Building Failed Metric"
    const val WAYFINDER_FETCH_BUILDING_SUCCESS_METRIC = "Wayfinder Fetch Building Success Metric"
    /**
     * These two map view names sit with the fetch names but describe screens rather than fetch
     * outcomes.
     */
    const val WAYFINDER_STORE_MAP_VIEW_METRIC = "Wayfinder Store Map View Metric"
    const val WAYFINDER_SINGLE_ITEM_ON_STORE_MAP_VIEW_METRIC =
        "Wayfinder Single Item on Map View Metric"

    /**
     * Login names: attempt, success, fail, then the success and failure timers, mirroring the
     * fetch group.
     */
    const val WAYFINDER_LOGIN_ATTEMPT_METRIC = "Wayfinder Login Attempt Metric"
    const val WAYFINDER_LOGIN_SUCCESS_METRIC = "Wayfinder Login Success Metric"
    const val WAYFINDER_LOGIN_FAIL_METRIC = "Wayfinder Login Fail Metric"
    const val WAYFINDER_LOGIN_SUCCESS_TIMER_METRIC = "Wayfinder Login Success Timer Metric"
    const val WAYFINDER_LOGIN_FAILED_TIMER_METRIC = "Wayfinder Login Failed Timer Metric"

    // In store purchase receipts event values

    const val INSTORE_GET_RECEIPTS_METRIC = "PostPurchaseInStoreGetRecipets"
    /**
     * The spelling inside each value is part of the recorded name, so correcting it here would
     * change what gets reported.
     */
    const val INSTORE_GET_RECEIPTS_DETAILS_METRIC = "PostPurchaseInStoreGetRecieptsDetails"
    const val INSTORE_ADD_TO_LIST_METRIC = "PostPurchaseInStoreAddToListClick"
    const val INSTORE_ADD_TO_CART_METRIC = "PostPurchaseInStoreAddToCartClick"
    const val INSTORE_ADD_TO_CART_TOAST_CONFIRMATION = "PostPurchaseInStoreAddToCartConfirmation"
    const val INSTORE_ADD_TO_LIST_TOAST_CONFIRMATION = "PostPurchaseInStoreAddToListConfirmation"
    /**
     * Add to list and add to cart each have a click name, a confirmation name and an API success
     * and an API failure name.
     */
    const val INSTORE_ADD_TO_LIST_SUCCESS = "InstoreReceiptAddToListAPISuccessEvent"
    const val INSTORE_ADD_TO_CART_SUCCESS = "InstoreReceiptAddToCartAPISuccessEvent"
    const val INSTORE_ADD_TO_LIST_FAILURE = "InstoreReceiptAddToListAPIFailureEvent"
    const val INSTORE_ADD_TO_CART_FAILURE = "InstoreReceiptAddToCartAPIFailureEvent"
    /**
     * From here to Punting_Message the values no longer fit the receipts header above: some are
     * spaced view metric phrases, others camel-case screen names.
     */
    const val ISM_LANDING_PAGE_VIEW_METRIC = "ISMLandingPageViewMetric"
    const val FRESH_PASS = "TabMemberFreshPass View Metric"
    const val WEEKLY_AD_FLYER_VIEW_METRIC = "TabWeeklyAdFlyer View Metric"
    const val WEEKLY_AD_LIST_VIEW_METRIC = "TabWeeklyAdFlyerList View Metric"
    const val BROWSE_TAB_VIEW_METRIC = "TabBrowse View Metric"
    const val CLIPPED_DEAL = "Clip Deals View Metric"
    const val SEARCH_SPOTLIGHT_CAROUSEL_VIEW_METRIC = "SearchSpotlight Carousel View Metric"
    const val DEALS_TAB_VIEW_METRIC = "TabDeals View Metric"
    const val INSTORE_RECEIPT_TAG = "InstoreReceipt"
    const val Area_Not_Found = "AreaNotFound"
    const val Brand_Mismatch = "BrandMismatch"
    const val Punting_Message = "PuntingMessage"

    // New FP Events

    const val FP_CANCELATION_VIEW_METRIC = "FP Cancelation View Metric"
    /**
     * Every value in this FP group ends in "View Metric", including those whose identifiers omit
     * it.
     */
    const val FP_CHECKOUT_DELIVERY_BANNER_VIEW_METRIC = "FP CheckOut Delivery Banner View Metric"
    const val FP_CHECKOUT_DUG_BANNER_VIEW_METRIC = "FP CheckOut DUG Banner View Metric"
    const val FP_CHECKOUT_PLAN_PAYMENT_VIEW_METRIC = "FP CheckOut Plans Payments View Metric"
    const val FP_CONTEXTUAL_MESSAGING_PLAN_SELECTION = "FPContextualMessagingPlanSelection View Metric"
    const val FP_CONTEXTUAL_MSG_PLAN_REVIEW_VIEW_METRIC = "FPContextualMessagingPlanReview View Metric"
    const val FP_CONTEXTUAL_MESSAGING_BANNER_VIEW_METRIC = "FPContextualMessagingBanner View Metric"
    const val FPContextualMessagingBenefits = "FPContextualMessagingBenefits View Metric"
    const val FRESH_PASS_SUBSCRIPTION_LANDING_VIEW_METRIC =
        "FreshPassSubscriptionLanding View Metric"

    const val RELATED_PRODUCTS_VIEW_METRIC = "Related Products View Metric"
    const val OFFER_DETAILS = "Offer Details View Metric"
    /**
     * Private, so visible only inside AppDynamics; its sole use is as the constructor argument of
     * ACTIONS.BARCODE_FAIL, and its value ends with a space.
     */
    private const val Scan_Failed = "Barcode scan failed "
    /**
     * Private; used only as the constructor argument of ACTIONS.REG_PH_VALID_FAIL.
     */
    private const val Phone_Validation_Failed = "Phone number validation failed"
    /**
     * Private; used only as the constructor argument of ACTIONS.REG_EMAIL_VALID_FAIL.
     */
    private const val Email_Validation_Failed = "Email validation failed"


    // Fulfillment
    const val Checkout = "Checkout"
    const val DUG_PICK_UP_LANDING_SCREEN = "DugPickUpLandingScreen"

    // Enable Location sharing DUG

    const val ENABLE_LOCATION_SHARING_DUG = "EnableLocationSharingDug"

    // Settings

    const val ADDRESS_BOOK_SCREEN = "AddressBookScreen"
    const val Product_Recalls = "ProductRecalls"
    const val Drive_Up_And_Go = "DriveUpAndGo"
    /**
     * Same value as EDIT_ORDER_MAINPAGE; ACTIONS.EDIT_ORDER_LANDING passes this constant through
     * its qualified name.
     */
    const val EDIT_ORDER_LANDING = "editorder"

    // Purchase History
    const val PurchaseHistory = "PurchaseHistory"

    const val Feedback = "Feedback"
    /**
     * Private; its sole use is as the constructor argument of the first ACTIONS entry.
     */
    private const val New_To_Safeway = "NewToSafeway"
    /**
     * ACTIONS.SIGN_OUT_ACTION passes this constant unqualified, which resolves here because no
     * enum entry is named SIGN_OUT.
     */
    const val SIGN_OUT = "SignOut"

    // UDC SCREENS
    const val UDC_PLANS = "DeliverySubscriptionPlans"
    /**
     * Subscription screens come in monthly and annual variants for sign-up, switch and
     * confirmation, plus plans, cancellation, cancel confirmation and subscribed landing names.
     */
    const val UDC_ANNUAL_SCREEN = "DeliverySubscriptionSignUpAnnual"
    const val UDC_MONTHLY_SCREEN = "DeliverySubscriptionSignUpMonthly"
    const val UDC_SWITCH_MONTHLY = "DeliverySubscriptionSwitchMonthly"
    const val UDC_SWITCH_ANNUAL = "DeliverySubscriptionSwitcAnnual"
    const val UDC_CONFIRMATION_MONTHLY = "DeliverySubscriptionConfirmationMonthly"
    const val UDC_CONFIRMATION_ANNUAL = "DeliverySubscriptionConfirmationAnnual"
    const val UDC_CONFIRMATION_ANNUAL_SWITCH = "DeliverySubscriptionConfirmationAnnualSwitch"
    const val UDC_CONFIRMATION_MONTHLY_SWITCH = "DeliverySubscriptionConfirmationMonthlySwitch"
    const val UDC_CANCELLATION = "DeliverySubscriptionCancellation"
    const val UDC_CANCEL_CONFIRMATION = "DeliverySubscriptionCancelConfirmation"
    const val UDC_SUBBED_HOME = "DeliverySubscriptionSubbedLanding"

    // app -2-App redirection
    // SSO screen
    const val SSO_SCREEN = "AppToAppLanding"

    // S&S
    const val SNS_ADD_TO_CART_VIEW_METRIC = "SnS add to cart view Metric"
    /**
     * Casing of the suffix varies in this group ("view Metric", "View Metric", "load Metric"), so
     * each value must be used exactly as written.
     */
    const val SNS_PRODUCT_INFORMATION_VIEW_METRIC = "SnS Product Information View Metric"
    const val SNS_CREATE_SUBSCRIPTION_VIEW_METRIC = "SnS create subscription view Metric"
    const val SNS_REACTIVATE_SUBSCRIPTION_VIEW_METRIC = "SnS Reactivate subscription view Metric"
    const val SNS_REACTIVATE_ADD_SUBSCRIPTION_VIEW_METRIC = "SnS reactivate add subscription view Metric"
    const val SNS_All_SUBSCRIPTION_LOAD_METRIC = "SnS all subscription load Metric"
    const val SNS_ADD_SUBSCRIPTION_VIEW_METRIC = "SnS add subscription view Metric"

    /**
     * The constructor string is a plain parameter, not a property, so callers identify an action
     * by the entry itself or its name; with the toString override, "Action: " + ADD_TO_CART
     * produces "Action: ADD_TO_CART", not "Action: AddToCart".
     */
    enum class ACTIONS(value: String) {
        /**
         * Takes its string from a private constant above rather than a literal; the same holds for
         * REG_PH_VALID_FAIL, REG_EMAIL_VALID_FAIL and BARCODE_FAIL.
         */
        NEW_TO_SAFEWAY(New_To_Safeway),
        VIEW_CART("ViewCart"),
        APP_SCREEN("AppScreen"),
        SEARCH("Search"),
        LOGIN_SUCCESS("LoginSuccess"),
        REGISTRATION_SUCCESS("RegistrationSuccess"),
        REGISTRATION_FAIL("RegistrationFail"),
        DELTA_REGISTRATION("DeltaRegistration"),
        CHECKOUT_TAPPED("CheckoutTapped"),
        TEXT_ORDER_UPDATE("TextOrderUpdate"),
        DELIVERYPREF_DELIVERY("DeliveryPrefChosenDelivery"),
        DELIVERYPREF_RUSH("DeliveryPrefChosenRushDelivery"),
        DELIVERYPREF_DUG("DeliveryPrefChosenDUG"),
        ADD_TO_CART("AddToCart"),
        REG_PH_VALID_FAIL(Phone_Validation_Failed),
        REG_EMAIL_VALID_FAIL(Email_Validation_Failed),
        /**
         * The entry name VIEW_DETAILS and its string "ProductDetails" differ, and since toString
         * reports the name, "VIEW_DETAILS" is what appears when the entry is printed.
         */
        VIEW_DETAILS("ProductDetails"),
        SEARCH_RECENT("SearchUsingRecent"),
        SEARCH_DISMISS("SearchDismissed"),
        SEARCH_REMOVE_RECENT("SearchRemoveRecent"),
        SEARCH_REMOVE_ALL_RECENT("SearchRemoveAllRecent"),
        CART_UPDATE_QTY("CartUpdateQuantity"),
        CART_REMOVE_ITEM("CartRemoveItem"),
        CART_REMOVE_QUANTITY("CartRemoveQuantity"),
        ESTIMATED_SAVINGS_SUMMARY("CartSavingsSummary"),
        ORDER_SAVINGS_SUMMARY("OrdersSavingsSummary"),
        CART_ADD_QUANTITY("CartAddQuantity"),
        MERGE_CART("MergeCart"),
        PENDING_ORDER_CANCEL("PendingOrderCancel"),
        PENDING_ORDER_EDIT_CART("PendingOrderEditCart"),
        PENDING_ORDER_EDIT_WINDOW("PendingOrderEditDateTime"),
        BARCODE_SUCCESS("BarcodeReadSuccess"),
        BARCODE_FAIL(Scan_Failed),
        BARCODE_FLASHLIGHT_ON("BarcodeFlashlightOn"),
        PURCHASES_REMOVE("PurchasesRemoveItem"),
        BIOMETRIC_SUCCESS("BiometricReauthSuccess"),
        REAUTH_PASSWORD_SUCCESS("PasswordReauthSuccess"),
        REAUTH_FAIL("ReauthFailed"),
        OFFER_CLIPPED("OfferClipped"),
        OFFER_DRAWER("OfferDrawer"),
        EDIT_ORDER("EditOrderClicked"),
        EDIT_DATETIME("EditDatetimeClicked"),
        EDIT_CART("EditCartClicked"),
        PURCHASE_CANCELLATION("PurchaseCancellationClicked"),
        CHECKOUT_RESERVE_SLOT_DELIVERY("CheckoutReserveDeliverySlotClicked"),
        CHECKOUT_RESERVE_SLOT_DUG("CheckoutReserveSlotDugClicked"),
        PRE_BOOK_RESERVE_SLOT_DELIVERY("PreBookReserveSlotDeliveryClicked"),
        PRE_BOOK_RESERVE_SLOT_DUG("PreBookReserveSlotDugClicked"),
        EDIT_ORDER_RESERVE_SLOT("EditOrderReserveSlotClicked"),
        PAYMENT_TAPPED("PaymentTapped"),
        CONFIRM_CHANGES_TAPPED("ConfirmChangesTapped"),
        CHECKOUT_ADD_PROMO_CODE("CheckoutAddPromoCode"),
        CHECKOUT_PROMO_APPLIED("CheckoutPromoApplied"),
        /**
         * The next five order confirmation entries all end their strings in "ClickedAction",
         * unlike most other entries here.
         */
        NEW_CHECKOUT_ORDER_CONFIRMATION_EDIT_ORDER("OrderConfirmationEditOrderClickedAction"),
        NEW_CHECKOUT_ORDER_CONFIRMATION_CONTINUE_SHOPPING(
            "OrderConfirmationContinueToShoppingClickedAction"
        ),
        NEW_CHECKOUT_ORDER_CONFIRMATION_CLOSE("OrderConfirmationCloseIconClickedAction"),
        MKP_ORDER_CONFIRMATION_TOOLTIP("OrderConfirmationToolTipIconClickedAction"),
        MKP_ORDER_CONFIRMATION_VIEW_ORDER("OrderConfirmationViewOrderClickedAction"),
        EDIT_ORDER_ADD_PROMO_CODE("EditOrderAddPromoCode"),
        EDIT_ORDER_PROMO_APPLIED("EditOrderPromoApplied"),
        CHECKOUT_CART_SAVE("CheckoutCartSave"),
        /**
         * This string is snake case, unlike the camel-case strings of the other entries.
         */
        CHECKOUT_CONTACT_SAVE("checkout_contact_save"),
        /**
         * Qualified with AppDynamics because the bare name EDIT_ORDER_LANDING inside this enum
         * refers to this entry itself, not to the outer string constant.
         */
        EDIT_ORDER_LANDING(AppDynamics.EDIT_ORDER_LANDING),
        SIGN_OUT_ACTION(SIGN_OUT),
        PUNT_SCREEN_DOWNLOAD_APP_ACTION("PuntScreenDownloadApp"),
        PUNT_SCREEN_OPEN_APP_ACTION("PuntScreenOpenApp"),
        PUNT_SCREEN_BACK_PRESSED_ACTION("PuntScreenBackPressed"),
        PUNT_SCREEN_CROSS_PRESSED_ACTION("PuntScreenCrossPressed"),

        // Address Book
        ADDRESS_BOOK_FLOATING_BTN_ACTION("AddresbookFloatingButtonAction"),
        ADDRESS_BOOK_EDIT_BTN_ACTION("AddresbookEditButtonAction"),
        ADDRESS_BOOK_MODAL_VIEW_ACTION("AddresbookModalViewAction"),

        // Email Sign up view and error view
        EMAIL_SIGN_UP_ERROR_VIEW("EmailSignUpErrorView"),
        EMAIL_SIGN_UP_VIEW("EmailSignUpView"),

        // OSS Order updates actions
        OSS_DELIVERY_EDIT_ORDER_ACTION("OSSDeliveryEditOrderAction"),
        OSS_DELIVERY_TRACK_ORDER_ACTION("OSSDeliveryTrackOrderAction"),
        OSS_DELIVERY_RESCHEDULE_ORDER_ACTION("OSSDeliveryRescheduleOrderAction"),
        OSS_DUG_EDIT_ORDER_ACTION("OSSDugEditOrderAction"),
        OSS_DUG_TRACK_ORDER_ACTION("OSSDugTrackOrderAction"),

        /**
         * Two single sign-on outcomes: a login success and continuing as a guest.
         */
        SSO_LOGIN_SUCCESS("SSOLoginSuccess"),
        SSO_CONTINUE_AS_GUEST_ACTION("SSOContinueAsGuestAction"),

        //Deep Link From Appsflyer
        DEEP_LINK("AppsFlyerDeepLink"),

        /**
         * The semicolon after the last entry is required because the enum body declares a member
         * after its entries.
         */
        NUANCE_CHAT_ENGAGED("NuanceChatBotEngaged");

        // Reports the constant's name, not the value passed to the constructor
        override fun toString() = name
    }
}
