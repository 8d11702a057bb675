package com.dornerel.mcommerce.android

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment
import com.dornerel.coreui.customviews.FormEditText
import com.dornerel.fulfillment.dugarrival.ui.alternativePicker.AlternatePickupPersonFragment
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.BrandMismatchFragment
import com.dornerel.mcommerce.android.ui.FeedbackFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.NewToSafeway
import com.dornerel.mcommerce.android.util.MainActivityUtils
import com.dornerel.mcommerce.android.viewmodel.FeedbackViewModel
import com.gg.uma.common.container.DealsContainerFragment
import com.gg.uma.common.container.HomeContainerFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * The start as a device runs it: the application, then the launcher SplashScreen, which hands on to MainActivity; on a
 * first launch MainActivity opens the sign-up screen, from which a guest with a zip code goes on to the dashboard
 * and its five bottom tabs, each of which shows its screen (Home again after another), while a zip whose store is another
 * banner's leads to that banner's screen; a deep link is handed on to MainActivity; a guest's Feedback opens the
 * feedback form, which sends.
 */
// The runner creates the manifest's content providers (WorkManager's start among them) with the process.
@RunWith(ProcessStartRunner::class)
class StartTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
    }

    /** A test's main activity; stopped after it, so the next test's zip and store don't reach its home (Robolectric leaves it running). */
    private var mainController: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        mainController?.pause()?.stop()
        server.stop()
    }

    @Test
    fun launcherOpensMainActivityWithTheSignUpScreen() {
        val main = start()
        assertTrue(main.supportFragmentManager.fragments.any { it is OktaMfaSignUpFragment })
    }

    @Test
    fun guestWithAZipCodeReachesTheDashboard() {
        val main = startAsGuest()
        assertEquals(5, main.findViewById<BottomNavigationView>(R.id.bottom_home_navigation).menu.size())
        // The home tab's container opens the home screen.
        val home = dashboard(main).navigator?.currentFragment as HomeContainerFragment
        assertTrue(home.getCurrentFragment() is HomeFragment)
    }

    @Test
    fun aBottomTabShowsItsScreenAndTheHomeTabShowsHomeAgain() {
        val main = startAsGuest()
        main.findViewById<View>(R.id.dealsContainerFragment).performClick()
        val deals = waitFor { dashboard(main).navigator?.currentFragment as? DealsContainerFragment }
        assertTrue(deals?.getCurrentShowingFragment() is DealsFragment)
        // Home goes back to the graph's start destination through the tabs' navigator.
        main.findViewById<View>(R.id.homeContainerFragment).performClick()
        assertTrue(waitFor { dashboard(main).navigator?.currentFragment as? HomeContainerFragment } != null)
    }

    @Test
    fun aDeepLinkIsHandedOnWithItsSectionAndTheTimeItCameAsTheDeepLinkMapperReadsThem() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("uma://performaction?pushsection=dugarrival&orderId=70050001"))
        Robolectric.buildActivity(SplashScreen::class.java, link.setClass(app, SplashScreen::class.java)).setup()
        val next = afterTheSplash()
        assertEquals("dugarrival", next?.getStringExtra("pushsection"))
        // The mapper opens a link only once it has stored this time as the push's date.
        assertTrue(next?.extras?.getString("pushTimeReceived").isNullOrEmpty().not())
    }

    @Test
    fun aGuestWhoseZipIsServedByAnotherBannersStoreIsSentToThatBanner() {
        val main = start()
        enterZipAsGuest(main, "94550")
        val mismatch = waitFor { main.supportFragmentManager.fragments.filterIsInstance<BrandMismatchFragment>().singleOrNull() }
        assertEquals("Obdaria", mismatch?.arguments?.getString("newBanner"))
        // Back from that page shows the zip screen again.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is NewToSafeway)
    }

    @Test
    fun theAlternatePickupFormThatALinksHomeOpensStaysShown() {
        val main = startAsGuest()
        main.launchUMAHomeFragment(null, mapOf("pushsection" to "altPickup", "orderid" to "70050005", "storeid" to "1001"))
        // The link's home opens the form in fragment_container as the order's answer comes in (as startAltPickUpFlowV2).
        main.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, AlternatePickupPersonFragment.newInstance(), "AltPickupFragment")
            .addToBackStack("AltPickupFragment").commitAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is AlternatePickupPersonFragment)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.fragment_container).visibility)
    }

    @Test
    fun aGuestsFeedbackOpensTheFeedbackFormWhichSendsIt() {
        val main = startAsGuest()
        MainActivityUtils.onClickOfFeedback(main)
        shadowOf(Looper.getMainLooper()).idle()
        val form = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as FeedbackFragment
        val viewModel = ViewModelProvider(form)[FeedbackViewModel::class.java]
        viewModel.email = "guest@example.com"
        viewModel.comments = "Fresh bread"
        // Submit sends nothing with the topic left at the prompt, and the topic then chosen in the spinner once one is.
        val submit = form.requireView().findViewById<View>(R.id.btnSubmit)
        tap(submit)
        form.requireView().findViewById<Spinner>(R.id.spinnerTopic).setSelection(1)
        tap(submit)
        val topic = waitFor { server.store().feedback.firstOrNull() }?.get("topic")?.asString
        assertEquals(main.resources.getStringArray(R.array.feedback_topics_arrays)[1], topic)
        // The sent form is cleared for a second message: no error under the empty email, the topic back at the prompt.
        waitFor { viewModel.email.takeIf { it.isEmpty() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, form.requireView().findViewById<FormEditText>(R.id.etEmail).errorMessageView.visibility)
        assertEquals(main.resources.getStringArray(R.array.feedback_topics_arrays)[0], form.requireView().findViewById<Spinner>(R.id.spinnerTopic).selectedItem)
        val sent = viewModel.saveFeedbackDetails()
        assertEquals(DataWrapper.STATUS.SUCCESS, waitFor { sent.value }?.status)
    }

    /** A finger's tap on the laid-out screen (its frames drawn first): a disabled view takes it and does nothing. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A first launch goes on as a guest with a zip code that the stand-in server delivers to. */
    private fun startAsGuest(): MainActivity {
        val main = start()
        enterZipAsGuest(main, "94566")
        // The zip code and store calls answer on the network threads; the main looper then goes on.
        assertTrue(waitFor { main.supportFragmentManager.fragments.any { it is DashBoardFragment }.takeIf { it } } == true)
        return main
    }

    private fun enterZipAsGuest(main: MainActivity, zip: String) {
        main.findViewById<View>(R.id.tvContinueAsGuest).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val zipScreen = main.supportFragmentManager.fragments.filterIsInstance<NewToSafeway>().single()
        zipScreen.requireView().findViewById<FormEditText>(R.id.etZipCode).editTextView.setText(zip)
        zipScreen.validateZipCode()
    }

    private fun dashboard(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<DashBoardFragment>().single()

    private fun start(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is DeliveryAndroidApp)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashScreen::class.java)
        Robolectric.buildActivity(SplashScreen::class.java, launcher).setup()
        val next = afterTheSplash()
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().also { mainController = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * The splash screen goes on once its feature flags have answered on the network threads, or when its display time
     * is up (when the flags answer before that timer is set): the main looper's clock moves as the wait goes on.
     */
    private fun afterTheSplash(): Intent? = waitFor {
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also {
            if (it == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }
}
