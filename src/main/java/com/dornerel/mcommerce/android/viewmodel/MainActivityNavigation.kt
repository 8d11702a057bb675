package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductDetailsNavigationWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.gg.uma.feature.mylist.model.MyProductListUiModel

/*
 * The one-shot navigation events of MainActivityViewModel: a screen sets the value, the activity
 * observes it and opens the screen it names.
 */

class MarketplaceAddToCartNavigation : SingleLiveEvent<ProductModel>()

class WineShopAddToCartNavigation : SingleLiveEvent<ProductModel>()

/** Fires when a second product goes to the cart, unless the email already exists. */
class MarketplaceEmailAlertNavigation : SingleLiveEvent<ProductModel>()

class ProductDetailsNavigation : SingleLiveEvent<ProductDetailsNavigationWrapper>()

class WayFinderNavigation : SingleLiveEvent<ProductModel>()

/** Fired through call(), so its value is always null. */
class CheckEmailPresentNavigation : SingleLiveEvent<Any>()

class MultiOffersNavigation : SingleLiveEvent<ProductModel>()

/** Carries whether the sign-in was asked for from the dashboard. */
class SignIntoContinueNavigation : SingleLiveEvent<Boolean>()

class ProductWeightAddToListNavigation : SingleLiveEvent<Pair<ProductModel, BaseWeightStepperView?>>()

class ProductQuantityAddToListNavigation : SingleLiveEvent<Pair<ProductModel, BaseStepperView?>>()

class SelectProductWeightAddToListNavigation : SingleLiveEvent<Pair<MyProductListUiModel, BaseWeightStepperView?>>()

class OfferDetailsNavigation : SingleLiveEvent<OfferObject>()

class SimilarItemsNavigation : SingleLiveEvent<ProductModel>()

class MkpSellerLandingNavigation : SingleLiveEvent<ProductModel>()
