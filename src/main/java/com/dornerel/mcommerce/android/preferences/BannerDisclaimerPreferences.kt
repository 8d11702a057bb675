/*
 * Stores disclaimer, title, link and instruction texts in one private SharedPreferences file, so
 * each text can be overridden at runtime and otherwise falls back to a built-in text. The init
 * block names that file after the installed package's versionName and version code, then opens it
 * into settings, which every accessor reads and writes. Getters call getString (or getStringSet)
 * with a fixed key and a fallback. The fallback is usually a string resource, sometimes formatted
 * with bannerName, and sometimes an empty string; a null result becomes "". Setters open an
 * editor, put the value and apply it, so a stored text wins over the fallback until it is replaced
 * or removed. The flash accessors differ in that they build their keys from an error code.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.gg.uma.feature.checkout.model.FlashReleaseCode
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

/**
 * Keeps the given context for the object's lifetime. Init uses it for the package lookup and to
 * open the file, and getters use it to resolve their fallback resources. The file is opened once,
 * so all accessors reuse the same SharedPreferences object rather than reopening it.
 */
class BannerDisclaimerPreferences(private val context: Context) {
    var mContext: Context? = null

    /**
     * Base file name. Init appends an underscore, the versionName, another underscore and the
     * version code, so a versionName of x.y with code 40 gives BANNER_DISCLAIMER_PREF_x.y_40.
     * Kotlin runs initializers and init blocks in source order, and this initializer sits above
     * the init block, so the base value is in place when init extends it.
     */
    private var fileName = "BANNER_DISCLAIMER_PREF"

    /**
     * Has no initializer, so Kotlin requires the init block below to assign it. Init does so after
     * the try/catch, on both the success path and the exception path. Every accessor goes through
     * this reference, so whichever file it points to is the one they read and write.
     */
    var settings: SharedPreferences

