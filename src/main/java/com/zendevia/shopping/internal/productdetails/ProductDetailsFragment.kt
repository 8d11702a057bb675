/*
 * Shows the open product as a scrolling list whose rows come from the shared details flow. The
 * view model is created lazily on first use, through the DI factory, and stored in a
 * ViewModelProvider keyed by this scope's id. Collection runs in a fragment-owned coroutine scope.
 * When the view is destroyed, that scope's children are cancelled and the list is detached, so the
 * next view starts fresh.
 */
package com.zendevia.shopping.internal.productdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ScopeAwareFragment
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.shopping.view.OverscrollRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The product opened in the shopping sheet: images, name, price of the chosen unit, description,
 * and one row per option (colour, size...) with the chosen value; a tap on an option lists its
 * values.
 */
internal class ProductDetailsFragment : ScopeAwareFragment(), ProductDetailsMarker {
    /**
     * An empty scope of its own. Whether it has a parent decides, in onViewCreated, if anything is
     * bound.
     */
    override val scope: DiScope = EmptyScope()

    /**
     * Kept only while a view exists. It is cleared in onDestroyView.
     */
    private var list: OverscrollRecyclerView? = null

    /**
     * SupervisorJob keeps one failed collector from cancelling the other. Main.immediate runs
     * emissions on the main thread without re-dispatching when already on it.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Built on first access. The key includes the scope id, so each scope gets its own view model
     * instance.
     */
    private val viewModel: Lazy<ProductDetailsViewModel> = SynchronizedLazyImpl({
        val key = createKey("", ProductDetailsViewModel::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        ViewModelProvider(owner = this, factory = factory).get(
            key = key.getViewModelKey(scope.scopeId),
            modelClass = ProductDetailsViewModel::class.java
        )
    }, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        OverscrollRecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            list = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a parent scope, the list is left empty and nothing is collected.
        if (scope.parentScope == null) return
        val list = list ?: return
        val viewModel = viewModel.value
        // The adapter belongs to the view model, so a recreated view reuses the same adapter.
        list.adapter = viewModel.adapter.value
        list.setOverScrollListener(ProductDetailsOverscrollListener(viewModel))
        val sharedViewModel = viewModel.sharedViewModel.value
        // Two separate coroutines, so the row updates and the shared events are collected
        // independently.
        coroutineScope.launch {
            sharedViewModel.detailsFlow.collect(ProductDetailsListCollector(viewModel))
        }
        coroutineScope.launch {
            sharedViewModel.sharedEvents.collect(ProductDetailsSharedEventCollector(sharedViewModel))
        }
    }

    /**
     * The list and its adapter are unlinked before the view goes, so the retained adapter does not
     * keep the old list.
     */
    override fun onDestroyView() {
        list?.removeOverScrollListener()
        list?.adapter = null
        list = null
        // Only the children are cancelled, not the scope itself, so the scope can still launch
        // collectors for a later view.
        coroutineScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }
}
