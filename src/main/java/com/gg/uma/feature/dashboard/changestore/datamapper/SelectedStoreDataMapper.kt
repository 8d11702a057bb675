/*
 * Converts cached selected-store info into the UI model and replaces each missing field with a
 * default: empty strings for address and location id, 0.0 for both coordinates, and a logo
 * resolved from the brand name by getLogo.
 */
package com.gg.uma.feature.dashboard.changestore.datamapper

import android.content.Context

import androidx.annotation.DrawableRes

import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.feature.dashboard.changestore.uimodel.SelectedStoreUiModel
import com.dornerel.mcommerce.android.R

import java.util.Locale

class SelectedStoreDataMapper(val context: Context){
    /**
     * A null selectedStoreInfo yields a model made only of defaults, and its logo is -1 because an
     * empty brand matches no case.
     */
    fun getSelectedStoreInfo(selectedStoreInfo: SelectedStoreInfo?): SelectedStoreUiModel{
        return SelectedStoreUiModel(
            selectedStoreInfo?.address.orEmpty(),
            getLogo(selectedStoreInfo?.brandName.orEmpty()),
            selectedStoreInfo?.latitude ?: 0.0,
            selectedStoreInfo?.longitude ?: 0.0,
            selectedStoreInfo?.locactionId.orEmpty(),
        )
    }


    /**
     * Returns a drawable id, or -1 for a null or unlisted brand; Safeway's logo comes from a
     * different module's R class than the rest.
     */
    @DrawableRes
    fun getLogo(brand: String?): Int{
        // The brand is lowercased with the default locale and stripped of apostrophes before
        // matching, so "Lucky's" becomes "luckys"; spaces and hyphens stay, so "Jewel Osco"
        // without the hyphen falls to -1.
        return when(brand?.lowercase(Locale.getDefault())?.replace("'","")){
            ("vons") -> R.drawable.ic_vons_logo

            ("safeway") -> com.dornerel.pharmacy.R.drawable.ic_safeway_logo

            ("obdaria") -> R.drawable.ic_obdaria_logo

            ("randalls") -> R.drawable.ic_randalls_logo

            ("shaws") -> R.drawable.ic_shaws_logo

            ("jewel-osco") -> R.drawable.ic_jewelosco_logo

            ("star market") -> R.drawable.ic_starmarket_logo

            ("pavilions") -> R.drawable.ic_pavillions_logo

            ("carrs") -> R.drawable.ic_carrs_logo

            ("luckys") -> R.drawable.ic_lucky_logo

            ("acme market") -> R.drawable.ic_acme_logo

            ("tom thumb") -> R.drawable.ic_tomthumb_logo

            else -> -1
        }
    }
}
