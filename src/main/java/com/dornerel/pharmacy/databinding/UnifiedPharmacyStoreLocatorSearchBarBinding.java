/*
 * Binds the store-locator search bar layout: it holds its four views (a clear image, a location
 * button, the container and a text field) and one bindable view model. Every inflate and bind
 * factory ends in a ViewDataBinding helper given this layout's id. Overloads without a component
 * pass DataBindingUtil's default component. Storing the model and scheduling a rebind are left to
 * the abstract setViewModel, so a concrete subclass does the real view updates.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel;

public abstract class UnifiedPharmacyStoreLocatorSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageButton phoneLocationButton;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final EditText searchStore;

  /**
   * Holds whatever the latest setViewModel call stored; getViewModel returns it and is null until
   * a model is set.
   */
  @Bindable
  protected UnifiedStoreLocatorViewModel mViewModel;

  protected UnifiedPharmacyStoreLocatorSearchBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClear, ImageButton phoneLocationButton,
      ConstraintLayout searchBar, EditText searchStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.phoneLocationButton = phoneLocationButton;
    this.searchBar = searchBar;
    this.searchStore = searchStore;
  }

  /**
   * Implementations must store the model in mViewModel and watch it, so that its property changes
   * refresh the views.
   */
  public abstract void setViewModel(@Nullable UnifiedStoreLocatorViewModel viewModel);

  @Nullable
  public UnifiedStoreLocatorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UnifiedPharmacyStoreLocatorSearchBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was registered app-wide, which may be null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedPharmacyStoreLocatorSearchBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout into root (added to it only when attachToRoot is true)
    // and returns the binding that wraps the resulting views.
    return (UnifiedPharmacyStoreLocatorSearchBarBinding)ViewDataBinding.<UnifiedPharmacyStoreLocatorSearchBarBinding>inflateInternal(inflater, R.layout.unified_pharmacy_store_locator_search_bar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UnifiedPharmacyStoreLocatorSearchBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedPharmacyStoreLocatorSearchBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null root and no attach, the layout's root layout parameters are not applied until
    // the caller adds the view to a parent.
    return (UnifiedPharmacyStoreLocatorSearchBarBinding)ViewDataBinding.<UnifiedPharmacyStoreLocatorSearchBarBinding>inflateInternal(inflater, R.layout.unified_pharmacy_store_locator_search_bar, null, false, bindingComponent);
  }

  public static UnifiedPharmacyStoreLocatorSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnifiedPharmacyStoreLocatorSearchBarBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an already inflated view, which must be the root of this same layout, instead of
    // inflating a new one.
    return (UnifiedPharmacyStoreLocatorSearchBarBinding)bind(bindingComponent, view, R.layout.unified_pharmacy_store_locator_search_bar);
  }
}
