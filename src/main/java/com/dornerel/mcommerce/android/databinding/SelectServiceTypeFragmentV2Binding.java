/*
 * Holds the views and bound variables of the select_service_type_fragment_v2 layout, whose text,
 * image and button views are typed as their AppCompat widgets. The constructor takes each view
 * once and stores it in a final field. This gives callers direct access to the three service type
 * cards, their selection icons, the delivery store list header, the pickup free message, the zip
 * code field, the store list and the start shopping button. The fragment and view model variables
 * can be read here, but storing them is left to the abstract setters. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with this layout's id, and both bind overloads reach
 * ViewDataBinding.bind, with DataBindingUtil.getDefaultComponent() filled in where no component is
 * given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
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
import com.dornerel.mcommerce.android.ui.SelectServiceTypeFragmentV2;
import com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2;

public abstract class SelectServiceTypeFragmentV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bannerLogo;

  @NonNull
  public final AppCompatTextView deliveryStoreListHeader;

  @NonNull
  public final AppCompatTextView deliveryZipcode;

  @NonNull
  public final AppCompatTextView howDoWantText;

  @NonNull
  public final AppCompatTextView instoreTitle;

  @NonNull
  public final AppCompatImageView ivDeliverySelected;

  @NonNull
  public final AppCompatImageView ivInstoreSelected;

  @NonNull
  public final AppCompatImageView ivPickupSelected;

  @NonNull
  public final CardView layoutSave;

  @NonNull
  public final AppCompatTextView pickupFreeMessage;

  @NonNull
  public final AppCompatTextView pickupTitle;

  @NonNull
  public final RecyclerView rvDugStores;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final AppCompatButton startShopping;

  @NonNull
  public final AppCompatTextView tvDeliveryNotAvailable;

  @NonNull
  public final AppCompatTextView tvDugNotAvailable;

  @NonNull
  public final CardView typeDeliveryCard;

  @NonNull
  public final CardView typeInstoreCard;

  @NonNull
  public final CardView typePickupCard;

  @NonNull
  public final FormEditText zipCodeEditText;

  @Bindable
  protected SelectServiceTypeFragmentV2 mFragment;

  /**
   * Stays null until a value is stored, because no code in this class assigns it; getViewModel
   * returns it as is.
   */
  @Bindable
  protected SelectServiceTypeViewModelV2 mViewModel;

  protected SelectServiceTypeFragmentV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bannerLogo, AppCompatTextView deliveryStoreListHeader,
      AppCompatTextView deliveryZipcode, AppCompatTextView howDoWantText,
      AppCompatTextView instoreTitle, AppCompatImageView ivDeliverySelected,
      AppCompatImageView ivInstoreSelected, AppCompatImageView ivPickupSelected,
      CardView layoutSave, AppCompatTextView pickupFreeMessage, AppCompatTextView pickupTitle,
      RecyclerView rvDugStores, NestedScrollView scroller, AppCompatButton startShopping,
      AppCompatTextView tvDeliveryNotAvailable, AppCompatTextView tvDugNotAvailable,
      CardView typeDeliveryCard, CardView typeInstoreCard, CardView typePickupCard,
      FormEditText zipCodeEditText) {
    // ViewDataBinding must be set up by the super call before any field assignment, and each final
    // view field has to be assigned in this constructor since it cannot change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLogo = bannerLogo;
    this.deliveryStoreListHeader = deliveryStoreListHeader;
    this.deliveryZipcode = deliveryZipcode;
    this.howDoWantText = howDoWantText;
    this.instoreTitle = instoreTitle;
    this.ivDeliverySelected = ivDeliverySelected;
    this.ivInstoreSelected = ivInstoreSelected;
    this.ivPickupSelected = ivPickupSelected;
    this.layoutSave = layoutSave;
    this.pickupFreeMessage = pickupFreeMessage;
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

  public abstract void setFragment(@Nullable SelectServiceTypeFragmentV2 fragment);

  /**
   * Accepts null; what happens to the views when the view model changes is decided by the concrete
   * subclass.
   */
  public abstract void setViewModel(@Nullable SelectServiceTypeViewModelV2 viewModel);

  @Nullable
  public SelectServiceTypeFragmentV2 getFragment() {
    return mFragment;
  }

  @Nullable
  public SelectServiceTypeViewModelV2 getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; root may be null, and when attachToRoot is false root only
   * provides layout parameters while the new view stays detached.
   */
  @NonNull
  public static SelectServiceTypeFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectServiceTypeFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.select_service_type_fragment_v2, root, attachToRoot, component);
  }

  @NonNull
  public static SelectServiceTypeFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectServiceTypeFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated standalone and must be added to a
    // hierarchy by the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.select_service_type_fragment_v2, null, false, component);
  }

  /**
   * For a view already inflated from select_service_type_fragment_v2; nothing new is inflated.
   */
  public static SelectServiceTypeFragmentV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectServiceTypeFragmentV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding found for this layout id to this class.
    return (SelectServiceTypeFragmentV2Binding)bind(component, view, R.layout.select_service_type_fragment_v2);
  }
}
