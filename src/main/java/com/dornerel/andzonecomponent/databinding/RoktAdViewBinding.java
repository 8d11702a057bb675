/*
 * Declares the binding for the ad layout that hosts an SDK Widget. It exposes the outer card, the
 * widget itself, the shimmer placeholder and a nullable showShimmer variable whose setter
 * subclasses supply. The inflate overloads build the tree from R.layout.rokt_ad_view, and bind
 * wraps a tree that already exists. The forms without a component argument supply
 * DataBindingUtil's default component.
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

import com.raltetia.roktsdk.Widget;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;

public abstract class RoktAdViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView adViewParentRokt;

  @NonNull
  public final Widget roktWidget;

  @NonNull
  public final ShimmerContainer shimmerView;

  /**
   * Null until set, and it is read as false once the bindings run.
   */
  @Bindable
  protected Boolean mShowShimmer;

  protected RoktAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView adViewParentRokt, Widget roktWidget, ShimmerContainer shimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewParentRokt = adViewParentRokt;
    this.roktWidget = roktWidget;
    this.shimmerView = shimmerView;
  }

  public abstract void setShowShimmer(@Nullable Boolean showShimmer);

  @Nullable
  public Boolean getShowShimmer() {
    return mShowShimmer;
  }

  /**
   * This form follows LayoutInflater: with attachToRoot false, the parent only contributes layout
   * parameters.
   */
  @NonNull
  public static RoktAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoktAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoktAdViewBinding>inflateInternal(inflater, com.dornerel.andzonecomponent.R.layout.rokt_ad_view, root, attachToRoot, component);
  }

  @NonNull
  public static RoktAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The one-argument and component forms inflate with no parent, so the root is never attached and
   * gets no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static RoktAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoktAdViewBinding>inflateInternal(inflater, com.dornerel.andzonecomponent.R.layout.rokt_ad_view, null, false, component);
  }

  public static RoktAdViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned binding is cast to this type, so the view passed in must be the root of this
   * layout, which is confirmed by its tag.
   */
  @Deprecated
  public static RoktAdViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoktAdViewBinding)bind(component, view, com.dornerel.andzonecomponent.R.layout.rokt_ad_view);
  }
}
