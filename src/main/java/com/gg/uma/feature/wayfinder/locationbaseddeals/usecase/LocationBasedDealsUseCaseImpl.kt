/*
 * Builds the deals to plot on a store map for one aisle of the user's current store.
 * getPlottableDealsData finds the categories mapped to that store and aisle, then fetches each
 * category's deals and their UPCs concurrently into one shared DataMaps. It then picks up to
 * MAX_PRODUCTS UPCs by taking turns across deals and fetches their products in a single request.
 * Each product located in the aisle with valid coordinates is attached to every deal that listed
 * its UPC. Only deals left with at least one eligible product are returned.
 */
package com.gg.uma.feature.wayfinder.locationbaseddeals.usecase

import androidx.annotation.VisibleForTesting
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.uimodel.BrowseCategoryDealsUiModel
import com.gg.uma.feature.wayfinder.locationbaseddeals.data.LBDProduct
import com.gg.uma.feature.wayfinder.locationbaseddeals.data.LocationBasedDeal
import com.gg.uma.util.OfferUtils
import com.gg.uma.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.catalog.isValidCoordinates
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.isNull
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

internal class LocationBasedDealsUseCaseImpl(
    private val offersDBManager: OffersDBManager,
    private val productListRepository: ProductListRepository,
    private val dealsDataMapper: DealsDataMapper,
    private val dealsRepository: DealsRepository,
    private val aemSupportPreferences: AEMSupportPreferences
) : LocationBasedDealsUseCase {

    /**
     * Shared by all concurrent category fetches, so both maps are synchronized wrappers.
     * dealToUpcsMap compares keys only by dealId, so two deal objects with the same id share one
     * entry and iterate in dealId order. dealIdToDealsMap wraps a LinkedHashMap and keeps
     * insertion order. The error fields hold only the first failure recorded.
     */
    data class DataMaps(
        val dealToUpcsMap: MutableMap<LocationBasedDeal, MutableSet<String>> =
            Collections.synchronizedSortedMap<LocationBasedDeal, MutableSet<String>>(
                sortedMapOf({ deal1, deal2 -> deal1.dealId.compareTo(deal2.dealId) })
            ),
        val dealIdToDealsMap: MutableMap<String, LocationBasedDeal> =
            Collections.synchronizedMap<String, LocationBasedDeal>(mutableMapOf()),
        var fetchDealsErrorMessage: String? = null,
        var fetchUpcsErrorMessage: String? = null
    )

    override suspend fun getPlottableDealsData(aisleId: String): List<LocationBasedDeal> =
        withContext(Dispatchers.IO) {
            val categories = getCategoriesForAisle(aisleId)
            // With no categories mapped to the aisle, nothing is fetched from the network or the
            // database.
            if (categories.isEmpty()) return@withContext emptyList()

            // Fetch all deals and their UPCs for the given categories
            val dataMaps = fetchPlottableDealsAndUpcs(categories)

            // Fetch eligible products for the deals based on their UPCs and filter them by aisle
            getEligibleProducts(dataMaps, aisleId)
        }

    /**
     * Fetches deals and their UPCs for the given categories concurrently
     * and collects the results in a new DataMaps.
     */
    @VisibleForTesting
    internal suspend fun fetchPlottableDealsAndUpcs(
        categories: List<String>
    ): DataMaps = coroutineScope {
        val dataMaps = DataMaps()
        // Starts one coroutine per category, all writing into the same DataMaps. Failures come
        // back as Result values and are recorded, not thrown, so one failing category does not
        // cancel the others.
        categories.map { categoryType ->
            async { getOffersAndUpcsForCategory(categoryType, dataMaps) }
        }.awaitAll()

        dataMaps
    }

    /**
     * Fetches deals for a specific category and stores results in the DataMaps.
     * Only the first deals and UPCs error messages are kept.
     */
    private suspend fun getOffersAndUpcsForCategory(categoryType: String, dataMaps: DataMaps) {
        val result = getDealsForCategory(categoryType)
        if (result.isFailure) {
            updateFetchDealsErrorMessage(
                dataMaps,
                result.exceptionOrNull()?.message ?: "No offers founds for category: $categoryType"
            )
            return
        }

        // A null result or null data adds nothing. Deals within one category are handled one after
        // another in dealId order.
        result.getOrNull()?.data?.map {
            LocationBasedDeal(it.id, OfferUtils.getOfferObjectForLbd(it))
        }?.sortedBy { it.dealId }?.forEach { deal ->
            val upcsResult = getUpcsForOffer(deal.dealId)

            // Registered before the UPC lookup, so a deal whose UPCs fail still appears here,
            // though with no UPCs it gets no products. If two categories yield the same dealId,
            // the later put replaces this object, and products attach to the replacing one.
            dataMaps.dealIdToDealsMap[deal.dealId] = deal

            if (upcsResult.isFailure) {
                updateFetchUpcsErrorMessage(
                    dataMaps,
                    upcsResult.exceptionOrNull()?.message ?: "No upcs found for deal"
                )
            } else {
                // UPCs are sorted, then merged into a set, so a deal found in several categories
                // gets the union without duplicates.
                upcsResult.getOrNull()?.sorted()?.let { upcs ->
                    synchronized(dataMaps.dealToUpcsMap) {
                        dataMaps.dealToUpcsMap.getOrPut(deal) { mutableSetOf() }.addAll(upcs)
                    }
                }
            }
        }
    }

    @VisibleForTesting
    internal fun getUpcsForOffer(offerId: String): Result<List<String>> {
        return offersDBManager.getUPCsForOfferWithResult(offerId)
    }

    /**
     * Fetches eligible products for the deals based on their UPCs and filters them by aisle.
     * NOTE:
     * At this point of execution, dataMaps should have been populated by its 2 members:
     *  a) dealToUpcsMap    : a deal to upcs mapping
     *  b) dealIdToDealsMap : a dealId to deal mapping
     */
    @VisibleForTesting
    internal suspend fun getEligibleProducts(
        dataMaps: DataMaps,
        aisleId: String
    ): List<LocationBasedDeal> = withContext(Dispatchers.IO) {
        // Build a map of UPCs to eligible dealIds, limited to MAX_PRODUCTS UPCs
        val upcToDealIdsMap = getUpcsAcrossAllDeals(dataMaps)
        // A single request covers every selected UPC, so at most MAX_PRODUCTS UPCs are sent.
        val catalogProductResponse = productListRepository.fetchProductsByUPCs(upcToDealIdsMap.keys.toList())
        return@withContext getDealIdToValidProductsMap(catalogProductResponse, aisleId, upcToDealIdsMap, dataMaps)
    }

    /**
     * Processes the fetched products and updates the corresponding LocationBasedDeal objects
     * with the valid products.
     */
    @VisibleForTesting
    internal fun getDealIdToValidProductsMap(
        catalogProductResponse: DataWrapper<CatalogProductResponseObject>,
        aisleId: String,
        upcToDealIdsMap: Map<String, List<String>>,
        dataMaps: DataMaps
    ): List<LocationBasedDeal> {
        // Null docs, null entries and products without id or UPC are skipped.
        catalogProductResponse.data?.response?.docs?.forEach { item ->
            item?.let { catalogProduct ->
                mapToLBDProduct(catalogProduct)?.let { product ->
                    if (isProductValid(product, aisleId)) {
                        // A UPC shared by several deals attaches the product to each of them. The
                        // same instance is passed only while its dealId is empty. Otherwise each
                        // further deal receives a copy.
                        upcToDealIdsMap[product.upc]?.mapNotNull { dealId ->
                            dataMaps.dealIdToDealsMap[dealId]
                        }?.forEach { deal ->
                            // Create a copy of the product for mapping to multiple LBD deals
                            deal.addProduct(
                                if (product.dealId.isEmpty()) product else product.copy(),
                                deal.dealId
                            )
                        }
                    }
                }
            }
        }

        // Drops deals with no eligible products, including those whose UPCs failed to load or were
        // cut off by MAX_PRODUCTS. The order follows insertion into dealIdToDealsMap, which
        // depends on which category finished first.
        return dataMaps.dealIdToDealsMap.values.toList().filter { it.eligibleProducts.isNotEmpty() }
    }

    private fun isProductValid(lbdProduct: LBDProduct, aisleId: String): Boolean {
        with(lbdProduct.aisleInfo) {
            // The aisle match ignores case, and the product also needs valid map coordinates to be
            // plotted.
            return aisleId.equals(aisleLocation, ignoreCase = true) && isValidCoordinates()
        }
    }

    /**
     * Builds a UPC to dealIds map by taking one UPC from each deal in turn,
     * stopping once MAX_PRODUCTS unique UPCs have been collected.
     */
    internal fun getUpcsAcrossAllDeals(dataMaps: DataMaps): Map<String, List<String>> {
        val upcToDealIdsMap = mutableMapOf<String, MutableList<String>>()
        // Each deal gets its own ArrayDeque copy of its UPCs, so removing from it leaves dataMaps
        // untouched. Deals are queued in dealId order.
        val dealUpcsDeque = dataMaps.dealToUpcsMap.map {
            ArrayDeque(it.value) to it.key.dealId
        }.toCollection(ArrayDeque())

        while (dealUpcsDeque.isNotEmpty()) {
            val (upcs, dealId) = dealUpcsDeque.removeFirst()
            if (upcs.isEmpty()) continue

            // With A={u1,u2,u3}, B={u2,u4} and MAX_PRODUCTS=3, the turns go A:u1, B:u2, A:u2,
            // B:u4. That gives u1→[A], u2→[B,A], u4→[B], and u3 is never requested. A UPC already
            // present adds a dealId without growing the map.
            upcToDealIdsMap.getOrPut(upcs.removeFirst()) { mutableListOf() }.add(dealId)
            // The check runs after an insert, so at least one UPC is kept even if MAX_PRODUCTS is
            // zero or negative.
            if (upcToDealIdsMap.size >= MAX_PRODUCTS) break
            // A deal goes back to the end of the queue only while it has UPCs left, so the loop
            // ends once every deal is used up.
            if (upcs.isNotEmpty()) dealUpcsDeque.add(upcs to dealId)
        }

        return upcToDealIdsMap
    }

    @VisibleForTesting
    internal fun getCategoriesForAisle(aisleId: String): List<String> {
        // The store comes from user preferences. The first matching store entry and then the first
        // aisle entry, matched ignoring case, are used. A null at any step yields an empty list.
        return aemSupportPreferences.getLbdStoreMapping()
            ?.firstOrNull { it.storeId == Util.userPreferences.storeId }
            ?.lbdAisleCategoryMapping
            ?.firstOrNull { aisleId.equals(it.aisleId, ignoreCase = true) }
            ?.categories ?: emptyList()
    }

    /**
     * Maps a CatalogProduct to LBDProduct
     */
    private fun mapToLBDProduct(catalogProduct: CatalogProduct?): LBDProduct? {
        // Products without an id or UPC map to null. A missing name becomes an empty title.
        return catalogProduct?.let { product ->
            val id = product.id ?: return@let null
            val upc = product.upc ?: return@let null

            LBDProduct(
                productId = id,
                title = product.name ?: "",
                upc = upc,
                aisleInfo = createAisleInfo(product)
            )
        }
    }

    private fun createAisleInfo(catalogProduct: CatalogProduct): AisleInfo {
        // Copies the catalog product's location and coordinate fields, which isProductValid later
        // checks.
        return AisleInfo().apply {
            aisleLocation = catalogProduct.aisleLocation
            aislePositionText = catalogProduct.aislePositionTxt
            shelfXCoordinate = catalogProduct.shelfXcoordinateNbr
            shelfYCoordinate = catalogProduct.shelfYcoordinateNbr
            slotXCoordinate = catalogProduct.slotXcoordinateNbr
            slotYCoordinate = catalogProduct.slotYcoordinateNbr
            fixtureXCoordinate = catalogProduct.fixtureXcoordinateNbr
            fixtureYCoordinate = catalogProduct.fixtureYcoordinateNbr
            shelfDepth = catalogProduct.shelfDimensionDpth
        }
    }

    /**
     * Gets offers for a given category
     */
    @VisibleForTesting
    internal suspend fun getDealsForCategory(categoryType: String): Result<BrowseCategoryDealsUiModel> =
        withContext(Dispatchers.IO) {
            try {
                // Takes the first emission of the cached offers and keeps offers whose categories
                // contain this category. Offers with null categories are excluded. Each category
                // call reads the offers again.
                val categoryDeals = dealsRepository.fetchCompanionOffersCached().firstOrNull()
                    ?.filter { it.categories?.contains(categoryType) == true } ?: emptyList()

                // Any Exception from the fetch or the mapping becomes a failed Result, which
                // getOffersAndUpcsForCategory records as the deals error.
                Result.success(dealsDataMapper.getCategoryAllDealsData(categoryDeals, categoryType))
            } catch (t: Exception) {
                Result.failure(t)
            }
        }

    private fun getEligibleProductsBreadCrumb(
        requestedUpcsCount: Int,
        catalogProductResponse: DataWrapper<CatalogProductResponseObject>
    ): Pair<Boolean, String> {
        val noProductsFoundError = "Error in fetching products associated with requested upcs"
        // Returns a success flag with a message. A FAILED status gives false with the response
        // message or the default. A success with no docs gives false with the default. Otherwise
        // it gives true with "Requested: N upcs".
        return (catalogProductResponse.status == DataWrapper.STATUS.FAILED).let { failedRequest ->
            (
                failedRequest ||
                    catalogProductResponse.data?.response?.docs.isNullOrEmpty()
                ).let { isOperationFailed ->
                !isOperationFailed to when {
                    failedRequest -> catalogProductResponse.message ?: noProductsFoundError
                    isOperationFailed -> noProductsFoundError
                    else -> "Requested: $requestedUpcsCount upcs"
                }
            }
        }
    }

    private fun updateFetchDealsErrorMessage(dataMaps: DataMaps, message: String) {
        // Only sets the message when none is stored yet, so the first failure recorded wins.
        // Across concurrent categories, that is whichever call gets here first.
        if (isNull(dataMaps.fetchDealsErrorMessage)) {
            dataMaps.fetchDealsErrorMessage = message
        }
    }

    private fun updateFetchUpcsErrorMessage(dataMaps: DataMaps, message: String) {
        if (isNull(dataMaps.fetchUpcsErrorMessage)) {
            dataMaps.fetchUpcsErrorMessage = message
        }
    }

    /**
     * MAX_PRODUCTS is a var and is read on every getUpcsAcrossAllDeals call, so a change affects
     * the next selection.
     */
    companion object {
        // Upper limit on the number of unique UPCs for which products are fetched
        @VisibleForTesting
        internal var MAX_PRODUCTS = 200
    }
}
