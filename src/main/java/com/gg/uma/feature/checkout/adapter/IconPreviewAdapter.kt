/*
 * Binds a list of image URL strings into icon rows, where each URL is also the key into a set of
 * SNS-flagged items and a map of accessible names. setData replaces the list, updateSnsSubItems
 * and addAccessibilityInfo replace the lookup tables, and shouldBeDoubleSpaced toggles an extra
 * start margin. Only setData and updateSnsSubItems trigger a redraw, so names or spacing set
 * afterwards appear only when rows are next bound.
 */
package com.gg.uma.feature.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.IconItemBinding

class IconPreviewAdapter : RecyclerView.Adapter<IconPreviewAdapter.IconViewHolder>(), BindableAdapter<List<String>> {
    private var list: List<String> = emptyList()
    private val snsSubItems = mutableSetOf<String>()
    private val accessibilityInfo = mutableMapOf<String, String>()
    private var isDoubleSpaced = false
    private var showSNSIcon = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val binding = IconItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IconViewHolder(binding)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        if (isDoubleSpaced) {
            // Changes the existing layout params in place rather than assigning new ones, using
            // the 8dp margin resource.
            val param = holder.binding.ivCartPreviewIcon.layoutParams as ViewGroup.MarginLayoutParams
            param.marginStart = holder.binding.root.context.resources.getDimensionPixelOffset(R.dimen.margin_8)
        }
        holder.binding.imageUrl = list[position]
        // When showSNSIcon is false every row is unflagged, whatever the set holds.
        holder.binding.isSnsSub = if(showSNSIcon) snsSubItems.contains(list[position]) else false
        // A URL with no entry skips this assignment, so itemName is not touched for that row.
        accessibilityInfo[list[position]]?.let {
            holder.binding.itemName = it
        }
    }

    override fun setData(data: List<String>) {
        list = data
        notifyDataSetChanged()
    }

    fun updateSnsSubItems(snsSubItems: Set<String>, showSNSIcon: Boolean) {
        this.snsSubItems.clear()
        this.snsSubItems.addAll(snsSubItems)
        this.showSNSIcon = showSNSIcon
        notifyDataSetChanged()
    }

    /**
     * Copies the given map but does not notify, so call it before setData for names to show on the
     * first bind.
     */
    fun addAccessibilityInfo(accessibilityInfo: HashMap<String, String>) {
        this.accessibilityInfo.clear()
        this.accessibilityInfo.putAll(accessibilityInfo)
    }

    fun shouldBeDoubleSpaced(isDoubleSpaced: Boolean) {
        this.isDoubleSpaced = isDoubleSpaced
    }

    inner class IconViewHolder(val binding: IconItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
