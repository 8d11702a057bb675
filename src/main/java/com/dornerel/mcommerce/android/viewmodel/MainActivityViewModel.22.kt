package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.gg.uma.common.Resource
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.BuildListRepository
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.doInIo

class MainActivityViewModel : BaseObservableViewModel(),
    SSOViewModel,
    MultiClipRepository,
    AemWebMobileRepository, DftaUiDataManager, DftaAnalytics {

    private val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl
    private val myListSyncRepositoryHelper: MyListSyncRepositoryHelper
    private val buildListRepository: BuildListRepository

    fun updateWeightIntoDB(product: ProductModel) {
        doInIo {
            // Throws if the product has no id; the list reload runs only after the weight update
            // calls back.
            myListSyncProductRepositoryImpl.updateSelectedWeightSync(product.selectedWeight.toString(), product.id!!) {
                fetchMyListSyncProductListFromDB()
            }
        }
    }

    fun addToProductList(
        product: ProductModel,
        needToAddSelectedWeightFromDeals: Boolean = false,
        defaultQuantity: Boolean = false,
        isFrom: String? = null,
        isUseSelectedWeight: Boolean = false
    ): LiveData<DataWrapper<Resource<Any>?>> {
        // The block runs only once the LiveData has an active observer, so nothing is added until
        // the caller observes it.
        return liveData {
            // The retry fields are set before the repository call, so they hold this product's
            // arguments even when the call fails.
            productModelForRetry = product
            this@MainActivityViewModel.needToAddSelectedWeightFromDealsForRetry =
                needToAddSelectedWeightFromDeals
            this@MainActivityViewModel.defaultQuantityForRetry = defaultQuantity
            val response = myListSyncProductRepositoryImpl.addOrUpdateBPNToMyListSync(
                product = myListSyncRepositoryHelper.convertProductModelToListSyncEntity(
                    productModel = product,
                    needToAddSelectedWeightFromDeals = needToAddSelectedWeightFromDeals,
                    useDefaultQuantity = defaultQuantity,
                    mapData = myListSyncMapData,
                    listId = when {
                        // With the custom-list flag on, adds from the cart go to the primary list
                        // and all others to the active list; with it off the list id is null.
                        MyListFeatureFlagUtils.isCustomListV1Enabled() -> {
                            when (isFrom) {
                                "from_cart" -> ShoppingListUtils.getPrimaryShoppingListId()
                                else -> ShoppingListUtils.getActiveShoppingListId()
                            }
                        }
                        else -> null
                    },
                    useSelectedWeight = isUseSelectedWeight,
                    addToCart = isFrom == "from_cart"
                ),
                source = isFrom
            )
            emit(response)
        }
    }

    fun addToMyListSyncDB(
        product: ProductModel,
        needToAddSelectedWeightFromDeals: Boolean = false,
        isSwappedItem: Boolean = false
    ) {
        doInIo {
            myListSyncProductRepositoryImpl.addOrUpdateBPNToMyListSyncDB(
                myListSyncRepositoryHelper.convertProductModelToListSyncEntity(
                    productModel = product,
                    needToAddSelectedWeightFromDeals = needToAddSelectedWeightFromDeals,
                    mapData = myListSyncMapData,
                    isSwappedItem = isSwappedItem,
                    listId = when {
                        // Unlike addToProductList, this always targets the active list when the
                        // flag is on.
                        MyListFeatureFlagUtils.isCustomListV1Enabled() -> {
                            ShoppingListUtils.getActiveShoppingListId()
                        }
                        else -> null
                    },
                )
            )
            // Runs in the same IO block after the write, so the reload sees the new entry.
            fetchMyListSyncProductListFromDB()
        }
    }

    fun deleteToMyListSyncDB(productId: String) {
        doInIo {
            myListSyncProductRepositoryImpl.updateDeletedStatusForBPNsInMyListSyncDB(
                listOf(productId),
                1,
                false
            )
            // Reloads after the status update so observers see the removal.
            fetchMyListSyncProductListFromDB()
        }
    }

    fun deleteFromProductList(id: String?, isMoveListUndo: Boolean = false, isDeleteFromAllList: Boolean? = false) {
        doInIo {
            myListSyncProductRepositoryImpl.deleteBPNFromMyListSync(id, isDeleteFromAllList, isMoveListUndo)
        }
    }

    fun updateStatusInProductModel(productModel: ProductModel, added: Boolean) {
        productModel.addedToProductList = added
        // Sets both the field and the state so the two stay in step.
        productModel.setAddedToProductListState(added)
    }

    fun fetchBuildList() {
        doInIo {
            // Index the build list entries by BPN id
            buildListMapData =
                buildListRepository.fetchBuildList()?.associateBy { it.bpnId }
        }
    }
}
