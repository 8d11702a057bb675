/*
 * Implements the auto-stop detector interface and adds no members of its own.
 */
package me.lanleza.ipssdk.realtime.ips

internal class OnDeviceEngineAutoStopDetectorImpl : OnDeviceEngineAutoStopDetector
