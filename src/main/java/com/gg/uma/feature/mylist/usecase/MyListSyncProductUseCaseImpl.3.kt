package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Resource.Companion.error
import com.gg.uma.common.Resource.Companion.success
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyListSyncProductCardUIModel
import com.gg.uma.feature.mylist.MyListSyncProductDataMapper
import com.gg.uma.feature.mylist.model.MyListSyncAddItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncCommonRequestModel
import com.gg.uma.feature.mylist.model.MyListSyncCreateListResponse
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.gg.uma.feature.mylist.model.MyListSyncGetProductsResponse
import com.gg.uma.feature.mylist.model.MyListSyncUpdateItemsResponse
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.shoppinglist.model.ShoppingListEntryData
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.google.gson.Gson
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter

/**
 * Wraps repository calls, passes through the repository's message, code and throwable on failure.
 * It uses code 1002 when the mapper returns null or empty for a successful response.
 */
class MyListSyncProductUseCaseImpl(private val myListSyncProductRepository: MyListSyncProductRepositoryImpl, private val myListSyncProductDataMapper: MyListSyncProductDataMapper) : MyListSyncProductUseCase {

    companion object

    override suspend fun getAllListAPIForShoppingListEntry(): Resource<List<ShoppingListEntryData>> {
        val getAllListResponse = myListSyncProductRepository.getAllListMyListSync()
        if (getAllListResponse.status == Status.SUCCESS) {
            // A SUCCESS with null data is still reported as success, with no payload.
            val data: MyListSyncGetAllListResponse =
                getAllListResponse.data as MyListSyncGetAllListResponse? ?: return success()
            data.list?.let { list ->
                list.forEach { listItem -> // store the items of the "my-list" list in the local DB
                    if (listItem.listContent.equals("my-list", false)) {
                        // The list id is kept globally, with an empty string when the server sends
                        // none. If several lists match, the last one's id remains.
                        Constants.setXAPIShoppingListId(listItem.listId ?: "")
                        saveDataInNewDB(listItem.listItems)
                    }
                }
            } ?: return success()
            // Success carries no data. Callers read the result from the local store and the saved
            // list id.
            return success()
        } else {
            return error(
                errorMessage = "myListSyncGetAllError",
                resultCode = getAllListResponse.errorCode,
                throwable = getAllListResponse.throwable
            )
        }
    }

    override suspend fun getProductsMyListSync(listID: String): Resource<List<MyListSyncProductCardUIModel>> {
        val productMyListSyncResponse = myListSyncProductRepository.getProductsMyListSync(listID)
        return if (productMyListSyncResponse.status == Status.SUCCESS) {
            val productMyListSyncNew =
                myListSyncProductDataMapper.getProductInMyListSync(productMyListSyncResponse.data as MyListSyncGetProductsResponse?)
            // An empty mapped product list is reported as a parsing error (code 1002), so an empty
            // list never comes back as success.
            if (productMyListSyncNew.isNotEmpty()) {
                success(data = productMyListSyncNew)
            } else {
                error(
                    errorMessage = "parsingError",
                    resultCode = 1002,
                    throwable = Exception("parsingError")
                )
            }
        } else {
            error(
                errorMessage = productMyListSyncResponse.message,
                resultCode = productMyListSyncResponse.errorCode,
                throwable = productMyListSyncResponse.throwable
            )
        }
    }

    override suspend fun createListMyListSync(requestData: String): Resource<MyListSyncProductCardUIModel> {
        val result = myListSyncProductRepository.createListMyListSync(requestData)
        if (result.status == Status.SUCCESS) {
            val myListSyncCreateList = myListSyncProductDataMapper.createListInMyListSync(result.data as MyListSyncCreateListResponse?)
                ?: return error(errorMessage = "myListSyncGetAllError", resultCode = 1002, throwable = Exception("parsingError"))
            // Creation counts as success only if the following full refresh succeeds. The created
            // list model is returned, not the refresh result.
            val getAllListResponse = getAllListMyListSync(fromProduct = false, isDbDeleted = true)
            getAllListResponse?.let {
                when (it.status) {
                    Status.SUCCESS -> return success(data = myListSyncCreateList)
                    else -> return error(
                        errorMessage = result.message,
                        resultCode = result.errorCode,
                        throwable = result.throwable
                    )
                }
            } ?: return error(errorMessage = "myListSyncGetAllError", resultCode = 1002, throwable = Exception("parsingError"))
        } else {
            return error(
                errorMessage = result.message,
                resultCode = result.errorCode,
                throwable = result.throwable
            )
        }
    }

