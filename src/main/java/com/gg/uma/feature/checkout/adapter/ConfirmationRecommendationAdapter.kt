/*
 * Fills the order confirmation page's recommended product cards, binding each card to its product
 * and the shared MainActivityViewModel. setData only stores the list and updateProductList redraws
 * it, so callers call setData first and then updateProductList. Each card sizes itself from the
 * list length, sends Add clicks to the optional listener and styles its button from isItemAdded.
 * Callers invoke requestFocusForScrolledItem on a holder to move accessibility focus to that
 * card's description.
 */
package com.gg.uma.feature.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.api.util.Utils
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.LayoutRecommendedProductCardBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Adapter for populating the RecyclerView with a list of [products] dynamically on Order confirmation page. [ConfirmationRecommendationAdapter.NewRecommendedProductsViewHolder] handles it.
 *
 * @property products A list of [ProductModel] that are used to populate the RecyclerView
 * @property listener A [RecommendedProductListener] notified when the add button of a product is clicked
 */
class ConfirmationRecommendationAdapter @JvmOverloads constructor(
    val viewModel: MainActivityViewModel, val listener: RecommendedProductListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<ProductModel>> {
    /**
     * It has no initial value, so calling getItemCount or onBindViewHolder before the first
     * setData throws UninitializedPropertyAccessException.
     */
    lateinit var products: List<ProductModel>
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewRecommendedProductsViewHolder {
        return NewRecommendedProductsViewHolder(
            LayoutRecommendedProductCardBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * The unchecked cast holds because onCreateViewHolder only creates
     * NewRecommendedProductsViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewRecommendedProductsViewHolder).bind(
            viewModel,
            listener,
            products[position],
            products,
            position
        )
    }

    fun updateProductList() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return products.size
    }


    /**
     * Stores the reference without notifying, so the RecyclerView sees the new items only after
     * updateProductList.
     */
    override fun setData(data: List<ProductModel>) {
        products = data
    }

    class NewRecommendedProductsViewHolder(
        private val binding: LayoutRecommendedProductCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            viewModel: MainActivityViewModel,
            listener: RecommendedProductListener?,
            productModel: ProductModel,
            products: List<ProductModel>,
            position: Int
        ) {
            binding.product = productModel
            binding.viewModel = viewModel

            // With two or more products each card takes the dimen_295_dp width, so the cards sit
            // side by side. With exactly one product the card fills the parent width.
            binding.recommendedLayout.layoutParams.width =
                if (products.size > 1) binding.root.context.resources.getDimension(R.dimen.dimen_295_dp)
                    .toInt()
                else ViewGroup.LayoutParams.MATCH_PARENT
            // The lambda captures this bind's product, list and position, and the next bind
            // replaces the handler. A click passes the fixed arguments 1 and 0.0f. If the listener
            // is null, a click does nothing.
            binding.btnAdd.setOnClickWithDebounce {
                listener?.onRecommendationUpdate(
                    products,
                    productModel,
                    1,
                    0.0f,
                    position
                )
            }
            // A product not yet added gets an enabled Add button with white text. An added product
            // gets a disabled Added button with grey text and a grey background, so that button no
            // longer reacts to clicks.
            if (!productModel.isItemAdded) {
                binding.btnAdd.isEnabled = true
                binding.btnAdd.text = binding.root.context.resources.getString(com.dornerel.andztp.R.string.add)
                binding.btnAdd.setTextColor(
                    ContextCompat.getColor(
                        binding.btnAdd.context,
                        R.color.n100_white
                    )
                )
                binding.btnAdd.setBackgroundResource(R.drawable.bg_clip_fill_selector)
            } else {
                binding.btnAdd.isEnabled = false
                binding.btnAdd.text = binding.root.context.resources.getString(com.dornerel.andztp.R.string.added)
                binding.btnAdd.setTextColor(
                    ContextCompat.getColor(
                        binding.btnAdd.context,
                        R.color.n700_coffee_grey
                    )
                )
                binding.btnAdd.setBackgroundResource(R.drawable.bg_clip_fill_selector_grey)
            }
            // Before the product is added, this reads as the button text, a space and the product
            // description. Once added, only the text and a trailing space remain.
            binding.btnAdd.contentDescription =
                binding.btnAdd.text.toString() + " " + if (productModel.isItemAdded) "" else productModel.description
            binding.executePendingBindings()
        }

        /**
         * Acts only when Utils.isAdaEnabled() is true. It then waits 800 ms on the Main dispatcher
         * before sending a focused accessibility event and requesting focus on the description
         * view.
         */
        fun requestFocusForScrolledItem() {
            if (Utils.isAdaEnabled()) {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(800)
                    binding.description.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    binding.description.requestFocus()
                    binding.executePendingBindings()
                }
            }
        }
    }
}
