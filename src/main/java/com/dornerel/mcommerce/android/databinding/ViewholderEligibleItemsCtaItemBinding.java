/*
 * Exposes the views of the eligible-items CTA view-holder layout as final fields and holds four
 * bindable variables: position, shopping-list flag, model data and click listener. A concrete
 * subclass supplies the setters. Every static factory ends in ViewDataBinding's inflate or bind
 * routines with R.layout.viewholder_eligible_items_cta_item. The overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderEligibleItemsCtaItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout eligibleItems;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView eligibleItemsPcComposeView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView eligibleItemsRecyclerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icDown;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llEligibleItems;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView llIcDown;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView llTvCategoryItemTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout newEligibleItemsLayout;

  @NonNull
  public final android.view.View separator;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCategoryItemTitle;

  /**
   * The variable fields are protected so the implementing class can read them while binding. Each
   * stays null until its setter is called.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Boolean mIsForShoppingList;

  @Bindable
  protected MyListDealsWithEligibleItemsUiModel mModelData;

  @Bindable
  protected OnClick mClickListener;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the implementing class shown
   * passes 0. The view references arrive already cast from the mapped bindings array.
   */
  protected ViewholderEligibleItemsCtaItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ConstraintLayout eligibleItems,
      ComposeView eligibleItemsPcComposeView, RecyclerView eligibleItemsRecyclerView,
      AppCompatImageView icDown, LinearLayoutCompat llEligibleItems, AppCompatImageView llIcDown,
      AppCompatTextView llTvCategoryItemTitle, ConstraintLayout newEligibleItemsLayout,
      View separator, AppCompatTextView tvCategoryItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.eligibleItems = eligibleItems;
    this.eligibleItemsPcComposeView = eligibleItemsPcComposeView;
    this.eligibleItemsRecyclerView = eligibleItemsRecyclerView;
    this.icDown = icDown;
    this.llEligibleItems = llEligibleItems;
    this.llIcDown = llIcDown;
    this.llTvCategoryItemTitle = llTvCategoryItemTitle;
    this.newEligibleItemsLayout = newEligibleItemsLayout;
    this.separator = separator;
    this.tvCategoryItemTitle = tvCategoryItemTitle;
  }

  @Nullable
  public Integer getPosition() {
    // Returns the last value passed to setPosition, or null if it was never set.
    return mPosition;
  }

  /**
   * Abstract, so the implementing class decides whether a new value marks bindings dirty and
   * requests a rebind.
   */
  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Boolean getIsForShoppingList() {
    return mIsForShoppingList;
  }

  public abstract void setIsForShoppingList(@Nullable Boolean IsForShoppingList);

  @Nullable
  public MyListDealsWithEligibleItemsUiModel getModelData() {
    return mModelData;
  }

  public abstract void setModelData(@Nullable MyListDealsWithEligibleItemsUiModel ModelData);

  @Nullable
  public OnClick getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable OnClick ClickListener);

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static ViewholderEligibleItemsCtaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params for the inflated root. The view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ViewholderEligibleItemsCtaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderEligibleItemsCtaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id through the data binding machinery and returns its
    // binding, typed by the explicit generic argument.
    return ViewDataBinding.<ViewholderEligibleItemsCtaItemBinding>inflateInternal(inflater, R.layout.viewholder_eligible_items_cta_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderEligibleItemsCtaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderEligibleItemsCtaItemBinding>inflateInternal(inflater, R.layout.viewholder_eligible_items_cta_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ViewholderEligibleItemsCtaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderEligibleItemsCtaItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which binding to produce for view; the result is cast to this
    // type.
    return (ViewholderEligibleItemsCtaItemBinding)bind(component, view, R.layout.viewholder_eligible_items_cta_item);
  }
}
