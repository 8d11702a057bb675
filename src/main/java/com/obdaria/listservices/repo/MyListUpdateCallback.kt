/*
 * Bridges a callback-style network delegate into a suspended coroutine. Whichever callback fires
 * resumes the continuation with a DataWrapper holding either the response or the failure text and
 * code. Only one callback may fire per continuation, because resuming it a second time throws.
 */
package com.obdaria.listservices.repo

import com.obdaria.listservices.model.update.MyListUpdateResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MyListUpdateCallback(private val cancelCoroutine: CancellableContinuation<DataWrapper<MyListUpdateResponse>>) :
    BaseDelegate<MyListUpdateResponse> {
    override fun onSuccess(response: MyListUpdateResponse) {
        cancelCoroutine.resume(
            DataWrapper(response, DataWrapper.STATUS.SUCCESS)
        )
    }

    /**
     * Null error fields become empty strings, so the failed wrapper's message and code are never
     * null.
     */
    override fun onError(error: NetworkErrorWrapper) {
        cancelCoroutine.resume(
            DataWrapper(
                null, DataWrapper.STATUS.FAILED,
                error?.errorString?:"", error?.errorCode?: ""
            )
        )
    }
}
