package com.dornerel.mcommerce.android.preferences

import android.content.SharedPreferences
import com.gg.uma.feature.ism.configuration.AwarenessCampaignData
import com.gg.uma.feature.ism.configuration.BackgroundLocationLearnMore
import com.gg.uma.feature.ism.configuration.BackgroundLocationOnboarding
import com.gg.uma.feature.ism.configuration.BackgroundLocationSkipModal
import com.gg.uma.feature.ism.configuration.IsmDefaultHeroCarouselContent
import com.gg.uma.feature.ism.configuration.IsmOnboardingData
import com.gg.uma.feature.ism.configuration.LocationOnboarding
import com.gg.uma.feature.ism.configuration.StoreMapStickyBottomSheet
import com.gg.uma.feature.ism.configuration.StoreModeOnboarding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.model.GreetingMessage

/**
 * Reads and writes AEM-driven onboarding, campaign, and text settings held in shared
 * preferences.
 */
class AEMSupportPreferences {
    /**
     * Every method reads settings, so it must be assigned before the first call. Otherwise Kotlin
     * throws UninitializedPropertyAccessException. Because it lives in the companion, all
     * instances share one store.
     */
    companion object {
        /**
         * Application shared preferences instance.
         */
        private lateinit var settings: SharedPreferences

        /**
         * These strings are the persisted keys. Renaming one orphans values already saved on a
         * device, and its getter then falls back to its default.
         */
        private const val keyStoreModeOnboardingAemManagedObject = "storeModeOnboarding"
        /**
         * This key is separate from storeModeOnboarding, so the StoreModeOnboarding and
         * IsmOnboardingData objects never overwrite each other.
         */
        private const val keyIsmOnboardingV2AemManagedObject = "ismOnboarding"
        private const val keyIsmDefaultHeroCarouselContentAemDataObject = "ismDefaultHeroCarouselContent"
        private const val keyLocationOnboardingAemManagedObject = "locationOnboarding"
        private const val keyAwarenessCampaignDataManagedObject = "awarenessCampaignData"
        private const val keyGreetingMessage = "greetingMessage"
    }


    // AEM Managed objects Getters and Setters

    /**
     * Sets the AEM Managed store mode onboarding object.
     */
    fun setIsmOnBoardingAemData(exists: StoreModeOnboarding?) {
        val editor = settings.edit()
        // Gson serialises a null argument as the text "null". Storing null therefore leaves a
        // value behind, and a later Gson read of it yields null.
        editor?.putString(keyStoreModeOnboardingAemManagedObject, Gson().toJson(exists))
        // apply() updates the in-memory values at once and writes to disk in the background. A
        // failed disk write is not reported here.
        editor?.apply()
    }

    /**
     * Gets AEM Managed store mode onboarding object.
     */
    fun getIsmOnBoardingAemDataV2(): IsmOnboardingData? {
        val gson = Gson()
        // With no saved value, "{}" is parsed, so a fresh install gets a non-null object whose
        // fields were never set. A stored "null" gives null instead. Malformed JSON makes Gson
        // throw JsonSyntaxException.
        return gson.fromJson(settings.getString(keyIsmOnboardingV2AemManagedObject, "{}"), object : TypeToken<IsmOnboardingData>() {}.type)
    }

    /**
     * Sets the AEM Managed store mode onboarding object.
     */
    fun setIsmOnBoardingAemDataV2(exists: IsmOnboardingData?) {
        val editor = settings.edit()
        editor?.putString(keyIsmOnboardingV2AemManagedObject, Gson().toJson(exists))
        editor?.apply()
    }

    fun getIsmDefaultHeroCarouselContent(): IsmDefaultHeroCarouselContent? {
        val gson = Gson()
        // This behaves like the other object getters: "{}" gives an instance with unset fields,
        // and a stored "null" gives null.
        return gson.fromJson(settings.getString(keyIsmDefaultHeroCarouselContentAemDataObject, "{}"), object : TypeToken<IsmDefaultHeroCarouselContent>() {}.type)
    }

