/*
 * Callback that receives a list of buildings through onBuildingsChanged.
 */
package me.lanleza.ipssdk.common.services.buildings

import me.lanleza.ipssdk.common.utils.models.Building

interface BuildingsChangeListener {
    fun onBuildingsChanged(buildings: List<Building>)
}
