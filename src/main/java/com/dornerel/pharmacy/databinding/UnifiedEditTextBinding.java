/*
 * Holds typed references to the views of the unified_edit_text layout. inflate creates the view
 * tree and hands it to bind, which looks up each required child by id. If a child is missing, bind
 * throws a NullPointerException naming the first missing id. The root ConstraintLayout is exposed
 * both as getRoot() and as mainContainer.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.pharmacy.R;

public final class UnifiedEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView floatingHint;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final EditText unifiedEditText;

  /**
   * Private, so instances are only created by bind after every view has been found.
   */
  private UnifiedEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView errorIcon,
      @NonNull TextView errorTextView, @NonNull TextView floatingHint,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView placeholder,
      @NonNull ImageView startIcon, @NonNull EditText unifiedEditText) {
    this.rootView = rootView;
    this.container = container;
    this.errorIcon = errorIcon;
    this.errorTextView = errorTextView;
    this.floatingHint = floatingHint;
    this.mainContainer = mainContainer;
    this.placeholder = placeholder;
    this.startIcon = startIcon;
    this.unifiedEditText = unifiedEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false and added by hand afterwards. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.unified_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedEditTextBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up. A break from this block therefore leaves id set to
    // the first missing view, which the message below names.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.floatingHint;
      TextView floatingHint = ViewBindings.findChildViewById(rootView, id);
      if (floatingHint == null) {
        break missingId;
      }

      // No lookup here: the root itself is the main container. A root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-id error.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.unifiedEditText;
      EditText unifiedEditText = ViewBindings.findChildViewById(rootView, id);
      if (unifiedEditText == null) {
        break missingId;
      }

      return new UnifiedEditTextBinding((ConstraintLayout) rootView, container, errorIcon,
          errorTextView, floatingHint, mainContainer, placeholder, startIcon, unifiedEditText);
    }
    // Turns the numeric id into its resource name for the message, e.g. a missing errorIcon is
    // reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
