package com.zendevia.player.common.widget.question.presentation

/**
 * What the question card shows. The view model fills the constructor flags for each state; the
 * views read the derived properties below, which name the parts of the card they drive.
 */
internal data class QuestionUiState(
    val isVisible: Boolean = false,
    val shouldShowExpandQuestion: Boolean = false,
    val prompt: String = "",
    val isExpandQuestionEnabled: Boolean = false,
    val shouldShowCheckIcon: Boolean = false,
    val isKeyboardVisible: Boolean = false,
    val shouldShowInputField: Boolean = false,
    val showValidState: Boolean = false,
    val shouldShowEmailField: Boolean = false,
    val showValidEmailState: Boolean = false,
    val shouldUseExtendedComposeBottomPadding: Boolean = false,
    val isInteractWhenShowing: Boolean = false,
    val showEmailNotEmptyOrValidOrNotRequiredState: Boolean = false,
    val showEmailValidState: Boolean = false,
    val showSendState: Boolean = false,
    val isAddingEmail: Boolean = false,
    val showSentState: Boolean = false,
    val isExpandedState: Boolean = false,
) {
    /** Only the collapsed card shows the check icon. */
    val isCollapsed: Boolean
        get() = shouldShowCheckIcon

    val isActive: Boolean
        get() = isVisible && !isCollapsed

    val isKeyboardOpen: Boolean
        get() = isKeyboardVisible

    val questionPrompt: String
        get() = prompt

    val isQuestionPromptVisible: Boolean
        get() = shouldShowExpandQuestion

    /** The email step is the input step that carries the email states. */
    val isEmailInputVisible: Boolean
        get() = shouldShowInputField && showEmailValidState

    val isEmailInputEditable: Boolean
        get() = isEmailInputVisible

    val isEmailPromptVisible: Boolean
        get() = isEmailInputVisible

    val isAnswerInputVisible: Boolean
        get() = shouldShowInputField && !showEmailValidState

    val isAnswerInputEditable: Boolean
        get() = isAnswerInputVisible

    val hasEmail: Boolean
        get() = isEmailInputVisible && showValidEmailState

    /** Only the sending state marks the card as expanded while the answer goes out. */
    val isSending: Boolean
        get() = isExpandedState

    val isSent: Boolean
        get() = showSentState

    /** Submit leads on to the email step, so it shows while answering a question that asks for one. */
    val isSubmitVisible: Boolean
        get() = isAnswerInputVisible && isInteractWhenShowing

    val isSendVisible: Boolean
        get() = (isAnswerInputVisible && !isInteractWhenShowing) || isEmailInputVisible || isSending || isSent

    val isSubmitEnable: Boolean
        get() = showValidState

    val isSendEnable: Boolean
        get() = showValidState
}
