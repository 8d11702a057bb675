/*
 * Implements PositioningMetadataProvider and declares no members of its own.
 */
package me.lanleza.ipssdk.realtime.ips.positioning

import me.lanleza.internal.services.dataModel.positioning.PositioningMetadataProvider

internal class PositioningMetadataProviderImpl : PositioningMetadataProvider
