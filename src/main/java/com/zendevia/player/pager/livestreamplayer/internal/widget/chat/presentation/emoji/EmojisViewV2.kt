/*
 * Hosts the emoji bar. It inflates its layout at construction, resolves its view model lazily
 * through the DI factory, and in init wires up the emoji row, the close button and the
 * empty-message toast. Showing and hiding always go through setVisible, which forwards each change
 * to the callback given to init. When the scope unbinds, the view model's username repository is
 * released.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.isVisible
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
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewEmojisV2Binding
import kotlinx.coroutines.launch

/**
 * The emoji bar of the V2 chat input: a row of emojis to send and a close button. It reports its
 * visibility changes to the chat input, which hides the text field while the bar is open.
 */
internal class EmojisViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {

    override val view: View = this
    override val scope: DiScope = EmptyScope()

    /**
     * Resolved on first access, which happens only after init. It needs the nearest
     * ViewModelStoreOwner up the hierarchy, so an earlier access throws. The stored instance is
     * looked up under a key derived from the class key and this view's scope id.
     */
    private val viewModel: EmojisViewModelV2 by SynchronizedLazyImpl<EmojisViewModelV2>({
        val key = createKey("", EmojisViewModelV2::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        val owner = requireNotNull(view.findNearestViewModelStoreOwner()) { "Cannot find ViewModelStoreOwner" }
        ViewModelProvider(owner, factory).get(key.getViewModelKey(scope.scopeId), EmojisViewModelV2::class.java)
    }, null)

    private val binding = FwLivestreamPlayerViewEmojisV2Binding.inflate(LayoutInflater.from(context), this, true)

    private var onVisibilityChange: ((Boolean) -> Unit)? = null

    /**
     * Call once the view is in a hierarchy with a LifecycleOwner.
     */
    fun init(onEmojiSent: (() -> Unit)? = null, onVisibilityChange: ((Boolean) -> Unit)? = null) {
        // Throws unless the view is attached under a lifecycle owner; DI is bound to the view
        // lifecycle before any view model access below.
        val owner = requireNotNull(findViewTreeLifecycleOwner()) { "Cannot find LifecycleOwner" }
        bindDiToViewLifecycle()
        this.onVisibilityChange = onVisibilityChange

        binding.emojis.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // A tap sends the emoji, hides the bar and then calls onEmojiSent. The send runs in its
        // own coroutine, so the bar is hidden before the send finishes.
        binding.emojis.adapter = EmojisAdapterV2(EMOJIS) { emoji ->
            viewModel.onSendClicked(emoji)
            setVisible(false)
            onEmojiSent?.invoke()
        }
        binding.ivCloseEmoji.setOnClickListener { setVisible(false) }

        // Collects for as long as the owner's lifecycle scope lives; the only action, an empty
        // emoji, shows a short toast.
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

    fun toggleVisibility() {
        setVisible(!isVisible)
    }

    /**
     * Reports every call to the callback, including one that leaves the visibility unchanged.
     */
    private fun setVisible(visible: Boolean) {
        isVisible = visible
        onVisibilityChange?.invoke(visible)
    }

    override fun onScopeUnBinding() {
        viewModel.destroy()
    }

    private companion object {
        /**
         * The order here is the order of the row, and each entry is sent verbatim as the message
         * text.
         */
        val EMOJIS = listOf(
            "\u2764\ufe0f",
            "\ud83d\udc4f",
            "\ud83d\ude0d",
            "\ud83d\udc4b",
            "\ud83c\udf89\ufe0f",
        )
    }
}
