/*
 * Fragment helpers that build and show Material alert dialogs from inflated layouts, observe
 * LiveData against the fragment's view lifecycle, fetch content experiences through MainActivity's
 * view model, and test the navigation back stack. The two-button and multi-button builders both
 * read a TwoButtonAlertData for text, button listeners and outside-touch behaviour, and each
 * button runs its callback before dismissing the dialog. Two top-level weak references remember
 * the latest two-button dialog and the refund block dialog, so later calls can close the old one
 * or skip showing a second copy.
 */
package com.gg.uma.extension

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController

import com.gg.uma.base.ui.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dornerel.coreui.customviews.ContentExperience
import com.dornerel.coreui.util.underLine
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity

import java.lang.ref.WeakReference

/**
 * Written by every showTwoButtonAlertDialog call and read only when dismissBanner is true; being
 * weak, it does not keep a closed dialog reachable.
 */
var alertDialogTemp: WeakReference<AlertDialog>? = null
/**
 * Written by showRefundBlockDialog and checked on entry so a second copy is not stacked over one
 * that is still showing.
 */
var refundBlockDialog: WeakReference<AlertDialog>? = null

/**
 * Yields null when the activity is not a MainActivity and Unit otherwise; the callback runs on
 * each emission while the view lifecycle is active.
 */
fun BaseFragment.getExperiences(
    callback: (Map<String, ContentExperience>) -> Unit,
    vararg pageNames: String,
): Unit? =
    try {
        (activity as? MainActivity)?.let {
            it.viewModel.getMessageExperiences(*pageNames).observe(viewLifecycleOwner) { experiences ->
                callback(experiences)
            }
        }
    } catch (e: Exception) {
        // Failures here, such as reading viewLifecycleOwner when the fragment has no view, are
        // only printed, and the callback never runs.
        e.printStackTrace()
    }

/**
 * Tied to viewLifecycleOwner rather than the fragment, so the observer is removed when the view is
 * destroyed and is not duplicated when the view is recreated.
 */
fun <T> Fragment.observe(
    liveData: LiveData<T>,
    func: (T) -> Unit
) = liveData.observe(viewLifecycleOwner) { func(it) }

/**
 * Shows the two-button alert; isDismissOnScreenTouch decides whether a touch outside the dialog
 * cancels it (by default the alert data's cancelOnTouchOutside).
 */
