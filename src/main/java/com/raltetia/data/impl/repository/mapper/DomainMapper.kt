/*
 * Translates the placement service's network responses into the SDK's domain models, and builds
 * the outgoing event and diagnostic requests. An experience response is read either in the layouts
 * format, through plugins and slots, or in the placements format. Each reader returns null when
 * its list is absent, so a caller can try both on one response. Layout nodes are mapped through
 * NodeMapping with the injected data binding, so placeholders resolve against each slot's offer.
 * Strings that name enum values are matched by exact name, and unknown values become null or a
 * default.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.diagnostic.SeverityModel
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.core.model.init.FontModel
import com.raltetia.core.model.init.InitModel
import com.raltetia.core.model.layout.ExperienceModel
import com.raltetia.core.model.layout.RootModel
import com.raltetia.core.model.placement.Action
import com.raltetia.core.model.placement.Creative
import com.raltetia.core.model.placement.CreativeLayout
import com.raltetia.core.model.placement.LayoutVariantModel
import com.raltetia.core.model.placement.Offer
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.core.model.placement.Placement
import com.raltetia.core.model.placement.PlacementContext
import com.raltetia.core.model.placement.PlacementLayoutCode
import com.raltetia.core.model.placement.ResponseOption
import com.raltetia.core.model.placement.SignalType
import com.raltetia.core.model.placement.Slot
import com.raltetia.core.model.placement.SlotLayout
import com.raltetia.core.model.plugin.PluginModel
import com.raltetia.core.utilities.Utils
import com.raltetia.data.api.RoktDataBinding
import com.raltetia.network.api.NetworkInitResponse
import com.raltetia.network.model.NetworkCreative
import com.raltetia.network.model.NetworkExperienceResponse
import com.raltetia.network.model.NetworkOffer
import com.raltetia.network.model.NetworkPlacement
import com.raltetia.network.model.NetworkPlacementContext
import com.raltetia.network.model.NetworkPlugin
import com.raltetia.network.model.NetworkResponseOption
import com.raltetia.network.model.NetworkSlot
import com.raltetia.network.model.diagnostic.NetworkDiagnosticRequest
import com.raltetia.network.model.event.NetworkEventRequest
import java.util.Date
import java.util.UUID
import javax.inject.Inject

/**
 * Maps between the placement service's network models and the SDK's domain models.
 */
