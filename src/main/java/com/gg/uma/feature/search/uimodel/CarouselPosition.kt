package com.gg.uma.feature.search.uimodel

/**
 * Target positions for the carousel widget.
 */
enum class CarouselPosition(val order: String, val value: Int) {
    /**
     * Each entry pairs a string key with its row number, e.g. "g-4" and 4.
     */
    CAROUSEL_ROW_1("g-1", 1),
    CAROUSEL_ROW_4("g-4", 4);
}
