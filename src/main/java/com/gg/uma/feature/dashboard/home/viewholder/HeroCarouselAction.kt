package com.gg.uma.feature.dashboard.home.viewholder

/**
 * Playback actions for the hero carousel.
 */
enum class HeroCarouselAction {
    /**
     * Only the names are declared here; callers decide what each action does.
     */
    START,
    PAUSE,
    STOP,
    RESET
}
