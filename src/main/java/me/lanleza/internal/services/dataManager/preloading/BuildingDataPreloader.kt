package me.lanleza.internal.services.dataManager.preloading

/**
 * The preloaders of a building's data: [floorTransitionsPreloader] for the building as a whole,
 * [floorDataPreloaders] for each floor map, in the order given.
 */
internal class BuildingDataPreloader(
    val floorTransitionsPreloader: DataPreloader<String>,
    val floorDataPreloaders: List<DataPreloader<FloorDataPreloaderId>>,
)
