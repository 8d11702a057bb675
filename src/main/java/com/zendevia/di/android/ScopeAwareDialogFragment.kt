/*
 * DialogFragment base that binds a DI scope in onCreate, using the parent id from
 * findParentScopeId, and unbinds it in onDestroy. onStart, onResume, onPause and onStop report to
 * InstrumentationCallbacks before calling super.
 */
package com.zendevia.di.android

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.zendevia.di.scope.ScopeComponent

/**
 * [DialogFragment] abstract version, that automatically provides a [Scope] to its sub-classes
 * whose parent scope id comes from [findParentScopeId].
 */
public abstract class ScopeAwareDialogFragment : DialogFragment(), ScopeComponent {

    /**
     * CallSuper is needed because an override that skips this body never calls bindDi, so the
     * dialog gets no scope.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindDi(findParentScopeId())
    }

    @CallSuper
    override fun onDestroy() {
        // Unbinding follows super.onDestroy, so the scope stays bound while the framework's
        // teardown runs.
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
