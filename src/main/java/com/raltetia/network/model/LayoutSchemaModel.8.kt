package com.raltetia.network.model

/**
 * Each subclass's SerialName is the discriminator written in serialized data, so renaming one
 * breaks decoding of existing payloads.
 */
@kotlinx.serialization.Serializable
sealed class LayoutSchemaModel {
    companion object

    @kotlinx.serialization.Serializable
    @kotlinx.serialization.SerialName("StaticLink")
    data class StaticLink internal constructor(val node: StaticLinkModel<LayoutSchemaModel, WhenPredicate>) : LayoutSchemaModel() {
        companion object
    }

    @kotlinx.serialization.Serializable
    @kotlinx.serialization.SerialName("When")
    data class When internal constructor(val node: WhenModel<LayoutSchemaModel, WhenPredicate>) : LayoutSchemaModel() {
        companion object
    }

    @kotlinx.serialization.Serializable
    @kotlinx.serialization.SerialName("ZStack")
    data class ZStack internal constructor(val node: ZStackModel<LayoutSchemaModel, WhenPredicate>) : LayoutSchemaModel() {
        companion object
    }
}
