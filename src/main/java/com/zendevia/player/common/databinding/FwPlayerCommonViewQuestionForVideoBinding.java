/*
 * Binds the video variant of the question layout under a ConstraintLayout root. It has the same
 * answer, email, prompt, enterEmail, send, submit, thanks and barrier fields as the plain question
 * binding. Both inflate overloads end in bind, which looks up ten children by id in order and
 * throws a NullPointerException naming the first missing one. The oursider field is not looked up
 * but is the root itself, so oursider and getRoot return the same object.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;

/** ViewBinding for {@code fw_player_common__view_question_for_video.xml}. */
public final class FwPlayerCommonViewQuestionForVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout both for this field and for
   * oursider.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText answer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView enterEmail;

  /**
   * The same instance as rootView, set in bind from the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout oursider;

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

  @NonNull
  public final Barrier titleBarrier;

  private FwPlayerCommonViewQuestionForVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText answer, @NonNull ConstraintLayout container, @NonNull EditText email,
      @NonNull TextView enterEmail, @NonNull ConstraintLayout oursider, @NonNull TextView prompt,
      @NonNull ConstraintLayout questionContainer, @NonNull AppCompatButton send,
      @NonNull AppCompatButton submit, @NonNull TextView thanks, @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.answer = answer;
    this.container = container;
    this.email = email;
    this.enterEmail = enterEmail;
    this.oursider = oursider;
    this.prompt = prompt;
    this.questionContainer = questionContainer;
    this.send = send;
    this.submit = submit;
    this.thanks = thanks;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonViewQuestionForVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonViewQuestionForVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. If attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.fw_player_common__view_question_for_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerCommonViewQuestionForVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order sets which id gets reported. answer, container, email and enterEmail are checked
    // before oursider is taken, so a missing one of those is reported before a wrong root type can
    // throw.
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

      // Taking the root here cannot trigger the missing-view path. A root that is not a
      // ConstraintLayout throws ClassCastException before prompt and the later ids are checked.
      ConstraintLayout oursider = (ConstraintLayout) rootView;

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

      id = R.id.titleBarrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      // The root is cast again for rootView and passed alongside oursider, so both constructor
      // arguments are one view.
      return new FwPlayerCommonViewQuestionForVideoBinding((ConstraintLayout) rootView, answer,
          container, email, enterEmail, oursider, prompt, questionContainer, send, submit, thanks,
          titleBarrier);
    }
    // Only reached through a break; id holds the first missing id, for example R.id.thanks if
    // every earlier lookup found its view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
