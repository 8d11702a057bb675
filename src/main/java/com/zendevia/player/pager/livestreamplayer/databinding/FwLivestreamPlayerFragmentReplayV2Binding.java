/*
 * Gives typed access to the views of the replay player layout, with no null fields. A caller gets
 * an instance in one of two ways. The first is inflate, which builds
 * R.layout.fw_livestream_player__fragment_replay_v2 and passes its root on. The second is bind,
 * called on a view that is already inflated. bind looks up each required child by id in a fixed
 * order and wraps two included sub-layouts in their own binding types. It then hands everything to
 * the private constructor, so each public field is set once and never changes. A missing child
 * stops binding with a NullPointerException that names the first id not found.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.databinding.FwPlayerCommonNextPreviousVideoBinding;
import com.zendevia.player.common.pip.PipAwareConstraintLayout;
import com.zendevia.player.common.videoPlayer.VideoPlayerView;
import com.zendevia.player.common.widget.playpause.PlayPauseView;
import com.zendevia.player.common.widget.poll.presentation.PollViewV2;
import com.zendevia.player.common.widget.question.presentation.QuestionViewV2;
import com.zendevia.player.common.widget.subtitle.SubtitleView;
import com.zendevia.player.pager.livestreamplayer.R;
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation.AnnouncementView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessageViewV2;
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage.PinMessageViewV2;
import com.zendevia.player.pager.livestreamplayer.internal.widget.gateway.presentation.ShowroomGatewayView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation.HighlightProductsViewV2;
import com.zendevia.player.pager.livestreamplayer.internal.widget.seekbar.presentation.SeekBarView;
import com.zendevia.shopping.view.ShoppingOverlay;

/**
 * Holds the root ConstraintLayout and one final reference for each required child. Instances come
 * only from bind, because the constructor is private.
 */
