/*
 * Binds the countdown layout: a title, a date and time area, a reminder button, and a time display
 * made of six TextViews paired by name under hour, minute and second, with two separator views.
 * bind looks up all sixteen child views by ID one after another and stores each ID in id first.
 * The first lookup that returns null breaks out of the labelled block, and the resource name of
 * that ID becomes the message of a thrown NullPointerException. When every view is found, the root
 * is cast to LinearLayout and all views go to the private constructor, so callers only receive
 * instances with every field non-null.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewCountDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is filled by bind from a required child lookup, and none can be null
   * in a constructed instance.
   */
  @NonNull
  public final Button btnRemindMe;

  @NonNull
  public final LinearLayout compactTimeContainer;

  @NonNull
  public final TextView countDownTitle;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView dateTime;

  /**
   * The two separator views are looked up like the digit fields and are required just as strictly.
   */
  @NonNull
  public final TextView hourSeparator;

  @NonNull
  public final TextView minuteSeparator;

  @NonNull
  public final TextView remaining;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeContainer;

  /**
   * Each time field is its own view with its own ID, so removing any one from the layout makes
   * bind fail even if the others are present.
   */
  @NonNull
  public final TextView timeHour1;

  @NonNull
  public final TextView timeHour2;

  @NonNull
  public final TextView timeMin1;

  @NonNull
  public final TextView timeMin2;

  @NonNull
  public final TextView timeSec1;

  @NonNull
  public final TextView timeSec2;

  private FwLivestreamPlayerViewCountDownBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRemindMe, @NonNull LinearLayout compactTimeContainer,
      @NonNull TextView countDownTitle, @NonNull LinearLayout dateContainer,
      @NonNull TextView dateTime, @NonNull TextView hourSeparator,
      @NonNull TextView minuteSeparator, @NonNull TextView remaining, @NonNull TextView time,
      @NonNull LinearLayout timeContainer, @NonNull TextView timeHour1, @NonNull TextView timeHour2,
      @NonNull TextView timeMin1, @NonNull TextView timeMin2, @NonNull TextView timeSec1,
      @NonNull TextView timeSec2) {
    this.rootView = rootView;
    this.btnRemindMe = btnRemindMe;
    this.compactTimeContainer = compactTimeContainer;
    this.countDownTitle = countDownTitle;
    this.dateContainer = dateContainer;
    this.dateTime = dateTime;
    this.hourSeparator = hourSeparator;
    this.minuteSeparator = minuteSeparator;
    this.remaining = remaining;
    this.time = time;
    this.timeContainer = timeContainer;
    this.timeHour1 = timeHour1;
    this.timeHour2 = timeHour2;
    this.timeMin1 = timeMin1;
    this.timeMin2 = timeMin2;
    this.timeSec1 = timeSec1;
    this.timeSec2 = timeSec2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and nothing attached; the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fw_livestream_player__view_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewCountDownBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup, so a break reports exactly that view; for
    // example, if the first nine views exist but timeContainer does not, the message names
    // R.id.timeContainer.
    missingId: {
      // The order of these lookups decides which view is named when several are missing, because
      // only the first failure is reported.
      id = R.id.btnRemindMe;
      Button btnRemindMe = ViewBindings.findChildViewById(rootView, id);
      if (btnRemindMe == null) {
        break missingId;
      }

      id = R.id.compactTimeContainer;
      LinearLayout compactTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (compactTimeContainer == null) {
        break missingId;
      }

      id = R.id.countDownTitle;
      TextView countDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (countDownTitle == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.hourSeparator;
      TextView hourSeparator = ViewBindings.findChildViewById(rootView, id);
      if (hourSeparator == null) {
        break missingId;
      }

      id = R.id.minuteSeparator;
      TextView minuteSeparator = ViewBindings.findChildViewById(rootView, id);
      if (minuteSeparator == null) {
        break missingId;
      }

      id = R.id.remaining;
      TextView remaining = ViewBindings.findChildViewById(rootView, id);
      if (remaining == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.timeHour1;
      TextView timeHour1 = ViewBindings.findChildViewById(rootView, id);
      if (timeHour1 == null) {
        break missingId;
      }

      id = R.id.timeHour2;
      TextView timeHour2 = ViewBindings.findChildViewById(rootView, id);
      if (timeHour2 == null) {
        break missingId;
      }

      id = R.id.timeMin1;
      TextView timeMin1 = ViewBindings.findChildViewById(rootView, id);
      if (timeMin1 == null) {
        break missingId;
      }

      id = R.id.timeMin2;
      TextView timeMin2 = ViewBindings.findChildViewById(rootView, id);
      if (timeMin2 == null) {
        break missingId;
      }

      id = R.id.timeSec1;
      TextView timeSec1 = ViewBindings.findChildViewById(rootView, id);
      if (timeSec1 == null) {
        break missingId;
      }

      id = R.id.timeSec2;
      TextView timeSec2 = ViewBindings.findChildViewById(rootView, id);
      if (timeSec2 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FwLivestreamPlayerViewCountDownBinding((LinearLayout) rootView, btnRemindMe,
          compactTimeContainer, countDownTitle, dateContainer, dateTime, hourSeparator,
          minuteSeparator, remaining, time, timeContainer, timeHour1, timeHour2, timeMin1,
          timeMin2, timeSec1, timeSec2);
    }
    // Shared failure path for all sixteen lookups, converting the last assigned id into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
