/*
 * Keeps one shared, non-cancelable progress dialog for cart screens. createAndDisplayDialog
 * dismisses any earlier dialog, builds a new one from the flow type and optional loading text, and
 * shows it. If showing throws, safeShow rebuilds a default dialog and tries once more, giving up
 * without an error on a second failure. Only dismiss closes the dialog and clears the shared
 * reference, so each display is paired with a dismiss call.
 */
package com.gg.uma.feature.cartv2.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.gg.uma.util.DisplayUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.safelyDismiss

object CartProgressDialog {
    /**
     * Holds at most one dialog at a time and is null after dismiss.
     */
    private var alertDialog: AlertDialog? = null
    private const val dialogWidth = .42770000 //width of dialog w.r.t to screen width

    /**
     * To create alert dialog instance & displays progress view
     */
    fun createAndDisplayDialog(context: Context, flowType: String? = null, loadingText: String? = null) {
        // Because dismiss nulls the field first, the null check below always passes and a new
        // dialog is built on every call.
        dismiss()
        if (alertDialog == null) {
            create(context, flowType, loadingText)
        }
        try {
            if (alertDialog != null && alertDialog?.isShowing == false) {
                alertDialog?.show()
            }
        } catch (ex: WindowManager.BadTokenException) {
            // safeShow rebuilds with no flow type or text, so the retry shows the default cart
            // layout.
            safeShow(context)
        } catch (e: IllegalStateException) {
            safeShow(context)
        }
    }

    private fun create(context: Context, flowType: String? = null, loadingText: String? = null) {
        // equals on a nullable String returns false for null, so a null flowType falls through to
        // the default layout with its optional loading text.
        if (flowType.equals("ADD_BDAY", ignoreCase = false)) {
            alertDialog = AlertDialog.Builder(context, R.style.WrapContentDialog).setView(R.layout.layout_progress_birthday).create()
        } else if (flowType.equals("checkout_place_order", ignoreCase = false)) {
            alertDialog = AlertDialog.Builder(context, R.style.DialogTheme_transparent).setView(R.layout.layout_transparent).create()
        } else {
            alertDialog = AlertDialog.Builder(context, R.style.WrapContentDialog).create()
            val view = LayoutInflater.from(context).inflate(R.layout.layout_progress_cart_v2, null)
            if (!loadingText.isNullOrEmpty()) {
                view.findViewById<AppCompatTextView>(R.id.tvLoading).text = loadingText
            }
            alertDialog?.setView(view)
        }

        alertDialog?.let { dialog ->
            dialog.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // The place-order overlay covers the whole screen, while other layouts are centred
                // at a fixed share of the width.
                if (flowType.equals("checkout_place_order", ignoreCase = false)) {
                    setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                } else {
                    // On a screen 1080 pixels wide this is (1080 * 0.4277).toInt() = 461 pixels.
                    val dialogPct = (DisplayUtil.getDeviceWidth(context) * dialogWidth).toInt()
                    setLayout(dialogPct, WindowManager.LayoutParams.WRAP_CONTENT)
                    setGravity(Gravity.CENTER)
                }
            }
        }

        // The back key cannot cancel it, so it stays up until dismiss runs.
        alertDialog?.setCancelable(false)
    }

    private fun safeShow(context: Context) {
        dismiss()
        create(context)
        try {
            alertDialog?.show()
        } catch (ex: WindowManager.BadTokenException) {
            // A second failure drops the dialog instead of throwing.
            dismiss()
        } catch (e: IllegalStateException) {
            dismiss()
        }
    }

    /**
     * To dismiss dialog if it is displaying
     */
    fun dismiss() {
        alertDialog?.safelyDismiss()
        alertDialog = null
    }
}
