package com.gg.uma.base.adapter

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.viewholder.BaseViewHolder

/**
 * Adapter whose holders are BaseViewHolders of the row model T.
 */
abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>()
