/*
 * Shows a pinned chat message as a text block whose visibility, margin and content follow a stream
 * of UiState values from a view model. Once the view is attached, init binds DI to the view
 * lifecycle and collects the view model's flow in the lifecycle owner's scope. Each emitted state
 * goes through renderUiState, which toggles the text, adjusts the container margin and passes
 * username and message to setMessage. setMessage builds a bolded, linkified span and shows it in a
 * three-line collapsed layout.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.text.util.LinkifyCompat
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import androidx.lifecycle.ViewModelProvider

import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.di.android.EmptyScope
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewPinnedMessageV2Binding

import kotlinx.coroutines.launch

internal class PinMessageViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {
    override val view: View = this
    override val scope: DiScope = EmptyScope()
    private val paramsHolder = ParametersHolder()

    // Resolves the view model through the DI factory, keyed by this view's scope.
    private val viewModel: PinMessageViewModel by SynchronizedLazyImpl({
        val key = createKey("", PinMessageViewModel::class.java)
        val factory = summonFactory(key, paramsHolder) as ViewModelProvider.Factory
        val owner = requireNotNull(view.findNearestViewModelStoreOwner()) { "Cannot find ViewModelStoreOwner" }
        // The store key includes scope.scopeId, so views with different scope ids get separate
        // view model entries from the same store owner.
        ViewModelProvider(owner, factory).get(key.getViewModelKey(scope.scopeId), PinMessageViewModel::class.java)
    }, null)

    private val binding = FwLivestreamPlayerViewPinnedMessageV2Binding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Converts dp to px with the system density and truncates toward zero, e.g. 12 at density 2.75
     * gives 33.
     */
    private fun Int.toPx() = (this * Resources.getSystem().displayMetrics.density).toInt()

    private fun renderUiState(binding: FwLivestreamPlayerViewPinnedMessageV2Binding, uiState: UiState) {
        // The text shows only when both flags are true, so unpinned states keep it hidden even
        // while the view itself is visible.
        binding.tvMessage.isVisible = uiState.isVisible && uiState.isMessageVisible

        // Reads the container's params through this class's binding rather than the parameter; the
        // safe cast leaves the margins unchanged when the params are not FrameLayout params.
        val layParams = this.binding.container.layoutParams as? LayoutParams

        layParams?.apply {
            // The bottom margin is 12dp while a message shows and 0 otherwise; the top margin is 0
            // in both cases.
            bottomMargin = if (uiState.isMessageVisible) 12.toPx() else 0
            topMargin = if (uiState.isMessageVisible) 0.toPx() else 0
        }

        setMessage(uiState.username, uiState.message)
    }

    private fun setMessage(username: String?, message: String?) {

        // A username without a message yields an empty string, so the username is never shown
        // alone; when both are present, the string resource formats them with username first.
        val mergedMessage = if (!username.isNullOrEmpty() && !message.isNullOrEmpty()) {
            resources.getString(R.string.fw_livestream_player__pinned_message, username, message)
        } else if (!message.isNullOrEmpty()) {
            message
        } else ""

        val spannableString = SpannableString(mergedMessage)

        // If the message is empty, lastIndexOf returns the text length and the bold span has zero
        // length.
        val messageStartIndex = mergedMessage.lastIndexOf(message.orEmpty())
        if (messageStartIndex >= 0) {

            // Bold covers only the message range, e.g. a message of length 2 found at index 7
            // spans 7 to 9. Because lastIndexOf returns the last match, an earlier copy of the
            // same text stays regular.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                messageStartIndex,
                messageStartIndex + message.orEmpty().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        // Adds a URLSpan for each web address found, which the LinkMovementMethod set below makes
        // clickable.
        LinkifyCompat.addLinks(spannableString, Linkify.WEB_URLS)

        spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
            .forEach {
                val start = spannableString.getSpanStart(it)
                val end = spannableString.getSpanEnd(it)

                // Each link range is also painted white.
                spannableString.setSpan(
                    ForegroundColorSpan(Color.WHITE),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

        with(binding) {
            tvMessage.text = spannableString
            tvMessage.maxLines = MAX_LINE_IN_COLLAPSE
            tvMessage.ellipsize = TextUtils.TruncateAt.END
            tvMessage.movementMethod = LinkMovementMethod.getInstance()
            // Resets any scroll offset left from an earlier message, since the movement method
            // lets the text view scroll.
            tvMessage.scrollTo(0, 0)
        }
    }

    fun init() {
        // Must be called after the view is attached under a lifecycle owner; otherwise it throws
        // before anything is bound or collected.
        val owner = this.findViewTreeLifecycleOwner()
            ?: throw IllegalArgumentException("Cannot find LifecycleOwner")

        // Runs before the coroutine below first touches the lazy viewModel.
        bindDiToViewLifecycle()
        // Collection lives in the owner's lifecycleScope, so it ends when that scope is cancelled.
        owner.lifecycleScope.launch {
            viewModel.uiStatesFlow.collect {
                renderUiState(binding, it)
            }
        }
        binding.tvMessage.isVisible = false
    }

    companion object {
        private const val MAX_LINE_IN_COLLAPSE = 3
    }
}
