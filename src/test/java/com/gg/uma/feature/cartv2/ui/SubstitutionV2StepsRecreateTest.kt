/*
 * Shows the substitution sheet in MainActivity and reads the flow view model bound into its
 * preference step. It then creates a preference step and a search step by class name through the
 * child manager's fragment factory, and adds both to the progressive container. Each binding must
 * hold that same view model instance.
 */
package com.gg.uma.feature.cartv2.ui

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSubstitutionv2PreferenceBinding
import com.dornerel.mcommerce.android.databinding.FragmentSubstitutionv2SearchBinding
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.ui.MainActivity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The substitution sheet's steps, recreated by the system after a rotation: each comes back in the sheet, on the sheet's view model. */
@RunWith(ProcessStartRunner::class)
class SubstitutionV2StepsRecreateTest {

    @Test
    fun recreatedStepsShareTheSheetsViewModel() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = SubstitutionV2FlowContainerFragment.getInstance()
        sheet.show(activity.supportFragmentManager, SubstitutionV2FlowContainerFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        // The steps live in the sheet's child fragment manager, so they are looked up and added
        // there.
        val steps = sheet.childFragmentManager
        val shared = DataBindingUtil.getBinding<FragmentSubstitutionv2PreferenceBinding>(
            steps.findFragmentByTag(SubstitutionV2PreferenceFragment.TAG)!!.requireView())!!.substitutionV2FlowViewModel

        // As the fragment manager restores them: each step through the no-argument constructor, with its arguments.
        val preference = steps.fragmentFactory.instantiate(javaClass.classLoader!!, SubstitutionV2PreferenceFragment::class.java.name)
        // The search step gets SUBSTITUTIONV2_ITEM_POSITION 0 in its arguments, because a restored
        // step carries only its arguments.
        val search = steps.fragmentFactory.instantiate(javaClass.classLoader!!, SubstitutionV2SearchFragment::class.java.name)
            .apply { arguments = bundleOf("SUBSTITUTIONV2_ITEM_POSITION" to 0) }
        // commitNow creates both views at once, so their bindings can be read immediately
        // afterwards.
        steps.beginTransaction().add(R.id.progressive_container, preference).add(R.id.progressive_container, search).commitNow()

        // assertSame checks identity, so a separate view model holding equal data would fail.
        assertSame(shared, DataBindingUtil.getBinding<FragmentSubstitutionv2PreferenceBinding>(preference.requireView())!!.substitutionV2FlowViewModel)
        assertSame(shared, DataBindingUtil.getBinding<FragmentSubstitutionv2SearchBinding>(search.requireView())!!.viewmodel)
    }
}
