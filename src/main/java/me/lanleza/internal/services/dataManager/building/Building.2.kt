package me.lanleza.internal.services.dataManager.building

/**
 * The getter has no backing field, so each access builds a new wrapper.
 */
public val String.asBuildingClientId: BuildingClientId
    get() {
        return BuildingClientId(this)
    }
public val String.asBuildingId: BuildingId
    get() {
        return BuildingId(this)
    }
