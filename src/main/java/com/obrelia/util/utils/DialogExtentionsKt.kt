/*
 * Extension functions on a nullable Context build and show MaterialDialog instances: indeterminate
 * "please wait" progress dialogs, single-field text capture dialogs checked by a
 * MaterialEditTextHolder, and one-button error, success and plain message dialogs. Each dialog
 * builder returns early when the receiver Context is null. Each dialog it builds is then passed to
 * updateContentDescriptionsForDialog, which sets every labelled action button's content
 * description from its text. Progress dialogs are handed back to the caller, who later shows,
 * retitles or dismisses them through the showProgress, updateProgressDialog and dismissProgress
 * helpers. The overloads of those helpers that take a GenericViewContextInterface act only while
 * canModifyDialog reports that the view context is not dying.
 */
@file:JvmName("DialogExtentionsKt")

package com.obrelia.util.utils

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton
import com.obrelia.util.library.R
import com.obrelia.util.widget.GenericViewContextInterface
import com.obrelia.util.widget.MaterialEditTextHolder
import com.obrelia.util.widget.validator.METEmailAddressValidator
import com.obrelia.util.widget.validator.METEmailOrPhoneNumberValidator
import com.obrelia.util.widget.validator.METPhoneNumberValidator

/**
 * Builds an indeterminate progress dialog without showing it and returns null for a null Context.
 * Because it is not cancelable, back presses and outside touches do not close it, so the caller
 * must keep the reference and dismiss it.
 */
fun Context?.createProgressDialog(): MaterialDialog? {

    if (this == null) {
        return null
    }

    val dialog = MaterialDialog.Builder(this)
            .cancelable(false)
            .content(R.string.dialog_message_please_wait)
            .progress(true, 0)
            .build()

    // No button text is set on a progress dialog. The helper skips any button that is null or has
    // null or empty text.
    dialog.updateContentDescriptionsForDialog(this)

    return dialog
}

/**
 * Same as the untitled builder, with a literal title string.
 */
fun Context?.createProgressDialog(title: String): MaterialDialog? {

    if (this == null) {
        return null
    }

    val dialog = MaterialDialog.Builder(this)
            .title(title)
            .cancelable(false)
            .content(R.string.dialog_message_please_wait)
            .progress(true, 0)
            .build()

    dialog.updateContentDescriptionsForDialog(this)

    return dialog
}

/**
 * Same as the untitled builder, with the title given as a string resource id.
 */
fun Context?.createProgressDialog(title: Int): MaterialDialog? {

    if (this == null) {
        return null
    }

    val dialog = MaterialDialog.Builder(this)
            .title(title)
            .cancelable(false)
            .content(R.string.dialog_message_please_wait)
            .progress(true, 0)
            .build()

    dialog.updateContentDescriptionsForDialog(this)

    return dialog
}

/**
 * Builder.show() both builds and displays the dialog and returns it, so the dialog is already on
 * screen when it is returned.
 */
fun Context?.createAndShowProgressDialog(): MaterialDialog? {

    if (this == null) {
        return null
    }

    val dialog = MaterialDialog.Builder(this)
            .cancelable(false)
            .content(R.string.dialog_message_please_wait)
            .progress(true, 0)
            .show()

    dialog.updateContentDescriptionsForDialog(this)

    return dialog
}

fun Context?.createAndShowProgressDialog(title: String): MaterialDialog? {

    if (this == null) {
        return null
    }

    val dialog = MaterialDialog.Builder(this)
            .title(title)
            .cancelable(false)
            .content(R.string.dialog_message_please_wait)
            .progress(true, 0)
            .show()

    dialog.updateContentDescriptionsForDialog(this)

    return dialog
}

fun Context?.createAndShowProgressDialog(title: Int): MaterialDialog? {

    if (this == null) {
        return null
    }

    val dialog = MaterialDialog.Builder(this)
            .title(title)
            .cancelable(false)
            .content(R.string.dialog_message_please_wait)
            .progress(true, 0)
            .show()

    dialog.updateContentDescriptionsForDialog(this)

    return dialog
}

/**
 * The two flags choose the title, hint, validator and keyboard type. Both true selects the
 * combined email-or-phone setup, only phone selects phone, and every other case, including both
 * false, selects email. The entered text reaches the callback only after validation passes.
 */
