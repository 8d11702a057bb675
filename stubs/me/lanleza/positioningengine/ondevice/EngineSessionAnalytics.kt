// Stand-in for the analytics that the on-device positioning engine reports for a session (engine
// not in the tree): the callers only pass it on.
package me.lanleza.positioningengine.ondevice

internal class EngineSessionAnalytics
