/*
 * Converts each product list pushed by the channel data source into common Product models. Images,
 * units, unit options and prices are mapped along the way. Each unit gets its price currency from
 * its parent product. A unit's image is found by matching its image id against the parent
 * product's own images.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.data

import com.zendevia.channelconn.product.LivestreamProduct
import com.zendevia.channelconn.product.LivestreamProductDataSource
import com.zendevia.channelconn.product.LivestreamProductImage
import com.zendevia.channelconn.product.LivestreamProductUnit
import com.zendevia.channelconn.product.LivestreamUnitOptions
import com.zendevia.common.product.BusinessStore
import com.zendevia.common.product.CurrencyCode
import com.zendevia.common.product.Money
import com.zendevia.common.product.Product
import com.zendevia.common.product.ProductImage
import com.zendevia.common.product.ProductUnit
import com.zendevia.common.product.ProductUnitOption
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.UpdateProductEventsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal class UpdateProductEventsRepositoryImpl(
    livestreamProductDataSource: LivestreamProductDataSource
) : UpdateProductEventsRepository {

    /**
     * Each upstream emission becomes one list of Products with the same size and order as the
     * source list.
     */
    override val updateProductsEventsFlow = livestreamProductDataSource.productsFlow
        .mapNotNull { products -> products.map { product -> product.toProduct() } }

    private fun LivestreamProduct.toProduct(): Product {
        val images = this.productImages.map { it.toProductImage() }

        // Units are mapped before the Product is built because unitsImages is derived from the
        // mapped units.
        val productUnits = this.productUnits.map { it.toProductUnit(this) }

        return Product(
            id = this.productExtId,
            internalId = this.id,
            name = this.productName,
            currency = this.productCurrency,
            description = this.productDescription,
            attributeNames = this.productOptions,
            units = productUnits,
            unitsImages = productUnits.mapNotNull { it.image },
            images = images,
            mainProductImage = images.firstOrNull(),
            hidePrice = this.hidePrice,
            businessStore = BusinessStore(
                id = this.businessStoreId.orEmpty(),
                displayName = this.businessStoreName.orEmpty()
            ),
            customCTATitleTranslation = this.customCTATitleTranslation,
            hidePrimaryCTA = this.hidePrimaryCTA,
            customCTATarget = this.customCTATarget,
            customCTAUrl = this.customCTAUrl,
            customCTATitle = this.customCTATitle
        )
    }

    private fun LivestreamProductImage.toProductImage(): ProductImage {
        return ProductImage(
            id = this.id,
            url = this.imageSrc,
            position = this.imagePosition
        )
    }

    private fun LivestreamProductUnit.toProductUnit(product: LivestreamProduct): ProductUnit {
        return ProductUnit(
            id = this.unitExtId,
            internalId = this.id,
            name = this.unitName,
            price = this.unitPrice.toMoney(product.productCurrency),
            originalPrice = this.unitOriginalPrice.toMoney(product.productCurrency),
            url = this.unitUrl,
            options = this.unitOptionsV2.map { it.toProductUnitOptions() },
            image = imageId?.let { id -> product.productImages.find { it.imageId == id } }
                ?.toProductImage()
        )
    }

    private fun LivestreamUnitOptions.toProductUnitOptions(): ProductUnitOption {
        return ProductUnitOption(
            name = this.name,
            value = this.value,
            category = ProductUnitOption.CATEGORY.OTHER
        )
    }

    private fun Double.toMoney(productCurrency: String): Money {
        return Money(
            amount = this,
            currencyCode = CurrencyCode.valueOf(productCurrency)
        )
    }
}
