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
     * Each emitted list is converted whole, keeping its size and order.
     */
    override val updateProductsEventsFlow = livestreamProductDataSource.productsFlow
        .mapNotNull { products -> products.map { product -> product.toProduct() } }

    private fun LivestreamProduct.toProduct(): Product {
        val images = this.productImages.map { it.toProductImage() }

        // Units take the parent product for its currency and image list.
        val productUnits = this.productUnits.map { it.toProductUnit(this) }

        return Product(
            productExtId = this.productExtId,
            productId = this.id,
            name = this.productName,
            currency = this.productCurrency,
            description = this.productDescription,
            options = this.productOptions,
            units = productUnits,
            unitImages = productUnits.map { it.image },
            images = images,
            mainImage = images.firstOrNull(),
            hidePrice = this.hidePrice,
            businessStore = BusinessStore(
                id = this.businessStoreId,
                displayName = this.businessStoreName
            ),
            customCTATitle = this.customCTATitleTranslation,
            isCTAHidden = this.hidePrimaryCTA,
            customCTATarget = this.customCTATarget,
            customCTAUrl = this.customCTAUrl,
            customCTAImplementationTitle = this.customCTATitle
        )
    }

    private fun LivestreamProductImage.toProductImage(): ProductImage {
        return ProductImage(
            imageId = this.id,
            imageUrl = this.imageSrc,
            order = this.imagePosition
        )
    }

    private fun LivestreamProductUnit.toProductUnit(product: LivestreamProduct): ProductUnit {
        return ProductUnit(
            unitExtId = this.unitExtId,
            unitId = this.id,
            unitName = this.unitName,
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
            title = this.name,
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
