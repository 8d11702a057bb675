package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.os.Build
import com.gg.uma.feature.ism.configuration.IsmWifiBottomSheetData
import com.gg.uma.feature.ism.configuration.LbdStoreMapping
import com.gg.uma.feature.ism.configuration.StoreMapPositioningNotificationContent
import com.gg.uma.feature.locationbasedcommunication.data.LbcEligibleProduct
import com.gg.uma.feature.search.uimodel.LaunchPadResponse
import com.gg.uma.feature.search.uimodel.TrendingSearchResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.model.CustomCakeObj
import com.dornerel.mcommerce.android.model.EmptyCartData
import com.dornerel.mcommerce.android.model.MagicMoment
import com.dornerel.mcommerce.android.model.PromoDealsBannerData
import com.dornerel.mcommerce.android.model.ReferralProgramObj
import com.dornerel.mcommerce.android.model.ShopByAisleResponse
import com.dornerel.mcommerce.android.util.LogAdapter

class AEMSupportPreferences private constructor() {

    fun setPromoOfferData(value: PromoDealsBannerData?) {
        settings.edit()?.let {
            it.putString("PROMO_OFFER",Gson().toJson(value))
            // apply writes to disk asynchronously; a get right after it already sees the new
            // value.
            it.apply()
        }
    }

    fun getEmptyCartInfo(): EmptyCartData {
        val gson = Gson()
        // The "{}" default makes an unsaved value read back as an object with default fields
        // rather than null.
        return gson.fromJson(settings.getString("emptyCartInfo" , "{}"),object : TypeToken<EmptyCartData>() {}.type)
    }

    fun setEmptyCartInfo(exists: EmptyCartData?) {
        settings.edit()?.putString("emptyCartInfo", Gson().toJson(exists))?.apply()
    }

    /**
     * 45 when no value has been saved.
     */
    fun getGridMaxProductCount() = settings.getInt("max_quantity_p13n_grid", 45)

    fun setGridMaxProductCount(quantity: Int){
        settings.edit()?.apply {
            putInt("max_quantity_p13n_grid", quantity)
            apply()
        }
    }

    /**
     * 20 minutes when no value has been saved.
     */
    fun getPollingDurationIntervalInMinutes() = settings.getInt("locationPollingDuration",20)
    fun setPollingDurationIntervalInMinutes(durationInMinutes: Int) {
        settings.edit()?.run {
            putInt("locationPollingDuration",durationInMinutes)
            apply()
        }
    }

    fun setStoreMapPositioningNotificationContent(exists: StoreMapPositioningNotificationContent?) {
        settings.edit()?.putString("storeMapPositioningNotificationContent", Gson().toJson(exists))?.apply()
    }

    fun getStoreMapPositioningNotificationContent():StoreMapPositioningNotificationContent {
        val gson = Gson()
        return gson.fromJson(settings.getString("storeMapPositioningNotificationContent" , "{}"), object : TypeToken<StoreMapPositioningNotificationContent>() {}.type)
    }


    fun setSoftUpgradeFreqIntervalInSeconds(freqInSeconds:Long){
        settings.edit()?.run {
            putLong("softUpgradeFreqInSeconds", freqInSeconds)
            apply()
        }
    }

    /**
     * 604800 seconds is 7 days.
     */
    fun getSoftUpgradeFreqIntervalInSeconds() = settings.getLong("softUpgradeFreqInSeconds",604800L)

    /*START - LAUNCH PAD AEM RESPONSE RELATED CODE */
    //Caching Timestamp
    fun getAemLaunchPadCacheTime(): Long {
        // 0 when no timestamp has been saved.
        return settings.getLong("aemLaunchPadCacheTimestamp", 0)
    }

    fun setAemLaunchPadCacheTime(timestamp: Long) {
        settings.edit()?.run {
            putLong("aemLaunchPadCacheTimestamp", timestamp)
            apply()
        }
    }

    //Caching Response
    fun getAemLaunchPadResponse(): LaunchPadResponse? {
        val gson = Gson()
        return gson.fromJson(settings.getString("aemLaunchPadResponse", "{}"), object : TypeToken<LaunchPadResponse>() {}.type)
    }

