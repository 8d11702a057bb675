/*
 * Shows a question-and-email form as an overlay on video. Taps, text edits and touches go to
 * QuestionViewModel, and the view renders its uiState and uiAction flows. init must be called
 * after the view is attached to a tree with a LifecycleOwner; it binds the DI scope, wires the
 * listeners, then starts two collectors. onLayout caches the container's resting and centred
 * positions and places the container by isActive. onScreenOrientationChanged clears that cache so
 * it is measured again.
 */
package com.zendevia.player.common.widget.question.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.zendevia.common.getActivity
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.common.lazyInject
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.databinding.FwPlayerCommonViewQuestionForVideoBinding
import com.zendevia.player.common.widget.question.questionFeatureScope
import com.zendevia.uikit.util.KeyboardUtils

import kotlinx.coroutines.launch

internal class QuestionViewForVideo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewScopeComponent {

    /**
     * Inflated into this view at construction, so every binding field exists before init runs.
     */
    private val binding = FwPlayerCommonViewQuestionForVideoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val viewModel: QuestionViewModel by lazyViewModel()
    private val keyboardUtils: KeyboardUtils by lazyInject()
    /**
     * Resting position of the container, read in onLayout; 0f means unset, so a real coordinate of
     * 0 is read again on every layout.
     */
    private var initialX = 0f
    private var initialY = 0f
    /**
     * Last visibility and activity seen from uiState, compared with each new state so callbacks
     * fire only on a change; isActive also picks the position and overlay in onLayout.
     */
    internal var isVisible = false
    internal var isActive = false
    /**
     * Position used while active, with the same 0f-means-unset rule.
     */
    private var centerX = 0f
    private var centerY = 0f

    override val view: View = this
    override val scope: DiScope = questionFeatureScope()

    /**
     * Hides the soft keyboard via the window insets controller; does nothing if no controller is
     * found.
     */
    private fun hideKeyboard(view: View) {
        ViewCompat.getWindowInsetsController(view)?.hide(WindowInsetsCompat.Type.ime())
    }

