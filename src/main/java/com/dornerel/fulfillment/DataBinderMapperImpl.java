/*
 * Maps layout resource ids and view tags to the binding classes of this package's 21 data-bound
 * layouts, and maps binding field ids to their names. A caller passes a resource id and a root
 * view. The static lookup turns that id into a small internal constant, the switch checks the
 * view's tag against the one tag string accepted for that layout, and the matching binding is
 * built. The two nested holder classes hold a name table keyed by field id and a
 * tag-to-resource-id map. collectDependencies lists the mappers of the modules this one relies on.
 */
package com.dornerel.fulfillment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.databinding.AdWaitInfoLayoutBindingImpl;
import com.dornerel.fulfillment.databinding.AltPickerToolbarBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentAlternatePickupCheckInBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentAlternatePickupPersonBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDescribeYourLocationBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugArrivalV2CarSelectionBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugArrivalV2ParentBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugArrivalV2PickUpReadyBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugArrivalV2SavedCarBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugArrivalV2ShareEtaBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugV2ErrorBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentEnterParkingSpotBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentInstorePickupBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentOrderPickedUpBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentParkByPickupSignBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentPickUpTypeSelectionBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentShowCodeBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentSpeedUpYourNextPickupBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentSpeedUpYourPickupBindingImpl;
import com.dornerel.fulfillment.databinding.ItemVehicleSelectionv2BindingImpl;
import com.dornerel.fulfillment.databinding.ParkingSpotItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and is filled once in a static initializer, so
 * any number of instances share the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 21 with no gaps. Zero is never used, because
   * getDataBinder treats 0 from the lookup as "not one of this package's layouts".
   */
  private static final int LAYOUT_ADWAITINFOLAYOUT = 1;

  private static final int LAYOUT_ALTPICKERTOOLBAR = 2;

  private static final int LAYOUT_FRAGMENTALTERNATEPICKUPCHECKIN = 3;

  private static final int LAYOUT_FRAGMENTALTERNATEPICKUPPERSON = 4;

  private static final int LAYOUT_FRAGMENTDESCRIBEYOURLOCATION = 5;

  private static final int LAYOUT_FRAGMENTDUGARRIVALV2CARSELECTION = 6;

  private static final int LAYOUT_FRAGMENTDUGARRIVALV2PARENT = 7;

  private static final int LAYOUT_FRAGMENTDUGARRIVALV2PICKUPREADY = 8;

  private static final int LAYOUT_FRAGMENTDUGARRIVALV2SAVEDCAR = 9;

  private static final int LAYOUT_FRAGMENTDUGARRIVALV2SHAREETA = 10;

  private static final int LAYOUT_FRAGMENTDUGV2ERROR = 11;

  private static final int LAYOUT_FRAGMENTENTERPARKINGSPOT = 12;

  private static final int LAYOUT_FRAGMENTINSTOREPICKUP = 13;

  private static final int LAYOUT_FRAGMENTORDERPICKEDUP = 14;

  private static final int LAYOUT_FRAGMENTPARKBYPICKUPSIGN = 15;

  private static final int LAYOUT_FRAGMENTPICKUPTYPESELECTION = 16;

  private static final int LAYOUT_FRAGMENTSHOWCODE = 17;

  private static final int LAYOUT_FRAGMENTSPEEDUPYOURNEXTPICKUP = 18;

  private static final int LAYOUT_FRAGMENTSPEEDUPYOURPICKUP = 19;

  private static final int LAYOUT_ITEMVEHICLESELECTIONV2 = 20;

  private static final int LAYOUT_PARKINGSPOTITEM = 21;

  /**
   * SparseIntArray.get returns 0 for a key that was never put, which is why none of the internal
   * constants is 0. The initial capacity of 21 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Resource ids from R.layout are the keys and the internal constants are the values. Adding a
    // layout needs an entry here, a new constant, a switch case and a tag entry in
    // InnerLayoutIdLookup, all kept in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_wait_info_layout, LAYOUT_ADWAITINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alt_picker_toolbar, LAYOUT_ALTPICKERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alternate_pickup_check_in, LAYOUT_FRAGMENTALTERNATEPICKUPCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alternate_pickup_person, LAYOUT_FRAGMENTALTERNATEPICKUPPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_describe_your_location, LAYOUT_FRAGMENTDESCRIBEYOURLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dug_arrival_v2_car_selection, LAYOUT_FRAGMENTDUGARRIVALV2CARSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dug_arrival_v2_parent, LAYOUT_FRAGMENTDUGARRIVALV2PARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dug_arrival_v2_pick_up_ready, LAYOUT_FRAGMENTDUGARRIVALV2PICKUPREADY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dug_arrival_v2_saved_car, LAYOUT_FRAGMENTDUGARRIVALV2SAVEDCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dug_arrival_v2_share_eta, LAYOUT_FRAGMENTDUGARRIVALV2SHAREETA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dug_v2_error, LAYOUT_FRAGMENTDUGV2ERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_parking_spot, LAYOUT_FRAGMENTENTERPARKINGSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instore_pickup, LAYOUT_FRAGMENTINSTOREPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_picked_up, LAYOUT_FRAGMENTORDERPICKEDUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_park_by_pickup_sign, LAYOUT_FRAGMENTPARKBYPICKUPSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pick_up_type_selection, LAYOUT_FRAGMENTPICKUPTYPESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_code, LAYOUT_FRAGMENTSHOWCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed_up_your_next_pickup, LAYOUT_FRAGMENTSPEEDUPYOURNEXTPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed_up_your_pickup, LAYOUT_FRAGMENTSPEEDUPYOURPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_selectionv2, LAYOUT_ITEMVEHICLESELECTIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parking_spot_item, LAYOUT_PARKINGSPOTITEM);
  }

  /**
   * Builds the binding for a single root view, or returns null when layoutId is not a layout of
   * this package. Example: layoutId R.layout.fragment_show_code looks up to 17. With tag
   * "layout/fragment_show_code_0" the result is a new FragmentShowCodeBindingImpl. With any other
   * tag it throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id gives 0 here, so the whole switch is skipped and the method falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for a recognized layout, so views of foreign layouts are never
      // required to carry one.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as a hard error (RuntimeException),
      // not as "not handled".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and otherwise throws. No case falls through or
      // returns null, so for a recognized layout the only outcomes are a binding or an exception.
      switch(localizedLayoutId) {
        case  LAYOUT_ADWAITINFOLAYOUT: {
          // The literal is the receiver of equals, so a non-String tag compares false and leads to
          // the exception rather than to a ClassCastException.
          if ("layout/ad_wait_info_layout_0".equals(tag)) {
            return new AdWaitInfoLayoutBindingImpl(component, view);
          }
          // The message includes the received tag, which shows whether the tag belongs to another
          // layout or has a different suffix.
          throw new IllegalArgumentException("The tag for ad_wait_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ALTPICKERTOOLBAR: {
          if ("layout/alt_picker_toolbar_0".equals(tag)) {
            return new AltPickerToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alt_picker_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALTERNATEPICKUPCHECKIN: {
          if ("layout/fragment_alternate_pickup_check_in_0".equals(tag)) {
            return new FragmentAlternatePickupCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alternate_pickup_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALTERNATEPICKUPPERSON: {
          if ("layout/fragment_alternate_pickup_person_0".equals(tag)) {
            return new FragmentAlternatePickupPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alternate_pickup_person is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDESCRIBEYOURLOCATION: {
          if ("layout/fragment_describe_your_location_0".equals(tag)) {
            return new FragmentDescribeYourLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_describe_your_location is invalid. Received: " + tag);
        }
        // Each case follows the same pattern: the tag is "layout/" plus the layout's resource name
        // plus "_0". It must match the key for the same layout in InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENTDUGARRIVALV2CARSELECTION: {
          if ("layout/fragment_dug_arrival_v2_car_selection_0".equals(tag)) {
            return new FragmentDugArrivalV2CarSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_arrival_v2_car_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGARRIVALV2PARENT: {
          if ("layout/fragment_dug_arrival_v2_parent_0".equals(tag)) {
            return new FragmentDugArrivalV2ParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_arrival_v2_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGARRIVALV2PICKUPREADY: {
          if ("layout/fragment_dug_arrival_v2_pick_up_ready_0".equals(tag)) {
            return new FragmentDugArrivalV2PickUpReadyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_arrival_v2_pick_up_ready is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGARRIVALV2SAVEDCAR: {
          if ("layout/fragment_dug_arrival_v2_saved_car_0".equals(tag)) {
            return new FragmentDugArrivalV2SavedCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_arrival_v2_saved_car is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGARRIVALV2SHAREETA: {
          if ("layout/fragment_dug_arrival_v2_share_eta_0".equals(tag)) {
            return new FragmentDugArrivalV2ShareEtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_arrival_v2_share_eta is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGV2ERROR: {
          if ("layout/fragment_dug_v2_error_0".equals(tag)) {
            return new FragmentDugV2ErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_v2_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERPARKINGSPOT: {
          if ("layout/fragment_enter_parking_spot_0".equals(tag)) {
            return new FragmentEnterParkingSpotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_parking_spot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTOREPICKUP: {
          if ("layout/fragment_instore_pickup_0".equals(tag)) {
            return new FragmentInstorePickupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_instore_pickup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERPICKEDUP: {
          if ("layout/fragment_order_picked_up_0".equals(tag)) {
            return new FragmentOrderPickedUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_picked_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKBYPICKUPSIGN: {
          if ("layout/fragment_park_by_pickup_sign_0".equals(tag)) {
            return new FragmentParkByPickupSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_park_by_pickup_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKUPTYPESELECTION: {
          if ("layout/fragment_pick_up_type_selection_0".equals(tag)) {
            return new FragmentPickUpTypeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pick_up_type_selection is invalid. Received: " + tag);
        }
        // Case 17 is the one traced in the method comment: fragment_show_code maps here and builds
        // FragmentShowCodeBindingImpl.
        case  LAYOUT_FRAGMENTSHOWCODE: {
          if ("layout/fragment_show_code_0".equals(tag)) {
            return new FragmentShowCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEEDUPYOURNEXTPICKUP: {
          if ("layout/fragment_speed_up_your_next_pickup_0".equals(tag)) {
            return new FragmentSpeedUpYourNextPickupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_up_your_next_pickup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEEDUPYOURPICKUP: {
          if ("layout/fragment_speed_up_your_pickup_0".equals(tag)) {
            return new FragmentSpeedUpYourPickupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_up_your_pickup is invalid. Received: " + tag);
        }
        // The class name keeps the lower-case "v2" of the resource name item_vehicle_selectionv2,
        // while the constant is upper case throughout.
        case  LAYOUT_ITEMVEHICLESELECTIONV2: {
          if ("layout/item_vehicle_selectionv2_0".equals(tag)) {
            return new ItemVehicleSelectionv2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_selectionv2 is invalid. Received: " + tag);
        }
        // Last constant, 21. It matches the capacity passed to both lookup tables.
        case  LAYOUT_PARKINGSPOTITEM: {
          if ("layout/parking_spot_item_0".equals(tag)) {
            return new ParkingSpotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for parking_spot_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning this mapper does not handle layoutId.
    return null;
  }

  /**
   * Variant for layouts whose content is several root views. For every input it ends by returning
   * null. For a recognized layout it still checks the first view's tag and throws if the tag is
   * missing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id lookup as the single-view method; 0 means a foreign layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this package is built from several roots here, so even a recognized id with a
    // tag returns null.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to the R.layout resource id. It returns 0 for a null tag
   * or an unknown tag. Example: "layout/parking_spot_item_0" gives R.layout.parking_spot_item, and
   * "layout/parking_spot_item_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup so that null is answered by this explicit branch and not
    // passed to HashMap.get.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is the first use of that nested class, which triggers
    // its static initializer on the first call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only when the key was found. A missing key gives 0, the same "unknown" value that
    // SparseIntArray uses in getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding field id, or null when the id is not in the table, since
   * SparseArray.get returns null for a missing key. Example: 137 gives "title", 0 gives "_all",
   * 159 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of five mapper instances on every call, so callers that keep it must not
   * expect the same objects each time. The capacity of 5 matches the five adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry comes from the androidx data binding base adapters library. The other four
    // are mappers in sibling packages of this program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerel.andzonecomponent.DataBinderMapperImpl());
    result.add(new com.dornerel.authenticator.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built the first time convertBrIdToString reads sKeys, not when
   * DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 159 covers ids 0 through 158, one name per id with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(159);

    static {
      // The names are put in sorted string order, which places "UiModel" (upper case) ahead of
      // "_all". SparseArray keeps its keys sorted whatever the insertion order, so putting id 1
      // before id 0 has no effect on lookups.
      sKeys.put(1, "UiModel");
      // Id 0 is the entry named "_all", so a lookup of 0 returns that name and not null.
      sKeys.put(0, "_all");
      sKeys.put(2, "account");
      sKeys.put(3, "accountList");
      sKeys.put(4, "acctSelected");
      sKeys.put(5, "aemZoneUiModel");
      sKeys.put(6, "aisleData");
      sKeys.put(7, "altPersonInfoAvailable");
      sKeys.put(8, "altPickUpVisibility");
      sKeys.put(9, "associatedAccountInfoText");
      sKeys.put(10, "backgroundImage");
      sKeys.put(11, "bannerImage");
      sKeys.put(12, "bannerImageMargin");
      sKeys.put(13, "bannerTextColor");
      sKeys.put(14, "buttonColor");
      sKeys.put(15, "carousel");
      sKeys.put(16, "carouselData");
      sKeys.put(17, "contentDesc");
      sKeys.put(18, "continueButtonEnabled");
      sKeys.put(19, "ctaText");
      sKeys.put(20, "ctaVisibility");
      sKeys.put(21, "customerErrorShown");
      sKeys.put(22, "data");
      sKeys.put(23, "dataModel");
      sKeys.put(24, "descText");
      sKeys.put(25, "didNotGetACodeExpanded");
      sKeys.put(26, "displayDugLightDrawable");
      sKeys.put(27, "displayMoreAccounts");
      sKeys.put(28, "dotIndicatorVisibility");
      sKeys.put(29, "dugLightArrivalEnabled");
      sKeys.put(30, "email");
      sKeys.put(31, "emailErrorMessage");
      sKeys.put(32, "emailErrorShown");
      sKeys.put(33, "emailId");
      sKeys.put(34, "emailSubmitButtonEnable");
      sKeys.put(35, "emailUser");
      sKeys.put(36, "enableAccessibilityTalkBack");
      sKeys.put(37, "enableAspectRatio");
      sKeys.put(38, "enableEmailFlow");
      sKeys.put(39, "enableGuestMode");
      sKeys.put(40, "enableRecycledPhoneLogin");
      sKeys.put(41, "enableZoomOption");
      sKeys.put(42, "errorMessage");
      sKeys.put(43, "firstDigit");
      sKeys.put(44, "firstName");
      sKeys.put(45, "fourthDigit");
      sKeys.put(46, "fragment");
      sKeys.put(47, "fromSecondaryLoginScreen");
      sKeys.put(48, "getButtonText");
      sKeys.put(49, "getDescription");
      sKeys.put(50, "getTempEmailOrPhone");
      sKeys.put(51, "getTitle");
      sKeys.put(52, "guestUserText");
      sKeys.put(53, "handleScreenVisibility");
      sKeys.put(54, "handler");
      // Some entries are plain words such as "have" and "need"; they are looked up exactly like
      // any other field name.
      sKeys.put(55, "have");
      sKeys.put(56, "hideEmailOrPhoneSwitch");
      sKeys.put(57, "hidePagerIndicator");
      sKeys.put(58, "isDepartmentDetailsAvailable");
      sKeys.put(59, "isFreshPassBonus");
      sKeys.put(60, "isMtoShippingOpen");
      sKeys.put(61, "isShowBackNavigationIcon");
      sKeys.put(62, "isShowLogoImg");
      sKeys.put(63, "isShowMtoShippingContainer");
      sKeys.put(64, "isShowWgDescription");
      sKeys.put(65, "isShowWgShippingContainer");
      sKeys.put(66, "isWaitTimeOver");
      sKeys.put(67, "item");
      sKeys.put(68, "itemClickListener");
      sKeys.put(69, "label");
      sKeys.put(70, "lastFourDigits");
      sKeys.put(71, "lastName");
      sKeys.put(72, "listener");
      sKeys.put(73, "loginInfo");
      sKeys.put(74, "mOktaMfaSignUpResponse");
      sKeys.put(75, "mScreenWidth");
      sKeys.put(76, "mfaEmail");
      sKeys.put(77, "model");
      sKeys.put(78, "mtoShippingCloseMsg");
      sKeys.put(79, "mtoShippingCloseTitle");
      sKeys.put(80, "multipleImageVisibility");
      sKeys.put(81, "need");
      // Names that begin with "get" (such as getButtonText) are stored as written; the table does
      // no prefix handling.
      sKeys.put(82, "newToBanner");
      sKeys.put(83, "onClick");
      sKeys.put(84, "onLoadSuccessOrFailure");
      sKeys.put(85, "orderOnAppTitles");
      sKeys.put(86, "otpErrorMessage");
      sKeys.put(87, "otpErrorMessageContentDesc");
      sKeys.put(88, "otpTimerText");
      sKeys.put(89, "parkingSpotList");
      sKeys.put(90, "parkingSpotValue");
      sKeys.put(91, "passCode");
      sKeys.put(92, "payInStoreTitles");
      sKeys.put(93, "phone");
      sKeys.put(94, "phoneErrorMessage");
      sKeys.put(95, "phoneErrorShown");
      sKeys.put(96, "phoneNumber");
      sKeys.put(97, "phoneSubmitButtonEnable");
      sKeys.put(98, "pickUpAtDeliTitles");
      sKeys.put(99, "pillUiModel");
      sKeys.put(100, "position");
      sKeys.put(101, "profileEmailValue");
      sKeys.put(102, "progress");
      sKeys.put(103, "progressBarShown");
      sKeys.put(104, "properties");
      sKeys.put(105, "recycledPhoneLoginFlow");
      sKeys.put(106, "screenVisibility");
      sKeys.put(107, "secondDigit");
      sKeys.put(108, "selectedVehicleAndColor");
      sKeys.put(109, "sendCodeViaEmailText");
      sKeys.put(110, "sessionToken");
      sKeys.put(111, "showAccountSheet");
      sKeys.put(112, "showBottomView");
      sKeys.put(113, "showContinueWithoutSharingCTA");
      sKeys.put(114, "showDugArrivalProgress");
      sKeys.put(115, "showEndemicBanner");
      sKeys.put(116, "showError");
      sKeys.put(117, "showIllustration");
      sKeys.put(118, "showLoading");
      sKeys.put(119, "showNutritionInsights");
      sKeys.put(120, "showRoktAd");
      sKeys.put(121, "showSSOLinkFailure");
      sKeys.put(122, "showSSOLinkSuccess");
      sKeys.put(123, "showSSOLinkingProgressBar");
      sKeys.put(124, "showShimmer");
      sKeys.put(125, "showWaitLayout");
      sKeys.put(126, "showWaitText");
      sKeys.put(127, "signInSubTitle");
      sKeys.put(128, "signInTitle");
      sKeys.put(129, "signUpDesc");
      sKeys.put(130, "signUpResponseData");
      sKeys.put(131, "signUpTitle");
      sKeys.put(132, "ssoErrorSignInBtnText");
      sKeys.put(133, "stateToken");
      sKeys.put(134, "subTitle");
      sKeys.put(135, "submitButtonEnabled");
      sKeys.put(136, "thirdDigit");
      sKeys.put(137, "title");
      sKeys.put(138, "userContactInfo");
      sKeys.put(139, "userEmail");
      sKeys.put(140, "userExisted");
      sKeys.put(141, "userExists");
      sKeys.put(142, "userId");
      sKeys.put(143, "userInfo");
      sKeys.put(144, "userOtpLegalInfo");
      sKeys.put(145, "userOtpSentInfo");
      sKeys.put(146, "userPhone");
      sKeys.put(147, "userPolicy");
      sKeys.put(148, "userPolicyContentDesc");
      sKeys.put(149, "userType");
      sKeys.put(150, "userTypeValue");
      sKeys.put(151, "userTypeValueDesc");
      sKeys.put(152, "userValue");
      sKeys.put(153, "vehicleColorThemeId");
      sKeys.put(154, "vehicleId");
      sKeys.put(155, "vehicleVisibility");
      sKeys.put(156, "viewModel");
      sKeys.put(157, "visibilityCheckboxSignup");
      // Id 158 is the last entry, so the largest id this table answers is 158.
      sKeys.put(158, "waitFor30Sec");
    }
  }

  /**
   * Tag-to-resource table used only by getLayoutId, loaded lazily on its first read. Its 21 keys
   * are the same strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 21 equals the number of entries. HashMap resizes by load factor, so this is
     * a sizing hint, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key has the form "layout/" + resource name + "_0", and its value is that layout's
      // R.layout id. This is the inverse of the tag check in getDataBinder for the same layout.
      sKeys.put("layout/ad_wait_info_layout_0", R.layout.ad_wait_info_layout);
      sKeys.put("layout/alt_picker_toolbar_0", R.layout.alt_picker_toolbar);
      sKeys.put("layout/fragment_alternate_pickup_check_in_0", R.layout.fragment_alternate_pickup_check_in);
      sKeys.put("layout/fragment_alternate_pickup_person_0", R.layout.fragment_alternate_pickup_person);
      sKeys.put("layout/fragment_describe_your_location_0", R.layout.fragment_describe_your_location);
      sKeys.put("layout/fragment_dug_arrival_v2_car_selection_0", R.layout.fragment_dug_arrival_v2_car_selection);
      sKeys.put("layout/fragment_dug_arrival_v2_parent_0", R.layout.fragment_dug_arrival_v2_parent);
      sKeys.put("layout/fragment_dug_arrival_v2_pick_up_ready_0", R.layout.fragment_dug_arrival_v2_pick_up_ready);
      sKeys.put("layout/fragment_dug_arrival_v2_saved_car_0", R.layout.fragment_dug_arrival_v2_saved_car);
      sKeys.put("layout/fragment_dug_arrival_v2_share_eta_0", R.layout.fragment_dug_arrival_v2_share_eta);
      sKeys.put("layout/fragment_dug_v2_error_0", R.layout.fragment_dug_v2_error);
      sKeys.put("layout/fragment_enter_parking_spot_0", R.layout.fragment_enter_parking_spot);
      sKeys.put("layout/fragment_instore_pickup_0", R.layout.fragment_instore_pickup);
      sKeys.put("layout/fragment_order_picked_up_0", R.layout.fragment_order_picked_up);
      sKeys.put("layout/fragment_park_by_pickup_sign_0", R.layout.fragment_park_by_pickup_sign);
      sKeys.put("layout/fragment_pick_up_type_selection_0", R.layout.fragment_pick_up_type_selection);
      sKeys.put("layout/fragment_show_code_0", R.layout.fragment_show_code);
      sKeys.put("layout/fragment_speed_up_your_next_pickup_0", R.layout.fragment_speed_up_your_next_pickup);
      sKeys.put("layout/fragment_speed_up_your_pickup_0", R.layout.fragment_speed_up_your_pickup);
      sKeys.put("layout/item_vehicle_selectionv2_0", R.layout.item_vehicle_selectionv2);
      // The last of the 21 entries; every layout in INTERNAL_LAYOUT_ID_LOOKUP has exactly one tag
      // here.
      sKeys.put("layout/parking_spot_item_0", R.layout.parking_spot_item);
    }
  }
}
