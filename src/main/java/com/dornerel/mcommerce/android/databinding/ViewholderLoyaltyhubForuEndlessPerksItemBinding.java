/*
 * Holds typed references to the six views of the loyalty-hub perks row and the model bound to
 * them, and offers static factories that inflate or bind
 * R.layout.viewholder_loyaltyhub_foru_endless_perks_item. Every factory passes either the default
 * binding component or the one given down to ViewDataBinding, which creates the concrete subclass
 * for this layout; the cast back to this abstract type relies on that layout-to-class mapping. The
 * subclass implements setModel and does the actual work of pushing model values into the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUEndlessPerksUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderLoyaltyhubForuEndlessPerksItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFP;

  @NonNull
  public final AppCompatImageView ivForYou;

  @NonNull
  public final AppCompatImageView ivPerksLine;

  @NonNull
  public final ConstraintLayout layoutFPSubscribedPerksCoupons;

  @NonNull
  public final AppCompatTextView tvPerksTitle;

  @NonNull
  public final View viewLineTop;

  /**
   * Last model handed to setModel; it may be null, and the subclass then binds its default values
   * (hidden logos, empty descriptions, non-header sizes).
   */
  @Bindable
  protected LoyaltyHubForUEndlessPerksUiModel mModel;

  /**
   * Receives views already resolved by the subclass from the inflated hierarchy; the local field
   * count tells ViewDataBinding how many observable fields it watches, and the subclass passes
   * zero.
   */
  protected ViewholderLoyaltyhubForuEndlessPerksItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivFP, AppCompatImageView ivForYou,
      AppCompatImageView ivPerksLine, ConstraintLayout layoutFPSubscribedPerksCoupons,
      AppCompatTextView tvPerksTitle, View viewLineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFP = ivFP;
    this.ivForYou = ivForYou;
    this.ivPerksLine = ivPerksLine;
    this.layoutFPSubscribedPerksCoupons = layoutFPSubscribedPerksCoupons;
    this.tvPerksTitle = tvPerksTitle;
    this.viewLineTop = viewLineTop;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind, so views change on the
   * next binding pass and not inside this call.
   */
  public abstract void setModel(
      @Nullable LoyaltyHubForUEndlessPerksUiModel model);

  @Nullable
  public LoyaltyHubForUEndlessPerksUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderLoyaltyhubForuEndlessPerksItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any adapters supplied through it apply to this
    // row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewholderLoyaltyhubForuEndlessPerksItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true the row is added to root; when false
    // root only supplies layout params.
    return (ViewholderLoyaltyhubForuEndlessPerksItemBinding)ViewDataBinding.<ViewholderLoyaltyhubForuEndlessPerksItemBinding>inflateInternal(inflater, R.layout.viewholder_loyaltyhub_foru_endless_perks_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderLoyaltyhubForuEndlessPerksItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewholderLoyaltyhubForuEndlessPerksItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no parent-derived layout
    // params.
    return (ViewholderLoyaltyhubForuEndlessPerksItemBinding)ViewDataBinding.<ViewholderLoyaltyhubForuEndlessPerksItemBinding>inflateInternal(inflater, R.layout.viewholder_loyaltyhub_foru_endless_perks_item, null, false, component);
  }

  public static ViewholderLoyaltyhubForuEndlessPerksItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewholderLoyaltyhubForuEndlessPerksItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this same layout for the cast to this type to hold.
    return (ViewholderLoyaltyhubForuEndlessPerksItemBinding)bind(component, view, R.layout.viewholder_loyaltyhub_foru_endless_perks_item);
  }
}
