/*
 * Implements the coordinates converter, declaring no members of its own.
 */
package me.lanleza.ipssdk.realtime.utils

internal class CoordinatesConverterImpl : CoordinatesConverter
