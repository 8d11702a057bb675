/*
 * Shows a full-height bottom sheet that cannot be dragged or cancelled, with Compose content
 * chosen by the room type it was created with. onStart sets up the sheet and its window and
 * registers a focus listener. That listener and onPause both close the shared CoreUIUtils alert
 * dialog when it is showing. onPause also closes the sheet itself, and onDismiss unregisters the
 * listener and reports a dismissal metric for the waiting-room and maintenance types.
 */
package com.gg.uma.feature.waitingroom.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import com.obdaria.core.analytics.audit.reportMetric
import com.gg.uma.feature.waitingroom.utils.RoomType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.util.Settings
import unnamed.WaitingRoomDialogContent

class WaitingRoomBottomSheetDialog(private val roomType: RoomType) : BottomSheetDialogFragment() {

    /**
     * Kept as a field so that the same instance added in onStart can be removed in onDismiss; when
     * the window loses focus it closes the shared alert dialog if one is showing.
     */
    private val focusChangeListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        if (!hasFocus) {
            val alertDialog = CoreUIUtils.alertDialog
            if (alertDialog?.isShowing == true)
                alertDialog.dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                WaitingRoomDialogContent(roomType)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Back presses and outside taps cannot close the sheet, so it closes only through
            // dismiss calls such as the one in onPause.
            setCancelable(false)
            val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // MATCH_PARENT height, together with the expanded state and dragging turned off, keeps
            // the sheet covering the screen with no way to swipe it down.
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
            behavior.isDraggable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            window?.let { window ->
                window.setWindowAnimations(0)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    Settings.GetSingltone().getAppContext().getColor(android.R.color.white)
                window.decorView.viewTreeObserver.addOnWindowFocusChangeListener(focusChangeListener)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        dismiss()
        val alertDialog = CoreUIUtils.alertDialog
        if (alertDialog?.isShowing == true)
            alertDialog.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        getDialog()?.window?.decorView?.viewTreeObserver?.removeOnWindowFocusChangeListener(
            focusChangeListener
        )
        // NONE reports no metric.
        when(roomType){
            RoomType.WAITING_ROOM ->{
                reportMetric("waitingRoomScreenDismiss", 0L)
            }
            RoomType.MAINTENANCE -> {
                reportMetric("waitingRoomMaintenanceDismiss", 0L)
            }
            RoomType.NONE -> {
            }

        }

    }

    companion object {
        fun newInstance(roomType: RoomType) = WaitingRoomBottomSheetDialog(roomType)
    }

}
