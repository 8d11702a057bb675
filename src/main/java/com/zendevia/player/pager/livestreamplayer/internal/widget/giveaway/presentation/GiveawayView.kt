/*
 * Shows a giveaway overlay inside a live-stream player: a prompt with an email field and submit
 * button, an entered confirmation, or a winner panel with a lottery animation. Its view model is
 * resolved lazily through a DI scope and the nearest ViewModelStoreOwner. init must run once the
 * view is attached, because it needs the view tree's LifecycleOwner to collect the view model's
 * uiState and uiAction flows. Each uiState copies flags into fields and picks which of the three
 * containers is shown, and onLayout reads the send and keyboard flags to move the prompt container
 * between captured initial, centred and keyboard-raised positions. Taps, text edits and keyboard
 * changes go back to the view model, and a cancelable job minimises an untouched, empty prompt
 * after a timeout.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.zendevia.common.getActivity
import com.zendevia.common.openUrl
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewGiveawayBinding
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.giveawayFeatureScope
import com.zendevia.uikit.util.KeyboardUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Inflates its layout into itself on construction. As a ViewScopeComponent it exposes itself as
 * view and a giveaway feature scope, from which the keyboard helper and the view model factory are
 * resolved.
 */
internal class GiveawayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewScopeComponent {

    companion object {
        private const val CONTAINER_PERCENTAGE = 2F
        /**
         * The lottery list is filled to at least WINNER_TOTAL_INDEX repeated names and sliced from
         * WINNER_START_INDEX + 1, so it holds 11 names. WINNER_FINAL_INDEX is the slot that
         * receives the real winner and is passed as the lottery's target index.
         */
        private const val WINNER_TOTAL_INDEX = 12
        private const val WINNER_START_INDEX = 0
        private const val WINNER_FINAL_INDEX = 8
        /**
         * Milliseconds an InputTimeout waits before minimising a prompt whose email field is still
         * empty.
         */
        private const val MODULE_SHOW_TIMEOUT = 5000L
    }

    override val view: View = this

    override val scope: DiScope = giveawayFeatureScope()

    /**
     * Resolved on first use from the scope with an empty qualifier. It throws
     * IllegalStateException if the scope provides nothing, so first access must happen while the
     * scope can supply it.
     */
    private val keyboardUtils: KeyboardUtils by SynchronizedLazyImpl({
        val key = createKey("", KeyboardUtils::class.java)
        scope.provideOrNull(key, ParametersHolder())
            ?: throw IllegalStateException("No value found for type ${KeyboardUtils::class.java}")
    }, null)

