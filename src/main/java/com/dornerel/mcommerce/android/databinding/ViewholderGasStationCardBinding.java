/*
 * Declares the typed binding for the gas station card row: it holds final references to the card's
 * six views and three bindable variables (model, position, click listener), leaving the setters to
 * a subclass. Static factories either inflate viewholder_gas_station_card or attach to a view
 * already inflated from it. Each factory without a component argument forwards to its deprecated
 * twin with DataBindingUtil's default component. That leaves two real entry points:
 * inflateInternal for new views and bind for existing ones.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.reward.uimodel.GasStationCardUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderGasStationCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clGasStationCardBg;

  @NonNull
  public final ConstraintLayout clGasStationCardRoot;

  @NonNull
  public final Guideline gasStationCardGuideline;

  @NonNull
  public final AppCompatImageView ivFuelRewardsArrow;

  @NonNull
  public final AppCompatImageView ivIconGas;

  @NonNull
  public final AppCompatTextView tvFuelRewards;

  /**
   * Bindable state read by the getters and the subclass; it changes only through the abstract
   * setters, so the subclass can mark it dirty and schedule a rebind.
   */
  @Bindable
  protected GasStationCardUiModel mModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * arrive already resolved from the inflated hierarchy.
   */
  protected ViewholderGasStationCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clGasStationCardBg, ConstraintLayout clGasStationCardRoot, Guideline gasStationCardGuideline,
      AppCompatImageView ivFuelRewardsArrow, AppCompatImageView ivIconGas, AppCompatTextView tvFuelRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGasStationCardBg = clGasStationCardBg;
    this.clGasStationCardRoot = clGasStationCardRoot;
    this.gasStationCardGuideline = gasStationCardGuideline;
    this.ivFuelRewardsArrow = ivFuelRewardsArrow;
    this.ivIconGas = ivIconGas;
    this.tvFuelRewards = tvFuelRewards;
  }

  public abstract void setModel(@Nullable GasStationCardUiModel model);

  @Nullable
  public GasStationCardUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderGasStationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderGasStationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the new view is added to root, when false
    // root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_gas_station_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderGasStationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderGasStationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater does not turn the root view's layout attributes into layout
    // parameters, so whoever adds the view later must supply them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_gas_station_card, null, false, component);
  }

  public static ViewholderGasStationCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderGasStationCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from viewholder_gas_station_card; the cast
    // relies on the view having come from that layout.
    return (ViewholderGasStationCardBinding)bind(component, view, R.layout.viewholder_gas_station_card);
  }
}
