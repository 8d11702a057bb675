/*
 * Declares the binding for the deals card layout ism_deals_card_item: it holds a final reference
 * to each of its sixteen views and a bindable LocationBasedDeal model. Callers obtain an instance
 * through the static inflate and bind methods; a concrete subclass supplies setModel and fills the
 * view fields through the protected constructor.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.wayfinder.locationbaseddeals.data.LocationBasedDeal;
import com.dornerel.mcommerce.android.R;

public abstract class IsmDealsCardItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView clipIcon;

  @NonNull
  public final RelativeLayout clipLayout;

  @NonNull
  public final AppCompatImageView clippedIcon;

  @NonNull
  public final RelativeLayout clippedLayout;

  @NonNull
  public final RelativeLayout clippedParentRl;

  @NonNull
  public final AppCompatTextView clippedText;

  @NonNull
  public final AppCompatTextView dealsDesc;

  @NonNull
  public final AppCompatImageView dealsImage;

  @NonNull
  public final ConstraintLayout dealsPriceLayout;

  @NonNull
  public final LinearLayout dealsTextLayout;

  @NonNull
  public final AppCompatTextView dealsTitle;

  @NonNull
  public final AppCompatTextView expiryDate;

  @NonNull
  public final ConstraintLayout ismDealsConstraintLayout;

  @NonNull
  public final AppCompatTextView ismDealsLabel;

  @NonNull
  public final AppCompatTextView tvDealPrice;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  /**
   * Holds the last model passed to setModel; getModel returns it unchanged and may return null.
   */
  @Bindable
  protected LocationBasedDeal mModel;

  /**
   * Each view is assigned once here and the fields are final, so callers can use them without null
   * checks after inflate or bind returns.
   */
  protected IsmDealsCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView clipIcon, RelativeLayout clipLayout, AppCompatImageView clippedIcon,
      RelativeLayout clippedLayout, RelativeLayout clippedParentRl, AppCompatTextView clippedText,
      AppCompatTextView dealsDesc, AppCompatImageView dealsImage,
      ConstraintLayout dealsPriceLayout, LinearLayout dealsTextLayout,
      AppCompatTextView dealsTitle, AppCompatTextView expiryDate,
      ConstraintLayout ismDealsConstraintLayout, AppCompatTextView ismDealsLabel,
      AppCompatTextView tvDealPrice, AppCompatTextView tvOriginalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clipIcon = clipIcon;
    this.clipLayout = clipLayout;
    this.clippedIcon = clippedIcon;
    this.clippedLayout = clippedLayout;
    this.clippedParentRl = clippedParentRl;
    this.clippedText = clippedText;
    this.dealsDesc = dealsDesc;
    this.dealsImage = dealsImage;
    this.dealsPriceLayout = dealsPriceLayout;
    this.dealsTextLayout = dealsTextLayout;
    this.dealsTitle = dealsTitle;
    this.expiryDate = expiryDate;
    this.ismDealsConstraintLayout = ismDealsConstraintLayout;
    this.ismDealsLabel = ismDealsLabel;
    this.tvDealPrice = tvDealPrice;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  /**
   * Abstract so that the concrete binding can both store the model and schedule the view updates
   * it needs.
   */
  public abstract void setModel(@Nullable LocationBasedDeal model);

  @Nullable
  public LocationBasedDeal getModel() {
    return mModel;
  }

  @NonNull
  public static IsmDealsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one; it inflates into root, and
    // attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IsmDealsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates ism_deals_card_item and returns its binding, so the layout must be
    // one that the data binding library knows for this class.
    return ViewDataBinding.<IsmDealsCardItemBinding>inflateInternal(inflater, R.layout.ism_deals_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static IsmDealsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IsmDealsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and no attach means the layout params from the XML root are not
    // resolved against any parent.
    return ViewDataBinding.<IsmDealsCardItemBinding>inflateInternal(inflater, R.layout.ism_deals_card_item, null, false, component);
  }

  @NonNull
  public static IsmDealsCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IsmDealsCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from ism_deals_card_item; the cast assumes the view belongs to
    // that layout.
    return (IsmDealsCardItemBinding)bind(component, view, R.layout.ism_deals_card_item);
  }
}
