/*
 * Declares the typed view fields, bindable variables and inflate and bind entry points for a deal
 * card layout that also includes an eligible-items call-to-action. Callers get an instance through
 * inflate or bind, which resolve the layout resource and cast the result to this type. The setters
 * are abstract, so storing variables and refreshing views is left to the concrete subclass. The
 * getters return the protected fields as that subclass last stored them, and the constructor fixes
 * every view reference.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdaria.listservices.Constants;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.coreui.customviews.UMASlideToRevealLayout;
import com.dornerel.mcommerce.android.R;

/**
 * All view fields are final, so a binding keeps the same view instances for its whole life.
 */
public abstract class ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMyListDealsItemUnderlay;

  @NonNull
  public final FrameLayout cvMyListDealsItemOverlay;

  @NonNull
  public final ConstraintLayout dealCardConstraintLayout;

  @NonNull
  public final AppCompatImageView ivDealsImage;

  /**
   * The included call-to-action layout is held as its own binding, not as a plain view.
   */
  @NonNull
  public final ViewholderEligibleItemsCtaItemBinding layoutEligibleItemsCta;

  @NonNull
  public final UMASlideToRevealLayout slideToRefreshLayout;

  @NonNull
  public final AppCompatTextView tvDeals;

  @NonNull
  public final AppCompatTextView tvDealsDetails;

  @NonNull
  public final AppCompatTextView tvDealsStoreDetails;

  @NonNull
  public final AppCompatTextView tvRemoveDealItem;

  @NonNull
  public final AppCompatImageView viewItemCardChecker;

  /**
   * The subclass's setters write these bindable fields; the getters below only read them and
   * return null before a setter has run.
   */
  @Bindable
  protected OnClick mClickListener;

  /**
   * A Boolean object, so null stays distinct from false for callers reading it back.
   */
  @Bindable
  protected Boolean mIsForShoppingList;

  @Bindable
  protected MyListViewModel mMyListViewModel;

  @Bindable
  protected Constants.OfferType mOfferType;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected MyListDealsWithEligibleItemsUiModel mUiModel;

  protected ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout clMyListDealsItemUnderlay,
      FrameLayout cvMyListDealsItemOverlay, ConstraintLayout dealCardConstraintLayout,
      AppCompatImageView ivDealsImage, ViewholderEligibleItemsCtaItemBinding layoutEligibleItemsCta,
      UMASlideToRevealLayout slideToRefreshLayout, AppCompatTextView tvDeals,
      AppCompatTextView tvDealsDetails, AppCompatTextView tvDealsStoreDetails,
      AppCompatTextView tvRemoveDealItem, AppCompatImageView viewItemCardChecker) {
    // The local field count goes to the base class, which uses it to track observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMyListDealsItemUnderlay = clMyListDealsItemUnderlay;
    this.cvMyListDealsItemOverlay = cvMyListDealsItemOverlay;
    this.dealCardConstraintLayout = dealCardConstraintLayout;
    this.ivDealsImage = ivDealsImage;
    this.layoutEligibleItemsCta = layoutEligibleItemsCta;
    this.slideToRefreshLayout = slideToRefreshLayout;
    this.tvDeals = tvDeals;
    this.tvDealsDetails = tvDealsDetails;
    this.tvDealsStoreDetails = tvDealsStoreDetails;
    this.tvRemoveDealItem = tvRemoveDealItem;
    this.viewItemCardChecker = viewItemCardChecker;
  }

  @NonNull
  public static ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding; the cast holds only if
    // that layout is bound to this type.
    return ((ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding)ViewDataBinding.<ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding>inflateInternal(inflater, R.layout.viewholder_horizontal_deals_card_with_eligible_items_cta_item, root, attachToRoot, component)
);
  }

  @NonNull
  public static ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated detached, since the overload below passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ((ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding)ViewDataBinding.<ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding>inflateInternal(inflater, R.layout.viewholder_horizontal_deals_card_with_eligible_items_cta_item, null, false, component)
);
  }

  public static ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view of this layout that is already inflated, instead of inflating a new one.
    return (ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding)bind(component, view, R.layout.viewholder_horizontal_deals_card_with_eligible_items_cta_item);
  }

  @Nullable
  public OnClick getClickListener() {
    return mClickListener;
  }

  @Nullable
  public Boolean getIsForShoppingList() {
    return mIsForShoppingList;
  }

  @Nullable
  public MyListViewModel getMyListViewModel() {
    return mMyListViewModel;
  }

  @Nullable
  public Constants.OfferType getOfferType() {
    return mOfferType;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public MyListDealsWithEligibleItemsUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Each subclass decides whether a setter marks views for refresh or only stores the value.
   */
  public abstract void setClickListener(@Nullable OnClick clickListener);

  public abstract void setIsForShoppingList(@Nullable Boolean isForShoppingList);

  public abstract void setMyListViewModel(@Nullable MyListViewModel myListViewModel);

  public abstract void setOfferType(@Nullable Constants.OfferType offerType);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setUiModel(@Nullable MyListDealsWithEligibleItemsUiModel uiModel);
}
