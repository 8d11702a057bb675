package aci.menu;

public final class R {

  private R() {}

  public static final class drawable {

    private drawable() {}

    public static final int assets_images_importurlstep1 = 2131230992;

    public static final int assets_images_importurlstep2 = 2131230993;

    public static final int assets_images_importurlstep3 = 2131230994;

    public static final int assets_images_myrecipesrowbanner = 2131230995;

    public static final int node_modules_reactnativeuilib_src_assets_icons_check = 2131233565;

    public static final int node_modules_reactnativeuilib_src_assets_icons_checksmall = 2131233566;

    public static final int node_modules_reactnativeuilib_src_assets_icons_plussmall = 2131233567;

    public static final int node_modules_reactnativeuilib_src_assets_icons_search = 2131233568;

    public static final int node_modules_reactnativeuilib_src_assets_icons_x = 2131233569;

    public static final int node_modules_reactnativeuilib_src_assets_images_gradient = 2131233570;

    public static final int node_modules_reactnativeuilib_src_components_chipsinput_assets_xsmall = 2131233571;

    public static final int node_modules_reactnativeuilib_src_components_colorswatch_assets_transparentswatch_transparentswatch = 2131233572;

    public static final int node_modules_reactnativeuilib_src_components_fader_gradientbottom = 2131233573;

    public static final int node_modules_reactnativeuilib_src_components_fader_gradientleft = 2131233574;

    public static final int node_modules_reactnativeuilib_src_components_fader_gradientright = 2131233575;

    public static final int node_modules_reactnativeuilib_src_components_fader_gradienttop = 2131233576;

    public static final int node_modules_reactnativeuilib_src_components_floatingbutton_gradient = 2131233577;

    public static final int node_modules_reactnativeuilib_src_components_hint_assets_hinttipmiddle = 2131233578;

    public static final int node_modules_reactnativeuilib_src_components_hint_assets_hinttipside = 2131233579;

    public static final int node_modules_reactnativeuilib_src_components_overlay_assets_gradientoverlayhigh = 2131233580;

    public static final int node_modules_reactnativeuilib_src_components_overlay_assets_gradientoverlaylow = 2131233581;

    public static final int node_modules_reactnativeuilib_src_components_overlay_assets_gradientoverlaymedium = 2131233582;

    public static final int node_modules_reactnativeuilib_src_components_picker_assets_dropdown = 2131233583;

    public static final int node_modules_reactnativeuilib_src_components_scrollbar_assets_gradientoverlay = 2131233584;

    public static final int node_modules_reactnativeuilib_src_components_stackaggregator_assets_arrowdown = 2131233585;

    public static final int node_modules_reactnativeuilib_src_components_stepper_assets_minusoutline = 2131233586;

    public static final int node_modules_reactnativeuilib_src_components_stepper_assets_minusoutlinesmall = 2131233587;

    public static final int node_modules_reactnativeuilib_src_components_stepper_assets_plusoutline = 2131233588;

    public static final int node_modules_reactnativeuilib_src_components_stepper_assets_plusoutlinesmall = 2131233589;

    public static final int node_modules_reactnativeuilib_src_components_wizard_assets_checkmarksmall = 2131233590;

    public static final int node_modules_reactnativeuilib_src_components_wizard_assets_exclamationsmall = 2131233591;

    public static final int node_modules_reactnativeuilib_src_incubator_calendar_assets_arrowback = 2131233592;

    public static final int node_modules_reactnativeuilib_src_incubator_calendar_assets_arrownext = 2131233593;

    public static final int node_modules_reactnativeuilib_src_incubator_calendar_assets_up = 2131233594;

    public static final int node_modules_reactnativeuilib_src_incubator_toast_assets_checkmarkflat = 2131233595;

    public static final int node_modules_reactnativeuilib_src_incubator_toast_assets_exclamationfill = 2131233596;

    public static final int node_modules_reactnativeuilib_src_incubator_toast_assets_info = 2131233597;

    public static final int node_modules_reactnativeuilib_src_incubator_toast_assets_redcloud = 2131233598;
  }

  public static final class id {

    private id() {}

    public static final int frame = 2131364422;

    public static final int progress_bar = 2131366880;
  }

  public static final class layout {

    private layout() {}

    public static final int fragment_main = 2131558846;
  }
}
