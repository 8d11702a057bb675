/*
 * Binds one seller card in a global search carousel, showing the seller name, up to three product
 * thumbnails and a "+N" counter when there are more images. onBindData picks a layout from the
 * image count. It calls setCardChildrenVisibility to show or hide the three image views and the
 * counter. It then calls loadProductImages to fetch URLs for the visible slots. loadProductImages
 * reads the images from the binding's dataModel, so dataModel must be assigned before it runs.
 */
package com.gg.uma.feature.marketplace.viewholder

import android.view.View
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.loadImageFromUrl
import com.gg.uma.feature.marketplace.uimodel.GlobalSellerUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderMkpGlobalSearchCarouselItemBinding
import com.dornerel.mcommerce.android.model.ProductImageDimension

class SellerGlobalSearchCarouselItemViewHolder(val binding: ViewholderMkpGlobalSearchCarouselItemBinding, private val onClick: OnClick<BaseUiModel>) :
    BaseViewHolder<GlobalSellerUiModel>(binding.root) {

    override fun onBindData(data: GlobalSellerUiModel) {
        with(binding) {
            listener = onClick
            dataModel = data
            // A null image list counts as zero, which hides the whole card in the first branch
            // below.
            val itemCount = data.prodImages?.size ?: 0
            tvMkpCardTitle.text = data.sellerName
            // Reset on every bind because a recycled view may have been hidden by an earlier
            // seller that had no images.
            root.visibility = View.VISIBLE

            // One to three images fill that many slots with no counter; the slots shown always
            // match the images loaded.
            when (itemCount) {
                0 -> {
                    root.visibility = View.GONE
                }

                1 -> {
                    setCardChildrenVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE)
                    loadProductImages(true)
                }

                2 -> {
                    setCardChildrenVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE)
                    loadProductImages(true, true)
                }

                3 -> {
                    setCardChildrenVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE)
                    loadProductImages(true, true, true)
                }

                else -> {
                    // Four or more images show only the first two thumbnails, and the counter
                    // takes the third slot's place.
                    setCardChildrenVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE)
                    loadProductImages(true, true)
                    // The counter covers every image beyond the two shown, so five images give
                    // "+3" and four give "+2".
                    tvMkpCardResultCount.text = "+${itemCount?.minus(2)}"
                }
            }
        }
    }

    /**
     * Each flag loads the image at its index (0, 1, 2) of dataModel.prodImages, turning its pid
     * into a card-sized URL; a null pid becomes an empty string first. onBindData only sets flags
     * for indexes that its item count shows exist in the list.
     */
    private fun loadProductImages(loadImage1: Boolean = false, loadImage2: Boolean = false, loadImage3: Boolean = false) {
        binding.apply {
            if (loadImage1) {
                // The coming-soon drawable serves as the placeholder for this image.
                ivMkpCard1.loadImageFromUrl(
                    imgUrl = ProductImageDimension.CARD.getImageUrl(dataModel?.prodImages?.get(0)?.pid.orEmpty()),
                    placeHolder = R.drawable.product_card_image_coming_soon
                )
            }
            if (loadImage2) {
                ivMkpCard2.loadImageFromUrl(
                    imgUrl = ProductImageDimension.CARD.getImageUrl(dataModel?.prodImages?.get(1)?.pid.orEmpty()),
                    placeHolder = R.drawable.product_card_image_coming_soon
                )
            }
            if (loadImage3) {
                ivMkpCard3.loadImageFromUrl(
                    imgUrl = ProductImageDimension.CARD.getImageUrl(dataModel?.prodImages?.get(2)?.pid.orEmpty()),
                    placeHolder = R.drawable.product_card_image_coming_soon
                )
            }
        }
    }

    /**
     * Sets the visibility of image card items (ImageView and TextView).
     * @param card1Visibility Visibility of the first ImageView.
     * @param card2Visibility Visibility of the second ImageView.
     * @param card3Visibility Visibility of the third ImageView.
     * @param cardResultCountVisibility Visibility of the TextView.
     */
    private fun setCardChildrenVisibility(card1Visibility: Int = View.GONE, card2Visibility: Int = View.GONE, card3Visibility: Int = View.GONE, cardResultCountVisibility: Int = View.GONE) {
        with(binding) {
            ivMkpCard1.visibility = card1Visibility
            ivMkpCard2.visibility = card2Visibility
            ivMkpCard3.visibility = card3Visibility
            tvMkpCardResultCount.visibility = cardResultCountVisibility
        }
    }
}
