/*
 * Gives each data-binding layout variable and bindable property name its own int id, so binding
 * code can pass a number instead of a string, for example to ViewDataBinding.setVariable or
 * BaseObservable.notifyPropertyChanged, and property-change callbacks receive that number back as
 * propertyId. The class holds no state beyond these constants, and nothing in it maps an id back
 * to its name. Ids 0 to 1920 form a gap-free run laid out largely in name order, with _all first
 * and capitalized names ahead of lowercase ones. A further group from 1927 to 1945 is appended
 * after that run, outside its order. Every value is a compile-time constant, so a class that reads
 * one copies the number when it is compiled.
 */
package com.dornerel.mcommerce.android;

/**
 * A data binding class container with id constants for all the variables in layout files
 */
public class BR {
  /**
   * Id 0 is the one androidx data binding uses for every property at once:
   * BaseObservable.notifyChange() reports it, and a property-change callback that receives 0 must
   * re-evaluate all of its bound expressions. For that reason no named property may also take 0.
   * It also sits ahead of the capitalized names at 1 to 4, even though an underscore sorts after
   * capital letters, so its place is not set by name order.
   */
  public static final int _all = 0;

  /**
   * Capital letters come before lowercase ones in code-point order, so the four capitalized names
   * take ids 1 to 4 ahead of every lowercase name. For example 'F' (70) sorts before 'a' (97), so
   * FeatureFlag gets 1 while acceptanceMessage only gets 5. Because the order depends on case, a
   * spelling that differs only in case can land far from its look-alike.
   */
  public static final int FeatureFlag = 1;

  /**
   * FeatureFlag and FlipItemClickListener share the leading 'F', and 'e' sorts before 'l', so
   * FeatureFlag takes 1 and this field takes 2. In a run where each id is the field's position,
   * inserting one name by hand means renumbering every later field, and every compiled caller of
   * those fields would then need to be rebuilt.
   */
  public static final int FlipItemClickListener = 2;

  /**
   * UiModel (3), uiModel (1826) and uimodel (1828) differ only in case, yet they are three ids.
   * setVariable(3, value) fills only a layout variable spelled exactly UiModel, and the other two
   * stay unset unless they are set through their own ids. A switch that lists all three as case
   * labels compiles because their values differ.
   */
  public static final int UiModel = 3;

  /**
   * This is the last capitalized name, so the next id, 5, goes to the first lowercase name. A
   * callback that compares propertyId with 4 matches only notifications sent with this exact
   * field. No lowercase spelling of the name exists in this class to share the number.
   */
  public static final int WeeklySavingItemClickListener = 4;

  /**
   * This is the first lowercase name. In the gap-free run its id equals the count of fields before
   * it: _all plus the four capitalized names gives 5. The same position rule explains why the run
   * from 0 to 1920 holds exactly 1921 fields.
   */
  public static final int acceptanceMessage = 5;

  public static final int acceptedPaymentsEnabledFlag = 6;

  public static final int accessibilityListener = 7;

  /**
   * Like every field here, account is a constant variable of type int, so javac copies 8 into each
   * class that reads BR.account instead of loading it from this class at run time. Changing this
   * literal alone leaves callers that are already compiled on the old value until they are
   * recompiled.
   */
  public static final int account = 8;

  public static final int accountBanner = 9;

  public static final int accountCount = 10;

  public static final int accountForAction = 11;

  public static final int accountList = 12;

  public static final int accountNumber = 13;

  public static final int accountSettingsInfo = 14;

  public static final int acctSelected = 15;

  public static final int achAvailable = 16;

  public static final int actionBarColor = 17;

  public static final int actionBtnSpannableText = 18;

  /**
   * actionBtnText (19), btnText (135), buttonText (145) and getButtonText (700) are four unrelated
   * ids. A notification for one of them re-evaluates only the expressions bound to that exact
   * name, so updating a label through one does not refresh a layout bound to another.
   */
  public static final int actionBtnText = 19;

  public static final int actionSearch = 20;

  public static final int activeBasketList = 21;

  public static final int activeBasketModel = 22;

  public static final int activity = 23;

  public static final int activityViewModel = 24;

  /**
   * As a compile-time constant, adapter can serve as a case label in a switch on propertyId. Such
   * a switch compiles only while its case values are distinct, which holds here because no two
   * fields in this class share a number.
   */
  public static final int adapter = 25;

  public static final int addManualItemSearchQuery = 26;

  public static final int addOrEditAddressADAString = 27;

  public static final int addOrEditAddressString = 28;

  public static final int addRecommendationListener = 29;

  public static final int addTempProgress = 30;

  public static final int addToOrderProductItems = 31;

  public static final int addUpdateBtnLabel = 32;

  public static final int addedToProductList = 33;

  public static final int additionalCharges = 34;

  /**
   * address (35), addressObject (46), selectAddress (1407), selectAddressObject (1408) and
   * selectedAddress (1410) are five separate ids. Notifying 35 refreshes only expressions that
   * read address, not any of the others. A name also sorts just before every longer name that
   * starts with it, which is why address precedes the whole address-prefixed block that follows.
   */
  public static final int address = 35;

  /**
   * Digits sort before letters, so address1Error (36) through address2ErrorMessage (39) come
   * before addressBookButtonText (40). Worked example: the two names match up to 'address', and
   * then '1' (49) is less than 'B' (66), so the digit-bearing names take the earlier ids.
   */
  public static final int address1Error = 36;

  public static final int address1ErrorMessage = 37;

  public static final int address2Error = 38;

  public static final int address2ErrorMessage = 39;

  public static final int addressBookButtonText = 40;

  public static final int addressContentDescription = 41;

  public static final int addressFirstLine = 42;

  public static final int addressInfoErrorStatus = 43;

  public static final int addressLinePrefix = 44;

  public static final int addressList = 45;

  public static final int addressObject = 46;

  public static final int addressSecondLine = 47;

  public static final int addressSelectedCrossBanner = 48;

  public static final int addressText = 49;

  public static final int addressToDisplay = 50;

  /**
   * A suffix makes a separate variable. addressToDisplay is 50 and this one is 51, so a layout
   * that shows both values needs each one supplied or notified through its own id. Nothing in this
   * class links one id to the other.
   */
  public static final int addressToDisplayAdaText = 51;

  public static final int addressType = 52;

  public static final int addressVisible = 53;

  public static final int adobeGoogleAdOnSearch = 54;

  public static final int adobeKeys = 55;

  public static final int adobePDPRedesign = 56;

  public static final int adobeSelectWeightCta = 57;

  /**
   * aemApiFailed (58), l2ApiFailed (869) and l3ApiFailed (871) are far apart because ids follow
   * spelling, not meaning. Code must not step from one of them to another by adding an offset.
   */
  public static final int aemApiFailed = 58;

  public static final int aemCategoryUiModel = 59;

  public static final int aemLandingPageViewModel = 60;

  public static final int aemZoneUiModel = 61;

  public static final int aisleData = 62;

  /**
   * aisleData2 comes right after aisleData (62) because a name that extends another sorts directly
   * after it, and no name falls between 'aisleData' and 'aisleData2' here. They are still two
   * variables, 62 and 63, and setting one never fills the other.
   */
  public static final int aisleData2 = 63;

  public static final int aisleInfo = 64;

  public static final int aisleLocation = 65;

  public static final int aisleNumber = 66;

  public static final int aisleUiData = 67;

  public static final int alertIcon = 68;

  public static final int alertMessage = 69;

  public static final int alertMessageContentDescription = 70;

  /**
   * allCollapsed (71) and allExpanded (74) are not adjacent, because allCouponsLoadingState (72)
   * and allDealsViewModel (73) sort between them. Any code that derives one id from the other by
   * arithmetic would land on an unrelated property.
   */
  public static final int allCollapsed = 71;

  public static final int allCouponsLoadingState = 72;

  public static final int allDealsViewModel = 73;

  public static final int allExpanded = 74;

  public static final int allFieldsValidated = 75;

  public static final int allGamesLoadingState = 76;

  public static final int altPersonInfoAvailable = 77;

  public static final int altPickUpVisibility = 78;

  public static final int altPickupPersonUiState = 79;

  public static final int announcePickupInstructionHeading = 80;

  /**
   * apiError (81) and apiLoading (82) are adjacent only because of their spelling. A view model
   * that changes both states must notify 81 and 82 separately, or call notifyChange(), which
   * reports id 0 and refreshes everything.
   */
  public static final int apiError = 81;

  public static final int apiLoading = 82;

  public static final int approxLabelVisibility = 83;

  public static final int areAllContactFormFieldsValid = 84;

  public static final int arriveBy = 85;

  public static final int arrowDrawable = 86;

  public static final int associatedAccountInfoText = 87;

  public static final int attemptsRemainingText = 88;

  public static final int autoCompleteListFiltered = 89;

  public static final int backArrow = 90;

  public static final int backgroundDrawable = 91;

  public static final int backgroundImage = 92;

  /**
   * Every name that starts with banner follows it directly: bannerCartCheckout at 94 through
   * bannerVisibility at 106, thirteen ids in all. Notifying 93 does not carry over to those
   * thirteen, and each is refreshed only through its own id.
   */
  public static final int banner = 93;

  public static final int bannerCartCheckout = 94;

  public static final int bannerCashHistoryAdapter = 95;

  public static final int bannerCtaTitle = 96;

  public static final int bannerImage = 97;

  public static final int bannerImageMargin = 98;

  public static final int bannerLoyaltyCard = 99;

  public static final int bannerPadding = 100;

  public static final int bannerShown = 101;

  public static final int bannerTextColor = 102;

  public static final int bannerTextDescription = 103;

  public static final int bannerTextDescriptionGravity = 104;

  public static final int bannerTitle = 105;

  public static final int bannerVisibility = 106;

  public static final int barcodeBitmap = 107;

  public static final int barcodeNumber = 108;

  /**
   * baseViewModel (109) is one id among many view-model variables, such as viewModel (1888) and
   * cartViewModel (206). A binding sets each one by its exact id, so a layout that declares both
   * baseViewModel and viewModel needs two setVariable calls.
   */
  public static final int baseViewModel = 109;

  public static final int basketFooterViewHolder = 110;

  public static final int basketLogo = 111;

  public static final int basketLogoUrl = 112;

  public static final int basketUiModel = 113;

  public static final int basketUiModelList = 114;

  public static final int behavioralChallenge = 115;

  public static final int benefitsHeader = 116;

  public static final int bestSlotActiveFPUser = 117;

  public static final int bestSlotDateTime = 118;

  public static final int bestSlotFee = 119;

  public static final int biaSimilarProductListener = 120;

  public static final int birthDayOffersList = 121;

  public static final int birthdayInfoIcon = 122;

  public static final int birthdayNavButton = 123;

  public static final int body = 124;

  public static final int bogoLoadingState = 125;

  public static final int bonusPathDetailsContentDescription = 126;

  public static final int bonusPathLoadingState = 127;

  /**
   * This spelling is all lowercase, so it lands after bonusPathLoadingState (127). The names match
   * up to 'bonus', and then lowercase 'p' (112) sorts after capital 'P' (80). This gives the
   * lowercase spelling the last id among the bonus names.
   */
  public static final int bonuspathviewmodel = 128;

  public static final int bottomSheetAlertIcon = 129;

  public static final int bottomSheetDescription = 130;

  public static final int bottomSheetMsg = 131;

  public static final int bottomSheetTitle = 132;

  public static final int bottomSheetTitleColor = 133;

  public static final int brand = 134;

  /**
   * btnText (135) sorts among the 'b' names, well apart from buttonText (145), because 't' (116)
   * follows 'o' (111) after the shared 'b'. The two ids are unrelated, and a layout bound to one
   * is not refreshed by notifying the other.
   */
  public static final int btnText = 135;

  public static final int businessName = 136;

  public static final int buttonApproveVisibility = 137;

  public static final int buttonColor = 138;

  public static final int buttonContentDescription = 139;

  public static final int buttonEnabled = 140;

  public static final int buttonIcon = 141;

  public static final int buttonLabelName = 142;

  public static final int buttonRefundVisibility = 143;

  public static final int buttonString = 144;

  public static final int buttonText = 145;

  public static final int buttonTextColorPrimary = 146;

  public static final int buttonTitle = 147;

  public static final int buttonVisibility = 148;

  public static final int calibrationData = 149;

  public static final int canAccountSettingsHintDisplayed = 150;

  public static final int canAddAddress = 151;

  public static final int canCheckoutButtonEnable = 152;

  public static final int canCheckoutButtonVisible = 153;

  public static final int canEmailEditFieldDisplayed = 154;

  public static final int canEmailLabelDisplayed = 155;

  public static final int canNameEditFieldDisplayed = 156;

  public static final int canNameLabelDisplayed = 157;

  public static final int cancelConfirmationPage = 158;

  public static final int cancelOrderButtonVisibility = 159;

  public static final int cancelOrderCTA = 160;

  public static final int cancelSubscriptionData = 161;

  public static final int carIconPickupDeliveryWindow = 162;

  /**
   * cardCvv (163), cvvError (357), cvvTextVisibility (358), displayCVV (443), checkoutCVVString
   * (1929), cvv (1930) and cvvErrorMessage (1931) are all separate ids. A switch on propertyId has
   * to list each one it cares about, because their values share no pattern.
   */
  public static final int cardCvv = 163;

  public static final int cardDetails = 164;

  public static final int cardError = 165;

  public static final int cardExpired = 166;

  public static final int cardExpiresTimerText = 167;

  public static final int cardExpiresTimerTextADA = 168;

  /**
   * cardExpiry (169), cardExpired (166), ccExpiryDate (215), expiryDate (578) and expiryError
   * (579) are five distinct ids. Setting cardExpiry leaves a layout variable named expiryDate
   * untouched.
   */
  public static final int cardExpiry = 169;

  public static final int cardHolderName = 170;

  public static final int cardImage = 171;

  public static final int cardInvalid = 172;

