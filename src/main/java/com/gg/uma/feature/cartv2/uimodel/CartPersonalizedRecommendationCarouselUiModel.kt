package com.gg.uma.feature.cartv2.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * Represents the UI model for a cart's personalized recommendations carousel.
 *
 * This class implements [BaseUiModel] and is specialized for carousel display within the cart.
 * It utilizes a specific UI type for rendering cart-specific personalized recommendations.
 */
class CartPersonalizedRecommendationCarouselUiModel(
  override var uiType: Int = R.layout.viewholder_cart_personalized_recommendations,
) : BaseUiModel
