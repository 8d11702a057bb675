/*
 * Binds the uma_core_ui_edittext_view resource into an existing ViewGroup and exposes an
 * ImageView, an ImageButton, an EditText, a LinearLayout and a TextView from it. Unlike the other
 * inflate methods in this package, inflate requires a parent. The resource's views are added
 * straight into that parent, and bind then treats the parent as the root. bind needs all five
 * views under that root and throws, naming the first one absent.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.coreui.R;

public final class UmaCoreUiEdittextViewBinding implements ViewBinding {
  /**
   * When the instance comes from inflate, this is the caller's own ViewGroup, not a view created
   * here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView umaBtnLeft;

  @NonNull
  public final ImageButton umaBtnNext;

  @NonNull
  public final EditText umaEditText;

  @NonNull
  public final LinearLayout umaEditTextLayout;

  @NonNull
  public final TextView umaErrorMessage;

  private UmaCoreUiEdittextViewBinding(@NonNull View rootView, @NonNull ImageView umaBtnLeft,
      @NonNull ImageButton umaBtnNext, @NonNull EditText umaEditText,
      @NonNull LinearLayout umaEditTextLayout, @NonNull TextView umaErrorMessage) {
    this.rootView = rootView;
    this.umaBtnLeft = umaBtnLeft;
    this.umaBtnNext = umaBtnNext;
    this.umaEditText = umaEditText;
    this.umaEditTextLayout = umaEditTextLayout;
    this.umaErrorMessage = umaErrorMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaCoreUiEdittextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, so a null parent fails here with the message
    // parent instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so the returned view is not
    // needed.
    inflater.inflate(R.layout.uma_core_ui_edittext_view, parent);
    // Binding against parent means the lookups search every child of parent, not only the views
    // just added.
    return bind(parent);
  }

  @NonNull
  public static UmaCoreUiEdittextViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.uma_btn_left;
      ImageView umaBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (umaBtnLeft == null) {
        break missingId;
      }

      id = R.id.uma_btn_next;
      ImageButton umaBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (umaBtnNext == null) {
        break missingId;
      }

      id = R.id.uma_edit_text;
      EditText umaEditText = ViewBindings.findChildViewById(rootView, id);
      if (umaEditText == null) {
        break missingId;
      }

      id = R.id.uma_edit_text_layout;
      LinearLayout umaEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (umaEditTextLayout == null) {
        break missingId;
      }

      id = R.id.uma_error_message;
      TextView umaErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (umaErrorMessage == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View type is accepted as the root.
      return new UmaCoreUiEdittextViewBinding(rootView, umaBtnLeft, umaBtnNext, umaEditText,
          umaEditTextLayout, umaErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