  /**
   * cardNumber (173) and maskedCardNumber (944) are separate variables. Passing a value through
   * 173 reaches only expressions that read cardNumber, so a layout that shows the masked form
   * depends on 944 being set or notified.
   */
  public static final int cardNumber = 173;

  public static final int cardType = 174;

  public static final int cardZipcode = 175;

  public static final int carousel = 176;

  public static final int carouselData = 177;

  public static final int carouselMode = 178;

  public static final int carouselViewVisibility = 179;

  public static final int cartContentDesc = 180;

  public static final int cartDisclaimer = 181;

  public static final int cartError = 182;

  public static final int cartEstSubTotal = 183;

  public static final int cartIcon = 184;

  public static final int cartItemAccessibilityInfo = 185;

  public static final int cartItemFirstPosition = 186;

  public static final int cartItemUnAvailableDrawable = 187;

  public static final int cartItemUnAvailableMessage = 188;

  public static final int cartItemsImageList = 189;

  public static final int cartItemsImageUrlList = 190;

  public static final int cartOptionWithoutEllipses = 191;

  public static final int cartPreviewHeader = 192;

  public static final int cartSaving = 193;

  public static final int cartSavingValue = 194;

  /**
   * cartSnsSubItemImageUrlSet (195) and cartSnsSubItemImageUrlSetV2 (196) are adjacent because one
   * name extends the other. They remain independent ids, and notifying 195 does not refresh
   * bindings that read the V2 name.
   */
  public static final int cartSnsSubItemImageUrlSet = 195;

  public static final int cartSnsSubItemImageUrlSetV2 = 196;

  public static final int cartStrikeThroughPrice = 197;

  public static final int cartStrikeThroughPriceEnabled = 198;

  public static final int cartSubValue = 199;

  public static final int cartSummaryEstimatedSaving = 200;

  public static final int cartSummaryV2UiModel = 201;

  public static final int cartTitle = 202;

  public static final int cartToListVisible = 203;

  public static final int cartUniqueItemCount = 204;

  public static final int cartV2UiModel = 205;

  /**
   * cartViewModel takes 206 from its name position among the 'cart' names. A layout that declares
   * a variable with this exact name receives its value only through setVariable(206, value).
   */
  public static final int cartViewModel = 206;

  public static final int cashRewardsToggleOnUiModel = 207;

  public static final int categoryDealsLoadingState = 208;

  public static final int categoryEventListener = 209;

  public static final int categoryId = 210;

  public static final int categoryName = 211;

  public static final int categoryTitle = 212;

  public static final int categoryUtils = 213;

  /**
   * ccCurrentSubscriptionPlanTitle (214) and currentSubscriptionPlanTitle (347) differ by a
   * prefix, which places them in different parts of the run. They are independent, and changing
   * one does not refresh the other.
   */
  public static final int ccCurrentSubscriptionPlanTitle = 214;

  public static final int ccExpiryDate = 215;

  public static final int ccSubscriptionHeader = 216;

  public static final int ccSubscriptionRenewalDetails = 217;

  public static final int ccToken = 218;

  public static final int ccType = 219;

  public static final int ccZipCode = 220;

  public static final int cdpContentDescription = 221;

  public static final int cdpDescription = 222;

  public static final int cdpSectionEnabled = 223;

  public static final int cdpText = 224;

  public static final int challenge = 225;

  public static final int challengeAchieved = 226;

  public static final int challengeOfferHave = 227;

  public static final int challengeOfferNeed = 228;

  public static final int challengePercentage = 229;

  public static final int challengeProgress = 230;

  public static final int challengeTarget = 231;

  public static final int changePlanConfirmScreen = 232;

  public static final int changeStoreClickListener = 233;

  public static final int changeStoreViewModel = 234;

  public static final int chatBoxText = 235;

  public static final int chatBoxTextButtonEnabled = 236;

  public static final int chatHoursText = 237;

  public static final int chatText = 238;

  public static final int checkFlashOrder = 239;

  public static final int checkPreferenceChanged = 240;

  public static final int checkQtyOrOptionsChanged = 241;

  /**
   * checked (242), isChecked (775), dealsChecked (373) and disclaimerChecked (437) are four ids. A
   * notification for 242 reaches only expressions that read checked, so a callback matching on 775
   * ignores it.
   */
  public static final int checked = 242;

  public static final int checkout = 243;

  public static final int checkoutButtonEnabled = 244;

  public static final int checkoutByTimeTS = 245;

  public static final int checkoutData = 246;

  public static final int checkoutEnabled = 247;

  public static final int checkoutListener = 248;

  public static final int checkoutMode = 249;

  public static final int checkoutPaymentComposeRedesignEnabled = 250;

  public static final int checkoutScreenTitle = 251;

  /**
   * city, cityError and cityErrorString take 252, 253 and 254 because each name extends the one
   * before it. A view model that validates a city field and shows the message must notify 253 and
   * 254 separately from 252.
   */
  public static final int city = 252;

  public static final int cityError = 253;

  public static final int cityErrorString = 254;

  public static final int clearSearchCTA = 255;

  public static final int clickConstant = 256;

  public static final int clickItem = 257;

  /**
   * clickListener (258), itemClickListener (851), listener (905), onClick (1061) and
   * onClickListener (1062) are five separate variables. A binding fills only the one whose id is
   * passed, and the rest stay unset.
   */
  public static final int clickListener = 258;

  public static final int clippable = 259;

  public static final int clippedDealsExpandCollapseVisible = 260;

  public static final int clippedDealsLoadingState = 261;

  public static final int clippedNavigationVisible = 262;

  public static final int clippedText = 263;

  public static final int closeButtonVisibility = 264;

  public static final int cmsBogo = 265;

  public static final int coaBalanceStr = 266;

  public static final int coaEditTextContent = 267;

  public static final int coaError = 268;

  public static final int coaLinkContentDescription = 269;

  public static final int coaText = 270;

  public static final int coaVisibility = 271;

  public static final int comments = 272;

  public static final int commentsBackground = 273;

  public static final int commentsValidated = 274;

  public static final int communicationText = 275;

  public static final int completeProfileDesc = 276;

  public static final int completedStatus = 277;

  public static final int confirmCancelEnable = 278;

  public static final int confirmCtaVisibility = 279;

  public static final int confirmEmail = 280;

  public static final int confirmEmailError = 281;

  public static final int confirmEmailErrorMessage = 282;

  public static final int confirmPhoneError = 283;

  public static final int confirmPhoneNumber = 284;

  public static final int confirmPhoneNumberErrorMessage = 285;

  public static final int confirmShowStatus = 286;

  public static final int consentByState = 287;

  public static final int constants = 288;

  public static final int contactEmail = 289;

  public static final int contactEmailRedesign = 290;

  public static final int contactEmailRedesignError = 291;

  public static final int contactError = 292;

  public static final int contactInfoContentDesc = 293;

  public static final int contactInfoError = 294;

  public static final int contactInfoFirstNameSelected = 295;

  public static final int contactInfoLastNameSelected = 296;

  public static final int contactInfoPhoneSelected = 297;

  public static final int contactInfoSelection = 298;

  public static final int contactInfoViewModel = 299;

  public static final int contactName = 300;

  public static final int contactNameError = 301;

  public static final int contactNameRedesign = 302;

  public static final int contactNameRedesignError = 303;

  public static final int contactNumber = 304;

  public static final int contactPhoneNumber = 305;

  public static final int contactPhoneNumberError = 306;

  public static final int contactPhoneNumberErrorText = 307;

  public static final int contactPhoneRedesign = 308;

  public static final int contactPhoneRedesignError = 309;

  public static final int contactlessPayModel = 310;

  public static final int contentDesc = 311;

  public static final int contentDescForMarketCommunicationCheckboxDescTxt = 312;

  public static final int contentDescription = 313;

  public static final int contentDescriptionBestSlot = 314;

  public static final int contentDescriptionFastestSlot = 315;

  public static final int contentDescriptionFlashSlot = 316;

  public static final int contentDescriptionFlashSlotUnavailable = 317;

  public static final int contentDescriptionForItem = 318;

  public static final int contentDescriptionPremiumSlot = 319;

  public static final int contentDescriptionReservedSlot = 320;

  /**
   * context (321) and afsContext (1945) are unrelated ids: the first lies in the name-ordered run
   * and the second at the end of the appended group. Nothing ties one to the other, and each is
   * set or notified on its own.
   */
  public static final int context = 321;

  public static final int continueButtonEnabled = 322;

  public static final int continueButtonStatus = 323;

  public static final int continueButtonText = 324;

  public static final int cookwareChemicalWarnMsgAvailable = 325;

  public static final int cookwareWarningList = 326;

  /**
   * count (327), itemCount (853), itemsCount (866), showCount (1511), totalCount (1808) and
   * totalItemCount (1809) are separate ids. A layout that reads totalCount sees no change when 327
   * is notified.
   */
  public static final int count = 327;

  public static final int counterContentDescription = 328;

  public static final int couponModel = 329;

  public static final int covidVaccineSelected = 330;

  public static final int creditCardDrawable = 331;

  public static final int creditCardLimitReached = 332;

  public static final int creditCardText = 333;

  public static final int creditCardUsed = 334;

  public static final int ctaButtonVisibile = 335;

  public static final int ctaCloseVisibility = 336;

  public static final int ctaText = 337;

  public static final int ctaVisibility = 338;

  public static final int currentCategoryName = 339;

  public static final int currentEligibilityState = 340;

  public static final int currentEventStatus = 341;

  public static final int currentGameOptedIn = 342;

  public static final int currentStep = 343;

  public static final int currentStepContentDesc = 344;

  public static final int currentStore = 345;

  public static final int currentSubscriptionPlanClickable = 346;

  public static final int currentSubscriptionPlanTitle = 347;

  public static final int currentYear = 348;

  public static final int currentYearSavings = 349;

  public static final int customData = 350;

  public static final int customerAttendance = 351;

  public static final int customerEmail = 352;

  public static final int customerErrorShown = 353;

  public static final int customerFirstName = 354;

  public static final int customerFullName = 355;

  public static final int cutOffDay = 356;

  public static final int cvvError = 357;

  public static final int cvvTextVisibility = 358;

  /**
   * dUGAddress (359) comes before data (362) because, after the shared 'd', capital 'U' (85) sorts
   * before lowercase 'a' (97). For the same reason it lands far from deliveryAddress (383) and
   * from the lowercase dug names such as dugEnabled (476).
   */
  public static final int dUGAddress = 359;

  public static final int dUGAddressError = 360;

  public static final int dUGAddressErrorText = 361;

  /**
   * data (362) is followed by dataList (363), dataLoadingState (364), dataModel (365) and
   * dataUiModel (366), since each of those extends it. customData (350) and modelData (976) are
   * separate variables elsewhere in the run.
   */
  public static final int data = 362;

  public static final int dataList = 363;

  public static final int dataLoadingState = 364;

  public static final int dataModel = 365;

  public static final int dataUiModel = 366;

  public static final int date = 367;

  public static final int dayOpeningTime = 368;

  public static final int dealDescription = 369;

  public static final int dealViewModel = 370;

  /**
   * dealmodel (371) sorts after dealViewModel (370) because lowercase 'm' (109) follows capital
   * 'V' (86). It also comes before dealsModel (378) because 'm' precedes 's'. The three ids are
   * independent variables.
   */
  public static final int dealmodel = 371;

  public static final int dealsAd = 372;

  public static final int dealsChecked = 373;

  public static final int dealsCount = 374;

  public static final int dealsDetailText = 375;

  public static final int dealsLinksUiModel = 376;

  public static final int dealsMemberUiModel = 377;

  public static final int dealsModel = 378;

  public static final int dealsToggleTooltipEnabled = 379;

  public static final int dealsVisible = 380;

  public static final int defaultAccount = 381;

  public static final int deliPickupEnabled = 382;

  public static final int deliveryAddress = 383;

  public static final int deliveryAddressError = 384;

  public static final int deliveryAddressErrorText = 385;

  public static final int deliveryAddressExists = 386;

  public static final int deliveryAddressType = 387;

  public static final int deliveryAndPickupStoreListWithUnavailableItems = 388;

  public static final int deliveryDateText = 389;

  public static final int deliveryDateTextTopMargin = 390;

  public static final int deliveryDateVisibility = 391;

  public static final int deliveryEnabled = 392;

  public static final int deliveryFeeWaived = 393;

  public static final int deliveryInstructions = 394;

  public static final int deliveryInstructionsError = 395;

  public static final int deliverySelected = 396;

  public static final int deliveryStoreSelected = 397;

  public static final int deliveryStores = 398;

  public static final int deliverySubscriptionActionName = 399;

  public static final int deliverySubscriptionError = 400;

  public static final int deliverySubscriptionErrorMsg = 401;

  public static final int deliverySubscriptionStatusMsg = 402;

  public static final int deliverySubscriptionTitle = 403;

  public static final int deliverySubscriptionVisible = 404;

  public static final int deliveryTimeText = 405;

  public static final int deliveryTimeTextDescription = 406;

  public static final int deliveryTimeTextVisibility = 407;

  public static final int deliveryTitle = 408;

  public static final int deliveryType = 409;

  public static final int deliveryWindow = 410;

  public static final int deliveryWindowDescription = 411;

  public static final int deliveryWindowType = 412;

  public static final int deliveryZipCode = 413;

  public static final int departmentName = 414;

  public static final int desc = 415;

  public static final int descText = 416;

  /**
   * desc (415), descText (416), description (417), descriptionContent (418), descriptionList
   * (419), descriptionTextView (420) and getDescription (702) are seven ids. A binding notified
   * with 417 refreshes only expressions that read description.
   */
  public static final int description = 417;

  public static final int descriptionContent = 418;

  public static final int descriptionList = 419;

  public static final int descriptionTextView = 420;

  public static final int destroy = 421;

  public static final int details = 422;

  public static final int detailsAdapter = 423;

  public static final int dftaFlow = 424;

  public static final int dftaFlowActive = 425;

  public static final int dftaPlaceOderButtonText = 426;

  public static final int dialogTitleVisible = 427;

  public static final int dialogueModel = 428;

