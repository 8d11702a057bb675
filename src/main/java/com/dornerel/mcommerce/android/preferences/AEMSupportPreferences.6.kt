package com.dornerel.mcommerce.android.preferences

import android.content.SharedPreferences
import com.gg.uma.feature.ism.configuration.IsmWelcomeUiData
import com.gg.uma.feature.ism.configuration.LocationBasedDealsData
import com.gg.uma.feature.ism.configuration.StoreMapCalibrationData
import com.gg.uma.feature.ism.configuration.StoreMapErrorData
import com.gg.uma.feature.ism.model.ServiceHubItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ListDealsInfo
import com.dornerel.mcommerce.android.model.PromoDealsBannerData
import com.dornerel.mcommerce.android.model.SnsFrequencyLearnMoreDetailsData
import com.dornerel.mcommerce.android.model.SnsFrequencyWithDiscount
import com.dornerel.mcommerce.android.model.SnsFrequencyWithoutDiscount
import com.dornerel.mcommerce.android.util.Settings

/**
 * Getters and setters that read and write the cached AEM support values (SNS frequency
 * text and details, store map and location deals data, ISM welcome and service hub data,
 * flash timing, deals info, legal text, wine logo and geofence store settings,
 * walk-to-lock threshold and promo offer data) in SharedPreferences.
 */
object AEMSupportPreferences {
    /** SharedPreferences instance used to read/write AEMSupport cached values. */
    private lateinit var settings: SharedPreferences

    /** SNS frequency learn-more header title value cached from AEM. */
    var snsFrequencyLearnMoreHeaderTitle: String?
        get() {
            // settings is lateinit, so reading or writing any property before it is assigned
            // throws UninitializedPropertyAccessException.
            return settings.getString("headerTitle", "")
        }
        set(snsFrequencyLearnMoreHeaderTitle) {
            // Passing null to putString removes the key, so the getter falls back to ""
            // afterwards. apply() writes to disk asynchronously, but the new value is visible to
            // the next read in this process at once.
            val editor = settings.edit()
            editor?.putString("headerTitle", snsFrequencyLearnMoreHeaderTitle)
            editor?.apply()
        }

    /** SNS frequency learn-more detail description value cached from AEM. */
    var snsFrequencyLearnMoreDetailDescription: String?
        get() {
            return settings.getString("detailDescription", "")
        }
        set(snsFrequencyLearnMoreDetailDescription) {
            val editor = settings.edit()
            editor?.putString(
                "detailDescription",
                snsFrequencyLearnMoreDetailDescription
            )
            editor?.apply()
        }

    /** SNS frequency header title (no discount variant) cached from AEM. */
    var snsFrequencyHeaderTitleWithoutDiscount: String?
        get() {
            // The V2 no-discount and with-discount keys are separate from "headerTitle" and
            // "detailDescription", so both sets of text can be cached side by side; changing any
            // key string leaves values already saved under the old key unread.
            return settings.getString("headerTitleV2-NoDiscount", "")
        }
        set(snsFrequencyHeaderTitleWithoutDiscount) {
            val editor = settings.edit()
            editor?.putString(
                "headerTitleV2-NoDiscount",
                snsFrequencyHeaderTitleWithoutDiscount
            )
            editor?.apply()
        }

    /** SNS frequency header title (with discount variant) cached from AEM. */
    var snsFrequencyHeaderTitleWithDiscount: String?
        get() {
            return settings.getString("headerTitleV2-WithDiscount", "")
        }
        set(snsFrequencyHeaderTitleWithDiscount) {
            val editor = settings.edit()
            editor?.putString(
                "headerTitleV2-WithDiscount",
                snsFrequencyHeaderTitleWithDiscount
            )
            editor?.apply()
        }

    /** SNS frequency details (no discount variant) cached from AEM. */
    var snsFrequencyDetailsWithoutDiscount: String?
        get() {
            return settings.getString("detailDescriptionV2-NoDiscount", "")
        }
        set(snsFrequencyDetailsWithoutDiscount) {
            val editor = settings.edit()
            editor?.putString(
                "detailDescriptionV2-NoDiscount",
                snsFrequencyDetailsWithoutDiscount
            )
            editor?.apply()
        }

    /** SNS frequency details (with discount variant) cached from AEM. */
    var snsFrequencyDetailsWithDiscount: String?
        get() {
            return settings.getString("detailDescriptionV2-WithDiscount", "")
        }
        set(snsFrequencyDetailsWithDiscount) {
            val editor = settings.edit()
            editor?.putString(
                "detailDescriptionV2-WithDiscount",
                snsFrequencyDetailsWithDiscount
            )
            editor?.apply()
        }

    /** FAQ terms description for the SNS frequency learn-more screen. */
    var snsFrequencyLearnMoreHeaderFaqDescription: String?
        get() {
            return settings.getString("faqTermsDescription", "")
        }
        set(snsFrequencyLearnMoreHeaderFaqDescription) {
            val editor = settings.edit()
            editor?.putString(
                "faqTermsDescription",
                snsFrequencyLearnMoreHeaderFaqDescription
            )
            editor?.apply()
        }

