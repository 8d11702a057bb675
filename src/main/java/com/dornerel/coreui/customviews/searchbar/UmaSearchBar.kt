/*
 * Compound search bar that inflates its layout, applies the hint, editable mode and accessibility
 * labels from XML attributes, and reports taps as SEARCH or SCAN actions. Editable mode shows the
 * text field etSearch; otherwise the static tvSearch is shown, and only tvSearch carries the
 * search tap.
 */
package com.dornerel.coreui.customviews.searchbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.coreui.databinding.CoreUiUmaSearchBarBinding
import com.dornerel.coreui.util.setVisible

class UmaSearchBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet, 0) {

    interface OnClickListener {
        fun onClick(action: SearchBarAction, originView: View)
    }

    /**
     * Set once in init; every setter reaches the child views through it.
     */
    private var binding: CoreUiUmaSearchBarBinding? = null

    init {
        val layoutInflater: LayoutInflater =
            LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.core_ui_uma_search_bar,
            this,
            true
        )

        // Read after inflating so the setters below find the bound views; recycled once all values
        // are read.
        val styledAttributes =
            context.theme.obtainStyledAttributes(
                attributeSet, R.styleable.UmaSearchBar, 0, 0
            )

        setHint(styledAttributes.getString(R.styleable.UmaSearchBar_android_hint))
        // Defaults to the non-editable, tap-to-search mode.
        setEditable(styledAttributes.getBoolean(R.styleable.UmaSearchBar_isEditableSearch, false))
        setContentDescription(styledAttributes.getString(R.styleable.UmaSearchBar_searchBarContentDescription))
        binding?.ivScan?.contentDescription =
            styledAttributes.getString(R.styleable.UmaSearchBar_scanContentDescription)
        styledAttributes.recycle()
    }

    /**
     * An overload taking the nested interface, not View.OnClickListener; each tap is wrapped in
     * DebounceOnClickListener.
     */
    fun setOnClickListener(l: OnClickListener) {
        binding?.tvSearch?.setOnClickListener(DebounceOnClickListener {
            l.onClick(SearchBarAction.SEARCH, it)
        })
        binding?.ivScan?.setOnClickListener(DebounceOnClickListener {
            l.onClick(SearchBarAction.SCAN, it)
        })
    }

    fun setEditable(isEditable: Boolean) {
        binding?.etSearch?.setVisible(isEditable)
        binding?.tvSearch?.setVisible(!isEditable)
    }

    /**
     * A null hint leaves both views unchanged; both get the same text so switching modes keeps it.
     */
    fun setHint(hint: String?) {
        if (hint != null) {
            binding?.etSearch?.hint = hint
            binding?.tvSearch?.text = hint
        }
    }

    fun setScanIconVisibility(visibility: Int) {
        binding?.ivScan?.visibility = visibility
    }

    /**
     * Forwards the label to both children without calling super, so the layout itself keeps none;
     * null is ignored.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        if (contentDescription != null) {
            binding?.etSearch?.contentDescription = contentDescription
            binding?.tvSearch?.contentDescription = contentDescription
        }
    }

    enum class SearchBarAction {
        SCAN, SEARCH
    }
}