    private fun setupUi() {
        // Keyboard visibility is observed only when getActivity finds an activity; the observer is
        // released in onScopeUnBinding.
        getActivity()?.let {
            keyboardUtils.observerKeyboardStateChanges(it) { visible ->
                viewModel.onKeyboardVisibilityChanged(visible)
            }
        }

        binding.submit.setOnClickListener {
            viewModel.onSubmitClicked()
        }

        binding.send.setOnClickListener {
            viewModel.onSendClicked()
        }

        binding.answer.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Sends the whole current text on every change, including the programmatic clears done
            // for ClearAnswer and ClearEmail.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onAnswerChanged(s.toString())
            }

        })

        binding.email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onEmailChanged(s.toString())
            }
        })
    }

    /**
     * Active dims everything behind the form with a half-black background; inactive leaves the
     * video uncovered.
     */
    private fun updateOverlayColor(isActive: Boolean) {
        if (isActive) {
            binding.root.setBackgroundResource(com.zendevia.uikit.R.color.fw__gnt_black_50)
        } else {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Assigning x and y changes the container's translation, so its layout bounds stay put and
     * only the drawn position moves.
     */
    private fun updatePosition(isActive: Boolean) {
        Log.d("QuestionViewForVideo", "updatePosition ${isActive}")
        binding.container.y = if (isActive) centerY else initialY
        binding.container.x = if (isActive) centerX else initialX
    }

    @SuppressLint("ClickableViewAccessibility")
    fun init(
        onOpened: (Boolean) -> Unit = {},
        onVisibilityChanged: (Boolean) -> Unit = {},
        onQuestionAnswered: () -> Unit,
    ) {
        // Throws if the view is not yet attached under a lifecycle owner, so init must run after
        // attachment.
        val lifecycleOwner = this.findViewTreeLifecycleOwner() ?: throw IllegalArgumentException(
            "Cannot find LifecycleOwner"
        )
        // The scope is bound before setupUi first reads the lazily delegated viewModel and
        // keyboardUtils.
        bindDiToViewLifecycle()
        setupUi()
        // Both collectors live in the owner's lifecycleScope and end when that scope is cancelled.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiAction.collect { action ->
                when (action) {
                    QuestionUiAction.HideKeyboard -> hideKeyboard(this@QuestionViewForVideo)
                    QuestionUiAction.ClearAnswer -> binding.answer.text.clear()
                    QuestionUiAction.ClearEmail -> binding.email.text.clear()
                    is QuestionUiAction.NotifyQuestionAnswered -> onQuestionAnswered()
                    // A timeout needs no change in this view.
                    QuestionUiAction.InputTimeout -> {
                    }
                }
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { uiState ->
                if (isVisible != uiState.isVisible) onVisibilityChanged(uiState.isVisible)
                isVisible = uiState.isVisible
                if (isActive != uiState.isActive) {
                    onOpened(uiState.isActive)
                }
                isActive = uiState.isActive
                binding.root.isVisible = uiState.isVisible

                // Collapsed shows only the thanks text and overrides every per-field visibility
                // flag.
                if (uiState.isCollapsed) {
                    binding.thanks.isVisible = true

                    binding.prompt.isVisible = false
                    binding.enterEmail.isVisible = false
                    binding.answer.isVisible = false
                    binding.email.isVisible = false
                    binding.submit.isVisible = false
                    binding.send.isVisible = false
                } else {
                    binding.thanks.isVisible = false

                    binding.prompt.text = uiState.questionPrompt
                    binding.prompt.isVisible = uiState.isQuestionPromptVisible
                    binding.enterEmail.isVisible = uiState.isEmailPromptVisible
                    binding.answer.isVisible = uiState.isAnswerInputVisible
                    binding.email.isVisible = uiState.isEmailInputVisible
                    binding.submit.isVisible = uiState.isSubmitVisible
                    binding.send.isVisible = uiState.isSendVisible
                }

                // Enabled flags apply in both branches, even to hidden buttons.
                binding.submit.isEnabled = uiState.isSubmitEnable
                binding.send.isEnabled = uiState.isSendEnable
            }
        }
    }

    /**
     * Fills any unset cached position, then reapplies position and overlay. Example: container top
     * 600, parent width 1080, container width 800 give initialY 600, centerY 300, centerX 140.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        Log.d("QuestionViewForVideo", "onlayout")
        // Assumes the parent is a View; a detached view would fail this cast.
        val parentView = parent as View
        val parentWidth = parentView.width

        if (initialY == 0f) {
            initialY = binding.container.top.toFloat()  // 初始 y
        }
        if (centerY == 0f) {
            centerY = binding.container.top / 2f
        }
        if (initialX == 0f) {
            initialX = binding.container.left.toFloat()  // 初始 x
        }
        if (centerX == 0f) {
            if (binding.container.width != 0) {  // 视图宽度可能为0，需要在预绘制后再计算
                centerX = (parentWidth - binding.container.width) / 2f  // 屏幕中心的水平位置
            }
        }
        updatePosition(isActive)
        updateOverlayColor(isActive)
    }

    /**
     * Called when the DI scope unbinds; stops the keyboard observer.
     */
    override fun onScopeUnBinding() {
        keyboardUtils.destroy()
    }


    /**
     * Only clears the cache; the next layout pass recomputes positions from the new dimensions.
     */
    fun onScreenOrientationChanged() {
        initialY = 0f
        centerY = 0f
        initialX = 0f
        centerX = 0f
    }

    /**
     * Only ACTION_DOWN is passed on, and onTouched's result decides whether the gesture is
     * consumed; when it returns false, the later events of that gesture are not delivered here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                viewModel.onTouched()
            }

            else -> false
        }
    }
}
