/*
 * Hosts the shopping bottom sheet over a player and drives it through the shared shopping state.
 * prepare tears down any earlier sheet, takes the SharedViewModel and ShoppingImpl from the parent
 * scope or the global one, and seeds the state with the products. It then adds a hidden sheet
 * whose expand and hide events reach the listeners. The open and back methods change only the
 * shared state and the sheet's expansion. Requests from ShoppingImpl are collected into the shared
 * state until destroy cancels them, and prepare calls destroy first, so preparing again leaves one
 * sheet.
 */
package com.zendevia.shopping.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Streamable
import com.zendevia.common.product.Product
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.scope.ScopeRegistry
import com.zendevia.di.scope.provideOrNull
import com.zendevia.shopping.ShoppingEvent
import com.zendevia.shopping.internal.ProductHydratorImpl
import com.zendevia.shopping.internal.ShoppingImpl
import com.zendevia.shopping.internal.bottomsheet.ShoppingBottomSheet
import com.zendevia.shopping.internal.bottomsheet.ShoppingBottomSheetBehavior
import com.zendevia.shopping.internal.bottomsheet.ShoppingPagerAdapter
import com.zendevia.shopping.internal.shared.SharedState
import com.zendevia.shopping.internal.shared.SharedViewModel
import com.zendevia.shopping.internal.shared.ShoppingEventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The shopping of a player, laid over the video: a sheet with the product list, a product's
 * details and options, and the host app's checkout. The player prepares it with the video's
 * products, then opens the list or a product; the user's actions come back through the listeners.
 */
class ShoppingOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CoordinatorLayout(context, attrs) {

