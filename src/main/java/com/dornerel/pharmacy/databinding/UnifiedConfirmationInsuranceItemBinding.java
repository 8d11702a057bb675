/*
 * Declares the typed views and four bindable variables of the unified_confirmation_insurance_item
 * layout, with the same inflate and bind entry points as the fragment binding.
 * UnifiedConfirmationInsuranceItemBindingImpl locates the five views, implements the setters and
 * writes title, content description, completion status and view model values onto them. The
 * fragment binding holds one instance in its medicalQuestionnaire field.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel;

/**
 * Only three of the five view fields receive bound values in the implementation; dividerLine and
 * barrier3 are exposed so callers can reach them but are never written by the bindings.
 */
public abstract class UnifiedConfirmationInsuranceItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatTextView editInsuranceTextView;

  @NonNull
  public final AppCompatTextView insuranceTitle;

  @NonNull
  public final AppCompatTextView statusComplete;

  /**
   * A boxed Boolean, so null is possible; the implementation treats null the same as false when
   * choosing the status text, color and icon.
   */
  @Bindable
  protected Boolean mCompletedStatus;

  /**
   * Applied as the title view's content description, separately from the visible title text.
   */
  @Bindable
  protected String mContentDescription;

  @Bindable
  protected String mTitle;

  @Bindable
  protected UnifiedConfirmationViewModel mViewModel;

  protected UnifiedConfirmationInsuranceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier3, View dividerLine,
      AppCompatTextView editInsuranceTextView, AppCompatTextView insuranceTitle,
      AppCompatTextView statusComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier3 = barrier3;
    this.dividerLine = dividerLine;
    this.editInsuranceTextView = editInsuranceTextView;
    this.insuranceTitle = insuranceTitle;
    this.statusComplete = statusComplete;
  }

  /**
   * Always inflates unified_confirmation_insurance_item; when attachToRoot is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static UnifiedConfirmationInsuranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedConfirmationInsuranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnifiedConfirmationInsuranceItemBinding>inflateInternal(inflater, R.layout.unified_confirmation_insurance_item, root, attachToRoot, component);
  }

  @NonNull
  public static UnifiedConfirmationInsuranceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedConfirmationInsuranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnifiedConfirmationInsuranceItemBinding>inflateInternal(inflater, R.layout.unified_confirmation_insurance_item, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from the insurance item layout, because the
   * layout id passed along is fixed.
   */
  public static UnifiedConfirmationInsuranceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnifiedConfirmationInsuranceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UnifiedConfirmationInsuranceItemBinding)bind(component, view, R.layout.unified_confirmation_insurance_item);
  }

  @Nullable
  public Boolean getCompletedStatus() {
    return mCompletedStatus;
  }

  @Nullable
  public String getContentDescription() {
    return mContentDescription;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public UnifiedConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the subclass, where each call stores the value and only schedules a rebind; the
   * views change later, when the bindings run.
   */
  public abstract void setCompletedStatus(@Nullable Boolean completedStatus);

  public abstract void setContentDescription(@Nullable String contentDescription);

  public abstract void setTitle(@Nullable String title);

  public abstract void setViewModel(@Nullable UnifiedConfirmationViewModel viewModel);
}
