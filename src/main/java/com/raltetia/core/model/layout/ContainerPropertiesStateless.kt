/*
 * Bundles a container's styling as one StatelessStylingBlock per property: alignments and
 * arrangements must always be given, while borders, shadows, overflow, gaps and blurs may be null.
 */
package com.raltetia.core.model.layout

/**
 * As a data class, instances compare by value, and copy() can replace one block while keeping the
 * rest.
 */
public data class ContainerPropertiesStateless(
    val alignments: StatelessStylingBlock<FlexAlignmentModel>,
    val arrangements: StatelessStylingBlock<FlexJustificationModel>,
    val borderPropertiesModels: StatelessStylingBlock<BorderPropertiesModel>? = null,
    val shadows: StatelessStylingBlock<ContainerShadowModel>? = null,
    val overflow: StatelessStylingBlock<ContainerOverflowModel>? = null,
    val gaps: StatelessStylingBlock<Float>? = null,
    val blurs: StatelessStylingBlock<Float>? = null,
)
