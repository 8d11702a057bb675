/*
 * Lets callers edit products through chainable builders, where each builder call replaces its
 * working Product with a modified copy rather than mutating it. ProductBuilder covers
 * product-level fields and the variant list. Its variant method hands one unit to a
 * ProductVariantBuilder, then writes back that unit plus the image lists the variant builder may
 * have changed. The code keeps units and unitsImages aligned by index, so unitsImages[i] holds the
 * image of units[i] or null, while images holds the distinct images those entries point to
 * alongside the main image.
 */
package com.zendevia.shopping

import com.zendevia.common.product.CurrencyCode
import com.zendevia.common.product.Money
import com.zendevia.common.product.Product
import com.zendevia.common.product.ProductImage
import com.zendevia.common.product.ProductUnit
import com.zendevia.common.product.ProductUnitOption

/**
 * Used to hydrate additional product metadata.
 */
interface ProductHydrator {

    /**
     * Registers [builderBlock] to edit the product with [productId].
     *
     * @param productId ID of the product to edit.
     */
    fun hydrate(productId: String, builderBlock: (ProductBuilder) -> ProductBuilder)

    /**
     * Returns the hydrated products.
     */
    fun completeHydration(): List<Product>

    /**
     * Every method returns this, so calls chain, and the result is read from the internal product
     * field.
     */
    class ProductBuilder(product: Product) {
        internal var product: Product = product

        // Reuses an existing image whose URL matches the variant's, or else creates one with id
        // unitsImages.size + 1 and appends it to images; with two unit images and a new URL, for
        // example, the image gets id "3". The resolved image, or null when the variant has none,
        // is appended to unitsImages so that index stays in step with the unit appended to units.
        fun addVariant(variant: ProductUnit): ProductBuilder {
            var newProductImage: ProductImage? = null
            variant.image?.let {
                val currentImage = product.images.find { current -> current.url == it.url }
                newProductImage = (currentImage
                    ?: ProductImage(id = (product.unitsImages.size + 1).toString(), url = it.url, position = null).also { newImage ->
                        product = product.copy(images = product.images + newImage)
                    })
            }
            product = product.copy(unitsImages = product.unitsImages + newProductImage)
            val newUnit = variant.copy(image = newProductImage)
            product = product.copy(units = product.units + newUnit)
            return this
        }

        fun allowedVariantOptions(options: List<String>): ProductBuilder {
            product = product.copy(attributeNames = options)
            return this
        }

        // Keeps in images only those whose id matches the main image, and empties units and
        // unitsImages.
        fun clearVariants(): ProductBuilder {
            val mainProductImage = product.mainProductImage
            val images = product.images.filter { it.id == mainProductImage?.id }
            product = product.copy(units = emptyList(), unitsImages = emptyList(), images = images)
            return this
        }

        fun description(description: String): ProductBuilder {
            product = product.copy(description = description)
            return this
        }

        fun isAvailable(isAvailable: Boolean): ProductBuilder {
            product = product.copy(isInStock = isAvailable)
            return this
        }

        fun name(name: String): ProductBuilder {
            product = product.copy(name = name)
            return this
        }

        // Removes every unit with this id from units, drops the unitsImages entry at the index of
        // the first match, and takes its image out of images only when no remaining entry shares
        // that id. For a unit without an image or an unknown id, only units is rewritten, and for
        // an unknown id it comes out unchanged.
        fun removeVariant(id: String): ProductBuilder {
            val indexToRemove = product.units.indexOfFirst { it.id == id }
            val updatedVariants = product.units.filter { it.id != id }
            var isImageHandled = false
            product.units.find { it.id == id }?.let {
                it.image?.let { unitImage ->
                    val modifiedImages = product.unitsImages.toMutableList()
                    modifiedImages.removeAt(indexToRemove)
                    val hasMoreVariantsOfTheImage = modifiedImages.count { image -> image?.id == unitImage.id } != 0

                    val modifiedProductImages = if (hasMoreVariantsOfTheImage) {
                        product.images
                    } else {
                        product.images.filter { image -> image.id != unitImage.id }
                    }

                    product = product.copy(
                        units = updatedVariants,
                        unitsImages = modifiedImages,
                        images = modifiedProductImages
                    )

                    isImageHandled = true
                }
            }

            if (!isImageHandled) {
                updateUnitsOnly(updatedVariants)
            }
            return this
        }

        /**
         * Replaces existing [ProductUnit]'s with a new list.
         *
         * Clears existing [ProductImage]'s leaving only the [product] main image.
         */
        fun replaceVariants(variants: List<ProductUnit>): ProductBuilder {
            // Because clearVariants runs first, the only existing image a variant URL can match is
            // the main image.
            clearVariants()
            val imageVariants = mutableMapOf<String, ProductImage>()
            // Deduplicates by URL: for variants with URLs a, b, a and no match in images, a gets
            // id "1" and b gets id "2" because unitsImages grows inside the loop, and the third
            // variant reuses the image of a.
            variants.forEach { unit ->
                val image = unit.image ?: return@forEach
                val imageUrl = image.url
                val variant = imageVariants[imageUrl]
                if (variant == null) {
                    val currentImage = product.images.find { current -> current.url == image.url }
                    val newImage = currentImage ?: ProductImage(
                        id = (product.unitsImages.size + 1).toString(),
                        url = image.url,
                        position = null
                    ).also {
                        product = product.copy(
                            unitsImages = product.unitsImages + it,
                            images = product.images + it
                        )
                    }
                    imageVariants[imageUrl] = newImage
                }
            }

            // Each unit is pointed at the shared image for its URL, and unitsImages is rebuilt
            // from the units, replacing the list accumulated in the loop so that its index matches
            // units.
            val newVariants = variants.map { unit ->
                unit.copy(image = unit.image?.let { imageVariants[it.url] })
            }
            product = product.copy(
                units = newVariants,
                unitsImages = newVariants.map { it.image }
            )

            return this
        }

