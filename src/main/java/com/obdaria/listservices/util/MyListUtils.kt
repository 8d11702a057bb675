/*
 * Groups list-item helpers: date parsing for two server formats, OfferType-to-code and sort-rank
 * mappings, and category name/id translation through two parallel string-array resources. Date
 * parsing falls back to the current time whenever input cannot be read. The companion holds two
 * flags. The duplicate-clip flag is stored through MyListPreferences for a given Context. The
 * expired-clip flag lives only in a static field, so it starts false in each new process.
 */
package com.obdaria.listservices.util

import android.content.Context
import com.obdaria.listservices.Constants.OfferType
import com.obdaria.listservices.R
import com.obdaria.listservices.preferences.MyListPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MyListUtils {
    /**
     * Pattern without a zone field; parsed with Locale.US, so day and month names are read in
     * English.
     */
    val EEE_DD_MMM_YYYY_HH_MM_SS = "EEE, dd MMM yyyy HH:mm:ss"

    fun getDateFromStringInLocalTimezone(dateStringInput: String): Date {
        val dateFormat =
            SimpleDateFormat(EEE_DD_MMM_YYYY_HH_MM_SS, Locale.US)
        val calendar = Calendar.getInstance()
        // The string carries no zone, so it is read as device-local time.
        dateFormat.timeZone = calendar.timeZone
        return try {
            // A null parse result or any exception yields the current time instead of an error.
            dateFormat.parse(dateStringInput) ?: Date(System.currentTimeMillis())
        } catch (ex: Exception) {
            Date(System.currentTimeMillis())
        }
    }

    fun getDateFromString(dateString: String): Date {
        return try {
            // Strips the "/Date(" and ")/" wrappers and stray slashes or backslashes, leaving
            // digits read as epoch milliseconds. Example: "/Date(1000)/" becomes "1000", one
            // second after the epoch. Any leftover non-digit text makes toLong throw, and the
            // current time is returned.
            val millisString = dateString.replace("/Date(", "")
                .replace(")/", "")
                .replace(")\\", "")
                .replace("\\", "")
                .replace("/", "")
            Date(millisString.toLong())
        } catch (exp: Exception) {
            Date(System.currentTimeMillis())
        }
    }

    /**
     * Null and any unlisted type give 0.
     */
    fun getOfferTypeInt(itemType: OfferType?): Int {
        return when (itemType) {
            OfferType.WEEKLY_SPECIALS -> 1
            OfferType.COUPON_CENTER -> 2
            OfferType.MANUFACTURE_COUPON -> 9
            OfferType.STORE_COUPON -> 10
            OfferType.PERSONALIZED_DEALS -> 3
            OfferType.SIMPLE_NUTRITION -> 6
            OfferType.UPC -> 7
            OfferType.GROCERY_REWARDS -> 12
            OfferType.TRIGGER_REWARDS -> 14
            else -> 0
        }
    }

    /**
     * Both "MFG" and the manufacture-coupon string map to COUPON_CENTER, not MANUFACTURE_COUPON,
     * so this does not invert getOfferTypeInt. "DM", null and unrecognised strings give null.
     */
    fun getOfferType(itemType: String?): OfferType? {
        return if (itemType == OfferType.WEEKLY_SPECIALS.stringValue) {
            OfferType.WEEKLY_SPECIALS
        } else if (itemType == "MFG" || itemType == OfferType.MANUFACTURE_COUPON.stringValue) {
            OfferType.COUPON_CENTER
        } else if (itemType == "FF") {
            OfferType.TEXT_ITEM
        } else if (itemType == OfferType.PERSONALIZED_DEALS.stringValue) {
            OfferType.PERSONALIZED_DEALS
        } else if (itemType == "DM") {
            null
        } else if (itemType == OfferType.SIMPLE_NUTRITION.stringValue) {
            OfferType.SIMPLE_NUTRITION
        } else if (itemType == OfferType.UPC.stringValue) {
            OfferType.UPC
        } else if (itemType == OfferType.GROCERY_REWARDS.stringValue) {
            OfferType.GROCERY_REWARDS
        } else if (itemType == OfferType.TRIGGER_REWARDS.stringValue) {
            OfferType.TRIGGER_REWARDS
        } else {
            null
        }
    }

    /**
     * Ranks run from personalized deals (1) to text items (7); null and unlisted types rank 0.
     */
    fun getMyListSortOrder(offerType: OfferType?) : Int {
        return when(offerType) {
            OfferType.TEXT_ITEM -> 7
            OfferType.WEEKLY_SPECIALS -> 4
            OfferType.COUPON_CENTER -> 2
            OfferType.PERSONALIZED_DEALS -> 1
            OfferType.SIMPLE_NUTRITION -> 5
            OfferType.UPC -> 6
            else -> 0
        }
    }

    /**
     * Treats categories and categoryIds as parallel arrays, pairing the i-th name with the i-th
     * id. The first exact match wins, and null or unknown input returns null.
     */
    fun getCategoriesIds(category: String?, context: Context): String? {
        val categories: Array<String> = context.resources.getStringArray(R.array.categories)
        val categoryIds: Array<String> = context.resources.getStringArray(R.array.categoryIds)
        for (i in categories.indices) {
            if (category == categories[i]) return categoryIds[i]
        }
        return null
    }

    /**
     * Same parallel-array pairing as getCategoriesIds, searched by id instead of name.
     */
    fun getCategoryNameForId(categoryId: String?, context: Context): String? {
        val categories: Array<String> = context.resources.getStringArray(R.array.categories)
        val categoryIds: Array<String> = context.resources.getStringArray(R.array.categoryIds)
        for (i in categoryIds.indices) {
            if (categoryId == categoryIds[i]) return categories[i]
        }
        return null
    }

    companion object {
        /**
         * Static and kept only in memory, so every instance and caller shares one value.
         */
        private var isExpiredOfferClipped: Boolean = false

        /**
         * Builds a new MyListPreferences on each call and writes through it.
         */
        fun setIsOfferDuplicateClipped(value: Boolean, context: Context) {
            MyListPreferences(context).isOfferDuplicateClipped = value
        }

        fun getIsOfferDuplicateClipped(context: Context): Boolean {
            return MyListPreferences(context).isOfferDuplicateClipped
        }

        fun setIsExpiredOfferClipped(value: Boolean) {
            isExpiredOfferClipped = value
        }

        fun getIsExpiredOfferClipped(): Boolean {
            return isExpiredOfferClipped
        }
    }
}
