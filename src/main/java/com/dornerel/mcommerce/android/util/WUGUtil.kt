/*
 * Finds a pickup location type from a list of pickup configs, checks it against the WugStore
 * values and fills "@..." placeholders in stored text with fields of a PickUpModel.
 * getLocationType runs getLocationName and then doLocationMapping. Both model lookups build
 * preference objects from Settings.GetSingltone().appContext, so that context must be set before
 * they run.
 */
package com.dornerel.mcommerce.android.util

import com.gg.uma.feature.checkout.model.WugStore
import com.dornerel.mcommerce.android.model.PickUpModel
import com.dornerel.mcommerce.android.model.PickupConfig
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LocationTypePreference
import kotlin.jvm.JvmStatic

class WUGUtil  {
    companion object {

        /**
         * Placeholder tokens that getFormattedWugDataFromPref swaps for the matching PickUpModel
         * fields.
         */
        const val INSTRUCTION_LINES_COUNT = "@instructionlinescount"
        const val INSTRUCTION_LINE_1 = "@instructionline1"
        const val INSTRUCTION_LINE_2 = "@instructionline2"
        const val INSTRUCTION_LINE_3 = "@instructionline3"
        const val INSTRUCTION_LINE_4 = "@instructionline4"
        const val PICKUP_NAME_KEY = "@pickupname"
        const val PICKUP_TYPE_KEY = "@pickuptype"
        const val SLOTS_HEADER_KEY = "@slotsheader"

        @JvmStatic
        fun getLocationType(pickupConfigs: List<PickupConfig>?): String? {
            val selectedPickupLocation = getLocationName(pickupConfigs)
            val pickupModel = doLocationMapping(selectedPickupLocation ?: "")
            return pickupModel?.pickuptype
        }

        @JvmStatic
        fun doLocationMapping(key: String): PickUpModel? {
            return LocationTypePreference(Settings.GetSingltone().appContext).getPickUpModel(key)
        }

        @JvmStatic
        fun getLocationName(pickupConfigs: List<PickupConfig>?): String? {
            var locationName: String? = null
            pickupConfigs?.let {
                // A single config is used whatever its priority. With several, the first one with
                // priority 1 wins. An empty list or no priority-1 entry gives null.
                if (it.size == 1) {
                    locationName = it.first().locationType
                } else {
                    locationName = it.find { fulfillmentConfig ->
                        fulfillmentConfig.priority != null && fulfillmentConfig.priority == 1
                    }?.locationType
                }
            }
            return locationName
        }

        @JvmStatic
        fun isWugStore(locationType: String): Boolean {
            // Requires an exact, case-sensitive match with some WugStore value.
            val store = WugStore.values().find {
                it.value == locationType
            }
            return !store.isNull()
        }

        @JvmStatic
        fun getFormattedWugDataFromPref(prefValue: String?): String {
            // A null preference value returns "" at once.
            var formattedValue = prefValue ?:return ""
            val ms = DeliveryTypePreferences(Settings.GetSingltone().appContext)
            // With no stored wug type, the "DRIVEUP" model is used.
            val locationType = ms.wugType ?: "DRIVEUP"
            val pickupModel = doLocationMapping(locationType)
            // If no model is stored for the type, the text comes back unchanged.
            pickupModel?.let {
                val replacementMap = mapOf<String, String>(
                    PICKUP_NAME_KEY to pickupModel.pickupname.toString(),
                    PICKUP_TYPE_KEY to pickupModel.pickuptype.toString(),
                    SLOTS_HEADER_KEY to pickupModel.slotsheader.toString(),
                    INSTRUCTION_LINES_COUNT to pickupModel.instructionlinescount.toString(),
                    INSTRUCTION_LINE_1 to pickupModel.instructionline1.toString(),
                    INSTRUCTION_LINE_2 to pickupModel.instructionline2.toString(),
                    INSTRUCTION_LINE_3 to pickupModel.instructionline3.toString(),
                    INSTRUCTION_LINE_4 to pickupModel.instructionline4.toString()
                )
                // Each token is replaced in turn across the whole string; a null field becomes the
                // text "null". For example, "Ready at @pickupname" with pickupname "Door 3"
                // becomes "Ready at Door 3".
                replacementMap?.let { map ->
                    formattedValue = map.entries.fold(formattedValue) { acc, (key, replacementValue) ->
                        acc.replace(key, replacementValue)
                    }
                }
            }
            return formattedValue
        }

    }
}