  public static final int didNotGetACodeExpanded = 429;

  public static final int dietaryRestrictionVisibility = 430;

  public static final int differenceText = 431;

  public static final int disableClickAction = 432;

  public static final int disableSaveButton = 433;

  public static final int disableUI = 434;

  public static final int disableUiInteraction = 435;

  public static final int disclaimer = 436;

  public static final int disclaimerChecked = 437;

  public static final int discount = 438;

  public static final int discountAvailable = 439;

  public static final int discountsAdapter = 440;

  public static final int dismissibleBannerMsg = 441;

  public static final int displayBuyItAgainLink = 442;

  public static final int displayCVV = 443;

  public static final int displayDate = 444;

  public static final int displayDugLightDrawable = 445;

  public static final int displayHamburgerMenu = 446;

  public static final int displayMapView = 447;

  public static final int displayMoreAccounts = 448;

  public static final int displayQuantity = 449;

  public static final int displaySelectInStepper = 450;

  public static final int displayUnitQuantityText = 451;

  public static final int displayUnitTypeMeasure = 452;

  public static final int divisorLine = 453;

  /**
   * dob is a single id, 454. Like every field in the class, its value fits in an int with room to
   * spare: the largest value in the class is 1945.
   */
  public static final int dob = 454;

  public static final int donationBarCodeData = 455;

  public static final int donationBarCodeDatas = 456;

  public static final int donationCode = 457;

  public static final int donationCodes = 458;

  public static final int donationName = 459;

  public static final int donationText = 460;

  public static final int donationTexts = 461;

  public static final int dotIndicatorVisibility = 462;

  public static final int driverInfoHeader = 463;

  public static final int driverLicenseNumber = 464;

  public static final int driverLicenseState = 465;

  public static final int driverName = 466;

  public static final int driverPhoneNumber = 467;

  public static final int driverPhoneNumberVisibility = 468;

  public static final int driverTipAmount = 469;

  public static final int driverTipDisclaimer = 470;

  public static final int driverTipLimitObject = 471;

  public static final int driverTipList = 472;

  public static final int driverTipTitle = 473;

  public static final int dugArrivalV2Enabled = 474;

  public static final int dugCutOffShown = 475;

  public static final int dugEnabled = 476;

  public static final int dugLightArrivalEnabled = 477;

  public static final int dugObject = 478;

  public static final int dugOrderData = 479;

  public static final int dugPickupInstructionList = 480;

  public static final int dugVisibility = 481;

  public static final int dugWADisclaimer = 482;

  public static final int dugWADisclaimerVisibility = 483;

  public static final int dugZipCode = 484;

  public static final int ebtTransactionDetailsList = 485;

  public static final int ebtTransactionTitle = 486;

  public static final int ebtTransactionVisible = 487;

  public static final int editAddressContentDescription = 488;

  public static final int editOrder = 489;

  public static final int editOrderButtonText = 490;

  public static final int editOrderEnabled = 491;

  public static final int editSubVisibility = 492;

  public static final int editingOrder = 493;

  public static final int elevatedOfferFragment = 494;

  public static final int elevatedUserContainerViewModel = 495;

  public static final int elevatedUserOtpViewModel = 496;

  public static final int elevatedUserPhoneEmailViewModel = 497;

  public static final int eligibleItemsFlagsEnabledAndClippedDeals = 498;

  public static final int eligibleProductsText = 499;

  /**
   * email (500), emailId (508), emailString (517), customerEmail (352) and userEmail (1849) are
   * separate variables. A layout that binds userEmail receives nothing from setVariable(500,
   * value).
   */
  public static final int email = 500;

  public static final int emailConsentChecked = 501;

  public static final int emailError = 502;

  public static final int emailErrorMessage = 503;

  public static final int emailErrorShown = 504;

  public static final int emailErrorText = 505;

  public static final int emailFieldVisible = 506;

  public static final int emailFlow = 507;

  public static final int emailId = 508;

  public static final int emailOrPhoneErrorMessage = 509;

  public static final int emailOrPhoneErrorShown = 510;

  public static final int emailOrPhoneInput = 511;

  public static final int emailOrPhoneVerified = 512;

  public static final int emailPhoneDescriptionText = 513;

  public static final int emailPhoneSubTitleText = 514;

  public static final int emailProgressiveProfile = 515;

  public static final int emailRadioSelection = 516;

  public static final int emailString = 517;

  public static final int emailSubmitButtonEnable = 518;

  public static final int emailUser = 519;

  public static final int emailValidated = 520;

  /**
   * empty (521), lastOrderListEmpty (886), listEmpty (898) and productListEmpty (1244) are
   * independent ids. Notifying one does not refresh a view that is bound to another.
   */
  public static final int empty = 521;

  public static final int emptyCartCtaLabel = 522;

  public static final int emptyCartDynamicLayoutVisibility = 523;

  public static final int emptyCartImageUrl = 524;

  public static final int emptyCartStaticLayoutVisibility = 525;

  public static final int emptyCartViewVisibility = 526;

  public static final int emptyListText = 527;

  public static final int emptyPrizesList = 528;

  public static final int enableAccessibilityTalkBack = 529;

  public static final int enableActionBtn = 530;

  public static final int enableAddUpdateCTA = 531;

  public static final int enableAddressRedesignButton = 532;

  public static final int enableAspectRatio = 533;

  public static final int enableButton = 534;

  public static final int enableCloseButton = 535;

  public static final int enableContinueButton = 536;

  public static final int enableEmailFlow = 537;

  public static final int enableGuestMode = 538;

  public static final int enableListToCartButton = 539;

  public static final int enableLoading = 540;

  public static final int enablePointsAllocationStatus = 541;

  public static final int enableRecycledPhoneLogin = 542;

  public static final int enableResendCode = 543;

  public static final int enableScrollListener = 544;

  public static final int enableSortType = 545;

  public static final int enableWYSIWYG1B = 546;

  public static final int enableWeeklyAdDwellUnit = 547;

  public static final int enableZoomOption = 548;

  public static final int enterAddressCtaText = 549;

  public static final int eotModelListLiveData = 550;

  /**
   * error (551), errorMessage (558), errorString (559), isError (783) and showError (1544) are
   * five ids. A view model that raises an error and shows its text must notify each of the bound
   * names it changes.
   */
  public static final int error = 551;

  public static final int errorBonusApi = 552;

  /**
   * errorCell1 to errorCell4 take 553 to 556 in digit order, because '1' through '4' sort in
   * sequence after the shared 'errorCell'. They are still four variables, each set on its own.
   */
  public static final int errorCell1 = 553;

  public static final int errorCell2 = 554;

  public static final int errorCell3 = 555;

  public static final int errorCell4 = 556;

  public static final int errorGamesApi = 557;

  public static final int errorMessage = 558;

  public static final int errorString = 559;

  public static final int estText = 560;

  public static final int estimatedTimeRemaining = 561;

  public static final int estimatedTimeRemainingDesc = 562;

  public static final int estimatedTotalContentDescription = 563;

  public static final int estimatedTotalList = 564;

  public static final int estimatedTotalText = 565;

  public static final int estimatedTotalTextContentDesc = 566;

  public static final int estimatedTotalWithTitle = 567;

  public static final int ethnicity = 568;

  public static final int event = 569;

  public static final int eventLoadingState = 570;

  public static final int expandCard = 571;

  public static final int expandDealsContainer = 572;

  public static final int expandDealsDetailsText = 573;

  public static final int expandOrCollapseMode = 574;

  public static final int expandState = 575;

  public static final int expandedDrawable = 576;

  public static final int expiredPromoCodes = 577;

  public static final int expiryDate = 578;

  public static final int expiryError = 579;

  public static final int expressCheckoutPlaceOrderErrorStatus = 580;

  public static final int extendedTrialDuration = 581;

  /**
   * fPBenefitsData (582) through fPSheerSuspendedUser (585) precede faHowItWorksData (586),
   * because capital 'P' (80) sorts before lowercase 'a' (97). The lowercase fp names, starting
   * with fpAnnualPlanModel (640), land much later, after 'e' and 'o' names such as fontSize (633).
   */
  public static final int fPBenefitsData = 582;

  public static final int fPCheckoutShown = 583;

  public static final int fPLoadingState = 584;

  public static final int fPSheerSuspendedUser = 585;

  public static final int faHowItWorksData = 586;

  public static final int fabEnabled = 587;

  public static final int fabTextColor = 588;

  public static final int failedButtonText = 589;

  public static final int failedSubTitle = 590;

  public static final int faqModel = 591;

  public static final int fastForwardErrorString = 592;

  public static final int fastForwardNumber = 593;

  public static final int fastFwdNumberColor = 594;

  public static final int fastFwdNumberError = 595;

  public static final int fastestSlotActiveFPUser = 596;

  public static final int fastestSlotDateTime = 597;

  public static final int fastestSlotFee = 598;

  public static final int featuresFlagRetriever = 599;

  public static final int feeAlertText = 600;

  public static final int feeTextColor = 601;

  public static final int feedbackTopicsList = 602;

  public static final int fieldClickable = 603;

  public static final int filterCheckList = 604;

  public static final int filterUiModel = 605;

  public static final int finalTotal = 606;

  /**
   * firstDigit (607), secondDigit (1401), thirdDigit (1788) and fourthDigit (639) follow spelling,
   * not sequence. Their ids have no arithmetic relation, so code cannot compute the next digit's
   * id from the current one.
   */
  public static final int firstDigit = 607;

  /**
   * firstName (608), customerFirstName (354) and lastName (878) are separate variables.
   * firstNameError (609), firstNameErrorMessage (610) and firstNameStatus (611) follow directly
   * because they extend firstName.
   */
  public static final int firstName = 608;

  public static final int firstNameError = 609;

  public static final int firstNameErrorMessage = 610;

  public static final int firstNameStatus = 611;

  public static final int firstTimeListSuggestionsShownDate = 612;

  public static final int flashContentDescription = 613;

  public static final int flashDeliveryOrder = 614;

  public static final int flashIcon = 615;

  public static final int flashLegalText = 616;

  public static final int flashSlotActiveFPUser = 617;

  public static final int flashSlotDateTime = 618;

  public static final int flashSlotFee = 619;

  public static final int flashSlotFeeDetails = 620;

  public static final int flashSlotForMoreDelivery = 621;

  public static final int flashSlotOneHourDugLegalMessage = 622;

  public static final int flashSlotUnavailable = 623;

  public static final int flashText = 624;

  public static final int flashUnavaialbleSlotDateTime = 625;

  public static final int flashUnavailableAfterHours = 626;

  public static final int flashUnavailableErrorMessage = 627;

  public static final int flashViewModel = 628;

  public static final int flashVisibility = 629;

  public static final int fenrolorWS = 630;

  public static final int flyers = 631;

  public static final int fontColor = 632;

  public static final int fontSize = 633;

  public static final int forUAboutHeaderBackgroundImage = 634;

  public static final int forUHeaderTitle = 635;

  public static final int forULogoImage = 636;

  public static final int forYouDealsLoadingState = 637;

  public static final int formEditTextLabel = 638;

  public static final int fourthDigit = 639;

  public static final int fpAnnualPlanModel = 640;

  public static final int fpAnnualPlanVisible = 641;

  public static final int fpBannerLogo = 642;

  public static final int fpBannerTitle = 643;

  public static final int fpContextualBannerBg = 644;

  public static final int fpContextualBannerContentDesc = 645;

  public static final int fpContextualBannerDesc = 646;

  public static final int fpContextualBannerLogo = 647;

  public static final int fpContextualBannerTitle = 648;

  public static final int fpContextualBannerVisibility = 649;

  public static final int fpCtaButtonText = 650;

  public static final int fpEnrolledBannerVisibility = 651;

  public static final int fpExtendedAnnualPlanModel = 652;

  public static final int fpExtendedMonthlyPlanModel = 653;

  public static final int fpHoursSavedDesc = 654;

  public static final int fpHoursSavedValue = 655;

  public static final int fpHoursSavedValueContentDesc = 656;

  public static final int fpLifeTimeSavingsDesc = 657;

  public static final int fpLifeTimeSavingsTitle = 658;

  public static final int fpLifeTimeSavingsValue = 659;

  public static final int fpLifeTimeSavingsValueContentDesc = 660;

  public static final int fpMonthlyPlanModel = 661;

  public static final int fpMonthlyPlanVisible = 662;

  public static final int fpNoFreeTrialUser = 663;

  public static final int fpOrderSummaryDisclaimerVisibilty = 664;

  public static final int fpPlanModel = 665;

  public static final int fpSavingsCardDesc = 666;

  public static final int fpSavingsCardTitle = 667;

  public static final int fpSavingsSeeAllBenefits = 668;

  public static final int fpSnapPlanVisible = 669;

  public static final int fpSubscriberDisclaimerVisibility = 670;

  public static final int fpSubscriptionDisclaimerTextColor = 671;

  public static final int fpSubscriptionDiscount = 672;

  public static final int fpUserEligibleForRefund = 673;

  public static final int fpUserRenewalDate = 674;

  public static final int fpUserSubscriptionText = 675;

  /**
   * fragement (676) and fragment (677) are adjacent ids with different spellings. Each one reaches
   * only a layout variable with exactly the same spelling, so setting one leaves the other unset.
   */
  public static final int fragement = 676;

  public static final int fragment = 677;

  public static final int freeTrialUser = 678;

  public static final int frequency = 679;

  public static final int freshPassOffer = 680;

  public static final int freshPassTermsAndConditions = 681;

  public static final int freshPassTermsAndConditionsFpFiveCredit = 682;

  public static final int fromCartPage = 683;

  public static final int fromGamesDetails = 684;

  public static final int fromProductList = 685;

  public static final int fromSecondaryLoginScreen = 686;

  public static final int fromShoppingList = 687;

  public static final int fuelSurcharge = 688;

  public static final int fulfillmentContainerViewModel = 689;

  public static final int fullAuthorizationMessage = 690;

  public static final int fullFillMethod = 691;

  public static final int fullNameViewModel = 692;

  public static final int gamePointString = 693;

