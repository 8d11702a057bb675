/*
 * Wraps the calendar_header layout in a ViewBinding that holds direct references to its month
 * title, a title background view, the previous and next month buttons and seven weekday labels.
 * Both inflate overloads funnel into bind. bind looks up every child by id and either builds the
 * binding through the private constructor or throws an exception naming the first id it could not
 * find. Callers reach the views through the public final fields and reach the layout through
 * getRoot.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.pharmacy.R;

/**
 * Instances are created only through bind, and only after every lookup succeeded, so each field is
 * set once and is never null.
 */
public final class CalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView friday;

  @NonNull
  public final TextView monday;

  @NonNull
  public final TextView monthTitle;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View monthTitleBackground;

  @NonNull
  public final Button nextMonthButton;

  @NonNull
  public final Button previousMonthButton;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView wednesday;

  private CalendarHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView friday,
      @NonNull TextView monday, @NonNull TextView monthTitle, @NonNull View monthTitleBackground,
      @NonNull Button nextMonthButton, @NonNull Button previousMonthButton,
      @NonNull TextView saturday, @NonNull TextView sunday, @NonNull TextView thursday,
      @NonNull TextView tuesday, @NonNull TextView wednesday) {
    this.rootView = rootView;
    this.friday = friday;
    this.monday = monday;
    this.monthTitle = monthTitle;
    this.monthTitleBackground = monthTitleBackground;
    this.nextMonthButton = nextMonthButton;
    this.previousMonthButton = previousMonthButton;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply while false stops the inflater from attaching,
    // so root stays the inflated view rather than the parent, which bind needs. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the one that failed; reaching the return inside the block means all eleven views
    // were found.
    missingId: {
      // Lookups run in field order, so only the first missing view is reported: if month_title is
      // absent, friday and monday succeed, id becomes R.id.month_title and the exception names
      // that resource.
      id = R.id.friday;
      TextView friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.month_title;
      TextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.monthTitleBackground;
      View monthTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (monthTitleBackground == null) {
        break missingId;
      }

      id = R.id.next_month_button;
      Button nextMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthButton == null) {
        break missingId;
      }

      id = R.id.previous_month_button;
      Button previousMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthButton == null) {
        break missingId;
      }

      id = R.id.saturday;
      TextView saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sunday;
      TextView sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      TextView thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      TextView tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      return new CalendarHeaderBinding((ConstraintLayout) rootView, friday, monday, monthTitle,
          monthTitleBackground, nextMonthButton, previousMonthButton, saturday, sunday, thursday,
          tuesday, wednesday);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