internal class DomainMapper @Inject constructor(
    private val dataBinding: RoktDataBinding,
) {
    /**
     * Feature flags keep only each flag's match value under the same flag name. Fonts pass name,
     * URL and PostScript name positionally, in the order FontModel's parameters expect.
     */
    fun toInitModel(response: NetworkInitResponse): InitModel =
        InitModel(
            clientTimeoutMilliseconds = response.clientTimeoutMilliseconds,
            defaultLaunchDelayMilliseconds = response.defaultLaunchDelayMilliseconds,
            clientSessionTimeoutMilliseconds = response.clientSessionTimeoutMilliseconds,
            featureFlags = response.featureFlags.mapValues { it.value.match },
            fonts = response.fonts.map { FontModel(it.fontName, it.fontUrl, it.fontPostScriptName) },
        )

    /**
     * One event of the page instance, with its own instance guid, stamped at timeStamp (or now).
     */
    fun toEventRequest(
        eventType: EventTypeModel,
        sessionId: String,
        pageInstanceGuid: String,
        token: String,
        timeStamp: Long?,
    ): NetworkEventRequest =
        NetworkEventRequest(
            sessionId = sessionId,
            parentGuid = pageInstanceGuid,
            eventType = eventType.name,
            pageInstanceGuid = pageInstanceGuid,
            token = token,
            timeStamp = Utils.roktDateFormat.format(Date(timeStamp ?: System.currentTimeMillis())),
            instanceGuid = UUID.randomUUID().toString(),
        )

    /**
     * The code and the severity are sent as their enum names; the free-text message travels in the
     * stackTrace field.
     */
    fun toDiagnosticRequest(
        type: DiagnosticErrorTypeModel,
        message: String,
        severity: SeverityModel,
    ): NetworkDiagnosticRequest =
        NetworkDiagnosticRequest(
            code = type.name,
            stackTrace = message,
            severity = severity.name,
        )

    /**
     * A response in the layouts format: its plugins with their outer layout and the slots' offers
     * and layouts. Null when the response carries no plugins.
     */
    fun getLayoutModel(response: NetworkExperienceResponse): ExperienceModel? {
        // A response without a plugins list yields null, not an empty model; an empty list still
        // yields a model with no plugins.
        val plugins = response.plugins ?: return null
        // Session id, token and context are copied as they are. Page is optional, so pageId is
        // null when the response has no page.
        return ExperienceModel.LayoutExperienceModel(
            sessionId = response.sessionId,
            token = response.token,
            pageId = response.page?.pageId,
            placementContext = response.placementContext.toPlacementContext(),
            plugins = plugins.map { it.plugin.toPluginModel() },
        )
    }

    /**
     * A response in the placements format: its placements with the slots' offers. Null when the
     * response carries no placements.
     */
    fun getPlacementsModel(response: NetworkExperienceResponse): ExperienceModel? {
        // Same null rule as the layouts path: a missing placements list gives null, while an empty
        // one gives a model with no placements.
        val placements = response.placements ?: return null
        return ExperienceModel.PlacementExperienceModel(
            sessionId = response.sessionId,
            token = response.token,
            pageId = response.page?.pageId,
            placementContext = response.placementContext.toPlacementContext(),
            placements = placements.map { it.toPlacement() },
        )
    }

    /**
     * Keeps only the tag id, page instance guid and token of the network context.
     */
    private fun NetworkPlacementContext.toPlacementContext() =
        PlacementContext(roktTagId = roktTagId, pageInstanceGuid = pageInstanceGuid, token = token)

    /**
     * The outer layout is mapped without an offer; each slot's layout is mapped with the slot's
     * offer, under the outer layout's breakpoints.
     */
    private fun NetworkPlugin.toPluginModel(): PluginModel {
        // The outer layout's breakpoints serve both the outer layout and every slot's inner
        // layout, so all slots of a plugin share one set of breakpoints.
        val outerLayout = config.outerLayoutSchema
        return PluginModel(
            id = id,
            name = name,
            targetElementSelector = targetElementSelector,
            instanceGuid = config.instanceGuid,
            token = config.token,
            outerLayoutSchema = RootModel(
                layout = outerLayout.layout.toModel(
                    NodeMapping(outerLayout.breakpoints, null, null, dataBinding, LayoutType.OUTER),
                ),
                closeOnComplete = outerLayout.closeOnComplete,
            ),
            slots = config.slots.map { it.toSlotLayout(outerLayout.breakpoints) },
        )
    }

    /**
     * The offer is mapped once and reused, both in the SlotLayout and in the NodeMapping of the
     * variant schema, so bound text and response buttons inside the slot read the same offer. A
     * slot without an offer maps its variant with a null offer. A slot without a layout variant
     * gets none.
     */
    private fun NetworkSlot.toSlotLayout(breakpoints: Map<String, Int>?): SlotLayout {
        val offerLayout = offer?.toOfferLayout()
        return SlotLayout(
            instanceGuid = instanceGuid,
            token = token,
            offer = offerLayout,
            layoutVariant = layoutVariant?.let { variant ->
                LayoutVariantModel(
                    layoutVariantId = variant.layoutVariantId,
                    moduleName = variant.moduleName,
                    layoutVariantSchema = variant.layoutVariantSchema.toModel(
                        NodeMapping(breakpoints, offerLayout, null, dataBinding, LayoutType.INNER),
                    ),
                )
            },
        )
    }

    /**
     * The layouts name a response option by its kind, "positive" or "negative".
     */
    private fun NetworkOffer.toOfferLayout() = OfferLayout(
        campaignId = campaignId,
        creative = CreativeLayout(
            referralCreativeId = creative.referralCreativeId,
            instanceGuid = creative.instanceGuid,
            token = creative.token,
            responseOptionsMap = creative.responseOptions.associate {
                (if (it.isPositive) POSITIVE_RESPONSE_KEY else NEGATIVE_RESPONSE_KEY) to it.toResponseOption()
            },
            copy = creative.copy,
        ),
    )

    /**
     * placementLayoutCode is matched case-sensitively against PlacementLayoutCode names, and an
     * unknown code becomes null; offerLayoutCode is passed on as a plain string. Slots here keep a
     * Creative with a list of response options rather than the keyed map used by the layouts path.
     */
    private fun NetworkPlacement.toPlacement() = Placement(
        id = id,
        instanceGuid = instanceGuid,
        token = token,
        placementLayoutCode = PlacementLayoutCode.entries.firstOrNull { it.name == placementLayoutCode },
        offerLayoutCode = offerLayoutCode,
        targetElementSelector = targetElementSelector,
        placementConfigurables = placementConfigurables,
        slots = slots.map { slot ->
            Slot(
                instanceGuid = slot.instanceGuid,
                token = slot.token,
                offer = slot.offer?.let { Offer(campaignId = it.campaignId, creative = it.creative.toCreative()) },
            )
        },
    )

    /**
     * Response options stay in network order here with duplicates kept, since no key is derived
     * from them; an action name that matches no Action entry becomes null.
     */
    private fun NetworkCreative.toCreative() = Creative(
        referralCreativeId = referralCreativeId,
        instanceGuid = instanceGuid,
        token = token,
        responseOptions = responseOptions.map { it.toResponseOption() },
        copy = copy,
    )

    /**
     * An unknown signal type is sent as a plain response signal.
     */
    private fun NetworkResponseOption.toResponseOption() = ResponseOption(
        id = id,
        action = Action.entries.firstOrNull { it.name == action },
        instanceGuid = instanceGuid,
        token = token,
        signalType = SignalType.entries.firstOrNull { it.name == signalType } ?: SignalType.SignalResponse,
        shortLabel = shortLabel,
        longLabel = longLabel,
        shortSuccessLabel = shortSuccessLabel,
        isPositive = isPositive,
        url = url,
        ignoreBranch = ignoreBranch,
    )

    private companion object {
        // These are the keys of CreativeLayout.responseOptionsMap. associate keeps the last entry
        // per key, so an offer with two positive options ends up with only the later one under
        // "positive".
        const val POSITIVE_RESPONSE_KEY = "positive"
        const val NEGATIVE_RESPONSE_KEY = "negative"
    }
}