public final class FwLivestreamPlayerFragmentReplayV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires. It is the
   * same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnnouncementView announcement;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final PlayPauseView btnPlayPause;

  @NonNull
  public final ImageView btnShoppingBag;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final GiveawayView giveawayView;

  /**
   * Layout helpers such as this guideline and topBarrier are looked up like any other child, so
   * they also need their ids in the layout or bind fails.
   */
  @NonNull
  public final Guideline guideline50PercentWidth;

  @NonNull
  public final HighlightProductsViewV2 highlightProducts;

  @NonNull
  public final ChatMessageViewV2 messageListView;

  @NonNull
  public final PinMessageViewV2 pinnedMessage;

  @NonNull
  public final PipAwareConstraintLayout pipAwareContainer;

  @NonNull
  public final PollViewV2 pollView;

  /**
   * Not a view but the binding of an included sub-layout. bind finds the include's root view and
   * passes it to that binding type's own bind.
   */
  @NonNull
  public final FwPlayerCommonNextPreviousVideoBinding previousNextVideoLayout;

  @NonNull
  public final QuestionViewV2 questionView;

  @NonNull
  public final SeekBarView replaySeekBar;

  @NonNull
  public final ShoppingOverlay shoppingOverlay;

  @NonNull
  public final ShowroomGatewayView showroomGatewayView;

  @NonNull
  public final SubtitleView subtitleView;

  /**
   * Like previousNextVideoLayout, this is a nested binding built from the root view of the
   * included title bar.
   */
  @NonNull
  public final FwLivestreamPlayerLayoutTitleBarBinding titleBar;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  /**
   * Only stores references that bind has already found. It checks nothing itself, so a caller must
   * pass views that were actually located.
   */
  private FwLivestreamPlayerFragmentReplayV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AnnouncementView announcement, @NonNull LinearLayout bottomContainer,
      @NonNull PlayPauseView btnPlayPause, @NonNull ImageView btnShoppingBag,
      @NonNull ConstraintLayout container, @NonNull GiveawayView giveawayView,
      @NonNull Guideline guideline50PercentWidth,
      @NonNull HighlightProductsViewV2 highlightProducts,
      @NonNull ChatMessageViewV2 messageListView, @NonNull PinMessageViewV2 pinnedMessage,
      @NonNull PipAwareConstraintLayout pipAwareContainer, @NonNull PollViewV2 pollView,
      @NonNull FwPlayerCommonNextPreviousVideoBinding previousNextVideoLayout,
      @NonNull QuestionViewV2 questionView, @NonNull SeekBarView replaySeekBar,
      @NonNull ShoppingOverlay shoppingOverlay, @NonNull ShowroomGatewayView showroomGatewayView,
      @NonNull SubtitleView subtitleView, @NonNull FwLivestreamPlayerLayoutTitleBarBinding titleBar,
      @NonNull Barrier topBarrier, @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.announcement = announcement;
    this.bottomContainer = bottomContainer;
    this.btnPlayPause = btnPlayPause;
    this.btnShoppingBag = btnShoppingBag;
    this.container = container;
    this.giveawayView = giveawayView;
    this.guideline50PercentWidth = guideline50PercentWidth;
    this.highlightProducts = highlightProducts;
    this.messageListView = messageListView;
    this.pinnedMessage = pinnedMessage;
    this.pipAwareContainer = pipAwareContainer;
    this.pollView = pollView;
    this.previousNextVideoLayout = previousNextVideoLayout;
    this.questionView = questionView;
    this.replaySeekBar = replaySeekBar;
    this.shoppingOverlay = shoppingOverlay;
    this.showroomGatewayView = showroomGatewayView;
    this.subtitleView = subtitleView;
    this.titleBar = titleBar;
    this.topBarrier = topBarrier;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerFragmentReplayV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerFragmentReplayV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, because inflating with attach set to true would return the parent, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fw_livestream_player__fragment_replay_v2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerFragmentReplayV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, then breaks out of this block if the view is absent.
    // So when control leaves the block, id holds the first missing id. For example, if
    // announcement is found but bottomContainer is not, id is R.id.bottomContainer when the
    // exception below is built.
    missingId: {
      id = R.id.announcement;
      // ViewBindings.findChildViewById searches under rootView for the id. It returns null instead
      // of throwing when nothing matches, which is what the null checks rely on.
      AnnouncementView announcement = ViewBindings.findChildViewById(rootView, id);
      if (announcement == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      PlayPauseView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_shopping_bag;
      ImageView btnShoppingBag = ViewBindings.findChildViewById(rootView, id);
      if (btnShoppingBag == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.giveawayView;
      GiveawayView giveawayView = ViewBindings.findChildViewById(rootView, id);
      if (giveawayView == null) {
        break missingId;
      }

      id = R.id.guideline_50_percent_width;
      Guideline guideline50PercentWidth = ViewBindings.findChildViewById(rootView, id);
      if (guideline50PercentWidth == null) {
        break missingId;
      }

      id = R.id.highlight_products;
      HighlightProductsViewV2 highlightProducts = ViewBindings.findChildViewById(rootView, id);
      if (highlightProducts == null) {
        break missingId;
      }

      id = R.id.message_list_view;
      ChatMessageViewV2 messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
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
      // Looked up as a plain View, since only the root of the include is needed here. The nested
      // binding's bind on the next line receives it.
      View previousNextVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousNextVideoLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any exception from this nested bind comes out
      // before questionView and the later ids are checked.
      FwPlayerCommonNextPreviousVideoBinding binding_previousNextVideoLayout = FwPlayerCommonNextPreviousVideoBinding.bind(previousNextVideoLayout);

      id = R.id.questionView;
      QuestionViewV2 questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.replay_seek_bar;
      SeekBarView replaySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (replaySeekBar == null) {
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

      id = R.id.subtitleView;
      SubtitleView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Same pattern as previousNextVideoLayout: the title bar's root view is wrapped in its own
      // binding before topBarrier is looked up.
      FwLivestreamPlayerLayoutTitleBarBinding binding_titleBar = FwLivestreamPlayerLayoutTitleBarBinding.bind(titleBar);

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FwLivestreamPlayerFragmentReplayV2Binding((ConstraintLayout) rootView, announcement,
          bottomContainer, btnPlayPause, btnShoppingBag, container, giveawayView,
          guideline50PercentWidth, highlightProducts, messageListView, pinnedMessage,
          pipAwareContainer, pollView, binding_previousNextVideoLayout, questionView, replaySeekBar,
          shoppingOverlay, showroomGatewayView, subtitleView, binding_titleBar, topBarrier,
          videoPlayerView);
    }
    // getResourceName turns the int id into its resource name, so the message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
