package com.gg.uma.feature.orderdetail.model

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.animation.BounceInterpolator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import kotlin.math.max

/**
 * Map helpers of the order details screen.
 */
object MapUtils {

    private const val DROP_DURATION_MS = 800L
    private const val FRAME_DELAY_MS = 16L

    /**
     * Drops the marker onto its point: it starts two marker heights above and bounces into place,
     * ending at the centre anchor (0.5, 0.5) that the screen gives its markers.
     */
    fun startDropMarkerAnimation(map: GoogleMap, marker: Marker) {
        val handler = Handler(Looper.getMainLooper())
        val start = SystemClock.uptimeMillis()
        val interpolator = BounceInterpolator()
        handler.post(object : Runnable {
            override fun run() {
                val elapsed = SystemClock.uptimeMillis() - start
                val remaining = max(1f - interpolator.getInterpolation(elapsed.toFloat() / DROP_DURATION_MS), 0f)
                marker.setAnchor(0.5f, 0.5f + 2f * remaining)
                if (remaining > 0f) handler.postDelayed(this, FRAME_DELAY_MS)
            }
        })
    }
}