@SuppressLint("RestrictedApi")
fun Fragment.showTwoButtonAlertDialog(
    alertData: TwoButtonAlertData,
    dismissBanner: Boolean = false,
    isDismissOnScreenTouch: Boolean = alertData.cancelOnTouchOutside,
) {
    // Dismiss the previous dialog if requested.
    if (dismissBanner) {
        // Closes only the dialog from the previous call; if it was already collected, get() is
        // null and nothing happens.
        alertDialogTemp?.get()?.dismiss()
    }
    val builder: AlertDialog.Builder =
        MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogRounded)

    // Inflate and set the layout for the dialog.
    val dialogView =
        layoutInflater.inflate(com.dornerel.andztp.R.layout.two_button_alert_dialog_layout, null)
    builder.setView(dialogView)
    val dialog = builder.create()
    // Replaced before show, so the next call with dismissBanner set closes this dialog.
    alertDialogTemp = WeakReference(dialog)

    // Only the decor view itself is excluded from accessibility; the title, message and buttons
    // inside it are still reported.
    dialog.window?.decorView?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
    // Fires when the dialog is built, before it is shown.
    alertData.trackAnalyticsStateScreen()

    // Set message content in the alert dialog.
    dialogView.findViewById<TextView>(com.dornerel.andztp.R.id.dialogTitle).text = alertData.title
    // Appends the heading label so a screen reader reads the title followed by that label.
    dialogView.findViewById<TextView>(com.dornerel.andztp.R.id.dialogTitle).contentDescription = alertData.title + " " + getString(com.dornerel.andztp.R.string.heading_text)
    // Parsed as HTML, so tags in dialogMessage render as styling rather than literal text.
    dialogView.findViewById<TextView>(com.dornerel.andztp.R.id.dialogMessage).text =
        Html.fromHtml(alertData.dialogMessage)

    // Set the click listener for the positive button.
    val mayBeLater = dialogView.findViewById<Button>(com.dornerel.andztp.R.id.primaryButton)
    mayBeLater.text = alertData.positiveButtonText
    // The order is analytics, then the caller's listener, then dismiss; dismiss in turn triggers
    // the dismiss listener set below, so onDismiss fires after the click handler.
    mayBeLater.setOnClickListener {
        alertData.trackAnalyticsPrimaryButtonAction()
        alertData.positiveButtonClickListener?.onClick(it)
        dialog.dismiss()
    }

    // Check box - do not ask again.
    val checkBox = dialogView.findViewById<AppCompatCheckBox>(R.id.checkBox_do_not_ask_again)
    // An empty checkBoxText hides the box, for example "" gives GONE; the change listener is still
    // attached, but a hidden box cannot be toggled by the user.
    when (alertData.checkBoxText.length > 0) {
        true -> {
            checkBox.visibility = View.VISIBLE
            checkBox.text = alertData.checkBoxText
        }

        else -> checkBox.visibility = View.GONE
    }

    checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
        alertData.checkBoxCheckedChangeListener?.onCheckedChanged(buttonView, isChecked)
        // After forwarding the change to the caller, announces the new state.
        when (isChecked) {
            true ->
                checkBox.announceForAccessibility("${getString(R.string.dont_ask_again_checked)}")

            else -> checkBox.announceForAccessibility("${getString(R.string.dont_ask_again_unchecked)}")
        }
    }

    // Set the click listener for the negative button.
    alertData.negativeButtonText?.let {
        // Reached only when negativeButtonText is non-null; otherwise the button keeps the
        // layout's own visibility.
        val maybeLaterButton = dialogView.findViewById<Button>(com.dornerel.andztp.R.id.secondaryButton)
        maybeLaterButton.visibility = View.VISIBLE
        maybeLaterButton.text = it

        //Controlled underline of cancel button
        maybeLaterButton.paintFlags = (maybeLaterButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG)

        maybeLaterButton.setOnClickListener {
            alertData.trackAnalyticsSecondaryButtonAction()
            alertData.negativeButtonClickListener?.onClick(it)
            dialog.dismiss()
        }
        // Uses the default family with the requested style, or bold when no style is given.
        maybeLaterButton.setTypeface(null, alertData.negativeButtonTypeFace ?: Typeface.BOLD)
    }

    // These listeners go on the dialog created above.
    dialog.setOnDismissListener {
             // Forwards every dismissal to the caller's listener, including those caused by button
             // clicks and cancels.
             alertData.onDismissListener?.onDismiss(dialog)
            dialog.dismiss()
    }
    dialog.setOnCancelListener {
        // A cancel from back or an outside touch calls onCancel, and the dialog's dismissal then
        // calls onDismiss as well.
        alertData.onCancelListener?.onCancel(dialog)
        dialog.cancel()
    }
    // Comes from alertData.cancelOnTouchOutside unless the caller overrides it.
    dialog.setCanceledOnTouchOutside(isDismissOnScreenTouch)
    // Show the alert dialog.
    dialog.show()
}

/**
 * Skips the work while a tracked refund block dialog is still showing; a dismissed or collected
 * one lets a new dialog be built.
 */
@SuppressLint("RestrictedApi")
fun Fragment.showRefundBlockDialog(scheduleAndSave: Boolean = false) {
    // Skip if the refund block dialog is already showing.
    if (refundBlockDialog != null && refundBlockDialog?.get()?.isShowing == true) {
        return
    }

    // With no context (fragment detached) nothing is shown and refundBlockDialog keeps its old
    // value.
    context?.let { context ->
        val builder: AlertDialog.Builder =
            MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogRounded)

        // Inflate and set the layout for the dialog.
        val dialogView = layoutInflater.inflate(R.layout.dialog_refund_block, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        refundBlockDialog = WeakReference(dialog)

        dialog.window?.decorView?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        // Close button dismisses the dialog.
        dialogView.findViewById<ImageView>(com.dornerel.andztp.R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }
        val buttonPhone = dialogView.findViewById<AppCompatTextView>(R.id.button_phone)
        // The same string resource supplies both the visible label and the dialed number, so the
        // two always match.
        buttonPhone.setText(R.string.refund_block_phone_number)
        //Enables underline of phone number
        buttonPhone.underLine(true)
        buttonPhone.setOnClickListener {
            // The dialog is closed before the dialer is launched.
            dialog.dismiss()
            context.startActivityForDialAction(getString(R.string.refund_block_phone_number))
        }
        // Only this flag changes the title; otherwise the layout's own title stays.
        if (scheduleAndSave) {
            dialogView.findViewById<AppCompatTextView>(R.id.text_title).setText(R.string.ss_refund_block_alert_title)
        }
        // Touching outside does nothing; the close icon, the phone button or back are the ways
        // out.
        dialog.setCanceledOnTouchOutside(false)
        // Show the alert dialog.
        dialog.show()
    }
}

