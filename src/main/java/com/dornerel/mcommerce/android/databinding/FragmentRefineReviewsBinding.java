/*
 * Holds the views of the refine-reviews screen as final fields and carries two bindable variables:
 * a RefineReviewsBottomSheetFragment that receives clicks and a RefineReviewsViewModel whose
 * values fill the layout. The static inflate and bind methods load or attach
 * R.layout.fragment_refine_reviews through ViewDataBinding and return a concrete subclass such as
 * FragmentRefineReviewsBindingImpl. The setters are abstract so that the subclass can record which
 * values changed and schedule a rebind, while the getters here only read the protected fields that
 * the subclass writes.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.reviews.RefineReviewsBottomSheetFragment;
import com.gg.uma.feature.reviews.RefineReviewsViewModel;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentRefineReviewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final AppCompatButton btnRefineReviewsApply;

  /**
   * A ConstraintLayout Group hides or shows the views it references as one unit; the Impl gives it
   * the same visibility as the apply button and the clear-all text.
   */
  @NonNull
  public final Group groupRefineReviewLayout;

  @NonNull
  public final MaterialRadioButton rbRefineFiveStar;

  @NonNull
  public final MaterialRadioButton rbRefineFourStar;

  @NonNull
  public final MaterialRadioButton rbRefineOneStar;

  @NonNull
  public final MaterialRadioButton rbRefineReviewsAllRatings;

  @NonNull
  public final MaterialRadioButton rbRefineThreeStar;

  @NonNull
  public final MaterialRadioButton rbRefineTwoStar;

  @NonNull
  public final MaterialRadioButton rbSortByHighestRated;

  @NonNull
  public final MaterialRadioButton rbSortByLowestRated;

  @NonNull
  public final MaterialRadioButton rbSortByMostHelpful;

  @NonNull
  public final MaterialRadioButton rbSortByNewest;

  @NonNull
  public final MaterialRadioButton rbSortByOldest;

  @NonNull
  public final ConstraintLayout refineReviewsSortByParentLayout;

  @NonNull
  public final RadioGroup rgRefineReviewsRatings;

  /**
   * Sort choices group. Its visibility is bound to the view model's sort flag, while
   * rgRefineReviewsRatings has no bound visibility.
   */
  @NonNull
  public final RadioGroup rgRefineSortBy;

  @NonNull
  public final AppCompatTextView tvRefineFilterBy;

  @NonNull
  public final AppCompatTextView tvRefineReviewsClearAll;

  @NonNull
  public final AppCompatTextView tvRefineReviewsSortBy;

  /**
   * Shows the view model's selected sort option. Its content description is built from a talkback
   * string around that same option, so the spoken text follows the shown text.
   */
  @NonNull
  public final AppCompatTextView tvRefineReviewsSortSelected;

  @NonNull
  public final AppCompatTextView tvRefineReviewsTitle;

  @NonNull
  public final ConstraintLayout tvSortByRefineReviewTitleLayout;

  @NonNull
  public final View viewDivRefileReviews;

  /**
   * Only setListener in the subclass writes this field. Each click callback reads it when the
   * click fires and forwards the clicked view to its onClick, so a null listener turns clicks into
   * no-ops.
   */
  @Bindable
  protected RefineReviewsBottomSheetFragment mListener;

  /**
   * The subclass observes the view model in observable slot 0; its property changes drive the
   * title, the sort text and the switch between the refine controls and the sort view.
   */
  @Bindable
  protected RefineReviewsViewModel mViewModel;

  /**
   * The views arrive already located in the inflated hierarchy, in the order the subclass casts
   * them, and _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected FragmentRefineReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backBtn, AppCompatButton btnRefineReviewsApply, Group groupRefineReviewLayout,
      MaterialRadioButton rbRefineFiveStar, MaterialRadioButton rbRefineFourStar,
      MaterialRadioButton rbRefineOneStar, MaterialRadioButton rbRefineReviewsAllRatings,
      MaterialRadioButton rbRefineThreeStar, MaterialRadioButton rbRefineTwoStar,
      MaterialRadioButton rbSortByHighestRated, MaterialRadioButton rbSortByLowestRated,
      MaterialRadioButton rbSortByMostHelpful, MaterialRadioButton rbSortByNewest,
      MaterialRadioButton rbSortByOldest, ConstraintLayout refineReviewsSortByParentLayout,
      RadioGroup rgRefineReviewsRatings, RadioGroup rgRefineSortBy,
      AppCompatTextView tvRefineFilterBy, AppCompatTextView tvRefineReviewsClearAll,
      AppCompatTextView tvRefineReviewsSortBy, AppCompatTextView tvRefineReviewsSortSelected,
      AppCompatTextView tvRefineReviewsTitle, ConstraintLayout tvSortByRefineReviewTitleLayout,
      View viewDivRefileReviews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnRefineReviewsApply = btnRefineReviewsApply;
    this.groupRefineReviewLayout = groupRefineReviewLayout;
    this.rbRefineFiveStar = rbRefineFiveStar;
    this.rbRefineFourStar = rbRefineFourStar;
    this.rbRefineOneStar = rbRefineOneStar;
    this.rbRefineReviewsAllRatings = rbRefineReviewsAllRatings;
    this.rbRefineThreeStar = rbRefineThreeStar;
    this.rbRefineTwoStar = rbRefineTwoStar;
    this.rbSortByHighestRated = rbSortByHighestRated;
    this.rbSortByLowestRated = rbSortByLowestRated;
    this.rbSortByMostHelpful = rbSortByMostHelpful;
    this.rbSortByNewest = rbSortByNewest;
    this.rbSortByOldest = rbSortByOldest;
    this.refineReviewsSortByParentLayout = refineReviewsSortByParentLayout;
    this.rgRefineReviewsRatings = rgRefineReviewsRatings;
    this.rgRefineSortBy = rgRefineSortBy;
    this.tvRefineFilterBy = tvRefineFilterBy;
    this.tvRefineReviewsClearAll = tvRefineReviewsClearAll;
    this.tvRefineReviewsSortBy = tvRefineReviewsSortBy;
    this.tvRefineReviewsSortSelected = tvRefineReviewsSortSelected;
    this.tvRefineReviewsTitle = tvRefineReviewsTitle;
    this.tvSortByRefineReviewTitleLayout = tvSortByRefineReviewTitleLayout;
    this.viewDivRefileReviews = viewDivRefileReviews;
  }

  /**
   * The implementation stores the fragment, marks its dirty bit and requests a rebind, but no view
   * property is computed from it.
   */
  public abstract void setListener(@Nullable RefineReviewsBottomSheetFragment listener);

  @Nullable
  public RefineReviewsBottomSheetFragment getListener() {
    return mListener;
  }

  /**
   * The implementation also moves observation to the new view model, so its later property changes
   * reach onFieldChange.
   */
  public abstract void setViewModel(@Nullable RefineReviewsViewModel viewModel);

  @Nullable
  public RefineReviewsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), so callers that have no component of
   * their own get the default one.
   */
  @NonNull
  public static FragmentRefineReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefineReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root. If attachToRoot is false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentRefineReviewsBinding>inflateInternal(inflater, R.layout.fragment_refine_reviews, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRefineReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefineReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentRefineReviewsBinding>inflateInternal(inflater, R.layout.fragment_refine_reviews, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from fragment_refine_reviews, using the default
   * component.
   */
  @NonNull
  public static FragmentRefineReviewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefineReviewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding type for the view.
    return (FragmentRefineReviewsBinding)bind(component, view, R.layout.fragment_refine_reviews);
  }
}