    /**
     * Keys of the stored texts. The string values, not the constant names, are what lands in the
     * file. Changing even one character of a value orphans texts stored under the old key, and the
     * matching getter then falls back to its default. Because they are public const vals, they can
     * also be referenced from outside the class.
     */
    companion object {
        /**
         * One key used by four properties: checkoutFullAuthMessage,
         * estimatedTotalDisclaimerMessage, estimatedMtoOrderDisclaimerMessage and
         * estimatedMtoCheckoutDisclaimerMessage. A value set through any of them is what all four
         * return. Each uses its own resource only while the key is absent.
         */
        const val CHECKOUT_PAYMENT = "checkoutPaymentText"
        const val CHECKOUT_UNATTENDED_LEGAL_COMPLIANCE_TEXT = "checkoutUnattendedLegalComplianceText"
        const val SUBSCRIPTION_DISCLAIMER_TEXT = "subscriptionDisclaimerText"
        const val SUBSCRIPTION_ENROLLED_USER_DISCLAIMER_TEXT = "subscriptionEnrolledUserDisclaimerText"
        const val CHECKOUT_3PL_DISCLAIMER_TEXT = "checkout3PLDisclaimerText"
        const val CHECKOUT_DELIVERY_PREMIUM_DISCLAIMER_TEXT = "checkoutDeliveryPremiumDisclaimerText"
        const val CHECKOUT_CLUB_CARD_SAVING_MESSAGE = "checkoutClubCardSavingsMessage"
        const val CHECKOUT_DELIVERY_FEE_TITLE = "checkoutDeliveryFeeTitle"
        const val CHECKOUT_DELIVERY_FEE_MESSAGE = "checkoutDeliveryFeeMessage"
        const val CHECKOUT_SERVICE_FEE_TITLE = "checkoutServiceFeeTitle"
        const val CHECKOUT_SERVICE_FEE_MESSAGE = "checkoutServiceFeeMessage"
        const val CHECKOUT_ESTIMATED_TOTAL_TITLE = "checkoutEstimatedTotalTitle"
        const val CHECKOUT_ESTIMATED_TOTAL_MESSAGE = "checkoutEstimatedTotalMessage"
        const val CHECKOUT_BANNER_TRUCKS_TITLE = "checkoutBannerTrucksTitle"
        const val CHECKOUT_BANNER_TRUCKS_MESSAGE = "checkoutBannerTrucksMessage"
        const val CHECKOUT_CREDIT_ON_ACCOUNT_TITLE = "checkoutCreditOnAccountTitle"
        const val CHECKOUT_CREDIT_ON_ACCOUNT_MESSAGE = "checkoutCreditOnAccountMessage"
        const val CHECKOUT_ORDER_SIZE_TITLE = "checkoutOrderSizeTitle"
        const val CHECKOUT_ORDER_SIZE_MESSAGE = "checkoutOrderSizeMessage"
        const val CHECKOUT_ORDER_INFO_ADDRESS_DUG_SUBTEXT_TITLE = "checkoutOrderInfoAddressDugSubtextTitle"
        const val CHECKOUT_ORDER_INFO_ADDRESS_DUG_SUBTEXT_MESSAGE = "checkoutOrderInfoAddressDugSubtextMessage"
        const val CHECKOUT_ORDER_INFO_ADDRESS_DELIVERY_SUBTEXT_TITLE = "checkoutOrderInfoAddressDeliverySubtextTitle"
        const val CHECKOUT_ORDER_INFO_ADDRESS_DELIVERY_SUBTEXT_MESSAGE =
            "checkoutOrderInfoAddressDeliverySubtextMessage"
        const val CHECKOUT_ORDER_INFO_DUG_DATE_SUBTEXT_TITLE = "checkoutOrderInfoDUGDateSubTextTitle"
        const val CHECKOUT_ORDER_INFO_DUG_DATE_SUBTEXT_MESSAGE = "checkoutOrderInfoDUGDateSubTextMessage"
        const val CHECKOUT_ESTIMATED_TOTAL_SUBTEXT_TITLE = "checkoutEstimateedTotalSubtextTitle"
        const val CHECKOUT_ESTIMATED_TOTAL_SUBTEXT_MESSAGE = "checkoutEstimateedTotalSubtextMessage"
        const val CHECKOUT_ORDER_INFO_DUG_TITLE = "checkoutOrderInfoDUGTitle"
        const val CHECKOUT_ORDER_INFO_DUG_MESSAGE = "checkoutOrderInfoDUGMessage"
        const val OFFER_ALL_TITLE = "offerAllTitle"
        const val OFFER_ALL_MESSAGE = "offerAllMessage"
        const val OFFER_BXGY_TITLE = "offerBXGYTitle"
        const val OFFER_BXGY_MESSAGE = "offerBXGYMessage"
        const val DISCLAIMER_ALL_MESSAGE = "disclaimerAllMessage"
        const val REFUND_ITEMS_FOOTER_TEXT = "refundItemsFooterText"
        const val REFUND_ITEMS_FOOTER_TEXT_MP_ORDERS = "refundItemsFooterTextForMPOrders"
        const val CHAT_HOURS_SUBTITLE_TEXT = "chatHoursSubtitleText"
        const val REFUND_ORDER_CONFIRMATION_APPROVED_HEADER_TEXT = "refundOrderConfirmationApprovedHeaderText"
        const val REFUND_ORDER_CONFIRMATION_APPROVED_SUB_HEADER_TEXT = "refundOrderConfirmationApprovedSubHeaderText"
        const val REFUND_ORDER_CONFIRMATION_IN_REVIEW_HEADER_TEXT = "refundOrderConfirmationInReviewHeaderText"
        const val REFUND_ORDER_CONFIRMATION_IN_REVIEW_SUB_HEADER_TEXT =
            "refundOrderConfirmationInReviewSubHeaderText"
        const val REFUND_ORDER_CONFIRMATION_IN_REVIEW_MARKETPLACE_SUB_HEADER_TEXT =
            "refundOrderConfirmationInReviewMarketplaceSubHeaderText"

        const val CHECKOUT_ESTIMATED_TAXES_AND_FEES_TITLE = "checkoutEstimatedTaxesAndFeesTitle"
        const val CHECKOUT_ESTIMATED_TAXES_AND_FEES_MESSAGE = "checkoutEstimatedTaxesAndFeesMessage"

        const val CHECKOUT_DRIVER_TIP_TITLE = "checkoutDriverTipTitle"
        const val CHECKOUT_DRIVER_TIP_MESSAGE = "checkoutDriverTipMessage"

        const val ORDER_CONFIRMATION_ESTIMATED_TAXES_AND_FEES_TITLE =
            "orderConfirmationEstimatedTaxesAndFeesTitle"
        const val ORDER_CONFIRMATION_ESTIMATED_TAXES_AND_FEES_MESSAGE =
            "orderConfirmationEstimatedTaxesAndFeesMessage"
        const val WYSIWYG_CART_ESTIMATED_SUBTOTAL_TITLE = "wysiwygCartEstimatedSubtotalTitle"
        const val WYSIWYG_CART_ESTIMATED_SUBTOTAL_MESSAGE = "wysiwygCartEstimatedSubtotalMessage"
        const val WYSIWYG_CHECKOUT_ESTIMATED_TOTAL_TITLE = "wysiwygCheckoutEstimatedTotalTitle"
        const val WYSIWYG_CHECKOUT_ESTIMATED_TOTAL_MESSAGE = "wysiwygCheckoutEstimatedTotalMessage"
        const val DTS_ERROR_CHECKOUT_TITLE = "DTSErrorCheckoutTitle"
        const val DTS_ERROR_CHECKOUT_MESSAGE = "DTSErrorCheckoutMessage"
        const val WYSIWYG_CHECKOUT_PLEASE_NOTE_MESSAGE = "WysiwygCheckoutPleaseNoteMessage"
        const val NON_WYSIWYG_CHECKOUT_PLEASE_NOTE_MESSAGE = "NonWysiwygCheckoutPleaseNoteMessage"
        const val CHECKOUT_PROP65_MESSAGE = "CheckoutProp65Message"
        const val INSTORE_CART_DISCLAIMER = "inStoreCartDisclaimer"

        const val ON_BOARDING_EMAIL_DISCLAIMER = "onBoardingEmailDisclaimer"

        const val CHECKOUT_DRIVER_MAX_TIP_ERROR_MESSAGE = "checkoutDriverMaxTipErrorMessage"

        const val FRESH_PS_TRIAL_TEXT = "freshPassTrialText"
        const val FRESH_PS_TRIAL_V1_TEXT = "freshPassTrialV1Text"
        const val FRESH_PS_TRIAL_LINK_TEXT = "freshPassTrialLinkText"
        const val FRESH_PS_TRIAL_LINK = "freshPassTrialLink"
        const val FRESH_PS_CHECKOUT_ORDER_TRAIL = "freshPassCheckOutOrderTrailText"
        const val FRESH_PS_CHECKOUT_ORDER_TRAILV1 = "freshPassCheckOutOrderTrailTextV1"
        const val FRESH_PS_CHECKOUT_ORDER_RE_ENROLLING_TEXT = "freshPassCheckOutOrderReEnrollingText"
        const val FRESH_PS_CHECKOUT_RE_ENROLLING_TEXT = "freshPassCheckOutReEnrollingText"
        const val FRESH_PS_CHECKOUT_RE_ENROLLING_LINK_TEXT = "freshPassCheckOutReEnrollingLinkText"
        const val FRESH_PS_CHECKOUT_RE_ENROLLING_LINK = "freshPassCheckOutReEnrollingLink"
        const val FRESH_PS_CHECKOUT_ORDER_EXTENDED_TRIAL_TEXT =
            "freshPassCheckOutOrderExtendedTrialText"
        const val FRESH_PS_NO_FREE_TRIAL_TEXT = "freshPassNoFreeTrialText"
        const val FRESH_PS_NO_FREE_TRIAL_LINK_TEXT = "freshPassNoFreeTrialLinkText"
        const val FRESH_PS_NO_FREE_TRIAL_LINK = "freshPassNoFreeTrialLink"
        const val FP_CHECKOUT_MONTHLY_DISCOUNTED_TEXT =
            "freshpassMonthlyDiscountedText"
        const val FP_CHECKOUT_ORDER_PAYMENT_TRIAL = "freshpassOrderPaymentTrial"
        const val FP_CHECKOUT_ORDER_PAYMENT_NO_TRIAL = "freshpassOrderPaymentNoTrial"
        const val FP_CHECKOUT_ORDER_NO_PAYMENT_TRIAL = "freshpassOrderNoPaymentTrial"
        const val FP_CHECKOUT_ORDER_NO_PAYMENT_NO_TRIAL =
            "freshpassOrderNoPaymentNoTrial"
        const val FP_CHECKOUT_ORDER_PAYMENT_TRIAL_SNAP =
            "freshPassOrderPaymentTrialSnap"
        const val FP_CHECKOUT_ORDER_PAYMENT_NO_TRIAL_SNAP =
            "freshPassOrderPaymentNoTrialSnap"
        const val FP_CHECKOUT_ORDER_NO_PAYMENT_TRIAL_SNAP =
            "freshPassOrderNoPaymentTrialSnap"
        const val FP_CHECKOUT_ORDER_NO_PAYMENT_NO_TRIAL_SNAP =
            "freshPassOrderNoPaymentNoTrialSnap"
        const val FP_PRECHURN_DISCLAIMER_TEXT = "freshPassPrechurnDisclaimerText"
        const val FP_TRIAL_DISCLAIMER_TEXT = "freshPassTrialDisclaimerText"
        const val FP_RE_ENROLLING_DISCLAIMER_TEXT = "freshPassReEnrollingDisclaimerText"
        const val FP_TRIAL_DISCLAIMER_TEXT_V2 = "freshPassTrialDisclaimerTextv2"
        const val FP_RE_ENROLLING_DISCLAIMER_TEXT_V2 = "freshPassReEnrollingDisclaimerTextv2"
        const val FP_NO_FREE_TRIAL_DISCLAIMER_TEXT = "freshPassNoFreeTrailDisclaimerText"
        const val FP_CHECKOUT_EXTENDED_TRIAL_DISCLAIMER_TEXT =
            "freshpassExtendedFreeTrialDisclaimerText"
        const val FP_DISCLAIMER_TEXT_FOR_FP_PRE_BOOK_FLOW = "fPDisclaimerTextForFPPreBookFlow"

        const val SNAPV2_OSS_MESSAGE_MESSAGE = "snapv2OSSMessage"
        const val BACKWARD_COMPATIBILITY_EDIT_CHECKOUT_OSS_MESSAGE =
            "backwardCompatibilityEditCheckoutOSSMessage"
        const val SNAPV2_OSS_MESSAGE_URL = "snapv2OSSUrl"
        const val BACKWARD_COMPATIBILITY_EDIT_CHECKOUT_OSS_MESSAGE_URL =
            "backwardCompatibilityEditCheckoutOSSUrl"

        const val ACCOUNT_DELETION_INFO_MESSAGE = "accountDeletionInfoMessage"

        const val DUG_LEGAL_ASK_MESSAGE = "dugLegalAskMessage"

        const val FLASH_TITLE_TEXT = "flashTitleText"

        const val HIGHLIGHT_SAVINGS_SUBCOPIES = "highlightSavingsSubCopies"

        /**
         * Only a prefix, and private, so the keys built from it are produced solely inside this
         * class by the two flashUnavailableReleaseMessage overloads. Both must concatenate it with
         * the error code in the same way.
         */
        private const val FLASH_UNAVAILABLE_CODE = "FLASH_UNAVAILABLE_"

        const val DUG_ARRIVAL_ON_THE_WAY_INSTRUCTIONS = "dugArrivalOnTheWayInstructions"
        const val DUG_ARRIVAL_HELP_US_FIND_INSTRUCTIONS = "dugArrivalHelpUsFindInstructions"
        const val DUG_ARRIVAL_HELP_US_FIND_DUG_LITE_INSTRUCTIONS =
            "dugArrivalHelpUsFindDugLiteInstructions"
        const val DUG_ARRIVAL_SHOW_CODE_INSTRUCTIONS = "dugArrivalShowCodeInstructions"
    }

