/*
 * Exposes typed references to the eighteen views of the product import list layout, plus two
 * bindable variables: a click listener and the list view model. Static inflate and bind overloads
 * all resolve to R.layout.fragment_my_list_product_import_list and default the component to
 * DataBindingUtil.getDefaultComponent(). The variable setters are abstract, so a concrete subclass
 * decides how a new value reaches the views. The getters just return the stored field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * Abstract: this type holds the views and variable fields, and a subclass implements the setters
 * and the binding logic.
 */
public abstract class FragmentMyListProductImportListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnImportListClose;

  @NonNull
  public final ConstraintLayout clChoosePhotoContainer;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clTakePhotoContatiner;

  @NonNull
  public final AppCompatImageView handleLine;

  @NonNull
  public final RelativeLayout rlImportList;

  @NonNull
  public final RelativeLayout rlReviewItems;

  @NonNull
  public final RelativeLayout rlTakePhoto;

  @NonNull
  public final AppCompatTextView tvImportList;

  @NonNull
  public final AppCompatTextView tvImportListDec;

  @NonNull
  public final AppCompatTextView tvImportListTitle;

  @NonNull
  public final AppCompatTextView tvNumberOne;

  @NonNull
  public final AppCompatTextView tvNumberThree;

  @NonNull
  public final AppCompatTextView tvNumberTwo;

  @NonNull
  public final AppCompatTextView tvReviewItems;

  @NonNull
  public final AppCompatTextView tvReviewItemsDec;

  @NonNull
  public final AppCompatTextView tvTakePhoto;

  @NonNull
  public final AppCompatTextView tvTakePhotoDec;

  @Bindable
  protected OnClick mListener;

  /**
   * The list view model variable; it stays null until a subclass setter assigns it.
   */
  @Bindable
  protected MyListViewModel mViewmodel;

  /**
   * Views arrive already resolved from the inflated tree in a fixed parameter order, and a
   * subclass's super call must pass them in that order; each is assigned once.
   */
  protected FragmentMyListProductImportListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnImportListClose,
      ConstraintLayout clChoosePhotoContainer, ConstraintLayout clHeader,
      ConstraintLayout clTakePhotoContatiner, AppCompatImageView handleLine,
      RelativeLayout rlImportList, RelativeLayout rlReviewItems, RelativeLayout rlTakePhoto,
      AppCompatTextView tvImportList, AppCompatTextView tvImportListDec,
      AppCompatTextView tvImportListTitle, AppCompatTextView tvNumberOne,
      AppCompatTextView tvNumberThree, AppCompatTextView tvNumberTwo,
      AppCompatTextView tvReviewItems, AppCompatTextView tvReviewItemsDec,
      AppCompatTextView tvTakePhoto, AppCompatTextView tvTakePhotoDec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImportListClose = btnImportListClose;
    this.clChoosePhotoContainer = clChoosePhotoContainer;
    this.clHeader = clHeader;
    this.clTakePhotoContatiner = clTakePhotoContatiner;
    this.handleLine = handleLine;
    this.rlImportList = rlImportList;
    this.rlReviewItems = rlReviewItems;
    this.rlTakePhoto = rlTakePhoto;
    this.tvImportList = tvImportList;
    this.tvImportListDec = tvImportListDec;
    this.tvImportListTitle = tvImportListTitle;
    this.tvNumberOne = tvNumberOne;
    this.tvNumberThree = tvNumberThree;
    this.tvNumberTwo = tvNumberTwo;
    this.tvReviewItems = tvReviewItems;
    this.tvReviewItemsDec = tvReviewItemsDec;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTakePhotoDec = tvTakePhotoDec;
  }

  /**
   * When attachToRoot is true the inflated views are added to root; when false root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentMyListProductImportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMyListProductImportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyListProductImportListBinding>inflateInternal(inflater, R.layout.fragment_my_list_product_import_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentMyListProductImportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMyListProductImportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyListProductImportListBinding>inflateInternal(inflater, R.layout.fragment_my_list_product_import_list, null, false, component);
  }

  /**
   * Expects a view already inflated from this layout and returns its binding cast to this type.
   */
  public static FragmentMyListProductImportListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyListProductImportListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMyListProductImportListBinding)bind(component, view, R.layout.fragment_my_list_product_import_list);
  }

  /**
   * getListener returns the new value only if the subclass implementation assigns mListener.
   */
  public abstract void setListener(@Nullable OnClick Listener);

  /**
   * Returns null until a listener has been assigned.
   */
  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * getViewmodel returns the new value only if the subclass implementation assigns mViewmodel.
   */
  public abstract void setViewmodel(@Nullable MyListViewModel Viewmodel);

  /**
   * Returns null until a view model has been assigned.
   */
  @Nullable
  public MyListViewModel getViewmodel() {
    return mViewmodel;
  }
}
