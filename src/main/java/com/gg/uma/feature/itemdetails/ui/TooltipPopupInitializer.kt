/*
 * Builds and shows the two-way chat tooltip above an anchor view once a context is available. It
 * inflates the tooltip layout into the fragment's popupBinding, wraps its root in a PopupWindow
 * also kept on the fragment, and places it from the anchor's screen position plus the tooltip
 * type's offsets. Invoking it again replaces both fragment references.
 */
package com.gg.uma.feature.itemdetails.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.dornerel.mcommerce.android.databinding.LayoutTwoWayChatToolTipBinding

internal class TooltipPopupInitializer(
    private val fragment: ItemDetailsFragment,
    private val anchorView: View
) : (Context) -> Unit {
    override fun invoke(it: Context) {
        fragment.popupBinding =
            LayoutTwoWayChatToolTipBinding.inflate(LayoutInflater.from(it))
        // The same tooltip type later supplies xDiff and yDiff for positioning.
        fragment.popupBinding?.type = fragment.itemDetailsViewModel.twoWayToolTipType
        fragment.popupBinding?.root?.let { rootView ->
            fragment.popupWindow = PopupWindow(
                rootView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // PopupWindow.dismiss runs the dismiss listener below synchronously, so the overlay is
            // removed before the video starts.
            fragment.popupBinding?.buttonNext?.setOnClickListener {
                fragment.popupWindow?.dismiss()
                fragment.showTwoWayChatToolTipVideo()
            }
            fragment.popupWindow?.apply {
                // Every dismissal, by Next or otherwise, removes the fragment's tooltip overlay
                // from its root view if one is set.
                setOnDismissListener {
                    fragment.layoutTwoWayChatToolTipOverLay?.let { overlay ->
                        fragment.localRootView?.removeView(overlay)
                    }
                }
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // With outside touches off, taps outside the tooltip do not dismiss it.
                isOutsideTouchable = false
                isFocusable = false

                // Exceptions from measuring, positioning or showing are swallowed, so the tooltip
                // simply does not appear.
                try {
                    // UNSPECIFIED specs yield the content's natural size before showing, which the
                    // position math needs.
                    rootView.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        )
                    )
                    val height = rootView.measuredHeight
                    val width = rootView.measuredWidth

                    val location = IntArray(2)
                    anchorView.getLocationOnScreen(location)

                    // X and Y positions
                    val centerX = location[0] + (anchorView.width / 2) - (width / 2)
                    fragment.showOverlayWithHighlight(anchorView)
                    // Example: anchor top 800, tooltip height 150 and yDiff 10 put the popup top
                    // at 640, above the anchor.
                    val y = location[1] - height - fragment.itemDetailsViewModel.twoWayToolTipType.yDiff
                    // OOS tooltips center on the anchor's left edge instead of its middle: left
                    // 100 with width 200 gives 0 before xDiff.
                    val x = if (fragment.itemDetailsViewModel.twoWayToolTipType == ToolTipType.OOS) {
                        val leftX = location[0] - (width / 2)
                        leftX + fragment.itemDetailsViewModel.twoWayToolTipType.xDiff
                    } else {
                        centerX + fragment.itemDetailsViewModel.twoWayToolTipType.xDiff
                    }
                    // NO_GRAVITY makes x and y offsets from the top-left of the window.
                    showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
                    fragment.requestFocusForToolTipPopup()
                } catch (e: Exception) { //NOSONAR

                }
            }
        }
    }
}
