/*
 * Timer task that dismisses the progress dialog and finishes the fragment's activity, if attached.
 */
package com.android.safeway.andwallet.ui

import com.android.safeway.andwallet.util.Utils
import java.util.TimerTask

class PinPadFinishTask(val fragment: PinPadWebViewFragment) : TimerTask() {
    override fun run() {
        Utils.dismissProgressDialog()
        fragment.activity?.finish()
    }
}
