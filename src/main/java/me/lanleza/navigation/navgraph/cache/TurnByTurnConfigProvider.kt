package me.lanleza.navigation.navgraph.cache

import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.services.dataModel.navigation.turnByTurn.TurnByTurnConfig

internal interface TurnByTurnConfigProvider : DiProvidable {
    /** The current config; it changes when the remote config is refreshed. */
    fun getTurnByTurnConfig(): StateFlow<TurnByTurnConfig>
}
