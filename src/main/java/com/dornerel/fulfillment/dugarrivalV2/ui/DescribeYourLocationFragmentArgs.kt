/*
 * Carries the optional CTA string this screen was opened with, and moves it to and from a Bundle
 * or a SavedStateHandle under the key "arg_nav_cta". The same key is used in both directions, and
 * an absent key reads back as null.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DescribeYourLocationFragmentArgs(
    val argNavCta: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null argNavCta is still written, so the key is present with a null value.
        result.putString("arg_nav_cta", this.argNavCta)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("arg_nav_cta", this.argNavCta)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DescribeYourLocationFragmentArgs {
            // The Bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = DescribeYourLocationFragmentArgs::class.java.classLoader
            val __argNavCta : String?
            if (bundle.containsKey("arg_nav_cta")) {
                __argNavCta = bundle.getString("arg_nav_cta")
            } else {
                __argNavCta = null
            }
            return DescribeYourLocationFragmentArgs(__argNavCta)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DescribeYourLocationFragmentArgs {
            val __argNavCta : String?
            if (savedStateHandle.contains("arg_nav_cta")) {
                // The stored value is read as a nullable String through the handle's generic
                // getter.
                __argNavCta = savedStateHandle["arg_nav_cta"]
            } else {
                __argNavCta = null
            }
            return DescribeYourLocationFragmentArgs(__argNavCta)
        }
    }
}
