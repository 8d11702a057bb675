/*
 * Applies a finished load to one ImageView for an ImageWorker: onBitmapReady runs the transformers
 * and shows the result, onError shows the error drawable, and each then sends the matching
 * listener action.
 */
package com.zendevia.imageloader.internal

import android.graphics.Bitmap
import android.widget.ImageView
import com.zendevia.imageloader.FwImageLoader
import com.zendevia.imageloader.FwImageLoaderListener
import com.zendevia.imageloader.FwImageLoaderOption

/**
 * Shows the result of a load in its view: the transformed bitmap, or the error drawable.
 */
class ImageWorkerCallback(
    private val imageView: ImageView,
    private val listener: FwImageLoaderListener?,
    private val option: FwImageLoaderOption,
    private val transformers: List<FwImageLoader.ImageTransformer>,
) {

    fun onBitmapReady(bitmap: Bitmap) {
        // Transformers run in list order, each getting the previous one's output; an empty list
        // shows the decoded bitmap unchanged.
        val shown = transformers.fold(bitmap) { current, transformer -> transformer.transform(current) }
        // When center crop is off, the view keeps its own scale type.
        if (option.getCenterCrop()) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        imageView.setImageBitmap(shown)
        listener?.onAction(FwImageLoaderListener.Action.ON_SUCCESS)
    }

    fun onError() {
        option.getErrorInt()?.let { imageView.setImageResource(it) }
        listener?.onAction(FwImageLoaderListener.Action.ON_ERROR)
    }
}
