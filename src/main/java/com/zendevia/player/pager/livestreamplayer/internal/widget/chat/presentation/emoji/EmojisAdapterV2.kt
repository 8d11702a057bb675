/*
 * Lists emoji strings in a RecyclerView using the ChatEmojiV2 item layout and passes a tapped
 * emoji to onEmojiSent. Each holder is inflated once in onCreateViewHolder. It is rebound in
 * onBindViewHolder whenever RecyclerView reuses it for another position, and each bind sets both
 * the shown text and the tap handler.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerItemChatEmojiV2Binding

internal class EmojisAdapterV2(
    private val emojis: List<String>,
    private val onEmojiSent: (emoji: String) -> Unit,
) : RecyclerView.Adapter<EmojisAdapterV2.EmojiViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): EmojiViewHolder {
        // Passing false leaves attaching the inflated view to RecyclerView, while the parent still
        // supplies layout params.
        val binding = FwLivestreamPlayerItemChatEmojiV2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return EmojiViewHolder(binding, onEmojiSent)
    }

    /**
     * The list never changes after construction, so any position below emojis.size is valid here.
     */
    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) =
        holder.bind(emojis[position])

    override fun getItemCount(): Int = emojis.size

    inner class EmojiViewHolder(
        private val binding: FwLivestreamPlayerItemChatEmojiV2Binding,
        private val onEmojiSent: (emoji: String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(emoji: String) {
            binding.tvEmoji.text = emoji
            // The handler is registered again on each bind with the current emoji captured, so a
            // reused view never sends a stale one.
            InstrumentationCallbacks.setOnClickListenerCalled(binding.tvEmoji) {
                onEmojiSent(emoji)
            }
        }
    }
}
