package com.dornerel.mcommerce.android;

import androidx.databinding.DataBinderMapper;

/**
 * Maps layouts to their generated binding classes for androidx data binding. Each LAYOUT_ constant
 * is a small integer tag for one layout, not the layout's resource ID.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Values go up by one from constant to constant. Each value is the only thing that tells two
   * layouts apart, so a new constant needs a value that no other constant here already has.
   */
  private static final int LAYOUT_LAYOUTMYLISTDEALSDISMISSIBLEBANNER = 481;

  private static final int LAYOUT_LAYOUTMYPRODUCTLISTAGGREGATEPHASE2TOOLBAR = 482;

  private static final int LAYOUT_LAYOUTMYPRODUCTLISTAGGREGATETOOLBAR = 483;

  private static final int LAYOUT_LAYOUTMYPRODUCTLISTITEMCOUNT = 484;

  private static final int LAYOUT_LAYOUTMYSHOPPINGLISTTOOLBAR = 485;

  private static final int LAYOUT_LAYOUTNAVIGATIONCARD = 486;

  private static final int LAYOUT_LAYOUTNEWFPUNSUBSCRIBEDUSER = 487;

  private static final int LAYOUT_LAYOUTNEWHHFOOTER = 488;

  private static final int LAYOUT_LAYOUTNOREDEEMEDREWARDS = 489;

  private static final int LAYOUT_LAYOUTORDERCONFIRMATIONORDERSUMMARY = 490;

  private static final int LAYOUT_LAYOUTORDERCONFIRMATIONPHARMACY = 491;

  private static final int LAYOUT_LAYOUTORDERDETAILSCARTPREVIEW = 492;

  private static final int LAYOUT_LAYOUTORDERDETAILSNEWUI = 493;

  private static final int LAYOUT_LAYOUTORDERDETAILSOOSNOSUBITEM = 494;

  private static final int LAYOUT_LAYOUTORDERITEMDETAILS = 495;

  private static final int LAYOUT_LAYOUTORDERSTATUSALTPICKUPPERSONSECTION = 496;

  private static final int LAYOUT_LAYOUTORDERSTATUSDELIVERYSECTION = 497;

  private static final int LAYOUT_LAYOUTORDERSTATUSDETAILS = 498;

  private static final int LAYOUT_LAYOUTORDERSTATUSMAPSECTION = 499;

  private static final int LAYOUT_LAYOUTORDERSTATUSPROGRESS = 500;

  private static final int LAYOUT_LAYOUTORDERSMOREOPTIONITEM = 501;

  private static final int LAYOUT_LAYOUTPERSISTENTFILTER = 502;

  private static final int LAYOUT_LAYOUTPETBOTTOMSHEET = 503;

  private static final int LAYOUT_LAYOUTPHARMACYBANNER = 504;

  private static final int LAYOUT_LAYOUTPICKUPINSTRUCTIONS = 505;

  private static final int LAYOUT_LAYOUTPICKUPINSTRUCTIONSCARD = 506;

  private static final int LAYOUT_LAYOUTPREBOOKSLOTSELECTION = 507;

  private static final int LAYOUT_LAYOUTPREMIUMBANNERSMALLBANNER = 508;

  private static final int LAYOUT_LAYOUTPROGRESSMARKETPLACE = 509;

  private static final int LAYOUT_LAYOUTRECOMMENDEDPRODUCTCARD = 510;

  private static final int LAYOUT_LAYOUTRECOMMENDEDPRODUCTCARDVERSIONTWO = 511;

  private static final int LAYOUT_LAYOUTREFUNDINSTRUCTIONS = 512;

  private static final int LAYOUT_LAYOUTREFUNDORDERHEADER = 513;

  private static final int LAYOUT_LAYOUTREFUNDORDERITEMS = 514;

  private static final int LAYOUT_LAYOUTREFUNDREORDERCHATSECTION = 515;

  private static final int LAYOUT_LAYOUTREFUNDEDITEMSDETAILS = 516;

  private static final int LAYOUT_LAYOUTREVIEWSUBSTITUTIONBUTTONVIEW = 517;

  private static final int LAYOUT_LAYOUTREVIEWSNORESULTS = 518;

  private static final int LAYOUT_LAYOUTREWARDSSTARBUCKSOFFERS = 519;

  private static final int LAYOUT_LAYOUTSCANBOTTOMSHEET = 520;

  private static final int LAYOUT_LAYOUTSCHEDULEANDSAVE = 521;

  private static final int LAYOUT_LAYOUTSEARCHNORESULTS = 522;

  private static final int LAYOUT_LAYOUTSEARCHNORESULTSV2 = 523;

  private static final int LAYOUT_LAYOUTSEEALL = 524;

  private static final int LAYOUT_LAYOUTSELECTSERVICETYPEADDRESS = 525;

  private static final int LAYOUT_LAYOUTSELECTSTORE = 526;

  private static final int LAYOUT_LAYOUTSELLERSEARCHRESULT = 527;

  private static final int LAYOUT_LAYOUTSETEDITSUBSTITUTION = 528;

  private static final int LAYOUT_LAYOUTSHOPDEALSANDLIST = 529;

  private static final int LAYOUT_LAYOUTSHOPPINGLISTCOMPOSEVIEW = 530;

  private static final int LAYOUT_LAYOUTSHOPPINGLISTHEADERVIEW = 531;

  private static final int LAYOUT_LAYOUTSHOPPINGLISTITEMCOUNT = 532;

  private static final int LAYOUT_LAYOUTSHOPPINGMYDEALSVIEW = 533;

  private static final int LAYOUT_LAYOUTSLOTCHIP = 534;

  private static final int LAYOUT_LAYOUTSPLASHSCREENTOPDEALLISTITEM = 535;

  private static final int LAYOUT_LAYOUTSTOREPICKERCARD = 536;

  private static final int LAYOUT_LAYOUTTRACKINGORDERS = 537;

  private static final int LAYOUT_LAYOUTTRASHANDMOVEALLTOLIST = 538;

  private static final int LAYOUT_LAYOUTTWOWAYCHATTOOLTIP = 539;

  private static final int LAYOUT_LAYOUTTWOWAYCHATTOOLTIPVIDEO = 540;

  private static final int LAYOUT_LAYOUTUNABLETOEDITALERTBOTTOMSHEET = 541;

  private static final int LAYOUT_LAYOUTUNAVAILABLEITEM = 542;

  private static final int LAYOUT_LAYOUTUNAVAILABLEITEMV2 = 543;

  private static final int LAYOUT_LAYOUTUNAVAILABLEITEMSTITLE = 544;

  private static final int LAYOUT_LAYOUTVIEWINVITEHOUSEHOLDMEMBER = 545;

  private static final int LAYOUT_LAYOUTVIEWRECEIPTBUTTONS = 546;

  private static final int LAYOUT_LAYOUTWALLEDGARDENADAPTERCATEGORYCAROUSEL = 547;

  private static final int LAYOUT_LAYOUTWALLEDGARDENADAPTERPRODUCTCAROUSEL = 548;

  private static final int LAYOUT_LAYOUTWEEKLYADDEALSEMPTYSTATE = 549;

  private static final int LAYOUT_LAYOUTWINESEARCHRESULT = 550;

  private static final int LAYOUT_LAYOUTYOURORDERFPBANNER = 551;

  private static final int LAYOUT_LAYOUTYOURORDERPAYMENTSECTION = 552;

  private static final int LAYOUT_LAYOUTYOURORDERPRIVACYPOLICY = 553;

  private static final int LAYOUT_LAYOUTYOURORDERSEARCHFIELD = 554;

  private static final int LAYOUT_LOGOIMAGEVIEW = 555;

  private static final int LAYOUT_LOYALTYHUBFPLEARNMORE = 556;

  private static final int LAYOUT_LOYALTYHUBFPLIFETIMESAVINGS = 557;

  private static final int LAYOUT_LTCSTICKYCTA = 558;

  private static final int LAYOUT_MANAGELISTLAYOUT = 559;

  private static final int LAYOUT_MARKETPLACEONBOARDINGCAROUSELITEM = 560;

  private static final int LAYOUT_MARKETINGTITLESROW = 561;

  private static final int LAYOUT_MARKETPLACEL2CAROUSELLAYOUT = 562;

  private static final int LAYOUT_MARKETPLACEL2SORTLAYOUT = 563;

  private static final int LAYOUT_MERGEACCOUNTEMAILPHONEVERIFICATIONFRAGMENT = 564;

  private static final int LAYOUT_MERGEACCOUNTHEADER = 565;

  private static final int LAYOUT_MERGEACCOUNTINFOVIEW = 566;

  private static final int LAYOUT_MTOCHECKOUTUNAVAILABLEITEMS = 567;

  private static final int LAYOUT_MTODISMISSIBLEBANNERLAYOUT = 568;

  private static final int LAYOUT_MTOWARNINGTOASTLAYOUT = 569;

  private static final int LAYOUT_MYLISTEMPTYSTATEIMAGEVIEWHOLDER = 570;

  private static final int LAYOUT_MYLISTFILTERLAYOUT = 571;

  private static final int LAYOUT_MYLISTSCANOCR = 572;

  private static final int LAYOUT_MYLISTTABEMPTYSTATELAYOUT = 573;

  private static final int LAYOUT_MYPRODUCTLISTEMPTYTAB = 574;

  private static final int LAYOUT_NEWOFFERDETAILSHEADER = 575;

  private static final int LAYOUT_NEWORDERHISTORYPASTORDERITEM = 576;

  private static final int LAYOUT_NEWREFUNDITEM = 577;

  private static final int LAYOUT_NEWREFUNDORDERCONFIRMATIONHEADER = 578;

  private static final int LAYOUT_NEWREFUNDORDERCONFIRMATIONPAYMENT = 579;

  private static final int LAYOUT_NEWREFUNDEDITEM = 580;

  private static final int LAYOUT_NEWREFUNDEDITEMHEADER = 581;

  private static final int LAYOUT_NORESULTSDEALSLAYOUT = 582;

  private static final int LAYOUT_NUTRITIONDETAILITEM = 583;

  private static final int LAYOUT_OFFERITEM = 584;

  private static final int LAYOUT_OPTCHOICEPREFERENCESV2 = 585;

  private static final int LAYOUT_ORDERCONFIRMATIONCARTPREVIEWLAYOUT = 586;

  private static final int LAYOUT_ORDERHISTORYHEADERITEM = 587;

  private static final int LAYOUT_ORDERHISTORYINPROGRESSORDERSITEM = 588;

  private static final int LAYOUT_ORDERHISTORYORDERSITEMV3 = 589;

  private static final int LAYOUT_ORDERHISTORYPASTORDER = 590;

  private static final int LAYOUT_ORDERHISTORYPENDINGORDER = 591;

  private static final int LAYOUT_ORDERHISTORYV3FRAGMENT = 592;

  private static final int LAYOUT_ORDERSTATUSSTICKYITEM = 593;

  private static final int LAYOUT_PASTORDERITEM = 594;

  private static final int LAYOUT_PAYMENTTOAST = 595;

  private static final int LAYOUT_PENDINGORDERITEM = 596;

  private static final int LAYOUT_PLBRANDMISMATCH = 597;

  private static final int LAYOUT_PLBRANDMISMATCHV2 = 598;

  private static final int LAYOUT_PLCHECKOUTSUMMARY = 599;

  private static final int LAYOUT_PLFILTERLAYOUT = 600;

  private static final int LAYOUT_PLFILTERLAYOUTMVVM = 601;

  private static final int LAYOUT_PLFILTERLAYOUTMVVMV2 = 602;

  private static final int LAYOUT_PLNEWTOSAFEWAY = 603;

  private static final int LAYOUT_PLSEARCHRESULTLAYOUT = 604;

  private static final int LAYOUT_PLSEARCHRESULTSEMPTY = 605;

  private static final int LAYOUT_PRIORITYBANNERIMAGELAYOUT = 606;

  private static final int LAYOUT_PRIORITYBANNERTEXTLAYOUT = 607;

  private static final int LAYOUT_PRODUCTCARTITEM = 608;

  private static final int LAYOUT_PRODUCTDETAILHEADER = 609;

  private static final int LAYOUT_PRODUCTDETAILHEADERREDESIGN = 610;

  private static final int LAYOUT_PRODUCTDETAILITEM = 611;

  private static final int LAYOUT_PRODUCTELIGIBLEITEMLIST = 612;

  private static final int LAYOUT_PRODUCTITEM = 613;

  private static final int LAYOUT_PRODUCTITEMBOTTOMSHEET = 614;

  private static final int LAYOUT_PRODUCTITEMENHANCELIST = 615;

  private static final int LAYOUT_PRODUCTITEMHEADER = 616;

  private static final int LAYOUT_PRODUCTITEMLOADINGPLACEHOLDER = 617;

  private static final int LAYOUT_PRODUCTITEMSUBHEADER = 618;

  private static final int LAYOUT_PRODUCTITEMV2 = 619;

  private static final int LAYOUT_PRODUCTITEMV2PLACEHOLDER = 620;

  private static final int LAYOUT_PRODUCTLISTFILTERLAYOUT = 621;

  private static final int LAYOUT_PRODUCTLISTSEARCHLAYOUT = 622;

  private static final int LAYOUT_PRODUCTLISTSEARCHTOOLBARLAYOUT = 623;

  private static final int LAYOUT_PRODUCTPRICELAYOUT = 624;

  private static final int LAYOUT_PRODUCTQUANTITYSTEPPERVIEW = 625;

  private static final int LAYOUT_PRODUCTREVIEWCARD = 626;

  private static final int LAYOUT_PRODUCTSPOTLIGHTBANNER = 627;

  private static final int LAYOUT_PRODUCTSWAPSEARCHBAR = 628;

  private static final int LAYOUT_PRODUCTSREFINEBOTTOMSHEETFRAGMENT = 629;

  private static final int LAYOUT_PROMODETAILSHEADERWITHSORTANDFILTER = 630;

  private static final int LAYOUT_QCSSTICKYCTA = 631;

  private static final int LAYOUT_QTYBUTTONLAYOUT = 632;

  private static final int LAYOUT_QUICKBASKETBANNERLAYOUT = 633;

  private static final int LAYOUT_QUICKBASKETLABELVIEWHOLDER = 634;

  private static final int LAYOUT_QUICKSTARTLASTPURCHASELAYOUT = 635;

  private static final int LAYOUT_RECYCLERVIEWROOT = 636;

  private static final int LAYOUT_REFERANDEARNQRCODEBOTTOMSHEET = 637;

  private static final int LAYOUT_REFINEBOTTOMSHEETFRAGMENT = 638;

  private static final int LAYOUT_REFUNDITEM = 639;

  private static final int LAYOUT_REFUNDORDERCONFIRMATIONPRODUCTHEADERLAYOUT = 640;

  private static final int LAYOUT_REFUNDORDERCONFIRMATIONSUMMARY = 641;

  private static final int LAYOUT_REFUNDORDERHEADER = 642;

  private static final int LAYOUT_REFUNDREASONITEM = 643;

  private static final int LAYOUT_REFUNDEDITEMLAYOUT = 644;

  private static final int LAYOUT_REVIEWSMEDIACONTAINERVIEW = 645;

  private static final int LAYOUT_REVIEWSVIDEOPLAYERTOPVIEWLAYOUT = 646;

  private static final int LAYOUT_REWARDPOINTSTOGGLEON = 647;

  private static final int LAYOUT_REWARDSCORECARD = 648;

  private static final int LAYOUT_REWARDSDONTEXPIRESCORECARD = 649;

  private static final int LAYOUT_REWARDSREDEEMBOTTOMSHEETDIALOGLAYOUT = 650;

  private static final int LAYOUT_REWARDSSIMPLIFIEDV2SCORECARD = 651;

  private static final int LAYOUT_SAVINGSBREAKDOWNVIEWAPPBARLAYOUT = 652;

  private static final int LAYOUT_SAVINGSDISCLAIMERBOTTOMSHEETDIALOGLAYOUT = 653;

  private static final int LAYOUT_SCANOCRSTICKYCTA = 654;

  private static final int LAYOUT_SEARCHLAYOUT = 655;

  private static final int LAYOUT_SEARCHLAYOUTHEADER = 656;

  private static final int LAYOUT_SEARCHLAYOUTHEADERMVVM = 657;

  private static final int LAYOUT_SEARCHPRODUCTCOUNT = 658;

  private static final int LAYOUT_SEEALLCARD = 659;

  private static final int LAYOUT_SELECTSERVICETYPEFRAGMENT = 660;

  private static final int LAYOUT_SELECTSERVICETYPEFRAGMENTV2 = 661;

  private static final int LAYOUT_SHELFITEM = 662;

  private static final int LAYOUT_SIMPLIFIEDREWARDSPOINTSSCORECARD = 663;

  private static final int LAYOUT_SNSFREQUENCYITEM = 664;

  private static final int LAYOUT_SNSICONITEM = 665;

  private static final int LAYOUT_SPLASHSCREEN = 666;

  private static final int LAYOUT_STATICWEBVIEWLAOUTWITHCHAT = 667;

  private static final int LAYOUT_STOREMAPSTICKYBOTTOMSHEET = 668;

  private static final int LAYOUT_SWAPPRODUCTITEM = 669;

  private static final int LAYOUT_TOOLBAR = 670;

  private static final int LAYOUT_TOOLTIPLAYOUT = 671;

  private static final int LAYOUT_UMACOUPONLAYOUTNEWDESIGN = 672;

  private static final int LAYOUT_UMACOUPONLAYOUTV2 = 673;

  private static final int LAYOUT_UMACOUPONSCPLAYOUT = 674;

  private static final int LAYOUT_UMACOUPONSUBSTITUTIONITEM = 675;

  private static final int LAYOUT_UMATOPHEADERVIEW = 676;

  private static final int LAYOUT_UNAVAILABLEITEMSFOOTERVIEW = 677;

  private static final int LAYOUT_USERPROFILEADDNAME = 678;

  private static final int LAYOUT_USERPROFILECOMPLETEBIRTHDAY = 679;

  private static final int LAYOUT_USERPROFILECOMPLETEEMAIL = 680;

  private static final int LAYOUT_USERPROFILECOMPLETEFOOTER = 681;

  private static final int LAYOUT_USERPROFILECOMPLETEHEADER = 682;

  private static final int LAYOUT_USERPROFILECOMPLETEPHONE = 683;

  private static final int LAYOUT_USERPROFILECOMPLETEVERIFYPHONE = 684;

  private static final int LAYOUT_USERPROFILECOMPLETION = 685;

  private static final int LAYOUT_USERPROFILEINCOMPLETESCREEN = 686;

  private static final int LAYOUT_USERPROFILEPOINTSEARNEDSCREEN = 687;

  /**
   * The numbering jumps from 687 to 694 here. No constant in this class uses the values in
   * between.
   */
  private static final int LAYOUT_VIEWHOLDERAEMCATEGORYTILESITEM = 694;

  private static final int LAYOUT_VIEWHOLDERAEMDEALGRIDCAROUSEL = 695;

  private static final int LAYOUT_VIEWHOLDERAEMHEROCANVASITEM = 696;

  private static final int LAYOUT_VIEWHOLDERAEMRECIPECAROUSEL = 697;

  private static final int LAYOUT_VIEWHOLDERAEMUTILITYBAR = 698;

  private static final int LAYOUT_VIEWHOLDERAEMZONE = 699;

  private static final int LAYOUT_VIEWHOLDERAEMZONEBANNERCAROUSEL = 700;

  private static final int LAYOUT_VIEWHOLDERAEMZONEDEALCAROUSEL = 701;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFIREWORKCAROUSEL = 702;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFIREWORKGRID = 703;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFLEXMODULE = 704;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFLEXMODULECARD = 705;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFLEXMODULEFOUREQUAL = 706;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFLEXMODULETHREEMIXEDHORIZONTALBLOCKLRG = 707;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFLEXMODULETHREEMIXEDHORIZONTALLRGBLOCK = 708;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFLEXMODULETHREEMIXEDVERTICALBLOCKLRG = 709;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFLEXMODULETHREEMIXEDVERTICALLRGBLOCK = 710;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFLEXMODULETWOEQUALHORIZONTAL = 711;

  private static final int LAYOUT_VIEWHOLDERAEMZONEHEADLINESECTIONHEADER = 712;

  private static final int LAYOUT_VIEWHOLDERAEMZONEHEROCAROUSEL = 713;

  private static final int LAYOUT_VIEWHOLDERAEMZONEMEDIUMBANNER = 714;

  private static final int LAYOUT_VIEWHOLDERAEMZONEMEDIUMBANNERGOOGLE = 715;

  private static final int LAYOUT_VIEWHOLDERAEMZONEPRODUCTCAROUSELVIEWMORECARD = 716;

  private static final int LAYOUT_VIEWHOLDERAEMZONEREGULARCOLLECTION = 717;

  private static final int LAYOUT_VIEWHOLDERAEMZONERELATEDCATEGORIES = 718;

  private static final int LAYOUT_VIEWHOLDERAEMZONESKINNYBANNER = 719;

  private static final int LAYOUT_VIEWHOLDERAEMZONESMALLBANNER = 720;

  private static final int LAYOUT_VIEWHOLDERAEMZONESMARTBASKET = 721;

  private static final int LAYOUT_VIEWHOLDERAEMZONEULTRASKINNYBANNERGOOGLE = 722;

  /**
   * The numbering skips 723 here. This is the highest value in the class, so the next free value
   * above all of them is 725.
   */
  private static final int LAYOUT_VIEWHOLDERAEMZONERECIPEITEM = 724;

}
