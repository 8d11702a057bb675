package com.dornerel.mcommerce.android.preferences

import android.content.SharedPreferences
import com.gg.uma.api.model.aem_parity.NavOptions
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.ism.configuration.StoreModeOnboarding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.model.AppConfigItem
import com.dornerel.mcommerce.android.model.DealsGroupPromotion
import com.dornerel.mcommerce.android.model.DwellBanner
import com.dornerel.mcommerce.android.model.PetInfoData
import com.dornerel.mcommerce.android.util.Features

/**
 * Each property is backed by a fixed SharedPreferences key. Renaming a key string leaves earlier
 * stored data unreachable. Setters use apply(), so a new value is visible to reads at once, but
 * the disk write happens asynchronously.
 */
class AEMSupportPreferences(val context: MainApplication) {

    companion object {
        /**
         * Shared by every instance of the class. It must be assigned before any property is read
         * or written, or lateinit access throws UninitializedPropertyAccessException.
         */
        private lateinit var settings: SharedPreferences
    }

        // To check if the permission to enable location
    var isFirstTimeLocationEnablePermission: Boolean
        get() = settings.getBoolean("location_permission", true)
        set(newValue) {
            val editor = settings?.edit()
            editor?.putBoolean("location_permission", newValue)
            editor?.apply()
        }

    var dugStorePhoneNumber: String
        // extract the dugStorePhoneNumber
        get() = settings.getString("dug_store_phone_number", "") ?: ""
        set(newValue) {
            val editor = settings?.edit()
            editor?.putString("dug_store_phone_number", newValue)
            editor?.apply()
        }

    var isDugArrivalSMSOpenedApp: Boolean
        // extract the isSMSOpenedApp
        get() = settings.getBoolean("is_sms_opened_app", false)
        set(newValue) {
            val editor = settings?.edit()
            editor?.putBoolean("is_sms_opened_app", newValue)
            editor?.apply()
        }

    var dugSMSInviteCode: String
        // extract the dugSMSInviteCode
        get() = settings.getString("dug_sms_invite_code", "") ?: ""
        set(newValue) {
            val editor = settings?.edit()
            editor?.putString("dug_sms_invite_code", newValue)
            editor?.apply()
        }

    //AEM
    var isSHowChat: Boolean
        get() = settings.getBoolean("enable_chat", false)
        set(newValue) {
            val editor = settings?.edit()
            editor?.putBoolean("enable_chat", newValue)
            editor?.apply()
        }

    var chatUrl: String?
        get() = settings.getString("chat_url", "") ?: ""
        set(newValue) {
            // In SharedPreferences, putString with null removes the key, so a null assignment
            // reads back as "" rather than null.
            val editor = settings?.edit()
            editor?.putString("chat_url", newValue)
            editor?.apply()
        }

    var imageHostUrl: String?
        get() = settings.getString("image_host_url", "https://s7d2.scene7.com/is/image/ABS") ?: "https://s7d2.scene7.com/is/image/ABS"
        set(newValue) {
            // A null assignment removes the key, so later reads return the built-in host again.
            val editor = settings?.edit()
            editor?.putString("image_host_url", newValue)
            editor?.apply()
        }

    var offerImageHost: String?
        get() = settings.getString("offer_image_host", "") ?: ""
        set(newValue) {
            val editor = settings?.edit()
            editor?.putString("offer_image_host", newValue)
            editor?.apply()
        }

    var offerImagePath: String?
        get() = settings.getString("offer_image_path", "") ?: ""
        set(newValue) {
            val editor = settings?.edit()
            editor?.putString("offer_image_path", newValue)
            editor?.apply()
        }

    var impervaEnabled: Boolean
        get() = settings.getBoolean("imperva_enabled", Features.IMPERVA_SDK)
        set(newValue) {
            val editor = settings?.edit()
            editor?.putBoolean("imperva_enabled", newValue)
            editor?.apply()
        }

    var dugArrivalPreferences: String
        get() = settings.getString("dug_arrival_preferences", "") ?: ""
        set(newValue) {
            val editor = settings?.edit()
            editor?.putString("dug_arrival_preferences", newValue)
            editor?.apply()
        }

    /**
     * Each read builds a new list from JSON, so changes made to a returned list are lost. Assign
     * the whole list back to persist it.
     */
    var snapV2UsersList: ArrayList<String>
        //store list of SNAP v2 users
        get() {
            val gsonUtil = Gson()
            // A missing key parses "[]" and gives an empty list.
            return gsonUtil.fromJson(settings?.getString("snap_v2_users", "[]"), object : TypeToken<ArrayList<String>>() {}.type)
        }
        set(list) {
            val editor = settings?.edit()
            editor?.putString("snap_v2_users", Gson().toJson(list))
            editor?.apply()
        }

    var buyItAgain: Boolean
        get() = settings.getBoolean("buyItAgain", true)
        set(buyItAgain) {
            val editor = settings?.edit()
            editor?.putBoolean("buyItAgain", buyItAgain)
            editor?.apply()
        }

    var rewardsInAppMessageValidDays: Int
        get() = settings.getInt("rewardsInAppMessageValidDays", -1)
        set(value) {
            val editor = settings?.edit()
            editor?.putInt("rewardsInAppMessageValidDays", value)
            editor?.apply()
        }

