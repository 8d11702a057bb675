/*
 * Shows each pharmacy dialog or banner under a themed activity. The activity is then recreated
 * through the Robolectric controller. Each fragment is found again by its tag in the new fragment
 * manager and checked for its content or for still answering. The two host fragments are parents
 * that come back with the activity: BannerHostFragment receives banner taps as the click listener,
 * and StatePickerHostFragment listens for the state picker's fragment result. Each test idles the
 * main looper after showing and after rotating, so pending fragment work has run before anything
 * is read.
 */
package com.dornerel.pharmacy.ui

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dornerel.mcommerce.android.R
import com.dornerel.pharmacy.di.PharmacyKoinContext
import com.dornerel.pharmacy.model.BannerClickListener
import com.dornerel.pharmacy.model.BannerType
import com.dornerel.pharmacy.model.VaccineInfoItem
import com.dornerel.pharmacy.repository.D365AppointmentsRepository
import com.dornerel.pharmacy.util.DispatcherProviderImpl
import com.dornerel.pharmacy.util.FeatureToggleProviderImpl
import com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Themed before it is created, so the activity the system recreates on a rotation has the theme too. */
class ThemedHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme must come before super.onCreate, because that is where restored fragments are
        // created and inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}

/** Holds the marketing banners as the confirmation page does, and counts their taps. */
class BannerHostFragment : Fragment(), BannerClickListener {
    /**
     * Kept in arrival order, so the test checks both which banners answered and in what order.
     */
    val taps = mutableListOf<BannerType>()
    override fun onBannerClick(bannerType: BannerType) {
        // Records only the tap; nothing else happens.
        taps += bannerType
    }
}

/** Shows the state picker as the shopper information page does, and takes its pick as that page does. */
class StatePickerHostFragment : Fragment() {
    /**
     * Stays null until a result arrives.
     */
    var picked: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, which runs again on the recreated host, so the restored host
        // listens for the key before the restored picker sends its result. Passing this ties the
        // listener to the host's lifecycle.
        childFragmentManager.setFragmentResultListener(UnifiedShopperInfoFragment.STATE_PICKER, this) { _, result ->
            picked = result.getString(StatePickerFragment.STATE)
        }
    }
}

/** The pharmacy's dialogs and banners, recreated by the system on a rotation: each comes back with its content and still answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecreatedPharmacyFragmentsTest {

    /**
     * setup() takes the activity through create, start and resume, so fragments can be shown at
     * once.
     */
    private val controller = Robolectric.buildActivity(ThemedHostActivity::class.java).setup()

    /**
     * Runs pending main-looper work, which includes the transactions from show() and from
     * recreation.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Rotates: the activity and its fragments are saved, destroyed and created again. */
    private fun rotate() = controller.recreate().also { idle() }.get().supportFragmentManager

    /**
     * Runs after every test; only the state picker test starts the Koin context.
     */
    @After
    fun tearDown() = PharmacyKoinContext.stop()

    @Test
    fun couponDialogShowsItsContentAfterRotation() {
        // The dialog's text as a JSON string passed to its constructor. The test reads back only
        // the discount.
        val content = """{"vaccine1":"Get your flu shot at ","vaccine2":" today","account1":"Sign in to ","account2":" for rewards",
            "enjoy":"Enjoy","discount":"10% off","percent":"10%","free":"Sign up free","applies":"Applies to groceries",
            "offers":"See","terms":"Terms"}"""
        // The tag is how the restored instance is found after rotation.
        CouponDialogFragment(content).show(controller.get().supportFragmentManager, "CouponFrag")
        idle()

        // The cast fails if nothing, or a different fragment, was restored under the tag.
        val coupon = rotate().findFragmentByTag("CouponFrag") as CouponDialogFragment
        assertEquals("10% off", coupon.requireView().findViewById<TextView>(R.id.discountTxt).text.toString())
    }

    @Test
    fun vaccineInfoDialogShowsItsVaccineAfterRotation() {
        // Only the title is checked after rotation.
        val item = VaccineInfoItem(title = "Shingles", description = "Two doses.", ctatext = "Continue",
            imgurl = "shingles.png", cdcurl = "https://www.cdc.gov/shingles")
        UnifiedVaccineInfoDialogFragment(item).show(controller.get().supportFragmentManager, "VaccineInfo")
        idle()

        // The header shown by the restored dialog must still name the vaccine.
        val info = rotate().findFragmentByTag("VaccineInfo") as UnifiedVaccineInfoDialogFragment
        assertEquals("Shingles", info.requireView().findViewById<TextView>(R.id.vaccineHeaderTxt).text.toString())
    }

    @Test
    fun bannersReportTapsAfterRotation() {
        val host = BannerHostFragment()
        // commitNow attaches the host before its child fragment manager is used.
        controller.get().supportFragmentManager.beginTransaction().add(host, "banners").commitNow()
        // The banners get the host as their listener and are added as its children, so after
        // recreation they must reach the restored host, not the old instance.
        host.childFragmentManager.beginTransaction()
            .add(TransferBannerFragment.newInstance(host), "transfer")
            .add(VaccineBannerFragment.newInstance(host), "vaccine")
            .commitNow()

        // Taps are read from the restored host, the only one the banners should reach now.
        val restored = rotate().findFragmentByTag("banners") as BannerHostFragment
        for (tag in listOf("transfer", "vaccine")) {
            // The !! fails fast if a banner did not come back.
            restored.childFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<View>(R.id.bannerLayout).performClick()
        }
        // The transfer banner must report PRESCRIPTION and the vaccine banner VACCINATION, in
        // click order.
        assertEquals(listOf(BannerType.PRESCRIPTION, BannerType.VACCINATION), restored.taps)
    }

    @Test
    fun statePickerKeepsItsStateAndDeliversItAfterRotation() {
        val app = RuntimeEnvironment.getApplication()
        // Koin is started with a ShopperInformationViewModel definition before the picker is
        // shown; tearDown stops it.
        PharmacyKoinContext.startModules(arrayOf(module {
            viewModel { ShopperInformationViewModel(DispatcherProviderImpl(), app, D365AppointmentsRepository(), FeatureToggleProviderImpl()) }
        }), app)
        val host = StatePickerHostFragment()
        controller.get().supportFragmentManager.beginTransaction().add(host, "shopperInfo").commitNow()
        // Shown as the host's child under STATE_PICKER, the key the host listens on, with Idaho
        // passed in.
        StatePickerFragment.newInstance("Idaho").show(host.childFragmentManager, UnifiedShopperInfoFragment.STATE_PICKER)
        idle()

        val restored = rotate().findFragmentByTag("shopperInfo") as StatePickerHostFragment
        // Found in the restored host's child manager, not the activity's.
        val picker = restored.childFragmentManager.findFragmentByTag(UnifiedShopperInfoFragment.STATE_PICKER) as StatePickerFragment
        // Save is what sends the state as a fragment result.
        picker.requireView().findViewById<View>(R.id.btnSave).performClick()
        idle()
        // Idaho arrives only if the restored picker kept its state and the restored host's
        // listener received it.
        assertEquals("Idaho", restored.picked)
    }
}
