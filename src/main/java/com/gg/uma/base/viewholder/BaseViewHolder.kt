/*
 * RecyclerView holder base that requires subclasses to bind one item of type T.
 */
package com.gg.uma.base.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun onBindData(data: T)
}
