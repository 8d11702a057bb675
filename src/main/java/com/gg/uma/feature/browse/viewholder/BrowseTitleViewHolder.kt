/*
 * Binds an aisle category title from a string shaped like title&key=value,key=value: the part
 * before the first "&" becomes the title, and the "size" key sets listSize.
 */
package com.gg.uma.feature.browse.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.AislesCategoryTitleBinding

class BrowseTitleViewHolder(val binding: AislesCategoryTitleBinding) :
    BaseViewHolder<String>(binding.root) {

    override fun onBindData(data: String) {
        binding.listSize = 0
        val listData = data.split("&")
        listData.firstOrNull()?.let { binding.modelData = it }
        listData.lastOrNull()?.let { lastParam ->
            lastParam.split(",")?.let { param ->
                val paramMap = param.associate {
                    val (left, right) = it.split("=")
                    left to right
                }
                // For "Dairy&size=12,x=1" the title is "Dairy" and listSize is 12; with no size
                // key it stays 0.
                binding.listSize = paramMap["size"]?.toInt()?:0
            }
        }

    }
}
