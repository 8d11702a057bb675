/*
 * Shows a gifting detail form as a full-height bottom sheet and reports the user's choice back to
 * a listener. newInstance puts the recipient, sender, message and source screen into the
 * arguments, and onCreate copies them into the view model. onCreateDialog sets up the sheet when
 * it is shown, and handles the back key. The Compose content's callbacks close the sheet before
 * telling the listener. Its onDrag callback sets the draggable flag, and the sheet callback reads
 * that flag to decide whether a drag may move the sheet. Dismiss analytics are sent only when the
 * source screen is cart or checkout.
 */
package com.gg.uma.feature.gifting

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.gifting.compose.GiftingDetailComponent
import com.gg.uma.feature.gifting.models.GiftDetailSubmitType
import com.gg.uma.feature.gifting.viewmodel.GiftingDetailViewModel
import com.gg.uma.feature.progressiveflow.ui.ProgressiveFlowContainerFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.analytics.GiftingAdobeAnalytics

class GiftingDetailFragment(private val giftingDetailSubmitListener: GiftingDetailSubmitListener? = null):
    BottomSheetDialogFragment(), DeeplinkProtocol {

    private lateinit var giftingDetailViewModel: GiftingDetailViewModel
    private var to: String? = null
    private var from: String? = null
    private var giftMessage: String? = null
    private var mBehavior: BottomSheetBehavior<View>? = null
    /**
     * Starts as false, so any drag snaps the sheet back to expanded until the content reports
     * through onDrag that dragging is allowed.
     */
    private var draggable = false
    /**
     * Compared in trackDismissEvent against "isFromCart" and "isFromCheckout". Any other value,
     * including the empty string from newInstance, sends no event.
     */
    var screenFrom: String? = null
    /**
     * Returned by getPushSection to satisfy DeeplinkProtocol.
     */
    private val pushSection = "magicalPush"

    companion object {
        val TAG: String = GiftingDetailFragment::class.java.simpleName

        fun newInstance(
            giftingDetailSubmitListener: GiftingDetailSubmitListener? = null,
            to: String? = null,
            from: String? = null,
            message: String? = null,
            screenFrom: String? = null
        ): GiftingDetailFragment = GiftingDetailFragment(giftingDetailSubmitListener).apply {
            // Null inputs are stored as empty strings, so onCreate reads non-null values whenever
            // the fragment came from newInstance.
            val bundle = Bundle().apply {
                putString("to", to ?: "")
                putString("from", from ?: "")
                putString("message", message ?: "")
                putString("screenFrom", screenFrom ?: "")
            }
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.GiftingBottomSheetStyle)
        giftingDetailViewModel =
            ViewModelProvider(this@GiftingDetailFragment).get(GiftingDetailViewModel::class.java)
        // When the fragment was built with the constructor and not newInstance, arguments is null
        // and all four fields stay null before they reach the view model.
        arguments?.let {
            from = it.getString("from")
            to = it.getString("to")
            giftMessage = it.getString("message")
            screenFrom = it.getString("screenFrom")
        }
        // The input is set first. The two argument-less updates that follow run only after the
        // view model holds it.
        giftingDetailViewModel.updateInputData(from = from, to = to, giftMessage = giftMessage)
        giftingDetailViewModel.updateSubmitType()
        giftingDetailViewModel.updateIsSubmitEnabled()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // If the previous dialog was dismissed, this dialog gets no show or key listeners. The
        // flag is then cleared, so the next dialog created gets them again.
        if (!isDialogAlreadyDismissed) {
            try {
                // The design_bottom_sheet view is looked up inside the show listener, once the
                // dialog is displayed, and the behavior is taken from it.
                dialog.setOnShowListener { dialogInterface ->
                    val bottomSheetDialog = dialogInterface as? BottomSheetDialog
                    val bottomSheet =
                        bottomSheetDialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    bottomSheet?.let {
                        mBehavior = BottomSheetBehavior.from(it)
                        // The sheet is sized to the full window height before it is expanded, so
                        // the expanded state fills the screen.
                        setupBottomSheetHeight(it)
                        this@GiftingDetailFragment.dialog?.setCancelable(true)
                        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                        // With skipCollapsed set, a sheet that leaves the expanded state goes
                        // straight to hidden and never stops half-open.
                        mBehavior?.skipCollapsed = true
                        mBehavior?.addBottomSheetCallback(mBottomSheetBehaviorCallback)
                    }
                }

                // Only ACTION_UP is handled, so one back press dismisses and tracks once.
                // Returning false lets every other key keep its default handling.
                dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        trackDismissEvent(screenFrom)
                        dialog.dismiss()
                        return@OnKeyListener true
                    }
                    return@OnKeyListener false
                })

            } catch (e: Exception) {
                // On failure the dialog is still returned, without the listeners, and the error is
                // only logged.
                LogAdapter.debug(ProgressiveFlowContainerFragment.TAG, e.toString())
            }
        }
        isDialogAlreadyDismissed = false
        return dialog
    }



    // Keeps the sheet expanded while dragging is not allowed by the content
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // For example, if the content never called onDrag(true), a user drag reaches
            // STATE_DRAGGING and is forced back to STATE_EXPANDED.
            if (newState == BottomSheetBehavior.STATE_DRAGGING && !draggable) {
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            } else if(newState == BottomSheetBehavior.STATE_HIDDEN) {
                // This is reached when the sheet is swiped away, which needs draggable to be true
                // first.
                trackDismissEvent(screenFrom)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return context?.let {
            ComposeView(it).apply {
                background = ContextCompat.getDrawable(context, com.dornerel.andztp.R.drawable.bg_action_sheet)
                setContent {
                    GiftingDetailComponent(
                        onSubmit = { isGiftingSelected: Boolean, to: String, from: String, giftMessage: String?, giftDetailSubmitType: GiftDetailSubmitType ->
                            dismiss()
                            giftingDetailSubmitListener?.onGiftingDetailSubmitClicked(
                                isGiftingSelected,
                                to,
                                from,
                                giftMessage,
                                submitType = giftDetailSubmitType
                            )
                        },
                        onRemoveGifting = {
                            dismiss()
                            giftingDetailSubmitListener?.onGiftingDetailSubmitClicked(
                                isGift = false,
                                submitType = GiftDetailSubmitType.DELETE
                            )
                        },
                        onExit = {
                            dismiss()
                            trackDismissEvent(screenFrom)
                        },
                        onDrag = {
                            dragInProgress(it)
                        }
                    )
                }
            }
        }
    }

    /**
     * Maps the source screen to an analytics label. For example, "isFromCart" gives
     * "gift-order-fc|close" and "isFromCheckout" gives "gift-order-chk|close". Null or any other
     * value leaves info null, so nothing is tracked.
     */
    private fun trackDismissEvent(screenFrom: String?) {
        var info: String? = null
        if (screenFrom == "isFromCart")
            info = "gift-order-fc|close"
        else if (screenFrom == "isFromCheckout")
            info = "gift-order-chk|close"
        info?.let {
            GiftingAdobeAnalytics.trackActionForGifting("modalClick", info, screenFrom)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog = dialog as? BottomSheetDialog
        // Asks the dialog's behavior to expand as soon as the view exists, before the show
        // listener runs.
        bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        return getWindowHeight()
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // If the activity is null, the metrics keep their defaults and heightPixels stays 0, so
        // the sheet is given zero height.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Set by onDismiss, then read and reset by the next onCreateDialog.
     */
    private var isDialogAlreadyDismissed = false
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isDialogAlreadyDismissed = true
    }

    /**
     * Called from the Compose onDrag callback. The value is read by mBottomSheetBehaviorCallback
     * on each state change.
     */
    fun dragInProgress(isDragging: Boolean) {
        draggable = isDragging
    }

    override fun getPushSection(): String {
        return pushSection
    }

    /**
     * Receives isGift with the entered fields and a submit type from onSubmit. From
     * onRemoveGifting it receives false with DELETE.
     */
    interface GiftingDetailSubmitListener {
        fun onGiftingDetailSubmitClicked(
            isGift: Boolean,
            to: String? = null,
            from: String? = null,
            giftMessage: String? = null,
            submitType: GiftDetailSubmitType
        )
    }
}
