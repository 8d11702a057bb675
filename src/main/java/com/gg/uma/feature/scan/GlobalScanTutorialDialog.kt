/*
 * Shows a transparent, untitled tutorial dialog whose button records in system preferences that
 * the tutorial was shown and then closes it. When the dialog is dismissed, the event is forwarded
 * to the parent fragment if that fragment listens for dismiss events, so the host can react after
 * it closes.
 */
package com.gg.uma.feature.scan

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.gg.uma.common.UMASystemPreference
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.DialogGlobalScanTutorialBinding

class GlobalScanTutorialDialog : DialogFragment() {

    private var binder: DialogGlobalScanTutorialBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme_transparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binder stays null until this inflation, and later code uses safe calls on it, so a
        // missing binding skips the click wiring instead of throwing.
        binder = DataBindingUtil.inflate(
            inflater, R.layout.dialog_global_scan_tutorial, container, false
        )
        // Make the dialog non-cancelable
        dialog?.setCancelable(false)
        return binder?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps outside the dialog do not close it.
        dialog?.setCanceledOnTouchOutside(false)
        with(binder) {
            this?.globalScanDialogCta?.setOnClickListener {
                // Mark tutorial as shown before dismissing
                context?.let { ctx ->
                    UMASystemPreference.getInstance(ctx).writeBoolean(
                        "IsGlobalScanTutorialShown", true
                    )
                }
                // The flag is written before dismiss(), so it is already stored when onDismiss
                // notifies the parent; if context is null, the write is skipped but the dialog
                // still closes.
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Forward dismiss event to the parent fragment
        if (parentFragment is DialogInterface.OnDismissListener) {
            (parentFragment as DialogInterface.OnDismissListener).onDismiss(dialog)
        }
    }

    companion object {
        const val TAG = "GlobalScanTutorialDialog"

        fun newInstance(): GlobalScanTutorialDialog {
            return GlobalScanTutorialDialog()
        }
    }
}
