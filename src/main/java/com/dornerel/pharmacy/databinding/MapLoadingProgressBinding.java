/*
 * Holds the views of the map loading overlay, a RelativeLayout root that contains a progress
 * spinner and its caption text. inflate builds the view tree and passes it to bind. bind looks up
 * both children by id and throws if either is absent, so every binding it returns has all three
 * view fields non-null.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.pharmacy.R;

public final class MapLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since the root is the overlay itself.
   */
  @NonNull
  public final RelativeLayout mapProgressBar;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final TextView spinnerText;

  private MapLoadingProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mapProgressBar, @NonNull ProgressBar progressSpinner,
      @NonNull TextView spinnerText) {
    this.rootView = rootView;
    this.mapProgressBar = mapProgressBar;
    this.progressSpinner = progressSpinner;
    this.spinnerText = spinnerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the view is
    // then added explicitly, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.map_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLoadingProgressBinding bind(@NonNull View rootView) {
    // A missing child view ends in an exception naming its ID.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout mapProgressBar = (RelativeLayout) rootView;

      // id keeps the last looked-up id so the code after the labeled block can report which child
      // was missing.
      id = R.id.progress_spinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.spinner_text;
      TextView spinnerText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerText == null) {
        break missingId;
      }

      return new MapLoadingProgressBinding((RelativeLayout) rootView, mapProgressBar,
          progressSpinner, spinnerText);
    }
    // getResourceName gives the id's package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
