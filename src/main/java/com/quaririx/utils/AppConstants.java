/*
 * Groups app-wide constants in nested classes by use: HTTP request type tags, web addresses,
 * intent extra keys, stored data keys, dialog identifiers and API request tags. The language codes
 * ENGLISH and CHINESE and the top-level CUTTENTLANGUAGE are static but not final, so code anywhere
 * can reassign them at run time.
 */
package com.quaririx.utils;

public class AppConstants {
    public static int ENGLISH = 1;
    public static int CHINESE = 2;

    /**
     * The two _WITHOUT_BODY names map to the values POST_BODY and PUT_BODY, so any comparison has
     * to use the constants rather than strings built from their names.
     */
    public class ApiType {
        public static final String GET = "GET";
        public static final String POST = "POST";
        public static final String PUT = "PUT";
        public static final String GET_QUERY = "GET_QUERY";
        public static final String POST_QUERY = "POST_QUERY";
        public static final String POST_WITHOUT_BODY = "POST_BODY";
        public static final String PUT_WITHOUT_BODY = "PUT_BODY";
        public static final String POST_MEDIA = "POST_MEDIA";
        public static final String PUT_MEDIA = "PUT_MEDIA";
        public static final String PATCH = "PATCH";
        public static final String OPTIONS = "OPTIONS";
        public static final String DELETE = "DELETE";
    }

    /**
     * Base addresses for the site, the directions service, blog pages in two languages, social
     * channels and a portal.
     */
    public class ApiURL {
        public static final String API_URL = "https://examplefirm.example/";
        public static final String MAP_URL = "https://maps.googleapis.com/maps/api/directions/";
        public static final String BLOG_URL = "https://examplefirm.example/blog/";
        public static final String BLOG_URL_ZH = "https://examplefirm.example/zh-hant/%e5%8d%9a%e5%ae%a2/";
        public static final String MORE_INFO = "https://examplefirm.example/our-people/";
        public static final String PRIVACY_URL = "https://cdn.buttercms.com/EXAMPLE_DOCUMENT_ID";
        public static final String YOUTUBE_ENG_URL = "https://www.youtube.com/channel/EXAMPLE_ENGLISH_CHANNEL_ID";
        public static final String YOUTUBE_ZH_URL = "https://www.youtube.com/channel/EXAMPLE_CHINESE_CHANNEL_ID";
        public static final String FACEBOOK_URL = "https://www.facebook.com/examplefirm/";
        public static final String LINKEDIN_URL = "https://www.linkedin.com/company/examplefirm";
        public static final String TWITTER_URL = "https://twitter.com/examplefirm";
        public static final String OSPREY = "https://examplefirm.portal.example/main/";
        public static final String WEIBO = "https://www.weibo.com/examplefirm";
    }

    /**
     * IMG_DATA carries a page image path from DocumentDetailAdapter; EMP_DATA carries an
     * employee's Gson JSON from EmployeesAdapter.
     */
    public class IntentKeys {
        public static final String IMG_DATA = "img_data";
        public static final String EMP_DATA = "emp_data";
        public static final String URL = "url";
    }

    public class StoredJsonDataKeys {
        /**
         * Has the same value as the top-level CUTTENTLANGUAGE, so the two names refer to one
         * stored entry.
         */
        public static final String CUTTENTLANGUAGE = "currentlanguage";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String BEARING = "bearing";
        public static final String ACCESSTOKEN = "accesstoken";
        public static final String ISFOREGROUND = "isforeground";

     }

    public class DialogIdentifier {

        /**
         * An int such as this can be passed as the id to DialogUtils.popupCameraDialog, which
         * hands it back unchanged to onPositiveButtonClicked.
         */
        public static final int UPLOAD_DIALOG = 10001;
    }

    public class ApiTags {
        public static final String SEND_EMAIL = "send_email";
        public static final String UPLOAD_IMAGE = "upload_image";
        public static final String UPLOAD_VIDEO = "upload_video";
    }

    public static String CUTTENTLANGUAGE = "currentlanguage";
}
