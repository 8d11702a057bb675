package com.zendevia.common

/**
 * How a video fills its view: whole within it ([FIT]) or cropped to fill it ([ZOOM]).
 */
enum class ResizeMode {
    FIT,
    ZOOM,
}
