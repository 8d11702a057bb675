package me.lanleza.navigation.ondevice.navgraph

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.utils.MatLabArray

/**
 * A floor's navigation graph as the server sends it; its keys are those of [NavGraph].
 */
@Serializable
internal data class NavGraphResponse(
    val line: List<List<NavGraph.Point>>,
    val box: MatLabArray<Double>,
) {
    fun toNavGraph(): NavGraph = NavGraph(line, box)
}
