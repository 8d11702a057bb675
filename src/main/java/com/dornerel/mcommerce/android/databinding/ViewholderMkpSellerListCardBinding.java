/*
 * Declares the bound views and the single bindable click listener for the seller-list card layout.
 * Static factories inflate that layout or bind a view already inflated from it. Each factory ends
 * in inflateInternal or bind with R.layout.viewholder_mkp_seller_list_card. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). setListener is abstract, so the subclass
 * decides how a new listener is stored and when a rebind is scheduled.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderMkpSellerListCardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mkpLandingV2RvSellerList;

  @NonNull
  public final AppCompatTextView mkpLandingV2TvHeaderSeller;

  @NonNull
  public final AppCompatTextView mkpLandingV2TvSeeAll;

  /**
   * Returned by getListener and written only by the subclass's setListener.
   */
  @Bindable
  protected OnClick mListener;

  protected ViewholderMkpSellerListCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mkpLandingV2RvSellerList,
      AppCompatTextView mkpLandingV2TvHeaderSeller, AppCompatTextView mkpLandingV2TvSeeAll) {
    // _localFieldCount is the number of observed fields; the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mkpLandingV2RvSellerList = mkpLandingV2RvSellerList;
    this.mkpLandingV2TvHeaderSeller = mkpLandingV2TvHeaderSeller;
    this.mkpLandingV2TvSeeAll = mkpLandingV2TvSeeAll;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderMkpSellerListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpSellerListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is added to
    // root.
    return ViewDataBinding.<ViewholderMkpSellerListCardBinding>inflateInternal(inflater, R.layout.viewholder_mkp_seller_list_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMkpSellerListCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpSellerListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderMkpSellerListCardBinding>inflateInternal(inflater, R.layout.viewholder_mkp_seller_list_card, null, false, component);
  }

  public static ViewholderMkpSellerListCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMkpSellerListCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ViewholderMkpSellerListCardBinding)bind(component, view, R.layout.viewholder_mkp_seller_list_card);
  }
}
