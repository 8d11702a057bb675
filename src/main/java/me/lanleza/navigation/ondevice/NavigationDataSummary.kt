/*
 * Summarizes the wrapped navigation data as a map holding its building id and the number of nav
 * graph records.
 */
package me.lanleza.navigation.ondevice

internal class NavigationDataSummary(
    private val navigationData: NavigationData
) : () -> Any {
    override fun invoke(): Any {
        return mapOf(
            "buildingId" to navigationData.building.id,
            "floorsCountWithNavGraphs" to navigationData.navGraphsRecords.size
        )
    }
}
