/*
 * Builds a dependency-injection module that splits one ViewOptions object into many small
 * bindings, so consumers can ask for a single setting instead of the whole options tree. Each
 * binding is keyed by a type and a string qualifier. Every binding body calls the private
 * viewOptions() helper and reads one nested field from the player, CTA, story-block, ad or base
 * options. Most entries replace an unset field with a literal or with a constant from PlayerOption
 * or CtaOption, while a few pass the field through unchanged. Resolving any binding therefore
 * depends on a ViewOptions being available from the module the lookup runs in.
 */
package com.zendevia.viewoptions

import com.zendevia.common.PlayerMode
import com.zendevia.common.ad.AdBadgeOption
import com.zendevia.common.ad.AdOption
import com.zendevia.common.cta.CtaDelay
import com.zendevia.common.cta.CtaStyle
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.player.LivestreamCountDownOption
import com.zendevia.common.player.PlayerUiOption
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import kotlin.jvm.functions.Function3

/**
 * Holds the same qualifier string that the logo-visibility Boolean below is registered under, so
 * code elsewhere can request that binding by this constant instead of repeating the literal.
 */
internal const val SHOW_FIREWORK_LOGO_QUALIFIER = "SHOW_FIREWORK_LOGO_QUALIFIER"

// Resolves the ViewOptions instance registered in this module with a fresh, empty parameter holder.
private fun DiModule.viewOptions(): ViewOptions =
    provide(createKey("", ViewOptions::class.java), ParametersHolder()) as ViewOptions

/**
 * Each entry reads one field of the module's ViewOptions. Where a field is unset, it falls back to
 * a fixed default, so consumers receive a non-null value. A new module is built on every access,
 * so each scope that adds it resolves its own ViewOptions.
 */
