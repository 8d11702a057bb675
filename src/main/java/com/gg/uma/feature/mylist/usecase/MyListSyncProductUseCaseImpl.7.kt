package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyListScanOcrUiModel
import com.gg.uma.feature.mylist.MyListSyncProductDataMapper
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListSyncAddItemsResponse
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.dornerel.core.component.data.DataWrapper

class MyListSyncProductUseCaseImpl(
    private val myListSyncProductRepository: MyListSyncProductRepositoryImpl,
    private val myListSyncProductDataMapper: MyListSyncProductDataMapper,
    private val myListSyncRepositoryHelper: MyListSyncRepositoryHelper,
) : MyListSyncProductUseCase {

    /**
     * Returns FAILED as soon as any wrapper failed. An empty array counts as SUCCESS.
     */
    private fun checkApiStatus(dataWrapperList: Array<out DataWrapper<*>>): DataWrapper<Any> {
        for (data in dataWrapperList) {
            if (data.status == DataWrapper.STATUS.FAILED) return DataWrapper<Any>(null, DataWrapper.STATUS.FAILED)
        }
        return DataWrapper<Any>(null, DataWrapper.STATUS.SUCCESS)
    }

    suspend fun getShoppingList(): MyListDataModel {
        // Reads every stored row and maps the full set into one model.
        val allItems = myListSyncProductRepository.fetchAllFromMyListSyncDB()
        return myListSyncProductDataMapper.convertListItemsEntityToMyListDataModel(allItems)
    }

    suspend fun clipOfferToDB(
        item: AutoCompleteItem,
        categoryId: String?,
    ): Resource<List<String>> {
        // A null request skips the network call and returns the fixed parsing error with code
        // 1002.
        val response: Resource<MyListSyncAddItemsResponse?> =
            myListSyncRepositoryHelper.createAddFftItemRequestData(item)
                ?.let { addItemMyListSync(it) }
                ?: return Resource.error(
                    PARSING_ERROR,
                    1002,
                    null,
                    Exception(PARSING_ERROR)
                )

        when (response.status) {
            Status.SUCCESS -> {
                // Only the first returned item id is stored with the item. If the response has no
                // id list, nothing is written locally but the call still reports success.
                response.data?.response?.itemIds?.let { itemIds ->
                    val data = myListSyncProductDataMapper.mapToMyListSyncEntity(
                        itemId = itemIds.first(),
                        productDetail = item
                    )
                    myListSyncProductRepository.addSingleItemToMyListSyncDB(
                        data
                    )
                }
                // The data is the server's id list, so a success without ids carries null data.
                return Resource.success(data = response.data?.response?.itemIds)
            }

            else -> {
                return Resource.error(
                    MyListSyncHelper.getAddErrorMessage(response),
                    response.errorCode,
                    null,
                    response.throwable
                )
            }
        }
    }

    suspend fun addScanOcrItemsToDB(
        item: List<MyListScanOcrUiModel>,
        categoryId: String?
    ): Resource<Void?> {
        val response =
            item.let { myListSyncRepositoryHelper.createAddFftItemRequestDataForScanOcr(it) }
                ?.let { addItemMyListSync(it) }
                ?: return Resource.error(
                    PARSING_ERROR,
                    1002,
                    null,
                    Exception(PARSING_ERROR)
                )

        when (response.status) {
            Status.SUCCESS -> {
                // Every scanned item is stored under the first returned id, because the mapper
                // receives one id for the whole list.
                response.data?.response?.itemIds?.let { itemIds ->
                    val listData = myListSyncProductDataMapper.mapScanListToMyListSyncEntity(
                        itemId = itemIds.first(),
                        itemList = item
                    )
                    myListSyncProductRepository.addListItemToMyListSyncDB(
                        myListSyncData = listData
                    )
                }
                // Reports success with no data whether or not anything was written locally.
                return Resource.success(data = null)
            }

            else -> {
                return Resource.error(
                    MyListSyncHelper.getAddErrorMessage(response),
                    response.errorCode,
                    null,
                    response.throwable
                )
            }
        }
    }

    suspend fun updateMyListItemDetailsInDB(myListItem: MyListBaseUiModel): Resource<Void> =
        try {
            // An item without an id is skipped, but the call still returns success.
            myListItem.id?.let { id ->
                myListSyncProductRepository.updateMyListItemDetails(
                    id,
                    myListItem.description,
                    myListItem.quantity,
                    myListItem.categoryName
                )
            }
            Resource.success(null)
        } catch (e: Exception) {
            Resource.error(e.localizedMessage, null, e)
        }

    suspend fun updateDeletedStatusInMyListSyncDB(myListItems: List<MyListBaseUiModel>): Resource<Void> =
        try {
            // Items with a null id are dropped before the ids are passed on, so orEmpty never
            // supplies a value here.
            val filteredItemIds =
                myListItems.filter { it.id != null }.map { it.id.orEmpty() }
            myListSyncProductRepository.updateDeletedStatusInMyListSyncDB(
                filteredItemIds,
                1,
                false
            )
            Resource.success(null)
        } catch (e: Exception) {
            Resource.error(e.localizedMessage, null, e)
        }

    suspend fun deleteMyListItems(myListItems: List<String>): Resource<Void> = try {
        myListSyncProductRepository.deleteMyListItems(myListItems)
        Resource.success(null)
    } catch (e: Exception) {
        // Every failure maps to the same message key, and the exception is kept as the cause.
        Resource.error(MYLIST_SYNC_DELETE_ERROR, null, e)
    }

    override suspend fun updateCheckedStatus(
        ids: List<String>,
        status: Int?
    ): Resource<Boolean> = try {
        val dbResponse =
            myListSyncProductRepository.updateCheckedStatus(ids, status)
        when (dbResponse.status) {
            Status.SUCCESS -> {
                Resource.success(true)
            }

            else -> {
                // A repository result that is not a success becomes an error with code -1 and data
                // false. Thrown exceptions become the same message with the exception attached.
                Resource.error(MYLIST_SYNC_CHECK_ERROR, -1, false, null)
            }
        }
    } catch (e: Exception) {
        Resource.error(MYLIST_SYNC_CHECK_ERROR, false, e)
    }

    companion object {
        private const val PARSING_ERROR = "parsingError"
        private const val MYLIST_SYNC_DELETE_ERROR = "myListSyncDeleteError"
        private const val MYLIST_SYNC_CHECK_ERROR = "myListSyncCheckError"
    }
}
