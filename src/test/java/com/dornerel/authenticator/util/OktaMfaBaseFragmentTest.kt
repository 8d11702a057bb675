/*
 * Checks that opening the recycled-phone sign-in screen from a fragment leaves that fragment's own
 * argument bundle untouched. SignInScreenProbe exposes the inherited navigation call. The test
 * sets two arguments, calls the navigation and then reads both keys back unchanged.
 */
package com.dornerel.authenticator.util

import android.app.Application
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sign-in's screen, as it opens the recycled-phone screen on CSMS0207/CSMS0208. */
class SignInScreenProbe : OktaMfaBaseFragment() {
    /**
     * Calls the inherited navigation with only currentFragment named. The other three arguments
     * are null, false and null.
     */
    fun openRecycledPhoneScreen() =
        navigateToOktaMfaRecycledPhoneSignInFragment(null, false, null, currentFragment = "SignInFragment")
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OktaMfaBaseFragmentTest {

    @Test
    fun openingTheNextScreenKeepsThisScreensArguments() {
        val screen = SignInScreenProbe()
        screen.arguments = Bundle().apply {
            putString("is_from", "SignUpSignInLandingFragment")
            putString("sf.nav", "cta:mfa:home|button|sign-in")
        }
        // The probe is never attached to an activity or fragment manager before this call.
        screen.openRecycledPhoneScreen()
        assertEquals("SignUpSignInLandingFragment", screen.arguments?.getString("is_from"))
        assertEquals("cta:mfa:home|button|sign-in", screen.arguments?.getString("sf.nav"))
    }
}
