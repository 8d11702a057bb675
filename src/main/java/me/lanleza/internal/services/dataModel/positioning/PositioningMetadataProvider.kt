package me.lanleza.internal.services.dataModel.positioning

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * What positioning runs with, for the logs and metrics of the other services.
 */
internal interface PositioningMetadataProvider : DiProvidable
