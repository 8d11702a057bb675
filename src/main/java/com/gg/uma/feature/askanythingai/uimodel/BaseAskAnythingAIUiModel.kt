/*
 * Sealed contract for AI chat items: a mutable intent type and a feedback-visibility flag.
 */
package com.gg.uma.feature.askanythingai.uimodel

sealed interface BaseAskAnythingAIUiModel {
    var uiType: IntentClassification
    var showFeedBack: Boolean
}
