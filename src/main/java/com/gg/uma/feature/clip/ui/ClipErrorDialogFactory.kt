package com.gg.uma.feature.clip.ui

import android.app.AlertDialog
import android.content.Context

import com.dornerel.mcommerce.android.R

object ClipErrorDialogFactory {

    /**
     * Built once from the first context passed, then reused on later calls.
     */
    private var alertDialog: AlertDialog? = null


    fun createAndDisplayDialog(context: Context) {
        if (alertDialog == null) {
            alertDialog = AlertDialog.Builder(context)
                .setTitle(R.string.service_problem)
                .setMessage(R.string.trouble_adding_offer)
                .setPositiveButton(R.string.ok) { di, _ -> di.dismiss() }
                .setCancelable(true)
                .create()
        }

        // Showing is skipped while visible, so repeated failures never stack duplicate dialogs.
        if ((alertDialog?.isShowing == false)) {
            alertDialog?.show()
        }
    }

}
