/*
 * Gives typed access to the fragment_refine_filter layout. Its fields are the sort and
 * purchase-date radio groups and their radio buttons, the in-store and online buttons, a flexbox
 * of filters, titles, dividers and a handle view. A BIAViewModel variable is read through
 * getViewModel, while setViewModel is abstract and left to a subclass. The static inflate and bind
 * methods resolve to ViewDataBinding with fragment_refine_filter, and the non-deprecated overloads
 * add the default binding component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentRefineFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRefineCouponShowResult;

  /**
   * A FlexboxLayout wraps its children onto new lines when a row runs out of width.
   */
  @NonNull
  public final FlexboxLayout filterFlexLayout;

  @NonNull
  public final AppCompatTextView filterTitleTv;

  @NonNull
  public final AppCompatButton inStoreButton;

  @NonNull
  public final MaterialRadioButton lastOrder;

  @NonNull
  public final AppCompatButton onlineButton;

  @NonNull
  public final MaterialRadioButton pastNineMonths;

  @NonNull
  public final MaterialRadioButton pastOneMonth;

  @NonNull
  public final MaterialRadioButton pastSixMonths;

  @NonNull
  public final MaterialRadioButton pastThirteenMonths;

  @NonNull
  public final MaterialRadioButton pastThreeMonths;

  @NonNull
  public final AppCompatTextView purchaseTitleTv;

  @NonNull
  public final MaterialRadioButton rbRecommended;

  @NonNull
  public final MaterialRadioButton rbRefineFrequentlyPurchased;

  @NonNull
  public final MaterialRadioButton rbRefineRecentlyPurchased;

  /**
   * RadioGroup lets only one of its child radio buttons be checked at a time.
   */
  @NonNull
  public final RadioGroup rgRefinePurchaseDate;

  /**
   * The sort group follows the same single-choice rule as the purchase-date group.
   */
  @NonNull
  public final RadioGroup rgRefineSortBy;

  @NonNull
  public final AppCompatTextView sortTitleTv;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View viewDivFilter;

  @NonNull
  public final View viewDivRefine;

  @NonNull
  public final View viewHandle;

  @Bindable
  protected BIAViewModel mViewModel;

  /**
   * Parameters follow the field order, and a caller must pass views in that order. Swapping two
   * views of the same type, such as inStoreButton and onlineButton or two of the month radio
   * buttons, still compiles but wires each field to the wrong view.
   */
  protected FragmentRefineFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRefineCouponShowResult, FlexboxLayout filterFlexLayout,
      AppCompatTextView filterTitleTv, AppCompatButton inStoreButton, MaterialRadioButton lastOrder,
      AppCompatButton onlineButton, MaterialRadioButton pastNineMonths,
      MaterialRadioButton pastOneMonth, MaterialRadioButton pastSixMonths,
      MaterialRadioButton pastThirteenMonths, MaterialRadioButton pastThreeMonths,
      AppCompatTextView purchaseTitleTv, MaterialRadioButton rbRecommended,
      MaterialRadioButton rbRefineFrequentlyPurchased,
      MaterialRadioButton rbRefineRecentlyPurchased, RadioGroup rgRefinePurchaseDate,
      RadioGroup rgRefineSortBy, AppCompatTextView sortTitleTv, AppCompatTextView title,
      View viewDivFilter, View viewDivRefine, View viewHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefineCouponShowResult = btnRefineCouponShowResult;
    this.filterFlexLayout = filterFlexLayout;
    this.filterTitleTv = filterTitleTv;
    this.inStoreButton = inStoreButton;
    this.lastOrder = lastOrder;
    this.onlineButton = onlineButton;
    this.pastNineMonths = pastNineMonths;
    this.pastOneMonth = pastOneMonth;
    this.pastSixMonths = pastSixMonths;
    this.pastThirteenMonths = pastThirteenMonths;
    this.pastThreeMonths = pastThreeMonths;
    this.purchaseTitleTv = purchaseTitleTv;
    this.rbRecommended = rbRecommended;
    this.rbRefineFrequentlyPurchased = rbRefineFrequentlyPurchased;
    this.rbRefineRecentlyPurchased = rbRefineRecentlyPurchased;
    this.rgRefinePurchaseDate = rgRefinePurchaseDate;
    this.rgRefineSortBy = rgRefineSortBy;
    this.sortTitleTv = sortTitleTv;
    this.title = title;
    this.viewDivFilter = viewDivFilter;
    this.viewDivRefine = viewDivRefine;
    this.viewHandle = viewHandle;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; the caller reaches the view
   * through getRoot().
   */
  @NonNull
  public static FragmentRefineFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefineFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRefineFilterBinding>inflateInternal(inflater, R.layout.fragment_refine_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRefineFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentRefineFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRefineFilterBinding>inflateInternal(inflater, R.layout.fragment_refine_filter, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_refine_filter instead of creating a new one.
   */
  public static FragmentRefineFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefineFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRefineFilterBinding)bind(component, view, R.layout.fragment_refine_filter);
  }

  /**
   * Abstract here, so the concrete binding decides how a new view model is stored and how the
   * views are updated.
   */
  public abstract void setViewModel(@Nullable BIAViewModel viewModel);

  /**
   * Returns whatever was last stored in mViewModel, or null before any view model is set.
   */
  @Nullable
  public BIAViewModel getViewModel() {
    return mViewModel;
  }
}
