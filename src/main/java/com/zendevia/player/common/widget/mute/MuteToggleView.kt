/*
 * Shows a mute toggle icon whose picture, tint and spoken description follow a shared muted state
 * and send each tap to analytics. After `init`, every muted-state emission is passed to the
 * player's mute controller and redrawn through `onMuteChanged`. A tap flips that same state and
 * reports it twice, through the analytics mapper and reporter and through the event tracker. Icons
 * and tints from `PlayerUiOption` replace the built-in drawables when present.
 */
package com.zendevia.player.common.widget.mute

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.analyticsevents.player.VideoAnalyticsEvent
import com.zendevia.common.player.PlayerUiOption
import com.zendevia.common.widget.WidgetImage
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.Playable
import com.zendevia.player.common.R
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.player.controller.PlayerMuteController
import kotlinx.coroutines.launch

internal class MuteToggleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs), ViewScopeComponent {
    /**
     * Set in `init`; stays null until then.
     */
    private var playable: Playable? = null
    /**
     * Must be assigned before the first `onMuteChanged` call, which reads it; otherwise the
     * lateinit access throws.
     */
    private lateinit var uiState: MuteToggleUiState
    override val view: View = this
    override val scope: DiScope = EmptyScope()
    private val analyticsEventsMapper: AnalyticsEventsMapper by lazyProvide("", AnalyticsEventsMapper::class.java)
    private val eventTracker: EventTracker by lazyProvide("", EventTracker::class.java)
    /**
     * Resolved only on first use, which here is inside the click handler, so the scope must supply
     * it by then.
     */
    private val playId: String by lazyProvide("playId", String::class.java)
    private val videoAnalystsReporter: VideoAnalystsReporter by lazyProvide("", VideoAnalystsReporter::class.java)

    // Resolves the dependency from this view's scope on first access.
    private fun <T : Any> lazyProvide(qualifier: String, type: Class<T>): Lazy<T> {
        // One holder is created per delegate and reused by its initializer.
        val holder = ParametersHolder()
        return SynchronizedLazyImpl<T>({
            // Missing bindings fail with an error at first access rather than returning null.
            val provided: Any = scope.provideOrNull(createKey(qualifier, type), holder)
                ?: error("No value found for type $type")
            @Suppress("UNCHECKED_CAST")
            provided as T
        }, null)
    }

    fun init(
        muteController: PlayerMuteController,
        playable: Playable,
        audioStateObservable: AudioStateObservable
    ) {
        // Runs before the scope is queried below.
        bindDiToViewLifecycle()
        this.playable = playable
        scaleType = ImageView.ScaleType.FIT_CENTER
        // A missing `PlayerUiOption` throws here, so `init` fails before any listener is set.
        val provided: Any = scope.provideOrNull(createKey("", PlayerUiOption::class.java), ParametersHolder())
            ?: error("No value found for type " + PlayerUiOption::class.java)
        val options = provided as PlayerUiOption
        // Built before the collector is launched because an emission can call `onMuteChanged`
        // right away.
        uiState = MuteToggleUiState(
            muteIcon = options.muteButtonOption.muteIcon,
            unmuteIcon = options.muteButtonOption.unmuteIcon,
        )
        // If no lifecycle owner is found, the whole chain yields null and no collection starts, so
        // the icon and controller get no updates.
        this.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            audioStateObservable.mutedState.collect { isMuted ->
                muteController.setMute(isMuted)
                onMuteChanged(isMuted)
            }
        }
        setOnClickListener {
            // Read before toggling, so it holds the old state: a tap while muted reports
            // `OnClickUnMute` and tracks `isMuted = false`.
            val isMuted = audioStateObservable.isMuted
            audioStateObservable.toggleMute()
            val trackingEvent = if (isMuted) {
                VideoAnalyticsEvent.OnClickUnMute::class
            } else {
                VideoAnalyticsEvent.OnClickMute::class
            }
            // When the mapper returns null, the reporter is not called; the tracker event below is
            // still sent.
            analyticsEventsMapper.mapVideoAnalyticsEvent(trackingEvent, playable)
                ?.let { videoAnalystsReporter.report(it) }
            eventTracker.track(
                TrackingEvent.VisitorEvent.OnVideoMute(
                    playable = playable,
                    playId = playId,
                    isMuted = !isMuted
                )
            )
        }
    }

    @MainThread
    private fun onMuteChanged(isMuted: Boolean) {
        // The description names the action a tap will perform, so a muted view announces unmute.
        contentDescription = context.getString(
            if (isMuted) {
                R.string.fw_player_common__talkback_playback_unmute_btn
            } else {
                R.string.fw_player_common__talkback_playback_mute_btn
            }
        )
        @DrawableRes val defaultIcon =
            if (isMuted) R.drawable.fw_player_common__ic_mute else R.drawable.fw_player_common__ic_unmute
        // A configured `WidgetImage` for the current state overrides the default drawable.
        val widgetImage: WidgetImage? = if (isMuted) uiState.muteIcon else uiState.unmuteIcon
        @DrawableRes val iconRes: Int = widgetImage?.drawableRes ?: defaultIcon
        @ColorInt val defaultColorInt: Int = ContextCompat.getColor(context, com.zendevia.uikit.R.color.fw__gnt_white)
        @ColorInt val colorInt: Int? = widgetImage?.tintColor
        setImageResource(iconRes)
        // Tint is applied only to configured icons and falls back to the white color resource when
        // they carry none. Default drawables get their filter cleared, so an earlier tint does not
        // stay on them.
        if (widgetImage != null) {
            setColorFilter(colorInt ?: defaultColorInt)
        } else {
            clearColorFilter()
        }
    }
}
