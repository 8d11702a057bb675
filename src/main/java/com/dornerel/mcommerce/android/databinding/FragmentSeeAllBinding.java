package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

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

/**
 * Binding for R.layout.fragment_see_all. It holds the laid-out views plus a bindable model and
 * view model.
 */
public abstract class FragmentSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bottomSheetClose;

  @NonNull
  public final ComposeView bottomSheetHeaderComposeView;

  @NonNull
  public final AppCompatTextView bottomSheetSubTitle;

  @NonNull
  public final AppCompatTextView bottomSheetTitle;

  @NonNull
  public final ConstraintLayout constContainer;

  @NonNull
  public final RelativeLayout relContainer;

  @NonNull
  public final FrameLayout rootBottomSheet;

  @NonNull
  public final RecyclerView rvStoreListBottomSheet;

  /**
   * Both variables may be null. The getters return whatever the last setter stored.
   */
  @Bindable
  protected BottomSheetUiModel mModel;

  @Bindable
  protected SeeAllViewModel mViewmodel;

  /**
   * The view arguments are stored one-to-one in the fields of the same name, so their order must
   * match the subclass call.
   */
  protected FragmentSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bottomSheetClose, ComposeView bottomSheetHeaderComposeView,
      AppCompatTextView bottomSheetSubTitle, AppCompatTextView bottomSheetTitle,
      ConstraintLayout constContainer, RelativeLayout relContainer, FrameLayout rootBottomSheet,
      RecyclerView rvStoreListBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetHeaderComposeView = bottomSheetHeaderComposeView;
    this.bottomSheetSubTitle = bottomSheetSubTitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.constContainer = constContainer;
    this.relContainer = relContainer;
    this.rootBottomSheet = rootBottomSheet;
    this.rvStoreListBottomSheet = rvStoreListBottomSheet;
  }

  /**
   * @param layoutInflater The LayoutInflater used to inflate the binding layout.
   * @param parent The ViewGroup whose child views will be bound to this binding.
   * @param attachToParent Whether the created child binding views should be attached to the parent.
   * @param component The DataBindingComponent or null.
   *
   * @return The ViewDataBinding corresponding to the inflated layout.
   *  @deprecated use DataBindingUtil.inflate(layoutInflater, R.layout.layout_name, parent, attachToParent, component)
   */
  @Deprecated
  @NonNull
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component may be null, in which case the default binding adapters apply.
    return ViewDataBinding.<FragmentSeeAllBinding>inflateInternal(layoutInflater, R.layout.fragment_see_all, parent, attachToParent, component);
  }

  /**
   * @param layoutInflater The LayoutInflater used to inflate the binding layout.
   * @param component The DataBindingComponent or null.
   *
   * @return The ViewDataBinding corresponding to the inflated layout.
   *  @deprecated use DataBindingUtil.inflate(layoutInflater, R.layout.layout_name, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false. The caller attaches the returned root.
    return ViewDataBinding.<FragmentSeeAllBinding>inflateInternal(layoutInflater, R.layout.fragment_see_all, null, false, component);
  }

  /**
   * @param view The view root of the layout.
   * @param component The DataBindingComponent or null.
   *
   * @return The ViewDataBinding corresponding to the View root.
   * @deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSeeAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view is the root of fragment_see_all.
    return (FragmentSeeAllBinding)bind(component, view, R.layout.fragment_see_all);
  }

  /**
   * @param layoutInflater The LayoutInflater used to inflate the binding layout.
   * @param parent The ViewGroup whose child views will be bound to this binding.
   * @param attachToParent Whether the created child binding views should be attached to the parent.
   *
   * @return The ViewDataBinding corresponding to the inflated layout.
   */
  @NonNull
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the deprecated overload, passing the process-wide default component.
    return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param layoutInflater The LayoutInflater used to inflate the binding layout.
   *
   * @return The ViewDataBinding corresponding to the inflated layout.
   */
  @NonNull
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view The view root of the layout.
   *
   * @return The ViewDataBinding corresponding to the View root.
   */
  @NonNull
  public static FragmentSeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public BottomSheetUiModel getModel() {
    return mModel;
  }

  @Nullable
  public SeeAllViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Implementations store the model. Any view update waits for the next binding pass.
   */
  public abstract void setModel(@Nullable BottomSheetUiModel model);

  public abstract void setViewmodel(@Nullable SeeAllViewModel viewmodel);
}
