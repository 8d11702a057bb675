package com.dornerel.mcommerce.android.preferences

import android.content.SharedPreferences
import com.gg.uma.feature.aemwebmobile.response.WelcomeOffer
import com.gg.uma.feature.marketplace.model.ShipMethodsResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.BaseVariantData
import com.dornerel.mcommerce.android.model.CrossSellerCarousel
import com.dornerel.mcommerce.android.model.CrossSellerSearchBanner
import com.dornerel.mcommerce.android.model.FreshnessGuaranteeData
import com.dornerel.mcommerce.android.model.MKPLandingData
import com.dornerel.mcommerce.android.model.MadeToOrderInfo
import com.dornerel.mcommerce.android.model.MarketplaceFaqData
import com.dornerel.mcommerce.android.model.MarketplacePDPBannerData
import com.dornerel.mcommerce.android.util.Settings
import java.util.HashMap

// This file is one excerpt of AEMSupportPreferences, holding its fifth section: typed getters and
// setters for cached marketplace, made-to-order and schedule-and-save values kept in shared preferences.
// Used here, declared in other parts:
//   fun getMtoLegalContent(): String?
//   fun setMtoLegalContent(message: String?)
class AEMSupportPreferences {

    companion object {
        /**
         * Every accessor here needs settings assigned first; reading a lateinit property before
         * assignment throws, and the safe calls on it below do not prevent that.
         */
        private lateinit var settings: SharedPreferences
        const val TAG_HALO_NEW_LABEL_KEY = "haloNewLabelKey"
        const val TAG_ISM_PUSH_MARKETING_IN_DAYS = "ismPushMarketingInDays"
        const val TAG_MTO_ITEMS_MAX_LIMIT = "max_quantity_mto"
        /**
         * The key strings are persisted on the device; renaming one leaves earlier stored values
         * unread.
         */
        private const val TAG_MTO_DEPARTMENT_ID = "mto_department_id"
        const val PROGRAM_CODES_FROM_GAMES = "programCodesFromGames"
        const val TAG_MTO_NOTIFICATION_START_TIME_LIMIT_IN_MINUTES = "mtoDeliNotificationStartTime"
        const val TAG_MTO_NOTIFICATION_END_TIME_LIMIT_IN_MINUTES = "mtoDeliNotificationEndTime"
        const val TAG_MADE_TO_ORDER_INFO = "madeToOrderInfo"
        private const val TAG_SNSFREQUENCY_TITLE = "title"
        private const val TAG_SNSFREQUENCY_SUBTEXT = "subtext"
        private const val TAG_SNSFREQUENCY_IMAGEURL = "imageUrlV2"
        private const val TAG_SNSFREQUENCY_FAQ_TERMS_URL_V2 = "faqTermsUrlV2"
        private const val TAG_SNSFREQUENCY_TERMS_CART_V2 = "faqTermsInCartV2"
        private const val FRESHNESS_GURANTEE = "freshnessGuarantee"
        private const val TAG_BASE_VARIANT_DATA = "baseVariantData"
        private const val TAG_CROSS_SELLER_CAROUSEL = "crossSellerCarousel"
        private const val TAG_CROSS_SELLER_SEARCH_BANNER = "crossSellerSearchBanner"
        private const val TAG_MKP_LANDING_DATA = "mkpLandingData"
        private const val TAG_MKP_PDP_BANNER = "marketplacePDPBanner"
        private const val TAG_SELLER_SHIP_METHODS = "sellerShipMethods"
        private const val TAG_MKP_FAQ = "marketplaceFaq"
    }

    /**
     * Stores the nested map as one JSON string under a single key. Each save replaces the whole
     * map rather than merging entries.
     */
    fun setHaloNewLabelMap(exists: HashMap<String, HashMap<String, Boolean>>) {
        val editor = settings?.edit()
        editor?.putString(TAG_HALO_NEW_LABEL_KEY, Gson().toJson(exists))
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        editor?.apply()
    }

    fun getIsmPushMarketingInDays(): Int {
        // Falls back to 14 when the value was never stored.
        return settings.getInt(TAG_ISM_PUSH_MARKETING_IN_DAYS, 14)
    }

    fun setIsmPushMarketingInDays(ismPushMarketingInDays: Int) {
        val editor = settings?.edit()
        editor?.putInt(TAG_ISM_PUSH_MARKETING_IN_DAYS, ismPushMarketingInDays)
        editor?.apply()
    }

