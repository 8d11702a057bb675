/*
 * Holds an optional building id; equality and hashing depend on that id alone.
 */
package me.lanleza.ipssdk.common.utils.models

internal class GsonPostProcessingData(
    val buildingId: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (other is GsonPostProcessingData) {
            return ((other.buildingId == null && buildingId == null) || (buildingId == other.buildingId))
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        // For a null buildingId, Kotlin's nullable hashCode returns 0, so two null-id instances
        // that compare equal also share a hash.
        return buildingId.hashCode()
    }

    override fun toString(): String {
        return "GsonPostProcessingData{buildingId='$buildingId'}"
    }
}
