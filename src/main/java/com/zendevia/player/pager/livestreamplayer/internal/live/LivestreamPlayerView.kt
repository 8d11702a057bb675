package com.zendevia.player.pager.livestreamplayer.internal.live

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * Holds the scene of a livestream player: the view the player builds for the stream, a progress
 * spinner until it is in place, and an optional debug line over it.
 */
internal class LivestreamPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val sceneContainer = FrameLayout(context)
    private val progress = ProgressBar(context).apply { isIndeterminate = true }
    private val debugText = TextView(context)

    init {
        addView(sceneContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(debugText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        debugText.isVisible = false
    }

    fun hideProgress() {
        progress.isVisible = false
    }

    fun addToScene(scene: View) {
        (scene.parent as? android.view.ViewGroup)?.removeView(scene)
        sceneContainer.addView(scene, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun clearScene() {
        sceneContainer.removeAllViews()
        progress.isVisible = true
    }

    /**
     * Shows [text] over the stream, or nothing when it is null.
     */
    fun setDebugText(text: String?) {
        debugText.text = text
        debugText.isVisible = text != null
    }
}
