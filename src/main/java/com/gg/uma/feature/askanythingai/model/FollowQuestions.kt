/*
 * Gson-mapped question text with its answers list; either is null when absent.
 */
package com.gg.uma.feature.askanythingai.model

import com.google.gson.annotations.SerializedName

data class FollowQuestions(
    @SerializedName("question")
    val question: String? = null,
    @SerializedName("answers")
    val answers: List<Answers>? = null
)
