/*
 * Defines the closed set of nine node kinds that can be serialized at this level, each wrapping
 * one model object. The Column, Row, ZStack and When models take NonInteractableChildren as their
 * child type, so nested content can only be these same nine kinds. Every model is also
 * parameterized with WhenPredicate.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * As a sealed serializable class, each subclass is encoded and decoded by the name given in its
 * SerialName annotation.
 */
@Serializable
public sealed class NonInteractableChildren {
    @Serializable
    @SerialName("Column")
    public data class Column(
        val node: ColumnModel<NonInteractableChildren, WhenPredicate>,
    ) : NonInteractableChildren()

    @Serializable
    @SerialName("Row")
    public data class Row(
        val node: RowModel<NonInteractableChildren, WhenPredicate>,
    ) : NonInteractableChildren()

    @Serializable
    @SerialName("BasicText")
    public data class BasicText(
        val node: BasicTextModel<WhenPredicate>,
    ) : NonInteractableChildren()

    @Serializable
    @SerialName("ZStack")
    public data class ZStack(
        val node: ZStackModel<NonInteractableChildren, WhenPredicate>,
    ) : NonInteractableChildren()

    /**
     * The When node takes the same child type as the containers, so its children stay within this
     * hierarchy.
     */
    @Serializable
    @SerialName("When")
    public data class When(
        val node: WhenModel<NonInteractableChildren, WhenPredicate>,
    ) : NonInteractableChildren()

    @Serializable
    @SerialName("StaticImage")
    public data class StaticImage(
        val node: StaticImageModel<WhenPredicate>,
    ) : NonInteractableChildren()

    @Serializable
    @SerialName("DataImage")
    public data class DataImage(
        val node: DataImageModel<WhenPredicate>,
    ) : NonInteractableChildren()

    @Serializable
    @SerialName("StaticIcon")
    public data class StaticIcon(
        val node: StaticIconModel<WhenPredicate>,
    ) : NonInteractableChildren()

    /**
     * Changing any SerialName string changes the name used to encode and decode that node kind.
     */
    @Serializable
    @SerialName("DataIcon")
    public data class DataIcon(
        val node: DataIconModel<WhenPredicate>,
    ) : NonInteractableChildren()
}