    fun setIsmDefaultHeroCarouselContent(exists: IsmDefaultHeroCarouselContent?) {
        val editor = settings.edit()
        editor?.putString(keyIsmDefaultHeroCarouselContentAemDataObject, Gson().toJson(exists))
        editor?.apply()
    }


    /**
     * Gets AEM Managed Location onboarding object.
     */
    fun getLocationOnboardingAemData(): LocationOnboarding? {
        val gson = Gson()
        return gson.fromJson(settings.getString(keyLocationOnboardingAemManagedObject, "{}"), object : TypeToken<LocationOnboarding>() {}.type)
    }

    /**
     * Sets the AEM Managed Location onboarding object.
     */
    fun setLocationOnboardingAemData(exists: LocationOnboarding?) {
        val editor = settings.edit()
        editor?.putString(keyLocationOnboardingAemManagedObject, Gson().toJson(exists))
        editor?.apply()
    }

    /**
     * Gets AEM Managed Background Location onboarding object.
     */
    fun getBackgroundLocationOnboardingAemData(): BackgroundLocationOnboarding? {
        val gson = Gson()
        // This key exists only as a literal here and in the setter. Both copies must stay
        // identical or reads fall back to "{}".
        return gson.fromJson(settings.getString("backgroundLocationOnboarding", "{}"), object : TypeToken<BackgroundLocationOnboarding>() {}.type)
    }

    /**
     * Sets the AEM Managed Background Location onboarding object.
     */
    fun setBackgroundLocationOnboardingAemData(exists: BackgroundLocationOnboarding?) {
        val editor = settings.edit()
        editor?.putString("backgroundLocationOnboarding", Gson().toJson(exists))
        editor?.apply()
    }

    /**
     * Gets AEM Managed Awareness Campaign Data object.
     */
    fun getAwarenessCampaignDataAemData(): List<AwarenessCampaignData> {
        val gson = Gson()
        // The TypeToken keeps the element type at runtime, so items are parsed as
        // AwarenessCampaignData rather than generic maps. The elvis turns a stored JSON null into
        // an empty list.
        return gson.fromJson<List<AwarenessCampaignData>>(settings.getString(keyAwarenessCampaignDataManagedObject, "[]"), object : TypeToken<List<AwarenessCampaignData>>() {}.type) ?: emptyList()
    }

    /**
     * Sets the AEM Managed Awareness Campaign Data object.
     */
    fun setAwarenessCampaignDataAemData(exists: List<AwarenessCampaignData>) {
        val editor = settings.edit()
        editor?.putString(keyAwarenessCampaignDataManagedObject, Gson().toJson(exists))
        editor?.apply()
    }

    /**
     * Getter for Background Location Skip Modal AEM Data.
     */
    fun getBackgroundLocationSkipModalAemData(): BackgroundLocationSkipModal? {
        val gson = Gson()
        // This key literal is shared with setBackgroundLocationSkipModalAemData and must match it
        // exactly.
        return gson.fromJson(settings.getString("backgroundLocationSkipModal", "{}"), object : TypeToken<BackgroundLocationSkipModal>() {}.type)
    }

    /**
     * Setter for Background Location Skip Modal AEM Data.
     */
    fun setBackgroundLocationSkipModalAemData(exists: BackgroundLocationSkipModal?) {
        val editor = settings.edit()
        editor?.putString("backgroundLocationSkipModal", Gson().toJson(exists))
        editor?.apply()
    }

    /**
     * Getter for Learn More AEM Data.
     */
    fun getBackgroundLocationLearnMoreAemData(): List<BackgroundLocationLearnMore> {
        val gson = Gson()
        // With no saved value, "[]" is parsed, giving an empty list. This key literal must match
        // the one in the setter.
        return gson.fromJson(settings.getString("backgroundLocationLearnMore", "[]"), object : TypeToken<List<BackgroundLocationLearnMore>>() {}.type)
    }

    /**
     * Setter for Learn More AEM Data.
     */
    fun setBackgroundLocationLearnMoreAemData(exists: List<BackgroundLocationLearnMore>) {
        val editor = settings.edit()
        editor?.putString("backgroundLocationLearnMore", Gson().toJson(exists))
        editor?.apply()
    }

