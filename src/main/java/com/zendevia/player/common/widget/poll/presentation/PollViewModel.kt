/*
 * Collects the poll use case's events for the life of the view model and maps each to PollUiState,
 * keeping the last shown poll so an option click can vote on it. A launched poll opens in its
 * tally once any option is selected; an ended poll always does. A successful vote updates the
 * tally locally and emits PollAnswered on actions. The collapsed flag lives in the UI state and
 * carries over from one poll to the next.
 */
package com.zendevia.player.common.widget.poll.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.poll.domain.model.PollEvent
import com.zendevia.player.common.widget.poll.domain.usecase.ObservePollUseCase
import com.zendevia.player.common.widget.poll.domain.usecase.SendPollInteractionUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The poll view model of the V1 player (PollView): shows the launched poll, sends the chosen
 * option, then shows the tally. A permanent poll stays expanded; otherwise a tap on the prompt
 * collapses or expands the options.
 */
internal class PollViewModel(
    private val isPermanent: Boolean,
    private val observePollUseCase: ObservePollUseCase,
    private val sendPollInteractionUseCase: SendPollInteractionUseCase,
) : ViewModel() {

    sealed interface Action {
        data class PollAnswered(val selectedOption: String) : Action
    }

    /**
     * Null until a poll is shown and again after an empty reset; option clicks do nothing while it
     * is null.
     */
    private var poll: Interaction.Poll? = null

    private val _uiState = MutableStateFlow(PollUiState())
    val uiState: StateFlow<PollUiState> = _uiState.asStateFlow()

    /**
     * No replay or buffer: a PollAnswered emitted while nothing collects is dropped.
     */
    private val _actions = MutableSharedFlow<Action>()
    val actions: SharedFlow<Action> = _actions.asSharedFlow()

    init {
        viewModelScope.launch {
            observePollUseCase().collect { handle(it) }
        }
    }

    private fun handle(event: PollEvent) {
        // A selected option, from a stored vote or a vote in this session, means the viewer has
        // voted, so the tally shows instead of the choices.
        when (event) {
            is PollEvent.Poll.Launched -> show(event.poll, isTally = event.poll.options.any { it.isSelected })
            is PollEvent.Poll.Ended -> show(event.poll, isTally = true)
            is PollEvent.Reset -> {
                val launched = event.launchedPoll
                if (launched != null) {
                    show(launched.poll, isTally = launched.poll.options.any { it.isSelected })
                } else {
                    // Clearing the kept poll makes later option clicks do nothing until a new poll
                    // is shown.
                    poll = null
                    _uiState.value = PollUiState()
                }
            }
        }
    }

    private fun show(poll: Interaction.Poll, isTally: Boolean) {
        this.poll = poll
        // Every other field comes from the poll; a permanent poll is forced expanded and any other
        // keeps its collapsed state.
        _uiState.update {
            it.copy(
                isVisible = true,
                isTally = isTally,
                prompt = poll.prompt,
                options = poll.options.map { option ->
                    PollOptionUiState(option.text, option.isSelected, option.tally)
                },
                total = poll.total,
                isCollapsed = if (isPermanent) false else it.isCollapsed,
            )
        }
    }

    fun onPollOptionClicked(index: Int) {
        val currentPoll = poll ?: return
        // Clicks during the tally are ignored, as is an index outside the options.
        if (_uiState.value.isTally) return
        val option = currentPoll.options.getOrNull(index) ?: return
        viewModelScope.launch {
            // A failed send changes nothing, so the choices stay open for another try.
            when (sendPollInteractionUseCase(currentPoll.id, option.text)) {
                // Shows the tally of the poll as it was held, with no vote added.
                SendPollInteractionUseCase.Result.AlreadyAnswered -> show(currentPoll, isTally = true)
                // Example: tallies 3 and 5 with total 8 and a vote for index 0 become 4 and 5 with
                // total 9, option 0 selected.
                SendPollInteractionUseCase.Result.Success -> {
                    // The vote counts in the tally shown from now on.
                    val answeredPoll = currentPoll.copy(
                        options = currentPoll.options.mapIndexed { i, it ->
                            if (i == index) it.copy(isSelected = true, tally = it.tally + 1) else it
                        },
                        total = currentPoll.total + 1,
                    )
                    // uiState already shows the tally when the action is emitted.
                    show(answeredPoll, isTally = true)
                    _actions.emit(Action.PollAnswered(option.text))
                }
                is SendPollInteractionUseCase.Result.Failed -> Unit
            }
        }
    }

    fun onPromptClicked() {
        if (isPermanent) return
        _uiState.update { it.copy(isCollapsed = !it.isCollapsed) }
    }

    fun onExpandRequested() {
        _uiState.update { it.copy(isCollapsed = false) }
    }
}
