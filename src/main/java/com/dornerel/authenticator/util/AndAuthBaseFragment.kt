/*
 * Base fragment offering a reusable progress dialog, a shared alert dialog and accessibility error
 * announcements. The dialog field links startProgressDialog and endProgressDialog: start builds a
 * dialog only when none is held, and end or the dismiss listener clears the field for the next
 * start. showAlertDialog replaces the alert held in CoreUIUtils.alertDialog. announceInlineError
 * acts only when isAccessibilityEnabled is true.
 */
package com.dornerel.authenticator.util

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.text.method.LinkMovementMethod
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dornerel.coreui.util.CoreUIUtils

open class AndAuthBaseFragment : Fragment() {
    /**
     * Null when no progress dialog is held; cleared by endProgressDialog or the dismiss listener.
     */
    var dialog: ProgressDialog? = null

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Hides the soft keyboard for this fragment's view when it becomes hidden; nothing happens
        // without a context.
        if (hidden)
            context?.let {
                CoreUIUtils.hideKeyboard(it, view)
            }
    }

    fun startProgressDialog(str: String, context: Context?) {
        try {
            // Check if dialog is already shown
            val tempDialog: ProgressDialog? = dialog
            // An existing dialog is reused, and only its message changes while it is showing. A
            // dismissed dialog clears the reference, so the next call creates a new one.
            if (tempDialog != null) {
                if (tempDialog.isShowing) {
                    tempDialog.setMessage(str)
                }
            } else {
                this.dialog =
                    ProgressDialog.show(
                        context, "", str, true
                    ).apply {
                        // Back can cancel it, which dismisses it and fires the listener, while
                        // taps outside are ignored.
                        setCancelable(true)
                        setCanceledOnTouchOutside(false)
                        setOnDismissListener {
                            // The identity check keeps the dismissal of an older dialog from
                            // clearing the reference to a newer one.
                            if (this@AndAuthBaseFragment.dialog === it) this@AndAuthBaseFragment.dialog = null
                        }
                    }
            }
        } catch (e: Exception) {
            // Any exception while showing is printed and swallowed, so dialog keeps its previous
            // value.
            e.printStackTrace()
        }

    }

    fun endProgressDialog() {
        val tempDialog: ProgressDialog? = dialog
        if (tempDialog != null) {
            if (tempDialog.isShowing) {
                try {
                    tempDialog.dismiss()
                } catch (e: Exception) {
                    //last resort
                }
            }
            // Cleared even when the dialog was not showing or dismiss threw, so the next start
            // creates a new one.
            this.dialog = null
        }
    }

    /**
     * Show an alert dialog with a given title and message
     *
     * @param context
     * @param title
     * @param message
     */
    fun showAlertDialog(context: Context, title: String, message: String) {
        if (CoreUIUtils.alertDialog != null) {
            CoreUIUtils.alertDialog?.dismiss()
        }
        // The alert is kept in the shared CoreUIUtils field, so the next call dismisses this one
        // first.
        CoreUIUtils.alertDialog =
            AlertDialog.Builder(
                context, android.R.style.Theme_Material_Light_Dialog_NoActionBar
            ).create()
        CoreUIUtils.alertDialog?.setTitle(title)
        CoreUIUtils.alertDialog?.setMessage(message)
        CoreUIUtils.alertDialog
            ?.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok),
                { dialog, which -> dialog.dismiss() })

        CoreUIUtils.alertDialog?.show()
    }

    //function to check the Accessibility is enabled or disabled
    fun isAccessibilityEnabled(): Boolean {
        // Returns false without a context; otherwise both the manager and touch exploration must
        // be enabled.
        val am = this.context?.getSystemService(Context.ACCESSIBILITY_SERVICE)
            ?: return false
        val accessibilityManager = am as? AccessibilityManager
        return null != accessibilityManager && accessibilityManager.isEnabled
                && null != accessibilityManager && accessibilityManager.isTouchExplorationEnabled
    }

    fun announceInlineError(
        errorTextView: TextView?,
        nextButton: Button? = null,
        clickable: Boolean = false
    ) {
        if (isAccessibilityEnabled()) {
            // Clickable mode takes focus off the next button and gives it to the error text, which
            // gets link handling so its links can be followed.
            if(clickable){
                nextButton?.isFocusable = false
                nextButton?.isFocusableInTouchMode = true
                nextButton?.clearFocus()
                nextButton?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
                errorTextView?.let {
                    // Posted to the view's handler so focus moves only after the current work on
                    // that thread finishes.
                    it.handler.post {
                        it.requestFocus()
                        it.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    }
                    it.isClickable = true
                    it.movementMethod = LinkMovementMethod.getInstance()
                }
            }
            else {
                context?.getSystemService(Context.ACCESSIBILITY_SERVICE).apply {
                    val manager = this as? AccessibilityManager
                    errorTextView?.let {
                        // Non-clickable mode sends an announcement event carrying the error text
                        // after 500 ms, so it is spoken without moving focus.
                        it.handler.postDelayed({
                            val event = AccessibilityEvent.obtain()
                            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                            event.packageName = errorTextView.context?.packageName
                            event.text.add(errorTextView.text)
                            manager?.sendAccessibilityEvent(event)
                        }, 500)
                    }
                }
            }
        }
    }

}
