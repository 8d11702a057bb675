/*
 * Declares the views of a list-item card for R.layout.viewholder_my_list_item_card: an underlay
 * ConstraintLayout, an overlay FrameLayout inside a UMASlideToRevealLayout, edit and remove text
 * views, a title and a checker image. There are three bindable values: click listener, position
 * and UI model. Each is kept in a protected field that its abstract setter must write, and the
 * getters only return those fields. Static factories inflate the layout or bind an existing view,
 * using the default component when none is given.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.MyListItemUiModel;
import com.dornerel.coreui.customviews.UMASlideToRevealLayout;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderMyListItemCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMyListItemUnderlay;

  @NonNull
  public final FrameLayout cvMyListItemOverlay;

  @NonNull
  public final UMASlideToRevealLayout slideToRefreshLayout;

  @NonNull
  public final AppCompatTextView tvEditMyListItemCard;

  @NonNull
  public final AppCompatTextView tvItemCardTitle;

  @NonNull
  public final AppCompatTextView tvRemoveMyListItemCard;

  @NonNull
  public final AppCompatImageView viewItemCardChecker;

  /**
   * Nullable; getClickListener returns null until a subclass stores a listener.
   */
  @Bindable
  protected OnClick mClickListener;

  /**
   * Boxed Integer, so a missing position is null rather than 0.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Holds the item's UI model for the subclass to bind; it is null until set.
   */
  @Bindable
  protected MyListItemUiModel mUiModel;

  protected ViewholderMyListItemCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMyListItemUnderlay, FrameLayout cvMyListItemOverlay,
      UMASlideToRevealLayout slideToRefreshLayout, AppCompatTextView tvEditMyListItemCard,
      AppCompatTextView tvItemCardTitle, AppCompatTextView tvRemoveMyListItemCard,
      AppCompatImageView viewItemCardChecker) {
    // Calls super first, then assigns each final view field once, in the same order as the
    // parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMyListItemUnderlay = clMyListItemUnderlay;
    this.cvMyListItemOverlay = cvMyListItemOverlay;
    this.slideToRefreshLayout = slideToRefreshLayout;
    this.tvEditMyListItemCard = tvEditMyListItemCard;
    this.tvItemCardTitle = tvItemCardTitle;
    this.tvRemoveMyListItemCard = tvRemoveMyListItemCard;
    this.viewItemCardChecker = viewItemCardChecker;
  }

  public abstract void setClickListener(@Nullable OnClick clickListener);

  @Nullable
  public OnClick getClickListener() {
    return mClickListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setUiModel(@Nullable MyListItemUiModel uiModel);

  @Nullable
  public MyListItemUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ViewholderMyListItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyListItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is added to
    // root.
    return ViewDataBinding.<ViewholderMyListItemCardBinding>inflateInternal(inflater, R.layout.viewholder_my_list_item_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMyListItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyListItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderMyListItemCardBinding>inflateInternal(inflater, R.layout.viewholder_my_list_item_card, null, false, component);
  }

  public static ViewholderMyListItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMyListItemCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ViewholderMyListItemCardBinding)bind(component, view, R.layout.viewholder_my_list_item_card);
  }
}
