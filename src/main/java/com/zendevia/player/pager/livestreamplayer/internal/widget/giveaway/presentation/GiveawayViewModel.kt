/*
 * Runs a livestream giveaway widget as a state machine. A private MutableStateFlow of State is
 * mapped to GiveawayUiState for rendering. One-shot commands, such as showing the mini view or the
 * keyboard, go out on a SharedFlow. Server events from the observe use case move the machine to
 * minimized, entered, winner or reset, and user callbacks move it between minimized, answering and
 * sending. Several callbacks write through compareAndSet in a loop, so a concurrent write makes
 * them recompute. A submit launches the answer request, whose result later advances Sending to
 * Sent and then Entered after fixed delays, or reopens or resets the form.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.giveaway.domain.model.GiveawayEvent
import com.zendevia.player.common.widget.giveaway.domain.usecase.ObserveGiveawayUseCase
import com.zendevia.player.common.widget.giveaway.domain.usecase.SendGiveawayAnswerUseCase
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayUiAction.ClearEmail
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayUiAction.HideGiveawayMini
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayUiAction.HideKeyboard
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayUiAction.InputTimeout
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayUiAction.NotifyGiveawayAnswered
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayUiAction.ShowGiveawayMini
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayUiAction.ShowKeyboard
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayViewModel.State.HasInteraction
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayViewModel.State.HasInteraction.Active
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayViewModel.State.HasInteraction.Active.AnswerAlreadyResponse
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayViewModel.State.HasInteraction.Active.Answering
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayViewModel.State.HasInteraction.Active.Entered
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayViewModel.State.HasInteraction.Active.Sending
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayViewModel.State.HasInteraction.Active.Sent
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayViewModel.State.HasInteraction.Active.Wined
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayViewModel.State.HasInteraction.Inactive
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayViewModel.State.HasInteraction.Inactive.Minimize
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class GiveawayViewModel(
    private val observeGiveawayUseCase: ObserveGiveawayUseCase,
    private val sendGiveawayAnswerUseCase: SendGiveawayAnswerUseCase,
    private val usernameRepository: UsernameRepository
) : ViewModel() {

    /**
     * Single source of truth for the widget. It starts at NoInteraction, every transition writes
     * here, and uiState follows it.
     */
    private val state = MutableStateFlow<State>(State.NoInteraction)
    /**
     * With the default settings of no replay and no buffer, an action emitted while nothing
     * collects is dropped, and emit suspends until active collectors take it. For this reason
     * sendUiAction emits from a launched coroutine rather than from the caller.
     */
    private val _uiAction = MutableSharedFlow<GiveawayUiAction>()
    val uiAction: SharedFlow<GiveawayUiAction> = _uiAction

    /**
     * Started eagerly in viewModelScope, so the mapped value stays current before any UI collects.
     * The default GiveawayUiState is the initial value, which is also what NoInteraction maps to.
     */
    val uiState: StateFlow<GiveawayUiState> = state
        .map { it.toGiveawayUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, GiveawayUiState())

    /**
     * Newest value from the username repository, read when building Entered, Answering and
     * AnswerAlreadyResponse. A null becomes an empty string at each use.
     */
    private var chatUsername: String? = null

    init {
        // Collects for the life of viewModelScope and dispatches each event to the handle overload
        // for its subtype.
        viewModelScope.launch {
            observeGiveawayUseCase.invoke().collect { giveaway ->
                when (giveaway) {
                    is GiveawayEvent.Giveaway -> handle(giveaway)
                    is GiveawayEvent.Reset -> handle(giveaway)
                }
            }
        }
        viewModelScope.launch {
            // A plain assignment under collectLatest just keeps the most recent username.
            usernameRepository.usernameStateFlow.collectLatest { chatUsername = it }
        }
    }

    /**
     * Maps a giveaway event to a new state plus the UI actions that go with it. Launched shows the
     * mini view, while Answered and Pinned hide it, and Pinned also clears the email. UnPinned
     * resets and returns early, skipping the final write, and other subtypes leave the state as
     * is. The final write is unconditional, so it replaces a form the user is filling in.
     */
    private fun handle(giveaway: GiveawayEvent.Giveaway) {
        val newState = when (giveaway) {
            is GiveawayEvent.Giveaway.Launched -> {
                sendUiAction(ShowGiveawayMini)
                Minimize(giveaway.giveaway)
            }
            is GiveawayEvent.Giveaway.Answered -> {
                sendUiAction(HideGiveawayMini)
                Entered(giveaway.giveaway, chatUsername.orEmpty())
            }
            is GiveawayEvent.Giveaway.Pinned -> {
                sendUiAction(HideGiveawayMini)
                sendUiAction(ClearEmail)
                Wined(giveaway.giveaway)
            }
            is GiveawayEvent.Giveaway.UnPinned -> {
                resetStates()
                return
            }
            else -> return
        }
        state.value = newState
    }

    /**
     * A reset that carries a pinned giveaway replays it through the giveaway handler, so that
     * event's subtype decides the state; a Pinned one, for example, restores the winner view.
     * Without one, everything resets.
     */
    private fun handle(reset: GiveawayEvent.Reset) {
        if (reset.pinnedGiveaway != null) {
            reset.pinnedGiveaway?.let {
                handle(it)
            }
        } else {
            resetStates()
        }
    }

    /**
     * Clears the state first, then queues clearing the email, hiding the keyboard and hiding the
     * mini view, in that order.
     */
    private fun resetStates() {
        state.value = State.NoInteraction
        sendUiAction(ClearEmail, HideKeyboard, HideGiveawayMini)
    }

    /**
     * Only the two form states can be minimized. They collapse to Minimize, the typed email is
     * discarded and the mini view is shown. Every other state returns with no side effects.
     */
    fun onMinimizeGiveawayClicked() {
        while (true) {
            val value = state.value
            val newValue = when (value) {
                is State.NoInteraction,
                is Inactive.Minimize,
                is Active.Sending,
                is Active.Sent,
                is Active.Entered,
                is Active.Wined -> return
                is Active.AnswerAlreadyResponse -> {
                    sendUiAction(ClearEmail, HideKeyboard, ShowGiveawayMini)
                    Minimize(value.giveaway)
                }
                is Active.Answering -> {
                    sendUiAction(ClearEmail, HideKeyboard, ShowGiveawayMini)
                    Minimize(value.giveaway)
                }
            }
            // A failed compareAndSet means another write landed after the read, so the loop
            // rereads the state and recomputes from the new value.
            if (state.compareAndSet(value, newValue)) return
        }
    }

    /**
     * Opens the answer form from the minimized view with an empty email and the current username,
     * sending InputTimeout together with ShowKeyboard. The write is a plain assignment, not a
     * compareAndSet.
     */
    fun onExpandClicked() {
        val value = state.value
        if (value is Minimize) {
            sendUiAction(HideGiveawayMini, ShowKeyboard, InputTimeout)
            state.value = Answering((state.value as Minimize).giveaway, "", chatUsername.orEmpty())
        }
    }

    /**
     * Only Answering can submit. The request starts in its own coroutine with the captured
     * Answering value, and the state moves to Sending with the same giveaway and email. Any other
     * state returns.
     */
    fun onSubmitClicked() {
        while (true) {
            val value = state.value
            if (value is Active.Answering) {
                viewModelScope.launch {
                    sendGiveawayAnswer(value)
                }
                sendUiAction(HideKeyboard)
            } else {
                return
            }
            // This Sending value must equal the one sendGiveawayAnswer later passes to
            // compareAndSet. That works because data classes compare by their fields.
            if (state.compareAndSet(value, Sending(value.giveaway, value.email))) return
        }
    }

    /**
     * Closing the entered view, like closing the winner view below, drops back to NoInteraction
     * with the same cleanup as a reset, without checking the current state first.
     */
    fun onEnteredCloseClicked() {
        resetStates()
    }

    fun onWinedCloseClicked() {
        resetStates()
    }

    fun onEmailChanged(email: String) {
        val email = email.trim()
        while (true) {
            val value = state.value
            val enterEmail = when (value) {
                is State.NoInteraction,
                is Inactive.Minimize,
                is Active.Sending,
                is Active.Sent,
                is Active.Entered,
                is Active.Wined -> return
                is Active.AnswerAlreadyResponse -> Answering(
                    giveaway = value.giveaway,
                    email = email,
                    nickName = value.nickName
                )
                is Active.Answering -> value.copy(email = email)
            }

            if (state.compareAndSet(value, enterEmail)) return
        }
    }

    /**
     * While the keyboard is shown the form state is kept. Hiding the keyboard collapses the form
     * to Minimize, the same as the minimize button.
     */
    fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean) {
        while (true) {
            val value = state.value
            val newValue = when (value) {
                is Active.AnswerAlreadyResponse -> {
                    if (isKeyboardVisible) {
                        // Returning the same value makes compareAndSet succeed without any change,
                        // which ends the loop.
                        value
                    } else {
                        sendUiAction(ClearEmail, HideKeyboard, ShowGiveawayMini)
                        Minimize(value.giveaway)
                    }
                }
                is Active.Answering -> {
                    if (isKeyboardVisible) {
                        value
                    } else {
                        sendUiAction(ClearEmail, HideKeyboard, ShowGiveawayMini)
                        Minimize(value.giveaway)
                    }
                }
                is State.NoInteraction,
                is Inactive.Minimize,
                is Active.Sending,
                is Active.Sent,
                is Active.Entered,
                is Active.Wined -> return
            }
            if (state.compareAndSet(value, newValue)) return
        }
    }

    /**
     * Returns true when a touch collapsed an open form to Minimize, so the caller can treat the
     * touch as handled. Other states return false and stay unchanged.
     */
    fun onTouched(): Boolean {
        val value = state.value
        if (value is Active.AnswerAlreadyResponse || value is Active.Answering) {
            sendUiAction(ClearEmail, HideKeyboard, ShowGiveawayMini)
            state.value = Minimize((value as HasInteraction).giveaway)
            return true
        }
        return false
    }

    /**
     * NotifyGiveawayAnswered is emitted before the request. On success the method waits 2,000 ms,
     * then moves Sending to Sent only if the state still equals that exact Sending value, and
     * stops if a reset or minimize changed it. After another 2,500 ms, Sent becomes Entered under
     * the same check, about 4.5 s plus the request time in all.
     */
    private suspend fun sendGiveawayAnswer(giveawayAnswer: Active.Answering) {
        sendUiAction(NotifyGiveawayAnswered)
        when (
            sendGiveawayAnswerUseCase.invoke(
                giveawayId = giveawayAnswer.giveaway.id,
                email = giveawayAnswer.email,
                nickName = giveawayAnswer.nickName
            )
        ) {
            is SendGiveawayAnswerUseCase.Result.Success -> {
                delay(SENDING_DELAY_TIME_MILLIS)
                // Sent is built with an empty email, so the later compareAndSet must also use ""
                // to match it.
                if (!state.compareAndSet(
                        Sending(giveawayAnswer.giveaway, giveawayAnswer.email),
                        Sent(giveawayAnswer.giveaway, "")
                    )
                ) return
                delay(SENT_DELAY_TIME_MILLIS)
                state.compareAndSet(
                    Sent(giveawayAnswer.giveaway, ""),
                    Entered(giveawayAnswer.giveaway, chatUsername.orEmpty())
                )
            }
            is SendGiveawayAnswerUseCase.Result.AlreadyAnswered -> {
                // This write is unconditional. It reopens the form with the submitted email, the
                // current username and the already-answered flag, whatever the state became in the
                // meantime.
                state.value = AnswerAlreadyResponse(
                    giveaway = giveawayAnswer.giveaway,
                    email = giveawayAnswer.email,
                    nickName = chatUsername.orEmpty(),
                    isAlreadyResponse = true
                )
            }
            is SendGiveawayAnswerUseCase.Result.Failed -> {
                resetStates()
            }
        }
    }

    /**
     * Emits the given actions in argument order inside one launched coroutine, so order holds
     * within a single call. Separate calls run in separate coroutines.
     */
    private fun sendUiAction(vararg uiActions: GiveawayUiAction) {
        viewModelScope.launch {
            uiActions.forEach { action ->
                _uiAction.emit(action)
            }
        }
    }
    /**
     * HasInteraction states carry the giveaway. Active subtypes show the expanded widget, Inactive
     * shows only the minimized one, and each subtype maps to exactly one GiveawayUiState.
     */
    sealed interface State {

        object NoInteraction : State

        sealed interface HasInteraction : State {
            val giveaway: Interaction.Giveaway

            sealed interface Active : HasInteraction {

                data class Answering(
                    override val giveaway: Interaction.Giveaway,
                    val email: String,
                    val nickName: String
                ) : Active

                /**
                 * Has the same fields as Answering plus a flag. The mapping below sets
                 * isAlreadyAnswer whatever the flag holds.
                 */
                data class AnswerAlreadyResponse(
                    override val giveaway: Interaction.Giveaway,
                    val email: String,
                    val nickName: String,
                    val isAlreadyResponse: Boolean
                ) : Active

                data class Sending(override val giveaway: Interaction.Giveaway, val email: String) :
                    HasInteraction.Active

                data class Sent(override val giveaway: Interaction.Giveaway, val email: String) :
                    HasInteraction.Active

                data class Entered(override val giveaway: Interaction.Giveaway, val nickName: String) :
                    HasInteraction.Active

                data class Wined(override val giveaway: Interaction.Giveaway) : HasInteraction.Active
            }

            sealed interface Inactive : HasInteraction {
                data class Minimize(override val giveaway: Interaction.Giveaway) :
                    HasInteraction.Inactive
            }
        }

        /**
         * The keyboard is open only in the two form states. There, submit is enabled by email
         * validity, and it is forced on while sending. Entered shows only the nickname, and Wined
         * shows winners and emoji but no email.
         */
        fun toGiveawayUiState(): GiveawayUiState {
            return when (this) {
                is NoInteraction -> {
                    GiveawayUiState()
                }

                is Inactive.Minimize -> {
                    // The minimized giveaway keeps its prompt but shows no form.
                    GiveawayUiState(
                        giveawayPrompt = giveaway.prompt,
                        termsAndServices = giveaway.termsAndConditions,
                        isVisible = true,
                        isLaunch = true,
                    )
                }

                is Active.Answering -> {
                    GiveawayUiState(
                        email = email,
                        giveawayPrompt = giveaway.prompt,
                        termsAndServices = giveaway.termsAndConditions,
                        isVisible = true,
                        isActive = true,
                        isLaunch = true,
                        isKeyboardOpen = true,
                        isSubmitEnable = isValidEmail(email),
                    )
                }

                is Active.AnswerAlreadyResponse -> {
                    GiveawayUiState(
                        email = email,
                        giveawayPrompt = giveaway.prompt,
                        termsAndServices = giveaway.termsAndConditions,
                        isVisible = true,
                        isActive = true,
                        isLaunch = true,
                        isKeyboardOpen = true,
                        isSubmitEnable = isValidEmail(email),
                        isAlreadyAnswer = true,
                    )
                }

                is Active.Sending -> {
                    GiveawayUiState(
                        email = email,
                        giveawayPrompt = giveaway.prompt,
                        termsAndServices = giveaway.termsAndConditions,
                        isVisible = true,
                        isActive = true,
                        isLaunch = true,
                        isSubmitEnable = true,
                        isSending = true,
                    )
                }

                is Active.Sent -> {
                    GiveawayUiState(
                        email = email,
                        giveawayPrompt = giveaway.prompt,
                        termsAndServices = giveaway.termsAndConditions,
                        isVisible = true,
                        isActive = true,
                        isLaunch = true,
                        isSent = true,
                    )
                }

                is Active.Entered -> {
                    GiveawayUiState(
                        nickName = nickName,
                        isVisible = true,
                        isActive = true,
                        isEntered = true,
                    )
                }

                is Wined -> {
                    // The lottery runs over the winners before the winner is shown.
                    GiveawayUiState(
                        winners = giveaway.winners,
                        giveawayEmoji = giveaway.celebrationEmoji,
                        giveawayPrompt = giveaway.prompt,
                        isVisible = true,
                        isActive = true,
                        isWined = true,
                        isWinnerProcess = true,
                    )
                }
            }
        }

        private fun isValidAnswer(answer: String): Boolean {
            return when {
                answer.isNotEmpty() -> true
                else -> false
            }
        }

        private fun isValidEmail(email: String): Boolean {
            return when {
                email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches() -> true
                else -> false
            }
        }
    }

    companion object {
        /**
         * Pause after a successful request before Sending is replaced by Sent.
         */
        const val SENDING_DELAY_TIME_MILLIS = 2_000L
        /**
         * How long Sent stays on screen before it becomes Entered.
         */
        const val SENT_DELAY_TIME_MILLIS = 2_500L
    }
}
