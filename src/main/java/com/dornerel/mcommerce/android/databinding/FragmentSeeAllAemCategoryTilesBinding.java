/*
 * Declares the view fields and two bindable variables for the fragment_see_all_aem_category_tiles
 * layout, plus the static factories that produce a binding for it. The inflate methods build a new
 * view tree from that layout resource, while bind attaches to a tree already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component. The setters are
 * abstract, so a subclass decides how a new listener or model is stored and rebound; the getters
 * just return the protected fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemCategoryTilesFragment;
import com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentSeeAllAemCategoryTilesBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatTextView bottomSheetTitle;

  @NonNull
  public final CoordinatorLayout bottomsheetCoordinator;

  @NonNull
  public final FrameLayout designBottomSheet;

  @NonNull
  public final RecyclerView rvCategoriesListBottomSheet;

  @NonNull
  public final LinearLayout sheetContainer;

  /**
   * Holds the fragment set through setListener and returned by getListener. Null until a listener
   * is set.
   */
  @Bindable
  protected SeeAllAemCategoryTilesFragment mListener;

  @Bindable
  protected BottomSheetUiModel mModel;

  protected FragmentSeeAllAemCategoryTilesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetHead, AppCompatTextView bottomSheetTitle,
      CoordinatorLayout bottomsheetCoordinator, FrameLayout designBottomSheet,
      RecyclerView rvCategoriesListBottomSheet, LinearLayout sheetContainer) {
    // _localFieldCount is the number of observed slots that the concrete binding uses for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.bottomSheetTitle = bottomSheetTitle;
    this.bottomsheetCoordinator = bottomsheetCoordinator;
    this.designBottomSheet = designBottomSheet;
    this.rvCategoriesListBottomSheet = rvCategoriesListBottomSheet;
    this.sheetContainer = sheetContainer;
  }

  /**
   * The concrete binding is expected to store the value in mListener and request a rebind, so
   * getListener reflects it.
   */
  public abstract void setListener(@Nullable SeeAllAemCategoryTilesFragment listener);

  @Nullable
  public SeeAllAemCategoryTilesFragment getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable BottomSheetUiModel model);

  @Nullable
  public BottomSheetUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSeeAllAemCategoryTilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and, through the next overload, no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllAemCategoryTilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached and gets
    // no layout params from a parent.
    return ViewDataBinding.<FragmentSeeAllAemCategoryTilesBinding>inflateInternal(inflater, R.layout.fragment_see_all_aem_category_tiles, null, false, component);
  }

  @NonNull
  public static FragmentSeeAllAemCategoryTilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllAemCategoryTilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllAemCategoryTilesBinding>inflateInternal(inflater, R.layout.fragment_see_all_aem_category_tiles, root, attachToRoot, component);
  }

  public static FragmentSeeAllAemCategoryTilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeeAllAemCategoryTilesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the result is cast to this binding type.
    return (FragmentSeeAllAemCategoryTilesBinding)bind(component, view, R.layout.fragment_see_all_aem_category_tiles);
  }
}
