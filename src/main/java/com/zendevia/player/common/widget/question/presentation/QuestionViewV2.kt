/*
 * A floating question card that draws the state of QuestionViewModelV2 and sends user input back
 * to it. init must be called once the view is attached under a LifecycleOwner. It binds the DI
 * scope, narrows the card on the first layout pass, wires the listeners, then starts two
 * coroutines: one collects one-shot actions and one collects state. Each state emission toggles
 * visibility, switches between a collapsed title bar and an expanded form, and caches flags that
 * onLayout and the keyboard callback read to move the card. The auto-collapse job is shared by the
 * action collector, the state collector and the answer text watcher.
 */
package com.zendevia.player.common.widget.question.presentation

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.setPadding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.getActivity
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.PlayerVersion
import com.zendevia.player.common.R
import com.zendevia.player.common.databinding.FwPlayerCommonViewQuestionV2Binding
import com.zendevia.player.common.widget.question.questionFeatureScope
import com.zendevia.uikit.util.KeyboardUtils
import com.zendevia.uikit.R as UikitR
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuestionViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewScopeComponent {

    /**
     * attachToParent is true, so the inflated layout becomes this FrameLayout's only child at
     * construction, and binding.root is that child, not this view.
     */
    private val binding = FwPlayerCommonViewQuestionV2Binding.inflate(LayoutInflater.from(context), this, true)
    override val view: View = this
    /**
     * Both lazy delegates below resolve from this scope, and onScopeUnBinding destroys the
     * KeyboardUtils obtained from it.
     */
    override val scope: DiScope = questionFeatureScope(PlayerVersion.V2)

    // View model taken from the nearest ViewModelStoreOwner, created by the factory of this DI scope
    private val viewModel: QuestionViewModelV2 by run {
        val paramsHolder = ParametersHolder()
        SynchronizedLazyImpl({
            val key = createKey("", QuestionViewModelV2::class.java)
            // The factory is cast to ViewModelProvider.Factory without a check, so anything else
            // supplied by the scope throws ClassCastException on first access of viewModel.
            val factory = summonFactory(this, key, paramsHolder) as ViewModelProvider.Factory
            val viewModelStoreOwner = requireNotNull(view.findNearestViewModelStoreOwner()) {
                "Cannot find ViewModelStoreOwner"
            }
            // The store entry is looked up by a key built from the class key and the scope id, so
            // any view asking the same owner with the same pair gets the same instance back.
            ViewModelProvider(viewModelStoreOwner, factory)
                .get(getViewModelKey(key, scope.scopeId), QuestionViewModelV2::class.java)
        }, null)
    }

    /**
     * A missing binding only throws IllegalStateException on first use of keyboardUtils, not at
     * construction.
     */
    private val keyboardUtils: KeyboardUtils by run {
        val paramsHolder = ParametersHolder()
        SynchronizedLazyImpl({
            val key = createKey("", KeyboardUtils::class.java)
            scope.provideOrNull<KeyboardUtils>(key, paramsHolder)
                ?: throw IllegalStateException("No value found for type ${KeyboardUtils::class.java}")
        }, null)
    }

    /**
     * These fields mirror the last state emission, and isVisible and isCollapse are compared with
     * the next one so callbacks fire only on change. Because isCollapse starts true, a first
     * collapsed emission fires no onExpanded, and because isVisible starts false, a first hidden
     * emission fires no onVisibilityChanged.
     */
    private var isVisible = false
    private var isCollapse = true
    private var isActive = false
    /**
     * The keyboard callback also writes this field, so onLayout uses whichever source reported
     * last.
     */
    private var isKeyboardOpen = false
    /**
     * Holds the auto-collapse job started by InputTimeout. Typing in the answer field cancels and
     * clears it, and a state that is hidden or collapsed cancels it.
     */
    private var hideModelJob: Job? = null

    /**
     * Each cached coordinate is captured only while it is still 0f, so a position that really is
     * 0f gets captured again on later calls.
     */
    private var initialX = 0f
    private var initialY = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var keyboardOpenX = 0f
    private var keyboardOpenY = 0f

    /**
     * widthPercentage applies only when strictly between 0 and 1, and any other value keeps the
     * inflated width. findViewTreeLifecycleOwner walks the attached hierarchy, so this needs an
     * attached view. Each call adds another set of listeners and collectors.
     */
    fun init(
        widthPercentage: Float = 1f,
        onExpanded: (Boolean) -> Unit = {},
        onVisibilityChanged: (Boolean) -> Unit = {},
        onQuestionAnswered: () -> Unit = {}
    ) {
        val lifecycleOwner = requireNotNull(this.findViewTreeLifecycleOwner()) {
            "Cannot find LifecycleOwner"
        }

        // The DI binding comes before setupUi and the collectors, which are the first to touch the
        // lazy viewModel and keyboardUtils.
        bindDiToViewLifecycle()

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first callback, so the width is set once and
                // a later change in parent width is not applied again.
                this@QuestionViewV2.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // The cast needs a parent, and without one it throws; updateQuestionPosition has
                // the same requirement.
                val parentWidth = (parent as View).width
                if (widthPercentage > 0 && widthPercentage < 1) {
                    // Example: a 1080 px parent, container margins of 24 and 24, and 0.8 give
                    // (1080 - 48) * 0.8 = 825.6, truncated to 825 px.
                    val targetWidth = parentWidth - binding.container.marginStart - binding.container.marginEnd
                    binding.container.layoutParams.width = (targetWidth * widthPercentage).toInt()
                }
            }
        })

        setupUi()
        // Both collectors run in the owner's lifecycleScope, so they are cancelled when that
        // lifecycle is destroyed.
        observeUiAction(lifecycleOwner, onQuestionAnswered)
        observeUiState(
            lifecycleOwner,
            onExpanded,
            onVisibilityChanged
        )
    }

    private fun observeUiAction(
        lifecycleOwner: LifecycleOwner,
        onQuestionAnswered: () -> Unit
    ) {
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiAction.collect {
                when (it) {
                    QuestionUiAction.ClearAnswer -> {
                        binding.answer.text.clear()
                    }

                    QuestionUiAction.ClearEmail -> {
                        binding.email.text.clear()
                    }

                    // This calls the View.hideKeyboard extension on this view, which does nothing
                    // when no insets controller is available.
                    QuestionUiAction.HideKeyboard -> hideKeyboard()

                    QuestionUiAction.InputTimeout -> {
                        // After 5000 ms the card collapses only if the answer field is still
                        // visible and empty, so any typed character or a hide or collapse before
                        // then stops it.
                        hideModelJob = lifecycleOwner.lifecycleScope.launch {
                            delay(MODULE_SHOW_TIMEOUT)
                            if (binding.answer.visibility == View.VISIBLE && binding.answer.text.isEmpty()) {
                                viewModel.onCollapsed()
                            }
                        }
                    }

                    is QuestionUiAction.NotifyQuestionAnswered -> {
                        onQuestionAnswered()
                    }
                }
            }
        }
    }

    private fun observeUiState(
        lifecycleOwner: LifecycleOwner,
        onExpanded: (Boolean) -> Unit = {},
        onVisibilityChanged: (Boolean) -> Unit = {},
    ) {
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                // The callback fires before the mirror is updated and only on a change. For
                // example, emissions false, true, true call onVisibilityChanged once, with true.
                if (isVisible != it.isVisible) {
                    onVisibilityChanged(it.isVisible)
                }
                isVisible = it.isVisible

                isActive = it.isActive

                val previousIsCollapse = isCollapse
                isCollapse = it.isCollapsed

                // This reports expanded-and-visible, so a state that expands while hidden reports
                // false.
                if (previousIsCollapse != it.isCollapsed) {
                    // expanded state has changed
                    onExpanded(!it.isCollapsed && it.isVisible)
                }

                isKeyboardOpen = it.isKeyboardOpen

                // Only the inflated child is shown or hidden, and this FrameLayout keeps its own
                // visibility.
                binding.root.isVisible = it.isVisible

                if (binding.root.isVisible && !it.isCollapsed) {
                    // All good
                } else {
                    // Cancel the pending auto collapse when the view is hidden or collapsed
                    hideModelJob?.cancel()
                }

                // While collapsed, the whole container is the tap target for expanding. When
                // expanded, the listener is cleared so taps on the form do not expand again.
                if (it.isCollapsed) {
                    binding.container.setOnClickListener { viewModel.onExpandQuestion() }
                    updateQuestionContainer(true, it.questionPrompt)
                } else {
                    binding.container.setOnClickListener(null)
                    updateQuestionContainer(false, it.questionPrompt)

                    // The form fields are set only in this branch, so while collapsed they keep
                    // their last expanded values.
                    binding.prompt.text = it.questionPrompt
                    binding.prompt.isVisible = it.isQuestionPromptVisible
                    binding.enterEmail.isVisible = it.isEmailPromptVisible
                    binding.answer.isVisible = it.isAnswerInputVisible
                    binding.answer.isEnabled = it.isAnswerInputEditable
                    // Focus and the keyboard go to the answer only when it is editable and no
                    // email input is shown. When email is shown, the email field takes focus
                    // instead.
                    if (binding.answer.isVisible && binding.answer.isEnabled && !it.isEmailInputVisible) {
                        binding.answer.requestFocus()
                        binding.answer.showKeyboard()
                    }
                    binding.email.isVisible = it.isEmailInputVisible
                    binding.email.isEnabled = it.isEmailInputEditable
                    if (binding.email.isVisible) {
                        binding.email.requestFocus()
                    }
                    binding.submit.isVisible = it.isSubmitVisible
                    // hasEmail wins over isSending, so a state with both shows the next label and
                    // stays clickable. Clickability is set inside the branch that picks the label.
                    binding.submit.text = if (it.hasEmail) {
                        binding.submit.isClickable = true
                        resources.getString(R.string.fw_player_common__talkback_playback_next_btn)
                    } else if (it.isSending) {
                        binding.submit.isClickable = false
                        resources.getString(R.string.fw_player_common__question_sending)
                    } else {
                        binding.submit.isClickable = true
                        resources.getString(R.string.fw_player_common__question_submit)
                    }
                    binding.send.isVisible = it.isSendVisible
                    binding.send.text = if (it.isSent) {
                        resources.getString(R.string.fw_player_common__question_sent)
                    } else {
                        resources.getString(R.string.fw_player_common__question_send)
                    }
                }
                // Enablement is set outside the collapse branch, so it follows every emission,
                // collapsed or not.
                binding.submit.isEnabled = it.isSubmitEnable
                binding.send.isEnabled = it.isSendEnable
            }
        }
    }

    /**
     * Keyboard observation is registered only when getActivity finds an Activity. Its callback
     * stores the flag, refreshes the cached coordinates and notifies the view model, but the card
     * itself only moves on the next onLayout, through updatePosition.
     */
    private fun setupUi() {
        // Subscribe to keyboard visibility changes
        getActivity()?.let { activity: Activity ->
            keyboardUtils.observerKeyboardStateChanges(
                activity = activity,
                onKeyboardStateChanged = { isOpen ->
                    isKeyboardOpen = isOpen
                    updateQuestionPosition(!isCollapse, isOpen)
                    viewModel.onKeyboardVisibilityChanged(isOpen)
                }
            )
        }

        binding.submit.setOnClickListener { viewModel.onSubmitClicked() }
        binding.send.setOnClickListener { viewModel.onSendClicked() }

        binding.answer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                //ignore
            }

            // Each change reports the full text, then cancels and clears the auto-collapse job.
            // ClearAnswer's text.clear also passes through here, reporting an empty answer.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onAnswerChanged(text.toString())
                hideModelJob?.cancel()
                hideModelJob = null
            }

            override fun afterTextChanged(s: Editable?) {
                //ignore
            }
        })

        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // ignore
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Email changes are forwarded but leave the auto-collapse job alone.
                viewModel.onEmailChanged(text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                //ignore
            }
        })

        binding.close.setOnClickListener {
            viewModel.onCloseQuestionClicked()
        }
    }

    /**
     * Only ACTION_DOWN is handled, and the view model's result decides whether this view takes the
     * gesture. A false result on DOWN means later events of that gesture are not delivered here. A
     * null event returns false.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                return viewModel.onTouched()
            }
            else -> false
        }
    }

    /**
     * Every layout pass first refreshes the cached coordinates and then places the container from
     * them, so a collapse or keyboard change moves the card on the next layout.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        updateQuestionPosition(!isCollapse, isKeyboardOpen)
        updatePosition(!isCollapse, isKeyboardOpen)
    }

    /**
     * This releases the keyboard observation set up in setupUi when the DI scope is unbound.
     */
    override fun onScopeUnBinding() {
        keyboardUtils.destroy()
    }

    /**
     * The initial coordinates are taken on the first call, whatever the state. centerY is half the
     * container's y when first active, so y 800 gives 400. centerX centers horizontally, so a 1080
     * parent and an 825 container give (1080 - 825) / 2 = 127.5. The keyboard-open values use the
     * same formulas, first captured while active with the keyboard open.
     */
    private fun updateQuestionPosition(isActive: Boolean, isKeyboardOpen: Boolean) {
        val parentWidth = (parent as View).width
        if (centerY == 0f && isActive) {
            centerY = binding.container.getY() / 2
        }

        if (initialX == 0f) {
            initialX = binding.container.getX()
        }

        if (initialY == 0f) {
            initialY = binding.container.getY()
        }

        // The width guard keeps centerX at 0f until the container is measured, so it is tried
        // again on later layouts.
        if (centerX == 0f && binding.container.width != 0 && isActive) {
           centerX = (parentWidth - binding.container.width) / 2f
        }

        if (isActive && isKeyboardOpen && keyboardOpenY == 0f && binding.container.width != 0) {
            keyboardOpenY = binding.container.getY() / 2
            keyboardOpenX = (parentWidth - binding.container.width) / 2f
        }
    }

    /**
     * Keyboard-open takes priority over centered when both flags hold. A coordinate not yet
     * captured is still 0f and puts that edge at the parent's origin.
     */
    private fun updatePosition(isActive: Boolean, isKeyboardOpen: Boolean) {
        this.binding.container.y = when {
            isActive && isKeyboardOpen -> keyboardOpenY
            isActive -> centerY
            else -> initialY
        }
        this.binding.container.x = when {
            isActive && isKeyboardOpen -> keyboardOpenX
            isActive -> centerX
            else -> initialX
        }
    }

    private fun View.hideKeyboard() =
        ViewCompat.getWindowInsetsController(this)?.hide(WindowInsetsCompat.Type.ime())

    /**
     * showSoftInput normally needs the view to be focused, which is why requestFocus runs before
     * it in the state collector.
     */
    private fun View.showKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(this, 0)
    }

    /**
     * Collapsed, it hides the form, shows a bold title built from the prompt and pins the close
     * button across the container's height. Expanded, it shows the form and a fixed title, and
     * anchors the close button's bottom to the prompt. It runs on every emission, and the
     * parameter shadows the isCollapse field.
     */
    private fun updateQuestionContainer(isCollapse: Boolean, questionPrompt: String) {
        if (isCollapse) {
            binding.questionContainer.isVisible = false
            binding.title.setPadding(resources.getDimensionPixelSize(UikitR.dimen.fw__padding_12))
            binding.title.text = getResources().getString(
                R.string.fw_player_common__question_title_collapse,
                questionPrompt
            )
            binding.title.setTextColor(ContextCompat.getColor(context, UikitR.color.fw__overlay_end))
            binding.title.typeface = Typeface.DEFAULT_BOLD
            binding.container.setPadding(0, 0, 0, 0)

            // update close button position
            binding.container.let { containerRef ->
                val set = ConstraintSet()
                // Cloning copies the current constraints, so only the close button's four
                // connections change when it is applied.
                set.clone(containerRef)
                set.connect(binding.close.id, TOP, PARENT_ID, TOP)
                set.connect(binding.close.id, BOTTOM, PARENT_ID, BOTTOM)
                set.connect(binding.close.id, START, binding.title.id, END)
                set.connect(binding.close.id, END, PARENT_ID, END)
                set.applyTo(containerRef)
            }
        } else {
            binding.questionContainer.isVisible = true
            val horizontalPadding = resources.getDimensionPixelSize(UikitR.dimen.fw__space_large)
            val padding = resources.getDimensionPixelSize(UikitR.dimen.fw__padding_18)

            binding.title.setPadding(horizontalPadding, padding, horizontalPadding, resources.getDimensionPixelSize(UikitR.dimen.fw__space_xxsmall))
            binding.title.text = resources.getString(R.string.fw_player_common__question_title)
            binding.title.setTextColor(ContextCompat.getColor(context, UikitR.color.fw__bg_deepbluelake))
            binding.title.typeface = Typeface.DEFAULT
            binding.container.setPadding(0, 0, 0, padding)

            // rollback close button position
            binding.container.let { containerRef ->
                val set = ConstraintSet()
                set.clone(containerRef)
                set.connect(binding.close.id, TOP, containerRef.id, TOP)
                set.connect(binding.close.id, BOTTOM, binding.prompt.id, BOTTOM)
                set.connect(binding.close.id, START, binding.title.id, END)
                set.connect(binding.close.id, END, containerRef.id, END)
                set.applyTo(containerRef)
            }
        }
    }

    companion object {
        /**
         * Milliseconds passed to delay in the InputTimeout handler: 5000 ms is 5 s.
         */
        private const val MODULE_SHOW_TIMEOUT: Long = 5000L
    }

    /**
     * The question of a live page: [onVisibleChanged] and [onVisibilityChanged] both hear the
     * question appear and go; [onAnswered] hears an answer sent.
     */
    fun init(
        onVisibleChanged: (Boolean) -> Unit,
        onVisibilityChanged: (Boolean) -> Unit,
        onAnswered: () -> Unit,
    ) = init(
        onVisibilityChanged = { isVisible ->
            onVisibleChanged(isVisible)
            onVisibilityChanged(isVisible)
        },
        onQuestionAnswered = onAnswered,
    )

    /**
     * The question of a replay: [onNeedsAdjustedTopBarrierChanged] hears whether the shown question
     * overlaps the top and bottom of the page, [onQuestionResponseSent] the answer and email sent,
     * and [onQuestionEvent] the card expanding or collapsing.
     */
    fun init(
        onNeedsAdjustedTopBarrierChanged: (Boolean) -> Unit,
        onQuestionResponseSent: (String, String?) -> Unit,
        onQuestionEvent: (Boolean) -> Unit,
    ) = init(
        onExpanded = onQuestionEvent,
        onVisibilityChanged = onNeedsAdjustedTopBarrierChanged,
        onQuestionAnswered = {
            onQuestionResponseSent(binding.answer.text.toString(), binding.email.text?.toString()?.ifBlank { null })
        },
    )
}
