/*
 * Fetches personalized product data from the repository and turns it into UI models for a
 * carousel, a product list and a paged purchase-history grid. The three methods share one path:
 * call the repository, and only when the status is SUCCESS and data is present, parse products
 * into ProductModel, tag each with a section slug built from the title, build the UI model and
 * send experiment exposure analytics. Any other outcome yields a FAILED wrapper with the
 * response's message and error code. The optional repository is the only state.
 */
package com.gg.uma.feature.personalization.buyitagain.usecase

import com.android.safeway.andwallet.util.Utils
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.SpaCarouselUiModel
import com.gg.uma.feature.personalization.commons.analytics.ExposureLoadedAnalytics
import com.gg.uma.feature.personalization.commons.entities.P13NFilterOption
import com.gg.uma.feature.personalization.commons.entities.P13NSortOptionRequest
import com.gg.uma.feature.personalization.products.ProductsUiModel
import com.gg.uma.feature.personalization.products.repository.P13NProductsRepositiory
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper

/**
 * The repository defaults to null. A null repository makes every call return FAILED, with
 * errorCode set to the text "null", because toString on a null value gives that string.
 */
class PersonalizationUseCaseImpl(private val p13NProductsRepositiory: P13NProductsRepositiory? = null) :
    PersonalizationUseCase {
    override suspend fun fetchPersonalizationCarousel(
        orderId: String?,
        placement: String?,
        excludeCartItems: Boolean,
        storeId: String?,
        uiPageSize : Int?
    ): DataWrapper<SpaCarouselUiModel> {
        // The carousel request always sends modelConfigurationId as null and does not pass
        // includeFacets.
        val response = p13NProductsRepositiory?.fetchPersonalizationCarousel(
            orderId = orderId,
            placement = placement,
            excludeCartItems = excludeCartItems,
            storeId = storeId,
            uiPageSize =  uiPageSize,
            modelConfigurationId = null,
        )
        // A SUCCESS response with null data skips the let block and reaches the failure return
        // below.
        if (response?.status == Status.SUCCESS) {
            response.data?.let { personalizationResponse ->
                val list =
                    personalizationResponse.productsinfo?.filter { it.isItemOutOfStock() != true && it.status != "inactive" }
                val products = list?.let {
                    ProductModel.parseProducts(
                        products = it,
                        placementBeacons = personalizationResponse.sponsorshipInfo?.placementBeacons?.takeIf { UtilFeatureFlagRetriever.isUniversalBeaconsEnable() }
                    ) { productModel ->
                        productModel.isDynamicCarousel = true
                        // Section slug example: "Buy It Again" becomes "buy-it-again". Each single
                        // space maps to one hyphen, so "A  B" becomes "a--b", and a null title
                        // leaves the section null.
                        productModel.productModelForAnalytics.carouselSection  =
                            personalizationResponse.carouselTitle?.lowercase(Locale.ROOT)?.replace(" ", "-")
                    }
                }
                val spaCarouselModel = SpaCarouselUiModel(
                    spaProducts = products,
                    title = personalizationResponse.carouselTitle,
                    subTitle = personalizationResponse.subTitle.takeIf { it.isNotNullOrEmpty() },
                    placementBeacons = personalizationResponse.sponsorshipInfo?.placementBeacons?.takeIf { UtilFeatureFlagRetriever.isUniversalBeaconsEnable() }
                )

                // Send experiment exposure loaded analytics if metrics are available
                personalizationResponse.p13NPersonalizationAdobeMetrics?.msgExperiment?.let { msgExperiment ->
                    ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(msgExperiment)
                }
                return DataWrapper(spaCarouselModel, DataWrapper.STATUS.SUCCESS)
            }
        }
        // Reached on a null response, a non-SUCCESS status or missing data; the message may be
        // null in this wrapper type.
        return DataWrapper(
            null,
            DataWrapper.STATUS.FAILED,
            response?.message,
            response?.errorCode.toString()
        )
    }

    override suspend fun fetchPersonalizationProducts(
        orderId: String?,
        placement: String?,
        excludeCartItems: Boolean,
        storeId: String?,
        uiPageSize: Int?,
        modelConfigurationId: String?,
        includeFacets: Boolean?
    ): CoreDataWrapper<ProductsUiModel> {
        // Same repository call as the carousel, but it forwards modelConfigurationId and
        // includeFacets from the caller.
        val response = p13NProductsRepositiory?.fetchPersonalizationCarousel(
            orderId = orderId,
            placement = placement,
            excludeCartItems = excludeCartItems,
            storeId = storeId,
            uiPageSize = uiPageSize,
            modelConfigurationId = modelConfigurationId,
            includeFacets = includeFacets
        )
        if (response?.status == Status.SUCCESS) {
            response.data?.let { personalizationResponse ->
                val list = personalizationResponse.productsinfo?.filter { it.isItemOutOfStock() != true && it.status != "inactive" }
                val products = list?.let {
                    // Unlike the carousel, this path passes no placement beacons and does not mark
                    // products as dynamic carousel items.
                    ProductModel.parseProducts(
                        products = it,
                    ) { productModel ->
                        productModel.productModelForAnalytics.carouselSection =
                            personalizationResponse.carouselTitle?.lowercase(Locale.ROOT)
                                ?.replace(" ", "-")
                    }
                }
                val productsUiModel = ProductsUiModel(
                    products = products,
                    title = personalizationResponse.carouselTitle,
                    subTitle = personalizationResponse.subTitle
                )

                // Send experiment exposure loaded analytics if metrics are available
                personalizationResponse.p13NPersonalizationAdobeMetrics?.msgExperiment?.let { msgExperiment ->
                    ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(msgExperiment)
                }
                return CoreDataWrapper(data = productsUiModel, CoreDataWrapper.STATUS.SUCCESS)
            }
        }
        // The message falls back to an empty string when the response or its message is null.
        return CoreDataWrapper(
            data = null,
            status = CoreDataWrapper.STATUS.FAILED,
            message = response?.message ?: "",
            errorCode = response?.errorCode.toString()
        )
    }

    override suspend fun fetchPurchaseHistoryProductGrid(
        nextPageToken: String?,
        filter: P13NFilterOption?,
        includeFacets: Boolean,
        sort: ArrayList<P13NSortOptionRequest>?
    ): CoreDataWrapper<ProductsUiModel> {
        // The purchase-history grid is paged: the caller passes the previous page's token along
        // with the filter, facet and sort options.
        val response = p13NProductsRepositiory?.fetchPurchaseHistoryProductGrid(
            nextPageToken = nextPageToken,
            filter = filter,
            includeFacets = includeFacets,
            sort = sort
        )
        if (response?.status == Status.SUCCESS) {
            response.data?.let { p13NRecommendationsResponse ->
                val products =
                    p13NRecommendationsResponse.productsInfo?.let {
                        // No out-of-stock or inactive filtering is applied to purchase-history
                        // products.
                        ProductModel.parseProducts(
                            products = it
                        )
                    }
                // Section tagging runs after parsing, over the full parsed list, using the same
                // slug rule as the other methods.
                products?.forEach { productModel ->
                    productModel.productModelForAnalytics.carouselSection =
                        p13NRecommendationsResponse.title?.lowercase(Locale.ROOT)
                            ?.replace(" ", "-")
                }
                // nextPageToken, facets and sortable are carried to the UI so it can request the
                // next page and show filter and sort controls.
                val p13NProductsUiModel = ProductsUiModel(
                    products = products,
                    title = p13NRecommendationsResponse.title,
                    subTitle = p13NRecommendationsResponse.subTitle,
                    nextPageToken = p13NRecommendationsResponse.nextPageToken,
                    facets = p13NRecommendationsResponse.facets,
                    sortable = p13NRecommendationsResponse.sortable
                )
                // Send experiment exposure loaded analytics if metrics are available
                p13NRecommendationsResponse.p13NPersonalizationAdobeMetrics?.msgExperiment?.let { msgExperiment ->
                    if (Utils.isNull(nextPageToken)) {
                        // Exposure analytics is sent with an explicit action name, and only when
                        // the incoming nextPageToken passes the Utils.isNull check. A request made
                        // with a page token sends none.
                        ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(msgExperiment = msgExperiment,action = "experiment-exposure-loaded")
                    }
                }
                // Success carries the grid model. A null productsInfo gives a model with null
                // products rather than a failure.
                return CoreDataWrapper(data = p13NProductsUiModel, CoreDataWrapper.STATUS.SUCCESS)
            }
        }
        return CoreDataWrapper(
            data = null,
            status = CoreDataWrapper.STATUS.FAILED,
            message = response?.message ?: "",
            errorCode = response?.errorCode.toString()
        )
    }
}
