package com.gg.uma.feature.clip.ui

import android.app.AlertDialog
import android.content.Context

import com.dornerel.mcommerce.android.R

object ClipErrorDialogFactory {

    /**
     * Built from the context passed whenever no dialog is showing in a live window, and cleared
     * once dismissed. A dialog left showing when its screen was destroyed still reports isShowing,
     * but its window is gone, so it is replaced.
     */
    private var alertDialog: AlertDialog? = null


    fun createAndDisplayDialog(context: Context) {
        if (alertDialog?.let { it.isShowing && it.window?.decorView?.isAttachedToWindow == true } != true) {
            alertDialog = AlertDialog.Builder(context)
                .setTitle(R.string.service_problem)
                .setMessage(R.string.trouble_adding_offer)
                .setPositiveButton(R.string.ok) { di, _ -> di.dismiss() }
                .setCancelable(true)
                .setOnDismissListener { alertDialog = null }
                .create()
        }

        // Showing is skipped while visible, so repeated failures never stack duplicate dialogs.
        if ((alertDialog?.isShowing == false)) {
            alertDialog?.show()
        }
    }

}
