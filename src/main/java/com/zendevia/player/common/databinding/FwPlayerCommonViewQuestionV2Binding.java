/*
 * Wraps the question layout, whose root is a FrameLayout, and exposes its eleven child views as
 * typed fields so callers avoid repeated lookups. Callers either inflate the layout through one of
 * the two inflate methods or hand an already inflated view to bind. Both paths end in bind, which
 * resolves every child by ID and builds the instance through the private constructor. A missing
 * child makes bind throw rather than return a partly filled binding.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;

/** @noinspection ALL*/
public final class FwPlayerCommonViewQuestionV2Binding implements ViewBinding {
  /**
   * Reachable only through getRoot. Its FrameLayout type is fixed by the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText answer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView enterEmail;

  @NonNull
  public final Barrier inputBarrier;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final ConstraintLayout questionContainer;

  @NonNull
  public final AppCompatButton send;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final AppCompatTextView title;

  private FwPlayerCommonViewQuestionV2Binding(@NonNull FrameLayout rootView,
      @NonNull EditText answer, @NonNull ImageView close, @NonNull ConstraintLayout container,
      @NonNull EditText email, @NonNull TextView enterEmail, @NonNull Barrier inputBarrier,
      @NonNull TextView prompt, @NonNull ConstraintLayout questionContainer,
      @NonNull AppCompatButton send, @NonNull AppCompatButton submit,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.answer = answer;
    this.close = close;
    this.container = container;
    this.email = email;
    this.enterEmail = enterEmail;
    this.inputBarrier = inputBarrier;
    this.prompt = prompt;
    this.questionContainer = questionContainer;
    this.send = send;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonViewQuestionV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonViewQuestionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, and the root is added by hand below. Passing the parent still lets the inflater
    // build matching layout params. When attachToParent is true, parent must be non-null for
    // addView to succeed.
    View root = inflater.inflate(R.layout.fw_player_common__view_question_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerCommonViewQuestionV2Binding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the child that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // error path. The return runs only when all eleven lookups succeed, checked in a fixed order,
    // so the first missing ID is the one reported.
    missingId: {
      id = R.id.answer;
      // The search runs among rootView's descendants, not rootView itself, and yields null when no
      // view carries the ID.
      EditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.enterEmail;
      TextView enterEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterEmail == null) {
        break missingId;
      }

      id = R.id.inputBarrier;
      Barrier inputBarrier = ViewBindings.findChildViewById(rootView, id);
      if (inputBarrier == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      ConstraintLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type fails here with
      // ClassCastException, and only after every lookup has passed.
      return new FwPlayerCommonViewQuestionV2Binding((FrameLayout) rootView, answer, close,
          container, email, enterEmail, inputBarrier, prompt, questionContainer, send, submit,
          title);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, for example ending
    // in id/email, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