    /**
     * Built on first use with the scope's factory and stored in the nearest ViewModelStoreOwner
     * under a key that includes scopeId. Views with different scope ids therefore get separate
     * instances. It throws if no owner is found, so first access needs the view attached.
     */
    private val viewModel: GiveawayViewModel by SynchronizedLazyImpl({
        val key = createKey("", GiveawayViewModel::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        val owner = requireNotNull(view.findNearestViewModelStoreOwner()) { "Cannot find ViewModelStoreOwner" }
        ViewModelProvider(owner, factory).get(key.getViewModelKey(scope.scopeId), GiveawayViewModel::class.java)
    }, null)

    /**
     * Pending auto-minimise job. It is replaced on each InputTimeout and cancelled by typing, by
     * minimise taps and by every state other than launch.
     */
    private var hideModelJob: Job? = null
    private val moduleShowTimeOut: Long = MODULE_SHOW_TIMEOUT

    /**
     * Container coordinates captured in updateGiveawayPosition. 0f means not yet captured, so a
     * coordinate that really is zero is captured again on each layout.
     */
    private var initialX = 0f
    private var initialY = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var keyboardOpenX = 0f
    private var keyboardOpenY = 0f

    /**
     * Copies of the last uiState's flags. isSend and isKeyboardOpen drive positioning in onLayout,
     * and isVisible lets observeUiState report only changes. The keyboard listener in setupUi also
     * sets isKeyboardOpen directly.
     */
    private var isKeyboardOpen = false
    private var isVisible = false
    private var isActive = false
    private var isSend = false
    private var isEntered = false

    /**
     * Inflated with attachToParent true, so the layout's root becomes a child of this FrameLayout.
     */
    private val binding: FwLivestreamPlayerViewGiveawayBinding =
        FwLivestreamPlayerViewGiveawayBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Picks one position by priority: keyboard open, then send, then initial. For example, with
     * the keyboard open while sending, the container goes to keyboardOpenX/Y, not the centre.
     */
    private fun updatePosition(send: Boolean, keyboardOpen: Boolean) {
        binding.container.y = if (keyboardOpen) keyboardOpenY else if (send) centerY else initialY
        binding.container.x = if (keyboardOpen) keyboardOpenX else if (send) centerX else initialX
    }

    /**
     * Captures reference positions lazily, because widths are only known after a layout pass.
     * Example: a parent 1080 wide and a container 800 wide give centerX = (1080 - 800) / 2 = 140.
     * If the container sits at y 600 when the keyboard first opens, keyboardOpenY becomes 300.
     */
    private fun updateGiveawayPosition(send: Boolean, keyboardOpen: Boolean) {
        val screenWidth = (parent as View).width
        if (initialY == 0f) {
            initialY = binding.container.y
        }
        // The centred position keeps the captured initial y, so sending only shifts the container
        // horizontally.
        if (centerY == 0f && send) {
            centerY = initialY
        }
        if (initialX == 0f) {
            initialX = binding.container.x
        }
        // Skipped while the container is still unmeasured, so a zero width cannot fix a wrong
        // centre.
        if (centerX == 0f && binding.container.width != 0) {
            centerX = (screenWidth - binding.container.width) / 2F
        }
        // Captured once, on the first layout with the keyboard open and a measured container.
        // Later keyboard openings reuse these values.
        if (keyboardOpen && keyboardOpenX == 0f && keyboardOpenY == 0f && binding.container.width != 0) {
            keyboardOpenY = binding.container.y / 2
            keyboardOpenX = (screenWidth - binding.container.width) / 2F
        }
    }

    /**
     * Only forwards the request to the view model; this method changes no views itself.
     */
    fun expandGiveaway() {
        viewModel.onExpandClicked()
    }

    /**
     * Throws IllegalArgumentException unless the view tree has a LifecycleOwner. A widthPercentage
     * outside the open range (0, 1) leaves the container width from the layout unchanged. Both
     * collectors run in the owner's lifecycleScope.
     */
    fun init(
        widthPercentage: Float = 1F,
        onLaunched: (Boolean) -> Unit = {},
        onVisibilityChanged: (Boolean) -> Unit = {},
        onGiveawayTermsAndConditionsOpen: (String) -> Unit,
        onGiveawayMiniVisible: (Boolean, Boolean) -> Unit
    ) {
        // Checked first, so a detached view fails before any listener or collector is registered.
        val lifecycleOwner = this.findViewTreeLifecycleOwner()
        if (lifecycleOwner == null) {
            throw IllegalArgumentException("Cannot find LifecycleOwner")
        }

        bindDiToViewLifecycle()

        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on the first global layout, so the width is
                    // applied once, when the parent width is known.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val screenWidth = (parent as View).width
                    // Check valid range for zero, negative and above one value
                    if (widthPercentage > 0F && widthPercentage < 1F) {
                        val maxDimension = screenWidth - (
                                binding.container.layoutParams
                                    .let {
                                        // Layout params without margins count as zero margin.
                                        if (it is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(it) else 0
                                    }
                                ) - binding.container.layoutParams
                            .let {
                                if (it is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(it) else 0
                            }
                        // Example: a parent 1080 wide with start and end margins of 16 and a
                        // widthPercentage of 0.5 gives (1080 - 32) * 0.5 = 524 pixels.
                        val percentageDimension = maxDimension * widthPercentage
                        binding.container.layoutParams.width =
                            percentageDimension.toInt()
                    }
                }
            }
        )

        // Listeners and keyboard observation are wired before the two flows start collecting.
        setupUi()

        observeUiAction(lifecycleOwner, onGiveawayMiniVisible)
        observeUiState(
            lifecycleOwner,
            onLaunched,
            onVisibilityChanged,
            onGiveawayTermsAndConditionsOpen
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Capture comes before apply, so the first layout records the container's own position
        // before any cached position is set on it.
        updateGiveawayPosition(
            send = isSend,
            keyboardOpen = isKeyboardOpen
        )
        updatePosition(
            send = isSend,
            keyboardOpen = isKeyboardOpen
        )
    }

    override fun onScopeUnBinding() {
        // Resolves the keyboard helper here if setupUi never touched it, because the property is
        // lazy.
        keyboardUtils.destroy()
    }

    /**
     * onGiveawayAnswered defaults to doing nothing, and init passes no value for it.
     */
    private fun observeUiAction(
        lifecycleOwner: LifecycleOwner,
        onGiveawayMiniVisible: (Boolean, Boolean) -> Unit,
        onGiveawayAnswered: () -> Unit = {},
    ) {
        lifecycleOwner.lifecycleScope.launch {
            // Collects for as long as the owner's lifecycleScope lives. Each action maps to one UI
            // effect or callback.
            viewModel.uiAction.collect { uiAction ->
                when (uiAction) {
                    GiveawayUiAction.ClearEmail -> {
                        // Clearing goes through the TextWatcher, so it also reports an empty email
                        // and cancels the timer.
                        binding.email.text.clear()
                    }

                    GiveawayUiAction.ShowGiveawayMini -> {
                        // In this view the second argument is always true; the first argument
                        // carries the mini view's visibility.
                        onGiveawayMiniVisible.invoke(true, true)
                    }

                    GiveawayUiAction.HideGiveawayMini -> {
                        onGiveawayMiniVisible.invoke(false, true)
                    }

                    GiveawayUiAction.HideKeyboard -> {
                        hideKeyboard(view)
                    }

                    GiveawayUiAction.ShowKeyboard -> {
                        showKeyboard(view)
                    }

                    GiveawayUiAction.InputTimeout -> {
                        hideModelJob?.cancel()
                        // Restarts the timer. A second InputTimeout within 5000 ms cancels the
                        // first, so only the latest one counts.
                        hideModelJob = lifecycleOwner.lifecycleScope.launch {
                            delay(moduleShowTimeOut)
                            // Checked after the delay, because the user may have typed or the
                            // field may have been hidden in the meantime.
                            if (binding.email.isVisible && binding.email.text.isEmpty()) {
                                viewModel.onMinimizeGiveawayClicked()
                            }
                        }
                    }

                    is GiveawayUiAction.NotifyGiveawayAnswered -> {
                        onGiveawayAnswered.invoke()
                    }

                }
            }
        }
    }

    private fun observeUiState(
        lifecycleOwner: LifecycleOwner,
        onLaunched: (Boolean) -> Unit = {},
        onVisibilityChanged: (Boolean) -> Unit = {},
        onGiveawayTermsAndConditionsOpen: (String) -> Unit = {},
    ) {
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { uiState ->
                if (isVisible != uiState.isVisible) {
                    onVisibilityChanged.invoke(uiState.isVisible)
                }

                isVisible = uiState.isVisible
                isActive = uiState.isActive
                // Sending and sent both count as sent for positioning, so the container moves to
                // the centre as soon as submission starts.
                isSend = uiState.isSending || uiState.isSent
                // Entered and won both count as entered.
                isEntered = uiState.isEntered || uiState.isWined
                isKeyboardOpen = uiState.isKeyboardOpen

                binding.root.isVisible = uiState.isVisible

                // The branches are exclusive and checked in this order, so a state that is both
                // launched and entered shows the prompt.
                if (uiState.isLaunch) {
                    binding.container.isVisible = true
                    binding.winedContainer.isVisible = false
                    binding.enteredContainer.isVisible = false
                    binding.giveawayTitle.text = uiState.giveawayPrompt
                    binding.submit.isEnabled = uiState.isSubmitEnable
                    binding.error.isVisible = uiState.isAlreadyAnswer
                    // The error background and the error text both follow isAlreadyAnswer, so they
                    // always appear together.
                    binding.email.background = ContextCompat.getDrawable(
                        context,
                        if (uiState.isAlreadyAnswer) com.zendevia.player.common.R.drawable.fw_player_common__shape_question_answer_error_v2
                        else com.zendevia.player.common.R.drawable.fw_player_common__shape_question_answer_v2
                    )
                    // The link text is formatted into the full sentence and then located inside
                    // it. The link string must therefore appear verbatim in the formatted result
                    // for the span to land on it.
                    val termsAndServicesLink = resources.getString(R.string.fw_livestream_player__giveaway_terms_conditions_link)
                    val highlightedTermsAndServices =
                        resources.getString(
                            R.string.fw_livestream_player__giveaway_terms_conditions,
                            termsAndServicesLink
                        )
                    // A missing terms link becomes an empty string, and that empty string is what
                    // the callback receives on a tap.
                    binding.termsAndService.linkText(
                        text = highlightedTermsAndServices,
                        linkText = termsAndServicesLink,
                        externalLink = uiState.termsAndServices.orEmpty(),
                        onGiveawayTermsAndConditionsOpen = onGiveawayTermsAndConditionsOpen
                    )
                    binding.setLaunchedSubmitAndEmail(uiState)

                    onLaunched.invoke(true)
                } else if (uiState.isEntered) {
                    // Leaving the launch state cancels any auto-minimise timer, so it cannot
                    // minimise a panel that is no longer the prompt.
                    hideModelJob?.cancel()
                    binding.container.isVisible = false
                    binding.winedContainer.isVisible = false
                    binding.enteredContainer.isVisible = true
                    binding.setNickNameInEntered(uiState.nickName)

                    onLaunched.invoke(false)
                } else if (uiState.isWined) {
                    hideModelJob?.cancel()
                    binding.container.isVisible = false
                    binding.enteredContainer.isVisible = false
                    binding.winedContainer.isVisible = true
                    binding.winedTitle.text = uiState.giveawayPrompt
                    // While winners are being drawn, the selecting text shows and the animated
                    // lottery runs; its completion callback swaps in the winner text.
                    if (uiState.isWinnerProcess) {
                        binding.winedPrompt.setText(R.string.fw_livestream_player__giveaway_winner_selecting)
                        startLottery(uiState.winners, uiState.giveawayEmoji)
                    } else {
                        val enterPrompt = resources.getString(
                            R.string.fw_livestream_player__giveaway_winner,
                            uiState.giveawayEmoji
                        )
                        binding.winedPrompt.text = enterPrompt

                        // getOrNull stops an empty winner list from throwing; the lottery view
                        // then receives null.
                        val winner = uiState.winners.getOrNull(0)
                        startLottery(winner)
                    }

                    onLaunched.invoke(true)
                } else {
                    // This branch shows and hides no containers. It only cancels the timer and
                    // reports the giveaway as not launched.
                    hideModelJob?.cancel()

                    onLaunched.invoke(false)
                }
            }
        }
    }


