/*
 * Declares the binding for the store-locator search bar layout. It exposes five views (the clear
 * image, the location button, the zip-code EditText, its label and the root ConstraintLayout) and
 * one bindable StoreLocatorViewModel. Every static inflate and bind method resolves to
 * R.layout.pharmacy_store_locator_search_bar. The short forms pass
 * DataBindingUtil.getDefaultComponent() to the forms that take a component. setViewModel is left
 * abstract, so the concrete binding stores the model and triggers the rebind.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel;

public abstract class PharmacyStoreLocatorSearchBarBinding extends ViewDataBinding {

    @Bindable
    protected StoreLocatorViewModel mViewModel;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageButton phoneLocationButton;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final EditText searchStore;

  @NonNull
  public final AppCompatTextView searchStoreLabel;

  protected PharmacyStoreLocatorSearchBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClear, ImageButton phoneLocationButton,
      ConstraintLayout searchBar, EditText searchStore, AppCompatTextView searchStoreLabel) {
    // _localFieldCount tells the base class how many observable slots to track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.phoneLocationButton = phoneLocationButton;
    this.searchBar = searchBar;
    this.searchStore = searchStore;
    this.searchStoreLabel = searchStoreLabel;
  }

  public abstract void setViewModel(@Nullable StoreLocatorViewModel viewModel);

  @Nullable
  public StoreLocatorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PharmacyStoreLocatorSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the view comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyStoreLocatorSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PharmacyStoreLocatorSearchBarBinding>inflateInternal(inflater, R.layout.pharmacy_store_locator_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static PharmacyStoreLocatorSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyStoreLocatorSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view gets no parent layout params and is not attached to
    // anything.
    return ViewDataBinding.<PharmacyStoreLocatorSearchBarBinding>inflateInternal(inflater, R.layout.pharmacy_store_locator_search_bar, null, false, component);
  }

  public static PharmacyStoreLocatorSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PharmacyStoreLocatorSearchBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout and casts it to this type.
    return (PharmacyStoreLocatorSearchBarBinding)bind(component, view, R.layout.pharmacy_store_locator_search_bar);
  }
}
