/*
 * Declares the binding type for the viewholder_online_exclusive_offer layout and exposes its
 * single ComposeView to view holders. Each static inflate and bind overload either supplies
 * DataBindingUtil's default component or passes the given one on to ViewDataBinding's
 * inflateInternal or bind with that layout id, then casts the result to this type.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderOnlineExclusiveOfferBinding extends ViewDataBinding {

  public final ComposeView cvOnlineExclusiveOffers;

  /**
   * Subclasses pass the count of observed local fields on to ViewDataBinding and supply the
   * ComposeView found in the layout.
   */
  protected ViewholderOnlineExclusiveOfferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView cvOnlineExclusiveOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvOnlineExclusiveOffers = cvOnlineExclusiveOffers;
  }

  public static ViewholderOnlineExclusiveOfferBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderOnlineExclusiveOfferBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ViewholderOnlineExclusiveOfferBinding)ViewDataBinding.<ViewholderOnlineExclusiveOfferBinding>inflateInternal(inflater, R.layout.viewholder_online_exclusive_offer, root, attachToRoot, component);
  }

  public static ViewholderOnlineExclusiveOfferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderOnlineExclusiveOfferBinding inflate(LayoutInflater inflater,
      Object component) {
    // This overload inflates with no parent and does not attach the view to one.
    return (ViewholderOnlineExclusiveOfferBinding)ViewDataBinding.<ViewholderOnlineExclusiveOfferBinding>inflateInternal(inflater, R.layout.viewholder_online_exclusive_offer, null, false, component);
  }

  public static ViewholderOnlineExclusiveOfferBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderOnlineExclusiveOfferBinding bind(View view, Object component) {
    return (ViewholderOnlineExclusiveOfferBinding)bind(component, view, R.layout.viewholder_online_exclusive_offer);
  }
}
