/*
 * Horizontal date picker widget that inflates its layout into itself, finds the RecyclerView and
 * wires up a horizontal LinearLayoutManager, the date adapter and item spacing. Callers pass a
 * DateSelectorData to setData, which hands the dates, callback and selection to the adapter. From
 * then on the adapter owns all list and selection state.
 */
package com.dornerel.mcommerce.android.customviews.dateselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R

class DateSelectorView : ConstraintLayout {
    lateinit var dateRecyclerView: RecyclerView
    private val parentView: View
    private var dateSelectorViewAdapter: DateSelectorViewAdapter

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Every shorter constructor ends in the four-argument one, with style attribute and resource
     * defaulting to 0.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(
        context,
        attrs,
        defStyle,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // With attachToRoot true, inflate returns this view itself, so parentView is the widget
        // and the layout's children are added to it.
        parentView = LayoutInflater.from(context).inflate(R.layout.date_selector_recycler_view, this, true)
        dateSelectorViewAdapter = DateSelectorViewAdapter(context)
        // initView needs both the inflated layout and the adapter, so it must run after the two
        // lines above.
        initView()
    }

    private fun initView() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        dateRecyclerView = parentView.findViewById<RecyclerView>(R.id.dateRecyclerView).also {
            it.layoutManager = layoutManager
            it.adapter = dateSelectorViewAdapter
            it.addItemDecoration(
                MarginItemDecoration(
                    it.context.resources.getDimensionPixelSize(R.dimen.margin_8),
                    it.context.resources.getDimensionPixelSize(R.dimen.margin_4)
                )
            )
        }
    }

    fun setData(data: DateSelectorData){
        dateSelectorViewAdapter.setData(
            data.items,
            data.onDateItemClick,
            data.selectedPosition
        )
    }

}
