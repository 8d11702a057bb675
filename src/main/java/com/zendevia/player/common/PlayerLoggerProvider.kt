package com.zendevia.player.common

import com.zendevia.di.common.ParametersHolder

/**
 * Builds the player's log writer for a DI binding.
 */
internal val playerLoggerProvider: (ParametersHolder) -> PlayerLogger = { PlayerLogger() }