  public static final int gameUiModel = 694;

  public static final int gamemodel = 695;

  public static final int gender = 696;

  public static final int generalSupportText = 697;

  public static final int genericContentEndPointURL = 698;

  public static final int genericErrorMessage = 699;

  /**
   * getButtonText (700) and buttonText (145) are different ids. Notifying 145 does not re-evaluate
   * expressions bound to getButtonText, and notifying 700 does not re-evaluate expressions bound
   * to buttonText.
   */
  public static final int getButtonText = 700;

  public static final int getDeliveryZipcode = 701;

  public static final int getDescription = 702;

  public static final int getDugStoreZip = 703;

  public static final int getPremiumSmallBannerDescription = 704;

  public static final int getProofOfDeliveryImageUrl = 705;

  public static final int getTempEmailOrPhone = 706;

  /**
   * getTitle (707) and title (1792) are unrelated ids, as are getDescription (702) and description
   * (417). A callback that switches on propertyId must match the exact one that was notified.
   */
  public static final int getTitle = 707;

  public static final int giftingOn = 708;

  public static final int giftingUIEnabled = 709;

  public static final int globalNoSubstitutionChecked = 710;

  public static final int gravityRight = 711;

  public static final int groupNumber = 712;

  public static final int guestFlow = 713;

  public static final int guestUserText = 714;

  public static final int hamburgerMenuPaddingEnd = 715;

  public static final int hamburgerMenuPaddingStart = 716;

  public static final int hamburgerMenuPaddingVertical = 717;

  public static final int handleFetchAEMZoneScreenName = 718;

  public static final int handleScreenVisibility = 719;

  public static final int handler = 720;

  public static final int hasCCPayments = 721;

  public static final int hasOneHourDugTextShown = 722;

  public static final int hasRestrictedItems = 723;

  public static final int hasSubscription = 724;

  public static final int have = 725;

  public static final int havePurchaseHistroyData = 726;

  public static final int header = 727;

  public static final int headerText = 728;

  public static final int headerViewmodel = 729;

  public static final int headerWithSavingDUGSubTitle = 730;

  public static final int headerWithSavingDUGTitle = 731;

  public static final int heading = 732;

  /**
   * helpUiData (733) and helpUidata (734) differ only in the case of one letter. Capital 'D' (68)
   * sorts before lowercase 'd' (100), which puts the capitalized spelling first. They are two
   * independent variables.
   */
  public static final int helpUiData = 733;

  public static final int helpUidata = 734;

  public static final int hhid = 735;

  public static final int hideAemZoneHeaderView = 736;

  public static final int hideBannerForEmptyPills = 737;

  public static final int hideEmailOrPhoneSwitch = 738;

  public static final int hideHeader = 739;

  public static final int hidePagerIndicator = 740;

  public static final int hideShowTermsConditions = 741;

  public static final int holder = 742;

  public static final int homeCartIcon = 743;

  public static final int homeFragment = 744;

  public static final int householdEnhancedInvitationInfoTitle = 745;

  public static final int householdInvitationInfoTitle = 746;

  public static final int iWillDoLaterCtaVisibility = 747;

  public static final int icon = 748;

  public static final int idNumber = 749;

  public static final int imageDescription = 750;

  public static final int imageType = 751;

  public static final int imageUrl = 752;

  public static final int inCompleteProfileDesc = 753;

  public static final int inEditMode = 754;

  public static final int inStoreRunStoreSelected = 755;

  public static final int inStoreSelected = 756;

  public static final int includeLayoutViewModel = 757;

  public static final int incrementWeight = 758;

  public static final int infoMessage = 759;

  public static final int initialDeliveryPage = 760;

  public static final int insuranceCompletedStatus = 761;

  public static final int insuranceInfoBodyText = 762;

  public static final int interMountainDivStore = 763;

  public static final int invalidCardTextEnabled = 764;

  public static final int invitationAcceptMessage = 765;

  public static final int invitationExpDate = 766;

  public static final int inviteFamilyMemberButtonContentDescription = 767;

  public static final int isAnyItemUnavailable = 768;

  public static final int isArProductInProductList = 769;

  public static final int isBannerCart = 770;

  public static final int isBottomSheetMode = 771;

  public static final int isCaloriesAvailable = 772;

  public static final int isCarouselMode = 773;

  public static final int isCartToListEnabled = 774;

  public static final int isChecked = 775;

  public static final int isCheckoutMode = 776;

  public static final int isCookingTimeAvailable = 777;

  public static final int isCueCovidTest = 778;

  public static final int isDepartmentDetailsAvailable = 779;

  public static final int isDoorDashFlow = 780;

  public static final int isEmptyFromLoyaltyHub = 781;

  /**
   * isEnabled (782), enableButton (534) and buttonEnabled (140) are three ids. A view model that
   * toggles one of them refreshes only the expressions that read that exact name.
   */
  public static final int isEnabled = 782;

  public static final int isError = 783;

  public static final int isFlashWindowAfterHours = 784;

  public static final int isForBottomSheet = 785;

  public static final int isForGuaranteedFresh = 786;

  public static final int isForMkpLanding = 787;

  public static final int isForShoppingList = 788;

  public static final int isFpCheckout = 789;

  public static final int isFreshPassBonus = 790;

  public static final int isFrmMto = 791;

  public static final int isFromBuyItAgainLanding = 792;

  public static final int isFromCart = 793;

  public static final int isFromCartFrequencyDropDown = 794;

  public static final int isFromCueTest = 795;

  public static final int isFromDugFlow = 796;

  public static final int isFromEmptyCart = 797;

  public static final int isFromGames = 798;

  public static final int isFromHome = 799;

  public static final int isFromIsm = 800;

  public static final int isFromMto = 801;

  public static final int isFromOfferDetails = 802;

  public static final int isHeroUnitUpdateEnabled = 803;

  public static final int isHiddenBorder = 804;

  public static final int isHomeComponentComposeMigrationEnabled = 805;

  public static final int isItemExpanded = 806;

  public static final int isItemUnAvailable = 807;

  public static final int isL2AuthorableCategoryEnabled = 808;

  public static final int isLastItem = 809;

  /**
   * isLoading (810), loading (908), apiLoading (82), enableLoading (540), showLoading (1566) and
   * snapLoading (1934) are six ids. Notifying one of them leaves the views bound to the others
   * unchanged.
   */
  public static final int isLoading = 810;

  public static final int isLoggedIn = 811;

  public static final int isMPBasket = 812;

  public static final int isMTOCart = 813;

  public static final int isMapVisible = 814;

  public static final int isMtoDeliClosingSheet = 815;

  public static final int isMtoShippingOpen = 816;

  public static final int isNewAlcoholWarningMessageEnabled = 817;

  public static final int isNewPCVineCellarCardEnabled = 818;

  public static final int isPastPurchaseVisible = 819;

  public static final int isPremiumPillSelected = 820;

  public static final int isProductSubscribed = 821;

  public static final int isProfileApiLoading = 822;

  public static final int isRedemption = 823;

  public static final int isRequiredOptionListener = 824;

  public static final int isRequiredOptionSelectedListener = 825;

  public static final int isReviewCardComposeEnabled = 826;

  public static final int isReviewsPage = 827;

  public static final int isSearchScreen = 828;

  public static final int isSelected = 829;

  public static final int isShowBackNavigationIcon = 830;

  public static final int isShowLogoImg = 831;

  public static final int isShowMtoShippingContainer = 832;

  public static final int isShowSeeAllCta = 833;

  public static final int isShowWgDescription = 834;

  public static final int isShowWgShippingContainer = 835;

  public static final int isSnsSub = 836;

  public static final int isSponsoredLabelAvailable = 837;

  public static final int isSubsV2Enabled = 838;

  public static final int isSubscribed = 839;

  public static final int isToDisplayCarouselProduct = 840;

  public static final int isTransformRequired = 841;

  public static final int isVideoViewEnabled = 842;

  /**
   * isVisible (843), visibility (1893) and visible (1895) are separate ids. visibility comes
   * before visible because 'i' (105) sorts before 'e'? No: the names match up to 'visib', and then
   * 'i' in visibility follows 'l' in visible? Not so: the names match up to 'visib' and then 'i'
   * (105) sorts before 'l' (108), which places visibility at 1893 and visible at 1895.
   */
  public static final int isVisible = 843;

  public static final int isWaitTimeOver = 844;

  public static final int isWalletEnabled = 845;

  public static final int isWalletPhase2 = 846;

  public static final int isWineOrder = 847;

  public static final int isZigZagList = 848;

  public static final int ismAddressLink = 849;

  /**
   * item (850) comes first among the item names, because a name precedes every longer name that
   * starts with it. It is followed by itemClickListener (851) and runs through items (864).
   */
  public static final int item = 850;

  public static final int itemClickListener = 851;

  public static final int itemCodeMap = 852;

  public static final int itemCount = 853;

  public static final int itemCountText = 854;

  public static final int itemDetailsList = 855;

  public static final int itemDetailsViewModel = 856;

  public static final int itemName = 857;

  public static final int itemQuantity = 858;

  public static final int itemRemovedOrUpdated = 859;

  public static final int itemSelectedForEmpty = 860;

  public static final int itemSelectedListener = 861;

  public static final int itemUiModel = 862;

  /**
   * The underscore (95) sorts after capital letters and before lowercase ones. That is why
   * item_position (863) falls between itemUiModel (862), where 'U' is 85, and items (864), where
   * 's' is 115.
   */
  public static final int item_position = 863;

  public static final int items = 864;

  public static final int itemsContentDescription = 865;

  public static final int itemsCount = 866;

  public static final int itemsImage = 867;

  public static final int itemsSelectedCount = 868;

  public static final int l2ApiFailed = 869;

  public static final int l2PlaceholderActive = 870;

  public static final int l3ApiFailed = 871;

  public static final int l3CategoryList = 872;

  public static final int label = 873;

  public static final int lakePowell = 874;

  public static final int landingBanner = 875;

  /**
   * last4 (876) precedes lastFourDigits (877) because '4' (52) sorts before 'F' (70). They remain
   * two variables, so setting one does not fill the other.
   */
  public static final int last4 = 876;

  public static final int lastFourDigits = 877;

  public static final int lastName = 878;

  public static final int lastNameError = 879;

  public static final int lastNameErrorMessage = 880;

  public static final int lastNameStatus = 881;

  public static final int lastOrderAvailable = 882;

  public static final int lastOrderBackground = 883;

  public static final int lastOrderEnabled = 884;

  public static final int lastOrderList = 885;

  public static final int lastOrderListEmpty = 886;

  public static final int lastOrderText = 887;

  public static final int lastPageNot = 888;

  public static final int layoutPaymentSectionVisible = 889;

  public static final int layoutPaymentV2SectionVisible = 890;

  public static final int layoutVisibility = 891;

  public static final int leftModel = 892;

  public static final int legalTextUpdated = 893;

  public static final int legendModel = 894;

  public static final int lifetimeSavings = 895;

  public static final int lifetimeSavingsContentDescription = 896;

  public static final int linkColor = 897;

  public static final int listEmpty = 898;

  public static final int listOfEthnicity = 899;

  public static final int listOfManufacturers = 900;

  public static final int listOfRace = 901;

  public static final int listPosition = 902;

  public static final int listSize = 903;

  public static final int listToCartButtonVisibility = 904;

  public static final int listener = 905;

  public static final int listitemsAddedCount = 906;

  public static final int loadPrizesGamesDetail = 907;

  public static final int loading = 908;

  public static final int loadingFinishedState = 909;

  public static final int loadingStateLiveData = 910;

  public static final int loadingZipCodes = 911;

  public static final int loginInfo = 912;

  public static final int loginPreferences = 913;

  public static final int logo = 914;

  public static final int lowInventoryItems = 915;

  public static final int lowInventoryVisibility = 916;

  /**
   * mInspireBuildList (917) through mTOStoreOpen (923) precede mainActivityViewModel (924),
   * because their second letters are capitals, and capitals sort before 'a'. That puts this whole
   * group ahead of the lowercase 'ma' names.
   */
  public static final int mInspireBuildList = 917;

  public static final int mL2ActiveZoneConfig = 918;

  public static final int mOktaMfaSignUpResponse = 919;

  public static final int mPlaceOrderResponse = 920;

  public static final int mProductBuildList = 921;

  public static final int mScreenWidth = 922;

  public static final int mTOStoreOpen = 923;

  /**
   * mainActivityViewModel (924), mainActivityVm (925), mainViewModel (926) and mainviewmodel (927)
   * are four ids. mainViewModel precedes mainviewmodel because capital 'V' (86) sorts before
   * lowercase 'v' (118).
   */
  public static final int mainActivityViewModel = 924;

  public static final int mainActivityVm = 925;

  public static final int mainViewModel = 926;

  public static final int mainviewmodel = 927;

  public static final int managePlanFlow = 928;

  public static final int manageSNSCreditCardActiveText = 929;

  public static final int manufacturerName = 930;

  public static final int manufacturerNameError = 931;

  public static final int mappedStateList = 932;

  public static final int marketCommunicationCheckboxDesc = 933;

  public static final int marketCommunicationCheckboxSubText = 934;

  public static final int marketCommunicationCheckboxText = 935;

  public static final int marketCommunicationCheckboxTitle = 936;

  public static final int marketCommunicationConsentDescText = 937;

  public static final int marketCommunicationConsentText = 938;

  public static final int marketPlaceCheckoutMode = 939;

  public static final int marketPlaceEnabled = 940;

  public static final int marketingConsentDescription = 941;

  public static final int marketingConsentTitle = 942;

  public static final int marketingMessage = 943;

  public static final int maskedCardNumber = 944;

  public static final int maskedPhoneNumber = 945;

  public static final int matchingRecipes = 946;

  public static final int maxDisplayCartCount = 947;

  public static final int maxFirstNameLength = 948;

  public static final int maxItemMsg = 949;

  public static final int maxLastNameLength = 950;

  public static final int maxQuantity = 951;

  public static final int maxWeight = 952;

  public static final int mediaGrid = 953;

