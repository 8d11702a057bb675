/*
 * Shows poll options in a list and, in tally mode, turns each option's vote count into a
 * percentage label and a bar width. setData replaces the items, tally flag and total together and
 * redraws every row. A row click reports its position only while no item is selected, so the first
 * selection blocks further votes until new data arrives. Bar width comes from the container's
 * measured width, and the calculation is retried after layout while that width is still zero.
 */
package com.zendevia.player.common.widget.poll.presentation

import android.animation.LayoutTransition
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.zendevia.common.locale.LocaleProvider
import com.zendevia.player.common.databinding.FwPlayerCommonItemPollOptionBinding

import java.util.Locale

internal class PollOptionAdapter(
    private val localeProvider: LocaleProvider,
    private val onItemClicked: (Int) -> Unit
) : RecyclerView.Adapter<PollOptionAdapter.PollOptionViewHolder>() {

    private val items = arrayListOf<PollOptionUiState>()
    private var isTally = false
    private var total = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollOptionViewHolder {
        val binding = FwPlayerCommonItemPollOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PollOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PollOptionViewHolder, position: Int) {
        holder.bind(
            item = items[position],
            isTally = isTally,
            total = total
        ) {
            // Checks the whole list at click time, not the clicked row, so any selected option
            // blocks every further click.
            if (items.none(PollOptionUiState::isSelected)) {
                onItemClicked(position)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun setData(data: List<PollOptionUiState>, isTally: Boolean, total: Int) {
        items.clear()
        items.addAll(data)
        this.isTally = isTally
        this.total = total
        notifyDataSetChanged()
    }

    inner class PollOptionViewHolder(
        private val binding: FwPlayerCommonItemPollOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: PollOptionUiState,
            isTally: Boolean,
            total: Int,
            onClicked: () -> Unit
        ) {
            binding.text.text = item.text
            binding.option.isSelected = item.isSelected
            if (isTally) {
                binding.tally.isVisible = true
                updateTallyPercentage(binding.tally, localeProvider.getLocale(), item.tally, total)
                updateTallyWidth(binding.option, binding.container, item.tally, total)
            } else {
                binding.tally.isGone = true
                // Resets the width a recycled row may keep from an earlier tally bind.
                binding.option.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            binding.container.setOnClickListener { onClicked() }
        }

        private fun updateTallyPercentage(textView: TextView, locale: Locale, tally: Int, total: Int) {
            val text =
                if (total != 0) {
                    // Example: tally 1 of total 3 gives 33.33, which the %.0f format rounds to
                    // 33%; a zero total shows 0% instead of dividing by zero.
                    val percentage = tally.toFloat() / total * 100
                    String.format(locale, "%.0f%%", percentage)
                } else {
                    String.format(locale, "%d%%", 0)
                }
            textView.text = text
        }

        private fun updateTallyWidth(optionView: ViewGroup, containerView: ViewGroup, tally: Int, total: Int) {
            // Post to main thread in case the width haven't been measured
            val anchorWidth = containerView.measuredWidth
            if (anchorWidth == 0) {
                optionView.post {
                    updateTallyWidth(optionView, containerView, tally, total)
                }
                // Returning here leaves the width unchanged until the posted retry runs after
                // layout.
                return
            }

            optionView.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            val margins = ((optionView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) +
                ((optionView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
            // Half the usable width is a fixed base and the other half scales with the vote share:
            // with 1000px and 40px of margins each half is 480, so tally 1 of 4 adds 120 for a
            // 600px bar, and a zero total gives the full 960.
            val widthForParts = (anchorWidth - margins) / 2
            val computedTally = if (total != 0) tally * widthForParts / total else widthForParts

            optionView.layoutParams.width = widthForParts + computedTally
            optionView.requestLayout()
        }
    }
}
