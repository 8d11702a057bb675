/*
 * Runs a pinned-question widget as a state machine. Question events from ObserveQuestionUseCase
 * and UI callbacks move a private MutableStateFlow of State between no interaction, collapsed,
 * expanded, answering, adding email, sending and sent. Each State is mapped by toQuestionUiState
 * into the QuestionUiState that uiState publishes, while one-off effects such as clearing inputs,
 * hiding the keyboard or an input timeout go out through the uiAction shared flow. Most callbacks
 * change state inside state.update and leave with a non-local return when the current state does
 * not accept them, so nothing is written. A send runs in its own coroutine and, on success, moves
 * Sending to Sent only if the state still equals the expected Sending, then resets after a delay;
 * a failed or already-answered send resets at once.
 */
package com.zendevia.player.common.widget.question.presentation

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.question.domain.model.QuestionEvent
import com.zendevia.player.common.widget.question.domain.usecase.ObserveQuestionUseCase
import com.zendevia.player.common.widget.question.domain.usecase.SendQuestionAnswerUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * This is a second version of the question view model.
 *
 * State is changed regardless of UI behaviour or side effects, so UI must observe the [uiState] and use it as a source of truth.
 * For sending one off actions mainly related to side effects ([uiAction] must be consumed such as keyboard visibility, input timeout and clearing inputs.
 */
internal open class QuestionViewModelV2(
    private val observeQuestionUseCase: ObserveQuestionUseCase,
    private val sendQuestionAnswerUseCase: SendQuestionAnswerUseCase,
) : ViewModel() {

    companion object {
        /**
         * Delay in milliseconds added after a successful send, used only in the path without an
         * email. It keeps Sending on screen after the call returns.
         */
        const val SENDING_DELAY_TIME_MILLIS = 2000L
        /**
         * How long Sent stays before resetStates, in both send paths. Without an email, a 300 ms
         * call shows Sending for about 2300 ms, then Sent for 2500 ms. With an email, Sent follows
         * the call at once and lasts 2500 ms.
         */
        const val SENT_DELAY_TIME_MILLIS = 2500L
    }

    /**
     * All screens the widget can be in. The sending code compares states with data class equality,
     * so two states of the same type with the same question, answer and email count as the same
     * state.
     */
    sealed interface State {
        /**
         * No pinned question. Reached at start, on unpin, on a reset with no pinned question, on
         * close, and whenever a send result calls resetStates.
         */
        object NoInteraction : State
        /**
         * States that carry the pinned question plus the current answer and email text. Text
         * written by onAnswerChanged and onEmailChanged is always trimmed.
         */
        sealed interface HasInteraction : State {
            val question: Interaction.Question
            val answer: String
            val email: String

            /**
             * The question is shown but no input is being edited. Collapse is the resting state
             * after a pin or a dismissal. Expand is entered only from Collapse through
             * onExpandQuestion, and it waits for the keyboard to appear.
             */
            sealed interface Inactive : HasInteraction {
                override val question: Interaction.Question
                override val answer: String
                override val email: String

                /**
                 * @param question necessary for opening on last open question
                 * @param answer typing input answer
                 * @param email typing input email
                 */
                data class Expand(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String,
                ) : Inactive

                /**
                 * @param question necessary for opening on last open question
                 * @param answer typing input answer
                 * @param email typing input email
                 */
                data class Collapse(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String,
                ) : Inactive
            }

            /**
             * States of an answer in progress. Answering and AddingEmail accept typing. Sending
             * and Sent ignore every UI callback except onCloseQuestionClicked, which resets from
             * any state.
             */
            sealed interface Active : HasInteraction {
                override val question: Interaction.Question
                override val answer: String
                override val email: String

                /**
                 * @param question necessary for opening on last open question
                 */
                data class Answering(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String,
                ) : Active

                /**
                 * @param question necessary for opening on last open question
                 */
                data class AddingEmail(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String,
                ) : Active

                /**
                 * @param question necessary for opening on last open question
                 */
                data class Sending(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String,
                ) : Active

                /**
                 * Built by sendQuestionAnswer after success. resetStates follows
                 * SENT_DELAY_TIME_MILLIS later, but only if this exact value is still the state.
                 */
                data class Sent(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String,
                ) : Active
            }
        }

        /**
         * Depends only on this state. Any flag a branch does not set keeps its QuestionUiState
         * default, so NoInteraction yields the default state and the branches differ only in the
         * flags they name.
         */
        fun toQuestionUiState(): QuestionUiState {
            return when (this) {
                NoInteraction -> {
                    QuestionUiState()
                }
                is HasInteraction.Inactive.Collapse -> {
                    // Collapse differs from Expand only in showing the check icon where Expand
                    // sets the keyboard flag instead.
                    QuestionUiState(
                        isVisible = true,
                        shouldShowExpandQuestion = true,
                        prompt = question.prompt,
                        isExpandQuestionEnabled = true,
                        shouldShowCheckIcon = true,
                    )
                }
                is HasInteraction.Inactive.Expand -> {
                    // Expand requests the keyboard. A later onKeyboardVisibilityChanged(true)
                    // while in Expand is what moves the state to Answering.
                    QuestionUiState(
                        isVisible = true,
                        shouldShowExpandQuestion = true,
                        prompt = question.prompt,
                        isExpandQuestionEnabled = true,
                        isKeyboardVisible = true,
                    )
                }
                is HasInteraction.Active.Answering -> {
                    // showValidState follows the answer. Empty text gives false, including text
                    // that was only spaces before trimming, and any non-empty text gives true.
                    // isInteractWhenShowing mirrors whether an email step follows.
                    QuestionUiState(
                        isVisible = true,
                        shouldShowInputField = true,
                        shouldShowExpandQuestion = true,
                        prompt = question.prompt,
                        isExpandQuestionEnabled = true,
                        isKeyboardVisible = true,
                        showValidState = isValidAnswer(answer),
                        shouldShowEmailField = false,
                        showValidEmailState = false,
                        shouldUseExtendedComposeBottomPadding = true,
                        isInteractWhenShowing = question.isEmailRequired,
                    )
                }
                is HasInteraction.Active.AddingEmail -> {
                    // Every email flag here follows isValidEmail. While the email is empty or
                    // fails the platform pattern, the keyboard flag stays on and the valid flags
                    // stay false. Once it matches, the keyboard flag drops and the email field and
                    // valid flags turn on. Prompt and expand flags keep their defaults.
                    QuestionUiState(
                        isVisible = true,
                        shouldShowInputField = true,
                        showEmailNotEmptyOrValidOrNotRequiredState = true,
                        showEmailValidState = true,
                        isKeyboardVisible = isValidEmail(email).not(),
                        showValidState = isValidEmail(email),
                        shouldShowEmailField = isValidEmail(email),
                        showValidEmailState = isValidEmail(email),
                        shouldUseExtendedComposeBottomPadding = true,
                    )
                }
                is HasInteraction.Active.Sending -> {
                    // Flags depend on isEmailRequired. With a required email, the expand control
                    // is hidden and disabled and the email-state flags are set. Without one, the
                    // expand control stays and the keyboard flag stays on while sending.
                    QuestionUiState(
                        isVisible = true,
                        shouldShowInputField = false,
                        shouldShowExpandQuestion = !question.isEmailRequired,
                        prompt = question.prompt,
                        isExpandQuestionEnabled = !question.isEmailRequired,
                        showSendState = false,
                        showEmailNotEmptyOrValidOrNotRequiredState = question.isEmailRequired,
                        showEmailValidState = question.isEmailRequired,
                        isAddingEmail = false,
                        isKeyboardVisible = !question.isEmailRequired,
                        showValidState = true,
                        shouldShowEmailField = false,
                        showValidEmailState = false,
                        isExpandedState = true,
                    )
                }
                is HasInteraction.Active.Sent -> {
                    // Copies Sending's email-dependent flags, adds showSentState and the email
                    // field, and leaves the keyboard flag at its default.
                    QuestionUiState(
                        isVisible = true,
                        shouldShowInputField = false,
                        shouldShowExpandQuestion = !question.isEmailRequired,
                        prompt = question.prompt,
                        isExpandQuestionEnabled = !question.isEmailRequired,
                        showSendState = false,
                        showEmailNotEmptyOrValidOrNotRequiredState = question.isEmailRequired,
                        showEmailValidState = question.isEmailRequired,
                        isAddingEmail = false,
                        shouldShowEmailField = true,
                        showSentState = true,
                    )
                }
            }
        }

        private fun isValidAnswer(answer: String): Boolean {
            return answer.isNotEmpty()
        }

        /**
         * The empty check short-circuits before the platform EMAIL_ADDRESS pattern runs. matches()
         * needs the whole string to fit the pattern, so text without an at sign fails.
         */
        private fun isValidEmail(email: String): Boolean {
            return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }

    /**
     * Single source of truth for the widget. Every transition writes here, and uiState is derived
     * from it.
     */
    private val state = MutableStateFlow<State>(State.NoInteraction)

    /**
     * Eager sharing keeps this mapping running from construction, so uiState.value is current
     * before any UI collects. The initial value equals what NoInteraction maps to.
     */
    val uiState: StateFlow<QuestionUiState> = state.map { it.toQuestionUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, QuestionUiState())

    /**
     * No replay and no buffer. An action emitted while nothing collects uiAction is dropped, and
     * emit suspends until current collectors take it, so sendUiAction emits from a launched
     * coroutine and the caller never waits.
     */
    private val _uiAction = MutableSharedFlow<QuestionUiAction>()
    /**
     * Read-only view of _uiAction through property delegation, so outside code can collect but not
     * emit.
     */
    val uiAction: SharedFlow<QuestionUiAction> by ::_uiAction

    /**
     * Each call launches one coroutine that emits its actions in argument order. Separate calls
     * use separate coroutines.
     */
    private fun sendUiAction(vararg uiActions: QuestionUiAction) {
        viewModelScope.launch {
            uiActions.forEach { _uiAction.emit(it) }
        }
    }

    /**
     * Question events are collected from construction for as long as viewModelScope lives.
     */
    init {
        viewModelScope.launch {
            observeQuestionUseCase().collect {
                when (it) {
                    is QuestionEvent.Question -> handle(it)
                    is QuestionEvent.Reset -> handle(it)
                }
            }
        }
    }

    /**
     * A pin always starts collapsed with empty answer and email, and the inputs are told to clear,
     * which discards text from a previous question. An unpin drops to NoInteraction.
     */
    private fun handle(question: QuestionEvent.Question) {
        when (question) {
            is QuestionEvent.Question.Pinned -> {
                sendUiAction(QuestionUiAction.ClearAnswer)
                sendUiAction(QuestionUiAction.ClearEmail)
                state.value = State.HasInteraction.Inactive.Collapse(
                    question = question.question,
                    answer = "",
                    email = "",
                )
            }
            is QuestionEvent.Question.UnPinned -> {
                resetStates()
            }
        }
    }

    /**
     * A reset that carries a pinned question goes back through the question handler, so it behaves
     * like a fresh pin. handle returns Unit, so the run block is reached only when pinnedQuestion
     * is null.
     */
    private fun handle(reset: QuestionEvent.Reset) {
        reset.pinnedQuestion?.let {
            handle(it)
        } ?: run {
            resetStates()
        }
    }

    /**
     * Send path for a question with an email step. onSendClicked starts it from AddingEmail after
     * writing a Sending with the same question, answer and email.
     */
    private suspend fun sendQuestionAnswer(stateWithInteraction: State.HasInteraction.Active.AddingEmail) {
        // NotifyQuestionAnswered goes out before the call, whatever its result.
        sendUiAction(QuestionUiAction.NotifyQuestionAnswered)
        val result = sendQuestionAnswerUseCase.invoke(
            questionId = stateWithInteraction.question.id,
            answer = stateWithInteraction.answer,
            email = stateWithInteraction.email,
        )
        when (result) {
            SendQuestionAnswerUseCase.Result.Success -> {
                val sending = State.HasInteraction.Active.Sending(
                    question = stateWithInteraction.question,
                    answer = stateWithInteraction.answer,
                    email = stateWithInteraction.email,
                )
                val sent = State.HasInteraction.Active.Sent(
                    question = stateWithInteraction.question,
                    answer = stateWithInteraction.answer,
                    email = stateWithInteraction.email,
                )
                // Data class equality lets this succeed only while the state still equals the
                // Sending that onSendClicked wrote. If a reset, close or new pin replaced it
                // during the call, the newer state is kept and this method stops.
                if (!state.compareAndSet(sending, sent)) return
                // Unlike the path without an email, there is no SENDING_DELAY_TIME_MILLIS wait, so
                // Sent appears as soon as the call succeeds.
                delay(SENT_DELAY_TIME_MILLIS)
                if (state.value == sent) resetStates()
            }
            // AlreadyAnswered and Failed both reset at once, overwriting whatever the state is by
            // then and clearing inputs and the keyboard.
            SendQuestionAnswerUseCase.Result.AlreadyAnswered -> {
                resetStates()
            }
            is SendQuestionAnswerUseCase.Result.Failed -> {
                resetStates()
            }
        }
    }

    /**
     * Send path for a question without an email step, started from Answering by onSendClicked or
     * onSubmitClicked. The use case gets a null email even though the state carries one.
     */
    private suspend fun sendQuestionAnswer(stateWithInteraction: State.HasInteraction.Active.Answering) {
        sendUiAction(QuestionUiAction.NotifyQuestionAnswered)
        val result = sendQuestionAnswerUseCase.invoke(
            questionId = stateWithInteraction.question.id,
            answer = stateWithInteraction.answer,
            email = null,
        )
        when (result) {
            SendQuestionAnswerUseCase.Result.Success -> {
                // The widget stays in Sending for another 2000 ms after the call succeeds, before
                // Sent is tried.
                delay(SENDING_DELAY_TIME_MILLIS)
                // Built from the same fields the caller's Sending used, so the check below can
                // match it. Sent gets an empty email instead.
                val sending = State.HasInteraction.Active.Sending(
                    question = stateWithInteraction.question,
                    answer = stateWithInteraction.answer,
                    email = stateWithInteraction.email,
                )
                val sent = State.HasInteraction.Active.Sent(
                    question = stateWithInteraction.question,
                    answer = stateWithInteraction.answer,
                    email = "",
                )
                // Stops without a change if anything replaced that Sending during the call or the
                // 2000 ms wait.
                if (!state.compareAndSet(sending, sent)) return
                // After the delay, resetStates runs only if this Sent is still the state.
                delay(SENT_DELAY_TIME_MILLIS)
                if (state.value == sent) resetStates()
            }
            SendQuestionAnswerUseCase.Result.AlreadyAnswered -> {
                resetStates()
            }
            is SendQuestionAnswerUseCase.Result.Failed -> {
                resetStates()
            }
        }
    }

    /**
     * Common exit to NoInteraction. The state is written at once, then the two clears and the
     * keyboard hide go out in that order from one coroutine.
     */
    private fun resetStates() {
        state.value = State.NoInteraction
        sendUiAction(
            QuestionUiAction.ClearAnswer,
            QuestionUiAction.ClearEmail,
            QuestionUiAction.HideKeyboard,
        )
    }

    /**
     * Called from UI when the player has been touched
     */
    fun onTouched(): Boolean {
        // Returns true only when the touch dismissed an open question, meaning Answering,
        // AddingEmail or Expand turned into an emptied Collapse. For every other state it returns
        // false and changes nothing.
        var isDone = true
        when (val currentState = state.value) {
            is State.HasInteraction.Active.Answering -> {
                sendUiAction(QuestionUiAction.HideKeyboard)
                sendUiAction(QuestionUiAction.ClearAnswer)
                sendUiAction(QuestionUiAction.ClearEmail)
                state.value = State.HasInteraction.Inactive.Collapse(
                    question = currentState.question,
                    answer = "",
                    email = "",
                )
            }
            is State.HasInteraction.Active.AddingEmail -> {
                // Gives the same result as the Answering branch, but the state is written before
                // the actions are sent.
                state.value = State.HasInteraction.Inactive.Collapse(
                    question = currentState.question,
                    answer = "",
                    email = "",
                )
                sendUiAction(QuestionUiAction.HideKeyboard)
                sendUiAction(QuestionUiAction.ClearAnswer)
                sendUiAction(QuestionUiAction.ClearEmail)
            }
            State.NoInteraction,
            is State.HasInteraction.Inactive.Collapse,
            is State.HasInteraction.Active.Sent,
            is State.HasInteraction.Active.Sending,
            -> {
                // Do nothing
                isDone = false
            }
            is State.HasInteraction.Inactive.Expand -> {
                // Expand collapses without a HideKeyboard action, unlike the two active branches.
                sendUiAction(QuestionUiAction.ClearAnswer)
                sendUiAction(QuestionUiAction.ClearEmail)
                state.value = State.HasInteraction.Inactive.Collapse(
                    question = currentState.question,
                    answer = "",
                    email = "",
                )
            }
        }
        return isDone
    }

    /**
     * Called from UI when expand question is clicked
     */
    fun onExpandQuestion() {
        // update is inline, so the return in the other branch leaves onExpandQuestion without
        // writing state. Only Collapse becomes an Expand with cleared inputs.
        state.update { currentState ->
            when (currentState) {
                is State.HasInteraction.Inactive.Collapse -> {
                    sendUiAction(QuestionUiAction.ClearAnswer)
                    sendUiAction(QuestionUiAction.ClearEmail)
                    State.HasInteraction.Inactive.Expand(
                        question = currentState.question,
                        answer = "",
                        email = "",
                    )
                }
                is State.HasInteraction.Inactive.Expand,
                is State.HasInteraction.Active.Answering,
                is State.HasInteraction.Active.AddingEmail,
                State.NoInteraction,
                is State.HasInteraction.Active.Sending,
                is State.HasInteraction.Active.Sent,
                -> {
                    // Do nothing
                    return
                }
            }
        }
    }

    /**
     * Called from UI when collapse question is clicked
     */
    fun onCollapsed() {
        // Only Answering collapses here. AddingEmail is left as is, so among the UI callbacks only
        // onTouched, onKeyboardVisibilityChanged(false) or close leave it without sending.
        when (val currentState = state.value) {
            is State.HasInteraction.Active.Answering -> {
                sendUiAction(QuestionUiAction.HideKeyboard)
                sendUiAction(QuestionUiAction.ClearAnswer)
                sendUiAction(QuestionUiAction.ClearEmail)
                state.value = State.HasInteraction.Inactive.Collapse(
                    question = currentState.question,
                    answer = "",
                    email = "",
                )
            }
            is State.HasInteraction.Active.AddingEmail,
            State.NoInteraction,
            is State.HasInteraction.Inactive.Collapse,
            is State.HasInteraction.Inactive.Expand,
            is State.HasInteraction.Active.Sending,
            is State.HasInteraction.Active.Sent,
            -> {
                return
            }
        }
    }

    /**
     * Called from UI when message is clicked on compose
     * Submitting question with or without the email
     */
    fun onSendClicked() {
        // update writes the Sending returned by the lambda, while the send runs in a separate
        // coroutine that later checks for that same Sending. The content of the answer and email
        // is not checked here.
        state.update { currentState ->
            when (currentState) {
                is State.HasInteraction.Active.Answering -> {
                    // A question that needs an email is never sent from Answering. onSubmitClicked
                    // must move it to AddingEmail first.
                    if (currentState.question.isEmailRequired) {
                        return
                    } else {
                        // Launched from inside the update lambda. sendQuestionAnswer compares
                        // against a Sending equal to the one built just below.
                        viewModelScope.launch {
                            sendQuestionAnswer(currentState)
                        }
                        sendUiAction(QuestionUiAction.HideKeyboard)
                        State.HasInteraction.Active.Sending(
                            question = currentState.question,
                            answer = currentState.answer,
                            email = currentState.email,
                        )
                    }
                }
                is State.HasInteraction.Active.AddingEmail -> {
                    // AddingEmail sends with its email and moves to Sending with unchanged fields,
                    // matching what that send path expects.
                    viewModelScope.launch {
                        sendQuestionAnswer(currentState)
                    }
                    sendUiAction(QuestionUiAction.HideKeyboard)
                    State.HasInteraction.Active.Sending(
                        question = currentState.question,
                        answer = currentState.answer,
                        email = currentState.email,
                    )
                }
                State.NoInteraction,
                is State.HasInteraction.Inactive.Collapse,
                is State.HasInteraction.Inactive.Expand,
                is State.HasInteraction.Active.Sending,
                is State.HasInteraction.Active.Sent,
                -> {
                    // Do nothing
                    return
                }
            }
        }
    }

    /**
     * Called from UI when enter is clicked on compose
     * User moved to Email section from Question
     */
    fun onSubmitClicked() {
        // Enter in Answering either moves to the email step, keeping answer and email, or sends
        // exactly as onSendClicked does when no email is needed. Every other state ignores it.
        state.update { currentState ->
            when (currentState) {
                is State.HasInteraction.Active.Answering -> {
                    if (currentState.question.isEmailRequired) {
                        State.HasInteraction.Active.AddingEmail(
                            question = currentState.question,
                            answer = currentState.answer,
                            email = currentState.email,
                        )
                    } else {
                        viewModelScope.launch {
                            sendQuestionAnswer(currentState)
                        }
                        sendUiAction(QuestionUiAction.HideKeyboard)
                        State.HasInteraction.Active.Sending(
                            question = currentState.question,
                            answer = currentState.answer,
                            email = currentState.email,
                        )
                    }
                }
                is State.HasInteraction.Active.AddingEmail,
                State.NoInteraction,
                is State.HasInteraction.Inactive.Collapse,
                is State.HasInteraction.Inactive.Expand,
                is State.HasInteraction.Active.Sending,
                is State.HasInteraction.Active.Sent,
                -> {
                    // Do nothing
                    return
                }
            }
        }
    }

    /**
     * Called from UI when answer is typed on chat compose
     */
    fun onAnswerChanged(answer: String) {
        // Trimming before storing keeps surrounding spaces out of the state and the send call. For
        // example, "  ok " is stored as "ok", and a spaces-only answer becomes empty, which
        // Answering maps to showValidState false.
        val trimmedAnswer = answer.trim()
        // Text typed while collapsed or expanded is kept in those states too. AddingEmail,
        // Sending, Sent and NoInteraction drop it.
        state.update { currentState ->
            when (currentState) {
                is State.HasInteraction.Active.Answering -> currentState.copy(answer = trimmedAnswer)
                is State.HasInteraction.Inactive.Collapse -> currentState.copy(answer = trimmedAnswer)
                is State.HasInteraction.Inactive.Expand -> currentState.copy(answer = trimmedAnswer)
                is State.HasInteraction.Active.AddingEmail,
                State.NoInteraction,
                is State.HasInteraction.Active.Sending,
                is State.HasInteraction.Active.Sent,
                -> return
            }
        }
    }

    /**
     * Called from UI when email is typed on Email compose
     */
    fun onEmailChanged(email: String) {
        // Email edits are trimmed the same way and are accepted in AddingEmail, Collapse and
        // Expand. In Answering the call is ignored.
        val trimmedEmail = email.trim()
        state.update { currentState ->
            when (currentState) {
                is State.HasInteraction.Active.AddingEmail -> currentState.copy(email = trimmedEmail)
                is State.HasInteraction.Inactive.Collapse -> currentState.copy(email = trimmedEmail)
                is State.HasInteraction.Inactive.Expand -> currentState.copy(email = trimmedEmail)
                is State.HasInteraction.Active.Answering,
                State.NoInteraction,
                is State.HasInteraction.Active.Sending,
                is State.HasInteraction.Active.Sent,
                -> return
            }
        }
    }

    /**
     * Called from UI when the keyboard is shown or hidden
     */
    fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean) {
        // Keyboard reports drive two transitions. Showing the keyboard in Expand sends
        // InputTimeout and starts Answering. Hiding it in Answering or AddingEmail collapses with
        // cleared inputs.
        state.update { currentState ->
            when (currentState) {
                is State.HasInteraction.Active.Answering -> {
                    if (isKeyboardVisible) {
                        currentState
                    } else {
                        sendUiAction(QuestionUiAction.ClearAnswer)
                        sendUiAction(QuestionUiAction.ClearEmail)
                        State.HasInteraction.Inactive.Collapse(
                            question = currentState.question,
                            answer = "",
                            email = "",
                        )
                    }
                }
                is State.HasInteraction.Active.AddingEmail -> {
                    if (isKeyboardVisible) {
                        currentState
                    } else {
                        sendUiAction(QuestionUiAction.ClearAnswer)
                        sendUiAction(QuestionUiAction.ClearEmail)
                        State.HasInteraction.Inactive.Collapse(
                            question = currentState.question,
                            answer = "",
                            email = "",
                        )
                    }
                }
                is State.HasInteraction.Inactive.Collapse -> currentState
                // These states stay untouched. The Collapse branch above returns an equal value,
                // which StateFlow does not re-emit.
                State.NoInteraction,
                is State.HasInteraction.Active.Sending,
                is State.HasInteraction.Active.Sent,
                -> {
                    // Do nothing
                    return
                }
                is State.HasInteraction.Inactive.Expand -> {
                    if (isKeyboardVisible) {
                        sendUiAction(QuestionUiAction.InputTimeout)
                        // Answer and email typed while expanded carry over into Answering.
                        State.HasInteraction.Active.Answering(
                            question = currentState.question,
                            answer = currentState.answer,
                            email = currentState.email,
                        )
                    } else {
                        currentState
                    }
                }
            }
        }
    }

    /**
     * Called from UI when close question click is clicked
     */
    fun onCloseQuestionClicked() {
        // Works from every state, including Sending and Sent. A successful send still in flight
        // then fails its compareAndSet and leaves NoInteraction in place.
        resetStates()
    }
}
