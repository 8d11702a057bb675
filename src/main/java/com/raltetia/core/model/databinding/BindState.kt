package com.raltetia.core.model.databinding

/**
 * States a binding can name; IndicatorPosition reads as the position of the current offer.
 */
enum class BindState {
    IndicatorPosition,
}
