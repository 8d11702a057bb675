package com.zendevia.viewoptions

import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.common.PlayerMode
import com.zendevia.common.player.ActionButtonOption
import com.zendevia.common.player.LivestreamCountDownOption
import com.zendevia.common.player.PlayerUiOption

/**
 * Configure the player's UI and behavior.
 *
 * Use [Builder] to provide [PlayerOption]
 *
 * Default player mode: [PlayerOption.DEFAULT_PLAYER_MODE].
 */
public class PlayerOption private constructor(
    public val playerMode: PlayerMode? = null,
    public val showFireworkLogo: Boolean? = null,
    public val showShareButton: Boolean? = null,
    public val showMuteButton: Boolean? = null,
    public val showPlayPauseButtonInReplay: Boolean? = null,
    public val showPlayPauseButtonInVideo: Boolean? = null,
    public val autoPlayOnComplete: Boolean? = null,
    public val autoplay: Boolean? = null,
    public val enablePipMode: Boolean? = null,
    public val shareBaseUrl: String? = null,
    public val shareUrlCustomCallBack: (suspend (url: String, videoInfo: VideoInfo) -> String)? = null,
    public var sdkHandleCtaButtonClick: Boolean? = null,
    public var logoConfig: LogoConfig? = null,
    public val playerUiOption: PlayerUiOption? = null,
    public val livestreamCountDownOption: LivestreamCountDownOption? = null,
    public val actionButtonOption: ActionButtonOption? = null,
    public val showSubtitle: Boolean? = null,
    public val showCaption: Boolean? = null,
    public val showMoreButton: Boolean? = null,
    public val reverseAudioControls: Boolean? = null,
    public val subtitleBackgroundColor: Int? = null,
    public val subtitleTextColor: Int? = null,
    public val enableRotateOrientation: Boolean? = null
) {
    /**
     * Documented fallback values for each setting. The builder does not apply them, so a built
     * PlayerOption keeps null for anything the caller never set.
     */
    public companion object {
        public const val DEFAULT_AUTOPLAY: Boolean = false
        public const val DEFAULT_AUTO_PLAY_ON_COMPLETE: Boolean = true
        public const val DEFAULT_ENABLE_PIP_MODE: Boolean = false
        public const val DEFAULT_ENABLE_ROTATE_ORIENTATION: Boolean = false
        public const val DEFAULT_PLAYER_SHOW_SUBTITLE: Boolean = true
        public const val DEFAULT_REVERSE_AUDIO_CONTROLS: Boolean = false
        public const val DEFAULT_SDK_HANDLE_CTA_BUTTON_CLICK: Boolean = true
        public const val DEFAULT_SHARE_BASE_URL: String = ""
        public const val DEFAULT_SHOW_CAPTION: Boolean = true
        public const val DEFAULT_SHOW_FIREWORK_LOGO: Boolean = true
        public const val DEFAULT_SHOW_MORE_BUTTON: Boolean = true
        public const val DEFAULT_SHOW_MUTE_BUTTON: Boolean = true
        public const val DEFAULT_SHOW_PLAY_PAUSE_BUTTON_IN_REPLAY: Boolean = true
        public const val DEFAULT_SHOW_PLAY_PAUSE_BUTTON_IN_VIDEO: Boolean = true
        public const val DEFAULT_SHOW_SHARE_BUTTON: Boolean = true
        /**
         * Packed ARGB: alpha 0x66 is 102 of 255, about 40% opaque, over the dark gray 0x121212.
         */
        public const val DEFAULT_SUBTITLE_BACKGROUND_COLOR: Int = 0x66121212
        /**
         * This literal exceeds Int.MAX_VALUE, so Kotlin types it as Long. toInt() keeps the low 32
         * bits, giving -1, which is opaque white in ARGB.
         */
        public const val DEFAULT_SUBTITLE_TEXT_COLOR: Int = 0xFFFFFFFF.toInt()
        public val DEFAULT_PLAYER_MODE: PlayerMode = PlayerMode.FULL_BLEED_MODE
        public val DEFAULT_LOGO_CONFIG: LogoConfig.NoLogo = LogoConfig.NoLogo
        /**
         * Built once when the companion object initializes, so every reader of this default shares
         * the same instance.
         */
        public val DEFAULT_PLAYER_UI_OPTION: PlayerUiOption = PlayerUiOption.Builder().build()
        public val DEFAULT_LIVESTREAM_COUNT_DOWN_OPTION: LivestreamCountDownOption = LivestreamCountDownOption.Builder().build()

        // Returns the given share url unchanged.
        public val DEFAULT_CUSTOM_SHARE_URL_CALLBACK: suspend (String, VideoInfo) -> String = { url, _ -> url }
    }

    /**
     * Mutable, chainable builder. Every field starts null, and every setter accepts null, so
     * passing null clears an earlier value back to unset. build() may be called more than once.
     * Each call captures the values at that moment, and later setter calls do not change instances
     * already built.
     */
    public class Builder {
        private var playerMode: PlayerMode? = null
        private var showFireworkLogo: Boolean? = null
        private var showShareButton: Boolean? = null
        private var showMoreButton: Boolean? = null
        private var showMuteButton: Boolean? = null
        private var showPlayPauseButtonInReplay: Boolean? = null
        private var showPlayPauseButtonInVideo: Boolean? = null
        private var autoPlayOnComplete: Boolean? = null
        private var autoplay: Boolean? = null
        private var enablePipMode: Boolean? = null
        private var enableRotateOrientation: Boolean? = null
        private var shareBaseUrl: String? = null
        /**
         * Suspending, so it can only be invoked from a coroutine. It receives the generated share
         * url and the VideoInfo of the shared video, and returns the url to use.
         */
        private var shareUrlCustomCallBack: (suspend (url: String, videoInfo: VideoInfo) -> String)? = null

        private var sdkHandleCtaButtonClick: Boolean? = null
        private var logoConfig: LogoConfig? = null
        private var playerUiOption: PlayerUiOption? = null
        private var livestreamCountDownOption: LivestreamCountDownOption? = null
        private var actionButtonOption: ActionButtonOption? = null
        private var showSubtitle: Boolean? = null
        private var showCaption: Boolean? = null
        private var reverseAudioControls: Boolean? = null
        private var subtitleBackgroundColor: Int? = null
        private var subtitleTextColor: Int? = null

        /**
         * null leaves captions unset. The documented default is DEFAULT_SHOW_CAPTION.
         */
        public fun showCaption(showCaption: Boolean?): Builder = apply {
            this.showCaption = showCaption
        }

        /**
         * null leaves subtitles unset. The documented default is DEFAULT_PLAYER_SHOW_SUBTITLE.
         */
        public fun showSubtitle(showSubtitle: Boolean?): Builder = apply {
            this.showSubtitle = showSubtitle
        }

        /**
         * null leaves the more button unset. The documented default is DEFAULT_SHOW_MORE_BUTTON.
         */
        public fun showMoreButton(showMoreButton: Boolean?): Builder = apply {
            this.showMoreButton = showMoreButton
        }

        /**
         * null leaves the player UI option unset. The documented default is
         * DEFAULT_PLAYER_UI_OPTION.
         */
        public fun playerUiOption(playerUiOption: PlayerUiOption?): Builder = apply {
            this.playerUiOption = playerUiOption
        }

        /**
         * null leaves the countdown option unset. The documented default is
         * DEFAULT_LIVESTREAM_COUNT_DOWN_OPTION.
         */
        public fun livestreamCountDownOption(livestreamCountDownOption: LivestreamCountDownOption?): Builder = apply {
            this.livestreamCountDownOption = livestreamCountDownOption
        }

        /**
         * Unlike the other nested options, ActionButtonOption has no DEFAULT_ constant in the
         * companion, so null here has no documented fallback.
         */
        public fun actionButtonOption(actionButtonOption: ActionButtonOption?): Builder = apply {
            this.actionButtonOption = actionButtonOption
        }

        /**
         * Sets the player layout mode.
         *
         * Default value: [PlayerOption.DEFAULT_PLAYER_MODE]
         *
         * @see PlayerUiOption
         */
        public fun playerMode(playerMode: PlayerMode?): Builder = apply {
            this.playerMode = playerMode
        }

        /**
         * This allows to change the default SDK logo to a custom logo or to hide the logo [LogoConfig.NoLogo]
         *
         * Default value: [PlayerOption.DEFAULT_LOGO_CONFIG]
         */
        public fun logoConfig(logoConfig: LogoConfig?): Builder = apply {
            this.logoConfig = logoConfig
        }

        /**
         * Show the SDK logo.
         *
         * Default value: [PlayerOption.DEFAULT_SHOW_FIREWORK_LOGO]
         */
        public fun showFireworkLogo(showFireworkLogo: Boolean?): Builder = apply {
            this.showFireworkLogo = showFireworkLogo
        }

        /**
         * Show the share button.
         *
         * Default value: [PlayerOption.DEFAULT_SHOW_SHARE_BUTTON]
         */
        public fun showShareButton(showShareButton: Boolean?): Builder = apply {
            this.showShareButton = showShareButton
        }

        /**
         * Show the audio mute button.
         *
         * Default value: [PlayerOption.DEFAULT_SHOW_MUTE_BUTTON]
         */
        public fun showMuteButton(showMuteButton: Boolean?): Builder = apply {
            this.showMuteButton = showMuteButton
        }

        /**
         * Show the play/pause button after video ends.
         *
         * Default value: [PlayerOption.DEFAULT_SHOW_PLAY_PAUSE_BUTTON_IN_REPLAY]
         */
        public fun showPlayPauseButtonInReplay(showPlayPauseButtonInReplay: Boolean?): Builder = apply {
            this.showPlayPauseButtonInReplay = showPlayPauseButtonInReplay
        }

        /**
         * Show the play/pause button as a "play" button when video is not playing.
         *
         * Default value: [PlayerOption.DEFAULT_SHOW_PLAY_PAUSE_BUTTON_IN_VIDEO]
         */
        public fun showPlayPauseButtonInVideo(showPlayPauseButtonInVideo: Boolean?): Builder = apply {
            this.showPlayPauseButtonInVideo = showPlayPauseButtonInVideo
        }

        /**
         * Start playing video immediately.
         *
         * Default value: [PlayerOption.DEFAULT_AUTOPLAY]
         */
        public fun autoplay(autoplay: Boolean?): Builder = apply {
            this.autoplay = autoplay
        }

        /**
         *
         * When the video is completed playing, if set to true, auto-start the next video based on media player settings
         * set false to overwrite the media player.
         *
         * Default value: [PlayerOption.DEFAULT_AUTO_PLAY_ON_COMPLETE]
         */
        public fun autoPlayOnComplete(autoPlayOnComplete: Boolean?): Builder = apply {
            this.autoPlayOnComplete = autoPlayOnComplete
        }

        /**
         *
         * Enable Picture-in-Picture (PIP) mode for the player UI.
         *
         * Default value: [PlayerOption.DEFAULT_ENABLE_PIP_MODE]
         */
        public fun enablePipMode(enablePipMode: Boolean?): Builder = apply {
            this.enablePipMode = enablePipMode
        }

        /**
         *
         * Enable Rotate Orientation Feature for the Landscape CTA.
         * if it's true, when shopper click on the landscape CTA <br/>
         *  and rotate device to landscape then screen orientation will be changed to landscape
         *
         * Default value: [PlayerOption.DEFAULT_ENABLE_ROTATE_ORIENTATION]
         */
        public fun enableRotateOrientation(enableRotateOrientation: Boolean?): Builder = apply {
            this.enableRotateOrientation = enableRotateOrientation
        }

        /**
         * The custom base url(for eg. https://www.brand.example) on which this Feed is exposed.
         *
         * Default value: [PlayerOption.DEFAULT_SHARE_BASE_URL]
         */
        public fun shareBaseUrl(shareBaseUrl: String?): Builder =
            apply {
                this.shareBaseUrl = shareBaseUrl
            }

        /**
         *
         * Share url customization hook
         * This callback allows the customer the capability to provide their own share url
         * the provided videoInfo can be used to provide the custom share url.
         *
         * Default value: SDK provided share url.
         *
         * @return URL for sharing video
         */
        public fun shareUrlCustomCallBack(shareUrlCustomCallBack: (suspend (url: String, videoInfo: VideoInfo) -> String)?): Builder =
            apply {
                // Passing null leaves the hook unset. DEFAULT_CUSTOM_SHARE_URL_CALLBACK is the
                // pass-through form, returning the url it receives.
                this.shareUrlCustomCallBack = shareUrlCustomCallBack
            }

        /**
         * If enabled, when shopper clicks checkout button, there will be an SDK shopper checkout screen.
         *
         * If false, when shopper clicks checkout button, the checkout url will be reported to the customer app
         *
         * Default value: [PlayerOption.DEFAULT_SDK_HANDLE_CTA_BUTTON_CLICK]
         */
        public fun sdkHandleCtaButtonClick(sdkHandleCtaButtonClick: Boolean?): Builder = apply {
            this.sdkHandleCtaButtonClick = sdkHandleCtaButtonClick
        }

        /**
         * Enable reverse left and right video controls (play/pause and mute)
         *
         * Default value: [PlayerOption.DEFAULT_REVERSE_AUDIO_CONTROLS]
         */
        public fun reverseAudioControls(reverseAudioControls: Boolean?): Builder = apply {
            this.reverseAudioControls = reverseAudioControls
        }

        /**
         * Subtitle background color
         */
        public fun subtitleBackgroundColor(subtitleBackgroundColor: Int?): Builder = apply {
            // Packed ARGB int in the Android color format, for example the default 0x66121212.
            // null leaves it unset, with DEFAULT_SUBTITLE_BACKGROUND_COLOR as the documented
            // default.
            this.subtitleBackgroundColor = subtitleBackgroundColor
        }

        /**
         * Subtitle text color
         */
        public fun subtitleTextColor(subtitleTextColor: Int?): Builder = apply {
            // Packed ARGB int in the Android color format. null leaves it unset, with
            // DEFAULT_SUBTITLE_TEXT_COLOR (opaque white) as the documented default.
            this.subtitleTextColor = subtitleTextColor
        }

        public fun build(): PlayerOption {
            // Named arguments, so this order need not match the constructor. A field added to the
            // constructor must also be passed here, or every built instance keeps its null
            // default.
            return PlayerOption(
                playerMode = playerMode,
                showFireworkLogo = showFireworkLogo,
                showShareButton = showShareButton,
                showMuteButton = showMuteButton,
                showPlayPauseButtonInReplay = showPlayPauseButtonInReplay,
                showPlayPauseButtonInVideo = showPlayPauseButtonInVideo,
                autoPlayOnComplete = autoPlayOnComplete,
                autoplay = autoplay,
                enablePipMode = enablePipMode,
                shareBaseUrl = shareBaseUrl,
                shareUrlCustomCallBack = shareUrlCustomCallBack,
                sdkHandleCtaButtonClick = sdkHandleCtaButtonClick,
                logoConfig = logoConfig,
                playerUiOption = playerUiOption,
                livestreamCountDownOption = livestreamCountDownOption,
                actionButtonOption = actionButtonOption,
                showCaption = showCaption,
                showSubtitle = showSubtitle,
                showMoreButton = showMoreButton,
                reverseAudioControls = reverseAudioControls,
                subtitleBackgroundColor = subtitleBackgroundColor,
                subtitleTextColor = subtitleTextColor,
                enableRotateOrientation = enableRotateOrientation
            )
        }
    }
}
