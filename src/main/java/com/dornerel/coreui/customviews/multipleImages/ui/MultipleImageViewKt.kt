/*
 * Data-binding adapters that let layout XML assign the view's four observable properties, each
 * assignment running that property's setter and so rebuilding the pager; JvmName fixes the Java
 * class name these functions compile into.
 */
@file:JvmName("MultipleImageViewKt")

package com.dornerel.coreui.customviews.multipleImages.ui

import androidx.databinding.BindingAdapter
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel

/**
 * Number of dots visible at once; bindDataToView wraps selectedImagePosition modulo this value.
 */
const val DEFAULT_VISIBLE_DOTS_COUNT = 5

@BindingAdapter("multipleImageList")
fun setMultipleImageList(view: MultipleImageView, value: List<MultipleImgModel>) {
    view.multipleImageList = value
}

@BindingAdapter("dotIndicatorVisibility")
fun setDotIndicatorVisibility(view: MultipleImageView, value: Boolean) {
    view.dotIndicatorVisibility = value
}

@BindingAdapter("selectedImagePosition")
fun setSelectedImagePosition(view: MultipleImageView, value: Int) {
    view.selectedImagePosition = value
}

@BindingAdapter("multipleImageVisibility")
fun setMultipleImageVisibility(view: MultipleImageView, value: Boolean) {
    view.multipleImageVisibility = value
}
