package com.api

/**
 * As an object it has a single instance made on first access, but const members are inlined and
 * never touch that instance. Kotlin reads them as ApiConstant.NAME, and Java sees them as static
 * final fields of ApiConstant.
 */
object ApiConstant {

    /**
     * HTTP treats header names without regard to case, yet Kotlin's default equals sees
     * "x-session" as a different string. Any map or lookup keyed by header text must use this
     * exact spelling.
     */
    const val X_SESSION= "X-SESSION"
    /**
     * Unlike APPLICATION_JSON, which holds only the media type, this value joins the header name
     * and its value with a colon into one string. Where only a header value is expected, the
     * "Content-Type:" part would be sent as part of the value.
     */
    const val CONTENT_TYPE_APPLICATION_JSON= "Content-Type:application/json"

    const val CACHE_CONTROL = "Cache-Control"

    /**
     * Holds only the algorithm name, with no mode or padding part after a slash.
     */
    const val AES_ALGORITHM = "AES"
    /**
     * Differs from BASE_URLS only by the final s. Both are plain strings, so picking the wrong one
     * reads a different key and the compiler gives no error.
     */
    const val BASE_URL= "baseURL"
    const val BASE_URLS= "baseURLs"
    const val STATUS= "status"
    const val DATA= "data"
    const val API_TOKEN= "apitoken"
    const val CLINT_TOKEN= "clienttoken"
    const val COUPON_APPLY_BUTTON_TEXT = "couponApplyButtonText"
    const val COUPON_PLACE_HOLDER_TEXT = "couponPlaceHolderText"
    const val OS_TYPE = "osType"
    const val VERSION_CODE = "versionCode"
    const val ACCESS_TYPE= "accesstype"
    const val EMAIL= "email"
    const val OFFER_ID = "offer_id"
    const val SECRET_KEY="SecretKey"
    const val PASSWORD= "password"
    const val SETPASSWORD= "setpassword"
    const val MOBILE_NO= "mobileno"
    const val DOB= "dob"
    const val TOKEN= "token"
    const val CONFIRM_URL= "confirmurl"
    const val LOGINTYPE= "login_type"
    /**
     * Camel-case "subscriberId". SUBSCRIBER_ID further down is the all-lowercase "subscriberid",
     * so each matches only text spelled its own way.
     */
    const val SUBSCRIBERID= "subscriberId"
    const val LICENSE_DURATION= "licenseduration"
    const val CONTENT_ID= "contentid"
    const val AUTHORIZATION= "Authorization"
    /**
     * Holds the scheme word alone, with no trailing space. For token abc the Authorization value
     * is "Bearer" + " " + "abc", giving "Bearer abc"; joining the two directly gives "Bearerabc".
     */
    const val BEARER= "Bearer"
    const val BUNDLES_KEY= "bundles"
    /**
     * Same text as PG_ENV_LIVE. The two constants are equal strings, so a value read from data
     * cannot show which of them was meant.
     */
    const val LIVE_KEY= "live"
    const val MOVIES_KEY= "movies"
    const val MUSIC_KEY= "music"
    const val TVSHOWS_KEY= "tvshows"
    /**
     * The text is "contents", so code using ALIAS reads or writes the "contents" entry; nothing in
     * the value says alias.
     */
    const val ALIAS= "contents"
    /**
     * CONTENT_URL further down holds the same "url" text, so both names refer to one key.
     */
    const val URL= "url"
    const val IMAGE= "image"
    const val ICON= "icon"
    const val LONG_DESCRIPTION= "longdescription"
    const val SHORT_DESCRIPTION= "shortdescription"
    const val GENRE= "genre"
    const val GENRE_LIST= "genrelist"
    /**
     * CONTENT_LIST further down holds the same "contentlist" text, so either name reaches the same
     * entry.
     */
    const val CONTENTLIST= "contentlist"
    const val TAGS= "tags"
    const val SERIES_ID= "seriesid"
    const val SERIES_NAME= "seriesname"
    const val EPISODE_NUM= "episodenum"
    const val SEASON_NUM= "seasonnum"
    const val TITLE= "title"
    const val SUB_TITILE= "subtitle"
    /**
     * Equal to DRM_SECURE_LELEVEL_LOW. Both are upper-case "LOW", unlike the lowercase keys around
     * them, so a lowercase "low" matches neither.
     */
    const val LOW= "LOW"
    const val SERVER_DOWN= "serverDown"
    /**
     * The value is "checkoutPgEnvSandbox", a different key from PG_ENV's "pgEnv". PG_ENV_SANDBOX
     * and PG_ENV_LIVE are the two values defined next to PG_ENV.
     */
    const val PGENV_ENABLE= "checkoutPgEnvSandbox"
    const val PG_ENV= "pgEnv"
    const val PG_ENV_SANDBOX= "sandbox"
    const val PG_ENV_LIVE= "live"
    const val HAS_FINGER_PRINT= "hasFingerPrint"
    const val FINGER_PRINT_INTERVAL= "fingerprintInterval"
    const val PAYMENT_OPTIONS= "paymentoptions"
    const val RECEIPT= "receipt"
    const val TYPE= "type"
    const val OFFERS= "offersNew"
    /**
     * Same text as DRM_LICENSE_STATUS_ACTIVE. Its counterpart DRM_LICENSE_STATUS_IN_ACTIVE is
     * "INACTIVE", with no separator, so neither "IN_ACTIVE" nor "In Active" equals it.
     */
    const val ACTIVE= "ACTIVE"
    const val FAILURE= "failure"
    /**
     * A trailing underscore marks a second value for a similar word. FAILURE is "failure" while
     * FAILURE_ is "Failed", and USER is "user" while USER_ is "User". The underscore belongs to
     * the name only, never to the text.
     */
    const val USER_= "User"
    const val FAILURE_= "Failed"
    const val USER_CANCELLED= "User Cancelled"
    const val PAYMENT= "payment"
    const val PAYPALSUB= "paypalsub"
    const val ENABLED= "ENABLED"
    const val DISABLED= "DISABLED"
    const val USER_TYPE= "userType"
    const val MENU= "menu"
    const val PAGE_ID= "pageId"
    /**
     * DEVICE_NAME holds the same "name" text, so both constants address one key.
     */
    const val NAME= "name"
    const val DETAILS= "details"
    const val VALUE= "value"
    const val PROVIDERID= "providerid"
    const val PURCHASE_TYPE= "purchasetype"
    const val ABOUT_TEXT= "aboutText"
    const val ACTION= "action"
    const val PLAN_ID= "planid"
    const val TRANSACTION_MODE= "transactionmode"
    const val LEVEL_ID= "levelid"
    const val LEVEL_TITLE= "leveltitle"
    const val AD_ENABLED= "adEnabled"
    const val ERROR= "error"
    const val CARD_DETAILS= "carddetails"
    const val AUTHENTICATION_URL= "authenticationURL"
    /**
     * All lowercase "usertype", while USER_TYPE is "userType". The two are different keys under
     * case-sensitive comparison.
     */
    const val USERTYPE= "usertype"

