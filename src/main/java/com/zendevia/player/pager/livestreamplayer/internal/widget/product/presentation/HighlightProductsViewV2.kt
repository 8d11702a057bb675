/*
 * Shows the V2 player's highlighted products as a horizontal list of cards. Its dependencies come
 * from a DI scope built for PlayerVersion.V2. init binds that scope to the view and builds the
 * adapter with the scope's image loader. It then collects the view model's state into the list,
 * and the view model's actions into the caller's click callback. Impressions go through the view
 * model after each list update is committed.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.product.Product
import com.zendevia.datatracking.TrackingEvent.VisitorEvent.Shopping.ProductPayload
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.imageloading.ImageLoader
import com.zendevia.player.common.PlayerVersion
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewHighlightedProductsV2Binding
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.highlightedProductsScope
import kotlinx.coroutines.launch

/**
 * The highlighted products of the V2 livestream player: a row of product cards the host
 * highlights, each reported once as seen and opening the product when tapped.
 */
internal class HighlightProductsViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {

    override val view: View = this
    override val scope: DiScope = highlightedProductsScope(PlayerVersion.V2)

    private val binding = FwLivestreamPlayerViewHighlightedProductsV2Binding.inflate(LayoutInflater.from(context), this, true)
    private val viewModel: HighlightProductsViewModelV2 by lazyViewModel()

    /**
     * Call once the view is attached under a lifecycle owner.
     */
    fun init(
        onProductCardClicked: (Product) -> Unit,
        onProductCardImpression: (ProductPayload) -> Unit,
    ) {
        // findViewTreeLifecycleOwner is null until the view sits in a tree with an owner, so
        // calling init earlier throws IllegalArgumentException with this message.
        val owner = requireNotNull(findViewTreeLifecycleOwner()) { "Cannot find LifecycleOwner" }
        bindDiToViewLifecycle()
        // Throws IllegalArgumentException in the same way when the scope provides no ImageLoader.
        val imageLoader = requireNotNull(
            scope.provideOrNull(createKey("", ImageLoader::class.java), ParametersHolder())
        ) { "No value found for type ${ImageLoader::class.java}" }
        // Each init call builds a new adapter and replaces the previous one on the list.
        val adapter = HighlightProductsAdapterV2(imageLoader)
        // Cards run sideways in layout order, since reverseLayout is false.
        binding.highlightProductsView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.highlightProductsView.adapter = adapter
        // Both collectors live as long as the owner's lifecycle scope, not the view. Each init
        // call starts another pair.
        owner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                adapter.submitList(state.highlightedItems.toList()) {
                    // Runs once the submitted list has been committed to the adapter, so
                    // impressions are taken against the items the adapter now holds.
                    viewModel.onImpressed(onProductCardImpression)
                }
            }
        }
        // Card clicks reach the caller only through this action stream, one callback per
        // OnProductClicked action.
        owner.lifecycleScope.launch {
            viewModel.actions.collect { action ->
                when (action) {
                    is HighlightProductsViewModelV2.UiAction.OnProductClicked -> onProductCardClicked(action.product)
                }
            }
        }
    }
}
