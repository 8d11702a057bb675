/*
 * Holds the views and bound variables of the select_service_type_fragment layout. The constructor
 * receives each view reference once and keeps it in a final field, so callers reach the delivery,
 * pickup and in-store cards, their selection icons, the zip code field, the store list and the
 * start shopping button directly. Two bindable variables, the fragment and its view model, are
 * read back through getters, while their setters are abstract and left to a subclass. All inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout's id, and both bind overloads
 * end in ViewDataBinding.bind. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment;
import com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel;

public abstract class SelectServiceTypeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerLogo;

  @NonNull
  public final TextView deliveryZipcode;

  @NonNull
  public final TextView fulfilledBanner;

  @NonNull
  public final ImageView fulfilledBannerLogo;

  @NonNull
  public final TextView howDoWantText;

  @NonNull
  public final AppCompatTextView instoreTitle;

  @NonNull
  public final ImageView ivDeliverySelected;

  @NonNull
  public final AppCompatImageView ivInstoreSelected;

  @NonNull
  public final ImageView ivPickupSelected;

  @NonNull
  public final CardView layoutSave;

  @NonNull
  public final TextView pickupTitle;

  @NonNull
  public final RecyclerView rvDugStores;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final Button startShopping;

  @NonNull
  public final TextView tvDeliveryNotAvailable;

  @NonNull
  public final TextView tvDugNotAvailable;

  @NonNull
  public final CardView typeDeliveryCard;

  @NonNull
  public final CardView typeInstoreCard;

  @NonNull
  public final CardView typePickupCard;

  @NonNull
  public final FormEditText zipCodeEditText;

  /**
   * Nothing in this class assigns this field, so getFragment returns null until a subclass stores
   * a value in it.
   */
  @Bindable
  protected SelectServiceTypeFragment mFragment;

  @Bindable
  protected SelectServiceTypeViewModel mViewModel;

  protected SelectServiceTypeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bannerLogo, TextView deliveryZipcode, TextView fulfilledBanner,
      ImageView fulfilledBannerLogo, TextView howDoWantText, AppCompatTextView instoreTitle,
      ImageView ivDeliverySelected, AppCompatImageView ivInstoreSelected, ImageView ivPickupSelected,
      CardView layoutSave, TextView pickupTitle, RecyclerView rvDugStores, NestedScrollView scroller,
      Button startShopping, TextView tvDeliveryNotAvailable, TextView tvDugNotAvailable,
      CardView typeDeliveryCard, CardView typeInstoreCard, CardView typePickupCard,
      FormEditText zipCodeEditText) {
    // The super call must come first in a Java constructor, and each final view field has to be
    // assigned here because it can never be set again; _localFieldCount goes to ViewDataBinding
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLogo = bannerLogo;
    this.deliveryZipcode = deliveryZipcode;
    this.fulfilledBanner = fulfilledBanner;
    this.fulfilledBannerLogo = fulfilledBannerLogo;
    this.howDoWantText = howDoWantText;
    this.instoreTitle = instoreTitle;
    this.ivDeliverySelected = ivDeliverySelected;
    this.ivInstoreSelected = ivInstoreSelected;
    this.ivPickupSelected = ivPickupSelected;
    this.layoutSave = layoutSave;
    this.pickupTitle = pickupTitle;
    this.rvDugStores = rvDugStores;
    this.scroller = scroller;
    this.startShopping = startShopping;
    this.tvDeliveryNotAvailable = tvDeliveryNotAvailable;
    this.tvDugNotAvailable = tvDugNotAvailable;
    this.typeDeliveryCard = typeDeliveryCard;
    this.typeInstoreCard = typeInstoreCard;
    this.typePickupCard = typePickupCard;
    this.zipCodeEditText = zipCodeEditText;
  }

  /**
   * Abstract and accepting null, so how a fragment is stored and pushed into the views depends on
   * the concrete subclass.
   */
  public abstract void setFragment(@Nullable SelectServiceTypeFragment fragment);

  public abstract void setViewModel(@Nullable SelectServiceTypeViewModel viewModel);

  @Nullable
  public SelectServiceTypeFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public SelectServiceTypeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When root is non-null and attachToRoot is false, root only supplies layout parameters and the
   * returned binding's root view stays detached; when attachToRoot is true, the inflated view is
   * added to root.
   */
  @NonNull
  public static SelectServiceTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectServiceTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.select_service_type_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SelectServiceTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the inflated view has no parent and gets no layout
   * parameters from one; the caller must add it to a hierarchy.
   */
  @Deprecated
  @NonNull
  public static SelectServiceTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.select_service_type_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from select_service_type_fragment instead of inflating a new
   * one, using the default component.
   */
  public static SelectServiceTypeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectServiceTypeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for this layout id to this type.
    return (SelectServiceTypeFragmentBinding)bind(component, view, R.layout.select_service_type_fragment);
  }
}
