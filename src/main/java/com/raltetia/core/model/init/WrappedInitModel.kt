package com.raltetia.core.model.init

/**
 * An init answer with the partner fonts that are ready: the post script names downloaded or
 * found, and the font file of each name.
 */
data class WrappedInitModel(
    val initModel: InitModel,
    val fontPostScriptNames: Set<String>,
    val fontFilePathMap: Map<String, String>,
)
