/*
 * Starts a request for the user's accounts and returns a LiveData that is empty at first and gets
 * one DataWrapper when the request ends. HandleGetAllAccounts reports back to an anonymous
 * delegate. On success, the delegate first rewrites the wallet availability and default-payment
 * preferences from the account list, then posts a SUCCESS wrapper. On error, it posts a FAILED
 * wrapper with the status and message. Each call makes its own LiveData and request, so callers
 * must observe the object this call returns.
 */
package com.dornerel.andztp.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.andztp.model.Account
import com.dornerel.andztp.model.AllAccountsResponse
import com.dornerel.andztp.network.BaseNetworkDelegate
import com.dornerel.andztp.network.HandleGetAllAccounts
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper

class GetAllAccountsRepository(settings : ZTPSettings) {

    private val settings : ZTPSettings = settings

    fun fetchGetAllAccounts(context: Context) : MutableLiveData<DataWrapper<AllAccountsResponse>> {
        val liveData = MutableLiveData<DataWrapper<AllAccountsResponse>>()
        val task = HandleGetAllAccounts(object : BaseNetworkDelegate<AllAccountsResponse> {
            override fun onError(error: BaseNetworkError?) {
                val wrapper = DataWrapper<AllAccountsResponse>().apply {
                    // A null error gives the text "null" here, because a string template prints a
                    // null status that way.
                    errorCode = "${error?.httpStatus}"
                    message = error?.errorString
                    status = DataWrapper.STATUS.FAILED
                }
                // postValue works from whatever thread the delegate runs on, and observers get the
                // value later on the main thread.
                liveData.postValue(wrapper)
            }

            override fun onSuccess(response: AllAccountsResponse?) {
                // Preferences are written before the wrapper is posted, so an observer reacting to
                // SUCCESS reads the new flags. A null response still resets every flag to
                // unavailable and the default to "Empty Wallet".
                updatePreferences(response,context)
                val wrapper = DataWrapper<AllAccountsResponse>().apply {
                    data = response
                    status = DataWrapper.STATUS.SUCCESS
                }
                liveData.postValue(wrapper)

            }


        }, settings)

        task.startNwConnection(settings.isDeveloping)
        return liveData
    }


    /**
     * All availability flags and the default are reset first (isPaymentAvailable is written once,
     * after the accounts are read), so an account that has since disappeared does not stay marked
     * available. The default stays "Empty Wallet" unless an active account's fdAccountId equals
     * defaultCard.
     */
    private fun updatePreferences(response: AllAccountsResponse?, context: Context) {
        val wpref = WalletPreferences(context)
        wpref.isCardAvailable = false
        wpref.isSVCAvailable = false
        wpref.isACHAvailable = false
        wpref.defaultPayment = "Empty Wallet"
        var paymentAvailable: Boolean = false
        if (!response?.accounts.isNullOrEmpty()) {
            // The !! cannot throw, because the check above has already ruled out a null or empty
            // list.
            for(account: Account in response?.accounts!!){
                //paymentAvailable could be ACH, SVC, or CARD.
                if(account.status == "ACTIVE") {
                    if(account.type == "PREPAID") {
                        wpref.isSVCAvailable = true;
                        if (response?.defaultCard == account.fdAccountId) {
                            wpref.defaultPayment = "Store Value Card"
                        }
                    } else if(account.type == "CREDIT") {
                        wpref.isCardAvailable = true;
                        if (response?.defaultCard == account.fdAccountId) {
                            wpref.defaultPayment = "credit or debit Card"
                        }
                    } else if(account.type == "ACH") {
                        wpref.isACHAvailable = true;
                        if (response?.defaultCard == account.fdAccountId) {
                            wpref.defaultPayment = "ACH"
                        }
                    }
                    // This is set for any ACTIVE account, even one whose type matches none of the
                    // three branches. For example, a lone ACTIVE account of another type makes
                    // isPaymentAvailable true while all three type flags stay false.
                    paymentAvailable = true
                }
            }
        }
        wpref.isPaymentAvailable = paymentAvailable
        // Card details survive only when the default ended up as "credit or debit Card". For
        // example, a default ACH account clears isCardPayment, cardName and maskedCardNumber.
        if (wpref.defaultPayment == "Empty Wallet" || wpref.defaultPayment == "ACH" || wpref.defaultPayment == "Store Value Card") {
            wpref.isCardPayment = false
            wpref.cardName = ""
            wpref.maskedCardNumber = ""
        }
    }
}
