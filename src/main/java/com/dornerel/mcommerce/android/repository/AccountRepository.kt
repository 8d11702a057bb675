/*
 * Sends profile updates for email, delivery contact phone and primary phone to the network layer
 * and reports each outcome through a LiveData holding a DataWrapper. Every update method gets the
 * factory from NetworkFactory.getUcaFactoryInstance(), attaches an anonymous delegate, sets up the
 * request and then starts it, in that order. Local copies in UserPreferences change only inside
 * onSuccess, so a failed call leaves stored values untouched. The email and primary phone updates
 * also change the copies in SSOAccountRepository.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.audit.logDebug
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.mcommerce.android.model.account.Profile
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AIUtils
import com.dornerel.mcommerce.android.util.Settings

class AccountRepository {

    private val userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().appContext)
    private val ssoAccountRepository: SSOAccountRepository = SSOAccountRepository(
        Settings.GetSingltone().appContext
    )

    /**
     * Each getter reads UserPreferences on every access. It therefore reflects writes made by the
     * success callbacks below, not a value cached when the repository was built.
     */
    val firstName get() = userPreferences.firstName
    val email get() = userPreferences.email
    val phoneNumber get() = userPreferences.phoneNumber
    val safeCustGuid get() = userPreferences.safeCustGuID

    companion object {
        val TAG: String = "AccountRepository"
    }

    /**
     * Returns the same MutableLiveData it was given. Results are set through value, which LiveData
     * requires on the main thread, unlike the postValue calls in the phone updates.
     */
    fun ucaEmailUpdateSync(data: MutableLiveData<DataWrapper<String>>, newEmail: String) =
        data.also {
            NetworkFactory.getUcaFactoryInstance().setCallBack(object :
                    NWHandlerBaseNetworkModule.Delegate<Profile> {
                    override fun onSuccess(response: Profile?) {
                        // The stored email is sent as the old value when the request is built and
                        // is replaced only here. Preferences are written before observers get
                        // SUCCESS, so an observer already reads the new email from the getter.
                        userPreferences.email = newEmail
                        ssoAccountRepository.setLocalSSOAccountEmail(newEmail)
                        // The payload is the email returned by the server, which may be null even
                        // on success.
                        data.value = DataWrapper(response?.emailId, DataWrapper.STATUS.SUCCESS)
                    }

                    override fun onError(error: NetworkError) {
                        // The log entry carries the attempted email along with the API version and
                        // error details.
                        logDebug(
                            TAG,
                            AIUtils.formAppDProfileApiError(
                                UCAHandlerBase.getVersionForProfilePatchAPI().name,
                                error.errorCode,
                                error.errorString,
                                newEmail
                            ),
                            true
                        )

                        data.value = DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error.serverErrorMessage,
                            error.errorCode
                        )
                    }


                } as ExternalNWDelegate)
                .updateEmail(userPreferences.safeCustUuID ?: "", newEmail,userPreferences.email ?: "")
                .startNwConnection()
        }

    fun updateContactPhoneNumber(
        dataWrapper: MutableLiveData<DataWrapper<Any>>?,
        oldPhoneNumber: String? = null,
        phoneNumber: String
    ): LiveData<DataWrapper<Any>> {
        // When no holder is passed, a new one is created. Either way the holder is returned at
        // once, before the request finishes.
        val data = dataWrapper ?: MutableLiveData<DataWrapper<Any>>()
        NetworkFactory.getUcaFactoryInstance().setCallBack(object :
            NWHandlerBaseNetworkModule.Delegate<Profile> {
            override fun onSuccess(response: Profile?) {
                // Only the contact number in preferences changes. Neither phoneNumber nor the SSO
                // account is touched, unlike in updatePrimaryPhoneNumber.
                userPreferences.userContactNumber = phoneNumber
                data.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                logDebug(
                    TAG,
                    AIUtils.formAppDProfileApiError(
                        UCAHandlerBase.getVersionForProfilePatchAPI().name,
                        error.errorCode,
                        error.errorString,
                        phoneNumber
                    ),
                    true
                )
                // postValue may be called from any thread. The value reaches observers later on
                // the main thread, and if several posts come quickly only the last may be seen.
                data.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        error.serverErrorMessage,
                        error.errorCode
                    )
                )
            }
        } as ExternalNWDelegate)
            .updatePhoneNumber(
                userPreferences.safeCustUuID ?: "",
                userPreferences.email,
                oldPhoneNumber,
                phoneNumber,
                "Delivery"
            )
            .startNwConnection()

        return data
    }

    /**
     * Same flow as updateContactPhoneNumber, except that the request is labelled "Primary" and
     * success updates different stores.
     */
    fun updatePrimaryPhoneNumber(
        dataWrapper: MutableLiveData<DataWrapper<Any>>?,
        oldPhoneNumber: String? = null,
        phoneNumber: String
    ): LiveData<DataWrapper<Any>> {
        val data = dataWrapper ?: MutableLiveData<DataWrapper<Any>>()
        NetworkFactory.getUcaFactoryInstance().setCallBack(object :
            NWHandlerBaseNetworkModule.Delegate<Profile> {
            override fun onSuccess(response: Profile?) {
                // The primary phone is kept both in the SSO account and in preferences, so after
                // success the two agree.
                ssoAccountRepository.setLocalSSOPhone(phoneNumber)
                userPreferences.phoneNumber = phoneNumber
                data.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                logDebug(
                    TAG,
                    AIUtils.formAppDProfileApiError(
                        UCAHandlerBase.getVersionForProfilePatchAPI().name,
                        error.errorCode,
                        error.errorString,
                        phoneNumber
                    ),
                    true
                )
                data.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        error.serverErrorMessage,
                        error.errorCode
                    )
                )
            }
        } as ExternalNWDelegate)

        .updatePhoneNumber(
            userPreferences.safeCustUuID ?: "",
            userPreferences.email,
            oldPhoneNumber,
            phoneNumber,
            "Primary"
        )
            .startNwConnection()

        return data
    }
}
