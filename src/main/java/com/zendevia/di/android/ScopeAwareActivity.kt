/*
 * Activity base that ties a DI scope to the activity's lifetime: the scope is bound in onCreate to
 * the parent scope id carried in the launching intent, and unbound in onDestroy. Every other
 * overridden lifecycle or touch callback reports the event to InstrumentationCallbacks and then
 * defers to the framework, without changing behavior.
 */
package com.zendevia.di.android

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.zendevia.di.scope.ScopeComponent

/**
 * Provides a [Scope] to its sub-classes, whose parent scope id is taken from the
 * "DI_PARENT_SCOPE_ID_ARG" intent extra.
 */
public abstract class ScopeAwareActivity : FragmentActivity(), ScopeComponent {

    override fun onCreate(savedInstanceState: Bundle?) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // getStringExtra returns null when the extra is absent, so bindDi can receive a null
        // parent id. Binding runs only after super.onCreate has returned.
        bindDi(intent.getStringExtra("DI_PARENT_SCOPE_ID_ARG"))
    }

    /**
     * CallSuper is needed because an override that skips this body never reaches unbindDi, so the
     * scope would outlive the activity.
     */
    @CallSuper
    override fun onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this)
        super.onDestroy()
        unbindDi()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        InstrumentationCallbacks.dispatchTouchEventCalled(this, event)
        return super.dispatchTouchEvent(event)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, configuration)
        super.onConfigurationChanged(configuration)
    }

    override fun onPause() {
        InstrumentationCallbacks.onPauseCalled(this)
        super.onPause()
    }

    override fun onRestart() {
        InstrumentationCallbacks.onRestartCalled(this)
        super.onRestart()
    }

    override fun onResume() {
        InstrumentationCallbacks.onResumeCalled(this)
        super.onResume()
    }

    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
    }

    override fun onStop() {
        InstrumentationCallbacks.onStopCalled(this)
        super.onStop()
    }
}