    const val SUBSCRIBER_ID= "subscriberid"
    const val DEFAULT_THEME= "defaultTheme"
    const val USERRECOMMENDED= "USERRECOMMENDED"
    const val TOPRECOMMENDED= "TOPRECOMMENDED"
    const val SUB_ID= "SubId"
    const val V_CRM= "vCRM"
    const val USER= "user"
    const val DEVICE_ID= "deviceid"
    const val USER_PROFILE= "userProfile"
    const val SUBSCRIPTION= "subscription"
    const val IS_ACCOUNT_UPDATE_ENABLED= "isAccountUpdateEnabled"
    const val IS_DELETE_ACCOUNT_ENABLED= "isDeleteAccountEnabled"
    const val IS_PINPAIRING_NEW_DESIGN= "isPinPairingNewDesign"
    const val IS_SECTION_ENABLED= "isSectionEnabled"
    const val COUNTRY_LIST= "countryList"
    const val MESSAGE_LIST= "messagesList"
    /**
     * Same text as CONTENTLIST; both names give "contentlist".
     */
    const val CONTENT_LIST= "contentlist"
    const val IS_CONCURRENCY_ENABLED= "isConcurrencyEnabled"
    const val RESTRICT_CHECKOUT_PAYPAL= "restrictCheckoutPaypal"
    const val TOTAL_AMOUNT= "totalamount"
    /**
     * Contains a space and capitals, unlike the keys around it, so it matches only text written
     * exactly as "Discount Amount".
     */
    const val DISCOUNT_AMOUNT= "Discount Amount"
    const val CONTENT_PATH= "subscriber/v1/content"
    const val LIKE= "like"
    const val DISLIKE= "dislike"
    /**
     * Extends CONTENT_PATH by "/package" and resolves against a base URL the same way.
     */
    const val CONTENT_STREAM_PATH= "subscriber/v1/content/package"
    const val ADD_DEVICE = "addDevice"
    const val GENDER = "gender"
    const val REFERRAL_EVENT = "Referral"
    const val AMOUNT = "amount"
    const val AGE_RANGE = "ageRange"
    const val MAX_DEVICE_LIMIT = "maxdevicelimit"

    const val DEFAULT= "default"
    const val DEVICE_LIST= "devicelist"
    const val COUNT= "count"
    const val APPLICABLE_PLAN_LIST = "ApplicaplePlanList"
    const val DURATION= "duration"
    const val DESCRIPTION= "description"
    const val INITIATE_BY= "initiatedby"
    const val ENTITY= "entity"
    const val METHODS = "methods"

