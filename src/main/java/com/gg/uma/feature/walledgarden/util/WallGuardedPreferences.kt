package com.gg.uma.feature.walledgarden.util

import android.content.Context
import android.content.SharedPreferences
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct

/**
 * Wraps the private "walledgarden" preferences file. With a null context, every getter returns its
 * default and every setter does nothing.
 */
class WallGuardedPreferences(val context: Context?) {
    private var settings: SharedPreferences? =
        context?.getSharedPreferences(PREFERENCE_WALLED_GARDEN, Context.MODE_PRIVATE)

    companion object {
        private const val IS_WINE_D2C_ENABLED = "isWineD2CEnabled"
        private const val PREFERENCE_WALLED_GARDEN = "walledgarden"
        private const val WFC_STORE_ID = "wfcStoreId"
        private const val WG_HEADER_THUMBNAIL_IMAGE = "wgHeaderThumbnailImage"
        private const val WG_TITLE = "wgTitle"
    }

    /**
     * Checks if the Wine D2C feature is enabled.
     *
     * @return `true` if Wine D2C feature is enabled; `false` otherwise.
     */
    fun isWineD2CEnabled(): Boolean {
        // Comparing with true turns a missing preferences file into false, not null.
        return settings?.getBoolean(IS_WINE_D2C_ENABLED, false) == true
    }

    /**
     * Enables or disables the Wine D2C feature.
     *
     * @param isWineD2CEnabled `true` to enable Wine D2C; `false` to disable.
     */
    fun setWineD2CEnabled(isWineD2CEnabled: Boolean) {
        // apply() writes to disk in the background, but later reads through this file see the new
        // value at once.
        settings?.edit()?.run {
            putBoolean(IS_WINE_D2C_ENABLED, isWineD2CEnabled)
            apply()
        }
    }

    /**
     * Retrieves the store ID of the associated walled garden program.
     *
     * @return The store ID as an Integer. If the store ID is not found, returns 0.
     */
    fun getWfcStoreId(): Int {
        // Returns 0 when the key is unset or there is no context; hasWineShop treats 0 as no wine
        // shop.
        return settings?.getInt(WFC_STORE_ID, 0) ?: 0
    }

    /**
     * Sets the store ID of the walled garden program.
     *
     * @param wfcStoreId The store ID to associate with the walled garden program.
     */
    fun setWfcStoreId(wfcStoreId: Int) {
        settings?.edit()?.run {
            putInt(WFC_STORE_ID, wfcStoreId)
            apply()
        }
    }


    /**
     * Retrieves the header thumbnail image URL of the walled garden.
     *
     * @return The thumbnail image URL as a String. If the URL is not found, returns an empty string.
     */
    fun getWgHeaderThumbnailImageUrl(): String {
        // Returns an empty string, never null, when the key is unset or there is no context.
        return settings?.getString(WG_HEADER_THUMBNAIL_IMAGE, "") ?: ""
    }

    /**
     * Sets the header thumbnail image URL of the walled garden.
     *
     * @param url The URL of the image to set as the thumbnail.
     */
    fun setWgHeaderThumbnailImageUrl(url: String) {
        settings?.edit()?.run {
            putString(WG_HEADER_THUMBNAIL_IMAGE, url)
            apply()
        }
    }

    /**
     * Retrieves the title of the walled garden.
     *
     * @return The title of the walled garden program as a String. If not found, returns an empty string.
     */
    fun getWgTitle(): String {
        return settings?.getString(WG_TITLE, "") ?: ""
    }

    /**
     * Sets the title of the walled garden.
     *
     * @param title The title of the walled garden.
     */
    fun setWgTitle(title: String) {
        settings?.edit()?.run {
            putString(WG_TITLE, title)
            apply()
        }
    }

    /**
     * Features of the walled garden program:
     *
     * 1. **WINE_EXCLUSIVE ("WE")**
     * 2. **ACROSS_STORES ("ALL")**
     * 3. **NONE ("NONE")**
     *
     * @property featureName The string identifier representing the name of the walled garden feature.
     */
     enum class WalledProgramFeatures(val featureName: String) {
        /**
         * featureName is the value matched against a product's wineEligible field, ignoring case.
         */
        WINE_EXCLUSIVE("WE"),
        ACROSS_STORES("ALL"),
        NONE("NONE"),
    }

    /**
     * Checks whether Wine D2C is enabled and the given product belongs to the Wine Shop.
     *
     * @param product The product object, used to determine if the product belongs to the Wine Shop.
     * @return `true` if Wine D2C is enabled and the product is part of the Wine Shop; `false` otherwise.
     */
    fun isWineShopEnabledAndIsFromWineShop(product: CatalogProduct): Boolean {
        // The result depends on the stored Wine D2C flag and the product's wineEligible field.
        return isWineD2CEnabled() && isFromWineShopProduct(product)
    }

    /**
     * Determines whether a given product belongs to the Wine Shop, by comparing its wine eligibility
     * with the wine exclusive feature name, ignoring case.
     *
     * @param product The product object, which includes metadata indicating whether it belongs to the Wine Shop.
     * @return `true` if the product is from the Wine Shop; `false` otherwise.
     */
    private fun isFromWineShopProduct(product:CatalogProduct): Boolean {
        // A null wineEligible gives false. "we" and "We" match as well as "WE".
        return product.wineEligible?.equals(WalledProgramFeatures.WINE_EXCLUSIVE.featureName, true) ?: false
    }

    /**
     * Checks if a valid WFC store ID is available.
     * A valid store ID must be greater than 0.
     *
     * @return `true` if a valid WFC store ID is found; `false` otherwise.
     */
    fun hasWineShop(): Boolean {
        // Zero and negative IDs both count as no wine shop.
        return getWfcStoreId() > 0
    }

}
