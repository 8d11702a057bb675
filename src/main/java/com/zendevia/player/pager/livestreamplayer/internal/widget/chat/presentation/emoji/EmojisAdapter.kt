/*
 * Shows a fixed list of emoji strings in a RecyclerView and reports a tapped emoji through
 * onEmojiSent. RecyclerView calls onCreateViewHolder to inflate an item view and hand it the
 * callback. It then calls onBindViewHolder to put the emoji at that position into the view and
 * attach its tap handler.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerItemChatEmojiBinding

internal class EmojisAdapter(
    private val emojis: List<String>,
    private val onEmojiSent: (emoji: String) -> Unit,
) : RecyclerView.Adapter<EmojisAdapter.EmojiViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): EmojiViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = FwLivestreamPlayerItemChatEmojiBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return EmojiViewHolder(binding, onEmojiSent)
    }

    /**
     * The position indexes emojis directly, and the list is fixed at construction, so getItemCount
     * stays in step with it.
     */
    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) =
        holder.bind(emojis[position])

    override fun getItemCount(): Int = emojis.size

    inner class EmojiViewHolder(
        private val binding: FwLivestreamPlayerItemChatEmojiBinding,
        private val onEmojiSent: (emoji: String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(emoji: String) {
            binding.tvEmoji.text = emoji
            // The handler is set on every bind and captures this emoji, so a recycled holder
            // reports the emoji it now shows.
            InstrumentationCallbacks.setOnClickListenerCalled(binding.tvEmoji) {
                onEmojiSent(emoji)
            }
        }
    }
}
