package me.lanleza.navigation.turnByTurn

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Turn-by-turn guidance along a navigation route.
 */
internal interface TurnByTurnNavigationManager : DiProvidable
