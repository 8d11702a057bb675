/*
 * Groups optional model data, metadata and experiment data into one holder.
 */
package com.gg.uma.feature.personalization.commons.entities

data class P13nData(
    val modelData: ModelData? = null,
    val metadata: Metadata? = null,
    val experimentData: ExperimentData? = null,
)
