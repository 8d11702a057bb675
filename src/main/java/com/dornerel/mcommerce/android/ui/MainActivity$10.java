package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.gg.uma.api.util.AllWebviewUrl;
import com.gg.uma.common.container.ProductListContainerFragment;
import com.gg.uma.common.container.SearchContainerFragment;
import com.gg.uma.common.model.WebviewData;
import com.gg.uma.feature.browse.BrowseFragment;
import com.gg.uma.feature.cartv2.model.WAAlcDisclaimer;
import com.gg.uma.feature.cartv2.ui.CartFragmentV2;
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment;
import com.gg.uma.feature.cartv2.ui.EditCartFragment;
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemFragment;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.personalization.buyitagain.landing.ui.DynamicBuyItAgainFragment;
import com.gg.uma.feature.personalization.gridcomponent.ui.GridFragment;
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore;
import com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment;
import com.gg.uma.feature.productdetail.ui.MtoDismissibleUi;
import com.gg.uma.feature.search.ui.SearchWithAskAiFragment;
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils;
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper;
import com.gg.uma.util.Util;
import com.dornerel.coreui.customviews.BaseStepperView;
import com.dornerel.coreui.customviews.BaseWeightStepperView;
import com.dornerel.coreui.customviews.UMAStepperView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.ProductListener;
import com.dornerel.mcommerce.android.model.Cart;
import com.dornerel.mcommerce.android.model.NewCartSummary;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart;
import com.dornerel.mcommerce.android.model.order.EditOrder;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.util.AdobeAnalytics;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.DialogButton;
import com.dornerel.mcommerce.android.util.ExtensionsKt;
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking;
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

    /**
     * Callbacks from product cards, steppers and list toggles, carried out through the activity's
     * viewModel. Every result is observed with the activity as the lifecycle owner. The current
     * fragment is looked up again inside each result handler, because the screen may have changed
     * while the request ran.
     */
    class MainActivity$10 implements ProductListener {
        final MainActivity this$0;

        MainActivity$10(final MainActivity this$0) {
            this.this$0 = this$0;
        }

        @Override
        public void onAddItemToProductList(final List<ProductModel> products, final int position, final ProductModel productModel) {
            // Nothing happens when showNetworkNotAvailableError() returns true or the position is
            // negative.
            if (!Utils.showNetworkNotAvailableError() && position >= 0) {
                if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof CartFragmentV2) {
                    ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).showCartV2Progress(null);
                }
                // Quantity 0 and weight 0 remove the item from the cart. The list add happens only
                // after that succeeds, and only on the marketplace cart with the cart-to-list flag
                // on.
                this$0.viewModel.updateItemInCart(products, 0, 0.0f, position, false, false, null, false, false, false).observe(this$0, wrapper -> {
                    this$0.updateCartQuantityForUMA();

                    // The badge update and removal announcement happen on every emission, before
                    // the status is checked.
                    if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof BaseFragment) {
                        ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).updateCartBadge();
                        ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).announceItemRemoved();
                    }

                    // Only SUCCESS with data does the work below. FAILED, or any status with null
                    // data, takes the error branch. Other statuses that carry data do nothing.
                    if (wrapper.getStatus() != DataWrapper.STATUS.FAILED && wrapper.getData() != null) {
                        if (wrapper.getStatus() == DataWrapper.STATUS.SUCCESS && wrapper.getData() != null) {
                            // Quantity and weight are captured before updateProductModel and
                            // written back right after it. Whatever that call does to them, the
                            // model keeps the values it had in the cart, and the list add below
                            // reads this same model.
                            final float selectedWeight = productModel.getSelectedWeight();
                            final int qty = productModel.getQty();
                            this$0.viewModel.updateProductModel(productModel);
                            productModel.setQty(qty);
                            productModel.setSelectedWeight(selectedWeight);
                            this$0.viewModel.postCartItemRemoved(products, position, wrapper.getData());

                            if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof CartFragmentV2) {
                                //Cart Summary V2
                                final CartFragmentV2 cartFragment = (CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(this$0);
                                cartFragment.dismissCartV2Progress();
                                if (cartFragment instanceof CartMarketPlaceFragment && UtilFeatureFlagRetriever.isCartToListEnabled()) {
                                    ((CartMarketPlaceFragment) cartFragment).onMarketPlaceItemMoveToListUpdate(wrapper.getData(), products.get(position));
                                    // Written again after the marketplace fragment call, so the
                                    // list add uses the weight captured above whatever that call
                                    // did to the model.
                                    productModel.setSelectedWeight(selectedWeight);

                                    if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                                        // With custom list V1, the active list is reset to the
                                        // primary list first, so the moved item goes there.
                                        ShoppingListUtils.INSTANCE.resetActiveShoppingListToPrimaryShoppingList();
                                    }
                                    this$0.viewModel.addToProductList(productModel, false, false, "from_cart", true).observe(this$0, addToMyList -> {
                                        this$0.viewModel.addToProductList(productModel, false, false, "from_cart", true).removeObservers(this$0);
                                        if (addToMyList.getStatus() == com.dornerel.core.component.data.DataWrapper.STATUS.FAILED) {
                                            String message = this$0.getString(R.string.service_redemption_failed);
                                            Utils.showMyListErrorAlert(message, productModel.getName(), () -> null);
                                        }
                                    });
                                }
                            }
                            // Marked for refresh with true after any successful removal, whether
                            // or not the item was moved to a list.
                            this$0.viewModel.updateProductIdsToBeRefreshed(productModel, true);
                        }
                    } else {
                        if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof CartFragmentV2) {
                            ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).dismissCartV2Progress();
                        }

                        if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof BaseFragment) {
                            // The feature tag reads "PN:cart#F:add_to_list#A:cart#M:alert".
                            AnalyticsErrorTracking.currentErrorFeature = String.format("PN:%s#F:%s#A:%s#M:%s", "cart", "add_to_list", "cart", "alert");
                            AnalyticsErrorTracking.currentErrorCode = wrapper.getErrorCode();
                            ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).displayError(this$0.getString(R.string.service_problem), this$0.getString(R.string.move_to_list_error), (dialogInterface, which) -> {
                                // Try again repeats the whole remove-and-move with the same
                                // arguments. OK only marks the product for refresh with false.
                                onAddItemToProductList(products, position, productModel);
                                dialogInterface.dismiss();
                            }, (dialogInterface, which) -> {
                                this$0.viewModel.updateProductIdsToBeRefreshed(productModel, false);
                                dialogInterface.dismiss();
                            }, 17, this$0.getString(R.string.try_again), this$0.getString(R.string.ok));
                        }
                    }
                });
            }
        }

        @Override
        public void onWeightedItemSelectedForOOS(final BaseWeightStepperView stepper, final ProductModel productModel, final int position) {
            // The stepper first shows the product-list weight and is released. The selection is
            // then kept only for a product with an id and a positive weight; otherwise it is
            // cleared, with index -1 meaning no selection.
            stepper.setWeight(productModel.getSelectedWeightInProductList());
            stepper.onApiFinished();
            if (productModel.getId() != null && productModel.getSelectedWeightInProductList() > 0.0f) {
                this.this$0.viewModel.setSelectedSimilarItemForOOS(productModel);
                // postValue delivers on the main thread later, so observers see the index only
                // after this method returns.
                this.this$0.viewModel.getSelectedSimilarItemForOOSIndex().postValue(position);
            }
            else {
                this.this$0.viewModel.setSelectedSimilarItemForOOS(null);
                this.this$0.viewModel.getSelectedSimilarItemForOOSIndex().postValue(-1);
            }
        }

        @Override
        public void onItemSelectedForOOS(final BaseStepperView stepper, final ProductModel productModel, final int position) {
            stepper.setQuantity(productModel.getQuantityAddedInProductList());
            stepper.onApiFinished();
            // Same rule for counted items: an id and a quantity above 0 keep the selection.
            if (productModel.getId() != null && productModel.getQuantityAddedInProductList() > 0) {
                this.this$0.viewModel.setSelectedSimilarItemForOOS(productModel);
                this.this$0.viewModel.getSelectedSimilarItemForOOSIndex().postValue(position);
            }
            else {
                this.this$0.viewModel.setSelectedSimilarItemForOOS(null);
                this.this$0.viewModel.getSelectedSimilarItemForOOSIndex().postValue(-1);
            }
        }

        @Override
        public void onScheduleAndSaveStatusUpdate(final String productId, final Boolean isFirstTimeSnsSub, final Boolean isSnsSub, final String unit, final Integer count, final Integer quantity, final String subscriptionPreference, final String comments) {
            if (com.gg.uma.api.util.Utils.getCurrentFragment(this.this$0) instanceof CartFragmentV2) {
                ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(this.this$0)).showCartV2Progress(this.this$0.getString(R.string.cartv2_progress_text));
            }
            // Progress is shown before the request and dismissed on any outcome, as long as
            // CartFragmentV2 is still current.
            this.this$0.viewModel.updateItemInCart(this.this$0.viewModel.getProductRequestListForSNS(productId, isFirstTimeSnsSub, isSnsSub, unit, count, quantity, subscriptionPreference, comments)).observe(this.this$0, wrapper -> {
                if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof CartFragmentV2) {
                    ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).dismissCartV2Progress();
                }
                if (wrapper.getStatus() == DataWrapper.STATUS.SUCCESS && wrapper.getData() != null) {
                    if (wrapper.getData() instanceof MarketplaceCart && com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof CartMarketPlaceFragment) {
                        ((CartMarketPlaceFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).onMarketPlaceItemSNSStatusUpdate(wrapper.getData());
                        // isSnsSub is a Boolean that is unboxed here, so it must be non-null when
                        // a marketplace update succeeds.
                        if (!isSnsSub && UtilFeatureFlagRetriever.isSnsCartV3Enabled()) {
                            ((CartMarketPlaceFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).createUnsubscribeSnackbar();
                        }
                    }
                } else {
                    // The error code is recorded before the refresh and the alert.
                    AnalyticsErrorTracking.currentErrorCode = wrapper.getErrorCode();
                    ((CartMarketPlaceFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).refreshCartItemList();
                    ((CartMarketPlaceFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).launchSNSErrorAlert(isSnsSub);
                }
            });
        }

        @Override
        public void onMkpFaqSkinnyBannerClicked(final ProductModel productModel) {
            // Only the marketplace skinny banner layout navigates; any other uiType is ignored.
            if (productModel.getUiType() == R.layout.viewholder_mkp_global_search_skinny_banner) {
                final Bundle arguments = new Bundle();
                arguments.putParcelable("url", new WebviewData(AllWebviewUrl.getMkpFaqURL(), this$0.getApplicationContext().getString(R.string.marketplace_FAQs), R.color.marketplace_color, false, ""));
                arguments.putBoolean("CHANGES_FOR_MKP_RELATED_PAGE_FLAG", true);
                NavHostFragment.findNavController(com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(this$0)).navigate(R.id.action_homeFragment_to_umaWebview, arguments);
            }
        }

        @Override
        public void onAddToProductListClicked(final boolean checked, final ProductModel productModel, final ToggleButton toggleButton, final Function1<? super Boolean, Unit> onResponse) {
            // Source stays null except for made-to-order items while isECom1pCustomListV1Enabled()
            // is true.
            String source = null;
            if (productModel.isMadeToOrderProduct() && MyListFeatureFlagUtils.isECom1pCustomListV1Enabled()) {
                source = "from_mto_multi_line";
            }
            if (checked) {
                this.this$0.viewModel.addToProductList(productModel, false, true, source, false).observe(this.this$0, dataWrapper -> {
                    this$0.viewModel.addToProductList(productModel, false, true, null, false).removeObservers(this$0);

                    // On success the local list is read again from the DB before the caller is
                    // told.
                    if (dataWrapper.getStatus() == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                        this$0.viewModel.fetchMyListSyncProductListFromDB();
                        onResponse.invoke(true);

                        if (this$0.viewModel.isCustomListV1Enabled()) {
                            Util.customListSnackbar(this$0.viewModel, toggleButton, productModel.getName(),
                                    productModel.getId(), ShoppingListUtils.INSTANCE.getActiveShoppingListDataModelFromPreferences(),
                                    true, true, null, null);
                        }
                    } else {
                        // The retry button puts the model and toggle back to checked and re-enters
                        // with checked true. Until then the toggle stays unchecked and the caller
                        // has been told false.
                        Utils.showMyListErrorAlert(dataWrapper.getMessage(), productModel.getName(), () -> {
                            if (productModel != null) {
                                this$0.updateProductModel(true, productModel);
                                if (toggleButton != null) {
                                    toggleButton.setChecked(true);
                                }
                                onAddToProductListClicked(true, productModel, toggleButton, onResponse);
                            }
                            return null;
                        });
                        this$0.updateProductModel(false, productModel);
                        if (toggleButton != null) {
                            toggleButton.setChecked(false);
                        }
                        onResponse.invoke(false);
                    }

                    // Criteo tracking runs on success and failure alike.
                    if (UtilFeatureFlagRetriever.isCriteoAddToWishlistEnabled()) {
                        this$0.trackCriteoOnClickEvent(productModel);
                    }
                });
            }
            else {
                // With an OOS product id set, unlisting an item also drops its id from the
                // view-similar selection.
                if (Settings.getOosProductId() != null && !Settings.getOosProductId().isEmpty()) {
                    this$0.viewModel.isItemSelectedFromViewSimilar();
                    if (!this$0.viewModel.isItemSelectedFromViewSimilar().isEmpty() && this$0.viewModel.isItemSelectedFromViewSimilar().contains(productModel.getId())) {
                        this$0.viewModel.isItemSelectedFromViewSimilar().remove(productModel.getId());
                    }
                }
                if (this$0.viewModel.isCustomListV1Enabled()) {
                    // The observer is registered before the delete request below is sent and
                    // removes itself on its first call, so it handles one response.
                    this$0.viewModel.getDeleteMyListResponseLiveData().observe(this$0, status -> {
                        this$0.viewModel.getDeleteMyListResponseLiveData().removeObservers(this$0);
                        boolean isDeleted = status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS;
                        if (isDeleted && this$0.viewModel.isCustomListV1Enabled()) {
                            Util.customListSnackbar(this$0.viewModel, toggleButton, productModel.getName(),
                                    productModel.getId(), ShoppingListUtils.INSTANCE.getActiveShoppingListDataModelFromPreferences(),
                                    false, false, null, true);
                        }
                        // The caller gets true only for SUCCESS.
                        onResponse.invoke(isDeleted);
                        // If failed to add/update my list, restore it
                        if (!isDeleted) {
                            // On failure the item is still in the list, so the toggle goes back to
                            // checked.
                            if (toggleButton != null) {
                                toggleButton.setChecked(true);
                            }
                            String message = "";
                            Utils.showMyListErrorAlert(message, productModel.getName(), () -> {
                                if (productModel != null) {
                                    this$0.updateProductModel(true, productModel);
                                    if (toggleButton != null) {
                                        toggleButton.setChecked(true);
                                    }
                                    onAddToProductListClicked(true, productModel, toggleButton, onResponse);
                                }
                                return null;
                            });
                            this$0.updateProductModel(false, productModel);
                        }
                    });
                    this$0.viewModel.deleteFromProductList(productModel.getId(), false, true);
                }
                else {
                    this$0.viewModel.getDeleteMyListResponseLiveData().observe(this$0, status -> {
                        this$0.viewModel.getDeleteMyListResponseLiveData().removeObservers(this$0);
                        this$0.viewModel.fetchMyListSyncProductListFromDB();
                        onResponse.invoke(status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS);
                    });
                    this$0.viewModel.deleteFromProductList(productModel.getId(), false, false);
                }
            }
            // Runs at once for both branches, before any response arrives, so the model shows the
            // requested state. The failure handlers above put it back.
            this.this$0.viewModel.updateStatusInProductModel(productModel, checked);
        }

        @Override
        public void onAmountUpdateForAddToList(final BaseStepperView stepper, final ProductModel productModel, final Function1<? super Boolean, Unit> onResponse) {
            // The quantity picks the action. 0 deletes from the list. 1 is the first add and goes
            // through addToProductList. Anything above 1 only updates the quantity in the local
            // DB.
            if (productModel.getQty() == 0) {
                if (this$0.viewModel.isCustomListV1Enabled()) {
                    this$0.viewModel.getDeleteMyListResponseLiveData().observe(this$0, status -> {
                        this$0.viewModel.getDeleteMyListResponseLiveData().removeObservers(this$0);
                        boolean isDeleted = status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS;
                        if (isDeleted && this$0.viewModel.isCustomListV1Enabled()) {
                            Util.customListSnackbar(this$0.viewModel, stepper, productModel.getName(),
                                    productModel.getId(), ShoppingListUtils.INSTANCE.getActiveShoppingListDataModelFromPreferences(),
                                    false, false, null, false);
                        }
                        onResponse.invoke(isDeleted);
                        // If failed to add/update my list, restore it
                        if (!isDeleted) {
                            String message = "";
                            Utils.showMyListErrorAlert(message, productModel.getName(), () -> {
                                if (productModel != null) {
                                    this$0.updateProductModel(false, productModel);
                                    if (stepper != null) {
                                        stepper.onApiFinished();
                                    }
                                    // The retry re-enters with the same model, so with the
                                    // quantity still 0 it repeats the delete.
                                    onAmountUpdateForAddToList(stepper, productModel, onResponse);
                                }
                                return null;
                            });
                            this$0.updateProductModel(true, productModel);
                            if (stepper != null) {
                                stepper.onApiFinished();
                            }
                        }
                    });
                    this$0.viewModel.deleteFromProductList(productModel.getId(), false, false);
                } else {
                    // Without custom list V1 the delete is not awaited: the model is updated and
                    // success is reported straight away.
                    this$0.updateProductModel(false, productModel);
                    this$0.viewModel.deleteFromProductList(productModel.getId(), false, false);
                    onResponse.invoke(true);
                }
            } else if (productModel.getQty() == 1) {
                this$0.viewModel.addToProductList(productModel, false, true, null, false).observe(this$0, addToMyList -> {
                    this$0.viewModel.addToProductList(productModel, false, true, null, false).removeObservers(this$0);
                    if (addToMyList.getStatus() == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                        if (this$0.viewModel.isCustomListV1Enabled()) {
                            Util.customListSnackbar(this$0.viewModel, stepper, productModel.getName(),
                                    productModel.getId(), ShoppingListUtils.INSTANCE.getActiveShoppingListDataModelFromPreferences(),
                                    true, true, null, null);
                        }
                        onResponse.invoke(true);
                        this$0.updateProductModel(true, productModel);
                        this$0.viewModel.fetchMyListSyncProductListFromDB();
                        this$0.viewModel.updateProductIdsToBeRefreshed(productModel, true);
                    } else {
                        Utils.showMyListErrorAlert(addToMyList.getMessage(), productModel.getName(), () -> {
                            if (productModel != null) {
                                this$0.updateProductModel(true, productModel);
                                if (stepper != null) {
                                    stepper.onApiFinished();
                                }
                                // The retry re-enters with quantity 1 and repeats the first add.
                                onAmountUpdateForAddToList(stepper, productModel, onResponse);
                            }
                            return null;
                        });
                        // On failure the caller gets false, the product is marked for refresh with
                        // false, and the stepper returns to the model's quantity.
                        onResponse.invoke(false);
                        this$0.updateProductModel(false, productModel);
                        this$0.viewModel.updateProductIdsToBeRefreshed(productModel, false);
                        if (stepper != null) {
                            stepper.setQuantity(productModel.getQty());
                            stepper.onApiFinished();
                        }
                    }

                });
            } else {
                // Reported as success without waiting for any result.
                this$0.viewModel.updateQuantityIntoDB(productModel, true);
                onResponse.invoke(true);
            }

            // Runs synchronously once a request is sent, with the quantity as it is now. The
            // asynchronous handlers above may set the stepper again when a result arrives.
            if (stepper != null) {
                stepper.setQuantity(productModel.getQty());
                stepper.onApiFinished();
            }
        }

        @Override
        public void onSwapItemAddToList(final BaseStepperView stepper, final ProductModel productModel) {
            stepper.setQuantity(productModel.getQty());
            stepper.onApiFinished();
        }

        @Override
        public void onWeightUpdateForAddToList(BaseWeightStepperView stepper, ProductModel productModel, final boolean showToastMessage) {
            // In the OOS view-similar flow nothing is written to the list. The list-state weight
            // is fixed at 1.0, and the product becomes the selected similar item at its stored OOS
            // position.
            if (this$0.viewModel.isWeightedStepperForOOSViewSimilar()) {
                productModel.setSelectedWeightInProductListState(1.0f);
                this$0.viewModel.setSelectedSimilarItemForOOS(productModel);
                this$0.viewModel.getSelectedSimilarItemForOOSIndex().postValue(productModel.getSelectedOOSPosition());
            } else {
                // Weight 0 removes the item from the list; any other weight is saved.
                if (productModel.getSelectedWeight() == 0.0f) {
                    this$0.viewModel.deleteFromProductList(productModel.getId(), false, false);
                } else {
                    this$0.viewModel.updateWeightIntoDB(productModel);
                }
                // The snackbar shows only when the caller asks for it. Both added flags are true
                // exactly when the weight is nonzero.
                if (this$0.viewModel.isCustomListV1Enabled() && showToastMessage) {
                    Util.customListSnackbar(this$0.viewModel, stepper, productModel.getDescription(),
                            productModel.getId(), ShoppingListUtils.INSTANCE.getActiveShoppingListDataModelFromPreferences(),
                            (productModel.getSelectedWeight() != 0.0f), (productModel.getSelectedWeight() != 0.0f), null, null);
                }

                if (stepper != null) {
                    stepper.setWeight(productModel.getSelectedWeight());
                    stepper.onApiFinished();
                }
            }
        }

        @Override
        public void onWeightUpdate(final BaseWeightStepperView stepper, final List<ProductModel> products, final ProductModel productModel, int quantity, float weight, final int position) {
            // A recently viewed entry is recorded only with enhanced search V2 on, and never for
            // wine or marketplace items. It runs before the position check, so it happens even for
            // an out-of-range position.
            if (UtilFeatureFlagRetriever.listEnhancedSearchV2Enabled() && !productModel.isForWine() && !productModel.isForMarketPlace()) {
                this$0.viewModel.insertRecentlyViewProduct(productModel.getId(), productModel.getName());
            }
            // An out-of-range position sends no request. A weight-added item has its weight
            // cleared, and the product is marked for refresh.
            if (position >= 0 && position < products.size()) {
                this$0.setAnalytics(productModel);
                // Display type 3 is what this code treats as weighted, here and below.
                final boolean isWeightedItem = productModel.getDisplayType() == 3;
                final float selectedWeight = this$0.viewModel.getSelectedWeight(productModel);
                // A first add is a weighted item with a positive weight, or any item going from
                // quantity 0 to a higher quantity. Only then is evar14 set and logged before the
                // cart call.
                if ((isWeightedItem && 0.0f < weight) || (productModel.getQty() == 0 && productModel.getQty() < quantity)) {
                    this$0.setEvar14ForAnalytics(productModel, this$0.removeUiObjects(products));
                    if (productModel.getProductModelForAnalytics() != null && productModel.getProductModelForAnalytics().getEvar14() != null) {
                        AuditEngineKt.addSession("Before Add To Cart", productModel.getProductModelForAnalytics().getEvar14());
                    }
                }

                // When offline, handling stops here after the analytics above. The product is
                // marked for refresh with false and no request is sent.
                if (Utils.showNetworkNotAvailableError()) {
                    this$0.viewModel.updateProductIdsToBeRefreshed(productModel, false);
                    return;
                }

                //For Price Change Toast
                this$0.viewModel.isEligibleForPriceChangeToastDisplay(isWeightedItem, weight, selectedWeight, quantity, productModel.getQty());

                this$0.viewModel.updateItemInCart(products, quantity, weight, position, false, false, productModel, false, false, false).observe(this$0, wrapper -> {
                    if (stepper != null) {
                        stepper.setTotal(this$0.viewModel.getTotalItemsInCart());
                    }
                    this$0.updateCartQuantityForUMA();
                    if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof BaseFragment) {
                        ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).updateCartBadge();
                    }
                    if (wrapper.getStatus() != DataWrapper.STATUS.FAILED && wrapper.getData() != null) {
                        if (wrapper.getStatus() == DataWrapper.STATUS.SUCCESS && wrapper.getData() != null) {
                            // The requested weight and quantity are written after
                            // updateProductModel, so the model ends with what the user asked for.
                            this$0.viewModel.updateProductModel(productModel);
                            productModel.setSelectedWeight(weight);
                            productModel.setQty(quantity);
                            QuickBasketLocalStore.markItemAddedToCartFromPDP(productModel);

                            // For a Cart result only the stepper weight is set. Other result types
                            // go out as a cart update event for this one id.
                            if (wrapper.getData() instanceof Cart) {
                                if (stepper != null) {
                                    stepper.setWeight(productModel.getSelectedWeight());
                                }
                            } else {
                                this$0.viewModel.sendCartUpdateEvent(wrapper.getData(), Collections.singletonList(productModel.getId()));
                            }
                            if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof EditCartFragment) {
                                //Cart Summary V2
                                ((EditCartFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).refreshProductList(wrapper.getData());
                            } else if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof BaseFragment) {
                                ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).refreshAdapter();
                            }
                            if (com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(this$0) instanceof QuickBasketFragment) {
                                ((QuickBasketFragment) com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(this$0)).refreshQuickBasketItemsSelectedList();
                            }

                            boolean isWithinMtoLimit = productModel.isMtoCustomizeProduct() && quantity <= productModel.getMaxQty();
                            boolean exceedsMtoCartLimit = productModel.isMtoCustomizeProduct() && this$0.viewModel.isMtoCartCountExceedsLimit();
                            boolean isWithinLimitOutsideMto = !productModel.isMtoCustomizeProduct() && quantity <= productModel.getMaxQty();

                            // An open bottom sheet is dismissed first and the new one is shown after a short delay
                            int delayMillis = 0;
                            // The open sheet is dismissed, and the new one is posted with a 1 ms
                            // delay. This moves the open call to a later turn of the main looper,
                            // after the dismissal has been queued.
                            if (this$0.mtoAddCTABottomSheetFragment != null) {
                                this$0.mtoAddCTABottomSheetFragment.dismiss();
                                delayMillis = 1;
                            }

                            // The sheet gets the current quantity, or the MTO maximum from
                            // Settings once the MTO cart limit is exceeded.
                            int maxMtoQtyValue = productModel.getQty();
                            if (exceedsMtoCartLimit) {
                                maxMtoQtyValue = Settings.getMaxQtyMTO();
                            }

                            // The sheet opens only for made-to-order items sold by "P" with
                            // display type 3, and only when the quantity is within getMaxQty().
                            // exceedsMtoCartLimit changes only the value passed, not whether the
                            // sheet opens.
                            if (productModel.isMadeToOrderProduct() && productModel.getSellByWeight().equalsIgnoreCase("P") && productModel.getDisplayType() == 3
                                    && (isWithinMtoLimit || isWithinLimitOutsideMto)) {
                                // An effectively final copy, so the lambda can capture it.
                                int finalMaxMtoQtyValue = maxMtoQtyValue;
                                // Handler() binds to the looper of the current thread. This lambda
                                // runs inside a LiveData observer, which is the main thread.
                                new Handler().postDelayed(() -> this$0.openMtoAddCtaBottomSheetFragment(finalMaxMtoQtyValue), delayMillis);
                            }

                            this$0.refreshDftaAdapter();

                            //For Price Change Toast
                            if (this$0.viewModel.getShouldShowPriceChangeToast()) {
                                this$0.handlePriceChangeToast(productModel.getId(), productModel.getPrice());
                                this$0.viewModel.resetShouldShowPriceChangeToast();
                            }
                        }
                    } else {
                        //For Price Change Toast
                        this$0.viewModel.resetShouldShowPriceChangeToast();

                        // Error tracking is set only when the change came from the cart page.
                        if (CartAnalyticsConstants.isFromCartPage) {
                            AnalyticsErrorTracking.currentErrorFeature = String.format("PN:%s#F:%s#A:%s#M:%s", "cart", "cart", "cart", "alert");
                            AnalyticsErrorTracking.currentErrorCode = wrapper.getErrorCode();
                        }
                        // Codes other than OSMS-CART-0019 show displayError, whose button retries
                        // with a null stepper, so the retry leaves the stepper alone.
                        // OSMS-CART-0019 gets a close-only dialog and is sent to Adobe tracking as
                        // "code:message". The error code must be non-null here.
                        if (!wrapper.getErrorCode().equalsIgnoreCase("OSMS-CART-0019")) {
                            if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof BaseFragment) {
                                ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).displayError(wrapper.getErrorCode(), wrapper.getMessage(), (dialogInterface, which) -> {
                                    dialogInterface.dismiss();
                                    onWeightUpdate(null, products, productModel, quantity, weight, position);
                                }, null, 17);
                            }
                        } else {
                            AdobeAnalytics.trackError(wrapper.getErrorCode() + ":" + wrapper.getMessage());
                            Utils.showMessageDialog(this$0.getString(R.string.service_error_title), wrapper.getMessage(),
                                    new DialogButton(this$0.getString(R.string.push_error_close), (dialogInterface, which) -> dialogInterface.dismiss()),
                                    null, null, 17);
                        }

                        this$0.viewModel.updateProductIdsToBeRefreshed(productModel, false);
                    }

                    // Everything from here runs for success and failure alike.
                    this$0.showToastForFlashBigCartAndMTO();

                    if (stepper != null) {
                        stepper.setMaxWeight(productModel.getMaxWeight());
                        stepper.onApiFinished();
                    }

                    // setValue is allowed here because observer callbacks run on the main thread.
                    this$0.viewModel.getSelectedProductLiveData().setValue(productModel);

                    WAAlcDisclaimer disclaimer = null;
                    if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof CartMarketPlaceFragment) {
                        ((CartMarketPlaceFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).onMarketPlaceItemRemoveOrUpdate(wrapper.getData(), null);
                    } else if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof EditCartFragment) {
                        if (wrapper.getData() instanceof EditOrder) {
                            EditOrder data = wrapper.getData();
                            disclaimer = new WAAlcDisclaimer(data.getAlcDisclaimer(), data.getStoreStateCd(), data.getAlcDisclaimerAmt());
                        }
                        // Removal means a weighted item with weight 0, or a counted item with
                        // quantity 0. Then the item is announced and passed as removed. Otherwise
                        // an empty list is passed and only the summary changes.
                        if (productModel.getDisplayType() == 3 && productModel.getSelectedWeight() == 0.0f
                                || productModel.getDisplayType() != 3 && productModel.getQty() == 0) {
                            ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).announceItemRemoved();
                            ((EditCartFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).onItemRemoveOrUpdate(Collections.singletonList(productModel),
                                    this$0.viewModel.getCartSummaryFromDataWrapper(wrapper.getData()), disclaimer);
                        } else {
                            ((EditCartFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).onItemRemoveOrUpdate(Collections.emptyList(),
                                    this$0.viewModel.getCartSummaryFromDataWrapper(wrapper.getData()), disclaimer);
                        }
                    }

                    // The product is marked for refresh with true only after a success with data.
                    // This is done last, after the fragments above have updated.
                    if (wrapper.getStatus() == DataWrapper.STATUS.SUCCESS && wrapper.getData() != null) {
                        this$0.viewModel.updateProductIdsToBeRefreshed(productModel, true);
                    }
                });
            } else {
                if (productModel.isWeightAdded()) {
                    productModel.setSelectedWeight(0.0f);
                }
                this$0.viewModel.updateProductIdsToBeRefreshed(productModel, true);
            }
        }

        @Override
        public void onNoSubsValueChange(final boolean checked, final ProductModel productModel, final Function1<? super Boolean, Unit> onResponse) {
            this$0.setAnalytics(productModel);

            // Checked sends "NS" and unchecked sends "TS". The model changes only after the server
            // accepts it, so a failure leaves the old value in place.
            final String substitutionCode = checked ? "NS" : "TS";
            this$0.viewModel.updateItemInCart(productModel, productModel.getComment(), substitutionCode, null).observe(this$0, cartServiceDataWrapper -> {
                if (cartServiceDataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS && cartServiceDataWrapper.getData() != null) {
                    productModel.setSubstitutionValue(Utils.getSubstitutionValueLongForm(substitutionCode));
                    productModel.setNoSubstitutionChecked(substitutionCode.equalsIgnoreCase("NS"));
                    onResponse.invoke(true);
                    this$0.updateGlobalSubValue(checked);
                } else {
                    onResponse.invoke(false);

                    if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof BaseFragment) {
                        // Only the exact service_problem_text message is swapped for the newer
                        // wording. Any other message, null included, is shown as received.
                        String errorMessage = cartServiceDataWrapper.getMessage() != null && this$0.getString(R.string.service_problem_text).equals(cartServiceDataWrapper.getMessage())
                                ? this$0.getString(R.string.service_problem_text_new) : cartServiceDataWrapper.getMessage();
                        if (CartAnalyticsConstants.isFromCartPage) {
                            // Here the tag reads "PN:cart#F:substitution#A:cart#M:alert". Error
                            // tracking is set only when the change came from the cart page.
                            AnalyticsErrorTracking.currentErrorFeature = String.format("PN:%s#F:%s#A:%s#M:%s", "cart", "substitution", "cart", "alert");
                            AnalyticsErrorTracking.currentErrorCode = cartServiceDataWrapper.getErrorCode();
                        }
                        ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).displayError(this$0.getString(R.string.service_problem_title), errorMessage, null,
                                (dialogInterface, which) -> dialogInterface.dismiss(), 17);
                    }
                }
            });
        }

        @Override
        public void onSaveNotes(final RadioGroup radioGroup, final ProductModel productModel, final String newComment, final Function0<Unit> onSuccess) {
            this$0.setAnalytics(productModel);

            final int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
            // rb_no_sub maps to "NS" and rb_same_size to "MC". Every other id, including -1 when
            // no button is checked, maps to "TS".
            final String substitutionCode = checkedRadioButtonId != R.id.rb_no_sub
                    ? (checkedRadioButtonId != R.id.rb_same_size ? "TS" : "MC")
                    : "NS";
            this$0.viewModel.updateItemInCart(productModel, newComment, substitutionCode, null).observe(this$0, cartServiceDataWrapper -> {
                if (cartServiceDataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS && cartServiceDataWrapper.getData() != null) {
                    productModel.setComment(newComment);
                    productModel.setSubstitutionValue(Utils.getSubstitutionValueLongForm(substitutionCode));
                    productModel.setNoSubstitutionChecked(substitutionCode.equalsIgnoreCase("NS"));
                    productModel.setPreferenceViewExpanded(false);
                    onSuccess.invoke();
                    this$0.updateGlobalSubValue(productModel.getNoSubstitutionChecked());
                } else {
                    Fragment fragment = com.gg.uma.api.util.Utils.getCurrentFragment(this$0);
                    if (fragment instanceof BaseFragment) {
                        String errorMessage = cartServiceDataWrapper.getMessage() != null && this$0.getString(R.string.service_problem_text).equals(cartServiceDataWrapper.getMessage())
                                ? this$0.getString(R.string.service_problem_text_new) : cartServiceDataWrapper.getMessage();
                        if (CartAnalyticsConstants.isFromCartPage) {
                            AnalyticsErrorTracking.currentErrorFeature = String.format("PN:%s#F:%s#A:%s#M:%s", "cart", "cart", "cart", "alert");
                            AnalyticsErrorTracking.currentErrorCode = cartServiceDataWrapper.getErrorCode();
                        }
                        ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).displayError(this$0.getString(R.string.service_problem_title), errorMessage, null,
                                (dialogInterface, which) -> dialogInterface.dismiss(), 17);

                        if (fragment instanceof CartFragmentV2) {
                            //Cart Summary V2
                            ((CartFragmentV2) fragment).dismissCartV2Progress();
                        }
                    }
                }
            });
        }

        @Override
        public void onAmountUpdate(BaseStepperView stepper, final List<ProductModel> products, final ProductModel productModel, int quantity, float weight, final int position, final boolean setChannelToShop) {

            // The pre-change quantity and weight are kept for undo. This reads products at
            // position before the range check further down, so with the cart showing, position
            // must index into products.
            if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof CartFragmentV2) {
                //Cart Summary V2
                ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).setOriginalItemQuantityForUndoRemove(products.get(position).getQty());
                ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).setOriginalItemWeightForUndoRemove(products.get(position).getSelectedWeight());
            }

            productModel.getQty();

            // Recently viewed excludes wine, marketplace and made-to-order items.
            if (UtilFeatureFlagRetriever.listEnhancedSearchV2Enabled() && !productModel.isForWine() && !productModel.isForMarketPlace() && !productModel.isMadeToOrderProduct()) {
                this$0.viewModel.insertRecentlyViewProduct(productModel.getId(), productModel.getName());
            }
            // MTO handling applies only to store-eligible made-to-order items that are not the
            // customizable kind, and only outside the two cart screens.
            final boolean isStoreEligibleMtoProduct = ProductModelKt.isStoreEligibleForMto(productModel.isMadeToOrderProduct(),
                    productModel.getServiceDeptNum()) &&
                    !productModel.isMtoCustomizeProduct() &&
                    !(com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof CartFragmentV2) &&
                    !(com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof CartMarketPlaceFragment);

            // Adding beyond the made-to-order cart limit only shows the item limit toast
            if (isStoreEligibleMtoProduct &&
                    ((this$0.viewModel.isMtoCartCountExceedsLimit() && stepper != null && ((UMAStepperView) stepper).getAddButtonClick())
                            ||
                            (this$0.viewModel.isMtoCartCountExceedsLimitForHorizontalCard() && ProductCardItemWrapper.INSTANCE.getAddButtonClick()))) {
                // The limit toast is shown only when none is on screen, so repeated taps do not
                // stack it.
                if (MtoDismissibleUi.INSTANCE.getItemLimitToastSnackbar() == null || !MtoDismissibleUi.INSTANCE.getItemLimitToastSnackbar().isShown()) {
                    MtoDismissibleUi.INSTANCE.showItemLimitToast(this$0.appMainBinding.getRoot(), null, AEMSupportPreferences.getInstance(this$0).getMadeToOrderInfo().getMaxItemMessage());
                }

                // Returns before any cart request, but the product is still marked for refresh
                // with true.
                this$0.viewModel.updateProductIdsToBeRefreshed(productModel, true);
                return;
            }

            // With an invalid position and a stepper present, the stepper is reset to the model's
            // values and no request is sent.
            if ((position < 0 || position >= products.size()) && stepper != null) {
                if (productModel.getDisplayType() == 3) {
                    stepper.setWeight(productModel.getSelectedWeight());
                }
                stepper.setQuantity(productModel.getQty());
                stepper.onApiFinished();
                return;
            }

            // Taken from the pre-request quantity. The DFTA sync further down uses this value
            // instead of reading the model again, because updateProductModel has already run on
            // success by then.
            final boolean isFromAdd = productModel.getQty() < quantity;

            this$0.setAnalytics(productModel);

            // The pre-change weight and increment feed the Criteo first-add check below. A
            // weighted item counts as a first add only when it goes from 0 to exactly one
            // increment. For example, with increment 0.5 and old weight 0, a new weight of 0.5 is
            // tracked and 1.0 is not.
            float oldSelectedWeight = productModel.getSelectedWeight();
            float oldIncrementWeight = productModel.getIncrementWeight();
            final boolean isWeightedItem = productModel.getDisplayType() == 3;
            final float selectedWeight = this$0.viewModel.getSelectedWeight(productModel);
            if ((isWeightedItem && 0.0f < weight) || (productModel.getQty() == 0 && productModel.getQty() < quantity)) {
                this$0.setEvar14ForAnalytics(productModel, this$0.removeUiObjects(products));
                if (productModel.getProductModelForAnalytics() != null && productModel.getProductModelForAnalytics().getEvar14() != null) {
                    AuditEngineKt.addSession("Before Add To Cart", productModel.getProductModelForAnalytics().getEvar14());
                }
            }
            // The email sign-up drawer is considered only for a first add of a non-marketplace
            // item.
            if (productModel.getQty() == 0 && !productModel.isForMarketPlace()) {
                if (Utils.showEmailSignUpDrawer()) {
                    EmailSignUpFragment.newInstance(EmailSignUpFragment.ACTIONS.ADD_TO_CART.getActionTrigger())
                            .show(this$0.getSupportFragmentManager().findFragmentById(R.id.fragment_uma_container).getChildFragmentManager(),
                                    "EmailSignUpFragment");
                }
            }

            // Haptic feedback comes before the offline check, so a tap is felt even when offline.
            this$0.viewModel.addToCartHapticFeedback();

            if (Utils.showNetworkNotAvailableError()) {
                this$0.viewModel.updateProductIdsToBeRefreshed(productModel, false);
                return;
            }

            final Fragment displayingFragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(this$0);
            // These are the screens that count for Criteo click tracking. Dynamic carousels count
            // only while DFTA is active.
            boolean isDftaFragment = displayingFragment instanceof HomeFragment
                    || displayingFragment instanceof SeeAllAemFragment
                    || displayingFragment instanceof SearchContainerFragment
                    || displayingFragment instanceof SearchWithAskAiFragment
                    || displayingFragment instanceof BrowseFragment
                    || displayingFragment instanceof ProductListContainerFragment
                    || displayingFragment instanceof ProductDetailsFragment
                    || (this$0.viewModel.isDftaActive() && productModel.isDynamicCarousel())
                    || this$0.isSpaCarousel(displayingFragment)
                    || displayingFragment instanceof DynamicBuyItAgainFragment;
            if (isDftaFragment && productModel.getShowSponsored()) {
                // A counted item is a first add only when it goes from quantity 0 to exactly 1.
                if ((isWeightedItem && oldSelectedWeight == 0 && weight == oldIncrementWeight) || (productModel.getQty() == 0 && quantity == 1)) {
                    this$0.trackCriteoOnClickEvent(productModel);
                }
            }
            // Position and product are posted for relevancy only when all of these hold: a search
            // screen is visible, the add button took the quantity to 1, and relevancy calls are
            // enabled. The instanceof check guards the stepper cast.
            if (stepper instanceof UMAStepperView && ((displayingFragment instanceof SearchContainerFragment &&
                    ((SearchContainerFragment) displayingFragment).isFragmentAppearing()) ||
                    (displayingFragment instanceof SearchWithAskAiFragment &&
                            ((SearchWithAskAiFragment) displayingFragment).isFragmentAppearing())) &&
                    quantity == 1 &&
                    ((UMAStepperView) stepper).getAddButtonClick() &&
                            !this$0.viewModel.isRelevancyCallDisabled()) {
                this$0.viewModel.getProductAddedToCartLiveData().setValue(new Pair<>(position, productModel));
            }

            //For Price Change Toast
            this$0.viewModel.isEligibleForPriceChangeToastDisplay(isWeightedItem, weight, selectedWeight, quantity, productModel.getQty());

            this$0.viewModel.updateItemInCart(products, quantity, weight, position, false, false, productModel, false, setChannelToShop, false).observe(this$0, wrapper -> {
                if (stepper != null) {
                    stepper.setTotal(this$0.viewModel.getTotalItemsInCart());
                }
                this$0.updateCartQuantityForUMA();
                if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof BaseFragment) {
                    ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).updateCartBadge();
                }

                if (wrapper.getStatus() != DataWrapper.STATUS.FAILED && wrapper.getData() != null) {
                    if (wrapper.getStatus() == DataWrapper.STATUS.SUCCESS && wrapper.getData() != null) {
                        this$0.viewModel.updateProductModel(productModel);
                        this$0.viewModel.getSelectedProductLiveData().setValue(productModel);
                        QuickBasketLocalStore.markItemAddedToCartFromPDP(productModel);
                        if (wrapper.getData() instanceof EditOrder) {
                            // Copies the applied offers from the matching order line. Any
                            // exception here is printed, and the rest of the success handling
                            // still runs.
                            try {
                                ((EditOrder) wrapper.getData()).getOrderItems().stream()
                                        .filter(items -> Objects.equals(items.getItemId(), productModel.getId())).findFirst()
                                        .ifPresent(items -> productModel.setAppliedOffers(items.appliedOffers()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // A Cart result marks the product for refresh now. Other result types
                        // notify through a cart update event for this id.
                        if (wrapper.getData() instanceof Cart) {
                            this$0.viewModel.updateProductIdsToBeRefreshed(productModel, true);
                        } else {
                            this$0.viewModel.sendCartUpdateEvent(wrapper.getData(), Collections.singletonList(productModel.getId()));
                        }
                        if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof EditCartFragment) {
                            //Cart Summary V2
                            ((EditCartFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).refreshProductList(wrapper.getData());
                        } else if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof BaseFragment) {
                            ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).refreshAdapter();
                        }

                        // A first MTO add means quantity 1 reached through the product card add
                        // button.
                        boolean isFirstMtoAdd = isStoreEligibleMtoProduct && quantity == 1 && ProductCardItemWrapper.INSTANCE.getAddButtonClick();
                        boolean exceedsMtoCartLimit = isStoreEligibleMtoProduct && this$0.viewModel.isMtoCartCountExceedsLimit();

                        // An open bottom sheet is dismissed first and the new one is shown after a short delay
                        int delayMillis;
                        // The open sheet is dismissed, with the 1 ms delay, only when a first add
                        // also exceeds the cart limit. In every other case the new sheet is posted
                        // with no delay.
                        if (isFirstMtoAdd && exceedsMtoCartLimit && this$0.mtoAddCTABottomSheetFragment != null) {
                            this$0.mtoAddCTABottomSheetFragment.dismiss();
                            delayMillis = 1;
                        } else {
                            delayMillis = 0;
                        }

                        int maxMtoQtyValue = productModel.getQty();
                        if (exceedsMtoCartLimit) {
                            maxMtoQtyValue = Settings.getMaxQtyMTO();
                        }
                        boolean isRegularMtoProduct = productModel.isMadeToOrderProduct() && !isWeightedItem && !productModel.isMtoCustomizeProduct();
                        boolean isCartVisible = com.gg.uma.api.util.Utils.getCurrentFragment(this$0) != null
                                && com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof CartFragmentV2;
                        // The sheet never opens over CartFragmentV2.
                        if ((isFirstMtoAdd || exceedsMtoCartLimit || isRegularMtoProduct) && !isCartVisible) {
                            int finalMaxMtoQtyValue = maxMtoQtyValue;
                            new Handler().postDelayed(() -> this$0.openMtoAddCtaBottomSheetFragment(finalMaxMtoQtyValue), delayMillis);
                        }

                        if (this$0.viewModel.showToastForMTOProduct(productModel)) {
                            // Cleared before the toast is shown.
                            Constants.isShowMTOToastOnProductCard = false;
                            this$0.viewModel.handleToastMessageForMTOProduct(productModel.getPreparationTime(),
                                    this$0.appMainBinding.getRoot());
                        }

                        // The talkback text carries the quantity and this item's total estimated
                        // price, formatted with cartv2_dollar. It is skipped when the id or the
                        // summary is null.
                        String id = productModel.getId();
                        if (id != null) {
                            NewCartSummary cartSummary = this$0.viewModel.getCartSummaryFromDataWrapper(wrapper.getData(), id);
                            if (cartSummary != null) {
                                Double totalEstimatedPrice = cartSummary.getTotalEstimatedPrice();
                                String priceFormat = this$0.getBaseContext().getResources().getString(R.string.cartv2_dollar);
                                String priceText = String.format(priceFormat, ExtensionsKt.formatPrice(totalEstimatedPrice));
                                if (stepper != null) {
                                    stepper.onApiFinishedTalkBack(this$0.getString(R.string.coreui_stepper_view_quantity_in_cart_with_amount,
                                            Integer.valueOf(quantity), priceText));
                                }
                            }
                        }

                        Fragment currentUmaFragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(this$0);
                        if (currentUmaFragment != null && currentUmaFragment instanceof QuickBasketFragment) {
                            ((QuickBasketFragment) currentUmaFragment).refreshQuickBasketItemsSelectedList();
                        }

                        //For Price Change Toast
                        if (this$0.viewModel.getShouldShowPriceChangeToast()) {
                            this$0.handlePriceChangeToast(productModel.getId(), productModel.getPrice());
                            this$0.viewModel.resetShouldShowPriceChangeToast();
                        }
                    }
                } else {

                    //For Price Change Toast
                    this$0.viewModel.resetShouldShowPriceChangeToast();

                    if (CartAnalyticsConstants.isFromCartPage) {
                        AnalyticsErrorTracking.currentErrorFeature = String.format("PN:%s#F:%s#A:%s#M:%s", "cart", "cart", "cart", "alert");
                        AnalyticsErrorTracking.currentErrorCode = wrapper.getErrorCode();
                    }
                    // There are three failure paths by error code, compared ignoring case.
                    // OSMS-CART-0019 shows a plain dialog and retries at once. OSMS-CART-0000 and
                    // OSMS-CART-0001 ask the user to refresh and pop back to the cart entry. Any
                    // other code shows an error with a retry button. getErrorCode() must be
                    // non-null here, since equalsIgnoreCase is called on it.
                    if (!wrapper.getErrorCode().equalsIgnoreCase("OSMS-CART-0019")) {
                        if (!wrapper.getErrorCode().equalsIgnoreCase("OSMS-CART-0000") &&
                                !wrapper.getErrorCode().equalsIgnoreCase("OSMS-CART-0001")) {
                            if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) != null && com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof BaseFragment) {
                                ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).displayError(wrapper.getErrorCode(), wrapper.getMessage(), (dialogInterface, which) -> {
                                    dialogInterface.dismiss();
                                    if (productModel.getDisplayType() == 3) {
                                        onAmountUpdate(null, products, productModel, 1, weight, position, setChannelToShop);
                                    } else {
                                        onAmountUpdate(null, products, productModel, quantity, -1f, position, setChannelToShop);
                                    }
                                }, null, 17);
                            }
                        } else {
                            // popBackStack with flags 0 pops the entries above the one named
                            // "BaseCartFragment" and leaves that entry on the stack.
                            Utils.showMessageDialog(this$0.getString(R.string.service_problem), this$0.getString(R.string.please_refresh_the_cart_to_continue),
                                    new DialogButton(this$0.getString(R.string.new_checkout_okay),
                                            (dialogInterface, which) -> this$0.getSupportFragmentManager().popBackStack("BaseCartFragment", 0)),
                                    null, null, 17);
                        }
                    } else {
                        AdobeAnalytics.trackError(wrapper.getErrorCode() + ":" + wrapper.getMessage());
                        DialogButton button = new DialogButton(this$0.getString(R.string.push_error_close), (dialogInterface, which) -> dialogInterface.dismiss());
                        // The returned dialog is shown only when it is non-null.
                        AlertDialog errorDialog = Utils.showMessageDialog(this$0.getString(R.string.service_error_title), wrapper.getMessage(), button, null, null, 17);
                        if (errorDialog != null) {
                            errorDialog.show();
                        }
                        // The retry runs right after the dialog is shown, without waiting for it
                        // to close, and passes a null stepper so no stepper is touched. Weighted
                        // items retry with quantity 1 and the requested weight; others retry with
                        // the requested quantity and weight -1.
                        if (productModel.getDisplayType() == 3) {
                            onAmountUpdate(null, products, productModel, 1, weight, position, setChannelToShop);
                        } else {
                            onAmountUpdate(null, products, productModel, quantity, -1f, position, setChannelToShop);
                        }
                    }
                    this$0.viewModel.updateProductIdsToBeRefreshed(productModel, false);
                }

                // The can-add flag is refreshed only for UMAStepperView and only for MTO-eligible
                // items.
                if (stepper != null && stepper instanceof UMAStepperView && isStoreEligibleMtoProduct) {
                    ((UMAStepperView) stepper).setCanAddItemToMtoCart(ProductModelKt.canAddProductToMtoCart(productModel));
                }
                // Limits are refreshed and the stepper released on every outcome.
                if (stepper != null) {
                    stepper.setMaxQuantity(productModel.getMaxQty());
                    stepper.setMaxWeight(productModel.getMaxWeight());
                    stepper.onApiFinished();
                }

                this$0.showToastForFlashBigCartAndMTO();

                WAAlcDisclaimer disclaimer = null;
                // Marketplace updates happen only after SUCCESS and while the global fragment is
                // visible. Removal here is judged from the requested weight and quantity, while
                // the EditCart branch judges it from the model.
                if (wrapper.getStatus() == DataWrapper.STATUS.SUCCESS && com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof CartMarketPlaceFragment
                        && this$0.isCurrentGlobalFragmentVisible()) {

                    if (productModel.getDisplayType() == 3 && weight == 0.0f || productModel.getDisplayType() != 3 && quantity == 0) {
                        // Records whether the list entry was marked added before the fragment
                        // drops the item.
                        if (weight == 0.0 && position >= 0 && position < products.size()) {
                            this$0.isMTOItemAdded = products.get(position).isItemAdded();
                        }
                        ((CartMarketPlaceFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).onMarketPlaceItemRemoveOrUpdate((MarketplaceCart) wrapper.getData(), productModel);
                    } else {
                        ((CartMarketPlaceFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).onMarketPlaceItemRemoveOrUpdate((MarketplaceCart) wrapper.getData(), null);
                    }
                } else if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof EditCartFragment
                        && this$0.isCurrentGlobalFragmentVisible()) {
                    //Cart Summary V2
                    if (wrapper.getData() instanceof EditOrder) {
                        EditOrder data = (EditOrder) wrapper.getData();
                        disclaimer = new WAAlcDisclaimer(data.getAlcDisclaimer(), data.getStoreStateCd(), data.getAlcDisclaimerAmt());
                    }
                    if (productModel.getDisplayType() == 3 && productModel.getSelectedWeight() == 0.0f
                            || productModel.getDisplayType() != 3 && productModel.getQty() == 0) {
                        ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).announceItemRemoved();
                        ((EditCartFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).onItemRemoveOrUpdate(Collections.singletonList(productModel),
                                this$0.viewModel.getCartSummaryFromDataWrapper(wrapper.getData()), disclaimer);
                    } else {
                        ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).onItemRemoveOrUpdate(Collections.emptyList(),
                                this$0.viewModel.getCartSummaryFromDataWrapper(wrapper.getData()), disclaimer);
                    }
                }
                if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof SearchOldFragment) {
                    ((SearchOldFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).setIsItemRemovedOrUpdated(true);
                }

                // Keep the DFTA product list in sync with the cart
                if (this$0.viewModel.isDftaActive() && wrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
                    // Uses the pre-request quantity. A higher requested quantity adds the product
                    // to the DFTA list; anything else removes it.
                    if (isFromAdd) {
                        this$0.viewModel.addProduct(productModel);
                    } else {
                        this$0.viewModel.removeProduct(productModel);
                    }
                }

                // The grid cart count is updated whether the grid is shown directly or inside the
                // product list container.
                if (displayingFragment instanceof GridFragment) {
                    ((GridFragment) displayingFragment).updateCartCount();
                } else if (displayingFragment instanceof ProductListContainerFragment) {
                    Fragment currentFragment = ((ProductListContainerFragment) displayingFragment).getCurrentShowingFragment();
                    if (currentFragment instanceof GridFragment) {
                        ((GridFragment) currentFragment).updateCartCount();
                    }
                }

                // The product is marked for refresh with true only after a success with data.
                if (wrapper.getStatus() == DataWrapper.STATUS.SUCCESS && wrapper.getData() != null) {
                    this$0.viewModel.updateProductIdsToBeRefreshed(productModel, true);
                }
            });
        }

        @Override
        public void onItemRemoved(final List<ProductModel> products, final int position, final boolean swipeRemove) {
            // Nothing happens offline or for a negative position.
            if (!Utils.showNetworkNotAvailableError() && position >= 0) {
                if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof CartFragmentV2) {
                    //Cart Summary V2
                    ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).showCartV2Progress(null);
                    ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).setOriginalItemQuantityForUndoRemove(products.get(position).getQty());
                    ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).setOriginalItemWeightForUndoRemove(products.get(position).getSelectedWeight());
                }
                // For a made-to-order "P" item with display type 3, records whether it was marked
                // added before the removal request.
                if (products.size() > 0) {
                    ProductModel removedProduct = products.get(position);
                    if (removedProduct.isMadeToOrderProduct() && removedProduct.getSellByWeight().equalsIgnoreCase("P") && removedProduct.getDisplayType() == 3) {
                        if (position >= 0 && position < products.size()) {
                            this$0.isMTOItemAdded = removedProduct.isItemAdded();
                        }
                    }
                }
                // Quantity 0 and weight 0 ask the cart to drop the item; swipeRemove is passed
                // through unchanged.
                this$0.viewModel.updateItemInCart(products, 0, 0.0f, position, swipeRemove, false, null, false, false, false).observe(this$0, cart -> {
                    this$0.updateCartQuantityForUMA();
                    if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof BaseFragment) {
                        ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).updateCartBadge();
                        ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).announceItemRemoved();
                    }
                    if (cart.getStatus() != DataWrapper.STATUS.FAILED && cart.getData() != null) {
                        if (cart.getStatus() == DataWrapper.STATUS.SUCCESS) {
                            if (cart.getData() != null) {
                                // The removal is posted before the model is updated.
                                this$0.viewModel.postCartItemRemoved(products, position, cart.getData());
                                this$0.viewModel.updateProductModel(products.get(position));

                                if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof CartFragmentV2) {
                                    CartFragmentV2 cartFragmentV2 = ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(this$0));
                                    //Cart Summary V2
                                    cartFragmentV2.dismissCartV2Progress();
                                    if (cartFragmentV2 instanceof CartMarketPlaceFragment) {
                                        ((CartMarketPlaceFragment) cartFragmentV2).onMarketPlaceItemRemoveOrUpdate(cart.getData(), products.get(position));
                                    } else if (cartFragmentV2 instanceof EditCartFragment) {
                                        WAAlcDisclaimer disclaimer;
                                        if (cart.getData() instanceof EditOrder) {
                                            EditOrder data = cart.getData();
                                            disclaimer = new WAAlcDisclaimer(data.getAlcDisclaimer(), data.getStoreStateCd(), data.getAlcDisclaimerAmt());
                                        } else {
                                            disclaimer = null;
                                        }
                                        // For unavailable items, the list is refreshed before all
                                        // removed ids are reported. Otherwise the single item is
                                        // reported first and the list is refreshed after.
                                        if (this$0.viewModel.isUnavailableItems(products, position)) {
                                            ((EditCartFragment) cartFragmentV2).refreshProductList(cart.getData());
                                            ((EditCartFragment) cartFragmentV2).onItemRemoveOrUpdate(this$0.viewModel.getRemovedItemsID(products, position), this$0.viewModel.getCartSummaryFromDataWrapper(cart.getData()), disclaimer);
                                        } else {
                                            ProductModel productModel = products.get(position);
                                            ((EditCartFragment) cartFragmentV2).onItemRemoveOrUpdate(Collections.singletonList(productModel), this$0.viewModel.getCartSummaryFromDataWrapper(cart.getData()), disclaimer);
                                            ((EditCartFragment) cartFragmentV2).refreshProductList(cart.getData());
                                        }
                                    }
                                }

                                this$0.viewModel.updateProductIdsToBeRefreshed(products.get(position), true);
                            }
                        }
                    } else {
                        if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof CartFragmentV2) {
                            //Cart Summary V2
                            ((CartFragmentV2) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).dismissCartV2Progress();
                        }
                        if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof BaseFragment) {
                            String errorMessage = cart.getMessage() != null && this$0.getString(R.string.service_problem_text).equals(cart.getMessage())
                                    ? this$0.getString(R.string.service_problem_text_new) : cart.getMessage();
                            if (CartAnalyticsConstants.isFromCartPage) {
                                AnalyticsErrorTracking.currentErrorFeature = String.format("PN:%s#F:%s#A:%s#M:%s", "cart", "cart", "cart", "alert");
                                AnalyticsErrorTracking.currentErrorCode = cart.getErrorCode();
                            }
                            ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0)).displayError(this$0.getString(R.string.service_problem_title), errorMessage, (dialogInterface, which) -> {
                                        dialogInterface.dismiss();
                                        // The retry repeats the removal with the same arguments.
                                        onItemRemoved(products, position, swipeRemove);
                                    },
                                    null, 17);
                        }
                        // Any failure marks the product for refresh with false.
                        this$0.viewModel.updateProductIdsToBeRefreshed(products.get(position), false);
                    }
                });
            }
        }

        @Override
        public boolean isSignInRequired() {
            // Returns true only when enableQuantityUpdate() is true, and then no sign-in is
            // launched. Every other path launches sign-in and returns false.
            if (this$0.viewModel.enableQuantityUpdate()) {
                return true;
            }
            // With no current fragment, sign-in is launched without one. The instanceof check
            // below is then false, so sign-in launches only once.
            if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) == null) {
                Utils.launchSignin(null, "signInToContinue");
            }
            if (com.gg.uma.api.util.Utils.getCurrentFragment(this$0) instanceof BaseFragment) {
                BaseFragment fragment = (BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(this$0);
                // The tag passed to sign-in depends on the screen. Any other BaseFragment gets
                // "shopbyaislepod".
                if (fragment instanceof PromoCodeDetailsFragment) {
                    Utils.launchSignin(fragment, "promolistdetails");
                } else if (fragment instanceof SearchOldFragment) {
                    Utils.launchSignin(fragment, "searchflow");
                } else if (fragment instanceof BogoProductListFragment) {
                    Utils.launchSignin(fragment, "bogodetails");
                } else if (fragment instanceof ProductDetailsFragment) {
                    Utils.launchSignin(fragment, "productdetail");
                } else if (fragment instanceof LastOrderLandingFragmentMVVM) {
                    Utils.launchSignin(fragment, "shopbyhistory");
                } else {
                    Utils.launchSignin(fragment, "shopbyaislepod");
                }
            }
            return false;
        }
    }