    //  featured browse config
    var featuredBrowseList: ArrayList<AppConfigItem>
        // extract the featuredBrowseList
        get() {
            val gsonUtil = Gson()
            // Stored as a JSON array. The AppConfigItem field names must stay compatible with
            // previously saved JSON, or old entries lose those values.
            return gsonUtil.fromJson(settings?.getString("featuredBrowseList", "[]"), object : TypeToken<ArrayList<AppConfigItem>>() {}.type)
        }
        set(list) {
            val editor = settings?.edit()
            editor?.putString("featuredBrowseList", Gson().toJson(list))
            editor?.apply()
        }

    var dealsGroupPromotion : DealsGroupPromotion
        // extract the dealsGroupPromotion
        get() {
            val gsonUtil = Gson()
            // A missing key parses "{}" and gives an object with no fields set, not null.
            return gsonUtil.fromJson(settings.getString("dealsGroupPromotion", "{}"), object : TypeToken<DealsGroupPromotion>() {}.type)
        }
        set(dealsGroupPromotion) {
            val editor = settings?.edit()
            editor?.putString("dealsGroupPromotion", Gson().toJson(dealsGroupPromotion))
            editor?.apply()
        }

    var aemHaloNavList : List<NavOptions>
        // extract the NavList
        get() {
            val gsonUtil = Gson()
            // aemHaloNavList and aemExploreSectionList share the NavOptions type but use separate
            // keys, so writing one never changes the other.
            return gsonUtil.fromJson(settings.getString("aemHaloNavList", "[]"), object : TypeToken<List<NavOptions>>() {}.type)
        }
        set(navList) {
            val editor = settings?.edit()
            editor?.putString("aemHaloNavList", Gson().toJson(navList))
            editor?.apply()
        }

    var aemExploreSectionList : List<NavOptions>
        // extract the NavList
        get() {
            val gsonUtil = Gson()
            return gsonUtil.fromJson(settings.getString("aemExploreSectionList", "[]"), object : TypeToken<List<NavOptions>>() {}.type)
        }
        set(navList) {
            val editor = settings?.edit()
            editor?.putString("aemExploreSectionList", Gson().toJson(navList))
            editor?.apply()
        }

    var isAemMarketplaceEnabled: Boolean
        get() = settings.getBoolean("mkpEnabled", false)
        set(value) {
            val editor = settings?.edit()
            editor?.putBoolean("mkpEnabled", value)
            editor?.apply()
        }

    var isAemWineShopEnabled: Boolean
        get() = settings.getBoolean("wineShopEnabled", false)
        set(value) {
            val editor = settings?.edit()
            editor?.putBoolean("wineShopEnabled", value)
            editor?.apply()
        }

    var petInfo: ArrayList<PetInfoData>
        //store petInfo data from aem config
        get() {
            val gsonUtil = Gson()
            return gsonUtil.fromJson(settings?.getString("petInfoData", "[]"), object : TypeToken<ArrayList<PetInfoData>>() {}.type)
        }
        set(list) {
            val editor = settings?.edit()
            editor?.putString("petInfoData", Gson().toJson(list))
            editor?.apply()
        }

    //Order summary Api Delay Time
    var orderSummaryAPIDelay: Int
        get() = settings.getInt("orderSummaryAPIDelay", 0)
        set(value) {
            val editor = settings?.edit()
            editor?.putInt("orderSummaryAPIDelay", value)
            editor?.apply()
        }

    // Dismissable Banner aem data
    var dismissiblePriorityBanner: AEMZoneUiModel?
        // extract the Dismissable Banner
        get() {
            val gsonUtil = Gson()
            // A missing key gives an empty model from "{}".
            return gsonUtil.fromJson(settings.getString("dismissiblePriorityBanner", "{}"), object : TypeToken<AEMZoneUiModel>() {}.type)
        }
        set(dismissiblePriorityBanner) {
            val editor = settings?.edit()
            editor?.putString("dismissiblePriorityBanner", Gson().toJson(dismissiblePriorityBanner))
            editor?.apply()
        }

    var priorityBannerClosed: Boolean
        get() = settings.getBoolean("priorityBannerClosed", false)
        set(navList) {
            val editor = settings?.edit()
            editor?.putBoolean("priorityBannerClosed", navList)
            editor?.apply()
        }

    var dwellBannersData: DwellBanner?
        // extract the dwell banners
        get() {
            val gsonUtil = Gson()
            // A missing key gives an empty DwellBanner, not null. Null comes back only after null
            // was assigned.
            return gsonUtil.fromJson(settings.getString("dwellBannersData", "{}"), object : TypeToken<DwellBanner>() {}.type)
        }
        set(dwellBannersData) {
            val editor = settings?.edit()
            editor?.putString("dwellBannersData", Gson().toJson(dwellBannersData))
            editor?.apply()
        }

    /**
     * This property is read-only. A missing "storeModeOnboarding" key yields an empty object.
     */
    val ismOnBoardingAemData: StoreModeOnboarding?
        get() {
            val gsonUtil = Gson()
            return gsonUtil.fromJson(settings.getString("storeModeOnboarding", "{}"), object : TypeToken<StoreModeOnboarding>() {}.type)
        }

}
