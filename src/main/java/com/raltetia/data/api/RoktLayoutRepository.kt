/*
 * Contract for loading layouts, either a saved placement or a new experience for a view; both
 * flows may emit null.
 */
package com.raltetia.data.api

import com.raltetia.core.model.layout.ExperienceModel
import kotlinx.coroutines.flow.Flow

interface RoktLayoutRepository {
    fun getSavedPlacement(): Flow<ExperienceModel?>

    fun getExperience(viewName: String, attributes: Map<String, String>?, colorMode: String): Flow<ExperienceModel?>
}
