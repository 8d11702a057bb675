package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded polymorphically: the JSON class discriminator picks the subtype by its SerialName value.
 */
@Serializable
internal sealed class LayoutSchemaModel {
    /**
     * Renaming a SerialName breaks payloads that already use it.
     */
    @Serializable
    @SerialName(value = "SlideStateTrigger")
    data class SlideStateTrigger(
        val node: SlideStateTriggerModel<WhenPredicate>,
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName(value = "StaticIcon")
    data class StaticIcon(
        val node: StaticIconModel<WhenPredicate>,
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName(value = "StaticImage")
    data class StaticImage(
        val node: StaticImageModel<WhenPredicate>,
    ) : LayoutSchemaModel()
}
