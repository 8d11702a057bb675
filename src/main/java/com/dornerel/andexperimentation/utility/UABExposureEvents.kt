package com.dornerel.andexperimentation.utility

import android.content.Context
import com.dornerel.andexperimentation.datalayer.uabexperimentationlocalstorage.UABPreferences

object UABExposureEvents {

    /**
     * Counts one exposure of the experiment mboxId and tells whether it may be tracked: true while
     * fewer than exposureLimit exposures were tracked, false once the limit is reached.
     */
    fun checkIfExposureLimitReached(context: Context, mboxId: String, exposureLimit: Int): Boolean {
        val preferences = UABPreferences(context)
        val count = preferences.getExposureCount(mboxId)
        if (count >= exposureLimit) {
            return false
        }
        preferences.setExposureCount(mboxId, count + 1)
        return true
    }
}
