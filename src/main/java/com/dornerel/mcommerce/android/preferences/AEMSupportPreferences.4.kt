package com.dornerel.mcommerce.android.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.model.MTOOnboardingContent
import com.dornerel.mcommerce.android.model.PopularPicksInfo
import com.dornerel.mcommerce.android.model.ProductDetails
import com.dornerel.mcommerce.android.model.Wine
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens

// Preferences wrapper holding the stored-value accessors for SNS subscription text, wellness tags, popular
// picks, product details, DoorDash stores, MTO onboarding, retry count, wine and the halo label map.
object AEMSupportPreferences {

    /**
     * Every accessor reads this, so it must be assigned before any property here is used. Touching
     * one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var settings: SharedPreferences

    private const val SNS_RECURRING_ORDER_SHEET_CTA = "snsRecurringOrderSheetCtaText"
    private const val SNS_SUBSCRIPTION_CONFIRMED_TITLE = "snsSubscriptionConfirmedTitle"
    private const val SNS_SUBSCRIPTION_CONFIRMED_SUBTITLE = "snsSubscriptionConfirmedSubTitle"
    private const val SNS_SUBSCRIPTION_CONFIRMED_FULFILMENT_TEXT = "snsSubscriptionConfirmedFulfillmentText"
    private const val SNS_SUBSCRIPTION_CONFIRMED_ARRIVING_TEXT = "snsSubscriptionConfirmedArriveText"
    private const val SNS_SUBSCRIPTION_CONFIRMED_PICKING_TEXT =
        "snsSubscriptionConfirmedReadyText"
    private const val SNS_SUBSCRIPTION_CONFIRMED_FREQUENCY_TEXT = "snsSubscriptionConfirmedFrequencyText"
    private const val SNS_SUBSCRIPTION_CONFIRMED_FREQUENCY_UNIT = "snsSubscriptionConfirmedFrequencyUnit"
    private const val SNS_SUBSCRIPTION_CONFIRMED_HAVE_CHANGE_TEXT = "snsSubscriptionConfirmedHaveChangeText"
    private const val SNS_SUBSCRIPTION_CONFIRMED_MSI_CTA_LINK_TEXT = "snsSubscriptionConfirmedMsiCTALinkText"
    private const val SNS_SUBSCRIPTION_CONFIRMED_CTA_TEXT = "snsSubscriptionConfirmedCtaText"

    private const val SCHEDULE_AND_SAVE_PDP_DESCRIPTION_DETAIL = "scheduleAndSavePDPDescriptionDetailInfo"
    private const val SCHEDULE_AND_SAVE_PDP_DESCRIPTION_DETAIL_V2 = "scheduleAndSavePDPDescriptionDetailV2Info"
    private const val SCHEDULE_AND_SAVE_PDP_DESCRIPTION_CTA_TEXT = "scheduleAndSavePDPDescriptionCTAText"

    private const val WELLNESS_TAG_INFO = "wellnessTagInfo"
    private const val POPULAR_PICKS_INFO = "popularPicksInfo"
    private const val ADD_TO_ORDER_PRODUCTS = "addToOrderProducts"

    private const val DOOR_DASH_STORES = "doorDashStores"

    private const val MTO_ONBOARDING_UI_CONTENT = "mtoOnboardingUiContent"

    private const val SSE_CLIENT_CALL_RETRY_COUNT = "sseClientCallRetryCount"
    private const val WINE_DATA_KEY = "wineData"
    private const val HALO_NEW_LABEL_KEY = "haloNewLabelKey"

    /**
     * getString is declared nullable, so the elvis keeps the non-null type. A missing key reads as
     * "".
     */
    var snsRecurringOrderSheetCtaText: String
        get() = settings.getString(SNS_RECURRING_ORDER_SHEET_CTA, "") ?: ""
        set(value) {
            // apply() updates the in-memory values at once and writes to disk in the background. A
            // read right after the set already sees the new value.
            val editor = settings.edit()
            editor?.putString(SNS_RECURRING_ORDER_SHEET_CTA, value)
            editor?.apply()
        }

