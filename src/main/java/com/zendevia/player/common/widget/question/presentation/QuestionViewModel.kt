package com.zendevia.player.common.widget.question.presentation

import com.zendevia.player.common.widget.question.domain.usecase.ObserveQuestionUseCase
import com.zendevia.player.common.widget.question.domain.usecase.SendQuestionAnswerUseCase

/**
 * The question view model of the V1 player (QuestionViewForVideo). It runs the same question
 * flow as the V2 one: pinned questions, answer and email input, sending and the sent state.
 */
internal class QuestionViewModel(
    observeQuestionUseCase: ObserveQuestionUseCase,
    sendQuestionAnswerUseCase: SendQuestionAnswerUseCase,
) : QuestionViewModelV2(
    observeQuestionUseCase = observeQuestionUseCase,
    sendQuestionAnswerUseCase = sendQuestionAnswerUseCase,
)
