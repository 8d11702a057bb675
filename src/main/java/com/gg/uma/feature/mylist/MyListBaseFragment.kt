/*
 * Gives list screens a shared way to report API state: configureApiErrorAndProgressObserver turns
 * a Status into showing or hiding progress and, on an error that carries a message, builds a
 * retry/cancel dialog through showErrorDialog. That message doubles as an action key. It picks the
 * dialog title in getErrorMessageTitle and is handed back to the handleErrorAction or
 * handleNegativeButtonAction hooks, which subclasses override to react to the chosen button.
 */
package com.gg.uma.feature.mylist

import android.view.Gravity

import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.Status
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Utils

abstract class MyListBaseFragment(layout: Int): BaseFragment(layout) {

    companion object {
        private const val TAG = "MyListBaseFragment"
    }

    /**
     * A null button label leaves that button out of the dialog; each button that is present runs
     * its hook with the same action before dismissing the dialog.
     */
    fun showErrorDialog(title: String, desc: String, positiveButton: String?, negativeButton: String?, action: String? = null) {
        val positiveBtn = positiveButton?.let {
            DialogButton(it) { dialog, _ ->
                handleErrorAction(action)
                dialog.dismiss()
            }
        }

        val negativeBtn = negativeButton?.let {
            DialogButton(it) { dialog, _ ->
                handleNegativeButtonAction(action)
                dialog.dismiss()
            }
        }

        Utils.showMessageDialog(
            title,
            desc,
            positiveBtn,
            negativeBtn,
            null,
            Gravity.CENTER
        )
    }

    /**
     * Empty by default, so a subclass that does not override it gets a dialog whose button only
     * closes it.
     */
    open fun handleErrorAction(action: String?) {}

    open fun handleNegativeButtonAction(action: String?) {}

    fun getErrorMessageTitle(action: String): String {
        return when (action) {
            "mylistDeleteError" -> getString(R.string.list_error_delete_title)
            "mylistUpdateError" -> getString(R.string.list_error_update_title)

            // Generic error title for unlisted actions
            else -> {
                getString(R.string.list_error_title)
            }
        }
    }

    fun configureApiErrorAndProgressObserver(status: Status, message: String?) {
        when (status) {
            Status.LOADING -> {
                showProgress()
            }
            Status.SUCCESS -> {
                hideProgress()
            }
            Status.ERROR -> {
                hideProgress()
                // An error with no message hides progress but shows no dialog.
                if(message != null){
                    val title = getErrorMessageTitle(message)
                    val desc = String.format(getString(R.string.list_error_dialog_description), getString(com.dornerel.andztp.R.string.app_name))
                    val positiveBtn = getString(R.string.try_again)
                    val negativeBtn = getString(com.dornerel.andztp.R.string.cancel)

                    showErrorDialog(title, desc, positiveBtn, negativeBtn, message)
                }
            }
            else -> {}
        }
    }
}
