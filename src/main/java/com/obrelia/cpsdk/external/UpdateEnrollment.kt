/*
 * Update-enrollment workflow that, after the base launch of SDKActivity, registers an application
 * lifecycle listener so a network error recorded before launch is shown as an error alert once the
 * launched activity is up.
 */
package com.obrelia.cpsdk.external

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.getSDKErrorMessage
import com.obrelia.cpsdk.showSDKStatusAlert
import com.obrelia.cpsdk.utils.DialogUtils
import com.obrelia.sdk.ui.SDKActivity
import com.google.gson.Gson

class UpdateEnrollment : Workflow(1080, SDKActivity::class.java) {
    override fun start(appCompatActivity: AppCompatActivity) {
        super.start(appCompatActivity)
        // The listener is added on the application, so it sees every activity's lifecycle, not
        // only SDKActivity.
        appCompatActivity.application.registerActivityLifecycleCallbacks(CPLifeCycleListener(object : CPLifeCycleListener.LifeCycleListener {
            override fun doPreLaunchCheck(activity: Activity) {
            }

            override fun doPostLaunchCheck(activity: Activity) {
                // Nothing is shown when no pre-launch error was stored through setPreLaunchError.
                workFlowPreLaunchError?.let {
                    // Casts the activity to SDKActivity and parses the error's SDK message text as
                    // a CPSDKResponse JSON for the alert.
                    showSDKStatusAlert((activity as SDKActivity),
                            DialogUtils.Status.ERROR, Gson().fromJson(it.getSDKErrorMessage(), CPSDKResponse::class.java),
                            "CPUpdateEnrollmentWidget")
                }
            }

        }))
    }
}