    /**
     * Read by prepare to find the scope, so it must be set before prepare.
     */
    private var parentScopeId: String? = null
    /**
     * Kept so that a sheet created later in prepare receives it too.
     */
    private var onShoppingEventListener: ((ShoppingEvent) -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null
    private var onShownListener: (() -> Unit)? = null

    /**
     * The sheet, its behaviour and the coroutine scope are set by prepare and cleared by destroy.
     * The view model and ShoppingImpl stay set after destroy.
     */
    private var bottomSheet: ShoppingBottomSheet? = null
    private var behavior: ShoppingBottomSheetBehavior<View>? = null
    private var sharedViewModel: SharedViewModel? = null
    private var shoppingImpl: ShoppingImpl? = null
    private var coroutineScope: CoroutineScope? = null

    /**
     * A single instance, so destroy can remove exactly the callback that prepare added.
     */
    private val behaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // Only expanded and hidden reach the listeners; other states are ignored.
                BottomSheetBehavior.STATE_EXPANDED -> onShownListener?.invoke()
                BottomSheetBehavior.STATE_HIDDEN -> onDismissListener?.invoke()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    /**
     * The screens' scopes hang under the scope [scopeId], whose shopping module provides the
     * shared shopping state.
     */
    fun setParentScopeId(scopeId: String) {
        parentScopeId = scopeId
    }

    fun setOnShoppingEventListener(listener: (ShoppingEvent) -> Unit) {
        onShoppingEventListener = listener
        // A sheet that already exists gets the new listener at once.
        bottomSheet?.eventListener = listener
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    fun setOnShownListener(listener: () -> Unit) {
        onShownListener = listener
    }

    /**
     * Sets up the sheet for the products of the element, hidden until it is opened.
     */
    fun prepare(
        feedElement: FeedElement,
        products: List<Product>,
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
    ) {
        destroy()
        val scope = ScopeRegistry.find(parentScopeId) ?: GlobalDiScope
        // If either is missing, prepare stops after destroy and no sheet is added.
        val sharedViewModel = scope.provideOrNull<SharedViewModel>() ?: return
        val shoppingImpl = scope.provideOrNull<ShoppingImpl>() ?: return
        this.sharedViewModel = sharedViewModel
        this.shoppingImpl = shoppingImpl
        // Replaces the whole state, which also drops any selected product, options, attribute and
        // event.
        sharedViewModel.mutableState.value = SharedState(products = products)

        // A fresh scope for each prepare, because destroy cancels the previous one for good.
        val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        this.coroutineScope = coroutineScope
        val sheet = ShoppingBottomSheet(context)
        // Hideable, skipCollapsed and a hidden start mean the sheet moves only between hidden and
        // expanded.
        val behavior = ShoppingBottomSheetBehavior<View>().apply {
            isHideable = true
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_HIDDEN
            addBottomSheetCallback(behaviorCallback)
        }
        sheet.bottomSheetBehavior = behavior
        sheet.eventListener = onShoppingEventListener
        // The behaviour is attached through CoordinatorLayout's LayoutParams, which is how
        // CoordinatorLayout applies it.
        addView(sheet, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            this.behavior = behavior
        })
        // The sheet gets the same coroutine scope that destroy cancels.
        sheet.bind(
            sharedViewModel = sharedViewModel,
            shoppingImpl = shoppingImpl,
            pagerAdapter = ShoppingPagerAdapter(fragmentManager, lifecycle, parentScopeId, shoppingImpl.embeddedCartFactory),
            coroutineScope = coroutineScope,
            onBack = ::backButtonPressed,
        )
        // For the scope's lifetime, each request from ShoppingImpl goes to a collector built on
        // the shared view model.
        coroutineScope.launch {
            shoppingImpl.requests.collect(ShoppingEventCollector(sharedViewModel))
        }
        bottomSheet = sheet
        this.behavior = behavior
    }

    /**
     * As [prepare], for a livestream replay: the products come in the order of their key moments
     * ([productKeyMoments] gives each product id's moment in the replay), products without one last.
     */
    fun prepare(
        streamable: Streamable,
        products: List<Product>,
        productKeyMoments: Map<String, Long>,
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
    ) {
        // Stable sort by moment, with no id or no moment counting as Long.MAX_VALUE. With moments
        // a=5000 and b=1000, [a, c, b] becomes [b, a, c].
        val ordered = products.sortedBy { product -> product.id?.let(productKeyMoments::get) ?: Long.MAX_VALUE }
        prepare(streamable as FeedElement, ordered, lifecycle, fragmentManager)
    }

    /**
     * Lets the host app complete the products shown (names, prices, variants...).
     */
    fun requestHydration() {
        // Does nothing before prepare or when the host app set no hydration listener.
        val shoppingImpl = shoppingImpl ?: return
        val sharedViewModel = sharedViewModel ?: return
        val listener = shoppingImpl.onProductHydrationListener ?: return
        val products = sharedViewModel.state.value?.products.orEmpty()
        // The hydrator is handed the current products and updateProducts, which is how the host
        // app's results come back.
        listener.onProductHydration(products, ProductHydratorImpl(products, ::updateProducts), null)
    }

    fun updateProducts(products: List<Product>) {
        // An open product is swapped for the new copy with the same id, or kept if none matches. A
        // null state becomes a fresh SharedState.
        sharedViewModel?.mutableState?.update { state ->
            val selected = state?.selectedProduct?.let { current -> products.firstOrNull { it.id == current.id } ?: current }
            (state ?: SharedState()).copy(products = products, selectedProduct = selected)
        }
    }

    /**
     * Before prepare nothing happens; after destroy only the state changes, since the behaviour is
     * gone.
     */
    fun openProductList() {
        val sharedViewModel = sharedViewModel ?: return
        sharedViewModel.mutableState.update { state ->
            state?.copy(selectedProduct = null, selectedOptions = emptyMap(), selectedAttribute = null)
        }
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun onProductCardClicked(product: Product) {
        val sharedViewModel = sharedViewModel ?: return
        // Unlike openProductList, a null state is replaced with a fresh one holding the product.
        sharedViewModel.mutableState.update { state ->
            (state ?: SharedState()).copy(selectedProduct = product, selectedOptions = emptyMap(), selectedAttribute = null)
        }
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Goes back one screen: from the options to the product, from the product to the list, from
     * the list out of the sheet.
     */
    fun backButtonPressed() {
        val sharedViewModel = sharedViewModel ?: return
        val state = sharedViewModel.state.value
        // Checked in order on one snapshot: the options screen closes first, then the product, and
        // only on the list does the sheet hide.
        when {
            state?.selectedAttribute != null ->
                sharedViewModel.mutableState.update { it?.copy(selectedAttribute = null) }
            state?.selectedProduct != null ->
                sharedViewModel.mutableState.update { it?.copy(selectedProduct = null, selectedOptions = emptyMap()) }
            else -> hide()
        }
    }

    fun hide() {
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Removes the sheet and stops following the shopping state.
     */
    fun destroy() {
        // Ends the request collection and anything else run in this scope.
        coroutineScope?.cancel()
        coroutineScope = null
        // Removed so that the old behaviour no longer calls the listeners.
        behavior?.removeBottomSheetCallback(behaviorCallback)
        behavior = null
        bottomSheet?.let {
            // Unbound before removal so the sheet lets go of the state and scope it was given.
            it.unbind()
            removeView(it)
        }
        bottomSheet = null
    }
}
