package com.zendevia.player.common.widget.question.presentation

/**
 * One-off commands from the question view model to its view: clear the inputs, hide the keyboard,
 * start the input timeout, or report that an answer went out.
 */
internal sealed interface QuestionUiAction {
    object ClearAnswer : QuestionUiAction

    object ClearEmail : QuestionUiAction

    object HideKeyboard : QuestionUiAction

    object InputTimeout : QuestionUiAction

    object NotifyQuestionAnswered : QuestionUiAction
}
