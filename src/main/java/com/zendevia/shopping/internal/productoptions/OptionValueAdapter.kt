/*
 * Renders the values of one product attribute as selectable rows and turns a tap into a selection
 * in the shared shopping state. Its items list is filled from outside. Each bound row takes its
 * text color and background from the item's themed styles. A click reads the fragment's view
 * model, updates the shared state and then notifies it.
 */
package com.zendevia.shopping.internal.productoptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zendevia.shopping.databinding.FwShoppingItemOptionValueBinding
import com.zendevia.utility.setOnSingleClick

import kotlinx.coroutines.flow.update

internal class OptionValueAdapter(
    onOptionClickListener: ProductOptionsFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The constructor requires a ProductOptionsFragment, so the cast back to that type in the
     * click handler holds.
     */
    private val listener: ProductOptionsMarker = onOptionClickListener

    val items = mutableListOf<ProductOptionItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FwShoppingItemOptionValueBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        val viewHolder = OptionValueViewHolder(this, binding)

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rootHolder = (holder as OptionValueViewHolder)
        val item = items[position]
        with(rootHolder) {
            with(binding) {
                val context = root.context
                title.text = item.value

                title.setTextColor(ContextCompat.getColor(context, item.themedResources.textColorSelector))

                // Unavailable values still get the click handler below; only the unavailable label
                // appears for them.
                tvUnavailable.visibility = if (item.isAvailable) View.GONE else View.VISIBLE
                tvUnavailable.setTextColor(ContextCompat.getColor(context, item.themedResources.textColorSelector))

                val bg = when {
                    item.isSelected -> item.themedResources.selectedBackground
                    else -> item.themedResources.background
                }
                root.setBackgroundResource(bg)
                root.setOnSingleClick {
                    // Select the clicked value in the shared shopping state
                    val fragment = adapter.listener as ProductOptionsFragment
                    val attribute = item.attribute
                    val selectedValue = item.value
                    val sharedViewModel = fragment.viewModelLazy.value.shoppingSharedViewModel
                    val updatedAttribute = attribute.copy(selectedValue = selectedValue)
                    // A null state stays null. Otherwise the option is recorded and
                    // selectedAttribute is replaced by a copy carrying the new value, which is
                    // what OptionsStateMapper compares against when it sets isSelected.
                    sharedViewModel.mutableState.update { state ->
                        state?.withSelectedOption(attribute, selectedValue)
                            ?.copy(selectedAttribute = updatedAttribute)
                    }
                    // Runs only after the state update has been applied.
                    sharedViewModel.onSelectionChanged()
                }
            }
        }
    }

    override fun getItemCount() = items.size
}
