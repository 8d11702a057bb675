/*
 * Dependency-provided interface whose implementations supply a navigation configuration and
 * navigation metrics as read-only properties.
 */
package me.lanleza.internal.services.dataModel.navigation

import me.lanleza.internal.infra.utils.core.DiProvidable

internal interface NavigationMetadataProvider : DiProvidable {
    val configuration: NavigationConfig

    val metrics: NavigationMetrics
}
