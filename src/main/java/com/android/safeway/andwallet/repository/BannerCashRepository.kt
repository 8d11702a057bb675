/*
 * Wraps the two banner cash network calls, balance lookup and paged transaction history, so that
 * each returns a LiveData the caller can observe. Each method builds a handler with an anonymous
 * delegate and the shared WalletSettings, starts it with the settings' developing flag, and
 * returns the LiveData at once, before any response arrives. The delegate then posts a DataWrapper
 * marked SUCCESS with the response, or FAILED with an error code and message.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.bannercash.AggregateBalanceRequest
import com.android.safeway.andwallet.model.bannercash.AggregateBalanceResponse
import com.android.safeway.andwallet.model.bannercash.TransactionHistoryResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleBannerCashBalance
import com.android.safeway.andwallet.network.HandleBannerCashTransactions
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class BannerCashRepository(private val settings: WalletSettings) {

    /**
     * Every call creates a new LiveData, so an observer of an earlier call never sees the result
     * of a later one.
     */
    fun getBalance(request: AggregateBalanceRequest): MutableLiveData<DataWrapper<AggregateBalanceResponse>> {

        val data = MutableLiveData<DataWrapper<AggregateBalanceResponse>>()

        HandleBannerCashBalance(object:
            BaseNetworkDelegate<AggregateBalanceResponse> {
                // postValue hands the wrapper to the main thread, so these callbacks may run on a
                // background thread; if two posts land before the main thread runs, only the last
                // is delivered.
                override fun onSuccess(response: AggregateBalanceResponse?) {
                    val dataWrapper: DataWrapper<AggregateBalanceResponse> = DataWrapper()
                    dataWrapper.data = response
                    dataWrapper.status = DataWrapper.STATUS.SUCCESS
                    data.postValue(dataWrapper)
                }

                override fun onError(error: BaseNetworkError?) {
                    val dataWrapper: DataWrapper<AggregateBalanceResponse> = DataWrapper()
                    // The status becomes text: a 404 gives "404", and a null error gives "null"
                    // because Kotlin's nullable toString prints null that way. The data field
                    // stays unset on failure.
                    dataWrapper.errorCode = error?.httpStatus.toString() + ""
                    dataWrapper.message = error?.errorString
                    dataWrapper.status = DataWrapper.STATUS.FAILED
                    data.postValue(dataWrapper)
                }

            }, settings, request).startNwConnection(settings.isDeveloping)

        // Until a callback posts, the returned LiveData holds no value, so observers must not
        // expect an initial state.
        return data
    }

    fun getTransactions(page : Int, fdCustomerId : String): MutableLiveData<DataWrapper<TransactionHistoryResponse>> {

        val data = MutableLiveData<DataWrapper<TransactionHistoryResponse>>()

        // The handler receives the customer id before the page number, the reverse of this
        // method's parameter order.
        HandleBannerCashTransactions(object: BaseNetworkDelegate<TransactionHistoryResponse> {
            override fun onSuccess(response: TransactionHistoryResponse?) {
                val dataWrapper: DataWrapper<TransactionHistoryResponse> = DataWrapper()
                dataWrapper.data = response
                dataWrapper.status = DataWrapper.STATUS.SUCCESS
                data.postValue(dataWrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val dataWrapper: DataWrapper<TransactionHistoryResponse> = DataWrapper()
                dataWrapper.errorCode = error?.httpStatus.toString() + ""
                dataWrapper.message = error?.errorString
                dataWrapper.status = DataWrapper.STATUS.FAILED
                data.postValue(dataWrapper)
            }
        }, settings, fdCustomerId, page).startNwConnection(settings.isDeveloping)

        return data
    }

}
