package me.lanleza.navigation.navgraph.cache

import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.navigation.common.util.NavigationError

/**
 * Every LanlezaError conversion goes through NavigationErrorMapper.map; change that mapping there.
 */
internal object LanlezaErrorMapper : Function1<LanlezaError, NavigationError> by NavigationErrorMapper::map
