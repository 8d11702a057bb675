/*
 * Inflates generated bindings in a themed Robolectric activity and checks that each layout
 * supplies what its screen relies on. It covers bottom-sheet behaviors, a list's layout manager, a
 * radio group's checked id, click actions posted to a view model, a restored search query and an
 * uncoloured action bar. Every test gets its inflater from inflater(). Tests that bind a view
 * model assign it and then call executePendingBindings before reading views, because data binding
 * applies its expressions lazily.
 */
package com.dornerel.mcommerce.android.res

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.dornerel.andztp.databinding.ZtpWalletFragmentBinding
import com.dornerel.fulfillment.databinding.FragmentAlternatePickupCheckInBinding
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.AlternatePickupSignInViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.DeveloperSettingsBinding
import com.dornerel.mcommerce.android.databinding.DialogRefundOrderReasonBinding
import com.dornerel.mcommerce.android.databinding.FragmentFilterSortBinding
import com.dornerel.mcommerce.android.databinding.InstorePurchaseHistoryFragmentBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Layouts and their bindings as the screens use them: the pay-in-store wallet's sheets are bottom sheets, and the
 * alternate pickup person's check-in reports its actions to its view model through its binding.
 */
@RunWith(ProcessStartRunner::class)
class BoundLayoutsTest {

    /**
     * The theme is set on the activity before setup() runs its lifecycle, so inflated views
     * resolve attributes from the app theme rather than a default one.
     */
    private fun inflater(): LayoutInflater {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return LayoutInflater.from(controller.setup().get())
    }

    @Test
    fun walletSheetsHaveTheirBottomSheetBehavior() {
        // The included sheets are reached through generated binding fields, so each include in the
        // layout needs an id for this line to compile.
        val binding = ZtpWalletFragmentBinding.inflate(inflater())
        // WalletFragment.initUI takes both: from throws for a view without the behavior.
        BottomSheetBehavior.from(binding.bottomSheetHome.root)
        BottomSheetBehavior.from(binding.bottomSheetHomeRequestLocation.root)
    }

    @Test
    fun alternatePickupCheckInReportsItsActions() {
        val binding = FragmentAlternatePickupCheckInBinding.inflate(inflater())
        val viewModel = AlternatePickupSignInViewModel()
        // Assigning the view model only schedules a rebind; the click listeners are wired once
        // executePendingBindings runs on the next line.
        binding.viewModel = viewModel
        binding.executePendingBindings()
        val root = binding.root as ViewGroup
        // Each pair is a child index in the root ViewGroup and the tag its click must post, so
        // reordering the layout's children breaks this loop.
        for ((child, tag) in listOf(1 to "i_am_picking_up", 2 to "not_now")) {
            root.getChildAt(child).performClick()
            // Idling the main looper runs work the click posted, such as a LiveData postValue,
            // before the value is read.
            shadowOf(Looper.getMainLooper()).idle()
            // Only the latest action is held, so each click is checked before the next one
            // replaces it.
            assertEquals(tag, viewModel.clickActionLiveData.value?.tag)
        }
    }

    @Test
    fun refundReasonChoiceIsTheGroupsCheckedButton() {
        val binding = DialogRefundOrderReasonBinding.inflate(inflater())
        // Clicking a RadioButton inside a RadioGroup checks it and updates the group's checked id.
        binding.damagedRadioButton.performClick()
        // what RefundOrderReasonDialog's submit reads as the reason
        assertEquals(R.id.damagedRadioButton, binding.refundReasonRadioGroup.checkedRadioButtonId)
        // This also pins the button's visible label, so a change to its string shows up here.
        assertEquals("Damaged item", binding.damagedRadioButton.text.toString())
    }

    @Test
    fun inStorePurchasesListHasItsLayoutManager() {
        val binding = InstorePurchaseHistoryFragmentBinding.inflate(inflater())
        // Only inflation has run, so the layout itself must declare this layout manager.
        assertTrue(binding.orderHistoryItems.layoutManager is LinearLayoutManager)
    }

    @Test
    fun developerSettingsSearchShowsTheQueryItsViewModelHolds() {
        val binding = DeveloperSettingsBinding.inflate(inflater())
        // e.g. the view is built again for a view model that outlived the old one
        val viewModel = DeveloperSettingsViewModel().apply { setSearchQuery("flag") }
        binding.viewModel = viewModel
        binding.executePendingBindings()
        assertEquals("flag", binding.etSearch.text.toString())
        // 4 is the length of "flag": the cursor must sit at the end of the restored text, not at
        // 0.
        assertEquals(4, binding.etSearch.selectionStart)
    }

    @Test
    fun filterSortBindsBeforeItsActionBarColorIsSet() {
        // FilterSortDialogFragment sets the colour only when it has arguments
        val binding = FragmentFilterSortBinding.inflate(inflater())
        binding.executePendingBindings()
        // The cast requires the background to be a ColorDrawable, and 0 is its fully transparent
        // colour, meaning nothing has coloured it yet.
        assertEquals(0, (binding.actionbarBg.background as ColorDrawable).color)
    }
}
