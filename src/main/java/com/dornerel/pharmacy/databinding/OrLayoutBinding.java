/*
 * Wraps the or_layout view tree in typed fields: the ConstraintLayout root, plus a text view and a
 * plain view found by id beneath it. inflate always inflates unattached, adds the root to the
 * parent itself when asked, and hands it to bind, which checks each required child in turn. The
 * first absent child ends the lookup with a NullPointerException naming that id's resource, so a
 * returned binding never holds a null field.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.pharmacy.R;

public final class OrLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final View view;

  private OrLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout relativeLayout, @NonNull AppCompatTextView textView2,
      @NonNull View view) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.textView2 = textView2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, while still applying
    // the parent's layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.or_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. For
    // example, if textView2 is found but view is not, the message names R.id.view.
    missingId: {
      // The root itself serves as relativeLayout; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new OrLayoutBinding((ConstraintLayout) rootView, relativeLayout, textView2, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
