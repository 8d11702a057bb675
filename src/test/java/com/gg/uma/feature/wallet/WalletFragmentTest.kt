package com.gg.uma.feature.wallet

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.ui.MainActivity
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.member.viewmodel.MemberViewModelFactory
import com.gg.uma.feature.wallet.viewmodel.WalletViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The wallet's receipts tile, tapped while no token is cached: the token fetched for the tap opens the receipts, once
 * (the wallet's view made again, as on coming back to it, opens nothing).
 */
@RunWith(ProcessStartRunner::class)
class WalletFragmentTest {

    @Test
    fun tokenFetchedForTheReceiptsTileOpensTheReceiptsOnce() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The member page that holds the wallet, with the member view model that the wallet shares.
        val page = Fragment()
        activity.supportFragmentManager.beginTransaction().add(page, "member").commitNow()
        ViewModelProvider(page, MemberViewModelFactory(activity.applicationContext))[MemberViewModel::class.java]
        val wallet = WalletFragment()
        page.childFragmentManager.beginTransaction().add(wallet, "wallet").commitNow()

        UserSession.token = null
        wallet.onClicks(View(activity).apply { id = R.id.cl_receipts })
        @Suppress("UNCHECKED_CAST")
        val token = ViewModelProvider(wallet)[WalletViewModel::class.java].accessTokenLiveData as MutableLiveData<String>
        // Here the fetch ends without a token (no one is signed in); then the token comes, as a fetch that gets one gives it.
        waitFor { token.value }
        shadowOf(activity).clearNextStartedActivities()
        token.value = "token"

        assertEquals("ReceiptsActivity", shadowOf(activity).nextStartedActivity.component!!.className.substringAfterLast('.'))
        page.childFragmentManager.beginTransaction().detach(wallet).commitNow()
        page.childFragmentManager.beginTransaction().attach(wallet).commitNow()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
