/*
 * Renders the upload-photo entry of a lazy list with a fixed label and price, showing the given
 * images.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class UploadImageItem(
    private val imageList: List<Any>,
    private val onUploadImageClick: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The click wrapper is remembered per callback instance, so it changes only when
        // onUploadImageClick does.
        AddImageView(
            "Upload Photo",
            "+$16.99",
            imageList = imageList,
            onUploadImageClick = remember(onUploadImageClick) { { onUploadImageClick() } },
        )
    }
}
