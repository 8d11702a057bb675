/*
 * Binds a ProductModel whose view-specific settings decide recycling and width, then lets its
 * binder fill the generic data binding.
 */
package com.dornerel.mcommerce.android.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class CustomViewHolder(private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        setIsRecyclable(false)
    }

    fun bind(productModel: ProductModel) {
        // Only a true flag is applied. A false flag leaves the current state: not recyclable from
        // init, or recyclable if an earlier bind turned it on.
        if (productModel.productModelForView.recyclable) setIsRecyclable(
            productModel.productModelForView.recyclable
        )

        if (productModel.productModelForView.resize) {
            val context = Settings.GetSingltone().uiContext
            // The width comes from the UI context cast to MainActivity, and null is passed when
            // that context is not a MainActivity.
            binding.root.layoutParams.width = Utils.getPodsFullWidth(context as? MainActivity)
        }
        productModel.productModelForView.binder?.invoke(binding)
        binding.executePendingBindings()
    }
}
