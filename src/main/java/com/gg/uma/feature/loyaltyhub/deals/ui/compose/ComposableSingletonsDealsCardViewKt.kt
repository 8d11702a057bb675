/*
 * Holds nineteen ready-made composable lambdas, each drawing one DealsCardView for a fixed deal
 * model with a callback that ignores both its ClipDealLinkType and DealUiModel arguments. They are
 * grouped by deal kind (regular, continuity, behavioral reward, cart, account, bonus path), and
 * within a group they step through states such as unclipped, clipped, in progress and completed.
 * Each takes LazyGridItemScope as its receiver, so it can only run inside a lazy grid item, and no
 * lambda shares state with another.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.ui.compose.uimodel.ClipDealLinkType

/**
 * As object properties, the lambdas are built once when the object is first accessed, and every
 * later read returns that same instance.
 */
object `ComposableSingletons$DealsCardViewKt` {

    /**
     * Being an internal var, this can be reassigned by code in the module, and later readers then
     * get the replacement rather than this card.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal var lambda_1: @Composable (LazyGridItemScope.() -> Unit) = {
        DealsCardView(regularDealUnClipped) { _: ClipDealLinkType, _: DealUiModel -> }
    }

    /**
     * The callback discards both arguments, so any clip action the card reports has no effect
     * here.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal var lambda_2: @Composable (LazyGridItemScope.() -> Unit) = {
        DealsCardView(regularDealClipped) { _: ClipDealLinkType, _: DealUiModel -> }
    }

    /**
     * Same regular card, fed regularDealWithItemYouBuy so that variant can be shown next to the
     * clipped and unclipped ones.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal var lambda_3: @Composable (LazyGridItemScope.() -> Unit) = {
        DealsCardView(regularDealWithItemYouBuy) { _: ClipDealLinkType, _: DealUiModel -> }
    }

    /**
     * Unclipped regular deal drawn from regularDealUnClippedEligibleCTA.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal var lambda_4: @Composable (LazyGridItemScope.() -> Unit) = {
        DealsCardView(regularDealUnClippedEligibleCTA) { _: ClipDealLinkType, _: DealUiModel -> }
    }

    /**
     * Continuity deal preview
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal var lambda_5: @Composable (LazyGridItemScope.() -> Unit) = {
        DealsCardView(continuityDealUnClipped) { _: ClipDealLinkType, _: DealUiModel -> }
    }

    /**
     * Continuity deal partway through, between the unclipped and completed cards.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal var lambda_6: @Composable (LazyGridItemScope.() -> Unit) = {
        DealsCardView(continuityDealInProgress) { _: ClipDealLinkType, _: DealUiModel -> }
    }

    /**
     * Continuity deal in its final completed state.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal var lambda_7: @Composable (LazyGridItemScope.() -> Unit) = {
        DealsCardView(continuityDealCompleted) { _: ClipDealLinkType, _: DealUiModel -> }
    }

    /**
     * Behavioral reward deal preview
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal var lambda_8: @Composable (LazyGridItemScope.() -> Unit) = {
        DealsCardView(behavioralRewardDealUnClipped) { _: ClipDealLinkType, _: DealUiModel -> }
    }

    /**
     * Behavioral reward deal after clipping.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal var lambda_9: @Composable (LazyGridItemScope.() -> Unit) = {
        DealsCardView(behavioralRewardDealClipped) { _: ClipDealLinkType, _: DealUiModel -> }
    }

    /**
     * Behavioral reward deal once completed.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal var lambda_10: @Composable (LazyGridItemScope.() -> Unit) = {
        DealsCardView(behavioralRewardDealCompleted) { _: ClipDealLinkType, _: DealUiModel -> }
    }

    /**
     * Behavioral cart deal preview
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal var lambda_11: @Composable (LazyGridItemScope.() -> Unit) = {
        DealsCardView(behavioralCartDealUnClipped) { _: ClipDealLinkType, _: DealUiModel -> }
    }

    /**
     * Cart deal after clipping.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal var lambda_12: @Composable (LazyGridItemScope.() -> Unit) = {
        DealsCardView(behavioralCartDealClipped) { _: ClipDealLinkType, _: DealUiModel -> }
    }

    /**
     * Cart deal once completed.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal var lambda_13: @Composable (LazyGridItemScope.() -> Unit) = {
        DealsCardView(behavioralCartDealCompleted) { _: ClipDealLinkType, _: DealUiModel -> }
    }

    /**
     * Behavioral Account deal preview
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal var lambda_14: @Composable (LazyGridItemScope.() -> Unit) = {
        DealsCardView(behavioralAccountDealUnClipped) { _: ClipDealLinkType, _: DealUiModel -> }
    }

    /**
     * Account deal after clipping.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal var lambda_15: @Composable (LazyGridItemScope.() -> Unit) = {
        DealsCardView(behavioralAccountDealClipped) { _: ClipDealLinkType, _: DealUiModel -> }
    }

    /**
     * Account deal once completed.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal var lambda_16: @Composable (LazyGridItemScope.() -> Unit) = {
        DealsCardView(behavioralAccountDealCompleted) { _: ClipDealLinkType, _: DealUiModel -> }
    }

    /**
     * Freshpass Bonus Path deal preview
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal var lambda_17: @Composable (LazyGridItemScope.() -> Unit) = {
        DealsCardView(FreshPassBonusPathUnClipped) { _: ClipDealLinkType, _: DealUiModel -> }
    }

    /**
     * Bonus path deal after clipping.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal var lambda_18: @Composable (LazyGridItemScope.() -> Unit) = {
        DealsCardView(FreshPassBonusPathClipped) { _: ClipDealLinkType, _: DealUiModel -> }
    }

    /**
     * Bonus path deal once completed, the last of the nineteen cards.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal var lambda_19: @Composable (LazyGridItemScope.() -> Unit) = {
        DealsCardView(FreshPassBonusPathCompleted) { _: ClipDealLinkType, _: DealUiModel -> }
    }
}
