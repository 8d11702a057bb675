package com.raltetia.core.model.layout

/**
 * The distributions (one by one, carousel, grouped): stateless styling, container properties and
 * the offer children that they show in turn.
 */
sealed class LayoutVariantContainerModel : LayoutModel() {
    abstract val properties: List<StatelessStylingBlock<GeneralPropertiesModel>>?
    abstract val containerProperties: List<ContainerPropertiesStateless>?
    abstract val children: List<LayoutModel>
}
