/*
 * Shows a reservation reminder when the notification scheduler calls back for the reservation
 * reminder tag. The listener captures the activity and view model and checks on each callback
 * whether a flash slot is selected. If one is, an alert snackbar with the slot end time is shown
 * and the scheduled reminder is cancelled; otherwise a two-button dialog offers to complete the
 * order.
 */
package com.dornerel.mcommerce.android.util

import android.app.Activity
import android.text.SpannableStringBuilder
import android.view.View
import androidx.work.WorkInfo
import com.dornerel.core.component.notifications.NotificationScheduler
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

object ServiceUtils {

    const val BANNER = "banner"
    const val STORE_ID = "storeID"
    const val ZIP_CODE = "zipCode"
    const val CITY = "city"
    const val STATE = "state"
    var CODE_INSTRUMENT = true

    @JvmStatic
    fun initiateNotificationObservers(
        activity: MainActivity, viewModel: MainActivityViewModel
    ) {
        // The same tag string is cancelled in the snackbar path, so both must stay identical for
        // that cancel to reach this reminder.
        NotificationScheduler.setListener("RESERVATION_REMINDER_TAG", activity, object :
            NotificationScheduler.OnAppOnForegroundCallBack {
            override fun onAppOnForeground(workInfo: WorkInfo) {
                // Flash slots get a passive snackbar instead of the dialog, and only that path
                // cancels the reminder.
                if(viewModel.isFlashSlotSelected()) {
                    showFlashDeliveryReminderSnackBar(activity, viewModel)
                } else {
                    val rightBtn = DialogButton(
                        BannerUtils.getString(R.string.reservation_popup_complete_order)
                    ) { dialog, _ ->
                        dialog.dismiss()
                        // The dialog closes first in every case; checkout opens only for a
                        // logged-in user, otherwise the tap just dismisses.
                        LoginPreferences(activity).let {
                            if (it.isLoggedIn) {
                                activity.launchCheckoutFragment()
                            }
                        }
                    }
                    val leftBtn =
                        DialogButton(BannerUtils.getString(R.string.reservation_popup_cancel)) { dialog, _ ->
                            dialog.dismiss()
                        }
                    val orderTypeLabel = MainActivityUtils.getOrderTypeLabel()
                    // With an empty order type label no dialog is shown at all, so the callback
                    // ends without any visible effect.
                    if (orderTypeLabel.isNotEmpty()) {
                        Utils.showMessageDialog(
                            activity.getString(R.string.reservation_popup_title),
                            activity.getString(R.string.reservation_popup_body, orderTypeLabel),
                            rightBtn,
                            leftBtn,
                            null,
                            17
                        )
                    }
                }
            }

        })
    }

    private fun showFlashDeliveryReminderSnackBar(context: Activity,
                                                  mainActivityViewModel: MainActivityViewModel) {
        // The activity's content root serves as the snackbar's anchor view.
        val parentView = context.findViewById<View>(android.R.id.content)
        val message = SpannableStringBuilder().append(
            context.getString(
                R.string.flash_reminder_message_foreground_notification,
                mainActivityViewModel.getFlashSlotEndTime(),
                Utils.getFulfillment().lowercase()))

        CustomSnackbar.make(
            parentView,
            message,
            CustomSnackbar.Type.ALERT
        )?.let { snackbar ->
            snackbar.show()
            snackbar.setAccessibilityFocus(6000)
        }
        // Runs even when make returns null and no snackbar appears, so the reminder is cancelled
        // either way.
        NotificationScheduler.cancel("RESERVATION_REMINDER_TAG")
    }
}
