/*
 * Exposes the card network calls (fetching a token and key, getting a nonce, enrolling a nonce and
 * deleting an account) as methods that each return an observable LiveData. Every method follows
 * one pattern: create an empty MutableLiveData, build the matching handler with an anonymous
 * delegate and the shared WalletSettings, start it with the settings' developing flag, and return
 * the LiveData straight away. The delegate later posts one DataWrapper, SUCCESS with the response
 * or FAILED with an error code and message. The methods keep no state between calls, so callers
 * chain them by observing one result before making the next request.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.creditcard.DeleteAccountResponse
import com.android.safeway.andwallet.model.creditcard.FDTokenAndKeyResponse
import com.android.safeway.andwallet.model.creditcard.GetNonceRequest
import com.android.safeway.andwallet.model.creditcard.NonceEnrollmentRequest
import com.android.safeway.andwallet.model.creditcard.NonceEnrollmentResponse
import com.android.safeway.andwallet.model.creditcard.NonceResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.creditcard.HandleDeleteAccount
import com.android.safeway.andwallet.network.creditcard.HandleFDGetKeyAndToken
import com.android.safeway.andwallet.network.creditcard.HandleGetNonce
import com.android.safeway.andwallet.network.creditcard.HandleNonceEnrollment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

/**
 * Holds only the settings it was given; each method passes that same object to its handler.
 */
class CardRepository(private val settings: WalletSettings){

    /**
     * The handler here gets no request body, only the settings.
     */
    fun fetchFDTokenAndKey(): MutableLiveData<DataWrapper<FDTokenAndKeyResponse>>{

        val data = MutableLiveData<DataWrapper<FDTokenAndKeyResponse>>()

        HandleFDGetKeyAndToken(object : BaseNetworkDelegate<FDTokenAndKeyResponse> {
            // The response may be null and is stored as given, so a SUCCESS wrapper can still
            // carry null data.
            override fun onSuccess(response: FDTokenAndKeyResponse?) {
                val dataWrapper: DataWrapper<FDTokenAndKeyResponse> = DataWrapper<FDTokenAndKeyResponse>()
                dataWrapper.data = response
                dataWrapper.status = DataWrapper.STATUS.SUCCESS
                data.postValue(dataWrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val dataWrapper: DataWrapper<FDTokenAndKeyResponse> = DataWrapper<FDTokenAndKeyResponse>()
                // The HTTP status turns into text, for example 500 becomes "500"; with a null
                // error the code is the text "null" and the message is null.
                dataWrapper.errorCode = error?.httpStatus.toString() + ""
                dataWrapper.message = error?.errorString
                dataWrapper.status = DataWrapper.STATUS.FAILED
                data.postValue(dataWrapper)
            }
        }, settings).startNwConnection(settings.isDeveloping)

        // Returned before the network call finishes; the value arrives later through postValue,
        // which any thread may call.
        return data

    }

    /**
     * The request body and the token id go to the handler as separate arguments, in that order
     * after the settings.
     */
    fun fetchNonce(getNonceRequest : GetNonceRequest, tokenId : String) : MutableLiveData<DataWrapper<NonceResponse>> {

        val data = MutableLiveData<DataWrapper<NonceResponse>>()

        HandleGetNonce(object : BaseNetworkDelegate<NonceResponse> {
            override fun onSuccess(response: NonceResponse?) {
                val dataWrapper: DataWrapper<NonceResponse> = DataWrapper()
                dataWrapper.data = response
                dataWrapper.status = DataWrapper.STATUS.SUCCESS
                data.postValue(dataWrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val dataWrapper: DataWrapper<NonceResponse> = DataWrapper()
                dataWrapper.errorCode = error?.httpStatus.toString() + ""
                dataWrapper.message = error?.errorString
                dataWrapper.status = DataWrapper.STATUS.FAILED
                data.postValue(dataWrapper)
            }
        }, settings,getNonceRequest, tokenId).startNwConnection(settings.isDeveloping)

        return data
    }

    /**
     * The card scanner flag defaults to false, so callers that omit it enroll as if the number was
     * typed in; it is forwarded unchanged to the handler.
     */
    fun enrollNonce(enrollNonceRequest : NonceEnrollmentRequest,
                    isCardScannerUsed : Boolean = false
    ) : MutableLiveData<DataWrapper<NonceEnrollmentResponse>> {

        val data = MutableLiveData<DataWrapper<NonceEnrollmentResponse>>()

        HandleNonceEnrollment(object : BaseNetworkDelegate<NonceEnrollmentResponse> {
            override fun onSuccess(response: NonceEnrollmentResponse?) {
                val dataWrapper: DataWrapper<NonceEnrollmentResponse> = DataWrapper()
                dataWrapper.data = response
                dataWrapper.status = DataWrapper.STATUS.SUCCESS
                data.postValue(dataWrapper)
            }

            // A failure leaves data unset, so observers should check the status before reading the
            // response.
            override fun onError(error: BaseNetworkError?) {
                val dataWrapper: DataWrapper<NonceEnrollmentResponse> = DataWrapper()
                dataWrapper.errorCode = error?.httpStatus.toString() + ""
                dataWrapper.message = error?.errorString
                dataWrapper.status = DataWrapper.STATUS.FAILED
                data.postValue(dataWrapper)
            }
        }, settings, enrollNonceRequest, isCardScannerUsed).startNwConnection(settings.isDeveloping)

        return data

    }

    /**
     * Each call starts a fresh request and a fresh LiveData, so deleting two accounts yields two
     * independent results.
     */
    fun deleteAccount(accountId: String): MutableLiveData<DataWrapper<DeleteAccountResponse>> {

        val data = MutableLiveData<DataWrapper<DeleteAccountResponse>>()

        HandleDeleteAccount(object : BaseNetworkDelegate<DeleteAccountResponse> {
            override fun onSuccess(response: DeleteAccountResponse?) {
                val dataWrapper: DataWrapper<DeleteAccountResponse> = DataWrapper<DeleteAccountResponse>()
                dataWrapper.data = response
                dataWrapper.status = DataWrapper.STATUS.SUCCESS
                data.postValue(dataWrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val dataWrapper: DataWrapper<DeleteAccountResponse> = DataWrapper<DeleteAccountResponse>()
                dataWrapper.errorCode = error?.httpStatus.toString() + ""
                dataWrapper.message = error?.errorString
                dataWrapper.status = DataWrapper.STATUS.FAILED
                data.postValue(dataWrapper)
            }
        }, settings, accountId).startNwConnection(settings.isDeveloping)

        return data

    }

}
