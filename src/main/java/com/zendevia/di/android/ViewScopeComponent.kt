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
     * Binds the scope while the view is attached to a window and unbinds it when detached.
     */
    fun bindDiToViewLifecycle() {
        if (view.isAttachedToWindow) {
            bindDi()
        }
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
