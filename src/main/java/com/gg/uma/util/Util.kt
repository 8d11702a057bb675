/*
 * Collects app-wide helpers in the Util singleton. They cover zip and city validation, styled text
 * for snack bars and plan buttons, image URL assembly, date and time formatting, deep-link flag
 * accessors on the AppsFlyerWrapper singleton, halo navigation lists, analytics payloads, and
 * launching the dialer, browser and email apps. Many helpers reach the app through
 * Settings.GetSingltone() for the application or UI context and build preference wrappers on
 * demand, while a few lazy properties cache wrappers for the rest of the process. Shared state
 * sits outside the functions: the imported customSnackBar variable holds the current list snack
 * bar so click listeners can dismiss it, three SimpleDateFormat instances serve the checkout
 * analytics helpers, and haloNavDealAbTestFlag steers guest halo filtering.
 * serverSideTagAgentTrackState calls the private getDeliveryTime, getDeliveryWindow and
 * getDeliverySlotType helpers to fill one cart payload, which it sends to ServerSideTagAgent.
 */
package com.gg.uma.util

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.URLUtil
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.toSpannable
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.obdaria.core.analytics.analytics.model.PagePath
import com.android.safeway.andwallet.util.configurations.AnalyticsSettings
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gg.uma.api.model.aem_parity.HaloNavAEMZoneResponse
import com.gg.uma.api.model.aem_parity.NavOptions
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.base.usecase.MemberBaseFragment
import com.gg.uma.extension.priceFormat
import com.gg.uma.feature.checkout.model.ServerSideTagCheckoutAnalyticsData
import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.mylist.model.MyListEmailModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.wineshop.uimodel.WcShippingInfo
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.room.companion_offer.SmartCompanionOffer
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.customSnackBar
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.FpPaymentApiConfigModel
import com.dornerel.mcommerce.android.model.KeyValuePair
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.SubscriptionPlansDetails
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.EliteSlots
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AppUpdateAdvisor
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.absoluteSize
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.asClickableSpanWithCaseInsensitive
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.customStyleSpan
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.newLine
import com.dornerel.mcommerce.android.util.plus
import com.dornerel.mcommerce.android.util.textToBoldSpan
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.twowaycomm.base.TwoWayComImpervaData
import com.dornerel.twowaycomm.config.OrderDetails
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.model.TwoWayCommAnalyticsData
import com.dornerel.unifiedanalytics.model.Cart
import com.dornerel.unifiedanalytics.model.CartInfo
import com.dornerel.unifiedanalytics.model.Event
import com.dornerel.unifiedanalytics.model.MarketPlaceCartItem
import com.dornerel.unifiedanalytics.model.Savings
import com.dornerel.unifiedanalytics.model.Transaction
import com.dornerel.unifiedanalytics.model.UAEContextData
import com.dornerel.unifiedanalytics.model.WineCartItem

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

object Util {

    /**
     * Word forms used by productNameDescriptionADA to spell out abbreviations for screen readers.
     * Its replacement patterns are assembled from FLUID, OUNCE and SPACE, so changing one of these
     * changes which input spellings match there.
     */
    private const val APPROX = "approx."
    private const val APPROXIMATELY = "approximately"
    private const val FLUID = "fl"
    private const val DIVIDER_PER = " per "
    private const val DIVIDER = "/"
    private const val HYPHEN_SPACE = " - "
    private const val SPACE = " "
    private const val POUND = "lb"
    private const val POUND_STRING = "pound"
    private const val OUNCE = "oz"
    private const val OUNCE_STRING = "ounce"
    private const val POUNDS = "lbs"
    private const val POUNDS_STRING = "pounds"
    private const val FLUID_OUNCE_STRING = "fluid ounce"
    private const val MILLI_GRAMS = "milligrams"
    private const val MICRO_GRAMS = "micrograms"
    private const val GRAMS = "grams"
    private const val OUNCES = "ounces"
    private const val LITER = "liter"
    private const val MILLILITER = "milliliter"
    private const val GALLON = "gallon"

    /**
     * Spoken names returned by getUnitOfMeasureContentDescription, one per UnitOfMeasure code. A
     * few units reuse the constants above instead of these, such as POUND_STRING for the lb code
     * and OUNCES for the oz code.
     */
    private const val PACK = "pack"
    private const val PIECE = "piece"
    private const val EACH = "each"
    private const val CUBIC_FEET = "cubic feet"
    private const val SQUARE_FEET = "square feet"
    private const val FEET = "feet"
    private const val KILOGRAM = "kilogram"
    private const val INCHES = "inches"
    private const val METER = "meter"
    private const val FLUID_OUNCE = "fluid Ounce"
    private const val PAIR = "pair"
    private const val STEM = "stem"
    private const val ROLL = "roll"
    private const val DOZEN = "dozen"
    private const val BAG = "bag"
    private const val BUNCH = "bunch"
    private const val PIECES = "pieces"
    private const val FLUID_OUNCE_1 = "fluid ounce"
    private const val BOX = "box"
    private const val CENTARE = "centare"
    private const val CIGARE = "cigare"
    private const val CIGARETTES = "cigarettes"
    private const val CENTILITER = "centiliter"
    private const val BARRELL = "barrell"
    private const val SHEETS = "sheets"
    private const val YARDS = "yards"
    private const val PINT = "pint"
    private const val QUART = "quart"
    private const val HALF_GALLON = "half gallon"

    /**
     * Public separator, also used by productNameDescriptionADA to turn ' - ' into ', '.
     */
    const val COMMA = ","
    /**
     * Hour-of-day bounds for getGreetingMessage, inclusive at both ends: morning runs 0 to 11,
     * afternoon 12 to 16 and evening 17 to 23. Together these cover every value
     * Calendar.HOUR_OF_DAY can return.
     */
    private const val AFTERNOON_START = 12
    private const val AFTERNOON_END = 16
    private const val EVENING_END = 23
    private const val MORNING_START = 0
    private const val MORNING_END = 11
    private const val EVENING_START = 17
    /**
     * Key looked up in the map returned by AdobeAnalytics.getCurrentPageName() to get the previous
     * page name. Every use here falls back to an empty string when the key is missing.
     */
    private const val PAGE_NAME = "sf.pagename"
    /**
     * Milliseconds added to the event time of the synthetic touch built in dispatchTouchEvent.
     */
    private const val CLICK_THRESHOLD_TIME = 100
    /**
     * Thirty days in milliseconds (30 × 86,400,000); getRelativeTimeString treats this span as one
     * month.
     */
    private const val MONTH_IN_MILLIS: Long = 2592000000
    /**
     * Name length limits; MAX_LASTNAME_LENGTH is public, and the other three are private to this
     * object.
     */
    private const val MAX_FIRSTNAME_LENGTH = 20
    private const val MIN_FIRSTNAME_LENGTH = 2
    const val MAX_LASTNAME_LENGTH = 25
    private const val MIN_LASTNAME_LENGTH = 2
    /**
     * Matches a wid query parameter together with its digits anywhere in a string, for example
     * '&wid=300'.
     */
    private val WID_REGEX = Regex("&wid=\\d+")
    /**
     * Spoken name for the ct unit code.
     */
    private const val COUNT = "count"
    /**
     * Public string keys for the three seller image kinds. The image path itself is built from
     * MKPImagePresetType.imageType, not from these strings.
     */
    const val SELLER_HEADER = "seller-header"
    const val SELLER_LOGO = "seller-logo"
    const val SELLER_THUMBNAIL = "seller-thumbnail"
    const val DELAY_SNACK_BAR = 2000L

    const val L3_PLACEHOLDER_ID = "l3-placeholder-id"
    const val L4_PLACEHOLDER_ID = "l4-placeholder-id"

    /**
     * Read only by filterHaloNavListForBrand in guest mode: while this is true, an item named
     * exactly 'Deals' is dropped. It starts false and is private, so only code inside Util can
     * change it.
     */
    private var haloNavDealAbTestFlag = false

    /**
     * Shared formatters for the checkout analytics helpers. The input pattern has no zone, so it
     * parses in the device's default time zone. Locale.US keeps day names, month names and AM/PM
     * in English whatever the device locale; for example a 09:00 end time prints as '9 AM' with
     * outputTimeFormat.
     */
    private val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    private val outputDateFormatUATime = SimpleDateFormat("EEE MMM dd hh:mm a", Locale.US)
    private val outputTimeFormat = SimpleDateFormat("h a", Locale.US)

    /**
     * Each of these is created on first access from the application context and then reused for
     * the rest of the process.
     */
    val deliveryTypePreferences : DeliveryTypePreferences by lazy {
        DeliveryTypePreferences(Settings.GetSingltone().getAppContext())
    }

    /**
     * Read once on first access and cached by lazy, so a later login or logout in the same process
     * does not change this value. Code that needs the current state reads LoginPreferences
     * directly, as convertNavOptionsToHaloItemUiModel and getAnalyticsSettings do.
     */
    val isLoggedInUser : Boolean by lazy {
        LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn
    }

    val userPreferences : UserPreferences by lazy {
        UserPreferences(Settings.GetSingltone().getAppContext())
    }

    val orderPreferences : OrderPreferences by lazy {
        OrderPreferences(Settings.GetSingltone().getAppContext())
    }

