package com.dornerel.mcommerce.android.util;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.Nullable;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.util.ArgumentConstants;
import com.gg.uma.util.DeepLinkMap;
import com.gg.uma.util.UserUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds the deep link that the attribution SDK (or a web page of the app) hands over until the
 * main screen can open it, and the one-shot section flags that the screens it opens read and
 * clear. The pushsection entry of the link names the screen.
 */
public class AppsFlyerWrapper implements AppsFlyerConversionListener {

    private static final String TAG = "AppsFlyerWrapper";

    /** The attribution SDK's key; the real one is not kept in the source. */
    private static final String DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    /** Deep link parameter holding further key=value pairs for the pharmacy module. */
    public static final String afdp = "af_dp";
    public static final String link = "link";

    private static final String PUSH_SECTION = "pushsection";
    private static final String KEEP_BACK_STACK = "is_to_persist_back_stack";
    private static final String CAMPAIGN = "campaign";
    private static final String CAMPAIGN_SHORT = "c";
    private static final String DISCOUNT_CODE = "discountcode";
    private static final String PROGRAM_CODE = "programcode";
    private static final String ALT_PICKUP_READY_CAMPAIGN = "altpickupready";
    private static final String SECTION_DUG_ARRIVAL = "dugarrival";
    private static final String SECTION_FRESH_PASS = "freshpass";
    private static final String SECTION_FP_MANAGE = "fpmanage";
    private static final String SECTION_FP_WALLET = "fpwallet";
    private static final String SECTION_GAME_DETAIL = "gamedetail";

    /** Sections that the pharmacy and health module opens. */
    private static final Set<String> PHARMACY_SECTIONS = new HashSet<>(Arrays.asList(
            "pharmacy", "pharmacylanding", "pharmacydug", "pharmacydashboard", "pharmacydeeplink",
            "health", "healthdashboard", "healthactioncenter", "healthdeeplink",
            "healthnutritioninsights", "rxdetails", "rxtransfer", "rxsearch", "vaccinescheduler"));

    /** Pharmacy sections that need no signed-in account. */
    private static final Set<String> PHARMACY_GUEST_SECTIONS = new HashSet<>(Arrays.asList(
            "pharmacy", "pharmacylanding", "pharmacydeeplink", "healthdeeplink", "rxtransfer",
            "rxsearch", "vaccinescheduler"));

    public static final AppsFlyerWrapper instance = new AppsFlyerWrapper();

    /** Set while the pharmacy module is shown, so that the next push it caused is not re-handled. */
    public static boolean cameFromPharmacy = false;

    /** The campaign of the last link, for analytics; cleared once it has been reported (null when none). */
    @Nullable
    public String campaign_ID;

    private Map<String, String> deepLinkDataMap;
    private Map<String, String> mkpDeeplinkData;
    private String pushSection;
    private String fpDiscountCode;
    private String gamesDetailSectionGameId;
    private boolean altPickupReadyCampaign;
    private boolean fpPushSection;
    private boolean fpManagePlanPushSection;
    private boolean fpWalletPushSection;
    private boolean rewardsSavingsSection;
    private boolean stationFinderSection;
    private boolean snapFPBenefitPushSection;
    private boolean weeklyAdSavingsSection;
    private boolean redeemedRewardsSection;
    private boolean fromHaloNav;

    public static AppsFlyerWrapper getInstance() {
        return instance;
    }

    public static void setCameFromPharmacy(boolean value) {
        cameFromPharmacy = value;
    }

    public void init(Application application) {
        AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
        appsFlyerLib.init(DEV_KEY, this, application);
        appsFlyerLib.start(application);
    }

    /**
     * Keeps a deep link to be opened and sets the section flags that it carries. When the main
     * screen is showing it is opened at once; otherwise the main screen opens it when it resumes
     * or after sign-in.
     */
    public void captureConversionKeys(Map<String, String> conversionData) {
        if (conversionData == null || conversionData.isEmpty()) return;
        Map<String, String> data = new HashMap<>(conversionData);
        deepLinkDataMap = data;
        pushSection = data.get(PUSH_SECTION);
        String campaign = data.get(CAMPAIGN) != null ? data.get(CAMPAIGN) : data.get(CAMPAIGN_SHORT);
        campaign_ID = campaign;
        altPickupReadyCampaign = SECTION_DUG_ARRIVAL.equalsIgnoreCase(pushSection)
                && ALT_PICKUP_READY_CAMPAIGN.equalsIgnoreCase(campaign);
        if (pushSection != null) {
            String section = pushSection.toLowerCase(Locale.ROOT);
            if (DeepLinkMap.isMkpDeepLink(pushSection)) {
                mkpDeeplinkData = data;
            }
            switch (section) {
                case SECTION_FRESH_PASS:
                    fpPushSection = true;
                    fpDiscountCode = data.get(DISCOUNT_CODE);
                    break;
                case SECTION_FP_MANAGE:
                    fpManagePlanPushSection = true;
                    break;
                case SECTION_FP_WALLET:
                    fpWalletPushSection = true;
                    break;
                case SECTION_GAME_DETAIL:
                    gamesDetailSectionGameId = data.get(PROGRAM_CODE);
                    break;
                case Constants.SECTION_REFERRAL_CREATE_ACCOUNT:
                    UserUtils.INSTANCE.saveReferralCode(data.get(ArgumentConstants.REFERRAL_CODE));
                    break;
                default:
                    break;
            }
        }
        Activity activity = (Activity) Settings.GetSingltone().getUiContext();
        if (activity instanceof MainActivity) {
            handleDelayedDeepLinkWithParams();
        }
    }

