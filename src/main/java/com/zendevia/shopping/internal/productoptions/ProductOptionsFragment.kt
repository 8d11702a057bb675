/*
 * Hosts the list of option values for the selected product attribute. When the view is created and
 * the scope has a parent, it attaches the adapter and an overscroll listener to the list and
 * collects the view model's options flow on the main thread, feeding OptionsCollector.
 * onDestroyView detaches both, drops the binding and cancels that collection. The adapter and view
 * model are created lazily and exposed so that collaborators can reach them.
 */
package com.zendevia.shopping.internal.productoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ScopeAwareFragment
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.shopping.databinding.FwShoppingFragmentOptionsBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

internal class ProductOptionsFragment : ScopeAwareFragment(), ProductOptionsMarker {
    override val scope: DiScope = EmptyScope()

    private var binding: FwShoppingFragmentOptionsBinding? = null

    /**
     * SupervisorJob stops one failed child from cancelling the scope. The scope is reused when the
     * view is recreated, because onDestroyView cancels only its children.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    internal val adapterLazy: Lazy<OptionValueAdapter> = lazy { OptionValueAdapter(this) }

    /**
     * On first access, resolves a factory by key and fetches the view model from this fragment's
     * ViewModelProvider under a key tied to the scope id.
     */
    internal val viewModelLazy = run {
        val parametersHolder = ParametersHolder()
        SynchronizedLazyImpl({
            val key = createKey("", ProductOptionsViewModel::class.java)
            val factory = summonFactory(key, parametersHolder) as ViewModelProvider.Factory
            ViewModelProvider(
                owner = this,
                factory = factory
            ).get(
                key = key.getViewModelKey(scope.scopeId),
                modelClass = ProductOptionsViewModel::class.java
            )
        }, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = with(FwShoppingFragmentOptionsBinding.inflate(inflater)) {
        // Kept so that onViewCreated and onDestroyView can reach the views; onDestroyView clears
        // it again.
        binding = this
        root
    }

    override fun onDestroyView() {
        with(binding!!) {
            rvOptions.removeOverScrollListener()
            rvOptions.adapter = null
        }
        binding = null
        coroutineScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a parent scope, the list gets no adapter and no flow collection starts.
        if (scope.parentScope == null) return

        val binding = binding!!
        with(binding) {
            rvOptions.adapter = adapterLazy.value
            rvOptions.setOverScrollListener(
                ProductOptionsOverscrollListener(this@ProductOptionsFragment)
            )
            coroutineScope.launch {
                viewModelLazy.value.optionsFlow.collect(
                    OptionsCollector(this@ProductOptionsFragment)
                )
            }
        }
    }

    /**
     * The view model, under the name the overscroll listener reads.
     */
    @JvmField
    internal val viewModel: Lazy<ProductOptionsViewModel> = viewModelLazy
}
