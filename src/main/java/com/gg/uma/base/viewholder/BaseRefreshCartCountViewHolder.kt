/*
 * ViewHolder base fixed to BaseUiModel data that also requires a no-argument refreshCartCount
 * hook.
 */
package com.gg.uma.base.viewholder

import android.view.View

import com.gg.uma.base.BaseUiModel

abstract class BaseRefreshCartCountViewHolder(view: View) : BaseViewHolder<BaseUiModel>(view) {

    abstract fun refreshCartCount()
}
