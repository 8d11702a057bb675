/*
 * Declares the views and the view model variable for the related-offers layout: a search field, a
 * list of offers, a toolbar and a no-results text. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the fragment_related_offers layout id. The model
 * is held in mViewModel and read back through getViewModel. Setting it is left to the abstract
 * setViewModel, which the implementing class uses to observe the model and schedule a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.mylist.viewmodel.RelatedOffersViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unused")
public abstract class FragmentRelatedOffersBinding extends ViewDataBinding {
  /**
   * Public view fields are final and non-null; the subclass constructor passes each one from its
   * slot in the mapped view array.
   */
  @NonNull
  public final TextInputEditText etItemSearch;

  @NonNull
  public final RecyclerView rvRelatedOffers;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvNoResultsFound;

  /**
   * Bindable, so a property-change notification for it can trigger a rebind; it stays null until
   * setViewModel is called.
   */
  @Bindable
  protected RelatedOffersViewModel mViewModel;

  /**
   * Parameter order has to match the casts in the subclass constructor, which pulls each view from
   * a fixed slot.
   */
  protected FragmentRelatedOffersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText etItemSearch, RecyclerView rvRelatedOffers,
      Toolbar toolbar, AppCompatTextView tvNoResultsFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etItemSearch = etItemSearch;
    this.rvRelatedOffers = rvRelatedOffers;
    this.toolbar = toolbar;
    this.tvNoResultsFound = tvNoResultsFound;
  }

  @NonNull
  public static FragmentRelatedOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated view is added
    // to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRelatedOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object; inflateInternal receives it unchanged together with this
    // layout's resource id.
    return ViewDataBinding.<FragmentRelatedOffersBinding>inflateInternal(inflater, R.layout.fragment_related_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRelatedOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRelatedOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRelatedOffersBinding>inflateInternal(inflater, R.layout.fragment_related_offers, null, false, component);
  }

  public static FragmentRelatedOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRelatedOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast expects a view inflated from fragment_related_offers.
    return (FragmentRelatedOffersBinding)bind(component, view, R.layout.fragment_related_offers);
  }

  @Nullable
  public RelatedOffersViewModel getViewModel() {
    // Returns whatever was last set, which may be null.
    return mViewModel;
  }

  /**
   * The implementation stores the model, registers for its changes and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable RelatedOffersViewModel viewModel);
}
