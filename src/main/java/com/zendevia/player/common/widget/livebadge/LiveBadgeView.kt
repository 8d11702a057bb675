package com.zendevia.player.common.widget.livebadge

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zendevia.uikit.R as UikitR

/**
 * The badge of a livestream in the title bar: "live" on the live color while streaming, and the
 * same label on a neutral color for a replay.
 */
class LiveBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    enum class BadgeType {
        Live,
        Replay,
    }

    init {
        setBadgeType(BadgeType.Live)
    }

    fun setBadgeType(badgeType: BadgeType) {
        setText(UikitR.string.fw__live)
        when (badgeType) {
            BadgeType.Live -> setBackgroundResource(UikitR.drawable.fw__badge_live_background)
            BadgeType.Replay -> setBackgroundColor(ContextCompat.getColor(context, UikitR.color.fw__gnt_black_50))
        }
    }
}
