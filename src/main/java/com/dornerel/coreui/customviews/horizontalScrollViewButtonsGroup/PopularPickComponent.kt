/*
 * A ConstraintLayout that inflates its layout into itself and shows a title above a vertical list
 * of popular-pick rows. Each call to setTitleText or setPopularPickArray builds a new
 * PopularPickRowAdapter from the current popularPick list and popularPickItemClickListener. Both
 * must therefore be set before that call for it to use them.
 */
package com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.adapters.PopularPickRowAdapter
import com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.model.PopularPickItemRowModel
import com.dornerel.coreui.databinding.CoreUiPopularPickLayoutBinding

class PopularPickComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: CoreUiPopularPickLayoutBinding
    /**
     * Assigning this property directly does not refresh the list; only setPopularPickArray
     * rebuilds the adapter.
     */
    var popularPick: ArrayList<PopularPickItemRowModel> = ArrayList()
    /**
     * This is read only when an adapter is built, so a listener set after the last rebuild never
     * reaches the buttons.
     */
    var popularPickItemClickListener :PopularPickListener? = null
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is attached to this view, so binding must exist before updateView runs; this
        // first render shows an empty list.
        binding = DataBindingUtil.inflate(inflater, R.layout.core_ui_popular_pick_layout, this, true)
        updateView()
    }

    fun setTitleText(title: String){
        binding.tvTitle.text = title
        updateView()
    }

    fun setPopularPickArray(arrayList: ArrayList<PopularPickItemRowModel>) {
        popularPick = arrayList
        updateView()
    }

    private fun renderRV() {
        val recyclerView = binding.rvPopularPicks
        val adapter = PopularPickRowAdapter(popularPick,popularPickItemClickListener)
        // Vertical list whose own scrolling is disabled
        recyclerView.setLayoutManager(object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        recyclerView.setAdapter(adapter)
    }

    private fun updateView() {
        renderRV();
    }
}
