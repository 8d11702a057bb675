/*
 * Stores a local build list of products through the build-list DAO and fetches catalog data for
 * products by their ids over the network. The only state is the injected database, from which
 * every method obtains the DAO again on each call before forwarding its arguments. The two
 * checked-status updates catch exceptions and turn them into Resource values, while the other DAO
 * wrappers let exceptions propagate to the caller. fetchProductsByBPNs adapts a callback-driven
 * network request into a single suspending result.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.common.Resource
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.buildList.BuildListEntity
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.core.component.data.DataWrapper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class BuildListRepositoryImpl(private val albertsonDataBase: AlbertsonDataBase) : BaseRepository(), BuildListRepository {


    /***************************** BUILD LIST ******************************************/

    override suspend fun addToProductList(buildListItem: BuildListEntity) {
        buildListItem?.let {
            albertsonDataBase.provideBuildListProductsDao().insertOrUpdate(it)
        }
    }
    
    override suspend fun updateProductList(buildListItem: List<BuildListEntity>) {
        buildListItem?.let {
            albertsonDataBase.provideBuildListProductsDao().insertOrUpdateAll(it)
        }
    }

    override suspend fun removeFromProductList(bpnId: String) {
        bpnId?.let {
            albertsonDataBase.provideBuildListProductsDao().deleteCountByBpnId(it)
        }
    }

    override suspend fun isAddedToProductList(bpnId: String): Boolean {
        bpnId?.let {
            return albertsonDataBase.provideBuildListProductsDao().isAddedToProductList(it)
        }
        return false
    }

    override suspend fun fetchListOfBPN(): List<String> {
       // Entries with a null bpnId are dropped before mapping, so the result holds only non-null
       // ids; an empty table gives an empty list.
       return albertsonDataBase.provideBuildListProductsDao().fetchBuildList().filter {
           it.bpnId != null
       }.map {
           it.bpnId
       }.toList()
    }

    override suspend fun fetchBuildList(): List<BuildListEntity> {
        return albertsonDataBase.provideBuildListProductsDao().fetchBuildList()
    }


    // Bridges the callback-based catalog request into a suspending call
    override suspend fun fetchProductsByBPNs(bpnIds: List<String>): DataWrapper<CatalogProductResponseObject> =
        suspendCancellableCoroutine { continuation ->
            val preferences = UserPreferences(Settings.GetSingltone().appContext)
            // Both callbacks resume the continuation with a DataWrapper, so the caller always gets
            // a value and never an exception from the network layer.
            val delegate = object : NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject> {
                override fun onSuccess(response: CatalogProductResponseObject) {
                    continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    // The NetworkError is discarded, so callers see only FAILED status with null
                    // data and no error details.
                    continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED))
                }
            }
            // The store id comes from UserPreferences at the moment of the call, so a changed
            // store applies to the next fetch.
            val handle = NetworkFactory.getCatalogFactoryInstance().setCallBack(
                delegate
            ).fetchSuspendedBPNOrUPCProductsList(bpnIds, preferences.storeId, "BPN")
            // The request starts only after the delegate is registered, and the coroutine stays
            // suspended until onSuccess or onError runs.
            handle.startNwConnection(false)
        }


    override suspend fun updateQuantityForProduct(bpnId: String, quantity: String) {
        albertsonDataBase.provideBuildListProductsDao().updateQuantityForProduct(bpnId,quantity)
    }

    override suspend fun updateSelectedWeight(selectedWeight: String, bpnId: String) {
        albertsonDataBase.provideBuildListProductsDao().updateSelectedWeight(selectedWeight,bpnId)
    }

    /**
     * Any Exception thrown by the DAO is caught and returned as Resource.error carrying false and
     * the exception, so callers branch on the Resource instead of handling a throw.
     */
    override suspend fun updateCheckedStatus(ids: List<Long>, status: Int?): Resource<Boolean> {
        return try {
            albertsonDataBase.provideBuildListProductsDao().updateCheckedStatus(ids,status)
            Resource.success(true)
        } catch (ex: Exception) {
            Resource.error("Request Failed", false,ex)
        }
    }

    override suspend fun updateQuantityWithCheckedStatus(bpnId: String,isChecked:Int,quantity:String)
            : Resource<Boolean> {
        return try {
            // The arguments are reordered here: this method takes (bpnId, isChecked, quantity),
            // but the DAO receives (bpnId, quantity, isChecked).
            albertsonDataBase.provideBuildListProductsDao().updateQuantityWithCheckedStatus(bpnId,quantity,isChecked)
            Resource.success(true)
        } catch (ex: Exception) {
            Resource.error("Request Failed", false,ex)
        }
    }
}
