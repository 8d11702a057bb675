/*
 * Holds the update-username dialog state in one StateFlow that the dialog reads. Opening the
 * dialog prefills the field with the stored name, and text edits toggle Save. Saving runs the use
 * case in the view model scope, then either closes the dialog or shows the server error. Every
 * close path goes through hideDialog, including entering picture-in-picture, which is observed
 * from the PipObservable for the view model's whole lifetime.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.username.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.usecase.UpdateUsernameUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the update-username dialog of the chat input: opened by the update button, closed by
 * cancel, by a successful save, or when the player enters picture-in-picture.
 */
internal class UpdateUsernameViewModel(
    private val usernameRepository: UsernameRepository,
    private val updateUsernameUseCase: UpdateUsernameUseCase,
    private val pipObservable: PipObservable,
) : ViewModel() {

    data class UiState(
        val dialogState: DialogState = DialogState(),
    ) {
        /**
         * The defaults describe the closed dialog: hidden, no prefilled name, no error and Save
         * disabled.
         */
        data class DialogState(
            val isVisible: Boolean = false,
            val currentUsername: String? = null,
            val errorMessage: String? = null,
            val isSaveEnabled: Boolean = false,
        )
    }

    private val uiStates = MutableStateFlow(UiState())
    val uiStatesFlow: StateFlow<UiState> = uiStates.asStateFlow()

    init {
        viewModelScope.launch {
            // A StateFlow delivers its current value on collection, so a view model created while
            // already in picture-in-picture hides the dialog at once.
            pipObservable.isInPipModeStateFlow.collect { isInPipMode ->
                if (isInPipMode) hideDialog()
            }
        }
    }

    fun onUpdateClicked() {
        // Builds a fresh dialog state, dropping any error or Save flag left from an earlier
        // opening. A blank stored name prefills nothing.
        uiStates.update {
            it.copy(
                dialogState = UiState.DialogState(
                    isVisible = true,
                    currentUsername = usernameRepository.usernameStateFlow.value.takeIf { name -> name.isNotBlank() },
                ),
            )
        }
    }

    /**
     * Any edit clears the last error; Save is allowed only for a name that is not blank.
     */
    fun onUsernameTextChanged(text: String) {
        uiStates.update {
            it.copy(dialogState = it.dialogState.copy(errorMessage = null, isSaveEnabled = text.isNotBlank()))
        }
    }

    fun onDialogSaveClicked(username: String) {
        // Save is disabled before the request starts, so repeated taps cannot launch a second save
        // while the first is running.
        uiStates.update { it.copy(dialogState = it.dialogState.copy(isSaveEnabled = false)) }
        viewModelScope.launch {
            // The updates copy only the fields they name. A result that arrives after the dialog
            // closed therefore leaves it hidden.
            when (val result = updateUsernameUseCase(username)) {
                UpdateUsernameUseCase.Result.Success -> hideDialog()
                // An empty name shows no message and keeps Save off until the text changes again.
                UpdateUsernameUseCase.Result.Failed.EmptyUsernameError -> uiStates.update {
                    it.copy(dialogState = it.dialogState.copy(errorMessage = null, isSaveEnabled = false))
                }
                is UpdateUsernameUseCase.Result.Failed.ServerError -> uiStates.update {
                    // A server error shows its message and turns Save back on so the user can
                    // retry; the next edit clears the message.
                    it.copy(dialogState = it.dialogState.copy(errorMessage = result.errorMessage, isSaveEnabled = true))
                }
            }
        }
    }

    fun onDialogCancelClicked() {
        hideDialog()
    }

    private fun hideDialog() {
        // Resets the whole dialog state to its defaults, so the next opening starts clean.
        uiStates.update { it.copy(dialogState = UiState.DialogState()) }
    }
}