  public static final int medicalQuestionModel = 954;

  public static final int medicalQuestionnaireCompletedStatus = 955;

  public static final int memberSavingsContentDescription = 956;

  public static final int memberSavingsImage = 957;

  public static final int memberSavingsItems = 958;

  public static final int mergeAccountIcon = 959;

  public static final int mergeAccountSubtitle = 960;

  public static final int mergeAccountTitleDescription = 961;

  public static final int mfaEmail = 962;

  public static final int minDisplayDays = 963;

  public static final int minListItemCount = 964;

  public static final int minWeight = 965;

  public static final int minimumOrder = 966;

  public static final int mkpPdpBannerSubTitle = 967;

  public static final int mobileNo = 968;

  public static final int mobileNumber = 969;

  public static final int mobilePointsAllocationFlow = 970;

  public static final int mobileProgressiveFlowEnabled = 971;

  public static final int mobileUpdatesCheckbox = 972;

  public static final int mobileUpdatesCheckboxText = 973;

  public static final int mode = 974;

  public static final int model = 975;

  public static final int modelData = 976;

  public static final int modelViewAll = 977;

  public static final int moreBasketsDescription = 978;

  public static final int moreDeliveryTimes = 979;

  public static final int moreOptionList = 980;

  public static final int morningAfternoonCallback = 981;

  public static final int mpPadding = 982;

  public static final int mtoAddToCartListener = 983;

  public static final int mtoCartCountExceedsLimit = 984;

  public static final int mtoCheckoutMode = 985;

  public static final int mtoLegalContent = 986;

  public static final int mtoMaxLimit = 987;

  public static final int mtoProduct = 988;

  public static final int mtoShippingCloseMsg = 989;

  public static final int mtoShippingCloseTitle = 990;

  public static final int mtoWeightEnable = 991;

  public static final int multipleImageList = 992;

  public static final int multipleImageVisibility = 993;

  public static final int multipleImageWidthHeight = 994;

  public static final int myListOCRScanDetails = 995;

  /**
   * myListOCRScanDetails (995), myListToCartViewModel (996) and myListViewModel (997) come before
   * mylistToCartViewModel (998), because capital 'L' (76) sorts before lowercase 'l' (108). The
   * two ToCart spellings therefore have ids 996 and 998, and each is an independent variable.
   */
  public static final int myListToCartViewModel = 996;

  public static final int myListViewModel = 997;

  public static final int mylistToCartViewModel = 998;

  /**
   * nOMValid (999) precedes nameError (1000), because capital 'O' (79) sorts before lowercase 'a'
   * (97) after the shared 'n'.
   */
  public static final int nOMValid = 999;

  public static final int nameError = 1000;

  public static final int navigationCardData = 1001;

  /**
   * navigationCardData (1001), navigationCardData1 (1002) and navigationCardData2 (1003) are three
   * ids. The views that read them are refreshed separately, as are visibleNavigationCardView1
   * (1896) and visibleNavigationCardView2 (1897).
   */
  public static final int navigationCardData1 = 1002;

  public static final int navigationCardData2 = 1003;

  public static final int navigationViewModel = 1004;

  /**
   * ndoDescription1 to ndoDescription3 take 1005 to 1007 in digit order. Each one is a separate
   * variable and is set through its own id.
   */
  public static final int ndoDescription1 = 1005;

  public static final int ndoDescription2 = 1006;

  public static final int ndoDescription3 = 1007;

  public static final int need = 1008;

  public static final int netPromotionAmount = 1009;

  public static final int newDSSectionHeaderEnabled = 1010;

  public static final int newOrderAddress = 1011;

  public static final int newOrderConfirmationMessage = 1012;

  public static final int newPaymentsList = 1013;

  public static final int newProductList = 1014;

  public static final int newSignUpFlowForEmail = 1015;

  public static final int newSignUpFlowForMobile = 1016;

  public static final int newToBanner = 1017;

  public static final int newUIButtonVisibility = 1018;

  public static final int newUser = 1019;

  public static final int nextSnSRecurringOrderDateText = 1020;

  public static final int noActiveOrdersTextViewVisibility = 1021;

  public static final int noDealsAvailable = 1022;

  public static final int noDealsBody = 1023;

  public static final int noDealsTitle = 1024;

  public static final int noDeliveryAddress = 1025;

  public static final int noLocationFoundError = 1026;

  public static final int noOffersModel = 1027;

  public static final int noOnlineOrdersVisibility = 1028;

  public static final int noRedeemedRewardsUiModel = 1029;

  public static final int noResultsData = 1030;

  public static final int notFirstPendingInvitation = 1031;

  public static final int notes = 1032;

  public static final int notesUpdated = 1033;

  public static final int numberError = 1034;

  public static final int offBannerCustomer = 1035;

  public static final int offer = 1036;

  public static final int offerAddedToListButton = 1037;

  public static final int offerAisleInfo = 1038;

  public static final int offerApplied = 1039;

  public static final int offerClipped = 1040;

  public static final int offerClippedInfoText = 1041;

  public static final int offerCompleteText = 1042;

  public static final int offerCta = 1043;

  public static final int offerDesc = 1044;

  public static final int offerDescription = 1045;

  public static final int offerDetailsTextColor = 1046;

  public static final int offerEnded = 1047;

  public static final int offerImage = 1048;

  public static final int offerL2Text = 1049;

  public static final int offerPrice = 1050;

  public static final int offerPriceText = 1051;

  public static final int offerStatus = 1052;

  public static final int offerSubheader = 1053;

  public static final int offerTCContentDescription = 1054;

  public static final int offerTitle = 1055;

  public static final int offerType = 1056;

  public static final int offerTypeIcon = 1057;

  public static final int offerTypeText = 1058;

  public static final int offersList = 1059;

  public static final int onBoardingEmailDisclaimer = 1060;

  public static final int onClick = 1061;

  public static final int onClickListener = 1062;

  public static final int onLoadSuccessOrFailure = 1063;

  public static final int openPaymentInfo = 1064;

  public static final int optedInCashRewards = 1065;

  public static final int optionList = 1066;

  /**
   * order (1067), orders (1097), ordersList (1098) and pastOrder (1123) are separate ids. Thirty
   * names, from orderAddress (1068) to orderTypeIcon (1096), extend order and sort between order
   * and orders.
   */
  public static final int order = 1067;

  public static final int orderAddress = 1068;

  public static final int orderCancelCutoffDisplay = 1069;

  public static final int orderCancelled = 1070;

  public static final int orderConfirmationGif = 1071;

  public static final int orderDate = 1072;

  public static final int orderDateAndTime = 1073;

  public static final int orderDateAndTimeError = 1074;

  public static final int orderDayAndDate = 1075;

  public static final int orderDayOFWeek = 1076;

  public static final int orderDescriptionWithCount = 1077;

  public static final int orderEditCutoffDisplay = 1078;

  public static final int orderEditCutoffDisplayTime = 1079;

  public static final int orderEditCutoffDisplayTimeDes = 1080;

  public static final int orderEvent = 1081;

  public static final int orderHistoryItemListVisibility = 1082;

  public static final int orderInfoError = 1083;

  public static final int orderNumber = 1084;

  public static final int orderNumberContentDescription = 1085;

  public static final int orderNumberWithTitle = 1086;

  public static final int orderOnAppTitles = 1087;

  public static final int orderRescheduleTitle = 1088;

  public static final int orderStatusStickyBannerVisibility = 1089;

  public static final int orderTime = 1090;

  public static final int orderTimeAnnouncement = 1091;

  public static final int orderTotal = 1092;

  public static final int orderTotalSummarySection = 1093;

  public static final int orderTotalSummarySectionAnnouncement = 1094;

  public static final int orderType = 1095;

  public static final int orderTypeIcon = 1096;

  public static final int orders = 1097;

  public static final int ordersList = 1098;

  public static final int originalPrice = 1099;

  public static final int otherAmount = 1100;

  public static final int otherAmountSelected = 1101;

  public static final int otpErrorColor = 1102;

  public static final int otpErrorMessage = 1103;

  /**
   * otpErrorMessageContentDesc (1104) and otpErrorMessageContentDescription (1105) are adjacent
   * because one extends the other. They are still two variables, and setting one leaves the other
   * unset.
   */
  public static final int otpErrorMessageContentDesc = 1104;

  public static final int otpErrorMessageContentDescription = 1105;

  public static final int otpReSent = 1106;

  public static final int otpTimerText = 1107;

  public static final int otpValidationType = 1108;

  public static final int otpVerificationErrorMessage = 1109;

  public static final int otpVerified = 1110;

  public static final int outOfStockData = 1111;

  public static final int pageHeaderSubText = 1112;

  public static final int pageHeaderText = 1113;

  public static final int pageTitleCheckout = 1114;

  public static final int paperLessSwitchState = 1115;

  public static final int paragraphText = 1116;

  public static final int parkingSpotList = 1117;

  public static final int parkingSpotValue = 1118;

  public static final int partialZipCoverageAddress = 1119;

  public static final int participatingProductsUrl = 1120;

  public static final int passCode = 1121;

  public static final int pastChoiceVisibility = 1122;

  public static final int pastOrder = 1123;

  public static final int payInStoreTitles = 1124;

  public static final int payerId = 1125;

  public static final int paymentAvailable = 1126;

  public static final int paymentContainerStrokeColor = 1127;

  public static final int paymentContentDesc = 1128;

  public static final int paymentContentDescV2 = 1129;

  public static final int paymentError = 1130;

  public static final int paymentSupportText = 1131;

  public static final int paymentTitleText = 1132;

  public static final int paymentTypeSnap = 1133;

  public static final int paymentUpdated = 1134;

  public static final int paymentV2AlertContentDescription = 1135;

  public static final int paymentV2AlertIcon = 1136;

  public static final int paymentV2AlertMessage = 1137;

  public static final int paymentViewModel = 1138;

  public static final int payments = 1139;

  public static final int paymentsAdapter = 1140;

  public static final int paymentsContentDescription = 1141;

  public static final int paymentsImage = 1142;

  public static final int paymentsModel = 1143;

  public static final int pdpProductPricePerUnit = 1144;

  public static final int pdpRedesignDotIndicatorVisibility = 1145;

  public static final int pdpRedesignMultipleImagesVisibility = 1146;

  public static final int pdpStepperUpdate = 1147;

  public static final int pdpTitle = 1148;

  public static final int pennzoilNoDeliveryAddress = 1149;

  public static final int personalizedCarouselProducts = 1150;

  public static final int pharmacyError = 1151;

  public static final int pharmacyErrorMessage = 1152;

  public static final int pharmacyLayoutInfoData = 1153;

  public static final int pharmacyName = 1154;

  public static final int phone = 1155;

  public static final int phoneError = 1156;

  public static final int phoneErrorMessage = 1157;

  public static final int phoneErrorShown = 1158;

  public static final int phoneNoError = 1159;

  public static final int phoneNumber = 1160;

  public static final int phoneNumberColor = 1161;

  public static final int phoneNumberEmpty = 1162;

  public static final int phoneNumberError = 1163;

  public static final int phoneNumberErrorColor = 1164;

  public static final int phoneNumberErrorMessage = 1165;

  public static final int phoneNumberErrorString = 1166;

  public static final int phoneOrEmailEditTextLabel = 1167;

  public static final int phoneRadioSelection = 1168;

  public static final int phoneSubmitButtonEnable = 1169;

  public static final int phoneType = 1170;

  public static final int pickUpAtDeliTitles = 1171;

  public static final int pickUpSelected = 1172;

  public static final int pickUpStoreSelected = 1173;

  public static final int pickUpZipCode = 1174;

  public static final int pickupFreeMessageABTestFlagEnabled = 1175;

  public static final int pickupFreeMessageEnabled = 1176;

  public static final int pickupInstructionExpanded = 1177;

  public static final int pickupInstructionVisibility = 1178;

  public static final int pickupInstructionsData = 1179;

  public static final int pickupInstructionsModelList = 1180;

  public static final int pickupOrDeliveryUnavailableForZip = 1181;

  public static final int pickupOrDeliveryUnavailableForZipErrorText = 1182;

  public static final int pillType = 1183;

  public static final int pillUiModel = 1184;

  public static final int placeHolderImage = 1185;

  public static final int placeOrder = 1186;

  public static final int placeOrderButtonContentDescription = 1187;

  public static final int placeOrderError = 1188;

  public static final int placeOrderMessage = 1189;

  public static final int placeholderActive = 1190;

  public static final int placeholderEnabled = 1191;

  public static final int planDuration = 1192;

  public static final int planName = 1193;

  /**
   * pointAllocationStatusText (1194) and pointsAllocationStatusText (1195) differ by one letter,
   * so they are two ids. A layout bound to one of them is not refreshed when the other is
   * notified.
   */
  public static final int pointAllocationStatusText = 1194;

  public static final int pointsAllocationStatusText = 1195;

  public static final int pointsAllocationSubHeader = 1196;

  public static final int pointsAllocationSubTitle = 1197;

  public static final int pointsAllocationTitle = 1198;

  public static final int popularPicksLiveData = 1199;

  /**
   * pos (1200) and position (1201) are adjacent, while listPosition (902), selectedImagePosition
   * (1415) and selectedPosition (1421) sit elsewhere in the run. Each of them is a separate
   * variable.
   */
  public static final int pos = 1200;

  public static final int position = 1201;

  public static final int ppEmailDetailsViewmodel = 1202;

  public static final int ppOtpViewModel = 1203;

  public static final int preferenceSelected = 1204;

  public static final int preferredArm = 1205;

  public static final int preferredSubsGroupVisibility = 1206;

  public static final int premiumDeliveryBannerVisibility = 1207;

  public static final int premiumDiscountedSlotFee = 1208;

  public static final int premiumPillIsClicked = 1209;

  public static final int premiumReservedSlot = 1210;

  public static final int premiumSlotActiveFPUser = 1211;

  public static final int premiumSlotDateTime = 1212;

  public static final int premiumSlotFee = 1213;

  public static final int premiumSlotForMoreDelivery = 1214;

  public static final int preparationTime = 1215;

