/*
 * Shows poll results, one row per option: a progress bar scaled to the poll total, a percentage
 * label, and a highlighted bar drawable for the option marked selected. The total comes from the
 * poll last passed to submit and counts as zero when no poll has been submitted.
 */
package com.zendevia.player.common.widget.poll.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zendevia.common.Interaction
import com.zendevia.player.common.R
import com.zendevia.player.common.databinding.FwPlayerCommonItemPollResultV2Binding

internal class PollResultAdapterV2 : BasePollAdapter<PollResultAdapterV2.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(parent)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(options[position])
    }

    private fun getTotal(): Int = poll?.total ?: 0

    inner class Holder(
        private val binding: FwPlayerCommonItemPollResultV2Binding
    ) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            FwPlayerCommonItemPollResultV2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        fun bind(item: Interaction.Poll.PollOption) {
            val total = getTotal()
            binding.optionText.text = item.text
            // Only a positive total sets max and computes a share; otherwise the bar empties and
            // the label reads 0%, avoiding division by zero.
            if (total > 0) {
                binding.histogram.max = total
                binding.histogram.progress = item.tally
                // Example: tally 1 of total 3 gives 1 × 100.0 / 3 = 33.33, shown as 33.33% with
                // two decimals.
                binding.optionStat.text = String.format("%.2f", (item.tally * TALLY_MAX_PERCENTAGE / total)) + "%"
            } else {
                binding.histogram.progress = 0
                binding.optionStat.text = "0%"
            }
            binding.histogram.progressDrawable =
                if (item.isSelected) {
                    ContextCompat.getDrawable(binding.root.context, R.drawable.fw_player_common__histogram_highlight)
                } else {
                    ContextCompat.getDrawable(binding.root.context, R.drawable.fw_player_common__histogram)
                }
        }
    }

    companion object {
        const val TALLY_MAX_PERCENTAGE = 100.0F
    }
}