    const val ADDRESS_1= "address1"
    const val ADDRESS_2= "address2"
    /**
     * Equal to ALL further down; both hold upper-case "ALL".
     */
    const val CONTENT_QUALITY_ALL= "ALL"
    const val PLAN_TYPE= "plantype"
    const val INSTAGRAM= "instagram"
    const val FACEBOOK= "facebook"
    const val SNAPCHAT= "snapchat"
    const val TELEGRAM= "telegram"
    const val TIKTOK= "tiktok"
    const val PINTEREST= "pinterest"
    const val TWITTER= "twitter"
    const val FB_SHARE_URL= "fbShareUrl"
    const val TWITTER_SHARE_URL= "twitterShareUrl"
    /**
     * Lowercase "success"; SUCCESS_ near the end is "Success", and the two are not equal.
     */
    const val SUCCESS= "success"
    const val COUPON_ID= "couponid"
    const val RESTRICT_PLANS= "restrictPlans"
    const val IS_ENABLED= "isEnabled"
    const val IS_REQUIRED_LOGIN= "isRequiredLogin"
    const val COUNTRY= "country"
    const val EXPIRY= "expiry"
    const val CURRENCY= "currency"
    const val CURRENT_LOCATION= "currentLocation"
    const val COUNTRY_CODE= "countryCode"
    const val COUNTRY_LIST_URL= "countryListUrl"
    const val FAQ_URL= "faqUrl"
    const val VERSION= "version"
    /**
     * Camel-case "appVersion", while APPVERSION is all-lowercase "appversion".
     */
    const val APP_VERSION= "appVersion"
    const val DISPLAY_LANGUAGE= "displaylanguage"
    const val LANGUAGE= "language"
    /**
     * REQUEST_ID_CAMEL_CASE further down holds "requestId". This one is all lowercase, so only one
     * of the two matches any given spelling.
     */
    const val REQUEST_ID= "requestid"
    const val ORDER_ID= "orderid"
    /**
     * Snake-case "order_id" differs from ORDER_ID's "orderid", so the two never match each other.
     * The next constant follows the same underscore style, as "subscription_id" against
     * SUBSCRIPTION_ID's "subscriptionid".
     */
    const val RAZORPAY_ORDER_ID = "order_id"
    const val RAZORPAY_SUBSCRIPTION_ID = "subscription_id"
    const val PAYMENT_ID= "paymentid"
    const val SUB_GENRE= "subgenre"
    const val PAIRPINHINT= "pairPinHint"
    const val FLAG= "flag"
    const val CATEGORY_LIST= "categoryList"
    const val CHARGED_EVENT= "Charged"
    const val IMAGE_URL= "image_url"
    const val HOME_KEY= "home"
    const val FAQ_TITLE= "faqtitle"
    const val FAQ_DATA= "faqdata"
    const val FAQ_QUESTION= "faqquestion"
    const val FAQ_ANSWER= "faqanswer"
    const val KEY_ID= "key_id"
    const val MAX_LIMIT= "maxlimit"
    const val RENTAL= "rental"
    const val INITIATOR_NAME= "initiatorname"
    const val DECKING_SUB_CONTENTS= "deckingSubContents"
    const val LIST= "LIST"
    const val GRID= "GRID"
    const val CONTENT_URI= "contenturi"
    const val PAIRPINSUPPORTEDDEVICES= "pairPinSupportedDevices"
    const val RATING_TYPE= "ratingtype"
    const val OBJECT_TYPE= "objecttype"
    const val CONTEN_TOWNER= "contentowner"
    const val GATEWAY= "Gateway"
    const val GATEWAY_NAME= "gatewayname"
    const val GWCREDENTIAL= "gwcredential"
    const val PROVIDER= "provider"
    const val GW_PROVIDER= "gwprovider"
    const val GWDEFAULT= "gwdefault"
    const val REASON= "reason"
    const val GOOGLE_TOKEN = "gtoken"
    const val FACEBOOK_TOKEN = "fbtoken"
    /**
     * Uses a hyphen where GW_PROVIDER's "gwprovider" has none, so it must be matched with the
     * hyphen kept.
     */
    const val PG_PROVIDER = "pg-provider"
    const val DEVICE_STATUS = "devicestatus"
    const val DEVICE_TYPE = "devicetype"
    const val MAKE = "make"
    const val MODEL = "model"
    /**
     * Same "name" text as NAME.
     */
    const val DEVICE_NAME = "name"
    const val HASH = "hash"
    /**
     * Capitalised "Type", while TYPE is "type"; the trailing underscore in the name marks the
     * capitalised form.
     */
    const val TYPE_ = "Type"
    const val IS_MENU_ENABLED = "isMenuEnabled"
    const val PARAMETERS = "parameters"
    const val CURRENT_TIMESTAMP = "currentTimestamp"
    const val BILL_ID= "billid"
    const val REFERENCE_ID= "referenceid"
    const val ORIGINAL_PRICE= "originalprice"
    const val SUBSCRIBER_DETAILS= "subscriberDetails"
    const val SUBSCRIBER_COUNTRY= "subscribercountry"
    const val CRM= "CRM"
    const val FEATURE_ENABLE= "featureEnabled"
    const val TILL_DATE= "tilldate"
    /**
     * The three message values share the upper-case "MSG-" prefix with a lowercase channel after
     * the hyphen: push, sms and email.
     */
    const val MSG_PUSH= "MSG-push"
    const val MSG_SMS= "MSG-sms"
    const val MSG_EMAIL= "MSG-email"
    const val PLAN_VISIBILITY_COUNTRIES= "planVisibilityCountries"
    const val STC= "STC"
    const val STC_ENABLE= "stcEnabled"
    const val IS_LOGIN_FIST= "isLoginFirst"
    const val IS_OTP_ENABLED= "isOtpEnabled"

    /**
     * Capital M in "Mode". PAYMENT_MODE_ further down is "Payment mode", and the two are different
     * strings.
     */
    const val PAYMENT_MODE= "Payment Mode"
    const val PLAN_NAME= "planname"
    const val PROFILE_PIN= "profilepin"

    //Data Console
    const val CONFIG_COLOR_CHANGE= "configColorChange"
    const val CONTENT_SHARE_ENABLED= "contentShareEnabled"
    const val FEATURE= "sharing"

    const val DUMMY_EMAIL= "xxx@xxx.com"
    const val DUMMY_MOBILE_NO= "9000000000"

    /**
     * Event labels here hold spaces and capitals, such as "Payment Started", so they match only
     * when written exactly this way.
     */
    const val PAYMENT_STARTED_EVENT= "Payment Started"
    const val DOWNLOAD_INITIATED_EVENT= "Download initiated"

    const val SUSPEND_REASON= "suspendreason"
    const val VENUE= "venue"
    const val SQUARE= "square"
    const val RESET_ALLOWED= "resetallowed"
    const val IN_APP_PRODUCT= "inAppProduct"
    const val HAUWEI_IN_APP_PRODUCT= "hauweiiapproducts"

    //Home Keys
    const val SECTION = "section"

    //Language Keys
    const val LANGUAGE_LIST = "languageList"
    /**
     * Three-letter codes in the ISO 639-2 style: eng, ara and mar. SHORT_EN, SHORT_MR, HI and EN
     * further down hold two-letter ISO 639-1 codes, so a value from one set never equals its
     * partner in the other, as with "eng" against "en".
     */
    const val SHORT_ENG = "eng"
    const val SHORT_ARA = "ara"
    const val SHORT_MAR = "mar"
    /**
     * Full language names, a third form beside the three-letter and two-letter codes; "English"
     * equals neither "eng" nor "en".
     */
    const val ENGLISH = "English"
    const val ARABIC = "Arabic"

    const val IS_VIDEO_SCRUBBING_ENABLED= "isVideoScrubbingEnabled"

    /**
     * Same "url" text as URL.
     */
    const val CONTENT_URL= "url"