  public static final int preselectBestSlot = 1216;

  public static final int preselectFastestSlot = 1217;

  public static final int preselectFlashSlot = 1218;

  public static final int preselectPremiumSlot = 1219;

  public static final int preselectReserveSlot = 1220;

  public static final int previewSmsAlertVisibility = 1221;

  /**
   * price (1222), offerPrice (1050), originalPrice (1099), productBasePrice (1231) and
   * productPrice (1249) are five ids. Notifying price reaches only expressions that read price.
   */
  public static final int price = 1222;

  public static final int primaryCareProvider = 1223;

  public static final int priorityBannerModel = 1224;

  public static final int prizeTransaction = 1225;

  public static final int prizeTransactionModel = 1226;

  public static final int prizeUiModel = 1227;

  public static final int product = 1228;

  public static final int productAddButtonLabel = 1229;

  public static final int productAvgRating = 1230;

  public static final int productBasePrice = 1231;

  public static final int productCardDetails = 1232;

  public static final int productDeal = 1233;

  public static final int productDetailViewModel = 1234;

  public static final int productDetailsIngredientList = 1235;

  public static final int productDetailsList = 1236;

  public static final int productDetailsViewmodel = 1237;

  public static final int productEndDate = 1238;

  public static final int productImageList = 1239;

  public static final int productImageListIndicatorVisibility = 1240;

  public static final int productImageUrl = 1241;

  public static final int productImagesVisibility = 1242;

  public static final int productList = 1243;

  public static final int productListEmpty = 1244;

  public static final int productModel = 1245;

  public static final int productName = 1246;

  public static final int productOfferImageUrl = 1247;

  public static final int productOutOfStock = 1248;

  public static final int productPrice = 1249;

  public static final int productPricePerUnit = 1250;

  public static final int productPricePerUnitDesc = 1251;

  public static final int productQuantity = 1252;

  public static final int productRatingVisibility = 1253;

  public static final int productReviewCount = 1254;

  public static final int productReviewCtaListener = 1255;

  public static final int productReviewMediaListener = 1256;

  public static final int productSearchOnCartVisible = 1257;

  public static final int productSelectWeightLabel = 1258;

  public static final int productTitle = 1259;

  public static final int productTitleStyle = 1260;

  public static final int profileEmailValue = 1261;

  public static final int profileViewModel = 1262;

  public static final int programCode = 1263;

  /**
   * progress (1264) is followed by progressBarShowing (1265) through progressView (1270), which
   * extend it. showProgress (1588) is separate, so a view model that drives both must notify both
   * ids.
   */
  public static final int progress = 1264;

  public static final int progressBarShowing = 1265;

  public static final int progressBarShown = 1266;

  public static final int progressBarVisibility = 1267;

  public static final int progressDialogShown = 1268;

  public static final int progressShowing = 1269;

  public static final int progressView = 1270;

  public static final int progressiveDescriptionText = 1271;

  public static final int progressiveFlowViewModel = 1272;

  public static final int progressiveViewModel = 1273;

  public static final int promoBannerTitle = 1274;

  public static final int promoCodeItemVisibility = 1275;

  public static final int promoCodeSavings = 1276;

  public static final int promoCodes = 1277;

  public static final int promoDescription = 1278;

  public static final int promosLoadingState = 1279;

  public static final int proofOfDeliveryToggleButtonText = 1280;

  public static final int proofOfDeliveryType = 1281;

  public static final int properties = 1282;

  public static final int providerMappedStateList = 1283;

  public static final int providerState = 1284;

  public static final int providerStateError = 1285;

  public static final int pulledToRefresh = 1286;

  public static final int purchaseDate = 1287;

  public static final int purchaseSummaryContentDescription = 1288;

  public static final int purchaseSummaryImage = 1289;

  public static final int purchaseSummaryItems = 1290;

  public static final int pushSwitch = 1291;

  public static final int pushSwitchState = 1292;

  public static final int qualificationBehavior = 1293;

  public static final int quantity = 1294;

  public static final int question = 1295;

  /**
   * quickBasketViewModel (1296), quickBasketViewmodel (1297) and quickbasketViewModel (1298)
   * differ only in case. Capital 'B' (66) sorts before lowercase 'b' (98), and capital 'M' (77)
   * before lowercase 'm' (109), which gives this order. Each spelling is its own variable.
   */
  public static final int quickBasketViewModel = 1296;

  public static final int quickBasketViewmodel = 1297;

  public static final int quickbasketViewModel = 1298;

  public static final int race = 1299;

  public static final int radioGroupShown = 1300;

  public static final int radius = 1301;

  public static final int reOrderOrRefundAvailable = 1302;

  public static final int reasonsList = 1303;

  public static final int receipt = 1304;

  public static final int receiptDetails = 1305;

  public static final int receiptEnabledFirstButton = 1306;

  public static final int receiptEnabledSecondButton = 1307;

  public static final int receiptEnabledThirdButton = 1308;

  public static final int receiptItem = 1309;

  public static final int recentViewedModel = 1310;

  public static final int recipeCarouselTitle = 1311;

  public static final int recipeCarouselVisible = 1312;

  public static final int recipeModel = 1313;

  public static final int recommendedItemsCarouseHeader = 1314;

  public static final int recommendedText = 1315;

  public static final int recycledPhoneLoginFlow = 1316;

  public static final int recycledPhoneNumberFlow = 1317;

  public static final int redeemFreshPassOffer = 1318;

  public static final int redeemGamesPrize = 1319;

  public static final int refundItem = 1320;

  public static final int refundOrderConfirmationDataList = 1321;

  public static final int refundOrderDetailsList = 1322;

  public static final int refundOrderList = 1323;

  public static final int reinstateApiCallRequired = 1324;

  public static final int relatedOffersSearchQuery = 1325;

  public static final int relationship = 1326;

  public static final int relationshipModel = 1327;

  public static final int remainingItems = 1328;

  public static final int removeListener = 1329;

  public static final int requirement = 1330;

  public static final int requiresReturn = 1331;

  public static final int reservedSlotActiveFPUser = 1332;

  public static final int reservedSlotDateTime = 1333;

  public static final int reservedSlotDateTimeStyle = 1334;

  public static final int reservedSlotDiscountedFee = 1335;

  public static final int reservedSlotFee = 1336;

  public static final int reservedSlotFeeWaived = 1337;

  public static final int restrictedItemsMessageVisibility = 1338;

  public static final int retrieveItemsError = 1339;

  public static final int retrieveStoresError = 1340;

  public static final int returningCustomer = 1341;

  public static final int revenue = 1342;

  public static final int reviewCard = 1343;

  public static final int reviewPlanScreen = 1344;

  public static final int reviewSubstitutionInfo = 1345;

  public static final int reviewSubstitutionsViewModel = 1346;

  public static final int reviewVisibility = 1347;

  public static final int reviewsEnabled = 1348;

  public static final int rewardCount = 1349;

  public static final int rewardPointGetFpText = 1350;

  public static final int rewardPointToggleOffGetFpText = 1351;

  public static final int rewardPointsToggleOffUiModel = 1352;

  public static final int rewardPointsToggleOnUiModel = 1353;

  public static final int rewardSummaryUiDataModel = 1354;

  public static final int rewardsAvailable = 1355;

  public static final int rewardsDontExpire = 1356;

  public static final int rewardsLoadingState = 1357;

  public static final int rewardsModel = 1358;

  public static final int rewardsPointsScoreCardVisibility = 1359;

  public static final int rewardsPointsText = 1360;

  public static final int rewardsRequired = 1361;

  public static final int rewardsRequiredText = 1362;

  public static final int rewardsStartSpending = 1363;

  public static final int rewardsTimeStamp = 1364;

  public static final int rewardsUiData = 1365;

  public static final int rightModel = 1366;

  public static final int saveAddressCtaText = 1367;

  public static final int saveAndScheduleInfoDescription = 1368;

  public static final int saveAndSchedulePDPDescriptionCTAText = 1369;

  public static final int saveAndSchedulePDPDescriptionDetail = 1370;

  public static final int saveAndSchedulePDPInfoDescription = 1371;

  public static final int saveAndSchedulePDPInfoTitle = 1372;

  public static final int saveAndScheduleProductCardInfoDescription = 1373;

  public static final int saveAndScheduleVisibility = 1374;

  public static final int saveButtonText = 1375;

  public static final int saveScheduleFullFillmentDate = 1376;

  public static final int savingVisible = 1377;

  public static final int savings = 1378;

  public static final int savingsGreaterThanOne = 1379;

  public static final int savingsSubCopy = 1380;

  public static final int scheduleAndSaveViewModel = 1381;

  public static final int scheduleSaveInfoText = 1382;

  public static final int scheduledDate = 1383;

  public static final int scorecard = 1384;

  public static final int screenVisibility = 1385;

  public static final int searchAutoSuggestionsList = 1386;

  public static final int searchCTA = 1387;

  public static final int searchData = 1388;

  public static final int searchIconToBeShown = 1389;

  public static final int searchItem = 1390;

  public static final int searchProductItems = 1391;

  public static final int searchProductList = 1392;

  public static final int searchQuery = 1393;

  public static final int searchResult = 1394;

  public static final int searchResultScreen = 1395;

  public static final int searchSuggestionsList = 1396;

  public static final int searchTextFocus = 1397;

  /**
   * searchViewModel (1398) and searchviewmodel (1399) are two ids. setVariable(1398, value) fills
   * only a layout variable spelled with capitals, and the lowercase one stays unset.
   */
  public static final int searchViewModel = 1398;

  public static final int searchviewmodel = 1399;

  public static final int seasonalSearchLiveData = 1400;

  public static final int secondDigit = 1401;

  public static final int secondDoseMsg = 1402;

  public static final int sectionText = 1403;

  public static final int seeAllOnClick = 1404;

  public static final int seeAllViewModel = 1405;

  public static final int seeMoreModel = 1406;

  public static final int selectAddress = 1407;

  public static final int selectAddressObject = 1408;

  public static final int selectAll = 1409;

  public static final int selectedAddress = 1410;

  public static final int selectedAddressId = 1411;

  public static final int selectedAmount = 1412;

  public static final int selectedDeliveryType = 1413;

  public static final int selectedEliteSlot = 1414;

  public static final int selectedImagePosition = 1415;

  public static final int selectedIndicator = 1416;

  public static final int selectedMorePill = 1417;

  public static final int selectedMyListType = 1418;

  public static final int selectedMyListTypeTextNew = 1419;

  public static final int selectedPaymentImage = 1420;

  public static final int selectedPosition = 1421;

  public static final int selectedPreference = 1422;

  public static final int selectedSortOption = 1423;

  public static final int selectedStoreId = 1424;

  public static final int selectedVehicleAndColor = 1425;

  public static final int selectedZipcode = 1426;

  public static final int selectionModel = 1427;

  public static final int sellerAddress = 1428;

  public static final int sellerEmail = 1429;

  public static final int sellerId = 1430;

  public static final int sellerImage = 1431;

  public static final int sellerLogo = 1432;

  public static final int sellerName = 1433;

  public static final int sendCodeViaEmailText = 1434;

  public static final int serviceFee = 1435;

  public static final int serviceInfo = 1436;

  public static final int serviceTypeDelivery = 1437;

  public static final int serviceTypeString = 1438;

  public static final int serviceTypeVisibility = 1439;

  public static final int sessionToken = 1440;

  public static final int setClubInfoChanges = 1441;

  public static final int setHouseholdButtonBackground = 1442;

  public static final int setSubstitutionString = 1443;

  public static final int setTextHowItWorksBtn = 1444;

  public static final int setToolBarText = 1445;

  public static final int settingsList = 1446;

  public static final int sharedViewModel = 1447;

  public static final int shippingFee = 1448;

  public static final int shippingFeeThreshold = 1449;

  public static final int shopNowListener = 1450;

  public static final int shoppingListDismissibleBannerData = 1451;

  public static final int shoppingListItemCountText = 1452;

  public static final int shouldDisplayCelebrationMoments = 1453;

  public static final int shouldElevateConfirmButtonContainer = 1454;

  public static final int shouldEnableSaveBtn = 1455;

  public static final int shouldFetchNextRecipesPage = 1456;

  public static final int shouldHideSearchView = 1457;

  public static final int shouldShowBYOBBanner = 1458;

  public static final int shouldShowChatBot = 1459;

  public static final int shouldShowChatIcon = 1460;

  public static final int shouldShowContextualComposeView = 1461;

  public static final int shouldShowFlashSlot = 1462;

  public static final int shouldShowFlashUnavailableSlot = 1463;

  public static final int shouldShowMarketplaceConfirmationLayoutOldEditFlow = 1464;

  public static final int shouldShowMergeProgressComposeView = 1465;

  public static final int shouldShowNewAlcoholRestrictionMessage = 1466;

  public static final int shouldShowOldViewInviteUI = 1467;

  public static final int shouldShowPremiumSlot = 1468;

  public static final int shouldShowPrescriptionRefillsDugSlotSelectedText = 1469;

  public static final int shouldShowPrescriptionRefillsDugText = 1470;

  public static final int shouldShowSavingsBreakdownAppbar = 1471;

  public static final int shouldShowSavingsBreakdownView = 1472;

  public static final int shouldShowScrollAnimation = 1473;

  public static final int shouldShowShoppingListDismissibleBanner = 1474;

  /**
   * show2ndDoseForm (1475) is the first of the show names, because '2' (50) sorts before every
   * letter. It follows shouldShowShoppingListDismissibleBanner (1474), since 'u' (117) sorts
   * before 'w' (119) after the shared 'sho'.
   */
  public static final int show2ndDoseForm = 1475;

  public static final int showACHEditBottomSheet = 1476;

  public static final int showAccountSheet = 1477;

  public static final int showAchOption = 1478;

  public static final int showActionBtn = 1479;

  public static final int showActiveAccount = 1480;

  public static final int showAddPaymentMethods = 1481;

  public static final int showAddToListCTA = 1482;

  public static final int showAddress1Status = 1483;

  public static final int showAddress2Status = 1484;

