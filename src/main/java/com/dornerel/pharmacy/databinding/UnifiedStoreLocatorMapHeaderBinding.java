/*
 * Declares the typed holder for the store locator map header layout: one final field per view,
 * three bindable variables, and static entry points that inflate or bind the layout through the
 * data binding library. A concrete subclass finds the views, passes them to the protected
 * constructor and implements the three setters. The getters here return whatever those setters
 * last stored. The inflate and bind overloads that take no component each call the matching
 * overload that takes one, supplying the default binding component.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.pharmacylist.map.MapContainer;
import com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel;

public abstract class UnifiedStoreLocatorMapHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final MapContainer mapContainer;

  @NonNull
  public final ImageView noLocations;

  @NonNull
  public final AppCompatTextView noStoresFound;

  @NonNull
  public final TextView pin;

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
   * This is the binding of the included search bar layout rather than a view, so callers reach the
   * search bar's own views and variables through it.
   */
  @NonNull
  public final UnifiedPharmacyStoreLocatorSearchBarBinding searchBar;

  @NonNull
  public final TextView title;

  @Bindable
  protected Boolean mIsFromCueTest;

  @Bindable
  protected UnifiedStoreLocatorViewModel.StoreRadius mRadius;

  @Bindable
  protected UnifiedStoreLocatorViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed slots to allocate, and each view
   * arrives already located by the subclass and is stored as given.
   */
  protected UnifiedStoreLocatorMapHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView desc, View dividerLine, MapContainer mapContainer,
      ImageView noLocations, AppCompatTextView noStoresFound, TextView pin, RadioButton radius15,
      RadioButton radius30, RadioButton radius50, RadioGroup radiusRadioGroup,
      ImageButton refreshMapButton, UnifiedPharmacyStoreLocatorSearchBarBinding searchBar,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.dividerLine = dividerLine;
    this.mapContainer = mapContainer;
    this.noLocations = noLocations;
    this.noStoresFound = noStoresFound;
    this.pin = pin;
    this.radius15 = radius15;
    this.radius30 = radius30;
    this.radius50 = radius50;
    this.radiusRadioGroup = radiusRadioGroup;
    this.refreshMapButton = refreshMapButton;
    this.searchBar = searchBar;
    this.title = title;
  }

  public abstract void setIsFromCueTest(@Nullable Boolean isFromCueTest);

  @Nullable
  public Boolean getIsFromCueTest() {
    return mIsFromCueTest;
  }

  public abstract void setRadius(@Nullable UnifiedStoreLocatorViewModel.StoreRadius radius);

  @Nullable
  public UnifiedStoreLocatorViewModel.StoreRadius getRadius() {
    return mRadius;
  }

  public abstract void setViewModel(@Nullable UnifiedStoreLocatorViewModel viewModel);

  @Nullable
  public UnifiedStoreLocatorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UnifiedStoreLocatorMapHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the data binding library's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedStoreLocatorMapHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot false, root only supplies
    // layout parameters and the caller attaches the view.
    return ViewDataBinding.<UnifiedStoreLocatorMapHeaderBinding>inflateInternal(inflater, R.layout.unified_store_locator_map_header, root, attachToRoot, component);
  }

  @NonNull
  public static UnifiedStoreLocatorMapHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedStoreLocatorMapHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout parameters from a container and must be
    // attached by the caller.
    return ViewDataBinding.<UnifiedStoreLocatorMapHeaderBinding>inflateInternal(inflater, R.layout.unified_store_locator_map_header, null, false, component);
  }

  public static UnifiedStoreLocatorMapHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnifiedStoreLocatorMapHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view that is the root of this layout; the cast fails if the view
    // belongs to a different layout.
    return (UnifiedStoreLocatorMapHeaderBinding)bind(component, view, R.layout.unified_store_locator_map_header);
  }
}
