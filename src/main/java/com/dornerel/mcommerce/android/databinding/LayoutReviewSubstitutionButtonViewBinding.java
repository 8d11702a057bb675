/*
 * Declares the four views and the view-model slot of the review-substitution button layout,
 * together with static helpers that inflate that layout or wrap a view already inflated from it.
 * The actual binding work lives in a generated subclass. Each inflate or bind call passes the
 * layout id to ViewDataBinding, which builds that subclass along with its view references. The
 * public view fields are set once in the constructor, and getViewModel returns whatever
 * setViewModel stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutReviewSubstitutionButtonViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton reviewSubstitutionButton;

  @NonNull
  public final AppCompatTextView tvSubstitutionInfo;

  @NonNull
  public final AppCompatTextView twoWayDeliveryDateTextView;

  @NonNull
  public final AppCompatTextView twoWayDeliveryTimeTextView;

  /**
   * This field lives in the base class so getViewModel works for any subclass; only the subclass's
   * setViewModel writes it and schedules the rebind.
   */
  @Bindable
  protected OrderDetailsViewModel mViewModel;

  protected LayoutReviewSubstitutionButtonViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton reviewSubstitutionButton,
      AppCompatTextView tvSubstitutionInfo, AppCompatTextView twoWayDeliveryDateTextView,
      AppCompatTextView twoWayDeliveryTimeTextView) {
    // _localFieldCount tells ViewDataBinding how many observable slots to set aside for change
    // listening.
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewSubstitutionButton = reviewSubstitutionButton;
    this.tvSubstitutionInfo = tvSubstitutionInfo;
    this.twoWayDeliveryDateTextView = twoWayDeliveryDateTextView;
    this.twoWayDeliveryTimeTextView = twoWayDeliveryTimeTextView;
  }

  /**
   * Left abstract so the subclass can register the view model for change events and mark its views
   * dirty.
   */
  public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);

  @Nullable
  public OrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutReviewSubstitutionButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReviewSubstitutionButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for that layout id.
    return ViewDataBinding.<LayoutReviewSubstitutionButtonViewBinding>inflateInternal(inflater, R.layout.layout_review_substitution_button_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReviewSubstitutionButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReviewSubstitutionButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root view is detached.
    return ViewDataBinding.<LayoutReviewSubstitutionButtonViewBinding>inflateInternal(inflater, R.layout.layout_review_substitution_button_view, null, false, component);
  }

  @NonNull
  public static LayoutReviewSubstitutionButtonViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReviewSubstitutionButtonViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for a view already inflated from this layout. The layout id selects this
    // class's implementation, which is why the cast holds.
    return (LayoutReviewSubstitutionButtonViewBinding)bind(component, view, R.layout.layout_review_substitution_button_view);
  }
}
