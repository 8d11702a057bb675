/*
 * Bundles a plugin's id, name, target element selector, instance GUID and token with its outer
 * RootModel schema and list of SlotLayout entries.
 */
package com.raltetia.core.model.plugin

import com.raltetia.core.model.layout.RootModel
import com.raltetia.core.model.placement.SlotLayout

data class PluginModel(
    val id: String,
    val name: String,
    val targetElementSelector: String,

    val instanceGuid: String,
    val token: String,
    val outerLayoutSchema: RootModel,
    val slots: List<SlotLayout>
)
