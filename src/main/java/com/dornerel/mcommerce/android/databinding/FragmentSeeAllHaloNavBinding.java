/*
 * Declares the typed binding for the fragment_see_all_halo_nav layout. Its public final fields are
 * the close button, header view, root frame and recycler view, and its bindable variables are a
 * listener and a model, which a subclass sets through abstract setters. Every static inflate and
 * bind overload ends in the base class's inflate or bind call with this layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllHaloNavFragment;
import com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentSeeAllHaloNavBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bottomSheetClose;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final FrameLayout rootBottomSheet;

  @NonNull
  public final RecyclerView rvStoreListBottomSheet;

  /**
   * Holds the last value stored by the subclass's setListener. getListener returns it unchanged,
   * and it may be null.
   */
  @Bindable
  protected SeeAllHaloNavFragment mListener;

  @Bindable
  protected BottomSheetUiModel mModel;

  /**
   * Each view reference is assigned once here and stays fixed for the life of the binding.
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected FragmentSeeAllHaloNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bottomSheetClose, View bottomSheetHead, FrameLayout rootBottomSheet,
      RecyclerView rvStoreListBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetHead = bottomSheetHead;
    this.rootBottomSheet = rootBottomSheet;
    this.rvStoreListBottomSheet = rvStoreListBottomSheet;
  }

  /**
   * Uses the default binding component. The root serves as the parent, and the view is attached to
   * it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSeeAllHaloNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllHaloNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllHaloNavBinding>inflateInternal(inflater, R.layout.fragment_see_all_halo_nav, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the root view themselves.
   */
  @NonNull
  public static FragmentSeeAllHaloNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllHaloNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllHaloNavBinding>inflateInternal(inflater, R.layout.fragment_see_all_halo_nav, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one. The cast holds only if
   * the view came from this layout.
   */
  public static FragmentSeeAllHaloNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeeAllHaloNavBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSeeAllHaloNavBinding)bind(component, view, R.layout.fragment_see_all_halo_nav);
  }

  @Nullable
  public SeeAllHaloNavFragment getListener() {
    return mListener;
  }

  /**
   * A subclass stores the value and schedules a rebind, and getListener returns whatever was last
   * stored.
   */
  public abstract void setListener(@Nullable SeeAllHaloNavFragment listener);

  @Nullable
  public BottomSheetUiModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable BottomSheetUiModel model);
}
