package com.android.safeway.receipts.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.receipts.model.EmailReceiptResponse
import com.android.safeway.receipts.model.GetAllReceiptsResponse
import com.android.safeway.receipts.model.GetReceiptDetailsResponse
import com.android.safeway.receipts.model.PointHistoryParams
import com.android.safeway.receipts.network.BaseNetworkDelegate
import com.android.safeway.receipts.network.HandleEmailReceipt
import com.android.safeway.receipts.network.HandleGetAllReceipts
import com.android.safeway.receipts.network.HandleGetReceiptDetails
import com.android.safeway.receipts.util.ReceiptSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

/**
 * The receipts list, a receipt's details and the emailing of a receipt, as the ZTP module's
 * receipts repositories fetch them.
 */
class ReceiptsRepository(private val settings: ReceiptSettings) {

    /**
     * Each call issues its own request and returns a new LiveData. The result goes through
     * postValue, so observers get it on the main thread.
     */
    fun fetchAllReceipts(): MutableLiveData<DataWrapper<GetAllReceiptsResponse>> {
        val data = MutableLiveData<DataWrapper<GetAllReceiptsResponse>>()
        val task = HandleGetAllReceipts(object : BaseNetworkDelegate<GetAllReceiptsResponse> {
            override fun onSuccess(response: GetAllReceiptsResponse) {
                data.postValue(success(response))
            }

            override fun onError(error: BaseNetworkError) {
                data.postValue(failure(error))
            }
        }, settings)

        task.startNwConnection(settings.isDeveloping)
        return data
    }

    /**
     * The details of one receipt, by its transaction id, or by the point history entry it was
     * opened from.
     */
    fun fetchReceiptDetails(
        transactionId: String,
        pointHistoryParams: PointHistoryParams? = null
    ): MutableLiveData<DataWrapper<GetReceiptDetailsResponse>> {
        val data = MutableLiveData<DataWrapper<GetReceiptDetailsResponse>>()
        val task = HandleGetReceiptDetails(object : BaseNetworkDelegate<GetReceiptDetailsResponse> {
            override fun onSuccess(response: GetReceiptDetailsResponse) {
                data.postValue(success(response))
            }

            override fun onError(error: BaseNetworkError) {
                data.postValue(failure(error))
            }
        }, settings, transactionId, pointHistoryParams)

        task.startNwConnection(settings.isDeveloping)
        return data
    }

    /** Sends the receipt of [transactionId], or of the point history entry, to [email]. */
    fun emailReceipt(
        transactionId: String,
        pointHistoryParams: PointHistoryParams?,
        email: String
    ): MutableLiveData<DataWrapper<EmailReceiptResponse>> {
        val data = MutableLiveData<DataWrapper<EmailReceiptResponse>>()
        val task = HandleEmailReceipt(object : BaseNetworkDelegate<EmailReceiptResponse> {
            override fun onSuccess(response: EmailReceiptResponse) {
                data.postValue(success(response))
            }

            override fun onError(error: BaseNetworkError) {
                data.postValue(failure(error))
            }
        }, settings, transactionId, pointHistoryParams, email)

        task.startNwConnection(settings.isDeveloping)
        return data
    }

    private fun <T> success(response: T?) = DataWrapper<T>().apply {
        this.data = response
        status = DataWrapper.STATUS.SUCCESS
    }

    private fun <T> failure(error: BaseNetworkError?) = DataWrapper<T>().apply {
        errorCode = error?.httpStatus.toString()
        message = error?.errorString
        status = DataWrapper.STATUS.FAILED
    }
}
