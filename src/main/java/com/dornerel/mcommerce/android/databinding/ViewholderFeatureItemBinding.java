/*
 * Binding for a feature-item row that has one button and bindable model, position and item-click
 * listener. The static inflate and bind methods return the binding for the viewholder_feature_item
 * layout. The subclass implements the setters, and each getter returns the last stored value or
 * null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel;
import com.dornerel.mcommerce.android.R;

/**
 * Class for Feature item
 */

public abstract class ViewholderFeatureItemBinding extends ViewDataBinding {
  /**
   * The row's only view. The subclass takes it from binding slot 0, so it is also the layout root.
   */
  @NonNull
  public final AppCompatButton btnRewards;

  @Bindable
  protected FeatureItemUiModel mModel;

  @Bindable
  protected Integer mPosition;

  /**
   * Kept for click handling; no view property is bound from it.
   */
  @Bindable
  protected OnClick mItemClickListener;

  /**
   * The single view is passed in so the field can be final.
   */
  protected ViewholderFeatureItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRewards = btnRewards;
  }

  public abstract void setModel(@Nullable FeatureItemUiModel Model);

  @Nullable
  public FeatureItemUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Implementations only record the listener and schedule a rebind; nothing is bound from it
   * directly.
   */
  public abstract void setItemClickListener(@Nullable OnClick ItemClickListener);

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Uses the default component. With a null root and attachToRoot false, the row comes back
   * detached, ready to be handed to a parent later.
   */
  @NonNull
  public static ViewholderFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFeatureItemBinding>inflateInternal(inflater, R.layout.viewholder_feature_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params apply to the button.
    return ViewDataBinding.<ViewholderFeatureItemBinding>inflateInternal(inflater, R.layout.viewholder_feature_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from viewholder_feature_item.
   */
  public static ViewholderFeatureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFeatureItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderFeatureItemBinding)bind(component, view, R.layout.viewholder_feature_item);
  }
}