    /**
     * Getter for Store Map Sticky BottomSheet Data.
     */
    fun getStoreMapStickyBottomSheetAemData(): StoreMapStickyBottomSheet? {
        val gson = Gson()
        // This key literal is shared with setStoreMapStickyBottomSheetAemData and must match it
        // exactly.
        return gson.fromJson(settings.getString("storeMapStickyBottomSheet", "{}"), object : TypeToken<StoreMapStickyBottomSheet>() {}.type)
    }

    /**
     * Setter for Store Map Sticky BottomSheet Data.
     */
    fun setStoreMapStickyBottomSheetAemData(exists: StoreMapStickyBottomSheet?) {
        val editor = settings.edit()
        editor?.putString("storeMapStickyBottomSheet", Gson().toJson(exists))
        editor?.apply()
    }

    /**
     * Gets AEM Managed Greeting Message.
     *
     * @return ArrayList<GreetingMessage> containing greeting messages
     */
    fun getGreetingMessage(): ArrayList<GreetingMessage> {
        val gson = Gson()
        // The TypeToken names ArrayList so that Gson builds the exact declared return type with
        // GreetingMessage elements. A missing key parses "[]" to an empty list.
        return gson.fromJson(settings.getString(keyGreetingMessage, "[]"), object : TypeToken<ArrayList<GreetingMessage>>() {}.type)
    }

    /**
     * Sets AEM Managed Greeting Message.
     */
    fun setGreetingMessage(exists: ArrayList<GreetingMessage>) {
        val editor = settings.edit()
        editor?.putString(keyGreetingMessage, Gson().toJson(exists))
        editor?.apply()
    }

    /**
     * Used to get minimum list item count
     */
    fun getMinListItemCount(): Int {
        // An absent key reads as 0, so callers cannot tell "never set" from an explicit 0.
        return settings.getInt("minListItemCount", 0)
    }

    /**
     * Used to set minimum list item count
     */
    fun setMinListItemCount(minListItemCount: Int) {
        val editor = settings.edit()
        editor?.putInt("minListItemCount", minListItemCount)
        editor?.apply()
    }

    /**
     * Used to get Minimum Display Days
     */
    fun getMinDisplayDays(): Int {
        // An absent key reads as 0, the same value as an explicit 0.
        return settings.getInt("minDisplayDays", 0)
    }

    /**
     * Used to set Minimum Display Days
     */
    fun setMinDisplayDays(minDisplayDays: Int) {
        val editor = settings.edit()
        editor?.putInt("minDisplayDays", minDisplayDays)
        editor?.apply()
    }

    /**
     * Used to get date when list suggestions were shown for the first time
     */
    fun getFirstTimeListSuggestionShownDate(): String {
        // The format of this string is whatever the caller stored. An absent key, or a null from
        // getString, becomes "".
        return settings.getString("firstTimeListSuggestionShownDate", "")?:""
    }

    /**
     * Used to set date when list suggestions were shown for the first time
     */
    fun setFirstTimeListSuggestionShownDate(exists: String) {
        val editor = settings.edit()
        editor?.putString("firstTimeListSuggestionShownDate", exists)
        editor?.apply()
    }

    /**
     * Used to get Modal info for Schedule and Save
     */
    fun getSaveAndScheduleInfo(): String {
        // An absent key becomes "", so callers see empty text rather than null.
        return settings.getString("scheduleAndSaveInfo", "")?:""
    }

    /**
     * Used to set Modal info for Schedule and Save
     */
    fun setSaveAndScheduleInfo(saveAndScheduleInfo: String) {
        val editor = settings.edit()
        editor?.putString("scheduleAndSaveInfo", saveAndScheduleInfo)
        editor?.apply()
    }

    /**
     * Used to get text for Schedule and Save in ProductCard
     */
    fun getSaveAndScheduleProductCardInfo(): String {
        return settings.getString("scheduleAndSaveProductCardInfo", "")?:""
    }

    /**
     * Used to set text for Schedule and Save in ProductCard
     */
    fun setSaveAndScheduleProductCardInfo(saveAndScheduleProductCardInfo: String) {
        val editor = settings.edit()
        editor?.putString("scheduleAndSaveProductCardInfo", saveAndScheduleProductCardInfo)
        editor?.apply()
    }

