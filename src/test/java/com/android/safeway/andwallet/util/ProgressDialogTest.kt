package com.android.safeway.andwallet.util

import android.app.Activity
import android.os.Looper
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The wallet's progress dialog, shown again right after it was dismissed (a screen's hide, then the next call's show). */
@RunWith(ProcessStartRunner::class)
class ProgressDialogTest {

    @Test
    fun dialogShownRightAfterADismissIsDismissedByTheNextHide() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Utils.showProgressDialog(activity)
        Utils.dismissProgressDialog()
        Utils.showProgressDialog(activity)
        shadowOf(Looper.getMainLooper()).idle()
        Utils.dismissProgressDialog()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
