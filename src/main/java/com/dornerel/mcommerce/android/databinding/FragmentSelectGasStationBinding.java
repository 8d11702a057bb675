/*
 * Declares the typed view references and the view-model slot for the gas-station selection layout,
 * plus static factories that inflate or bind that layout. The constructor stores each view passed
 * in by a subclass, which takes them from the layout's mapped views and implements setViewmodel.
 * The factory overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Those overloads call into ViewDataBinding to build the binding for
 * R.layout.fragment_select_gas_station.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

/**
 * Subclasses supply the views and must implement setViewmodel to store the view model and schedule
 * a rebind.
 */
public abstract class FragmentSelectGasStationBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetHeadView;

  @NonNull
  public final AppCompatImageView btnCurrentLocation;

  @NonNull
  public final AppCompatImageView ivRefineListFilter;

  @NonNull
  public final AppCompatImageView ivSearchBack;

  @NonNull
  public final ConstraintLayout refineHeaderRootView;

  @NonNull
  public final CardView rootBottomSheetGasStation;

  @NonNull
  public final CoordinatorLayout rootGasStationListContainer;

  @NonNull
  public final RecyclerView rvStationListBottomSheet;

  @NonNull
  public final SearchView searchGasStationView;

  @NonNull
  public final AppCompatTextView tvRefineSelection;

  @NonNull
  public final AppCompatTextView tvRewardValue;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Marked bindable; the implementing setter stores into this field and reports the change by its
   * variable id.
   */
  @Bindable
  protected SelectGasStationViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable inputs the subclass tracks. The view
   * arguments must arrive in exactly this order: views of the same type, such as the three image
   * views or the two text views, would otherwise be swapped without any error.
   */
  protected FragmentSelectGasStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheetHeadView, AppCompatImageView btnCurrentLocation,
      AppCompatImageView ivRefineListFilter, AppCompatImageView ivSearchBack,
      ConstraintLayout refineHeaderRootView, CardView rootBottomSheetGasStation,
      CoordinatorLayout rootGasStationListContainer, RecyclerView rvStationListBottomSheet,
      SearchView searchGasStationView, AppCompatTextView tvRefineSelection,
      AppCompatTextView tvRewardValue, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHeadView = bottomSheetHeadView;
    this.btnCurrentLocation = btnCurrentLocation;
    this.ivRefineListFilter = ivRefineListFilter;
    this.ivSearchBack = ivSearchBack;
    this.refineHeaderRootView = refineHeaderRootView;
    this.rootBottomSheetGasStation = rootBottomSheetGasStation;
    this.rootGasStationListContainer = rootGasStationListContainer;
    this.rvStationListBottomSheet = rvStationListBottomSheet;
    this.searchGasStationView = searchGasStationView;
    this.tvRefineSelection = tvRefineSelection;
    this.tvRewardValue = tvRewardValue;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Implementations store the view model and mark it dirty; views reflect it on the next bindings
   * pass, not right away.
   */
  public abstract void setViewmodel(@Nullable SelectGasStationViewModel viewmodel);

  @Nullable
  public SelectGasStationViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSelectGasStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component; when attachToRoot is true
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectGasStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_gas_station, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectGasStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectGasStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_gas_station, null, false, component);
  }

  /**
   * The view must belong to fragment_select_gas_station, because that layout id decides which
   * binding is built and the result is cast to this type.
   */
  public static FragmentSelectGasStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectGasStationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectGasStationBinding)bind(component, view, R.layout.fragment_select_gas_station);
  }
}
