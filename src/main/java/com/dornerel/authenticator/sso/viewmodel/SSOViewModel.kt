/*
 * Provides default implementations that tie SSO app configuration to the accounts of other SSO
 * apps. initializeSSO fetches the list of SSO-enabled packages and switches to a fetch of external
 * accounts. Each package name gets the build suffix, and the current app must be in the list,
 * where it is dropped so that only other apps are queried. Any other outcome yields a one-shot
 * FAILED wrapper from createErrorMessage. updateEmailAddresses applies the same package derivation
 * to the locally stored app list and pushes an email change to the other apps.
 */
package com.dornerel.authenticator.sso.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.dornerel.authenticator.sso.SSOErrorMessages
import com.dornerel.authenticator.sso.config.SSOSettings
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOAppRepository
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS
import com.dornerel.authenticator.sso.model.SSOAccount

interface SSOViewModel {


    fun initializeSSO(
        ssoAppRepository: SSOAppRepository,
        ssoAccountRepository: SSOAccountRepository,
        ssoSettings: SSOSettings,
        onlyFetchApps: Boolean
    ): LiveData<DataWrapper<List<AppsAccount>>> {
        // With switchMap, each new emission of the app fetch replaces the previously returned
        // source.
        return ssoAppRepository.fetchSSOApps(ssoSettings).switchMap { input ->
            if (input.status == STATUS.SUCCESS && !onlyFetchApps) {
                val data = input.data
                if (data != null) {
                    val packages = data.packages
                    if (packages != null) {
                        // Package names of the SSO enabled apps, with the build suffix if any
                        val sn = ArrayList<String>()
                        // For example, the package "a.b" with the suffix ".dev" becomes "a.b.dev",
                        // so it can match this build's package name.
                        val applicationIdSuffix = ssoSettings.applicationIdSuffix
                        if (applicationIdSuffix != null) {
                            for (packageName in packages) {
                                sn.add(packageName + applicationIdSuffix)
                            }
                        } else {
                            sn.addAll(packages)
                        }
                        // Only the first occurrence of the current package is removed.
                        val result = if (sn.contains(ssoAccountRepository.context.packageName)) {

                            sn.remove(ssoAccountRepository.context.packageName)

                            ssoAccountRepository.fetchExternalAccounts(sn)
                        } else {
                            createErrorMessage("App is not enabled for SSO", SSOErrorMessages.SSO_APP_NOT_ENABLED.status)
                        }
                        // A null account result falls through to the no-accounts error below.
                        if (result != null) {
                            return@switchMap result
                        }
                    }
                }
                // Reached when the config data or its package list is null, or when no account
                // source was produced.
                return@switchMap createErrorMessage("No SSO accounts found", SSOErrorMessages.SSO_NO_ACCOUNTS_FOUND.status)
            }
            // Reached on any status other than success, and also on success when onlyFetchApps is
            // true, so callers asking only for apps always get this FAILED wrapper.
            createErrorMessage("MFA Get SSO Accounts failed", SSOErrorMessages.SSO_AEM_ERROR.status)
        }
    }


    fun updateEmailAddresses(
        ssoAppRepository: SSOAppRepository,
        ssoAccountRepository: SSOAccountRepository,
        ssoSettings: SSOSettings,
        oldEmail:String,
        newEmail:String
    ) {

                // This uses the locally stored app list, with no fetch, and derives package names
                // the same way initializeSSO does.
                val ssoAppsFromLocal = ssoAppRepository.getSSOAppsFromLocal()
                val sn = ArrayList<String>()
                val applicationIdSuffix = ssoSettings.applicationIdSuffix
                if (applicationIdSuffix != null) {
                    for (packageName in ssoAppsFromLocal) {
                        sn.add(packageName + applicationIdSuffix)
                    }
                } else {
                    sn.addAll(ssoAppsFromLocal)
                }

                // If the current app is not in the list, the email change is silently not
                // propagated.
                if (sn.contains(ssoAccountRepository.context.packageName)) {
                    sn.remove(ssoAccountRepository.context.packageName)
                    ssoAccountRepository.updateExternalAccounts(sn,oldEmail,newEmail)
                }
    }

    private fun createErrorMessage(
        errorMessage: String,
        errorType: String
    ): MutableLiveData<DataWrapper<List<AppsAccount>>> {
        val result = MutableLiveData<DataWrapper<List<AppsAccount>>>()
        // postValue may be called from any thread; observers receive the value later on the main
        // thread.
        result.postValue(DataWrapper(null, STATUS.FAILED, errorMessage, errorType))
        return result
    }

    /** Result of signing in silently with an SSO account of another app; view models without that sign-in have none. */
    fun getSignInSilentlyLiveData(): LiveData<DataWrapper<SSOAccount>>? = null
}
