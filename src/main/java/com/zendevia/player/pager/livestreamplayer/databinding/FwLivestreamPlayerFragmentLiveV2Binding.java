/*
 * Holds typed references to every required view of the fw_livestream_player__fragment_live_v2
 * layout, with its ConstraintLayout root available through getRoot. Both inflate overloads inflate
 * that layout and end in bind, and bind can also be called on a view inflated elsewhere. bind
 * looks up each child id in a fixed order and wraps the two included layouts, for the
 * previous/next video controls and the title bar, in their own binding objects. It throws a
 * NullPointerException naming the first id it cannot find, so an instance exists only with every
 * field filled. The fields are never reassigned after the constructor.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.databinding.FwPlayerCommonNextPreviousVideoBinding;
import com.zendevia.player.common.pip.PipAwareConstraintLayout;
import com.zendevia.player.common.widget.poll.presentation.PollViewV2;
import com.zendevia.player.common.widget.question.presentation.QuestionViewV2;
import com.zendevia.player.pager.livestreamplayer.R;
import com.zendevia.player.pager.livestreamplayer.internal.live.LivestreamPlayerView;
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.presentation.PausedView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation.AnnouncementView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.input.ChatInputViewV2;
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessageViewV2;
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage.PinMessageViewV2;
import com.zendevia.player.pager.livestreamplayer.internal.widget.enter.EnterLivestreamView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.gateway.presentation.ShowroomGatewayView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.presentation.HeartViewV2;
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation.HighlightProductsViewV2;
import com.zendevia.player.pager.livestreamplayer.internal.widget.shopping.ShoppingBagViewV2;
import com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.LiveTranscriptionView;
import com.zendevia.shopping.view.ShoppingOverlay;

public final class FwLivestreamPlayerFragmentLiveV2Binding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; it is the same view that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnnouncementView announcement;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that position other children; they are held
   * here like any other view and draw nothing themselves.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final LinearLayout bottomButtonsContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final EnterLivestreamView btnEnterLivestream;

  @NonNull
  public final ChatInputViewV2 chatInput;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView gift;

  @NonNull
  public final ConstraintLayout giveawayMiniView;

  @NonNull
  public final GiveawayView giveawayView;

  @NonNull
  public final View gradientBackground;

  @NonNull
  public final Guideline guideline50PercentHeight;

  @NonNull
  public final Guideline guideline50PercentWidth;

  @NonNull
  public final Guideline guideline70PercentHeight;

  @NonNull
  public final HorizontalScrollView headerView;

  @NonNull
  public final LinearLayout headerViewContainer;

  @NonNull
  public final HeartViewV2 heart;

  @NonNull
  public final HighlightProductsViewV2 highlightProducts;

  @NonNull
  public final View keyboardTouchCatcher;

  @NonNull
  public final LiveTranscriptionView liveTranscriptionView;

  @NonNull
  public final LivestreamPlayerView livestreamPlayerView;

  @NonNull
  public final ChatMessageViewV2 messageListView;

  @NonNull
  public final PausedView pausedView;

  @NonNull
  public final PinMessageViewV2 pinnedMessage;

  @NonNull
  public final PipAwareConstraintLayout pipAwareContainer;

  @NonNull
  public final PollViewV2 pollView;

  /**
   * A nested binding for an included layout rather than a View; its own fields give the views
   * inside that include, and its root is the view found under previous_next_video_layout.
   */
  @NonNull
  public final FwPlayerCommonNextPreviousVideoBinding previousNextVideoLayout;

  @NonNull
  public final QuestionViewV2 questionView;

  @NonNull
  public final ShoppingBagViewV2 shoppingBag;

  @NonNull
  public final ShoppingOverlay shoppingOverlay;

  @NonNull
  public final ShowroomGatewayView showroomGatewayView;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Nested binding for the included title bar layout, built from the view found under the
   * title_bar id.
   */
  @NonNull
  public final FwLivestreamPlayerLayoutTitleBarBinding titleBar;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final AppCompatImageView win;

  private FwLivestreamPlayerFragmentLiveV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AnnouncementView announcement, @NonNull Barrier bottomBarrier,
      @NonNull LinearLayout bottomButtonsContainer, @NonNull LinearLayout bottomContainer,
      @NonNull EnterLivestreamView btnEnterLivestream, @NonNull ChatInputViewV2 chatInput,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView gift,
      @NonNull ConstraintLayout giveawayMiniView, @NonNull GiveawayView giveawayView,
      @NonNull View gradientBackground, @NonNull Guideline guideline50PercentHeight,
      @NonNull Guideline guideline50PercentWidth, @NonNull Guideline guideline70PercentHeight,
      @NonNull HorizontalScrollView headerView, @NonNull LinearLayout headerViewContainer,
      @NonNull HeartViewV2 heart, @NonNull HighlightProductsViewV2 highlightProducts,
      @NonNull View keyboardTouchCatcher, @NonNull LiveTranscriptionView liveTranscriptionView,
      @NonNull LivestreamPlayerView livestreamPlayerView, @NonNull ChatMessageViewV2 messageListView,
      @NonNull PausedView pausedView, @NonNull PinMessageViewV2 pinnedMessage,
      @NonNull PipAwareConstraintLayout pipAwareContainer, @NonNull PollViewV2 pollView,
      @NonNull FwPlayerCommonNextPreviousVideoBinding previousNextVideoLayout,
      @NonNull QuestionViewV2 questionView, @NonNull ShoppingBagViewV2 shoppingBag,
      @NonNull ShoppingOverlay shoppingOverlay, @NonNull ShowroomGatewayView showroomGatewayView,
      @NonNull AppCompatTextView text, @NonNull FwLivestreamPlayerLayoutTitleBarBinding titleBar,
      @NonNull Barrier topBarrier, @NonNull AppCompatImageView win) {
    this.rootView = rootView;
    this.announcement = announcement;
    this.bottomBarrier = bottomBarrier;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.bottomContainer = bottomContainer;
    this.btnEnterLivestream = btnEnterLivestream;
    this.chatInput = chatInput;
    this.container = container;
    this.gift = gift;
    this.giveawayMiniView = giveawayMiniView;
    this.giveawayView = giveawayView;
    this.gradientBackground = gradientBackground;
    this.guideline50PercentHeight = guideline50PercentHeight;
    this.guideline50PercentWidth = guideline50PercentWidth;
    this.guideline70PercentHeight = guideline70PercentHeight;
    this.headerView = headerView;
    this.headerViewContainer = headerViewContainer;
    this.heart = heart;
    this.highlightProducts = highlightProducts;
    this.keyboardTouchCatcher = keyboardTouchCatcher;
    this.liveTranscriptionView = liveTranscriptionView;
    this.livestreamPlayerView = livestreamPlayerView;
    this.messageListView = messageListView;
    this.pausedView = pausedView;
    this.pinnedMessage = pinnedMessage;
    this.pipAwareContainer = pipAwareContainer;
    this.pollView = pollView;
    this.previousNextVideoLayout = previousNextVideoLayout;
    this.questionView = questionView;
    this.shoppingBag = shoppingBag;
    this.shoppingOverlay = shoppingOverlay;
    this.showroomGatewayView = showroomGatewayView;
    this.text = text;
    this.titleBar = titleBar;
    this.topBarrier = topBarrier;
    this.win = win;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the ConstraintLayout type without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflater builds no layout params from a parent and
   * the root stays detached until the caller adds it.
   */
  @NonNull
  public static FwLivestreamPlayerFragmentLiveV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerFragmentLiveV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent rather than the layout root, and bind needs the root. Passing parent still lets the
    // inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.fw_livestream_player__fragment_live_v2, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException, so
    // attaching must be paired with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required child is missing the exception comes with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerFragmentLiveV2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // Labelled block: leaving it by break always means a lookup failed, and the only normal way
    // out is the return at its end.
    missingId: {
      // id is set before each lookup so that, at a break, it still holds the id that failed;
      // lookups run in field order, so when announcement and win are both missing the error names
      // announcement.
      id = R.id.announcement;
      // findChildViewById is generic, so this assignment casts the result; a view of another class
      // under this id throws ClassCastException here instead of reaching the missing-view message.
      AnnouncementView announcement = ViewBindings.findChildViewById(rootView, id);
      if (announcement == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_buttons_container;
      LinearLayout bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_enter_livestream;
      EnterLivestreamView btnEnterLivestream = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterLivestream == null) {
        break missingId;
      }

      id = R.id.chat_input;
      ChatInputViewV2 chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      // container and giveawayMiniView are ConstraintLayouts found as children, separate from the
      // root ConstraintLayout passed in as rootView.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gift;
      AppCompatImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.giveaway_mini_view;
      ConstraintLayout giveawayMiniView = ViewBindings.findChildViewById(rootView, id);
      if (giveawayMiniView == null) {
        break missingId;
      }

      id = R.id.giveawayView;
      GiveawayView giveawayView = ViewBindings.findChildViewById(rootView, id);
      if (giveawayView == null) {
        break missingId;
      }

      id = R.id.gradient_background;
      // Declared as plain View, so any view class under gradient_background is accepted; only an
      // absent id breaks out.
      View gradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (gradientBackground == null) {
        break missingId;
      }

      id = R.id.guideline_50_percent_height;
      Guideline guideline50PercentHeight = ViewBindings.findChildViewById(rootView, id);
      if (guideline50PercentHeight == null) {
        break missingId;
      }

      id = R.id.guideline_50_percent_width;
      Guideline guideline50PercentWidth = ViewBindings.findChildViewById(rootView, id);
      if (guideline50PercentWidth == null) {
        break missingId;
      }

      id = R.id.guideline_70_percent_height;
      Guideline guideline70PercentHeight = ViewBindings.findChildViewById(rootView, id);
      if (guideline70PercentHeight == null) {
        break missingId;
      }

      id = R.id.header_view;
      HorizontalScrollView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.header_view_container;
      LinearLayout headerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerViewContainer == null) {
        break missingId;
      }

      id = R.id.heart;
      HeartViewV2 heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.highlight_products;
      HighlightProductsViewV2 highlightProducts = ViewBindings.findChildViewById(rootView, id);
      if (highlightProducts == null) {
        break missingId;
      }

      id = R.id.keyboardTouchCatcher;
      View keyboardTouchCatcher = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTouchCatcher == null) {
        break missingId;
      }

      id = R.id.live_transcription_view;
      LiveTranscriptionView liveTranscriptionView = ViewBindings.findChildViewById(rootView, id);
      if (liveTranscriptionView == null) {
        break missingId;
      }

      id = R.id.livestream_player_view;
      LivestreamPlayerView livestreamPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (livestreamPlayerView == null) {
        break missingId;
      }

      id = R.id.message_list_view;
      ChatMessageViewV2 messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.pausedView;
      PausedView pausedView = ViewBindings.findChildViewById(rootView, id);
      if (pausedView == null) {
        break missingId;
      }

      id = R.id.pinned_message;
      PinMessageViewV2 pinnedMessage = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMessage == null) {
        break missingId;
      }

      id = R.id.pip_aware_container;
      PipAwareConstraintLayout pipAwareContainer = ViewBindings.findChildViewById(rootView, id);
      if (pipAwareContainer == null) {
        break missingId;
      }

      id = R.id.pollView;
      PollViewV2 pollView = ViewBindings.findChildViewById(rootView, id);
      if (pollView == null) {
        break missingId;
      }

      id = R.id.previous_next_video_layout;
      // Found as a plain View and wrapped below; only a missing id breaks out here.
      View previousNextVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousNextVideoLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so anything it rejects surfaces
      // ahead of a missing questionView or later view.
      FwPlayerCommonNextPreviousVideoBinding binding_previousNextVideoLayout = FwPlayerCommonNextPreviousVideoBinding.bind(previousNextVideoLayout);

      id = R.id.questionView;
      QuestionViewV2 questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.shopping_bag;
      ShoppingBagViewV2 shoppingBag = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBag == null) {
        break missingId;
      }

      id = R.id.shopping_overlay;
      ShoppingOverlay shoppingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (shoppingOverlay == null) {
        break missingId;
      }

      id = R.id.showroomGatewayView;
      ShowroomGatewayView showroomGatewayView = ViewBindings.findChildViewById(rootView, id);
      if (showroomGatewayView == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Same pattern as the previous/next include: the title bar root is found by id, then
      // FwLivestreamPlayerLayoutTitleBarBinding.bind binds its contents before topBarrier and win
      // are checked.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      FwLivestreamPlayerLayoutTitleBarBinding binding_titleBar = FwLivestreamPlayerLayoutTitleBarBinding.bind(titleBar);

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.win;
      AppCompatImageView win = ViewBindings.findChildViewById(rootView, id);
      if (win == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new FwLivestreamPlayerFragmentLiveV2Binding((ConstraintLayout) rootView, announcement,
          bottomBarrier, bottomButtonsContainer, bottomContainer, btnEnterLivestream, chatInput,
          container, gift, giveawayMiniView, giveawayView, gradientBackground,
          guideline50PercentHeight, guideline50PercentWidth, guideline70PercentHeight, headerView,
          headerViewContainer, heart, highlightProducts, keyboardTouchCatcher,
          liveTranscriptionView, livestreamPlayerView, messageListView, pausedView, pinnedMessage,
          pipAwareContainer, pollView, binding_previousNextVideoLayout, questionView, shoppingBag,
          shoppingOverlay, showroomGatewayView, text, binding_titleBar, topBarrier, win);
    }
    // Reached only through a break, with id left from the last assignment; getResourceName turns
    // it into a full name of the form package:type/entry, so the message shows which view is
    // missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and its callers need no throws clause; nothing in this class catches
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
