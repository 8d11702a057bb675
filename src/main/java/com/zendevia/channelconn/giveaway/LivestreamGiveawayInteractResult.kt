package com.zendevia.channelconn.giveaway

/**
 * Result of the interaction with the livestream giveaway.
 */
sealed interface LivestreamGiveawayInteractResult {

    /**
     * Interaction was successful.
     */
    object Success : LivestreamGiveawayInteractResult

    /**
     * Interaction failed.
     */
    sealed interface Failure : LivestreamGiveawayInteractResult {
        /**
         * Interaction failed due to timeout.
         */
        object TimeOut : Failure

        /**
         * Interaction failed due to no connection.
         */
        object NoConnection : Failure

        /**
         * Interaction failed due to unknown error.
         *
         * @param cause The cause of the error.
         */
        data class UnknownError(val cause: String) : Failure
    }
}
