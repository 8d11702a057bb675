/*
 * Declares the binding for fragment_see_all_v2, a bottom-sheet layout with a close icon, a head
 * view, a Compose header, a title, containers and a store-list RecyclerView. Its bindable model
 * and viewmodel fields are filled by a subclass through the abstract setters. The static inflate
 * and bind overloads all target that one layout and return the binding the superclass builds for
 * it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel;
import com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentSeeAllV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bottomSheetClose;

  /**
   * Typed as a plain View, so callers can rely only on View methods for the head.
   */
  @NonNull
  public final View bottomSheetHead;

  /**
   * A ComposeView placed inside the view-based sheet to hold the header content.
   */
  @NonNull
  public final ComposeView bottomSheetHeaderComposeView;

  @NonNull
  public final AppCompatTextView bottomSheetTitle;

  @NonNull
  public final ConstraintLayout constContainer;

  @NonNull
  public final FrameLayout rootBottomSheet;

  @NonNull
  public final RecyclerView rvStoreListBottomSheet;

  /**
   * Written only by the subclass setter, so getModel returns null until a model has been set.
   */
  @Bindable
  protected BottomSheetUiModel mModel;

  @Bindable
  protected SeeAllViewModel mViewmodel;

  /**
   * Each view reference is stored exactly as passed in; the superclass receives the component,
   * root and observable slot count first.
   */
  protected FragmentSeeAllV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bottomSheetClose, View bottomSheetHead,
      ComposeView bottomSheetHeaderComposeView, AppCompatTextView bottomSheetTitle,
      ConstraintLayout constContainer, FrameLayout rootBottomSheet,
      RecyclerView rvStoreListBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetHead = bottomSheetHead;
    this.bottomSheetHeaderComposeView = bottomSheetHeaderComposeView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.constContainer = constContainer;
    this.rootBottomSheet = rootBottomSheet;
    this.rvStoreListBottomSheet = rvStoreListBottomSheet;
  }

  public abstract void setModel(@Nullable BottomSheetUiModel model);

  @Nullable
  public BottomSheetUiModel getModel() {
    return mModel;
  }

  public abstract void setViewmodel(@Nullable SeeAllViewModel viewmodel);

  @Nullable
  public SeeAllViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSeeAllV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload, using the default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentSeeAllV2Binding>inflateInternal(inflater, R.layout.fragment_see_all_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeeAllV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so no container supplies layout parameters.
    return ViewDataBinding.<FragmentSeeAllV2Binding>inflateInternal(inflater, R.layout.fragment_see_all_v2, null, false, component);
  }

  public static FragmentSeeAllV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeeAllV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_see_all_v2; the layout id tells the
    // superclass which binding to build.
    return (FragmentSeeAllV2Binding)bind(component, view, R.layout.fragment_see_all_v2);
  }
}
