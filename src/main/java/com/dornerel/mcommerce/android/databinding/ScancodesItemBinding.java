/*
 * Declares the view references and bindable variables of the scancodes_item layout, along with
 * static factories that create a binding for it. The inflate overloads inflate
 * R.layout.scancodes_item, optionally into a parent, while the bind overloads wrap a view that is
 * already inflated. The overloads without a component argument forward the library's default
 * component to their deprecated counterparts. The three variables (scan model, main view model and
 * item click listener) live in protected fields that the getters return as is. Writing them is
 * left to a subclass such as ScancodesItemBindingImpl, whose setters also request a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.MemberCardScanUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * This class will bind the UI and view model
 */
public abstract class ScancodesItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor from the views the subclass passes
   * in, so callers can use them directly instead of searching the hierarchy.
   */
  public final ConstraintLayout clStoreMapContainer;
  public final CardView cvStoreMap;
  public final ConstraintLayout deliPickupContainer;
  public final CardView ismDeliPickupCard;
  public final AppCompatImageView ivDeliPickup;
  public final AppCompatImageView ivStoreMap;
  public final CardView memberCodeCard;
  public final ConstraintLayout memberCodeContainer;
  public final AppCompatImageView memberCodeImageView;
  public final TextView memberCodeTitle;
  public final ConstraintLayout scanCodesConstrainLayout;
  public final CardView scannerCard;
  public final ConstraintLayout scannerContainer;
  public final AppCompatImageView scannerImageView;
  public final TextView scannerTitle;
  public final ConstraintLayout shoppingToolsLayout;
  public final TextView tvAddressIsm;
  public final TextView tvDeliPickupTitle;
  public final TextView tvNewBadgeDeliPickup;
  public final TextView tvNewBedge;
  public final TextView tvStore;
  public final TextView tvStoreMapTitle;
  /**
   * Written by the subclass's setModel and returned unchanged by getModel; null until a model is
   * set.
   */
  @Bindable
  protected MemberCardScanUiModel mModel;
  /**
   * ScancodesItemBindingImpl registers this view model for property-change callbacks when it is
   * set, so a change to one of its properties refreshes views without replacing the object.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;
  /**
   * Click callbacks read this field at tap time rather than during binding, so a listener set
   * after binding still receives taps.
   */
  @Bindable
  protected OnClick mItemClickListener;
  /**
   * _localFieldCount is the number of observable slots the base class reserves;
   * ScancodesItemBindingImpl passes 1, the slot that holds the view model.
   */
  protected ScancodesItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ConstraintLayout clStoreMapContainer, final CardView cvStoreMap,
      final ConstraintLayout deliPickupContainer, final CardView ismDeliPickupCard,
      final AppCompatImageView ivDeliPickup, final AppCompatImageView ivStoreMap,
      final CardView memberCodeCard, final ConstraintLayout memberCodeContainer,
      final AppCompatImageView memberCodeImageView, final TextView memberCodeTitle,
      final ConstraintLayout scanCodesConstrainLayout, final CardView scannerCard,
      final ConstraintLayout scannerContainer, final AppCompatImageView scannerImageView,
      final TextView scannerTitle, final ConstraintLayout shoppingToolsLayout,
      final TextView tvAddressIsm, final TextView tvDeliPickupTitle,
      final TextView tvNewBadgeDeliPickup, final TextView tvNewBedge, final TextView tvStore,
      final TextView tvStoreMapTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStoreMapContainer = clStoreMapContainer;
    this.cvStoreMap = cvStoreMap;
    this.deliPickupContainer = deliPickupContainer;
    this.ismDeliPickupCard = ismDeliPickupCard;
    this.ivDeliPickup = ivDeliPickup;
    this.ivStoreMap = ivStoreMap;
    this.memberCodeCard = memberCodeCard;
    this.memberCodeContainer = memberCodeContainer;
    this.memberCodeImageView = memberCodeImageView;
    this.memberCodeTitle = memberCodeTitle;
    this.scanCodesConstrainLayout = scanCodesConstrainLayout;
    this.scannerCard = scannerCard;
    this.scannerContainer = scannerContainer;
    this.scannerImageView = scannerImageView;
    this.scannerTitle = scannerTitle;
    this.shoppingToolsLayout = shoppingToolsLayout;
    this.tvAddressIsm = tvAddressIsm;
    this.tvDeliPickupTitle = tvDeliPickupTitle;
    this.tvNewBadgeDeliPickup = tvNewBadgeDeliPickup;
    this.tvNewBedge = tvNewBedge;
    this.tvStore = tvStore;
    this.tvStoreMapTitle = tvStoreMapTitle;
  }

  @NonNull
  public static ScancodesItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated overload below, so callers need
    // not supply a component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScancodesItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // The cast assumes the binding created for R.layout.scancodes_item is a ScancodesItemBinding;
    // with attachToRoot false the parent only supplies layout parameters.
    return (ScancodesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scancodes_item, root, attachToRoot, component);
  }

  @NonNull
  public static ScancodesItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScancodesItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Passing a null parent and false means the root view's layout parameters come only from the
    // layout itself.
    return (ScancodesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scancodes_item, null, false, component);
  }

  @NonNull
  public static ScancodesItemBinding bind(@NonNull final View view) {
    // Wraps a view already inflated from scancodes_item instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScancodesItemBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The layout id tells the base class which binding to create for the given view.
    return (ScancodesItemBinding)bind(component, view, R.layout.scancodes_item);
  }

  /***
   * get the bound scan codes model
   * @return
   */
  @Nullable
  public MemberCardScanUiModel getModel() {
    return mModel;
  }

  /**
   * Set the scan codes model to bind
   * @param model
   */
  public abstract void setModel(@Nullable final MemberCardScanUiModel model);

  /**
   * Returns null until setViewModel is called, or after it is called with null.
   */
  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * ScancodesItemBindingImpl's version also moves the change registration to the new view model,
   * so its property changes keep refreshing the layout.
   */
  public abstract void setViewModel(
      @Nullable final MainActivityViewModel mainActivityViewModel);

  /**
   * Returns null if no listener is set, in which case taps are ignored.
   */
  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Changing the listener needs no view update, because each click reads the stored field when it
   * fires.
   */
  public abstract void setItemClickListener(@Nullable final OnClick onClick);
}
