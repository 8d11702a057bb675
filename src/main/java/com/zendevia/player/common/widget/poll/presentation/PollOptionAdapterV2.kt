/*
 * Lists poll options as voteable rows on top of the shared base adapter: each row shows the option
 * text and selected state, and a tap hands the tapped option to onVote only while no option in the
 * list is selected, so one vote blocks the rest until submit brings new options.
 */
package com.zendevia.player.common.widget.poll.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zendevia.common.Interaction
import com.zendevia.player.common.databinding.FwPlayerCommonItemPollOptionV2Binding

internal class PollOptionAdapterV2(
    private val onVote: (Interaction.Poll.PollOption) -> Unit
) : BasePollAdapter<PollOptionAdapterV2.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(parent)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(options[position])
    }

    private fun handleItemClick(item: Interaction.Poll.PollOption) {
        // Checked against all options at tap time, so a tap on any row after a vote is ignored.
        if (options.none { it.isSelected }) {
            onVote.invoke(item)
        }
    }

    inner class Holder(
        private val binding: FwPlayerCommonItemPollOptionV2Binding
    ) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            FwPlayerCommonItemPollOptionV2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        fun bind(item: Interaction.Poll.PollOption) {
            binding.option.text = item.text
            binding.option.isSelected = item.isSelected
            binding.option.setOnClickListener {
                handleItemClick(item)
            }
        }
    }
}
