package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import com.gg.uma.feature.dashboard.aembottomsheet.viewmodel.SeeAllAemViewModel;
import com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.ProductListener;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Binding for R.layout.fragment_see_all_aem_layout. It holds the laid-out views and four bindable
 * variables.
 */
public abstract class FragmentSeeAllAemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView aemList;

  @NonNull
  public final AppCompatImageView bottomSheetClose;

  @NonNull
  public final AppCompatTextView bottomSheetSubTitle;

  @NonNull
  public final AppCompatTextView bottomSheetTitle;

  @NonNull
  public final ComposeView horizontalProductCardComposeView;

  @NonNull
  public final View incProgressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View topView;

  /**
   * The bindable fields are written only through the abstract setters. The subclass setters decide
   * which changes mark flags dirty and schedule a rebind.
   */
  @Bindable
  protected ProductListener mListener;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected BottomSheetUiModel mModel;

  @Bindable
  protected SeeAllAemViewModel mSeeAllViewModel;

  /**
   * _localFieldCount is the number of observable variables the subclass tracks. The view arguments
   * must arrive in the listed order, because each one is stored in the field of the same name.
   */
  protected FragmentSeeAllAemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView aemList, AppCompatImageView bottomSheetClose,
      AppCompatTextView bottomSheetSubTitle, AppCompatTextView bottomSheetTitle,
      ComposeView horizontalProductCardComposeView, View incProgressBar, ConstraintLayout root,
      View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aemList = aemList;
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetSubTitle = bottomSheetSubTitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
    this.incProgressBar = incProgressBar;
    this.root = root;
    this.topView = topView;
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
  public static FragmentSeeAllAemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and builds the binding in one step. A null component falls back to the
    // default binding adapters.
    return ViewDataBinding.<FragmentSeeAllAemLayoutBinding>inflateInternal(layoutInflater, R.layout.fragment_see_all_aem_layout, parent, attachToParent, component);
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
  public static FragmentSeeAllAemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentSeeAllAemLayoutBinding>inflateInternal(layoutInflater, R.layout.fragment_see_all_aem_layout, null, false, component);
  }

  /**
   * @param view The view root of the layout.
   * @param component The DataBindingComponent or null.
   *
   * @return The ViewDataBinding corresponding to the View root.
   * @deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSeeAllAemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view is the root of fragment_see_all_aem_layout.
    return (FragmentSeeAllAemLayoutBinding)bind(component, view, R.layout.fragment_see_all_aem_layout);
  }

  /**
   * @param layoutInflater The LayoutInflater used to inflate the binding layout.
   * @param parent The ViewGroup whose child views will be bound to this binding.
   * @param attachToParent Whether the created child binding views should be attached to the parent.
   *
   * @return The ViewDataBinding corresponding to the inflated layout.
   */
  @NonNull
  public static FragmentSeeAllAemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the deprecated overload and supplies the process-wide default component.
    return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param layoutInflater The LayoutInflater used to inflate the binding layout.
   *
   * @return The ViewDataBinding corresponding to the inflated layout.
   */
  @NonNull
  public static FragmentSeeAllAemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view The view root of the layout.
   *
   * @return The ViewDataBinding corresponding to the View root.
   */
  @NonNull
  public static FragmentSeeAllAemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ProductListener getListener() {
    return mListener;
  }

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @Nullable
  public BottomSheetUiModel getModel() {
    return mModel;
  }

  @Nullable
  public SeeAllAemViewModel getSeeAllViewModel() {
    return mSeeAllViewModel;
  }

  /**
   * Setters may run before the views are laid out. The views change at the next binding pass, not
   * immediately.
   */
  public abstract void setListener(@Nullable ProductListener listener);

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  public abstract void setModel(@Nullable BottomSheetUiModel model);

  public abstract void setSeeAllViewModel(@Nullable SeeAllAemViewModel seeAllViewModel);
}
