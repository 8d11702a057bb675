/*
 * Shows the error dialog in a Robolectric activity and checks that the description and button text
 * passed to newInstance reach their views.
 */
package com.dornerel.authenticator.customeridentity.ui

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dornerel.mcommerce.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorDialogCustomerIdentityFragmentTest {

    @Test
    fun dialogShowsTheCallersDescriptionAndSecondCtaText() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme must be applied before setup() creates the activity, so the AppCompat views
        // inflated in the dialog can resolve their attributes.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val dialog = ErrorDialogCustomerIdentityFragment.newInstance(
            ErrorDialogCustomerIdentityFragment.VERIFY_OTP_REQUEST_KEY,
            "Start over",
            "That code has expired",
            true
        )
        // showNow commits the transaction synchronously, which is why requireView() works on the
        // next line.
        dialog.showNow(activity.supportFragmentManager, "ErrorDialogFragment")
        val root = dialog.requireView()
        assertEquals("That code has expired", root.findViewById<TextView>(R.id.textDesc).text.toString())
        assertEquals("Start over", root.findViewById<TextView>(R.id.btnStartOver).text.toString())
    }
}