    /**
     * Runs once per instance, after fileName's initializer. Flags 0 requests only basic package
     * info. If the package's own name is not found, the stack trace is printed and fileName stays
     * the bare base name. Construction still succeeds, and a file without the version suffix is
     * opened.
     */
    init {
        try {
            val pInfo: PackageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            val version: Int
            // From API 28 (P) the version code is read as a Long via getLongVersionCode, which
            // packs versionCodeMajor into the upper 32 bits and versionCode into the lower 32;
            // toInt keeps the lower half. Earlier releases expose only the Int versionCode field.
            version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo.getLongVersionCode().toInt()
            } else {
                pInfo.versionCode
            }
            // Both the version name and the version code become part of the file name, so a build
            // that changes either opens a new, empty file. Texts saved under the previous build
            // are no longer read, and every getter returns its fallback until the values are set
            // again. A null versionName is concatenated as the text null.
            fileName += "_" + (pInfo.versionName + "_" + version)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // MODE_PRIVATE restricts the file to this app. Within one process getSharedPreferences
        // returns the same instance for the same name. Separate objects of this class created in
        // the same build therefore share one in-memory copy and see each other's writes.
        settings = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE)
    }

    var checkoutFullAuthMessage: String
        get() {
            // The fallback argument is evaluated on every read, even when a stored value exists,
            // so its resource must always resolve. The elvis turns a null from getString into an
            // empty string, which lets the property stay non-null.
            return settings.getString(CHECKOUT_PAYMENT, context.getString(R.string.checkout_full_auth_message)) ?: ""
        }
        set(message) {
            // apply updates the in-memory map at once and writes to disk in the background. A read
            // right after a set already returns the new value, but a failed disk write is not
            // reported to the caller. The same edit, put and apply sequence is repeated across the
            // class.
            val editor = settings.edit()
            editor?.putString(CHECKOUT_PAYMENT, message)
            editor?.apply()
        }

    /**
     * Shares CHECKOUT_PAYMENT with checkoutFullAuthMessage and differs only in its fallback.
     * Example: after checkoutFullAuthMessage = "A", this getter also returns "A"; in a fresh file
     * it returns the estimated_total_disclaimer_message resource instead.
     */
    var estimatedTotalDisclaimerMessage: String
        get() {
            return settings.getString(CHECKOUT_PAYMENT, context.getString(R.string.estimated_total_disclaimer_message)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_PAYMENT, message)
            editor?.apply()
        }

    /**
     * Third reader and writer of CHECKOUT_PAYMENT; the next property is the fourth. Each falls
     * back to its own MTO resource, but once any of the four has been set, all of them return the
     * shared stored value.
     */
    var estimatedMtoOrderDisclaimerMessage: String
        get() {
            return settings.getString(CHECKOUT_PAYMENT, context.getString(R.string.estimated_mto_order_disclaimer_message)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_PAYMENT, message)
            editor?.apply()
        }

    var estimatedMtoCheckoutDisclaimerMessage: String
        get() {
            return settings.getString(
                CHECKOUT_PAYMENT, context.getString(R.string.estimated_mto_total_disclaimer_message)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_PAYMENT, message)
            editor?.apply()
        }

    /**
     * Resolved on each access from R.string.title_home through Settings.GetSingltone().appContext
     * rather than through the constructor's context. It is passed as a format argument to several
     * fallbacks below, so those defaults change with whatever that resource resolves to.
     */
    val bannerName: String
        get() = Settings.GetSingltone().appContext.resources.getString(R.string.title_home) ?: ""

    /**
     * The fallback is formatted with bannerName, which fills the resource's placeholder; if
     * title_home resolved to Shop, the default text would carry Shop at that spot. A stored value
     * is returned as is, without formatting, so text set here must already be final.
     */
    var checkoutUnattendedLegalComplianceMessage: String
        get() {
            return settings.getString(
                CHECKOUT_UNATTENDED_LEGAL_COMPLIANCE_TEXT,
                context.getString(R.string.checkout_unattended_legal_compliance_message, bannerName)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_UNATTENDED_LEGAL_COMPLIANCE_TEXT, message)
            editor?.apply()
        }

    var subscriptionDisclaimerMessage: String
        get() {
            return settings.getString(SUBSCRIPTION_DISCLAIMER_TEXT, context.getString(R.string.subscription_disclaimer_message)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(SUBSCRIPTION_DISCLAIMER_TEXT, message)
            editor?.apply()
        }

    /**
     * Stored under its own key, separate from subscriptionDisclaimerMessage, so the two texts are
     * set and fall back independently.
     */
    var subscriptionEnrolledUserDisclaimerMessage: String
        get() {
            return settings.getString(SUBSCRIPTION_ENROLLED_USER_DISCLAIMER_TEXT, context.getString(R.string.enrolled_user_subscription_disclaimer_message)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(SUBSCRIPTION_ENROLLED_USER_DISCLAIMER_TEXT, message)
            editor?.apply()
        }

    var checkout3PLDisclaimerMessage: String
        get() {
            return settings.getString(CHECKOUT_3PL_DISCLAIMER_TEXT, context.getString(R.string.checkout_3pl_disclaimer_message)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_3PL_DISCLAIMER_TEXT, message)
            editor?.apply()
        }

    /**
     * Formatted with bannerName like the unattended-compliance text, so the same rule applies: a
     * stored value replaces the formatted default verbatim.
     */
    var checkoutPremiumDisclaimerMessage: String
        get() {
            return settings.getString(
                CHECKOUT_DELIVERY_PREMIUM_DISCLAIMER_TEXT,
                context.getString(R.string.checkout_delivery_premium_disclaimer_message, bannerName)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_DELIVERY_PREMIUM_DISCLAIMER_TEXT, message)
            editor?.apply()
        }

    /**
     * Two format arguments fill the resource's placeholders in order: bannerName first, then the
     * resolved club_card_prices text. Both are resolved on every read, whether or not a value is
     * stored.
     */
    var checkoutClubCardSavingsMessage: String
        get() {
            return settings.getString(
                CHECKOUT_CLUB_CARD_SAVING_MESSAGE,
                context.getString(R.string.checkout_estimated_card_savings_info_content, bannerName, context.getString(R.string.club_card_prices))
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_CLUB_CARD_SAVING_MESSAGE, message)
            editor?.apply()
        }

    /**
     * Titles and messages are stored under separate keys, here and in the pairs that follow.
     * Setting a title leaves its message on the fallback, and the other way round.
     */
    var checkoutDeliveryFeeTitle: String
        get() {
            return settings.getString(CHECKOUT_DELIVERY_FEE_TITLE, context.getString(R.string.checkout_delivery_fee_info_title)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_DELIVERY_FEE_TITLE, message)
            editor?.apply()
        }

    var checkoutDeliveryFeeMessage: String
        get() {
            return settings.getString(CHECKOUT_DELIVERY_FEE_MESSAGE, context.getString(R.string.checkout_delivery_fee_info_content)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_DELIVERY_FEE_MESSAGE, message)
            editor?.apply()
        }

    var checkoutServiceFeeTitle: String
        get() {
            return settings.getString(CHECKOUT_SERVICE_FEE_TITLE, context.getString(R.string.checkout_service_fee_info_title)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_SERVICE_FEE_TITLE, message)
            editor?.apply()
        }

    var checkoutServiceFeeMessage: String
        get() {
            return settings.getString(CHECKOUT_SERVICE_FEE_MESSAGE, context.getString(R.string.checkout_service_fee_info_content)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_SERVICE_FEE_MESSAGE, message)
            editor?.apply()
        }

    var checkoutEstimatedTotalTitle: String
        get() {
            return settings.getString(
                CHECKOUT_ESTIMATED_TOTAL_TITLE,
                context.getString(R.string.checkout_estimated_total_info_title)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ESTIMATED_TOTAL_TITLE, message)
            editor?.apply()
        }

    /**
     * The fallback is formatted with the club_card resource text rather than with bannerName.
     */
    var checkoutEstimatedTotalMessage: String
        get() {
            return settings.getString(
                CHECKOUT_ESTIMATED_TOTAL_MESSAGE,
                context.getString(R.string.checkout_estimated_total_info_content, context.getString(R.string.club_card))
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ESTIMATED_TOTAL_MESSAGE, message)
            editor?.apply()
        }

    var checkoutBannerTrucksTitle: String
        get() {
            return settings.getString(CHECKOUT_BANNER_TRUCKS_TITLE, context.getString(R.string.order_info_truck_info_model_title, bannerName)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_BANNER_TRUCKS_TITLE, message)
            editor?.apply()
        }

    /**
     * bannerName is passed twice, once for each of two placeholders in the content resource, so
     * with Shop as the banner name both places read Shop.
     */
    var checkoutBannerTrucksMessage: String
        get() {
            return settings.getString(
                CHECKOUT_BANNER_TRUCKS_MESSAGE,
                context.getString(R.string.order_info_truck_info_model_content, bannerName, bannerName)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_BANNER_TRUCKS_MESSAGE, message)
            editor?.apply()
        }

    var checkoutCreditOnAccountTitle: String
        get() {
            return settings.getString(CHECKOUT_CREDIT_ON_ACCOUNT_TITLE, context.getString(R.string.checkout_credit_on_account_info_title)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_CREDIT_ON_ACCOUNT_TITLE, message)
            editor?.apply()
        }

    var checkoutCreditOnAccountMessage: String
        get() {
            return settings.getString(CHECKOUT_CREDIT_ON_ACCOUNT_MESSAGE, context.getString(R.string.checkout_credit_on_account_info_content)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_CREDIT_ON_ACCOUNT_MESSAGE, message)
            editor?.apply()
        }

    /**
     * Unlike its message, this title falls back to an empty string, so it returns "" until a value
     * is stored. The two order-info address subtext titles behave the same way.
     */
    var checkoutOrderSizeTitle: String
        get() {
            return settings.getString(CHECKOUT_ORDER_SIZE_TITLE, "") ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ORDER_SIZE_TITLE, message)
            editor?.apply()
        }

    /**
     * The message fallback is the truck checkbox subtext formatted with bannerName, while the
     * title above has no resource fallback.
     */
    var checkoutOrderSizeMessage: String
        get() {
            return settings.getString(
                CHECKOUT_ORDER_SIZE_MESSAGE,
                context.getString(R.string.order_info_truck_checkbox_sub_text, bannerName)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ORDER_SIZE_MESSAGE, message)
            editor?.apply()
        }

    /**
     * The title falls back to an empty string, while its paired message below falls back to the
     * DUG subtext resource.
     */
    var checkoutOrderInfoAddressDUGSubTextTitle: String
        get() {
            return settings.getString(CHECKOUT_ORDER_INFO_ADDRESS_DUG_SUBTEXT_TITLE, "") ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ORDER_INFO_ADDRESS_DUG_SUBTEXT_TITLE, message)
            editor?.apply()
        }

    var checkoutOrderInfoAddressDUGSubTextMessage: String
        get() {
            return settings.getString(CHECKOUT_ORDER_INFO_ADDRESS_DUG_SUBTEXT_MESSAGE, context.getString(R.string.order_info_order_type_dug_sub_text))
                ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ORDER_INFO_ADDRESS_DUG_SUBTEXT_MESSAGE, message)
            editor?.apply()
        }

    var checkoutOrderInfoAddressDeliverySubTextTitle: String
        get() {
            return settings.getString(CHECKOUT_ORDER_INFO_ADDRESS_DELIVERY_SUBTEXT_TITLE, "") ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ORDER_INFO_ADDRESS_DELIVERY_SUBTEXT_TITLE, message)
            editor?.apply()
        }

    var checkoutOrderInfoAddressDeliverySubTextMessage: String
        get() {
            return settings.getString(CHECKOUT_ORDER_INFO_ADDRESS_DELIVERY_SUBTEXT_MESSAGE, context.getString(R.string.order_info_delivery_window_sub_text)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ORDER_INFO_ADDRESS_DELIVERY_SUBTEXT_MESSAGE, message)
            editor?.apply()
        }

    var checkoutEstimatedTotalSubtextTitle: String
        get() {
            return settings.getString(CHECKOUT_ESTIMATED_TOTAL_SUBTEXT_TITLE, context.getString(R.string.checkout_savings_title)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ESTIMATED_TOTAL_SUBTEXT_TITLE, message)
            editor?.apply()
        }

    var checkoutEstimatedTotalSubtextMessage: String
        get() {
            return settings.getString(CHECKOUT_ESTIMATED_TOTAL_SUBTEXT_MESSAGE, context.getString(R.string.checkout_saving_message)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ESTIMATED_TOTAL_SUBTEXT_MESSAGE, message)
            editor?.apply()
        }

    /**
     * Both this title and the message below fall back to "", so neither returns text until it has
     * been stored.
     */
    var checkoutOrderInfoDUGTitle: String
        get() {
            return settings.getString(CHECKOUT_ORDER_INFO_DUG_TITLE, "") ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ORDER_INFO_DUG_TITLE, message)
            editor?.apply()
        }

    var checkoutOrderInfoDUGMessage: String
        get() {
            return settings.getString(CHECKOUT_ORDER_INFO_DUG_MESSAGE, "") ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ORDER_INFO_DUG_MESSAGE, message)
            editor?.apply()
        }

    var checkoutOrderInfoDUGDateSubtextTitle: String
        get() {
            return settings.getString(
                CHECKOUT_ORDER_INFO_DUG_DATE_SUBTEXT_TITLE,
                context.getString(R.string.order_info_order_type_dug_earliest_note)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ORDER_INFO_DUG_DATE_SUBTEXT_TITLE, message)
            editor?.apply()
        }

    var checkoutOrderInfoDUGDateSubtextMessage: String
        get() {
            return settings.getString(
                CHECKOUT_ORDER_INFO_DUG_DATE_SUBTEXT_MESSAGE,
                context.getString(R.string.order_info_order_type_dug_picker_note)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ORDER_INFO_DUG_DATE_SUBTEXT_MESSAGE, message)
            editor?.apply()
        }

    /**
     * The offer titles (this one and offerBXGYTitle) fall back to "", while their messages fall
     * back to resources.
     */
    var offerAllTitle: String
        get() {
            return settings.getString(OFFER_ALL_TITLE, "") ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(OFFER_ALL_TITLE, message)
            editor?.apply()
        }

    var offerAllMessage: String
        get() {
            return settings.getString(OFFER_ALL_MESSAGE, context.getString(R.string.offer_details_view_all)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(OFFER_ALL_MESSAGE, message)
            editor?.apply()
        }

    var offerBXGYTitle: String
        get() {
            return settings.getString(OFFER_BXGY_TITLE, "") ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(OFFER_BXGY_TITLE, message)
            editor?.apply()
        }

    var offerBXGYMessage: String
        get() {
            return settings.getString(OFFER_BXGY_MESSAGE, context.getString(R.string.offer_bxgy_disclaimer)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(OFFER_BXGY_MESSAGE, message)
            editor?.apply()
        }

    var disclaimerAllMessage: String
        get() {
            return settings.getString(DISCLAIMER_ALL_MESSAGE, context.getString(R.string.disclaimer_details_view_all)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(DISCLAIMER_ALL_MESSAGE, message)
            editor?.apply()
        }

    /**
     * Regular and MP-order footers use separate keys and resources, so one can be updated without
     * touching the other.
     */
    var refundItemsFooterText: String
        get() {
            return settings.getString(REFUND_ITEMS_FOOTER_TEXT, context.getString(R.string.missing_items_page_footer_text)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(REFUND_ITEMS_FOOTER_TEXT, message)
            editor?.apply()
        }

    var refundItemsFooterTextForMPOrders: String
        get() {
            return settings.getString(
                REFUND_ITEMS_FOOTER_TEXT_MP_ORDERS,
                context.getString(R.string.missing_items_page_footer_text_for_mp_orders)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(REFUND_ITEMS_FOOTER_TEXT_MP_ORDERS, message)
            editor?.apply()
        }

    var chatHoursSubtitleText: String
        get() {
            return settings.getString(CHAT_HOURS_SUBTITLE_TEXT, context.getString(R.string.contact_us_chat_subtitle)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHAT_HOURS_SUBTITLE_TEXT, message)
            editor?.apply()
        }

    /**
     * Each of the five refund-confirmation texts that follow has its own key and resource:
     * approved header and subheader, in-review header and subheader, and in-review marketplace
     * subheader. None shares a stored value with another.
     */
    var refundOrderConfirmationApprovedHeaderText: String
        get() {
            return settings.getString(
                REFUND_ORDER_CONFIRMATION_APPROVED_HEADER_TEXT,
                context.getString(R.string.refund_order_confirmation_header_text)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(REFUND_ORDER_CONFIRMATION_APPROVED_HEADER_TEXT, message)
            editor?.apply()
        }

    var refundOrderConfirmationApprovedSubHeaderText: String
        get() {
            return settings.getString(
                REFUND_ORDER_CONFIRMATION_APPROVED_SUB_HEADER_TEXT,
                context.getString(R.string.refund_order_confirmation_header_subtext)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(REFUND_ORDER_CONFIRMATION_APPROVED_SUB_HEADER_TEXT, message)
            editor?.apply()
        }

    var refundOrderConfirmationInReviewHeaderText: String
        get() {
            return settings.getString(
                REFUND_ORDER_CONFIRMATION_IN_REVIEW_HEADER_TEXT,
                context.getString(R.string.refund_order_confirmation_request_header_text)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(REFUND_ORDER_CONFIRMATION_IN_REVIEW_HEADER_TEXT, message)
            editor?.apply()
        }

    var refundOrderConfirmationInReviewSubHeaderText: String
        get() {
            return settings.getString(
                REFUND_ORDER_CONFIRMATION_IN_REVIEW_SUB_HEADER_TEXT,
                context.getString(R.string.refund_order_confirmation_request_header_subtext)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(REFUND_ORDER_CONFIRMATION_IN_REVIEW_SUB_HEADER_TEXT, message)
            editor?.apply()
        }

    var refundOrderConfirmationInReviewMarketplaceSubHeaderText: String
        get() {
            return settings.getString(
                REFUND_ORDER_CONFIRMATION_IN_REVIEW_MARKETPLACE_SUB_HEADER_TEXT,
                context.getString(R.string.refund_order_confirmation_header_in_review_marketplace_subtext)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(REFUND_ORDER_CONFIRMATION_IN_REVIEW_MARKETPLACE_SUB_HEADER_TEXT, message)
            editor?.apply()
        }

    /**
     * Checkout and order-confirmation taxes-and-fees texts are kept under different keys (see the
     * order-confirmation pair further down). Overriding one screen's text leaves the other on its
     * fallback.
     */
    var checkoutEstimatedTaxesAndFeesTitle: String
        get() {
            return settings.getString(
                CHECKOUT_ESTIMATED_TAXES_AND_FEES_TITLE,
                context.getString(R.string.checkout_estimated_taxes_and_fees_title)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ESTIMATED_TAXES_AND_FEES_TITLE, message)
            editor?.apply()
        }

    var checkoutEstimatedTaxesAndFeesMessage: String
        get() {
            return settings.getString(
                CHECKOUT_ESTIMATED_TAXES_AND_FEES_MESSAGE,
                context.getString(R.string.checkout_estimated_taxes_and_fees_message)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_ESTIMATED_TAXES_AND_FEES_MESSAGE, message)
            editor?.apply()
        }

    /**
     * The driver tip title and message, and the max-tip error text further down, each keep a
     * separate key, so changing the tip explanation does not alter the error text.
     */
    var checkoutDriverTipTitle: String
        get() {
            return settings.getString(
                CHECKOUT_DRIVER_TIP_TITLE,
                context.getString(R.string.checkout_driver_tip_title)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_DRIVER_TIP_TITLE, message)
            editor?.apply()
        }

    var checkoutDriverTipMessage: String
        get() {
            return settings.getString(
                CHECKOUT_DRIVER_TIP_MESSAGE,
                context.getString(R.string.checkout_driver_tip_message)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_DRIVER_TIP_MESSAGE, message)
            editor?.apply()
        }

    var orderConfirmationEstimatedTaxesAndFeesTitle: String
        get() {
            return settings.getString(
                ORDER_CONFIRMATION_ESTIMATED_TAXES_AND_FEES_TITLE,
                context.getString(R.string.order_confirmation_estimated_taxes_and_fees_title)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(ORDER_CONFIRMATION_ESTIMATED_TAXES_AND_FEES_TITLE, message)
            editor?.apply()
        }

    var orderConfirmationEstimatedTaxesAndFeesMessage: String
        get() {
            return settings.getString(
                ORDER_CONFIRMATION_ESTIMATED_TAXES_AND_FEES_MESSAGE,
                context.getString(R.string.order_confirmation_estimated_taxes_and_fees_message)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(ORDER_CONFIRMATION_ESTIMATED_TAXES_AND_FEES_MESSAGE, message)
            editor?.apply()
        }

    /**
     * This setter and the ten after it, through onBoardingEmailDisclaimer, delegate to setValue
     * instead of repeating the editor calls. The stored result is the same.
     */
    var wysiwygCartSubtotalInfoTitle: String
        get() {
            return settings.getString(
                WYSIWYG_CART_ESTIMATED_SUBTOTAL_TITLE,
                context.getString(R.string.wysiwyg_cart_subtotal_info_title)
            ) ?: ""
        }
        set(message) {
            setValue(WYSIWYG_CART_ESTIMATED_SUBTOTAL_TITLE, message)
        }

    var wysiwygCartSubtotalInfoMessage: String
        get() {
            return settings.getString(
                WYSIWYG_CART_ESTIMATED_SUBTOTAL_MESSAGE,
                context.getString(R.string.wysiwyg_cart_subtotal_info_message)
            ) ?: ""
        }
        set(message) {
            setValue(WYSIWYG_CART_ESTIMATED_SUBTOTAL_MESSAGE, message)
        }

    var wysiwygCheckoutTotalInfoTitle: String
        get() {
            return settings.getString(
                WYSIWYG_CHECKOUT_ESTIMATED_TOTAL_TITLE,
                context.getString(R.string.wysiwyg_checkout_total_info_title)
            ) ?: ""
        }
        set(message) {
            setValue(WYSIWYG_CHECKOUT_ESTIMATED_TOTAL_TITLE, message)
        }

    var wysiwygCheckoutTotalInfoMessage: String
        get() {
            return settings.getString(
                WYSIWYG_CHECKOUT_ESTIMATED_TOTAL_MESSAGE,
                context.getString(R.string.wysiwyg_checkout_total_info_message)
            ) ?: ""
        }
        set(message) {
            setValue(WYSIWYG_CHECKOUT_ESTIMATED_TOTAL_MESSAGE, message)
        }

    /**
     * The DTS error title and body each fall back to their own checkout_place_order resource and
     * are stored independently through setValue.
     */
    var dTSErrorCheckoutTitle: String
        get() {
            return settings.getString(
                DTS_ERROR_CHECKOUT_TITLE,
                context.getString(R.string.checkout_place_order_dts_error_title)
            ) ?: ""
        }
        set(message) {
            setValue(DTS_ERROR_CHECKOUT_TITLE, message)
        }

    var dTSErrorCheckoutMessage: String
        get() {
            return settings.getString(
                DTS_ERROR_CHECKOUT_MESSAGE,
                context.getString(R.string.checkout_place_order_dts_error_body)
            ) ?: ""
        }
        set(message) {
            setValue(DTS_ERROR_CHECKOUT_MESSAGE, message)
        }

    /**
     * please_note_section is resolved three times to fill three placeholders of the WYSIWYG
     * resource; the non-WYSIWYG variant below passes it once.
     */
    var checkoutPleaseNoteWysiwygMessage: String
        get() {
            return settings.getString(
                WYSIWYG_CHECKOUT_PLEASE_NOTE_MESSAGE,
                context.getString(
                    R.string.checkout_please_note_message_wysiwyg,
                    context.getString(R.string.please_note_section),
                    context.getString(R.string.please_note_section),
                    context.getString(R.string.please_note_section)
                )
            ) ?: ""
        }
        set(message) {
            setValue(WYSIWYG_CHECKOUT_PLEASE_NOTE_MESSAGE, message)
        }

    var checkoutPleaseNoteNonWysiwygMessage: String
        get() {
            return settings.getString(
                NON_WYSIWYG_CHECKOUT_PLEASE_NOTE_MESSAGE,
                context.getString(
                    R.string.checkout_please_note_message,
                    context.getString(R.string.please_note_section)
                )
            ) ?: ""
        }
        set(message) {
            setValue(NON_WYSIWYG_CHECKOUT_PLEASE_NOTE_MESSAGE, message)
        }

    var checkoutProp65Message: String
        get() {
            return settings.getString(
                CHECKOUT_PROP65_MESSAGE,
                context.getString(R.string.prop_65_message)
            ) ?: ""
        }
        set(message) {
            setValue(CHECKOUT_PROP65_MESSAGE, message)
        }

    var inStoreCartDisclaimer: String
        get() {
            return settings.getString(
                INSTORE_CART_DISCLAIMER,
                context.getString(R.string.cart_in_store_disclaimer)
            ) ?: ""
        }
        set(message) {
            setValue(INSTORE_CART_DISCLAIMER, message)
        }

    var onBoardingEmailDisclaimer: String
        get() {
            return settings.getString(
                ON_BOARDING_EMAIL_DISCLAIMER,
                context.getString(R.string.auth_email_sign_up_disclaimer_text)
            ) ?: ""
        }
        set(message) {
            setValue(ON_BOARDING_EMAIL_DISCLAIMER, message)
        }

    /**
     * This setter goes back to the inline edit, put and apply sequence rather than setValue; both
     * store the value the same way.
     */
    var checkoutDriverMaxTipErrorMessage: String
        get() {
            return settings.getString(
                CHECKOUT_DRIVER_MAX_TIP_ERROR_MESSAGE,
                context.getString(R.string.checkout_driver_max_tip_error_message)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(CHECKOUT_DRIVER_MAX_TIP_ERROR_MESSAGE, message)
            editor?.apply()
        }

    /**
     * Fresh-pass texts follow. The trial, no-free-trial and re-enrolling flows each have a text
     * key, a link-text key and a link key. All three link texts fall back to fresh_pass_terms and
     * all three links to fresh_pass_checkout_link. Because the keys differ, storing a link for one
     * flow leaves the others on the fallback.
     */
    var fPCheckOutTrialText: String
        get() {
            return settings.getString(FRESH_PS_TRIAL_TEXT, context.getString(R.string.fp_checkout_legal)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FRESH_PS_TRIAL_TEXT, message)
            editor?.apply()
        }

    /**
     * The V1 text lives under its own key with its own resource, so setting fPCheckOutTrialText
     * does not change it.
     */
    var fPCheckOutTrialV1Text: String
        get() {
            return settings.getString(FRESH_PS_TRIAL_V1_TEXT, context.getString(R.string.fp_checkout_legal_v1)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FRESH_PS_TRIAL_V1_TEXT, message)
            editor?.apply()
        }

    var fPCheckOutTrialLinkText: String
        get() {
            return settings.getString(FRESH_PS_TRIAL_LINK_TEXT, context.getString(R.string.fresh_pass_terms)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FRESH_PS_TRIAL_LINK_TEXT, message)
            editor?.apply()
        }

    var fPCheckOutTrialLink: String
        get() {
            return settings.getString(FRESH_PS_TRIAL_LINK, context.getString(R.string.fresh_pass_checkout_link)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FRESH_PS_TRIAL_LINK, message)
            editor?.apply()
        }

    /**
     * The no-free-trial text uses its own key and resource; only its link text and link share
     * fallback resources with the trial flow.
     */
    var fPCheckOutNoFreeTrialText: String
        get() {
            return settings.getString(FRESH_PS_NO_FREE_TRIAL_TEXT, context.getString(R.string.fp_checkout_no_free_trial_legal)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FRESH_PS_NO_FREE_TRIAL_TEXT, message)
            editor?.apply()
        }

    var fPCheckOutNoFreeTrialLinkText: String
        get() {
            return settings.getString(FRESH_PS_NO_FREE_TRIAL_LINK_TEXT, context.getString(R.string.fresh_pass_terms)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FRESH_PS_NO_FREE_TRIAL_LINK_TEXT, message)
            editor?.apply()
        }

    var fPCheckOutNoFreeTrialLink: String
        get() {
            return settings.getString(FRESH_PS_NO_FREE_TRIAL_LINK, context.getString(R.string.fresh_pass_checkout_link)) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FRESH_PS_NO_FREE_TRIAL_LINK, message)
            editor?.apply()
        }

    var fPCheckOutReEnrollingText: String
        get() {
            return settings.getString(
                    FRESH_PS_CHECKOUT_RE_ENROLLING_TEXT,
                    context.getString(R.string.fresh_pass_checkout_re_enrolling)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FRESH_PS_CHECKOUT_RE_ENROLLING_TEXT, message)
            editor?.apply()
        }

    var fPCheckOutReEnrollingLinkText: String
        get() {
            return settings.getString(
                    FRESH_PS_CHECKOUT_RE_ENROLLING_LINK_TEXT,
                    context.getString(R.string.fresh_pass_terms)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FRESH_PS_CHECKOUT_RE_ENROLLING_LINK_TEXT, message)
            editor?.apply()
        }

    var fPCheckOutReEnrollingLink: String
        get() {
            return settings.getString(
                    FRESH_PS_CHECKOUT_RE_ENROLLING_LINK,
                    context.getString(R.string.fresh_pass_checkout_link)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FRESH_PS_CHECKOUT_RE_ENROLLING_LINK, message)
            editor?.apply()
        }

    /**
     * Order-level fresh-pass texts: trail, trail V1, re-enrolling, extended trial and monthly
     * discounted each have a separate key and resource.
     */
    var fPCheckOutOrderTrailText: String
        get() {
            return settings.getString(
                    FRESH_PS_CHECKOUT_ORDER_TRAIL,
                    context.getString(R.string.fp_checkout_order_trail_text)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FRESH_PS_CHECKOUT_ORDER_TRAIL, message)
            editor?.apply()
        }

    var fPCheckOutOrderTrailV1Text: String
        get() {
            return settings.getString(
                    FRESH_PS_CHECKOUT_ORDER_TRAILV1,
                    context.getString(R.string.fp_checkout_order_trail_v1_text)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FRESH_PS_CHECKOUT_ORDER_TRAILV1, message)
            editor?.apply()
        }

    var fPCheckOutOrderReEnrollingText: String
        get() {
            return settings.getString(
                    FRESH_PS_CHECKOUT_ORDER_RE_ENROLLING_TEXT,
                    context.getString(R.string.fp_checkout_order_reenrolling_text)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FRESH_PS_CHECKOUT_ORDER_RE_ENROLLING_TEXT, message)
            editor?.apply()
        }

    var fPCheckOutOrderExtendedTrialText: String
        get() {
            return settings.getString(
                FRESH_PS_CHECKOUT_ORDER_EXTENDED_TRIAL_TEXT,
                context.getString(R.string.fp_checkout_order_extended_free_trial_text)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FRESH_PS_CHECKOUT_ORDER_EXTENDED_TRIAL_TEXT, message)
            editor?.apply()
        }

    var fPCheckOutMonthlyDiscountedUserText: String
        get() {
            return settings.getString(
                FP_CHECKOUT_MONTHLY_DISCOUNTED_TEXT,
                context.getString(R.string.fp_checkout_monthly_discounted_text)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FP_CHECKOUT_MONTHLY_DISCOUNTED_TEXT, message)
            editor?.apply()
        }

    /**
     * Four combinations of payment or no payment with trial or no trial, each with its own key.
     * The Snap properties below repeat the same four under further keys, eight in all.
     */
    var fPCheckOutOrderPaymentTrial: String
        get() {
            return settings.getString(
                FP_CHECKOUT_ORDER_PAYMENT_TRIAL,
                context.getString(R.string.fp_checkout_order_payment_trial)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FP_CHECKOUT_ORDER_PAYMENT_TRIAL, message)
            editor?.apply()
        }

    var fPCheckOutOrderPaymentNoTrial: String
        get() {
            return settings.getString(
                FP_CHECKOUT_ORDER_PAYMENT_NO_TRIAL,
                context.getString(R.string.fp_checkout_order_payment_no_trial)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FP_CHECKOUT_ORDER_PAYMENT_NO_TRIAL, message)
            editor?.apply()
        }

    var fPCheckOutOrderNoPaymentTrial: String
        get() {
            return settings.getString(
                FP_CHECKOUT_ORDER_NO_PAYMENT_TRIAL,
                context.getString(R.string.fp_checkout_order_no_payment_trial)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FP_CHECKOUT_ORDER_NO_PAYMENT_TRIAL, message)
            editor?.apply()
        }

    var fPCheckOutOrderNoPaymentNoTrial: String
        get() {
            return settings.getString(
                FP_CHECKOUT_ORDER_NO_PAYMENT_NO_TRIAL,
                context.getString(R.string.fp_checkout_order_no_payment_no_trial)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FP_CHECKOUT_ORDER_NO_PAYMENT_NO_TRIAL, message)
            editor?.apply()
        }
    /**
     * Snap counterparts of the four properties above, stored under keys ending in Snap, so none of
     * them shares a stored value with its non-Snap twin.
     */
    var fPCheckOutOrderPaymentTrialSnap: String
        get() {
            return settings.getString(
                FP_CHECKOUT_ORDER_PAYMENT_TRIAL_SNAP,
                context.getString(R.string.fp_checkout_order_payment_trial_snap)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FP_CHECKOUT_ORDER_PAYMENT_TRIAL_SNAP, message)
            editor?.apply()
        }

    var fPCheckOutOrderPaymentNoTrialSnap: String
        get() {
            return settings.getString(
                FP_CHECKOUT_ORDER_PAYMENT_NO_TRIAL_SNAP,
                context.getString(R.string.fp_checkout_order_payment_no_trial_snap)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FP_CHECKOUT_ORDER_PAYMENT_NO_TRIAL_SNAP, message)
            editor?.apply()
        }

    var fPCheckOutOrderNoPaymentTrialSnap: String
        get() {
            return settings.getString(
                FP_CHECKOUT_ORDER_NO_PAYMENT_TRIAL_SNAP,
                context.getString(R.string.fp_checkout_order_no_payment_trial_snap)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FP_CHECKOUT_ORDER_NO_PAYMENT_TRIAL_SNAP, message)
            editor?.apply()
        }

    var fPCheckOutOrderNoPaymentNoTrialSnap: String
        get() {
            return settings.getString(
                FP_CHECKOUT_ORDER_NO_PAYMENT_NO_TRIAL_SNAP,
                context.getString(R.string.fp_checkout_order_no_payment_no_trial_snap)
            ) ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString(FP_CHECKOUT_ORDER_NO_PAYMENT_NO_TRIAL_SNAP, message)
            editor?.apply()
        }

    /**
     * Shared body for the setters that call it. value is nullable, and under the
     * SharedPreferences.Editor contract putString with null removes the key. After that, the
     * matching getter returns its fallback again.
     */
    private fun setValue(prefName: String, value: String?) {
        val editor = settings.edit()
        editor?.putString(prefName, value)
        editor?.apply()
    }

    /**
     * From here on the fresh-pass disclaimers are exposed as get/set function pairs instead of
     * properties, with the same storage pattern. Each getter pairs with the setter below it on the
     * same key.
     */
    fun getFpPrechurnDisclaimerText(): String {
        return settings.getString(
            FP_PRECHURN_DISCLAIMER_TEXT,
            context.getString(R.string.freshpass_prechurn_disc_text)
        ) ?: ""
    }

    /**
     * Writes the key read by getFpPrechurnDisclaimerText; apply makes the new text visible to the
     * next read at once.
     */
    fun setFpPrechurnDisclaimerText(fsprechurnDisclaimerText: String) {
        val editor = settings.edit()
        editor?.putString(FP_PRECHURN_DISCLAIMER_TEXT, fsprechurnDisclaimerText)
        editor?.apply()
    }

    fun getFPTrialDiscliamerText(): String {
        return settings.getString(
            FP_TRIAL_DISCLAIMER_TEXT,
            context.getString(R.string.freshpass_trial_disc_text)
        )
                ?: ""
    }

    fun setFPTrialDiscliamerText(fpTrialDiscliamerText: String) {
        val editor = settings.edit()
        editor?.putString(FP_TRIAL_DISCLAIMER_TEXT, fpTrialDiscliamerText)
        editor?.apply()
    }

    fun getFPReEnrollingDiscliamerText(): String {
        return settings.getString(
            FP_RE_ENROLLING_DISCLAIMER_TEXT,
            context.getString(R.string.freshpass_re_enrolling_disc_text)
        ) ?: ""
    }

    fun setFPReEnrollingDiscliamerText(fpReEnrollingDiscliamerText: String) {
        val editor = settings.edit()
        editor?.putString(FP_RE_ENROLLING_DISCLAIMER_TEXT, fpReEnrollingDiscliamerText)
        editor?.apply()
    }

    /**
     * The V2 disclaimers use separate keys and the _branding resources, so text set through the V1
     * setters is not returned here.
     */
    fun getFPTrialDiscliamerTextV2(): String {
        return settings.getString(
            FP_TRIAL_DISCLAIMER_TEXT_V2,
            context.getString(R.string.freshpass_trial_disc_text_branding)
        ) ?: ""
    }

    fun setFPTrialDiscliamerTextV2(fpTrialDiscliamerText: String) {
        val editor = settings.edit()
        editor?.putString(FP_TRIAL_DISCLAIMER_TEXT_V2, fpTrialDiscliamerText)
        editor?.apply()
    }

    fun getFPReEnrollingDiscliamerTextV2(): String {
        return settings.getString(
            FP_RE_ENROLLING_DISCLAIMER_TEXT_V2,
            context.getString(R.string.freshpass_re_enrolling_disc_text_branding)
        ) ?: ""
    }

    fun setFPReEnrollingDiscliamerTextV2(fpReEnrollingDiscliamerText: String) {
        val editor = settings.edit()
        editor?.putString(FP_RE_ENROLLING_DISCLAIMER_TEXT_V2, fpReEnrollingDiscliamerText)
        editor?.apply()
    }

    fun getFPNoFreeTrialDiscliamerText(): String {
        return settings.getString(
            FP_NO_FREE_TRIAL_DISCLAIMER_TEXT,
            context.getString(R.string.freshpass_no_free_trial_disc_text)
        ) ?: ""
    }

    /**
     * Writes FP_NO_FREE_TRIAL_DISCLAIMER_TEXT, the key read by getFPNoFreeTrialDiscliamerText just
     * above.
     */
    fun setFPNoFreeTrialDiscliamerText(fpReEnrollingDiscliamerText: String) {
        val editor = settings.edit()
        editor?.putString(FP_NO_FREE_TRIAL_DISCLAIMER_TEXT, fpReEnrollingDiscliamerText)
        editor?.apply()
    }

    /**
     * The extended-trial disclaimer pair is separate from the order-level extended trial text
     * stored earlier under FRESH_PS_CHECKOUT_ORDER_EXTENDED_TRIAL_TEXT.
     */
    fun getFpCheckoutExtendedTrialDisclaimerText(): String {
        return settings.getString(
                FP_CHECKOUT_EXTENDED_TRIAL_DISCLAIMER_TEXT,
                context.getString(R.string.fp_checkout_extended_trial_disc_text)
        ) ?: ""
    }

    fun setFpCheckoutExtendedTrialDisclaimerText(fpCheckoutExtendedTrialDiscliamerText: String) {
        val editor = settings.edit()
        editor?.putString(FP_CHECKOUT_EXTENDED_TRIAL_DISCLAIMER_TEXT, fpCheckoutExtendedTrialDiscliamerText)
        editor?.apply()
    }

    /**
     * The OSS message and its URL are separate keys. The message goes through these functions and
     * the URL through the snapv2OssUrl property below, so updating one leaves the other unchanged.
     * The backward-compatibility pair is split the same way.
     */
    fun getSnapv2OssMessage(): String {
        return settings.getString(SNAPV2_OSS_MESSAGE_MESSAGE, context.getString(R.string.snap_v2_oss_message_text)) ?: ""
    }

    fun setSnapv2OssMessage(ossMessage: String) {
        val editor = settings.edit()
        editor?.putString(SNAPV2_OSS_MESSAGE_MESSAGE, ossMessage)
        editor?.apply()
    }

    fun getBackwardCompatibilityEditCheckoutOssMessage(): String {
        return settings.getString(
                BACKWARD_COMPATIBILITY_EDIT_CHECKOUT_OSS_MESSAGE,
                context.getString(R.string.backward_compatibility_edit_checkout_oss_message_text)
        ) ?: ""
    }

    fun setBackwardCompatibilityEditCheckoutOssMessage(ossMessage: String) {
        val editor = settings.edit()
        editor?.putString(BACKWARD_COMPATIBILITY_EDIT_CHECKOUT_OSS_MESSAGE, ossMessage)
        editor?.apply()
    }

    /**
     * The URL falls back to a string resource like the texts do; a stored value is returned
     * unchanged, without any check of its form.
     */
    var snapv2OssUrl: String
        get() {
            return settings.getString(SNAPV2_OSS_MESSAGE_URL, context.getString(R.string.snap_v2_oss_url_text)) ?: ""
        }
        set(ossUrl) {
            val editor = settings.edit()
            editor?.putString(SNAPV2_OSS_MESSAGE_URL, ossUrl)
            editor?.apply()
        }

    /**
     * Pairs with getBackwardCompatibilityEditCheckoutOssMessage the way snapv2OssUrl pairs with
     * the Snap message, each with its own key and resource.
     */
    var backwardCompatibilityEditCheckoutOssUrl: String
        get() {
            return settings.getString(
                    BACKWARD_COMPATIBILITY_EDIT_CHECKOUT_OSS_MESSAGE_URL,
                    context.getString(R.string.backward_compatibility_edit_checkout_oss_url_text)
            ) ?: ""
        }
        set(ossUrl) {
            val editor = settings.edit()
            editor?.putString(BACKWARD_COMPATIBILITY_EDIT_CHECKOUT_OSS_MESSAGE_URL, ossUrl)
            editor?.apply()
        }

    /**
     * Empty fallback with no resource behind it: returns "" until a message has been stored.
     */
    var accountDeletionInfoMessage: String
        get() {
            return settings.getString(ACCOUNT_DELETION_INFO_MESSAGE, "") ?: ""
        }
        set(accountDeletionInfoMessage) {
            val editor = settings.edit()
            editor?.putString(ACCOUNT_DELETION_INFO_MESSAGE, accountDeletionInfoMessage)
            editor?.apply()
        }

    /**
     * Same empty-fallback rule as accountDeletionInfoMessage, exposed as a function pair instead
     * of a property.
     */
    fun getDugLegalAskMessage(): String {
        return settings.getString(DUG_LEGAL_ASK_MESSAGE, "") ?: ""
    }

    fun setDugLegalAskMessage(dugLegalAskMessage: String) {
        val editor = settings.edit()
        editor?.putString(DUG_LEGAL_ASK_MESSAGE, dugLegalAskMessage)
        editor?.apply()
    }

    /**
     * Stores under the prefixed key, so error code E12 is written to FLASH_UNAVAILABLE_E12. A null
     * message removes that key, which lets the reading overload fall back to the resource again.
     */
    fun flashUnavailableReleaseMessage(errorCode: String, message: String?) {
        val code = FLASH_UNAVAILABLE_CODE + errorCode
        val editor = settings.edit()
        editor?.putString(code, message)
        editor?.apply()
    }

    fun flashUnavailableReleaseMessage(errorCode: String) : String {
        // The fallback is built first. The FlashReleaseCode looked up for errorCode supplies a
        // nullable flashUnavailableReleaseReason, which is converted with toInt and used as a
        // string resource id; when the reason is null the fallback is "". It is resolved even when
        // a stored message exists, so a non-null reason must name a valid resource.
        val key = FlashReleaseCode.getFlashReleaseCodeFromErrorCode(errorCode).flashUnavailableReleaseReason?.toInt()?.let {
            context.getString(
                    it
            )
        } ?: ""
        // Builds the key exactly as the setter does, so the text stored for an error code is read
        // back and wins over the fallback.
        return settings.getString(FLASH_UNAVAILABLE_CODE+errorCode, key) ?: ""
    }

    /**
     * Unlike the unavailable variant, the key is the error code itself, with no prefix, in the
     * same file as the fixed keys above. A null message removes the key.
     */
    fun flashReleaseMessage(errorCode: String, message: String?) {
        val editor = settings.edit()
        editor?.putString(errorCode, message)
        editor?.apply()
    }

    fun flashReleaseMessage(errorCode: String): String {
        // flashReleaseReason is passed straight to context.getString as a resource id and resolved
        // on every call, whether or not a message is stored under errorCode.
        val flashReleaseReason = FlashReleaseCode.getFlashReleaseCodeFromErrorCode(errorCode).flashReleaseReason
        return settings.getString(errorCode, context.getString(flashReleaseReason)) ?: ""
    }

    fun getFlashTitle(): String {
        return settings.getString(FLASH_TITLE_TEXT, context.getString(R.string.flash)) ?: ""
    }

    /**
     * Accepts null, which removes FLASH_TITLE_TEXT, so getFlashTitle returns the R.string.flash
     * text again.
     */
    fun setFlashTitle(flashTitle: String?) {
        val editor = settings.edit()
        editor?.putString(FLASH_TITLE_TEXT, flashTitle)
        editor?.apply()
    }

    /**
     * Each of the four DUG arrival instruction texts that follow has its own key and resource
     * fallback, so any one can be overridden alone.
     */
    var dugArrivalOnTheWayInstructions: String
        get() {
            return settings.getString(
                    DUG_ARRIVAL_ON_THE_WAY_INSTRUCTIONS,
                    context.getString(R.string.on_the_way_instructions)
            ) ?: ""
        }
        set(dugArrivalOnTheWayInstructions) {
            val editor = settings.edit()
            editor?.putString(DUG_ARRIVAL_ON_THE_WAY_INSTRUCTIONS, dugArrivalOnTheWayInstructions)
            editor?.apply()
        }

    var dugArrivalHelpUsFindInstructions: String
        get() {
            return settings.getString(
                    DUG_ARRIVAL_HELP_US_FIND_INSTRUCTIONS,
                    context.getString(R.string.help_us_find_instructions)
            ) ?: ""
        }
        set(dugArrivalHelpUsFindInstructions) {
            val editor = settings.edit()
            editor?.putString(DUG_ARRIVAL_HELP_US_FIND_INSTRUCTIONS, dugArrivalHelpUsFindInstructions)
            editor?.apply()
        }

    /**
     * The DUG-lite variant of the help-us-find text has its own key and resource, so the two texts
     * can differ.
     */
    var dugArrivalHelpUsFindDugLiteInstructions: String
        get() {
            return settings.getString(
                    DUG_ARRIVAL_HELP_US_FIND_DUG_LITE_INSTRUCTIONS,
                    context.getString(R.string.help_us_find_dug_lite_instructions)
            ) ?: ""
        }
        set(dugLiteUsFindDugLiteInstructions) {
            val editor = settings.edit()
            editor?.putString(DUG_ARRIVAL_HELP_US_FIND_DUG_LITE_INSTRUCTIONS, dugLiteUsFindDugLiteInstructions)
            editor?.apply()
        }

    var dugArrivalShowCodeInstructions: String
        get() {
            return settings.getString(
                    DUG_ARRIVAL_SHOW_CODE_INSTRUCTIONS,
                    context.getString(R.string.show_code_instructions)
            ) ?: ""
        }
        set(dugArrivalShowCodeInstructions) {
            val editor = settings.edit()
            editor?.putString(DUG_ARRIVAL_SHOW_CODE_INSTRUCTIONS, dugArrivalShowCodeInstructions)
            editor?.apply()
        }

    /**
     * getStringSet falls back to an empty set when the key is missing. Under the SharedPreferences
     * contract the returned set must not be modified; the read-only Set type here discourages
     * that.
     */
    fun getHighlightSavingsSubCopies(): Set<String> {
        return settings.getStringSet(HIGHLIGHT_SAVINGS_SUBCOPIES, setOf()) ?: setOf()
    }

    /**
     * Stores the set as given; passing null removes the key, so the getter returns the empty set
     * again. To change the contents, store a new set rather than altering the one read back.
     */
    fun setHighlightSavingsSubCopies(highlightSavingsSubCopies: Set<String>?) {
        val editor = settings.edit()
        editor?.putStringSet(HIGHLIGHT_SAVINGS_SUBCOPIES, highlightSavingsSubCopies)
        editor?.apply()
    }

    // Schedule and save "learn more about cancellation" sheet. An absent key gives "".
    var snsLearnMoreAboutCancellationTitle: String
        get() {
            return settings.getString("snsLearnMoreAboutCancellationTitle", "") ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString("snsLearnMoreAboutCancellationTitle", message)
            editor?.apply()
        }

    /**
     * Like the title above, the key is a string literal written out in both getter and setter
     * rather than a companion constant. The two copies must match for a stored message to be read
     * back.
     */
    var snsLearnMoreAboutCancellationMessage: String
        get() {
            return settings.getString("snsLearnMoreAboutCancellationMessage", "") ?: ""
        }
        set(message) {
            val editor = settings.edit()
            editor?.putString("snsLearnMoreAboutCancellationMessage", message)
            editor?.apply()
        }
}
