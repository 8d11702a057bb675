/*
 * Creates a pharmacy user from profile data and sends each response to a handler. The entryScreen
 * flag picks where the date of birth comes from. The flag is then passed on to the handler, which
 * uses it to choose the next screen or alert.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.gg.uma.feature.sincerelyhealthflow.utils.SincerelyHealthHelper
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.api.PharmacyApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

internal class CreatePharmacyAccountAction(
    private val entryScreen: Boolean,
    private val fragment: UserProfileCompleteFragment,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The app context is read from the global settings singleton, and the non-null assertion
        // below throws if it is still null.
        val appContext = Settings.GetSingltone().getAppContext()
        val sincerelyHealthHelper = SincerelyHealthHelper()
        val pharmacyApi = PharmacyApi.getInstance(appContext!!)
        val userPreferences = UserPreferences(appContext)
        // Date of birth sent as "<display date>/<year>", taken from preferences on the entry screen
        // and from the edit form otherwise
        val dobForFbm = if (entryScreen) {
            "${fragment.userPreferences.dateOfBirth?.let { Utils.getDisplayDateOfBirth(it) }}/${fragment.userPreferences.birthYear}"
        } else {
            // On later screens the date and year come from the edit form's current input state, so
            // they reflect what the user just typed.
            val dob = fragment.sincerelyEditFieldViewModel.formattedDob(fragment.sincerelyEditFieldViewModel.inputDataState.value.dateOfBirth)
            "$dob/${fragment.sincerelyEditFieldViewModel.inputDataState.value.dobYear}"
        }

        // flowOn moves only the upstream request onto the IO dispatcher. Collection, and with it
        // the handler's UI updates, stays in the calling coroutine's context.
        sincerelyHealthHelper.createPharmacyUser(pharmacyApi, userPreferences, dobForFbm)
            .flowOn(Dispatchers.IO)
            .collectLatest(CreatePharmacyAccountResponseHandler(fragment, entryScreen)::handle)
    }
}
