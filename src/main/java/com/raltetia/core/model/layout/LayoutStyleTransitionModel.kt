package com.raltetia.core.model.layout

/**
 * How a node moves between its styles; ConditionalStyleTransitionModel is the one kind.
 */
interface LayoutStyleTransitionModel
