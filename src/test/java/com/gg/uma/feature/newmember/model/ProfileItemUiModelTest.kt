/*
 * Checks the spoken description of a profile row flagged as default text. The app's feature flags
 * are fetched from a local stub server first, and only then is the elevated-user flag switched on.
 * setUp starts the server and publishes its address as a system property; tearDown undoes both and
 * resets the static flag, so the next test begins from defaults.
 */
package com.gg.uma.feature.newmember.model

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.gg.uma.feature.newmember.utils.ProfileConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.util.concurrent.CompletableFuture

/** A profile row as the screen reader speaks it. */
@RunWith(ProcessStartRunner::class)
class ProfileItemUiModelTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Port 0 lets the server take any free port, and baseUrl then carries whichever port it
        // got.
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
    }

    @After
    fun tearDown() {
        // The flag is static and outlives the test in the same process, so it is reset here.
        Constants.elevatedUserMboxExperience = false
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun rowWithTheAddLabelSpeaksTheLabelsText() {
        // The server's flags turn the profile completion bar on; the elevated-user experience shows the add label.
        val saved = CompletableFuture<Boolean>()
        MainActivityViewModel.Factory().create(MainActivityViewModel::class.java).fetchFeatureFlags { saved.complete(it) }
        // getNow(null) yields null until the callback completes the future, so the assertion holds
        // only once the fetch has answered true.
        assertEquals(true, waitFor { saved.getNow(null) })
        Constants.elevatedUserMboxExperience = true

        val row = ProfileItemUiModel("Full name", "Not added", ProfileConstants.FULL_NAME, isDefaultText = true)
        val add = RuntimeEnvironment.getApplication().getString(R.string.add)
        // The expected text is the title, the add label and the value, each followed by a single
        // space. With a label of "Add" it would be "Full name Add Not added ".
        assertEquals("Full name $add Not added ", row.contentDescription)
    }
}
