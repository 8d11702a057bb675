/*
 * Holds the turn-by-turn config as observable state, starting from defaults and replaced only
 * through update.
 */
package me.lanleza.navigation.navgraph.cache

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.services.dataModel.navigation.turnByTurn.TurnByTurnConfig
import me.lanleza.internal.services.dataModel.navigation.turnByTurn.TurnByTurnConfigResponse

/**
 * Starts with the defaults of an empty config response; update replaces the config.
 */
internal class DefaultTurnByTurnConfigProvider : TurnByTurnConfigProvider {
    /**
     * Collectors of getTurnByTurnConfig see each new value set here.
     */
    private val config = MutableStateFlow(TurnByTurnConfigResponse().toTurnByTurnConfig())

    override fun getTurnByTurnConfig(): StateFlow<TurnByTurnConfig> = config

    fun update(response: TurnByTurnConfigResponse) {
        // A StateFlow skips a value equal to its current one, so an update that yields an equal
        // config notifies no collector.
        config.value = response.toTurnByTurnConfig()
    }
}
