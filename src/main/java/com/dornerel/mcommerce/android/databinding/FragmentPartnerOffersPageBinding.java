/*
 * Gives a binding for the fragment_partner_offers_page layout whose single exposed view is a
 * ComposeView. The layout can therefore hand its content to Jetpack Compose while still being
 * inflated or bound as a data-binding layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this one layout id. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentPartnerOffersPageBinding extends ViewDataBinding {
  /**
   * The subclass supplies this view at construction, and the field is final. Compose content set
   * on it lasts as long as the view does.
   */
  @NonNull
  public final ComposeView cvPartnerOffers;

  /**
   * Passes the count of observed fields to the base class and keeps the located ComposeView.
   */
  protected FragmentPartnerOffersPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView cvPartnerOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPartnerOffers = cvPartnerOffers;
  }

  @NonNull
  public static FragmentPartnerOffersPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentPartnerOffersPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the hierarchy joins root; otherwise root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<FragmentPartnerOffersPageBinding>inflateInternal(inflater, R.layout.fragment_partner_offers_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPartnerOffersPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentPartnerOffersPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentPartnerOffersPageBinding>inflateInternal(inflater, R.layout.fragment_partner_offers_page, null, false, component);
  }

  public static FragmentPartnerOffersPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentPartnerOffersPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for this layout id being of this type.
    return (FragmentPartnerOffersPageBinding)bind(component, view, R.layout.fragment_partner_offers_page);
  }
}
