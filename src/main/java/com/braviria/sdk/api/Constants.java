/*
 * Holds the shared string keys for the SDK's HTTP traffic and internal events, grouped as event
 * IDs, header names, field names and endpoint paths. The request classes read these values when
 * they build URLs, headers and JSON bodies. Each value has to match the server's contract exactly,
 * so renaming a constant changes nothing on the wire, but changing its string does.
 */
package com.braviria.sdk.api;

/**
 * @Class: Constants
 * @Description: Stores the Constants related to the Events, Headers, Fields and Endpoints.
 */
public class Constants {

//===============================================================================
// Internal Event Types
//===============================================================================

    public static class Events {
        /**
         * Events ID for triggering the Failure Login when refresh token fails in the authenticated
         * screens.
         */
        public static final String LOGIN_REDIRECT = "LOGIN_REDIRECT";
        /**
         * Events ID for notifications.
         */
        public static final String NOTIFICATION = "NOTIFICATION";
    }


//===============================================================================
// API Headers Types
//===============================================================================

    public static class Headers {
        // General Headers
        public static final String AUTHORIZATION_VERSION = "authorization-version";
        public static final String MUST_REFRESH_TOKEN = "must-refresh-token";
    }


//===============================================================================
// API Fields Types
//===============================================================================

    public static class Fields {
        /**
         * Used as the query parameter in zendeskInfo, so the type "x" gives
         * "/core-api/zendesk-info?type=x".
         */
        public static final String TYPE = "type";
        /**
         * CLIENT_ID, USER_ID, PASSWORD and META_DATA are the JSON keys of the login body. Note the
         * mixed styles, snake_case and camelCase, which the server expects as written.
         */
        public static final String CLIENT_ID = "client_id";
        public static final String USER_ID = "user_id";
        public static final String PASSWORD = "password";
        public static final String META_DATA = "metaData";
        /**
         * FILE names the multipart form part and IMAGE_TYPE the header sent by saveProfileImage.
         * VALUE is the single key of the refresh-token payload.
         */
        public static final String FILE = "file";
        public static final String IMAGE_TYPE = "image-type";
        public static final String CONTENT = "content";
        public static final String VALUE = "value";


        /**
         * These header names must equal the literal keys put into the default header map, because
         * lookups and removals in that HashMap are case-sensitive. RefreshSessionApi removes
         * ACCEPT and CONTENT_TYPE, and saveProfileImage reads AUTHORIZATION.
         */
        public static final String API_VERSION = "api-version";
        public static final String AUTHORIZATION = "Authorization";
        public static final String ACCEPT = "Accept";
        public static final String CONTENT_TYPE = "Content-Type";
        /**
         * SHOW_OPTIONS is sent as a header carrying "Y" or "N". USER_NOTIFICATION_ID is a JSON
         * body key.
         */
        public static final String SHOW_OPTIONS = "showOptions";
        public static final String USER_NOTIFICATION_ID = "userNotificationID";
        public static final String BYPASS_CHECK = "bypassCheck";


        /**
         * These are query parameters. CoreApi adds chapter-id only when the chapter is not -1:
         * getSecondaryCategories(3, 12) gives
         * "/core-api/data/categories/secondary?primary-category-id=3&chapter-id=12", and a chapter
         * of -1 stops after "=3".
         */
        public static final String CHAPTER_ID = "chapter-id";
        public static final String PRIMARY_CATEGORY_ID = "primary-category-id";
        public static final String SLIP_ID = "slip-id";
        public static final String SLIP_TYPE = "slip-type";
        public static final String NUMBER_OF_DAYS = "number-of-days";

    }


//===============================================================================
// API Endpoints Types
//===============================================================================

    public static class Endpoints {
        /**
         * These paths are joined to the configured server by getAPIUrl. AUTHENTICATE,
         * REFRESH_SESSION and FORGOT_PASSWORD are called with the Basic client authorization
         * headers of AuthenticateApi.
         */
        public final static String AUTHENTICATE = "/auth-api/authenticate";
        public final static String REFRESH_SESSION = "/auth-api/refresh-token";
        public final static String LOGOUT = "/auth-api/logout";
        public final static String ZENDESK_INFO = "/core-api/zendesk-info";

