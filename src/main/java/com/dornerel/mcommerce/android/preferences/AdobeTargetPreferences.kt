/*
 * Stores Adobe Target experiment choices as strings in one private SharedPreferences file. Each
 * property reads with a fixed default, so an absent key yields the tutorial-off value or
 * experience A. Writes go through apply, so they are queued rather than written at once.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings

class AdobeTargetPreferences(context: Context?) {
    /**
     * The constructor context is used when present; otherwise the app context from Settings opens
     * the same file name, so both paths reach one store.
     */
    private val settings: SharedPreferences = context?.getSharedPreferences(
        PREFERENCE_ADOBE_TARGET,
        Context.MODE_PRIVATE
    ) ?: Settings.GetSingltone().getAppContext().getSharedPreferences(
        PREFERENCE_ADOBE_TARGET,
        Context.MODE_PRIVATE
    )

    companion object {
        private const val PREFERENCE_ADOBE_TARGET = "adobetargetpreferences"
        private const val WYSIWYG_TYPE = "wysiwyg_type"
        private const val ADD_LAST_ORDER_TYPE = "add_last_order_type"
        private const val DEALS_TOGGLE_TUTORIAL_CTA_TYPE = "deals_toggle_tutorial_cta_type"
        private const val ADOBE_OWNED_BRAND_BOOST_EXPERIENCE =
            "adobe_owned_brand_boost_experience"
    }

    /**
     * An absent key reads as DealsToggleTutorialType.OFF. Setting null removes the key through
     * setInEditor, so the next read yields OFF again.
     */
    var dealsToggleTutorialCtaType: String?
        get() {
            return settings.getString(
                DEALS_TOGGLE_TUTORIAL_CTA_TYPE,
                DealsToggleTutorialType.OFF
            )
        }
        set(code) {
            setInEditor(
                DEALS_TOGGLE_TUTORIAL_CTA_TYPE,
                code
            )
        }

    /**
     * An absent key reads as the experience A value. Unlike the property above, the setter passes
     * the value straight to putString without going through setInEditor.
     */
    var adobeOwnedBrandBoostExperience: String?
        get() {
            return settings.getString(
                ADOBE_OWNED_BRAND_BOOST_EXPERIENCE,
                Constants.OwnedBoostBrandExperience.EXP_A.value
            )
        }
        set(expValue) {
                settings.edit().putString(
                    ADOBE_OWNED_BRAND_BOOST_EXPERIENCE,
                    expValue
                )
                    .apply()
        }

    private fun setInEditor(
        fieldName: String, fieldValue: String?
    ) {
        val editor = settings.edit()

        // A null value deletes the key instead of storing it, which lets the getter fall back to
        // its default.
        fieldValue?.let { editor.putString(fieldName, it) } ?: editor.remove(fieldName)
        editor.apply()
    }

    /**
     * Removes every key in this preference file, not only the ones declared here.
     */
    fun clear() = settings.edit().clear().apply()

    /**
     * These strings are stored unchanged as values of dealsToggleTutorialCtaType.
     */
    object DealsToggleTutorialType {
        const val OFF = "ADB_ECOM_APP_DEALS_TOGGLE_TUTORIAL_OFF"
        const val ON = "ADB_ECOM_APP_DEALS_TOGGLE_TUTORIAL_ON"
    }
}
