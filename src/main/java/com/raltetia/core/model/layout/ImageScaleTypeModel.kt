/*
 * How an image is scaled into its bounds: fill, fit or crop.
 */
package com.raltetia.core.model.layout

enum class ImageScaleTypeModel {
    Fill,
    Fit,
    Crop,
}