    fun setAemLaunchPadResponse(response: LaunchPadResponse?) {
        settings.edit()?.run {
            putString("aemLaunchPadResponse", Gson().toJson(response))
            apply()
        }
    }
    /*END - LAUNCH PAD AEM RESPONSE RELATED CODE */

    /*START - TRENDING SEARCH AEM RESPONSE RELATED CODE */
    //Caching Timestamp
    fun getAemTrendingSearchCacheTime(): Long {
        return settings.getLong("aemTrendingSearchCacheTimestamp", 0)
    }

    fun setAemTrendingSearchCacheTime(timestamp: Long) {
        settings.edit()?.run {
            putLong("aemTrendingSearchCacheTimestamp", timestamp)
            apply()
        }
    }

    //Caching Response
    fun getAemTrendingSearchResponse(): TrendingSearchResponse? {
        val gson = Gson()
        return gson.fromJson(settings.getString("aemTrendingSearchResponse", "{}"), object : TypeToken<TrendingSearchResponse>() {}.type)
    }

    fun setAemTrendingSearchResponse(response: TrendingSearchResponse?) {
        settings.edit()?.run {
            putString("aemTrendingSearchResponse", Gson().toJson(response))
            apply()
        }
    }
    /*END - TRENDING SEARCH AEM RESPONSE RELATED CODE */

    /*START - SHOP BY AISLE AEM RESPONSE RELATED CODE */
    //Caching Timestamp
    fun getAemShopByAisleCacheTime():Long {
        // The key omits "Aisle"; changing it would stop reading the timestamp already stored under
        // this name.
        return settings.getLong("aemShopByCacheTimestamp",0)
    }

    fun setAemShopByAisleCacheTime(timestamp: Long) {
        settings.edit()?.run {
            putLong("aemShopByCacheTimestamp", timestamp)
            apply()
        }
    }

    //Caching Response
    fun getAemShopByAisleResponse(): ShopByAisleResponse? {
        val gson = Gson()
        // With a null default, Gson returns null when nothing has been stored.
        return gson.fromJson(settings.getString("aemShopByAisleResponse",null), object : TypeToken<ShopByAisleResponse>() {}.type)
    }

    fun setAemShopByAisleResponse(response: ShopByAisleResponse?){
        settings.edit()?.run {
            // A null response is written as the JSON text null, which also reads back as null.
            putString("aemShopByAisleResponse", Gson().toJson(response))
            apply()
        }
    }
    /*END - SHOP BY AISLE AEM RESPONSE RELATED CODE */

    fun getMagicMomentStrings():MagicMoment {
        val gson = Gson()
        return gson.fromJson(settings.getString("magicMoment", "{}"), object : TypeToken<MagicMoment>() {}.type)
    }
    fun setMagicMomentStrings(exists: MagicMoment?) {
        settings.edit()?.putString("magicMoment", Gson().toJson(exists))?.apply()
    }

    fun setMaxNumberOfLists(num: Int){
        settings.edit()?.run {
            putInt("maxNumberOfLists", num)
            apply()

        }
    }
    /**
     * 5 when no value has been saved.
     */
    fun getMaxNumberOfLists():Int = settings.getInt("maxNumberOfLists", 5)

    fun getLbcEligibleProducts():List<LbcEligibleProduct> {
        val gson = Gson()
        // The "[]" default makes an unsaved value read back as an empty list.
        return gson.fromJson(settings.getString("lbcEligibleProducts" , "[]"), object : TypeToken<List<LbcEligibleProduct>>() {}.type)
    }

    fun setLbcEligibleProducts(exists: List<LbcEligibleProduct>?) {
        settings.edit()?.putString("lbcEligibleProducts", Gson().toJson(exists))?.apply()
    }

    fun getLbdStoreMapping():List<LbdStoreMapping> {
        val gson = Gson()
        return gson.fromJson(settings.getString("lbdStoreMapping" , "[]"), object : TypeToken<List<LbdStoreMapping>>() {}.type)
    }

    fun setLbdStoreMapping(exists: List<LbdStoreMapping>?) {
        settings.edit()?.putString("lbdStoreMapping", Gson().toJson(exists))?.apply()
    }

