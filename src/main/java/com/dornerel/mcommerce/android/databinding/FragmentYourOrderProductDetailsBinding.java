/*
 * Declares the typed view references for the fragment_your_order_product_details layout together
 * with the view model that drives them. The constructor receives each view already located and
 * stores it in a public final field, so callers reach views directly without lookups. setViewModel
 * is left abstract, and getViewModel returns the stored field, which stays null until a model is
 * set. The static inflate and bind methods create an instance either by inflating that layout or
 * by attaching to a view that already exists.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.itemdetails.viewmodel.YourOrderProductDetailsViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;

public abstract class FragmentYourOrderProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Group groupReviewRating;

  @NonNull
  public final MultipleImageView imageViewProducts;

  @NonNull
  public final AppCompatImageView imageViewReviewRating;

  @NonNull
  public final ConstraintLayout layoutMinimalPDP;

  @NonNull
  public final LinearLayout layoutRecyclerView;

  @NonNull
  public final ProductPriceView priceView;

  @NonNull
  public final RecyclerView productDetailsIngredientList;

  @NonNull
  public final UMAProgressDialog progressView;

  @NonNull
  public final AppCompatTextView textViewProductDeal;

  @NonNull
  public final AppCompatTextView textViewProductName;

  @NonNull
  public final AppCompatTextView textViewProductPricePerUnit;

  @NonNull
  public final AppCompatTextView textViewRating;

  @NonNull
  public final AppCompatTextView textViewTotalRating;

  @NonNull
  public final View viewHandleMinimalPDP;

  @NonNull
  public final View viewSeparateLine;

  @NonNull
  public final AppCompatTextView viewWellnessTag;

  /**
   * Marked bindable so changes to it can be reported to observers; it is read by getViewModel and
   * null until assigned.
   */
  @Bindable
  protected YourOrderProductDetailsViewModel mViewModel;

  protected FragmentYourOrderProductDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupReviewRating, MultipleImageView imageViewProducts,
      AppCompatImageView imageViewReviewRating, ConstraintLayout layoutMinimalPDP,
      LinearLayout layoutRecyclerView, ProductPriceView priceView,
      RecyclerView productDetailsIngredientList, UMAProgressDialog progressView,
      AppCompatTextView textViewProductDeal, AppCompatTextView textViewProductName,
      AppCompatTextView textViewProductPricePerUnit, AppCompatTextView textViewRating,
      AppCompatTextView textViewTotalRating, View viewHandleMinimalPDP, View viewSeparateLine,
      AppCompatTextView viewWellnessTag) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupReviewRating = groupReviewRating;
    this.imageViewProducts = imageViewProducts;
    this.imageViewReviewRating = imageViewReviewRating;
    this.layoutMinimalPDP = layoutMinimalPDP;
    this.layoutRecyclerView = layoutRecyclerView;
    this.priceView = priceView;
    this.productDetailsIngredientList = productDetailsIngredientList;
    this.progressView = progressView;
    this.textViewProductDeal = textViewProductDeal;
    this.textViewProductName = textViewProductName;
    this.textViewProductPricePerUnit = textViewProductPricePerUnit;
    this.textViewRating = textViewRating;
    this.textViewTotalRating = textViewTotalRating;
    this.viewHandleMinimalPDP = viewHandleMinimalPDP;
    this.viewSeparateLine = viewSeparateLine;
    this.viewWellnessTag = viewWellnessTag;
  }

  public abstract void setViewModel(@Nullable YourOrderProductDetailsViewModel viewModel);

  @Nullable
  public YourOrderProductDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentYourOrderProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component and delegates to the four-argument form;
    // with attachToRoot false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYourOrderProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns its binding cast to this
    // type.
    return ViewDataBinding.<FragmentYourOrderProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_your_order_product_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYourOrderProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root view must be added to a
    // container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYourOrderProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so this is the parentless variant of the
    // four-argument inflate.
    return ViewDataBinding.<FragmentYourOrderProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_your_order_product_details, null, false, component);
  }

  public static FragmentYourOrderProductDetailsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYourOrderProductDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout resource so the base bind builds the binding for that layout before the
    // cast; the view should be the root of fragment_your_order_product_details.
    return (FragmentYourOrderProductDetailsBinding)bind(component, view, R.layout.fragment_your_order_product_details);
  }
}
