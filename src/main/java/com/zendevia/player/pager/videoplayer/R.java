package com.zendevia.player.pager.videoplayer;

public final class R {
  private R() {}

  public static final class id {
    public static final int ad_badge = 2131362293;
    public static final int btn_play_pause = 2131362906;
    public static final int container = 2131363451;
    public static final int cta_button = 2131363531;
    public static final int pip_aware_container = 2131366691;
    public static final int pollView = 2131366717;
    public static final int previous_next_video_layout = 2131366754;
    public static final int productCardsView = 2131366808;
    public static final int questionView = 2131366944;
    public static final int shopping_overlay = 2131367695;
    public static final int subtitleView = 2131367974;
    public static final int title_bar = 2131368355;
    public static final int video_player_view = 2131369739;

    private id() {}
  }

  public static final class layout {
    public static final int fw_video_player__video_player_fragment = 2131559136;

    private layout() {}
  }
}
