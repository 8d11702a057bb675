package com.gg.uma.feature.productdetail.model

/**
 * A dynamic effect of a custom cake product: when the option with selectedOptionUpcs is chosen,
 * the options named in disabledModifiers can no longer be picked.
 */
data class DynamicEffectsItem(
    val selectedOptionUpcs: String? = null,
    val disabledModifiers: List<String> = emptyList()
)
