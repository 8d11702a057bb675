package com.gg.uma.feature.appupdate

import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.model.AppConfigurationResponse
import com.dornerel.mcommerce.android.model.AppUpdateVersion
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The app settings as the app stores them at start, for the Schedule & Save frequency sheet's texts. */
@RunWith(ProcessStartRunner::class)
class HandleAppUpdateTest {

    @Test
    fun frequencySectionWithoutV1IsStoredAsEmptyTexts() {
        val preferences = AEMSupportPreferences.getInstance(RuntimeEnvironment.getApplication())
        preferences.snsFrequencyTitle = "earlier title"
        val config = Gson().fromJson("""{"scheduleNSaveFrequency":{}}""", AppConfigurationResponse::class.java)
        HandleAppUpdate(object : NWHandlerBaseNetworkModule.Delegate<MutableList<AppUpdateVersion?>> {
            override fun onSuccess(response: MutableList<AppUpdateVersion?>) = Unit
            override fun onError(error: NetworkError) = Unit
        }).returnResult(BaseNetworkResult(config))
        // the settings are stored on a thread of their own; without v1 it stopped before the texts
        assertEquals("", waitFor { preferences.snsFrequencyTitle.takeIf { it.isEmpty() } })
    }
}
