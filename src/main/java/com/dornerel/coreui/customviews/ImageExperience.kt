/*
 * Content model for an image: url, accessibility text, optional width and height ratios, and an
 * optional action.
 */
package com.dornerel.coreui.customviews

class ImageExperience @JvmOverloads constructor(val url: String,
                      val accessibility: String,
                      val widthRatio: Int = 0,
                      val heightRatio: Int = 0,
                      val action: String? = null) : ContentExperience()
