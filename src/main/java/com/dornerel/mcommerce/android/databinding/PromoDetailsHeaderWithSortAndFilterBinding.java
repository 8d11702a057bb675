/*
 * Declares the typed handle for the promo_details_header_with_sort_and_filter layout: eleven
 * non-null view references and a bindable PromoCodeDetailsViewModel slot. Instances come from the
 * inflate overloads, which inflate the layout, or from bind, which wraps an existing view inflated
 * from it. The overloads without a component forward the default DataBinding component to the
 * deprecated ones. The model is stored only through the abstract setViewModel, which a subclass
 * implements, and getViewModel returns that same protected field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel;

public abstract class PromoDetailsHeaderWithSortAndFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView codeTextView;

  @NonNull
  public final TextView dealDescriptionTextView;

  @NonNull
  public final LinearLayout dealDetailContainer;

  @NonNull
  public final TextView dealDetailTextView;

  @NonNull
  public final TextView eligibleProductsTextView;

  @NonNull
  public final LinearLayout llQualifyingItem;

  @NonNull
  public final ImageView promoImageView;

  @NonNull
  public final LinearLayout sortFilterLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView txtOfferDetail;

  @Bindable
  protected PromoCodeDetailsViewModel mViewModel;

  /**
   * Every view reference is final and assigned only here, so a binding's views never change after
   * construction; _localFieldCount goes to the base class.
   */
  protected PromoDetailsHeaderWithSortAndFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowImageView, TextView codeTextView,
      TextView dealDescriptionTextView, LinearLayout dealDetailContainer,
      TextView dealDetailTextView, TextView eligibleProductsTextView, LinearLayout llQualifyingItem,
      ImageView promoImageView, LinearLayout sortFilterLayout, TextView titleTextView,
      TextView txtOfferDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.codeTextView = codeTextView;
    this.dealDescriptionTextView = dealDescriptionTextView;
    this.dealDetailContainer = dealDetailContainer;
    this.dealDetailTextView = dealDetailTextView;
    this.eligibleProductsTextView = eligibleProductsTextView;
    this.llQualifyingItem = llQualifyingItem;
    this.promoImageView = promoImageView;
    this.sortFilterLayout = sortFilterLayout;
    this.titleTextView = titleTextView;
    this.txtOfferDetail = txtOfferDetail;
  }

  @NonNull
  public static PromoDetailsHeaderWithSortAndFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromoDetailsHeaderWithSortAndFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root, which may be null.
    return ViewDataBinding.<PromoDetailsHeaderWithSortAndFilterBinding>inflateInternal(inflater, R.layout.promo_details_header_with_sort_and_filter, root, attachToRoot, component);
  }

  @NonNull
  public static PromoDetailsHeaderWithSortAndFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromoDetailsHeaderWithSortAndFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the layout is inflated without a parent.
    return ViewDataBinding.<PromoDetailsHeaderWithSortAndFilterBinding>inflateInternal(inflater, R.layout.promo_details_header_with_sort_and_filter, null, false, component);
  }

  public static PromoDetailsHeaderWithSortAndFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromoDetailsHeaderWithSortAndFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from promo_details_header_with_sort_and_filter.
    return (PromoDetailsHeaderWithSortAndFilterBinding)bind(component, view, R.layout.promo_details_header_with_sort_and_filter);
  }

  @Nullable
  public PromoCodeDetailsViewModel getViewModel() {
    // Null until a model has been stored through setViewModel.
    return mViewModel;
  }

  /**
   * Implementations must store the model in mViewModel, since getViewModel reads only that field.
   */
  public abstract void setViewModel(@Nullable PromoCodeDetailsViewModel viewModel);
}
