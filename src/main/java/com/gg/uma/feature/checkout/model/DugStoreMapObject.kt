/*
 * Chooses the map pin drawable for a pickup store by matching its banner against banner names from
 * app resources. Each match returns a large pin when the store is selected and a small one
 * otherwise, and `isSelected` is mutable, so toggling it changes the pin the same object returns.
 */
package com.gg.uma.feature.checkout.model

import androidx.annotation.DrawableRes
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import java.util.Locale

data class DugStoreMapObject(val branchAddress: String?, val latitude: Double?,
    val longitude: Double?, var isSelected: Boolean, val banner: String?){

    /**
     * Resolves every banner string through the Settings singleton's app context on each call, so
     * this relies on that context being available.
     */
    @DrawableRes
    fun getPinResource(): Int {
        // The banner is lowercased with the default locale, so a branch matches only when its
        // resource string equals that lowercased text exactly. A null banner matches no branch and
        // falls to the default pin.
        when (banner?.lowercase(Locale.getDefault())) {
            Settings.GetSingltone().appContext.getString(Banners.OBDARIA.bannerName), Settings.GetSingltone().appContext.getString(Banners.STAR_MARKET.bannerName) -> {
                return if (isSelected) R.drawable.map_pin_sutro else R.drawable.map_pin_small_sutro
            }
            // Branches are checked top to bottom and the first equal string wins, so a name listed
            // in two branches always gets the earlier pin.
            Settings.GetSingltone().appContext.getString(Banners.VONS.bannerName),
            Settings.GetSingltone().appContext.getString(Banners.SAFEWAY.bannerName),
            Settings.GetSingltone().appContext.getString(Banners.ACME.alternativeBannerName),
            Settings.GetSingltone().appContext.getString(Banners.CARRS.bannerName),
            Settings.GetSingltone().appContext.getString(Banners.RANDALLS.bannerName),
            Settings.GetSingltone().appContext.getString(Banners.JEWEL_OSCO.bannerName),
            Settings.GetSingltone().appContext.getString(Banners.BALDUCCIS.bannerName),
            Settings.GetSingltone().appContext.getString(Banners.TOM_THUMB.bannerName)->{
                return if (isSelected) R.drawable.map_pin_golden_gate else R.drawable.map_pin_small_golden_gate
            }
            Settings.GetSingltone().appContext.getString(Banners.SHAWS.bannerName)->{
                return if (isSelected) R.drawable.map_pin_presidio else R.drawable.map_pin_small_presidio
            }
            Settings.GetSingltone().appContext.getString(Banners.PAVILIONS.bannerName)->{
                return if (isSelected) R.drawable.map_pin_baker else R.drawable.map_pin_small_baker
            }
            Settings.GetSingltone().appContext.getString(Banners.ANDRONICOS.bannerName)->{
                return if (isSelected) R.drawable.map_pin_presidio else R.drawable.map_pin_small_presidio
            }
            Settings.GetSingltone().appContext.getString(Banners.HAGGEN.bannerName)->{
                return if (isSelected) R.drawable.map_pin_presidio else R.drawable.map_pin_small_presidio
            }
            // Like ACME above, Kings is matched by its alternative banner name.
            Settings.GetSingltone().appContext.getString(Banners.KINGS.alternativeBannerName)->{
                return if (isSelected) R.drawable.map_pin_sutro else R.drawable.map_pin_small_sutro
            }
            else->{
                // Unmatched and null banners get the same golden gate pins as the Vons group.
                return if (isSelected) R.drawable.map_pin_golden_gate else R.drawable.map_pin_small_golden_gate
            }
        }

    }
}
