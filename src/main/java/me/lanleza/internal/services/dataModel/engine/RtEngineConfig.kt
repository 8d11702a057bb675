/*
 * Serializable engine settings carrying a single nullable flag for flipping axes.
 */
package me.lanleza.internal.services.dataModel.engine

import kotlinx.serialization.Serializable

@Serializable
internal data class RtEngineConfig(
    val flipAxes: Boolean?
)