internal val viewOptionsScopedModule: DiModule
    get() = module {
        // Passes playerMode through without a fallback. A second entry with the same type and
        // empty qualifier appears further down and substitutes DEFAULT_PLAYER_MODE when the field
        // is unset.
        singleProvide(PlayerMode::class.java, "") {
            viewOptions().playerOption.playerMode
        }
        singleProvide(AdBadgeOption::class.java, "") {
            viewOptions().adBadgeOption
        }
        singleProvide(FeedResource::class.java, "") {
            viewOptions().baseOption.feedResource
        }
        // Flags are keyed by javaObjectType, the boxed java.lang.Boolean class, so every flag
        // shares one key class and only the qualifier string tells them apart.
        singleProvide(Boolean::class.javaObjectType, "ENABLE_PIP_MODE_QUALIFIER") {
            viewOptions().playerOption.enablePipMode ?: false
        }
        singleProvide(Boolean::class.javaObjectType, "SHARE_BUTTON_VISIBILITY_QUALIFIER") {
            viewOptions().playerOption.showShareButton ?: true
        }
        singleProvide(Boolean::class.javaObjectType, "SHOW_FIREWORK_LOGO_QUALIFIER") {
            viewOptions().playerOption.showFireworkLogo ?: true
        }
        singleProvide(Boolean::class.javaObjectType, "AUTO_PLAY_ON_COMPLETE_QUALIFIER") {
            viewOptions().playerOption.autoPlayOnComplete ?: true
        }
        singleProvide(Boolean::class.javaObjectType, "AUTO_PLAY_ON_FEEDVIDW") {
            viewOptions().playerOption.autoplay ?: false
        }
        singleProvide(Boolean::class.javaObjectType, "MUTE_BUTTON_VISIBILITY_QUALIFIER") {
            viewOptions().playerOption.showMuteButton ?: true
        }
        // Replay visibility depends on story-block autoplay. When enableAutoPlay is unset or true,
        // showPlayPauseButtonInReplay decides, defaulting to true. When enableAutoPlay is
        // explicitly false, the button is forced visible. Example: enableAutoPlay = false with
        // showPlayPauseButtonInReplay = false still yields true.
        singleProvide(Boolean::class.javaObjectType, "PLAY_PAUSE_BUTTON_VISIBILITY_QUALIFIER") {
            val enableAutoPlay = viewOptions().storyBlockOption.enableAutoPlay
            if (enableAutoPlay == null || enableAutoPlay) {
                viewOptions().playerOption.showPlayPauseButtonInReplay ?: true
            } else {
                true
            }
        }
        // Applies the same rule as the replay entry but reads showPlayPauseButtonInVideo. Treating
        // a null enableAutoPlay as enabled matches the default of true that the story-block
        // autoplay entry gives it.
        singleProvide(Boolean::class.javaObjectType, "PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER") {
            val enableAutoPlay = viewOptions().storyBlockOption.enableAutoPlay
            if (enableAutoPlay == null || enableAutoPlay) {
                viewOptions().playerOption.showPlayPauseButtonInVideo ?: true
            } else {
                true
            }
        }
        singleProvide(Boolean::class.javaObjectType, "SDK_HANDLE_CTA_BUTTON_CLICK_QUALIFIER") {
            viewOptions().playerOption.sdkHandleCtaButtonClick ?: true
        }
        singleProvide(Boolean::class.javaObjectType, "PLAYER_SHOW_SUBTITLE_QUALIFIER") {
            viewOptions().playerOption.showSubtitle ?: true
        }
        singleProvide(Boolean::class.javaObjectType, "PLAYER_REVERSE_AUDIO_CONTROLS_QUALIFIER") {
            viewOptions().playerOption.reverseAudioControls ?: false
        }
        singleProvide(Boolean::class.javaObjectType, "PLAYER_ENABLE_ORIENTATION_QUALIFIER") {
            viewOptions().playerOption.enableRotateOrientation ?: false
        }
        // Logo, UI and countdown settings fall back to defaults declared on PlayerOption rather
        // than literals in this module, so changing those constants changes what every consumer
        // receives for unset fields.
        singleProvide(LogoConfig::class.java, "") {
            viewOptions().playerOption.logoConfig ?: PlayerOption.DEFAULT_LOGO_CONFIG
        }
        singleProvide(PlayerUiOption::class.java, "") {
            viewOptions().playerOption.playerUiOption ?: PlayerOption.DEFAULT_PLAYER_UI_OPTION
        }
        singleProvide(LivestreamCountDownOption::class.java, "") {
            viewOptions().playerOption.livestreamCountDownOption ?: PlayerOption.DEFAULT_LIVESTREAM_COUNT_DOWN_OPTION
        }
        // Exposes the whole PlayerOption for consumers that need fields without a dedicated
        // binding here. Unlike the individual entries, its unset fields stay unset.
        singleProvide(PlayerOption::class.java, "") {
            viewOptions().playerOption
        }
        singleProvide(PlayerMode::class.java, "") {
            viewOptions().playerOption.playerMode ?: PlayerOption.DEFAULT_PLAYER_MODE
        }
        singleProvide(Boolean::class.javaObjectType, "PLAYER_SHOW_CAPTION") {
            viewOptions().playerOption.showCaption ?: true
        }
        singleProvide(Boolean::class.javaObjectType, "PLAYER_SHOW_MORE_BUTTON") {
            viewOptions().playerOption.showMoreButton ?: true
        }
        // Colors are keyed by the boxed Integer class, mirroring the Boolean flags. An unset color
        // falls back to the literal given, and no conversion is applied here.
        singleProvide(Int::class.javaObjectType, "PLAYER_SUBTITLE_TEXT_COLOR_QUALIFIER") {
            viewOptions().playerOption.subtitleTextColor ?: -1
        }
        singleProvide(Int::class.javaObjectType, "PLAYER_SUBTITLE_BACKGROUND_COLOR_QUALIFIER") {
            viewOptions().playerOption.subtitleBackgroundColor ?: 1712460306
        }
        singleProvide(String::class.java, "SHARE_BASE_URL_QUALIFIER") {
            viewOptions().playerOption.shareBaseUrl ?: ""
        }
        singleProvide(Function3::class.java, "SHARE_URL_CALLBACK") {
            // The key uses the raw Function3 class, so any three-argument function lookup with this
            // qualifier resolves here. A suspend (url, videoInfo) callback is a Function3 on the JVM,
            // its continuation being the third argument.
            (viewOptions().playerOption.shareUrlCustomCallBack ?: PlayerOption.DEFAULT_CUSTOM_SHARE_URL_CALLBACK)
                as Function3<*, *, *, *>
        }
        // An unset delay becomes CtaDelay(3.0f, DEFAULT_CTA_DELAY_UNIT_TYPE). The highlight delay
        // below defaults to 2.0f in the same unit, so with neither set, the highlight value is the
        // smaller of the two.
        singleProvide(CtaDelay::class.java, "CTA_DELAY_QUALIFIER") {
            viewOptions().ctaOption.ctaDelay ?: CtaDelay(3.0f, CtaOption.DEFAULT_CTA_DELAY_UNIT_TYPE)
        }
        // ctaStyle has no fallback, so consumers receive exactly what the options hold.
        singleProvide(CtaStyle::class.java, "CTA_STYLE_QUALIFIER") {
            viewOptions().ctaOption.ctaStyle
        }
        singleProvide(CtaDelay::class.java, "CTA_HIGHLIGHT_DELAY_QUALIFIER") {
            viewOptions().ctaOption.ctaHighlightDelay ?: CtaDelay(2.0f, CtaOption.DEFAULT_CTA_DELAY_UNIT_TYPE)
        }
        singleProvide(CtaOption.CtaMode::class.java, "") {
            viewOptions().ctaOption.ctaMode ?: CtaOption.DEFAULT_CTA_MODE
        }
        singleProvide(AdOption::class.java, "") {
            viewOptions().adOption
        }

        // Story Block
        singleProvide(Boolean::class.javaObjectType, "STORY_BLOCK_IS_SHOW_FULL_SCREEN_ICON_QUALIFIER") {
            viewOptions().storyBlockOption.showFullScreenIcon ?: true
        }
        // enableAutoPlay defaults to true here, matching the null-as-enabled handling in the two
        // play/pause entries. All three therefore agree when the field is unset.
        singleProvide(Boolean::class.javaObjectType, "STORY_BLOCK_ENABLE_AUTO_PLAY_QUALIFIER") {
            viewOptions().storyBlockOption.enableAutoPlay ?: true
        }
        singleProvide(Boolean::class.javaObjectType, "STORY_BLOCK_ENABLE_AUTO_PAUSE_QUALIFIER") {
            viewOptions().storyBlockOption.enableAutoPause ?: false
        }
        singleProvide(Boolean::class.javaObjectType, "USED_ON_JETPACK_COMPOSE_QUALIFIER") {
            viewOptions().storyBlockOption.usedOnJetpackCompose ?: false
        }
    }

