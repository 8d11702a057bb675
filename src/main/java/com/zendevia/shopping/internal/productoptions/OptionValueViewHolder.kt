/*
 * Holds an option-value row binding together with the adapter, whose listener the row's click
 * handler reads.
 */
package com.zendevia.shopping.internal.productoptions

import androidx.recyclerview.widget.RecyclerView

import com.zendevia.shopping.databinding.FwShoppingItemOptionValueBinding

internal class OptionValueViewHolder(
    val adapter: OptionValueAdapter,
    val binding: FwShoppingItemOptionValueBinding
) : RecyclerView.ViewHolder(binding.root)
