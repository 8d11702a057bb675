package com.gg.uma.feature.auth

import android.app.Application
import com.dornerel.authenticator.sso.config.SSOAccountListSettings
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.coreui.util.Banners
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The SSO account info screen: the accounts it is given are put in its arguments, where the account list reads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SSOAccountInfoFragmentTest {

    @Test
    fun readOnlyAccountListIsPutInTheArguments() {
        val account = AppsAccount(email = "ana@example.com", isSelected = false)
        val fragment = SSOAccountInfoFragment.newInstance(listOf(account), SSOAccountListSettings(Banners.values().first()))

        assertEquals(listOf(account), fragment.requireArguments().getParcelableArrayList<AppsAccount>("ACCOUNT_LIST"))
    }
}
