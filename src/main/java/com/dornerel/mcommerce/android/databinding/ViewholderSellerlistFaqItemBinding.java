/*
 * Declares what the seller list FAQ item layout can bind. Six views are exposed as final fields:
 * an accessibility view, two dividers, a collapse icon, a description text and a title. One FAQ
 * model is held in mModel, read by getModel and written through the abstract setModel. The
 * subclass constructor passes the views in. Every inflate and bind overload uses
 * R.layout.viewholder_sellerlist_faq_item, with DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.marketplace.uimodel.SellerListFAQUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderSellerlistFaqItemBinding extends ViewDataBinding {
  @NonNull
  public final View accessibilityView;

  @NonNull
  public final View divider;

  @NonNull
  public final View fullDivider;

  @NonNull
  public final AppCompatImageView ivCollapseIcon;

  @NonNull
  public final AppCompatTextView txtSellerFaqDescription;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected SellerListFAQUiModel mModel;

  /**
   * Each view parameter is stored in its matching final field, and _localFieldCount goes to
   * ViewDataBinding as the number of observable slots.
   */
  protected ViewholderSellerlistFaqItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View accessibilityView, View divider, View fullDivider,
      AppCompatImageView ivCollapseIcon, AppCompatTextView txtSellerFaqDescription,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessibilityView = accessibilityView;
    this.divider = divider;
    this.fullDivider = fullDivider;
    this.ivCollapseIcon = ivCollapseIcon;
    this.txtSellerFaqDescription = txtSellerFaqDescription;
    this.txtTitle = txtTitle;
  }

  /**
   * setModel is abstract here, so storing the model and scheduling a rebind depend on the
   * subclass.
   */
  public abstract void setModel(@Nullable SellerListFAQUiModel model);

  @Nullable
  public SellerListFAQUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderSellerlistFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSellerlistFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSellerlistFaqItemBinding>inflateInternal(inflater, R.layout.viewholder_sellerlist_faq_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSellerlistFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSellerlistFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned view is detached.
    return ViewDataBinding.<ViewholderSellerlistFaqItemBinding>inflateInternal(inflater, R.layout.viewholder_sellerlist_faq_item, null, false, component);
  }

  public static ViewholderSellerlistFaqItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSellerlistFaqItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the FAQ item layout.
    return (ViewholderSellerlistFaqItemBinding)bind(component, view, R.layout.viewholder_sellerlist_faq_item);
  }
}
