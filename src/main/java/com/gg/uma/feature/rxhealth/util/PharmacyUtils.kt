package com.gg.uma.feature.rxhealth.util

import android.content.Context
import androidx.fragment.app.Fragment
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.ui.PharmacyActivity
import kotlin.jvm.JvmStatic

object PharmacyUtils {
    /**
     * Builds the extras for one entry. "pushsection" and "pageName" are always present, while
     * bypass flags and TAB appear only where a branch sets them. For example, RX_TRANSFER gives
     * four entries and NUTRITION_INSIGHTS gives three.
     */
    fun getPharmacyBundleData(
        pharmacyEnum: PharmacyEnum,
    ): Map<String, Any> {
        val data = HashMap<String, Any>()
        // Each new PharmacyEnum constant needs its own branch here, or its bundle has no page
        // name.
        when (pharmacyEnum) {
            PharmacyEnum.PRESCRIPTION_REFILL -> {
                data["pushsection"] = Constants.SECTION_PHARMACY_DEEP_LINK
                data["pageName"] = Constants.PRESCRIPTION_REFILL_PAGE_NAME
                data[Constants.BY_PASS_PHARMACY_ACCOUNT] = true
            }

            PharmacyEnum.RX_TRANSFER -> {
                data["pushsection"] = Constants.SECTION_PHARMACY_DEEP_LINK
                data["pageName"] = Constants.RX_TRANSFER_PAGE_NAME
                data[Constants.BY_PASS_PHARMACY_ACCOUNT] = true
                data[Constants.BY_PASS_PROOFING_CHECK] = true
            }

            PharmacyEnum.VACCINE_SCHEDULER -> {
                data["pushsection"] = Constants.SECTION_PHARMACY_DEEP_LINK
                data["pageName"] = Constants.VACCINE_SCHEDULER_PAGE_NAME
                data[Constants.BY_PASS_PHARMACY_AUTH] = true
                data[Constants.TAB] = Constants.PHARMACY
            }

            PharmacyEnum.NUTRITION_INSIGHTS -> {
                data["pushsection"] = Constants.SECTION_NUTRITION_INSIGHTS_DEEP_LINK
                data["pageName"] = Constants.NUTRITION_INSIGHTS_PAGE_NAME
                data[Constants.TAB] = Constants.NUTRITION
            }
        }

        return data
    }

    /**
     * Lets Java callers write PharmacyUtils.navigateToPharmacyLandingPage(...) without INSTANCE.
     */
    @JvmStatic
    fun navigateToPharmacyLandingPage(fragment: Fragment, isFromHealth: Boolean = false) {
        // If the fragment is not attached, context is null and nothing starts.
        val context = fragment.context ?: return
        // Both intents get the same module config. Only the PharmacyActivity factory differs.
        if (!isFromHealth) {
            fragment.startActivity(
                PharmacyActivity.newLandingPageIntent(
                    context, Utils.getPharmacyModuleConfig()
                )
            )
        } else {
            fragment.startActivity(
                PharmacyActivity.startHealthBeta(
                    context, Utils.getPharmacyModuleConfig()
                )
            )
        }
    }

    /**
     * Lets Java callers skip INSTANCE.
     */
    @JvmStatic
    fun clearPharmacyPreferenceData(appContext: Context) {
        PharmacyPreferences(appContext).clearPharmacyPreferencesData()
    }
}