    //Branch
    const val CREATED = "created"
    /**
     * The leading plus is part of the key text, so a lookup for "is_first_session" without it
     * finds a different key. The next constant follows the same rule.
     */
    const val IS_FIRST_SESSION = "+is_first_session"
    const val CLICKED_BRANCH_LINK = "+clicked_branch_link"
    const val DEEPLINK = "deeplink"
    const val DATA_TYPE = "dataType"
    const val ID = "id"
    const val DEEP_LINK_PARAMS = "deep_link_params"
    /**
     * Same "HOME" text as SCREEN_TYPE_HOME.
     */
    const val ID_HOME = "HOME"
    const val ID_SEARCH = "SEARCH"
    const val ID_ABOUT = "ABOUT"
    const val ID_MOVIE = "MOVIE"
    const val ID_WATCHLIST = "WATCHLIST"
    const val ID_PAIRDEVICE = "PAIRDEVICE"
    const val ID_DOWNLOADS = "DOWNLOADS"
    const val ID_MORE = "MORE"
    const val ID_SIGNOUT = "SIGNOUT"
    const val ID_HELP = "HELP"
    const val ID_PLAN= "PLAN"

    //Android Id
    const val ID_BUNDLE = "BUNDLE"
    const val ID_MOVIES = "MOVIES"
    const val ID_TICKETS = "TICKETS"
    const val ID_TV_SHOW = "TVSHOW"
    const val ID_SETTINGS = "SETTINGS"
    /**
     * Most Android identifiers add " ANDROID" after a space to the plain one; for example,
     * ID_ABOUT "ABOUT" becomes "ABOUT ANDROID". ID_PAIRDEVICE_ANDROID breaks this pattern with
     * "PAIRING CODE ANDROID", so it cannot be built by appending the suffix to ID_PAIRDEVICE.
     */
    const val ID_ABOUT_ANDROID = "ABOUT ANDROID"
    const val ID_HOME_ANDROID = "HOME ANDROID"
    const val ID_SEARCH_ANDROID = "SEARCH ANDROID"
    const val ID_DOWNLOADS_ANDROID = "DOWNLOADS ANDROID"
    const val ID_DOWNLOAD = "DOWNLOAD"
    const val ID_WATCHLIST_ANDROID = "WATCHLIST ANDROID"
    const val ID_PAIRDEVICE_ANDROID = "PAIRING CODE ANDROID"
    const val ID_SIGNOUT_ANDROID = "SIGNOUT ANDROID"
    const val ID_HELP_ANDROID = "HELP ANDROID"
    const val ID_MORE_ANDROID = "MORE ANDROID"
    /**
     * Joins its two words with a hyphen rather than the space used by the ANDROID identifiers.
     */
    const val ID_HOME_KIDS= "HOME-KIDS"
    const val ID_LANGUAGE= "LANGUAGE"

    const val ID_BOLD = "BOLD"
    const val ID_MUSIC = "MUSIC"
    const val ID_LIVE = "LIVE"
    const val ID_LIVETV = "LIVETV"
    /**
     * "PLANS" and "PLANLISTING" are distinct from ID_PLAN's "PLAN", so a prefix match on "PLAN"
     * would catch all three.
     */
    const val ID_PLANS = "PLANS"
    const val ID_PLAN_LISTING = "PLANLISTING"

    const val CAPTCHA= "captcha"
    const val RESEND_CAPTCHA= "resendCaptcha"
    const val FORGOT_PASSWORD_CAPTCHA= "forgotPasswordCaptcha"
    const val LOGIN_CAPTCHA= "loginCaptcha"
    const val SIGNUP_CAPTCHA= "signupCaptcha"

    /**
     * Upper-case "CAPTCHA", while CAPTCHA is lowercase "captcha".
     */
    const val CAPTCHA_= "CAPTCHA"
    const val ALL= "ALL"
    /**
     * Holds "No", while CONTENT_OFFLINE_STATUS_NO is "NO"; they are not equal.
     */
    const val NO= "No"

    const val DISPLAY_POSTER= "displayPoster"
    const val DISPLAY_APP_LOGO= "displayAppLogo"
    const val APP_PLATFORM= "appPlatform"
    const val APP_DEVELOPER= "appDeveloper"
    const val HAS_WALKTHROUGH= "hasWalkthrough"
    const val APP_NAME= "appName"

    const val PRIVACY_POLICY_URL= "privacyPolicyUrl"
    const val TERMS_CONDITION_URL= "termsConditionsUrl"

    const val CHROME_CAST_ENABLED= "chromeCastEnabled"
    const val CHROME_CAST_APP_ID= "chromecastAppId"

    const val IS_FROM_DEEPLINK = "isFromDeeplink"

    const val IDENTIFIER = "identifier"
    /**
     * The card identifiers are upper-case "CC" and "DC", the same text as TRANSACTION_MODE_CC and
     * TRANSACTION_MODE_DC. IDENTIFIER_UPI, however, is lowercase "upi", while TRANSACTION_MODE_UPI
     * is "UPI".
     */
    const val IDENTIFIER_CREDIT_CARD = "CC"
    const val IDENTIFIER_DEBIT_CARD = "DC"
    const val IDENTIFIER_NET_BANKING = "netbanking"
    const val IDENTIFIER_WALLET = "wallet"
    const val IDENTIFIER_UPI = "upi"

    //Device Data
    const val DEVICE_TYPE_CAMEL_CASE = "deviceType"
    const val DEVICE_PIN = "devicepin"

    const val ENABLE_SUBSCRIBE_NOW= "subscribeNowEnable"
    const val RESTRICT_CHECKOUT= "restrictCheckout"
    /**
     * These three keys use snake case, unlike most keys in this object.
     */
    const val AMOUNT_DUE= "amount_due"
    const val AMOUNT_PAID= "amount_paid"
    const val CREATED_AT= "created_at"
    const val PAYMENT_STATUS= "paymentstatus"

