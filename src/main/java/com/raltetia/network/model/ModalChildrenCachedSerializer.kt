/*
 * Supplies a kotlinx.serialization SealedClassSerializer for the ModalChildren hierarchy. A new
 * one is built on each invoke() call from the base class, its serial name and eighteen subtypes.
 * Beyond the layout variants it covers the distribution and progress nodes. Because the object
 * implements () -> KSerializer<Any>, it can be passed as a serializer factory. Encoding picks a
 * subtype serializer from the value's runtime class, and decoding picks one from the discriminator
 * read off the input.
 */
package com.raltetia.network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer covering every ModalChildren subtype.
internal object ModalChildrenCachedSerializer : () -> KSerializer<Any> {
    /**
     * Subclasses and serializers are paired by array index, so both lists must keep identical
     * length and order. Index 2 holds CarouselDistribution::class in the first array and
     * CarouselDistribution.serializer() in the second. Shifting one list without the other would
     * decode a payload with the wrong subtype's serializer. A discriminator matching no subtype's
     * serial name makes decoding throw a SerializationException. Because the result is cast
     * unchecked to KSerializer<Any>, passing a non-ModalChildren value compiles and fails only
     * when it is encoded.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> =
        SealedClassSerializer(
            "com.raltetia.network.model.ModalChildren",
            com.raltetia.network.model.ModalChildren::class,
            arrayOf(
                com.raltetia.network.model.ModalChildren.AccessibilityGrouped::class,
                com.raltetia.network.model.ModalChildren.BasicText::class,
                com.raltetia.network.model.ModalChildren.CarouselDistribution::class,
                com.raltetia.network.model.ModalChildren.CloseButton::class,
                com.raltetia.network.model.ModalChildren.Column::class,
                com.raltetia.network.model.ModalChildren.GroupedDistribution::class,
                com.raltetia.network.model.ModalChildren.OneByOneDistribution::class,
                com.raltetia.network.model.ModalChildren.ProgressControl::class,
                com.raltetia.network.model.ModalChildren.ProgressIndicator::class,
                com.raltetia.network.model.ModalChildren.RichText::class,
                com.raltetia.network.model.ModalChildren.Row::class,
                com.raltetia.network.model.ModalChildren.ScrollableColumn::class,
                com.raltetia.network.model.ModalChildren.ScrollableRow::class,
                com.raltetia.network.model.ModalChildren.StaticIcon::class,
                com.raltetia.network.model.ModalChildren.StaticImage::class,
                com.raltetia.network.model.ModalChildren.StaticLink::class,
                com.raltetia.network.model.ModalChildren.When::class,
                com.raltetia.network.model.ModalChildren.ZStack::class
            ),
            arrayOf(
                com.raltetia.network.model.ModalChildren.AccessibilityGrouped.serializer(),
                com.raltetia.network.model.ModalChildren.BasicText.serializer(),
                com.raltetia.network.model.ModalChildren.CarouselDistribution.serializer(),
                com.raltetia.network.model.ModalChildren.CloseButton.serializer(),
                com.raltetia.network.model.ModalChildren.Column.serializer(),
                com.raltetia.network.model.ModalChildren.GroupedDistribution.serializer(),
                com.raltetia.network.model.ModalChildren.OneByOneDistribution.serializer(),
                com.raltetia.network.model.ModalChildren.ProgressControl.serializer(),
                com.raltetia.network.model.ModalChildren.ProgressIndicator.serializer(),
                com.raltetia.network.model.ModalChildren.RichText.serializer(),
                com.raltetia.network.model.ModalChildren.Row.serializer(),
                com.raltetia.network.model.ModalChildren.ScrollableColumn.serializer(),
                com.raltetia.network.model.ModalChildren.ScrollableRow.serializer(),
                com.raltetia.network.model.ModalChildren.StaticIcon.serializer(),
                com.raltetia.network.model.ModalChildren.StaticImage.serializer(),
                com.raltetia.network.model.ModalChildren.StaticLink.serializer(),
                com.raltetia.network.model.ModalChildren.When.serializer(),
                com.raltetia.network.model.ModalChildren.ZStack.serializer()
            )
        ) as KSerializer<Any>
}
