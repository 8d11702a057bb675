/*
 * Turns the giveaway layout into one object holding typed references to its root FrameLayout and
 * twenty-one descendant views, so callers read widgets as fields instead of repeating id lookups.
 * Both inflate overloads create the view tree and hand it to bind. bind finds every child by id in
 * a fixed order and only then calls the private constructor. The instance keeps no other state and
 * every field is final, so it reflects the tree as it was at bind time. Any id that cannot be
 * found stops binding with a NullPointerException naming that id.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.LotteryTextView;

public final class FwLivestreamPlayerViewGiveawayBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, handed back by getRoot; bind casts it to FrameLayout only
   * after every child is found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText email;

  @NonNull
  public final AppCompatTextView enterAs;

  @NonNull
  public final TextView enterEmail;

  @NonNull
  public final Guideline enteredBaseline;

  @NonNull
  public final AppCompatImageView enteredClose;

  @NonNull
  public final ConstraintLayout enteredContainer;

  @NonNull
  public final AppCompatTextView error;

  @NonNull
  public final AppCompatImageView giftMini;

  @NonNull
  public final ConstraintLayout giveawayContainer;

  @NonNull
  public final AppCompatTextView giveawayTitle;

  @NonNull
  public final AppCompatImageView minimize;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final AppCompatTextView termsAndService;

  @NonNull
  public final AppCompatTextView winComing;

  @NonNull
  public final AppCompatImageView winMini;

  @NonNull
  public final AppCompatImageView winedClose;

  @NonNull
  public final ConstraintLayout winedContainer;

  @NonNull
  public final TextView winedPrompt;

  @NonNull
  public final AppCompatTextView winedTitle;

  /**
   * Declared with the module's LotteryTextView type; bind casts the generic lookup result to it on
   * assignment, so a view of another class under this id fails there with ClassCastException
   * rather than giving a null.
   */
  @NonNull
  public final LotteryTextView winner;

  private FwLivestreamPlayerViewGiveawayBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EditText email,
      @NonNull AppCompatTextView enterAs, @NonNull TextView enterEmail,
      @NonNull Guideline enteredBaseline, @NonNull AppCompatImageView enteredClose,
      @NonNull ConstraintLayout enteredContainer, @NonNull AppCompatTextView error,
      @NonNull AppCompatImageView giftMini, @NonNull ConstraintLayout giveawayContainer,
      @NonNull AppCompatTextView giveawayTitle, @NonNull AppCompatImageView minimize,
      @NonNull AppCompatButton submit, @NonNull AppCompatTextView termsAndService,
      @NonNull AppCompatTextView winComing, @NonNull AppCompatImageView winMini,
      @NonNull AppCompatImageView winedClose, @NonNull ConstraintLayout winedContainer,
      @NonNull TextView winedPrompt, @NonNull AppCompatTextView winedTitle,
      @NonNull LotteryTextView winner) {
    this.rootView = rootView;
    this.container = container;
    this.email = email;
    this.enterAs = enterAs;
    this.enterEmail = enterEmail;
    this.enteredBaseline = enteredBaseline;
    this.enteredClose = enteredClose;
    this.enteredContainer = enteredContainer;
    this.error = error;
    this.giftMini = giftMini;
    this.giveawayContainer = giveawayContainer;
    this.giveawayTitle = giveawayTitle;
    this.minimize = minimize;
    this.submit = submit;
    this.termsAndService = termsAndService;
    this.winComing = winComing;
    this.winMini = winMini;
    this.winedClose = winedClose;
    this.winedContainer = winedContainer;
    this.winedPrompt = winedPrompt;
    this.winedTitle = winedTitle;
    this.winner = winner;
  }

  /**
   * Returns the FrameLayout given to bind; when inflate ran without attaching, the caller must add
   * this view to a parent before it can be shown.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to turn the root's layout_ attributes into
   * LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static FwLivestreamPlayerViewGiveawayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so it can build LayoutParams of the right type for the root;
   * attaching is done afterwards by addView rather than by the inflater.
   */
  @NonNull
  public static FwLivestreamPlayerViewGiveawayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fw_livestream_player__view_giveaway, parent, false);
    // parent is dereferenced directly here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows any addView, so if an id is missing the exception is thrown with the view
    // already attached to parent.
    return bind(root);
  }

  /**
   * Checks the children one at a time in the order below, and the first one not found ends the
   * search, so only that id is reported even if several are missing. For example, with email
   * absent the lookups for enter_as onward never run and the message names email.
   */
  @NonNull
  public static FwLivestreamPlayerViewGiveawayBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a break fires, it still holds the id that
      // failed.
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

      id = R.id.enter_as;
      AppCompatTextView enterAs = ViewBindings.findChildViewById(rootView, id);
      if (enterAs == null) {
        break missingId;
      }

      id = R.id.enterEmail;
      TextView enterEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterEmail == null) {
        break missingId;
      }

      id = R.id.entered_baseline;
      Guideline enteredBaseline = ViewBindings.findChildViewById(rootView, id);
      if (enteredBaseline == null) {
        break missingId;
      }

      id = R.id.entered_close;
      AppCompatImageView enteredClose = ViewBindings.findChildViewById(rootView, id);
      if (enteredClose == null) {
        break missingId;
      }

      id = R.id.entered_container;
      ConstraintLayout enteredContainer = ViewBindings.findChildViewById(rootView, id);
      if (enteredContainer == null) {
        break missingId;
      }

      id = R.id.error;
      AppCompatTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.gift_mini;
      AppCompatImageView giftMini = ViewBindings.findChildViewById(rootView, id);
      if (giftMini == null) {
        break missingId;
      }

      id = R.id.giveawayContainer;
      ConstraintLayout giveawayContainer = ViewBindings.findChildViewById(rootView, id);
      if (giveawayContainer == null) {
        break missingId;
      }

      id = R.id.giveaway_title;
      AppCompatTextView giveawayTitle = ViewBindings.findChildViewById(rootView, id);
      if (giveawayTitle == null) {
        break missingId;
      }

      id = R.id.minimize;
      AppCompatImageView minimize = ViewBindings.findChildViewById(rootView, id);
      if (minimize == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.terms_and_service;
      AppCompatTextView termsAndService = ViewBindings.findChildViewById(rootView, id);
      if (termsAndService == null) {
        break missingId;
      }

      id = R.id.win_coming;
      AppCompatTextView winComing = ViewBindings.findChildViewById(rootView, id);
      if (winComing == null) {
        break missingId;
      }

      id = R.id.win_mini;
      AppCompatImageView winMini = ViewBindings.findChildViewById(rootView, id);
      if (winMini == null) {
        break missingId;
      }

      id = R.id.wined_close;
      AppCompatImageView winedClose = ViewBindings.findChildViewById(rootView, id);
      if (winedClose == null) {
        break missingId;
      }

      id = R.id.wined_container;
      ConstraintLayout winedContainer = ViewBindings.findChildViewById(rootView, id);
      if (winedContainer == null) {
        break missingId;
      }

      id = R.id.wined_prompt;
      TextView winedPrompt = ViewBindings.findChildViewById(rootView, id);
      if (winedPrompt == null) {
        break missingId;
      }

      id = R.id.wined_title;
      AppCompatTextView winedTitle = ViewBindings.findChildViewById(rootView, id);
      if (winedTitle == null) {
        break missingId;
      }

      id = R.id.winner;
      LotteryTextView winner = ViewBindings.findChildViewById(rootView, id);
      if (winner == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a FrameLayout passes every lookup and
      // then throws ClassCastException here.
      return new FwLivestreamPlayerViewGiveawayBinding((FrameLayout) rootView, container, email,
          enterAs, enterEmail, enteredBaseline, enteredClose, enteredContainer, error, giftMini,
          giveawayContainer, giveawayTitle, minimize, submit, termsAndService, winComing, winMini,
          winedClose, winedContainer, winedPrompt, winedTitle, winner);
    }
    // getResourceName turns the int id into its package:id/name text, so the message names the
    // view readably; an id with no resource name would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
