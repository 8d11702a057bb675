/*
 * Shows a live-stream chat as a bottom-anchored RecyclerView inside an expandable layout, driven
 * by a view model obtained through the DI helpers. The init block inflates the layout and wires
 * listeners; init() must then be called once the view has a view-tree lifecycle owner, and it
 * starts three coroutines that feed message lists into the adapter, dispatch UI actions and render
 * the expanded/collapsed state. User toggles of the expandable layout become Collapse/Expand
 * actions sent to the view model, while the layout itself is expanded or collapsed in render().
 * List submission, scrolling and the scroll-to-last button keep the missed-message read state and
 * the button's visibility in step with whether the newest item is fully visible.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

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
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerItemChatMessageV2Binding
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerItemReplyBinding
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewChatMessageV2Binding
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessagesView.MessageItem
import com.zendevia.uikit.widget.Expandable
import com.zendevia.uikit.widget.ExpandableLayout
import com.zendevia.uikit.widget.doOnScrollStateChanged

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class ChatMessageViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs), ViewScopeComponent {

    /**
     * Built on first access: the factory is summoned with empty parameters for the class key, and
     * the instance is stored in the nearest ViewModelStoreOwner found from this view, under a key
     * that also carries this view's scope id.
     */
    internal val viewModel: ChatMessagesViewModel by SynchronizedLazyImpl<ChatMessagesViewModel>({
        val parametersHolder = ParametersHolder()
        val key = createKey("", ChatMessagesViewModel::class.java)
        val factory = summonFactory(key, parametersHolder) as ViewModelProvider.Factory
        // Throws IllegalArgumentException when no owner is found, so viewModel must not be read
        // before the view is attached to a hierarchy that provides one.
        val viewModelStoreOwner = requireNotNull(view.findNearestViewModelStoreOwner()) {
            "Cannot find ViewModelStoreOwner"
        }
        ViewModelProvider(viewModelStoreOwner, factory)
            .get(key.getViewModelKey(scope.scopeId), ChatMessagesViewModel::class.java)
    }, null)
    /**
     * Told the new expansion state each time the expandable layout reports a change.
     */
    var onChatMessageStateChangeListener: ChatMessageUiStateChangeListener? = null
    var onChatMessagesClickListener: ChatMessagesClickListener? = null

    override val view: View = this
    /**
     * Its scopeId is part of the key the view model is stored under.
     */
    override val scope: DiScope = EmptyScope()

    /**
     * Assigned in the init block; the recyclerView and scrollToLast getters read through it, so
     * they are usable only after inflation.
     */
    private val childBinding: FwLivestreamPlayerViewChatMessageV2Binding
    private val messageAdapter = Adapter()

    private val recyclerView: RecyclerView
        get() = childBinding.recyclerView

    private val scrollToLast: View
        get() = childBinding.scrollToLast

    /**
     * Property initialisers and init blocks run in textual order, so
     * onRecyclerViewGestureTouchListener below is still unset here; only later calls (init(),
     * render, onScopeUnBinding) use it. Inflation must come before initRecyclerView because that
     * reads recyclerView through childBinding.
     */
    init {
        gravity = Gravity.START or Gravity.BOTTOM
        orientation = VERTICAL

        val inflater = LayoutInflater.from(context)
        childBinding = FwLivestreamPlayerViewChatMessageV2Binding.inflate(inflater, this, true)

        initRecyclerView()
        initMissingMessagesView()

        // A user toggle is turned into the opposite action of the current state: an expanded
        // layout sends Collapse, a collapsed one sends Expand.
        childBinding.expandLayout.setToggleInterceptor(object : ExpandableLayout.Interceptor {
            override fun onUserToggle(expandable: Expandable) {
                val action = if (expandable.isExpanded()) UiAction.Collapse else UiAction.Expand
                viewModel.sendUiAction(action)
            }
        })
        childBinding.expandLayout.addExpandableLayoutChangeListener(object : ExpandableLayout.ExpandableLayoutChangeListener {
            override fun onExpansionStateChanged(isExpanded: Boolean) {
                onChatMessageStateChangeListener?.onExpandedStateChanged(isExpanded)
            }
        })

        // Jumps to the last adapter position only when the adapter has at least one item;
        // scrollToEnd also does nothing while the user is dragging.
        childBinding.scrollToLast.setOnClickListener {
            recyclerView.adapter?.itemCount?.takeIf { itemCount ->
                itemCount > 0
            }?.let { itemCount -> scrollToEnd(itemCount) }
        }
    }

    /**
     * Its vertical scrolling is enabled by expand() and disabled by collapse(); it is attached in
     * init() and removed in onScopeUnBinding().
     */
    private val onRecyclerViewGestureTouchListener = RecyclerViewGestureTouchListener(
        context = context,
        parentView = this,
    )

    /**
     * Goes through the view model in the same way as a user toggle, not straight to the layout.
     */
    fun collapseView() {
        viewModel.sendUiAction(UiAction.Collapse)
    }

    /**
     * Precondition: the view must already be attached, or requireNotNull throws. The collectors
     * run in the owner's lifecycleScope and are cancelled when that lifecycle is destroyed.
     */
    fun init() {
        val viewLifecycleOwner = requireNotNull(this.findViewTreeLifecycleOwner()) { "Cannot find LifecycleOwner" }

        bindDiToViewLifecycle()

        viewLifecycleOwner.lifecycleScope.launch {
            // The auto-scroll flag is read again for each list that arrives, so it reflects the
            // view model at that moment.
            viewModel.messagesFlow.collect { messages ->
                submitList(messages, viewModel.isAutoScrollable())
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // ScrollToEnd scrolls this view; Collapse and Expand are only handed back to the view
            // model's onCollapse/onExpand.
            viewModel.actionsFlow.collect { action ->
                when (action) {
                    is UiAction.ScrollToEnd -> scrollToEnd(action.numberOfMessages)
                    UiAction.Collapse -> viewModel.onCollapse()
                    UiAction.Expand -> viewModel.onExpand()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a render that is still suspended when a newer state arrives,
            // e.g. during collapse's 250 ms wait before it restores the scroll position.
            viewModel.chatMessageUiStateFlow.collectLatest { messageUiState ->
                render(messageUiState)
            }
        }

        recyclerView.addOnItemTouchListener(onRecyclerViewGestureTouchListener)
    }

    /**
     * Pairs with the addOnItemTouchListener call in init().
     */
    override fun onScopeUnBinding() {
        recyclerView.removeOnItemTouchListener(onRecyclerViewGestureTouchListener)
    }

    /**
     * ****************************************************************************
     * Render View
     * ****************************************************************************
     */

    private suspend fun render(state: ChatMessageViewUiState) {
        // Expansion is applied first; the missed-message check then waits for the animation delay.
        when (state.isExpanded) {
            true -> expand()
            else -> collapse()
        }
        render(state.missedMessagesViewUiState)
    }

    private suspend fun render(missedState: MissedMessageViewUiState) {
        // After a 250 ms delay, if the newest item is completely visible the missed messages are
        // marked read; the missedState argument is not read.
        if (shouldDrawMissingMessages().not()) {
            viewModel.onMarkAsReadMissingMessages()
        }
    }

    private suspend fun collapse() {
        // Vertical scrolling through the gesture listener is turned off while collapsed.
        onRecyclerViewGestureTouchListener.enableVerticalScroll(false)
        childBinding.expandLayout.collapse(animate = true)

        // Keep the last visible chat message in view
        scrollToLastVisibleChatMessage()
    }

    private fun expand() {
        onRecyclerViewGestureTouchListener.enableVerticalScroll(true)
        childBinding.expandLayout.expand(animate = true)
    }

    /**
     * ****************************************************************************
     * Setup RecyclerView
     * ****************************************************************************
     */

    class Adapter : ListAdapter<MessageItem, ViewHolder>(MessageDiffCallback()) {
        /**
         * Holders created for unknown view types are bare Space views and bind nothing.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            when (holder) {
                is MessageViewHolder -> holder.bind(getItem(position))
                is ReplyViewHolder -> holder.bind(getItem(position))
            }

        }

        /**
         * Any view type other than the two constants gets an empty Space holder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return when (viewType) {
                ITEM_NORMAL_MESSAGE -> MessageViewHolder(parent)
                ITEM_REPLY -> ReplyViewHolder(parent)
                else -> createEmptyViewHolder(parent.context)
            }
        }

        /**
         * An item with a non-null reply uses the reply layout; all others use the plain message
         * layout.
         */
        override fun getItemViewType(position: Int): Int {
            return if (getItem(position).hasReply) {
                ITEM_REPLY
            } else {
                ITEM_NORMAL_MESSAGE
            }
        }

        private fun createEmptyViewHolder(context: Context): ViewHolder {
            return object : RecyclerView.ViewHolder(Space(context)) {}
        }
    }

    class MessageViewHolder private constructor(private val binding: FwLivestreamPlayerItemChatMessageV2Binding) : ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            FwLivestreamPlayerItemChatMessageV2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        fun bind(message: MessageItem) {
            binding.messageDetail.text = formatMessageContent(message)
        }
        
        /**
         * Example with an icon, username "alice" and message "hi": text "  alice: hi", bold over
         * 0–9 (the whole "  alice: " prefix), and the ImageSpan replaces the first space so the
         * second separates icon and name. Without an icon the text is "alice: hi", bold over 0–7,
         * and no image span.
         */
        private fun formatMessageContent(message: MessageItem): CharSequence {
            val context = binding.root.context
            // Null when the item's icon resource has no V2 mapping, which drops the leading spaces
            // and image span.
            val drawable = message.getIcon(context)

            val usernamePart = buildString {
                val space = if (drawable != null) "  " else ""
                append(space)
                append(message.username)
                append(": ")
            }
            val fullText = usernamePart + message.message

            val spannableString = SpannableString(fullText)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, usernamePart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            drawable?.let {
                spannableString.setSpan(ImageSpan(it, DynamicDrawableSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannableString
        }
    }

    class ReplyViewHolder private constructor(private val binding: FwLivestreamPlayerItemReplyBinding): ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            FwLivestreamPlayerItemReplyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        /**
         * The quoted reply is drawn without an icon; the outer message gets the author icon like a
         * plain message.
         */
        fun bind(message: MessageItem) {
            val replyMessage = message.reply
            with(binding) {
                // A holder may be reused, so replyContent is cleared rather than left with a
                // previous item's text.
                if (replyMessage == null) {
                    replyContent.text = null
                } else {
                    replyContent.text = formatMessageContent(
                        icon = null,
                        username = replyMessage.username,
                        message = replyMessage.text
                    )
                }

                val context = root.context
                val icon = message.getIcon(context)
                messageContent.text = formatMessageContent(
                    icon = icon,
                    username = message.username,
                    message = message.message
                )

                // The visibility view is shown only for private replies, i.e. with a reply and a
                // non-blank privateThreadOwnerId.
                visibility.isVisible = message.isPrivateReply
            }
        }

        /**
         * Unlike the plain holder, bold covers the message text, from the end of the username
         * prefix to the end. Example: no icon, username "bob", message "ok" gives "bob: ok" with
         * bold over 5–7. A null username is appended as the text "null".
         */
        private fun formatMessageContent(icon: Drawable?, username: String?, message: String): CharSequence {
            val usernamePart = buildString {
                val space = if (icon != null) "  " else ""
                append(space)
                append(username)
                append(": ")
            }
            val fullText = usernamePart + message

            val spannableString = SpannableString(fullText)
            // An empty message would make a zero-length span, so bold is skipped.
            if (message.isNotEmpty()) {
                spannableString.setSpan(StyleSpan(Typeface.BOLD), usernamePart.length, fullText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (icon != null) {
                spannableString.setSpan(ImageSpan(icon, DynamicDrawableSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannableString
        }
    }

    /**
     * Items are matched by id, and a matched item is rebound only when MessageItem.equals reports
     * a change.
     */
    class MessageDiffCallback : DiffUtil.ItemCallback<MessageItem>() {
        override fun areItemsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * ****************************************************************************
     * RecyclerView
     * ****************************************************************************
     */
    private fun initRecyclerView() {
        // stackFromEnd keeps a short list pinned to the bottom, next to the newest message.
        recyclerView.run {
            layoutManager = LinearLayoutManager(context).also {
                it.stackFromEnd = true
            }
            adapter = messageAdapter
            doOnScrollStateChanged { recycler, newState ->
                // If the last item is reached, mark the missed messages as read
                if (recycler.canScrollVertically(UP).not()) {
                    viewModel.onMarkAsReadMissingMessages()
                }
                // The button is updated only once scrolling settles, when the visible positions
                // are final.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateScrollToLastIconVisible()
                }
            }
        }
    }

    /**
     * Missing messages
     */
    private fun initMissingMessagesView() {
    }

    // Scroll to the bottom of the chat list, where the latest message is added
    internal fun scrollToEnd(numberOfMessages: Int) {
        // Auto-scroll is skipped while the user drags so it does not fight the finger; e.g. 10
        // messages target position 9. Messages are marked read only when a scroll is started.
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_DRAGGING && numberOfMessages > 0) {
            recyclerView.smoothScrollToPosition(numberOfMessages - 1)
            viewModel.onMarkAsReadMissingMessages()
        }
    }

    private suspend fun scrollToLastVisibleChatMessage() {
        // Add delay to ensure the animation is completed before scrolling
        delay(DEFAULT_DELAY_MS)
        val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        recyclerView.scrollToPosition(lastVisibleItem)
    }

    private suspend fun shouldDrawMissingMessages(): Boolean {
        // Add delay to ensure the animation is completed before checking the visible items
        delay(DEFAULT_DELAY_MS)
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        // A null adapter gives 0, an empty one gives -1. Example: 20 items with position 17 the
        // last completely visible gives 19 > 17, true; with no items the visible position is -1,
        // so -1 > -1 is false.
        val lastIndex = (recyclerView.adapter?.itemCount?.minus(1)) ?: 0
        return lastIndex > linearLayoutManager.findLastCompletelyVisibleItemPosition()
    }

    internal fun submitList(messages: List<MessageItem>, enableAutoScroll: Boolean) {
        // Logs the whole list at verbose level on every submission.
        Log.v("ChatMessageV2", "submitList: $messages")
        // The callback runs after the diff is committed; post() defers the work until after the
        // next layout pass so visible positions reflect the new list.
        messageAdapter.submitList(messages) {
            post {
                if (enableAutoScroll) {
                    scrollToEnd(messages.size)
                } else {
                    updateScrollToLastIconVisible()
                }
            }
        }
    }

    private fun updateScrollToLastIconVisible()  {
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (itemCount == 0) {
            scrollToLast.isVisible = false
            return
        }
        // Example: 12 items with position 11 completely visible hides the button, with 9 it shows
        // it; a non-linear layout manager yields -1, which shows it.
        val lastVisibleItemPosition = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: -1
        scrollToLast.isVisible = lastVisibleItemPosition != itemCount - 1
    }

    interface ChatMessagesClickListener {
        fun onChatMessagesClick()
    }

    interface ChatMessageUiStateChangeListener {
        /**
         * Called with the layout's new state after each expansion change.
         */
        fun onExpandedStateChanged(isExpanded: Boolean)
    }

    companion object {
        /**
         * Positive direction for canScrollVertically, i.e. toward the end of the list.
         */
        private const val UP = 1
        /**
         * Shared wait for the expand/collapse animation before reading visible positions.
         */
        private const val DEFAULT_DELAY_MS = 250L

        /**
         * View types returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val ITEM_NORMAL_MESSAGE = 0
        private const val ITEM_REPLY = 1

        /**
         * ImageSpan draws with the drawable's bounds, so they are set to its intrinsic size; a
         * missing resource yields null.
         */
        private fun MessageItem.getIcon(context: Context): Drawable? {
            val iconRes = iconResV2 ?: return null
            return ContextCompat.getDrawable(context, iconRes)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
        }

        /**
         * Only the moderator and host icons map to V2 variants; any other value, including null,
         * gives no icon.
         */
        private val MessageItem.iconResV2: Int?
            get() = when (this.iconRes) {
                R.drawable.fw_livestream_player__ic_chat_moderator -> {
                    R.drawable.fw_livestream_player__ic_chat_moderator_v2
                }

                R.drawable.fw_livestream_player__ic_chat_host -> {
                    R.drawable.fw_livestream_player__ic_chat_host_v2
                }
                else -> null
            }

        private val MessageItem.hasReply: Boolean
            get() = this.reply != null

        /**
         * Requires both a reply and a non-blank privateThreadOwnerId.
         */
        private val MessageItem.isPrivateReply: Boolean
            get() = this.reply != null && !this.privateThreadOwnerId.isNullOrBlank()
    }
}
