/*
 * Binds the store_locator_map_header layout: a map container, a no-stores text, three radius
 * RadioButtons inside a RadioGroup, a refresh ImageButton and an included search bar with its own
 * binding. Three bindable variables, isFromCueTest, radius and viewModel, are set through abstract
 * setters implemented by a subclass, and each getter returns the last value given to its setter.
 * The static inflate and bind overloads create this binding from the layout or attach it to an
 * existing root view.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.pharmacylist.map.MapContainer;
import com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel;

public abstract class StoreLocatorMapHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MapContainer mapContainer;

  @NonNull
  public final AppCompatTextView noStoresFound;

  @NonNull
  public final RadioButton radius15;

  @NonNull
  public final RadioButton radius30;

  @NonNull
  public final RadioButton radius50;

  @NonNull
  public final RadioGroup radiusRadioGroup;

  @NonNull
  public final ImageButton refreshMapButton;

  /**
   * This is a nested binding for the included search-bar layout, not a plain view; its views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final PharmacyStoreLocatorSearchBarBinding searchBar;

  /**
   * A boxed Boolean, so besides true and false it can hold null when never set or set to null.
   */
  @Bindable
  protected Boolean mIsFromCueTest;

  /**
   * Holds a StoreLocatorViewModel.StoreRadius value apart from mViewModel, so it has its own
   * setter and can be bound separately.
   */
  @Bindable
  protected StoreLocatorViewModel.StoreRadius mRadius;

  @Bindable
  protected StoreLocatorViewModel mViewModel;

  /**
   * Views arrive already found by the subclass and are only stored here; the order of the view
   * parameters must match what the subclass passes.
   */
  protected StoreLocatorMapHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapContainer mapContainer, AppCompatTextView noStoresFound, RadioButton radius15,
      RadioButton radius30, RadioButton radius50, RadioGroup radiusRadioGroup,
      ImageButton refreshMapButton, PharmacyStoreLocatorSearchBarBinding searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapContainer = mapContainer;
    this.noStoresFound = noStoresFound;
    this.radius15 = radius15;
    this.radius30 = radius30;
    this.radius50 = radius50;
    this.radiusRadioGroup = radiusRadioGroup;
    this.refreshMapButton = refreshMapButton;
    this.searchBar = searchBar;
  }

  public abstract void setIsFromCueTest(@Nullable Boolean isFromCueTest);

  @Nullable
  public Boolean getIsFromCueTest() {
    return mIsFromCueTest;
  }

  public abstract void setRadius(@Nullable StoreLocatorViewModel.StoreRadius radius);

  @Nullable
  public StoreLocatorViewModel.StoreRadius getRadius() {
    return mRadius;
  }

  public abstract void setViewModel(@Nullable StoreLocatorViewModel viewModel);

  @Nullable
  public StoreLocatorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StoreLocatorMapHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so all overloads reach inflateInternal
    // with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreLocatorMapHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreLocatorMapHeaderBinding>inflateInternal(inflater, R.layout.store_locator_map_header, root, attachToRoot, component);
  }

  @NonNull
  public static StoreLocatorMapHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreLocatorMapHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and not attached, so the caller must add it to a
    // container.
    return ViewDataBinding.<StoreLocatorMapHeaderBinding>inflateInternal(inflater, R.layout.store_locator_map_header, null, false, component);
  }

  public static StoreLocatorMapHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreLocatorMapHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a store_locator_map_header layout, because the result is cast
    // to this binding type.
    return (StoreLocatorMapHeaderBinding)bind(component, view, R.layout.store_locator_map_header);
  }
}
