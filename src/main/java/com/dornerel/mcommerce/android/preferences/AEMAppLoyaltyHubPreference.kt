/*
 * Caches a loyalty hub response and a savings card UI model as Gson JSON strings in a private
 * SharedPreferences file, each under its own key. The two entries are read and written
 * independently, and clear wipes both at once.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.gg.uma.feature.fp.uimodel.FpSavingsCardViewUiModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHubResponse
import com.dornerel.mcommerce.android.util.Settings

class AEMAppLoyaltyHubPreference constructor(context: Context = Settings.GetSingltone().appContext) {

    private var preference: SharedPreferences? =
        context.getSharedPreferences(AEM_APP_LOYALTY_HUB_PREFERENCE, Context.MODE_PRIVATE)

    companion object {
        private const val AEM_APP_LOYALTY_HUB_PREFERENCE = "aemAppLoyaltyHubPreference"
        private const val AEM_LOYALTY_HUB_RESPONSE = "aEMAppLoyaltyHubResponse"
        private const val FP_SAVINGS_CARD_VIEW_UI_MODEL = "fpSavingsCardViewUiModel"
    }

    fun setAEMLoyaltyHubData(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse) {
        val editor = preference?.edit()
        editor?.putString(AEM_LOYALTY_HUB_RESPONSE, Gson().toJson(aemAppLoyaltyHubResponse))
        editor?.apply()
    }

    fun getAEMLoyaltyHubData(): AEMAppLoyaltyHubResponse? {
        return try {
            // When nothing is stored, the default "[]" is parsed. Any exception from parsing,
            // including one from a stored shape that no longer matches the class, yields null
            // instead of propagating.
            Gson().fromJson<AEMAppLoyaltyHubResponse?>(
                preference?.getString(AEM_LOYALTY_HUB_RESPONSE, "[]"), object : TypeToken<AEMAppLoyaltyHubResponse?>() {}.type
            )
        } catch (ex: Exception) {
            null
        }

    }

    /**
     * Unlike the loyalty hub getter, this has no try, so malformed JSON throws. The "{}" default
     * yields an object with default field values, and assigning null stores "null", which reads
     * back as null.
     */
    var fpSavingsCardViewUiModel: FpSavingsCardViewUiModel?
        get() =
            Gson().fromJson<FpSavingsCardViewUiModel?>(
                preference?.getString(FP_SAVINGS_CARD_VIEW_UI_MODEL, "{}"),
                object : TypeToken<FpSavingsCardViewUiModel?>() {}.type
            )
        set(value) {
            val editor = preference?.edit()
            editor?.putString(FP_SAVINGS_CARD_VIEW_UI_MODEL, Gson().toJson(value))
            editor?.apply()
        }

    fun clear() {
        preference?.edit()?.clear()?.apply()
    }

}
