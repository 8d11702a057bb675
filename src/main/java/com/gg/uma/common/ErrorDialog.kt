/*
 * Shows an error dialog whose title, message and two optional buttons come from an ErrorDialogInfo
 * argument. The binding is inflated in onCreateView and filled in onViewCreated. A positive click
 * writes the same ErrorDialogInfo into the previous back-stack entry's saved state before
 * dismissing, so the screen underneath can react. A negative click only dismisses.
 */
package com.gg.uma.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.gg.uma.common.model.ErrorDialogInfo
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutErrorDialogBinding

class ErrorDialog : DialogFragment() {
    private var binder: LayoutErrorDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied in onCreate, before any view is created.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binder = DataBindingUtil.inflate(inflater, R.layout.layout_error_dialog, container, false)
        return binder?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result is handed back before dismiss, while the dialog's nav entry is still current.
        binder?.buttonPositive?.setOnClickListener {
            handlingPositiveClick()
            dismiss()
        }
        binder?.buttonNegative?.setOnClickListener {
            dismiss()
        }
        // Without the argument, the layout's own texts and visibilities stay as they are.
        arguments?.getParcelable<ErrorDialogInfo>("ErrorDialogInfo")?.let {
            populateErrorInfo(it)
        }
    }

    private fun handlingPositiveClick() {
        val navController = findNavController()
        // Null when the dialog is the first entry; then no result is delivered.
        val previousScreen = navController.previousBackStackEntry
        if (previousScreen != null) {
            // The previous entry can observe "data_model"; the value may be null if the argument
            // is absent.
            previousScreen.savedStateHandle["data_model"] = arguments?.getParcelable<ErrorDialogInfo>("ErrorDialogInfo")
        }
    }

    private fun populateErrorInfo(errorInfo: ErrorDialogInfo) {
        binder?.apply {
            textTitle.text = errorInfo.title
            textMessage.text = errorInfo.errorMessage
            // Buttons are hidden with GONE, so they take no space in the layout.
            buttonPositive.visibility = if (errorInfo.shouldPositiveButtonRequired) View.VISIBLE else View.GONE
            buttonNegative.visibility = if (errorInfo.shouldCancelButtonRequired) View.VISIBLE else View.GONE
            buttonPositive.text = errorInfo.positiveButtonText
            buttonNegative.text = errorInfo.negativeButtonText
        }

    }

    companion object {
        private val TAG = "ErrorDialog"
    }
}
