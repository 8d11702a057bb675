/*
 * Models an experience as one of two closed variants that share a session id, token, optional page
 * id and placement context. The layout variant carries plugins and the placement variant carries
 * placements, so a when over the sealed type covers every case.
 */
package com.raltetia.core.model.layout

import com.raltetia.core.model.placement.Placement
import com.raltetia.core.model.placement.PlacementContext
import com.raltetia.core.model.plugin.PluginModel

/**
 * The shared fields are declared once here, and each subclass forwards its constructor arguments
 * by name, so a new shared field must be passed through in both.
 */
public sealed class ExperienceModel(
    public val sessionId: String,
    public val token: String,
    public val pageId: String?,
    public val placementContext: PlacementContext,
) {
    /**
     * Neither subclass is a data class, so instances compare by identity and have no copy().
     */
    public class LayoutExperienceModel(
        sessionId: String,
        token: String,
        pageId: String?,
        placementContext: PlacementContext,
        public val plugins: List<PluginModel>,
    ) : ExperienceModel(
        sessionId = sessionId,
        token = token,
        pageId = pageId,
        placementContext = placementContext,
    )

    public class PlacementExperienceModel(
        sessionId: String,
        token: String,
        pageId: String?,
        placementContext: PlacementContext,
        public val placements: List<Placement>,
    ) : ExperienceModel(
        sessionId = sessionId,
        token = token,
        pageId = pageId,
        placementContext = placementContext,
    )
}
