/*
 * Carries one image URL that the pager adapter loads per page.
 */
package com.zendevia.shopping.internal.productdetails.imagepager

data class ImageItem(
    val imageUrl: String,
)
