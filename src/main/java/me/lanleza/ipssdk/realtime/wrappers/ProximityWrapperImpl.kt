/*
 * Implements the proximity wrapper, declaring no members of its own.
 */
package me.lanleza.ipssdk.realtime.wrappers

internal class ProximityWrapperImpl : ProximityWrapper
