/*
 * Attaches itself to the execute lifecycle when one is injected, otherwise to the process
 * lifecycle. When that lifecycle is destroyed, it removes the event listener stored under the
 * partner's timestamped view name.
 */
package com.raltetia.roktsdk

import android.content.Context
import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.raltetia.common.api.di.ProcessLifecycle
import com.raltetia.core.di.ExecuteLifecycle
import com.raltetia.core.di.SdkScoped
import javax.inject.Inject

@SdkScoped
class ExecuteLifeCycleObserver @Inject constructor(
    val context: Context,
    val applicationStateRepository: ApplicationStateRepository,
    val partnerInfo: PartnerDataInfo,
    @ProcessLifecycle
    val processLifecycle: Lifecycle,
    @ExecuteLifecycle
    val lifecycle: Lifecycle?
) : DefaultLifecycleObserver {

    fun observe() {
        // The observer is registered from the main looper, because androidx Lifecycle requires
        // addObserver to be called on the main thread.
        Handler(context.mainLooper).post {
            if (lifecycle != null) {
                lifecycle.addObserver(this)
                return@post
            }
            processLifecycle.addObserver(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // A null name falls back to "", which removes only a listener keyed by the empty string.
        applicationStateRepository.removeEventListeners(partnerInfo.timeStampedViewName ?: "")
    }
}
