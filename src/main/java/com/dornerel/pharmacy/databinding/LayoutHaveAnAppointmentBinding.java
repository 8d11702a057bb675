/*
 * Declares the abstract data-binding type for the have-an-appointment banner layout. It exposes
 * the banner container, the calendar icon, the chevron and the upcoming-appointment text as final
 * view fields, plus a bindable view model slot. The static inflate and bind factories resolve
 * R.layout.layout_have_an_appointment through ViewDataBinding, which returns the concrete subclass
 * registered for that layout. The factories without a component argument pass DataBindingUtil's
 * default component. setViewModel is left abstract so the subclass can observe the model and
 * schedule a rebind.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.UnifiedDOBZipViewModel;

public abstract class LayoutHaveAnAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout alreadyHaveAptmtBanner;

  @NonNull
  public final AppCompatImageView calendarIcon;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final AppCompatTextView tvHaveAnUpcomingApptmt;

  /**
   * Read by getViewModel and by the subclass's click handling; it is written only through
   * setViewModel.
   */
  @Bindable
  protected UnifiedDOBZipViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the subclass passes 1,
   * reserving slot 0 for the view model.
   */
  protected LayoutHaveAnAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout alreadyHaveAptmtBanner, AppCompatImageView calendarIcon,
      AppCompatImageView chevron, AppCompatTextView tvHaveAnUpcomingApptmt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyHaveAptmtBanner = alreadyHaveAptmtBanner;
    this.calendarIcon = calendarIcon;
    this.chevron = chevron;
    this.tvHaveAnUpcomingApptmt = tvHaveAnUpcomingApptmt;
  }

  public abstract void setViewModel(@Nullable UnifiedDOBZipViewModel viewModel);

  @Nullable
  public UnifiedDOBZipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutHaveAnAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHaveAnAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the inflated root to root only when attachToRoot is true, then maps its
    // views into a new binding.
    return ViewDataBinding.<LayoutHaveAnAppointmentBinding>inflateInternal(inflater, R.layout.layout_have_an_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHaveAnAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHaveAnAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is returned unattached and without layout params
    // from a container.
    return ViewDataBinding.<LayoutHaveAnAppointmentBinding>inflateInternal(inflater, R.layout.layout_have_an_appointment, null, false, component);
  }

  public static LayoutHaveAnAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHaveAnAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_have_an_appointment, because the binding
    // type is looked up by that layout id.
    return (LayoutHaveAnAppointmentBinding)bind(component, view, R.layout.layout_have_an_appointment);
  }
}
