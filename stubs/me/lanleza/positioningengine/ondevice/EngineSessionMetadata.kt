// Stand-in for the session metadata handed to the on-device positioning engine (engine not in the
// tree): the callers only pass it on.
package me.lanleza.positioningengine.ondevice

internal class EngineSessionMetadata
