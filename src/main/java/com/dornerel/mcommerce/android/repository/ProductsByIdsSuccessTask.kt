/*
 * Turns a products-by-ids response into the locally stored product list and then reloads the most
 * popular products from that store into the given LiveData. The run depends on the repository for
 * the migration flag, the product DAO and the database read. Products without a usable price are
 * dropped. Each kept product records its list position before the table is replaced, so the later
 * read can restore the order.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser

internal class ProductsByIdsSuccessTask(private val repository: ProductListRepository,
                             private val response: CatalogProductResponseObject,
                             private val productsLiveData: MutableLiveData<DataWrapper<List<ProductObject>>>) {
    fun run() {
        val productObjects: MutableList<ProductObject> = ArrayList()
        val productsList: List<CatalogProduct?>?
        val parser = ProductParser()
        // The flag picks the source: when it is on, the raw response docs are parsed through the
        // new mapping, and otherwise the response's ready-made product list is used.
        productsList = if (repository.isFilterProductsApiMigrationEnabled) {
            parser.parseAndMapNewDataToProduct(response.response?.docs)
        } else {
            response.products
        }
        if (!productsList.isNullOrEmpty()) {
            for (i in productsList.indices) {
                // The price is compared as a string, so only the exact text "0.00" is excluded,
                // while "0" or "0.0" would still pass.
                if (productsList[i]?.priceInfo != null && productsList[i]?.priceInfo?.price != null
                        && productsList[i]?.priceInfo?.price != "0.00"
                        && productsList[i] != null
                ) {
                    val productObject = parser.parseCatalogProduct(productsList[i]!!, true)
                    if (productObject != null) {
                        productObjects.add(productObject)
                    }
                }
            }
            if (productObjects.isEmpty()) {
                repository.productEntityDao.delete()
            }

            val productParser = ProductParser()
            val productsArrayList = ArrayList<ProductObject>()
            // Store the list position of each product so the order can be restored from the database
            var popItemIndex = 0
            for (productObject: ProductObject in productObjects) {
                // Positions follow list order, so three kept products get 0, 1 and 2.
                productObjects[popItemIndex].popItemIndex = popItemIndex
                popItemIndex += 1
            }
            // Clearing the table before insertAll leaves only this response's products stored.
            repository.productEntityDao.delete()
            repository.productEntityDao.insertAll(productObjects)
        } else {
            repository.productEntityDao.delete()
        }
        // The LiveData is filled from the database, not from productObjects, so an empty or
        // missing response list produces an empty result.
        repository.fetchMostPopularProductsFromDbOld(productsLiveData, repository.NO_OF_PRODUCTS_SHOWN)
    }

}