        fun variant(
            id: String,
            builderBlock: (ProductVariantBuilder) -> ProductVariantBuilder
        ): ProductBuilder {
            // An unknown id returns without calling builderBlock; with duplicate ids, both find
            // and indexOfFirst pick the first match.
            val variant = product.units.find { it.id == id } ?: return this
            val index = product.units.indexOfFirst { it.id == id }
            // The variant builder works on copies, and only its unit and its product's unitsImages
            // and images are read back, so any other product changes made there are dropped.
            val variantBuilder = builderBlock(ProductVariantBuilder(variant, product))

            val productVariant = variantBuilder.productUnit
            val updatedProduct = variantBuilder.product

            val newUnits = product.units.toMutableList()
            newUnits[index] = productVariant

            product = product.copy(
                units = newUnits,
                unitsImages = updatedProduct.unitsImages,
                images = updatedProduct.images
            )

            return this
        }

        private fun updateUnitsOnly(updatedVariants: List<ProductUnit>) {
            product = product.copy(units = updatedVariants)
        }
    }

    /**
     * Holds a working unit and product for one variant edit; every method except imageUrl changes
     * only the unit.
     */
    class ProductVariantBuilder(productUnit: ProductUnit, product: Product) {
        internal var productUnit: ProductUnit = productUnit
        internal var product: Product = product

        fun currency(currencyCode: CurrencyCode): ProductVariantBuilder {
            // Only the currency code changes; amounts stay the same, and a missing original price
            // stays null.
            val price = productUnit.price.copy(currencyCode = currencyCode)
            val originalPrice = productUnit.originalPrice?.copy(currencyCode = currencyCode)
            productUnit = productUnit.copy(price = price, originalPrice = originalPrice)
            return this
        }

        fun imageUrl(url: String): ProductVariantBuilder {
            // Requires the unit's id to be in product.units; otherwise the index is -1 and the
            // list assignment below throws.
            val unitIndex = product.units.indexOfFirst { it.id == productUnit.id }
            val currentUnitImage = productUnit.image
            if (currentUnitImage != null) {
                // The old image stays in images while another unit entry still uses it or while it
                // is the main image, and the new image is always appended.
                val isSameAsMain = product.mainProductImage?.id == currentUnitImage.id
                val newImage = ProductImage(url, product.unitsImages.size + 1)

                val unitImages = product.unitsImages.toMutableList()
                unitImages[unitIndex] = newImage

                val hasMoreVariantsOfTheImage = unitImages.any { it?.id == currentUnitImage.id } || isSameAsMain
                val allImages = product.images.toMutableList()
                if (!hasMoreVariantsOfTheImage) {
                    allImages.removeAll { it.id == currentUnitImage.id }
                }
                allImages.add(newImage)

                product = product.copy(unitsImages = unitImages, images = allImages)
                productUnit = productUnit.copy(image = newImage)
            } else {
                // A unit without an image gets a new one, with id one past the current unitsImages
                // size, appended to both unitsImages and images.
                val newImage = ProductImage(id = (product.unitsImages.size + 1).toString(), url = url, position = null)
                productUnit = productUnit.copy(image = newImage)
                product = product.copy(
                    unitsImages = product.unitsImages + newImage,
                    images = product.images + newImage
                )
            }

            return this
        }

        fun isAvailable(isAvailable: Boolean): ProductVariantBuilder {
            productUnit = productUnit.copy(isAvailable = isAvailable)
            return this
        }

        fun name(name: String): ProductVariantBuilder {
            productUnit = productUnit.copy(name = name)
            return this
        }

        fun originalPrice(price: Double): ProductVariantBuilder {
            // With no original price, one is created in the current price's currency, so a price
            // of 10.0 in currency C plus originalPrice(12.0) gives 12.0 in C.
            val originalPrice = productUnit.originalPrice?.copy(amount = price) ?: Money(price, productUnit.price.currencyCode)
            productUnit = productUnit.copy(originalPrice = originalPrice)
            return this
        }

        fun price(price: Double): ProductVariantBuilder {
            // Only the amount changes, and the currency is kept.
            productUnit = productUnit.copy(price = productUnit.price.copy(amount = price))
            return this
        }

        fun unitOptions(options: List<ProductUnitOption>): ProductVariantBuilder {
            productUnit = productUnit.copy(options = options)
            return this
        }

        fun url(url: String): ProductVariantBuilder {
            productUnit = productUnit.copy(url = url)
            return this
        }
    }
}
