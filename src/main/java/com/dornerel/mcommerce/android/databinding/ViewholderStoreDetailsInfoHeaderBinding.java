/*
 * Describes the store-details info header row as a data-binding class. It holds final references
 * to the row's views, including a banner, an address line, a change-store link and a call area. It
 * also keeps the same three bindable variables as the store-associated header: position, store
 * object and click listener. The setters are abstract and left to a concrete subclass, which
 * stores the value and refreshes the views; the getters only return the stored fields. Static
 * factories inflate the viewholder_store_details_info_header layout or wrap an existing root of
 * it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.storedetails.model.StoreAndAssociatedObj;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderStoreDetailsInfoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final AppCompatImageView imgExpand;

  @NonNull
  public final LinearLayout imgExpandLayout;

  @NonNull
  public final AppCompatImageView imgStoreInfoBanner;

  @NonNull
  public final AppCompatImageView imgStoreServiceCall;

  @NonNull
  public final LinearLayout layoutStoreDetails;

  @NonNull
  public final LinearLayout layoutStoreServiceCall;

  @NonNull
  public final View storeServiceCall;

  @NonNull
  public final AppCompatTextView tvChangeStoreLink;

  @NonNull
  public final AppCompatTextView txtStoreInfoAddress;

  @NonNull
  public final AppCompatTextView txtStoreOpeningStatus;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDot;

  /**
   * Row index; null until setPosition is called.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Store data for the header; it is null until setStoreAssociated is called, so reading it before
   * binding returns null.
   */
  @Bindable
  protected StoreAndAssociatedObj mStoreAssociated;

  /**
   * Click listener for the row; null until setClickListener is called.
   */
  @Bindable
  protected OnClick mClickListener;

  /**
   * Takes views already resolved by the subclass and stores them in final fields, so these
   * references stay fixed for the life of the binding.
   */
  protected ViewholderStoreDetailsInfoHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bannerLayout, AppCompatImageView imgExpand,
      LinearLayout imgExpandLayout, AppCompatImageView imgStoreInfoBanner,
      AppCompatImageView imgStoreServiceCall, LinearLayout layoutStoreDetails,
      LinearLayout layoutStoreServiceCall, View storeServiceCall,
      AppCompatTextView tvChangeStoreLink, AppCompatTextView txtStoreInfoAddress,
      AppCompatTextView txtStoreOpeningStatus, View viewDivider, View viewDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.imgExpand = imgExpand;
    this.imgExpandLayout = imgExpandLayout;
    this.imgStoreInfoBanner = imgStoreInfoBanner;
    this.imgStoreServiceCall = imgStoreServiceCall;
    this.layoutStoreDetails = layoutStoreDetails;
    this.layoutStoreServiceCall = layoutStoreServiceCall;
    this.storeServiceCall = storeServiceCall;
    this.tvChangeStoreLink = tvChangeStoreLink;
    this.txtStoreInfoAddress = txtStoreInfoAddress;
    this.txtStoreOpeningStatus = txtStoreOpeningStatus;
    this.viewDivider = viewDivider;
    this.viewDot = viewDot;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setStoreAssociated(@Nullable StoreAndAssociatedObj storeAssociated);

  @Nullable
  public StoreAndAssociatedObj getStoreAssociated() {
    return mStoreAssociated;
  }

  public abstract void setClickListener(@Nullable OnClick clickListener);

  @Nullable
  public OnClick getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default binding component; when attachToRoot is false the parent only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static ViewholderStoreDetailsInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the fixed layout id and the given component to ViewDataBinding.inflateInternal, which
   * returns the binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static ViewholderStoreDetailsInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderStoreDetailsInfoHeaderBinding>inflateInternal(inflater, R.layout.viewholder_store_details_info_header, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static ViewholderStoreDetailsInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderStoreDetailsInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderStoreDetailsInfoHeaderBinding>inflateInternal(inflater, R.layout.viewholder_store_details_info_header, null, false, component);
  }

  /**
   * Wraps an already-inflated root of this layout with the default component rather than creating
   * new views.
   */
  public static ViewholderStoreDetailsInfoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderStoreDetailsInfoHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderStoreDetailsInfoHeaderBinding)bind(component, view, R.layout.viewholder_store_details_info_header);
  }
}
