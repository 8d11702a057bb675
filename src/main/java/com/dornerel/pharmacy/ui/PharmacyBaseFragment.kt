package com.dornerel.pharmacy.ui

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.text.method.LinkMovementMethod
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.di.PharmacyKoinComponent
import com.dornerel.pharmacy.model.ErrorDialogPayload
import com.dornerel.pharmacy.viewmodel.PharmacyActivityViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Base of the pharmacy screens: dependencies come from the pharmacy Koin context, and the
 * activity view model, progress and alert dialogs, fragment navigation and back handling are
 * shared here.
 */
abstract class PharmacyBaseFragment : Fragment(), PharmacyKoinComponent {

    // Internal, so its getter does not clash with getActivityViewModel() below.
    internal val activityViewModel: PharmacyActivityViewModel by sharedViewModel()

    private var progressDialog: ProgressDialog? = null

    fun getActivityViewModel(): PharmacyActivityViewModel = activityViewModel

    override fun onResume() {
        super.onResume()
        if (!isHidden) onFragmentShown()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            context?.let { CoreUIUtils.hideKeyboard(it, view) }
        } else {
            onFragmentShown()
        }
    }

    /**
     * Called each time the screen comes to the front: on resume and when it is shown again
     * after being hidden.
     */
    open fun onFragmentShown() {
    }

    /**
     * Called by [PharmacyActivity] on a back press. Returns true when the screen has handled it;
     * otherwise the activity pops its back stack.
     */
    open fun onBackPressed(): Boolean = false

    fun startProgressDialog(str: String, context: Context?) {
        try {
            val tempDialog = progressDialog
            if (tempDialog != null && tempDialog.isShowing) {
                tempDialog.setMessage(str)
            } else {
                progressDialog = ProgressDialog.show(context, "", str, true).apply {
                    setCancelable(true)
                    setCanceledOnTouchOutside(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun endProgressDialog() {
        val tempDialog = progressDialog ?: return
        if (tempDialog.isShowing) {
            try {
                tempDialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        progressDialog = null
    }

    /**
     * Shows an alert with a positive button (OK when no label is given) and an optional
     * negative button; both dismiss the alert and are passed to [onClickListener]. With
     * [linksClickable] the links in the message can be tapped.
     */
    fun showAlertDialog(
        context: Context?,
        title: String,
        message: String,
        positiveButton: String? = null,
        negativeButton: String? = null,
        onClickListener: DialogInterface.OnClickListener? = null,
        linksClickable: Boolean = false,
        isCancelable: Boolean = false,
    ) {
        context ?: return
        CoreUIUtils.alertDialog?.dismiss()
        val dialog = AlertDialog.Builder(
            context, android.R.style.Theme_Material_Light_Dialog_NoActionBar
        ).create()
        CoreUIUtils.alertDialog = dialog
        dialog.setTitle(title)
        dialog.setMessage(message)
        dialog.setCancelable(isCancelable)
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            positiveButton ?: context.getString(android.R.string.ok)
        ) { d, which ->
            d.dismiss()
            onClickListener?.onClick(d, which)
        }
        if (negativeButton != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButton) { d, which ->
                d.dismiss()
                onClickListener?.onClick(d, which)
            }
        }
        dialog.show()
        if (linksClickable) {
            dialog.findViewById<TextView>(android.R.id.message)?.movementMethod =
                LinkMovementMethod.getInstance()
        }
    }

    /**
     * Shows an error with a single OK button that runs [onClickListener].
     */
    fun displayErrorDialog(
        title: String,
        message: String,
        onClickListener: DialogInterface.OnClickListener
    ) {
        showAlertDialog(context, title, message, getString(R.string.ok), null, onClickListener)
    }

    /**
     * Shows a network error with Try again, which runs [retry], and Cancel. The title and message
     * default to the server error texts; the error code, when known, is added to the message.
     */
    fun displayNetworkErrorDialog(
        title: String? = null,
        message: String? = null,
        errorCode: String? = null,
        retry: DialogInterface.OnClickListener
    ) {
        val ctx = context ?: return
        var body = message ?: ctx.getString(R.string.service_problem_message)
        if (!errorCode.isNullOrEmpty()) {
            body += "\n" + ctx.getString(R.string.error_code, errorCode)
        }
        showAlertDialog(
            ctx,
            title ?: ctx.getString(R.string.server_error),
            body,
            ctx.getString(R.string.try_again),
            ctx.getString(R.string.cancel),
            DialogInterface.OnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) retry.onClick(dialog, which)
            }
        )
    }

    fun displayNetworkErrorDialog(payload: ErrorDialogPayload) {
        val ctx = context ?: return
        displayNetworkErrorDialog(
            ctx.getString(payload.titleRes),
            ctx.getString(payload.messageRes),
            payload.errorCode ?: payload.errorMessage,
            payload.tryAgainListener
        )
    }

    /**
     * Replaces the fragment in [containerId] with [fragment], tagged [tag]. When [backStackName]
     * (the name of the screen being left) is given, the transaction is added to the back stack
     * under that name.
     */
    fun replaceFragment(
        fragment: Fragment,
        tag: String? = fragment.javaClass.simpleName,
        backStackName: String? = null,
        containerId: Int = R.id.pharmacy_fragment_container,
        fragmentManager: FragmentManager = parentFragmentManager
    ) {
        val transaction = fragmentManager.beginTransaction()
        if (backStackName != null) {
            transaction.addToBackStack(backStackName)
        }
        transaction.replace(containerId, fragment, tag)
        transaction.commitAllowingStateLoss()
        fragmentManager.executePendingTransactions()
    }

    /**
     * Removes the fragment tagged [tag] from [fragmentManager], if it is there.
     */
    fun popFragment(tag: String, fragmentManager: FragmentManager) {
        val fragment = fragmentManager.findFragmentByTag(tag) ?: return
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    /**
     * Announces [message] to the screen reader when accessibility is on.
     */
    fun sendAccessibilityMessage(message: String) {
        val manager =
            context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        if (manager == null || !manager.isEnabled) return
        val event = AccessibilityEvent.obtain()
        event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        event.packageName = context?.packageName
        event.text.add(message)
        manager.sendAccessibilityEvent(event)
    }
}
