/*
 * Shows the products of the shared shopping state as a vertical list and passes a tap on a row to
 * the view model. The fragment builds its list in code. Once the view exists, it attaches the
 * adapter and the overscroll listener, then collects the view model's products flow on the main
 * thread, and each emission replaces every row of the adapter. The view model is made lazily
 * through a DI factory and ViewModelProvider. Tearing down the view detaches the list and cancels
 * the collection, and the coroutine scope stays usable for the next view.
 */
package com.zendevia.shopping.internal.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.product.Product
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ScopeAwareFragment
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.shopping.view.OverscrollRecyclerView
import com.zendevia.utility.setOnSingleClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The list of the video's products; a tap opens the product.
 */
internal class ProductsFragment : ScopeAwareFragment(), ProductsMarker {
    /**
     * The fragment's DI scope: its id goes into the view model key, and onViewCreated wires
     * nothing unless it has a parent scope.
     */
    override val scope: DiScope = EmptyScope()

    /**
     * Set only between onCreateView and onDestroyView, so the fragment does not hold a destroyed
     * view.
     */
    private var list: OverscrollRecyclerView? = null

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and Main.immediate keeps
     * adapter updates on the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * The lambda reads viewModel only when a row is tapped, so building the adapter here does not
     * create the view model.
     */
    private val adapter = ProductsAdapter { product -> viewModel.value.onProductClicked(product) }

    @JvmField
    val viewModel: Lazy<ProductsViewModel> = SynchronizedLazyImpl({
        val key = createKey("", ProductsViewModel::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        ViewModelProvider(owner = this, factory = factory).get(
            key = key.getViewModelKey(scope.scopeId),
            modelClass = ProductsViewModel::class.java
        )
    }, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        OverscrollRecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            list = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a parent scope the list stays empty: no adapter, no listener and no collection.
        if (scope.parentScope == null) return
        val list = list ?: return
        list.adapter = adapter
        list.setOverScrollListener(ProductsOverscrollListener(this))
        coroutineScope.launch {
            viewModel.value.productsFlow.collect { state -> adapter.submit(state.products) }
        }
    }

    override fun onDestroyView() {
        list?.removeOverScrollListener()
        list?.adapter = null
        list = null
        // Only the children are cancelled: a cancelled scope would ignore the launch of the next
        // onViewCreated.
        coroutineScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }
}

/**
 * One row per product: its name and the price of its first unit.
 */
internal class ProductsAdapter(
    private val onProductClick: (Product) -> Unit,
) : RecyclerView.Adapter<ProductsAdapter.ProductViewHolder>() {

    private val products = mutableListOf<Product>()

    /**
     * Copies the items into the adapter's own list and redraws every row; an empty list clears the
     * screen.
     */
    fun submit(items: List<Product>) {
        products.clear()
        products.addAll(items)
        notifyDataSetChanged()
    }

    class ProductViewHolder(val root: LinearLayout, val name: TextView, val price: TextView) :
        RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val context = parent.context
        /**
         * Converts dp to pixels, truncated: at density 2.75, 16 × 2.75 = 44 px.
         */
        val padding = (ROW_PADDING_DP * context.resources.displayMetrics.density).toInt()
        val name = TextView(context)
        val price = TextView(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            // RecyclerView.LayoutParams lets the row span the list's full width.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(name)
            addView(price)
        }
        return ProductViewHolder(root, name, price)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        holder.name.text = product.name
        val price = product.units.firstOrNull()?.price
        // A hidden price or a product with no unit leaves the line blank; otherwise amount 19.99
        // with code USD reads "19.99 USD".
        holder.price.text = if (product.hidePrice || price == null) "" else "${price.amount} ${price.currencyCode}"
        // Set again on each bind, because holders are recycled and the click must capture the
        // row's current product.
        holder.root.setOnSingleClick { onProductClick(product) }
    }

    override fun getItemCount(): Int = products.size

    private companion object {
        const val ROW_PADDING_DP = 16
    }
}
