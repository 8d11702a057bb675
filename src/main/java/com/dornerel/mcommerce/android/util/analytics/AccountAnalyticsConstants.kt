/*
 * Holds the string values used by account-area analytics: action names, page and feature segments,
 * suffixes for concatenation and templates filled with String.format. Most NAV_ values follow one
 * shape: "cta:", then a colon-separated screen path, then "|" with the element type and "|" with
 * the element name. Templates mark each fill-in spot with %s, and callers must supply exactly that
 * many arguments. AccountAdobeAnalytics.trackActionAccount compares several of these values
 * literally in its when block, so editing one changes which properties that method attaches.
 */
package com.dornerel.mcommerce.android.util.analytics

class AccountAnalyticsConstants {
    /**
     * Members live in the companion object, so callers write AccountAnalyticsConstants.NAME, and
     * const val inlines each value at every use site.
     */
    companion object {
        /**
         * A property key in the same sf.* namespace as the keys AccountAdobeAnalytics writes into
         * its property map.
         */
        const val SF_FEATURE = "sf.feature"
        /**
         * Ends with a colon so it can be prepended straight onto a segment, e.g. AC +
         * CUSTOMER_ACCOUNT gives "ac:customer-account".
         */
        const val AC = "ac:"
        const val ACTION_CONTINUE = "continue"
        const val ACTION_DO_IT_LATER = "do-it-later"
        const val ACTION_START_SHOPPING = "start-shopping"
        /**
         * Same text as FEATURE_SINCERELY_HEALTH, but the two are separate constants, so changing
         * one leaves the other as it is.
         */
        const val SH_FEATURE_NAME = "sincerely-health|account|ACIP-344377|ACIP-307739"
        /**
         * trackActionAccount matches this value and then requires ERROR_FEATURE and ERROR_MESSAGE
         * in its params.
         */
        const val MERGE_ACCOUNT_ERROR = "error"
        /**
         * Segments are separated by '#' and each carries a short prefix before a colon; compare
         * and build these by exact value.
         */
        const val MERGE_ACCOUNT_EMAIL_INLINE_ERROR = "f:merge-email#pn:merge-acc#m:inline"
        const val MERGE_ACCOUNT_PHONE_INLINE_ERROR = "f:merge-phone#pn:merge-acc#m:inline"
        /**
         * The NAV_MERGE_ACCOUNT_STEP_* templates spell these step names inline instead of building
         * from these constants, so renaming a step means editing both.
         */
        const val MERGE_ACCOUNT_STEP_1 = "merge-accounts-step-1"
        const val MERGE_ACCOUNT_STEP_2 = "merge-accounts-step-2"
        const val MERGE_ACCOUNT_STEP_3 = "merge-accounts-step-3"
        const val MERGE_ACCOUNT_STEP_4 = "merge-accounts-step-4"
        const val VERIFY_FAILED = "verify-failed"
        const val MERGE_ACCOUNT_SUCCESS = "merge-accounts-success"
        const val STEP_1 = "step-1"
        const val STEP_2 = "step-2"
        const val STEP_3 = "step-3"
        const val REVIEW_ACCOUNTS = "review-accounts"
        const val CHOOSE_MAIN_ACCOUNT = "choose-main-account"
        /**
         * Private, so only this class can reach it; the two public values below repeat its text
         * literally rather than referencing it.
         */
        private const val ACCOUNTS_HAS_BEEN_MERGED = "account-has-been-merged"
        const val MERGE_ACCOUNT_ACCOUNTS_MERGED_VIEW = "account-has-been-merged|view"
        const val MERGE_ACCOUNT_ACCOUNTS_MERGED_START_SHOPPING = "account-has-been-merged|start-shopping"
        const val MERGE_ACCOUNT_WITHOUT_FNAME = "account-merge-with-no-name|view"
        const val MERGE_ACCOUNT_WITH_FNAME = "account-merge-with-fname|view"
        const val MERGE_ACCOUNT_WITHOUT_FNAME_GET_STARTED = "account-merge-with-no-name|get-started"
        const val MERGE_ACCOUNT_WITHOUT_FNAME_DO_THIS_LATER = "account-merge-with-no-name|do-this-later"
        const val MERGE_ACCOUNT_WITH_FNAME_GET_STARTED = "account-merge-with-fname|get-started"
        const val MERGE_ACCOUNT_WITH_FNAME_DO_THIS_LATER = "account-merge-with-fname|do-this-later"
        /**
         * Matched by trackActionAccount in the branch that sets only sf.action.
         */
        const val MERGE_ACCOUNT_CONTINUE_AND_MERGE = "account-merge|continue-and-merge"
        /**
         * One %s for the count, e.g. String.format(MERGE_ACCOUNT_VIEW_MORE, 3) gives
         * "account-merge|view-3-more-accounts".
         */
        const val MERGE_ACCOUNT_VIEW_MORE = "account-merge|view-%s-more-accounts"
        const val CELEBRATION_IMPRESSION_BIRTHDAY = "cb"
        const val CELEBRATION_IMPRESSION_ANNIVERSARY = "anvsry"
        const val CELEBRATION_IMPRESSION_YEAR_END_REVIEW = "wrap"
        const val CELEBRATION_MSG_BIRTHDAY_2X_POINTS = "birthday-2x"
        const val CELEBRATION_MSG_BIRTHDAY_500_POINTS = "birthday-500-pts"
        const val CELEBRATION_MSG_BIRTHDAY_5_OFF = "birthday-5-off"
        const val CELEBRATION_MSG_ANNIVERSARY_500_PTS = "anniversary-500-pts"
        /**
         * Weekly-ad actions share the "weekly-ad|" prefix and mirror the "member-tab|" actions
         * further down.
         */
        const val ACTION_LEARN_MORE_CLICK_IN_WEEKLY_AD = "weekly-ad|legal-learn-more"
        const val ACTION_THUMBS_DOWN_CLICK_IN_WEEKLY_AD = "weekly-ad|thumbs-down"
        const val ACTION_LEARN_MORE_EMAIL_CLICK_IN_WEEKLY_AD = "weekly-ad|learn-more"
        const val ADD = "add"
        const val VERIFY_ACCOUNT = "verify-account"
        const val CHECK = "check"
        const val INSTORE_RECEIPTS = "instore-receipts"
        const val SMA = "sma"
        const val PUSH_CONFIRM = "p-cnfm"
        const val PUSH_NOTIFY = "p-notif"
        const val SMS = "sms"
        const val CONTEXTUAL_IMPRESSION_PROMOTION = "promotion"
        const val EMAIL = "email"
        const val COACH_MESSAGE = "coach-message"
        /**
         * These suffixes start with "|", so they append straight onto a page name, e.g.
         * FAMILY_MEMBERS + VIEW gives "family-members|view".
         */
        const val VIEW = "|view"
        const val CLOSE = "|close"
        const val THIS_IS_CORRECT = "|this-is-correct"
        const val UPDATE_INFORMATION = "|update-information"
        /**
         * Holds "cta" without the colon that the NAV_ values spell inline, so a caller building a
         * comparable string adds the colon itself.
         */
        const val CTA = "cta"
        /**
         * Ends with a hyphen, so whatever is appended after it joins with no separator.
         */
        const val PHONE = "#ph-"
        /**
         * These private words can be referenced only inside this class; the public values spell
         * the same words inline, such as "|button|" in the NAV_ strings.
         */
        private const val BUTTON = "button"
        private const val MEMBER_RADIO_BUTTON_SELECT = "member-radiobutton-select"
        private const val THREE_DOTS_CLICK = "three-dot-click"
        private const val THUMBS_UP = "thumbs-up"
        private const val THUMBS_DOWN = "thumbs-down"
        private const val PUSH_NOTIFICATIONS = "push-notifications"
        private const val SETTINGS = "settings"
        private const val LINK_CLICK = "linkclick"
        private const val EXIT = "exit"
        private const val LEAR_MORE = "learn-more"
        private const val LEGAL_LEAR_MORE= "legal-learn-more"
        private const val CONFIRM = "cnfm"
        private const val BUTTON_CONTINUE = "|button|continue"
        /**
         * Each starts with "|link|" so it attaches to a page name, e.g. PROFILE_ADD_EMAIL +
         * LINK_EXIT gives "profile-add-email|link|exit".
         */
        const val LINK_LATER = "|link|later"
        const val LINK_OTP_ARROW = "|link|otp-arrow"
        const val LINK_SAVE_AND_CONTINUE = "|link|save-continue"
        const val LINK_EXIT = "|link|exit"
        const val LINK_SETUP_SINCERELY_HEALTH_PROFILE = "|link|setup-sincerely-health-profile"
        /**
         * Fixed NAV_ values need no formatting; only those containing %s go through String.format.
         */
        const val NAV_GET_STARTED = "cta:home|button|get-started"
        const val NAV_MERGE_ACCOUNT_LIST = "cta:account:profile-and-preferences|button|get-started"
        const val NAV_CLOSE_CTA_PROFILE_COMPLETED =
            "cta:account:profile-completed|button|profile-completed-close"
        const val NAV_CLOSE_CTA_PROFILE_COMPLETE_LATER =
            "cta:account:complete-profile-later|button|complete-profile-later-close"
        const val NAV_EXIT_PROFILE_COMPLETED =
            "cta:account:profile-completed|button|profile-completed-exit"
        const val NAV_EXIT_PROFILE_COMPLETE_LATER =
            "cta:account:complete-profile-later|button|complete-profile-later-exit"
        const val NAV_LINK_SETUP_SINCERLY_HEALTH_PROFILE =
            "cta:account:confirm-your-year|link|setup-sincerely-health-profile"
        const val NAV_LINK_SETUP_SINCERLY_HEALTH =
            "cta:account:you-are-all-set|link|setup-sincerely-health"
        /**
         * The %s fills the start of the element name, e.g. with EMAIL this gives
         * "cta:account:account-main|button|email-add".
         */
        const val NAV_LAUNCH_ADD_PROFILE_SCREEN =
            "cta:account:account-main|button|%s-add"
        const val NAV_LAUNCH_VERIFY_PROFILE_SCREEN =
            "cta:account:account-main|button|%s-verify"

        /**
         * The %s is the screen segment, e.g. with PROFILE_ADD_NUMBER this gives
         * "cta:account:profile-add-number|linkclick|skip-this-step"; the templates down to
         * NAV_SAVE_AND_CONTINUE work the same way.
         */
        const val NAV_SKIP_STEP =
            "cta:account:%s|linkclick|skip-this-step"
        const val NAV_NEXT_ARROW_CLICK =
            "cta:account:%s|button|next-arrow"
        const val TRY_DIFFERENT_EMAIL =
            "cta:account:%s|linkclick|try-a-different-email"
        const val TRY_DIFFERENT_NUMBER =
            "cta:account:%s|linkclick|try-a-different-number"

        const val NAV_SAVE_AND_CONTINUE =
            "cta:account:%s|button|save-and-continue"
        /**
         * The screen segment is hardcoded with the same text as PROFILE_ADD_EMAIL, and the next
         * value does the same with PROFILE_ADD_NUMBER.
         */
        const val NAV_LETS_VERIFY_EMAIL =
            "cta:account:profile-add-email|button|continue-to-verify-email"
        const val NAV_LETS_VERIFY_NUMBER =
            "cta:account:profile-add-number|button|continue-to-verify-number"
        const val NAV_CTA_INVITE_NEW_MEMBER = "cta:account:family-members|button|invite-new-member"
        const val NAV_CTA_REMOVE_MEMBER = "cta:account:family-members|button|remove-selected-member"
        /**
         * Its last segment repeats the text of ACTION_SWIPE_LEFT_TO_DELETE, which
         * trackActionAccount matches as a bare action name.
         */
        const val NAV_REMOVE_MEMBER_ON_SWIPE = "cta:account:family-members|icon|swipe-left-to-delete"
        const val NAV_LINK_VIEW_INVITE = "cta:account:family-members|linkclick|view-invite"
        const val NAV_LINK_INVITE_SENT_CLOSE =
            "cta:account:family-members-invite-sent|button|close"
        /**
         * The %s follows "family-members:", e.g. with REMOVE_MEMBER this gives
         * "cta:account:family-members:remove-member|linkclick|close".
         */
        const val NAV_REMOVE_MEMBER_CLOSE_CTA_CLICK =
            "cta:account:family-members:%s|linkclick|close"
        const val NAV_LINK_INVITE_SENT_CROSS =
            "cta:account:family-members-invite|linkclick|close"
        const val NAV_CTA_SEND_INVITE =
            "cta:account:family-members:family-invite|button|send-invite"
        const val NAV_REMOVE_MEMBER_TOAST =
            "cta:account:family-members:remove-member|button|remove-member"
        const val NAV_INVITE_DECLINED_TOAST =
            "cta:account:family-members:invited|button|decline"
        const val NAV_EXIT_FAMILY_JOIN =
            "cta:account:family-members:family-joined|button|family-joined-exit"
        const val NAV_EXIT_FAMILY_INVITE =
            "cta:account:family-members:invited|button|family-invite-exit"
        const val NAV_LINK_INVITE_ACCEPTED =
            "cta:account:family-members:invited|button|accept"
        const val NAV_FAMILY_JOINED_CLOSE =
            "cta:account:family-members:family-joined|button|family-joined-close"
        /**
         * The %s positions differ across these merge templates: at the very end after "continue:"
         * here, and inside the screen path in the next two, e.g. NAV_MERGE_ACCOUNT_STEP_2_3 with
         * "email" gives
         * "cta:customer-account:merge-accounts-step-2:email:verify-failed|button|continue".
         */
        const val NAV_MERGE_ACCOUNT_STEP_1_2 = "cta:customer-account:merge-accounts-step-1|button|continue:%s"
        const val NAV_MERGE_ACCOUNT_STEP_2_3 = "cta:customer-account:merge-accounts-step-2:%s:verify-failed|button|continue"
        const val NAV_MERGE_ACCOUNT_STEP_2_2_or_3 = "cta:customer-account:merge-accounts-step-2:%s|button|continue"
        const val NAV_MERGE_ACCOUNT_STEP_3_4 = "cta:customer-account:merge-accounts-step-3:choose-main-account|button|continue"
        const val NAV_MERGE_ACCOUNT_STEP_4_SUCCESS =
            "cta:customer-account:merge-accounts-step-4:review-accounts|button|confirm-and-merge"
        const val NAV_ACCOUNTS_IN_STORE_RECEIPTS = "cta:account:communication-preferences|accordion|in-store-receipts"
        const val NAV_EXIT_FULL_NAME = "cta:account:complete-profile-name|button|complete-profile-name-exit"
        const val NAV_EXIT_ADDRESS = "cta:account:complete-profile-address|button|complete-profile-address-exit"
        /**
         * Takes two arguments, and String.format throws MissingFormatArgumentException if only one
         * is given; formatting with COMPLETE_PROFILE_NAME twice produces exactly
         * NAV_EXIT_FULL_NAME.
         */
        const val NAV_EXIT_SCREEN = "cta:account:%s|button|%s-exit"
        private const val ACCOUNT = "account"
        private const val ACCOUNT_MAIN = "account-main"
        const val CUSTOMER_ACCOUNT = "customer-account"
        const val MERGER_BAR = "merger-bar"
        const val FAMILY_MEMBERS = "family-members"
        /**
         * A fixed label; nothing here reads or enforces the count written in its text.
         */
        const val FAMILY_MEMBER_MAX_LIMIT_MESSAGE = "only-7-members-can-be-added"
        const val VIEW_INVITE = "invited"
        const val INVITE_ACCEPTED = "family-joined"
        const val REMOVE_MEMBER = "remove-member"
        /**
         * The arguments go in the order inactive then active, e.g.
         * String.format(INACTIVE_ACTIVE_MEMBER_COUNT, 2, 5) gives "inactive-2|active-5".
         */
        const val INACTIVE_ACTIVE_MEMBER_COUNT = "inactive-%s|active-%s"
        const val INVITE_SENT = "invite-sent"
        const val REMOVE_MEMBER_USER_MESSAGE = "toast-message|selected-member-removed"
        const val INVITE_DECLINED_USER_MESSAGE = "toast-message|family-invite-successfully-declined"
        /**
         * Same text as SH_FEATURE_NAME, kept as a separate constant.
         */
        const val FEATURE_SINCERELY_HEALTH = "sincerely-health|account|ACIP-344377|ACIP-307739"
        const val FAMILY_INVITE = "family-invite"
        const val YOU_ARE_ALL_SET = "you-are-all-set"
        const val CONFIRM_YOUR_YEAR = "confirm-your-year"
        const val POINTS = "points"
        const val ELEVATED_EXP =  "elevated-exp"
        /**
         * The %s is the points amount, e.g. 500 gives "500-points|view", and the next template
         * gives "500-points|got-it".
         */
        const val ELEVATED_USER_POINTS_TOOLTIP = "%s-points|view"
        const val ELEVATED_USER_POINTS_TOOLTIP_GOT_IT_CLICK = "%s-points|got-it"
        const val ELEVATED_EXP_EMAIL_EARNED_POINTS = "email-earned-points"
        const val ELEVATED_EXP_EMAIL_ID_EARN_POINTS = "email-id-earn-points"
        const val ELEVATED_EXP_EMAIL_ID_NO_POINTS = "email-id-no-points"
        const val ELEVATED_EXP_PHONE_EARNED_POINTS = "phone-earned-points"
        const val ELEVATED_EXP_PHONE_NUMBER_EARN_POINTS = "phone-number-earn-points"
        const val ELEVATED_EXP_PHONE_NUMBER_NO_POINTS = "phone-number-no-points"
        const val ELEVATED_EXP_UPDATE_NOTIFICATIONS = "update-notifications"
        const val ELEVATED_EXP_VERIFY_EMAIL_ID_EARN_POINTS = "verify-email-id-earn-points"
        const val ELEVATED_EXP_VERIFY_EMAIL_ID_NO_POINTS = "verify-email-id-no-points"
        const val ELEVATED_EXP_VERIFY_PHONE_NUMBER_EARN_POINTS = "verify-phone-number-earn-points"
        const val ELEVATED_EXP_VERIFY_PHONE_NUMBER_NO_POINTS = "verify-phone-number-no-points"
        /**
         * Same text as YOU_ARE_ALL_SET, kept as a separate constant.
         */
        const val ELEVATED_EXP_YOU_ARE_ALL_SET = "you-are-all-set"
        const val ELEVATED_THANKS_FOR_JOINING_FOR_YOU = "thanks-for-joining-for-you"

        const val SINCERELY_HEALTH = "sincerely-health"
        const val HEALTH_PROFILE_SETUP_COMPLETED = "health-profile-setup-completed"
        const val COMPLETE_PROFILE_ADDRESS = "complete-profile-address"
        const val COMPLETE_PROFILE_NAME = "complete-profile-name"
        const val COMPLETE_PROFILE_BIRTHDAY = "complete-profile-birthday"
        const val COMPLETE_PROFILE_LATER = "complete-profile-later"
        const val PROFILE_COMPLETED = "profile-completed"
        const val MEMBER_TAB = "member-tab"
        /**
         * Member-tab actions put MEMBER_TAB before "|" and the action word; the push-settings
         * action adds ":push-notifications" to the page part instead.
         */
        const val ACTION_THUMBS_UP = "member-tab|thumbs-up"
        const val ACTION_THUMBS_DOWN = "member-tab|thumbs-down"
        const val ACTION_PUSH_SETTINGS = "member-tab:push-notifications|settings"
        const val ACTION_PUSH_THUMBS_DOWN = "member-tab|p:thumbs-down"
        const val ACTION_CHECK_BOX_IN_MEMBER_TAB = "member-tab|check"
        const val ACTION_LEARN_MORE_CLICK_IN_MEMBER_TAB = "member-tab|legal-learn-more"
        const val ACTION_CLOSE_CLICK_IN_MEMBER_TAB = "member-tab|exit"
        const val ACTION_EMAIL_LEARN_MORE = "member-tab|learn-more"
        const val ACTION_CHECK_BOX_IN_WEEKLY_AD = "weekly-ad|check"
        const val ACTION_CLOSE_CLICK_IN_WEEKLY_AD = "weekly-ad|exit"
        const val WEEKLY_AD_ACTION_PUSH_SETTINGS = "weekly-ad:push-notifications|settings"
        const val WEEKLY_AD_ACTION_PUSH_THUMBS_DOWN = "weekly-ad|p:thumbs-down"
        /**
         * trackActionAccount matches these two HH_ values in its branch that sets only sf.action.
         */
        const val HH_MEMBER_REMOVE_RADIO_BUTTON_SELECT = "family-members|member-radiobutton-select"
        const val HH_FAMILY_MEMBERS_EDIT_CLICK_ACTION = "family-members|three-dot-click"
        /**
         * trackActionAccount sends these two with sf.modalLink set to the value itself and
         * sf.action set to "modalView".
         */
        const val FAMILY_MEMBER_INVITE_SENT_INFO_MODAL_LINK = "family-members-invite-sent|view"
        const val FAMILY_MEMBER_INACTIVE_INFO_MODAL_LINK = "family-members-inactive-info|view"
        const val HH_FEATURE = "house-hold|shp-exp|ACIP-338183|ACIP-338184"
        /**
         * Matched by trackActionAccount together with ACTION_SWIPE_LEFT_TO_DELETE in the branch
         * that sets only sf.action.
         */
        const val ACTION_CHECKED_EMAIL_MARKETING_CONSENT = "verify-email|email-offers-checked"
        const val ACTION_CHECKED_PHONE_MARKETING_CONSENT = "verify-number|text-offers-checked"
        const val ACTION_SWIPE_LEFT_TO_DELETE = "swipe-left-to-delete"
        const val ACTION_YEAR_END_REVIEW_CLOSE = "2024-wrap-module|close"

        //Email verification
        const val VERIFIED = "verified"
        const val VERIFY_EMAIL = "verify-email"
        const val VERIFIED_WITH_OFFERS = "verified-with-offers"
        const val VERIFIED_WITH_OUT_OFFERS = "verified-with-out-offers"
        /**
         * Ends with a hyphen so a status joins directly, e.g. VERIFY_INFO_EM + VERIFIED gives
         * "verify-info-em-verified".
         */
        const val VERIFY_INFO_EM = "verify-info-em-"
        /**
         * Matches the screen segment hardcoded in NAV_LETS_VERIFY_EMAIL, as PROFILE_ADD_NUMBER
         * does for NAV_LETS_VERIFY_NUMBER.
         */
        const val PROFILE_ADD_EMAIL = "profile-add-email"
        const val LETS_VERIFY_NUMBER = "lets-verify-number"
        const val SMS_PROMOTION_OPT = "sms-promotion-opt"
        const val VERIFY_PHONE = "verify-phone"
        const val NOT_ADDED = "not-added"
        const val PROFILE_ADD_NUMBER = "profile-add-number"
        const val LETS_VERIFY_EMAIL = "lets-verify-email"
        const val EMAIL_PROMOTION_OPT = "email-promotion-opt"
        const val NOT_VERIFIED = "not-verified"
        const val EMAIL_VERIFICATION_NEEDED = "email-verification-needed"
        const val PHONE_VERIFICATION_NEEDED = "phone-verification-needed"
        const val MP_BAR = "mp-bar"

        /**
         * A pair of state values that callers choose between by a toggle's on or off state.
         */
        const val TOGGLE_ON = "toggle-on"
        const val TOGGLE_OFF = "toggle-off"
        const val RECEIPTS_PAPERLESS = "receipts-paperless"
        const val IN_STORE_RECEIPTS = "in-store-receipts"
        /**
         * Its text is PUSH_NOTIFY's text with "-en" added, but it is written out literally, so
         * changing PUSH_NOTIFY does not update it.
         */
        const val PUSH_NOTIFY_ENABLE = "p-notif-en"
        const val CONTINUE_OPTED_IN = "continue-opted-in"
        const val CONTINUE_OPTED_OUT = "continue-opted-out"
        const val CONTEXTUAL_SMS_CONFIRM = "t-cnfm"
        const val CONTEXTUAL_EMAIL_CONFIRM = "e-cnfm"
        /**
         * Messages are written as lowercase hyphenated slugs, in the same style as the
         * toast-message values above.
         */
        const val CONTEXTUAL_NOTIFICATION_MSG =
            "we-will-send-you-push-notifications"
        const val CONTEXTUAL_NOTIFICATION_ENABLE_MSG =
            "enable-push-notifications-on-device-to-view-offers-and-savings"
        const val CONTEXTUAL_NOTIFICATION_ORDER_UPDATE_MSG =
            "want-to-get-order-updates-by-opting-push-notifications"
    }
}
