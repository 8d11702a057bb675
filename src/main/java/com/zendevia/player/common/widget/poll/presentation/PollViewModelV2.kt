/*
 * Keeps the poll panel's UI state in a StateFlow that changes in two ways: poll events collected
 * from the observe use case in init, and user calls to hide, vote, expand or collapse. Each change
 * replaces the state with a modified copy through update, so collectors of stateFlow always
 * receive a complete snapshot. Launched shows an unanswered poll collapsed, Ended shows its
 * results expanded, and Reset restores the launched poll or the defaults. submitVote takes the
 * poll id from whatever state is current when it is called.
 */
package com.zendevia.player.common.widget.poll.presentation

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.common.Interaction
import com.zendevia.player.common.R
import com.zendevia.player.common.widget.poll.domain.model.PollEvent
import com.zendevia.player.common.widget.poll.domain.usecase.ObservePollUseCase
import com.zendevia.player.common.widget.poll.domain.usecase.SendPollInteractionUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class PollViewModelV2(
    private val observePollUseCase: ObservePollUseCase,
    private val sendPollInteractionUseCase: SendPollInteractionUseCase
) : ViewModel() {

    companion object {
        /**
         * Shared default state, also used by Reset when there is no launched poll.
         */
        val initState = State()
    }

    private val _stateFlow = MutableStateFlow(initState)
    val stateFlow: StateFlow<State> = _stateFlow.asStateFlow()

    init {
        // Collection lasts until viewModelScope is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            observePollUseCase().collect { pollEvent ->
                handlePollEvent(pollEvent = pollEvent)
            }
        }
    }

    private fun handlePollEvent(pollEvent: PollEvent) {
        when (pollEvent) {
            is PollEvent.Poll.Launched -> _stateFlow.update {
                it.copy(
                    isVoteVisible = true,
                    isExpanded = false,
                    poll = pollEvent.poll,
                    showPollResult = false
                )
            }

            is PollEvent.Poll.Ended -> _stateFlow.update {
                it.copy(
                    isVoteVisible = true,
                    isExpanded = true,
                    poll = pollEvent.poll,
                    showPollResult = true
                )
            }

            is PollEvent.Reset -> {
                // With a launched poll, only poll and visibility change, and isExpanded and
                // showPollResult keep their current values. Without one, the whole state goes back
                // to initState.
                pollEvent.launchedPoll?.poll?.let { launchedPoll ->
                    _stateFlow.update {
                        it.copy(
                            isVoteVisible = true,
                            poll = launchedPoll,
                        )
                    }
                } ?: run {
                    _stateFlow.value = initState
                }
            }
        }
    }

    /**
     * Hides the poll panel.
     */
    fun hidePollPanel() {
        _stateFlow.update { currentState ->
            currentState.copy(
                isVoteVisible = false
            )
        }
    }

    /**
     * Sends the vote for the given option and marks it as selected on success.
     */
    fun submitVote(pollOption: Interaction.Poll.PollOption) {
        viewModelScope.launch {
            val result = sendPollInteractionUseCase(
                stateFlow.value.poll.id,
                pollOption.text
            )

            // Any result other than Success leaves the state unchanged.
            if (result is SendPollInteractionUseCase.Result.Success) {
                // The poll is read again after the suspending send, so options are matched against
                // the poll that is current when the result arrives.
                val currentPoll = stateFlow.value.poll
                // Matching uses equals, so every option equal to pollOption is marked selected.
                // Other options keep whatever isSelected flag they already had.
                val updatedOptions = currentPoll.options.map { option ->
                    if (option == pollOption) {
                        option.copy(isSelected = true)
                    } else {
                        option
                    }
                }
                val updatedPoll = currentPoll.copy(options = updatedOptions)

                _stateFlow.update { currentState ->
                    currentState.copy(
                        poll = updatedPoll
                    )
                }
            }
        }
    }

    /**
     * Expands the poll.
     */
    fun expand() {
        // Skips the update when the panel is already expanded. StateFlow would also drop an equal
        // value.
        if (!_stateFlow.value.isExpanded) {
            _stateFlow.update { currentState ->
                currentState.copy(
                    isExpanded = true
                )
            }
        }
    }

    /**
     * Collapses the poll.
     */
    fun collapse() {
        if (_stateFlow.value.isExpanded) {
            _stateFlow.update { currentState ->
                currentState.copy(
                    isExpanded = false
                )
            }
        }
    }

    data class State(
        val isVoteVisible: Boolean = false,
        val isExpanded: Boolean = false,
        val showPollResult: Boolean = false,
        val poll: Interaction.Poll = Interaction.Poll("", "", emptyList(), 0)
    ) {

        /**
         * Shows the collapse icon only while the panel is expanded without results. The Ended
         * state (expanded, showing results) therefore gets the close icon.
         */
        @get:DrawableRes
        val closeOrCollapseIconRes
            get() = if (isExpanded && !showPollResult) {
                R.drawable.fw_player_common__ic_collapse
            } else {
                R.drawable.fw_player_common__ic_close_dark
            }

        /**
         * The collapsed and expanded titles both return the poll prompt.
         */
        val titleCollapsed: CharSequence
            get() = poll.prompt

        val titleExpanded: CharSequence
            get() = poll.prompt
    }
}
