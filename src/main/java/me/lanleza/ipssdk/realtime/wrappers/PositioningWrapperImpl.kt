/*
 * Implements the positioning wrapper, declaring no members of its own.
 */
package me.lanleza.ipssdk.realtime.wrappers

internal class PositioningWrapperImpl : PositioningWrapper
