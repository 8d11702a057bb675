/*
 * Shows a horizontal row of fixed emoji choices, and a tap on one sends it through
 * EmojisViewModel. The RecyclerView is its own DI view component. Its view model is resolved
 * lazily from a factory summoned by key and kept in the nearest ViewModelStoreOwner. Callers run
 * init once a LifecycleOwner can be found from the view tree. init binds DI to the view lifecycle,
 * wires the sent callback and turns each ShowEmptyMessageError action into a toast. When the scope
 * unbinds, the view model is destroyed.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerItemChatEmojiBinding

import kotlinx.coroutines.launch

internal class EmojiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs), ViewScopeComponent {

    override val view: View = this
    override val scope: DiScope = EmptyScope()
    private val holder = ParametersHolder()

    /**
     * Resolved on first access, not at construction, so a ViewModelStoreOwner must be reachable by
     * then. The store key combines the type key with this view's scope id.
     */
    private val viewModel: EmojisViewModel by SynchronizedLazyImpl<EmojisViewModel>({
        val key = createKey("", EmojisViewModel::class.java)
        val factory = summonFactory(key, holder) as ViewModelProvider.Factory
        // If no owner is found, this throws IllegalArgumentException with the given message.
        val owner = requireNotNull(view.findNearestViewModelStoreOwner()) { "Cannot find ViewModelStoreOwner" }
        ViewModelProvider(owner, factory).get(key.getViewModelKey(scope.scopeId), EmojisViewModel::class.java)
    }, null)

    private val emojiAdapter = Adapter()
    /**
     * The list is fixed and shown in this order; the init block submits it once.
     */
    private val emojiList: List<EmojiItem> = listOf(
        EmojiItem("\u2764\ufe0f"),
        EmojiItem("\ud83d\udc4f"),
        EmojiItem("\ud83d\ude0d"),
        EmojiItem("\ud83d\udc4b"),
        EmojiItem("\ud83c\udf89\ufe0f"),
    )

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = emojiAdapter
        emojiAdapter.submitList(emojiList)
    }

    /**
     * Runs when the DI scope bound in init unbinds, and it ends the view model's work.
     */
    override fun onScopeUnBinding() {
        viewModel.destroy()
    }

    fun init(onEmojiSent: (() -> Unit)? = null) {
        // This throws IllegalArgumentException when no LifecycleOwner is set on the view tree.
        val owner = requireNotNull(findViewTreeLifecycleOwner()) { "Cannot find LifecycleOwner" }

        bindDiToViewLifecycle()

        // Set this before holders are created, because onCreateViewHolder copies the callback into
        // each new holder and earlier holders keep the old value.
        emojiAdapter.onEmojiSent = onEmojiSent
        // The collector lives in the owner's lifecycleScope, so it is cancelled when that owner is
        // destroyed.
        owner.lifecycleScope.launch {
            viewModel.actionFlow.collect { action ->
                when (action) {
                    EmojisViewModel.Action.ShowEmptyMessageError -> {
                        Toast.makeText(context, R.string.fw_livestream_player__empty_message_error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    data class EmojiItem(val emoji: String)

    inner class Adapter: RecyclerView.Adapter<Adapter.EmojiViewHolder>() {
        var onEmojiSent: (() -> Unit)? = null
        private val items = mutableListOf<EmojiItem>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
            val binding = FwLivestreamPlayerItemChatEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The callback is read here, at creation, not at bind time.
            return EmojiViewHolder(binding, onEmojiSent)
        }

        override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
            val item = items[position]
            holder.bind(item)
        }

        override fun getItemCount() = items.size

        fun submitList(items: List<EmojiItem>) {
            this.items.clear()
            this.items.addAll(items)
            // Every row is rebound, which is enough for a short fixed list.
            notifyDataSetChanged()
        }

        inner class EmojiViewHolder(
            private val binding: FwLivestreamPlayerItemChatEmojiBinding,
            private val onEmojiSent: (() -> Unit)? = null
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: EmojiItem) {
                binding.tvEmoji.text = item.emoji
                // On a tap, the emoji is sent first, then the whole row is hidden, and then the
                // caller is notified.
                binding.tvEmoji.setOnClickListener {
                    viewModel.onSendClicked(item.emoji)
                    this@EmojiView.visibility = View.GONE // hide after sending emoji
                    onEmojiSent?.invoke()
                }
            }
        }
    }
}
