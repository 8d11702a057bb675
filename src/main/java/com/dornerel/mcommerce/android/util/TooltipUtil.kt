/*
 * Builds and shows onboarding tooltips through two static entry points. showDealsToggleTooltip
 * resets the shared QuickAction popup and inflates an animated deals-toggle layout whose message
 * depends on the calling screen. It then shows an overlay below the toggle's container and anchors
 * the popup using the screen positions of the toggle and its container. createTooltip converts dp
 * offsets to pixels and wraps them, with the target view, in a single TooltipData for a
 * TooltipPopup. That popup is shown after a fixed delay, with clicks disabled until the callback
 * passed to show re-enables them.
 */
package com.dornerel.mcommerce.android.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.tips.ActionItem
import com.dornerel.mcommerce.android.tips.QuickAction
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

class TooltipUtil {

    /**
     * Screen that opened the deals tooltip; each value selects a different message string.
     */
    enum class FROM {
        SEARCH,
        PAST_PURCHASES,
        AISLE
    }

    companion object {
        /**
         * The dp defaults here and on the next two lines are used only when createTooltip receives
         * a null offset.
         */
        private const val OFFSET_Y = 10   //In DP
        private const val OFFSET_X = 0     //In DP
        private const val POINTER_OFFSET_X = 0
        /**
         * Milliseconds that createTooltip waits before showing the popup.
         */
        private const val TOOLTIP_DELAY = 600L

        @JvmStatic
        fun showDealsToggleTooltip(
            mOnDismissListener: QuickAction.OnDismissListener?,
            mToggleClickListener: QuickAction.OnActionItemClickListener?,
            dealsToggle: SwitchCompat?,
            dealsToggleContainer: ViewGroup?,
            rlTooltipOverlay: View?,
            from: FROM
        ) {

            val toggleAnimationResources = listOf(
                R.drawable.ic_on_boarding_illustration_deals_toggle_step_1,
                R.drawable.ic_on_boarding_illustration_deals_toggle_step_2,
                R.drawable.ic_on_boarding_illustration_deals_toggle_step_3,
                R.drawable.ic_on_boarding_illustration_deals_toggle_step_4,
                R.drawable.ic_on_boarding_illustration_deals_toggle_step_5,
                R.drawable.ic_on_boarding_illustration_deals_toggle_step_6
            )

            // Reset runs before getInstance, so the popup built below does not start from the
            // state of an earlier call.
            QuickAction.reset()
            val quickAction = QuickAction.getInstance(
                Settings.GetSingltone().appContext
            )
            val actionItem = ActionItem()
            actionItem.isSticky = true
            // Each listener is attached only when the caller supplies one.
            mOnDismissListener?.apply {
                quickAction.setOnDismissListener(this)
            }
            mToggleClickListener?.apply {
                quickAction.setOnActionItemClickListener(this)
            }
            val inflater = Settings.GetSingltone().appContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            val layout = inflater.inflate(R.layout.dialog_deals_toggle, null)

            val animationImg = layout.findViewById<View>(R.id.toggle_image) as ImageView
            // This cast throws if the image's background is not an AnimationDrawable; the
            // animation starts only after the layout is added as the action item.
            val animationDrawable = animationImg.background as AnimationDrawable
            quickAction.addActionItem(
                actionItem, layout
            )
            animationDrawable.start()

            val btnCloseTooltip = layout.findViewById<View>(R.id.close_popup) as ImageView
            // Dismissal happens at once. When accessibility is on, focus returns to the toggle 500
            // ms later and is announced, after the popup has already closed.
            btnCloseTooltip.setOnClickListener { v ->
                if (Utils.checkForAccessibility(Settings.GetSingltone().appContext)) {
                    Handler().postDelayed({
                        dealsToggle?.requestFocus()
                        dealsToggle?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }, 500)
                }
                quickAction.dismiss()
            }

            val message = layout.findViewById<View>(R.id.deals_toggle_message) as TextView
            when (from) {
                FROM.SEARCH -> {
                    message.text =
                        Settings.GetSingltone().appContext.resources.getString(R.string.deals_toggle_message_search)
                }
                FROM.AISLE -> {
                    message.text =
                        Settings.GetSingltone().appContext.resources.getString(R.string.deals_toggle_message_aisle)
                }
                FROM.PAST_PURCHASES -> {
                    message.text =
                        Settings.GetSingltone().appContext.resources.getString(R.string.deals_toggle_message_purchases)
                }
            }

            // The coordinates stay 0,0 when the corresponding view is null.
            val toggleLocation = IntArray(2)
            val containerLocation = IntArray(2)

            dealsToggle?.getLocationOnScreen(toggleLocation)
            dealsToggleContainer?.getLocationOnScreen(containerLocation)

            // The overlay fills its parent except for a top margin equal to the container height,
            // so it starts just below the container. The margin is 0 when there is no container.
            rlTooltipOverlay?.let {
                val layoutParams =
                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                layoutParams.setMargins(0, dealsToggleContainer?.height ?: 0, 0, 0)
                it.layoutParams = layoutParams
                it.visibility = View.VISIBLE
            }

            // The anchor x is the toggle's left edge plus a third of its width, and the anchor y
            // is the container's top plus half its height, using integer division. For example, a
            // toggle at x=600 with width 90 gives 630, and a container at y=200 with height 120
            // gives 260. A null toggle is replaced by a fresh View as the anchor.
            quickAction.show(
                toggleLocation[0] + (dealsToggle?.width?.div(3) ?: 0),
                containerLocation[1] + (dealsToggleContainer?.height?.div(2) ?: 0),
                dealsToggle ?: View(Settings.GetSingltone().appContext), "Deals Toggle Dialog"
            )
        }


        fun createTooltip(
            activity: Activity, viewTarget: View, dialogueFragment: DialogFragment? = null,
            tooltipMsg: Int? = null, showOverlay: Boolean = false, dismissMsg: String? = null,
            showBelow: Boolean = false, isSmallTooltip: Boolean = true, isFixedPosition: Boolean = true,
            offsetY: Int? = null, offsetX: Int? = null, pointerOffsetX: Int? = null, onFinish: (() -> Unit)? = null
        ): TooltipPopup? {
            // Each offset is converted from dp to whole pixels. For example, with a density factor
            // of 3, the 10 dp default becomes 30 px.
            val offsetYPx =
                CoreUIUtils.convertDpToPixel(
                    offsetY ?: OFFSET_Y,
                    activity.applicationContext
                )
                    .roundToInt()
            val offsetXPx =
                CoreUIUtils.convertDpToPixel(
                    offsetX ?: OFFSET_X,
                    activity.applicationContext
                )
                    .roundToInt()
            val pointerOffsetXPx =
                CoreUIUtils.convertDpToPixel(
                    pointerOffsetX ?: POINTER_OFFSET_X,
                    activity.applicationContext
                )
                    .roundToInt()
            // This is a var so the show callback can clear it. A null message or dismiss text
            // falls back to the clip-deal strings.
            var tooltip: TooltipPopup? = TooltipPopup(
                activity,
                arrayListOf(
                    TooltipData(
                        tooltipMsg ?: R.string.clip_deal_tooltip_message,
                        viewTarget.id,
                        viewTarget = viewTarget,
                        showOverlay = showOverlay,
                        dismissMsg = dismissMsg
                            ?: BannerUtils.getString(R.string.clip_deal_tooltip_dismiss),
                        showBelow = showBelow,
                        isSmallTooltip = isSmallTooltip,
                        isFixedPosition = isFixedPosition,
                        offsetY = offsetYPx,
                        offsetX = offsetXPx,
                        pointerOffsetX = pointerOffsetXPx
                    )
                ),
                dialogueFragment
            )
            // Clicks stay disabled from creation until the show callback runs.
            tooltip?.disableClicks()
            tooltip?.setOverlayContentDescription(BannerUtils.getString(R.string.exit_tooltip_message))
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // on a thread that has one, such as the main thread.
            Handler().postDelayed({
                tooltip?.show {
                    tooltip?.enableClicks()
                    // Only the local reference is cleared; the caller keeps the instance returned
                    // below.
                    tooltip = null
                    onFinish?.invoke()
                }
            }, TOOLTIP_DELAY)
            // Returns before the delayed show has run.
            return tooltip
        }
    }

}