    /** FAQ/terms URL for the SNS frequency learn-more screen. */
    var snsFrequencyLearnMoreHeaderFaqUrl: String?
        get() {
            return settings.getString("faqTermsUrl", "")
        }
        set(snsFrequencyLearnMoreHeaderFaqUrl) {
            val editor = settings.edit()
            editor?.putString("faqTermsUrl", snsFrequencyLearnMoreHeaderFaqUrl)
            editor?.apply()
        }

    /** List of SNS frequency learn-more detail entries deserialized from stored JSON. */
    val snsFrequencyLearnMoreDetails: ArrayList<SnsFrequencyLearnMoreDetailsData?>
        get() {
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the element type at runtime; without it Gson
            // would fill the list with generic maps instead of SnsFrequencyLearnMoreDetailsData.
            // Malformed stored JSON throws here instead of falling back to "[]".
            return gson.fromJson(
                settings.getString("details", "[]"),
                object : TypeToken<ArrayList<SnsFrequencyLearnMoreDetailsData?>>() {}.type
            )
        }

    /** Serializes and stores the SNS frequency learn-more details list. */
    fun setSnsFrequencyLearnMoreDetails(exists: ArrayList<SnsFrequencyLearnMoreDetailsData?>) {
        // Gson keeps null entries as JSON null, so the nullable elements survive a write and read
        // round trip.
        val editor = settings.edit()
        editor?.putString("details", Gson().toJson(exists))
        editor?.apply()
    }

    /** List of SNS frequency (no discount variant) entries deserialized from stored JSON. */
    val snsFrequencyWithoutDiscount: ArrayList<SnsFrequencyWithoutDiscount?>
        get() {
            val gson = Gson()
            return gson.fromJson(
                settings.getString("detailsV2-NoDiscount", "[]"),
                object : TypeToken<ArrayList<SnsFrequencyWithoutDiscount?>>() {}.type
            )
        }

    /** Serializes and stores the SNS frequency (no discount variant) list. */
    fun setSnsFrequencyWithoutDiscount(exists: ArrayList<SnsFrequencyWithoutDiscount?>) {
        val editor = settings.edit()
        editor?.putString(
            "detailsV2-NoDiscount",
            Gson().toJson(exists)
        )
        editor?.apply()
    }

    /** List of SNS frequency (with discount variant) entries deserialized from stored JSON. */
    val snsFrequencyWithDiscount: ArrayList<SnsFrequencyWithDiscount?>
        get() {
            val gson = Gson()
            return gson.fromJson(
                settings.getString("detailsV2-WithDiscount", "[]"),
                object : TypeToken<ArrayList<SnsFrequencyWithDiscount?>>() {}.type
            )
        }

    /** Serializes and stores the SNS frequency (with discount variant) list. */
    fun setSnsFrequencyWithDiscount(exists: ArrayList<SnsFrequencyWithDiscount?>) {
        val editor = settings.edit()
        editor?.putString(
            "detailsV2-WithDiscount",
            Gson().toJson(exists)
        )
        editor?.apply()
    }

    /** Store map error config deserialized from stored JSON. */
    val storeMapErrorData: StoreMapErrorData?
        get() {
            val gson = Gson()
            // The "{}" default parses to an instance with unset fields, not null, so a cache that
            // was never written still returns an object. Only a stored null, serialized as "null",
            // makes this return null.
            return gson.fromJson(
                settings.getString("storeMapErrorData", "{}"),
                object : TypeToken<StoreMapErrorData?>() {}.type
            )
        }

    /** Serializes and stores the store map error configuration. */
    fun setStoreMapErrorData(exists: StoreMapErrorData?) {
        // Gson().toJson(null) writes the text "null", which the getter reads back as null instead
        // of the "{}" default.
        val editor = settings.edit()
        editor?.putString(
            "storeMapErrorData", Gson().toJson(exists)
        )
        editor?.apply()
    }

    /** Store map calibration config deserialized from stored JSON. */
    val storeMapCalibrationData: StoreMapCalibrationData?
        get() {
            val gson = Gson()
            return gson.fromJson(
                settings.getString("storeMapCalibrationData", "{}"),
                object : TypeToken<StoreMapCalibrationData?>() {}.type
            )
        }

    /** Serializes and stores the store map calibration configuration. */
    fun setStoreMapCalibrationData(exists: StoreMapCalibrationData?) {
        val editor = settings.edit()
        editor?.putString(
            "storeMapCalibrationData", Gson().toJson(exists)
        )
        editor?.apply()
    }

    /** Location-based deals config deserialized from stored JSON. */
    val locationBasedDealsData: LocationBasedDealsData?
        get() {
            val gson = Gson()
            return gson.fromJson(
                settings.getString("locationBasedDealsData", "{}"),
                object : TypeToken<LocationBasedDealsData?>() {}.type
            )
        }

