/*
 * Validates and submits a new username for one livestream, logging each step with its id. Blank
 * input fails locally before any repository call; otherwise the trimmed name is sent and the
 * repository outcome is mapped to this class's Result.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.usecase

import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UpdateUsernameResult
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository

internal class UpdateUsernameUseCase(
    private val livestreamId: String,
    private val usernameRepository: UsernameRepository,
    private val logger: LivestreamLogger
) {
    sealed interface Result {
        object Success : Result

        sealed interface Failed : Result {
            object EmptyUsernameError : Failed
            data class ServerError(val errorMessage: String) : Failed
        }
    }

    suspend operator fun invoke(newUsername: String): Result {
        logger.i("$livestreamId - Updating username - $newUsername")

        // isBlank also catches whitespace-only input such as "  ", so the repository never
        // receives an empty name after trimming.
        if (newUsername.isBlank()) return Result.Failed.EmptyUsernameError
        return when (val result = usernameRepository.updateUsername(newUsername.trim())) {
            UpdateUsernameResult.Success -> {
                logger.v("$livestreamId - Username updated")
                Result.Success
            }

            is UpdateUsernameResult.Failed -> {
                logger.e("$livestreamId - Error updating username - ${result.cause}")
                // The repository's cause text is passed through unchanged.
                Result.Failed.ServerError(result.cause)
            }
        }
    }
}
