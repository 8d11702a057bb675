package me.lanleza.internal.services.dataModel.proximity

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * What the proximity events ran with, for the logs and metrics of the other services; the same
 * object as the proximity stats manager.
 */
internal interface ProximityMetadataProvider : DiProvidable
