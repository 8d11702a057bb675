/*
 * Holds direct references to the views of core_ui_snackbar_custom_layout without the data-binding
 * runtime: there are no dirty flags or rebinds, only lookups done once. inflate builds the view
 * tree and always passes it to bind. bind finds each required child by id under the root and
 * builds the object only if all ten are present; otherwise it throws, naming the first missing id.
 * The root must be a LinearLayout, since bind casts it to that type and getRoot returns it.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dornerel.coreui.R;

public final class CoreUiSnackbarCustomLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton button1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton button2;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout buttonsLayout;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.ImageView leftIcon;

  @NonNull
  public final android.widget.TextView messageTitle;

  @NonNull
  public final android.widget.TextView messageView;

  @NonNull
  public final android.widget.TextView secondMessageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout snackbarLayout;

  /**
   * Private, so instances come only from bind, after every view is known to be non-null.
   */
  private CoreUiSnackbarCustomLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.AppCompatButton button1, @NonNull androidx.appcompat.widget.AppCompatButton button2, @NonNull androidx.constraintlayout.widget.ConstraintLayout buttonsLayout, @NonNull androidx.appcompat.widget.LinearLayoutCompat contentLayout, @NonNull android.widget.ImageView iconView, @NonNull android.widget.ImageView leftIcon, @NonNull android.widget.TextView messageTitle, @NonNull android.widget.TextView messageView, @NonNull android.widget.TextView secondMessageView, @NonNull androidx.constraintlayout.widget.ConstraintLayout snackbarLayout) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonsLayout = buttonsLayout;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.leftIcon = leftIcon;
    this.messageTitle = messageTitle;
    this.messageView = messageView;
    this.secondMessageView = secondMessageView;
    this.snackbarLayout = snackbarLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreUiSnackbarCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreUiSnackbarCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params,
    // while this method decides when to add the view.
    View root = inflater.inflate(R.layout.core_ui_snackbar_custom_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreUiSnackbarCustomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found, so a single throw site reports any missing view.
    missingId: {
      id = R.id.button1;
      // ViewBindings.findChildViewById looks among the root's descendants and returns null when
      // the id is absent.
      androidx.appcompat.widget.AppCompatButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      androidx.appcompat.widget.AppCompatButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      androidx.constraintlayout.widget.ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      androidx.appcompat.widget.LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iconView;
      android.widget.ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      android.widget.ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      android.widget.TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.messageView;
      android.widget.TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.secondMessageView;
      android.widget.TextView secondMessageView = ViewBindings.findChildViewById(rootView, id);
      if (secondMessageView == null) {
        break missingId;
      }

      // The resource id is snackbar_layout while the field is snackbarLayout, and the lookup goes
      // by the id.
      id = R.id.snackbar_layout;
      androidx.constraintlayout.widget.ConstraintLayout snackbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackbarLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CoreUiSnackbarCustomLayoutBinding((android.widget.LinearLayout) rootView, button1, button2, buttonsLayout, contentLayout, iconView, leftIcon, messageTitle, messageView, secondMessageView, snackbarLayout);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers catching other exception types
    // will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
