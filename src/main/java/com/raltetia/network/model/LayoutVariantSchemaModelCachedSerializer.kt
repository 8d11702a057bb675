/*
 * Supplies a kotlinx.serialization SealedClassSerializer for the LayoutVariantSchemaModel
 * hierarchy. A new one is built on each invoke() call from the base class, its serial name and
 * sixteen subtypes, each paired with its generated serializer. The object is itself a
 * zero-argument function returning KSerializer<Any>, so it can be passed wherever such a factory
 * is expected. The sealed serializer then hands encoding and decoding to the subtype serializer
 * that matches the value or the incoming discriminator.
 */
package com.raltetia.network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer covering every LayoutVariantSchemaModel subtype.
internal object LayoutVariantSchemaModelCachedSerializer : () -> KSerializer<Any> {
    /**
     * The two arrays are matched by position, so they must stay the same length and in the same
     * order. Index 4 pairs CreativeResponse::class with CreativeResponse.serializer(), and a new
     * subtype must go in at the same index in both arrays. On decode, the discriminator is looked
     * up among the subtypes' serial names, and an unknown value raises a SerializationException.
     * On encode, the value's runtime class picks the serializer. The cast to KSerializer<Any> is
     * unchecked, so a value outside this hierarchy is rejected only when it is serialized, not at
     * compile time.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = SealedClassSerializer(
        "com.raltetia.network.model.LayoutVariantSchemaModel",
        com.raltetia.network.model.LayoutVariantSchemaModel::class,
        arrayOf(
            com.raltetia.network.model.LayoutVariantSchemaModel.AccessibilityGrouped::class,
            com.raltetia.network.model.LayoutVariantSchemaModel.BasicText::class,
            com.raltetia.network.model.LayoutVariantSchemaModel.CloseButton::class,
            com.raltetia.network.model.LayoutVariantSchemaModel.Column::class,
            com.raltetia.network.model.LayoutVariantSchemaModel.CreativeResponse::class,
            com.raltetia.network.model.LayoutVariantSchemaModel.DataIcon::class,
            com.raltetia.network.model.LayoutVariantSchemaModel.DataImage::class,
            com.raltetia.network.model.LayoutVariantSchemaModel.RichText::class,
            com.raltetia.network.model.LayoutVariantSchemaModel.Row::class,
            com.raltetia.network.model.LayoutVariantSchemaModel.ScrollableColumn::class,
            com.raltetia.network.model.LayoutVariantSchemaModel.ScrollableRow::class,
            com.raltetia.network.model.LayoutVariantSchemaModel.StaticIcon::class,
            com.raltetia.network.model.LayoutVariantSchemaModel.StaticImage::class,
            com.raltetia.network.model.LayoutVariantSchemaModel.StaticLink::class,
            com.raltetia.network.model.LayoutVariantSchemaModel.When::class,
            com.raltetia.network.model.LayoutVariantSchemaModel.ZStack::class
        ),
        arrayOf(
            com.raltetia.network.model.LayoutVariantSchemaModel.AccessibilityGrouped.serializer(),
            com.raltetia.network.model.LayoutVariantSchemaModel.BasicText.serializer(),
            com.raltetia.network.model.LayoutVariantSchemaModel.CloseButton.serializer(),
            com.raltetia.network.model.LayoutVariantSchemaModel.Column.serializer(),
            com.raltetia.network.model.LayoutVariantSchemaModel.CreativeResponse.serializer(),
            com.raltetia.network.model.LayoutVariantSchemaModel.DataIcon.serializer(),
            com.raltetia.network.model.LayoutVariantSchemaModel.DataImage.serializer(),
            com.raltetia.network.model.LayoutVariantSchemaModel.RichText.serializer(),
            com.raltetia.network.model.LayoutVariantSchemaModel.Row.serializer(),
            com.raltetia.network.model.LayoutVariantSchemaModel.ScrollableColumn.serializer(),
            com.raltetia.network.model.LayoutVariantSchemaModel.ScrollableRow.serializer(),
            com.raltetia.network.model.LayoutVariantSchemaModel.StaticIcon.serializer(),
            com.raltetia.network.model.LayoutVariantSchemaModel.StaticImage.serializer(),
            com.raltetia.network.model.LayoutVariantSchemaModel.StaticLink.serializer(),
            com.raltetia.network.model.LayoutVariantSchemaModel.When.serializer(),
            com.raltetia.network.model.LayoutVariantSchemaModel.ZStack.serializer()
        )
    ) as KSerializer<Any>
}
