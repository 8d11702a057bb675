/*
 * A bubble view that inflates its layout into itself, takes its text, size and colors from
 * setData, and places itself above, below or to the left of an anchor view inside its parent. The
 * constructor registers a one-shot pre-draw listener, and measured sizes are only trusted after
 * that first pre-draw. Positioning runs from onPreDraw if setData has already stored a message, or
 * from setData once knowDimens is true. createTooltip works out the parent-relative x/y and the
 * pointer positions, then plays the enter animation. remove plays the reverse animation and
 * detaches the view from its parent.
 */
package com.dornerel.mcommerce.android.customviews.tooltip

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.android.safeway.andwallet.util.requestVoiceOver
import com.gg.uma.util.AccessibilityUtils
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.TooltipLayoutBinding
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Tooltip component which displays a bubble / callout on top of UI
 */

class Tooltip(context: Context, private val onNextClick: () -> Unit) : LinearLayout(context),
    ViewTreeObserver.OnPreDrawListener {

    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Inflating with attachToParent true adds the layout's views as children of this LinearLayout,
     * so the measured size of this view is the bubble's size.
     */
    private val tooltipLayoutBinding: TooltipLayoutBinding =
        TooltipLayoutBinding.inflate(inflater, this, true)
    /**
     * Required for positioning: createTooltip returns early while this is null.
     */
    private var anchorView: View? = null
    /**
     * When set, it replaces only the horizontal reference point; the vertical position still comes
     * from anchorView.
     */
    private var secondaryAnchorView: View? = null
    /**
     * Doubles as the "data has been set" marker that onPreDraw checks before positioning.
     */
    private var message: String? = null
    private var isSmallTooltip: Boolean = false
    private var isSmallerTooltip: Boolean = false
    private var isLongTooltip: Boolean = false
    /**
     * Requested by the caller, but createTooltip may also switch it to true when there is too
     * little room above. It then stays true until the next setData call.
     */
    private var showBelow: Boolean = false
    private var isFixedPosition: Boolean = false
    private var offsetY: Int? = null
    private var offsetX: Int? = null
    private var pointerOffsetX: Int? = null
    private var smallTooltipPointer: Boolean = false
    private var customAnchorViewCornerRadius: Float = 15f
    private var customAnchorViewMargin: Float = 0f
    private var showRightTooltip: Boolean = false
    private var dismissOnClickLabel: String? = null
    /**
     * False until the first pre-draw pass, when measuredWidth and measuredHeight become usable.
     * setData only positions immediately once this is true.
     */
    private var knowDimens: Boolean = false
    /**
     * Pixel distance from the top of the parent. If the bubble's top would land above it, the
     * bubble is moved below the anchor.
     */
    private var showBelowPriorityThreshold: Int = 100

    companion object {
        private const val ALPHA_ANIM_PROPERTY = "alpha"
        private const val ENTER_ALPHA_FROM = 0.2f
        private const val ENTER_ALPHA_TO = 1f
        private const val ADD_ANIM_DURATION = 600L
        private const val REMOVE_ANIM_DURATION = 300L
        private const val TRANSLATION_ANIM_PROPERTY = "translationY"
        /**
         * Pixels, not dp. The bubble slides this far during both enter and exit.
         */
        private const val TRANSLATION_DISTANCE = 80
        private const val EXIT_ALPHA_FROM = 1f
        private const val EXIT_ALPHA_TO = 0.1f
        /**
         * The width constants are dp values that are passed through convertDpToPixel before use.
         */
        private const val TOOLTIP_RIGHT_ANCHOR_WIDTH = 30
        private const val TOOLTIP_WIDTH: Int = 250
        private const val SMALL_TOOLTIP_WIDTH: Int = 208
        private const val SMALL_TOOLTIP_POINTER_SIZE: Int = 8
        private const val SMALLER_TOOLTIP_WIDTH: Int = 188
        private const val TAG = "Tooltip"
    }


    init {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // The listener fires once, because onPreDraw unregisters it on the first call.
        viewTreeObserver.addOnPreDrawListener(this)
    }

    /**
     * Stores every option before doing any layout work, because the layout helpers read fields
     * such as showRightTooltip. Repositions right away only if the view has already been measured.
     */
    fun setData(
        message: String,
        anchorView: View,
        secondaryAnchorView: View?,
        dismissMsg: String? = null,
        showBelow: Boolean = false,
        isSmallTooltip: Boolean = false,
        isSmallerTooltip: Boolean = false,
        isLongTooltip: Boolean = false,
        isFixedPosition: Boolean = false,
        offsetY: Int? = null,
        offsetX: Int? = null,
        pointerOffsetX: Int? = null,
        @ColorRes backgroundColor: Int? = null,
        hideTooltipButton: Boolean = false,
        smallTooltipPointer: Boolean = false,
        customAnchorViewCornerRadius: Float = 15f,
        customAnchorViewMargin: Float = 0f,
        rightToolTip: Boolean = false,
        dismissOnClickLabel: String? = null,
        spannableMessage: SpannableString? = null
    ) {

        this.anchorView = anchorView
        this.secondaryAnchorView = secondaryAnchorView
        this.message = message
        this.isSmallTooltip = isSmallTooltip
        this.isSmallerTooltip = isSmallerTooltip
        this.isLongTooltip = isLongTooltip
        this.showBelow = showBelow
        this.isFixedPosition = isFixedPosition
        this.offsetY = offsetY
        this.offsetX = offsetX
        this.pointerOffsetX = pointerOffsetX
        this.smallTooltipPointer = smallTooltipPointer
        this.customAnchorViewCornerRadius = customAnchorViewCornerRadius
        this.customAnchorViewMargin = customAnchorViewMargin
        this.showRightTooltip = rightToolTip
        this.dismissOnClickLabel = dismissOnClickLabel
        if (hideTooltipButton) {
            tooltipLayoutBinding.btnTooltip.isVisible = false
            // These margins only apply when the button is hidden. setMargins takes raw pixel
            // values, so 12/16 are not scaled by density.
            val marginLayoutParams: ViewGroup.MarginLayoutParams =
                tooltipLayoutBinding.tvTooltipMessage.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(12, 16, 12, 16)
            tooltipLayoutBinding.tvTooltipMessage.layoutParams = marginLayoutParams
        }

        // The default width is applied first so the small and smaller variants can override it. If
        // both flags are set, the smaller width wins because it is applied last.
        setTooltipLayout(this.isLongTooltip)
        if (isSmallTooltip) {
            setSmallTooltipLayout()
        }
        if (isSmallerTooltip) {
            setSmallerTooltipLayout()
        }
        if (smallTooltipPointer) {
            setSmallTooltipPointer()
        }
        InstrumentationCallbacks.setOnClickListenerCalled(tooltipLayoutBinding.btnTooltip) {
            onNextClick()
        }
        // The spannable text is used only when the feature flag is on and it is non-empty;
        // otherwise the plain message is shown.
        tooltipLayoutBinding.tvTooltipMessage.text = if(UtilFeatureFlagRetriever.isDugArrivalNavigateToParkingSpotEnabled() && !spannableMessage.isNullOrEmpty())  spannableMessage else message
        // When dismissMsg is null, the button keeps whatever text the layout already gives it.
        dismissMsg?.let {
            tooltipLayoutBinding.btnTooltip.text = dismissMsg
        }
        dismissOnClickLabel?.let {
            AccessibilityUtils.setAccessibilityDelegate(tooltipLayoutBinding.btnTooltip, dismissOnClickLabel)
        }

        // A caller color tints the bubble and its pointers and uses a fixed text color. Without
        // one, the bubble uses the primary color with white text.
        backgroundColor?.let {
            tooltipLayoutBinding.frmContainer.backgroundTintList =
                ContextCompat.getColorStateList(context, it)
            tooltipLayoutBinding.tvTooltipMessage.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.uma_coreui_new_edit_text_text_color
                )
            )
            tooltipLayoutBinding.ivTooltipTopPointer.backgroundTintList =
                ContextCompat.getColorStateList(context, it)
            tooltipLayoutBinding.ivTooltipBottomPointer.backgroundTintList =
                ContextCompat.getColorStateList(context, it)
            // The right pointer is only tinted when the right-side variant is active.
            if(showRightTooltip){
            tooltipLayoutBinding.ivTooltipRightPointer.backgroundTintList =
                ContextCompat.getColorStateList(context, it)}

        } ?: run {
            tooltipLayoutBinding.frmContainer.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.uma_primary_1)
            tooltipLayoutBinding.tvTooltipMessage.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            tooltipLayoutBinding.ivTooltipTopPointer.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.uma_primary_1)
            tooltipLayoutBinding.ivTooltipBottomPointer.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.uma_primary_1)
            if(showRightTooltip){
            tooltipLayoutBinding.ivTooltipRightPointer.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.uma_primary_1)}


        }

        // On the first setData before any pre-draw, this is skipped and onPreDraw does the
        // positioning instead.
        if (knowDimens) {
            createTooltip()
        }
    }


    /**
     * Unregisters itself so that positioning on pre-draw happens only once. Returning true lets
     * the current frame draw.
     */
    override fun onPreDraw(): Boolean {
        viewTreeObserver.removeOnPreDrawListener(this)
        knowDimens = true
        if (message != null) {
            createTooltip()
        }

        return true
    }

    /**
     * Every coordinate here is relative to the parent. Both the anchor and the parent report
     * screen locations, and subtracting one from the other cancels out the window offset.
     */
    private fun createTooltip() {

        // Without a parent, the parent-relative maths and the View cast below cannot run, so the
        // method logs the message and stops.
        if (GeoExt.isNull(this.parent)) {
            LogAdapter.error(
                TAG,
                "createTooltip: parent is null and cannot be cast to non-null type View \nTooltip Message: $message",
                true
            )
            return
        }
        if (anchorView == null) {
            return
        }


        val anchorLocation = IntArray(2)
        anchorView?.getLocationOnScreen(anchorLocation)

        val frame = Rect()
        anchorView?.getWindowVisibleDisplayFrame(frame)

        val parent = this.parent as View
        val parentLocation = IntArray(2)
        parent.getLocationOnScreen(parentLocation)
        val anchorViewYScreenLoc = anchorLocation[1] - parentLocation[1]
        var anchorViewXScreenLoc = anchorLocation[0] - parentLocation[0]
        // The right variant aims at the anchor's left edge, because the bubble sits to its left.
        // The other variants aim at the anchor's horizontal centre.
        var anchorViewX =
            if (showRightTooltip)
                anchorViewXScreenLoc
            else
                anchorViewXScreenLoc + anchorView!!.width / 2

        val secondaryAnchorViewLocation = IntArray(2)
        val secondaryFrame = Rect()
        // The secondary anchor always uses its centre, even for the right variant, and it
        // overrides both the x reference and the edge check used by isFixedPosition.
        if (secondaryAnchorView != null) {
            secondaryAnchorView!!.getLocationOnScreen(secondaryAnchorViewLocation)
            secondaryAnchorView!!.getWindowVisibleDisplayFrame(secondaryFrame)
            anchorViewXScreenLoc = secondaryAnchorViewLocation[0] - parentLocation[0]
            anchorViewX = anchorViewXScreenLoc + secondaryAnchorView!!.width / 2
        }

        // Three vertical candidates are worked out: above (anchor top minus bubble height), below
        // (anchor bottom, clamped at 0) and right (half an anchor height above its top, clamped at
        // 0).
        var relativeYTooltipLocation = anchorViewYScreenLoc - measuredHeight
        val smallRelativeYTooltipLocation =
            max(0, anchorViewYScreenLoc + anchorView!!.height)
        val rightTooltipRelativeYTooltipLocation =
            max(0, anchorViewYScreenLoc - anchorView!!.height / 2)
        // Centres the bubble on anchorViewX, or ends it at anchorViewX for the right variant, and
        // clamps it at the left edge. Example: anchorViewX 350 and width 500 gives max(0, 350 -
        // 250) = 100.
        var relativeXTooltipLocation =
            max(
                0,
                if (this.showRightTooltip)
                    anchorViewX - measuredWidth
                else
                anchorViewX - measuredWidth / 2
            )

        // Continuing the example, with frame.right 540: 100 + 500 = 600 > 540, so the bubble is
        // pulled back to 540 - 500 = 40 and its right edge lines up with the frame.
        val willTooltipOverflowActivityFrame =
            relativeXTooltipLocation + measuredWidth > frame.right
        if (willTooltipOverflowActivityFrame) {
            relativeXTooltipLocation = frame.right - measuredWidth
        }

        // In fixed mode, an anchor whose left edge lies past the middle of the frame has the
        // bubble pinned to the right edge, whatever the centring result.
        if (isFixedPosition && anchorViewXScreenLoc > frame.right / 2) {
            relativeXTooltipLocation = frame.right - measuredWidth
        }
        // x must be set before setPointerXLocation, which subtracts this.x to turn the anchor
        // position into a position inside the bubble.
        x = relativeXTooltipLocation.toFloat()
        setPointerXLocation(if (pointerOffsetX != null) anchorViewX + pointerOffsetX!! else anchorViewX)
        if (!showBelow) {
            // Not enough room above the anchor, so the tooltip goes below it
            showBelow = relativeYTooltipLocation < showBelowPriorityThreshold
        }
        setPointerXVisibility(showBelow)



        // The right variant takes precedence over the below placement. The plain above case keeps
        // anchor top minus height.
        if (showRightTooltip) {
            relativeYTooltipLocation = rightTooltipRelativeYTooltipLocation
        }else if (showBelow) {
            relativeYTooltipLocation = smallRelativeYTooltipLocation
        }

        if (showRightTooltip){
            setPointerYLocation()
        }

        // The caller offsets are added last, so they move the whole bubble, pointers included,
        // after the pointers were aligned to the unshifted position.
        relativeYTooltipLocation += if (offsetY != null) offsetY!! else 0
        relativeXTooltipLocation += if (offsetX != null) offsetX!! else 0

        translationY = relativeYTooltipLocation.toFloat()
        translationX = relativeXTooltipLocation.toFloat()
        tooltipLayoutBinding.tvTooltipMessage.requestVoiceOver()
        // The final translationY is passed as the resting position, and the animation starts from
        // a point offset from it.
        enterAnimator(showBelow, toolTipViewY = translationY)

    }

    /**
     * Places the right pointer half of the anchor's measured height down from the bubble's top, or
     * at 0 without an anchor.
     */
    private fun setPointerYLocation(){
        tooltipLayoutBinding.ivTooltipRightPointer.y = (anchorView?.measuredHeight?.div(2) ?: 0).toFloat()
    }

    /**
     * Sets a narrower fixed width and shrinks the pointer heights. It runs after setTooltipLayout,
     * so this width replaces the default one.
     */
    private fun setSmallTooltipLayout() {
        layoutParams.width = CoreUIUtils.convertDpToPixel(SMALL_TOOLTIP_WIDTH, context).roundToInt()
        tooltipLayoutBinding.ivTooltipBottomPointer.layoutParams.height =
            CoreUIUtils.convertDpToPixel(SMALL_TOOLTIP_POINTER_SIZE, context).roundToInt()
        tooltipLayoutBinding.ivTooltipTopPointer.layoutParams.height =
            CoreUIUtils.convertDpToPixel(SMALL_TOOLTIP_POINTER_SIZE, context).roundToInt()
        if (showRightTooltip){
            tooltipLayoutBinding.ivTooltipRightPointer.layoutParams.height =
                CoreUIUtils.convertDpToPixel(SMALL_TOOLTIP_POINTER_SIZE, context).roundToInt()
        }
    }

    /**
     * Long tooltips keep the layout's own width. Otherwise the width is fixed at 250 dp, plus 30
     * dp for the right pointer in the right variant, whose inner container is also narrowed by two
     * dimension resources.
     */
    private fun setTooltipLayout(isLongTooltip: Boolean) {
        if (!isLongTooltip) {
            layoutParams.width = CoreUIUtils.convertDpToPixel(TOOLTIP_WIDTH, context).roundToInt() + (if(showRightTooltip) CoreUIUtils.convertDpToPixel(
                TOOLTIP_RIGHT_ANCHOR_WIDTH, context
            ).roundToInt() else 0) // extra space needed for right anchor pointer
            if(showRightTooltip){
                tooltipLayoutBinding.frmContainer.layoutParams =  tooltipLayoutBinding.frmContainer.layoutParams.apply {
                    width = this@Tooltip.resources.getDimensionPixelSize(R.dimen.tooltip_container_width) - this@Tooltip.resources.getDimensionPixelSize(
                        R.dimen.dimen_20_dp
                    )
                }
            }
        }
    }

    /**
     * Same as setSmallTooltipLayout but with a 188 dp width. Because it runs later in setData, it
     * overrides the small width when both flags are set.
     */
    private fun setSmallerTooltipLayout() {
        layoutParams.width = CoreUIUtils.convertDpToPixel(SMALLER_TOOLTIP_WIDTH, context).roundToInt()
        tooltipLayoutBinding.ivTooltipBottomPointer.layoutParams.height =
            CoreUIUtils.convertDpToPixel(SMALL_TOOLTIP_POINTER_SIZE, context).roundToInt()
        tooltipLayoutBinding.ivTooltipTopPointer.layoutParams.height =
            CoreUIUtils.convertDpToPixel(SMALL_TOOLTIP_POINTER_SIZE, context).roundToInt()
        if (showRightTooltip){
        tooltipLayoutBinding.ivTooltipRightPointer.layoutParams.height =
            CoreUIUtils.convertDpToPixel(SMALL_TOOLTIP_POINTER_SIZE, context).roundToInt()}
    }

    /**
     * Shrinks only the pointers and leaves the bubble width as it is.
     */
    private fun setSmallTooltipPointer() {
        tooltipLayoutBinding.ivTooltipBottomPointer.layoutParams.height =
            CoreUIUtils.convertDpToPixel(SMALL_TOOLTIP_POINTER_SIZE, context).roundToInt()
        tooltipLayoutBinding.ivTooltipTopPointer.layoutParams.height =
            CoreUIUtils.convertDpToPixel(SMALL_TOOLTIP_POINTER_SIZE, context).roundToInt()
        if (showRightTooltip){
            tooltipLayoutBinding.ivTooltipRightPointer.layoutParams.height =
                CoreUIUtils.convertDpToPixel(SMALL_TOOLTIP_POINTER_SIZE, context).roundToInt()}
    }

    /**
     * Centres the up/down pointers on xPosition, corrected for the container's larger side margin.
     * Example: xPosition 350, margin 12 and pointer width 20 give 328, and with the bubble at x 40
     * the pointer sits at 288 inside it.
     */
    private fun setPointerXLocation(xPosition: Int) {
        val pointerWidth = max(
            tooltipLayoutBinding.ivTooltipTopPointer.measuredWidth,
            tooltipLayoutBinding.ivTooltipBottomPointer.measuredWidth
        )
        val containerLayoutParams =
            tooltipLayoutBinding.tooltipContainer.layoutParams as LayoutParams
        val containerMargin =
            max(containerLayoutParams.leftMargin, containerLayoutParams.rightMargin)
        val pointerOffset = (xPosition - containerMargin - pointerWidth / 2).toFloat()

        tooltipLayoutBinding.ivTooltipTopPointer.x = pointerOffset - this.x
        tooltipLayoutBinding.ivTooltipBottomPointer.x = pointerOffset - this.x

    }

    /**
     * showBottom means the bubble is below the anchor, so the top pointer is shown pointing up at
     * it. The right variant hides both and shows only the side pointer.
     */
    private fun setPointerXVisibility(showBottom: Boolean) {
        if(!showRightTooltip) {
            tooltipLayoutBinding.ivTooltipTopPointer.visibility =
                if (showBottom) View.VISIBLE else View.GONE
            tooltipLayoutBinding.ivTooltipBottomPointer.visibility =
                if (showBottom) View.GONE else View.VISIBLE
        } else{
            tooltipLayoutBinding.ivTooltipTopPointer.visibility = View.GONE
            tooltipLayoutBinding.ivTooltipBottomPointer.visibility = View.GONE
            tooltipLayoutBinding.ivTooltipRightPointer.visibility = View.VISIBLE
        }

    }


    /**
     * Does nothing when the view is not attached, and onRemove is then never called. Otherwise,
     * detaching and the callback wait until the exit animation ends.
     */
    fun remove(onRemove: (() -> Unit)? = null) {
        parent?.let {
            exitAnimator(showBelow, toolTipViewY = translationY) {
                (parent as ViewManager?)?.removeView(this)
                onRemove?.invoke()
            }
        }
    }

    /**
     * A bubble below the anchor rises 80 px into place, and one above drops 80 px into place,
     * while fading in from 0.2 to full opacity over 600 ms with deceleration.
     */
    private fun enterAnimator(showBelow: Boolean, toolTipViewY: Float) {
        val animators: MutableList<Animator> =
            ArrayList()
        val translationY: ObjectAnimator =
            if (showBelow) ObjectAnimator.ofFloat(
                this, TRANSLATION_ANIM_PROPERTY,
                toolTipViewY + TRANSLATION_DISTANCE, toolTipViewY
            )
            else ObjectAnimator.ofFloat(
                this, TRANSLATION_ANIM_PROPERTY,
                toolTipViewY - TRANSLATION_DISTANCE, toolTipViewY
            )
        animators.add(translationY)

        val alpha: ObjectAnimator =
            ObjectAnimator.ofFloat(this, ALPHA_ANIM_PROPERTY, ENTER_ALPHA_FROM, ENTER_ALPHA_TO)
        animators.add(alpha)

        val animatorSet: AnimatorSet = AnimatorSet()
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.playTogether(animators)
        animatorSet.duration = ADD_ANIM_DURATION
        animatorSet.start()

    }

    /**
     * Mirrors the enter motion in the same direction: it slides 80 px away from the resting
     * position and fades to 0.1 over 300 ms with acceleration. The end listener runs the removal
     * callback.
     */
    private fun exitAnimator(showBelow: Boolean, toolTipViewY: Float, onAnimEnd: () -> Unit) {
        val animators: MutableList<Animator> =
            ArrayList()

        val translationY: ObjectAnimator =
            if (showBelow) ObjectAnimator.ofFloat(
                this, TRANSLATION_ANIM_PROPERTY,
                toolTipViewY, toolTipViewY + TRANSLATION_DISTANCE
            )
            else ObjectAnimator.ofFloat(
                this, TRANSLATION_ANIM_PROPERTY,
                toolTipViewY, toolTipViewY - TRANSLATION_DISTANCE
            )
        animators.add(translationY)

        val alpha: ObjectAnimator =
            ObjectAnimator.ofFloat(this, ALPHA_ANIM_PROPERTY, EXIT_ALPHA_FROM, EXIT_ALPHA_TO)
        animators.add(alpha)

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.playTogether(animators)
        animatorSet.duration = REMOVE_ANIM_DURATION
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                onAnimEnd()
            }
        })
        animatorSet.start()

    }


}
