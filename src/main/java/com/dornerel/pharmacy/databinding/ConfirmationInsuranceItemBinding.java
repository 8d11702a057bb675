/*
 * Declares the data binding for the confirmation_insurance_item layout, which
 * ConfirmationFragmentBinding uses for both its insurance and medicalQuestionnaire entries. It
 * holds five view fields and four bindable variables: completedStatus, contentDescription, title
 * and viewModel. A concrete subclass supplies the setters, while the getters here return the
 * stored fields. All inflate and bind overloads resolve to R.layout.confirmation_insurance_item,
 * and they add DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.dornerel.pharmacy.viewmodel.ConfirmationViewModel;

public abstract class ConfirmationInsuranceItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final AppCompatTextView editInsuranceTextView;

  @NonNull
  public final AppCompatTextView insuranceTitle;

  @NonNull
  public final AppCompatTextView statusComplete;

  /**
   * Boxed Boolean, so an unset completion status reads as null rather than false.
   */
  @Bindable
  protected Boolean mCompletedStatus;

  /**
   * A String variable for the layout's expressions, separate from View.setContentDescription on
   * the root view; it is null until setContentDescription on this binding runs.
   */
  @Bindable
  protected String mContentDescription;

  /**
   * Each of the two uses in the fragment layout can carry a different title through this variable.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected ConfirmationViewModel mViewModel;

  /**
   * The first three arguments go to ViewDataBinding, and each view argument is stored unchanged in
   * the field of the same name.
   */
  protected ConfirmationInsuranceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier3, View dividerLine2,
      AppCompatTextView editInsuranceTextView, AppCompatTextView insuranceTitle,
      AppCompatTextView statusComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier3 = barrier3;
    this.dividerLine2 = dividerLine2;
    this.editInsuranceTextView = editInsuranceTextView;
    this.insuranceTitle = insuranceTitle;
    this.statusComplete = statusComplete;
  }

  public abstract void setCompletedStatus(@Nullable Boolean completedStatus);

  @Nullable
  public Boolean getCompletedStatus() {
    return mCompletedStatus;
  }

  public abstract void setContentDescription(@Nullable String contentDescription);

  @Nullable
  public String getContentDescription() {
    return mContentDescription;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setViewModel(@Nullable ConfirmationViewModel viewModel);

  @Nullable
  public ConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConfirmationInsuranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationInsuranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal with this layout id, so the returned binding
    // always matches confirmation_insurance_item.
    return ViewDataBinding.<ConfirmationInsuranceItemBinding>inflateInternal(inflater, R.layout.confirmation_insurance_item, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmationInsuranceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationInsuranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfirmationInsuranceItemBinding>inflateInternal(inflater, R.layout.confirmation_insurance_item, null, false, component);
  }

  public static ConfirmationInsuranceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmationInsuranceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the generic result to this type; the layout id tells the data binding library which
    // binding to build for the view.
    return (ConfirmationInsuranceItemBinding)bind(component, view, R.layout.confirmation_insurance_item);
  }
}
