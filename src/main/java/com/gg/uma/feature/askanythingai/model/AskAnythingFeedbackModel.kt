/*
 * Groups a title, subtitle and feedback option strings; all three are non-null.
 */
package com.gg.uma.feature.askanythingai.model

data class AskAnythingFeedbackModel(
    val title: String,
    val subTitle: String,
    val feedbackOptions: List<String>
)
