/*
 * Fetches every wallet account, records which payment types are active and which one is the
 * default in WalletPreferences, and then posts the response to LiveData. Before each fetch the
 * shared WalletSettings may be moved from PROD to DEV or QA, depending on envConst. The success
 * callback writes the preferences first and posts afterwards, so observers that react to the
 * LiveData read flags that are already updated.
 */
package com.android.safeway.andwallet.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.android.safeway.andwallet.model.AllAccountsResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleGetAllAccounts
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.util.configurations.WalletEnvironment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class GetAllAccountsRepository(private val settings: WalletSettings) {

    fun fetchGetAllAccounts(context: Context): MutableLiveData<DataWrapper<AllAccountsResponse>> {
        // This runs before the handler is built so the handler receives settings with the adjusted
        // environment. The change is made on the shared settings object and is not undone after
        // the call.
        setupValidEnvironment()
        val getAllAccountsResponseLiveData = MutableLiveData<DataWrapper<AllAccountsResponse>>()

        HandleGetAllAccounts(
            object : BaseNetworkDelegate<AllAccountsResponse> {
                override fun onSuccess(response: AllAccountsResponse?) {
                    // A null response still goes through updatePreferences, which clears the
                    // flags, and is then posted as SUCCESS with null data.
                    updatePreferences(response, context)
                    val dataWrapper = DataWrapper<AllAccountsResponse>()
                    dataWrapper.data = response
                    dataWrapper.status = DataWrapper.STATUS.SUCCESS
                    getAllAccountsResponseLiveData.postValue(dataWrapper)
                }

                override fun onError(networkErrorWrapper: BaseNetworkError?) {
                    val dataWrapper = DataWrapper<AllAccountsResponse>()
                    dataWrapper.errorCode = "" + networkErrorWrapper?.httpStatus
                    dataWrapper.message = networkErrorWrapper?.errorString
                    dataWrapper.status = DataWrapper.STATUS.FAILED
                    getAllAccountsResponseLiveData.postValue(dataWrapper)
                }
            }, settings
        ).startNwConnection(settings.isDeveloping)

        return getAllAccountsResponseLiveData
    }

    /**
     * Only PROD with a nonzero envConst is changed: envConst 2 gives DEV, and any other nonzero
     * value, such as 1 or 5, gives QA. A non-PROD environment or an envConst of 0 leaves the
     * settings as they are.
     */
    private fun setupValidEnvironment() {
        if (settings.environment == WalletEnvironment.PROD && settings.envConst != 0) {
            settings.environment = if (settings.envConst == 2){
                WalletEnvironment.DEV
            } else {
                WalletEnvironment.QA
            }
        }
    }


    /**
     * Every flag is reset first (isPaymentAvailable is written once, after the accounts are read),
     * so values from an earlier fetch do not survive. With a null or empty account list, only these
     * resets happen, and the card fields are not touched.
     */
    private fun updatePreferences(response: AllAccountsResponse?, context : Context) {
        var isPaymentAvailable = false
        val walletPreferences = WalletPreferences(context)
        walletPreferences.isCardAvailable = false
        walletPreferences.isSVCAvailable = false
        walletPreferences.isACHAvailable = false
        walletPreferences.defaultPayment = "Empty Wallet"
        if (response != null && response.accounts != null && response.accounts.isNotEmpty()) {
            for (account in response.accounts) {
                // Accounts that are not ACTIVE are skipped entirely, so a defaultCard that matches
                // only an inactive account leaves defaultPayment as "Empty Wallet".
                if (account.status != null && account.status == "ACTIVE") {
                    if (account.type != null) {
                        if (account.type == "PREPAID") {
                            walletPreferences.isSVCAvailable = true
                            // If more than one active account matches defaultCard, the last one in
                            // the list decides defaultPayment. For example, defaultCard "A1" on an
                            // active PREPAID account "A1" gives "Store Value Card".
                            if (response.defaultCard == account.fdAccountId) {
                                walletPreferences.defaultPayment = "Store Value Card"
                            }

                        } else if (account.type == "CREDIT") {
                            walletPreferences.isCardAvailable = true
                            if (response.defaultCard == account.fdAccountId) {
                                walletPreferences.defaultPayment = "credit or debit Card"
                            }
                        } else if (account.type == "ACH") {
                            walletPreferences.isACHAvailable = true
                            if (response.defaultCard == account.fdAccountId) {
                                walletPreferences.defaultPayment = "ACH"
                            }
                        }
                    }
                    // Any active account counts as an available payment method
                    isPaymentAvailable = true

                }
            }

            // Unless the default is "credit or debit Card", the stored card details are cleared.
            // With a credit default, isCardPayment, cardName and maskedCardNumber keep whatever
            // was stored before.
            if (walletPreferences.defaultPayment
                    .equals("Empty Wallet")
                || walletPreferences.defaultPayment
                    .equals("ACH")
                || walletPreferences.defaultPayment
                    .equals("Store Value Card")
            ) {
                walletPreferences.isCardPayment = false
                walletPreferences.cardName = ""
                walletPreferences.maskedCardNumber = ""
            }
        }
        walletPreferences.isPaymentAvailable = isPaymentAvailable

    }

}
