package com.zendevia.livestream

/**
 * Settings of multi-host livestreams: the engine's app id and, per number of hosts, where each
 * host's video sits in the scene.
 */
data class MultihostLivestreamSettings(
    val appId: String,
    val layouts: Map<Int, List<MultihostLivestreamLayout>>,
)

/**
 * One host's video in a multi-host scene, in fractions of the scene's size.
 */
data class MultihostLivestreamLayout(
    val height: Double,
    val width: Double,
    val xAxis: Double,
    val yAxis: Double,
)
