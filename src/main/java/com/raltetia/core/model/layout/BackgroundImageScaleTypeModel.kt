/*
 * How a background image is scaled: fill, fit or crop.
 */
package com.raltetia.core.model.layout

enum class BackgroundImageScaleTypeModel {
    Fill,
    Fit,
    Crop,
}
