/*
 * Builds the main product detail row from a product model and an optional mixed image list. It
 * derives the carousel visibility flags and the image models the carousel shows. Each entry's URL
 * is chosen by its runtime type, and its accessibility text depends on its index and the list
 * size.
 */
package com.gg.uma.feature.productdetail.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.productdetail.model.Item
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.ProductImage
import com.dornerel.mcommerce.android.util.Settings

class ProductDetailUiModel(
    val productModel: ProductModel,
    val cfTitle: String,
    val isWrapperProduct: Boolean,
    val images: List<Any>?, // Explicitly specify it is a List<Any>
    override var uiType: Int = R.layout.viewholder_pdp_details,
    // Index of this row in the PDP list, as the adapter reads it back.
    val position: String = "",
) : BaseUiModel {
    var isExpanded: Boolean = false


    /**
     * True only when images is non-null with at least one entry.
     */
    val pdpRedesignMultipleImagesVisibility
        get() = !images.isNullOrEmpty()

    /**
     * The dot indicator needs two or more images; a null list gives false.
     */
    val pdpRedesignDotIndicatorVisibility
        get() = images?.let {
            it.size > 1
        } ?: false

    /**
     * Recomputed on each read. An entry that is neither ProductImage nor Item passes an empty name
     * to getImageUrl, and a null list yields an empty list.
     */
    val multipleImageList: List<MultipleImgModel>
        get() =  images?.mapIndexed { index, img ->
            MultipleImgModel(
                imageUrl = ProductImageDimension.DETAILS.getImageUrl(
                    when (img) {
                        is ProductImage -> img.imageName.orEmpty()
                        is Item -> img.image.orEmpty()
                        else -> ""
                    }
                ),
                imageDesc = getContentDescriptionForMultipleImage(index = index, multiImageListSize = images.size),
                placeHolderImage = R.drawable.placeholder
            )
        }?: listOf()

    private fun getContentDescriptionForMultipleImage(index: Int, multiImageListSize: Int): String {
        // With three images, index 0 fills the string with 1, 1, 3 and appends the swipe hint; a
        // single image gets no swipe hint.
        return if(multiImageListSize > 1){
           "${Settings.GetSingltone().appContext.getString(R.string.product_image_content_description, index + 1, index + 1, multiImageListSize)} ${Settings.GetSingltone().appContext.getString(R.string.swipe_content_desc)}"
        }else{
            "${Settings.GetSingltone().appContext.getString(R.string.single_product_image_content_description, index + 1)}"
        }
    }
}
