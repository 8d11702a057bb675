/*
 * Applies a clip response to the local shopping list, then resumes the suspended caller with that
 * response marked SUCCESS. Each returned item is updated when its clip id is already stored, and
 * otherwise may be added as a new entry. Errors leave the database untouched and resume the caller
 * with FAILED.
 */
package com.obdaria.listservices.repo

import android.content.Context
import com.obdaria.listservices.model.clip.MyListClipResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @param cancelCoroutine to resume result to caller method
 * @param isOffer whether new clipped items are saved with their own titles
 * @param keyTitleMap optional, for deleting items in bulk from db
 */
class ClipOfferV2Delegate(
    private val cancelCoroutine: CancellableContinuation<DataWrapper<MyListClipResponse>>,
    private val repository: MyListRepository,
    private val isOffer: Boolean,
    private val isFFText: Boolean,
    private val keyTitleMap: Map<Long, String>?,
    private val context: Context
) : BaseDelegate<MyListClipResponse> {
    override fun onSuccess(response: MyListClipResponse) {
        response?.let { clipResponse ->
            val itemsList = clipResponse.items
            itemsList?.let {
                for ((index, item) in itemsList.withIndex()) {
                    // For every item already stored, the whole response goes to
                    // updateMyListClipDB, so that call runs once per matching item.
                    if (repository.checkIfShoppingListItemPresentInDB(item.clipId)) {
                        repository.updateMyListClipDB(clipResponse)
                    } else {
                        // For items not yet stored, offers are added under their own title. Other
                        // items are written only when isFFText is false and keyTitleMap is set,
                        // and are skipped otherwise.
                        if (!isOffer) {
                            // Items keyed by the map keys are deleted and re-added with the map value as title
                            if (!isFFText && keyTitleMap != null) {
                                // Runs on the IO dispatcher apart from the loop, so the caller may
                                // be resumed before this delete and insert finish. All map keys
                                // are deleted, and the item takes the title of the key at its own
                                // index: with keys 10 and 20 mapped to Milk and Eggs, the item at
                                // index 1 is added as Eggs.
                                CoroutineScope(Dispatchers.IO).launch {
                                    repository.database.myListDao()
                                        .deleteMyListItemsV2(keyTitleMap.keys.toList())
                                    repository.addToMyListDB(
                                        context, item, keyTitleMap[keyTitleMap.keys.toList()[index]]
                                    )
                                }
                            }
                        } else {
                            repository.addToMyListDB(context, item, item.title)
                        }
                    }
                }
            }
        }
        cancelCoroutine.resume(
            DataWrapper(
                response, DataWrapper.STATUS.SUCCESS
            )
        )
    }

    override fun onError(error: NetworkErrorWrapper) {
        cancelCoroutine.resume(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                error?.errorString ?: "",
                error?.errorCode ?: ""
            )
        )
    }
}