    //Analytics
    const val DOWNLOAD_COMPLETED_EVENT= "Download completed"
    const val ANALYTICS_NAME= "Name"
    const val ANALYTICS_EMAIL= "Email"
    const val ANALYTICS_DOB= "DOB"
    const val ANALYTICS_GENDER= "Gender"
    /**
     * Same "Status" text as ANALYTICS_REGISTER_STATUS, so both names produce one label.
     */
    const val ANALYTICS_PAYMENT_STATUS= "Status"
    /**
     * "Show name" with a lowercase n. ANALYTICS_SHOW_NAME_ is "Show Name", so the two labels
     * differ by case alone.
     */
    const val ANALYTICS_SHOW_NAME= "Show name"
    const val ANALYTICS_EPISODE_NUMBER= "Episode Number"
    const val ANALYTICS_SEASON_NUMBER= "Season Number"
    const val ANALYTICS_CONTENT_LANGUAGE= "Content Language"
    const val ANALYTICS_CONTENT_TITLE= "Content Title"
    const val ANALYTICS_CONTENT_ID= "Content ID"
    const val ANALYTICS_SHOW_NAME_= "Show Name"
    const val ANALYTICS_CONTENT_TYPE= "Content Type"
    /**
     * Carries the "(total)" suffix with no space before it. ANALYTICS_CONTENT_DURATION_ is the
     * plain "Content Duration".
     */
    const val ANALYTICS_CONTENT_DURATION= "Content Duration(total)"
    const val ANALYTICS_CONTENT_DURATION_= "Content Duration"
    const val ANALYTICS_CONTENT_GENRE= "Content Genre"
    const val ANALYTICS_REGISTER_OPTION= "RegisterOption"
    const val ANALYTICS_MOBILE_DATA= "Mobile"
    const val ANALYTICS_WIFI= "WIFI"
    const val ANALYTICS_REGISTER_STATUS= "Status"
    /**
     * Lowercase "type" here, while ANALYTICS_NETWORK_TYPE is "Network Type".
     */
    const val ANALYTICS_NETWORK_TYPE_= "Network type"
    const val ANALYTICS_MEDIUM= "Medium"
    const val ANALYTICS_END_DATE= "End Date"
    const val ANALYTICS_START_DATE= "Start Date"
    const val ANALYTICS_NETWORK_TYPE= "Network Type"
    const val PAYMENT_MODE_= "Payment mode"
    const val ANALYTICS_AMOUNT= "Amount"
    const val ANALYTICS_SEARCH_KEYWORD= "Keyword"
    /**
     * The three values do not share one pattern. The 25 value has no percent sign, while the 50
     * and 75 values have "%" followed by " pc", so each must be used by name rather than built
     * from its number.
     */
    const val ANALYTICS_STREAMED_UP_TO_25= "streamed Upto 25 pc"
    const val ANALYTICS_STREAMED_UP_TO_50= "streamed Upto 50% pc"
    const val ANALYTICS_STREAMED_UP_TO_75= "streamed Upto 75% pc"

    const val SHARE_EVENT= "Shared"
    const val FINISHED_WATCHING= "FinishedWatching"
    const val SEARCH_EVENT= "Searched"
    const val RATING_EVENT= "Rated"
    const val PLAY_STARTED_EVENT= "Play Started"
    const val PLAY_WATCHED_EVENT= "Watched"

    //Referral
    const val SHARE_CHAMMEL= "~channel"

    //Login/Signup
    const val SIGNUP_KEY= "signup"
    const val LOGIN_KEY= "login"
    const val GOOGLE= "Google"
    const val FACEBOOK_= "Facebook"

    const val FREE_TRIAL= "Free Trial"

    const val SIGN_UP_EVENT= "Sign Up"

    /**
     * SHORT_EN and EN hold the same "en" text.
     */
    const val SHORT_EN= "en"
    const val SHORT_MR= "mr"
    const val HI= "hi"
    const val EN= "en"

    //Subscription Type
    const val PRICE_MODEL_FREE= "FREE"

    //Plan Type
    const val PLAN_VISIBILITY= "planvisibility"
    const val RECURRING_MODE= "recurringmode"
    const val ALBUM_ID = "albumid"

    /**
     * The media type alone, with no header name in front of it.
     */
    const val APPLICATION_JSON = "application/json"
    const val BRAND_COLOR = "brandColor"
    const val ZIP_CODE = "zipcode"
    const val LIST_TYPE = "listType"
    const val PARTNERS = "partners"
    const val V_CMS = "vCMS"
    const val STORE_URL = "storeUrl"

    //Search Request
    const val SEARCH_TYPE = "searchtype"
    const val DESCRIPTION_TEST = "descriptiontest"

    const val API_PUBLIC_KEY = "ApiPublicKey"
    const val WEB_SITE = "website"
    const val DEVICE_DATA = "deviceData"
    const val SUPPORT_MAIL = "supportMail"
    const val DUUAE_ENABLE= "duUaeEnabled"
    const val OOREDOO_ENABLE= "ooredooEnabled"
    const val IS_DECKING_CONFIG_ENABLED = "isDeckingConfigEnabled"
    const val DUUAE_EXCLUDE = "du_uae_exclude"
    const val V_CHARGE= "vCHARGE"

    const val EXTERNAL_TX_ID = "externalTxId"
    const val SUCCESS_TYPE = "successtype"
    const val WEBHOOK_URL = "webhookurl"
    const val REFERENCE_DATA = "referencedata"
    const val ATTEMPTS = "attempts"
    const val CALLBACK_URL = "callbackurl"
    const val PRICE = "price"
    const val QUALITY = "quality"
    const val IS_BOTTOM_MENU = "isBottomMenu"
    const val LINK = "link"
    const val SUB_CATEGORY = "subcategory"
    const val NOTIFICATION = "notification"
    const val CONTENT_TAGS = "contentTags"
    const val PROVIDE_DETAILS = "providerDetails"
    const val CAST = "cast"
    const val TRANSACTION_PURPOSE = "transactionpurpose"
    const val AVAILABILITY_ID = "availabilityid"
    const val SOCIAL = "social"
    /**
     * Capitalised HTTP header names, written in the same style as CACHE_CONTROL.
     */
    const val EXPIRES = "Expires"
    const val PRAGMA = "Pragma"


