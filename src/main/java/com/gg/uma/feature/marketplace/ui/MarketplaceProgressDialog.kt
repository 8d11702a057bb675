/*
 * Holds one shared, non-cancelable progress dialog that shows a loading message with the seller
 * name. createAndDisplayDialog builds the dialog on first use, shows it if hidden, then styles its
 * window. If showing fails with a bad window token or an illegal state, safeShow discards the
 * dialog, rebuilds it with an empty seller name and tries once more. dismiss clears the stored
 * dialog, so the next call builds a new one with the current context.
 */
package com.gg.uma.feature.marketplace.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.gg.uma.util.DisplayUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutProgressMarketplaceBinding
import com.dornerel.mcommerce.android.util.safelyDismiss

object MarketplaceProgressDialog {

    private var alertDialog: AlertDialog? = null

    /**
     * A dialog that is already stored keeps its original seller name and context, so sellerName
     * only takes effect when no dialog is stored.
     */
    fun createAndDisplayDialog(context: Context, sellerName: String = "") {
        if (alertDialog == null) {
            create(context, sellerName)
        }
        try {
            if (alertDialog?.isShowing == false) alertDialog?.show()
            styleWindow(context)
        } catch (e: WindowManager.BadTokenException) {
            safeShow(context)
        } catch (e: IllegalStateException) {
            safeShow(context)
        }
    }

    private fun create(context: Context, sellerName: String) {
        val binding = LayoutProgressMarketplaceBinding.inflate(LayoutInflater.from(context)).also {
            it.txtMessage.text = String.format(context.getString(R.string.marketplace_loading_experience), sellerName)
        }
        alertDialog = AlertDialog.Builder(context, R.style.WrapContentDialog)
            .setView(binding.root)
            .create()
        alertDialog?.setCancelable(false)
    }

    private fun styleWindow(context: Context) {
        alertDialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            // Width is 60% of the device width, truncated to an integer: 1080 px gives 648 px.
            // Height wraps the content.
            window.setLayout((DisplayUtil.getDeviceWidth(context) * 0.6).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
    }

    private fun safeShow(context: Context) {
        dismiss()
        create(context, "")
        // One retry only: a second failure drops the dialog instead of calling
        // createAndDisplayDialog again, which would fail and retry without end.
        try {
            alertDialog?.show()
            styleWindow(context)
        } catch (e: WindowManager.BadTokenException) {
            dismiss()
        } catch (e: IllegalStateException) {
            dismiss()
        }
    }

    fun dismiss() {
        alertDialog?.safelyDismiss()
        alertDialog = null
    }
}
