package com.dornerel.mcommerce.android.customviews.tooltip

import android.text.SpannableString
import android.view.View

/**
 * Only message and viewTargetId are required. showOverlay is a nullable Boolean defaulting to
 * true, so null is a third value apart from false. The generated equals and copy include the
 * viewTarget View reference.
 */
data class TooltipData(
    val message: Int,
    val viewTargetId: Int,
    val viewSubTargetId: Int? = null,
    val requireWindowFocus: Boolean = false,
    val circularClipRadius: Float = 0f,
    val includeWithTargetViewId: Int? = null,
    val viewTarget: View? = null,
    val showOverlay: Boolean? = true,
    val dismissMsg : String? = null,
    val showBelow: Boolean = false,
    val isSmallTooltip: Boolean = false,
    val isSmallerTooltip: Boolean = false,
    val isLongTooltip: Boolean = false,
    val isFixedPosition: Boolean = false,
    val offsetY: Int? = null,
    val offsetX: Int? = null,
    val pointerOffsetX: Int? = null,
    val backgroundColor: Int? = null,
    val hideTooltipButton: Boolean = false,
    val isShopToolTip : Boolean = false,
    val isRoundedRectToolTip : Boolean = false,
    val smallTooltipPointer : Boolean = false,
    val customAnchorViewCornerRadius : Float = 15f,
    val customAnchorViewMargin : Float = 0f,
    val showRightToolTip : Boolean = false,
    val dismissOnClickLabel : String? = null,
    val spannableMessage: SpannableString? = null,
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null,
    val showComposeView: Boolean = false,
    val ySetOffsetArrow: Int? = null,
)
