/*
 * Fetches the user's savings from one of two endpoints and posts the outcome into a LiveData as a
 * DataWrapper marked SUCCESS or FAILED. getSavings asks for Savings keyed by the stored customer
 * id. getSavingsV2 asks for reward savings and rebuilds them into the same Savings shape, so
 * observers handle both alike. User preferences are read once, when the repository is constructed,
 * from the app context held by Settings.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.RewardSavings
import com.dornerel.mcommerce.android.model.SavingsObject
import com.dornerel.mcommerce.android.model.account.Savings
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

class SavingsRepository {
    private val userPreferences: UserPreferences

    init {
        userPreferences = UserPreferences(Settings.GetSingltone().appContext)
    }

    fun getSavings(savingsLiveData: MutableLiveData<DataWrapper<Savings?>?>?): LiveData<DataWrapper<Savings?>?>? {
        // The caller's LiveData is reused when given. The same instance is returned and stays
        // empty until a callback posts into it.
        val _savings : MutableLiveData<DataWrapper<Savings?>?> = savingsLiveData?: MutableLiveData()
        // A missing customer id is sent as an empty string rather than skipping the request.
        NetworkFactory.getUcaFactoryInstance()
            .setCallBack(object : Delegate<Savings?> {


                override fun onSuccess(savings: Savings?) {
                    // A null body is posted as FAILED with an empty message and code, not as
                    // SUCCESS with no data.
                    _savings.postValue(savings?.run {
                            DataWrapper(savings, DataWrapper.STATUS.SUCCESS)
                        } ?: run {
                            DataWrapper(null, DataWrapper.STATUS.FAILED, "", "")
                        })
                }



                override fun onError(error: NetworkError) {
                    _savings.postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error.getErrorString(),
                            error.getErrorCode()
                        )
                    )
                }
            }).fetchSavings(userPreferences.safeCustUuID ?: "")
            .startNwConnection()

        return _savings
    }

    fun getSavingsV2(savingsLiveData: MutableLiveData<DataWrapper<Savings?>?>?): LiveData<DataWrapper<Savings?>?>? {
        // Same LiveData reuse as getSavings, but the request goes to the reward savings endpoint
        // with the app context.
        val savings : MutableLiveData<DataWrapper<Savings?>?> = savingsLiveData?: MutableLiveData()
        NetworkFactory.getGenericFactoryInstance()
            .setCallBack(object : Delegate<RewardSavings?> {

                override fun onSuccess(response: RewardSavings?) {
                    savings.postValue(response?.run {
                        try {
                            val currentYearSavings: Double? = currentYearSavings?.toDouble()
                            val lifetimeYearSavings: Double? = lifetimeSavings?.toDouble()
                            val savingsObject = SavingsObject(currentYearSavings = currentYearSavings, lifetimeSavings = lifetimeYearSavings)
                            val savingsObj = Savings(savings = savingsObject)
                            DataWrapper(savingsObj, DataWrapper.STATUS.SUCCESS)
                        } catch (exception: NumberFormatException) {
                            DataWrapper(null, DataWrapper.STATUS.FAILED, "", "")
                        }
                    } ?: run {
                        DataWrapper(null, DataWrapper.STATUS.FAILED, "", "")
                    })
                }

                override fun onError(error: NetworkError) {
                    savings.postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error.getErrorString(),
                            error.getErrorCode()
                        )
                    )
                }
            }).fetchRewardSavingsV2(Settings.GetSingltone().appContext)
            .startNwConnection()

        return savings
    }

    companion object {
        val TAG: String = SavingsRepository::class.java.name

    }

}
