/*
 * Declares the view handles and two bindable models for fragment_item_detail_screen, plus the
 * shared inflate and bind entry points. Sixteen view fields, covering editable text, labels,
 * buttons, containers, toolbars and a progress dialog, are assigned once in the constructor.
 * mItemUiModel and mViewModel stay null until the abstract setters, implemented by a subclass,
 * store them. Both setters accept null, and the getters return whatever is stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mylist.MyListItemUiModel;
import com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel;
import com.dornerel.coreui.customviews.UMANavigationToolbar;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentItemDetailScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btRelatedOffers;

  @NonNull
  public final AppCompatButton btnRemoveFromList;

  @NonNull
  public final ConstraintLayout clCategorySelector;

  @NonNull
  public final ConstraintLayout clItemDetailInner;

  @NonNull
  public final ConstraintLayout clItemDetailScreen;

  @NonNull
  public final AppCompatEditText etItemName;

  @NonNull
  public final AppCompatEditText etItemQuantity;

  @NonNull
  public final FrameLayout flSnackbarCoordinator;

  @NonNull
  public final Guideline glForCouponCode;

  @NonNull
  public final AppCompatImageView icForward;

  @NonNull
  public final UMANavigationToolbar toolBar;

  /**
   * This is android.widget.Toolbar, the platform class, not the AppCompat one. The view the
   * subclass passes here must be an instance of it.
   */
  @NonNull
  public final Toolbar toolbarItemDetail;

  @NonNull
  public final TextView tvAisleFeedback;

  @NonNull
  public final TextView tvAisleName;

  @NonNull
  public final AppCompatTextView tvCatgoryName;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Both models start null, because the constructor does not assign them.
   */
  @Bindable
  protected MyListItemUiModel mItemUiModel;

  @Bindable
  protected EditItemDetailsViewModel mViewModel;

  /**
   * View arguments are taken in this fixed order. Swapping two of the same type, such as the three
   * ConstraintLayouts or the two edit fields, would still compile but would bind the wrong views.
   */
  protected FragmentItemDetailScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btRelatedOffers, AppCompatButton btnRemoveFromList,
      ConstraintLayout clCategorySelector, ConstraintLayout clItemDetailInner,
      ConstraintLayout clItemDetailScreen, AppCompatEditText etItemName,
      AppCompatEditText etItemQuantity, FrameLayout flSnackbarCoordinator, Guideline glForCouponCode,
      AppCompatImageView icForward, UMANavigationToolbar toolBar, Toolbar toolbarItemDetail,
      TextView tvAisleFeedback, TextView tvAisleName, AppCompatTextView tvCatgoryName,
      UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRelatedOffers = btRelatedOffers;
    this.btnRemoveFromList = btnRemoveFromList;
    this.clCategorySelector = clCategorySelector;
    this.clItemDetailInner = clItemDetailInner;
    this.clItemDetailScreen = clItemDetailScreen;
    this.etItemName = etItemName;
    this.etItemQuantity = etItemQuantity;
    this.flSnackbarCoordinator = flSnackbarCoordinator;
    this.glForCouponCode = glForCouponCode;
    this.icForward = icForward;
    this.toolBar = toolBar;
    this.toolbarItemDetail = toolbarItemDetail;
    this.tvAisleFeedback = tvAisleFeedback;
    this.tvAisleName = tvAisleName;
    this.tvCatgoryName = tvCatgoryName;
    this.umaProgressDialog = umaProgressDialog;
  }

  public MyListItemUiModel getItemUiModel() {
    return mItemUiModel;
  }

  public EditItemDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItemUiModel(@Nullable MyListItemUiModel itemUiModel);

  public abstract void setViewModel(@Nullable EditItemDetailsViewModel viewModel);

  @NonNull
  public static FragmentItemDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentItemDetailScreenBinding>inflateInternal(inflater, R.layout.fragment_item_detail_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that passes no parent and attachToRoot false, leaving the view
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentItemDetailScreenBinding>inflateInternal(inflater, R.layout.fragment_item_detail_screen, null, false, component);
  }

  public static FragmentItemDetailScreenBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_item_detail_screen hierarchy, because the base bind
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemDetailScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentItemDetailScreenBinding)bind(component, view, R.layout.fragment_item_detail_screen);
  }
}
