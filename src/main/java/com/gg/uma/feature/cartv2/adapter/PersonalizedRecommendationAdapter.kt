/*
 * Shows recommended products as cards, each sized to a fixed share of the screen width. Binding
 * hands the product and view model to data binding. It then builds accessibility text of the form
 * "name, item N of total" and sends debounced add taps to the optional listener. The adapter reads
 * products directly, so the list must stay in step with what was last drawn.
 */
package com.gg.uma.feature.cartv2.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutRecommendedProductCardVersionTwoBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class PersonalizedRecommendationAdapter(
    val viewModel: MainActivityViewModel,
    var products: List<ProductModel>,
    val listener: PersonalizedRecommendationListener?
) : RecyclerView.Adapter<PersonalizedRecommendationAdapter.RecommendedProductsViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedProductsViewHolder {
        val binding = LayoutRecommendedProductCardVersionTwoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        // The width comes from the whole display, not the parent, so a 1080 px wide screen gives
        // 864 px cards.
        binding.root.layoutParams.width = (Resources.getSystem().displayMetrics.widthPixels * 0.8).toInt()
        // The list size passed here is only a fallback for the accessibility text when the holder
        // is not bound to an adapter.
        return RecommendedProductsViewHolder(binding,products.size)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /***
     * Binds the product at the given position
     */
    override fun onBindViewHolder(holder: RecommendedProductsViewHolder, position: Int) {
        // The position must be below products.size, or this indexing throws.
        val model = products[position]
        holder.bind(viewModel, model,listener,position)
    }

    class RecommendedProductsViewHolder(
        private val binding: LayoutRecommendedProductCardVersionTwoBinding,
        private val listSize: Int
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: MainActivityViewModel,
            productModel: ProductModel,
            listener: PersonalizedRecommendationListener?,
            position: Int
        ) {
            binding.product = productModel
            binding.viewModel = viewModel

            with(binding){
                btnAdd.contentDescription = viewModel.addButtonContentDesc(productModel.name.orEmpty())

                // The position is shown one-based, so the third of five cards reads as 3 of 5. The
                // live adapter count is preferred over the count captured when the holder was
                // created.
                itemParentLayout.contentDescription =
                    Settings.GetSingltone().getAppContext().getString(
                        R.string.personalized_carousel_item_description,
                        productModel.name.orEmpty(),
                        position.plus(1),
                        bindingAdapter?.itemCount ?: listSize
                    )

                // Debounced to absorb rapid repeat taps. It reports the position captured at bind
                // time, not the one at tap time.
                btnAdd.setOnClickWithDebounce {
                    listener?.onAddToCart(productModel, position)
                }
            }



            // Applies the data-bound product and view model now instead of on the next frame, so
            // the card does not briefly show old values.
            binding.executePendingBindings()

        }
    }
}