  public static final int showAggregateToolBar = 1485;

  public static final int showAlertMessage = 1486;

  public static final int showAnimation = 1487;

  public static final int showBestSlot = 1488;

  public static final int showBottomSheetprogressDialog = 1489;

  public static final int showBottomView = 1490;

  public static final int showButton = 1491;

  public static final int showButtonLayoutWithReceipt = 1492;

  public static final int showButtonNext = 1493;

  public static final int showCardBanner = 1494;

  public static final int showCardInfoError = 1495;

  public static final int showCardOption = 1496;

  public static final int showCartEstSubtotal = 1497;

  public static final int showCashRewardsToggleOnUI = 1498;

  public static final int showChange = 1499;

  public static final int showChatBot = 1500;

  public static final int showChatButton = 1501;

  public static final int showChatButtonV1 = 1502;

  public static final int showChatWithUsBottomCTA = 1503;

  public static final int showChatWithUsBottomCTAPostBeta = 1504;

  public static final int showChatWithUsCTA = 1505;

  public static final int showClippedAndAddedText = 1506;

  public static final int showClippedText = 1507;

  public static final int showCollapsedDUGInstructions = 1508;

  public static final int showConfirmEmailStatus = 1509;

  public static final int showContinueWithoutSharingCTA = 1510;

  public static final int showCount = 1511;

  public static final int showCountAggregateToolBar = 1512;

  public static final int showCtaLayoutBackground = 1513;

  public static final int showCtaProgress = 1514;

  public static final int showCustomerReviews = 1515;

  public static final int showDeclineBody = 1516;

  public static final int showDeclineHeader = 1517;

  public static final int showDeleteButton = 1518;

  public static final int showDeliverStoresErrorSection = 1519;

  public static final int showDeliveryAddress = 1520;

  public static final int showDisplayCheckoutByTimeTS = 1521;

  public static final int showDisplayCheckoutByTimeTSWithBackground = 1522;

  public static final int showDivider = 1523;

  public static final int showDividerLine = 1524;

  public static final int showDonation = 1525;

  public static final int showDonationBottomSheet = 1526;

  public static final int showDonationFlow = 1527;

  public static final int showDoorDashMarketingBanner = 1528;

  public static final int showDownArrow = 1529;

  public static final int showDrawableEnd = 1530;

  public static final int showDriverInfo = 1531;

  public static final int showDriverTipSection = 1532;

  public static final int showDugArrivalProgress = 1533;

  public static final int showEditHouseholdMemberOptionVisible = 1534;

  public static final int showEditStore = 1535;

  public static final int showEmail = 1536;

  public static final int showEmailConfirmation = 1537;

  public static final int showEmailSignUpFailure = 1538;

  public static final int showEmailSignUpSuccess = 1539;

  public static final int showEmailStatus = 1540;

  public static final int showEndemicBanner = 1541;

  public static final int showEnhancedViewInviteUI = 1542;

  public static final int showEnterOTPView = 1543;

  public static final int showError = 1544;

  public static final int showFastestSlot = 1545;

  public static final int showFlashDugLegalDisclaimer = 1546;

  public static final int showFlashDugToolBar = 1547;

  public static final int showFlashLightningDrawable = 1548;

  public static final int showFlashLightningDrawableV2 = 1549;

  public static final int showFlashSlot = 1550;

  public static final int showFpBanner = 1551;

  public static final int showFullScreenShimmer = 1552;

  public static final int showGetStarted = 1553;

  public static final int showGuestUserPartialZipcodeLayout = 1554;

  public static final int showHandeItToMeDisclaimer = 1555;

  public static final int showHeader = 1556;

  public static final int showHhMemberRadioButton = 1557;

  public static final int showHighlightSavings = 1558;

  public static final int showHouseholdInvitationView = 1559;

  public static final int showIllustration = 1560;

  public static final int showInactiveAccount = 1561;

  public static final int showIncludeButtonLayout = 1562;

  public static final int showInvalidBdayError = 1563;

  public static final int showLayoutProgress = 1564;

  public static final int showListSugesstionOnceInAWeek = 1565;

  public static final int showLoading = 1566;

  public static final int showMap = 1567;

  public static final int showMarketingConsent = 1568;

  public static final int showMemberSavings = 1569;

  public static final int showMemberSavingsHeader = 1570;

  public static final int showMessage = 1571;

  public static final int showMinimumFeeText = 1572;

  public static final int showMoreTimesReserveSlot = 1573;

  public static final int showNegativeValue = 1574;

  public static final int showNextDayCheckIn = 1575;

  public static final int showNoFamilyLandingScreen = 1576;

  public static final int showNudgeEffect = 1577;

  public static final int showNutritionInsights = 1578;

  public static final int showOTPselection = 1579;

  public static final int showOldViewInviteUI = 1580;

  public static final int showOrHideAttemptsRemainingText = 1581;

  public static final int showPaymentDisabled = 1582;

  public static final int showPayments = 1583;

  public static final int showPointsAllocation = 1584;

  public static final int showPointsAllocationText = 1585;

  public static final int showPopularPicksRecentlyViewed = 1586;

  public static final int showPremiumSlot = 1587;

  public static final int showProgress = 1588;

  public static final int showProgressBar = 1589;

  public static final int showProgressView = 1590;

  public static final int showPromoBanner = 1591;

  public static final int showPromotional = 1592;

  public static final int showProofOfDeliveryCoordinate = 1593;

  public static final int showProofOfDeliveryImage = 1594;

  public static final int showProofOfDeliveryToggle = 1595;

  public static final int showPurchaseItems = 1596;

  public static final int showPurchaseSummary = 1597;

  public static final int showPush = 1598;

  public static final int showQualifyingItemsTitle = 1599;

  public static final int showQuickBasketBanner = 1600;

  public static final int showQuickBasketBannerForEmptyItems = 1601;

  public static final int showReEntryAnimation = 1602;

  public static final int showRefundButton = 1603;

  public static final int showRefundButtonV1 = 1604;

  public static final int showRefundStatusButton = 1605;

  public static final int showRefundStatusButtonUI = 1606;

  public static final int showReorderButton = 1607;

  public static final int showReorderButtonV1 = 1608;

  public static final int showReviewSubstitutionLayout = 1609;

  public static final int showRewardPointsToggleOnUI = 1610;

  public static final int showRoktAd = 1611;

  public static final int showSNSItemsLayoutV2 = 1612;

  public static final int showSSOLinkFailure = 1613;

  public static final int showSSOLinkSuccess = 1614;

  public static final int showSSOLinkingProgressBar = 1615;

  public static final int showSVCAddFundsBottomSheet = 1616;

  public static final int showSVCBalance = 1617;

  public static final int showSVCBanner = 1618;

  public static final int showSVCOption = 1619;

  public static final int showSavedEmail = 1620;

  public static final int showSavedOrEnterAddressLayout = 1621;

  public static final int showShimmer = 1622;

  public static final int showShimmerView = 1623;

  public static final int showSlotHeader = 1624;

  public static final int showSlotPills = 1625;

  public static final int showSortlayout = 1626;

  public static final int showStatus = 1627;

  public static final int showSummaryFlag = 1628;

  public static final int showTabs = 1629;

  public static final int showThankYouView = 1630;

  public static final int showTimeAndCaloriesLabel = 1631;

  public static final int showTimeAndTextForTwoWay = 1632;

  public static final int showToolbar = 1633;

  public static final int showTwoWayChatBadge = 1634;

  public static final int showUserRegisteredMessage = 1635;

  public static final int showVerification = 1636;

  public static final int showVerifyNow = 1637;

  public static final int showViewAllDeals = 1638;

  public static final int showWaitLayout = 1639;

  public static final int showWaitText = 1640;

  public static final int showWeeklyAdAddedAndRemoveText = 1641;

  public static final int showWelcomeUI = 1642;

  public static final int showYourUsualsBuyItAgainLayout = 1643;

  public static final int showZipCode = 1644;

  public static final int showZipCodeError = 1645;

  public static final int showZipCodeStatus = 1646;

  public static final int signInSubTitle = 1647;

  public static final int signInTitle = 1648;

  public static final int signUpBtnText = 1649;

  public static final int signUpDesc = 1650;

  public static final int signUpFlowDescText = 1651;

  public static final int signUpResponseData = 1652;

  public static final int signUpTitle = 1653;

  public static final int signature = 1654;

  public static final int signatureConsentChecked = 1655;

  public static final int sincerelyHealthCompleteProfileDesc = 1656;

  public static final int sincerelyHealthFlow = 1657;

  public static final int sincerelyHealthTitle = 1658;

  public static final int singleBasketCartSummaryUiModel = 1659;

  public static final int singleBasketExpanded = 1660;

  public static final int singleBasketUiModel = 1661;

  public static final int singleBasketVendorId = 1662;

  public static final int singleSubstitutionScreenEnabled = 1663;

  public static final int skinnyBannerModel = 1664;

  public static final int slotAddressCardHeader = 1665;

  public static final int slotAddressContentDesc = 1666;

  public static final int slotContainerErrorMsg = 1667;

  public static final int slotContainerStrokeColor = 1668;

  public static final int slotDayAndDateContentDescription = 1669;

  public static final int slotSelected = 1670;

  public static final int slotSelectorIcon = 1671;

  public static final int slotSelectorTitle = 1672;

  public static final int smsAlert = 1673;

  public static final int smsAlertIcon = 1674;

  public static final int smsOptIn = 1675;

  public static final int smsText = 1676;

  public static final int snapEligible = 1677;

  public static final int snsDifferenceText = 1678;

  public static final int snsFrequencyText = 1679;

  public static final int snsItemScheduleSaveCountText = 1680;

  public static final int snsRecurringMessage = 1681;

  public static final int snsRecurringOrderSheetCtaText = 1682;

  public static final int snsRecurringOrderSheetFulfillmentText = 1683;

  public static final int snsRecurringOrderSheetSavingText = 1684;

  public static final int snsRecurringOrderSheetSubTitle = 1685;

  public static final int snsRecurringOrderSheetTitle = 1686;

  public static final int snsScheduleDayAndTimeSlot = 1687;

  public static final int snsSubscriptionCountWithMessage = 1688;

  public static final int snsTermsVisibility = 1689;

  public static final int sortCTA = 1690;

  public static final int ssCartVthree = 1691;

  public static final int ssn = 1692;

  public static final int ssoErrorSignInBtnText = 1693;

  public static final int startIndex = 1694;

  public static final int startShoppingFreshPassOffer = 1695;

  public static final int startingStoreId = 1696;

  /**
   * state (1697), stateError (1698), stateModel (1699), stateToken (1700) and providerState (1284)
   * are five ids, and each is refreshed only through its own notification.
   */
  public static final int state = 1697;

  public static final int stateError = 1698;

  public static final int stateModel = 1699;

  public static final int stateToken = 1700;

  public static final int stationUiData = 1701;

  public static final int stepsCount = 1702;

  public static final int stickyCtaVisibility = 1703;

  /**
   * store (1704), stores (1720), storesList (1721) and currentStore (345) are separate variables.
   * Fifteen store-prefixed names, from storeAddress (1705) to storeTitleContentDescription (1719),
   * sort between store and stores.
   */
  public static final int store = 1704;

  public static final int storeAddress = 1705;

  public static final int storeAssociated = 1706;

  public static final int storeBanner = 1707;

  public static final int storeBannerImage = 1708;

  public static final int storeBannerName = 1709;

  public static final int storeDetailsHelper = 1710;

  public static final int storeGiftEnabled = 1711;

  public static final int storeId = 1712;

  public static final int storeInfo = 1713;

  public static final int storeMapEnabled = 1714;

  public static final int storePhoneNumber = 1715;

  public static final int storePhoneNumberError = 1716;

  public static final int storePhoneNumberErrorText = 1717;

  public static final int storePhoneNumbers = 1718;

  public static final int storeTitleContentDescription = 1719;

  public static final int stores = 1720;

  public static final int storesList = 1721;

  public static final int strBanner = 1722;

  public static final int streetAddress = 1723;

  public static final int streetAddressError = 1724;

  /**
   * subHeader (1725) and subheader (1735) are ten ids apart. Capital 'H' (72) sorts before
   * lowercase letters, while subbedUserLandingMode (1734) comes just before subheader because 'b'
   * (98) sorts before 'h' (104).
   */
  public static final int subHeader = 1725;

  public static final int subHeaderMessage = 1726;

  public static final int subItem = 1727;

  public static final int subItemPriceQty = 1728;

  public static final int subItemVisibility = 1729;

  public static final int subText = 1730;

  public static final int subTextMarketingConsent = 1731;

  public static final int subTitle = 1732;

  public static final int subTotal = 1733;

  public static final int subbedUserLandingMode = 1734;

  public static final int subheader = 1735;

  public static final int submitButtonEnabled = 1736;

  public static final int subsBtnText = 1737;

  /**
   * subscribeAndAddToCartCTAText (1738) and subscribeAndAddToCartCtaText (1739) differ only in
   * case. Capital 'T' (84) sorts before lowercase 't' (116), so the all-capitals spelling comes
   * first. They are two independent variables.
   */
  public static final int subscribeAndAddToCartCTAText = 1738;

  public static final int subscribeAndAddToCartCtaText = 1739;

  public static final int subscriptionAmount = 1740;

  public static final int subscriptionCancelMessage = 1741;

  public static final int subscriptionDetails = 1742;

  public static final int subscriptionDiscount = 1743;

  public static final int subscriptionDiscountNewUiVisibility = 1744;

  public static final int subscriptionDiscountVisibility = 1745;

  public static final int subscriptionHeader = 1746;

  public static final int subscriptionPlanAmount = 1747;

  public static final int subscriptionPlanDate = 1748;

  public static final int subscriptionPlanId = 1749;

  public static final int subscriptionPlanTaxType = 1750;

  public static final int subscriptionPlanType = 1751;

  public static final int subscriptionRenewalDetails = 1752;

  public static final int subscriptionStatus = 1753;

  public static final int subscriptionStatusTrial = 1754;

