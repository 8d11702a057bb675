/*
 * Describes an interaction as received in serialized form and converts it to the local interaction
 * model. The companion's converter chooses by the type string. A poll keeps its id, its prompt and
 * each option's text. A question keeps its id, its prompt and whether an email is to be collected.
 * Any other type yields null, so callers must handle a missing result.
 */
package com.zendevia.common.remote

import com.zendevia.common.Interaction.Poll
import com.zendevia.common.Interaction.Poll.PollOption
import com.zendevia.common.Interaction.Question
import com.zendevia.gson.annotations.SerializedName

data class Interaction(
    @SerializedName("collect_email")
    val collectEmail: String? = "",
    @SerializedName("collect_name")
    val collectName: String? = "",
    @SerializedName("collect_phone")
    val collectPhone: String? = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("interaction_type")
    val type: String = "",
    @SerializedName("interactive_url")
    val interactiveUrl: String? = "",
    @SerializedName("live_stream_id")
    val liveStreamId: String = "",
    @SerializedName("options")
    val options: List<Option> = listOf(),
    @SerializedName("prompt")
    val prompt: String = "",
    @SerializedName("sort_id")
    val sortId: Int = 0,
    @SerializedName("tally")
    var tally: Any = 0.0,
    @SerializedName("video_id")
    val videoId: String? = ""
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString,
     * and starts false on every instance.
     */
    var ended = false

    companion object {
        private const val TYPE_QUESTION = "question"
        private const val TYPE_POLL = "poll"

        fun convertRemoteBeanToLocalModel(remoteInteraction: Interaction): com.zendevia.common.Interaction? {
            return when (remoteInteraction.type) {
                // Options keep their order, but only their text is carried over, so confetti and
                // correctness are dropped.
                TYPE_POLL -> {
                    Poll(
                        remoteInteraction.id,
                        remoteInteraction.prompt,
                        remoteInteraction.options.map { PollOption(it.text) }
                    )
                }

                // For example, a collectEmail of "yes" gives true, while null or "" gives false;
                // the name and phone flags are not used.
                TYPE_QUESTION -> {
                    Question(
                        remoteInteraction.id,
                        remoteInteraction.prompt,
                        !remoteInteraction.collectEmail.isNullOrEmpty()
                    )
                }

                else -> {
                    // Only polls and questions are supported; other types are ignored
                    null
                }
            }
        }
    }

    data class Option(
        @SerializedName("confetti")
        val confetti: Any? = Any(),
        @SerializedName("is_correct")
        val isCorrect: Any? = Any(),
        @SerializedName("text")
        val text: String = ""
    )
}
