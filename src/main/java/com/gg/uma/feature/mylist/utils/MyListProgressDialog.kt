/*
 * Keeps one non-cancelable My List progress dialog in a single shared field, so every caller shows
 * or dismisses the same instance. createAndDisplayDialog drops any earlier dialog, builds a fresh
 * one with create, and shows it, passing window errors to safeShow for one rebuild and retry.
 */
package com.gg.uma.feature.mylist.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.gg.uma.util.DisplayUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.safelyDismiss

object MyListProgressDialog {
    /**
     * Share of device width given to the dialog; if getDeviceWidth returns 1080, the width is
     * (0.4277 × 1080).toInt() = 461.
     */
    private const val dialogWidth = 0.4277
    private var alertDialog: AlertDialog? = null

    fun createAndDisplayDialog(context: Context) {
        // dismiss nulls the field, so the check below normally builds a new dialog for this
        // context; the old one is only reused if dismissing threw.
        dismiss()
        if (alertDialog == null) {
            create(context)
        }
        try {
            alertDialog?.let { if (!it.isShowing) alertDialog?.show() }
        } catch (e: WindowManager.BadTokenException) {
            safeShow(context)
        } catch (e: IllegalStateException) {
            safeShow(context)
        }
    }

    private fun create(context: Context) {
        alertDialog =
            AlertDialog.Builder(context, R.style.WrapContentDialog)
                .create()
        val dialogView: View =
            LayoutInflater.from(context).inflate(R.layout.layout_progress_mylist, null)
        alertDialog?.setView(dialogView)
        alertDialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout((dialogWidth * DisplayUtil.getDeviceWidth(context)).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        // Back presses cannot cancel it, so it stays up until dismiss is called.
        alertDialog?.setCancelable(false)
    }

    private fun safeShow(context: Context) {
        dismiss()
        create(context)
        // One retry only: a second failure drops the dialog instead of calling
        // createAndDisplayDialog again, which would fail and retry without end.
        try {
            alertDialog?.show()
        } catch (e: WindowManager.BadTokenException) {
            dismiss()
        } catch (e: IllegalStateException) {
            dismiss()
        }
    }

    fun dismiss() {
        try {
            alertDialog?.safelyDismiss()
            // Skipped when safelyDismiss throws, which leaves the old dialog in the field.
            alertDialog = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
