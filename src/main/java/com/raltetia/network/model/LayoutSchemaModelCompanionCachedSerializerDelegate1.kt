/*
 * Supplies kotlinx.serialization with a sealed-class serializer for LayoutSchemaModel through a
 * zero-argument function object whose invoke returns it. The serializer reads and writes each of
 * the 24 listed subclasses under that subclass's serial name and hands the fields to the
 * subclass's generated serializer. Each invoke builds a fresh instance, and nothing here keeps it.
 */
package com.raltetia.network.model

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer covering every LayoutSchemaModel subclass.
@OptIn(InternalSerializationApi::class)
internal object LayoutSchemaModelCompanionCachedSerializerDelegate1 : () -> KSerializer<LayoutSchemaModel> {
  /**
   * The two arrays are matched by position, so the nth class must sit beside its own serializer.
   * SealedClassSerializer rejects arrays of unequal length, and a misaligned pair would bind a
   * class to the wrong serializer. A subclass left out of the lists cannot be encoded through this
   * serializer. Input whose discriminator names an unlisted subclass fails to decode with a
   * SerializationException. To add a subclass, put its class and its serializer at the same index
   * in both arrays.
   */
  override fun invoke(): KSerializer<LayoutSchemaModel> = SealedClassSerializer<LayoutSchemaModel>(serialName = "com.raltetia.network.model.LayoutSchemaModel", baseClass = LayoutSchemaModel::class, subclasses = arrayOf<KClass<out LayoutSchemaModel>>(LayoutSchemaModel.AccessibilityGrouped::class, LayoutSchemaModel.BasicText::class, LayoutSchemaModel.BottomSheet::class, LayoutSchemaModel.CarouselDistribution::class, LayoutSchemaModel.CloseButton::class, LayoutSchemaModel.Column::class, LayoutSchemaModel.CreativeResponse::class, LayoutSchemaModel.DataIcon::class, LayoutSchemaModel.DataImage::class, LayoutSchemaModel.GroupedDistribution::class, LayoutSchemaModel.OneByOneDistribution::class, LayoutSchemaModel.Overlay::class, LayoutSchemaModel.ProgressControl::class, LayoutSchemaModel.ProgressIndicator::class, LayoutSchemaModel.RichText::class, LayoutSchemaModel.Row::class, LayoutSchemaModel.ScrollableColumn::class, LayoutSchemaModel.ScrollableRow::class, LayoutSchemaModel.SlideStateTrigger::class, LayoutSchemaModel.StaticIcon::class, LayoutSchemaModel.StaticImage::class, LayoutSchemaModel.StaticLink::class, LayoutSchemaModel.When::class, LayoutSchemaModel.ZStack::class), subclassSerializers = arrayOf<KSerializer<out LayoutSchemaModel>>(LayoutSchemaModel.AccessibilityGrouped.Companion.serializer(), LayoutSchemaModel.BasicText.serializer(), LayoutSchemaModel.BottomSheet.Companion.serializer(), LayoutSchemaModel.CarouselDistribution.Companion.serializer(), LayoutSchemaModel.CloseButton.Companion.serializer(), LayoutSchemaModel.Column.serializer(), LayoutSchemaModel.CreativeResponse.Companion.serializer(), LayoutSchemaModel.DataIcon.Companion.serializer(), LayoutSchemaModel.DataImage.serializer(), LayoutSchemaModel.GroupedDistribution.Companion.serializer(), LayoutSchemaModel.OneByOneDistribution.Companion.serializer(), LayoutSchemaModel.Overlay.Companion.serializer(), LayoutSchemaModel.ProgressControl.Companion.serializer(), LayoutSchemaModel.ProgressIndicator.Companion.serializer(), LayoutSchemaModel.RichText.Companion.serializer(), LayoutSchemaModel.Row.serializer(), LayoutSchemaModel.ScrollableColumn.serializer(), LayoutSchemaModel.ScrollableRow.serializer(), LayoutSchemaModel.SlideStateTrigger.Companion.serializer(), LayoutSchemaModel.StaticIcon.Companion.serializer(), LayoutSchemaModel.StaticImage.serializer(), LayoutSchemaModel.StaticLink.serializer(), LayoutSchemaModel.When.serializer(), LayoutSchemaModel.ZStack.Companion.serializer()))
}
