package com.raltetia.core.model.layout

/**
 * Container properties that are affected by interactions states
 */
data class ContainerPropertiesBlockState(
    val alignments: BasicStateBlockModel<FlexAlignmentModel>,
    val arrangements: BasicStateBlockModel<FlexJustificationModel>,
    val borderPropertiesModels: BasicStateBlockModel<BorderPropertiesModel>? = null,
    val shadows: BasicStateBlockModel<ContainerShadowModel>? = null,
    val overflow: BasicStateBlockModel<ContainerOverflowModel>? = null,
    val gaps: BasicStateBlockModel<Float>? = null,
    val blurs: BasicStateBlockModel<Float>? = null,
)
