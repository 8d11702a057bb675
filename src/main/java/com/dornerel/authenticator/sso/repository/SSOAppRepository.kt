/*
 * Decides whether to fetch the list of SSO-enabled app packages from the server again or serve it
 * from SSOPreferences. fetchSSOApps compares the last sync time with the configured duration. When
 * it fetches, the delegate stores the returned packages, records the sync time and posts the list
 * read back from preferences, so a success always reports the cached copy. Each call returns its
 * own LiveData, filled through postValue.
 */
package com.dornerel.authenticator.sso.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornerel.authenticator.sso.api.HandleGetSSOEnabledApps
import com.dornerel.authenticator.sso.config.SSOSettings
import com.dornerel.authenticator.sso.model.SSOEnabledAppListModel
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.core.component.data.DataWrapper

import java.util.Date

class SSOAppRepository(context: Context) {
    var ssoPreference: SSOPreferences = SSOPreferences(context)
    val apps: MutableLiveData<DataWrapper<List<String>>> = MutableLiveData()

    companion object {
        fun setup(context: Context): SSOAppRepository {
            return SSOAppRepository(context)
        }
    }

    fun fetchSSOApps(configuration: SSOSettings): LiveData<DataWrapper<SSOEnabledAppListModel>> {
        val liveData: MutableLiveData<DataWrapper<SSOEnabledAppListModel>> = MutableLiveData()
        // Within the sync window no network call is made, and the cached packages are posted
        // directly.
        if (isPackageSyncCallNeeded(configuration.timeDuration)) {
            HandleGetSSOEnabledApps(
                object : BaseDelegate<SSOEnabledAppListModel> {
                    override fun onError(error: NetworkErrorWrapper?) {
                        // Missing error details become empty strings, so observers always get
                        // non-null text and code.
                        liveData.postValue(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error?.errorString ?: "",
                                error?.errorCode ?: ""
                            )
                        )
                    }

                    override fun onSuccess(responseRegistration: SSOEnabledAppListModel?) {
                        // An empty or null package list clears the cache rather than keeping the
                        // old packages.
                        if (!responseRegistration?.packages.isNullOrEmpty()) {
                            ssoPreference.saveAppPackages(responseRegistration?.packages!!)
                        } else {
                            ssoPreference.clearAppPackages()
                        }
                        // The time is recorded only on success, so after a failed fetch the next
                        // call tries again.
                        ssoPreference.packageSyncTime = Date().time
                        liveData.postValue(DataWrapper(SSOEnabledAppListModel(getSSOAppsFromLocal()), DataWrapper.STATUS.SUCCESS))
                    }
                }, configuration.hostUrl
            ).startNwConnection(configuration.loggingEnabled)
        } else {
            liveData.postValue(DataWrapper(SSOEnabledAppListModel(getSSOAppsFromLocal()), DataWrapper.STATUS.SUCCESS))
        }
        return liveData
    }

    fun getSSOAppsFromLocal(): MutableList<String> = ssoPreference.getAppPackage().toMutableList()

    private fun isPackageSyncCallNeeded(syncTimeDuration: Long): Boolean {
        // A fetch is needed when no sync time is stored or more than syncTimeDuration milliseconds
        // have passed. Example: synced at 1,000,000, duration 3,600,000, now 4,000,000; elapsed
        // 3,000,000 is within the window, so no fetch is made.
        return !(ssoPreference.packageSyncTime != null && (Date().time - ssoPreference.packageSyncTime!!) <= syncTimeDuration)
    }

    private val uiUpdatedLiveData = MutableLiveData<Boolean>()

    /** Tells the screens that the SSO state shown to the user changed; nothing in this repository posts to it yet. */
    fun getUiUpdatedLiveData(): LiveData<Boolean> = uiUpdatedLiveData
}