        public final static String DASHBOARD_STATS = "/member-api/dashboard-stats";
        public final static String CROSS_CHAPTER_ENABLED = "/member-api/slips/available/cross-chapter";
        public final static String CROSS_CHAPTER_SEARCH = "/member-api/cross-chapter-search";
        public final static String EMAIL_VISITOR_INVITATION = "/member-api/email-visitor-invitation";
        public final static String SPECIALITIES = "/member-api/search/specialities";

        /**
         * MEMBER_PROFILE and SPECIALITIES serve as prefixes: "/%d" or "/slug" is appended, as in
         * ".../view-profile/7".
         */
        public final static String MEMBER_SEARCH = "/member-api/search";
        public final static String MEMBER_PROFILE = "/member-api/search/view-profile";
        public final static String WORLDWIDE_SEARCH = "/member-api/search/worldwide";
        public final static String PROSPECTIVE_VISITOR = "/member-api/prospective-visitor";

        /**
         * FUTURE_MEETING is requested with HEAD, so only the status code carries the answer.
         */
        public final static String FUTURE_MEETING = "/member-api/future-meeting";
        public final static String FUTURE_MEETING_DETAILS = "/member-api/future-meeting/slips/detail";
        public final static String FUTURE_MEETING_TYFCB = "/member-api/future-meeting/tyfcb";
        public final static String FUTURE_MEETING_SLIPS = "/member-api/future-meeting/slips";
        public final static String FUTURE_MEETING_SPEAKERS = "/member-api/future-meeting/speakers";
        public final static String FUTURE_MEETING_VISITORS = "/member-api/future-meeting/visits";
        public final static String FUTURE_MEETING_SUMMARY = "/member-api/future-meeting/summary";

        public final static String SLIP_NAVIGATION_AVAILABILITY = "/member-api/slips/available";
        public final static String AVAILABLE_MEMBERS_LIST = "/member-api/slips/available-members-list";
        public final static String ACTIVITY_FEED = "/member-api/slips/activity-feed";
        public final static String ONE_TO_ONE = "/member-api/slips/one2one";
        public final static String TYFCB = "/member-api/slips/TYFCB";
        public final static String REFERRAL = "/member-api/slips/referral";
        public final static String CEU = "/member-api/slips/CEU";
        public final static String CEU_STATS = "/member-api/slips/CEU/stats";
        public final static String ACCEPT_TOS = "/core-api/accept-tos";
        /**
         * Also sent with AuthenticateApi's client headers, through a PUT.
         */
        public final static String NOTIFICATION_DEVICES = "/notification-service/devices";
        /**
         * Unlike the other entries, this is a complete URL used as is by ReportApi, bypassing
         * getAPIUrl. The system property "braviria.log.endpoint" replaces it when set.
         */
        public final static String LOG_ENDPOINT = "http://app.sdkvendor.example/log/dump";

        public final static String FORGOT_PASSWORD = "/core-api/public/forgot-password/send";
        public final static String CHAPTER_DETAIL = "/core-api/chapter-detail";
        /**
         * Fetched with GET and updated with POST on the same path.
         */
        public final static String PUSH_NOTIFICATION_SETTINGS = "/core-api/push/settings";

        public final static String COUNTRIES = "/core-api/data/countries";
        public final static String ORG_COUNTRIES = "/core-api/data/countries/orgs";
        public final static String PROFILE_TITLES = "/core-api/data/titles";
        public final static String LANGUAGES = "/core-api/data/languages";
        public final static String PRIMARY_CATEGORIES = "/core-api/data/categories/primary";
        public final static String SECONDARY_CATEGORIES = "/core-api/data/categories/secondary";

        public final static String PROFILE_SUMMARY = "/core-api/profile/summary";
        /**
         * Used by saveProfileImage, which builds its own client and headers rather than going
         * through executeRequest.
         */
        public final static String PROFILE_IMAGE = "/zuul/core-api/profile/image";
        public final static String FULL_PROFILE = "/core-api/profile";
        public final static String TRANSLATIONS = "/core-api/public/translation";

        /**
         * A format template: type fills the first %s and slipId the second, so
         * createPDF("referral", "42") gives "/pdf-service/pdf/referral/42".
         */
        public final static String CREATE_PDF = "/pdf-service/pdf/%s/%s";

        public final static String NOTIFICATION_UPDATE = "/core-api/push/update";

    }
}
