package com.gg.uma.base

/**
 * A click that asks for an action instead of carrying a row: [type] names the action (open the
 * cart, open a product list...), [actionUrl] is the link it opens, [viewType] the view that sent it
 * and [title] the title of the screen it opens.
 */
data class ActionUiModel(
    val type: Enum<*>,
    val actionUrl: String? = null,
    val viewType: Enum<*>? = null,
    val title: String = "",
    override var uiType: Int = -1,
) : BaseUiModel

/**
 * Builds the [ActionUiModel] of a click, for the click sources that build it under the
 * interface's name.
 */
fun BaseUiModel(
    type: Enum<*>,
    actionUrl: String? = null,
    viewType: Enum<*>? = null,
    title: String = "",
): BaseUiModel = ActionUiModel(type, actionUrl, viewType, title)
