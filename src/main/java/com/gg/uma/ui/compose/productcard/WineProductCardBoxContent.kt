/*
 * Renders the wine product card's content inside a BoxWithConstraints as a constraint layout whose
 * constraint set comes from wineRecycleViewConstraintSet and whose children come from
 * WineProductCardInnerContent. Each call either skips, when the composer allows it, or rebuilds
 * the layout. A rebuild remembers a Long state and a Measurer across recompositions, builds a
 * measure policy from them and hands that policy to MultiMeasureLayout. The Measurer's forced
 * scale factor picks one of two paths: a real number wraps the layout in a scaled Box node with
 * debug bounds, while NaN emits it directly. Within this method, each start group or node call is
 * paired with an end call in the same branch.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.EditableJSONLayout
import androidx.constraintlayout.compose.LayoutInformationReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy

import com.dornerel.mcommerce.android.model.ProductModel

// Content of the wine product card's BoxWithConstraints: a constraint layout built from wineRecycleViewConstraintSet().
internal class WineProductCardBoxContent(
    private val modifier: Modifier,
    private val productModel: ProductModel,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(
        boxScope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
    ) {
        // When the changed flags match this mask pattern and the composer reports that it may
        // skip, the previous output is kept by jumping to the group end. Otherwise the full body
        // runs.
        if (changed and 0x51 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events bracket the body only while a trace is running. The same check guards
            // traceEventEnd at the bottom, so the two calls stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1496274889,
                    changed,
                    -1,
                    "com.gg.uma.ui.compose.productcard.WineProductCardItem.<anonymous>.<anonymous> (WineCarousal.kt:231)",
                )
            }

            // The constraint set is rebuilt on every pass through this body; it is not remembered.
            val constraintSet = wineRecycleViewConstraintSet()
            // The layout id tags this root, and both horizontal paddings read the same dimension
            // resource, so the card is inset equally on each side.
            val modifier = modifier.layoutId("WINE_RV_ROOT_CONSTRAINT_LAYOUT_ID").padding(start = dimensionResource(com.dornerel.andztp.R.dimen.margin_16, composer, 6), end = dimensionResource(com.dornerel.andztp.R.dimen.margin_16, composer, 6))
            // The children are wrapped in a tracked composable lambda under a fixed key, so the
            // same lambda group is found again on recomposition.
            val content =
                composableLambda(
                    composer,
                    184366333,
                    true,
                    WineProductCardInnerContent(productModel),
                )
            composer.startReplaceableGroup(-270262697)
            sourceInformation(composer, "C(ConstraintLayout)P(2,5,6!2,4)")
            val animationSpec = tween<Float>()
            composer.startReplaceableGroup(-270260906)
            composer.startReplaceableGroup(-3687241)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            // Remember pattern: the first composition finds the Empty sentinel, creates a
            // MutableState holding 0L and stores it. Later passes read back the same object, so
            // its value survives recomposition.
            var rememberedState = composer.rememberedValue()
            if (rememberedState == Composer.Companion.Empty) {
                val mutableState =
                    mutableStateOf(0L)
                composer.updateRememberedValue(mutableState)
                rememberedState = mutableState
            }
            composer.endReplaceableGroup()
            // This Long state goes to the measure policy and, when the constraint set is an
            // EditableJSONLayout, also to setUpdateFlag.
            val myMutableState = rememberedState as MutableState<Long>
            composer.startReplaceableGroup(-3687241)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            // The Measurer uses the same remember pattern, so one instance serves every
            // recomposition while this group stays in place.
            var rememberedMeasurer = composer.rememberedValue()
            if (rememberedMeasurer == Composer.Companion.Empty) {
                val measurer = Measurer()
                composer.updateRememberedValue(measurer)
                rememberedMeasurer = measurer
            }
            composer.endReplaceableGroup()
            val measurer = rememberedMeasurer as Measurer
            // The measure policy combines the remembered state, the constraint set and the
            // measurer. Both branches below pass it to MultiMeasureLayout.
            val measurePolicy = rememberConstraintLayoutMeasurePolicy(
                257,
                myMutableState,
                constraintSet,
                measurer,
                composer,
                4144,
            )
            (constraintSet as? EditableJSONLayout)?.setUpdateFlag(myMutableState)
            // The safe cast yields null when the constraint set is not a
            // LayoutInformationReceiver, and that value is what gets registered.
            measurer.addLayoutInformationReceiver(constraintSet as? LayoutInformationReceiver)
            // A NaN factor means no forced scale and selects the plain branch. Any number selects
            // the scaled branch; for example, 0.5 wraps the layout in a Box and applies scale(0.5)
            // to it.
            val scale = measurer.forcedScaleFactor
            if (!scale.isNaN()) {
                composer.startReplaceableGroup(-270260292)
                val scaledModifier = modifier.scale(measurer.forcedScaleFactor)
                composer.startReplaceableGroup(-1990474327)
                sourceInformation(composer, "C(Box)P(2,1,3)70@3267L67,71@3339L130:Box.kt#2w3rfo")
                // The wrapping Box uses a bare Modifier, top-start alignment and no min-constraint
                // propagation. The scale and padding go on the inner layout instead.
                val modifier2 = Modifier
                val contentAlignment2 = Alignment.TopStart
                val propagateMinConstraints2 = false
                val measurePolicy2 =
                    rememberBoxMeasurePolicy(
                        contentAlignment2,
                        propagateMinConstraints2,
                        composer,
                        0,
                    )
                composer.startReplaceableGroup(1376089335)
                sourceInformation(
                    composer,
                    "C(Layout)P(!1,2)71@2788L7,72@2843L7,73@2855L389:Layout.kt#80mrfh",
                )
                sourceInformationMarkerStart(
                    composer,
                    103361330,
                    "C:CompositionLocal.kt#9igjgp",
                )
                // Density and layout direction are read from composition locals here and written
                // onto the Box node below.
                val current = composer.consume(LocalDensity)
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(
                    composer,
                    103361330,
                    "C:CompositionLocal.kt#9igjgp",
                )
                val current2 =
                    composer.consume(LocalLayoutDirection)
                sourceInformationMarkerEnd(composer)
                val factory = ComposeUiNode.Companion.Constructor
                val modifier3 = materializerOf(modifier2)
                // The node can only be emitted through an Applier; if the composer has none,
                // invalidApplier is called.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // While inserting, a new UI node is created from the constructor factory. On
                // recomposition the existing node is reused instead.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Reusing is switched off while the measure policy, density and layout direction
                // are set on the node, then switched back on before the modifier materializer
                // runs.
                composer.disableReusing()
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(measurePolicy2, ComposeUiNode.Companion.SetMeasurePolicy)
                updater.set(current, ComposeUiNode.Companion.SetDensity)
                updater.set(current2, ComposeUiNode.Companion.SetLayoutDirection)
                composer.enableReusing()
                modifier3.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1253629305)
                sourceInformation(composer, "C72@3384L9:Box.kt#2w3rfo")
                val innerBoxScope: BoxScope = BoxScopeInstance
                // The semantics block is built on the measurer and applied on top of the scaled,
                // padded modifier.
                val semantics =
                    scaledModifier.semantics(false, WineRecycleSemantics(measurer))
                // This is the inner constraint layout: WineRecycleContent wraps the measurer and
                // the children lambda, and the constraint measure policy built above measures
                // them.
                MultiMeasureLayout(
                    semantics,
                    composableLambda(
                        composer,
                        -819900598,
                        true,
                        WineRecycleContent(
                            measurer,
                            content,
                            1572864,
                        ),
                    ),
                    measurePolicy,
                    composer,
                    48,
                    0,
                )
                // Debug bounds are drawn in the Box scope using the same forced scale factor.
                measurer.drawDebugBounds(innerBoxScope, scale, composer, 518)
                // The closing order mirrors the opening: the two Box content groups, then the
                // node, then the Layout, Box and scaled-branch groups.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-270259702)
                // Without a forced scale, the padded modifier is used directly, with no wrapping
                // Box and no debug bounds.
                val semantics =
                    modifier.semantics(false, WineRecycleSemanticsUnscaled(measurer))
                MultiMeasureLayout(
                    semantics,
                    composableLambda(
                        composer,
                        -819901122,
                        true,
                        WineRecycleContentUnscaled(
                            measurer,
                            content,
                            1572864,
                        ),
                    ),
                    measurePolicy,
                    composer,
                    48,
                    0,
                )
                composer.endReplaceableGroup()
            }
            // These close the two groups opened before the remember calls, which both branches
            // share.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
