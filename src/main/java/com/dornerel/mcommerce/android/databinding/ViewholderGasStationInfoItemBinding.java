package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.reward.gasstation.uimodel.GasStationUiModel;
import com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * The type Viewholder gas station info item binding.
 */
public abstract class ViewholderGasStationInfoItemBinding extends ViewDataBinding {
  /**
   * The Distance divider.
   */
  @NonNull
  public final View distanceDivider;

  /**
   * The Guideline end.
   */
  @NonNull
  public final Guideline guidelineEnd;

  /**
   * The Guideline start.
   */
  @NonNull
  public final Guideline guidelineStart;

  /**
   * The Iv station list direction button.
   */
  @NonNull
  public final AppCompatImageView ivStationListDirectionButton;

  /**
   * The Iv station list logo.
   */
  @NonNull
  public final AppCompatImageView ivStationListLogo;

  /**
   * The Station list container.
   */
  @NonNull
  public final CardView stationListContainer;

  /**
   * The Tv station list brand name.
   */
  @NonNull
  public final AppCompatTextView tvStationListBrandName;

  /**
   * The Tv station list store address.
   */
  @NonNull
  public final AppCompatTextView tvStationListStoreAddress;

  /**
   * The Tv station list store distance.
   */
  @NonNull
  public final AppCompatTextView tvStationListStoreDistance;

  /**
   * The Tv station list store state.
   */
  @NonNull
  public final AppCompatTextView tvStationListStoreState;

  /**
   * The M station ui data.
   */
  @Bindable
  protected GasStationUiModel mStationUiData;

  /**
   * The M pos.
   */
  @Bindable
  protected Integer mPos;

  /**
   * The M item click listener.
   */
  @Bindable
  protected OnClick mItemClickListener;

  /**
   * The M view model.
   */
  @Bindable
  protected SelectGasStationViewModel mViewModel;

  /**
   * Instantiates a new Viewholder gas station info item binding.
   *
   * @param _bindingComponent          the binding component
   * @param _root                      the root
   * @param _localFieldCount           the local field count
   * @param distanceDivider            the distance divider
   * @param guidelineEnd               the guideline end
   * @param guidelineStart             the guideline start
   * @param ivStationListDirectionButton the iv station list direction button
   * @param ivStationListLogo          the iv station list logo
   * @param stationListContainer       the station list container
   * @param tvStationListBrandName     the tv station list brand name
   * @param tvStationListStoreAddress  the tv station list store address
   * @param tvStationListStoreDistance the tv station list store distance
   * @param tvStationListStoreState    the tv station list store state
   */
  protected ViewholderGasStationInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View distanceDivider, Guideline guidelineEnd,
      Guideline guidelineStart, AppCompatImageView ivStationListDirectionButton,
      AppCompatImageView ivStationListLogo, CardView stationListContainer,
      AppCompatTextView tvStationListBrandName, AppCompatTextView tvStationListStoreAddress,
      AppCompatTextView tvStationListStoreDistance, AppCompatTextView tvStationListStoreState) {
    // _localFieldCount is forwarded unchanged. Every view below is assigned once and is final.
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceDivider = distanceDivider;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivStationListDirectionButton = ivStationListDirectionButton;
    this.ivStationListLogo = ivStationListLogo;
    // This card is the layout root. It receives the main click, the selection border and the
    // spoken description.
    this.stationListContainer = stationListContainer;
    this.tvStationListBrandName = tvStationListBrandName;
    this.tvStationListStoreAddress = tvStationListStoreAddress;
    this.tvStationListStoreDistance = tvStationListStoreDistance;
    this.tvStationListStoreState = tvStationListStoreState;
  }

  /**
   * Sets station ui data.
   *
   * @param StationUiData the station ui data
   */
  public abstract void setStationUiData(@Nullable GasStationUiModel StationUiData);

  /**
   * Gets station ui data.
   *
   * @return the station ui data
   */
  @Nullable
  public GasStationUiModel getStationUiData() {
    // Returns the last value given to the setter, which may be null. Null model values are shown
    // as empty text and the closed, unselected look.
    return mStationUiData;
  }

  /**
   * Sets pos.
   *
   * @param Pos the pos
   */
  public abstract void setPos(@Nullable Integer Pos);

  /**
   * Gets pos.
   *
   * @return the pos
   */
  @Nullable
  public Integer getPos() {
    // Both click handlers unbox this value, so it must be non-null before a click while a click
    // listener is set.
    return mPos;
  }

  /**
   * Sets item click listener.
   *
   * @param ItemClickListener the item click listener
   */
  public abstract void setItemClickListener(@Nullable OnClick ItemClickListener);

  /**
   * Gets item click listener.
   *
   * @return the item click listener
   */
  @Nullable
  public OnClick getItemClickListener() {
    // When this is null, both clicks are ignored without any call.
    return mItemClickListener;
  }

  /**
   * Sets view model.
   *
   * @param ViewModel the view model
   */
  public abstract void setViewModel(@Nullable SelectGasStationViewModel ViewModel);

  /**
   * Gets view model.
   *
   * @return the view model
   */
  @Nullable
  public SelectGasStationViewModel getViewModel() {
    // Returns the last value given to setViewModel. No view's content is drawn from it.
    return mViewModel;
  }

  /**
   * Inflate viewholder gas station info item binding.
   *
   * @param inflater   the inflater
   * @param root       the root
   * @param attachToRoot the attach to root
   * @return the viewholder gas station info item binding
   */
  @NonNull
  public static ViewholderGasStationInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The result matches the deprecated overload that takes a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate viewholder gas station info item binding.
   *
   * @param inflater     the inflater
   * @param root         the root
   * @param attachToRoot the attach to root
   * @param component    the component
   * @return the viewholder gas station info item binding
   */
  @NonNull
  @Deprecated
  public static ViewholderGasStationInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params. The view is added to root only if attachToRoot is true.
    return ViewDataBinding.<ViewholderGasStationInfoItemBinding>inflateInternal(inflater, R.layout.viewholder_gas_station_info_item, root, attachToRoot, component);
  }

  /**
   * Inflate viewholder gas station info item binding.
   *
   * @param inflater the inflater
   * @return the viewholder gas station info item binding
   */
  @NonNull
  public static ViewholderGasStationInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate viewholder gas station info item binding.
   *
   * @param inflater  the inflater
   * @param component the component
   * @return the viewholder gas station info item binding
   */
  @NonNull
  @Deprecated
  public static ViewholderGasStationInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<ViewholderGasStationInfoItemBinding>inflateInternal(inflater, R.layout.viewholder_gas_station_info_item, null, false, component);
  }

  /**
   * Bind viewholder gas station info item binding.
   *
   * @param view the view
   * @return the viewholder gas station info item binding
   */
  public static ViewholderGasStationInfoItemBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind viewholder gas station info item binding.
   *
   * @param view      the view
   * @param component the component
   * @return the viewholder gas station info item binding
   */
  @Deprecated
  public static ViewholderGasStationInfoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated viewholder_gas_station_info_item, or the cast
    // fails.
    return (ViewholderGasStationInfoItemBinding)bind(component, view, R.layout.viewholder_gas_station_info_item);
  }
}
