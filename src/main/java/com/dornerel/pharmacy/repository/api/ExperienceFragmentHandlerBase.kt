package com.dornerel.pharmacy.repository.api

import android.os.Parcelable

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper

/*
* This class mainly holds the base path to the pharmacy vaccination experience fragments
* */

abstract class ExperienceFragmentHandlerBase<T>(
    private val networkConfig: NetworkConfig<Parcelable>,
    private val suspendedDelegate: BaseDelegate<T>
) : PharmacyHandlerBase<T>(
    networkConfig, suspendedDelegate
) {

    //Base part of the URL shared by all the extending handlers, which append their own endpoint
    override fun getBaseEndpoint(): String {
        // This base has no leading or trailing slash, and every subclass endpoint begins with one.
        return "content/experience-fragments/xf/pharmacy/vaccinations"
    }

   /**
    * Runs the parent's error handling first. It then also reports a NetworkErrorWrapper to the
    * delegate, passing the numeric HTTP status both as text and as a number.
    */
   open override suspend fun returnSuspendedError(error: BaseNetworkError) {
        super.returnSuspendedError(error)
        suspendedDelegate.onError(
            NetworkErrorWrapper(
                error.errorString,
                error.httpStatus.toString(),
                error.httpStatus
            ).apply {
                // The tag carries errorLabelName so the receiver can tell which handler failed.
                tag = errorLabelName
            }
        )
    }

   // The callback path (startNwConnection) reports its error to the delegate the same way.
   override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        suspendedDelegate.onError(NetworkErrorWrapper(error.errorString, error.httpStatus.toString(), error.httpStatus).apply { tag = errorLabelName })
   }

}
