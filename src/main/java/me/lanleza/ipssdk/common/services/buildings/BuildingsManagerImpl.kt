/*
 * Holds the loaded buildings in memory, keyed by building id, behind a lock on the map. Every add
 * or clear copies the full list under the lock and then tells each listener, outside the lock,
 * about that whole list. Listeners therefore always get the complete current set, never only what
 * changed.
 */
package me.lanleza.ipssdk.common.services.buildings

import me.lanleza.ipssdk.common.utils.models.Building
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the loaded buildings in memory by id; the listeners are told of the whole list after each
 * change.
 */
internal class BuildingsManagerImpl : BuildingsManager {

    /**
     * Order is insertion order. Re-adding an id replaces its building but keeps its place, so
     * adding A, then B, then a new A gives [new A, B].
     */
    private val buildings = LinkedHashMap<String, Building>()

    /**
     * The listeners are iterated over a snapshot, so a listener may add or remove listeners during
     * a notification without breaking the loop.
     */
    private val listeners = CopyOnWriteArrayList<BuildingsChangeListener>()

    override fun addBuilding(building: Building) = addBuildings(listOf(building))

    override fun addBuildings(buildings: List<Building>) {
        // The copy is made inside the lock, and the notification happens after the lock is
        // released. A listener can therefore call getBuildings without blocking, and it receives a
        // list that later changes will not alter.
        val all = synchronized(this.buildings) {
            buildings.forEach { this.buildings[it.id.value] = it }
            this.buildings.values.toList()
        }
        // Listeners are told even when the list passed in was empty, and then get the unchanged
        // current list.
        notifyListeners(all)
    }

    /**
     * Throws NoSuchElementException for a building that is not loaded.
     */
    override fun getBuilding(buildingId: String): Building = synchronized(buildings) {
        // Throws NoSuchElementException when the id is not loaded.
        buildings[buildingId] ?: throw NoSuchElementException("No building with id $buildingId")
    }

    /**
     * Returns a copy, so callers cannot change the stored map through it.
     */
    override fun getBuildings(): List<Building> = synchronized(buildings) { buildings.values.toList() }

    override fun clearBuildings() {
        synchronized(buildings) { buildings.clear() }
        // Listeners get an empty list even if nothing was loaded before.
        notifyListeners(emptyList())
    }

    override fun addBuildingsChangeListener(listener: BuildingsChangeListener) {
        // Registering the same listener twice keeps only one entry, so it is called once per
        // change.
        listeners.addIfAbsent(listener)
    }

    override fun removeBuildingsChangeListener(listener: BuildingsChangeListener) {
        listeners.remove(listener)
    }

    private fun notifyListeners(buildings: List<Building>) {
        // Listeners run on the caller's thread, in the order they were registered. An exception
        // thrown by one propagates to the caller and skips the listeners after it.
        listeners.forEach { it.onBuildingsChanged(buildings) }
    }
}
