/*
 * Serializable plugin tree: the plugin's config holds the outer layout schema and the slots shown
 * inside it, each with an instanceGuid and token. In NetworkOuterLayout, closeOnComplete becomes
 * true when the payload omits it, while breakpoints stays null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * A plugin of the layouts format; it maps onto core.model.plugin.PluginModel.
 */
@Serializable
data class NetworkPluginContainer(
    val plugin: NetworkPlugin,
)

@Serializable
data class NetworkPlugin(
    val id: String,
    val name: String,
    val targetElementSelector: String,
    val config: NetworkPluginConfig,
)

@Serializable
data class NetworkPluginConfig(
    val instanceGuid: String,
    val token: String,
    val outerLayoutSchema: NetworkOuterLayout,
    val slots: List<NetworkSlot> = emptyList(),
)

@Serializable
data class NetworkOuterLayout(
    val layout: OuterLayoutSchemaModel,
    val breakpoints: Map<String, Int>? = null,
    val closeOnComplete: Boolean = true,
)
