/*
 * Bridges this callback-style network delegate to a suspending caller by resuming a cancellable
 * continuation with the product result. Success hands the response to a runnable on a new thread,
 * which posts beacons and resumes with the parsed products. Errors resume at once with an empty
 * list. Each instance should get only one callback, since its continuation can be resumed only
 * once.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class SponsoredProductsRedesignDelegate(
    private val beaconLiveData: MutableLiveData<PlacementBeacons>,
    private val continuation: CancellableContinuation<DataWrapper<List<ProductModel>>>
) : NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse> {

    override fun onSuccess(response: ProductsByBloomReachResponse) {
        Thread(
            SponsoredProductsRedesignRunnable(
                response,
                this,
                beaconLiveData,
                continuation
            )
        ).start()
    }

    override fun onError(error: NetworkError) {
        val errorWrapper: DataWrapper<List<ProductModel>> = DataWrapper(
            ArrayList(),
            if (error.httpStatus in 200..204) DataWrapper.STATUS.SUCCESS else DataWrapper.STATUS.FAILED,
            error.errorString,
            error.errorCode
        )
        // Statuses 200 to 204 resume as SUCCESS with an empty list, and others resume as FAILED
        // with the error's string and code.
        continuation.resume(errorWrapper)
    }
}