    // SNS_SUBSCRIPTION_ON_BOARDING
    var snsSubscriptionConfirmedTitlePref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_TITLE, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_TITLE, value)
            editor?.apply()
        }

    var snsSubscriptionConfirmedSubTitlePref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_SUBTITLE, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_SUBTITLE, value)
            editor?.apply()
        }

    var snsSubscriptionConfirmedFulfillmentTextPref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_FULFILMENT_TEXT, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_FULFILMENT_TEXT, value)
            editor?.apply()
        }

    var snsSubscriptionConfirmedArriveTextPref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_ARRIVING_TEXT, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_ARRIVING_TEXT, value)
            editor?.apply()
        }

    var snsSubscriptionConfirmedReadyTextPref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_PICKING_TEXT, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_PICKING_TEXT, value)
            editor?.apply()
        }

    var snsSubscriptionConfirmedFrequencyTextPref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_FREQUENCY_TEXT, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_FREQUENCY_TEXT, value)
            editor?.apply()
        }

    var snsSubscriptionConfirmedFrequencyUnitPref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_FREQUENCY_UNIT, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_FREQUENCY_UNIT, value)
            editor?.apply()
        }

    var snsSubscriptionConfirmedHaveChangeTextPref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_HAVE_CHANGE_TEXT, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_HAVE_CHANGE_TEXT, value)
            editor?.apply()
        }

    var snsSubscriptionConfirmedMsiCTALinkTextPref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_MSI_CTA_LINK_TEXT, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_MSI_CTA_LINK_TEXT, value)
            editor?.apply()
        }

    var snsSubscriptionConfirmedCtaTextPref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_CTA_TEXT, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_CTA_TEXT, value)
            editor?.apply()
        }

    var saveAndSchedulePDPDescriptionDetailInfo: String
        get() = settings.getString(SCHEDULE_AND_SAVE_PDP_DESCRIPTION_DETAIL, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SCHEDULE_AND_SAVE_PDP_DESCRIPTION_DETAIL, value)
            editor?.apply()
        }

    var saveAndSchedulePDPDescriptionDetailV2Info: String
        get() = settings.getString(SCHEDULE_AND_SAVE_PDP_DESCRIPTION_DETAIL_V2, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SCHEDULE_AND_SAVE_PDP_DESCRIPTION_DETAIL_V2, value)
            editor?.apply()
        }

    var saveAndSchedulePDPDescriptionCTAText: String
        get() = settings.getString(SCHEDULE_AND_SAVE_PDP_DESCRIPTION_CTA_TEXT, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SCHEDULE_AND_SAVE_PDP_DESCRIPTION_CTA_TEXT, value)
            editor?.apply()
        }

    /**
     * A missing key reads as "[]", which gives an empty list.
     */
    var wellnessTagInfo: List<HealthClaimsAndAllergens>
        get() {
            val gson = Gson()
            return gson.fromJson(
                settings.getString(WELLNESS_TAG_INFO, "[]"),
                object : TypeToken<List<HealthClaimsAndAllergens>>() {}.type
            )
        }
        set(value) {
            val editor = settings.edit()
            editor?.putString(WELLNESS_TAG_INFO, Gson().toJson(value))
            editor?.apply()
        }

    /**
     * With nothing stored, "{}" yields an instance with no fields set, not null. Assigning null
     * stores the JSON text "null", which reads back as null.
     */
    var popularPicksInfo: PopularPicksInfo?
        get() {
            val gson = Gson()
            return gson.fromJson(
                settings.getString(POPULAR_PICKS_INFO, "{}"),
                object : TypeToken<PopularPicksInfo>() {}.type
            )
        }
        set(value) {
            val editor = settings.edit()
            editor?.putString(POPULAR_PICKS_INFO, Gson().toJson(value))
            editor?.apply()
        }

    /**
     * The list is rebuilt on every read, so add or remove items on the returned copy and then
     * assign it back. With nothing stored, the list is empty.
     */
    var addToOrderProductsList: ArrayList<String>
        get() {
            val gson = Gson()
            return gson.fromJson(
                settings.getString(ADD_TO_ORDER_PRODUCTS, "[]"),
                object : TypeToken<ArrayList<String>>() {}.type
            )
        }
        set(value) {
            val editor = settings.edit()
            editor?.putString(ADD_TO_ORDER_PRODUCTS, Gson().toJson(value))
            editor?.apply()
        }

    /**
     * The key is written as a literal in both getter and setter. The two must stay identical or
     * stored details can no longer be read.
     */
    var productDetails: ProductDetails?
        get() {
            val gson = Gson()
            return gson.fromJson(
                settings.getString("productDetails", "{}"),
                object : TypeToken<ProductDetails>() {}.type
            )
        }
        set(value) {
            val editor = settings.edit()
            editor?.putString("productDetails", Gson().toJson(value))
            editor?.apply()
        }

    /**
     * Same rule as addToOrderProductsList: changes persist only when the whole list is reassigned.
     */
    var doorDashStoresList: ArrayList<String>
        get() {
            val gson = Gson()
            return gson.fromJson(
                settings.getString(DOOR_DASH_STORES, "[]"),
                object : TypeToken<ArrayList<String>>() {}.type
            )
        }
        set(value) {
            val editor = settings.edit()
            editor?.putString(DOOR_DASH_STORES, Gson().toJson(value))
            editor?.apply()
        }

    /**
     * Unlike the other JSON values, the fallback here is an empty string rather than "{}" or "[]".
     */
    var mtoOnboardingContent: MTOOnboardingContent
        get() {
            val gson = Gson()
            return gson.fromJson(
                settings.getString(MTO_ONBOARDING_UI_CONTENT, ""),
                object : TypeToken<MTOOnboardingContent>() {}.type
            )
        }
        set(value) {
            val editor = settings.edit()
            editor?.putString(MTO_ONBOARDING_UI_CONTENT, Gson().toJson(value))
            editor?.apply()
        }

    /**
     * Falls back to 3 when no count has been stored.
     */
    var sseClientCallRetryCount: Int
        get() = settings.getInt(SSE_CLIENT_CALL_RETRY_COUNT, 3)
        set(value) {
            val editor = settings.edit()
            // Inside this scope block the bare apply() resolves to
            // SharedPreferences.Editor.apply(), because a member wins over the Kotlin extension.
            // The write is therefore committed in the background like the other setters.
            editor?.apply {
                putInt(SSE_CLIENT_CALL_RETRY_COUNT, value)
                apply()
            }
        }

    /**
     * Behaves like popularPicksInfo: a missing key gives an empty Wine, and a stored null reads
     * back as null.
     */
    var wine: Wine?
        get() {
            val gson = Gson()
            return gson.fromJson(settings.getString(WINE_DATA_KEY, "{}"), object : TypeToken<Wine>() {}.type)
        }
        set(value) {
            val editor = settings.edit()
            editor?.putString(WINE_DATA_KEY, Gson().toJson(value))
            editor?.apply()
        }

    /**
     * Each read deserializes a fresh map, so a change to the returned map is kept only if the
     * whole map is assigned back. With nothing stored, the map is empty.
     */
    var haloNewLabelMap: HashMap<String, HashMap<String, Boolean>>
        get() {
            val gson = Gson()
            return gson.fromJson(
                settings.getString(HALO_NEW_LABEL_KEY, "{}"),
                object : TypeToken<HashMap<String, HashMap<String, Boolean>>>() {}.type
            )
        }
        set(value) {
            val editor = settings.edit()
            editor?.putString(HALO_NEW_LABEL_KEY, Gson().toJson(value))
            editor?.apply()
        }
}
