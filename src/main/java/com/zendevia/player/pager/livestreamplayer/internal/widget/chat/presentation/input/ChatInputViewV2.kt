/*
 * A chat input bar for the livestream player: it inflates its layout, gets ChatInputViewModel,
 * UpdateUsernameViewModel and KeyboardUtils lazily through the DI helpers, and wires the text
 * field, send, emoji and rename controls to them. init must be called once the view sits in a tree
 * with a LifecycleOwner; it binds DI, installs listeners, starts flow collection and starts
 * watching the keyboard. Typed text goes through sendMessage to ChatInputViewModel, whose uiState
 * drives visibility and hint and whose actions can raise a toast. UpdateUsernameViewModel's dialog
 * state is mirrored by handle onto the single AlertDialog kept in dialog. Focus, keyboard and
 * emoji panel feed each other: focus toggles keyboard and buttons, a hidden keyboard clears focus,
 * and an opened emoji panel clears input focus.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.input

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.zendevia.common.getActivity
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerChatInputViewV2Binding
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.presentation.UpdateUsernameViewModel
import com.zendevia.uikit.util.KeyboardUtils
import com.zendevia.utility.setOnSingleClick
import kotlinx.coroutines.launch

class ChatInputViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {

    companion object {
        /**
         * Delay in milliseconds before clearInputFocus clears focus; the clear is posted on the
         * input's message queue.
         */
        private const val CLEAR_FOCUS_DELAY = 100L
    }

    override val view: View = this

    /**
     * An EmptyScope; its scopeId is folded into the view model keys below, so both view models are
     * stored per this scope in the shared owner.
     */
    override val scope: DiScope = EmptyScope()
    /**
     * Resolved on first use: the factory is found by a key with an empty qualifier, then
     * ViewModelProvider is asked for the nearest ViewModelStoreOwner. It throws if no owner is
     * found, so first access must happen while the view is attached.
     */
    private val viewModel: ChatInputViewModel by lazy {
        val key = createKey("", ChatInputViewModel::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        val owner = requireNotNull(view.findNearestViewModelStoreOwner()) { "Cannot find ViewModelStoreOwner" }
        ViewModelProvider(owner, factory).get(key.getViewModelKey(scope.scopeId), ChatInputViewModel::class.java)
    }
    /**
     * Throws IllegalStateException when the scope provides no KeyboardUtils; destroyed in
     * onScopeUnBinding.
     */
    private val keyboardUtils: KeyboardUtils by lazy {
        val key = createKey("", KeyboardUtils::class.java)
        val value = scope.provideOrNull(key, ParametersHolder()) as KeyboardUtils?
        value ?: throw IllegalStateException("No value found for type ${KeyboardUtils::class.java}")
    }
    /**
     * Inflated at construction with attachToParent true, so the layout's children become children
     * of this FrameLayout.
     */
    internal val binding: FwLivestreamPlayerChatInputViewV2Binding =
        FwLivestreamPlayerChatInputViewV2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Built the same way as viewModel, with the same attachment requirement on first access.
     */
    internal val updateUsernameViewModel: UpdateUsernameViewModel by lazy {
        val key = createKey("", UpdateUsernameViewModel::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        val owner = requireNotNull(view.findNearestViewModelStoreOwner()) { "Cannot find ViewModelStoreOwner" }
        ViewModelProvider(owner, factory).get(key.getViewModelKey(scope.scopeId), UpdateUsernameViewModel::class.java)
    }
    /**
     * Set by observeViewStatus; sendMessage invokes it only for non-blank text.
     */
    private var onMessageSent: (() -> Unit)? = null
    /**
     * Holds at most one rename dialog; null whenever none is showing, which handle relies on to
     * decide whether to create one.
     */
    private var dialog: Dialog? = null

    /**
     * One external listener; a new call replaces the old one. It is told after all internal focus
     * updates have run.
     */
    private var focusChangedListener: OnFocusChangedListener? = null

    fun setOnFocusChangeListener(listener: OnFocusChangedListener) {
        focusChangedListener = listener
    }

    fun interface OnFocusChangedListener {
        fun onFocusChanged(hasFocus: Boolean)
    }

    private fun observeViewStatus(onMessageSent: (() -> Unit)?, onEmojiSent: (() -> Unit)?) {
        // On each focus change the rename and send buttons are shown only while focused, the
        // keyboard follows focus, and the end padding is swapped.
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(binding.etChatInput) { _, hasFocus ->
            updateEditUsernameVisibility(hasFocus)
            updateIvSendMessageVisibility(hasFocus)

            if (hasFocus) {
                showKeyboard()
            } else {
                hideKeyboard()
            }

            updateChatInputFocusedPadding(binding.etChatInput, hasFocus)
            focusChangedListener?.onFocusChanged(hasFocus)
        }

        binding.ivSendMessage.setOnSingleClick { sendMessage() }
        // Toggling the emoji view reports back through onVisibilityChange, which lands in
        // updateEmojiVisibility.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.ivEmoji) {
            binding.emojisView.toggleVisibility()
        }
        binding.ivUpdateUsername.setOnSingleClick {
            updateUsernameViewModel.onUpdateClicked()
        }
        binding.emojisView.init(
            onEmojiSent = { onEmojiSent?.invoke() },
            onVisibilityChange = { updateEmojiVisibility(it) }
        )

        // Sends on the IME SEND action or on a hardware Enter key-down; an Enter key-up or any
        // other action returns false so default handling proceeds.
        binding.etChatInput.setOnEditorActionListener { _, actionId, event ->
            val isEnter: (Int, KeyEvent?) -> Boolean = { id, keyEvent ->
                id == EditorInfo.IME_ACTION_SEND ||
                        ((keyEvent != null) && (keyEvent.action == KeyEvent.ACTION_DOWN &&
                                keyEvent.keyCode == KeyEvent.KEYCODE_ENTER))
            }

            if (isEnter(actionId, event)) {
                sendMessage()
                true
            } else {
                false
            }
        }
        // Stored after all listeners are installed.
        this.onMessageSent = onMessageSent
    }

    /**
     * The emoji panel and the text field plus emoji button are shown alternately. Opening the
     * panel also clears input focus after CLEAR_FOCUS_DELAY, which through the focus handler hides
     * the keyboard, send and rename buttons.
     */
    private fun updateEmojiVisibility(isVisible: Boolean) {
        binding.emojisView.isVisible = isVisible

        if (isVisible) {
            binding.etChatInput.isVisible = false
            binding.ivEmoji.isVisible = false
        } else {
            binding.etChatInput.isVisible = true
            binding.ivEmoji.isVisible = true
        }

        if (isVisible) {
            clearInputFocus()
        }
    }

    private fun updateEditUsernameVisibility(isVisible: Boolean) {
        binding.ivUpdateUsername.isVisible = isVisible
    }

    private fun updateIvSendMessageVisibility(isVisible: Boolean) {
        binding.ivSendMessage.isVisible = isVisible
    }

    /**
     * Focused uses fw__space_normal as end padding, unfocused uses fw__padding_36; only the end
     * side changes, start, top and bottom are kept.
     */
    private fun updateChatInputFocusedPadding(etChatInput: AppCompatEditText, hasFocus: Boolean) {
        val endPadding = if (hasFocus) {
            etChatInput.resources.getDimensionPixelSize(com.zendevia.uikit.R.dimen.fw__space_normal)
        } else {
            etChatInput.resources.getDimensionPixelSize(com.zendevia.uikit.R.dimen.fw__padding_36)
        }
        etChatInput.setPaddingRelative(
            etChatInput.paddingStart,
            etChatInput.paddingTop,
            endPadding,
            etChatInput.paddingBottom
        )
    }

    /**
     * The first two collectors run for the owner's whole lifecycleScope, including while stopped;
     * the username collector runs only while STARTED and restarts on each return to STARTED.
     */
    private fun observeStatusEvents(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            viewModel.actionFlow.collect { status ->
                if (status == ChatInputViewModel.Action.ShowEmptyMessageError) {
                    Toast.makeText(context, R.string.fw_livestream_player__empty_message_error, Toast.LENGTH_SHORT).show()
                }
            }
        }

        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                binding.root.isVisible = state.isVisible
                // A null username falls back to the default-username string before being formatted
                // into the hint.
                val username = state.username ?: context.getString(R.string.fw_livestream_player__default_username)
                binding.etChatInput.hint = context.getString(
                    R.string.fw_livestream_player__chat_input_hint,
                    username
                )
            }
        }

        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                updateUsernameViewModel.uiStatesFlow
                    .collect {
                        handle(it.dialogState)
                    }
            }
        }
    }

    /**
     * Nothing is observed when no activity is found. A hidden keyboard clears focus and, for empty
     * text, collapses the field to one ellipsized line; a shown keyboard makes it multi-line.
     */
    private fun observeKeyboardStatus() {
        this@ChatInputViewV2.getActivity()?.let {
            keyboardUtils.observerKeyboardStateChanges(it) { isKeyboardVisible ->
                if (!isKeyboardVisible) {
                    // This view's clearFocus clears whichever child holds focus, which in turn
                    // runs the focus handler for the input.
                    clearFocus()
                    toSingleLineIfNoText(binding.etChatInput)
                } else {
                    toMultipleLines(binding.etChatInput)
                }
            }
        }
    }

    /**
     * A hidden state dismisses and drops the dialog. Past the early return the state is visible,
     * so a missing dialog is created first and then filled with the current values in the same
     * call.
     */
    internal fun handle(dialogState: UpdateUsernameViewModel.UiState.DialogState) {
        if (!dialogState.isVisible) {
            dialog?.dismiss()
            dialog = null
            return
        }

        if (dialogState.isVisible && dialog == null) {
            createDialog()
        }

        if (dialogState.isVisible && dialog != null) {
            updateDialog(
                currentUsername = dialogState.currentUsername,
                errorMessage = dialogState.errorMessage,
                isSaveAllowed = dialogState.isSaveEnabled
            )
        }
    }

    /**
     * Views are looked up by id on every update; nothing happens when no dialog exists. The
     * username goes into the hint, so text the user typed is not overwritten.
     */
    private fun updateDialog(
        currentUsername: String?,
        errorMessage: String?,
        isSaveAllowed: Boolean,
    ) {
        dialog?.let { dialog ->
            val etUsername: EditText = dialog.findViewById(R.id.etUsername)
            etUsername.hint = currentUsername ?: context.getString(R.string.fw_livestream_player__default_username)

            val errorView: TextView = dialog.findViewById(R.id.tvError)
            // The error line is shown only when a message is present; a null message hides it.
            errorView.isVisible = errorMessage != null
            errorView.text = errorMessage

            val btnSave: Button = dialog.findViewById(R.id.btnSave)
            btnSave.isEnabled = isSaveAllowed
        }
    }

    /**
     * show() runs before findViewById because the AlertDialog installs the setView content only
     * once shown; looking views up before that would return null. Cancel by back or outside touch
     * reports the same as the cancel button; dismissing is left to the next dialog state.
     */
    private fun createDialog() {
        dialog = AlertDialog.Builder(context)
            .setView(R.layout.fw_livestream_player__dialog_update_username)
            .setOnCancelListener {
                updateUsernameViewModel.onDialogCancelClicked()
            }
            .create()
            .apply { show() }
            .also { dialog ->
                val etUsername: EditText = dialog.findViewById(R.id.etUsername)
                etUsername.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        // do nothing
                    }

                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                        // do nothing
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // Every text change is forwarded, so the view model can recompute the
                        // error and save state per keystroke.
                        updateUsernameViewModel.onUsernameTextChanged(s.toString())
                    }
                })

                val btnSave: Button = dialog.findViewById(R.id.btnSave)
                btnSave.setOnSingleClick {
                    // Save passes the current field text; closing the dialog is left to the
                    // resulting state.
                    updateUsernameViewModel.onDialogSaveClicked(etUsername.text.toString())
                }

                val btnCancel: Button = dialog.findViewById(R.id.btnCancel)
                btnCancel.setOnSingleClick {
                    updateUsernameViewModel.onDialogCancelClicked()
                }
            }
    }

    /**
     * The text is forwarded even when blank so the view model can raise the empty-message error.
     * For "  " the view model gets "  ", onMessageSent is not called, and the field is still
     * cleared.
     */
    private fun sendMessage() {
        val message = binding.etChatInput.text?.toString() ?: ""
        viewModel.onSendClicked(message)
        if (message.isNotBlank()) {
            onMessageSent?.invoke()
        }
        binding.etChatInput.text?.clear()
    }

    /**
     * Skipped silently when no InputMethodManager is available.
     */
    private fun showKeyboard() {
        val inputMethodManager = context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(binding.etChatInput, 0)
    }

    /**
     * Uses this view's window token, so it hides the keyboard for the whole window.
     */
    private fun hideKeyboard() {
        val imm: InputMethodManager? =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(
            windowToken,
            0
        )
    }

    /**
     * Posted on the input, so the clear happens CLEAR_FOCUS_DELAY ms later, not during the calling
     * frame.
     */
    fun clearInputFocus() {
        binding.etChatInput.postDelayed({
            binding.etChatInput.clearFocus()
        }, CLEAR_FOCUS_DELAY)
    }

    /**
     * Throws IllegalArgumentException when no LifecycleOwner is found. DI is bound before the
     * observers run, and they touch the lazy DI-backed properties.
     */
    fun init(onMessageSent: (() -> Unit)? = null, onEmojiSent: (() -> Unit)? = null) {
        val lifecycleOwner = this@ChatInputViewV2.findViewTreeLifecycleOwner()
            ?: throw IllegalArgumentException("Cannot find LifecycleOwner")

        bindDiToViewLifecycle()
        observeViewStatus(onMessageSent, onEmojiSent)
        observeStatusEvents(lifecycleOwner = lifecycleOwner)
        observeKeyboardStatus()
    }

    private fun toMultipleLines(etChatInput: EditText) {
        etChatInput.ellipsize = null
        etChatInput.isSingleLine = false
    }

    /**
     * Only an empty field is collapsed, so typed text stays fully visible after the keyboard
     * hides.
     */
    private fun toSingleLineIfNoText(etChatInput: EditText) {
        if (etChatInput.text.isEmpty()) {
            etChatInput.ellipsize = TextUtils.TruncateAt.END
            etChatInput.isSingleLine = true
        }
    }

    /**
     * Dismisses any open dialog and releases the keyboard observer; keyboardUtils is resolved here
     * if it was not used before.
     */
    override fun onScopeUnBinding() {
        dialog?.dismiss()
        dialog = null
        keyboardUtils.destroy()
    }
}
