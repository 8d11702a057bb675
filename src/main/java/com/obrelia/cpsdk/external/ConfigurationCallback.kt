/*
 * Callback receiving either the configured workflow or an SDK error.
 */
package com.obrelia.cpsdk.external

interface ConfigurationCallback<T : Workflow> {
    fun onSuccess(workflow: T)
    fun onError(sdkError: CPSDKError)
}