    fun getAemWelcomeOfferPref(): WelcomeOffer? {
        val gson = Gson()
        // Defaults to "{}" rather than "", so before any save this returns a WelcomeOffer with
        // unset fields instead of null. After saving null, Gson stores the text "null", which
        // reads back as null.
        val welcomeOffer = settings.getString("welcomeOfferData", "{}")
        return gson.fromJson(welcomeOffer, object : TypeToken<WelcomeOffer?>() {} .type)
    }

    fun setAemWelcomeOfferPref(exists: WelcomeOffer?) {
        settings.edit()?.let { editor ->
            editor.putString("welcomeOfferData", Gson().toJson(exists))
            editor.apply()
        }
    }

    fun getAemWelcomeOfferReferralPref(): WelcomeOffer? {
        val gson = Gson()
        // Same "{}" default as the welcome offer: unsaved gives an empty object, saved null gives
        // null.
        val welcomeOffer = settings.getString("welcomeOfferReferralData", "{}")
        return gson.fromJson(welcomeOffer, object : TypeToken<WelcomeOffer?>() {} .type)
    }

    fun setAemWelcomeOfferReferralPref(exists: WelcomeOffer?) {
        settings.edit()?.let { editor ->
            editor.putString("welcomeOfferReferralData", Gson().toJson(exists))
            editor.apply()
        }
    }

    /**
     * Falls back to 5 when nothing was stored; setMadeToOrderInfo writes the same 5 when the info
     * carries no limit.
     */
    fun getMaxQuantityMTO(): Int = settings.getInt(TAG_MTO_ITEMS_MAX_LIMIT, 5)

    fun setMaxQuantityMTO(quantity: Int) {
        val editor = settings?.edit()
        editor?.putInt(TAG_MTO_ITEMS_MAX_LIMIT, quantity)
        editor?.apply()
    }

    fun getMtoDepartmentId(): String = settings.getString(TAG_MTO_DEPARTMENT_ID, "") ?: ""

    fun setMtoDepartmentId(quantity: String?) {
        val editor = settings?.edit()
        // Passing null to putString removes the key, so a later read falls back to "".
        editor?.putString(TAG_MTO_DEPARTMENT_ID, quantity)
        editor?.apply()
    }

    fun getProgramCodes(): String = settings.getString(PROGRAM_CODES_FROM_GAMES, "") ?: ""

    fun setProgramCodes(programCodes: String) {
        settings?.edit()?.let { editor ->
            editor.putString(PROGRAM_CODES_FROM_GAMES, programCodes)
            editor.apply()
        }
    }

    /**
     * Unset values default to 90 minutes here and 30 minutes for the end value.
     */
    fun getMtoDeliNotificationWindowStartTimeInMinutes(): Int =
        settings.getInt(TAG_MTO_NOTIFICATION_START_TIME_LIMIT_IN_MINUTES, 90)

    fun setMtoDeliNotificationWindowStartTimeInMinutes(time: Int) {
        val editor = settings?.edit()
        editor?.putInt(
            TAG_MTO_NOTIFICATION_START_TIME_LIMIT_IN_MINUTES,
            time
        )
        editor?.apply()
    }

    fun getMtoDeliNotificationWindowEndTimeInMinutes(): Int =
        settings.getInt(TAG_MTO_NOTIFICATION_END_TIME_LIMIT_IN_MINUTES, 30)

    fun setMtoDeliNotificationWindowEndTimeInMinutes(time: Int) {
        val editor = settings?.edit()
        editor?.putInt(
            TAG_MTO_NOTIFICATION_END_TIME_LIMIT_IN_MINUTES,
            time
        )
        editor?.apply()
    }

    fun getMadeToOrderInfo(): MadeToOrderInfo? {
        val gson = Gson()
        // Gson returns null for an empty string, so a missing key yields null here. The
        // JSON-backed getters below behave the same way.
        return gson.fromJson(
            settings.getString(TAG_MADE_TO_ORDER_INFO, "") ?: "",
            MadeToOrderInfo::class.java
        )
    }

