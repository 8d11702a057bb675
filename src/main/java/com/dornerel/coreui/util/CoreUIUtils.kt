/*
 * Groups view helpers with two pieces of shared dialog state in the companion object. Only one
 * progress dialog exists at a time: the first showProgressDialog creates it, later calls just
 * update its message, and dismissal or hideProgressDialog clears the reference so the next call
 * builds a new one. Each showAlertDialog first dismisses the alert held in alertDialog, then
 * replaces it.
 */
package com.dornerel.coreui.util

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * Utility class which contains static helper methods for CoreUI Library.
 */
class CoreUIUtils {
    companion object {
        /**
         * Null when no progress dialog is owned; set only after ProgressDialog.show returns.
         */
        private var progressDialog: ProgressDialog? = null
        /**
         * Public so callers can read or replace the current alert; showAlertDialog dismisses
         * whatever is held here.
         */
        var alertDialog: AlertDialog? = null

        /**
         * Keeps [dialog] as the alert that the next alert dismisses.
         */
        @JvmName("replaceAlertDialog")
        fun setAlertDialog(dialog: AlertDialog?) {
            // Does not dismiss the previous alert; the JvmName is needed because the alertDialog
            // property's own setter already takes the JVM name setAlertDialog.
            alertDialog = dialog
        }

        /**
         * Hides the keyboard.
         */
        fun hideKeyboard(context: Context, v: View?) {
            try {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as?
                        InputMethodManager
                // The window token is null while the view is detached, and hideSoftInputFromWindow
                // needs it, so the call is skipped then.
                if (imm != null && v != null && v.windowToken != null) {
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Show Progress dialog with optional title an message.
         */
        fun showProgressDialog(
            context: Context?,
            title: String? = "",
            message: String? = "",
            isCancelable: Boolean = false,
            isCancelableOnOutside: Boolean = isCancelable
        ) {
            try {
                // If a dialog exists and is showing, only the message changes and this call's
                // title and cancel flags are ignored; if it exists but is hidden, nothing happens.
                if (progressDialog != null) {
                    if (progressDialog?.isShowing == true) {
                        progressDialog?.setMessage(message)
                    }
                } else {
                    if (context != null) {
                        val dialog =
                            ProgressDialog.show(context, title, message, true, isCancelable)
                        dialog.setCanceledOnTouchOutside(isCancelableOnOutside)
                        // Clearing here means a cancel by the user also frees the slot for the
                        // next show.
                        dialog.setOnDismissListener {
                            progressDialog = null
                        }
                        progressDialog = dialog
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Hides the progress dialog and remove it from the memory.
         */
        fun hideProgressDialog() {
            if (progressDialog != null) {
                if (progressDialog?.isShowing == true) {
                    try {
                        progressDialog?.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Reset even when the dialog was not showing, so a stale instance never blocks the
                // next show.
                progressDialog = null
            }
        }

        /**
         * Show alert dialog with optional title and message.
         */
        fun showAlertDialog(
            context: Context?, title: String? = "",
            message: String? = "",
            positiveButton: String,
            negativeButton: String?,
            clickListener: AlertDialogClickListener?,
        ) {

            // Dismissed even when context is null; then no alert is built and alertDialog keeps
            // the dismissed instance.
            if (alertDialog != null) alertDialog?.dismiss()
            context?.let {

                alertDialog = AlertDialog.Builder(it, android.R.style.Theme_Material_Light_Dialog_NoActionBar).create()
                alertDialog?.apply {
                    setTitle(title)
                    setMessage(message)
                    // Each button dismisses the dialog, then notifies the listener; a null
                    // negativeButton leaves only the positive button.
                    setButton(
                        DialogInterface.BUTTON_POSITIVE, positiveButton
                    ) { dialog, _ ->
                        dialog.dismiss()
                        clickListener?.onClickPositiveButton()
                    }
                    if (negativeButton != null) {
                        setButton(DialogInterface.BUTTON_NEGATIVE, negativeButton) { dialog, _ ->
                            dialog.dismiss()
                            clickListener?.onClickNegativeButton()
                        }
                    }
                    show()
                }
            }
        }

        @JvmStatic
        fun TextView.setPartialTextToBold(sourceString: String?, stringToBold: String) {
            if (TextUtils.isEmpty(sourceString) || TextUtils.isEmpty(stringToBold)) {
                this.text = sourceString
                return
            }
            val spannable = SpannableStringBuilder(sourceString)
            try {
                val boldSpan = StyleSpan(Typeface.BOLD)
                // Only the first occurrence is bolded, e.g. "Total 25" with "25" gets start 6 and
                // end 8; if it is absent, indexOf gives -1, setSpan throws, the catch logs it and
                // finally still sets the plain text.
                sourceString?.indexOf(stringToBold)?.let { start ->
                    val end = start + stringToBold.length
                    spannable.setSpan(
                        boldSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            } catch (e: Exception) {
                Log.d("error", e.message.toString())
            } finally {
                this.text = spannable
            }
        }

        fun TextView.setItalicText(sourceString: String?, startIndex: Int?, endIndex: Int?) {
            // Only -1 is rejected here; a null index just skips the span, and other out-of-range
            // values make setSpan throw, which is logged while finally still sets the text.
            if (TextUtils.isEmpty(sourceString) || startIndex == -1 || endIndex == -1) {
            this.text = sourceString
                return
            }
            val spannable = SpannableString(sourceString)
            try {
                if (startIndex != null ) {
                    endIndex?.let { end ->
                        val italicSpan = StyleSpan(Typeface.ITALIC)
                        spannable.setSpan(
                            italicSpan, startIndex.toInt(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            } catch (e: Exception) {
                Log.d("error", e.message.toString())
            } finally {
                this.text = spannable
            }
        }

        /**
         * Converts Density-independent Pixels (DP) to its respective pixels.
         */
        fun convertDpToPixel(dp: Int, context: Context): Float {
            // densityDpi over 160 is the scale: at 480 dpi, 10 dp becomes 30 px, and
            // convertPixelsToDp divides by the same factor.
            return (dp * (context.resources.displayMetrics.densityDpi / 160f))
        }

        /**
         * Converts pixels to its respective Density-independent Pixels (DP).
         */
        fun convertPixelsToDp(px: Int, context: Context): Float {
            return (px / (context.resources.displayMetrics.densityDpi / 160f))
        }

        /**
         * Returns true if Talk Back is enabled or else false.
         */
        fun isAccessibilityEnabled(context: Context?): Boolean {
            val manager =
                context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            // Needs both accessibility and touch exploration enabled; a null context gives false.
            return manager != null && manager.isEnabled && manager.isTouchExplorationEnabled
        }

        /**
         * Rounds the value to the nearest half.
         * 12.25 -> 12.5
         * 14.34 -> 14.5
         * 24.56 -> 24.5
         */
        @Suppress("MagicNumber")
        fun roundUpValuesToNearestInt(value: Double): Double {
            // Doubling turns halves into whole numbers, so floor and ceil of the doubled value,
            // halved again, are the nearest lower and upper halves.
            val multipliedValue = value * 2
            val round = Math.floor(multipliedValue) / 2
            val ceil = Math.ceil(multipliedValue) / 2

            // Ties go up: 12.25 is 0.25 from both 12.0 and 12.5, so the strict comparison picks
            // 12.5; 24.56 is 0.06 from 24.5 and 0.44 from 25.0, giving 24.5.
            return if ((value - round) < (ceil - value)) round else ceil
        }
    }
}
