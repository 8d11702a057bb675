/*
 * Feeds DomainMapper hand-built network responses and checks the domain models it returns.
 * getLayoutModel maps a plugin-based response: the outer layout schema with its styles,
 * breakpoints and children, and each slot's offer and layout variant, with text templates resolved
 * through RoktDataBindingImpl against the slot's offer. getPlacementsModel maps a placement-based
 * response, and for that same response getLayoutModel gives null. The last test calls toModel
 * directly on an outer When node, with a NodeMapping for LayoutType.OUTER.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.databinding.BindData
import com.raltetia.core.model.layout.BreakPointModel
import com.raltetia.core.model.layout.ButtonModel
import com.raltetia.core.model.layout.ColumnModel
import com.raltetia.core.model.layout.ExperienceModel
import com.raltetia.core.model.layout.FlexJustificationModel
import com.raltetia.core.model.layout.OneByOneModel
import com.raltetia.core.model.layout.PredicateModel
import com.raltetia.core.model.layout.TextModel
import com.raltetia.core.model.layout.WhenModel
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BasicTextModel
import com.raltetia.network.model.ContainerElements
import com.raltetia.network.model.ContainerStyles
import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.CreativeCopyPredicate
import com.raltetia.network.model.CreativeResponseModel
import com.raltetia.network.model.ExistenceWhenCondition
import com.raltetia.network.model.FlexChildStylingProperties
import com.raltetia.network.model.FlexJustification
import com.raltetia.network.model.LayoutStyle
import com.raltetia.network.model.LayoutVariantChildren
import com.raltetia.network.model.LayoutVariantNonInteractableChildren
import com.raltetia.network.model.LayoutVariantSchemaModel
import com.raltetia.network.model.LayoutVariantWhenPredicate
import com.raltetia.network.model.NetworkCreative
import com.raltetia.network.model.NetworkExperienceResponse
import com.raltetia.network.model.NetworkLayoutVariant
import com.raltetia.network.model.NetworkOffer
import com.raltetia.network.model.NetworkOuterLayout
import com.raltetia.network.model.NetworkPlacement
import com.raltetia.network.model.NetworkPlacementContext
import com.raltetia.network.model.NetworkPlugin
import com.raltetia.network.model.NetworkPluginConfig
import com.raltetia.network.model.NetworkPluginContainer
import com.raltetia.network.model.NetworkResponseOption
import com.raltetia.network.model.NetworkSlot
import com.raltetia.network.model.OneByOneDistributionModel
import com.raltetia.network.model.OuterLayoutChildren
import com.raltetia.network.model.OuterLayoutSchemaModel
import com.raltetia.network.model.OuterLayoutWhenPredicate
import com.raltetia.network.model.WhenModel as NetworkWhenModel
import com.raltetia.network.model.ColumnModel as NetworkColumnModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DomainMapperLayoutTest {

    /**
     * One mapper for all tests; its RoktDataBindingImpl is what turns the %^title^% and
     * %^shortLabel^% templates below into the expected plain text.
     */
    private val mapper = DomainMapper(RoktDataBindingImpl())

    /**
     * Shared placement context passed into both full responses.
     */
    private val context = NetworkPlacementContext(roktTagId = "tag", pageInstanceGuid = "page", token = "t")

    /**
     * Two options: yes is positive with a Url action and SignalGatedResponse; no has no action and
     * the signal type Unknown, which the placement test expects back as SignalResponse. The copy
     * key title is what the When predicate and the %^title^% template look up.
     */
    private val offer = NetworkOffer(
        campaignId = "c1",
        creative = NetworkCreative(
            referralCreativeId = "r1",
            instanceGuid = "cg",
            token = "ct",
            responseOptions = listOf(
                NetworkResponseOption(
                    id = "yes",
                    instanceGuid = "yg",
                    token = "yt",
                    signalType = "SignalGatedResponse",
                    shortLabel = "Yes please",
                    isPositive = true,
                    action = "Url",
                    url = "https://example.test",
                ),
                NetworkResponseOption(
                    id = "no",
                    instanceGuid = "ng",
                    token = "nt",
                    signalType = "Unknown",
                    shortLabel = "No thanks",
                    isPositive = false,
                ),
            ),
            copy = mapOf("title" to "Free delivery"),
        ),
    )

    /**
     * One default-state block whose flexChild order is the argument and whose container centres
     * with gap 8; the mapper lifts these into order, arrangements.default and gaps.default.
     */
    private fun orderStyle(order: Int) = LayoutStyle(
        ContainerElements(
            own = listOf(
                BasicStateStylingBlock(
                    default = ContainerStyles(
                        container = ContainerStylingProperties(justifyContent = FlexJustification.Center, gap = 8f),
                        flexChild = FlexChildStylingProperties(order = order),
                    ),
                ),
            ),
        ),
    )

    @Test
    fun layoutsResponseMapsOuterLayoutAndSlotVariants() {
        // Outer layout: a Column with order 2 holding a static text and an empty one-by-one
        // distribution, expected back as a OneByOneModel with no children.
        val outer = OuterLayoutSchemaModel.Column(
            NetworkColumnModel(
                styles = orderStyle(2),
                children = listOf(
                    OuterLayoutChildren.BasicText(BasicTextModel(value = "Offers")),
                    OuterLayoutChildren.OneByOneDistribution(OneByOneDistributionModel()),
                ),
            ),
        )
        // Slot variant: a When that needs creative copy title, and a positive creative response
        // whose text is the option's shortLabel.
        val variant = LayoutVariantSchemaModel.Column(
            NetworkColumnModel(
                children = listOf(
                    LayoutVariantChildren.When(
                        NetworkWhenModel(
                            predicates = listOf(
                                LayoutVariantWhenPredicate.CreativeCopy(
                                    CreativeCopyPredicate(ExistenceWhenCondition.Exists, "title"),
                                ),
                            ),
                            children = listOf(LayoutVariantChildren.BasicText(BasicTextModel(value = "%^title^% today"))),
                        ),
                    ),
                    LayoutVariantChildren.CreativeResponse(
                        CreativeResponseModel(
                            responseKey = "positive",
                            children = listOf(
                                LayoutVariantNonInteractableChildren.BasicText(BasicTextModel(value = "%^shortLabel^%")),
                            ),
                        ),
                    ),
                ),
            ),
        )
        // The breakpoints include watch, a key with no BreakPointModel; the expected map later has
        // only Mobile and Landscape, so that key is dropped.
        val response = NetworkExperienceResponse(
            sessionId = "s1",
            token = "rt",
            placementContext = context,
            plugins = listOf(
                NetworkPluginContainer(
                    NetworkPlugin(
                        id = "p1",
                        name = "plugin",
                        targetElementSelector = "#target",
                        config = NetworkPluginConfig(
                            instanceGuid = "pg",
                            token = "pt",
                            outerLayoutSchema = NetworkOuterLayout(
                                layout = outer,
                                breakpoints = mapOf("mobile" to 0, "landscape" to 600, "watch" to 100),
                                closeOnComplete = false,
                            ),
                            slots = listOf(
                                NetworkSlot(
                                    instanceGuid = "sg",
                                    token = "st",
                                    offer = offer,
                                    layoutVariant = NetworkLayoutVariant("lv", "module", variant),
                                ),
                            ),
                        ),
                    ),
                ),
            ),
        )

        // The cast fails the test if the mapper returns another ExperienceModel kind.
        val model = mapper.getLayoutModel(response) as ExperienceModel.LayoutExperienceModel

        assertEquals("s1", model.sessionId)
        val plugin = model.plugins.single()
        assertEquals(false, plugin.outerLayoutSchema.closeOnComplete)
        val root = plugin.outerLayoutSchema.layout as ColumnModel
        assertEquals(2, root.order)
        // Breakpoints land on the root layout model, not on the plugin, and watch to 100 is gone.
        assertEquals(mapOf(BreakPointModel.Mobile to 0, BreakPointModel.Landscape to 600), root.breakpoints)
        // containerProperties holds one entry per state block; the single default block gives
        // Center and gap 8.
        assertEquals(FlexJustificationModel.Center, root.containerProperties!!.single().arrangements.default)
        assertEquals(8f, root.containerProperties!!.single().gaps!!.default)
        assertEquals(BindData.Value("Offers"), (root.children[0] as TextModel.Basic).text)
        assertTrue((root.children[1] as OneByOneModel).children.isEmpty())

        val slot = plugin.slots.single()
        // The options map is keyed positive, the key that the CreativeResponse's responseKey
        // names.
        assertEquals("positive", slot.offer!!.creative.responseOptionsMap.keys.first())
        val body = slot.layoutVariant!!.layoutVariantSchema as ColumnModel
        val whenBlock = body.children[0] as WhenModel
        // The network predicate becomes the core model's ExistenceCondition.Exists with the same
        // copy key.
        assertEquals(PredicateModel.CreativeCopy(com.raltetia.core.model.layout.ExistenceCondition.Exists, "title"), whenBlock.predicates.single())
        // %^title^% is replaced by the copy value Free delivery, giving Free delivery today.
        assertEquals(BindData.Value("Free delivery today"), (whenBlock.children.single() as TextModel.Basic).text)
        val button = body.children[1] as ButtonModel.Response
        // responseKey positive binds the button to the isPositive option yes, and its child text
        // resolves %^shortLabel^% against that option to Yes please.
        assertEquals("yes", button.responseOption!!.id)
        assertEquals(BindData.Value("Yes please"), (button.children.single() as TextModel.Basic).text)
    }

    @Test
    fun placementsResponseMapsSlotsAndOptions() {
        val response = NetworkExperienceResponse(
            sessionId = "s2",
            token = "rt",
            placementContext = context,
            placements = listOf(
                NetworkPlacement(
                    id = "pl",
                    instanceGuid = "g",
                    token = "t",
                    placementLayoutCode = "OverlayLayout",
                    slots = listOf(NetworkSlot(instanceGuid = "sg", token = "st", offer = offer)),
                ),
            ),
        )

        val model = mapper.getPlacementsModel(response) as ExperienceModel.PlacementExperienceModel

        val placement = model.placements.single()
        // The code string OverlayLayout maps to the enum entry of the same name.
        assertEquals(com.raltetia.core.model.placement.PlacementLayoutCode.OverlayLayout, placement.placementLayoutCode)
        val options = placement.slots.single().offer!!.creative.responseOptions
        assertEquals(com.raltetia.core.model.placement.Action.Url, options[0].action)
        assertEquals(com.raltetia.core.model.placement.SignalType.SignalGatedResponse, options[0].signalType)
        // Option 1 has no action, so action stays null, and its signal type Unknown is expected
        // back as SignalResponse.
        assertNull(options[1].action)
        assertEquals(com.raltetia.core.model.placement.SignalType.SignalResponse, options[1].signalType)
        // This response has placements but no plugins, and getLayoutModel gives null for it.
        assertNull(mapper.getLayoutModel(response))
    }

    @Test
    fun outerWhenKeepsItsPredicatesAndFirstChildOrder() {
        // An outer When with no predicates and one Column child styled with order 5.
        val outer = OuterLayoutSchemaModel.When(
            NetworkWhenModel(
                predicates = listOf<OuterLayoutWhenPredicate>(),
                children = listOf(OuterLayoutChildren.Column(NetworkColumnModel(styles = orderStyle(5), children = emptyList()))),
            ),
        )
        // Mapped directly with a NodeMapping whose first three arguments are null, bypassing
        // getLayoutModel.
        val mapped = outer.toModel(NodeMapping(null, null, null, RoktDataBindingImpl(), LayoutType.OUTER)) as WhenModel
        // The When has no styles of its own; its expected order 5 is its first child's.
        assertEquals(5, mapped.order)
        assertNull(mapped.breakpoints)
    }
}