/**
 * Not tracked in any weak reference, so no other call can close it; colors and drawables come from
 * the passed context while the builder uses requireContext().
 */
@SuppressLint("RestrictedApi")
fun Fragment.showMultiButtonAlertDialog(context: Context, alertData: TwoButtonAlertData,positiveButtonClick: (Any?) -> Unit) {
    val builder: AlertDialog.Builder =
        MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogRounded)

    // Inflate and set the layout for the dialog.
    val dialogView =
        layoutInflater.inflate(R.layout.multi_button_alert_dialog_layout, null)
    builder.setView(dialogView)
    val dialog = builder.create()

    dialog.window?.decorView?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

    // Set message content in the alert dialog.
    dialogView.findViewById<TextView>(R.id.multiBannerDialogTitle).text = alertData.title
    dialogView.findViewById<TextView>(R.id.multiBannerDialogTitle).contentDescription = alertData.title + " " + getString(com.dornerel.andztp.R.string.heading_text)
    dialogView.findViewById<TextView>(R.id.multiBannerDialogMessage).text =
        Html.fromHtml(alertData.dialogMessage)

    // Set the click listener for the positive button.
    val mayBeLater = dialogView.findViewById<Button>(R.id.firstSisterBannerButton)
    mayBeLater.text = alertData.positiveButtonText

    // The filled primary style applies when only one button is listed or usePrimaryColor is set;
    // for example, three entries with usePrimaryColor false keep the layout's styling.
    if (alertData.buttonList.size == 1 || alertData.usePrimaryColor) {
        mayBeLater.setTextColor(context.getColor(com.dornerel.andztp.R.color.uma_white))
        mayBeLater.setBackground(context.getDrawable(com.dornerel.andztp.R.drawable.bg_button_primary_color_fill_selector))
    }
    mayBeLater.setOnClickListener {
        // The tag is buttonList entry 0, or null for an empty list; the other buttons use entries
        // 1 and 2, so list order must match button order.
        it.tag = alertData.buttonList.getOrNull(0)
        positiveButtonClick(it.tag)
        dialog.dismiss()
    }

    // Set the click listener for the sister banner second button.
    alertData.multiBannerSecondButtonText?.let {
        // Shown only when its text is non-null, as is the third button.
        val secondButton = dialogView.findViewById<Button>(R.id.secondSisterBannerButton)
        secondButton.visibility = View.VISIBLE
        secondButton.text = it
        secondButton.setOnClickListener {
            it.tag = alertData.buttonList.getOrNull(1)
            positiveButtonClick(it.tag)
            dialog.dismiss()
        }
    }

    // Set the click listener for the sister banner third button.
    alertData.multiBannerThirdButtonText?.let {
        val thirdButton = dialogView.findViewById<Button>(R.id.thirdSisterBannerButton)
        thirdButton.visibility = View.VISIBLE
        thirdButton.text = it
        thirdButton.setOnClickListener {
            it.tag = alertData.buttonList.getOrNull(2)
            positiveButtonClick(it.tag)
            dialog.dismiss()
        }
    }

    // Set the click listener for the negative button.
    alertData.negativeButtonText?.let {
        // Unlike the two-button dialog, this button sends no analytics and is not underlined.
        val maybeLaterButton = dialogView.findViewById<Button>(R.id.MultiBannerMayBeLaterButton)
        maybeLaterButton.visibility = View.VISIBLE
        maybeLaterButton.text = it

        maybeLaterButton.setOnClickListener {
            alertData.negativeButtonClickListener?.onClick(it)
            dialog.dismiss()
        }
        maybeLaterButton.setTypeface(null, alertData.negativeButtonTypeFace ?: Typeface.BOLD)
    }

    // These listeners go on the dialog created above.
    dialog.setOnDismissListener {
        alertData.onDismissListener?.onDismiss(dialog)
        dialog.dismiss()
    }
    dialog.setOnCancelListener {
        alertData.onCancelListener?.onCancel(dialog)
        dialog.cancel()
    }
    // Taken straight from alertData, with no caller override.
    dialog.setCanceledOnTouchOutside(alertData.cancelOnTouchOutside)
    // Show the alert dialog.
    dialog.show()
}
/**
 * getBackStackEntry throws when the destination is not on the stack, and findNavController throws
 * when there is no controller; both cases yield false.
 */
fun Fragment.isFragmentInBackStack(destinationId: Int) =
    try {
        findNavController().getBackStackEntry(destinationId)
        true
    } catch (e: Exception) {
        false
    }
