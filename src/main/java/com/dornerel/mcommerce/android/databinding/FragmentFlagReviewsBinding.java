/*
 * Exposes the fragment_flag_reviews layout's views as typed final fields, along with a bindable
 * FlagReviewViewModel. Among them are a close icon, a RadioGroup with seven UMARadioButton fields,
 * comment and email inputs with their labels, error and count texts, a progress spinner and a flag
 * button. The concrete subclass supplies setViewModel, which decides how the model reaches the
 * views; this class only keeps the reference for getViewModel. Each static inflate or bind
 * overload ends in ViewDataBinding, either inflating the layout or wrapping an existing view, with
 * DataBindingUtil's default component used when none is passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.reviews.FlagReviewViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.coreui.customviews.UMARadioButton;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentFlagReviewsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnFlag;

  @NonNull
  public final AppCompatEditText commentsEd;

  @NonNull
  public final AppCompatTextView commentsTv;

  @NonNull
  public final ConstraintLayout containerReviews;

  @NonNull
  public final AppCompatEditText emailEd;

  @NonNull
  public final AppCompatTextView emailErrorTv;

  @NonNull
  public final AppCompatTextView emailTitleTv;

  @NonNull
  public final AppCompatTextView issueTv;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final UMAProgressDialog progressSpinner;

  @NonNull
  public final UMARadioButton rbCopyrightViolation;

  @NonNull
  public final UMARadioButton rbCustomerImage;

  @NonNull
  public final UMARadioButton rbDuplicate;

  @NonNull
  public final UMARadioButton rbOther;

  @NonNull
  public final UMARadioButton rbProductReview;

  @NonNull
  public final UMARadioButton rbProfanity;

  @NonNull
  public final UMARadioButton rbWrongProduct;

  @NonNull
  public final AppCompatTextView reportTitle;

  @NonNull
  public final RadioGroup rgIssueType;

  @NonNull
  public final AppCompatTextView tvCharacterCount;

  @NonNull
  public final AppCompatTextView tvLengthExceeded;

  @NonNull
  public final View viewDiv;

  @NonNull
  public final View viewHandle;

  @Bindable
  protected FlagReviewViewModel mViewModel;

  /**
   * Stores all twenty-three views exactly as received, so callers must pass views found in an
   * inflated fragment_flag_reviews hierarchy, in this parameter order; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected FragmentFlagReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnFlag, AppCompatEditText commentsEd, AppCompatTextView commentsTv,
      ConstraintLayout containerReviews, AppCompatEditText emailEd,
      AppCompatTextView emailErrorTv, AppCompatTextView emailTitleTv, AppCompatTextView issueTv,
      AppCompatImageView ivClose, UMAProgressDialog progressSpinner,
      UMARadioButton rbCopyrightViolation, UMARadioButton rbCustomerImage,
      UMARadioButton rbDuplicate, UMARadioButton rbOther, UMARadioButton rbProductReview,
      UMARadioButton rbProfanity, UMARadioButton rbWrongProduct, AppCompatTextView reportTitle,
      RadioGroup rgIssueType, AppCompatTextView tvCharacterCount,
      AppCompatTextView tvLengthExceeded, View viewDiv, View viewHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFlag = btnFlag;
    this.commentsEd = commentsEd;
    this.commentsTv = commentsTv;
    this.containerReviews = containerReviews;
    this.emailEd = emailEd;
    this.emailErrorTv = emailErrorTv;
    this.emailTitleTv = emailTitleTv;
    this.issueTv = issueTv;
    this.ivClose = ivClose;
    this.progressSpinner = progressSpinner;
    this.rbCopyrightViolation = rbCopyrightViolation;
    this.rbCustomerImage = rbCustomerImage;
    this.rbDuplicate = rbDuplicate;
    this.rbOther = rbOther;
    this.rbProductReview = rbProductReview;
    this.rbProfanity = rbProfanity;
    this.rbWrongProduct = rbWrongProduct;
    this.reportTitle = reportTitle;
    this.rgIssueType = rgIssueType;
    this.tvCharacterCount = tvCharacterCount;
    this.tvLengthExceeded = tvLengthExceeded;
    this.viewDiv = viewDiv;
    this.viewHandle = viewHandle;
  }

  /**
   * Abstract here, so the binding implementation decides how a new model is recorded and reflected
   * in the views; passing null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable FlagReviewViewModel viewModel);

  @Nullable
  public FlagReviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFlagReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component; attachToRoot
    // has the usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlagReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parent-aware inflate path reaches this call, which fixes the layout id to
    // fragment_flag_reviews.
    return ViewDataBinding.<FragmentFlagReviewsBinding>inflateInternal(inflater, R.layout.fragment_flag_reviews, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlagReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, producing a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlagReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentFlagReviewsBinding>inflateInternal(inflater, R.layout.fragment_flag_reviews, null, false, component);
  }

  public static FragmentFlagReviewsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlagReviewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view against the fragment_flag_reviews layout id and casts the
    // result to this type.
    return (FragmentFlagReviewsBinding)bind(component, view, R.layout.fragment_flag_reviews);
  }
}
