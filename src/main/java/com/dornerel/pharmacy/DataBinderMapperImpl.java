/*
 * Finds the data binding class for views inflated from this module's layouts, and answers the
 * reverse lookups the binding runtime also needs. getDataBinder turns an R.layout resource id into
 * a small positive number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against
 * the one expected for that layout, and constructs the matching binding class. It returns null for
 * layouts the table does not hold. getLayoutId goes the other way, from a tag string back to an
 * R.layout id, through InnerLayoutIdLookup, while convertBrIdToString turns a numeric binding
 * property id into its name through InnerBrLookup. The tables are filled once in static
 * initializers and never changed, so they must be kept in step by hand when a layout is added,
 * renamed or removed.
 */
package com.dornerel.pharmacy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.databinding.ConfirmationFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.ConfirmationInsuranceItemBindingImpl;
import com.dornerel.pharmacy.databinding.ConfirmationLocationItemBindingImpl;
import com.dornerel.pharmacy.databinding.Covid19InfoFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.Covid19TestInfoFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.CovidQuestionVerticalEmbeddedRadioGroupBindingImpl;
import com.dornerel.pharmacy.databinding.CovidVaccineQuestionCheckboxBindingImpl;
import com.dornerel.pharmacy.databinding.CovidVaccineQuestionDateBindingImpl;
import com.dornerel.pharmacy.databinding.CovidVaccineQuestionParagraphBindingImpl;
import com.dornerel.pharmacy.databinding.CovidVaccineQuestionRadioButtonHorizontalBindingImpl;
import com.dornerel.pharmacy.databinding.CovidVaccineQuestionTextInputBindingImpl;
import com.dornerel.pharmacy.databinding.CovidVaccineRadioButtonsVerticalBindingImpl;
import com.dornerel.pharmacy.databinding.DialogUnifiedVaccineinfoBindingImpl;
import com.dornerel.pharmacy.databinding.DialogfragCouponBindingImpl;
import com.dornerel.pharmacy.databinding.DialogfragOtcBindingImpl;
import com.dornerel.pharmacy.databinding.FragmentCovidEligibleBindingImpl;
import com.dornerel.pharmacy.databinding.GridItemCalendarBindingImpl;
import com.dornerel.pharmacy.databinding.HaveAnUpcomingApptmtModalBindingImpl;
import com.dornerel.pharmacy.databinding.HepbRadioButtonsVerticalBindingImpl;
import com.dornerel.pharmacy.databinding.InsuranceInformationFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.LayoutHaveAnAppointmentBindingImpl;
import com.dornerel.pharmacy.databinding.MedicalQuestionnaireFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.MedicalQuestionnaireHeaderBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyCovidWebSchedulerFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyHomeOfferBottomBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyHomeOfferTopBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyLandingFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyLandingTileBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyPrescriptionTransferFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyStoreLocatorSearchBarBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyWebviewBindingImpl;
import com.dornerel.pharmacy.databinding.PickerFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionCovidBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionDontKnowBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionHeaderBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionMultiselectWithDateBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionMultiselectWithTextBoxBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionYesNoBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionYesNoNotSureBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionYesNoTextBoxBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionYesNoUnsureDateBindingImpl;
import com.dornerel.pharmacy.databinding.RelationshipItemBindingImpl;
import com.dornerel.pharmacy.databinding.RelationshipPickerFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.RequirementsItemBindingImpl;
import com.dornerel.pharmacy.databinding.ShopperInfoFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.ShopperInfoPrimaryCareProviderBindingImpl;
import com.dornerel.pharmacy.databinding.StateItemBindingImpl;
import com.dornerel.pharmacy.databinding.StoreLocatorFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.StoreLocatorMapHeaderBindingImpl;
import com.dornerel.pharmacy.databinding.StoresListItemBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedConfirmationFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedConfirmationInsuranceItemBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedConfirmationLocationItemBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedCovidVaccineRequirementsFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedDateSelectionFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedDobZipFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedHepbRequirementsFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedMedicalQuestionnaireFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedMedicalQuestionnaireHeaderBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedMultiselectWithDateBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedPharmacyStoreLocatorSearchBarBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedQuestionCovidBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedQuestionDontKnowBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedQuestionHeaderBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedQuestionMultiTextinputBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedQuestionYesNoBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedQuestionYesNoNotSureBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedQuestionYesNoTextBoxBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedQuestionYesNoUnsureDateBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedShopperInfoFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedShopperInfoPrimaryCareProviderBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedStoreLocatorFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedStoreLocatorMapHeaderBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedStoreShowMoreBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedStoresListItemBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedTimeSlotItemBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedVaccineItemBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedVaccinesListFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.VaccineDateBindingImpl;
import com.dornerel.pharmacy.databinding.VaccineFooterBindingImpl;
import com.dornerel.pharmacy.databinding.VaccineItemBindingImpl;
import com.dornerel.pharmacy.databinding.VaccineSchedulerFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.VaccineSchedulerHomeFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.VaccineTimeSlotBindingImpl;
import com.dornerel.pharmacy.databinding.VaccinesListFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the binding runtime can ask it for bindings. An
 * instance holds no state of its own: every table it reads is static, and each lookup method works
 * only from its arguments and those tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats any value of 0 or below as a layout it does not handle. A layout given
   * the number 0 could never be bound, because it could not be told apart from an unknown one.
   */
  private static final int LAYOUT_CONFIRMATIONFRAGMENT = 1;

  /**
   * The constants must stay distinct. Two with the same value would give the switch in
   * getDataBinder duplicate case labels, which Java rejects. In the static block, the second put
   * would also replace nothing useful, because the keys there are resource ids, not these numbers.
   */
  private static final int LAYOUT_CONFIRMATIONINSURANCEITEM = 2;

  /**
   * The numbers run from 1 to 85 in the sorted order of the layout file names. Inserting a layout
   * in the middle of that order would mean renumbering every constant after it. Giving it the next
   * free number, 86, also works, because the code only needs the numbers distinct and positive,
   * not ordered.
   */
  private static final int LAYOUT_CONFIRMATIONLOCATIONITEM = 3;

  /**
   * Each name is the prefix LAYOUT_ plus the file name in upper case with its underscores dropped.
   * For example, covid_19_info_fragment becomes LAYOUT_COVID19INFOFRAGMENT.
   */
  private static final int LAYOUT_COVID19INFOFRAGMENT = 4;

  private static final int LAYOUT_COVID19TESTINFOFRAGMENT = 5;

  private static final int LAYOUT_COVIDQUESTIONVERTICALEMBEDDEDRADIOGROUP = 6;

  /**
   * Numbers 7 through 11 cover the covid_vaccine_question_ layouts, and 12 is
   * covid_vaccine_radio_buttons_vertical. That name sorts after them because at the first point
   * where they differ, "r" comes after "q".
   */
  private static final int LAYOUT_COVIDVACCINEQUESTIONCHECKBOX = 7;

  private static final int LAYOUT_COVIDVACCINEQUESTIONDATE = 8;

  private static final int LAYOUT_COVIDVACCINEQUESTIONPARAGRAPH = 9;

  private static final int LAYOUT_COVIDVACCINEQUESTIONRADIOBUTTONHORIZONTAL = 10;

  private static final int LAYOUT_COVIDVACCINEQUESTIONTEXTINPUT = 11;

  private static final int LAYOUT_COVIDVACCINERADIOBUTTONSVERTICAL = 12;

  /**
   * dialog_unified_vaccineinfo takes 13, ahead of the dialogfrag_ layouts at 14 and 15. The
   * underscore after "dialog" sorts before the letter "f".
   */
  private static final int LAYOUT_DIALOGUNIFIEDVACCINEINFO = 13;

  private static final int LAYOUT_DIALOGFRAGCOUPON = 14;

  private static final int LAYOUT_DIALOGFRAGOTC = 15;

  private static final int LAYOUT_FRAGMENTCOVIDELIGIBLE = 16;

  private static final int LAYOUT_GRIDITEMCALENDAR = 17;

  private static final int LAYOUT_HAVEANUPCOMINGAPPTMTMODAL = 18;

  private static final int LAYOUT_HEPBRADIOBUTTONSVERTICAL = 19;

  private static final int LAYOUT_INSURANCEINFORMATIONFRAGMENT = 20;

  /**
   * The doubled word comes from the file name layout_have_an_appointment, which already begins
   * with "layout". The LAYOUT_ prefix is added on top of it.
   */
  private static final int LAYOUT_LAYOUTHAVEANAPPOINTMENT = 21;

  private static final int LAYOUT_MEDICALQUESTIONNAIREFRAGMENT = 22;

  private static final int LAYOUT_MEDICALQUESTIONNAIREHEADER = 23;

  private static final int LAYOUT_PHARMACYCOVIDWEBSCHEDULERFRAGMENT = 24;

  private static final int LAYOUT_PHARMACYHOMEOFFERBOTTOM = 25;

  private static final int LAYOUT_PHARMACYHOMEOFFERTOP = 26;

  private static final int LAYOUT_PHARMACYLANDINGFRAGMENT = 27;

  private static final int LAYOUT_PHARMACYLANDINGTILE = 28;

  private static final int LAYOUT_PHARMACYPRESCRIPTIONTRANSFERFRAGMENT = 29;

  private static final int LAYOUT_PHARMACYSTORELOCATORSEARCHBAR = 30;

  private static final int LAYOUT_PHARMACYWEBVIEW = 31;

  private static final int LAYOUT_PICKERFRAGMENT = 32;

  /**
   * The question_ layouts take 33 to 41. Their unified_question_ counterparts take 62 to 69 and
   * are separate entries, so the two sets cannot be mixed up by number.
   */
  private static final int LAYOUT_QUESTIONCOVID = 33;

  private static final int LAYOUT_QUESTIONDONTKNOW = 34;

  private static final int LAYOUT_QUESTIONHEADER = 35;

  private static final int LAYOUT_QUESTIONMULTISELECTWITHDATE = 36;

  private static final int LAYOUT_QUESTIONMULTISELECTWITHTEXTBOX = 37;

  private static final int LAYOUT_QUESTIONYESNO = 38;

  private static final int LAYOUT_QUESTIONYESNONOTSURE = 39;

  private static final int LAYOUT_QUESTIONYESNOTEXTBOX = 40;

  private static final int LAYOUT_QUESTIONYESNOUNSUREDATE = 41;

  private static final int LAYOUT_RELATIONSHIPITEM = 42;

  private static final int LAYOUT_RELATIONSHIPPICKERFRAGMENT = 43;

  private static final int LAYOUT_REQUIREMENTSITEM = 44;

  private static final int LAYOUT_SHOPPERINFOFRAGMENT = 45;

  private static final int LAYOUT_SHOPPERINFOPRIMARYCAREPROVIDER = 46;

  private static final int LAYOUT_STATEITEM = 47;

  private static final int LAYOUT_STORELOCATORFRAGMENT = 48;

  private static final int LAYOUT_STORELOCATORMAPHEADER = 49;

  private static final int LAYOUT_STORESLISTITEM = 50;

  /**
   * Numbers 51 through 78 are the 28 layouts whose names begin with unified_. Several mirror an
   * earlier layout without the prefix, for example unified_confirmation_fragment here and
   * confirmation_fragment at 1.
   */
  private static final int LAYOUT_UNIFIEDCONFIRMATIONFRAGMENT = 51;

  private static final int LAYOUT_UNIFIEDCONFIRMATIONINSURANCEITEM = 52;

  private static final int LAYOUT_UNIFIEDCONFIRMATIONLOCATIONITEM = 53;

  private static final int LAYOUT_UNIFIEDCOVIDVACCINEREQUIREMENTSFRAGMENT = 54;

  private static final int LAYOUT_UNIFIEDDATESELECTIONFRAGMENT = 55;

  private static final int LAYOUT_UNIFIEDDOBZIPFRAGMENT = 56;

  private static final int LAYOUT_UNIFIEDHEPBREQUIREMENTSFRAGMENT = 57;

  private static final int LAYOUT_UNIFIEDMEDICALQUESTIONNAIREFRAGMENT = 58;

  private static final int LAYOUT_UNIFIEDMEDICALQUESTIONNAIREHEADER = 59;

  private static final int LAYOUT_UNIFIEDMULTISELECTWITHDATE = 60;

  private static final int LAYOUT_UNIFIEDPHARMACYSTORELOCATORSEARCHBAR = 61;

  private static final int LAYOUT_UNIFIEDQUESTIONCOVID = 62;

  private static final int LAYOUT_UNIFIEDQUESTIONDONTKNOW = 63;

  private static final int LAYOUT_UNIFIEDQUESTIONHEADER = 64;

  private static final int LAYOUT_UNIFIEDQUESTIONMULTITEXTINPUT = 65;

  private static final int LAYOUT_UNIFIEDQUESTIONYESNO = 66;

  private static final int LAYOUT_UNIFIEDQUESTIONYESNONOTSURE = 67;

  private static final int LAYOUT_UNIFIEDQUESTIONYESNOTEXTBOX = 68;

  private static final int LAYOUT_UNIFIEDQUESTIONYESNOUNSUREDATE = 69;

  private static final int LAYOUT_UNIFIEDSHOPPERINFOFRAGMENT = 70;

  private static final int LAYOUT_UNIFIEDSHOPPERINFOPRIMARYCAREPROVIDER = 71;

  private static final int LAYOUT_UNIFIEDSTORELOCATORFRAGMENT = 72;

  private static final int LAYOUT_UNIFIEDSTORELOCATORMAPHEADER = 73;

  /**
   * unified_store_show_more sits between the unified store locator map header (73) and
   * unified_stores_list_item (75). "store_" sorts before "stores" because the underscore comes
   * before the letter s.
   */
  private static final int LAYOUT_UNIFIEDSTORESHOWMORE = 74;

  private static final int LAYOUT_UNIFIEDSTORESLISTITEM = 75;

  private static final int LAYOUT_UNIFIEDTIMESLOTITEM = 76;

  private static final int LAYOUT_UNIFIEDVACCINEITEM = 77;

  private static final int LAYOUT_UNIFIEDVACCINESLISTFRAGMENT = 78;

  /**
   * Numbers 79 to 84 are the vaccine_ layouts. vaccines_list_fragment comes last at 85 because of
   * its extra s.
   */
  private static final int LAYOUT_VACCINEDATE = 79;

  private static final int LAYOUT_VACCINEFOOTER = 80;

  private static final int LAYOUT_VACCINEITEM = 81;

  private static final int LAYOUT_VACCINESCHEDULERFRAGMENT = 82;

  private static final int LAYOUT_VACCINESCHEDULERHOMEFRAGMENT = 83;

  private static final int LAYOUT_VACCINETIMESLOT = 84;

  /**
   * 85 is the highest number and also the count of layouts. It matches the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP, the capacity given to InnerLayoutIdLookup.sKeys, and the number of
   * cases in getDataBinder.
   */
  private static final int LAYOUT_VACCINESLISTFRAGMENT = 85;

  /**
   * The keys are R.layout resource ids and the values are the internal numbers above.
   * SparseIntArray stores ints without boxing them. The capacity of 85 is sized to the number of
   * put calls below, and the array grows by itself if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(85);

  static {
    // Each put pairs one layout's resource id with its internal number. A layout missing from this
    // block gets 0 from the lookup, so getDataBinder returns null for it even if the switch has a
    // case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.confirmation_fragment, LAYOUT_CONFIRMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.confirmation_insurance_item, LAYOUT_CONFIRMATIONINSURANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.confirmation_location_item, LAYOUT_CONFIRMATIONLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.covid_19_info_fragment, LAYOUT_COVID19INFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.covid_19_test_info_fragment, LAYOUT_COVID19TESTINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.covid_question_vertical_embedded_radio_group, LAYOUT_COVIDQUESTIONVERTICALEMBEDDEDRADIOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.covid_vaccine_question_checkbox, LAYOUT_COVIDVACCINEQUESTIONCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.covid_vaccine_question_date, LAYOUT_COVIDVACCINEQUESTIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.covid_vaccine_question_paragraph, LAYOUT_COVIDVACCINEQUESTIONPARAGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.covid_vaccine_question_radio_button_horizontal, LAYOUT_COVIDVACCINEQUESTIONRADIOBUTTONHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.covid_vaccine_question_text_input, LAYOUT_COVIDVACCINEQUESTIONTEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.covid_vaccine_radio_buttons_vertical, LAYOUT_COVIDVACCINERADIOBUTTONSVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.dialog_unified_vaccineinfo, LAYOUT_DIALOGUNIFIEDVACCINEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.dialogfrag_coupon, LAYOUT_DIALOGFRAGCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.dialogfrag_otc, LAYOUT_DIALOGFRAGOTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.fragment_covid_eligible, LAYOUT_FRAGMENTCOVIDELIGIBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.grid_item_calendar, LAYOUT_GRIDITEMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.have_an_upcoming_apptmt_modal, LAYOUT_HAVEANUPCOMINGAPPTMTMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.hepb_radio_buttons_vertical, LAYOUT_HEPBRADIOBUTTONSVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.insurance_information_fragment, LAYOUT_INSURANCEINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.layout_have_an_appointment, LAYOUT_LAYOUTHAVEANAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.medical_questionnaire_fragment, LAYOUT_MEDICALQUESTIONNAIREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.medical_questionnaire_header, LAYOUT_MEDICALQUESTIONNAIREHEADER);
    // Only distinct keys matter here, not their numeric values or order. SparseIntArray keeps its
    // keys sorted and finds them by binary search, whatever order they were put in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.pharmacy_covid_web_scheduler_fragment, LAYOUT_PHARMACYCOVIDWEBSCHEDULERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.pharmacy_home_offer_bottom, LAYOUT_PHARMACYHOMEOFFERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.pharmacy_home_offer_top, LAYOUT_PHARMACYHOMEOFFERTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.pharmacy_landing_fragment, LAYOUT_PHARMACYLANDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.pharmacy_landing_tile, LAYOUT_PHARMACYLANDINGTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.pharmacy_prescription_transfer_fragment, LAYOUT_PHARMACYPRESCRIPTIONTRANSFERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.pharmacy_store_locator_search_bar, LAYOUT_PHARMACYSTORELOCATORSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.pharmacy_webview, LAYOUT_PHARMACYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.picker_fragment, LAYOUT_PICKERFRAGMENT);
    // question_covid maps to 33 here and unified_question_covid maps to 62 further down. They are
    // separate keys with separate numbers, so changing one pair leaves the other untouched.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.question_covid, LAYOUT_QUESTIONCOVID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.question_dont_know, LAYOUT_QUESTIONDONTKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.question_header, LAYOUT_QUESTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.question_multiselect_with_date, LAYOUT_QUESTIONMULTISELECTWITHDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.question_multiselect_with_text_box, LAYOUT_QUESTIONMULTISELECTWITHTEXTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.question_yes_no, LAYOUT_QUESTIONYESNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.question_yes_no_not_sure, LAYOUT_QUESTIONYESNONOTSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.question_yes_no_text_box, LAYOUT_QUESTIONYESNOTEXTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.question_yes_no_unsure_date, LAYOUT_QUESTIONYESNOUNSUREDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.relationship_item, LAYOUT_RELATIONSHIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.relationship_picker_fragment, LAYOUT_RELATIONSHIPPICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.requirements_item, LAYOUT_REQUIREMENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.shopper_info_fragment, LAYOUT_SHOPPERINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.shopper_info_primary_care_provider, LAYOUT_SHOPPERINFOPRIMARYCAREPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.state_item, LAYOUT_STATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.store_locator_fragment, LAYOUT_STORELOCATORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.store_locator_map_header, LAYOUT_STORELOCATORMAPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.stores_list_item, LAYOUT_STORESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_confirmation_fragment, LAYOUT_UNIFIEDCONFIRMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_confirmation_insurance_item, LAYOUT_UNIFIEDCONFIRMATIONINSURANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_confirmation_location_item, LAYOUT_UNIFIEDCONFIRMATIONLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_covid_vaccine_requirements_fragment, LAYOUT_UNIFIEDCOVIDVACCINEREQUIREMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_date_selection_fragment, LAYOUT_UNIFIEDDATESELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_dob_zip_fragment, LAYOUT_UNIFIEDDOBZIPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_hepb_requirements_fragment, LAYOUT_UNIFIEDHEPBREQUIREMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_medical_questionnaire_fragment, LAYOUT_UNIFIEDMEDICALQUESTIONNAIREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_medical_questionnaire_header, LAYOUT_UNIFIEDMEDICALQUESTIONNAIREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_multiselect_with_date, LAYOUT_UNIFIEDMULTISELECTWITHDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_pharmacy_store_locator_search_bar, LAYOUT_UNIFIEDPHARMACYSTORELOCATORSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_question_covid, LAYOUT_UNIFIEDQUESTIONCOVID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_question_dont_know, LAYOUT_UNIFIEDQUESTIONDONTKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_question_header, LAYOUT_UNIFIEDQUESTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_question_multi_textinput, LAYOUT_UNIFIEDQUESTIONMULTITEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_question_yes_no, LAYOUT_UNIFIEDQUESTIONYESNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_question_yes_no_not_sure, LAYOUT_UNIFIEDQUESTIONYESNONOTSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_question_yes_no_text_box, LAYOUT_UNIFIEDQUESTIONYESNOTEXTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_question_yes_no_unsure_date, LAYOUT_UNIFIEDQUESTIONYESNOUNSUREDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_shopper_info_fragment, LAYOUT_UNIFIEDSHOPPERINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_shopper_info_primary_care_provider, LAYOUT_UNIFIEDSHOPPERINFOPRIMARYCAREPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_store_locator_fragment, LAYOUT_UNIFIEDSTORELOCATORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_store_locator_map_header, LAYOUT_UNIFIEDSTORELOCATORMAPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_store_show_more, LAYOUT_UNIFIEDSTORESHOWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_stores_list_item, LAYOUT_UNIFIEDSTORESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_time_slot_item, LAYOUT_UNIFIEDTIMESLOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_vaccine_item, LAYOUT_UNIFIEDVACCINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.unified_vaccines_list_fragment, LAYOUT_UNIFIEDVACCINESLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.vaccine_date, LAYOUT_VACCINEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.vaccine_footer, LAYOUT_VACCINEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.vaccine_item, LAYOUT_VACCINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.vaccine_scheduler_fragment, LAYOUT_VACCINESCHEDULERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.vaccine_scheduler_home_fragment, LAYOUT_VACCINESCHEDULERHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.vaccine_time_slot, LAYOUT_VACCINETIMESLOT);
    // After this last put the table holds 85 entries, one per constant. A second put with a key
    // already present would replace its value instead of adding an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.vaccines_list_fragment, LAYOUT_VACCINESLISTFRAGMENT);
  }

  /**
   * Resolves layoutId to an internal number, requires the view to carry a tag, and returns a new
   * binding for that layout. It returns null when layoutId is not in this module's table. It
   * throws when the layout is known but the tag is missing or belongs to a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view, int layoutId) {
    // get returns 0 for any resource id not put in the static block, and the test below reads 0 as
    // "not ours". For example, R.layout.vaccine_item gives 81 here, and any id missing from the
    // table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real entries, because the constants start at 1. When this test
    // fails, the tag is never read and the method returns null at the end.
    if(localizedLayoutId > 0) {
      // The tag is kept as a plain Object. Each case compares it through String.equals, so a tag
      // of any type other than String fails every case and ends in the IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be checked, so this throws instead of
        // returning null. That is different from the unknown-layout path, which returns quietly.
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with the one expected for its layout and either constructs
      // that layout's binding or throws. No case falls through to the next, because every block
      // ends in a return or a throw.
      switch(localizedLayoutId) {
        // Trace: for R.layout.confirmation_fragment the lookup yields 1 and control lands here. A
        // view tagged "layout/confirmation_fragment_0" gets a ConfirmationFragmentBindingImpl
        // built from mComponent and that view.
        case  LAYOUT_CONFIRMATIONFRAGMENT: {
          // The literal sits on the left of equals, so the comparison cannot throw, whatever the
          // tag is. This string must match the key used for the same layout in
          // InnerLayoutIdLookup, or getLayoutId and this check would disagree.
          if ("layout/confirmation_fragment_0".equals(tag)) {
            return new ConfirmationFragmentBindingImpl(mComponent, view);
          }
          // Reaching this line means the layout id and the view's tag disagree. The message
          // carries the received tag. For example, a view tagged "layout/vaccine_item_0" sent with
          // confirmation_fragment's id produces "The tag for confirmation_fragment is invalid.
          // Received: layout/vaccine_item_0".
          throw new IllegalArgumentException("The tag for confirmation_fragment is invalid. Received: " + tag);
        }
        // Row layouts such as this insurance item go through the same check as whole-screen
        // layouts. The mapper knows only layout ids and tags, not how the inflated view is used.
        case  LAYOUT_CONFIRMATIONINSURANCEITEM: {
          if ("layout/confirmation_insurance_item_0".equals(tag)) {
            return new ConfirmationInsuranceItemBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for confirmation_insurance_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMATIONLOCATIONITEM: {
          if ("layout/confirmation_location_item_0".equals(tag)) {
            return new ConfirmationLocationItemBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for confirmation_location_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COVID19INFOFRAGMENT: {
          if ("layout/covid_19_info_fragment_0".equals(tag)) {
            return new Covid19InfoFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for covid_19_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COVID19TESTINFOFRAGMENT: {
          if ("layout/covid_19_test_info_fragment_0".equals(tag)) {
            return new Covid19TestInfoFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for covid_19_test_info_fragment is invalid. Received: " + tag);
        }
        // Each expected tag is "layout/" plus the file name plus "_0", so
        // covid_question_vertical_embedded_radio_group becomes
        // "layout/covid_question_vertical_embedded_radio_group_0". Renaming the file means
        // changing, together, this literal, the message below, the R.layout reference in the
        // static block, and the InnerLayoutIdLookup key.
        case  LAYOUT_COVIDQUESTIONVERTICALEMBEDDEDRADIOGROUP: {
          if ("layout/covid_question_vertical_embedded_radio_group_0".equals(tag)) {
            return new CovidQuestionVerticalEmbeddedRadioGroupBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for covid_question_vertical_embedded_radio_group is invalid. Received: " + tag);
        }
        case  LAYOUT_COVIDVACCINEQUESTIONCHECKBOX: {
          if ("layout/covid_vaccine_question_checkbox_0".equals(tag)) {
            return new CovidVaccineQuestionCheckboxBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for covid_vaccine_question_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_COVIDVACCINEQUESTIONDATE: {
          if ("layout/covid_vaccine_question_date_0".equals(tag)) {
            return new CovidVaccineQuestionDateBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for covid_vaccine_question_date is invalid. Received: " + tag);
        }
        case  LAYOUT_COVIDVACCINEQUESTIONPARAGRAPH: {
          if ("layout/covid_vaccine_question_paragraph_0".equals(tag)) {
            return new CovidVaccineQuestionParagraphBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for covid_vaccine_question_paragraph is invalid. Received: " + tag);
        }
        case  LAYOUT_COVIDVACCINEQUESTIONRADIOBUTTONHORIZONTAL: {
          if ("layout/covid_vaccine_question_radio_button_horizontal_0".equals(tag)) {
            return new CovidVaccineQuestionRadioButtonHorizontalBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for covid_vaccine_question_radio_button_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_COVIDVACCINEQUESTIONTEXTINPUT: {
          if ("layout/covid_vaccine_question_text_input_0".equals(tag)) {
            return new CovidVaccineQuestionTextInputBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for covid_vaccine_question_text_input is invalid. Received: " + tag);
        }
        case  LAYOUT_COVIDVACCINERADIOBUTTONSVERTICAL: {
          if ("layout/covid_vaccine_radio_buttons_vertical_0".equals(tag)) {
            return new CovidVaccineRadioButtonsVerticalBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for covid_vaccine_radio_buttons_vertical is invalid. Received: " + tag);
        }
        // Each binding class name is the file name in camel case plus BindingImpl. So
        // dialog_unified_vaccineinfo gives DialogUnifiedVaccineinfoBindingImpl, with a lower-case
        // i because the file name has no underscore before "info".
        case  LAYOUT_DIALOGUNIFIEDVACCINEINFO: {
          if ("layout/dialog_unified_vaccineinfo_0".equals(tag)) {
            return new DialogUnifiedVaccineinfoBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unified_vaccineinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGCOUPON: {
          if ("layout/dialogfrag_coupon_0".equals(tag)) {
            return new DialogfragCouponBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialogfrag_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGOTC: {
          if ("layout/dialogfrag_otc_0".equals(tag)) {
            return new DialogfragOtcBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialogfrag_otc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOVIDELIGIBLE: {
          if ("layout/fragment_covid_eligible_0".equals(tag)) {
            return new FragmentCovidEligibleBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_covid_eligible is invalid. Received: " + tag);
        }
        // IllegalArgumentException is a subclass of RuntimeException. A caller catching
        // RuntimeException therefore sees both the missing-tag failure and this wrong-tag failure,
        // while a caller catching IllegalArgumentException sees only the wrong-tag one.
        case  LAYOUT_GRIDITEMCALENDAR: {
          if ("layout/grid_item_calendar_0".equals(tag)) {
            return new GridItemCalendarBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_item_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_HAVEANUPCOMINGAPPTMTMODAL: {
          if ("layout/have_an_upcoming_apptmt_modal_0".equals(tag)) {
            return new HaveAnUpcomingApptmtModalBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for have_an_upcoming_apptmt_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_HEPBRADIOBUTTONSVERTICAL: {
          if ("layout/hepb_radio_buttons_vertical_0".equals(tag)) {
            return new HepbRadioButtonsVerticalBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for hepb_radio_buttons_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_INSURANCEINFORMATIONFRAGMENT: {
          if ("layout/insurance_information_fragment_0".equals(tag)) {
            return new InsuranceInformationFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for insurance_information_fragment is invalid. Received: " + tag);
        }
        // This file name begins with its own "layout_" word, so the expected tag reads
        // "layout/layout_have_an_appointment_0". The leading "layout/" is the prefix shared by
        // every tag in this switch.
        case  LAYOUT_LAYOUTHAVEANAPPOINTMENT: {
          if ("layout/layout_have_an_appointment_0".equals(tag)) {
            return new LayoutHaveAnAppointmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_have_an_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDICALQUESTIONNAIREFRAGMENT: {
          if ("layout/medical_questionnaire_fragment_0".equals(tag)) {
            return new MedicalQuestionnaireFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for medical_questionnaire_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDICALQUESTIONNAIREHEADER: {
          if ("layout/medical_questionnaire_header_0".equals(tag)) {
            return new MedicalQuestionnaireHeaderBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for medical_questionnaire_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYCOVIDWEBSCHEDULERFRAGMENT: {
          if ("layout/pharmacy_covid_web_scheduler_fragment_0".equals(tag)) {
            return new PharmacyCovidWebSchedulerFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_covid_web_scheduler_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYHOMEOFFERBOTTOM: {
          if ("layout/pharmacy_home_offer_bottom_0".equals(tag)) {
            return new PharmacyHomeOfferBottomBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_home_offer_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYHOMEOFFERTOP: {
          if ("layout/pharmacy_home_offer_top_0".equals(tag)) {
            return new PharmacyHomeOfferTopBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_home_offer_top is invalid. Received: " + tag);
        }
        // The view is handed to the binding constructor as it is. This mapper does not check the
        // view's class or where it came from, only that its tag is the expected string.
        case  LAYOUT_PHARMACYLANDINGFRAGMENT: {
          if ("layout/pharmacy_landing_fragment_0".equals(tag)) {
            return new PharmacyLandingFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_landing_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYLANDINGTILE: {
          if ("layout/pharmacy_landing_tile_0".equals(tag)) {
            return new PharmacyLandingTileBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_landing_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYPRESCRIPTIONTRANSFERFRAGMENT: {
          if ("layout/pharmacy_prescription_transfer_fragment_0".equals(tag)) {
            return new PharmacyPrescriptionTransferFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_prescription_transfer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYSTORELOCATORSEARCHBAR: {
          if ("layout/pharmacy_store_locator_search_bar_0".equals(tag)) {
            return new PharmacyStoreLocatorSearchBarBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_store_locator_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYWEBVIEW: {
          if ("layout/pharmacy_webview_0".equals(tag)) {
            return new PharmacyWebviewBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_webview is invalid. Received: " + tag);
        }
        // Matching uses the whole string, so a view tagged "layout/relationship_picker_fragment_0"
        // fails this picker_fragment check even though it ends the same way. It throws here
        // instead of being bound as a picker.
        case  LAYOUT_PICKERFRAGMENT: {
          if ("layout/picker_fragment_0".equals(tag)) {
            return new PickerFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for picker_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONCOVID: {
          if ("layout/question_covid_0".equals(tag)) {
            return new QuestionCovidBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for question_covid is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONDONTKNOW: {
          if ("layout/question_dont_know_0".equals(tag)) {
            return new QuestionDontKnowBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for question_dont_know is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONHEADER: {
          if ("layout/question_header_0".equals(tag)) {
            return new QuestionHeaderBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for question_header is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONMULTISELECTWITHDATE: {
          if ("layout/question_multiselect_with_date_0".equals(tag)) {
            return new QuestionMultiselectWithDateBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for question_multiselect_with_date is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONMULTISELECTWITHTEXTBOX: {
          if ("layout/question_multiselect_with_text_box_0".equals(tag)) {
            return new QuestionMultiselectWithTextBoxBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for question_multiselect_with_text_box is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONYESNO: {
          if ("layout/question_yes_no_0".equals(tag)) {
            return new QuestionYesNoBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for question_yes_no is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONYESNONOTSURE: {
          if ("layout/question_yes_no_not_sure_0".equals(tag)) {
            return new QuestionYesNoNotSureBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for question_yes_no_not_sure is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONYESNOTEXTBOX: {
          if ("layout/question_yes_no_text_box_0".equals(tag)) {
            return new QuestionYesNoTextBoxBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for question_yes_no_text_box is invalid. Received: " + tag);
        }
        // question_yes_no_unsure_date and unified_question_yes_no_unsure_date have parallel names
        // but separate numbers, tags and binding classes. A view inflated from one cannot be bound
        // through the other's case.
        case  LAYOUT_QUESTIONYESNOUNSUREDATE: {
          if ("layout/question_yes_no_unsure_date_0".equals(tag)) {
            return new QuestionYesNoUnsureDateBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for question_yes_no_unsure_date is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATIONSHIPITEM: {
          if ("layout/relationship_item_0".equals(tag)) {
            return new RelationshipItemBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for relationship_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATIONSHIPPICKERFRAGMENT: {
          if ("layout/relationship_picker_fragment_0".equals(tag)) {
            return new RelationshipPickerFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for relationship_picker_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUIREMENTSITEM: {
          if ("layout/requirements_item_0".equals(tag)) {
            return new RequirementsItemBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for requirements_item is invalid. Received: " + tag);
        }
        // Round trip: getLayoutId("layout/shopper_info_fragment_0") returns
        // R.layout.shopper_info_fragment, the static block maps that id to 45, and this case then
        // accepts the same tag it started from.
        case  LAYOUT_SHOPPERINFOFRAGMENT: {
          if ("layout/shopper_info_fragment_0".equals(tag)) {
            return new ShopperInfoFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for shopper_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPPERINFOPRIMARYCAREPROVIDER: {
          if ("layout/shopper_info_primary_care_provider_0".equals(tag)) {
            return new ShopperInfoPrimaryCareProviderBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for shopper_info_primary_care_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_STATEITEM: {
          if ("layout/state_item_0".equals(tag)) {
            return new StateItemBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for state_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STORELOCATORFRAGMENT: {
          if ("layout/store_locator_fragment_0".equals(tag)) {
            return new StoreLocatorFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for store_locator_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORELOCATORMAPHEADER: {
          if ("layout/store_locator_map_header_0".equals(tag)) {
            return new StoreLocatorMapHeaderBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for store_locator_map_header is invalid. Received: " + tag);
        }
        case  LAYOUT_STORESLISTITEM: {
          if ("layout/stores_list_item_0".equals(tag)) {
            return new StoresListItemBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for stores_list_item is invalid. Received: " + tag);
        }
        // Every call constructs a new binding object, and nothing is cached in this mapper.
        // Calling twice with the same view and id therefore yields two distinct binding instances.
        case  LAYOUT_UNIFIEDCONFIRMATIONFRAGMENT: {
          if ("layout/unified_confirmation_fragment_0".equals(tag)) {
            return new UnifiedConfirmationFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_confirmation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDCONFIRMATIONINSURANCEITEM: {
          if ("layout/unified_confirmation_insurance_item_0".equals(tag)) {
            return new UnifiedConfirmationInsuranceItemBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_confirmation_insurance_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDCONFIRMATIONLOCATIONITEM: {
          if ("layout/unified_confirmation_location_item_0".equals(tag)) {
            return new UnifiedConfirmationLocationItemBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_confirmation_location_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDCOVIDVACCINEREQUIREMENTSFRAGMENT: {
          if ("layout/unified_covid_vaccine_requirements_fragment_0".equals(tag)) {
            return new UnifiedCovidVaccineRequirementsFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_covid_vaccine_requirements_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDDATESELECTIONFRAGMENT: {
          if ("layout/unified_date_selection_fragment_0".equals(tag)) {
            return new UnifiedDateSelectionFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_date_selection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDDOBZIPFRAGMENT: {
          if ("layout/unified_dob_zip_fragment_0".equals(tag)) {
            return new UnifiedDobZipFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_dob_zip_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDHEPBREQUIREMENTSFRAGMENT: {
          if ("layout/unified_hepb_requirements_fragment_0".equals(tag)) {
            return new UnifiedHepbRequirementsFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_hepb_requirements_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDMEDICALQUESTIONNAIREFRAGMENT: {
          if ("layout/unified_medical_questionnaire_fragment_0".equals(tag)) {
            return new UnifiedMedicalQuestionnaireFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_medical_questionnaire_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDMEDICALQUESTIONNAIREHEADER: {
          if ("layout/unified_medical_questionnaire_header_0".equals(tag)) {
            return new UnifiedMedicalQuestionnaireHeaderBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_medical_questionnaire_header is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDMULTISELECTWITHDATE: {
          if ("layout/unified_multiselect_with_date_0".equals(tag)) {
            return new UnifiedMultiselectWithDateBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_multiselect_with_date is invalid. Received: " + tag);
        }
        // mComponent is passed unchanged to every constructor. This mapper neither reads it nor
        // checks it, so a null component reaches the binding as null.
        case  LAYOUT_UNIFIEDPHARMACYSTORELOCATORSEARCHBAR: {
          if ("layout/unified_pharmacy_store_locator_search_bar_0".equals(tag)) {
            return new UnifiedPharmacyStoreLocatorSearchBarBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_pharmacy_store_locator_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDQUESTIONCOVID: {
          if ("layout/unified_question_covid_0".equals(tag)) {
            return new UnifiedQuestionCovidBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_question_covid is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDQUESTIONDONTKNOW: {
          if ("layout/unified_question_dont_know_0".equals(tag)) {
            return new UnifiedQuestionDontKnowBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_question_dont_know is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDQUESTIONHEADER: {
          if ("layout/unified_question_header_0".equals(tag)) {
            return new UnifiedQuestionHeaderBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_question_header is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDQUESTIONMULTITEXTINPUT: {
          if ("layout/unified_question_multi_textinput_0".equals(tag)) {
            return new UnifiedQuestionMultiTextinputBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_question_multi_textinput is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDQUESTIONYESNO: {
          if ("layout/unified_question_yes_no_0".equals(tag)) {
            return new UnifiedQuestionYesNoBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_question_yes_no is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDQUESTIONYESNONOTSURE: {
          if ("layout/unified_question_yes_no_not_sure_0".equals(tag)) {
            return new UnifiedQuestionYesNoNotSureBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_question_yes_no_not_sure is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDQUESTIONYESNOTEXTBOX: {
          if ("layout/unified_question_yes_no_text_box_0".equals(tag)) {
            return new UnifiedQuestionYesNoTextBoxBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_question_yes_no_text_box is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDQUESTIONYESNOUNSUREDATE: {
          if ("layout/unified_question_yes_no_unsure_date_0".equals(tag)) {
            return new UnifiedQuestionYesNoUnsureDateBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_question_yes_no_unsure_date is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDSHOPPERINFOFRAGMENT: {
          if ("layout/unified_shopper_info_fragment_0".equals(tag)) {
            return new UnifiedShopperInfoFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_shopper_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDSHOPPERINFOPRIMARYCAREPROVIDER: {
          if ("layout/unified_shopper_info_primary_care_provider_0".equals(tag)) {
            return new UnifiedShopperInfoPrimaryCareProviderBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_shopper_info_primary_care_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDSTORELOCATORFRAGMENT: {
          if ("layout/unified_store_locator_fragment_0".equals(tag)) {
            return new UnifiedStoreLocatorFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_store_locator_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDSTORELOCATORMAPHEADER: {
          if ("layout/unified_store_locator_map_header_0".equals(tag)) {
            return new UnifiedStoreLocatorMapHeaderBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_store_locator_map_header is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDSTORESHOWMORE: {
          if ("layout/unified_store_show_more_0".equals(tag)) {
            return new UnifiedStoreShowMoreBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_store_show_more is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDSTORESLISTITEM: {
          if ("layout/unified_stores_list_item_0".equals(tag)) {
            return new UnifiedStoresListItemBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_stores_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDTIMESLOTITEM: {
          if ("layout/unified_time_slot_item_0".equals(tag)) {
            return new UnifiedTimeSlotItemBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_time_slot_item is invalid. Received: " + tag);
        }
        // unified_vaccine_item (77) and vaccine_item (81) build different binding classes. A view
        // tagged "layout/vaccine_item_0" sent with unified_vaccine_item's id throws here rather
        // than being bound as a vaccine_item.
        case  LAYOUT_UNIFIEDVACCINEITEM: {
          if ("layout/unified_vaccine_item_0".equals(tag)) {
            return new UnifiedVaccineItemBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_vaccine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDVACCINESLISTFRAGMENT: {
          if ("layout/unified_vaccines_list_fragment_0".equals(tag)) {
            return new UnifiedVaccinesListFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_vaccines_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VACCINEDATE: {
          if ("layout/vaccine_date_0".equals(tag)) {
            return new VaccineDateBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for vaccine_date is invalid. Received: " + tag);
        }
        case  LAYOUT_VACCINEFOOTER: {
          if ("layout/vaccine_footer_0".equals(tag)) {
            return new VaccineFooterBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for vaccine_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_VACCINEITEM: {
          if ("layout/vaccine_item_0".equals(tag)) {
            return new VaccineItemBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for vaccine_item is invalid. Received: " + tag);
        }
        // Because equals needs the whole string, "layout/vaccine_scheduler_home_fragment_0" fails
        // this check even though it starts with "layout/vaccine_scheduler_". That layout has its
        // own case, under number 83.
        case  LAYOUT_VACCINESCHEDULERFRAGMENT: {
          if ("layout/vaccine_scheduler_fragment_0".equals(tag)) {
            return new VaccineSchedulerFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for vaccine_scheduler_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VACCINESCHEDULERHOMEFRAGMENT: {
          if ("layout/vaccine_scheduler_home_fragment_0".equals(tag)) {
            return new VaccineSchedulerHomeFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for vaccine_scheduler_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VACCINETIMESLOT: {
          if ("layout/vaccine_time_slot_0".equals(tag)) {
            return new VaccineTimeSlotBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for vaccine_time_slot is invalid. Received: " + tag);
        }
        // Number 85 is the last case. A layout added as 86 needs a case as well as a put in the
        // static block. Without the case, the switch matches nothing and the method returns null
        // after the tag check.
        case  LAYOUT_VACCINESLISTFRAGMENT: {
          if ("layout/vaccines_list_fragment_0".equals(tag)) {
            return new VaccinesListFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for vaccines_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, or when its number has no case
    // in the switch. In the first situation the view's tag is never read.
    return null;
  }

  /**
   * Overload for a layout whose inflation produced several root views. It returns null for a null
   * or empty array before touching any table, and it reads the tag of the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views, int layoutId) {
    // Checked first so that views[0] below is always a valid index. A null element at index 0
    // would still throw on getTag.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view overload. A result of 0 means the layout is not
    // in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A mapped layout whose first view has no tag throws here, just as in the single-view
      // overload, before the switch is reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For a mapped layout whose first view is tagged, control leaves
      // it at once and the method returns null, the same result as for an unmapped layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. It turns a tag such as "layout/state_item_0" into
   * R.layout.state_item, which the static block then maps to 47. It returns 0 for a null or
   * unknown tag, the same value SparseIntArray gives for a missing key, so 0 never names a real
   * layout here.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is handled before the map is touched. HashMap would accept a null key, but since no
    // entry has one, the result would be the same 0 either way.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initializes that nested class. Its 85
    // puts therefore run on the first call to this method, not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when an entry exists. A missing tag returns 0 instead of
    // throwing NullPointerException from unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding property id into its name: 250 gives "viewModel" and 0 gives "_all".
   * Any id outside 0 to 254 has no entry, so SparseArray.get returns null and that null is passed
   * straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access to InnerBrLookup runs its static block and builds the 255-entry table. Java
    // initializes a class once, so later calls only do the lookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of seven mappers on every call, each a newly constructed instance. The list
   * is mutable and this mapper keeps no reference to it. Its capacity of 7 equals the number of
   * add calls, so it does not grow while being filled.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The androidx base adapters mapper is added first. The list order is simply the order of
    // these add calls, and the remaining six come from sibling packages under the same root
    // package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerel.authenticator.DataBinderMapperImpl());
    result.add(new com.dornerel.biometric.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    result.add(new com.dornerel.fulfillment.DataBinderMapperImpl());
    // Adding or removing a mapper means changing this list and ideally the ArrayList capacity as
    // well. A mismatch there only costs a resize, not a wrong result.
    result.add(new com.dornerel.hpconnecteddevicesandroid.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding property ids in a nested class, so the table is built only when
   * convertBrIdToString first needs it and not when DataBinderMapperImpl is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 255 matches ids 0 through 254, one entry each. SparseArray keeps its keys
     * sorted and looks them up by binary search, so a lookup among 255 keys takes about eight
     * comparisons.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(255);

    static {
      // Key 1 is inserted before key 0, but SparseArray sorts on insert. The order of these puts
      // has no effect on lookups; only the pairing of key and name matters.
      sKeys.put(1, "UiModel");
      // Id 0 maps to "_all", so convertBrIdToString returns a name for 0 rather than null.
      sKeys.put(0, "_all");
      sKeys.put(2, "accessibilityListener");
      sKeys.put(3, "account");
      sKeys.put(4, "accountList");
      sKeys.put(5, "acctSelected");
      sKeys.put(6, "addressContentDescription");
      sKeys.put(7, "aemZoneUiModel");
      sKeys.put(8, "aisleData");
      sKeys.put(9, "altPersonInfoAvailable");
      sKeys.put(10, "altPickUpVisibility");
      sKeys.put(11, "associatedAccountInfoText");
      sKeys.put(12, "backgroundImage");
      sKeys.put(13, "bannerImage");
      sKeys.put(14, "bannerImageMargin");
      sKeys.put(15, "bannerShown");
      sKeys.put(16, "bannerTextColor");
      sKeys.put(17, "buttonColor");
      sKeys.put(18, "carousel");
      sKeys.put(19, "carouselData");
      sKeys.put(20, "clickListener");
      sKeys.put(21, "closeButtonVisibility");
      sKeys.put(22, "completedStatus");
      sKeys.put(23, "consentByState");
      sKeys.put(24, "contentDesc");
      sKeys.put(25, "contentDescription");
      sKeys.put(26, "continueButtonEnabled");
      sKeys.put(27, "covidVaccineSelected");
      sKeys.put(28, "ctaText");
      sKeys.put(29, "ctaVisibility");
      sKeys.put(30, "currentEligibilityState");
      sKeys.put(31, "currentStep");
      sKeys.put(32, "currentStepContentDesc");
      sKeys.put(33, "currentStore");
      sKeys.put(34, "customerErrorShown");
      sKeys.put(35, "data");
      sKeys.put(36, "dataModel");
      sKeys.put(37, "descText");
      sKeys.put(38, "descriptionList");
      sKeys.put(39, "destroy");
      sKeys.put(40, "didNotGetACodeExpanded");
      sKeys.put(41, "displayDate");
      sKeys.put(42, "displayDugLightDrawable");
      sKeys.put(43, "displayMapView");
      sKeys.put(44, "displayMoreAccounts");
      sKeys.put(45, "dotIndicatorVisibility");
      sKeys.put(46, "driverLicenseNumber");
      sKeys.put(47, "driverLicenseState");
      sKeys.put(48, "dugLightArrivalEnabled");
      sKeys.put(49, "email");
      sKeys.put(50, "emailConsentChecked");
      sKeys.put(51, "emailErrorMessage");
      sKeys.put(52, "emailErrorShown");
      sKeys.put(53, "emailId");
      sKeys.put(54, "emailSubmitButtonEnable");
      sKeys.put(55, "emailUser");
      sKeys.put(56, "enableAccessibilityTalkBack");
      sKeys.put(57, "enableAspectRatio");
      sKeys.put(58, "enableContinueButton");
      sKeys.put(59, "enableEmailFlow");
      sKeys.put(60, "enableGuestMode");
      sKeys.put(61, "enableRecycledPhoneLogin");
      sKeys.put(62, "enableZoomOption");
      sKeys.put(63, "error");
      sKeys.put(64, "errorMessage");
      sKeys.put(65, "ethnicity");
      sKeys.put(66, "firstDigit");
      sKeys.put(67, "firstName");
      sKeys.put(68, "fourthDigit");
      sKeys.put(69, "fragment");
      sKeys.put(70, "fromSecondaryLoginScreen");
      sKeys.put(71, "gender");
      // Names are stored exactly as written, including ones that begin with "get", such as
      // getButtonText, getDescription and getTitle. convertBrIdToString returns them unchanged and
      // does not strip the prefix.
      sKeys.put(72, "getButtonText");
      sKeys.put(73, "getDescription");
      sKeys.put(74, "getTempEmailOrPhone");
      sKeys.put(75, "getTitle");
      sKeys.put(76, "groupNumber");
      sKeys.put(77, "guestUserText");
      sKeys.put(78, "handleScreenVisibility");
      sKeys.put(79, "handler");
      sKeys.put(80, "have");
      sKeys.put(81, "hideEmailOrPhoneSwitch");
      sKeys.put(82, "hidePagerIndicator");
      sKeys.put(83, "idNumber");
      sKeys.put(84, "insuranceCompletedStatus");
      sKeys.put(85, "insuranceInfoBodyText");
      sKeys.put(86, "isCueCovidTest");
      sKeys.put(87, "isDepartmentDetailsAvailable");
      sKeys.put(88, "isFreshPassBonus");
      sKeys.put(89, "isFromCueTest");
      sKeys.put(90, "isMtoShippingOpen");
      sKeys.put(91, "isShowBackNavigationIcon");
      sKeys.put(92, "isShowLogoImg");
      sKeys.put(93, "isShowMtoShippingContainer");
      sKeys.put(94, "isShowWgDescription");
      sKeys.put(95, "isShowWgShippingContainer");
      sKeys.put(96, "isWaitTimeOver");
      sKeys.put(97, "item");
      sKeys.put(98, "itemClickListener");
      sKeys.put(99, "itemSelectedListener");
      sKeys.put(100, "label");
      sKeys.put(101, "landingBanner");
      sKeys.put(102, "lastFourDigits");
      sKeys.put(103, "lastName");
      sKeys.put(104, "listOfEthnicity");
      sKeys.put(105, "listOfManufacturers");
      sKeys.put(106, "listOfRace");
      sKeys.put(107, "listener");
      sKeys.put(108, "loginInfo");
      sKeys.put(109, "mOktaMfaSignUpResponse");
      sKeys.put(110, "mScreenWidth");
      sKeys.put(111, "manufacturerName");
      sKeys.put(112, "manufacturerNameError");
      sKeys.put(113, "mappedStateList");
      sKeys.put(114, "medicalQuestionModel");
      sKeys.put(115, "medicalQuestionnaireCompletedStatus");
      sKeys.put(116, "mfaEmail");
      sKeys.put(117, "mobileNo");
      sKeys.put(118, "mobileUpdatesCheckbox");
      sKeys.put(119, "mobileUpdatesCheckboxText");
      sKeys.put(120, "model");
      sKeys.put(121, "morningAfternoonCallback");
      sKeys.put(122, "mtoShippingCloseMsg");
      sKeys.put(123, "mtoShippingCloseTitle");
      sKeys.put(124, "multipleImageVisibility");
      sKeys.put(125, "need");
      sKeys.put(126, "newToBanner");
      sKeys.put(127, "noLocationFoundError");
      sKeys.put(128, "onClick");
      sKeys.put(129, "onLoadSuccessOrFailure");
      sKeys.put(130, "orderOnAppTitles");
      sKeys.put(131, "otpErrorMessage");
      sKeys.put(132, "otpErrorMessageContentDesc");
      sKeys.put(133, "otpTimerText");
      sKeys.put(134, "paragraphText");
      sKeys.put(135, "parkingSpotList");
      sKeys.put(136, "parkingSpotValue");
      sKeys.put(137, "passCode");
      sKeys.put(138, "payInStoreTitles");
      sKeys.put(139, "payerId");
      sKeys.put(140, "pharmacyError");
      sKeys.put(141, "pharmacyErrorMessage");
      sKeys.put(142, "pharmacyName");
      sKeys.put(143, "phone");
      sKeys.put(144, "phoneErrorMessage");
      sKeys.put(145, "phoneErrorShown");
      sKeys.put(146, "phoneNumber");
      sKeys.put(147, "phoneNumberError");
      sKeys.put(148, "phoneNumberErrorMessage");
      sKeys.put(149, "phoneSubmitButtonEnable");
      sKeys.put(150, "phoneType");
      sKeys.put(151, "pickUpAtDeliTitles");
      sKeys.put(152, "pillUiModel");
      sKeys.put(153, "planName");
      sKeys.put(154, "position");
      sKeys.put(155, "preferredArm");
      sKeys.put(156, "primaryCareProvider");
      sKeys.put(157, "profileEmailValue");
      sKeys.put(158, "progress");
      sKeys.put(159, "progressBarShown");
      sKeys.put(160, "properties");
      sKeys.put(161, "providerMappedStateList");
      sKeys.put(162, "providerState");
      sKeys.put(163, "providerStateError");
      sKeys.put(164, "question");
      sKeys.put(165, "race");
      sKeys.put(166, "radius");
      sKeys.put(167, "recycledPhoneLoginFlow");
      sKeys.put(168, "relationship");
      sKeys.put(169, "relationshipModel");
      sKeys.put(170, "requirement");
      sKeys.put(171, "retrieveStoresError");
      sKeys.put(172, "screenVisibility");
      sKeys.put(173, "secondDigit");
      sKeys.put(174, "secondDoseMsg");
      sKeys.put(175, "sectionText");
      sKeys.put(176, "selectedIndicator");
      sKeys.put(177, "selectedPosition");
      sKeys.put(178, "selectedVehicleAndColor");
      sKeys.put(179, "sendCodeViaEmailText");
      sKeys.put(180, "sessionToken");
      sKeys.put(181, "show2ndDoseForm");
      sKeys.put(182, "showAccountSheet");
      sKeys.put(183, "showBottomView");
      sKeys.put(184, "showContinueWithoutSharingCTA");
      sKeys.put(185, "showDivider");
      sKeys.put(186, "showDugArrivalProgress");
      sKeys.put(187, "showEmailConfirmation");
      sKeys.put(188, "showEndemicBanner");
      sKeys.put(189, "showError");
      sKeys.put(190, "showIllustration");
      sKeys.put(191, "showLoading");
      sKeys.put(192, "showNutritionInsights");
      sKeys.put(193, "showRoktAd");
      sKeys.put(194, "showSSOLinkFailure");
      sKeys.put(195, "showSSOLinkSuccess");
      sKeys.put(196, "showSSOLinkingProgressBar");
      sKeys.put(197, "showShimmer");
      sKeys.put(198, "showThankYouView");
      sKeys.put(199, "showWaitLayout");
      sKeys.put(200, "showWaitText");
      sKeys.put(201, "showZipCodeError");
      sKeys.put(202, "signInSubTitle");
      sKeys.put(203, "signInTitle");
      sKeys.put(204, "signUpDesc");
      sKeys.put(205, "signUpResponseData");
      sKeys.put(206, "signUpTitle");
      sKeys.put(207, "signature");
      sKeys.put(208, "signatureConsentChecked");
      sKeys.put(209, "smsOptIn");
      sKeys.put(210, "ssn");
      sKeys.put(211, "ssoErrorSignInBtnText");
      sKeys.put(212, "state");
      sKeys.put(213, "stateError");
      sKeys.put(214, "stateModel");
      sKeys.put(215, "stateToken");
      sKeys.put(216, "stepsCount");
      sKeys.put(217, "store");
      sKeys.put(218, "storesList");
      sKeys.put(219, "subTitle");
      sKeys.put(220, "submitButtonEnabled");
      sKeys.put(221, "textEmailConsent");
      sKeys.put(222, "thirdDigit");
      sKeys.put(223, "tile");
      sKeys.put(224, "timeSlotListener");
      sKeys.put(225, "timeSlots");
      sKeys.put(226, "title");
      sKeys.put(227, "unifiedValue");
      sKeys.put(228, "userContactInfo");
      sKeys.put(229, "userEmail");
      // Close names like userExisted (230) and userExists (231) are separate keys with separate
      // ids. A lookup returns exactly the one string stored for its number.
      sKeys.put(230, "userExisted");
      sKeys.put(231, "userExists");
      sKeys.put(232, "userId");
      sKeys.put(233, "userInfo");
      sKeys.put(234, "userOtpLegalInfo");
      sKeys.put(235, "userOtpSentInfo");
      sKeys.put(236, "userPhone");
      sKeys.put(237, "userPolicy");
      sKeys.put(238, "userPolicyContentDesc");
      sKeys.put(239, "userType");
      sKeys.put(240, "userTypeValue");
      sKeys.put(241, "userTypeValueDesc");
      sKeys.put(242, "userValue");
      sKeys.put(243, "vaccinationLocation");
      sKeys.put(244, "vaccineModel");
      sKeys.put(245, "vaccineName");
      sKeys.put(246, "vaccineTimeSlotModel");
      sKeys.put(247, "vehicleColorThemeId");
      sKeys.put(248, "vehicleId");
      sKeys.put(249, "vehicleVisibility");
      // Worked example: convertBrIdToString(250) finds this entry and returns "viewModel".
      sKeys.put(250, "viewModel");
      sKeys.put(251, "visibilityCheckboxSignup");
      sKeys.put(252, "waitFor30Sec");
      sKeys.put(253, "zipCode");
      // This is the last key, 254. The ids run from 0 with no gaps, which gives the table its 255
      // entries and makes 255 the first id that returns null.
      sKeys.put(254, "zipCodeError");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId, kept in a nested class so it loads on first use. Its
   * keys must be the same strings the switch in getDataBinder compares against; otherwise a tag
   * that getDataBinder accepts would give 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 85 up to 128 buckets. At the default load factor of 0.75,
     * that table's resize threshold is 96, so all 85 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(85);

    static {
      // Each key is "layout/" plus the file name plus "_0", and each value is the R.layout id that
      // INTERNAL_LAYOUT_ID_LOOKUP uses as its key. That is why getLayoutId followed by
      // getDataBinder lands on the matching case.
      sKeys.put("layout/confirmation_fragment_0", com.dornerel.pharmacy.R.layout.confirmation_fragment);
      sKeys.put("layout/confirmation_insurance_item_0", com.dornerel.pharmacy.R.layout.confirmation_insurance_item);
      sKeys.put("layout/confirmation_location_item_0", com.dornerel.pharmacy.R.layout.confirmation_location_item);
      sKeys.put("layout/covid_19_info_fragment_0", com.dornerel.pharmacy.R.layout.covid_19_info_fragment);
      sKeys.put("layout/covid_19_test_info_fragment_0", com.dornerel.pharmacy.R.layout.covid_19_test_info_fragment);
      sKeys.put("layout/covid_question_vertical_embedded_radio_group_0", com.dornerel.pharmacy.R.layout.covid_question_vertical_embedded_radio_group);
      sKeys.put("layout/covid_vaccine_question_checkbox_0", com.dornerel.pharmacy.R.layout.covid_vaccine_question_checkbox);
      sKeys.put("layout/covid_vaccine_question_date_0", com.dornerel.pharmacy.R.layout.covid_vaccine_question_date);
      sKeys.put("layout/covid_vaccine_question_paragraph_0", com.dornerel.pharmacy.R.layout.covid_vaccine_question_paragraph);
      sKeys.put("layout/covid_vaccine_question_radio_button_horizontal_0", com.dornerel.pharmacy.R.layout.covid_vaccine_question_radio_button_horizontal);
      sKeys.put("layout/covid_vaccine_question_text_input_0", com.dornerel.pharmacy.R.layout.covid_vaccine_question_text_input);
      sKeys.put("layout/covid_vaccine_radio_buttons_vertical_0", com.dornerel.pharmacy.R.layout.covid_vaccine_radio_buttons_vertical);
      sKeys.put("layout/dialog_unified_vaccineinfo_0", com.dornerel.pharmacy.R.layout.dialog_unified_vaccineinfo);
      sKeys.put("layout/dialogfrag_coupon_0", com.dornerel.pharmacy.R.layout.dialogfrag_coupon);
      sKeys.put("layout/dialogfrag_otc_0", com.dornerel.pharmacy.R.layout.dialogfrag_otc);
      sKeys.put("layout/fragment_covid_eligible_0", com.dornerel.pharmacy.R.layout.fragment_covid_eligible);
      sKeys.put("layout/grid_item_calendar_0", com.dornerel.pharmacy.R.layout.grid_item_calendar);
      sKeys.put("layout/have_an_upcoming_apptmt_modal_0", com.dornerel.pharmacy.R.layout.have_an_upcoming_apptmt_modal);
      sKeys.put("layout/hepb_radio_buttons_vertical_0", com.dornerel.pharmacy.R.layout.hepb_radio_buttons_vertical);
      sKeys.put("layout/insurance_information_fragment_0", com.dornerel.pharmacy.R.layout.insurance_information_fragment);
      sKeys.put("layout/layout_have_an_appointment_0", com.dornerel.pharmacy.R.layout.layout_have_an_appointment);
      sKeys.put("layout/medical_questionnaire_fragment_0", com.dornerel.pharmacy.R.layout.medical_questionnaire_fragment);
      sKeys.put("layout/medical_questionnaire_header_0", com.dornerel.pharmacy.R.layout.medical_questionnaire_header);
      sKeys.put("layout/pharmacy_covid_web_scheduler_fragment_0", com.dornerel.pharmacy.R.layout.pharmacy_covid_web_scheduler_fragment);
      sKeys.put("layout/pharmacy_home_offer_bottom_0", com.dornerel.pharmacy.R.layout.pharmacy_home_offer_bottom);
      sKeys.put("layout/pharmacy_home_offer_top_0", com.dornerel.pharmacy.R.layout.pharmacy_home_offer_top);
      sKeys.put("layout/pharmacy_landing_fragment_0", com.dornerel.pharmacy.R.layout.pharmacy_landing_fragment);
      sKeys.put("layout/pharmacy_landing_tile_0", com.dornerel.pharmacy.R.layout.pharmacy_landing_tile);
      sKeys.put("layout/pharmacy_prescription_transfer_fragment_0", com.dornerel.pharmacy.R.layout.pharmacy_prescription_transfer_fragment);
      sKeys.put("layout/pharmacy_store_locator_search_bar_0", com.dornerel.pharmacy.R.layout.pharmacy_store_locator_search_bar);
      sKeys.put("layout/pharmacy_webview_0", com.dornerel.pharmacy.R.layout.pharmacy_webview);
      sKeys.put("layout/picker_fragment_0", com.dornerel.pharmacy.R.layout.picker_fragment);
      sKeys.put("layout/question_covid_0", com.dornerel.pharmacy.R.layout.question_covid);
      sKeys.put("layout/question_dont_know_0", com.dornerel.pharmacy.R.layout.question_dont_know);
      sKeys.put("layout/question_header_0", com.dornerel.pharmacy.R.layout.question_header);
      sKeys.put("layout/question_multiselect_with_date_0", com.dornerel.pharmacy.R.layout.question_multiselect_with_date);
      sKeys.put("layout/question_multiselect_with_text_box_0", com.dornerel.pharmacy.R.layout.question_multiselect_with_text_box);
      sKeys.put("layout/question_yes_no_0", com.dornerel.pharmacy.R.layout.question_yes_no);
      sKeys.put("layout/question_yes_no_not_sure_0", com.dornerel.pharmacy.R.layout.question_yes_no_not_sure);
      sKeys.put("layout/question_yes_no_text_box_0", com.dornerel.pharmacy.R.layout.question_yes_no_text_box);
      sKeys.put("layout/question_yes_no_unsure_date_0", com.dornerel.pharmacy.R.layout.question_yes_no_unsure_date);
      sKeys.put("layout/relationship_item_0", com.dornerel.pharmacy.R.layout.relationship_item);
      sKeys.put("layout/relationship_picker_fragment_0", com.dornerel.pharmacy.R.layout.relationship_picker_fragment);
      sKeys.put("layout/requirements_item_0", com.dornerel.pharmacy.R.layout.requirements_item);
      sKeys.put("layout/shopper_info_fragment_0", com.dornerel.pharmacy.R.layout.shopper_info_fragment);
      sKeys.put("layout/shopper_info_primary_care_provider_0", com.dornerel.pharmacy.R.layout.shopper_info_primary_care_provider);
      sKeys.put("layout/state_item_0", com.dornerel.pharmacy.R.layout.state_item);
      sKeys.put("layout/store_locator_fragment_0", com.dornerel.pharmacy.R.layout.store_locator_fragment);
      sKeys.put("layout/store_locator_map_header_0", com.dornerel.pharmacy.R.layout.store_locator_map_header);
      sKeys.put("layout/stores_list_item_0", com.dornerel.pharmacy.R.layout.stores_list_item);
      // The unified_ tags follow the same pattern as the others.
      // "layout/unified_confirmation_fragment_0" and "layout/confirmation_fragment_0" are separate
      // keys that lead to separate resource ids.
      sKeys.put("layout/unified_confirmation_fragment_0", com.dornerel.pharmacy.R.layout.unified_confirmation_fragment);
      sKeys.put("layout/unified_confirmation_insurance_item_0", com.dornerel.pharmacy.R.layout.unified_confirmation_insurance_item);
      sKeys.put("layout/unified_confirmation_location_item_0", com.dornerel.pharmacy.R.layout.unified_confirmation_location_item);
      sKeys.put("layout/unified_covid_vaccine_requirements_fragment_0", com.dornerel.pharmacy.R.layout.unified_covid_vaccine_requirements_fragment);
      sKeys.put("layout/unified_date_selection_fragment_0", com.dornerel.pharmacy.R.layout.unified_date_selection_fragment);
      sKeys.put("layout/unified_dob_zip_fragment_0", com.dornerel.pharmacy.R.layout.unified_dob_zip_fragment);
      sKeys.put("layout/unified_hepb_requirements_fragment_0", com.dornerel.pharmacy.R.layout.unified_hepb_requirements_fragment);
      sKeys.put("layout/unified_medical_questionnaire_fragment_0", com.dornerel.pharmacy.R.layout.unified_medical_questionnaire_fragment);
      sKeys.put("layout/unified_medical_questionnaire_header_0", com.dornerel.pharmacy.R.layout.unified_medical_questionnaire_header);
      sKeys.put("layout/unified_multiselect_with_date_0", com.dornerel.pharmacy.R.layout.unified_multiselect_with_date);
      sKeys.put("layout/unified_pharmacy_store_locator_search_bar_0", com.dornerel.pharmacy.R.layout.unified_pharmacy_store_locator_search_bar);
      sKeys.put("layout/unified_question_covid_0", com.dornerel.pharmacy.R.layout.unified_question_covid);
      sKeys.put("layout/unified_question_dont_know_0", com.dornerel.pharmacy.R.layout.unified_question_dont_know);
      sKeys.put("layout/unified_question_header_0", com.dornerel.pharmacy.R.layout.unified_question_header);
      sKeys.put("layout/unified_question_multi_textinput_0", com.dornerel.pharmacy.R.layout.unified_question_multi_textinput);
      sKeys.put("layout/unified_question_yes_no_0", com.dornerel.pharmacy.R.layout.unified_question_yes_no);
      sKeys.put("layout/unified_question_yes_no_not_sure_0", com.dornerel.pharmacy.R.layout.unified_question_yes_no_not_sure);
      sKeys.put("layout/unified_question_yes_no_text_box_0", com.dornerel.pharmacy.R.layout.unified_question_yes_no_text_box);
      sKeys.put("layout/unified_question_yes_no_unsure_date_0", com.dornerel.pharmacy.R.layout.unified_question_yes_no_unsure_date);
      sKeys.put("layout/unified_shopper_info_fragment_0", com.dornerel.pharmacy.R.layout.unified_shopper_info_fragment);
      sKeys.put("layout/unified_shopper_info_primary_care_provider_0", com.dornerel.pharmacy.R.layout.unified_shopper_info_primary_care_provider);
      sKeys.put("layout/unified_store_locator_fragment_0", com.dornerel.pharmacy.R.layout.unified_store_locator_fragment);
      sKeys.put("layout/unified_store_locator_map_header_0", com.dornerel.pharmacy.R.layout.unified_store_locator_map_header);
      sKeys.put("layout/unified_store_show_more_0", com.dornerel.pharmacy.R.layout.unified_store_show_more);
      sKeys.put("layout/unified_stores_list_item_0", com.dornerel.pharmacy.R.layout.unified_stores_list_item);
      sKeys.put("layout/unified_time_slot_item_0", com.dornerel.pharmacy.R.layout.unified_time_slot_item);
      sKeys.put("layout/unified_vaccine_item_0", com.dornerel.pharmacy.R.layout.unified_vaccine_item);
      sKeys.put("layout/unified_vaccines_list_fragment_0", com.dornerel.pharmacy.R.layout.unified_vaccines_list_fragment);
      sKeys.put("layout/vaccine_date_0", com.dornerel.pharmacy.R.layout.vaccine_date);
      sKeys.put("layout/vaccine_footer_0", com.dornerel.pharmacy.R.layout.vaccine_footer);
      sKeys.put("layout/vaccine_item_0", com.dornerel.pharmacy.R.layout.vaccine_item);
      sKeys.put("layout/vaccine_scheduler_fragment_0", com.dornerel.pharmacy.R.layout.vaccine_scheduler_fragment);
      sKeys.put("layout/vaccine_scheduler_home_fragment_0", com.dornerel.pharmacy.R.layout.vaccine_scheduler_home_fragment);
      sKeys.put("layout/vaccine_time_slot_0", com.dornerel.pharmacy.R.layout.vaccine_time_slot);
      // This is the last of 85 puts, and each of the 85 keys is different. A repeated key would
      // make the later put overwrite the earlier one, leaving one tag pointing at the wrong layout
      // and another tag returning 0.
      sKeys.put("layout/vaccines_list_fragment_0", com.dornerel.pharmacy.R.layout.vaccines_list_fragment);
    }
  }
}
