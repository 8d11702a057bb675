/*
 * A stateless composable. The caller owns the image list and reacts to the tap, and recomposing
 * with a new list updates the thumbnails. The clickable title row holds the title at the start and
 * the price at the end. Below it, a horizontal lazy row shows one square, cropped thumbnail per
 * image, and is left out entirely when the list is empty.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

/**
 * Upload row of the custom cake page: [title] and its [price] on one line, tapping it calls
 * [onUploadImageClick]. The images picked so far ([imageList]: uris, files or urls) are shown
 * below it; an empty list shows none.
 */
@Composable
fun AddImageView(
    title: String,
    price: String,
    imageList: List<Any>,
    onUploadImageClick: () -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space200)) {
        // clickable comes before padding in the chain, so the tap area includes the vertical
        // padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onUploadImageClick)
                .padding(vertical = PDSGlobal.space200),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // SpaceBetween pushes the price to the far edge, however long the title is.
            PDSText(text = title, size = TextToken.Size.Medium, weight = TextToken.Weight.Bold)
            PDSText(text = price, size = TextToken.Size.Medium)
        }
        // Skipping the LazyRow when the list is empty means an empty list adds no height below the
        // title row.
        if (imageList.isNotEmpty()) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200)) {
                // Items have no key, so they are tracked by position. Each element goes to
                // PDSImage as it is, and PDSImage decides how to load a uri, a file or a url.
                // Every thumbnail is the same size both ways and cropped to fill it.
                items(imageList) { image ->
                    @Suppress("DEPRECATION")
                    PDSImage(
                        modifier = Modifier.size(PDSGlobal.sizeHeight600),
                        imageUrl = image,
                        scale = ContentScale.Crop,
                    )
                }
            }
        }
    }
}
