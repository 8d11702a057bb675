/*
 * Creates the poll view model on demand when invoked. It gets a ViewModelProvider.Factory from the
 * view scope component for the qualifier and parameters, then finds the nearest
 * ViewModelStoreOwner of the component's view. It stores the instance under a key built from the
 * scope id.
 */
package com.zendevia.player.common.widget.poll.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey

internal class PollViewModelInitializer(
    private val component: ViewScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val key = createKey(qualifier, PollViewModelV2::class.java)
        val factory = component.summonFactory(key, holder) as ViewModelProvider.Factory
        // Throws IllegalArgumentException when no owner is found, so the view must have one before
        // invoke runs.
        val owner = requireNotNull(component.view.findNearestViewModelStoreOwner()) {
            "Cannot find ViewModelStoreOwner"
        }
        // Repeated calls within one scope and owner get back the stored instance instead of
        // building another.
        return ViewModelProvider(owner, factory)[key.getViewModelKey(component.scope.scopeId), PollViewModelV2::class.java]
    }
}