    const val NEXT_BILLING = "nextbilling"


    const val IS_SERVER_DOWN = "isServerDown"
    const val FAQ_NO = "faqno"
    const val LANDSCAPE = "landscape"
    const val MOBILESDK = "mobilesdk"
    const val BANDOR_ARTIST = "bandorartist"


    const val PORTRAIT = "portrait"
    const val PICTURE = "picture"
    const val NOTHING_GENER = "notingenre"
    const val UPDATED_BY_NAME = "updatedbyname"
    const val UPDATED_ON = "updatedon"
    const val CANCELLATION_REASONS= "cancellationReasons"
    const val PLAN_INTERVAL= "planinterval"
    const val RENEW_TYPE = "renewtype"
    const val NEXT_EPISODE_ID = "nextepisodeid"

    const val METHOD = "method"
    const val HORZSCROLL= "HORZSCROLL"

    const val PROMO_CODE= "Promo Code"
    const val IS_READ= "isRead"
    const val MESSAGE= "message"
    const val BILL_FROM= "billfrom"
    const val BILL_TO= "billto"

    const val MESSAGE_DATE= "messagedate"

    const val ASSIGNEE = "assignee"

    const val TICKET_ID = "ticketid"

    const val CLOSED= "closed"

    const val ASSIGNEE_NAME = "assigneename"

    const val FILE_URL = "fileurl"

    const val MESSAGE_ID = "messageid"

    const val FILE_NAME = "filename"

    const val FILE_TYPE = "filetype"

    const val COMMENT_COUNT = "commentcount"

    const val ATTACHMENT_COUNT = "attachmentcount"

    const val TICKET_CATEGORIES = "ticketCategories"

    const val SEE_ALL_LINK = "seeAllLink"

    const val POSTER_TYPE = "postertype"

    const val CREDIT_CURRENCY = "creditcurrency"

    const val SELECTION_TYPE_FEATURE = "FEATURED"
    const val SELECTION_TYPE_CONTINUE_WATCH = "CONTINUEWATCH"
    /**
     * Differs from SELECTION_TYPE_CONTINUE_WATCH only by the "ING" ending; the two are separate
     * values.
     */
    const val SELECTION_TYPE_CONTINUE_WATCHING = "CONTINUEWATCHING"

    /**
     * "Free" and "Paid" are capitalised, unlike upper-case PRICE_MODEL_FREE.
     */
    const val FREE = "Free"
    const val PAID = "Paid"
    const val IN_WATCHLIST = "inwatchlist"
    const val PAYMENT_INIT_DELAY = "payment_init_delay"

    const val TRAILER_TYPE = "trailertype"

    const val CITY = "city"

    const val REQUEST_ID_CAMEL_CASE = "requestId"

    /**
     * Capital T in "Time", while ANALYTICS_WATCH_TIME is "Watch time".
     */
    const val WATCH_TIME= "Watch Time"
    const val DISCOUNT= "discount"

    const val POSTER_URL = "posterurl"

    const val PLAN_MAPPING = "planMapping"

    const val SUBSCRIBER_NAME = "subscribername"

    const val SUBSCRIBER_STATUS = "subscriberstatus"

    const val OBJECT_ID = "objectid"

    const val ORIGINAL_TRANSACTION_ID = "original_transaction_id"
    const val LOOKUP_PLAC_EHOLDER = "lookupPlaceHolder"

    const val MESSAGE_DATA = "messageData"

    const val THEM_LIST = "themeList"

    const val ITEM_ID = "itemid"
    const val ITEM_NAME = "itemname"
    const val ITEM_TYPE = "itemtype"

    const val PAYMENT_METHODS= "paymentMethods"
    const val PLAN_DETAILS= "plandetails"
    const val FREE_AVAILABILITY= "FreeAvailability"
    const val PAID_AVAILABILITY= "PaidAvailabilityIn"
    const val CONTENT_PRICE= "Content Price"
    const val BILL_STATUS= "billstatus"
    const val CONTENT_STATUS= "contentstatus"
    const val CREDIT_BALANCE= "creditbalance"
    const val NOTES= "notes"
    const val DUE_DATE= "duedate"
    const val POSTER_ID= "posterid"
    const val GATEWAY_ID= "gatewayid"
    const val PRICING_MODEL= "pricingmodel"
    const val INVOICE_AMOUNT= "invoiceamount"
    const val PAID_ON= "paidon"
    const val ITEM_LIST= "itemlist"
    const val ERROR_CODE = "errorcode"
    const val PROVIDER_ID = "providerId"
    const val PROVIDER_END_POINT = "endPoint"

    const val RESET_SESSION = "resetsession"
    const val GRACE_DATE = "gracedate"


    /**
     * "YES" and "NO" are upper case; NO is "No" and does not equal CONTENT_OFFLINE_STATUS_NO.
     */
    const val CONTENT_OFFLINE_STATUS_YES = "YES"
    const val MANDATORY_UPDATE= "mandatoryUpdate"
    const val CONTENT_OFFLINE_STATUS_NO = "NO"
    const val ID_SUBSCRIPTIONS_ANDROID= "SUBSCRIPTIONS ANDROID"
    const val ID_SUPPORT_TICKETS_ANDROID= "SUPPORT TICKETS ANDROID"

    /**
     * Capitalised "TransactionId". TRANSACTION_ID_CAMEL_CASE actually holds the all-lowercase
     * "transactionid", so the right choice follows the value, not the name.
     */
    const val TRANSACTION_ID = "TransactionId"
    const val TRANSACTION_ID_CAMEL_CASE= "transactionid"

