/*
 * Holds optional general and container properties; as a plain class, its equality is by reference.
 */
package com.raltetia.core.model.layout

class TransitionStylingModel(
    val property: GeneralPropertiesModel?,
    val containerProperty: ContainerPropertiesModel?
)
