/*
 * Declares the binding for a loyalty-hub disclaimer row: the row's root layout and title view, the
 * bindable model field, and static entry points that inflate the layout or attach to an existing
 * view. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, and those hand the layout id to ViewDataBinding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUDisclaimerUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewHolderLoyaltyhubDisclaimerItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutFPCardItem;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * Backs getModel; the subclass's setModel writes it.
   */
  @Bindable
  protected LoyaltyHubForUDisclaimerUiModel mModel;

  /**
   * The views arrive already found, so the fields are final and set once.
   */
  protected ViewHolderLoyaltyhubDisclaimerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutFPCardItem, AppCompatTextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFPCardItem = layoutFPCardItem;
    this.textViewTitle = textViewTitle;
  }

  public abstract void setModel(@Nullable LoyaltyHubForUDisclaimerUiModel model);

  @Nullable
  public LoyaltyHubForUDisclaimerUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewHolderLoyaltyhubDisclaimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderLoyaltyhubDisclaimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, which may be null.
    return ViewDataBinding.<ViewHolderLoyaltyhubDisclaimerItemBinding>inflateInternal(inflater, R.layout.view_holder_loyaltyhub_disclaimer_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderLoyaltyhubDisclaimerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderLoyaltyhubDisclaimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the view is inflated detached.
    return ViewDataBinding.<ViewHolderLoyaltyhubDisclaimerItemBinding>inflateInternal(inflater, R.layout.view_holder_loyaltyhub_disclaimer_item, null, false, component);
  }

  public static ViewHolderLoyaltyhubDisclaimerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderLoyaltyhubDisclaimerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view by passing this layout's id, then casts the result to this
    // type.
    return (ViewHolderLoyaltyhubDisclaimerItemBinding)bind(component, view, R.layout.view_holder_loyaltyhub_disclaimer_item);
  }
}
