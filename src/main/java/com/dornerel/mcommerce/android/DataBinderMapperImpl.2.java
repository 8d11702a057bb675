package com.dornerel.mcommerce.android;

import androidx.databinding.DataBinderMapper;

/**
 * Extends the data binding library's DataBinderMapper. Each constant is a private static final int
 * set from a literal, so it is a compile-time constant. That lets it serve as a switch case label,
 * and no other class can refer to it by name. Every value in this class is distinct, and any new
 * entry must avoid all the numbers already in use. The shown values run from 688 to 935.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Declaration order follows the names, not the numbers. Read each value as it stands rather
     * than counting from its neighbours.
     */
    private static final int LAYOUT_VIEWHOLDERFORUFPCARDTERMSITEM = 688;

    private static final int LAYOUT_VIEWHOLDERFORUFPDISCLAIMERITEM = 689;

    private static final int LAYOUT_VIEWHOLDERLOYALTYHUBDISCLAIMERITEM = 690;

    private static final int LAYOUT_VIEWHOLDERPURCHASEHISTORYFACETS = 691;

    private static final int LAYOUT_VIEWHOLDERROWDEALSCATEGORY = 692;

    /**
     * The numbers jump here from 692 to 723, so the value cannot be inferred from the entry above.
     */
    private static final int LAYOUT_VIEWHOLDERAEMZONEULTRASKINNYBANNERGOOGLEOLD = 723;

    /**
     * This is 725, not 724. The next value after 723 is skipped here.
     */
    private static final int LAYOUT_VIEWHOLDERAILSEADAPTERUNDEFINED = 725;

    private static final int LAYOUT_VIEWHOLDERAISLECAROUSEL = 726;

    private static final int LAYOUT_VIEWHOLDERAISLECAROUSELCATEGORYITEM = 727;

    private static final int LAYOUT_VIEWHOLDERAISLECAROUSELITEM = 728;

    private static final int LAYOUT_VIEWHOLDERAISLECATEGORYCAROUSEL = 729;

    private static final int LAYOUT_VIEWHOLDERAISLECATEGORYITEMV2 = 730;

    private static final int LAYOUT_VIEWHOLDERAISLEL3CATEGORYITEM = 731;

    private static final int LAYOUT_VIEWHOLDERAISLEL4CAROUSELCATEGORYITEM = 732;

    private static final int LAYOUT_VIEWHOLDERALLDEALSLAUNCHPAD = 733;

    private static final int LAYOUT_VIEWHOLDERALLREVIEWSCARD = 734;

    private static final int LAYOUT_VIEWHOLDERALLREVIEWSITEMHEADER = 735;

    private static final int LAYOUT_VIEWHOLDERAPPSETTINGHEADERITEM = 736;

    private static final int LAYOUT_VIEWHOLDERASSOCIATEOFFERSCAROUSEL = 737;

    private static final int LAYOUT_VIEWHOLDERBOGOCATEGORIES = 738;

    private static final int LAYOUT_VIEWHOLDERBROWSEAISLECAROUSEL = 739;

    private static final int LAYOUT_VIEWHOLDERBROWSEBYRECIPEITEM = 740;

    private static final int LAYOUT_VIEWHOLDERBROWSEEXPLORESECTION = 741;

    private static final int LAYOUT_VIEWHOLDERBROWSEEXPLORESECTIONITEM = 742;

    private static final int LAYOUT_VIEWHOLDERBROWSESHOPBYSECTION = 743;

    private static final int LAYOUT_VIEWHOLDERCANCELFP = 744;

    private static final int LAYOUT_VIEWHOLDERCARTBAGPREFERENCEV2 = 745;

    private static final int LAYOUT_VIEWHOLDERCARTDEPARTMENTHEADER = 746;

    private static final int LAYOUT_VIEWHOLDERCARTEDITSEARCHV2 = 747;

    private static final int LAYOUT_VIEWHOLDERCARTGIFTING = 748;

    private static final int LAYOUT_VIEWHOLDERCARTGLOBALSUBSTITUTIONV2 = 749;

    private static final int LAYOUT_VIEWHOLDERCARTGRREDEEM = 750;

    private static final int LAYOUT_VIEWHOLDERCARTITEM = 751;

    private static final int LAYOUT_VIEWHOLDERCARTITEMBASKETFOOTER = 752;

    private static final int LAYOUT_VIEWHOLDERCARTITEMBASKETHEADER = 753;

    private static final int LAYOUT_VIEWHOLDERCARTITEMOUTOFSTOCK = 754;

    /**
     * This name sorts before the two subheader entries, but its value does not. It is 757, while
     * the two entries after it are 755 and 756. Sorting these lines again would leave all three
     * numbers unchanged. Renumbering them by position would swap them.
     */
    private static final int LAYOUT_VIEWHOLDERCARTITEMSIMAGEPREVIEW = 757;

    private static final int LAYOUT_VIEWHOLDERCARTITEMSUBHEADER = 755;

    private static final int LAYOUT_VIEWHOLDERCARTITEMSUBHEADEROUTOFINGREDIENTS = 756;

    /**
     * This resumes at 758, one past the 757 declared above rather than one past the 756 just
     * before it.
     */
    private static final int LAYOUT_VIEWHOLDERCARTNOTAVAILABLEFOOTER = 758;

    private static final int LAYOUT_VIEWHOLDERCARTPERSONALIZEDRECOMMENDATIONS = 759;

    private static final int LAYOUT_VIEWHOLDERCARTSUMMARYV2 = 760;

    private static final int LAYOUT_VIEWHOLDERCASHREWARDSTOGGLEOFF = 761;

    private static final int LAYOUT_VIEWHOLDERCATEGORIES = 762;

    private static final int LAYOUT_VIEWHOLDERCATEGORYITEM = 763;

    private static final int LAYOUT_VIEWHOLDERCATEGORYPRODUCTITEMCAROUSEL = 764;

    private static final int LAYOUT_VIEWHOLDERCELEBRATIONMOMENTS = 765;

    private static final int LAYOUT_VIEWHOLDERCHANGEPLANFP = 766;

    private static final int LAYOUT_VIEWHOLDERCHECKOUTPLANOPTIONS = 767;

    private static final int LAYOUT_VIEWHOLDERCLIPPEDDEALSCATEGORIES = 768;

    private static final int LAYOUT_VIEWHOLDERCLIPPEDDEALSCATEGORIESV2 = 769;

    private static final int LAYOUT_VIEWHOLDERCOMMPREFITEM = 770;

    private static final int LAYOUT_VIEWHOLDERCONTACTLESSPAY = 771;

    private static final int LAYOUT_VIEWHOLDERCROSSSELLPRODUCTSCAROUSEL = 772;

    private static final int LAYOUT_VIEWHOLDERDEALCARDVIEWITEMNEW = 773;

    private static final int LAYOUT_VIEWHOLDERDEALGRIDVIEWITEM = 774;

    /**
     * This is 776, not 775. The value 775 belongs to LAYOUT_VIEWHOLDERDEALTAB, which is declared
     * further down.
     */
    private static final int LAYOUT_VIEWHOLDERDEALSCATEGORIESV2 = 776;

    private static final int LAYOUT_VIEWHOLDERDEALSCATEGORIESV2FOOTER = 777;

    private static final int LAYOUT_VIEWHOLDERDEALSCATEGORY = 778;

    private static final int LAYOUT_VIEWHOLDERDEALSHOMECAROUSELNEW = 779;

    private static final int LAYOUT_VIEWHOLDERDEALSLINKS = 780;

    /**
     * At 775 this sits between 774 and 776 in value but after 780 in the text. Its name sorts
     * after the other deal entries, while its number does not.
     */
    private static final int LAYOUT_VIEWHOLDERDEALTAB = 775;

    private static final int LAYOUT_VIEWHOLDERDISCLAIMERCARTV2 = 781;

    private static final int LAYOUT_VIEWHOLDERDWELLBANNER = 782;

    private static final int LAYOUT_VIEWHOLDERELIGIBLEITEMSCTAITEM = 783;

    private static final int LAYOUT_VIEWHOLDEREMPTYHEADER = 784;

    private static final int LAYOUT_VIEWHOLDEREVENTSDEALSITEM = 785;

    private static final int LAYOUT_VIEWHOLDEREXCLUSIVESTORESCAROUSEL = 786;

    private static final int LAYOUT_VIEWHOLDERFAVOURITEDEALSCAROUSEL = 787;

    private static final int LAYOUT_VIEWHOLDERFEATUREITEM = 788;

    private static final int LAYOUT_VIEWHOLDERFEATURENAVIGATION = 789;

    private static final int LAYOUT_VIEWHOLDERFEATURENAVIGATIONITEMWITHCOUNT = 790;

    private static final int LAYOUT_VIEWHOLDERFEEDBACKAISLEITEM = 791;

    private static final int LAYOUT_VIEWHOLDERFEEDBACKWRONGAISLE = 792;

    private static final int LAYOUT_VIEWHOLDERFORUABOUTBENEFITS = 793;

    private static final int LAYOUT_VIEWHOLDERFORYOUREWARDSCAROUSEL = 794;

    private static final int LAYOUT_VIEWHOLDERFPENABLEDADDNEWCARD = 795;

    private static final int LAYOUT_VIEWHOLDERFPENABLEDSELECTEDCARD = 796;

    private static final int LAYOUT_VIEWHOLDERFPFAQTNCCARD = 797;

    private static final int LAYOUT_VIEWHOLDERFPFORUCOMPARISIONITEM = 798;

    private static final int LAYOUT_VIEWHOLDERFPIAGREETERMS = 799;

    private static final int LAYOUT_VIEWHOLDERFPMARKETINGMESSAGE = 800;

    private static final int LAYOUT_VIEWHOLDERFPONEPLANCAMPAIGNBANNER = 801;

    private static final int LAYOUT_VIEWHOLDERFPPHONELINE = 802;

    private static final int LAYOUT_VIEWHOLDERFPPLANCONTAINER = 803;

    private static final int LAYOUT_VIEWHOLDERFPPLANDATA = 804;

    private static final int LAYOUT_VIEWHOLDERFPREBRANDPLANOPTIONS = 805;

    private static final int LAYOUT_VIEWHOLDERFPSAVINGSCARD = 806;

    private static final int LAYOUT_VIEWHOLDERFPSUBSCRIBEDSAVEOFF = 807;

    private static final int LAYOUT_VIEWHOLDERFPUNSUBSCRIBEROFFERCARD = 808;

    private static final int LAYOUT_VIEWHOLDERGAMESCARDITEM = 809;

    private static final int LAYOUT_VIEWHOLDERGAMESPRIZEREDEMPTIONSITEM = 810;

    private static final int LAYOUT_VIEWHOLDERGASSTATIONCARD = 811;

    private static final int LAYOUT_VIEWHOLDERGASSTATIONINFOITEM = 812;

    private static final int LAYOUT_VIEWHOLDERHALONAVIGATION = 813;

    private static final int LAYOUT_VIEWHOLDERHEADER = 814;

    private static final int LAYOUT_VIEWHOLDERHEALTHOFFERSCAROUSEL = 815;

    private static final int LAYOUT_VIEWHOLDERHELP = 816;

    private static final int LAYOUT_VIEWHOLDERHEROCAROUSELITEM = 817;

    private static final int LAYOUT_VIEWHOLDERHORIZONTALDEALSCARD = 818;

    private static final int LAYOUT_VIEWHOLDERHORIZONTALDEALSCARDWITHELIGIBLEITEMSCTAITEM = 819;

    private static final int LAYOUT_VIEWHOLDERINAPPSETTINGITEM = 820;

    /**
     * This is 822 and the next entry is 821. The two are in name order with their numbers
     * reversed.
     */
    private static final int LAYOUT_VIEWHOLDERINGREDIENTSITEM = 822;

    private static final int LAYOUT_VIEWHOLDERINSTOREOPTCHOICEPREFERENCESITEM = 821;

    /**
     * This picks up at 823, one past the larger of the two values above.
     */
    private static final int LAYOUT_VIEWHOLDERISMHEROCAROUSELDEFAULTITEM = 823;

    private static final int LAYOUT_VIEWHOLDERITEMCOUNT = 824;

    private static final int LAYOUT_VIEWHOLDERITEMSYOUBUYCAROUSEL = 825;

    private static final int LAYOUT_VIEWHOLDERITEMSYOUMAYLIKECAROUSEL = 826;

    private static final int LAYOUT_VIEWHOLDERLEARNMORE = 827;

    private static final int LAYOUT_VIEWHOLDERLISTTOCARTITEM = 828;

    private static final int LAYOUT_VIEWHOLDERLISTTOCARTITEMTEXT = 829;

    private static final int LAYOUT_VIEWHOLDERLISTTOOLS = 830;

    private static final int LAYOUT_VIEWHOLDERLOYALTYHUBFORUENDLESSPERKSITEM = 831;

    private static final int LAYOUT_VIEWHOLDERMANUALITEM = 832;

    private static final int LAYOUT_VIEWHOLDERMARGINVIEW = 833;

    private static final int LAYOUT_VIEWHOLDERMEMBERTAB = 834;

    private static final int LAYOUT_VIEWHOLDERMKPGLOBALSEARCHCAROUSELITEM = 835;

    private static final int LAYOUT_VIEWHOLDERMKPGLOBALSEARCHRESULT = 836;

    private static final int LAYOUT_VIEWHOLDERMKPGLOBALSEARCHSKINNYBANNER = 837;

    private static final int LAYOUT_VIEWHOLDERMKPMOBILEBANNERUNIT = 838;

    private static final int LAYOUT_VIEWHOLDERMKPPRODUCTITEMCAROUSEL = 839;

    private static final int LAYOUT_VIEWHOLDERMKPSELLERCARD = 840;

    private static final int LAYOUT_VIEWHOLDERMKPSELLERLANDINGSKINNYFAQBANNER = 841;

    private static final int LAYOUT_VIEWHOLDERMKPSELLERLISTCARD = 842;

    private static final int LAYOUT_VIEWHOLDERMOREFPBENEFITSCAROUSEL = 843;

    /**
     * Here 851 and 852 appear before the 844 to 850 run that follows. The kitchen entries sort
     * ahead of the list entries by name but come after them by number.
     */
    private static final int LAYOUT_VIEWHOLDERMYKITCHENCARD = 851;

    private static final int LAYOUT_VIEWHOLDERMYKITCHENCAROUSEL = 852;

    private static final int LAYOUT_VIEWHOLDERMYLISTITEMCARD = 844;

    private static final int LAYOUT_VIEWHOLDERMYLISTONBOARDINGCAROUSELITEM = 845;

    private static final int LAYOUT_VIEWHOLDERMYLISTSCANOCRADDITEM = 846;

    private static final int LAYOUT_VIEWHOLDERMYLISTSCANOCRPREVIEWITEM = 847;

    /**
     * This is 853, one past the 852 of LAYOUT_VIEWHOLDERMYKITCHENCAROUSEL rather than one past 847
     * above it.
     */
    private static final int LAYOUT_VIEWHOLDERMYLISTSORTFILTERPILLS = 853;

    private static final int LAYOUT_VIEWHOLDERMYPRODUCTLISTFFITEMCARD = 848;

    private static final int LAYOUT_VIEWHOLDERMYPRODUCTLISTFFITEMCARDNEW = 849;

    private static final int LAYOUT_VIEWHOLDERMYPRODUCTLISTOFFERSCARD = 850;

    /**
     * This continues at 854, the next number after the highest value in the block above.
     */
    private static final int LAYOUT_VIEWHOLDERNEWMEMBERTAB = 854;

    private static final int LAYOUT_VIEWHOLDERNONSNAPITEMS = 855;

    private static final int LAYOUT_VIEWHOLDEROFFERITEMLAYOUT = 856;

    private static final int LAYOUT_VIEWHOLDERONLINEEXCLUSIVEOFFER = 857;

    private static final int LAYOUT_VIEWHOLDEROPTCHOICEPREFERENCESITEM = 858;

    private static final int LAYOUT_VIEWHOLDERORDERHISTORYCAROUSEL = 859;

    private static final int LAYOUT_VIEWHOLDERORDERHISTORYITEM = 860;

    private static final int LAYOUT_VIEWHOLDERORDERSTATUSCAROUSEL = 861;

    private static final int LAYOUT_VIEWHOLDERPARTNERPROMOSOFFERCAROUSEL = 862;

    private static final int LAYOUT_VIEWHOLDERPAYMENTSANDMORE = 863;

    private static final int LAYOUT_VIEWHOLDERPDPDETAILS = 864;

    private static final int LAYOUT_VIEWHOLDERPDPRECIPEITEM = 865;

    private static final int LAYOUT_VIEWHOLDERPDPREVIEWSMEDIAITEM = 866;

    private static final int LAYOUT_VIEWHOLDERPDPWARNINGS = 867;

    private static final int LAYOUT_VIEWHOLDERPLANOPTIONS = 868;

    private static final int LAYOUT_VIEWHOLDERPOPULARPRODUCTCAROUSEL = 869;

    private static final int LAYOUT_VIEWHOLDERPOPULARPRODUCTITEMCAROUSEL = 870;

    private static final int LAYOUT_VIEWHOLDERPRIZESGAMESCAROUSEL = 871;

    private static final int LAYOUT_VIEWHOLDERPRIZESGAMESITEM = 872;

    private static final int LAYOUT_VIEWHOLDERPRODUCTCARDFORPRODUCTLIST = 873;

    private static final int LAYOUT_VIEWHOLDERPRODUCTCARDFORPRODUCTLISTNEW = 874;

    private static final int LAYOUT_VIEWHOLDERPRODUCTCARDOUTOFSTOCK = 875;

    private static final int LAYOUT_VIEWHOLDERPRODUCTCARDOUTOFSTOCKNEW = 876;

    private static final int LAYOUT_VIEWHOLDERPRODUCTCAROUSELMARKETINGCARD = 877;

    private static final int LAYOUT_VIEWHOLDERPRODUCTITEMCAROUSEL = 878;

    private static final int LAYOUT_VIEWHOLDERPRODUCTITEMOUTOFSTOCKHEADER = 879;

    private static final int LAYOUT_VIEWHOLDERPRODUCTLISTTOOLS = 880;

    private static final int LAYOUT_VIEWHOLDERPRODUCTSPOTLIGHTCAROUSEL = 881;

    private static final int LAYOUT_VIEWHOLDERPRODUCTSPOTLIGHTCAROUSELV2 = 882;

    private static final int LAYOUT_VIEWHOLDERPROMOBIGCARD = 883;

    private static final int LAYOUT_VIEWHOLDERPROMOSMALLCARD = 884;

    private static final int LAYOUT_VIEWHOLDERQUICKBANNER = 885;

    private static final int LAYOUT_VIEWHOLDERQUICKBASKETBANNERITEM = 886;

    private static final int LAYOUT_VIEWHOLDERQUICKBASKETITEM = 887;

    private static final int LAYOUT_VIEWHOLDERQUICKSTARTLASTPURCHASE = 888;

    private static final int LAYOUT_VIEWHOLDERQUICKSTARTLASTPURCHASEITEM = 889;

    private static final int LAYOUT_VIEWHOLDERREBRANDINGREVIEWSELECTEDPLAN = 890;

    private static final int LAYOUT_VIEWHOLDERRECENTVIEWEDITEM = 891;

    private static final int LAYOUT_VIEWHOLDERRECIPESSEARCHRESULTSITEM = 892;

    private static final int LAYOUT_VIEWHOLDERREDEEMEDREWARDITEM = 893;

    private static final int LAYOUT_VIEWHOLDERREDEEMEDREWARDSLISTBANNER = 894;

    private static final int LAYOUT_VIEWHOLDERREFINEFILTERITEM = 895;

    private static final int LAYOUT_VIEWHOLDERREVIEWITEM = 896;

    private static final int LAYOUT_VIEWHOLDERREVIEWSELECTEDPLAN = 897;

    private static final int LAYOUT_VIEWHOLDERREWARDSUMMARY = 898;

    private static final int LAYOUT_VIEWHOLDERREWARDS = 899;

    private static final int LAYOUT_VIEWHOLDERREWARDSBANNER = 900;

    private static final int LAYOUT_VIEWHOLDERREWARDSBANNERV2 = 901;

    private static final int LAYOUT_VIEWHOLDERREWARDSCAROUSEL = 902;

    private static final int LAYOUT_VIEWHOLDERREWARDSDEALSCARD = 903;

    private static final int LAYOUT_VIEWHOLDERREWARDSFAQ = 904;

    private static final int LAYOUT_VIEWHOLDERREWARDSITEM = 905;

    private static final int LAYOUT_VIEWHOLDERSAVINGS = 906;

    private static final int LAYOUT_VIEWHOLDERSAVINGSITEM = 907;

    private static final int LAYOUT_VIEWHOLDERSCPCARTITEM = 908;

    private static final int LAYOUT_VIEWHOLDERSCPNONSNAPITEMS = 909;

    private static final int LAYOUT_VIEWHOLDERSEARCHSUGGESTIONHEADER = 910;

    private static final int LAYOUT_VIEWHOLDERSEARCHSUGGESTIONITEM = 911;

    private static final int LAYOUT_VIEWHOLDERSEEALLDEALITEM = 912;

    private static final int LAYOUT_VIEWHOLDERSEEALLREWARDITEM = 913;

    private static final int LAYOUT_VIEWHOLDERSEEALLSAVINGSITEM = 914;

    private static final int LAYOUT_VIEWHOLDERSELLERBANNER = 915;

    private static final int LAYOUT_VIEWHOLDERSELLERLISINGFAQHEADING = 916;

    private static final int LAYOUT_VIEWHOLDERSELLERLISINGSEEALLFAQBUTTON = 917;

    private static final int LAYOUT_VIEWHOLDERSELLERSEARCHSUGGESTIONHEADER = 918;

    private static final int LAYOUT_VIEWHOLDERSELLERSEARCHSUGGESTIONITEM = 919;

    private static final int LAYOUT_VIEWHOLDERSELLERLISTFAQITEM = 920;

    private static final int LAYOUT_VIEWHOLDERSELLERLISTHEADERITEM = 921;

    private static final int LAYOUT_VIEWHOLDERSELLERLISTITEM = 922;

    private static final int LAYOUT_VIEWHOLDERSELLERLISTVALUEPROPOSITIIONITEM = 923;

    private static final int LAYOUT_VIEWHOLDERSHEDULEANDSAVELEARNMOREITEM = 924;

    private static final int LAYOUT_VIEWHOLDERSHOPPINGLISTITEMHEADER = 925;

    private static final int LAYOUT_VIEWHOLDERSHOPPINGMODE = 926;

    private static final int LAYOUT_VIEWHOLDERSPAPRODUCTSCAROUSEL = 927;

    private static final int LAYOUT_VIEWHOLDERSPECIALEVENTBANNER = 928;

    private static final int LAYOUT_VIEWHOLDERSTATICPROMOBIGCARD = 929;

    private static final int LAYOUT_VIEWHOLDERSTOREASSOCIATEDDETAILSHEADER = 930;

    private static final int LAYOUT_VIEWHOLDERSTOREDETAILSINFOHEADER = 931;

    private static final int LAYOUT_VIEWHOLDERSTOREDETAILSOPENINGHOURS = 932;

    /**
     * This substitution group ends the class at 935. A new entry here must use a value that is not
     * already listed, and picking 936 meets that only if it too is unused.
     */
    private static final int LAYOUT_VIEWHOLDERSUBSTITUTIONCARD = 933;

    private static final int LAYOUT_VIEWHOLDERSUBSTITUTIONCARDLOADING = 934;

    private static final int LAYOUT_VIEWHOLDERSUBSTITUTIONCARDWITHOFFERS = 935;

}
