/*
 * Shows a sequence of tooltips, one item of tooltipDataList at a time, each inside a
 * TooltipOverlay that is added to the first child of the content view of the dialog's window, or
 * of the activity's window when the dialog has none. show stores the callbacks, resets position to
 * 0 and builds the first tooltip. The tooltip's button leads to onNextClick, which removes the
 * current tooltip with animation and then builds the next one or, after the last, calls onFinish
 * and the done listener. A click on the overlay ends the sequence at once, and position holds
 * EMPTY whenever no sequence is active, which resume checks before rebuilding. disableClicks and
 * enableClicks add and remove a separate overlay on the same content view.
 */
package com.dornerel.mcommerce.android.customviews.tooltip

import android.app.Activity
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.LogAdapter
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TooltipPopup(
    val activity: Activity,
    private val tooltipDataList: ArrayList<TooltipData>,
    private val dialogFragment: DialogFragment? = null
) {

    /**
     * Found once, as the first child of android.R.id.content, and reused for every overlay added
     * or removed afterwards.
     */
    private var contentView: ViewGroup? = null
    private var toolTipView: Tooltip? = null
    private var tooltipOverlay: TooltipOverlay? = null
    private var tooltipOverlayPrevention: TooltipOverlay? = null
    private var decorView: View? = null
    /**
     * Index into tooltipDataList of the tooltip being shown, or EMPTY before show and after the
     * sequence ends.
     */
    private var position = -1
    private var onFinish: (() -> Unit)? = null
    private var contentDescription: String? = null
    /**
     * Called with each item before its anchor is checked, so it also runs for items that end up
     * not shown, and again on every resume retry.
     */
    private var onEachDisplay: (data: TooltipData) -> Unit = {}
    private var delayedTime: Long = 0
    /**
     * Becomes true when a click lands on the overlay around the tooltip, the path that ends the
     * sequence before its last item.
     */
    var isClickedOutSide: Boolean = false

    private var onNextToolTip: () -> Unit = {}

    fun interface OnToolTipActionDoneClick {
        fun onToolTipActionDoneClick()
    }

    /**
     * Notified only when Next is pressed on the last tooltip, after onFinish.
     */
    private var listener: OnToolTipActionDoneClick? = null

    fun setListener(listener: OnToolTipActionDoneClick) {
        this.listener = listener
    }

    fun interface OnToolTipActionOutsideClick {
        fun onToolTipActionOutsideClick()
    }

    /**
     * Called from every removeTooltipView call, including the overlay click, even when nothing is
     * on screen; the animated Next path does not call it.
     */
    private var dismissListener: TooltipPopup.OnToolTipActionOutsideClick? = null

    fun setDismissListener(dismissListener: OnToolTipActionOutsideClick?) {
        this.dismissListener = dismissListener
    }

    fun show(
        delayedTime: Long = 0,
        onEachDisplay: (data: TooltipData) -> Unit = {},
        onNextToolTip: () -> Unit = {},
        onFinish: () -> Unit
    ) {
        this.onEachDisplay = onEachDisplay
        this.delayedTime = delayedTime
        this.onNextToolTip = onNextToolTip
        this.onFinish = onFinish
        // All later view lookups go through decorView, so addTooltipView needs show (or
        // disableClicks) to have run first.
        this.decorView = dialogFragment?.dialog?.window?.decorView ?: activity.window.decorView
        // Removes any click-blocking overlay left by disableClicks before the first tooltip is
        // added.
        enableClicks()
        this.position = INITIAL_POSITION
        addTooltipView()
    }

    fun resume() {
        // Rebuilds the current index only while a sequence is active and neither its tooltip nor
        // its overlay is attached, for example after an anchor was missing or hidden on the first
        // try.
        if (position != EMPTY && !isShowing() && tooltipOverlay?.parent == null && decorView != null) {
            addTooltipView()
        }
    }

    private fun addTooltipView() {
        if (tooltipDataList.isNotEmpty()) {
            // position must be a valid index here; show sets it to 0 and onNextClick only
            // increments it while below size - 1.
            val data: TooltipData = tooltipDataList[position]
            onEachDisplay(data)
            // Optional second target; null when the item has no sub-target id or the id is not
            // found.
            val subTarget = data.viewSubTargetId?.let { decorView!!.findViewById<View>(it) }
            // A directly supplied view takes precedence over the id lookup.
            val anchorView = data.viewTarget ?: decorView!!.findViewById(data.viewTargetId)
            // Returning leaves position unchanged, so resume can try the same item again later.
            if (anchorView == null) {
                LogAdapter.debug(TAG, "Anchor view provided at index $position is null")
                return
            }
            // When the anchor is hidden, has no window focus where required, or lies fully off
            // screen, nothing is added and the sequence waits for resume.
            if (anchorView.isShowing(data.requireWindowFocus)) {
                tooltipOverlay = TooltipOverlay(activity)
                tooltipOverlay?.contentDescription = contentDescription
                tooltipOverlay?.circularClipRadius = data.circularClipRadius
                tooltipOverlay?.isRoundedRectToolTip = data.isRoundedRectToolTip
                // These two are set on the TooltipOverlay type, not on this overlay, so the last
                // shown item's values are shared by every overlay.
                TooltipOverlay.RECT_CORNER = data.customAnchorViewCornerRadius
                TooltipOverlay.ANCHOR_CLIP_MARGIN = data.customAnchorViewMargin
                data.includeWithTargetViewId?.let {
                    tooltipOverlay?.anchorExtendToView = decorView!!.findViewById(it)
                }
                // Only an explicit true passes the anchor; false or null leave the overlay without
                // one.
                tooltipOverlay?.anchorView = if (data.showOverlay == true) anchorView else null
                // Order matters: views are removed and onFinish runs before position becomes
                // EMPTY, which then stops resume from rebuilding.
                tooltipOverlay?.setOnClickListener {
                    isClickedOutSide = true
                    removeTooltipView()
                    onFinish!!.invoke()
                    position = EMPTY
                }
                toolTipView = Tooltip(activity) {
                    onNextClick(data.isShopToolTip)
                }
                // The button label falls back to dismissMsg when positiveButtonText is null, and
                // the button is hidden when hideTooltipButton is true or showCloseButton is false.
                toolTipView?.setData(
                    activity.getString(data.message),
                    anchorView,
                    subTarget,
                    data.positiveButtonText ?: data.dismissMsg,
                    data.showBelow,
                    data.isSmallTooltip,
                    data.isSmallerTooltip,
                    data.isLongTooltip,
                    data.isFixedPosition,
                    data.offsetY,
                    data.offsetX,
                    data.pointerOffsetX,
                    data.backgroundColor,
                    data.hideTooltipButton || !data.showCloseButton,
                    data.smallTooltipPointer,
                    data.customAnchorViewCornerRadius,
                    data.customAnchorViewMargin,
                    data.showRightToolTip,
                    data.dismissOnClickLabel,
                    data.spannableMessage
                )
                tooltipOverlay?.addView(toolTipView)
                // The cast requires that first child to be a ViewGroup; otherwise it throws
                // ClassCastException.
                if (contentView == null) {
                    contentView =
                        (decorView!!.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(
                            0
                        ) as ViewGroup
                }
                contentView?.addView(tooltipOverlay)
            }
        }
    }

    /**
     * Removes at once, without animation, and also drops any click blocker and notifies
     * dismissListener.
     */
    fun removeTooltipView() {
        enableClicks()
        dismissListener?.onToolTipActionOutsideClick()
        if (toolTipView != null) {
            toolTipView?.remove()
        }
        if (tooltipOverlay != null) {
            contentView?.removeView(tooltipOverlay)
            tooltipOverlay?.remove()
        }
    }

    /**
     * The overlay is removed only in the tooltip's removal callback; when no tooltip view exists,
     * neither the block nor onRemove runs.
     */
    private fun removeTooltipViewAnimated(onRemove: (() -> Unit)? = null) {
        toolTipView?.remove {
            this.contentView?.removeView(this.tooltipOverlay)
            if (tooltipOverlay != null) {
                tooltipOverlay?.remove()
            }
            onRemove?.invoke()
        }
    }

    private fun onNextClick(isShopToolTip: Boolean = false) {
        removeTooltipViewAnimated {
            // With three items, position 0 or 1 advances to the next index, while position 2 fails
            // this test and finishes the sequence.
            if (position < tooltipDataList.size - 1) {
                position++
                if (delayedTime > 0) {
                    // onNextToolTip runs before the wait and only on this branch, so with
                    // delayedTime 0 it is never called.
                    CoroutineScope(Dispatchers.Main).launch {
                        onNextToolTip.invoke()
                        delay(delayedTime)
                        addTooltipView()
                    }
                } else {
                    addTooltipView()
                }
            } else if (onFinish != null) {
                onFinish!!.invoke()
                position = EMPTY
                listener?.onToolTipActionDoneClick()
            }
        }
        // Runs right away, while the removal animation is still playing; the tab switch happens
        // only when the fragment two parent levels up is a DashBoardFragment.
        if (isShopToolTip) {
            AdobeAnalytics.trackAction("shop-tooltip|try-it-now", HashMap<String, Any?>())
            val fragment = Utils.getCurrentDisplayingUMAFragment(activity as? MainActivity)
            (fragment?.parentFragment?.parentFragment as? DashBoardFragment)?.setBottomNavigationViewTab(
                R.id.browseFragment
            )
        }
    }

    /**
     * False before any tooltip view has been built.
     */
    fun isShowing(requireWindowFocus: Boolean = true): Boolean {
        return toolTipView?.isShowing(requireWindowFocus) ?: false
    }

    fun disableClicks() {
        // Removing the blocker first keeps addView below from being given a view that already has
        // a parent.
        enableClicks()
        if (tooltipOverlayPrevention == null) {
            this.decorView = dialogFragment?.dialog?.window?.decorView ?: activity.window.decorView
            // Built once and reused; its anchor is set only when contentView was still unknown at
            // this point.
            tooltipOverlayPrevention = TooltipOverlay(activity)
            if (contentView == null) {
                contentView =
                    (decorView!!.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(
                        0
                    ) as ViewGroup
                tooltipOverlayPrevention!!.anchorView = contentView
            }
        }
        contentView?.addView(tooltipOverlayPrevention)
    }

    fun enableClicks() {
        if (tooltipOverlayPrevention != null) {
            contentView?.removeView(tooltipOverlayPrevention)
        }
    }

    /**
     * Visible only when the view is non-null, shown, focused if required, and its global visible
     * rect overlaps the full display, e.g. a rect starting at y = 2000 on a 1920-pixel-high
     * display gives false.
     */
    private fun View?.isShowing(requireWindowFocus: Boolean = true): Boolean {
        return when {
            this == null -> false
            !isShown -> false
            requireWindowFocus && !hasWindowFocus() -> false
            else -> {
                val actualPosition = Rect()
                getGlobalVisibleRect(actualPosition)
                val screen =
                    Rect(
                        0, 0, Resources.getSystem().displayMetrics.widthPixels,
                        Resources.getSystem().displayMetrics.heightPixels
                    )
                actualPosition.intersect(screen)
            }
        }
    }

    /**
     * Returns -1 before show and after the sequence has finished or been dismissed.
     */
    fun getCurrentTooltipIndex(): Int {
        return position
    }

    fun setOverlayContentDescription(contentDescription: String) {
        this.contentDescription = contentDescription
    }

    companion object {
        private const val EMPTY = -1
        private const val INITIAL_POSITION = 0
        private const val TAG = "TooltipPopup"
    }

    /**
     * show in the form of the screens that step through their tooltips: uiChange runs before each
     * following tooltip and dismissAction when the last one closes. This popup only steps
     * forward, so onPrevious is never called.
     */
    fun show(
        delayBeforePopUp: Long = 0,
        uiChange: () -> Unit = {},
        dismissAction: () -> Unit,
        // Last, so that a call with only a trailing lambda keeps meaning the onFinish form.
        onPrevious: () -> Unit = {}
    ) {
        // onEachDisplay keeps its no-op default here, and uiChange runs only when delayBeforePopUp
        // is above 0.
        show(delayedTime = delayBeforePopUp, onNextToolTip = uiChange, onFinish = dismissAction)
    }
}
