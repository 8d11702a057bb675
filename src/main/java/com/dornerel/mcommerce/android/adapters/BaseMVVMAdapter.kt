/*
 * Base adapter that binds each DataViewHolder when its view attaches to the window and unbinds it
 * when detached.
 */
package com.dornerel.mcommerce.android.adapters

import androidx.recyclerview.widget.RecyclerView

abstract class BaseMVVMAdapter : RecyclerView.Adapter<DataViewHolder>() {
    override fun onViewAttachedToWindow(holder: DataViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.bind()
    }

    override fun onViewDetachedFromWindow(holder: DataViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.unbind()
    }

}
