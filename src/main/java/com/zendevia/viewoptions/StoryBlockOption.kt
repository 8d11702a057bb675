/*
 * Holds story block settings as an immutable value made through a chained Builder. Builder fields
 * start at the companion defaults, and each setter overwrites one field and returns the same
 * Builder. build copies the current values into a new StoryBlockOption, so a Builder can be
 * changed and built again.
 */
package com.zendevia.viewoptions

/**
 * The constructor is private, so instances come only from Builder; its parameters are nullable,
 * but build passes only non-null values.
 */
public class StoryBlockOption private constructor(
    public val showFullScreenIcon: Boolean?,
    public val enableAutoPlay: Boolean?,
    public val enableAutoPause: Boolean?,
    public val usedOnJetpackCompose: Boolean?
) {

    public companion object {
        public const val DEFAULT_IS_SHOW_FULL_SCREEN_ICON: Boolean = true
        public const val DEFAULT_STORY_BLOCK_OPTION_ENABLE_AUTO_PLAY: Boolean = true
        public const val DEFAULT_STORY_BLOCK_ENABLE_AUTO_PAUSE: Boolean = false
        public const val DEFAULT_USED_ON_JETPACK_COMPOSER: Boolean = false
    }

    public class Builder {
        /**
         * Starting from the defaults means an unset option keeps its companion value; for example,
         * build() with no setters gives showFullScreenIcon true and enableAutoPause false.
         */
        private var showFullScreenIcon: Boolean = DEFAULT_IS_SHOW_FULL_SCREEN_ICON
        private var enableAutoPlay: Boolean = DEFAULT_STORY_BLOCK_OPTION_ENABLE_AUTO_PLAY
        private var enableAutoPause: Boolean = DEFAULT_STORY_BLOCK_ENABLE_AUTO_PAUSE
        private var usedOnJetpackCompose: Boolean = DEFAULT_USED_ON_JETPACK_COMPOSER

        public fun showFullScreenIcon(showFullScreenIcon: Boolean): Builder = apply {
            this.showFullScreenIcon = showFullScreenIcon
        }

        public fun enableAutoPlay(enableAutoPlay: Boolean): Builder = apply {
            this.enableAutoPlay = enableAutoPlay
        }

        public fun enableAutoPause(enableAutoPause: Boolean): Builder = apply {
            this.enableAutoPause = enableAutoPause
        }

        // Marks whether the StoryBlock is used in Jetpack Compose rather than XML layouts.
        public fun usedOnJetpackCompose(usedOnJetpackCompose: Boolean): Builder = apply {
            this.usedOnJetpackCompose = usedOnJetpackCompose
        }

        /**
         * Each call makes a new instance, so later setter calls don't change options that were
         * already built.
         */
        public fun build(): StoryBlockOption {
            return StoryBlockOption(
                showFullScreenIcon = showFullScreenIcon,
                enableAutoPlay = enableAutoPlay,
                enableAutoPause = enableAutoPause,
                usedOnJetpackCompose = usedOnJetpackCompose,
            )
        }
    }
}