    const val PAGE = "page"
    const val PAGE_SIZE = "pagesize"
    const val NUM_VIEWS = "numviews"
    const val TRACK = "track"
    const val POSTER_USAGE = "posterusage"

    const val THUMBNAIL= "THUMBNAIL"

    const val PRICE_CLASS = "priceclass"
    const val PRICE_CLASS_ID = "priceclassid"
    const val PRICE_CLASS_TYPE = "priceclasstype"

    const val ACCESS_ID = "AccessId"
    const val CREW = "crew"
    const val HD= "HD"
    const val SD= "SD"

    const val PAYMENT_NONCE  = "payment_method_nonce"
    const val PAYMENT_TYPE = "Subscription Type"

    /**
     * Both values start with "Subscription", while ANALYTICS_END_DATE and ANALYTICS_START_DATE are
     * the shorter "End Date" and "Start Date".
     */
    const val END_DATE = "Subscription End Date"
    const val START_DATE = "Subscription Start Date"

    const val LEVEL_TYPE= "leveltype"
    const val TOP_MENU= "topMenu"


    //License
    const val KIDS_MODE= "kidsmode"

    const val DOWNLOAD_LICENSE= "DOWNLOAD_LICENSE"
    const val DRM_LICENSE_URL= "drmLicenseUrl"
    const val DRM_TOKEN= "drmtoken"
    const val MANUAL_DOWNLOAD_LICENSE= "MANUAL_DOWNLOAD_LICENSE"
    /**
     * Camel-case "kidsMode", while KIDS_MODE is "kidsmode".
     */
    const val KIDS_MODE_CAMEL_CASE= "kidsMode"
    const val ITEMS= "items"

    const val TRACK_COUNT= "trackcount"
    const val ARTIST= "artist"

    const val DISPLAY_TYPE= "displayType"

    const val LYRICIST= "lyricist"
    const val COMPOSER= "composer"

    const val EPISODE_COUNT= "episodecount"

    const val SEASON_COUNT= "seasoncount"

    const val CATEGORY = "category"

    const val DOWNLOAD_URL= "downloadurl"

    const val SKIP = "skip"

    /**
     * "INACTIVE" has no separator, while the constant names write it as IN_ACTIVE.
     */
    const val DRM_LICENSE_STATUS_IN_ACTIVE = "INACTIVE"
    const val DRM_LICENSE_STATUS_ACTIVE = "ACTIVE"
    const val DRM_SECURE_LELEVEL_LOW = "LOW"
    const val DRM_SECURE_LELEVEL_HIGH = "HIGH"

    //App Version
    const val APPVERSION= "appversion"
    const val COUNTRY_PRICE_CURRENCY= "countryPriceCurrency"

    //Google Auth Keys
    const val client_id = "client_id"
    const val GOOGLE_LOGIN_ENABLED= "gLoginEnabled"




    //Other Constants
    const val PACKAGE_ID = "packageid"
    const val PG_RATING= "pgrating"

    const val LIKE_STATUS= "likestatus"

    const val OBJECT_LIST= "objectlist"

    /**
     * Only TRANSACTION_MODE_CARD is lowercase; the other modes are upper-case abbreviations.
     */
    const val TRANSACTION_MODE_CARD= "card"
    const val TRANSACTION_MODE_DC= "DC"
    const val TRANSACTION_MODE_WA= "WA"
    const val TRANSACTION_MODE_CC= "CC"
    const val TRANSACTION_MODE_UPI= "UPI"
    const val TRANSACTION_MODE_NB= "NB"

    const val APP_LOGO= "appLogo"
    const val POSTER= "poster"
    const val PRODUCTION_YEAR= "productionyear"


    const val PRE_LOGIN_BUTTON_TEXT= "preLoginButtonText"

    const val PLAN_STATUS= "planstatus"
    const val PLAN_START_DATE= "planstartdate"
    const val PLAN_LIST= "planlist"


    const val PARTIAL_PAYMENT= "partialpayment"
    const val REQUEST_STATUS= "requeststatus"

    const val SCREENS= "screens"

    const val TRANSACTION_STATUS= "transactionstatus"

    const val CONTACT= "contact"
    const val FILE_LOCAL_PATH= "filelocalpath"
    const val PRIORITY= "priority"
    const val PLAN_PRICE= "planPrice"
    const val TIME_STAMP= "timestamp"

    const val SUBSCRIPTION_ID= "subscriptionid"

    const val PIN_PAIRING_TOGGLE_MESSAGE= "pinPairingToggleMessage"
    const val HAS_MY_DEVICES= "hasMyDevices"
    const val ISCOUPONAPPLICABLE= "isCouponApplicable"
    const val LIMIT_USAGE= "limitusage"
    const val LOGIN_EXPIRY= "loginexpiry"

    const val HAS_MULTI_PROFILES= "hasMultiProfiles"
    const val DEFAULT_PROFILE_COUNT= "defaultProfileCount"
    const val FILE_LIST= "filelist"
    const val RENEWAL_MESSAGE= "renewalmessage"
    const val DIRECTOR= "director"
    const val SKIP_TYPE= "skiptype"
    const val WATCHED_DURATION = "watchedduration"
    const val IS_BLANK = "isBlank"
    const val PRODUCER= "producer"
    const val TRAILER_URL= "trailerurl"
    const val TRAILER_ID= "trailerid"
    const val TRAILER= "trailer"

    const val TRIAL_PERIOD_DAYS= "trialperioddays"
    const val HAS_MY_BILLS= "hasMyBills"
    const val HAS_MY_PLANS= "hasMyPlans"
    const val HAS_MY_PURCHASES= "hasMyPurchases"
    const val SCREEN= "screen"
    const val PREFILL= "prefill"
    const val SCREEN_TYPE= "screenType"
    const val SHARE_APP = "shareAPP"


    const val INITIATOR= "initiator"

