/*
 * Shows the two-button alert from a fragment in a themed activity while the shadow accessibility
 * manager is switched on, then ticks the alert's do-not-ask-again box. The test expects exactly
 * one announcement event, and it must carry the checked-state string. The main looper is idled
 * after the alert is shown and again after the box is ticked, so posted work runs before the
 * events are read.
 */
package com.gg.uma.extension

import android.app.Application
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import com.dornerel.mcommerce.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The two-button alert's do-not-ask-again box: a screen reader hears the state the box was put in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TwoButtonAlertDialogTest {

    @Test
    fun checkingTheBoxAnnouncesChecked() {
        // The theme is set before setup because the AppCompat views are built during setup and
        // need an AppCompat theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val accessibility = shadowOf(activity.getSystemService(AccessibilityManager::class.java))
        // With the manager enabled, sent events are recorded. With it off, nothing is announced
        // and the list would be empty.
        accessibility.setEnabled(true)
        val page = Fragment()
        // commitNow attaches the fragment synchronously, so it has its activity before the alert
        // is shown from it.
        activity.supportFragmentManager.beginTransaction().add(page, null).commitNow()
        page.showTwoButtonAlertDialog(TwoButtonAlertData(checkBoxText = "Don't ask again"))
        shadowOf(Looper.getMainLooper()).idle()

        // Setting isChecked runs any checked-change listener on the box, just as a tap would.
        alertDialogTemp!!.get()!!.findViewById<AppCompatCheckBox>(R.id.checkBox_do_not_ask_again)!!.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()

        // Only announcement events count. Their text parts are flattened to strings, so a second
        // announcement or a different text fails the equality.
        val announced = accessibility.sentAccessibilityEvents
            .filter { it.eventType == AccessibilityEvent.TYPE_ANNOUNCEMENT }.flatMap { it.text }.map { it.toString() }
        assertEquals(listOf(activity.getString(R.string.dont_ask_again_checked)), announced)
    }
}
