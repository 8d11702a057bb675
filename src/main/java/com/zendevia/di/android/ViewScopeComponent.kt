package com.zendevia.di.android

import android.view.View
import com.zendevia.di.scope.ScopeComponent

/**
 * A [ScopeComponent] that is a view. Without an explicit parent id its scope is bound under the
 * nearest scope found from the view: an enclosing scoped view, fragment or activity.
 */
interface ViewScopeComponent : ScopeComponent {
    val view: View

    override fun bindDi(parentScopeId: String?) {
        super.bindDi(parentScopeId ?: view.findParentScopeId())
    }

    /**
     * Binds the scope now (callers read it right after, before the view is attached) and on each
     * attach to a window; unbinds it when detached.
     */
    fun bindDiToViewLifecycle() {
        bindDi()
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                bindDi()
            }

            override fun onViewDetachedFromWindow(v: View) {
                unbindDi()
            }
        })
    }
}