    val aemSupportPreferences : AEMSupportPreferences by lazy {
        AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext())
    }

    /**
     * Lowercase banner names consulted by isIsmEnabled.
     */
    private val enabledIsmBanners = setOf(
        "randalls", "pavilions", "jewelosco", "carrsqc", "shaws", "acme",
        "safeway", "obdaria", "starmarket", "tomthumb", "vons"
    )

    /**
     * Picks the saved zip for the current fulfillment mode: Delivery uses the home address zip,
     * while In-Store and Pickup use the selected store's zip. The elvis applies to the whole when,
     * so an unknown mode and a null saved zip both fall back to temporaryZip, and then to an empty
     * string.
     */
    fun getZipCode(): String {
        val deliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().getAppContext())
        val zipCityText: String = when (Utils.getFulfillment()) {
            "Delivery" -> deliveryTypePreferences.homeAddressZipCode
            "In-Store" -> deliveryTypePreferences.selectedInStoreZip
            "Pickup" -> deliveryTypePreferences.selectedDugStoreZip
            else -> null
        } ?: userPreferences.temporaryZip.orEmpty()
        return zipCityText
    }

    /**
     * ISM is enabled when the current banner is in the ISM allowlist
     * or the omni ISM premium banner flag is on.
     */
    @JvmStatic
    fun isIsmEnabled(): Boolean {
        // The infix or evaluates both operands, so
        // UtilFeatureFlagRetriever.isOmniIsmForPremiumBanner() runs on every call, even when the
        // set lookup is already true.
        return enabledIsmBanners.contains("obdaria".lowercase()) or UtilFeatureFlagRetriever.isOmniIsmForPremiumBanner()
    }

    /**
     * Regex.matches needs the whole input to fit, so '12345' passes while '1234', '123456' and
     * '12345-6789' fail. Empty input returns false before the regex runs.
     */
    fun isZipCodeValid(input: String): Boolean {
        val regex = Regex("\\d{5}")
        return if(input.isNotEmpty()) {
            regex.matches(input)
        } else {
            false
        }
    }

    /**
     * The pattern allows only letters, digits and spaces, and the whole string must fit, so 'San
     * Jose 2' passes and 'St. Louis' fails on the dot. The star would accept an empty string; the
     * isNotEmpty check makes empty input false instead.
     */
    fun isCityValid(input: String): Boolean {
        val regex = Regex("^[a-zA-Z0-9 ]*")
        return if(input.isNotEmpty()) {
            regex.matches(input)
        } else {
            false
        }
    }

    /**
     * Sets a pixel text size chosen from the user's saved font scale, read from the application
     * context; the dimensions come from the passed context. The bands are: up to 1.0 uses
     * text_size_xsmall, above 1.0 up to 1.25 uses text_size_scalesmall, above 1.25 and below 1.5
     * uses text_size_xscalesmall, and 1.5 or more uses text_size_xxscalesmall; for example, 1.3
     * picks xscalesmall. The text view is sized whenever it is non-null. Of the two edit fields,
     * only the first non-null one is sized, with AppCompatEditText taking priority.
     */
    fun applyUserPreferenceFontScaleFrom16Sp(
        appCompatEditText: AppCompatEditText?,
        textInputEditText: TextInputEditText?,
        appCompatTextView: AppCompatTextView?,
        context: Context
    ) {
        val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
        if (userPreferences.userFontScalePreference <= 1.0) {
            appCompatTextView?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.text_size_xsmall)
            )
            if (appCompatEditText != null) {
                appCompatEditText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.text_size_xsmall)
                )
            }
            else if (textInputEditText != null) {
                textInputEditText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.text_size_xsmall)
                )
            }
        } else if (userPreferences.userFontScalePreference > 1.0  && userPreferences.userFontScalePreference <= 1.25 ){
            appCompatTextView?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.text_size_scalesmall)
            )
            if (appCompatEditText != null) {
                appCompatEditText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.text_size_scalesmall)
                )
            }
            else if (textInputEditText != null) {
                textInputEditText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.text_size_scalesmall)
                )
            }
        } else if (userPreferences.userFontScalePreference >  1.25 && userPreferences.userFontScalePreference < 1.5 ){
            appCompatTextView?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.text_size_xscalesmall)
            )
            if (appCompatEditText != null) {
                appCompatEditText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.text_size_xscalesmall)
                )
            }
            else if (textInputEditText != null) {
                textInputEditText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.text_size_xscalesmall)
                )
            }
        }else if (userPreferences.userFontScalePreference >= 1.5 ){
            appCompatTextView?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.text_size_xxscalesmall)
            )
            if (appCompatEditText != null) {
                appCompatEditText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.text_size_xxscalesmall)
                )
            }
            else if (textInputEditText != null) {
                textInputEditText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.text_size_xxscalesmall)
                )
            }
        }
    }

    /**
     * Returns greeting message based on the time of day
     */
    fun getGreetingMessage(context: Context, calendar: Calendar): String {
        // Every hour from 0 to 23 falls in exactly one range: 16 gives the afternoon string and 17
        // the evening string. The else branch returns an empty string.
        val timeOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        return when (timeOfDay) {
            in MORNING_START..MORNING_END -> {
                context.getString(R.string.greeting_good_morning)
            }
            in AFTERNOON_START..AFTERNOON_END -> {
                context.getString(R.string.greeting_good_afternoon)
            }
            in EVENING_START..EVENING_END -> {
                context.getString(R.string.greeting_good_evening)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call itself. If no app
     * handles it, the exception is printed and nothing else happens.
     */
    fun openDefaultCallDialer(context: Context, number: String?) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse(String.format("tel:%s", number))
        try {
            context.startActivity(callIntent)
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
        }
    }

    /**
     * Opens the URL in a Custom Tab; a null URL does nothing. Pass newTask = true when the context
     * is not an Activity, because starting an activity from such a context needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    fun openUrl(context: Context, url: String?, newTask: Boolean = false) {
        url?.let {
            var targetUrl = url
            // A URL that does not start with the http_title string is rebuilt through the
            // http_url_header format string, with the URL as its argument.
            context.getString(R.string.http_title).let {
                if (!targetUrl.startsWith(it)) {
                    targetUrl = String.format(context.getString(R.string.http_url_header), targetUrl)
                }
            }
            val builder = CustomTabsIntent.Builder()
            val customTabsIntent = builder.build()
            if (newTask) {
                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            customTabsIntent.launchUrl(context, Uri.parse(targetUrl))
        }
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW, after the same prefix normalisation as
     * openUrl. The intent always carries FLAG_ACTIVITY_NEW_TASK, so an application context works.
     * When no activity resolves, or the context has no package manager, it returns quietly without
     * showing a message.
     */
    fun openWebPage(context: Context, url: String?) {
        url?.let {
            var targetUrl = url
            context.getString(R.string.http_title).let {
                if (!targetUrl.startsWith(it)) {
                    targetUrl = String.format(context.getString(R.string.http_url_header), targetUrl)
                }
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl))
            val packageManager: PackageManager = context.packageManager ?: return
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val componentName = intent.resolveActivity(packageManager)
            if (componentName != null) {
                context.startActivity(intent)
            }
        }
    }

    /***
     * This method is used to open QR code
     */
    fun openWebPageForScanQRCode(context: Context, url: String?) {
        url?.let {
            var targetUrl = url
            context.getString(R.string.http_title).let {
                if (!targetUrl.startsWith(it)) {
                    targetUrl = String.format(context.getString(R.string.http_url_header), targetUrl)
                }
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl))
            val packageManager: PackageManager = context.packageManager ?: return
            // Adding CLEAR_TASK to NEW_TASK starts the handling app in a fresh task and clears any
            // activities already in that task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val componentName: ComponentName? = intent.resolveActivity(packageManager)
            if (componentName != null) {
                context.startActivity(intent)
            }else {
                // No app can open the scanned URL, so the unsupported-format dialog is shown; its
                // OK button only dismisses it.
                Utils.showMessageDialog(context.getString(R.string.barcode_not_supported_format_header),
                        context.getString(R.string.qr_code_invalid),
                        DialogButton(context.getString(com.dornerel.pharmacy.R.string.ok_button)
                        ) { dialog, which -> dialog.dismiss() }, null, null, 3)
            }
        }
    }

    fun removeHTMLTag(textToShare: String): String {
        // Renders the markup to plain text, so '<b>Hi</b> there' becomes 'Hi there'. If rendering
        // yields an empty string, the original input is returned unchanged.
        val htmlAsSpanned: Spanned = Html.fromHtml(textToShare, Html.FROM_HTML_MODE_LEGACY)
        return if (htmlAsSpanned.toString().isNullOrEmpty()) {
            textToShare
        } else {
            htmlAsSpanned.toString()
        }
    }

    /**
     * Joins the two parts with one space: ('Milk', 'Added') gives 'Milk Added'. A null title
     * returns only the suffix.
     */
    @JvmStatic
    fun concatString(title: String?, suffix: String) : String {
        return title?.let { "$title $suffix" } ?: suffix
    }
    /**
     * Same as concatString with the order swapped: ('Milk', 'Added') gives 'Added Milk'.
     */
    @JvmStatic
    fun concatReverse(title: String?, suffix: String) : String {
        return title?.let { "$suffix $title" } ?: suffix
    }

    fun getCategoriesIds(category: String?,context: Context): String? {
        // Finds the category name in the categories array and returns the id at the same index in
        // categoryIds, so the two arrays must stay in the same order. The first exact,
        // case-sensitive match wins, and a null or unknown category returns null. If categoryIds
        // were shorter than categories, a match past its end would throw.
        val categories: Array<out String> =  context.resources.getStringArray(R.array.categories)
        val categoryIds: Array<out String> =  context.resources.getStringArray(R.array.categoryIds)
        for (i in categories.indices) {
            if (category == categories[i]) {
                return categoryIds[i]
            }
        }
        return null
    }

    fun formatLog(additionalTag: String? = null, errorCode: Int? = null, errorMessage: String? = null): String {
        // Joins the three parts with single spaces and turns nulls into empty text: ('Cart', 404,
        // 'Not found') gives 'Cart 404 Not found', and three nulls give two spaces.
        return "${additionalTag?:""} ${errorCode ?:""} ${errorMessage ?: ""}"
    }

    /**
     * Composing email
     */
    fun composeEmail(activity: FragmentActivity, emailData: MyListEmailModel?) {
        // Builds an ACTION_SEND intent with the recipient wrapped in a one-element array, which
        // EXTRA_EMAIL expects. A chooser is shown only when some app resolves the intent;
        // otherwise, or when the data is null, nothing happens.
        emailData?.let {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailData.emailTo))
            intent.putExtra(Intent.EXTRA_SUBJECT, emailData.emailSubject)
            intent.putExtra(Intent.EXTRA_TEXT, emailData.emailBody)
            intent.type = emailData.emailType

            val componentName: ComponentName? = intent.resolveActivity(activity.packageManager)
            if (componentName != null) {
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.email_intent_title)))
            }
        }
    }

    fun dispatchTouchEvent(swipeRefreshLayout: SwipeRefreshLayout) {
        // Stops the refresh spinner first, then feeds the layout a synthetic ACTION_DOWN at (0, 0)
        // whose event time is CLICK_THRESHOLD_TIME (100 ms) after its down time. No matching UP or
        // CANCEL event is sent here.
        swipeRefreshLayout.isRefreshing = false
        val downEvent = MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis() + CLICK_THRESHOLD_TIME, MotionEvent.ACTION_DOWN, 0f, 0f, 0
        )
        swipeRefreshLayout.dispatchTouchEvent(downEvent)
    }

    /**
     * Returns capitalize the first character of the given string.
     */
    fun capitalizeFirstCharacter(input: String): String {
        // Lowercases the whole string first, so 'hELLO wORLD' becomes 'Hello world'; only the very
        // first character is raised.
        return input.lowercase().capitalize()
    }

    /**
     * Return difference between current and given date in readable format
     */
    fun getRelativeTimeString(context:Context, time: Long): String {
        // Uses the coarsest unit the elapsed time still fits: up to 7 days reports whole days, up
        // to 30 days whole weeks, up to a year whole 30-day months, and beyond that whole years.
        // Division truncates, so 10 days gives 1 week and 40 days gives 1 month. A time in the
        // future makes the difference negative, so it lands in the days branch with a zero or
        // negative count.
        val timdiff = System.currentTimeMillis() - time
        return when {
            timdiff <= DateUtils.WEEK_IN_MILLIS -> context.getString(R.string.days_ago, timdiff/DateUtils.DAY_IN_MILLIS)
            timdiff <= MONTH_IN_MILLIS -> context.getString(R.string.weeks_ago, timdiff/DateUtils.WEEK_IN_MILLIS)
            timdiff <= DateUtils.YEAR_IN_MILLIS -> context.getString(R.string.months_ago, timdiff / MONTH_IN_MILLIS)
            else -> context.getString(R.string.years_ago, timdiff/DateUtils.YEAR_IN_MILLIS)
        }
    }

    fun percentageValue(value: Int, total: Int): Int {
        // The division is done in Double and then rounded: 1 of 3 gives 33 and 2 of 3 gives 67. A
        // zero total returns 0 and skips the division.
        return if (total == 0) {
            0
        } else {
            (((value * 100).toDouble() / total).roundToInt())
        }
    }

    /**
     * Displays the CI (Customer Identifier) snack bar and records that the deals
     * or the rewards CI snack bar has been shown.
     */
    fun displayCISnackBar(view: View, message: SpannableStringBuilder, marginBottom: Int, radius: Int, context: Context) {
            // The bar stays up for 8 seconds, and setAccessibilityFocus(400L, false) is applied
            // before show().
            CustomSnackbar.make(
                view = view,
                message = message,
                type = CustomSnackbar.Type.CHECK,
                duration = TimeUnit.SECONDS.toMillis(8).toInt(),
                icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                marginBottom = marginBottom,
                radius = radius
            )?.apply {
                setAccessibilityFocus(400L, false)
            }?.show()

            // The message text decides which flag is cleared. When it equals the deals CI string,
            // the deals snack bar flag is turned off in PharmacyPreferences; any other message
            // turns off the rewards flag. Both paths send a 'toast-message' action with their own
            // user-message text.
            val hashMap = HashMap<DataKeys, Any>()
            if (message.toString() == BannerUtils.getString(R.string.customer_id_deals_snackbar_text)) {
                val pharmacyPref= PharmacyPreferences(context)
                pharmacyPref.shouldShowCIDealsSnackBar(false)
                hashMap[DataKeys.USER_MESSAGES] = context.getString(R.string.ci_deals_toast_text_analytics)
                AdobeAnalytics.trackAction("toast-message", hashMap)
            } else {
                val pharmacyPref= PharmacyPreferences(context)
                pharmacyPref.shouldShowCIRewardsSnackBar(false)
                hashMap[DataKeys.USER_MESSAGES] = context.getString(R.string.ci_rewards_toast_text_analytics)
                AdobeAnalytics.trackAction("toast-message", hashMap)
            }
    }

    /**
     * @param isEpisodicGames is used to differentiate the episodicDivisionGames analytics.
     */
    fun episodicDivisionGamesWebpageTrackState(isEpisodicGames: Boolean = false, analyticsNavData: Bundle? = null) {
        // Builds a screen-load state for the episodic games web view. The nav value comes from the
        // bundle's 'sf.nav' key, and the AEM zone value comes from DeepLinkMap.getBundleData under
        // 'aemZoneAnalyticsValue'; each is added only when present.
        val acutalWebUrlMap = HashMap<DataKeys, Any>()
        acutalWebUrlMap[DataKeys.ACTION] = "screenLoad"
        acutalWebUrlMap[DataKeys.IS_EPISODIC_GAMES] = isEpisodicGames
        analyticsNavData?.getString("sf.nav")?.let { analyticsNav->
            acutalWebUrlMap[DataKeys.NAV] = analyticsNav
        }
        DeepLinkMap.getBundleData["aemZoneAnalyticsValue"]?.toString()?.let { acutalWebUrlMap[DataKeys.AEM_ZONE_ANALYTICS] = it }
        LoyaltyAnalytics.loyaltyTrackStateWithMap("episodic-games-web-view", acutalWebUrlMap)
    }

    private fun addClickableSpan(detailText: String, clickableText: String, clickAction: () -> Unit): SpannableString{
        // Makes clickableText inside detailText clickable, with the default colour handling. When
        // asClickableSpan returns null, the plain text comes back without a span, so callers
        // always get a SpannableString.
        return detailText.asClickableSpan(clickableText, foregroundColorSpan = null, noTextColorFlag = false, clickHandler = { clickAction() })
            ?.let { SpannableString.valueOf(it) }
            ?: SpannableString(detailText)
    }

    private fun addClickableSpanWithCaseInsensitive(detailText: String, clickableText: String, clickAction: () -> Unit): SpannableString{
        // Same fallback as addClickableSpan, but the clickable text is located with
        // asClickableSpanWithCaseInsensitive.
        return detailText.asClickableSpanWithCaseInsensitive(clickableText, foregroundColorSpan = null, noTextColorFlag = false, clickHandler = { clickAction() })
            ?.let { SpannableString.valueOf(it) }
            ?: SpannableString(detailText)
    }

    /**
     * Determines the visibility of a view
     * @param view the `View` which is to be checked for visibility
     * @return true if the given view is visible on the screen, false otherwise
     */
    fun isVisible(view: View?) : Boolean {
        if (view == null) return false

        // isShown is false when this view or any ancestor is not VISIBLE, or when the view is not
        // attached to a window.
        if (!view.isShown) {
            return false
        }

        val actualPosition = Rect()
        // The global visible rect is in screen coordinates and is compared with the full display
        // size from the system resources. Rect.intersect returns true on any overlap, even a
        // single pixel, and it overwrites actualPosition with the overlapping area.
        view.getGlobalVisibleRect(actualPosition)

        val screen = Rect(0, 0, Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)

        return actualPosition.intersect(screen)
    }

    fun getBanner(context: Context, bannerName: String, displayName: Boolean = false): String {
        // Resolves the banner through Banners.findByBannerName, then appends '.com' to either its
        // display name or its alternative name.
        return if (displayName) {
            context.getString(Banners.findByBannerName(context, bannerName).displayName) + ".com"
        } else {
            context.getString(Banners.findByBannerName(context, bannerName).alternativeBannerName) + ".com"
        }
    }

    fun getDefaultCardTypeForPayment(cardType: String?, context: Context): String? {
        // Lowercases the card type and then capitalises it, so 'VISA' gives 'Visa'. A null or
        // empty type falls back to the capitalised card_text string.
        return if (cardType.isNullOrEmpty()) {
            context.getString(R.string.card_text).capitalize()
        } else {
            cardType?.lowercase()?.capitalize()
        }
    }


    fun getFormattedWebUrl(context: Context, url: String, details: String, urlText: String): SpannableString {
        // Returns details with urlText made clickable. A click calls openWebPage with url, so the
        // link opens in an external app, not a Custom Tab.
        return addClickableSpan(details, urlText) { openWebPage(context, url) }
    }

    /**
     * This method will return string by omitting string upto and including delimiter
     */
    @JvmStatic
    fun substringAfter(delimiter: String, str: String) = str.substringAfter(delimiter)

    /**
     * This methid will add view focus when user add deals to coupon successfully.
     */
    fun addFocusToClippedDealView(offerTitle: String?, view: View?) {
        // Announces the coupon_added text with the offer title (empty when null), then requests
        // focus, then sends a focused event, in that order. A null view turns all three calls into
        // no-ops.
        view?.announceForAccessibility(Settings.GetSingltone().getAppContext().getString(R.string.coupon_added, offerTitle ?: ""))
        view?.requestFocus()
        view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    @JvmStatic
    fun getReorderViewCartToastMessage(count: Int) : SpannableString {
        // Builds the items-added text with the count, a line break, then the bold view_cart text,
        // joined with the imported newLine and plus helpers. The elvis returns an empty string
        // when appContext is null.
        val appContext = Settings.GetSingltone().getAppContext()
        return appContext?.run {
            SpannableString(getString(R.string.items_were_added, "$count"))
                .newLine() + getString(R.string.view_cart).bold()
        } ?: SpannableString("")
    }

    fun getEndDateForMemberPrice(parseDate: String): String {
        // Parses and reformats with the same 'M/d/yy' pattern in the default locale, which
        // normalises the text. Leading zeros on month and day are dropped, and a four-digit year
        // is read literally and printed as its last two digits. Unparseable input prints the stack
        // trace and returns an empty string.
        val dateCorrectFormatShow = SimpleDateFormat("M/d/yy")
        var correctDate = ""
        try {
            val endDate: Date = dateCorrectFormatShow.parse(parseDate)
            correctDate = dateCorrectFormatShow.format(endDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return correctDate
    }

    fun validatePriceAndFormat(price: String?): String {
        // Null, empty or non-numeric text such as 'N/A' returns an empty string; any other value
        // is parsed to a Double and passed to priceFormat.
        return if (price != null)
            price.toDoubleOrNull()?.run { priceFormat(this) }.orEmpty()
        else
            ""
    }

    /**
     * Formats time to E, MMM d format if it is future date, otherwise returns an empty string.
     */
    @JvmStatic
    fun validateTimeAndFormat(date: String?): String {
        return if (date != null) {
            // A null from TimeUtil.getFormattedDate also ends up as an empty string, through
            // orEmpty.
            val isValidDate = TimeUtil.checkDateIsFutureDate(date, "yyyy-MM-dd'T'HH:mm:ss")
            val formattedDate = if (isValidDate) TimeUtil.getFormattedDate(date, "yyyy-MM-dd'T'HH:mm:ss", "E, MMM d") else ""
            formattedDate.orEmpty()
        } else
            ""
    }

    /**
     * Formats the given date string by replacing the day abbreviation
     * (Mon, Tue, Wed) with the full day name (Monday, Tuesday, Wednesday).
     *
     * @param date The date string containing the day abbreviation.
     * @return The formatted date string with the full day name.
     */
    @JvmStatic
    fun announceDayFormat(date: String?): String {
        // Replace day abbreviation with day name
        val dayLiteral = when {
            // The branches run from Monday to Sunday, and only the first abbreviation found is
            // expanded, though every occurrence of it is replaced: 'Tue, 9 AM' gives 'Tuesday, 9
            // AM'. Matching is case-sensitive, and null input returns an empty string.
            date?.contains("Mon") == true -> date.replace("Mon", "Monday")
            date?.contains("Tue") == true -> date.replace("Tue", "Tuesday")
            date?.contains("Wed") == true -> date.replace("Wed", "Wednesday")
            date?.contains("Thu") == true -> date.replace("Thu", "Thursday")
            date?.contains("Fri") == true -> date.replace("Fri", "Friday")
            date?.contains("Sat") == true -> date.replace("Sat", "Saturday")
            date?.contains("Sun") == true -> date.replace("Sun", "Sunday")
            else -> date
        }

        return dayLiteral.orEmpty()
    }


    /**
     * Gives the same result as validateTimeAndFormat for the same input; getExpectedOrderDate
     * calls this one.
     */
    fun validateDateAndFormat(date: String?): String {
        return if (date != null) {
            val isValidDate = TimeUtil.checkDateIsFutureDate(date, "yyyy-MM-dd'T'HH:mm:ss")
            val formattedDate = if (isValidDate) TimeUtil.getFormattedDate(date, "yyyy-MM-dd'T'HH:mm:ss", "E, MMM d") else ""
            formattedDate.orEmpty()
        } else
            ""
    }

    /**
     * Returns the expected order date range of the first ship method,
     * or an empty string when either of its dates is missing.
     */

    fun getExpectedOrderDate(zoneItems: ZoneItems?): String {
        var expectedFrom = ""
        // Only the first ship method is used, and both displayMinArriveByTS and displayArriveByTS
        // must be non-empty. Each date is run through validateDateAndFormat, so a date already in
        // the past is inserted as an empty string rather than skipped. The two dates fill the
        // txt_store_detail_opening_hours template in order.
        val shipMethods = zoneItems?.shipMethods?.firstOrNull()
        return if (shipMethods?.displayMinArriveByTS.isNotNullOrEmpty() && shipMethods?.displayArriveByTS.isNotNullOrEmpty()) {
            expectedFrom = Settings.GetSingltone().getAppContext().getString(
                R.string.txt_store_detail_opening_hours, validateDateAndFormat(shipMethods?.displayMinArriveByTS),
                validateDateAndFormat(shipMethods?.displayArriveByTS)
            )
            expectedFrom
        } else {
            expectedFrom
        }
    }

    /**
     * Category image URLs take the form '<product image base>/L<level>_<catId>' plus a preset
     * query; catId '123' gives '<base>/L4_123?$app-aisle-android$'. The result is an empty string
     * when the base URL is null or catId is null or empty.
     */
    fun frameL4CategoryImageURL(catId: String?): String {
        return if (Settings.getProductImageURL() != null && catId.isNotNullOrEmpty()) Settings.getProductImageURL()+"/L4_$catId?\$app-aisle-android\$" else ""
    }

    fun frameL3CategoryImageURL(catId: String?): String {
        // Level 3 differs from the other levels: the path gets an '_app' suffix, and the query
        // adds a defaultImage parameter naming the plain L3 image. For example,
        // '<base>/L3_123_app?$app-aisle-android$&defaultImage=L3_123'.
        return if (Settings.getProductImageURL() != null && catId.isNotNullOrEmpty()) Settings.getProductImageURL()+"/L3_$catId"+"_app?\$app-aisle-android\$&defaultImage=L3_$catId" else ""
    }

    fun frameL2CategoryImageURL(catId: String?): String {
        return if (Settings.getProductImageURL() != null && catId.isNotNullOrEmpty()) Settings.getProductImageURL()+"/L2_$catId?\$app-aisle-android\$" else ""
    }

    fun frameL1CategoryImageURL(catId: String?): String {
        return if (Settings.getProductImageURL() != null && catId.isNotNullOrEmpty()) Settings.getProductImageURL()+"/L1_$catId?\$app-aisle-android\$" else ""
    }

    @JvmStatic
    fun addPresetToMkpImageUsingSellerId(sellerId: String?, presetType: MKPImagePresetType): String {
        // Builds '<base>/mkp-<sellerId>-<imageType>', checks it with getImageURL, then appends the
        // preset. Seller '42' with SELLER_LOGO gives '<base>/mkp-42-logo?$app-mkp-seller-logo$'.
        // If URLUtil.isValidUrl rejects the built URL, getImageURL returns null and the result is
        // an empty string.
        return if (Settings.getProductImageURL() != null && sellerId.isNotNullOrEmpty()) addPresetToMkpImageUsingURL(
                getImageURL("${Settings.getProductImageURL()}/mkp-${sellerId}-${presetType.imageType}"), presetType)
        else ""
    }

    @JvmStatic
    fun addPresetToMkpImageUsingURL(urlString: String?, presetType: MKPImagePresetType): String {
        // Appends the preset as a '?$preset$' query; a null URL gives an empty string.
        return if (urlString != null) urlString + "?\$${presetType.preset}\$" else ""
    }

    fun getImageURL(url: String): String? {
        // Returns the URL only when URLUtil.isValidUrl accepts it, and null otherwise.
        return if (!URLUtil.isValidUrl(url)) null
        else url
    }

    fun createFilter(item: FilterObject): String {
        // Turns one filter into the 'key:value' text sent to analytics: a brand filter named
        // 'Organic' gives 'brand:Organic', and a price range from 1 to 5 gives 'Price:[1 TO 5]'.
        // The availability filter always gives the same fixed text, and an unhandled type gives an
        // empty string.
        if (item.type == FilterType.FILTER_AVAILABLE_NAME) {
            return "Available:Include Out of Stock"
        }
        else if (item.type == FilterType.FILTER_BRAND_NAME) {
            return "brand:"+item.name
        }
        else if (item.type == FilterType.FILTER_NUTRITION_NAME) {
            return "nutrition:"+item.name
        }
        else if (item.type == FilterType.FILTER_SELLER_NAME) {
            return "sellerName:"+item.name
        }
        else if (item.type == FilterType.FILTER_PRICE_NAME) {
            return "Price:["+item.rangeStart+" TO "+item.rangeEnd+"]"
        }
        else if (item.type == FilterType.FILTER_AISLE_NAME) {
            return "Departments:"+item.name
        }
        else if (item.type == FilterType.FILTER_SAVINGS_NAME) {
            return "Savings:"+item.name
        }
        else return ""
    }

    fun sendFilterAnalytics(filterObjectArrayList: ArrayList<FilterObject>, selectedSort: Int, isFromCrossSellerSearch: Boolean = false) {
        // Sort indexes 0 to 3 map to their labels, and any other index maps to an empty label.
        // Only selected filters are included, joined with ', ' in list order, for example
        // 'brand:Organic, Price:[1 TO 5]'. The same map goes to a track action call and then to a
        // track state call, each on a new MarketplaceAnalyticsHelper.
        val sortSelection = when (selectedSort) {
            0 -> "Best Match"
            1 -> "Club Card Specials"
            2 -> "Most Popular"
            3 -> "Price Low to High"
            else -> ""
        }
        var filter = ""
        val map = hashMapOf<DataKeys, Any>(
            DataKeys.SORT_SELECTION to sortSelection
        )
        filterObjectArrayList.forEach {
            if (it.isSelected) {
                filter += if(filter.isEmpty()) {
                    createFilter(it)
                } else {
                    ", ${createFilter(it)}"
                }
            }
        }
        map[DataKeys.FILTER_SELECTION] = filter
        map[DataKeys.IS_CROSS_SELLER_SEARCH] = isFromCrossSellerSearch
        MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SORT_FILTER_DONE_CLICK", dataMap = map)
        MarketplaceAnalyticsHelper().marketPlaceTrackState("MKP_ACTION_SORT_FILTER_DONE_CLICK", map)
    }

    @JvmStatic
    fun clearFpDeeplinkDiscountCode() {
        // The discount code and the push-section flag are cleared together, and only when both
        // made the code available; otherwise the wrapper is left untouched.
        if (isFpDeeplinkDiscountCodeAvailable()) {
            AppsFlyerWrapper.getInstance().fpDiscountCode = null
            AppsFlyerWrapper.getInstance().isFpPushSection = false
        }
    }

    @JvmStatic
    fun clearGamesDetailSectionGameId() {
        // Also resets the wrapper's whole deep link map, not just the game id.
        AppsFlyerWrapper.getInstance().gamesDetailSectionGameId = null
        AppsFlyerWrapper.getInstance().resetDeepLinkMap()
    }

    fun getFpDeeplinkDiscountCode(): String? {

        // Returns the code only while isFpDeeplinkDiscountCodeAvailable() holds, so a stored code
        // without the push-section flag reads as null.
        return if (isFpDeeplinkDiscountCodeAvailable())
            AppsFlyerWrapper.getInstance().fpDiscountCode
        else null
    }

    @JvmStatic
    fun isFpDeeplinkDiscountCodeAvailable(): Boolean {
        // The == true comparison treats a null flag as false.
        return AppsFlyerWrapper.getInstance().isFpPushSection == true &&
                AppsFlyerWrapper.getInstance().fpDiscountCode.isNotNullOrEmpty()
    }

    @JvmStatic
    fun isGamesDetailGameIdAvailable(): Boolean {
        return AppsFlyerWrapper.getInstance().gamesDetailSectionGameId.isNotNullOrEmpty()
    }

    /**
     * These push-section helpers each read or reset a single flag on the AppsFlyerWrapper
     * singleton; a null flag reads as false.
     */
    @JvmStatic
    fun isFpManagePushSection(): Boolean {
        return AppsFlyerWrapper.getInstance().isFpManagePlanPushSection == true
    }

    @JvmStatic
    fun clearFpManagePushSection() {
        AppsFlyerWrapper.getInstance().isFpManagePlanPushSection = false
    }

    @JvmStatic
    fun isFpWalletPushSection(): Boolean {
        return AppsFlyerWrapper.getInstance().isFpWalletPushSection == true
    }

    @JvmStatic
    fun clearFpWalletPushSection() {
        AppsFlyerWrapper.getInstance().isFpWalletPushSection = false
    }

    @JvmStatic
    fun isSnapFPBenefitPushSection(): Boolean {
        return AppsFlyerWrapper.getInstance().isSnapFPBenefitPushSection == true
    }

    @JvmStatic
    fun clearSnapFPBenefitPushSection(){
        AppsFlyerWrapper.getInstance().isSnapFPBenefitPushSection = false
    }

    @JvmStatic
    fun isFpPlanSelected(checkoutResponse: Checkout): Boolean {
        // True when any plan in the subscription preference is marked selected; a missing
        // preference or plan list gives false.
        val isPlanSelected = checkoutResponse.subscriptionPreference?.subscriptionPlans?.find {
            it.selected == true
        }
        if (isPlanSelected != null) {
            return true
        }
        return false
    }

    @JvmStatic
    fun appendTaxToPlanPrice(priceText:String?): SpannableStringBuilder {
        // Appends the tax text to the price, styled with FpPriceTaxStyle and sized through
        // absoluteSize(12, true). A null price leaves only the tax text.
        val taxText = Settings.GetSingltone().getAppContext().getString(R.string.fp_text_tax)
        return SpannableStringBuilder(priceText ?: "")
            .append(taxText.customStyleSpan(R.style.FpPriceTaxStyle).toSpannable().absoluteSize(12, true))
    }

    @JvmStatic
    fun fpSelectButtonTextStyle(
        isReviewPlanScreen: Boolean? = false,
        isCurrentPlan: Boolean? = false,
        isManagePlanFlow: Boolean? = false
    ): SpannableStringBuilder {
        // The review screen always shows the 'selected' title. Elsewhere, a current plan shows the
        // current-plan title and any other plan shows the select title. All three strings come
        // from the UI context.
        val buttonTitle = if (isReviewPlanScreen == true) {
            Settings.GetSingltone().getUiContext().getString(R.string.fp_btn_selected_title)
        } else {
            if (isCurrentPlan == true) {
                Settings.GetSingltone().getUiContext().getString(R.string.fp_rebrand_current_plan)
            }else{
                Settings.GetSingltone().getUiContext().getString(R.string.fp_btn_select_title)
            }
        }
        // In the manage-plan flow, a plan whose isCurrentPlan is exactly false gets
        // FpRebrandSelectBtnTxtStyle at size 12, while a current plan or a null isCurrentPlan gets
        // the semi-bold font style. Outside that flow the title is returned without styling.
        return if (isManagePlanFlow == true && isCurrentPlan == false) {
            SpannableStringBuilder(
                buttonTitle.customStyleSpan(R.style.FpRebrandSelectBtnTxtStyle).toSpannable().absoluteSize(12, true)
            )
        }else if (isManagePlanFlow == true){
            buttonTitle.customStyleSpan(com.dornerel.andztp.R.style.fontNunitoSansSemiBold)
        } else {
            SpannableStringBuilder(buttonTitle)
        }
    }

    @JvmStatic
    fun fpBrandingV3ButtonTextStyle(
        isSelected: Boolean? = false
    ): SpannableStringBuilder {
        // A selected plan shows the selected title in the regular font; a plan that is not
        // selected, including null, shows the select title in semi-bold.
        val buttonTitle = if (isSelected == true) {
            Settings.GetSingltone().getUiContext().getString(R.string.fp_btn_selected_title)
        }else{
            Settings.GetSingltone().getUiContext().getString(R.string.fp_btn_select_title)
        }
        if (isSelected == true) {
            return SpannableStringBuilder(buttonTitle.customStyleSpan(com.dornerel.andztp.R.style.fontNunitoSansRegular))
        }else{
            return SpannableStringBuilder(buttonTitle.customStyleSpan(com.dornerel.andztp.R.style.fontNunitoSansSemiBold))
        }
    }

    @JvmStatic
    fun applyRegularTextStyle(
        text: String? = null
    ): SpannableStringBuilder {
        // Null text gives an empty builder and no styling.
        return if (text != null)
            SpannableStringBuilder(text.customStyleSpan(com.dornerel.andztp.R.style.fontNunitoSansRegular))
        else SpannableStringBuilder("")
    }

    @JvmStatic
    fun fpSavePillTextStyle(
        text: String? = null
    ): SpannableStringBuilder {
        // Same as applyRegularTextStyle, but with the semi-bold font.
        return if (text != null)
            SpannableStringBuilder(text.customStyleSpan(com.dornerel.andztp.R.style.fontNunitoSansSemiBold))
        else  SpannableStringBuilder("")
    }

    fun getDealsPriceUnitForSmartCompanionOffer(companionOffer: SmartCompanionOffer): String {
        // A clippable offer uses the for-you description, while a non-clippable offer, or one
        // whose flag is null, uses the ecom description. A missing description gives an empty
        // string.
        return if (companionOffer.isClippable == true) {
            companionOffer.forUDescription.orEmpty()
        } else {
            companionOffer.ecomDescription.orEmpty()
        }
    }

    @JvmStatic
    fun isNotificationPermissionEnabled(context: Context?): Boolean{
        var isPushNotiInfoGranted = true
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so below
        // that, or with a null context, the result stays true. An exception during the check is
        // logged and reported as not granted.
        if (context != null && Build.VERSION.SDK_INT  >= Build.VERSION_CODES.TIRAMISU) {
            try {
                isPushNotiInfoGranted = PermissionUtils.isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS)
            } catch (e: Exception) {
                LogAdapter.error("Util", "Push Notification Permission Error: $e ${e.stackTrace.contentDeepToString()}", true)
                isPushNotiInfoGranted = false
            }
        }
        return isPushNotiInfoGranted
    }

    fun requestPermissionFromFragment(view: Fragment, permission: String) {
        // registerForActivityResult throws if the fragment is already past CREATED, so call this
        // from a point where the fragment has not gone further. The launcher is used immediately,
        // and the result is only logged. The rationale flag is also only logged and does not
        // change whether the request is launched.
        val requestPermissionLauncher =
            view.registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                LogAdapter.debug(view::class.simpleName, "$permission Permission is Granted $isGranted")
            }
        val shouldShowRequestPermissionRationale = view.shouldShowRequestPermissionRationale(permission)
        LogAdapter.debug(view::class.simpleName, "$permission Permission shouldShowRequestPermissionRationale is $shouldShowRequestPermissionRationale")
        requestPermissionLauncher.launch(permission)
    }

    fun getAemExploreNavList(): List<HaloItemUiModel> {
        var shouldFilter =  false
        // Saved AEM halo entries come first. When none are saved, the bundled asset list is loaded
        // and shouldFilter turns true, so it goes through the guest rules of
        // filterHaloNavListForBrand; a saved list goes through the signed-in rules instead.
        var aemHaloNavList: List<NavOptions> =
            AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext()).aemHaloNavList
            if (aemHaloNavList.isEmpty()) {
                aemHaloNavList = getAemHaloNavListFromAsset()
                shouldFilter = true
            }
        val convertedNavList = convertNavOptionsToHaloItemUiModel(aemHaloNavList)
        return filterHaloNavListForBrand(convertedNavList, shouldFilter)
    }

    private fun getAemHaloNavListFromAsset(): List<NavOptions> {
        var haloNavGuestListFromAsset = emptyList<NavOptions>()

        try {
            val context = Settings.GetSingltone().getAppContext()
            // Reads the bundled JSON, keeps the items whose type is 'halo_nav' and takes the first
            // one's navOptions. If no item has that type, get(0) throws and the catch returns the
            // empty list. The same happens for malformed data, while null data simply skips the
            // parsing.
            val jsonData = AssetUtils.getJsonDataFromAsset(context, "aem_halonav_guest_list.json")
            jsonData?.let { innerJson ->
                val navGuestResponse = Gson().fromJson(innerJson, HaloNavAEMZoneResponse::class.java)
                val haloNavListForGuest = navGuestResponse?.items
                    ?.filter {
                        it?.type == "halo_nav"
                    }?.get(0)
                    ?.navOptions
                    ?: emptyList()
                haloNavGuestListFromAsset = haloNavListForGuest
            }
        } catch (ex: Exception) {
            LogAdapter.error("error", "${ex.printStackTrace()}")
        }
        return  haloNavGuestListFromAsset
    }

    fun getAemMoreWaysToShopList(): List<HaloItemUiModel> {
        val appContext = Settings.GetSingltone().getAppContext()
        val aemExploreSectionList =
            AEMSupportPreferences.getInstance(appContext).aemExploreSectionList
        // Converts the saved list without any brand filtering, unlike getAemExploreNavList.
        return convertNavOptionsToHaloItemUiModel(aemExploreSectionList.toMutableList())
    }

    private fun convertNavOptionsToHaloItemUiModel(navOptionsList: List<NavOptions>): List<HaloItemUiModel> {
        // Relative image paths are prefixed with the banner host URL, and absolute ones are kept.
        // newLabel is true only for a signed-in user, an option flagged as new, and no stored
        // false for this option's name under the user's id in haloNewLabelMap; a missing map, user
        // entry or name each count as true. So a guest never sees the label, and a signed-in user
        // loses it once the map stores false for that name.
        val haloItems: MutableList<HaloItemUiModel> = navOptionsList.map { navOption ->
            val haloItemUiModel = HaloItemUiModel(
                    name = navOption.name,
                    imageUrl = if(URLUtil.isValidUrl(navOption.imageUrl)) navOption.imageUrl else  Settings.getBannerHostURL()+navOption.imageUrl,
                    position = navOption.position,
                    pushSection = navOption.pushSection,
                    altText = navOption.altText,
                    pushSectionType = navOption.pushSectionType,
                    pushSectionTitle = navOption.pushSectionTitle,
                    uiType = R.layout.viewholder_browse_explore_section_item,
                    externalBrowser = navOption.externalBrowser,
                    newLabel = ((LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn && navOption.newLabel) && AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext()).haloNewLabelMap?.get(UserPreferences(Settings.GetSingltone().getAppContext()).safeCustGuID)?.getOrDefault(navOption.name, true) ?: true)
            )
            haloItemUiModel
        } as MutableList<HaloItemUiModel>

        return haloItems
    }

    fun filterHaloNavListForBrand(
        haloNavList: List<HaloItemUiModel>,
        isGuestModeHaloNav: Boolean
    ): List<HaloItemUiModel> {
        // Iterates the original list and removes from a copy, so removals never disturb the loop.
        // remove drops the first equal element and does nothing if an earlier rule already removed
        // the item.
        var haloNavMutableList = haloNavList.toMutableList()
        haloNavList.forEach{ haloNavItem ->
            if (isGuestModeHaloNav.not()) {
                if (haloNavItem.name?.contains("Store Mode") == true)
                    haloNavMutableList.remove(haloNavItem)
                if (haloNavItem.name?.contains("Community") == true)
                    haloNavMutableList.remove(haloNavItem)
                if (haloNavItem.name?.contains("FreshPass", ignoreCase = true) == true)
                    haloNavMutableList.remove(haloNavItem)
                if (haloNavItem.name?.contains("Deals") == true)
                    haloNavMutableList.remove(haloNavItem)
                if (haloNavItem.name?.contains("Rewards") == true)
                    haloNavMutableList.remove(haloNavItem)
                if (haloNavItem.name?.contains("Health") == true)
                    haloNavMutableList.remove(haloNavItem)
                if (com.gg.uma.api.util.Utils.isHaggenBanner() && haloNavItem.name?.contains("Pharmacy", ignoreCase = true) == true)
                    haloNavMutableList.remove(haloNavItem)
            }
            // Guest rules compare exact names: 'Store Mode' is dropped while the ismWrapper flag
            // is off, and 'Deals' while haloNavDealAbTestFlag is set.
            if (isGuestModeHaloNav)
            {
                if (!UtilFeatureFlagRetriever.ismWrapper() && haloNavItem.name == "Store Mode")
                    haloNavMutableList.remove(haloNavItem)
                if(haloNavDealAbTestFlag && haloNavItem.name == "Deals")
                    haloNavMutableList.remove(haloNavItem)
            }
            // In both modes, any item whose name contains 'Store Mode' is dropped while the user's
            // ismState is on; a new UserPreferences is built for each item to read it.
            if (UserPreferences(Settings.GetSingltone().getAppContext()).ismState
                && haloNavItem.name?.contains("Store Mode") == true
            )
                haloNavMutableList.remove(haloNavItem)
        }
        return haloNavMutableList
    }

    /**
     * Checks whether the SubscriptionsList object qualifies for a "one plan" campaign.
     *
     * @param subscriptionPlan The list containing subscription plans
     *
     * @return true if the plan is limited to the campaign plan and a deeplink discount code is available
     */
    @JvmStatic
    fun isFpOnePlanCampaignAvailable(
        subscriptionPlan: SubscriptionsList? = null
    ): Boolean {
        return (subscriptionPlan?.campaignRules?.showCampaignPlanOnly == true &&
                isFpDeeplinkDiscountCodeAvailable()
        )
    }

    fun SubscriptionPlansDetails.isSheerVerified(): Boolean {
        // True when any subscription is sheer-verified; a null subscription list gives false.
        return subscriptions?.any { it.isSheerVerified == true } == true
    }

    /**
     * To get a sub-title font
     * @return Typeface
     */
    @JvmStatic
    fun getSubTitleFont(): Typeface {
        // getFont can return null; Typeface.create then falls back to the default family with
        // NORMAL style.
        val typeface = ResourcesCompat.getFont(Settings.GetSingltone().getAppContext(), com.dornerel.andztp.R.font.nunito_sans_light)
        return Typeface.create(typeface, Typeface.NORMAL)
    }

    /**
     * To get the tag of the top back stack entry
     * @return backStack tag
     */
    fun getBackstackTag(): String {
        // Returns the name of the newest back stack entry on MainActivity's fm. Any other UI
        // context, a null fm, an empty back stack or an unnamed entry gives an empty string.
        val activity = Settings.GetSingltone().getUiContext()
        return (activity as? MainActivity)?.run {
            fm?.let { fragmentManager ->
                fragmentManager.takeIf {
                    it.backStackEntryCount > 0
                }?.run { fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1).name ?: "" }
            }
        } ?: ""
    }

    /**
     * Two overloads: this one treats a null flag as false, and the list overload is true when any
     * plan's campaign rules set isNoTrial.
     */
    fun isFpNoFreeTrial(isNoTrial: Boolean?): Boolean {
        return isNoTrial == true
    }

    fun isFpNoFreeTrial(subscriptionPlans: ArrayList<SubscriptionsList>?): Boolean {
        return subscriptionPlans?.firstOrNull { it.campaignRules?.isNoTrial == true } != null
    }

    /**
     * Generate brucrumb id base on the device id and time stamp.
     * @return the break crumb id
     */
    fun getBruID(): String {
        // Produces 'uid=<android id>:v=<fixed version literal>:ts=<current epoch millis>:hc=<1 or
        // 2>'. hc is 1 while OneTimePreferences.isFirstLaunch() is true and 2 otherwise; the
        // timestamp makes values from separate calls differ.
        val lastTimeStamp = OneTimePreferences(Settings.GetSingltone().getAppContext())
        val timeStamp = Calendar.getInstance().timeInMillis.toString()
        val healthCheck = if (lastTimeStamp.isFirstLaunch()) "1" else "2"
        return "2025.11.0".run {
            "uid=${getAndroidId()}:v=${this}:ts=${timeStamp}:hc=${healthCheck}"
        }
    }

    @JvmStatic
    fun getWarningSnackBar(title: String? = null, message: SpannableStringBuilder, view: View? = null): CustomSnackbar? {
        // The UI context is cast with as, so calling this while it is not a MainActivity throws
        // ClassCastException. Without a view argument, the activity's content view anchors the
        // bar. The bar lasts 10 seconds, with its bottom margin and corner radius taken from the
        // margin_64 and margin_8 dimensions.
        val activity = Settings.GetSingltone().getUiContext() as MainActivity
        return CustomSnackbar.make(
            view = view ?: activity.findViewById(android.R.id.content),
            message = message, type = CustomSnackbar.Type.ALERT,
            duration = TimeUnit.SECONDS.toMillis(10).toInt(),
            icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            marginBottom = activity.resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64),
            radius = activity.resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
            messageTitle = title
        )?.apply {
            // With ADA on, the bar is hidden from accessibility services for its first 3 seconds,
            // then exposed again through a delayed post on its own view.
            if (com.gg.uma.api.util.Utils.isAdaEnabled()) {
                this.view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                this.view.postDelayed({ this.view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES }, 3000L)
            }
        }
    }

    @JvmStatic
    fun displayCustomSnackBar(view: View, message: SpannableStringBuilder, type: CustomSnackbar.Type, icon: Int,
                              marginBottom: Int, radius: Int, duration: Int, delay: Long) {
        // Uses the same ADA handling as getWarningSnackBar, but the hidden period is the caller's
        // delay. A null bar from make skips both the accessibility change and show().
        val snackBar = CustomSnackbar.make(
            view = view,
            message = message,
            type = type,
            duration = duration,
            icon = icon,
            marginBottom = marginBottom,
            radius = radius
        )

        if (com.gg.uma.api.util.Utils.isAdaEnabled()) { snackBar?.view?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            snackBar?.view?.postDelayed({ snackBar?.view?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES },
                delay) }
        snackBar?.show()
    }

    /**
     * Checks whether the reward item is a multi-clip offer
     * @param rewardItem reward to check
     * @return true if the offer type is multi-clip, false otherwise
     */
    @JvmStatic
    fun isMultiClipItem(rewardItem: RewardsItemUiData?) = rewardItem?.offerType ==
            Settings.GetSingltone().getAppContext().getString(R.string.offer_multi_clip)

    @JvmStatic
    fun getTextAsButton(text: String): String {
        // Appends button_description directly after the text, with no separator, for a content
        // description that presents the text as a button.
        return "$text${Settings.GetSingltone().getAppContext().getString(R.string.button_description)}"
    }

    @JvmStatic
    fun setRewardOfferViewSize(view : View?, viewWidth : Int, viewHeight : Int){
        // A null view or null layout params do nothing. Assigning layoutParams back to the view is
        // what makes it request a new layout.
        val params = view?.layoutParams
        params?.height = viewHeight
        params?.width = viewWidth
        view?.layoutParams = params
    }

    /**
     * This method will return todays is more than the passed date
     */
    @JvmStatic
    fun isPastDate(date: String?) = try {
        // Parses 'MM/dd/yyyy' with java.time and compares it with today's date in the system zone.
        // The comparison is strictly before, so today is not past. Null, empty or unparseable
        // input gives false.
        if (date?.isNotEmpty() == true) {
            val currentFormattedDate = LocalDate.now(ZoneId.systemDefault())
            val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
            val localDate = LocalDate.parse(date, formatter)
            localDate.isBefore(currentFormattedDate)
        } else false
    } catch (e: Exception) { false }

    @JvmStatic
    fun isExpireDate(date: String?) = try {
        if (date?.isNotEmpty() == true) {
            // Differs from isPastDate on today's date: the parsed value is midnight at the start
            // of that day, and before(Date()) compares it with the current instant, so today
            // already counts as expired. SimpleDateFormat is lenient by default, so an
            // out-of-range month rolls into the next year instead of failing; parse errors give
            // false.
            SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(date)?.before(Date()) == true
        } else false
    } catch (e: Exception) { false }

    /**
     * Invalidates the cached app update settings and requests them again
     * @param del Implementation is required.
     */
    @JvmStatic
    @JvmName("checkAndAlertForAppUpdates")
    internal fun checkAndAlertForAppUpdates(del: AppUpdateAdvisor.AppUpdateDelegate) {
        AppUpdateAdvisor.invalidate()
        AppUpdateAdvisor.getInstance().getAppUpdateSetting(del)
    }

    /**
     * Will call the network factory to get the config from the server
     */
    @JvmStatic
    @Synchronized
    fun fetchIsmConfiguration() {
         // @Synchronized locks on the Util object, so two threads cannot run this start call at
         // the same time.
         NetworkFactory.getGenericFactoryInstance().handleIsmConfig().startNwConnection()
    }

    @JvmStatic
    fun getPreparationTime(prepararionTime: String?, isFromPDP: Boolean): String? {
        // Takes the whole minutes before any dot, so '90.5' gives 90, which splits into 1 hour and
        // 30 minutes. A blank value or the text 'null' returns null. Non-digits before the dot
        // make toInt throw NumberFormatException.
        if(prepararionTime.isNullOrBlank() || prepararionTime.equals("null", true)) return null

        val value = prepararionTime.substringBefore(".").toInt()
        val hours = value / 60
        val minutes = value % 60

        var hrsStr = ""
        var minsStr = ""

        if (hours > 0) {
            hrsStr =  Settings.GetSingltone().getAppContext().resources.getQuantityString(
                R.plurals.hrs,
                hours,
                hours
            )
        }
        if (minutes > 0) {
            minsStr =  Settings.GetSingltone().getAppContext().resources.getQuantityString(
                R.plurals.min,
                minutes,
                minutes
            )
        }
        // isFromPDP picks the PDP template; otherwise the product card template is used. The
        // minutes text gets a leading space only when hours are also present, as in the hours text
        // followed by ' 30 min'. A zero part leaves its text empty, so 0 minutes fills both
        // template slots with empty strings.
        return if (isFromPDP) Settings.GetSingltone().getAppContext().getString(R.string.preparation_time_pdp_hr_min,
            hrsStr,
            if (hours > 0 && minutes > 0) " $minsStr" else minsStr
        )
        else Settings.GetSingltone().getAppContext().getString(R.string.preparation_time_product_card_hr_min,
            hrsStr,
            if (hours > 0 && minutes > 0) " $minsStr" else minsStr
        )
    }

    fun getFpPaymentApiConfigModel(
        customerId: String? = null,
        storeId: String? = null,
        paymentMethodContextValue: String? = null,
        httpMethod: NetworkModuleHttpMethods
    ): FpPaymentApiConfigModel {
        return FpPaymentApiConfigModel(
            customerId, storeId, paymentMethodContextValue, httpMethod
        )
    }

    /**
     * Text style for FreshPass Savings card
     * @param title: text as stored in xml
     *
     */
    fun getFpSavingsCardTitle(title: String?): SpannableStringBuilder {
        // Colours the compare phrase plus the one character after it: with the phrase at index 10
        // and 7 characters long, the span covers 10 up to 18. The title must contain the phrase
        // with at least one character after it. A missing phrase gives start -1, and a phrase at
        // the very end gives an end past the length; setSpan throws in both cases.
        val spannableStr = SpannableStringBuilder(title)
        val compareColor = ForegroundColorSpan(
            ContextCompat.getColor(
                Settings.GetSingltone().getAppContext(),
                com.dornerel.andztp.R.color.fp_savings_text_color
            )
        )
        val start = spannableStr.indexOf(BannerUtils.getString(R.string.fp_compare_string))

        val single = start + BannerUtils.getString(R.string.fp_compare_string).length + 1
        spannableStr.setSpan(
            compareColor, start, single,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannableStr
    }

    fun SpannableStringBuilder.font(typeface: Typeface? = null, builderAction: SpannableStringBuilder.() -> Unit) : SpannableStringBuilder {
        // StyleSpan carries only the typeface's style bits (bold or italic), not its font family,
        // so a custom font contributes only its style. The span covers exactly what builderAction
        // appends, from the old length to the new one. A null typeface applies Typeface.DEFAULT's
        // normal style.
        val styleSpan = StyleSpan((typeface ?: Typeface.DEFAULT).style)
        val start = this.length
        builderAction()
        val end = this.length
        setSpan(styleSpan,start,end,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    fun getImageUrl(imgDimens: ProductObject.ProductImageDimensions, bpnId: String): String? {
        // Builds '<base>/<bpnId>?$<preset>$'. When the base URL contains the fixed image-host path
        // literal and the DETAILS preset is requested, DETAILS_OLD's preset is used instead. A
        // null base returns null.
        return if (Settings.getProductImageURL() != null) {
            if (Settings.getProductImageURL().contains("https://images.example/is/image/store") &&
                imgDimens.dimensPreset == ProductObject.ProductImageDimensions.DETAILS.dimensPreset) {
                "${Settings.getProductImageURL()}/$bpnId?$${ProductObject.ProductImageDimensions.DETAILS_OLD.dimensPreset}$"
            } else {
                "${Settings.getProductImageURL()}/$bpnId?$${imgDimens.dimensPreset}$"
            }
        } else null
    }

    @JvmStatic
    fun isDomesticShippingFeeVisible(sellerListItem: SellerListItemUiModel) : Boolean {
        // Visible only when a threshold text is present and is not the exact text '$0.00'; a zero
        // written differently, such as '$0', still counts as visible.
        return sellerListItem.domesticShippingFreeThreshold.isNotNullOrEmpty() && sellerListItem.domesticShippingFreeThreshold != "\$0.00"
    }

    fun unwrapContext(context: Context): Activity? {
        // Walks baseContext through any chain of ContextWrapper layers until it reaches an
        // Activity. It returns null when the chain ends on a context that is neither, for example
        // the application context.
        var ctx = context
        while (ctx !is Activity && ctx is ContextWrapper) {
            ctx = ctx.baseContext
        }
        return ctx as? Activity
    }

    fun customSnackbarWithADA(viewModel: MainActivityViewModel, toggleAddProductToLists: View?, contentDescription: SpannableString,
                              context: Context, toastDuration: Int){
        val activity = unwrapContext(context)
        // in my list click action
        val onClickLists = if (viewModel.isInEditMode) null else View.OnClickListener {
            HomeFragment.shouldTrackStateOnHomeLanding = false
            HomeFragment.shouldTrackStateProductLanding = true
            viewModel.addToListLiveData.postValue(true)
            customSnackBar?.dismiss() }

        // On any dismissal, accessibility focus is returned to the add-to-list toggle.
        val callback = object: BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
            override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                toggleAddProductToLists?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                super.onDismissed(transientBottomBar, event)
            }
        }
        // The new bar is stored in the shared customSnackBar variable, which the click listeners
        // read at click time to dismiss it. With no Activity behind the context, nothing is shown
        // and the old value is kept.
        activity?.let { customSnackBar = CustomSnackBarBuildList.Factory.createSnackBar(it, null, null, contentDescription, toastDuration, onClickLists, callback) }

    }

    /**
     * custom snack bar view build method, need to call this method on the click of the add to list button and call dismiss() on the click of the my list button
     */
    @JvmStatic
    fun customListSnackbar(viewModel: MainActivityViewModel? = null, toggleAddProductToLists: View?,
                           productName: String?, bpnId: String?, shoppingListDataModel: ShoppingListDataModel,
                           showChangeListOptions: Boolean? = false, isAddedToList: Boolean? = false,
                           itemId: String? = null, isDeletedFromAllLists: Boolean? = false) {
        // The duration comes from Utils.getToastDuration for the product name. The change-list
        // buttons appear only when the caller asks for them and the custom list v1 flag is on.
        val toastDuration: Int = Utils.getToastDuration(productName, Settings.GetSingltone().getAppContext())
        val showChangeListOption = showChangeListOptions == true && MyListFeatureFlagUtils.isCustomListV1Enabled()
        val activity = unwrapContext(Settings.GetSingltone().getUiContext())

        // When the item was added, the text reads 'Saved to "<list name>"'. Otherwise it is the
        // removal template with the product message and the word 'list' or 'lists', the plural
        // underlined when the item left every list.
        val text = if (isAddedToList == true) {
            SpannableString("Saved to \"${shoppingListDataModel.listName}\"")
        } else {
            val isListString = if (isDeletedFromAllLists == true) Settings.GetSingltone().getAppContext().resources.getString(R.string.custom_lists)
            else Settings.GetSingltone().getAppContext().resources.getString(R.string.custom_list)
            val resultText = Settings.GetSingltone().getAppContext().resources.getString(R.string.custom_list_product_removed,
                Utils.getMessageForCustomSnackBar(Settings.GetSingltone().getAppContext(), productName, 1), isListString)
            if (isDeletedFromAllLists == true) {
                Utils.getUnderlinedText(resultText, isListString)
            } else {
                SpannableString(resultText)
            }
        }

        // The whole bar is clickable only for a removal from all lists with isAddedToList exactly
        // false; the click then opens the shopping list landing screen. A null isAddedToList gives
        // no click action.
        val snackbarClickAction = if (isAddedToList != null && isAddedToList.not() && isDeletedFromAllLists == true) {
            View.OnClickListener {
                val mainActivity = activity as? MainActivity
                mainActivity?.launchMultiShoppingListScreen(ShoppingListScreens.SHOPPING_LIST_LANDING_SCREEN)
            }
        } else {
            null
        }
        // Listener for the go-to-list button: sets HomeFragment's tracking flags, posts true to
        // the activity view model's addToListLiveData, then dismisses the bar.
        val onClickLists = View.OnClickListener {
            HomeFragment.shouldTrackStateOnHomeLanding = false
            HomeFragment.shouldTrackStateProductLanding = true
            ((activity as? MainActivity)?.viewModel?.addToListLiveData)?.postValue(true)
            customSnackBar?.dismiss() }
        // go to change list option in snack bar
        val onClickChangeList = View.OnClickListener {
            // Records the nav analytics first, then passes the list model, product id and list
            // item id to MainActivity.launchChangeList. The bar is dismissed even when the
            // activity is not a MainActivity.
            AdobeAnalytics.setDeeplinkAnalyticsMap(hashMapOf("sf.nav" to "cta:change-or-create-list|toast-button|change"))
            val mainActivity = (activity as? MainActivity)
            if (mainActivity != null) {
                val bundle = Bundle()
                bundle.putParcelable("SHOPPING_LIST_DATA_MODEL", shoppingListDataModel)
                bundle.putString("product_id", bpnId)
                bundle.putString("listItemId", itemId)
                mainActivity .launchChangeList(bundle)
            }
            customSnackBar?.dismiss() }

        val customCallback = object: BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
            override fun onDismissed(transientBottomBar: CustomSnackbar, event: Int) {
                toggleAddProductToLists?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)

                super.onDismissed(transientBottomBar, event)
            }
        }
        // Each optional button's label and listener are passed only when showChangeListOption is
        // true, and nulls otherwise; the toggle view is passed along as well.
        activity?.let { customSnackBar = CustomSnackBarBuildList.Factory.createCustomListSnackBar(it, text, toastDuration, snackbarClickAction,
            customCallback, if (showChangeListOption) Settings.GetSingltone().getAppContext().getString(R.string.go_to_list) else null,
            if (showChangeListOption) onClickLists else null, if (showChangeListOption) Settings.GetSingltone().getAppContext().getString(R.string.change_text) else null,
            if (showChangeListOption) onClickChangeList else null, toggleAddProductToLists) }
    }

    /**
     * Shows a snack bar whose click opens the my products tab on the deals screen.
     */
    fun customSnackbarWithADA(context: Context?, contentDescription: SpannableString,
                              toastDuration: Int, callback: BaseTransientBottomBar.BaseCallback<CustomSnackbar>) {
        // Unwraps the context to an Activity; a null context, or one with no Activity behind it,
        // shows nothing.
        val contextToPass = context?.run { unwrapContext(context) }
        val snackbarClickAction = View.OnClickListener {
            // The my-products flag is set before the bar is dismissed and the deals tab is
            // selected. HomeFragment.dashBoardFragment may be null, in which case only the flag
            // and the dismissal happen.
            MyItemsFragment.openMyProductTab = true
            customSnackBar?.dismiss()
            (HomeFragment.dashBoardFragment)?.setBottomNavigationViewTab(R.id.dealsContainerFragment)
        }
        contextToPass?.let{ customSnackBar = CustomSnackBarBuildList.Factory.createSnackBar(it, null,
            null, contentDescription, toastDuration, snackbarClickAction, callback)
        }
    }

    fun getAnalyticsSettings(
        context: Context,
        isArrowCtaClicked: Boolean = false
    ): AnalyticsSettings {
        // Each field is read fresh from new preference objects built on the given context.
        // lastPageName falls back to an empty string when the page map has no 'sf.pagename'.
        return AnalyticsSettings(
            channel = "shop",
            loginState = if (LoginPreferences(context).isLoggedIn) "logged in" else "logged out",
            deliveryPreference = AdobeAnalytics.getDeliveryPreference(DeliveryTypePreferences(context)),
            customerStatus = UserPreferences(context).customerStatusBasedOnOrders,
            orderCount = UserPreferences(context).orderCount.toString(),
            isArrowCtaClicked = isArrowCtaClicked,
            lastPageName = AdobeAnalytics.getCurrentPageName().getOrDefault(PAGE_NAME, "")
        )
    }

    fun serverSideTagAgentTrackState(serverSideTagCheckoutAnalyticsData: ServerSideTagCheckoutAnalyticsData) {
        // A 'checkout' sub-event, in any letter case, is reported as pageLoaded, and every other
        // sub-event as pageAction.
        val checkoutEvent =  Event(
            if (serverSideTagCheckoutAnalyticsData.subEvent.equals("checkout", ignoreCase = true))"pageLoaded"
            else "pageAction",
            subEvent = serverSideTagCheckoutAnalyticsData.subEvent

            )
        val cartTagesId = serverSideTagCheckoutAnalyticsData.cartId
        // itemCount calls toString on a nullable quantity, so a missing order summary sends the
        // text 'null'.
        val info = CartInfo(
            cartId = cartTagesId,
            cartType = "Checkout",
            itemCount = serverSideTagCheckoutAnalyticsData.checkout?.data?.wysiwygOrderSummary?.totalItemQuantity.toString()
        )

        // Only first-party (ONE_P) carts get delivery time, window, slot type and subtotal.
        // Marketplace carts get one MarketPlaceCartItem for the seller, and wine carts a
        // WineCartItem under a fixed seller id. Revenue uses the total with tax, then the total
        // without tax, then 0.0, but a missing summary makes it the text 'null'.
        val transaction = Transaction(
            deliveryTime = if (serverSideTagCheckoutAnalyticsData.getCartCategory ==  CartCategory.ONE_P) getDeliveryTime(serverSideTagCheckoutAnalyticsData.checkout?.data?.slots) else null,
            deliveryWindow = if (serverSideTagCheckoutAnalyticsData.getCartCategory == CartCategory.ONE_P) getDeliveryWindow(serverSideTagCheckoutAnalyticsData.checkout?.data?.slots, serverSideTagCheckoutAnalyticsData.checkout?.data?.eliteSlots) else null,
            deliverySlotType = if (serverSideTagCheckoutAnalyticsData.getCartCategory ==  CartCategory.ONE_P) getDeliverySlotType(serverSideTagCheckoutAnalyticsData.checkout?.data?.slots, serverSideTagCheckoutAnalyticsData.checkout?.data?.eliteSlots) else null,
            paymentMethod = MethodsInPaymentV2.paymentMethod,
            subTotal = if(serverSideTagCheckoutAnalyticsData.getCartCategory ==  CartCategory.ONE_P) serverSideTagCheckoutAnalyticsData.checkout?.data?.wysiwygOrderSummary?.estimatedSubTotal ?: 0.0
            else 0.0,
            revenue =  serverSideTagCheckoutAnalyticsData.checkout?.data?.wysiwygOrderSummary?.
            let{it.totalEstimatedPriceWithTax?:it.totalEstimatedPrice?:0.0}.toString(),
            subTotalMarketPlaceCarts = if (serverSideTagCheckoutAnalyticsData.getCartCategory == CartCategory.THREE_P_MARKETPLACE)
                listOf(
                    MarketPlaceCartItem(
                        sellerId = serverSideTagCheckoutAnalyticsData.sellerId,
                        subTotal = serverSideTagCheckoutAnalyticsData.checkout?.data?.wysiwygOrderSummary?.estimatedSubTotal ?: 0.0
                    )
                )
            else null,
            subTotalWineCarts = if(serverSideTagCheckoutAnalyticsData.getCartCategory ==  CartCategory.ONE_P_WINE) WineCartItem(
                sellerId = "22222222",
                subTotal = serverSideTagCheckoutAnalyticsData.checkout?.data?.wysiwygOrderSummary?.estimatedSubTotal ?: 0.0
            ) else null)

        // Promo savings add up every promotion's discount, counting a null discount as 0:
        // discounts 1.5, null and 2.0 give '3.5', and no promotion list gives '0.0'. Total savings
        // default to 0.0, while clubcard savings stay null when missing.
        val savings = Savings(
            clubcardSavings = serverSideTagCheckoutAnalyticsData.checkout?.data?.wysiwygOrderSummary?.
            totalCardSavings?.toString(),
            j4uSavings = serverSideTagCheckoutAnalyticsData.j4uSavings.toString(),
            rewardsSavings = serverSideTagCheckoutAnalyticsData.rewardsSavings.toString(),
            employeeSavings = serverSideTagCheckoutAnalyticsData.employeeSavings.toString(),
            promocodeSavings =  (serverSideTagCheckoutAnalyticsData.checkout?.data?.wysiwygOrderSummary?.promotions?.foldIndexed(0.0){
                    index, accumulator, promotion -> val promoDiscount = promotion?.discount ?: 0.0
                accumulator + promoDiscount
            } ?: 0.0).toString(),
             totalSavings = (serverSideTagCheckoutAnalyticsData.checkout?.data?.wysiwygOrderSummary?.totalSavings ?: 0.0).toString()
            )

        val cart = Cart(cartInfo = info, transaction = transaction, savings = savings)

        // Event and cart go out together in a single trackState call.
        ServerSideTagAgent.trackState(uaeContextData = UAEContextData(event = checkoutEvent, cart = cart))

    }

    private fun getDeliveryTime(slots: Slots?): String? {
        var deliveryTime: String? = null

        // Only Delivery slots produce a value; pickup or a missing slot returns null. Both
        // timestamps must parse with inputDateFormat, or the ParseException propagates to the
        // caller. For example, a slot from 14:00 to 16:00 ends in '02:00 PM — 4 PM'.
        if (slots?.reservedSlot?.serviceType.equals("Delivery", ignoreCase = true)) {
            slots?.reservedSlot?.let { slot ->
                val startCalender = Calendar.getInstance()
                startCalender.time = inputDateFormat.parse(slot.displayStartTS) as Date
                val endCalender = Calendar.getInstance()
                endCalender.time = inputDateFormat.parse(slot.displayEndTS) as Date

                deliveryTime =
                    "${outputDateFormatUATime.format(startCalender.time)} \u2014 ${
                        outputTimeFormat.format(
                            endCalender.time
                        )
                    }"
            }
        }
        return deliveryTime
    }

    private fun getDeliveryWindow(slots: Slots?, eliteSlots: EliteSlots?): String? {
        var deliveryWindow: String? = null
        if (slots?.reservedSlot?.serviceType.equals("Delivery", ignoreCase = true)) {
            // The elite slot whose id matches the reserved slot supplies the type. Without a
            // match, a premium slot becomes 'premium' and any other slot 'more-delivery-times'.
            val slotType: String = eliteSlots?.fulfillmentType?.delivery?.find{
                it.slotId == slots?.reservedSlot?.slotId
            }?.type ?: if(slots?.reservedSlot?.premium == true) "PREMIUM".lowercase()
            else "more-delivery-times"
            var slotRank: Int? = null
            var daysUntilSlot: Int? = null
            // A ranked type gets a rank: BEST is 2, FASTEST or FLASH is 1, and any other type,
            // premium included, is 0. For 'more-delivery-times' the value is instead the whole
            // days between now and the slot start, plus one: a start 36 hours away gives 36 / 24 =
            // 1, plus 1 = 2.
            if (!slotType.equals("more-delivery-times", ignoreCase = true)) {
                slotRank = when {
                    slotType.equals(EliteSlotType.BEST.toString(), ignoreCase = true) -> 2
                    slotType.equals(EliteSlotType.FASTEST.toString(), ignoreCase = true)
                            || slotType.equals(EliteSlotType.FLASH.toString(), ignoreCase = true) -> 1
                    else -> 0
                }
            } else {
                val today = Date(System.currentTimeMillis())
                val slotStartDate = slots?.reservedSlot?.slotStartTS?.let { inputDateFormat.parse(it) }
                if (slotStartDate != null) {
                    // whole days between now and the slot start, counted from 1
                    daysUntilSlot = (abs(today.time - slotStartDate.time) / DateUtils.DAY_IN_MILLIS).toInt() + 1
                }
            }
            // The result has the form '<rank or days>|<duration>', so a BEST one-hour slot gives
            // '2|1-hour'. An unknown slot type gives an empty duration, and a missing start time
            // in the days branch prints 'null' before the bar.
            val slotDuration = when(slots?.reservedSlot?.slotType){
                "ONEHR" -> "1-hour"
                "TWOHR" -> "2-hours"
                "FLASH_MLP" -> "30-minutes"
                "FOURHR" -> "4-hours"
                else -> ""
            }
            deliveryWindow = "${slotRank ?: daysUntilSlot}|$slotDuration"
        }
        return deliveryWindow
    }

    private fun getDeliverySlotType(slots: Slots?, eliteSlots: EliteSlots?): String? {

        var slotType: String? = null
        if (slots?.reservedSlot?.serviceType.equals("Delivery", ignoreCase = true)) {
            slotType = eliteSlots?.fulfillmentType?.delivery?.find{
                it.slotId == slots?.reservedSlot?.slotId
            }?.type
            // A subscription slot reports 'fp:' whatever its type. Otherwise FLASH gives 'flash',
            // PREMIUM gives 'premium', BEST or FASTEST gives 'best-value', and anything else,
            // including no matching elite slot, gives 'more-delivery-times'.
            slotType = if (slots?.hasSubscription == true) "fp:" else when{
                slotType.equals(EliteSlotType.FLASH.toString(), ignoreCase = true) -> "flash"
                (slotType.equals(EliteSlotType.PREMIUM.toString(), ignoreCase = true)) -> "PREMIUM".lowercase()
                (slotType.equals(EliteSlotType.BEST.toString(), ignoreCase = true) or (slotType.equals(EliteSlotType.FASTEST.toString(), ignoreCase = true))) -> "best-value"
                else  ->  "more-delivery-times"
            }
        }
        return slotType
    }

    /**
     * This method will underline and bold the text from "My List" to the end
     */
    fun addListText(
        contentStr: String
    ): SpannableString {
        // Both spans start at the first 'My List' and run to the end, so 'Saved to My List items'
        // styles 'My List items'. The text must contain 'My List' exactly; otherwise indexOf gives
        // -1 and setSpan throws.
        val manageListContent = SpannableString(contentStr)
        manageListContent.setSpan(
            UnderlineSpan(),
            contentStr.indexOf("My List"),
            contentStr.length,
            0
        )
        manageListContent.setSpan(
            StyleSpan(Typeface.BOLD),
            contentStr.indexOf("My List"),
            contentStr.length,
            0
        )
        return manageListContent
    }

    fun getTimeAsHoursAndMinutes(timeInMinutes: Int): String {
        // 1 gives '1 min', 5 gives '5 mins', 60 gives '1 hr' and 125 gives '2 hrs 5 mins'. Zero or
        // a negative value gives an empty string.
        val hours = timeInMinutes / 60
        val min = timeInMinutes % 60
        var etaTime = ""
        etaTime = if (min == 1) {
            "$min min"
        } else if (min >= 2 && min < 60) {
            "$min mins"
        } else {
            ""
        }
        if (timeInMinutes >= 60) {
            val hoursValue: String = if (hours == 1) {
                "$hours hr"
            } else {
                "$hours hrs"
            }
            etaTime = if (etaTime.isNotEmpty()) {
                "$hoursValue $etaTime"
            } else {
                hoursValue
            }
        }
        return etaTime
    }

    fun getPreference(preference: String?): String {
        // Maps the three substitution choices to analytics values; anything else, including null,
        // gives an empty string.
        return when (preference) {
            "Substitute With" -> "substitute"
            "Do Not Substitute" -> "dont-substitute"
            "Best Available" -> "best-available"
            else -> ""
        }
    }

    @JvmStatic
    fun isWeeklyAdSavingsPushSection(): Boolean {
        return AppsFlyerWrapper.getInstance().isWeeklyAdSavingsSection == true
    }

    @JvmStatic
    fun clearWeeklyAdSavingsPushSection() {
        AppsFlyerWrapper.getInstance().isWeeklyAdSavingsSection = false
        // Clearing also resets the wrapper's whole deep link map.
        AppsFlyerWrapper.getInstance().resetDeepLinkMap()
    }
    fun getBannerImageUrl(image: String?): String {
        // A valid absolute URL is returned as is, and null or empty input gives an empty string.
        // Any other value is treated as a path under the banner host, so '/img/a.png' becomes
        // '<banner host>/img/a.png'.
        return if (URLUtil.isValidUrl(image)) image ?: "" else if (image.isNullOrEmpty()) "" else {
            Settings.getBannerHostURL() + image
        }
    }

    @JvmStatic
    fun hasReward(taxItem: KeyValuePair): Boolean {
        return (!taxItem.previous.isNull() && ((taxItem.previous?.toDouble() ?: 0.0) > (taxItem.value?.toDouble() ?: 0.0)))
    }

    @JvmStatic
    fun isRedeemedRewardsSection(): Boolean {
        return AppsFlyerWrapper.getInstance().isRedeemedRewardsSection == true
    }

    @JvmStatic
    fun clearRedeemedRewardsSection() {
        AppsFlyerWrapper.getInstance().isRedeemedRewardsSection = false
        AppsFlyerWrapper.getInstance().resetDeepLinkMap()
    }

    fun newSpecialCharactersValidation(name: String): Boolean {
        // Returns true when the trimmed name does not match, so true marks a rejected name. The
        // name must start with letters, followed by runs of letters or spaces that may each end in
        // a hyphen, apostrophe, U+2019 apostrophe or dot. 'Ab-Cd' and 'Ab Cd' are accepted, 'A1b'
        // is rejected for its digit, and a single letter such as 'A' is rejected because the
        // pattern needs at least two letters.
        val regex = "^[a-zA-Z]+[a-zA-Z-'.\u2019 ]?([a-zA-Z ]+(([-'\u2019.])?))+"

        return !regex.toRegex().matches(name.trim())
    }

    /**
     * Checks in push notification metadata if the user clicked a halo nav tile.
     * @return boolean indicating if the user clicked a halo nav tile or not.
     */
    @JvmStatic
    fun isFromHaloNav() : Boolean {
        return AppsFlyerWrapper.getInstance().isFromHaloNav
    }

    /**
     * Clears halo nav flag from apps flyer.
     */
    @JvmStatic
    fun clearIsFromHaloNav() {
        AppsFlyerWrapper.getInstance().isFromHaloNav = false
    }

    @JvmStatic
    fun isFromMemberTabV2() = UserPreferences(Settings.GetSingltone().getAppContext()).isFromMemberTabV2()

    /**
     * True when any Constants.LandingStatus entry's value equals the text exactly.
     */
    @JvmStatic
    fun findDataInEnum(value: String): Boolean =  Constants.LandingStatus.values().map { it.value }.contains(value)

    /**
     * This function will give the active accessibility focus to UI Compoment when the UI Compoment is not getting recreate.
     * @param delay for posting the delay.
     *
     */
    @JvmStatic
    fun AppCompatImageView.setAccessibilityForUIElements(delay: Long){
        // After the delay, on the main thread, a view that is laid out with no layout pending gets
        // a focused accessibility event at once. Otherwise the event waits for the next layout
        // pass through doOnLayout.
        val that = this
        val uiExists = object : Runnable {
            override fun run() {
                if (that.isLaidOut && !that.isLayoutRequested)
                    that.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                else that.doOnLayout {
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }

        Handler(Looper.getMainLooper()).postDelayed(uiExists, delay)
    }


    fun getAndroidId(): String {
        // Reads Settings.Secure.ANDROID_ID through the application context's content resolver;
        // getBruID embeds this value.
        return android.provider.Settings.Secure.getString(
            Settings.GetSingltone().getAppContext().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID
        )
    }

    @JvmStatic
    fun productNameDescriptionADA(productName :String) : String {
        // expand separators, abbreviations and the trailing weight unit for screen readers
        val lowerCaseName = productName.lowercase(Locale.getDefault()).trim()
        // A blank name returns early, because the list below would then be empty and list.last()
        // would throw.
        if (lowerCaseName.isEmpty()) return lowerCaseName
        // The replacements run in order, and the fluid-ounce spellings go from longest to
        // shortest, so 'fl. oz.' is consumed whole before 'fl. oz' could match and leave a stray
        // dot. For example, 'Beef - 1 Lb.' becomes 'beef, 1 lb.' here and 'beef, 1 pound' below,
        // and '1/2 gal' becomes '1 per 2 gal'.
        val list : MutableList<String> = lowerCaseName
            .replace(HYPHEN_SPACE, COMMA + SPACE)
            .replace(DIVIDER, DIVIDER_PER)
            .replace(APPROX, APPROXIMATELY)
            .replace(FLUID + "." + SPACE + OUNCE + ".", FLUID_OUNCE_STRING)
            .replace(FLUID + "." + SPACE + OUNCE, FLUID_OUNCE_STRING)
            .replace(FLUID + "." + OUNCE + ".", FLUID_OUNCE_STRING)
            .replace(FLUID + "." + OUNCE, FLUID_OUNCE_STRING)
            .split(SPACE)
            .dropLastWhile { it.isEmpty() }
            .toMutableList()
        // Only the final word is expanded, so a unit in the middle of the name, such as in '2 lb
        // bag', stays abbreviated.
        val lastContent = list.last()
        list[list.lastIndex] = when(lastContent){
            POUND -> POUND_STRING
            OUNCE -> OUNCE_STRING
            POUND + "." -> POUND_STRING
            POUNDS -> POUNDS_STRING
            OUNCE + "." -> OUNCE_STRING
            POUNDS + "." -> POUNDS_STRING
            else -> lastContent
        }
        return list.joinToString(SPACE)
    }

    /**
     * Builds the settings for the two-way chat module. It has two network configs, keyed
     * 'oscc_network_config' and 'svss_network_config', each with its environment URL, headers and
     * protection settings. The module data holds the order, banner, analytics values and feature
     * flags, all read at call time.
     */
    @JvmStatic
    fun getTwoWayCommModuleConfig(
        storeId: String,
        orderId: String,
        selectedItem: SelectedItem?,
        isFromTopBarIcon: Boolean,
        isFeedbackSubmitted: Boolean,
        isChatInitiatedForFirstTime: Boolean = false,
        isInteractiveChatSwitchOn: Boolean = false,
        isOrderAmendPhaseTwoAddItemEnabled: Boolean = false
    ) = ModuleConfig<Parcelable, TwoWayCommSettings, Any?>(
        networkConfigs = mutableListOf(
            "oscc_network_config" to NetworkConfig(
                baseUrl = Settings.getServerEnv().osccEnv.url,
                serviceHeaders = Settings.getServerEnv().osccEnv.headers,
                requestBody = TwoWayComImpervaData(
                    enableImpervaProtection = Settings.getServerEnv().osccEnv.enableImperva(),
                    domainKey = Settings.getServerEnv().osccEnv.domainKey
                )
            ),
            "svss_network_config" to NetworkConfig(
                baseUrl = Settings.getServerEnv().svssEnv.url,
                serviceHeaders = Settings.getServerEnv().svssEnv.headers,
                requestBody = TwoWayComImpervaData(
                    enableImpervaProtection = Settings.getServerEnv().svssEnv.enableImperva(),
                    domainKey = Settings.getServerEnv().svssEnv.domainKey
                )
            )
        ),
        moduleData = TwoWayCommSettings(
            selectedItem = selectedItem,
            orderDetails = OrderDetails(storeId = storeId, orderId = orderId),
            bannerName = Settings.GetSingltone().getAppBanner().hostName,
            twoWayCommAnalyticsData = TwoWayCommAnalyticsData().apply {
                // The previous page falls back to an empty string when the current page map has no
                // 'sf.pagename'.
                analyticsPreviousPage = AdobeAnalytics.getCurrentPageName().getOrDefault(PAGE_NAME, "")
                channel = "shop"
                defaultMap = AdobeAnalytics.getDefaultMap()
            },
            isPostBetaEnabled = UtilFeatureFlagRetriever.isTwoWayCommunicationPostBetaEnabled(),
            isPostBeta2Enabled = UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled(),
            isFeedbackSubmitted = isFeedbackSubmitted,
            isTwoWayInteractiveChatEnabled = UtilFeatureFlagRetriever.isTwoWayInteractiveChatEnabled(),
            isChatInitiatedForFirstTime = isChatInitiatedForFirstTime,
            productImageHostURL = Settings.getProductImageURL().toString(),
            isInteractiveChatSwitchOn = isInteractiveChatSwitchOn,
            isDisplayIncremental = UtilFeatureFlagRetriever.isDisplayWeightedIncrement(),
            isShowPickerAwayEnabled = UtilFeatureFlagRetriever.isShowPickerAwayEnabled(),
            isOrderAmendPhaseTwoAddItemEnabled = isOrderAmendPhaseTwoAddItemEnabled
        )
    )

    fun getSubsectionValues(pagePath: PagePath): String {
        // Joins the non-blank subsections in order with ':', skipping blank ones without leaving
        // empty slots. For example, 'deals', blank, 'weekly', null gives 'deals:weekly'.
        return buildString {
            if (pagePath.subsection1.isNullOrBlank().not()) {
                append(pagePath.subsection1)
            }
            if (pagePath.subsection2.isNullOrBlank().not()) {
                if (isNotBlank()) append(":")
                append(pagePath.subsection2)
            }
            if (pagePath.subsection3.isNullOrBlank().not()) {
                if (isNotBlank()) append(":")
                append(pagePath.subsection3)
            }
            if (pagePath.subsection4.isNullOrBlank().not()) {
                if (isNotBlank()) append(":")
                append(pagePath.subsection4)
            }
        }
    }

    fun getNavAnalyticsForPillType(pillType: String, previousPage: String): String {
        // Recent-search pills are tagged as links and all other pills as icons. Pill
        // 'recently-searched:milk' after page 'search' gives
        // 'cta:search|link|recently-searched:milk'.
        return "cta:" + previousPage + (if (pillType.contains(
                "recently-searched"
            ) || pillType.contains(
                "your-recent-searches"
            )
        ) {
            "|link|"
        } else {
            "|icon|"
        }) + pillType
    }

    fun getNavAnalyticsForDynamicFilterTile(filterValues: String, previousPage: String): String {
        // No separator is added between the page and the filter values, so filterValues must bring
        // its own.
        return "cta:" + previousPage + filterValues
    }

    fun formatToDoubleDigit(number: Int): String {
        // Pads to at least two characters: 7 gives '07', while 12 and 123 stay unchanged.
        return number.toString().padStart(2, '0')
    }

    fun updateSpotPositionInAEMZoneAnalytics(
        aemZoneAnalytics: String?,
        position: Int
    ): String? {
        // Rewrites every 'sp' followed by one or two digits to 'sp' plus the two-digit position:
        // 'zone|sp1|x' with position 3 gives 'zone|sp03|x'. Null or empty input is returned
        // unchanged.
        return if(aemZoneAnalytics.isNullOrEmpty()) aemZoneAnalytics
        else {
            val spotPosition = "sp${formatToDoubleDigit(position)}"
            val regex = Regex(pattern = "sp\\d{1,2}")
            aemZoneAnalytics.replace(regex) { spotPosition }
        }
    }

    fun displaySnackBarForRedeemedRewards(view : View, isRedeemedHistoryScreen : Boolean, isSuccess : Boolean, rewardsItemUiData: RewardsItemUiData? = null, isUnclip: Boolean = false, onCtaClick: (() -> Unit)? = null){
        // getSnackBarText supplies the title and the body. When the title is non-empty, the whole
        // body is made clickable for onCtaClick and set in the semi-bold font; otherwise the body
        // is used as given.
        val (cta, desc) = MemberBaseFragment.getSnackBarText(isSuccess, rewardsItemUiData, isUnclip, isRedeemedHistoryScreen)
        val description = if (cta.isNotEmpty()) {
            desc.asClickableSpan(foregroundColorSpan = null, noTextColorFlag = false, clickHandler = { onCtaClick?.invoke() }).textToBoldSpan(
                textToBold = desc.toString(),
                font = com.dornerel.andztp.R.font.nunito_semibold
            )
        } else desc

        // Success uses the check style and failure the error style; the bar lasts 10 seconds.
        val type = if(isSuccess) CustomSnackbar.Type.CHECK else CustomSnackbar.Type.ERROR
        val marginBottom = view.resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64)
        val widthInPixel = view.resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8)

        CustomSnackbar.make(
            view = view,
            message = description,
            type = type,
            duration = TimeUnit.SECONDS.toMillis(10).toInt(),
            icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            marginBottom = marginBottom,
            radius = widthInPixel,
            messageTitle = cta,
            messageTitleTextStyle = R.style.RewardsEarnedToastDescStyle,
            messageTextStyle = R.style.RewardsEarnedToastDescStyle
        )?.apply {
            // Multi-clip rewards with ADA on are hidden from accessibility for 3 seconds; every
            // other case gets setAccessibilityFocus(400L, false) instead.
            if(isMultiClipItem(rewardsItemUiData) && com.gg.uma.api.util.Utils.isAdaEnabled()) {
                this.view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                this.view.postDelayed({
                    this.view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }, 3000L)
            } else {
                setAccessibilityFocus(400L, false)
            }
        }?.show()
    }

    fun getWineOrderDate(shippingInfo: WcShippingInfo?): String {
        val calendar: Calendar = Calendar.getInstance()
        // Both arrival timestamps must be present and non-blank, or the result is an empty string.
        // One Calendar is reused for the two dates in turn, each parsed with
        // CheckoutViewModel.inputDateFormat and printed with outputDateFormatNewCheckout. An
        // unparseable value throws ParseException.
        val date = shippingInfo?.displayMinArriveByTS?.let { minArriveBy ->
            shippingInfo.displayArriveByTS?.let { arriveBy ->
                if (minArriveBy.isNotBlank() && arriveBy.isNotBlank()) {
                    val minArriveDate = CheckoutViewModel.inputDateFormat.parse(minArriveBy)
                    calendar.time = minArriveDate as Date
                    val minArriveIn12HrsFormat = CheckoutViewModel.outputDateFormatNewCheckout.format(calendar.time)
                    val arriveByDate = CheckoutViewModel.inputDateFormat.parse(arriveBy)
                    calendar.time = arriveByDate as Date
                    val arrIn12HrsFormat = CheckoutViewModel.outputDateFormatNewCheckout.format(calendar.time)
                    Settings.GetSingltone().getAppContext().getString(
                        R.string.wine_delivery_date,
                        minArriveIn12HrsFormat.toString(),
                        arrIn12HrsFormat.toString()
                    )
                } else ""
            } ?: ""
        }
        return date ?: ""
    }

    /**
     * In both helpers a null flag counts as not restricted. Restricted tracking gives 'restricted'
     * and 'event234=1'; otherwise they give 'not-restricted' and 'event235=1'.
     */
    @JvmStatic
    fun getEvar234(isProductTrackingDisabled: Boolean? = false) =
        if (isProductTrackingDisabled == true) "restricted" else "not-restricted"

    @JvmStatic
    fun getEvent234_235Value(isProductTrackingDisabled: Boolean? = false) =
        if (isProductTrackingDisabled == true) "event234=1" else "event235=1"

    fun setImageFromTheUrl(
        view: ImageView,
        url: String?,
        placeholder: Int
    ) {
        // A null URL shows the placeholder directly, without calling Glide. Glide.with the
        // application context ties the request to the application lifecycle rather than to a
        // screen. The placeholder also serves as the error image, and any exception while starting
        // the load falls back to it too.
        if(url == null || Settings.GetSingltone().getAppContext() == null) {
            view.setImageResource(placeholder)
            return
        }
        try {
            Glide.with(Settings.GetSingltone().getAppContext())
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(view)
        } catch (e: Exception) {
            view.setImageResource(placeholder)
        }
    }

    fun setBackgroundFromTheUrl(
        view: ImageView,
        url: String?,
        placeholder: Int
    ) {
        if(url == null || Settings.GetSingltone().getAppContext() == null) {
            view.background = ResourcesCompat.getDrawable(
                Settings.GetSingltone().getAppContext().resources,
                placeholder,
                null
            )
            return
        }
        try {
            // Loads the image as a Bitmap into a CustomTarget and sets it as the view's
            // background, not its image source. When Glide clears the target, the placeholder
            // drawable becomes the background again.
            Glide.with(Settings.GetSingltone().getAppContext())
                .asBitmap()
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        view.background = BitmapDrawable(view.resources, resource)
                    }

                    override fun onLoadCleared(placeholderDrawable: Drawable?) {
                        view.background = ResourcesCompat.getDrawable(view.resources, placeholder, null)
                    }
                })
        } catch (e: Exception) {
            view.background = ResourcesCompat.getDrawable(
                Settings.GetSingltone().getAppContext().resources,
                placeholder,
                null
            )
        }
    }

    fun isColorDark(color: Int?): Boolean? {
        return color?.let {
            // Applies the common luma weights 0.299, 0.587 and 0.114 to channels from 0 to 255,
            // and a darkness of 0.5 or more counts as dark. Black gives 1.0 (dark), white gives
            // 0.0, and pure red gives 1 − 0.299 = 0.701 (dark). Alpha is ignored, and a null
            // colour returns null.
            val darkness: Double = 1 -
                    (0.299 * Color.red(color) +
                            0.587 * Color.green(color) +
                            0.114 * Color.blue(color))/255
            darkness >= 0.5
        }
    }

    fun updatedBannerImage(dugObject: DugObject): Any {
        // Trims every character at or below a space from both ends of the banner name, then asks
        // BannerUtils.getBannerImage. A null banner, or a null result, gives the
        // logo_w_color_banner drawable id, which is why the return type is Any.
        return dugObject.banner.let { banner ->
            banner?.trim { it <= ' ' }?.run {
                BannerUtils.getBannerImage(this)
            } ?: R.drawable.logo_w_color_banner
        }
    }

    /***
     * This function is used to log the data for barcode scanner breadcrumbs
     */
    fun logBarcodeScannerBreadcrumbs(tag:String, message: String, requestParams: String){
        // Logs only while the scan breadcrumbs flag is on; the text is the request params, ' -> ',
        // a newline, then the message.
        if (UtilFeatureFlagRetriever.isScanBreadcrumbsEnabled()) {
            LogAdapter.debug(
                tag,
                "$requestParams" + " -> \n" + message,
                true
            )
        }
    }

    fun getUnitOfMeasureContentDescription(uom: String): String{
        // Exact, case-sensitive lookup against UnitOfMeasure codes: 'lb' gives 'pound', 'ct' gives
        // 'count', 'fz' gives 'fluid Ounce' and 'fl' gives 'fluid ounce'. An unknown code such as
        // 'LB' is returned unchanged.
        return when (uom) {
            UnitOfMeasure.GRAMS.unit -> GRAMS
            UnitOfMeasure.MILLIGRAMS.unit -> MILLI_GRAMS
            UnitOfMeasure.MICROGRAMS.unit -> MICRO_GRAMS
            UnitOfMeasure.OUNCES.unit -> OUNCES
            UnitOfMeasure.LITER.unit -> LITER
            UnitOfMeasure.MILLILITER.unit -> MILLILITER
            UnitOfMeasure.GALLON.unit -> GALLON
            UnitOfMeasure.EACH.unit -> EACH
            UnitOfMeasure.INCHES.unit -> INCHES
            UnitOfMeasure.POUND.unit -> POUND_STRING
            UnitOfMeasure.PIECES.unit -> PIECES
            UnitOfMeasure.FLUID_OUNCE.unit -> FLUID_OUNCE
            UnitOfMeasure.COUNT.unit -> COUNT
            UnitOfMeasure.PINT.unit -> PINT
            UnitOfMeasure.QUART.unit -> QUART
            UnitOfMeasure.PAIR.unit -> PAIR
            UnitOfMeasure.STEM.unit -> STEM
            UnitOfMeasure.ROLL.unit -> ROLL
            UnitOfMeasure.HALF_GALLON.unit -> HALF_GALLON
            UnitOfMeasure.PACK.unit -> PACK
            UnitOfMeasure.PIECE.unit -> PIECE
            UnitOfMeasure.SQUARE_FEET.unit -> SQUARE_FEET
            UnitOfMeasure.CUBIC_FEET.unit -> CUBIC_FEET
            UnitOfMeasure.YARDS.unit -> YARDS
            UnitOfMeasure.DOZEN.unit -> DOZEN
            UnitOfMeasure.BAG.unit -> BAG
            UnitOfMeasure.FEET.unit -> FEET
            UnitOfMeasure.BUNCH.unit -> BUNCH
            UnitOfMeasure.KILOGRAM.unit -> KILOGRAM
            UnitOfMeasure.FLUID_OUNCE_1.unit -> FLUID_OUNCE_1
            UnitOfMeasure.BOX.unit -> BOX
            UnitOfMeasure.CENTARE.unit -> CENTARE
            UnitOfMeasure.CIGARE.unit -> CIGARE
            UnitOfMeasure.METER.unit -> METER
            UnitOfMeasure.CIGARETTES.unit -> CIGARETTES
            UnitOfMeasure.CENTILITER.unit -> CENTILITER
            UnitOfMeasure.BARRELL.unit -> BARRELL
            UnitOfMeasure.SHEETS.unit -> SHEETS
            else -> uom
        }
    }

    /**
     * used for populating the aem zone analytics for merch banner and adding the user message for the analytics.
     */
    fun setMerchBannerAnalyticsOnDeeplink(rowPosition: Int, bannerTitle: String){
        // Passes carousel analytics for the merch banner at a fixed first position, plus the row
        // as 'r' and two digits (row 4 gives 'r04'), to AdobeAnalytics.setDeeplinkAnalyticsMap.
        AdobeAnalytics.setDeeplinkAnalyticsMap(hashMapOf(
            "sf.carousel" to AEMZoneUtil.setAEMZoneAnalytics(1, 1, bannerTitle, "banner", SearchResultsViewModel.ProgramSearchType.MERCH_BANNER.value, "no-value"),
            "sf.usermessages" to "r".plus(formatToDoubleDigit(rowPosition)))
        )
    }

    /**
     * Show re entry CTA based on the feature flag value
     */
    fun showReEntryCta(): Boolean {
        return UtilFeatureFlagRetriever.omniLpReentryCta()
    }

    /**
     * Converts cents into a dollar-cents display format.
     *
     * Example:
     * 650 -> (6, 50)
     * 5 -> (0, 5)
     *
     * @param cents original value in cents
     * @return Pair<dollars, cents>
     */
    fun convertCentsToDollars(cents: Int): Pair<Int, Int> {
        // Negative input returns (0, 0) rather than negative parts.
        if (cents < 0) return Pair(0,0)
        val dollars = if (cents >= 100) cents / 100 else 0
        val remainingCents = cents % 100

        return Pair(dollars, remainingCents)
    }

    fun getSfNavWithCurrentPage(): String {
        // Joins the current page's context values with ':' after 'cta:', so the values 'shop' and
        // 'deals' give 'cta:shop:deals'. The order is the map's iteration order.
        return AdobeAnalytics.getCurrentPage().adobeContextMap.values.joinToString(separator = ":", prefix = "cta:")
    }

    fun getDealsPriceUnit(isClippable: Boolean, forUDescription: String?, ecomDescription: String?): String? {
        // A non-clippable offer gives ecomDescription and a clippable one forUDescription. Unlike
        // getDealsPriceUnitForSmartCompanionOffer, a null description is returned as null rather
        // than an empty string.
        return if (!isClippable) ecomDescription else forUDescription
    }

    /**
     * imageType fills the path segment in addPresetToMkpImageUsingSellerId, and preset fills the
     * '?$...$' query in addPresetToMkpImageUsingURL.
     */
    enum class MKPImagePresetType(val imageType: String, val preset: String) {
        SELLER_LOGO("logo", "app-mkp-seller-logo"),
        SELLER_THUMBNAIL("thumbnail", "app-mkp-seller-thumbnail"),
        SELLER_HEADER("header", "app-mkp-seller-header")
    }

    /**
     * Short unit codes, matched exactly by getUnitOfMeasureContentDescription.
     */
    enum class UnitOfMeasure(val unit: String) {
        GRAMS("gr"),
        MILLIGRAMS("mg"),
        MICROGRAMS("mcg"),
        OUNCES("oz"),
        LITER("lt"),
        MILLILITER("ml"),
        GALLON("ga"),
        EACH("ea"),
        INCHES("in"),
        POUND("lb"),
        PIECES("pcs"),
        FLUID_OUNCE("fz"),
        COUNT("ct"),
        PINT("pt"),
        QUART("qt"),
        PAIR("pr"),
        STEM("st"),
        ROLL("rl"),
        HALF_GALLON("hg"),
        PACK("pk"),
        PIECE("pc"),
        SQUARE_FEET("sf"),
        CUBIC_FEET("cf"),
        YARDS("yd"),
        DOZEN("dz"),
        BAG("bg"),
        FEET("ft"),
        BUNCH("bu"),
        KILOGRAM("kg"),
        FLUID_OUNCE_1("fl"),
        BOX("bx"),
        CENTARE("ca"),
        CIGARE("ci"),
        METER("mr"),
        CIGARETTES("cg"),
        CENTILITER("cl"),
        BARRELL("bl"),
        SHEETS("sh")
    }

    /**
     * Opens the FreshPass subscription details page of the checkout trial banner link in the
     * browser, from the application context.
     */
    fun openFreshPassSubscriptionDetailWebPage(url: String?) {
        // Uses the application context; that works because openWebPage always sets
        // FLAG_ACTIVITY_NEW_TASK, which starting an activity from a non-Activity context requires.
        openWebPage(Settings.GetSingltone().getAppContext(), url)
    }

    /**
     * The email-verified state stored from the last profile fetch (the email factor is ACTIVE).
     */
    val isEmailVerified: Boolean
        get() = UserPreferences(Settings.GetSingltone().getAppContext()).isEmailFactorVerified ?: false

    /**
     * Whether the divestiture store pop-ups use the first-party texts (the 1P non-redirect home pop-up), read from the
     * feature flag "diverstureStoreEnabledFor1P".
     */
    fun isDiverstureStoreEnabledFor1P(): Boolean =
        com.dornerel.core.component.featureFlags.preferences.FeatureFlagsPreferences(Settings.GetSingltone().getAppContext())
            .featureEnabled("diverstureStoreEnabledFor1P", false)
}
