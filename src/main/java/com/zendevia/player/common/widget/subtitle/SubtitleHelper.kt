/*
 * Keeps the player's subtitle choices, the selected language and whether live captions are on, in
 * a StateFlow that callers can observe, and writes each change to key-value storage. On
 * construction it reads both stored values, defaulting to "en" and false, and seeds the state with
 * them; captioning enabled starts from a constant. Each public setter first replaces the state
 * through a data-class copy and then stores the same value, so state and storage stay in step.
 */
package com.zendevia.player.common.widget.subtitle

import android.content.Context
import android.view.accessibility.CaptioningManager
import com.zendevia.common.video.VideoSubtitle
import com.zendevia.storage.KeyValueStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SubtitleHelper(private val context: Context, private val keyValueStorage: KeyValueStorage) {

    companion object {
        private const val DEFAULT_SUBTITLE_LANGUAGE = "en"
        private const val IS_CAPTIONS_ENABLED = true

        private const val LATEST_LIVE_CAPTION_STATE = "LATEST_LIVE_CAPTION_STATE"
        private const val LATEST_SELECTED_SUBTITLE_LANGUAGE = "LATEST_SELECTED_SUBTITLE_LANGUAGE"

    }

    /**
     * Only this class writes the state; others get the read-only view below. The default value
     * here is replaced in init before the constructor returns.
     */
    private val _subtitleStateFlow = MutableStateFlow(SubtitleState())
    private var subtitleLocales = mutableListOf<String>()

    val subtitleStateFlow: StateFlow<SubtitleState> = _subtitleStateFlow

    init {
        val latestLiveCaptionState = getLatestLiveCaptionState()

        val latestSelectedSubtitleLanguage = getLatestSelectedSubtitleLanguage()

        _subtitleStateFlow.value = SubtitleState(
            currentSubtitleLanguage = latestSelectedSubtitleLanguage,
            isCaptioningEnabled = IS_CAPTIONS_ENABLED,
            isLiveCaptionOn = latestLiveCaptionState
        )
    }

    private fun isSystemCaptionEnabled(): Boolean {
        val isEnabled = isSystemCaptionEnabled(context)
        // Besides returning the system setting, this overwrites isCaptioningEnabled in the shared
        // state, replacing the constant seeded in init.
        _subtitleStateFlow.value = _subtitleStateFlow.value.copy(isCaptioningEnabled = isEnabled)
        return isEnabled
    }

    /**
     * Returns true if captioning is enabled in the accessibility settings.
     */
    private fun isSystemCaptionEnabled(context: Context): Boolean {
        val captioningManager =
            context.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
        return captioningManager.isEnabled
    }

    private fun getLatestLiveCaptionState() = keyValueStorage.getBoolean(LATEST_LIVE_CAPTION_STATE, false);

    private fun getLatestSelectedSubtitleLanguage() = keyValueStorage.getString(LATEST_SELECTED_SUBTITLE_LANGUAGE, DEFAULT_SUBTITLE_LANGUAGE);

    private fun saveLatestLiveCaptionState(isEnabled: Boolean) {
        keyValueStorage.setValue(LATEST_LIVE_CAPTION_STATE, isEnabled);
    }

    private fun saveLatestSelectedSubtitleLanguage(language: String) {
        keyValueStorage.setValue(LATEST_SELECTED_SUBTITLE_LANGUAGE, language)
    }

    fun isCurrentSubtitleOff(): Boolean {
        // Null and empty both count as off, so passing an empty string to
        // setCurrentSubtitleLanguage turns subtitles off and stores that choice.
        return _subtitleStateFlow.value.currentSubtitleLanguage == null ||
                _subtitleStateFlow.value.currentSubtitleLanguage!!.isEmpty()
    }

    fun setCurrentLiveCaptionState(isEnabled: Boolean) {
        // StateFlow skips a value equal to the current one, so repeating the same state notifies
        // no collectors, but storage is still written.
        _subtitleStateFlow.value = _subtitleStateFlow.value.copy(isLiveCaptionOn = isEnabled)
        saveLatestLiveCaptionState(isEnabled)
    }

    fun setCurrentSubtitleLanguage(language: String) {
        _subtitleStateFlow.value = _subtitleStateFlow.value.copy(currentSubtitleLanguage = language)
        saveLatestSelectedSubtitleLanguage(language)
    }

    fun setSubtitleLocales(subtitles: List<VideoSubtitle>) {
        // Replaces the whole list rather than appending; locales keep the input order and
        // duplicates stay.
        subtitleLocales = subtitles.map { it.locale }.toMutableList()
    }

    fun getCurrentSubtitleLanguage(): String? {
        return _subtitleStateFlow.value.currentSubtitleLanguage
    }

    fun getLiveCaptionState(): Boolean {
        return _subtitleStateFlow.value.isLiveCaptionOn
    }

    data class SubtitleState(
        val currentSubtitleLanguage: String? = null,
        @Deprecated("no use anymore")
        val isCaptioningEnabled: Boolean = false,
        val isLiveCaptionOn: Boolean = false
    )
}
