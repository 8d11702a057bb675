/*
 * Shows the sheet in a themed AppCompatActivity and cancels its dialog, as a tap outside it does.
 * Once the main looper has run, the fragment must no longer be found under its tag.
 */
package com.gg.uma.feature.cartv2.ui

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.dornerel.mcommerce.android.R
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The leave-edit-cart sheet closed by a tap outside it, which cancels its dialog, instead of by one of its buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditCartBottomSheetFragmentTest {

    @Test
    fun sheetClosedOutsideItsButtonsIsRemoved() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val sheet = EditCartBottomSheetFragment.getInstance(null)
        sheet.show(activity.supportFragmentManager, "EditCartBottomSheetFragment")
        // Idling runs the show transaction so that the dialog exists before requireDialog is
        // called.
        shadowOf(Looper.getMainLooper()).idle()

        sheet.requireDialog().cancel()
        // The looper is idled again so that the removal caused by the cancel has run before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("EditCartBottomSheetFragment"))
    }
}