    /** Opens the kept deep link on the main screen, if both are there. */
    public void handleDelayedDeepLinkWithParams() {
        final Map<String, String> data = deepLinkDataMap;
        Activity activity = (Activity) Settings.GetSingltone().getUiContext();
        if (data == null || !(activity instanceof MainActivity)) return;
        final MainActivity mainActivity = (MainActivity) activity;
        mainActivity.runOnUiThread(() -> mainActivity.umaDeepLink(new HashMap<>(data)));
    }

    /** Forgets the kept deep link once it has been opened or given up. */
    public void resetDeepLinkMap() {
        deepLinkDataMap = null;
        pushSection = null;
        altPickupReadyCampaign = false;
    }

    public Map<String, String> getDeepLinkDataMap() {
        return deepLinkDataMap;
    }

    public String getPushSection() {
        return pushSection;
    }

    /** Whether the kept link asks to open its screen over the current back stack. */
    public boolean isToKeepBackStack() {
        return isToKeepBackStack(deepLinkDataMap);
    }

    public boolean isToKeepBackStack(Map<String, String> data) {
        return data != null && "true".equalsIgnoreCase(data.get(KEEP_BACK_STACK));
    }

    public boolean isPushSectionPartOfPharmacyModule(Map<String, String> data) {
        return sectionIn(data, PHARMACY_SECTIONS);
    }

    public boolean isPushSectionPartOfPharmacyModuleForGuestMode(Map<String, String> data) {
        return sectionIn(data, PHARMACY_GUEST_SECTIONS);
    }

    private static boolean sectionIn(Map<String, String> data, Set<String> sections) {
        if (data == null) return false;
        String section = data.get(PUSH_SECTION);
        return section != null && sections.contains(section.toLowerCase(Locale.ROOT));
    }

    public boolean isAltPickupReadyCampaign() {
        return altPickupReadyCampaign;
    }

    public Map<String, String> getMkpDeeplinkData() {
        return mkpDeeplinkData;
    }

    public String getFpDiscountCode() {
        return fpDiscountCode;
    }

    public void setFpDiscountCode(String fpDiscountCode) {
        this.fpDiscountCode = fpDiscountCode;
    }

    public String getGamesDetailSectionGameId() {
        return gamesDetailSectionGameId;
    }

    public void setGamesDetailSectionGameId(String gamesDetailSectionGameId) {
        this.gamesDetailSectionGameId = gamesDetailSectionGameId;
    }

    public boolean isFpPushSection() {
        return fpPushSection;
    }

    public void setFpPushSection(boolean fpPushSection) {
        this.fpPushSection = fpPushSection;
    }

    public boolean isFpManagePlanPushSection() {
        return fpManagePlanPushSection;
    }

    public void setFpManagePlanPushSection(boolean fpManagePlanPushSection) {
        this.fpManagePlanPushSection = fpManagePlanPushSection;
    }

    public boolean isFpWalletPushSection() {
        return fpWalletPushSection;
    }

    public void setFpWalletPushSection(boolean fpWalletPushSection) {
        this.fpWalletPushSection = fpWalletPushSection;
    }

    public boolean isRewardsSavingsSection() {
        return rewardsSavingsSection;
    }

    public void setRewardsSavingsSection(boolean rewardsSavingsSection) {
        this.rewardsSavingsSection = rewardsSavingsSection;
    }

    public boolean isStationFinderSection() {
        return stationFinderSection;
    }

    public void setStationFinderSection(boolean stationFinderSection) {
        this.stationFinderSection = stationFinderSection;
    }

    public boolean isSnapFPBenefitPushSection() {
        return snapFPBenefitPushSection;
    }

    public void setSnapFPBenefitPushSection(boolean snapFPBenefitPushSection) {
        this.snapFPBenefitPushSection = snapFPBenefitPushSection;
    }

    public boolean isWeeklyAdSavingsSection() {
        return weeklyAdSavingsSection;
    }

    public void setWeeklyAdSavingsSection(boolean weeklyAdSavingsSection) {
        this.weeklyAdSavingsSection = weeklyAdSavingsSection;
    }

    public boolean isRedeemedRewardsSection() {
        return redeemedRewardsSection;
    }

    public void setRedeemedRewardsSection(boolean redeemedRewardsSection) {
        this.redeemedRewardsSection = redeemedRewardsSection;
    }

    public boolean isFromHaloNav() {
        return fromHaloNav;
    }

    public void setFromHaloNav(boolean fromHaloNav) {
        this.fromHaloNav = fromHaloNav;
    }

    /** A deferred deep link arrives with the install's conversion data on its first launch. */
    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        if (conversionData == null) return;
        if (!Boolean.TRUE.equals(conversionData.get("is_first_launch"))) return;
        Map<String, String> data = new HashMap<>();
        for (Map.Entry<String, Object> entry : conversionData.entrySet()) {
            if (entry.getValue() != null) data.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        captureConversionKeys(data);
    }

    @Override
    public void onConversionDataFail(String error) {
        LogAdapter.error(TAG, "Conversion data failed: " + error);
    }

    /** A direct deep link opened the app. */
    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
        captureConversionKeys(attributionData);
    }

    @Override
    public void onAttributionFailure(String error) {
        LogAdapter.error(TAG, "Attribution failed: " + error);
    }
}