    const val SUBSCRIPTION_ERROR = "subscriptionError"
    const val SUBSCRIPTION_RESULT = "subscriptionResult"
    const val SUBSCRIPTION_UPDATED_EVENT = "Subscription updated"
    const val CREATE_SUBSCRIPTION = "createSubscription"
    const val UPDATE_SUBSCRIPTION = "updateSubscription"

    const val METADATA = "metadata"
    const val OTP = "otp"

    const val MAX_SELECT= "maxselect"
    const val CREATE_PURCHASE= "createPurchase"
    const val STREAMED_UPTO= "Streamed Upto"
    const val CHECKOUT_RESTRICTION_COUNTRIES= "checkoutRestrictionCountries"
    const val NOTIFICATION_ID= "notificationId"
    const val NOTIFICATION_DATE= "notificationDate"
    const val NOTIFICATION_TIME= "notificationTime"

    const val INVOICE_ID= "invoiceid"

    const val SECTION_TYPE= "sectionType"

    const val GOOGLE_INTRODUCTORY_OFFER= "googleIntroductoryOffer"

    const val SECTION_TYPE_FIRE_WORK_SDK = "FIREWORKSDK"

    const val PURCHASE_PAGE_TITLE_TEXT= "purchasePageTitleText"

    const val CONTENT_LANGUAGE= "contentlanguage"


    const val PROFILE_ID= "profileid"
    /**
     * Camel-case "profileId", while PROFILE_ID is "profileid".
     */
    const val PROFILE_ID_CAMEL_CASE = "profileId"


    const val SUBSCRIPTION_STATUS = "SubscriptionStatus"

    const val HAS_COUPON_ENABLE= "hasCouponEnabled"

    const val REGION= "region"

    const val CONTENT= "content"

    const val CLIENT_ID = "ClientID"

    const val PLAN_VISIBILITY_IDS= "planVisibleIds"

    const val SCREEN_POSITION= "screenPosition"

    const val PAY_BUTTON_TEXT= "payButtonText"
    const val OOREDOO_EXCLUDE  = "ooredooexclude"

    const val SUBSCRIPTION_PRECHECK= "subscriptionPrecheck"
    const val PURCHASE_OR_TEXT= "purchaseOrText"

    const val RATING_INTERVAL= "ratingInterval"

    const val SUCCESS_= "Success"

    const val GOOGLE_SHARE_URL= "googleShareUrl"

    const val PROFILE_NAME= "profilename"
    const val COLOR_THEMES= "colorThemes"
    const val PUSH_NOTIFICATION_PREFIX = "pushNotificationPrefix"

    const val AGE = "age"
    const val ANALYTICS_WATCH_TIME = "Watch time"
    const val API_UTILITIES = "apiUtilities"
    const val APPROVE_URL = "approveUrl"
    /**
     * CAROUSAL and CAROUSEL differ by one letter and are both kept, so each matches only its own
     * spelling.
     */
    const val CAROUSAL = "CAROUSAL"
    const val CAROUSEL = "CAROUSEL"
    const val DARK = "dark"
    const val DEEP_LINK_WEBSITE = "deeplinkWebsite"
    const val DEFAULT_LANGUAGE = "defaultLanguage"
    /**
     * Mixed case "defaultpageSize" differs from PAGE_SIZE's "pagesize" in case as well as prefix.
     */
    const val DEFAULT_PAGE_SIZE = "defaultpageSize"
    const val DEVICENAME = "devicename"
    const val DEVICE_OS = "deviceos"
    const val DOCUMENTS = "documents"
    const val ENCRYPTED_DATA = "encdata"
    const val END = "end"
    const val END_POINT = "endpoint"
    const val FIREWORK = "firework"
    const val GUEST = "GUEST"
    const val INDIRECT_CANCELLATION_GATEAYS = "indirectCancellationGateways"
    const val INTRODUCTORY_OFFERS = "introductoryOffersNew"
    const val INVALID_COUPON = "Invalid coupon"
    const val IN_APP_RATING = "inAppRating"
    /**
     * Lowercase "app" in "inappRating", while IN_APP_RATING is "inAppRating".
     */
    const val IN_APP_RATING_CAMEL_CASE = "inappRating"
    const val IS_CONTENT_ADVISORY_ENABLED = "isContentAdvisoryEnabled"
    const val OBJECT_TAG = "objecttag"
    const val OFFLINE_MODE = "offlineMode"
    const val OS_VERSION = "osversion"
    const val PIN_BASED_LOGIN = "pinBasedLogin"
    const val PLAN_BENEFITS = "planBenefits"
    const val PLAN_POSITION = "planPosition"
    const val PLAN_TAGS = "planTags"
    const val PROMOTIONS = "promotions"
    const val PURCHASE = "purchase"
    const val PURCHASE_PRECHECK = "purchasePrecheck"
    const val PURCHASE_STATUS = "purchasestatus"
    const val RATING = "rating"
    const val REGISTERED = "REGISTERED"
    const val RELEASE_DATE = "releasedate"
    /**
     * "BOTTOM" and "HOME" are upper case; SCREEN_TYPE_HOME equals ID_HOME.
     */
    const val SCREEN_BOTTOM = "BOTTOM"
    const val SCREEN_TYPE_HOME = "HOME"
    const val SECTIONS = "sections"
    const val SERVER = "Server"
    const val START = "start"
    const val SUBSCRIBED = "SUBSCRIBED"
    /**
     * Same "tags" text as TAGS.
     */
    const val TAG = "tags"
    const val UPDATED_AT = "updatedat"
    const val UPDATED_BY = "updatedby"
    /**
     * These keys start with a lowercase v followed by upper-case letters; "vRECOMMEND" lacks the
     * "ED" ending of USERRECOMMENDED.
     */
    const val V_DRM = "vDRM"
    const val V_RECOMMENDED = "vRECOMMEND"
    const val V_SMS = "vSMS"
    const val YOUTUBE = "youtube"

}
