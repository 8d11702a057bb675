package com.zendevia.player.player.commander

/**
 * Allows changing subtitle settings for a video player.
 */
interface PlayerSubtitleCommander {
    /**
     * Changes the language of the subtitles to the specified one.
     *
     * @param language The language of the subtitles to be set.
     * @return `true` if the language was successfully changed, `false` otherwise.
     */
    fun changeSubtitleLanguage(language: String): Boolean

    /**
     * Changes the visibility of the subtitles to the desired one.
     *
     * @param isVisible `true` if subtitles should be visible, `false` otherwise.
     */
    fun changeSubtitleVisibility(isVisible: Boolean)
}
