/*
 * Fragment base that binds a DI scope in onCreate from findParentScopeId and releases it in
 * onDestroy. The view-model helpers key each view model by this scope's scopeId. Start, resume,
 * pause and stop are reported to InstrumentationCallbacks first.
 */
package com.zendevia.di.android

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.zendevia.di.scope.ScopeComponent

/**
 * [Fragment] abstract version, that automatically provides a [Scope] to its sub-classes
 * whose parent scope id comes from [findParentScopeId].
 *
 * @see [ScopeAwareActivity]
 */
public abstract class ScopeAwareFragment : Fragment(), ScopeComponent {

    /**
     * Overrides must call super, otherwise bindDi never runs and no scope is bound for this
     * fragment.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindDi(findParentScopeId())
    }

    @CallSuper
    override fun onDestroy() {
        // The scope is released only after the framework's destroy work has finished.
        super.onDestroy()
        unbindDi()
    }

    override fun onPause() {
        InstrumentationCallbacks.onPauseCalled(this)
        super.onPause()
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
