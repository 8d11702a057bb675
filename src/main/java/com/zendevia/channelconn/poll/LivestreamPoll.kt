package com.zendevia.channelconn.poll

/**
 * A poll the host runs: its prompt and options, each with the votes it has.
 */
data class LivestreamPoll(
    val id: String,
    val prompt: String,
    val options: List<Option>,
) {
    data class Option(
        val id: String,
        val text: String,
        val tally: Int,
    )
}
