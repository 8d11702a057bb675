package me.lanleza.navigation.common

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Gives the navigation module the user's positions; the SDK hands it its own provider.
 */
internal interface NavigationPositionProvider : DiProvidable