    /**
     * 0 when no value has been saved.
     */
    fun getHomeTabZoneDataTimeoutDuration():Int = settings.getInt("homeTabZoneDataTimeoutDuration", 0)
    fun setHomeTabZoneDataTimeoutDuration(value : Int) {
         settings.edit()?.putInt("homeTabZoneDataTimeoutDuration", value)?.apply()
    }


    fun setWayfinderDirectionCtaTooltipFrequencyInDays(wayfinderDirectionCtaTooltipFrequencyInDays : Int) {
        settings.edit()?.run {
            putInt("wayfinderDirectionCtaTooltipFrequencyInDays", wayfinderDirectionCtaTooltipFrequencyInDays)
            apply()
        }
    }

    /**
     * 14 days when no value has been saved.
     */
    fun getWayfinderDirectionCtaTooltipFrequencyInDays():Int =
        settings.getInt("wayfinderDirectionCtaTooltipFrequencyInDays", 14)

    fun setIsmWifiBottomSheetData(exists: IsmWifiBottomSheetData?) {
        settings.edit()
            ?.putString("ismWifiBottomSheetData", Gson().toJson(exists))
            ?.apply()
    }

    val ismWifiBottomSheetData: IsmWifiBottomSheetData
        get() {
            val gson = Gson()
            return gson.fromJson(
                settings.getString("ismWifiBottomSheetData", "{}"),
                object : TypeToken<IsmWifiBottomSheetData>() {}.type
            )
        }

    fun setGAMLimitedAds(isEnabled: Boolean = false) {
        settings.run {
            if (isEnabled) {
                // Enabled stores 0 under this key; disabled removes the key, so readers see either
                // 0 or no entry.
                edit().putInt("gad_has_consent_for_cookies", 0).apply()
            }else{
                edit().remove("gad_has_consent_for_cookies").apply()
            }
        }
    }

    fun getCustomCake(): CustomCakeObj? {
        val gson = Gson()
        return gson.fromJson(settings.getString("customCake", null), object : TypeToken<CustomCakeObj>() {}.type)
    }
    fun setCustomCake(response: CustomCakeObj?){
        settings.edit()?.run {
            putString("customCake", Gson().toJson(response))
            apply()
        }
    }

    fun setReferralProgram(response : ReferralProgramObj?){
        settings.edit()?.run {
            putString("referralProgram", Gson().toJson(response))
            apply()
        }
    }

    fun getReferralProgram(): ReferralProgramObj? {
        val gson = Gson()
        return gson.fromJson(settings.getString("referralProgram", null), object : TypeToken<ReferralProgramObj>() {}.type)
    }

    companion object {
        /**
         * Created eagerly, but only usable once getInstance has opened settings.
         */
        private val aemSupportPreferences = AEMSupportPreferences()
        /**
         * Every getter and setter reads this, so any call before getInstance throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var settings: SharedPreferences
        private var FILENAME = "AEM_SUPPORT_PREFERENCES"


        @JvmStatic
        fun getInstance(context: Context): AEMSupportPreferences {
            // The check outside the lock skips locking once the file is open; the second check
            // inside stops two threads that both passed the first from appending the version
            // suffix to FILENAME twice.
            if (!::settings.isInitialized) {
                synchronized(AEMSupportPreferences::class.java) {
                    if (!::settings.isInitialized) {
                        try {
                            // With no package manager, an empty PackageInfo gives a null
                            // versionName and versionCode 0, so the suffix becomes "_null_0".
                            val packageInfo = context.packageManager?.getPackageInfo(context.packageName, 0) ?: PackageInfo()
                            // toInt keeps only the low 32 bits of longVersionCode.
                            val versionCode = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode.toInt() else packageInfo.versionCode
                            val versionName = packageInfo.versionName
                            // Preferences file is scoped to the app version
                            FILENAME += "_${versionName}_${versionCode}"
                        } catch (e: Exception) {
                            // If the lookup throws, FILENAME stays the base name with no version
                            // suffix.
                            LogAdapter.debug(AEMSupportPreferences::class.simpleName ?: "AEMSupportPreferences", e.message)
                        }

                        settings = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

                    }
                }
            }
            return aemSupportPreferences
        }
    }
}
