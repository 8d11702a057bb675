/*
 * Groups four optional styling property sets (dimension, spacing, flex child, background), each
 * defaulting to null.
 */
package com.raltetia.network.model

data class NetworkGeneralProperties(
    val dimension: DimensionStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
)
