package com.gg.uma.feature.fenrolor.viewmodel

import android.content.Context
import android.os.Looper
import android.widget.ToggleButton
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData
import com.gg.uma.feature.fenrolor.repository.FenrolorRepository
import com.gg.uma.feature.fenrolor.usecase.FenrolorUseCaseImpl
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.obdaria.listservices.repo.MyListRepository
import java.security.Security
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The weekly ad's add-to-list button, noting the thread its state is set on (a view may be changed only on the main thread). */
class ThreadNotingToggleButton(context: Context) : ToggleButton(context) {
    var setOn: Thread? = null
    override fun setChecked(checked: Boolean) {
        setOn = Thread.currentThread()
        super.setChecked(checked)
    }
}

/** The weekly ad deals against the stand-in server: removing a deal from the list answers on the main thread. */
@RunWith(ProcessStartRunner::class)
class WeeklyAdDealsViewModelStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        Security.addProvider(HostKeyStore()) // the stored refresh token is encrypted with a key of the key store
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
    }

    @After
    fun tearDown() {
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
        Security.removeProvider("AndroidKeyStore")
    }

    @Test
    fun removingADealSetsItsButtonOnTheMainThread() {
        val context = RuntimeEnvironment.getApplication()
        TokenRepository(context).setRefreshToken(signIn(server)["refresh_token"].asString)
        val flyers = FenrolorRepository.getInstance(context)
        val viewModel = WeeklyAdDealsViewModel(
            FenrolorUseCaseImpl(DealRepositoryImpl.getInstance(context), DealsDataMapper(context), AisleDataRepositoryImpl.getInstance(context), LoginPreferences(context), flyers),
            LoginPreferences(context), MyListRepository(), DealsDataMapper(context), flyers)
        val button = ThreadNotingToggleButton(context).apply { setOn = null } // its constructor sets its first state

        viewModel.removeFromList(context, OfferObject().apply { id = "9100002" }, DealWeeklySavingUiData(id = "9100002", isAddedToList = true), button)
        assertSame(Looper.getMainLooper().thread, waitFor { button.setOn })
    }
}
