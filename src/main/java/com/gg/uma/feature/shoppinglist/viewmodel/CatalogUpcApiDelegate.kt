/*
 * Handles the result of a UPC catalog lookup for the shopping list view model. On success it takes
 * products either from parsed new-format docs or from the response's own product list, depending
 * on the view model's migration flag. It then converts each product into a ProductObject and hands
 * the mapped eligible items to the supplied deals model. Empty results and network failures record
 * an error id on the view model and publish an error key through its error message LiveData
 * instead.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.util.LogAdapter

class CatalogUpcApiDelegate(
    private val viewModel: ShoppingListViewModel,
    private val data: MyListDealsWithEligibleItemsUiModel?,
) : NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject> {
    override fun onSuccess(response: CatalogProductResponseObject?) {
        response?.apply {
            val productParser = ProductParser()
            val products = if (viewModel.isFilterProductsApiMigrationEnabled()) {
                productParser.parseAndMapNewDataToProduct(this.response?.docs)
            } else {
                this.products
            }
            // A null or empty product list counts as a failure. errorId becomes the first error's
            // code, or null when there are no errors.
            if (products == null || products.isEmpty()) {
                val errors = productErrors
                viewModel.errorId = errors?.firstOrNull()?.code
                if (errors != null && errors.isNotEmpty()) {
                    LogAdapter.verbose(
                        "",
                        "Error: ProductCatalog, " + "Code:" + errors[0].code
                                + " Message: " + errors[0].message,
                        true,
                    )
                }
                viewModel.errorMessageLiveData.value = "clippedDealsFirstOfferError"
            } else {
                // map catalog products to product objects
                val productList = ArrayList<ProductObject>()
                products.forEach { product ->
                    product?.let {
                        // Null entries and products the parser returns null for are skipped. So
                        // productList can end up empty even when products was not.
                        productParser.parseCatalogProduct(it, false)?.let { parsedProduct ->
                            productList.add(
                                parsedProduct,
                            )
                        }
                    }
                }
                // If every product was dropped, data is left unchanged. A null data also turns the
                // update into a no-op.
                if (productList.isNotEmpty()) {
                    data?.updateEligibleItems(ShoppingListDataMapper().parseToEligibleItemsList(productList))
                } else {
                    viewModel.errorMessageLiveData.value =
                        "clippedDealsNoEligibleItems"
                }
            }
        }
    }

    /**
     * A network failure overwrites errorId with the network error code and publishes the same
     * error key as a catalog result with no products.
     */
    override fun onError(error: NetworkError) {
        viewModel.errorId = error.errorCode
        LogAdapter.error(
            ShoppingListViewModel.TAG,
            Util.formatLog(
                viewModel.ADDITIONAL_CATALOG_API_TAG + "  " + error.errorCode + " ",
                null,
                error.errorString,
            ),
            true,
        )
        viewModel.errorMessageLiveData.value = "clippedDealsFirstOfferError"
    }
}
