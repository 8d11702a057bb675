/*
 * Creates the LiveViewModel for a scope-aware fragment on demand. A key built from the qualifier
 * and type selects a factory, and the fragment's ViewModelProvider stores the instance under a key
 * that also carries the fragment's scope id.
 */
package com.zendevia.player.pager.livestreamplayer.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.android.ScopeAwareFragment
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.player.pager.livestreamplayer.internal.live.LiveViewModel

public class LiveViewModelLazyViewModel(
    private val fragment: ScopeAwareFragment,
    private val qualifier: String?,
    private val holder: ParametersHolder,
) : () -> ViewModel {
    override operator fun invoke(): ViewModel {
        val type = LiveViewModel::class.java
        return type.let {
            val componentKey =
                createKey(qualifier, type)
            // The summoned factory is cast to ViewModelProvider.Factory, and a ClassCastException
            // follows if it is any other type.
            val factory =
                summonFactory(
                    fragment,
                    componentKey,
                    holder
                ) as ViewModelProvider.Factory
            // Providers on the same fragment share its ViewModelStore, so a repeat call with the
            // same key and scope id returns the stored instance.
            ViewModelProvider(fragment, factory)
                .get(
                    getViewModelKey(componentKey, fragment.scope.scopeId),
                    type
                )
        }
    }
}
