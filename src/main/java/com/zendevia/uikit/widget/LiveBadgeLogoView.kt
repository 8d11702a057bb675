/*
 * Lays out a circular logo above a red, bold, all-caps "live" badge, in a vertical column centred
 * horizontally. The badge is fixed when the view is built, and bind only loads the logo image.
 */
package com.zendevia.uikit.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.imageloading.ImageViewShape
import com.zendevia.uikit.R

/**
 * The circular logo of a live stream with a "live" badge under it.
 */
class LiveBadgeLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val logo = ImageView(context)

    /**
     * The badge is built during field initialisation. dp can read the view's resources here
     * because property initialisers run after the superclass constructor.
     */
    private val badge = TextView(context).apply {
        setText(R.string.fw__live)
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, BADGE_TEXT_SIZE_SP)
        typeface = Typeface.DEFAULT_BOLD
        isAllCaps = true
        // Padding is set on the sides only, so the badge's height comes from its text alone.
        val horizontalPadding = dp(BADGE_HORIZONTAL_PADDING_DP)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
        background = GradientDrawable().apply {
            setColor(Color.RED)
            cornerRadius = dp(BADGE_CORNER_RADIUS_DP).toFloat()
        }
    }

    /**
     * Runs after logo and badge exist, since property initialisers and init blocks run in
     * declaration order.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val logoSize = dp(LOGO_SIZE_DP)
        addView(logo, LayoutParams(logoSize, logoSize))
        addView(
            badge,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                // The negative top margin pulls the badge up by 6 dp so it overlaps the logo's
                // lower edge. Because the badge is added after the logo, it draws over it.
                topMargin = -dp(BADGE_OVERLAP_DP)
            },
        )
    }

    /**
     * Loads [logoUrl] into the circular logo with [imageLoader].
     */
    fun bind(imageLoader: ImageLoader, logoUrl: String) {
        // The circular shape comes from the loader's config, not from the ImageView, so it applies
        // only to images loaded through bind.
        val config = ImageLoaderConfig.Builder()
            .imageViewShape(ImageViewShape.Circular(true))
        imageLoader.load(logoUrl, logo, config.build())
    }

    /**
     * Converts dp to pixels for the screen density and truncates. At density 2.75, 40 dp gives 110
     * px and 6 dp gives 16 px (16.5 truncated).
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private companion object {
        const val LOGO_SIZE_DP = 40
        const val BADGE_OVERLAP_DP = 6
        const val BADGE_HORIZONTAL_PADDING_DP = 4
        const val BADGE_CORNER_RADIUS_DP = 2
        const val BADGE_TEXT_SIZE_SP = 10f
    }
}
