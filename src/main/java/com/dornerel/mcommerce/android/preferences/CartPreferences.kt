/*
 * Keeps cart state in one private SharedPreferences file, exposing each value as a Kotlin property
 * whose getter reads a key and whose setter writes it through an editor with apply(). A read falls
 * back to a fixed default when its key is absent or when no Context was available; in that case
 * settings is null and setters do nothing. Two maps are stored as JSON strings via Gson, and a set
 * of order ids is kept as a string set. A few methods combine keys: a counter that grows only
 * while updates arrive within a time window, a cart id compared against a second saved id, and
 * clear(), which wipes the whole file.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.util.Settings

class CartPreferences @JvmOverloads
constructor(context: Context? = Settings.GetSingltone().appContext) {
    // This is null only when the constructor received a null Context. Every member below uses safe
    // calls on it, so a null here turns reads into defaults and writes into no-ops rather than
    // exceptions.
    private val settings: SharedPreferences? = context?.getSharedPreferences(PREFERENCE_CART, Context.MODE_PRIVATE)
    var removedItemPosition: Int
        get() = settings?.getInt(REMOVED_ITEM_POSITION, 0) ?: 0
        set(removedItem) {
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so a read right after a set sees the new value before the file is saved.
            val editor = settings?.edit()
            editor?.putInt(REMOVED_ITEM_POSITION, removedItem)
            editor?.apply()
        }
    var isGlobalSubChecked: Boolean
        get() = settings?.getBoolean(IS_GLOBAL_SUB_CHECKED, false) ?: false
        set(isGlobalSubChecked) {
            val editor = settings?.edit()
            editor?.putBoolean(IS_GLOBAL_SUB_CHECKED, isGlobalSubChecked)
            editor?.apply()
        }
    var storeId: String?
        get() = settings?.getString(STORE_ID, null)
        set(storeID) {
            val editor = settings?.edit()
            editor?.putString(STORE_ID, storeID)
            editor?.apply()
        }
    var cartSource: String?
        get() = settings?.getString(CART_SOURCE, null)
        set(sourcePage) {
            val editor = settings?.edit()
            editor?.putString(CART_SOURCE, sourcePage)
            editor?.apply()
        }
    // Reads -1 when no cart id has been stored. clearCartId writes the same -1, so a cleared id
    // looks the same as one that was never set.
    var cartId: Int
        get() = settings?.getInt(CART_ID, -1) ?: -1
        set(cartID) {
            val editor = settings?.edit()
            editor?.putInt(CART_ID, cartID)
            editor?.apply()
        }
    var wineCartId: Int
        get() = settings?.getInt(WINE_CART_ID, -1) ?: -1
        set(cartID) {
            val editor = settings?.edit()
            editor?.putInt(WINE_CART_ID, cartID)
            editor?.apply()
        }
    // The map is stored as one JSON string, and with no saved value the default "{}" parses to an
    // empty map. Each read builds a fresh map from the string, so changes to the returned map are
    // not saved until it is assigned back through the setter.
    var mkpPfmMap: HashMap<String, HashMap<String, String>>
        get() {
            val gson = Gson()

            // The anonymous TypeToken subclass keeps the nested generic types at runtime, so Gson
            // builds HashMap<String, HashMap<String, String>> instead of a map of untyped objects.
            val type = object : TypeToken<HashMap<String, HashMap<String, String>>>() {

            }.type
            return gson.fromJson(settings?.getString(MKP_PFM_ID, "{}"), type)
        }
        set(exists) {
            if (settings != null) {
                val editor = settings.edit()
                if (editor != null) {
                    editor.putString(MKP_PFM_ID, Gson().toJson(exists))
                    editor.apply()
                }
            }
        }
    // Uses the same JSON round trip as mkpPfmMap, but with nullable keys and values. A read
    // returns a new map each time, so edits must be written back by assignment.
    var mpCartMap: HashMap<String?, Int?>
        get() {
            val gson = Gson()

            val type = object : TypeToken<HashMap<String?, Int?>>() {

            }.type
            return gson.fromJson(settings?.getString(MP_CART_ID, "{}"), type)
        }
        set(cartIdMap) {
            val editor = settings?.edit()
            editor?.putString(MP_CART_ID, Gson().toJson(cartIdMap))
            editor?.apply()
        }
    var mtoCartCount: Int
        get() = settings?.getInt(MTO_CART_COUNT, 0) ?: 0
        set(cartCount) {
            val editor = settings?.edit()
            editor?.putInt(MTO_CART_COUNT, cartCount)
            editor?.apply()
        }
    var hasAlcohol: Boolean
        get() = settings?.getBoolean(HAS_ALCOHOL, false) ?: false
        set(hasAlcohol) {
            val editor = settings?.edit()
            editor?.putBoolean(HAS_ALCOHOL, hasAlcohol)
            editor?.apply()
        }
    // Unlike the nullable string properties, this one returns an empty string when nothing is
    // stored.
    var itemRetailSect: String
        get() = settings?.getString(ITEM_RETAIL_SECT, "")?:""
        set(itemRetailSect) {
            val editor = settings?.edit()
            editor?.putString(ITEM_RETAIL_SECT, itemRetailSect)
            editor?.apply()
        }
    // The JVM getter name is fixed, so Java callers use showSubstitutionScrollAnim() rather than a
    // get-prefixed name. It reads true until something stores false.
    @get:JvmName("showSubstitutionScrollAnim")
    var showSubstitutionScrollAnim: Boolean
        get() = settings?.getBoolean(SHOULD_SHOW_SUBSTITUTION_SCROLL_ANIM, true) ?: true
        set(showAnim) {
            val editor = settings?.edit()
            editor?.putBoolean(SHOULD_SHOW_SUBSTITUTION_SCROLL_ANIM, showAnim)
            editor?.apply()
        }
    // Returns true only when orderId was added earlier by setEditCartSubstitutionScrollAnim. An
    // order never added, or null preferences, gives false.
    fun showEditCartSubstitutionScrollAnim(orderId : String?): Boolean {
        var list = settings?.getStringSet(SHOULD_SHOW_EDIT_ORDER_SUBSTITUTION_SCROLL_ANIM, HashSet())
        return list?.contains(orderId) ?: false
    }
    // Adds orderId to the stored set and writes the whole set back. Adding an id that is already
    // present leaves the set as it was.
    fun setEditCartSubstitutionScrollAnim(orderId : String?) {
        // The set returned by getStringSet must not be modified, so work on a copy
        var list = settings?.getStringSet(SHOULD_SHOW_EDIT_ORDER_SUBSTITUTION_SCROLL_ANIM, HashSet())?.let { HashSet(it) }
        list?.add(orderId)
        var editor = settings?.edit()
        editor?.putStringSet(SHOULD_SHOW_EDIT_ORDER_SUBSTITUTION_SCROLL_ANIM, list)
        editor?.apply()
    }

    // Reads 0 when unset. The setter stores the given value as is, with no range check.
    var cartItemsCount: Int
        get() = settings?.getInt(CART_ITEMS_COUNT, 0) ?: 0
        set(count) {
            val editor = settings?.edit()
            editor?.putInt(CART_ITEMS_COUNT, count)
            editor?.apply()
        }
    var marketplaceCartCount: Int
        get() = settings?.getInt(MARKETPLACE_CART_COUNT, 0) ?: 0
        set(cartCount) {
            val editor = settings?.edit()
            editor?.putInt(MARKETPLACE_CART_COUNT, cartCount)
            editor?.apply()
        }
    var wineCartCount: Int
        get() = settings?.getInt(WINE_CART_COUNT, 0) ?: 0
        set(cartCount) {
            val editor = settings?.edit()
            editor?.putInt(WINE_CART_COUNT, cartCount)
            editor?.apply()
        }
    // Writes -1, the same value the cartId getter returns as its default.
    fun clearCartId() {
        cartId = -1
    }
    // Android's getStringSet contract says the returned set must not be modified. To change the
    // cart names, build a new set and assign it.
    var marketplaceCarts: Set<String>?
        get() = settings?.getStringSet(MP_CART_NAMES, LinkedHashSet())
        set(names) {
            val editor = settings?.edit()
            editor?.putStringSet(MP_CART_NAMES, names)
            editor?.apply()
        }
    var hasMarketplaceCart: Boolean
        get() = settings?.getBoolean(HAS_MARKETPLACE_CART, false) ?: false
        set(hasMarketPlaceCart) {
            val editor = settings?.edit()
            editor?.putBoolean(HAS_MARKETPLACE_CART, hasMarketPlaceCart)
            editor?.apply()
        }
    var isAutoClipEnabled: Boolean
        get() = settings?.getBoolean(IS_AUTO_CLIP_ENABLED, false) ?: false
        set(isAutoClipEnabled) {
            val editor = settings?.edit()
            editor?.putBoolean(IS_AUTO_CLIP_ENABLED, isAutoClipEnabled)
            editor?.apply()
        }

    var isMFC: Boolean
        get()=settings?.getBoolean(IS_MFC,false) ?: false
        set(isMFC) {
            val editor= settings?.edit()
            editor?.putBoolean(IS_MFC,isMFC)
            editor?.apply()
        }

    // Reads -1 when unset, so a stored 0 can be told apart from the unset case.
    var storeType : Int
        get()= settings?.getInt(STORE_TYPE,-1) ?: -1
        set(storeType) {
            val editor = settings?.edit()
            editor?.putInt(STORE_TYPE,storeType)
            editor?.apply()
        }
    var status : String?
        get()= settings?.getString(STATUS,null)
        set(status) {
            val editor = settings?.edit()
            editor?.putString(STATUS,status)
            editor?.apply()
        }
    var serviceType : String?
        get()= settings?.getString(SERVICE_TYPE,null)
        set(serviceType) {
            val editor = settings?.edit()
            editor?.putString(SERVICE_TYPE,serviceType)
            editor?.apply()
        }
    var createDate : String?
        get()= settings?.getString(CREATE_DATE,null)
        set(createDate) {
            val editor = settings?.edit()
            editor?.putString(CREATE_DATE,createDate)
            editor?.apply()
        }
    var updateDate : String?
        get()= settings?.getString(UPDATE_DATE,null)
        set(updateDate) {
            val editor = settings?.edit()
            editor?.putString(UPDATE_DATE,updateDate)
            editor?.apply()
        }

    // Only setTopProductsSequentialCounter changes this stored counter. clear() resets it, and it
    // then reads the default 0.
    val topProductsSequentialCounter: Int
        get() {
            return settings?.getInt(CART_UPDATE_COUNTER, 0) ?: 0
        }

    // Increments the counter while updates keep coming within COUNTER_MAX_WAIT_TIME, otherwise restarts at 1
    fun setTopProductsSequentialCounter() {
        // Holds milliseconds since the epoch, the same unit as the stored timestamp and
        // COUNTER_MAX_WAIT_TIME.
        var currentSeconds: Long = System.currentTimeMillis()
        var counter: Int = 1
        // Example: 20 minutes after the last stamp, the gap of 1,200,000 ms is within 1,800,000,
        // so a stored 3 becomes 4. After 40 minutes the gap exceeds the window and the counter
        // restarts at 1. On the first call the stamp is 0, so the gap is huge and the counter
        // starts at 1.
        if ((currentSeconds - updatedTopProductsTimeStamp) <= COUNTER_MAX_WAIT_TIME) {
            counter = topProductsSequentialCounter + 1
        }
        val editor = settings?.edit()
        editor?.putInt(CART_UPDATE_COUNTER, counter)
        editor?.apply()
        // The timestamp is refreshed after the counter is written, so the next call measures its
        // gap from this update rather than from the first one in the sequence.
        updateTopProductsTimeStamp()
    }

    // Reads 0 when no update has been recorded, which makes the first gap in
    // setTopProductsSequentialCounter larger than the window.
    private val updatedTopProductsTimeStamp: Long
        get() {
            return settings?.getLong(LAST_UPDATED_ITEM_IN_CART, 0) ?: 0L
        }

    private fun updateTopProductsTimeStamp() {
        val editor = settings?.edit()
        editor?.putLong(LAST_UPDATED_ITEM_IN_CART, System.currentTimeMillis())
        editor?.apply()
    }


    var isCartHasOOSItem: Boolean
        get() = settings?.getBoolean(CART_HAS_OOS_ITEM, false) ?: false
        set(isOOS) {
            val editor = settings?.edit()
            editor?.putBoolean(CART_HAS_OOS_ITEM, isOOS)
            editor?.apply()
        }
    var isExpressCheckout: Boolean
        get() = settings?.getBoolean(IS_EXPRESS_CHECKOUT, false) ?: false
        set(isOOS) {
            val editor = settings?.edit()
            editor?.putBoolean(IS_EXPRESS_CHECKOUT, isOOS)
            editor?.apply()
        }
    /** The bag fee choice of the cart as last sent to the cart preferences API. */
    var isBagFeeOn: Boolean
        get() = settings?.getBoolean(IS_BAG_FEE_ON, false) ?: false
        set(isBagFeeOn) {
            val editor = settings?.edit()
            editor?.putBoolean(IS_BAG_FEE_ON, isBagFeeOn)
            editor?.apply()
        }
    var isGiftingRemoved: Boolean
        get() = settings?.getBoolean(IS_GIFTING_REMOVED, false) ?: false
        set(isRemoved) {
            val editor = settings?.edit()
            editor?.putBoolean(IS_GIFTING_REMOVED, isRemoved)
            editor?.apply()
        }
    var isSlotSelectionVisible: Boolean
        get() = settings?.getBoolean(IS_SLOT_SELECTION_VISIBLE, false) ?: false
        set(isOOS) {
            val editor = settings?.edit()
            editor?.putBoolean(IS_SLOT_SELECTION_VISIBLE, isOOS)
            editor?.apply()
        }

    // Removes every key in the cartpreferences file at once, including the counter, its timestamp
    // and the saved CARTV2_ID, so every property reads its default afterwards.
    fun clear() {
        settings?.edit()?.clear()?.apply()
    }

    // Compares the current cartId with the id saved under CARTV2_ID, which defaults to 0. Example:
    // cartId 42 with 42 saved returns false and rewrites 42; with 17 saved it returns true and
    // leaves 17 in place, so the saved id then changes only through updateExistingCartId. If
    // settings is null the saved value is null, which never equals an Int, so the result is true.
    fun isItNewCart(): Boolean {
        val newCartId = cartId
        val existingCartId = settings?.getInt(CARTV2_ID, 0)
        val isItNewCart = existingCartId != newCartId
        if (!isItNewCart) {
            val editor = settings?.edit()
            editor?.putInt(CARTV2_ID, newCartId)
            editor?.apply()
        }
        return isItNewCart
    }

    // Copies the current cartId into CARTV2_ID, so the next isItNewCart call returns false until
    // cartId changes.
    fun updateExistingCartId() {
        val editor = settings?.edit()
        editor?.putInt(CARTV2_ID, cartId)
        editor?.apply()
    }

    var isMTOOrder : Boolean
        get() = settings?.getBoolean(IS_MTO_ORDER, false) ?: false
        set(isMtoOrder) {
            val editor = settings?.edit()
            editor?.putBoolean(IS_MTO_ORDER, isMtoOrder)
            editor?.apply()
        }

    var mtoMaxPrepTime : Int
        get() = settings?.getInt(MTO_MAX_PREP_TIME, 0) ?: 0
        set(maxPrepTime) {
            val editor = settings?.edit()
            editor?.putInt(MTO_MAX_PREP_TIME, maxPrepTime)
            editor?.apply()
        }

    var isPrepListItemAvailable : Boolean
        get() = settings?.getBoolean(IS_PREP_LIST_ITEM_AVAILABLE, false) ?: false
        set(isPrepListItemAvailable) {
            val editor = settings?.edit()
            editor?.putBoolean(IS_PREP_LIST_ITEM_AVAILABLE, isPrepListItemAvailable)
            editor?.apply()
        }

    // Stored as a Long under its own key, separate from the Int mtoMaxPrepTime. Setting one does
    // not change the other.
    var maxPrepListTime : Long
        get() = settings?.getLong(MAX_PREP_LIST_TIME, 0) ?: 0L
        set(maxPrepListTime) {
            val editor = settings?.edit()
            editor?.putLong(MAX_PREP_LIST_TIME, maxPrepListTime)
            editor?.apply()
        }
    // As with cartId and wineCartId, -1 means no id is stored.
    var mtoCartId: Int
        get() = settings?.getInt(MTO_CART_ID, -1) ?: -1
        set(cartID) {
            val editor = settings?.edit()
            editor?.putInt(MTO_CART_ID, cartID)
            editor?.apply()
        }

    // The key strings identify each stored value. Renaming one leaves earlier data unreachable
    // under the new name, and two properties sharing a key would overwrite each other.
    companion object {
        private const val PREFERENCE_CART = "cartpreferences"
        private const val REMOVED_ITEM_POSITION = "removedItemPosition"
        private const val IS_GLOBAL_SUB_CHECKED = "isGlobalSubEnabled"
        private const val STORE_ID = "storeid"
        private const val CART_ID = "cartId"
        private const val CART_SOURCE = "cartSource"
        private const val MP_CART_ID = "mpCartId"
        private const val IS_BAG_FEE_ON = "isBagFeeOn"
        private const val MKP_PFM_ID = "mkpPfmId"
        private const val MP_CART_NAMES = "mpCartNames"
        private const val MTO_CART_COUNT = "mtoCartCount"
        private const val HAS_ALCOHOL = "hasAlcohol"
        private const val ITEM_RETAIL_SECT = "itemRetailSect"
        private const val SHOULD_SHOW_SUBSTITUTION_SCROLL_ANIM = "showSwipeAnim"
        private const val SHOULD_SHOW_EDIT_ORDER_SUBSTITUTION_SCROLL_ANIM = "showEditOrderSwipeAnim"
        private const val CART_ITEMS_COUNT = "cartItemsCount"
        private const val MARKETPLACE_CART_COUNT = "marketplaceCartCount"
        private const val WINE_CART_COUNT = "wineCartCount"
        private const val WINE_CART_ID = "wineCartId"
        private const val HAS_MARKETPLACE_CART = "hasMarketplaceCart"
        private const val IS_AUTO_CLIP_ENABLED = "isAutoClipEnabled"
        private const val IS_ERUMS_ENABLED = "iserumenabled"
        private const val IS_ERUMS_CHECKOUT_ENABLED = "iserumcheckoutenabled"
        private const val IS_MFC = "isMFC"
        private const val STORE_TYPE = "storetype"
        private const val STATUS = "status"
        private const val SERVICE_TYPE = "serviceType"
        private const val CREATE_DATE = "createDate"
        private const val UPDATE_DATE = "updateDate"
        private const val CART_UPDATE_COUNTER = "cartUpdateCounter"
        private const val LAST_UPDATED_ITEM_IN_CART = "lastUpdatedTimeStamp"
        /**
         * This is 30 minutes in milliseconds, or 1,800,000. It is compared with a Long difference,
         * so the Int is widened before the comparison.
         */
        private const val COUNTER_MAX_WAIT_TIME = 30 * 60 * 1000
        private const val CART_HAS_OOS_ITEM = "isCartHasOOSItem"
        private const val IS_EXPRESS_CHECKOUT = "isExpressCheckout"
        private const val IS_GIFTING_REMOVED = "isGiftingRemoved"
        private const val IS_SLOT_SELECTION_VISIBLE = "isSlotSelectionVisible"
        private const val CARTV2_ID = "CARTV2_ID"
        private const val IS_MTO_ORDER = "isMTOOrder"
        private const val MTO_CART_ID = "mtoCartId"
        private const val MTO_MAX_PREP_TIME = "mtoMaxPrepTime"
        private const val IS_PREP_LIST_ITEM_AVAILABLE = "isPrepListItemAvailable"
        private const val MAX_PREP_LIST_TIME = "maxPrepListTime"
    }
}
