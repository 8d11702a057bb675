package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponseV2
import com.gg.uma.feature.mylist.model.MyListSyncUpdateItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListUpdateListResponse
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.room.myListSync.MyListDetailEntity
import com.dornerel.mcommerce.android.util.LogAdapter

/**
 * Each list operation calls the server first and then mirrors the change in the local database, so
 * the local copy only changes after the server accepts it or answers 404.
 */
class MyListSyncProductUseCaseImpl (private val myListSyncProductRepository: MyListSyncProductRepositoryImpl)
    : MyListSyncProductUseCase {

    companion object {
        private const val PARSING_ERROR = "parsingError"
    }

    override suspend fun customListDeleteCheckedItems(listId: String): Resource<MyListSyncDeleteItemsResponseV2> {

        // A request that cannot be built returns the parsing error with code 1002 and never
        // reaches the server.
        val jsonRequest =
            getCustomListRequestData(listId, RequestType.DELETE_CHECKED_ITEMS)
                ?: return Resource.error(PARSING_ERROR, 1002, null, Exception(PARSING_ERROR))

        val deleteResponse = when (val response = myListSyncProductRepository.deleteCustomListItemsV2(jsonRequest)) {
            is Resource -> {
                if (response.status == Status.SUCCESS) {
                    val data = response.data
                    // Local rows are removed before the response body is checked, so a success
                    // with no body still clears them locally while the caller gets the parsing
                    // error.
                    myListSyncProductRepository.deleteCheckedItemsInListFromDB(listId)
                    data?.let {
                        Resource.success(data)
                    } ?: Resource.error(PARSING_ERROR, 1002, null, Exception(PARSING_ERROR))
                } else {
                    // The list no longer exists on the server, so only the local copy is cleaned up
                    if(response.errorCode == 404) {
                        LogAdapter.verbose("", "Error : UMA Delete items API 404 Failure", true)
                        myListSyncProductRepository.deleteCheckedItemsInListFromDB(listId)
                        // Callers get success with null data here, so they must not assume a body
                        // on every success.
                        Resource.success(null)
                    } else {
                        Resource.error(response.message, response.errorCode, null, response.throwable)
                    }
                }
            }
            else -> Resource.error(PARSING_ERROR, 1002, null, Exception(PARSING_ERROR))
        }
        return deleteResponse
    }

    override suspend fun customListDeleteAllItems(listId: String): Resource<MyListSyncDeleteItemsResponseV2> {

        val jsonRequest =
            getCustomListRequestData(listId, RequestType.DELETE_ALL_ITEMS)
                ?: return Resource.error(PARSING_ERROR, 1002, null, Exception(PARSING_ERROR))

        val deleteResponse = when (val response = myListSyncProductRepository.deleteCustomListItemsV2(jsonRequest)) {
            is Resource -> {
                if (response.status == Status.SUCCESS) {
                    val data = response.data
                    // Same order as the checked-items delete: local rows go even when the body is
                    // missing.
                    myListSyncProductRepository.deleteItemsInListFromDB(listId)
                    data?.let {
                        Resource.success(data)
                    } ?: Resource.error(PARSING_ERROR, 1002, null, Exception(PARSING_ERROR))
                } else {
                    if(response.errorCode == 404) {
                        LogAdapter.verbose("", "Error : UMA Delete items API 404 Failure", true)
                        myListSyncProductRepository.deleteItemsInListFromDB(listId)
                        Resource.success(null)
                    } else {
                        Resource.error(response.message, response.errorCode, null, response.throwable)
                    }
                }
            }
            else -> Resource.error(PARSING_ERROR, 1002, null, Exception(PARSING_ERROR))
        }
        return deleteResponse
    }

    override suspend fun customListUncheckAllItems(listId: String): Resource<MyListSyncUpdateItemsResponse> {

        val jsonRequest =
            getCustomListRequestData(listId, RequestType.UNCHECK_ALL_ITEMS)
                ?: return Resource.error(PARSING_ERROR, 1002, null, Exception(PARSING_ERROR))

        val uncheckResponse = when (val response = myListSyncProductRepository.updateItemMyListSync(jsonRequest)) {
            is Resource -> {
                if (response.status == Status.SUCCESS) {
                    val data = response.data
                    // Unchecking goes through the item update endpoint rather than the delete
                    // endpoint, and on 404 the local items are still unchecked.
                    myListSyncProductRepository.uncheckAllItemsInListFromDB(listId)
                    data?.let {
                        Resource.success(data)
                    } ?: Resource.error(PARSING_ERROR, 1002, null, Exception(PARSING_ERROR))
                } else {
                    if(response.errorCode == 404) {
                        LogAdapter.verbose("", "Error : UMA Delete items API 404 Failure", true)
                        myListSyncProductRepository.uncheckAllItemsInListFromDB(listId)
                        Resource.success(null)
                    } else {
                        Resource.error(response.message, response.errorCode, null, response.throwable)
                    }
                }
            }
            else -> Resource.error(PARSING_ERROR, 1002, null, Exception(PARSING_ERROR))
        }
        return uncheckResponse
    }

    override suspend fun renameCustomList(
        listId: String,
        listName: String
    ): Resource<CustomListUpdateListResponse> {

        //Check whether the list name is already exists in the list
        if(isListNameAlreadyExists(listId, listName)) {
            // The name check runs before the request is built, so a duplicate name never calls the
            // server.
            return Resource.error("myListNameAlreadyExists", null, Throwable())
        }

        val jsonRequest =
            getCustomListRequestData(listId, RequestType.RENAME_LIST, listName = listName)
                ?: return Resource.error("myListRenameError", null, Throwable())

        val updateListResponse = when (val response = myListSyncProductRepository.customListUpdateList(jsonRequest)) {
            is Resource -> {
                if (response.status == Status.SUCCESS) {
                    val data = response.data
                    // Written only after the server accepts the rename, and the renamed list is
                    // marked as the selected own list.
                    val myListDetail: MyListDetailEntity =
                        MyListDetailEntity(listId = listId, listName = listName, isOwnListSelected = true)
                    myListSyncProductRepository.insertOrUpdateMyListDetail(myListDetail)
                    Resource.success(data)
                } else {
                    // Unlike the delete paths, a failed rename passes the server's data through
                    // and treats 404 as an ordinary error.
                    Resource.error(response.message, response.errorCode, response.data, response.throwable)
                }
            }
            else -> Resource.error("myListRenameError", null, Throwable())
        }
        return updateListResponse
    }

    override suspend fun isListNameAlreadyExists(listId: String, listName:String): Boolean {
        // Reserved name, matched case-sensitively, so "shopping list" is allowed. Names of other
        // lists are also compared case-sensitively, and a list may keep its own name.
        if (listName.equals("Shopping list", ignoreCase = false)){
            return true
        }
        val allSavedLists = myListSyncProductRepository.getAllListsFromDb()

        // Another list (not the one being renamed) already uses this name
        return allSavedLists.any { list ->
            list.listId != listId && list.listName.equals(listName, ignoreCase = false)
        }
    }

}
