/*
 * Style groups for text: the same groups as ImageStyles plus a text group, each null when the
 * payload omits it.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class TextStyles(
    val text: TextStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
)
