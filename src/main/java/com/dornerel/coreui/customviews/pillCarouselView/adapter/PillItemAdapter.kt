/*
 * Shows each pill model as a text button whose label is lowercased and shortened, and sends taps
 * to an optional listener. Both the list and the listener are public vars read at bind time. A
 * click goes through a DebounceOnClickListener and reaches onPillClicked with the clicked view,
 * the model's query and the model itself. When the listener is null, taps do nothing.
 */
package com.dornerel.coreui.customviews.pillCarouselView.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselUiModel
import com.dornerel.coreui.customviews.pillCarouselView.util.PillCarouselItemClickListener
import com.dornerel.coreui.databinding.CoreUiViewholderPillButtonBinding

class PillItemAdapter(
    var dataList: List<PillCarouselUiModel>,
    var pillCarouselItemClickListener: PillCarouselItemClickListener?
) : RecyclerView.Adapter<PillItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = CoreUiViewholderPillButtonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = dataList[position]

        // Truncation runs before lowercasing. For example, a 25-character name becomes its first
        // 20 characters plus "...", which is 23 characters, and is then lowercased.
        holder.btnText.text = model.pillName.truncate().lowercase()
        holder.rootLayout.contentDescription = model.contentDescription

        holder.rootLayout.setOnClickListener(
            DebounceOnClickListener {
                // The safe call turns a tap into a no-op when no listener is set. The listener is
                // read when the tap happens, not when the row is bound.
                pillCarouselItemClickListener?.onPillClicked(
                    it,
                    model.query,
                    model
                )
            }
        )
    }

    /**
     * Holds the label and root views so that binding does not look them up again.
     */
    inner class ViewHolder(view: CoreUiViewholderPillButtonBinding) :
        RecyclerView.ViewHolder(view.root) {
        var btnText: AppCompatTextView = view.textPillName as AppCompatTextView
        val rootLayout: ConstraintLayout = view.pillBtnConstraint as ConstraintLayout
    }

    // Shortens names longer than 20 characters and appends an ellipsis
    fun String.truncate(): String {
        // A name of exactly 20 characters is returned unchanged. One of 21 characters keeps 20 and
        // gains "...".
        return if (this.length > 20) "${this.take(20)}..." else this
    }
}
