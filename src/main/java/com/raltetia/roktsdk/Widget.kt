/*
 * Hosts either a WidgetLegacy view or a Compose RoktScreen, one at a time, and reports the hosted
 * content's size to registered listeners in dp. Height and margin changes from the legacy widget
 * are forwarded to these listeners, and margin changes are also applied to this view's own layout
 * params. Whenever a layout is requested and listeners exist, a deferred re-measure with unbounded
 * height reports the new measured height.
 */
package com.raltetia.roktsdk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.roktsdk.ui.RoktScreen
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt

class Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Created during construction, because the init block below reads it; addView then reuses this
     * single instance each time the legacy branch is chosen.
     */
    val widget by lazy {
        WidgetLegacy(context)
    }

    private var composeView: ComposeView? = null

    private val dimensionListeners: MutableSet<RoktWidgetDimensionCallBack> = mutableSetOf()

    init {
        widget.registerDimensionListener(object : RoktWidgetLegacyDimensionCallBack {
            override fun onHeightChanged(height: Int) {
                dimensionListeners.forEach { it.onHeightChanged(height) }
            }

            override fun onMarginChanged(
                start: Int,
                top: Int,
                end: Int,
                bottom: Int,
            ) {
                dimensionListeners.forEach { it.onMarginChanged(start, top, end, bottom) }
                // Runs after the listeners are notified; values arrive in dp and are converted to
                // px here.
                this@Widget.setMarginDp(start, top, end, bottom)
            }
        })
    }

    /**
     * Does nothing unless a hosted child is attached to a window, so posts made before attachment
     * or after removal are no-ops.
     */
    private val measureAndNotifyCrossPlatform =
        Runnable {
            if (composeView?.isAttachedToWindow == true || widget.isAttachedToWindow) {
                this@Widget.measureUnspecifiedAndLayout()

                // Reports the height in dp with truncation, e.g. 301 px at density 2.0 gives 150.
                dimensionListeners.forEach { it.onHeightChanged(measuredHeight.pxToDp()) }
            }
        }

    override fun requestLayout() {
        super.requestLayout()

        // Can be called from the super constructor before the listeners are initialized.
        @Suppress("SENSELESS_COMPARISON")
        if (dimensionListeners != null && dimensionListeners.isNotEmpty()) {
            // Deferred to the message queue so the measure runs outside the current layout call;
            // each call posts another run.
            post(measureAndNotifyCrossPlatform)
        }
    }

    // Shows either the legacy widget or a Compose view.
    fun addView(
        shouldShowLegacyWidget: Boolean,
        viewName: String? = null,
        pluginId: String? = null,
        executeId: String = "",
        timeStampedViewName: String? = null,
        partnerAppConfigMode: PartnerAppConfigMode? = null,
    ) {
        // Both branches clear existing children first, so at most one of the legacy widget or a
        // Compose view is hosted.
        if (shouldShowLegacyWidget) {
            this.removeAllViews()
            addView(widget)
        } else {
            this.removeAllViews()
            // A fresh ComposeView replaces the previous reference on every Compose call.
            composeView = createComposeView()
            composeView?.let { view ->
                addView(view)
                view.setContent {
                    addViewContent(viewName, executeId, pluginId, timeStampedViewName, partnerAppConfigMode)
                }
            }
        }
    }

    fun registerDimensionListener(dimensionCallBack: RoktWidgetDimensionCallBack) {
        dimensionListeners.add(dimensionCallBack)
    }

    fun unregisterDimensionListener(dimensionCallBack: RoktWidgetDimensionCallBack) {
        dimensionListeners.remove(dimensionCallBack)
    }

    private fun createComposeView(): ComposeView {
        val view = ComposeView(context)
        // Wrap-content height lets the Compose content decide the height that the measure runnable
        // reports.
        view.layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )

        return view
    }
}

/**
 * The Compose content of a placeholder: the placement of [pluginId] loaded by the SDK for the
 * execute of [viewName].
 */
@Composable
private fun addViewContent(
    viewName: String?,
    executeId: String,
    pluginId: String?,
    timeStampedViewName: String?,
    partnerAppConfigMode: PartnerAppConfigMode?,
) {
    // Always SDK-triggered; a null viewName falls back to "defaultView".
    RoktScreen(
        sdkTriggered = true,
        viewName = viewName ?: "defaultView",
        executeId = executeId,
        pluginId = pluginId,
        timeStampedViewName = timeStampedViewName,
        partnerAppConfigMode = partnerAppConfigMode,
    )
}

private fun View.measureUnspecifiedAndLayout() {
    // Keeps the last measured width exactly and leaves height unbounded, so content can report its
    // full natural height.
    measure(
        View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.UNSPECIFIED),
    )
    // Reuses the current bounds, so position is unchanged and only the measured height is
    // refreshed.
    layout(left, top, right, bottom)
}

private fun Int.pxToDp() =
    (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Rounds to the nearest pixel, e.g. 3 dp at density 2.75 gives 8.25, then 8.
 */
private fun Int.dpToPx(context: Context) =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        context.resources.displayMetrics
    ).roundToInt()

fun View.setMarginDp(start: Int, top: Int, end: Int, bottom: Int) {
    // Leaves the view unchanged when its parent supplied no margin-capable layout params.
    val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    marginLayoutParams.marginStart = start.dpToPx(context)
    marginLayoutParams.topMargin = top.dpToPx(context)
    marginLayoutParams.marginEnd = end.dpToPx(context)
    marginLayoutParams.bottomMargin = bottom.dpToPx(context)
    // Reassigning the params is what makes the new margins take effect and requests a new layout.
    layoutParams = marginLayoutParams
}