    private fun setupUi() {
        // Keyboard observation needs an activity. When none is found, keyboard changes are not
        // tracked, and isKeyboardOpen changes only through uiState.
        getActivity()?.let { act ->
            keyboardUtils.observerKeyboardStateChanges(act) { isKeyboardVisible ->
                isKeyboardOpen = isKeyboardVisible
                // The flag is set here and a layout requested, so onLayout moves the container at
                // once, without waiting for a new uiState.
                requestLayout()
                viewModel.onKeyboardVisibilityChanged(isKeyboardVisible)
            }
        }

        InstrumentationCallbacks.setOnClickListenerCalled(binding.submit) {
            // Clicks still reach the view model only while the button is clickable; the sending
            // and sent states turn that off.
            viewModel.onSubmitClicked()
        }

        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit, including the clear triggered by ClearEmail, reports the full text
                // and drops any pending auto-minimise.
                viewModel.onEmailChanged(s.toString())
                hideModelJob?.cancel()
                hideModelJob = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })


        InstrumentationCallbacks.setOnClickListenerCalled(binding.minimize) {
            viewModel.onMinimizeGiveawayClicked()
            // The view model is told first, then the pending timer is cancelled.
            hideModelJob?.cancel()
        }

        InstrumentationCallbacks.setOnClickListenerCalled(binding.enteredClose) {
            viewModel.onEnteredCloseClicked()
        }

        InstrumentationCallbacks.setOnClickListenerCalled(binding.winedClose) {
            // The lottery is stopped before the view model is told about the close.
            binding.winner.stopLottery()
            viewModel.onWinedCloseClicked()
        }
    }

    /**
     * Applies the click, underline and colour spans to the first occurrence of linkText.
     * LinkMovementMethod routes taps to the ClickableSpan. Example: the text "Read the Terms" with
     * the link "Terms" gives start 9 and end 14.
     */
    private fun TextView.linkText(
        text: String,
        linkText: String,
        externalLink: String,
        onGiveawayTermsAndConditionsOpen: (String) -> Unit
    ) {
        val spannableString = SpannableString(text)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onGiveawayTermsAndConditionsOpen(externalLink)
            }
        }
        val start = text.indexOf(linkText)
        val end = text.indexOf(linkText) + linkText.length
        val underlineSpan = UnderlineSpan()
        val textColor = ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                com.zendevia.uikit.R.color.fw__gray
            )
        )
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(underlineSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(textColor, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.text = spannableString
        this.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Example: winners [A, B] repeat into 12 names, ABAB…, and slicing indices 1 to 11 gives 11
     * names, BABA…. Index 8 holds B and is overwritten with A, so the first winner sits at the
     * target index.
     */
    private fun startLottery(winners: List<String>, giveawayEmoji: String?) {
        binding.winner.resetLottery()

        val tempWinners = ArrayList<String>()
        val finalWinners = ArrayList<String>()
        // An empty list skips building, so the lottery receives an empty list.
        if (winners.isNotEmpty()) {
            do {
                // The whole list is appended on each pass, so the total can exceed 12. For
                // example, 5 winners give 15 names, and the slice still takes only indices 1 to
                // 11.
                tempWinners.addAll(winners)
            } while (tempWinners.size < WINNER_TOTAL_INDEX)

            finalWinners.addAll(tempWinners.slice(WINNER_START_INDEX + 1 until WINNER_TOTAL_INDEX))
            finalWinners[WINNER_FINAL_INDEX] = winners[0]
        }

        binding.winner.startLotteryWithAnimation(
            finalWinners,
            WINNER_FINAL_INDEX,
            {
                // Runs when the animated lottery reports completion; a null emoji is formatted as
                // an empty string.
                binding.winedPrompt.text =
                    resources.getString(
                        R.string.fw_livestream_player__giveaway_winner,
                        giveawayEmoji ?: ""
                    )
            }
        )
    }

    private fun startLottery(winner: String?) {
        // Reset before showing the winner, so earlier lottery content is cleared.
        binding.winner.resetLottery()
        binding.winner.startLotteryWithoutAnimation(winner)
    }

    /**
     * Sending is checked before sent. Both lock the email field and the button, and only the
     * button text differs between them.
     */
    private fun FwLivestreamPlayerViewGiveawayBinding.setLaunchedSubmitAndEmail(uiState: GiveawayUiState) {
        if (uiState.isSending) {
            email.isEnabled = false
            submit.background = AppCompatResources.getDrawable(
                context, com.zendevia.player.common.R.drawable.fw_player_common__shape_question_button_send_v2
            )
            submit.isClickable = false
            submit.text = resources.getString(com.zendevia.player.common.R.string.fw_player_common__question_sending)
            submit.setTextColor(
                AppCompatResources.getColorStateList(
                    context,
                    com.zendevia.uikit.R.color.fw__gnt_white
                )
            )
        } else if (uiState.isSent) {
            email.isEnabled = false
            submit.background = AppCompatResources.getDrawable(
                context, com.zendevia.player.common.R.drawable.fw_player_common__shape_question_button_send_v2
            )
            submit.isClickable = false
            submit.text = resources.getString(com.zendevia.player.common.R.string.fw_player_common__question_sent)
            submit.setTextColor(
                AppCompatResources.getColorStateList(
                    context,
                    com.zendevia.uikit.R.color.fw__gnt_white
                )
            )
        } else {
            // Only the editable state takes focus, so the field is ready for typing each time a
            // launch state is not sending.
            email.requestFocus()
            email.isEnabled = true
            submit.background = AppCompatResources.getDrawable(
                context, com.zendevia.player.common.R.drawable.fw_player_common__selector_question_button_v2
            )
            submit.isClickable = true
            submit.text = resources.getString(R.string.fw_livestream_player__giveaway_submit)
            submit.setTextColor(
                AppCompatResources.getColorStateList(
                    context,
                    com.zendevia.player.common.R.color.fw_player_common__selector_question_button_text_v2
                )
            )
        }
    }

    /**
     * Example: if the formatted text places a three-letter nickname at index 11, the bold span
     * covers indices 11 to 14.
     */
    private fun FwLivestreamPlayerViewGiveawayBinding.setNickNameInEntered(nickName: String?) {
        if (nickName.isNullOrEmpty().not()) {
            val fullEnterAsText = resources.getString(
                R.string.fw_livestream_player__giveaway_entered_as,
                nickName
            )
            val enterAs = SpannableString(fullEnterAsText)
            val startSpanIndex = fullEnterAsText.indexOf(nickName.orEmpty())
            val endSpanIndex = startSpanIndex + (nickName?.length ?: 0)
            // If the nickname is not found verbatim, indexOf returns -1 and no span is set; the
            // plain text is still shown.
            if (startSpanIndex >= 0) {
                enterAs.setSpan(
                    StyleSpan(Typeface.BOLD), startSpanIndex, endSpanIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            this.enterAs.text = enterAs
        } else {
            // A null or empty nickname is formatted as an empty string.
            this.enterAs.text = resources.getString(
                R.string.fw_livestream_player__giveaway_entered_as,
                ""
            )
        }
    }

    private fun hideKeyboard(view: View) {
        // getWindowInsetsController returns null when no controller is available, and the hide
        // request is then skipped.
        ViewCompat.getWindowInsetsController(view)
            ?.hide(WindowInsetsCompat.Type.ime())
    }

    private fun showKeyboard(view: View) {
        ViewCompat.getWindowInsetsController(view)
            ?.show(WindowInsetsCompat.Type.ime())
    }

    /**
     * Only ACTION_DOWN consults the view model. Under Android's touch rules, a false result on
     * down means the rest of that gesture is not delivered here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            return viewModel.onTouched()
        }
        return false
    }

    /**
     * The giveaway of a live page: [onVisibleChanged] hears the giveaway launched or ended,
     * [onVisibilityChanged] the view shown or hidden, [onUrlClicked] the terms and conditions
     * link, and [onMinimized] the giveaway folded into its mini view.
     */
    fun init(
        onVisibleChanged: (Boolean) -> Unit,
        onVisibilityChanged: (Boolean) -> Unit,
        onUrlClicked: (String) -> Unit,
        onMinimized: () -> Unit,
    ) = init(
        onLaunched = onVisibleChanged,
        onVisibilityChanged = onVisibilityChanged,
        onGiveawayTermsAndConditionsOpen = onUrlClicked,
        onGiveawayMiniVisible = { isMiniVisible, _ -> if (isMiniVisible) onMinimized() },
    )

    /**
     * The giveaway of a replay: [onNeedsAdjustedTopBarrierChanged] hears whether the shown giveaway
     * overlaps the top and bottom of the page, and [onGiveawayEvent] the giveaway launched or
     * ended. This view puts no winner message in the chat, so [onWinnerMessageDisplayed] and
     * [onWinnerMessageRemovedFromChat] are not raised.
     */
    fun init(
        onNeedsAdjustedTopBarrierChanged: (Boolean) -> Unit,
        onWinnerMessageDisplayed: (String, String, String) -> Unit,
        onWinnerMessageRemovedFromChat: (String, String, String) -> Unit,
        onGiveawayEvent: (Boolean) -> Unit,
    ) = init(
        onLaunched = onGiveawayEvent,
        onVisibilityChanged = onNeedsAdjustedTopBarrierChanged,
        onGiveawayTermsAndConditionsOpen = { url -> getActivity()?.openUrl(url) },
        onGiveawayMiniVisible = { _, _ -> },
    )
}
