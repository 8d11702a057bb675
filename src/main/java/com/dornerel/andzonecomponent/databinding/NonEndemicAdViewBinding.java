/*
 * Declares the binding for the non-endemic ad layout: the card that holds the ad, the shimmer
 * placeholder, and a nullable showShimmer variable whose setter subclasses supply. The static
 * inflate overloads create the view tree from R.layout.non_endemic_ad_view and return its binding.
 * bind instead attaches a binding to a view tree that already exists. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.dornerel.andzonecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;

public abstract class NonEndemicAdViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView adViewParent;

  @NonNull
  public final ShimmerContainer shimmerView;

  /**
   * Starts as null, and a null value is unboxed as false when the bindings run.
   */
  @Bindable
  protected Boolean mShowShimmer;

  protected NonEndemicAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView adViewParent, ShimmerContainer shimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewParent = adViewParent;
    this.shimmerView = shimmerView;
  }

  public abstract void setShowShimmer(@Nullable Boolean showShimmer);

  @Nullable
  public Boolean getShowShimmer() {
    return mShowShimmer;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, following LayoutInflater's
   * rule, and the returned root is not added to it.
   */
  @NonNull
  public static NonEndemicAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NonEndemicAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NonEndemicAdViewBinding>inflateInternal(inflater, com.dornerel.andzonecomponent.R.layout.non_endemic_ad_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static NonEndemicAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NonEndemicAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NonEndemicAdViewBinding>inflateInternal(inflater, com.dornerel.andzonecomponent.R.layout.non_endemic_ad_view, null, false, component);
  }

  public static NonEndemicAdViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on the view having been inflated from this layout, which is checked against
   * the root view's tag.
   */
  @Deprecated
  public static NonEndemicAdViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (NonEndemicAdViewBinding)bind(component, view, com.dornerel.andzonecomponent.R.layout.non_endemic_ad_view);
  }
}