  public static final int subscriptionTermsId = 1755;

  public static final int subscriptionText = 1756;

  public static final int subscriptionTextColor = 1757;

  public static final int subscriptionTitle = 1758;

  public static final int substitutionCloseDescription = 1759;

  public static final int substitutionConfirmString = 1760;

  public static final int substitutionData = 1761;

  public static final int substitutionHeaderMessageString = 1762;

  public static final int substitutionOnClickListener = 1763;

  public static final int substitutionPreferenceSelected = 1764;

  public static final int substitutionTitle = 1765;

  public static final int substitutionV2FlowViewModel = 1766;

  public static final int substitutionV2UiModel = 1767;

  public static final int substitutionViewItem = 1768;

  public static final int subtitleString = 1769;

  public static final int summarySectionCollapsed = 1770;

  public static final int suspendedUser = 1771;

  public static final int svcBalance = 1772;

  public static final int swapProduct = 1773;

  public static final int switchPlanConfirmation = 1774;

  public static final int tag = 1775;

  public static final int tender = 1776;

  public static final int tenderAdapter = 1777;

  public static final int tenderDetailsVisible = 1778;

  public static final int tenderId = 1779;

  public static final int tenders = 1780;

  public static final int termOfServiceText = 1781;

  public static final int termsOfUseContactInfoForm = 1782;

  public static final int termsOfUseText = 1783;

  public static final int textColor = 1784;

  public static final int textEmailConsent = 1785;

  public static final int textHideAll = 1786;

  public static final int thankYouMessage = 1787;

  public static final int thirdDigit = 1788;

  public static final int tile = 1789;

  public static final int timeSlotListener = 1790;

  public static final int timeSlots = 1791;

  /**
   * title (1792), titleContentDesc (1793) and titleTextView (1794) extend one another in name
   * order. titleContentDescription is 1935, in the appended group, so it is not next to
   * titleContentDesc.
   */
  public static final int title = 1792;

  public static final int titleContentDesc = 1793;

  public static final int titleTextView = 1794;

  public static final int toShowMap = 1795;

  public static final int toastMessage = 1796;

  public static final int toolBarBackArrowImage = 1797;

  public static final int toolBarTitle = 1798;

  public static final int toolBarTitleColor = 1799;

  public static final int toolBarTitleWithStyle = 1800;

  public static final int toolbarVisibility = 1801;

  public static final int topToBottomOfForReviewSubsButton = 1802;

  public static final int topicSelected = 1803;

  public static final int topicSelectedValidated = 1804;

  public static final int totalAmount = 1805;

  public static final int totalBasketCount = 1806;

  public static final int totalCartCount = 1807;

  public static final int totalCount = 1808;

  public static final int totalItemCount = 1809;

  public static final int totalItems = 1810;

  public static final int totalItemsCountAtCheckout = 1811;

  public static final int totalItemsPagination = 1812;

  public static final int totalLastOrderCountNotInsideCart = 1813;

  public static final int totalLastOrderCounts = 1814;

  public static final int totalPodsCount = 1815;

  public static final int totalReviewsVisibility = 1816;

  public static final int totalSearchResultsCount = 1817;

  public static final int totalSize = 1818;

  public static final int totalTax = 1819;

  public static final int trackingOrdersList = 1820;

  public static final int trendingSearchLiveData = 1821;

  public static final int twoWayDeliveryDateVisibility = 1822;

  public static final int twoWayDeliveryTimeTextVisibility = 1823;

  public static final int twoWayToolTipType = 1824;

  /**
   * type (1825), imageType (751), userType (1867) and viewType (1891) are four ids. A switch on
   * propertyId has to name each one it handles, because their values share no pattern.
   */
  public static final int type = 1825;

  /**
   * uiModel (1826), uicarouselmodel (1827) and uimodel (1828) sort by the letter after 'ui': 'M'
   * (77), then 'c' (99), then 'm' (109). This places uicarouselmodel between the two model
   * spellings. UiModel, at 3, is a fourth variable.
   */
  public static final int uiModel = 1826;

  public static final int uicarouselmodel = 1827;

  public static final int uimodel = 1828;

  public static final int unAvailableFlashDeliverySlotForMoreDelivery = 1829;

  public static final int unAvailableFlashDugSlotForMoreDelivery = 1830;

  public static final int unAvailableFlashSlotForMoreSection = 1831;

  public static final int unAvailableFlashSlotIdForMoreDelivery = 1832;

  public static final int unAvailableFlashSlotReleaseCode = 1833;

  public static final int unavailableItems = 1834;

  public static final int unavailableItemsErrorString = 1835;

  public static final int unavailableItemsList = 1836;

  public static final int underline = 1837;

  public static final int unifiedValue = 1838;

  public static final int unknownEvent = 1839;

  public static final int updatePaymentAvailable = 1840;

  public static final int updatePaymentUrl = 1841;

  public static final int updateYourOrderString = 1842;

  public static final int updatedSubstitutionStatus = 1843;

  public static final int updatedTermsOfUse = 1844;

  public static final int updatingPaymentDetails = 1845;

  /**
   * url (1846), imageUrl (752) and productImageUrl (1241) are separate ids, so setting url does
   * not fill either image variable.
   */
  public static final int url = 1846;

  public static final int usageType = 1847;

  public static final int userContactInfo = 1848;

  public static final int userEmail = 1849;

  /**
   * userExisted (1850) and userExists (1851) are two variables. 'e' (101) sorts before 's' (115)
   * after the shared 'userExis', which gives userExisted the lower id.
   */
  public static final int userExisted = 1850;

  public static final int userExists = 1851;

  public static final int userFullAddress = 1852;

  public static final int userFullAddressType = 1853;

  public static final int userHasAddresses = 1854;

  public static final int userId = 1855;

  public static final int userInfo = 1856;

  public static final int userName = 1857;

  public static final int userOnFreeTrial = 1858;

  public static final int userOtpLegalInfo = 1859;

  public static final int userOtpSentInfo = 1860;

  public static final int userPhone = 1861;

  public static final int userPolicy = 1862;

  public static final int userPolicyContentDesc = 1863;

  public static final int userPreferences = 1864;

  public static final int userPrefs = 1865;

  public static final int userProfileViewModel = 1866;

  public static final int userType = 1867;

  public static final int userTypeValue = 1868;

  public static final int userTypeValueDesc = 1869;

  public static final int userValue = 1870;

  public static final int utils = 1871;

  public static final int utilsApi = 1872;

  public static final int utilsFeature = 1873;

  public static final int vaccinationLocation = 1874;

  public static final int vaccineModel = 1875;

  public static final int vaccineName = 1876;

  public static final int vaccineTimeSlotModel = 1877;

  public static final int validBirthdayDate = 1878;

  public static final int validPartialCoverageAddress = 1879;

  public static final int validationSuccess = 1880;

  public static final int vehicleColorThemeId = 1881;

  public static final int vehicleId = 1882;

  public static final int vehicleInfo = 1883;

  public static final int vehicleInformation = 1884;

  public static final int vehicleVisibility = 1885;

  public static final int versionNumber = 1886;

  public static final int viewMapButtonState = 1887;

  /**
   * viewModel (1888) and viewmodel (1892) are four ids apart. viewModelWallet (1889),
   * viewSeparateCarouselVisibility (1890) and viewType (1891) fall between them, because 'M', 'S'
   * and 'T' all sort before lowercase 'm'.
   */
  public static final int viewModel = 1888;

  public static final int viewModelWallet = 1889;

  public static final int viewSeparateCarouselVisibility = 1890;

  public static final int viewType = 1891;

  public static final int viewmodel = 1892;

  public static final int visibility = 1893;

  public static final int visibilityCheckboxSignup = 1894;

  public static final int visible = 1895;

  public static final int visibleNavigationCardView1 = 1896;

  public static final int visibleNavigationCardView2 = 1897;

  public static final int visibleNoResults = 1898;

  public static final int visibleWeeklyAdsCarousel = 1899;

  /**
   * vm is its own id, 1900, unrelated to viewModel (1888). A layout variable named vm is set only
   * through 1900.
   */
  public static final int vm = 1900;

  public static final int waitFor30Sec = 1901;

  public static final int walledGardenImageType = 1902;

  public static final int walledGardenSnapEligible = 1903;

  public static final int walletLoadingState = 1904;

  public static final int warningTextAndIconVisibility = 1905;

  public static final int weeklyAdOffer = 1906;

  public static final int weeklyAdsAdded = 1907;

  public static final int weight = 1908;

  public static final int welcomeOfferFragment = 1909;

  public static final int wellNessTagList = 1910;

  public static final int wellNessTagsInConfigRes = 1911;

  public static final int wellNessTagsList = 1912;

  public static final int wellNessTagsVisibility = 1913;

  public static final int wineOrderCheckoutMode = 1914;

  public static final int wineWalledGardenProgram = 1915;

  public static final int yourUsualsViewMetric = 1916;

  /**
   * zipCode (1917) precedes zipcodeValidationResponse (1920) because capital 'C' (67) sorts before
   * lowercase 'c' (99). cardZipcode (175), ccZipCode (220), deliveryZipCode (413), dugZipCode
   * (484), pickUpZipCode (1174) and selectedZipcode (1426) are separate ids.
   */
  public static final int zipCode = 1917;

  public static final int zipCodeError = 1918;

  public static final int zipCodeErrorMessage = 1919;

  /**
   * This is the highest id in the name-ordered run. The next field in the class takes 1927, so the
   * values 1921 to 1926 belong to no field shown here. Any new id must still avoid every value
   * already in use, and the largest of those is 1945.
   */
  public static final int zipcodeValidationResponse = 1920;

  /**
   * The bindable list of the communication preferences view model; added after the sorted ids with the
   * next free number.
   */
  public static final int preferencesList = 1927;

  /**
   * The bindable properties of the non-SNAP cart and card CVV view models; added after the ids above
   * with the next free numbers.
   */
  public static final int cartItems = 1928;

  /**
   * Within the cart and CVV group, the names run in name order from cartItems to
   * titleContentDescription, but they sit outside the order of the run above. checkoutCVVString
   * would fall near checkoutScreenTitle (251) by spelling, yet it takes 1929, so ids here cannot
   * be worked out from a name's position.
   */
  public static final int checkoutCVVString = 1929;

  /**
   * cvv (1930) is separate from cardCvv (163), cvvError (357), cvvTextVisibility (358) and
   * displayCVV (443). A layout variable named cvv receives its value only through
   * setVariable(1930, value).
   */
  public static final int cvv = 1930;

  /**
   * cvvErrorMessage (1931) and cvvError (357) are far apart because this name lies in the appended
   * group. A view model that sets both must notify 357 and 1931 separately.
   */
  public static final int cvvErrorMessage = 1931;

  /**
   * nonSnapCartListItems (1932) and cartItems (1928) are two ids in the same group. Notifying one
   * does not refresh views bound to the other, and neither reaches items (864).
   */
  public static final int nonSnapCartListItems = 1932;

  /**
   * snapItemCount (1933) is unrelated to itemCount (853), cartUniqueItemCount (204) and
   * snapEligible (1677). Each of these is refreshed only through its own id.
   */
  public static final int snapItemCount = 1933;

  /**
   * snapLoading (1934) is separate from loading (908) and isLoading (810). A callback that checks
   * for 908 does not react when 1934 is notified.
   */
  public static final int snapLoading = 1934;

  /**
   * titleContentDescription (1935) and titleContentDesc (1793) are two variables with different
   * spellings. Setting one leaves the other unset.
   */
  public static final int titleContentDescription = 1935;

  /**
   * The checkout view model's place-order and order-confirmation error properties, which it notifies together when
   * a place-order error changes; added after the cart and CVV ids above with the next free numbers.
   */
  public static final int defaultDeliveryError = 1936;

  /**
   * placeOrderPaymentError (1937) is unrelated to placeOrderError (1188) and paymentError (1130).
   * Each of the three is set or notified through its own id.
   */
  public static final int placeOrderPaymentError = 1937;

  /**
   * From here the ids alternate between an error value and its has- flag: placeOrderPaymentError
   * is 1937, this flag is 1938, placeOrderTimeSlotError is 1939 and hasPlaceOrderTimeSlotError is
   * 1940. Each has- flag sits one above its value, but that holds only within this group.
   */
  public static final int hasPlaceOrderPaymentError = 1938;

  /**
   * placeOrderTimeSlotError (1939) has no id link to the time-slot names in the sorted run, such
   * as timeSlots (1791). Matching it requires comparing propertyId with 1939 itself.
   */
  public static final int placeOrderTimeSlotError = 1939;

  /**
   * hasPlaceOrderTimeSlotError (1940) is separate from the older has- names such as hasCCPayments
   * (721) and hasSubscription (724), which keep their name-ordered ids.
   */
  public static final int hasPlaceOrderTimeSlotError = 1940;

  /**
   * orderConfirmationTimeError (1941) is distinct from orderDateAndTimeError (1074), despite the
   * similar names. A layout bound to one is not refreshed when the other is notified.
   */
  public static final int orderConfirmationTimeError = 1941;

  /**
   * orderConfirmationTimeSlotError (1942) and orderConfirmationTimeError (1941) are adjacent only
   * within this group. They are separate variables, each notified through its own id.
   */
  public static final int orderConfirmationTimeSlotError = 1942;

  /**
   * orderConfirmationPaymentError (1943) is independent of paymentError (1130) and of
   * placeOrderPaymentError (1937). Refreshing all three requires three notifications, or one
   * notifyChange() call with id 0.
   */
  public static final int orderConfirmationPaymentError = 1943;

  /**
   * scheduleSlotSelectorViewModel (1944) follows the error ids and is set through its own number.
   * It is unrelated to viewModel (1888) and scheduleAndSaveViewModel (1381).
   */
  public static final int scheduleSlotSelectorViewModel = 1944;

  /**
   * This is the largest value in the class, so 1946 is the lowest number above every id in use.
   * afsContext is separate from context (321), and a layout variable with this exact name is
   * filled only through setVariable(1945, value).
   */
  public static final int afsContext = 1945;
}
