/*
 * Builds and shows two alert dialogs by inflating a layout into a rounded Material dialog, copying
 * the data's texts and visibility flags onto its views and wiring the clicks. Both functions keep
 * the same order: create the dialog first, attach the optional dismiss and cancel listeners, fill
 * the views, then show it. Every button and link runs the caller's listener, if one is set, before
 * dismissing. So a dismiss listener always fires after that click listener.
 */
package com.dornerel.coreui.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dornerel.coreui.R
import com.dornerel.coreui.model.PharmacySharedAccountAlertData
import com.dornerel.coreui.model.TwoButtonAlertData
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows [alertData] in the two button alert layout. The negative button shows only when it has a
 * text; either button closes the dialog after its listener ran.
 */
fun Fragment.showTwoButtonAlertDialog(alertData: TwoButtonAlertData) {
    val dialogView = layoutInflater.inflate(R.layout.two_button_alert_dialog_layout, null)
    // Created before the views are wired, because each click listener captures this dialog to
    // dismiss it.
    val dialog: AlertDialog =
        MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogRounded)
            .setView(dialogView)
            .create()
    // Affects only touches outside the dialog; nothing here changes whether the back key cancels
    // it.
    dialog.setCanceledOnTouchOutside(alertData.cancelOnTouchOutside)
    alertData.onDismissListener?.let { dialog.setOnDismissListener(it) }
    alertData.onCancelListener?.let { dialog.setOnCancelListener(it) }

    dialogView.findViewById<TextView>(R.id.dialogTitle).text = alertData.title
    // The message is parsed as HTML, so tags in it render as formatting rather than as literal
    // text.
    dialogView.findViewById<TextView>(R.id.dialogMessage).text =
        Html.fromHtml(alertData.dialogMessage, Html.FROM_HTML_MODE_COMPACT)

    dialogView.findViewById<Button>(R.id.primaryButton).apply {
        text = alertData.positiveButtonText
        setOnClickListener {
            alertData.positiveButtonClickListener?.onClick(it)
            dialog.dismiss()
        }
    }
    dialogView.findViewById<Button>(R.id.secondaryButton).apply {
        val negativeText = alertData.negativeButtonText
        // Only a null text hides the button; an empty string still shows an empty, underlined
        // button.
        visibility = if (negativeText == null) View.GONE else View.VISIBLE
        text = negativeText
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // With no style given, the text is bold.
        setTypeface(null, alertData.negativeButtonTypeFace ?: Typeface.BOLD)
        setOnClickListener {
            alertData.negativeButtonClickListener?.onClick(it)
            dialog.dismiss()
        }
    }
    dialog.show()
}

/**
 * On the JVM the extension above takes the fragment as its first parameter, giving it the same
 * signature as this function, so this one needs its own JVM name.
 */
@JvmName("showTwoButtonAlertDialogIn")
fun showTwoButtonAlertDialog(fragment: Fragment, alertData: TwoButtonAlertData) =
    fragment.showTwoButtonAlertDialog(alertData)

/**
 * Shows the alert for a pharmacy account shared by several members: the login button and the
 * customer care number show as [alertData] asks, and the close icon only closes the dialog.
 */
fun showPharmacyLimitAccountAlertDialog(fragment: Fragment, alertData: PharmacySharedAccountAlertData) {
    val dialogView = fragment.layoutInflater.inflate(R.layout.shared_account_pharmacy_alert_dialog_layout, null)
    val dialog: AlertDialog =
        MaterialAlertDialogBuilder(fragment.requireContext(), R.style.MaterialAlertDialogRounded)
            .setView(dialogView)
            .create()
    dialog.setCanceledOnTouchOutside(alertData.cancelOnTouchOutside)
    alertData.onDismissListener?.let { dialog.setOnDismissListener(it) }
    alertData.onCancelListener?.let { dialog.setOnCancelListener(it) }

    dialogView.findViewById<TextView>(R.id.dialogTitle).text = alertData.title
    dialogView.findViewById<TextView>(R.id.dialog_description).text = alertData.dialogMessage
    dialogView.findViewById<TextView>(R.id.dialog_description_signed_out).text =
        alertData.dialogDescriptionSignedOutMessage
    dialogView.findViewById<TextView>(R.id.dialog_need_help).text = alertData.needHelpMessage
    // Only visibility is set here; the number shown comes from the layout itself.
    dialogView.findViewById<TextView>(R.id.dialog_customer_care_no).visibility =
        if (alertData.isCallBtnVisible) View.VISIBLE else View.GONE
    dialogView.findViewById<Button>(R.id.btn_login).apply {
        visibility = if (alertData.isLoginBtnVisible) View.VISIBLE else View.GONE
        setOnClickListener {
            alertData.positiveButtonClickListener?.onClick(it)
            dialog.dismiss()
        }
    }
    dialogView.findViewById<TextView>(R.id.txt_use_new_number_or_email).apply {
        text = alertData.emailOrLoginMessage
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        setOnClickListener {
            alertData.negativeAccountButtonClickListener?.onClick(it)
            dialog.dismiss()
        }
    }
    // Runs no caller listener, but the dismiss listener attached above still fires.
    dialogView.findViewById<ImageView>(R.id.img_cross_btn).setOnClickListener { dialog.dismiss() }
    dialog.show()
}
