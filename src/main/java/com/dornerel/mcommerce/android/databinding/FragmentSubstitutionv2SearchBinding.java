/*
 * Holds typed references to the views of the fragment_substitutionv2_search layout and to three
 * bindable variables: a substitution preference UI model, a search view model and a substitution
 * flow view model. Callers get an instance from a static inflate or bind method, each of which
 * passes this layout id to ViewDataBinding. They then assign the variables through the abstract
 * setters and read views from the public final fields. The view fields are fixed once the
 * constructor runs; the variables sit in protected fields, which the getters return unchanged.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel;
import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel;
import com.gg.uma.feature.search.SearchEntryViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dornerel.coreui.customviews.UMANavigationToolbar;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

/**
 * A subclass must pass every view to the protected constructor already found in the inflated tree,
 * because each view field is final and marked non-null.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentSubstitutionv2SearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clConfirmFlow;

  @NonNull
  public final ConstraintLayout clPriceQtyLayout;

  @NonNull
  public final AppCompatImageButton ctaClose;

  @NonNull
  public final AppCompatButton ctaConfirm;

  @NonNull
  public final TextInputEditText etItemSearch;

  @NonNull
  public final AppCompatImageView ivEmptyResult;

  @NonNull
  public final AppCompatImageView ivSubstitutionHeaderImage;

  /**
   * rvSearchSuggestions and rvSubstitutionItems are separate lists, each needing its own adapter
   * and layout manager; nothing in this class sets either.
   */
  @NonNull
  public final RecyclerView rvSearchSuggestions;

  @NonNull
  public final RecyclerView rvSubstitutionItems;

  @NonNull
  public final TextInputLayout tilItemSearch;

  /**
   * toolBar is the app's UMANavigationToolbar, while toolbarSubSearch below is the framework
   * android.widget.Toolbar, so their APIs differ.
   */
  @NonNull
  public final UMANavigationToolbar toolBar;

  @NonNull
  public final Toolbar toolbarSubSearch;

  @NonNull
  public final AppCompatTextView tvCancelSearch;

  @NonNull
  public final AppCompatTextView tvDontSubstitute;

  @NonNull
  public final AppCompatTextView tvEmptyResult;

  @NonNull
  public final AppCompatTextView tvLowStockHeading;

  @NonNull
  public final AppCompatTextView tvNoResult;

  @NonNull
  public final AppCompatTextView tvSimilarItems;

  @NonNull
  public final AppCompatTextView tvSubstitutionDescription;

  @NonNull
  public final AppCompatTextView tvSubstitutionHeaderPrice;

  @NonNull
  public final AppCompatTextView tvSubstitutionHeaderQty;

  @NonNull
  public final AppCompatTextView tvSubstitutionHeaderTitle;

  /**
   * The progress dialog is a view inside the inflated layout and is reached through this field
   * like the others.
   */
  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @NonNull
  public final View viewBsHandle;

  /**
   * The three variable fields stay null until their setters run, so each getter may return null,
   * as its annotation states.
   */
  @Bindable
  protected CartSubstitutionPreferenceUiModel mDataModel;

  @Bindable
  protected SearchEntryViewModel mSearchviewmodel;

  @Bindable
  protected SubstitutionV2FlowViewModel mViewmodel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, where it sizes the table of observed
   * objects. The remaining arguments are stored by position, so a subclass must pass the views in
   * exactly this order.
   */
  protected FragmentSubstitutionv2SearchBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout clConfirmFlow,
      @NonNull ConstraintLayout clPriceQtyLayout, @NonNull AppCompatImageButton ctaClose,
      @NonNull AppCompatButton ctaConfirm, @NonNull TextInputEditText etItemSearch,
      @NonNull AppCompatImageView ivEmptyResult, @NonNull AppCompatImageView ivSubstitutionHeaderImage,
      @NonNull RecyclerView rvSearchSuggestions, @NonNull RecyclerView rvSubstitutionItems,
      @NonNull TextInputLayout tilItemSearch, @NonNull UMANavigationToolbar toolBar,
      @NonNull Toolbar toolbarSubSearch, @NonNull AppCompatTextView tvCancelSearch,
      @NonNull AppCompatTextView tvDontSubstitute, @NonNull AppCompatTextView tvEmptyResult,
      @NonNull AppCompatTextView tvLowStockHeading, @NonNull AppCompatTextView tvNoResult,
      @NonNull AppCompatTextView tvSimilarItems, @NonNull AppCompatTextView tvSubstitutionDescription,
      @NonNull AppCompatTextView tvSubstitutionHeaderPrice, @NonNull AppCompatTextView tvSubstitutionHeaderQty,
      @NonNull AppCompatTextView tvSubstitutionHeaderTitle, @NonNull UMAProgressDialog umaProgressDialog,
      @NonNull View viewBsHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clConfirmFlow = clConfirmFlow;
    this.clPriceQtyLayout = clPriceQtyLayout;
    this.ctaClose = ctaClose;
    this.ctaConfirm = ctaConfirm;
    this.etItemSearch = etItemSearch;
    this.ivEmptyResult = ivEmptyResult;
    this.ivSubstitutionHeaderImage = ivSubstitutionHeaderImage;
    this.rvSearchSuggestions = rvSearchSuggestions;
    this.rvSubstitutionItems = rvSubstitutionItems;
    this.tilItemSearch = tilItemSearch;
    this.toolBar = toolBar;
    this.toolbarSubSearch = toolbarSubSearch;
    this.tvCancelSearch = tvCancelSearch;
    this.tvDontSubstitute = tvDontSubstitute;
    this.tvEmptyResult = tvEmptyResult;
    this.tvLowStockHeading = tvLowStockHeading;
    this.tvNoResult = tvNoResult;
    this.tvSimilarItems = tvSimilarItems;
    this.tvSubstitutionDescription = tvSubstitutionDescription;
    this.tvSubstitutionHeaderPrice = tvSubstitutionHeaderPrice;
    this.tvSubstitutionHeaderQty = tvSubstitutionHeaderQty;
    this.tvSubstitutionHeaderTitle = tvSubstitutionHeaderTitle;
    this.umaProgressDialog = umaProgressDialog;
    this.viewBsHandle = viewBsHandle;
  }

  /**
   * The setter is abstract, so how the model is stored and rebound depends on the concrete
   * subclass; getDataModel only reads the field and never triggers binding.
   */
  public abstract void setDataModel(@Nullable CartSubstitutionPreferenceUiModel dataModel);

  @Nullable
  public CartSubstitutionPreferenceUiModel getDataModel() {
    return mDataModel;
  }

  public abstract void setSearchviewmodel(@Nullable SearchEntryViewModel searchviewmodel);

  @Nullable
  public SearchEntryViewModel getSearchviewmodel() {
    return mSearchviewmodel;
  }

  public abstract void setViewmodel(@Nullable SubstitutionV2FlowViewModel viewmodel);

  @Nullable
  public SubstitutionV2FlowViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static FragmentSubstitutionv2SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component and the fragment_substitutionv2_search layout id to inflateInternal,
   * which inflates the tree and returns its binding.
   */
  @NonNull
  @Deprecated
  public static FragmentSubstitutionv2SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubstitutionv2SearchBinding>inflateInternal(inflater, R.layout.fragment_substitutionv2_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until it is added to
   * a container.
   */
  @NonNull
  public static FragmentSubstitutionv2SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubstitutionv2SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubstitutionv2SearchBinding>inflateInternal(inflater, R.layout.fragment_substitutionv2_search, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentSubstitutionv2SearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubstitutionv2SearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_substitutionv2_search, the layout id passed
    // along here.
    return (FragmentSubstitutionv2SearchBinding)bind(component, view, R.layout.fragment_substitutionv2_search);
  }
}
