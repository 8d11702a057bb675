/*
 * Carries four optional text arguments for the car-selection screen and converts them to and from
 * a Bundle or a SavedStateHandle. Each writer stores every field under a fixed snake_case key,
 * nulls included. Each reader maps a missing key to null, so a write followed by a read gives back
 * an equal object. The same four key strings appear in all four methods, so renaming one means
 * changing it in every method.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class DugArrivalCarSelectionFragmentV2Args(
    val argNavCta: String? = null,
    val argAnalyticsMessage: String? = null,
    val argSelectedSpot: String? = null,
    val argSpotInstruction: String? = null
) : NavArgs {
    /**
     * Writes all four keys even when a value is null, so containsKey is true for each of them on
     * the reading side.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("arg_nav_cta", this.argNavCta)
        result.putString("arg_analytics_message", this.argAnalyticsMessage)
        result.putString("arg_selected_spot", this.argSelectedSpot)
        result.putString("arg_spot_instruction", this.argSpotInstruction)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["arg_nav_cta"] = this.argNavCta
        result["arg_analytics_message"] = this.argAnalyticsMessage
        result["arg_selected_spot"] = this.argSelectedSpot
        result["arg_spot_instruction"] = this.argSpotInstruction
        return result
    }

    companion object {
        /**
         * Builds the arguments from a Bundle; an absent key and a key stored with null both end up
         * as null, matching the field defaults.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DugArrivalCarSelectionFragmentV2Args {
            val argNavCta: String?
            val argAnalyticsMessage: String?
            val argSelectedSpot: String?
            val argSpotInstruction: String?
            bundle.classLoader = DugArrivalCarSelectionFragmentV2Args::class.java.classLoader
            if (bundle.containsKey("arg_nav_cta")) {
                argNavCta = bundle.getString("arg_nav_cta")
            } else {
                argNavCta = null
            }
            if (bundle.containsKey("arg_analytics_message")) {
                argAnalyticsMessage = bundle.getString("arg_analytics_message")
            } else {
                argAnalyticsMessage = null
            }
            if (bundle.containsKey("arg_selected_spot")) {
                argSelectedSpot = bundle.getString("arg_selected_spot")
            } else {
                argSelectedSpot = null
            }
            if (bundle.containsKey("arg_spot_instruction")) {
                argSpotInstruction = bundle.getString("arg_spot_instruction")
            } else {
                argSpotInstruction = null
            }
            return DugArrivalCarSelectionFragmentV2Args(argNavCta, argAnalyticsMessage, argSelectedSpot, argSpotInstruction)
        }

        /**
         * Same key-by-key read as fromBundle, but from a SavedStateHandle, where no class loader
         * step is needed.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DugArrivalCarSelectionFragmentV2Args {
            val argNavCta: String?
            val argAnalyticsMessage: String?
            val argSelectedSpot: String?
            val argSpotInstruction: String?
            if (savedStateHandle.contains("arg_nav_cta")) {
                // The cast to String? passes for a null value; a non-String value stored under
                // this key would make it throw.
                argNavCta = savedStateHandle.get<String>("arg_nav_cta") as String?
            } else {
                argNavCta = null
            }
            if (savedStateHandle.contains("arg_analytics_message")) {
                argAnalyticsMessage = savedStateHandle.get<String>("arg_analytics_message") as String?
            } else {
                argAnalyticsMessage = null
            }
            if (savedStateHandle.contains("arg_selected_spot")) {
                argSelectedSpot = savedStateHandle.get<String>("arg_selected_spot") as String?
            } else {
                argSelectedSpot = null
            }
            if (savedStateHandle.contains("arg_spot_instruction")) {
                argSpotInstruction = savedStateHandle.get<String>("arg_spot_instruction") as String?
            } else {
                argSpotInstruction = null
            }
            return DugArrivalCarSelectionFragmentV2Args(argNavCta, argAnalyticsMessage, argSelectedSpot, argSpotInstruction)
        }
    }
}