    /**
     * Besides the JSON copy, this also writes the derived max quantity, department id and legal
     * text through their own setters. Each of those applies its own editor before this one is
     * applied, so readers of the derived keys never depend on re-parsing this JSON.
     */
    fun setMadeToOrderInfo(madeToOrderInfo: MadeToOrderInfo?) {
        val editor = settings.edit()
        // Gson writes a null argument as the text "null", which parses back to null on read.
        editor.putString(TAG_MADE_TO_ORDER_INFO, Gson().toJson(madeToOrderInfo))
        // Falls back to 5 when the info or its limit is null, the same default getMaxQuantityMTO
        // returns when nothing was stored.
        setMaxQuantityMTO(
            madeToOrderInfo?.maxItemLimit
                ?: 5
        )
        setMtoDepartmentId(madeToOrderInfo?.departmentId ?: "")
        // A null info or legal text stores the localized string resource instead, so this needs
        // the application context from Settings to be available.
        setMtoLegalContent(madeToOrderInfo?.mtoLegalContent ?: Settings.GetSingltone().appContext.getString(R.string.mto_cannot_cancel_or_edit))
        editor.apply()
    }


    fun getIsmFreshpassUserRewardsSubtitle(): String? {
        return settings.getString("ismFreshpassUserRewardsSubtitle", null)
    }

    fun setIsmFreshpassUserRewardsSubtitle(ismFreshpassUserRewardsSubtitle: String?) {
        // A null subtitle is ignored rather than stored, so the previous value stays and this
        // setter cannot clear it.
        if (ismFreshpassUserRewardsSubtitle == null) {
            return
        }
        settings.edit()?.let { editor ->
            editor.putString("ismFreshpassUserRewardsSubtitle", ismFreshpassUserRewardsSubtitle)
            editor.apply()
        }
    }

    /**
     * method will return the Freshness Guarantee data
     */
    fun getFreshnessGuarantee(): FreshnessGuaranteeData? {
        val gson = Gson()
        return gson.fromJson(
            settings.getString(FRESHNESS_GURANTEE, "") ?: "",
            FreshnessGuaranteeData::class.java
        )
    }

    /**
     * method will save the Freshness Guarantee data
     */
    fun setFreshnessGuarantee(freshnessGuarantee: FreshnessGuaranteeData?) {
        val editor = settings.edit()
        editor.putString(FRESHNESS_GURANTEE, Gson().toJson(freshnessGuarantee))
        editor.apply()
    }

    /**
     * method will return the BaseVariant Data
     */
    fun getBaseVariantData(): BaseVariantData? {
        val gson = Gson()
        return gson.fromJson(
            settings.getString(TAG_BASE_VARIANT_DATA, "") ?: "",
            BaseVariantData::class.java
        )
    }

    /**
     * method will save the BaseVariant Data
     */
    fun setBaseVariantData(baseVariantData: BaseVariantData?) {
        val editor = settings.edit()
        editor.putString(TAG_BASE_VARIANT_DATA, Gson().toJson(baseVariantData))
        editor.apply()
    }

    /**
     * method will return the Cross Seller Carousel Data
     */
    fun getCrossSellerCarousel(): CrossSellerCarousel? {
        val gson = Gson()
        return gson.fromJson(
            settings.getString(TAG_CROSS_SELLER_CAROUSEL, "") ?: "",
            CrossSellerCarousel::class.java
        )
    }

    /**
     * method will save the Cross Seller Carousel Data
     */
    fun setCrossSellerCarousel(crossSellerCarousel: CrossSellerCarousel?) {
        val editor = settings.edit()
        editor.putString(TAG_CROSS_SELLER_CAROUSEL, Gson().toJson(crossSellerCarousel))
        editor.apply()
    }

    /**
     * method will return the Cross Seller Search Banner Data
     */
    fun getCrossSellerSearchBanner(): CrossSellerSearchBanner? {
        val gson = Gson()
        return gson.fromJson(
            settings.getString(TAG_CROSS_SELLER_SEARCH_BANNER, "") ?: "",
            CrossSellerSearchBanner::class.java
        )
    }

    /**
     * method will save the Cross Seller Search Banner Data
     */
    fun setCrossSellerSearchBanner(crossSellerSearchBanner: CrossSellerSearchBanner?) {
        val editor = settings.edit()
        editor.putString(TAG_CROSS_SELLER_SEARCH_BANNER, Gson().toJson(crossSellerSearchBanner))
        editor.apply()
    }

    /**
     * method will return the MKP Landing data
     */
    fun getMkpLandingData(): MKPLandingData? {
        val gson = Gson()
        return gson.fromJson(
            settings.getString(TAG_MKP_LANDING_DATA, "") ?: "",
            MKPLandingData::class.java
        )
    }

    /**
     * method will save the MKP Landing data
     */
    fun setMkpLandingData(mkpLandingData: MKPLandingData?) {
        val editor = settings.edit()
        editor.putString(TAG_MKP_LANDING_DATA, Gson().toJson(mkpLandingData))
        editor.apply()
    }

