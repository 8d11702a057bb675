/*
 * Gives typed access to the views of the fragment_orders_track_order layout and stores the
 * TrackOrderListViewModel that a concrete subclass pushes into them. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this one layout id. The shorter
 * overloads only fill in DataBindingUtil's default component. Subclasses must implement
 * setViewModel, while getViewModel just returns the stored field, which is null until a setter
 * runs.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.orderdetail.viewmodel.TrackOrderListViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentOrdersTrackOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomSheetClose;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView trackOrdersListRecyclerView;

  @NonNull
  public final AppCompatTextView trackingOrdersToolbarTitle;

  @Bindable
  protected TrackOrderListViewModel mViewModel;

  /**
   * Receives views that the subclass has already located and keeps them as final references, so
   * each field points at the same view for the life of the binding.
   */
  protected FragmentOrdersTrackOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomSheetClose, View bottomSheetHead, NestedScrollView scrollView,
      RecyclerView trackOrdersListRecyclerView, AppCompatTextView trackingOrdersToolbarTitle) {
    // _localFieldCount sizes the base class's table of observed objects; the subclass passes 1 for
    // the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetHead = bottomSheetHead;
    this.scrollView = scrollView;
    this.trackOrdersListRecyclerView = trackOrdersListRecyclerView;
    this.trackingOrdersToolbarTitle = trackingOrdersToolbarTitle;
  }

  public abstract void setViewModel(@Nullable TrackOrderListViewModel viewModel);

  @Nullable
  public TrackOrderListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrdersTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload so that inflation logic lives in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentOrdersTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<FragmentOrdersTrackOrderBinding>inflateInternal(inflater, R.layout.fragment_orders_track_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrdersTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentOrdersTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the hierarchy is not attached and its root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentOrdersTrackOrderBinding>inflateInternal(inflater, R.layout.fragment_orders_track_order, null, false, component);
  }

  public static FragmentOrdersTrackOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentOrdersTrackOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for this layout id being of this type.
    return (FragmentOrdersTrackOrderBinding)bind(component, view, R.layout.fragment_orders_track_order);
  }
}