    /** Serializes and stores the location-based deals configuration. */
    fun setLocationBasedDealsData(exists: LocationBasedDealsData?) {
        val editor = settings.edit()
        editor?.putString(
            "locationBasedDealsData", Gson().toJson(exists)
        )
        editor?.apply()
    }

    /** ISM welcome screen content deserialized from stored JSON. */
    val ismWelcomeUiData: MutableList<IsmWelcomeUiData?>?
        get() {
            // "[]" yields an empty list when nothing is stored; a null list is written as "null"
            // and read back as null, which the nullable type allows.
            val gson = Gson()
            return gson.fromJson(
                settings.getString("ismWelcomeUiData", "[]"),
                object : TypeToken<MutableList<IsmWelcomeUiData?>?>() {}.type
            )
        }

    /** Serializes and stores the ISM welcome screen content. */
    fun setIsmWelcomeUiData(exists: MutableList<IsmWelcomeUiData?>?) {
        val editor = settings.edit()
        editor?.putString("ismWelcomeUiData", Gson().toJson(exists))
        editor?.apply()
    }

    /** ISM service hub v2 content deserialized from stored JSON. */
    val ismServiceHubV2Data: MutableList<ServiceHubItem?>?
        get() {
            val gson = Gson()
            return gson.fromJson(
                settings.getString("ismServiceHubDataV2", "[]"),
                object : TypeToken<MutableList<ServiceHubItem?>?>() {}.type
            )
        }

    /** Serializes and stores the ISM service hub v2 content. */
    fun setIsmServiceHubV2Data(exists: MutableList<ServiceHubItem?>?) {
        val editor = settings.edit()
        editor?.putString(
            "ismServiceHubDataV2",
            Gson().toJson(exists)
        )
        editor?.apply()
    }

    /** Maximum flash prep time cached from AEM. */
    var flashMaxPrepTime: Int
        get() {
            // 0 is returned both when nothing was stored and when 0 was stored, so callers cannot
            // tell the two apart.
            return settings.getInt("flashMaxPrepTime", 0)
        }
        set(exists) {
            val editor = settings.edit()
            editor?.putInt("flashMaxPrepTime", exists)
            editor?.apply()
        }

    /** List deals info deserialized from stored JSON. */
    var listDealsInfo: ListDealsInfo?
        get() {
            val gson = Gson()
            return gson.fromJson(
                settings.getString("listDealsInfo", "{}"),
                object : TypeToken<ListDealsInfo?>() {}.type
            )
        }
        set(exists) {
            val editor = settings.edit()
            editor?.putString("listDealsInfo", Gson().toJson(exists))
            editor?.apply()
        }

    /**
     * The default comes from a string resource, so the app context from Settings must be available
     * on first read. The elvis only covers the nullable String? return type of getString.
     */
    var mtoLegalContent: String
        get() = settings.getString(
            "mtoLegalContent",
            Settings.GetSingltone().appContext.getString(R.string.mto_cannot_cancel_or_edit)
        ) ?: ""
        set(message) {
            val editor = settings.edit()
            editor?.putString("mtoLegalContent", message)
            editor?.apply()
        }

    /**
     * The backslash stops Kotlin's string template, so "$program-logo-app$" reaches the URL
     * literally; without it the text would be read as a reference to a variable.
     */
    var wineLogoUrl: String
        get() = settings.getString(
            "wineLogoUrl",
            "https://images.example/is/image/Stage/wineshop-logo?\$program-logo-app$&defaultImage=Not_Available"
        ) ?: ""
        set(url) {
            val editor = settings.edit()
            editor?.putString("wineLogoUrl", url)
            editor?.apply()
        }

    /**
     * The stored key is "geoFenceNotificationStore", not the property name; renaming it would
     * leave lists already saved on the device unread.
     */
    var geoFenceNotificationEnabledStore: ArrayList<String?>
        get() {
            val gson = Gson()
            return gson.fromJson(
                settings.getString("geoFenceNotificationStore", "[]"),
                object : TypeToken<ArrayList<String?>>() {}.type
            )
        }
        set(storeList) {
            val editor = settings.edit()
            editor?.putString("geoFenceNotificationStore", Gson().toJson(storeList))
            editor?.apply()
        }

    /**
     * With no stored value the threshold is 1F.
     */
    var walkToLockThreshold: Float
        get() = settings.getFloat("walkToLockThreshold", 1F)
        set(value) {
            with(settings.edit()) {
                this?.putFloat("walkToLockThreshold", value)
                this?.apply()
            }
        }

    val promoOfferData: PromoDealsBannerData?
        get() {
            // Unlike the other JSON getters here, a parse failure is caught, so malformed or
            // mismatched stored JSON yields null instead of throwing. The target is a plain class,
            // so Gson needs no TypeToken.
            return try {
                val gson = Gson()
                gson.fromJson(
                    settings.getString("PROMO_OFFER", "{}"),
                    PromoDealsBannerData::class.java
                )
            } catch (_: Exception) {
                null
            }
        }
}