fun Context?.showCaptureEmailOrPhoneDialog(email: Boolean, phone: Boolean, prePopulatedText: String, materialDialogDataCallback: MaterialDialogDataCallback) {

    if (this == null) {
        return
    }

    val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // The layout is inflated with a null parent because the dialog's customView call attaches it
    // later.
    val view = inflater.inflate(R.layout.layout_dialog_met_edit_text, null)
    val materialEditTextHolder = view.findViewById(R.id.materialEditTextHolder) as MaterialEditTextHolder

    val dialogTitleString: String
    val hintEditTextString: String
    val inputType: Int

    // For example, email=false and phone=true skips this branch and takes the phone branch;
    // email=false and phone=false falls through to the email branch.
    if (email && phone) {
        dialogTitleString = this.getString(R.string.dialog_title_email_or_phone)
        hintEditTextString = this.getString(R.string.hint_email_or_phone)
        materialEditTextHolder.addValidator(METEmailOrPhoneNumberValidator(this.getString(R.string.error_email_or_phone_invalid)))
        inputType = InputType.TYPE_CLASS_TEXT
    } else if (phone) {
        dialogTitleString = this.getString(R.string.dialog_title_phone)
        hintEditTextString = this.getString(R.string.hint_phone)
        materialEditTextHolder.addValidator(METPhoneNumberValidator(this.getString(R.string.error_phone_number_invalid)))
        inputType = InputType.TYPE_CLASS_PHONE
    } else {
        dialogTitleString = this.getString(R.string.dialog_title_email)
        hintEditTextString = this.getString(R.string.hint_email)
        materialEditTextHolder.addValidator(METEmailAddressValidator(this.getString(R.string.error_email_invalid)))
        // The input class and the email-address variation are combined with a bitwise or into one
        // input type value.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    // An empty prefill leaves the field as the layout defines it, so the hint stays visible.
    if (!TextUtils.isEmpty(prePopulatedText)) {
        materialEditTextHolder.setText(prePopulatedText)
    }

    materialEditTextHolder.setLabelAndHintText(hintEditTextString)
    materialEditTextHolder.setInputType(inputType)

    // autoDismiss(false) keeps the dialog open when OK is pressed, so a failed validation leaves
    // the user in the dialog to correct the input. The positive and negative handlers therefore
    // dismiss the dialog themselves.
    MaterialDialog.Builder(this)
            .title(dialogTitleString)
            .customView(view, false)
            .cancelable(false)
            .positiveText(R.string.button_ok)
            .negativeText(R.string.button_cancel)
            .autoDismiss(false)
            .onPositive { dialog, _ ->

                run {
                    // When validation fails the callback is not invoked and the dialog stays open;
                    // the holder's validator carries the error text.
                    if (materialEditTextHolder.validate()) {
                        // A null field value is passed to the callback as an empty string, so the
                        // callback always receives a non-null String.
                        materialDialogDataCallback.onDataCaptured(materialEditTextHolder.editTextString ?: "")

                        dialog.dismiss()
                    }
                }
            }
            .onNegative { dialog, _ -> dialog.dismiss() }
            .show()
            .updateContentDescriptionsForDialog(this)
}

/**
 * Like the capture dialog, but the caller's callback configures the field, including any
 * validators, before the dialog is built. Those validators alone decide whether OK delivers the
 * text.
 */
fun Context?.showMaterialEditTextHolderDialog(title: String, materialDialogDataCallback: MaterialDialogDataCallback) {

    if (this == null) {
        return
    }

    val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = inflater.inflate(R.layout.layout_dialog_met_edit_text, null)
    val materialEditTextHolder = view.findViewById(R.id.materialEditTextHolder) as MaterialEditTextHolder

    // This runs before the builder so that hint, input type and validators are in place when the
    // dialog first appears.
    materialDialogDataCallback.setupMaterialEditTextHolder(materialEditTextHolder)

    MaterialDialog.Builder(this)
            .title(title)
            .customView(view, false)
            .cancelable(false)
            .positiveText(R.string.button_ok)
            .negativeText(R.string.button_cancel)
            .autoDismiss(false)
            .onPositive { dialog, _ ->

                run {
                    if (materialEditTextHolder.validate()) {
                        materialDialogDataCallback.onDataCaptured(materialEditTextHolder.editTextString ?: "")

                        dialog.dismiss()
                    }
                }
            }
            .onNegative { dialog, _ -> dialog.dismiss() }
            .show()
            .updateContentDescriptionsForDialog(this)
}

/**
 * Shows an error dialog whose single negative button carries the OK label and dismisses the
 * dialog. Any exception thrown while building or showing the dialog is discarded, so the caller
 * gets no dialog and no signal.
 */
fun Context?.showErrorDialog(errorMessage: Int) {
    try {
        if (this == null) {
            return
        }

        MaterialDialog.Builder(this)
                .title(R.string.dialog_title_error)
                .cancelable(false)
                .content(errorMessage)
                .negativeText(R.string.button_ok)
                .onNegative { dialog, _ -> dialog.dismiss() }
                .show()
                .updateContentDescriptionsForDialog(this)

    } catch (e: Exception) {

    }
}

fun Context?.showErrorDialog(errorMessage: String) {
    try {
        if (this == null) {
            return
        }

        MaterialDialog.Builder(this)
                .title(R.string.dialog_title_error)
                .cancelable(false)
                .content(errorMessage)
                .negativeText(R.string.button_ok)
                .onNegative { dialog, _ -> dialog.dismiss() }
                .show()
                .updateContentDescriptionsForDialog(this)

    } catch (e: Exception) {

    }
}

/**
 * The caller's callback is attached to the OK button in place of the plain dismiss lambda that the
 * callback-free overloads use.
 */
fun Context?.showErrorDialog(errorMessage: Int, callback: MaterialDialog.SingleButtonCallback) {
    try {
        if (this == null) {
            return
        }

        MaterialDialog.Builder(this)
                .title(R.string.dialog_title_error)
                .cancelable(false)
                .content(errorMessage)
                .negativeText(R.string.button_ok)
                .onNegative(callback)
                .show()
                .updateContentDescriptionsForDialog(this)

    } catch (e: Exception) {

    }
}

fun Context?.showErrorDialog(errorMessage: String, callback: MaterialDialog.SingleButtonCallback) {
    try {
        if (this == null) {
            return
        }

        MaterialDialog.Builder(this)
                .title(R.string.dialog_title_error)
                .cancelable(false)
                .content(errorMessage)
                .negativeText(R.string.button_ok)
                .onNegative(callback)
                .show()
                .updateContentDescriptionsForDialog(this)

    } catch (e: Exception) {

    }
}

/**
 * Success dialogs mirror the error dialogs and differ only in their title resource.
 */
fun Context?.showSuccessDialog(message: Int) {
    try {


        if (this == null) {
            return
        }

        MaterialDialog.Builder(this)
                .title(R.string.dialog_title_success)
                .cancelable(false)
                .content(message)
                .negativeText(R.string.button_ok)
                .onNegative { dialog, _ -> dialog.dismiss() }
                .show()
                .updateContentDescriptionsForDialog(this)

    } catch (e: Exception) {

    }
}

fun Context?.showSuccessDialog(message: String) {
    try {
        if (this == null) {
            return
        }

        MaterialDialog.Builder(this)
                .title(R.string.dialog_title_success)
                .cancelable(false)
                .content(message)
                .negativeText(R.string.button_ok)
                .onNegative { dialog, _ -> dialog.dismiss() }
                .show()
                .updateContentDescriptionsForDialog(this)

    } catch (e: Exception) {

    }
}

/**
 * The callback is run on the OK press instead of the built-in dismiss lambda.
 */
fun Context?.showSuccessDialog(message: Int, callback: MaterialDialog.SingleButtonCallback) {
    try {
        if (this == null) {
            return
        }

        MaterialDialog.Builder(this)
                .title(R.string.dialog_title_success)
                .cancelable(false)
                .content(message)
                .negativeText(R.string.button_ok)
                .onNegative(callback)
                .show()
                .updateContentDescriptionsForDialog(this)
    } catch (e: Exception) {

        }
}

fun Context?.showSuccessDialog(message: String, callback: MaterialDialog.SingleButtonCallback) {
    try {
        if (this == null) {
            return
        }

        MaterialDialog.Builder(this)
                .title(R.string.dialog_title_success)
                .cancelable(false)
                .content(message)
                .negativeText(R.string.button_ok)
                .onNegative(callback)
                .show()
                .updateContentDescriptionsForDialog(this)
    } catch (e: Exception) {

        }
}

/**
 * A general message dialog with a caller-supplied title and the same single OK button as the error
 * and success dialogs.
 */
fun Context?.showDialog(title: Int, message: Int) {
    try {
        if (this == null) {
            return
        }

        MaterialDialog.Builder(this)
                .title(title)
                .cancelable(false)
                .content(message)
                .negativeText(R.string.button_ok)
                .onNegative { dialog, _ -> dialog.dismiss() }
                .show()
                .updateContentDescriptionsForDialog(this)
    } catch (e: Exception) {

    }
}

fun Context?.showDialog(title: String, message: String) {
    try {
        if (this == null) {
            return
        }

        MaterialDialog.Builder(this)
                .title(title)
                .cancelable(false)
                .content(message)
                .negativeText(R.string.button_ok)
                .onNegative { dialog, _ -> dialog.dismiss() }
                .show()
                .updateContentDescriptionsForDialog(this)
    } catch (e: Exception) {

    }
}

/**
 * The safe cast yields null for a null receiver or one that is not a MaterialDialog, so the call
 * does nothing for either. This lets a caller pass the nullable result of createProgressDialog
 * directly.
 */
fun Any?.dismissProgress() {
    try {

        (this as? MaterialDialog)?.dismiss()

    } catch (e: Exception) {

    }

}

/**
 * Shows the receiver only when it is a MaterialDialog; exceptions from show() are discarded.
 */
fun Any?.showProgress() {
    try {

        (this as? MaterialDialog)?.show()

    } catch (e: Exception) {

    }
}


/**
 * The title changes only while the view context is not dying. A null dialog is ignored through the
 * safe call.
 */
fun MaterialDialog?.updateProgressDialog(viewContextInterface: GenericViewContextInterface, title: Int) {
    try {

        if (viewContextInterface.canModifyDialog()) {
            this?.setTitle(title)
        }

    } catch (e: Exception) {

    }

}

fun MaterialDialog?.updateProgressDialog(viewContextInterface: GenericViewContextInterface, title: String) {
    try {

        if (viewContextInterface.canModifyDialog()) {
            this?.setTitle(title)
        }

    } catch (e: Exception) {

    }
}


/**
 * The dismiss is skipped once the view context is dying, and any exception from dismiss() is
 * discarded.
 */
fun MaterialDialog?.dismissProgress(viewContextInterface: GenericViewContextInterface) {
    try {

        if (viewContextInterface.canModifyDialog()) {
            this?.dismiss()
        }

    } catch (e: Exception) {

    }

}


/**
 * A null interface counts as unable to modify, so callers holding no view context never touch the
 * dialog.
 */
fun GenericViewContextInterface?.canModifyDialog(): Boolean {
    return if (this == null) {

        false

    } else {

        // Returns the inverse of the interface's dying flag. For example, isViewContextDying=true
        // gives false, and the dialog helpers then do nothing.
        !this.isViewContextDying

    }
}

/**
 * Shows the dialog only while the view context is not dying.
 */
fun MaterialDialog?.showProgress(viewContextInterface: GenericViewContextInterface) {
    try {

        if (viewContextInterface.canModifyDialog()) {
            this?.show()
        }

    } catch (e: Exception) {

    }
}


/**
 * Visits the negative, neutral and positive buttons in that order. A null dialog returns at once,
 * so this can be chained after any builder call.
 */
fun MaterialDialog?.updateContentDescriptionsForDialog(context: Context) {

    if (this == null) {
        return
    }

    updateContentDescriptionForButton(context, this.getActionButton(DialogAction.NEGATIVE))
    updateContentDescriptionForButton(context, this.getActionButton(DialogAction.NEUTRAL))
    updateContentDescriptionForButton(context, this.getActionButton(DialogAction.POSITIVE))
}

// Appends the accessibility "button" suffix to the button's text as its content description.
private fun updateContentDescriptionForButton(context: Context, mdButton: MDButton?) {

    if (mdButton == null) {
        return
    }

    // A button whose text is null gets no content description.
    if (mdButton.text == null) {
        return
    }

    // Empty text is also skipped, which covers action buttons that were given no label.
    if (TextUtils.isEmpty(mdButton.text.toString())) {
        return
    }

    // The description is the button text followed directly by the suffix string, with nothing
    // added between them. For example, text "OK" becomes "OK" plus the suffix resource.
    mdButton.setContentDescription(mdButton.text.toString() + context.getString(R.string.content_description_button))
}
