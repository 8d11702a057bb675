package com.gg.uma.base.adapter

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.viewholder.BaseViewHolder

/**
 * Adapter whose holders are BaseViewHolders of the row model T.
 */
abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    /**
     * The holders a subclass keeps after creating them, so that it can reach them again later,
     * for example to refresh cart counts on the rows already on screen. Nothing removes entries.
     */
    val viewHolders: MutableList<BaseViewHolder<T>> = mutableListOf()
}