    override suspend fun addItemMyListSync(requestData: String): Resource<MyListSyncAddItemsResponse> {
        val result = myListSyncProductRepository.addItemMyListSync(requestData)
        return if (result.status == Status.SUCCESS) {
            // A null mapper result becomes a parsing error (1002) rather than a success with no
            // data.
            val myListSyncAddItems = myListSyncProductDataMapper.addItemMyListSync(data = result.data as MyListSyncAddItemsResponse?)
            myListSyncAddItems?.let {
                success(data = myListSyncAddItems)
            } ?: return error(
                errorMessage = "parsingError",
                resultCode = 1002,
                throwable = Exception("parsingError")
            )
        } else {
            error(
                errorMessage = result.message,
                resultCode = result.errorCode,
                throwable = result.throwable
            )
        }
    }

    override suspend fun updateItemMyListSync(requestData: String): Resource<MyListSyncUpdateItemsResponse> {
        val result = myListSyncProductRepository.updateItemMyListSync(requestData)
        return if (result.status == Status.SUCCESS) {
            val myListSyncUpdateItems = myListSyncProductDataMapper.updateItemMyListSync(data =
            result.data as MyListSyncUpdateItemsResponse?)
            myListSyncUpdateItems?.let {
                success(data = myListSyncUpdateItems)
            } ?: return error(
                errorMessage = "parsingError",
                resultCode = 1002,
                throwable = Exception("parsingError")
            )
        } else {
            error(
                errorMessage = result.message,
                resultCode = result.errorCode,
                throwable = result.throwable
            )
        }
    }

    override suspend fun deleteItemMyListSync(requestData: String): Resource<MyListSyncDeleteItemsResponse> {
        val result = myListSyncProductRepository.deleteItemMyListSyncNetworkCall(requestData)
        if (result.status == Status.SUCCESS) {
            val myListSyncDeleteItems =
                myListSyncProductDataMapper.deleteItemMyListSync((result.data
                    as MyListSyncDeleteItemsResponse?))
            myListSyncDeleteItems?.let {
                return success(data = myListSyncDeleteItems)
            }
                ?: return error(
                    errorMessage = "parsingError",
                    resultCode = 1002,
                    throwable = Exception("parsingError")
                )
        } else if (result.errorCode == 404) {
            LogAdapter.verbose("", "Error : UMA Delete items API 404 Failure", true)
            // requestData must be JSON matching MyListSyncCommonRequestModel; Gson throws on
            // malformed JSON here. With no listItemIds, nothing is deleted locally.
            val requesModel = Gson().fromJson(requestData, MyListSyncCommonRequestModel::class.java)
            requesModel.listItemIds?.let {
                deleteMyListItems(it)
            }
        } else {
            return error(
                errorMessage = result.message,
                resultCode = result.errorCode,
                throwable = result.throwable
            )
        }

        // Reached only on the 404 path, so the caller sees a failure even after the local cleanup.
        return error(
            errorMessage = result.message,
            resultCode = result.errorCode,
            throwable = result.throwable
        )
    }

    /**
     * Items that fail conversion are dropped. If none remain (null, empty or all unconvertible),
     * the local table is truncated instead of being left as it was.
     */
    private suspend fun saveDataInNewDB(listItems: List<MyListSyncGetAllListResponse.ListItem>?) {
        val listEntity: MutableList<MyListSyncEntity> = mutableListOf()
        listItems?.let { listItems ->
            listItems.forEach { listItem ->
                convertGetListResponseToEntityClass(listItem)?.let { listEntity.add(it) }
            }
        }
        if (listEntity.isNotEmpty()) {
            myListSyncProductRepository.addAllToMyListSyncDB(listEntity)
        } else {
            myListSyncProductRepository.truncate()
        }
    }

}