    /**
     * Used to get text for Schedule and Save in PDP
     */
    fun getSaveAndSchedulePDPInfo(): String {
        return settings.getString("scheduleAndSavePDPInfo", "")?:""
    }

    /**
     * Used to set text for Schedule and Save in PDP
     */
    fun setSaveAndSchedulePDPInfo(saveAndSchedulePDPInfo: String) {
        val editor = settings.edit()
        editor?.putString("scheduleAndSavePDPInfo", saveAndSchedulePDPInfo)
        editor?.apply()
    }

    /**
     * Used to get text for Subscribe and addToCart Button
     */
    fun getSubscribeAndAddToCart(): String {
        // The key "ctaText" is generic. Any other writer of that key in the same preferences file
        // would share this value.
        return settings.getString("ctaText", "")?:""
    }

    /**
     * Used to set text for Subscribe and addToCart Button
     */
    fun setSubscribeAndAddToCart(ctaText: String) {
        val editor = settings.edit()
        editor?.putString("ctaText", ctaText)
        editor?.apply()
    }

    /**
     * Used to get frequency text
     */
    fun getFrequencyText(): String {
        return settings.getString("frequencyText", "")?:""
    }

    /**
     * Used to set frequency text
     */
    fun setFrequencyText(freText: String) {
        val editor = settings.edit()
        editor?.putString("frequencyText", freText)
        editor?.apply()
    }

    /**
     * Used to get next recurring order date
     */
    fun getNextSnSRecurringOrderDate(): String {
        // An absent key becomes "". The stored text is returned exactly as the setter received it.
        return settings.getString("nextSnSRecurringOrderDateText", "")?:""
    }

    /**
     * Used to set next recurring order date
     */
    fun setNextSnSRecurringOrderDate(freText: String) {
        val editor = settings.edit()
        editor?.putString("nextSnSRecurringOrderDateText", freText)
        editor?.apply()
    }

    /**
     * Used to get SNS recurring orders screen title
     */
    fun getSnsRecurringOrderSheetTitle(): String {
        return settings.getString("snsRecurringOrderSheetTitle", "")?:""
    }

    /**
     * Used to set SNS recurring orders screen title
     */
    fun setSnsRecurringOrderSheetTitle(exists: String) {
        val editor = settings.edit()
        editor?.putString("snsRecurringOrderSheetTitle", exists)
        editor?.apply()
    }

    /**
     * Used to get SNS recurring orders screen subtitle
     */
    fun getSnsRecurringOrderSheetSubTitle(): String {
        return settings.getString("snsRecurringOrderSheetSubTitle", "")?:""
    }

    /**
     * Used to set SNS recurring orders screen subtitle
     */
    fun setSnsRecurringOrderSheetSubTitle(exists: String) {
        val editor = settings.edit()
        editor?.putString("snsRecurringOrderSheetSubTitle", exists)
        editor?.apply()
    }

    /**
     * Used to get SNS recurring orders AEM Save Mesg
     */
    fun getSnsRecurringOrderSheetSavingText(): String {
        return settings.getString("snsRecurringOrderSheetSavingText", "")?:""
    }

    /**
     * Used to set SNS recurring orders AEM Save Mesg
     */
    fun setSnsRecurringOrderSheetSavingText(exists: String) {
        val editor = settings.edit()
        editor?.putString("snsRecurringOrderSheetSavingText", exists)
        editor?.apply()
    }

    /**
     * Used to get SNS recurring orders AEM fulfillment text
     */
    fun getSnsRecurringOrderSheetFulfillmentText(): String {
        return settings.getString("snsRecurringOrderSheetFulfillmentText", "")?:""
    }

    /**
     * Used to set SNS recurring orders AEM fulfillment text
     */
    fun setSnsRecurringOrderSheetFulfillmentText(exists: String) {
        val editor = settings.edit()
        editor?.putString("snsRecurringOrderSheetFulfillmentText", exists)
        editor?.apply()
    }

}