    /**
     * method will return the MKP PDP banner data
     */
    fun getMkpPDPBanner(): MarketplacePDPBannerData? {
        val gson = Gson()
        return gson.fromJson(
            settings.getString(TAG_MKP_PDP_BANNER, "") ?: "",
            MarketplacePDPBannerData::class.java
        )
    }

    /**
     * method will save the MKP PDP banner data
     */
    fun setMkpPDPBanner(mkpPDPBanner: MarketplacePDPBannerData?) {
        val editor = settings.edit()
        editor.putString(TAG_MKP_PDP_BANNER, Gson().toJson(mkpPDPBanner))
        editor.apply()
    }

    fun getSellerShipMethods(): ShipMethodsResponse? {
        val gson = Gson()
        return gson.fromJson(
            settings.getString(TAG_SELLER_SHIP_METHODS, "") ?: "",
            ShipMethodsResponse::class.java
        )
    }

    fun setSellerShipMethods(sellerShipData: ShipMethodsResponse?) {
        val editor = settings.edit()
        editor.putString(TAG_SELLER_SHIP_METHODS, Gson().toJson(sellerShipData))
        editor.apply()
    }

    fun getMkpFaq(): MarketplaceFaqData? {
        val gson = Gson()
        return gson.fromJson(
            settings.getString(TAG_MKP_FAQ, "") ?: "",
            MarketplaceFaqData::class.java
        )
    }

    fun setMkpFaq(mkpFaqData: MarketplaceFaqData?) {
        val editor = settings.edit()
        editor.putString(TAG_MKP_FAQ, Gson().toJson(mkpFaqData))
        editor.apply()
    }

    /**
     * These string getters map both a missing key and a stored null to "", so callers never see
     * null.
     */
    fun getSnsFrequencyTitle(): String = settings.getString(TAG_SNSFREQUENCY_TITLE, "") ?: ""

    fun setSnsFrequencyTitle(saveAndSchedulePDPInfo: String) {
        settings?.edit()?.let { editor ->
            editor.putString(TAG_SNSFREQUENCY_TITLE, saveAndSchedulePDPInfo)
            editor.apply()
        }
    }

    fun getSnsFrequencySubText(): String = settings.getString(TAG_SNSFREQUENCY_SUBTEXT, "") ?: ""

    fun setSnsFrequencySubText(saveAndSchedulePDPInfo: String) {
        settings?.edit()?.let { editor ->
            editor.putString(TAG_SNSFREQUENCY_SUBTEXT, saveAndSchedulePDPInfo)
            editor.apply()
        }
    }

    /**
     * These three URL getters share one fallback URL when their key is absent. Setting null
     * removes the key, so the fallback is returned again.
     */
    fun getSnsFrequencyLearnMoreImageUrl(): String? {
        return settings.getString(
            TAG_SNSFREQUENCY_IMAGEURL,
            "https://www-qa2.store.example/content/dam/data/mobile/images/schedulensave/learnMore.png"
        )
    }

    fun setSnsFrequencyLearnMoreImageUrl(snsFrequencyLearnMoreImageUrl: String?) {
        val editor = settings?.edit()
        editor?.putString(TAG_SNSFREQUENCY_IMAGEURL, snsFrequencyLearnMoreImageUrl)
        editor?.apply()
    }

    fun getSnsFrequencyLearnMoreFaqTermsUrlV2(): String? {
        return settings.getString(
            TAG_SNSFREQUENCY_FAQ_TERMS_URL_V2,
            "https://www-qa2.store.example/content/dam/data/mobile/images/schedulensave/learnMore.png"
        )
    }

    fun setSnsFrequencyLearnMoreFaqTermsUrlV2(snsFrequencyLearnMoreImageUrl: String?) {
        val editor = settings?.edit()
        editor?.putString(TAG_SNSFREQUENCY_FAQ_TERMS_URL_V2, snsFrequencyLearnMoreImageUrl)
        editor?.apply()
    }

    fun getSnsFrequencyTermsInCartV2(): String? {
        return settings.getString(
            TAG_SNSFREQUENCY_TERMS_CART_V2,
            "https://www-qa2.store.example/content/dam/data/mobile/images/schedulensave/learnMore.png"
        )
    }

    fun setSnsFrequencyTermsInCartV2(snsFrequencyTermsInCartV2: String?) {
        val editor = settings?.edit()
        editor?.putString(TAG_SNSFREQUENCY_TERMS_CART_V2, snsFrequencyTermsInCartV2)
        editor?.apply()
    }

}
