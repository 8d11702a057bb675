/*
 * Shared base for poll adapters: submit stores the poll, replaces the option list with a copy of
 * its options and redraws every row, so subclasses bind from options and read totals from poll.
 */
package com.zendevia.player.common.widget.poll.presentation

import androidx.recyclerview.widget.RecyclerView

import com.zendevia.common.Interaction

internal abstract class BasePollAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var poll: Interaction.Poll? = null
    val options: MutableList<Interaction.Poll.PollOption> = mutableListOf()

    override fun getItemCount(): Int = options.size

    fun submit(poll: Interaction.Poll) {
        this.poll = poll
        options.clear()
        options.addAll(poll.options)
        notifyDataSetChanged()
    }
}
