package com.zendevia.player.pager;

/** @noinspection ALL*/
public final class R {
  private R() {}

  public static final class dimen {
    public static final int fw_player_pager__option_menu_button_radius = 0x7f0703c1;

    private dimen() {}
  }

  public static final class drawable {
    public static final int fw_player_pager__bg_btn_all_corners_rounded = 0x7f08048e;

    public static final int fw_player_pager__bg_btn_option_selected = 0x7f08048f;

    public static final int fw_player_pager__bg_btn_share_sheet = 0x7f080490;

    public static final int fw_player_pager_recycler_view_divider = 0x7f080491;

    private drawable() {}
  }

  public static final class id {
    public static final int btn_back = 0x7f0a0412;

    public static final int container = 0x7f0a067b;

    public static final int guideline_15 = 0x7f0a0b29;

    public static final int guideline_90 = 0x7f0a0b2d;

    public static final int imageContainer = 0x7f0a0be9;

    public static final int imgLogo = 0x7f0a0c42;

    public static final int imgLogoWithBadge = 0x7f0a0c43;

    public static final int iv_arrow_right = 0x7f0a0d50;

    public static final int iv_powered_by = 0x7f0a0def;

    public static final int layout_selection_item = 0x7f0a0eeb;

    public static final int loader = 0x7f0a0f77;

    public static final int main_container = 0x7f0a0ff8;

    public static final int menu_card = 0x7f0a1076;

    public static final int menu_recycler_view = 0x7f0a107a;

    public static final int more_options_container = 0x7f0a1104;

    public static final int pager = 0x7f0a1291;

    public static final int player_pager_view = 0x7f0a132f;

    public static final int progress = 0x7f0a13d9;

    public static final int subtitle_selection_tick = 0x7f0a1829;

    public static final int tv_caption = 0x7f0a1b26;

    public static final int tv_option_menu_selection_result = 0x7f0a1c46;

    public static final int tv_option_menu_selection_title = 0x7f0a1c47;

    public static final int tv_subtitle_selection_title = 0x7f0a1d58;

    private id() {}
  }

  public static final class layout {
    public static final int fw_player_pager__activity_player = 0x7f0d02bb;

    public static final int fw_player_pager__fragment_option_menu_sheet = 0x7f0d02bc;

    public static final int fw_player_pager__fragment_player_pager = 0x7f0d02bd;

    public static final int fw_player_pager__menu_selection_item = 0x7f0d02be;

    public static final int fw_player_pager__option_menu_selection_sheet = 0x7f0d02bf;

    public static final int fw_player_pager__subtitle_selection_item = 0x7f0d02c0;

    public static final int fw_player_pager__widget_video_pager = 0x7f0d02c1;

    private layout() {}
  }

  public static final class string {
    public static final int fw_player_pager__btn_back = 0x7f140de8;

    public static final int fw_player_pager__btn_caption = 0x7f140de9;

    public static final int fw_player_pager__btn_default = 0x7f140dea;

    public static final int fw_player_pager__btn_off = 0x7f140deb;

    public static final int fw_player_pager__btn_on = 0x7f140dec;

    public static final int fw_player_pager__btn_share = 0x7f140ded;

    public static final int fw_player_pager__btn_subtitle = 0x7f140dee;

    public static final int fw_player_pager__talkback_powered_by_Firework = 0x7f140def;

    private string() {}
  }

  public static final class style {
    public static final int FwPlayerPagerDialogTheme = 0x7f150269;

    public static final int FwPlayerPagerPlayerActivity = 0x7f15026a;

    private style() {}
  }
}
