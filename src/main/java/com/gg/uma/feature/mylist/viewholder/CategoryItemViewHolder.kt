/*
 * Binds one category model, the shared click callback and the holder's current adapter position
 * into the data-bound layout. The bindings are flushed at once so the row is correct before it is
 * drawn.
 */
package com.gg.uma.feature.mylist.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.model.CategoryUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderCategoryItemBinding

class CategoryItemViewHolder(private val binding: ViewholderCategoryItemBinding, private val onClick: OnClick<BaseUiModel>) :
        BaseViewHolder<CategoryUiModel>(binding.root) {
    override fun onBindData(data: CategoryUiModel) {
        binding.apply {
            modelData = data
            clickListener = onClick
            position = bindingAdapterPosition
        }.also {
            binding.executePendingBindings()
        }
    }
}
