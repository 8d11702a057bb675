/*
 * Binds a list of ProductModel to grid rows and picks each row's view type from the product's
 * uiType, which is compared against a layout resource id. A row whose uiType is the sponsored
 * carousel layout gets a SpaCarouselViewHolder fed from biaViewModel. Every other row gets a
 * fixed-width ProductV2ViewHolder that receives the listener, the search view model and the
 * landing flag. updateData swaps the whole list and redraws every row. refreshSpaCarouselAdapter
 * pushes new sponsored products into the carousel holder this adapter last created, without a
 * rebind.
 */
package com.gg.uma.feature.personalization.buyitagain.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.mylist.viewholder.SpaCarouselViewHolder
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.gg.uma.feature.search.SearchEntryViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.ProductItemV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderSpaProductsCarouselBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The buy-it-again product grid: product cards (product_item_v2) and, at the position the
 * BIAViewModel gives, the sponsored products carousel (viewholder_spa_products_carousel).
 */
class BuyItAgainProductsAdapter(
    private val viewModel: MainActivityViewModel,
    private val listener: BiaSimilarProductListener,
    private val searchEntryViewModel: SearchEntryViewModel? = null,
    private val isFromBuyItAgainLanding: Boolean = false,
    private val biaViewModel: BIAViewModel? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The screens that show the grid open the similar products sheet and refresh their list.
     */
    interface BiaSimilarProductListener {
        fun openSimilarProducts(product: ProductModel)
        fun refreshAdapter()
    }

    /**
     * Only updateData can replace the list, so callers such as the list refresh can read it but
     * cannot change what the adapter shows.
     */
    var productItems: List<ProductModel> = emptyList()
        private set

    /**
     * This holds the carousel holder that was created most recently, so refreshSpaCarouselAdapter
     * can reach it. It stays null until a carousel row is created, and until then the refresh does
     * nothing.
     */
    private var spaCarouselViewHolder: SpaCarouselViewHolder? = null

    fun updateData(items: List<ProductModel>?) {
        // The items are copied, so later changes to the caller's list can't change the adapter's
        // data without a notify. A null list gives an empty grid. No diff is computed, so every
        // row is redrawn.
        productItems = items?.toList() ?: emptyList()
        notifyDataSetChanged()
    }

    /**
     * The ids of the products shown, which the list refresh checks against.
     */
    fun itemInListScreen(): List<String> = productItems.mapNotNull { it.id }

    fun refreshSpaCarouselAdapter() {
        spaCarouselViewHolder?.refreshSpaCarouselAdapter(biaViewModel?.spaCarouselUiModel?.spaProducts)
    }

    /**
     * onCreateViewHolder compares this value with R.layout.viewholder_spa_products_carousel. A
     * product must carry that layout id to become the carousel row; any other value makes a
     * product card.
     */
    override fun getItemViewType(position: Int): Int = productItems[position].uiType

    /**
     * The key is the hash of the product id, or of the position as text when the id is null. For
     * example, position 3 with no id gives "3".hashCode() = 51. RecyclerView uses it only when
     * stable ids are enabled.
     */
    override fun getItemId(position: Int): Long = (productItems[position].id ?: position.toString()).hashCode().toLong()

    override fun getItemCount(): Int = productItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.viewholder_spa_products_carousel) {
            SpaCarouselViewHolder(viewModel, biaViewModel, ViewholderSpaProductsCarouselBinding.inflate(inflater, parent, false))
                .also { spaCarouselViewHolder = it }
        } else {
            // The card has the fixed width that the screens' grid decoration centres its two columns by.
            ProductV2ViewHolder(ProductItemV2Binding.inflate(inflater, parent, false).apply {
                root.layoutParams.width = parent.resources.getDimensionPixelSize(R.dimen.buy_it_again_product_card_width)
            })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left unbound. The carousel holder also receives its
        // position.
        when (holder) {
            is SpaCarouselViewHolder -> holder.bind(biaViewModel?.spaCarouselUiModel, position)
            is ProductV2ViewHolder -> holder.bind(
                viewModel,
                (holder.itemView.context as? MainActivity)?.productListener,
                false,
                productItems[position],
                productItems,
                position,
                biaSimilarProductListener = listener,
                searchEntryViewModel = searchEntryViewModel,
                isFromBuyItAgainLanding = isFromBuyItAgainLanding
            )
        }
    }
}
