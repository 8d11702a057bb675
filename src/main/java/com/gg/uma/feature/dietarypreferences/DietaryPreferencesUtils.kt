/*
 * Filters a stored dietary-preferences response into preference and restriction lists and
 * publishes them as Compose grid state flows. setDietaryPreferencesResponse writes a response into
 * a DietaryRestrictionPreferences store. Every getter reads back from that store and splits
 * entries by subCategoryCode and by whether the first opt choice matches the localized opt-in or
 * opt-out string. The four shared MutableStateFlows change only when the refresh functions run, so
 * callers set the response first and refresh afterwards. The two computed StateFlow properties
 * instead build a new snapshot each time they are read.
 */
package com.gg.uma.feature.dietarypreferences

import com.gg.uma.feature.dietarypreferences.model.DietaryPreferences
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.gg.uma.ui.compose.profilepreference.dietarypreferences.DietaryPreferencesGridViewPStateFlow
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.DietaryRestrictionPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object DietaryPreferencesUtils {

    /**
     * Bundles a response wrapper with the callback to run when the user asks to try again.
     */
    data class DietaryPrefServiceErrorModel(
        val res: DataWrapper<DietaryPreferencesResponse>,
        val tryAgainClick: () -> Unit
    )

    // state flows
    val dietaryPreferencesOptInUiState = MutableStateFlow(DietaryPreferencesGridViewPStateFlow())
    val dietaryRestrictionOptInUiState = MutableStateFlow(DietaryPreferencesGridViewPStateFlow())
    val dietaryPreferencesOptOutUiState = MutableStateFlow(DietaryPreferencesGridViewPStateFlow())
    val dietaryRestrictionsOptOutUiState = MutableStateFlow(DietaryPreferencesGridViewPStateFlow())

    /**
     * Only the payload is kept. A null data field clears the stored value, after which every
     * getter below returns null. The state flows are not refreshed here.
     */
    fun setDietaryPreferencesResponse(response: DataWrapper<DietaryPreferencesResponse>) {
        dietaryRestrictionPreferences.dietaryPreferencesData = response.data
    }

    fun getDietaryPreferencesOptIn(): List<DietaryPreferences?>? =
        dietaryRestrictionPreferences.dietaryPreferencesData?.dietaryPreferences
            ?.filter {
                // An entry with an empty optChoices list lands in no list. Only the first choice decides
                // opt-in versus opt-out, so an entry whose first choice matches neither string
                // lands in no list.
                it?.subCategoryCode == "DIETARY_PREFERENCE" &&
                        it?.optChoices?.firstOrNull()?.choice == BannerUtils.getString(R.string.opt_in)
            }?.sortedBy { it?.sequenceNumber }

    /**
     * Sorted by ascending sequenceNumber, and sortedBy puts null numbers first, so numbers 3,
     * null, 1 come out as null, 1, 3.
     */
    fun getDietaryRestrictionOptIn(): List<DietaryPreferences?>? =
        dietaryRestrictionPreferences.dietaryPreferencesData?.dietaryPreferences
            ?.filter {
                it?.subCategoryCode == "DIETARY_RESTRICTION" &&
                        it?.optChoices?.firstOrNull()?.choice == BannerUtils.getString(R.string.opt_in)
            }?.sortedBy { it?.sequenceNumber }


    /**
     * Unlike the opt-in getters, the opt-out lists are not sorted and keep the order of the stored
     * response.
     */
    fun getDietaryRestrictionOptOut(): List<DietaryPreferences?>? =
        dietaryRestrictionPreferences.dietaryPreferencesData?.dietaryPreferences
            ?.filter {
                it?.subCategoryCode == "DIETARY_RESTRICTION" &&
                        it?.optChoices?.firstOrNull()?.choice == BannerUtils.getString(R.string.opt_out)
            }

    fun getDietaryPreferencesOptOut(): List<DietaryPreferences?>? =
        dietaryRestrictionPreferences.dietaryPreferencesData?.dietaryPreferences
            ?.filter {
                it?.subCategoryCode == "DIETARY_PREFERENCE" &&
                        it?.optChoices?.firstOrNull()?.choice == BannerUtils.getString(R.string.opt_out)
            }

    /**
     * Each read builds a new MutableStateFlow from the current store, so a collector of one
     * returned flow never sees later changes. The list holds every preference entry, whatever its
     * opt choice.
     */
    val dietaryPreferencesStateFlow: StateFlow<DietaryPreferencesGridViewPStateFlow>
        get() {
            val dietaryPreferences = ArrayList<DietaryPreferences?>()
            getDietaryPreferences()?.let {
                dietaryPreferences.addAll(it)
            }
            // A missing list becomes an empty list here rather than null, unlike in the refresh
            // functions.
            return MutableStateFlow(DietaryPreferencesGridViewPStateFlow(dietaryPreferences.filterNotNull()))
        }

    val dietaryRestrictionsStateFlow: StateFlow<DietaryPreferencesGridViewPStateFlow>
        get() {
            val dietaryRestrictions = ArrayList<DietaryPreferences?>()
            getDietaryRestrictions()?.let {
                dietaryRestrictions.addAll(it)
            }
            return MutableStateFlow(DietaryPreferencesGridViewPStateFlow(dietaryRestrictions.filterNotNull()))
        }

    fun refreshDietaryPreferencesStateFlows() {
        // The positional copy() argument replaces the first constructor field and keeps the rest.
        // A null list from the getter is stored as-is; null entries are left out.
        dietaryPreferencesOptInUiState.value = dietaryPreferencesOptInUiState.value.copy(
            getDietaryPreferencesOptIn()?.filterNotNull()
        )
        dietaryPreferencesOptOutUiState.value = dietaryPreferencesOptOutUiState.value.copy(
            getDietaryPreferencesOptOut()?.filterNotNull()
        )
    }

    /**
     * Does for restrictions what the preference refresh does for preferences. copy keeps the other
     * fields of the current state, and a null getter result is stored as null.
     */
    fun refreshDietaryRestrictionStateFlows() {
        dietaryRestrictionOptInUiState.value = dietaryRestrictionOptInUiState.value.copy(
            getDietaryRestrictionOptIn()?.filterNotNull()
        )
        dietaryRestrictionsOptOutUiState.value = dietaryRestrictionsOptOutUiState.value.copy(
            getDietaryRestrictionOptOut()?.filterNotNull()
        )
    }

    private fun getDietaryPreferences(): List<DietaryPreferences?>? =
        dietaryRestrictionPreferences.dietaryPreferencesData?.dietaryPreferences
            ?.filter { it?.subCategoryCode == "DIETARY_PREFERENCE" }
            ?.sortedBy { it?.sequenceNumber }

    private fun getDietaryRestrictions(): List<DietaryPreferences?>? =
        dietaryRestrictionPreferences.dietaryPreferencesData?.dietaryPreferences
            ?.filter {
                it?.subCategoryCode == "DIETARY_RESTRICTION"
            }?.sortedBy { it?.sequenceNumber }

    /**
     * Created from the application context held by Settings. The setter and all getters share this
     * one instance.
     */
    private val dietaryRestrictionPreferences =
        DietaryRestrictionPreferences(Settings.GetSingltone().appContext)

}
