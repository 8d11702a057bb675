/*
 * Turns stored gas station records into display models for the station list. The public method
 * keeps at most the first ten records, in their given order. It fills each model with a formatted
 * distance, full and split address strings, and a logo chosen by matching the station's store name
 * against banner display names. Every model starts unselected, and a missing partner flag becomes
 * false.
 */
package com.gg.uma.feature.reward.gasstation.datamapper

import android.content.Context
import androidx.annotation.DrawableRes
import com.gg.uma.api.model.rewards.gasstation.Address
import com.gg.uma.feature.reward.gasstation.uimodel.GasStationUiModel
import com.gg.uma.room.gasstation.GasStation
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R

class GasStationDataMapper(private val context: Context) {
    fun convertGasStationResponseToUiModel(content: List<GasStation>): List<GasStationUiModel> {
        // take keeps at most the first ten records in their given order, and an empty input gives
        // an empty list.
        return content.take(STATION_LIST_LIMIT).map {
            // A station counts as open only when isClosed is explicitly false, so a null isClosed
            // shows as not open. Null address lines become empty strings, so a missing line2 still
            // leaves a trailing space in addressFirstLine.
            GasStationUiModel(
                stationId = it.id.toString(),
                zipCode = it.address?.zipcode,
                distance = it.distance,
                name = it.storeName,
                latitude = it.latitude,
                longitude = it.longitude,
                isSelected = false,
                isPartnerStation = it.isPartnerStation ?: false,
                address = getStationAddress(address = it.address),
                isCurrentlyOpen = it.isClosed != null && !it.isClosed,
                stationBrand = it.brand?.name,
                formattedDistance = if (it.distance != null) {
                    // The distance is formatted through the gas_station_distance string resource,
                    // and a null distance gives empty text instead.
                    context.getString(
                        R.string.gas_station_distance,
                        it.distance
                    )
                } else "",
                addressFirstLine = "${it.address?.line1 ?: ""} ${it.address?.line2 ?: ""}",
                addressSecondLine = getSecondLineAddress(it.address),
                logo = getStationLogoBasedOnStationBrand(it.storeName)
            )
        }
    }

    /**
     * The caller passes the store name, not the brand, as the text to match. A null or empty name
     * gets the generic gas station icon.
     */
    @DrawableRes
    private fun getStationLogoBasedOnStationBrand(brand: String?): Int {
        return if (brand.isNullOrEmpty())
            R.drawable.ic_gas_station
        else {
            // Checks run from top to bottom and the first substring match wins. A name containing
            // two banner names therefore gets the earlier logo, and a name matching none gets the
            // generic icon.
            when {
                brand.contains(context.getString(Banners.ACME.displayName)) -> R.drawable.ic_logo_acme_small
                brand.contains(context.getString(Banners.OBDARIA.displayName)) -> R.drawable.ic_logo_obdaria_small
                brand.contains(context.getString(Banners.CARRS.displayName)) -> R.drawable.ic_logo_carrs_small
                brand.contains(context.getString(Banners.HAGGEN.displayName)) -> R.drawable.ic_logo_haggen_small
                // Jewel Express, Chevron and Texaco are matched by fixed text rather than by a
                // banner string resource.
                brand.contains("Jewel Express") -> R.drawable.ic_logo_jewel_small
                brand.contains(context.getString(Banners.PAVILIONS.displayName)) -> R.drawable.ic_logo_pavillions_small
                brand.contains(context.getString(Banners.RANDALLS.displayName)) -> R.drawable.ic_logo_randall_small
                brand.contains(context.getString(Banners.SAFEWAY.displayName)) -> R.drawable.ic_logo_safeway_small
                brand.contains(context.getString(Banners.SHAWS.displayName)) -> R.drawable.ic_logo_shaw_small
                brand.contains(context.getString(Banners.TOM_THUMB.displayName)) -> R.drawable.ic_logo_tom_thumb_small
                brand.contains(context.getString(Banners.STAR_MARKET.displayName)) -> R.drawable.ic_logo_star_market_small
                brand.contains(context.getString(Banners.VONS.displayName)) -> R.drawable.ic_logo_vons_small
                brand.contains("Chevron") -> R.drawable.ic_logo_chevron_small
                brand.contains("Texaco") -> R.drawable.ic_texaco_logo_small
                else -> R.drawable.ic_gas_station
            }
        }
    }

    /**
     * Builds the street lines, a newline, then city, state and zip, with each null part left
     * empty. For example, line1 "1 Main St", a null line2, city "Boise", state "ID" and zip
     * "83702" give "1 Main St \nBoise, ID 83702". A null address gives an empty string.
     */
    private fun getStationAddress(address: Address?): String {
        return if (address == null) ""
        else {
            "${address.line1 ?: ""} ${address.line2 ?: ""}\n${address.city ?: ""}, ${address.state ?: ""} ${address.zipcode ?: ""}"
        }
    }

    /**
     * Uses the same format as the text after the newline in getStationAddress, so
     * addressSecondLine matches the second half of address.
     */
    private fun getSecondLineAddress(address: Address?): String {
        return if (address == null) ""
        else {
            "${address.city ?: ""}, ${address.state ?: ""} ${address.zipcode ?: ""}"
        }
    }

    companion object {
        /**
         * Caps how many stations the mapper returns.
         */
        private const val STATION_LIST_LIMIT: Int = 10
        private const val TAG = "GasStationDataMapper"
    }
}
