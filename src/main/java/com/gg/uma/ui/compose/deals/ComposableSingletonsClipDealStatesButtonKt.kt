/*
 * Holds eight ready-made composable lambdas. Each one draws ClipDealStatesButton for a single
 * fixed state object and passes an empty click handler, so one button state can be placed in a
 * lazy grid cell on its own.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsClipDealStatesButtonKt {
  /**
   * The receiver is LazyGridItemScope, so these lambdas run only as item content inside a lazy
   * grid. Because each is a var, any of the eight can be replaced with another composable at
   * runtime.
   */
  internal var lambda_1: @Composable LazyGridItemScope.() -> Unit =
    @Composable {
      ClipDealStatesButton(clipDealButtonNotClippedOnCard, {})
    }

  internal var lambda_2: @Composable LazyGridItemScope.() -> Unit =
    @Composable {
      ClipDealStatesButton(clipDealButtonClippedOnCard, {})
    }

  internal var lambda_3: @Composable LazyGridItemScope.() -> Unit =
    @Composable {
      ClipDealStatesButton(clipDealButtonClippedOnCardWithDealsSortVariantB, {})
    }

  internal var lambda_4: @Composable LazyGridItemScope.() -> Unit =
    @Composable {
      ClipDealStatesButton(clipBonusPathDealButtonNotClippedOnCard, {})
    }

  internal var lambda_5: @Composable LazyGridItemScope.() -> Unit =
    @Composable {
      ClipDealStatesButton(clipBonusPathDealButtonCompletedOnCard, {})
    }

  internal var lambda_6: @Composable LazyGridItemScope.() -> Unit =
    @Composable {
      ClipDealStatesButton(clipBonusPathDealInProgressOnCard, {})
    }

  internal var lambda_7: @Composable LazyGridItemScope.() -> Unit =
    @Composable {
      ClipDealStatesButton(clipBonusPathBehaviouralButtonInProgressOnCard, {})
    }

  internal var lambda_8: @Composable LazyGridItemScope.() -> Unit =
    @Composable {
      ClipDealStatesButton(clipBonusPathFreshPassDealButtonCompletedOnCard, {})
    }
}
