package com.dornerel.mcommerce.android.adapters

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.BR

/**
 * Row holder of the data-bound adapters. The row's model goes to the layout variable modelData,
 * its view model to viewModel. Rows inflated without data binding have no binding and ignore both.
 * BaseMVVMAdapter unbinds the row when it leaves the window and binds it again when it returns.
 */
class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var binding: ViewDataBinding? = bindOrNull()
        private set

    private var itemModelData: Any? = null
    private var viewModel: Any? = null

    fun setItemModelData(model: Any?) {
        itemModelData = model
        binding?.setVariable(BR.modelData, model)
        binding?.executePendingBindings()
    }

    fun setViewModel(viewModel: Any?) {
        this.viewModel = viewModel
        binding?.setVariable(BR.viewModel, viewModel)
        binding?.executePendingBindings()
    }

    /**
     * Sets the row's model and view model again, so the layout observes them while attached.
     */
    fun bind() {
        if (binding == null) {
            binding = bindOrNull()
        }
        binding?.let {
            it.setVariable(BR.modelData, itemModelData)
            it.setVariable(BR.viewModel, viewModel)
            it.executePendingBindings()
        }
    }

    /**
     * Stops the layout from observing the view model while the row is off the window.
     */
    fun unbind() {
        binding?.unbind()
    }

    private fun bindOrNull(): ViewDataBinding? = try { DataBindingUtil.bind(itemView) } catch (e: IllegalArgumentException) { null }
}
