/*
 * Immutable layout node holding predicates, child layouts (empty by default) and optional
 * transition and hide settings.
 */
package com.raltetia.core.model.layout

/**
 * Only breakpoints and order override LayoutModel members.
 */
data class WhenModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>? = null,
    override val breakpoints: Map<BreakPointModel, Int>?,
    override val order: Int,
    val predicates: List<PredicateModel>,
    val children: List<LayoutModel> = emptyList(),
    val transition: WhenTransition?,
    val hide: WhenHidden?
) : LayoutModel()
