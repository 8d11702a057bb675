/*
 * Supplies the sealed-class serializer for LayoutVariantChildren through a zero-argument function
 * object and builds a new instance on each invoke. It follows the same pattern as the
 * LayoutSchemaModel delegate but registers only 16 subclasses. It leaves out BottomSheet,
 * CarouselDistribution, GroupedDistribution, OneByOneDistribution, Overlay, ProgressControl,
 * ProgressIndicator and SlideStateTrigger.
 */
package com.raltetia.network.model

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer covering every LayoutVariantChildren subclass.
@OptIn(InternalSerializationApi::class)
internal object LayoutVariantChildrenCompanionCachedSerializerDelegate1 : () -> KSerializer<LayoutVariantChildren> {
  /**
   * Classes and serializers pair up by index, so both arrays must keep the same order and length.
   * A LayoutVariantChildren value can decode only into these 16 shapes. Input whose discriminator
   * names a type outside this list, such as an Overlay, fails with a SerializationException. Some
   * entries call Companion.serializer() and others call serializer(), and both reach the same
   * generated serializer.
   */
  override fun invoke(): KSerializer<LayoutVariantChildren> = SealedClassSerializer<LayoutVariantChildren>(serialName = "com.raltetia.network.model.LayoutVariantChildren", baseClass = LayoutVariantChildren::class, subclasses = arrayOf<KClass<out LayoutVariantChildren>>(LayoutVariantChildren.AccessibilityGrouped::class, LayoutVariantChildren.BasicText::class, LayoutVariantChildren.CloseButton::class, LayoutVariantChildren.Column::class, LayoutVariantChildren.CreativeResponse::class, LayoutVariantChildren.DataIcon::class, LayoutVariantChildren.DataImage::class, LayoutVariantChildren.RichText::class, LayoutVariantChildren.Row::class, LayoutVariantChildren.ScrollableColumn::class, LayoutVariantChildren.ScrollableRow::class, LayoutVariantChildren.StaticIcon::class, LayoutVariantChildren.StaticImage::class, LayoutVariantChildren.StaticLink::class, LayoutVariantChildren.When::class, LayoutVariantChildren.ZStack::class), subclassSerializers = arrayOf<KSerializer<out LayoutVariantChildren>>(LayoutVariantChildren.AccessibilityGrouped.Companion.serializer(), LayoutVariantChildren.BasicText.serializer(), LayoutVariantChildren.CloseButton.Companion.serializer(), LayoutVariantChildren.Column.serializer(), LayoutVariantChildren.CreativeResponse.Companion.serializer(), LayoutVariantChildren.DataIcon.Companion.serializer(), LayoutVariantChildren.DataImage.Companion.serializer(), LayoutVariantChildren.RichText.Companion.serializer(), LayoutVariantChildren.Row.serializer(), LayoutVariantChildren.ScrollableColumn.serializer(), LayoutVariantChildren.ScrollableRow.serializer(), LayoutVariantChildren.StaticIcon.Companion.serializer(), LayoutVariantChildren.StaticImage.Companion.serializer(), LayoutVariantChildren.StaticLink.serializer(), LayoutVariantChildren.When.Companion.serializer(), LayoutVariantChildren.ZStack.serializer()))
}
