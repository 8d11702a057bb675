/*
 * Binds the question layout under a FrameLayout root. It has answer and email inputs, send and
 * submit buttons, and prompt, enterEmail and thanks texts, arranged by a title barrier. Both
 * inflate overloads end in bind, which resolves ten children by id in a fixed order and throws a
 * NullPointerException naming the first missing one, so every public field of a built binding is
 * non-null. container and questionContainer are separate views, each found by its own id.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;

/** ViewBinding for {@code fw_player_common__view_question.xml}. */
public final class FwPlayerCommonViewQuestionBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is typed FrameLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText answer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView enterEmail;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final ConstraintLayout questionContainer;

  @NonNull
  public final AppCompatButton send;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final TextView thanks;

  /**
   * A Barrier is a ConstraintLayout helper used to position other views, yet bind still requires
   * it to be present.
   */
  @NonNull
  public final Barrier titleBarrier;

  private FwPlayerCommonViewQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull EditText answer, @NonNull ConstraintLayout container, @NonNull EditText email,
      @NonNull TextView enterEmail, @NonNull TextView prompt,
      @NonNull ConstraintLayout questionContainer, @NonNull AppCompatButton send,
      @NonNull AppCompatButton submit, @NonNull TextView thanks, @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.answer = answer;
    this.container = container;
    this.email = email;
    this.enterEmail = enterEmail;
    this.prompt = prompt;
    this.questionContainer = questionContainer;
    this.send = send;
    this.submit = submit;
    this.thanks = thanks;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonViewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonViewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fw_player_common__view_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerCommonViewQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, with answer, container and email present but enterEmail absent, the break
    // leaves id at R.id.enterEmail and the six later ids are never checked.
    missingId: {
      id = R.id.answer;
      EditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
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

      id = R.id.thanks;
      TextView thanks = ViewBindings.findChildViewById(rootView, id);
      if (thanks == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, the only remaining failure is the FrameLayout
      // cast below.
      id = R.id.titleBarrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      return new FwPlayerCommonViewQuestionBinding((FrameLayout) rootView, answer, container, email,
          enterEmail, prompt, questionContainer, send, submit, thanks, titleBarrier);
    }
    // getResourceName expands id into its package:type/entry form, so the message names the layout
    // entry and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
