/*
 * Fills a Material chip group with one chip per search filter, each labelled with its display text
 * in sentence case. A click on a chip passes the filter and its index back to the caller. A
 * separate overall listener reports the checked state of chips as it changes. That listener is
 * attached only to chips that already exist, so createChip must run before
 * setOverallCheckedListener.
 */
package com.gg.uma.feature.search.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.children

import com.google.android.material.chip.ChipGroup
import com.dornerel.coreui.customviews.UMAChip
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.searchentities.Filter

import java.util.Locale

import kotlin.Pair
import kotlin.text.titlecase

class DynamicFauxFilterChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ChipGroup(context, attrs, defStyleAttr) {

    private var inflater: LayoutInflater? =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var checkedListener: OverallCheckedListener? = null

    interface OverallCheckedListener {

        fun onChange(chip: UMAChip, isChecked: Boolean)

    }
    /**
     * Sets the values to be shown in the chip components
     * @param dataList: List of [Filter]
     * @param onFilterClick: Callback to be invoked when a filter is clicked
     */
    fun createChip(
        dataList: List<Filter>?,
        onFilterClick: (Pair<Filter, Int>) -> Unit,
    ) {
        // The group hides itself when there is nothing to show and stays shown otherwise.
        setVisible(!dataList.isNullOrEmpty())
        dataList?.forEachIndexed { index, filter ->
            val chipView = createChipView().apply {
                // The text is lowercased and then its first letter is title-cased, so "FRESH
                // PRODUCE" becomes "Fresh produce". A null displayText leaves the chip's layout
                // text unchanged.
                filter.displayText?.lowercase()?.replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(
                        Locale.getDefault()
                    ) else char.toString()
                }?.let { text = it }
            }
            this.addView(chipView)
            chipView.setOnClickListener {
                // Filters without queryText stay inert, and the index is the filter's place in
                // dataList.
                if (filter.queryText != null) {
                    onFilterClick(filter to index)
                }
            }
        }
    }

    private fun createChipView(): UMAChip {
        return inflater?.inflate(R.layout.layout_dynamic_faux_filter_chip, this, false) as UMAChip
    }

    fun setOverallCheckedListener(listener: OverallCheckedListener){
        checkedListener = listener
        // Chips added after this call get no checked-change listener.
        children.forEach { view ->
            addListener(view)
        }
    }

    /**
     * Children that are not UMAChip are skipped.
     */
    private fun addListener(view: View) {
        (view as? UMAChip)?.let { chip ->
            chip.setOnCheckedChangeListener { _, isChecked ->
                checkedListener?.onChange(chip, isChecked)
            }
        }
    }

}
