/*
 * Fetches the household's last-order products over the network and reads stored products back from
 * the local database. fetchLastOrderProducts wires a callback into a network factory, starts the
 * request, and turns the response or the error into a DataWrapper that is posted to a LiveData for
 * observers. fetchProductsFromDB picks a query and sort order from a display label and returns the
 * rows as ProductObject items.
 */
package com.gg.uma.feature.personalization.remoteservices.purchases

import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.personalization.commons.entities.PurchaseHistoryResponse
import com.dornerel.mcommerce.android.db.BaseDBManager
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSCCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SLOCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SVSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import kotlin.reflect.KClass

/**
 * Each instance builds its preferences and database manager from the app context held by the
 * Settings singleton.
 */
class PurchaseHistoryRepository {

    private var ts = TimeStampPreferences(Settings.GetSingltone().appContext)
    /**
     * Used only by fetchProductsFromDB.
     */
    private var db = BaseDBManager()
    private val oktaPreferences = OktaPreferences(Settings.GetSingltone().appContext)

    /**
     * Generates Java overloads so Java callers can leave out the trailing defaulted parameters.
     */
    @JvmOverloads
    suspend fun fetchLastOrderProducts(
        init: MutableLiveData<DataWrapper<List<ProductModel>>>?,
        limit: Int = -1,
        isHomeScreen: Boolean = false,
        queryParams: List<Pair<String, String>>? = null
    ) {
        // Results go to the caller's LiveData, or to a fresh one when null is passed, in which
        // case only this method holds it.
        val data = init ?: MutableLiveData()

        // Picks the network factory instance matching the requested factory class
        val factoryClass: KClass<*> = AEMNetworkFactory::class
        (when (factoryClass) {
            ErumsNetworkFactory::class -> ErumsNetworkFactory()
            SLOCNetworkFactory::class -> SLOCNetworkFactory()
            BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
            CatalogNetworkFactory::class -> CatalogNetworkFactory()
            UcaNetworkFactory::class -> UcaNetworkFactory()
            AEMNetworkFactory::class -> AEMNetworkFactory()
            OSSNetworkFactory::class -> OSSNetworkFactory()
            NimbusNetworkFactory::class -> NimbusNetworkFactory()
            SVSSNetworkFactory::class -> SVSSNetworkFactory()
            OSCCNetworkFactory::class -> OSCCNetworkFactory()
            else -> GeneralNetworkFactory()
        } as AEMNetworkFactory)
            .setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<PurchaseHistoryResponse> {
                // Parsing runs on the IO dispatcher, and postValue is used because observers may
                // only be updated directly from the main thread.
                override fun onSuccess(responses: PurchaseHistoryResponse) {
                    CoroutineScope(Dispatchers.IO).launch {
                        // On the home screen, out-of-stock items and items whose status equals
                        // "inactive" (case-sensitive) are dropped before the cap is applied. With
                        // 5 purchases, 2 of them out of stock, and a limit of 3, the 3 remaining
                        // items are all kept. A limit of -1 means no cap, and a null purchases
                        // list becomes an empty list.
                        val productList = ProductModel.parseProducts(
                            responses.purchases?.filterNotNull()?.filter { product ->
                                if (!isHomeScreen) {
                                    true
                                } else {
                                    !(product.isItemOutOfStock() || product.status
                                        .equals("inactive", false))
                                }
                            }?.let { if (limit != -1) it.take(limit) else it } ?: listOf(),
                            viewType = ProductModel.ViewType.PRODUCT_WITH_CHANNEL_AVAILABILITY
                        )

                        val wrapper =
                            DataWrapper(productList,
                                DataWrapper.STATUS.SUCCESS)

                        data.postValue(wrapper)
                    }
                }

                override fun onError(error: NetworkError) {
                    when (error.httpStatus) {
                        // A 200 or 404 that reaches the error path is reported as SUCCESS with an
                        // empty list, so the caller shows no items rather than an error.
                        HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NOT_FOUND -> {
                            val wrapper =
                                DataWrapper(listOf<ProductModel>(),
                                    DataWrapper.STATUS.SUCCESS)
                            data.postValue(wrapper)
                        }

                        else -> {
                            // Any other status is reported as FAILED with an empty list and the
                            // error's string and code, so observers can tell it apart from an
                            // empty history.
                            val wrapper =
                                DataWrapper(listOf<ProductModel>(),
                                    DataWrapper.STATUS.FAILED, error.errorString, error.errorCode)
                            data.postValue(wrapper)
                        }
                    }
                }
            })
            .fetchPurchaseHistoryList(
                EndpointType.TYPE_LAST_ORDER_HHID,
                queryParams
            ).startNwConnection(false)
    }

    /**
     * The sortBy label picks the query: "Buy One, Get One Free" sorts by promo type, display type,
     * then name; "Aisles" uses the aisle-view query sorted by department, aisle, then name; any
     * other value uses the plain query. Only that last branch passes limit through.
     */
    fun fetchProductsFromDB(
        tableName: String,
        sortBy: String,
        limit: Int = -1
    ): List<ProductObject> {
        val sorderOrderByString =
            EcommDBConstants.COLUMN_NAME_DEPT_NAME + "," + EcommDBConstants.COLUMN_NAME_AISLE_NAME + ", " + EcommDBConstants.COLUMN_NAME_PRODUCT_NAME + " ASC "
        val sortOrderDeals =
            EcommDBConstants.COLUMN_NAME_PROMO_TYPE + "," + EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE + "," + EcommDBConstants.COLUMN_NAME_PRODUCT_NAME + " ASC"
        // The label has to match the text exactly, so any other spelling falls through to the
        // limited, plain query.
        return when(sortBy) {
            "Buy One, Get One Free" -> db.getProductArray(
                tableName,
                null as String?, null, sortOrderDeals, true
            ) as List<ProductObject>
            "Aisles" -> db.getCustomProductArrayForAisleView(
                tableName,
                null as String?, null, sorderOrderByString
            ) as List<ProductObject>
            else -> db.getProductArray(
                tableName,
                null as String?, null, limit
            ) as List<ProductObject>

        }
    }
}
