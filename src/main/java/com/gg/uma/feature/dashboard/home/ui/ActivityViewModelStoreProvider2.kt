/*
 * Function0 form of the activity store lookup, handing out the host activity's ViewModelStore on
 * each call.
 */
package com.gg.uma.feature.dashboard.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider2(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        // Throws IllegalStateException when the fragment has no attached activity.
        val requireActivity = fragment.requireActivity()
        return requireActivity.viewModelStore
    }
}
