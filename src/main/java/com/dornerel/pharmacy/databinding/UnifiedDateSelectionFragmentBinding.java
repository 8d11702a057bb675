/*
 * Gives typed access to the views of the unified_date_selection_fragment layout and to five
 * bindable values that drive its time-slot list and its morning and afternoon toggles. The
 * constructor receives each view already located and stores it in a final field, so these
 * references stay fixed for the life of the binding. Values come in through the abstract setters,
 * which a subclass implements, and each getter returns the last value stored, or null before any
 * set. Instances come only from the static inflate and bind methods, which pass this layout's
 * resource id to the data binding runtime.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendar.view.CalendarView;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.adapter.VaccineDateAdapter;
import com.dornerel.pharmacy.listener.scheduling.TimeOfDayCallbacks;
import com.dornerel.pharmacy.listener.scheduling.TimeSlotSelected;
import com.dornerel.pharmacy.model.VaccinationTimeModel;

import java.util.List;

public abstract class UnifiedDateSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView afternoonButton;

  @NonNull
  public final TextView appointmentDateTextView;

  @NonNull
  public final TextView appointmentInstructionsTextView;

  @NonNull
  public final View calendarSeparator;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView dateSelectionTextView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View morningAfternoonBackground;

  @NonNull
  public final TextView morningButton;

  @NonNull
  public final View noAppointmentsFoundCard;

  @NonNull
  public final ImageView noAppointmentsFoundImageView;

  @NonNull
  public final TextView noAppointmentsFoundTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View scrollViewShadow;

  @NonNull
  public final RecyclerView timeSlots;

  @Bindable
  protected VaccineDateAdapter.ItemSelected mListener;

  @Bindable
  protected TimeOfDayCallbacks mMorningAfternoonCallback;

  @Bindable
  protected Integer mSelectedPosition;

  @Bindable
  protected TimeSlotSelected mTimeSlotListener;

  @Bindable
  protected List<VaccinationTimeModel> mTimeSlots;

  /**
   * _localFieldCount is the number of observable fields the runtime tracks for this binding. Each
   * view argument is stored unchanged in the order received, and several arguments share a type
   * such as TextView or View, so two swapped arguments still compile but point a field at the
   * wrong view.
   */
  protected UnifiedDateSelectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView afternoonButton, TextView appointmentDateTextView,
      TextView appointmentInstructionsTextView, View calendarSeparator, CalendarView calendarView,
      AppCompatButton continueButton, TextView dateSelectionTextView, View dividerLine,
      View morningAfternoonBackground, TextView morningButton, View noAppointmentsFoundCard,
      ImageView noAppointmentsFoundImageView, TextView noAppointmentsFoundTextView,
      ScrollView scrollView, View scrollViewShadow, RecyclerView timeSlots) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afternoonButton = afternoonButton;
    this.appointmentDateTextView = appointmentDateTextView;
    this.appointmentInstructionsTextView = appointmentInstructionsTextView;
    this.calendarSeparator = calendarSeparator;
    this.calendarView = calendarView;
    this.continueButton = continueButton;
    this.dateSelectionTextView = dateSelectionTextView;
    this.dividerLine = dividerLine;
    this.morningAfternoonBackground = morningAfternoonBackground;
    this.morningButton = morningButton;
    this.noAppointmentsFoundCard = noAppointmentsFoundCard;
    this.noAppointmentsFoundImageView = noAppointmentsFoundImageView;
    this.noAppointmentsFoundTextView = noAppointmentsFoundTextView;
    this.scrollView = scrollView;
    this.scrollViewShadow = scrollViewShadow;
    this.timeSlots = timeSlots;
  }

  public abstract void setSelectedPosition(@Nullable Integer selectedPosition);

  public abstract void setListener(@Nullable VaccineDateAdapter.ItemSelected listener);

  public abstract void setMorningAfternoonCallback(@Nullable TimeOfDayCallbacks morningAfternoonCallback);

  public abstract void setTimeSlotListener(@Nullable TimeSlotSelected timeSlotListener);

  public abstract void setTimeSlots(@Nullable List<VaccinationTimeModel> timeSlots);

  @Nullable
  public VaccineDateAdapter.ItemSelected getListener() {
    return mListener;
  }

  @Nullable
  public TimeOfDayCallbacks getMorningAfternoonCallback() {
    return mMorningAfternoonCallback;
  }

  /**
   * Returns the last value given to setSelectedPosition, or null if none was set; it is not read
   * back from the RecyclerView.
   */
  @Nullable
  public Integer getSelectedPosition() {
    return mSelectedPosition;
  }

  @Nullable
  public TimeSlotSelected getTimeSlotListener() {
    return mTimeSlotListener;
  }

  @Nullable
  public List<VaccinationTimeModel> getTimeSlots() {
    return mTimeSlots;
  }

  /**
   * Uses the default component from DataBindingUtil; attachToRoot follows the usual LayoutInflater
   * rule, so pass false when the caller, such as a fragment, adds the view itself.
   */
  @NonNull
  public static UnifiedDateSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller supply a binding component in place of the default
   * one.
   */
  @NonNull
  @Deprecated
  public static UnifiedDateSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnifiedDateSelectionFragmentBinding>inflateInternal(inflater, R.layout.unified_date_selection_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static UnifiedDateSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedDateSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot set to false mean the returned root is not attached anywhere.
    return ViewDataBinding.<UnifiedDateSelectionFragmentBinding>inflateInternal(inflater, R.layout.unified_date_selection_fragment, null, false, component);
  }

  /**
   * Wraps a view that already exists; it must come from unified_date_selection_fragment, because
   * that layout id is what is handed to the runtime.
   */
  public static UnifiedDateSelectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnifiedDateSelectionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding.
    return (UnifiedDateSelectionFragmentBinding)bind(component, view, R.layout.unified_date_selection_fragment);
  }
}
