/*
 * Shared constants live here as static fields: string keys, a whole-word keyword regex, size
 * limits, theme names, numbered action codes, full action strings and two long lists of location
 * fragments. The class has no methods. Every field is public except FORMATS. Several fields are
 * not final, among them the four JSON file names and STRONG_SEARCH_FIELDS_STATE, so any
 * reassignment is seen by every later reader. The HashMap, the ArrayList, the arrays and the
 * SimpleDateFormat are single instances, each created once when the class is initialized.
 */
package com.elsanix.library.common;

import com.elsanix.library.model.SearchFieldsState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The class is final, so it cannot be subclassed, and every member is static, so nothing here
 * depends on an instance.
 */
public final class Constants {

    /**
     * Literal keys grouped under the MOPUB_ prefix. Each value is the exact, case-sensitive key
     * that a map or query must use, so 'age' and 'Age' would be two different keys.
     */
    public static final String MOPUB_LOCAL_PARAM_AGE = "age";
    public static final String MOPUB_LOCAL_PARAM_GENDER = "gender";
    /**
     * This value is camel-case 'zipCode' while its neighbours are all lower case, and the constant
     * name has no PARAM_ part. Any code that writes or reads the same map must use this exact
     * spelling.
     */
    public static final String MOPUB_LOCAL_POSTAL_CODE = "zipCode";
    public static final String MOPUB_LOCAL_PARAM_CAT = "cat";
    public static final String MOPUB_LOCAL_PARAM_SUBCAT = "subcat";
    /**
     * The keys are short tokens of two to nine letters ('ua' and 'cat' are the shortest). Nothing
     * in this class checks the values stored under them.
     */
    public static final String MOPUB_LOCAL_PARAM_UA = "ua";
    public static final String MOPUB_LOCAL_LATITUDE = "latitude";
    public static final String MOPUB_LOCAL_LONGITUDE = "longitude";
    public static final String MOPUB_LOCAL_PARAM_KEYPHRASE = "keyphrase";

    /**
     * The value '.0' starts with a dot like a file extension, so it can follow a base name with no
     * separator. FORMATS copies this value into its first slot at class initialization.
     */
    public static final String CACHED_IMAGE_FORMAT = ".0";

    /**
     * This is regex source with a Java-escaped \b at each end around a grouped alternation, so a
     * match must start and end on a word boundary. The inline (?i) comes after the first \b and
     * makes the rest case-insensitive. 'HOT' therefore matches, but 'hotel' does not, because
     * there is no boundary between 't' and 'e'. For the same reason 'girl' cannot match inside
     * 'girls', which is matched only by its own alternative, and 'masturbat' matches only that
     * exact word.
     */
    public static final String RESTRICTED_KEYWORDS_PATTERN = "\\b(?i)(adult|porn|gonzo|massage|cuties|babes|asian|latina" +
            "|strip|dancers|exotic|erotic|sex|ass|breast|tits|cock|anal|gay|girl|fun|escort|dom|fetish|body|date|dating|video" +
            "|entrepreneur|businessman|businessmen|sasha|masturbat|geysha|busty|cum|model|dick|pussy|sexy|hot|fuck|fisting|daddy" +
            "|swing|masturbation|oral|boy|girls|blowjob)\\b";

    /**
     * The three bare tokens have no slash or dot, unlike the entries of the location arrays below,
     * so they compare as plain text.
     */
    public static final String[] PERSONALS_HREFS = {"ppp", "adult", "dating"};

    /**
     * The pattern yields a 15-character zero-padded stamp: four-digit year, two-digit month and
     * day, an underscore, then hour on the 24-hour clock (HH runs 0 to 23), minutes and seconds.
     * Because every field has a fixed width, stamps sort in time order as plain text. The
     * formatter takes the default time zone and locale in force when this class is initialized.
     */
    public static final SimpleDateFormat PICTURE_NAME_FORMAT = new SimpleDateFormat("yyyyMMdd_HHmmss");

    /**
     * These four JSON file names are static but not final. Assigning a different name changes it
     * for every later reader in the process.
     */
    public static String MAP_CONFIG_VALUES = "elsanix-settings-android.json";
    public static String MAP_MOPUB_RULES = "mopub_rules.json";
    public static String MAP_BUILDINGS = "buildings_android.json";
    public static String MAP_URL_PATTERNS = "android_url_patterns.json";

    /**
     * The width and height caps are in a 4:3 ratio (1200 / 900 = 4 / 3). If both are applied with
     * the aspect ratio kept, the smaller ratio wins. For a 2400 by 1200 image that is
     * min(1200/2400, 900/1200) = min(0.5, 0.75) = 0.5, giving 1200 by 600.
     */
    public static final int MAX_IMAGE_WIDTH = 1200;
    public static final int MAX_IMAGE_HEIGHT = 900;
    public static final int ZERO = 0;

    /**
     * A zero-length array has no elements that could change, so this one instance can stand in
     * wherever an empty String[] is wanted.
     */
    public static final String[] EMPTY_STRINGS_ARRAY = new String[0];
    /**
     * Each extra key's value spells its own constant name, so keys stay distinct for as long as
     * the names do. A put and a later lookup only meet if both use the same constant.
     */
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_POSITION = "EXTRA_POSITION";
    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String EXTRA_HTML = "EXTRA_HTML";
    public static final String EXTRA_URL = "EXTRA_URL";

    public static final String EXTRA_STACK_ID = "EXTRA_STACK_ID";
    public static final String EXTRA_FROM_PAGE_TYPE = "EXTRA_FROM_PAGE_TYPE";
    public static final String EXTRA_OVERRIDE_JS = "EXTRA_OVERRIDE_JS";
    public static final String EXTRA_VALUE_EXCEED_ACTION = "EXTRA_VALUE_EXCEED_ACTION";
    public static final String EXTRA_ALLOWED_REDIRECTS_COUNT = "EXTRA_ALLOWED_REDIRECTS_COUNT";

    /**
     * This second block follows the same rule: the value equals the name. Only the key is defined
     * here; the type stored under each key is decided where it is put and read.
     */
    public static final String EXTRA_BUNDLE_EX = "EXTRA_BUNDLE_EX";
    public static final String EXTRA_CLEAR = "EXTRA_CLEAR";
    public static final String EXTRA_MERGE = "EXTRA_MERGE";
    public static final String EXTRA_PARCELABLE_META = "EXTRA_PARCELABLE_META";
    public static final String EXTRA_GOOGLE_WIDGET_DATA = "EXTRA_GOOGLE_WIDGET_DATA";
    public static final String EXTRA_BACK_BY_STACK = "EXTRA_BACK_BY_STACK";
    public static final String EXTRA_CAPTCHA_CONTACT_INFO = "EXTRA_CAPTCHA_CONTACT_INFO";
    public static final String EXTRA_CAPTCHA_REPLY_INFO = "EXTRA_CAPTCHA_REPLY_INFO";
    public static final String EXTRA_LOGIN_DIALOG_PREFER = "EXTRA_LOGIN_DIALOG_PREFER";
    public static final String EXTRA_POSTING_LOCATION_HREF = "EXTRA_POSTING_LOCATION_HREF";
    public static final String EXTRA_STATUS_CODE = "EXTRA_STATUS_CODE";
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    public static final String EXTRA_LOAD_NOW = "EXTRA_LOAD_NOW";
    public static final String EXTRA_TOKEN = "EXTRA_TOKEN";
    public static final String EXTRA_HAS_NATIVE_VIEW_SWITCHER = "EXTRA_HAS_NATIVE_VIEW_SWITCHER";
    public static final String EXTRA_ACTION = "EXTRA_ACTION";
    public static final String EXTRA_VIEW_PAGER_CHILD = "EXTRA_VIEW_PAGER_CHILD";


    public static String CRAIGSLIST_ACCOUNT_TYPE = "com.brisatia.android.craig.auth_account";
    public static ArrayList<HashMap<String, String>> EMPTY_ARRAY_LIST_OF_HASHMAPS = new ArrayList<HashMap<String, String>>();
    public static final String ATTR_TAG_AVAILABLE = "available";


    /**
     * Most entries in this group are short codes of three letters ('zip', 'res', 'sss').
     * FREE_STUFF_ABBR_ALT is a longer underscored word, and FREE_BEST_OF_ABBR holds a complete
     * absolute URL rather than a short code.
     */
    public static final String FREE_STUFF_ABBR = "zip";
    public static final String FREE_RESUMES_ABBR = "res";
    public static final String FREE_STUFF_ABBR_ALT = "free_stuff_top";
    public static final String FREE_BEST_OF_ABBR = "http://losangeles.craigslist.org/about/best/all";
    public static final String FOR_SALE_ABBR = "sss";

    /**
     * These are fixed limits only, and nothing in this class counts against them. The two
     * SUBS_DIALOG values are separate thresholds, 10 and 2.
     */
    public static final int FEATURED_MAX_ITEMS_COUNT = 2;
    public static final int SESSIONS_COUNT_BEFORE_SUBS_DIALOG = 10;
    public static final int BANNER_LOADED_COUNT_BEFORE_SUBS_DIALOG = 2;
    public static final int FADE_IN_FADE_OUT_ANIM_SPEED = 200;
    /**
     * The request codes 1, 2 and 3 are distinct from one another, so a returned code identifies
     * exactly one of them. They reuse the values of ACTION_GO_BACK through ACTION_RESTORED, so the
     * two sets cannot be told apart by value alone.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    public static final int ALL_PERMISSION_REQUEST_CODE = 2;
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 3;


    /**
     * FORMATS is private and not final. Its first entry is copied from CACHED_IMAGE_FORMAT,
     * followed by six image extensions in alphabetical order, each with its leading dot. All
     * entries are lower case, so an exact string comparison would not accept '.JPG'.
     */
    private static String[] FORMATS = {CACHED_IMAGE_FORMAT, ".bmp", ".gif", ".jpeg", ".jpg", ".png", ".webp"};
    /**
     * Each location fragment opens with '/' and closes with '.'. The fragments are grouped by US
     * state in alphabetical order of state, with a few territories placed before Texas. The
     * delimiters keep one fragment from occurring inside another: '/salem.' is not a substring of
     * '/winstonsalem.', and '/jackson.' is not a substring of '/jacksonville.'. One entry,
     * '/puertorico.en.', carries an extra dotted label before the closing dot.
     */
    public static final String[] CL_US_LOCATIONS_ARR = {
            "/auburn.",
            "/bham.",
            "/dothan.",
            "/shoals.",
            "/gadsden.",
            "/huntsville.",
            "/mobile.",
            "/montgomery.",
            "/tuscaloosa.",
            "/anchorage.",
            "/fairbanks.",
            "/kenai.",
            "/juneau.",
            "/flagstaff.",
            "/mohave.",
            "/phoenix.",
            "/prescott.",
            "/showlow.",
            "/sierravista.",
            "/tucson.",
            "/yuma.",
            "/fayar.",
            "/fortsmith.",
            "/jonesboro.",
            "/littlerock.",
            "/texarkana.",
            "/bakersfield.",
            "/chico.",
            "/fresno.",
            "/goldcountry.",
            "/hanford.",
            "/humboldt.",
            "/imperial.",
            "/inlandempire.",
            "/losangeles.",
            "/mendocino.",
            "/merced.",
            "/modesto.",
            "/monterey.",
            "/orangecounty.",
            "/palmsprings.",
            "/redding.",
            "/sacramento.",
            "/sandiego.",
            "/sfbay.",
            "/slo.",
            "/santabarbara.",
            "/santamaria.",
            "/siskiyou.",
            "/stockton.",
            "/susanville.",
            "/ventura.",
            "/visalia.",
            "/yubasutter.",
            "/boulder.",
            "/cosprings.",
            "/denver.",
            "/eastco.",
            "/fortcollins.",
            "/rockies.",
            "/pueblo.",
            "/westslope.",
            "/newlondon.",
            "/hartford.",
            "/newhaven.",
            "/nwct.",
            "/delaware.",
            "/washingtondc.",
            "/daytona.",
            "/keys.",
            "/fortlauderdale.",
            "/fortmyers.",
            "/gainesville.",
            "/cfl.",
            "/jacksonville.",
            "/lakeland.",
            "/lakecity.",
            "/ocala.",
            "/okaloosa.",
            "/orlando.",
            "/panamacity.",
            "/pensacola.",
            "/sarasota.",
            "/miami.",
            "/spacecoast.",
            "/staugustine.",
            "/tallahassee.",
            "/tampa.",
            "/treasure.",
            "/westpalmbeach.",
            "/albanyga.",
            "/athensga.",
            "/atlanta.",
            "/augusta.",
            "/brunswick.",
            "/columbusga.",
            "/macon.",
            "/nwga.",
            "/savannah.",
            "/statesboro.",
            "/valdosta.",
            "/honolulu.",
            "/boise.",
            "/eastidaho.",
            "/lewiston.",
            "/twinfalls.",
            "/bn.",
            "/chambana.",
            "/chicago.",
            "/decatur.",
            "/lasalle.",
            "/mattoon.",
            "/peoria.",
            "/rockford.",
            "/carbondale.",
            "/springfieldil.",
            "/quincy.",
            "/bloomington.",
            "/evansville.",
            "/fortwayne.",
            "/indianapolis.",
            "/kokomo.",
            "/tippecanoe.",
            "/muncie.",
            "/richmondin.",
            "/southbend.",
            "/terrehaute.",
            "/ames.",
            "/cedarrapids.",
            "/desmoines.",
            "/dubuque.",
            "/fortdodge.",
            "/iowacity.",
            "/masoncity.",
            "/quadcities.",
            "/siouxcity.",
            "/ottumwa.",
            "/waterloo.",
            "/lawrence.",
            "/ksu.",
            "/nwks.",
            "/salina.",
            "/seks.",
            "/swks.",
            "/topeka.",
            "/wichita.",
            "/bgky.",
            "/eastky.",
            "/lexington.",
            "/louisville.",
            "/owensboro.",
            "/westky.",
            "/batonrouge.",
            "/cenla.",
            "/houma.",
            "/lafayette.",
            "/lakecharles.",
            "/monroe.",
            "/neworleans.",
            "/shreveport.",
            "/maine.",
            "/annapolis.",
            "/baltimore.",
            "/easternshore.",
            "/frederick.",
            "/smd.",
            "/westmd.",
            "/boston.",
            "/capecod.",
            "/southcoast.",
            "/westernmass.",
            "/worcester.",
            "/annarbor.",
            "/battlecreek.",
            "/centralmich.",
            "/detroit.",
            "/flint.",
            "/grandrapids.",
            "/holland.",
            "/jxn.",
            "/kalamazoo.",
            "/lansing.",
            "/monroemi.",
            "/muskegon.",
            "/nmi.",
            "/porthuron.",
            "/saginaw.",
            "/swmi.",
            "/thumb.",
            "/up.",
            "/bemidji.",
            "/brainerd.",
            "/duluth.",
            "/mankato.",
            "/minneapolis.",
            "/rmn.",
            "/marshall.",
            "/stcloud.",
            "/gulfport.",
            "/hattiesburg.",
            "/jackson.",
            "/meridian.",
            "/northmiss.",
            "/natchez.",
            "/columbiamo.",
            "/joplin.",
            "/kansascity.",
            "/kirksville.",
            "/loz.",
            "/semo.",
            "/springfield.",
            "/stjoseph.",
            "/stlouis.",
            "/billings.",
            "/bozeman.",
            "/butte.",
            "/montana.",
            "/greatfalls.",
            "/helena.",
            "/kalispell.",
            "/missoula.",
            "/grandisland.",
            "/lincoln.",
            "/northplatte.",
            "/omaha.",
            "/scottsbluff.",
            "/elko.",
            "/lasvegas.",
            "/reno.",
            "/nh.",
            "/cnj.",
            "/jerseyshore.",
            "/newjersey.",
            "/southjersey.",
            "/albuquerque.",
            "/clovis.",
            "/farmington.",
            "/lascruces.",
            "/roswell.",
            "/santafe.",
            "/albany.",
            "/binghamton.",
            "/buffalo.",
            "/catskills.",
            "/chautauqua.",
            "/elmira.",
            "/fingerlakes.",
            "/glensfalls.",
            "/hudsonvalley.",
            "/ithaca.",
            "/longisland.",
            "/newyork.",
            "/oneonta.",
            "/plattsburgh.",
            "/potsdam.",
            "/rochester.",
            "/syracuse.",
            "/twintiers.",
            "/utica.",
            "/watertown.",
            "/asheville.",
            "/boone.",
            "/charlotte.",
            "/eastnc.",
            "/fayetteville.",
            "/greensboro.",
            "/hickory.",
            "/onslow.",
            "/outerbanks.",
            "/raleigh.",
            "/wilmington.",
            "/winstonsalem.",
            "/bismarck.",
            "/fargo.",
            "/grandforks.",
            "/nd.",
            "/akroncanton.",
            "/ashtabula.",
            "/athensohio.",
            "/chillicothe.",
            "/cincinnati.",
            "/cleveland.",
            "/columbus.",
            "/dayton.",
            "/limaohio.",
            "/mansfield.",
            "/sandusky.",
            "/toledo.",
            "/tuscarawas.",
            "/youngstown.",
            "/zanesville.",
            "/lawton.",
            "/enid.",
            "/oklahomacity.",
            "/stillwater.",
            "/tulsa.",
            "/bend.",
            "/corvallis.",
            "/eastoregon.",
            "/eugene.",
            "/klamath.",
            "/medford.",
            "/oregoncoast.",
            "/portland.",
            "/roseburg.",
            "/salem.",
            "/altoona.",
            "/chambersburg.",
            "/erie.",
            "/harrisburg.",
            "/lancaster.",
            "/allentown.",
            "/meadville.",
            "/philadelphia.",
            "/pittsburgh.",
            "/poconos.",
            "/reading.",
            "/scranton.",
            "/pennstate.",
            "/williamsport.",
            "/york.",
            "/providence.",
            "/charleston.",
            "/columbia.",
            "/florencesc.",
            "/greenville.",
            "/hiltonhead.",
            "/myrtlebeach.",
            "/nesd.",
            "/csd.",
            "/rapidcity.",
            "/siouxfalls.",
            "/sd.",
            "/chattanooga.",
            "/clarksville.",
            "/cookeville.",
            "/jacksontn.",
            "/knoxville.",
            "/memphis.",
            "/nashville.",
            "/tricities.",
            "/virgin.",
            "/micronesia.",
            "/puertorico.en.",
            "/abilene.",
            "/amarillo.",
            "/austin.",
            "/beaumont.",
            "/brownsville.",
            "/collegestation.",
            "/corpuschristi.",
            "/dallas.",
            "/nacogdoches.",
            "/delrio.",
            "/elpaso.",
            "/galveston.",
            "/houston.",
            "/killeen.",
            "/laredo.",
            "/lubbock.",
            "/mcallen.",
            "/odessa.",
            "/sanangelo.",
            "/sanantonio.",
            "/sanmarcos.",
            "/bigbend.",
            "/texoma.",
            "/easttexas.",
            "/victoriatx.",
            "/waco.",
            "/wichitafalls.",
            "/logan.",
            "/ogden.",
            "/provo.",
            "/saltlakecity.",
            "/stgeorge.",
            "/burlington.",
            "/charlottesville.",
            "/danville.",
            "/fredericksburg.",
            "/norfolk.",
            "/harrisonburg.",
            "/lynchburg.",
            "/blacksburg.",
            "/richmond.",
            "/roanoke.",
            "/swva.",
            "/winchester.",
            "/bellingham.",
            "/kpr.",
            "/moseslake.",
            "/olympic.",
            "/pullman.",
            "/seattle.",
            "/skagit.",
            "/spokane.",
            "/wenatchee.",
            "/yakima.",
            "/charlestonwv.",
            "/martinsburg.",
            "/huntington.",
            "/morgantown.",
            "/wheeling.",
            "/parkersburg.",
            "/swv.",
            "/wv.",
            "/appleton.",
            "/eauclaire.",
            "/greenbay.",
            "/janesville.",
            "/racine.",
            "/lacrosse.",
            "/madison.",
            "/milwaukee.",
            "/northernwi.",
            "/sheboygan.",
            "/wausau.",
            "/wyoming."
    };

    /**
     * This list has the same '/name.' shape as CL_US_LOCATIONS_ARR, but many states open with a
     * state-wide entry such as '/alabama.' before their places. Some places common to both lists
     * are spelled differently: '/bham.' there is '/birmingham.' here, and '/kenai.' there is
     * '/kenaipeninsula.' here. The delimiters still separate close names, so '/washington.' is not
     * a substring of '/washingtondc.'. '/aberdeen-sd.' contains a hyphen inside the name.
     */
    public static final String[] BP_US_LOCATIONS_ARR = new String[]{
            "/alabama.",
            "/auburn.",
            "/birmingham.",
            "/dothan.",
            "/gadsden.",
            "/huntsville.",
            "/mobile.",
            "/montgomery.",
            "/shoals.",
            "/tuscaloosa.",
            "/alaska.",
            "/anchorage.",
            "/fairbanks.",
            "/juneau.",
            "/kenaipeninsula.",
            "/arizona.",
            "/flagstaff.",
            "/mohave.",
            "/phoenix.",
            "/prescott.",
            "/showlow.",
            "/sierravista.",
            "/tucson.",
            "/yuma.",
            "/arkansas.",
            "/fayetteville.",
            "/fortsmith.",
            "/jonesboro.",
            "/littlerock.",
            "/bakersfield.",
            "/chico.",
            "/fresno.",
            "/humboldt.",
            "/imperial.",
            "/inlandempire.",
            "/longbeach.",
            "/losangeles.",
            "/mendocino.",
            "/merced.",
            "/modesto.",
            "/monterey.",
            "/northbay.",
            "/eastbay.",
            "/orangecounty.",
            "/palmsprings.",
            "/palmdale.",
            "/redding.",
            "/sacramento.",
            "/sandiego.",
            "/sanfernandovalley.",
            "/sf.",
            "/sangabrielvalley.",
            "/sanjose.",
            "/sanluisobispo.",
            "/sanmateo.",
            "/santabarbara.",
            "/santacruz.",
            "/santamaria.",
            "/siskiyou.",
            "/stockton.",
            "/susanville.",
            "/ventura.",
            "/visalia.",
            "/colorado.",
            "/boulder.",
            "/coloradosprings.",
            "/denver.",
            "/fortcollins.",
            "/pueblo.",
            "/rockies.",
            "/westslope.",
            "/connecticut.",
            "/bridgeport.",
            "/newlondon.",
            "/hartford.",
            "/newhaven.",
            "/nwct.",
            "/delaware.",
            "/washingtondc.",
            "/nova.",
            "/southernmaryland.",
            "/dc.",
            "/daytona.",
            "/ftlauderdale.",
            "/fortmyers.",
            "/gainesville.",
            "/jacksonville.",
            "/keys.",
            "/lakeland.",
            "/miami.",
            "/ocala.",
            "/okaloosa.",
            "/orlando.",
            "/panamacity.",
            "/pensacola.",
            "/sarasota.",
            "/spacecoast.",
            "/staugustine.",
            "/tallahassee.",
            "/tampa.",
            "/treasurecoast.",
            "/westpalmbeach.",
            "/georgia.",
            "/albanyga.",
            "/athensga.",
            "/atlanta.",
            "/augusta.",
            "/brunswick.",
            "/columbusga.",
            "/macon.",
            "/nwga.",
            "/savannah.",
            "/statesboro.",
            "/valdosta.",
            "/hawaii.",
            "/bigisland.",
            "/honolulu.",
            "/kauai.",
            "/maui.",
            "/idaho.",
            "/boise.",
            "/eastidaho.",
            "/lewiston.",
            "/twinfalls.",
            "/illinois.",
            "/bloomington.",
            "/carbondale.",
            "/chambana.",
            "/chicago.",
            "/decatur.",
            "/lasalle.",
            "/mattoon.",
            "/peoria.",
            "/rockford.",
            "/springfieldil.",
            "/quincy.",
            "/indiana.",
            "/bloomingtonin.",
            "/evansville.",
            "/fortwayne.",
            "/indianapolis.",
            "/kokomo.",
            "/tippecanoe.",
            "/muncie.",
            "/richmondin.",
            "/southbend.",
            "/terrehaute.",
            "/iowa.",
            "/ames.",
            "/cedarrapids.",
            "/desmoines.",
            "/dubuque.",
            "/fortdodge.",
            "/iowacity.",
            "/masoncity.",
            "/quadcities.",
            "/siouxcity.",
            "/ottumwa.",
            "/waterloo.",
            "/kansas.",
            "/lawrence.",
            "/manhattanks.",
            "/salina.",
            "/topeka.",
            "/wichita.",
            "/kentucky.",
            "/bowlinggreen.",
            "/eastky.",
            "/lexington.",
            "/louisville.",
            "/owensboro.",
            "/westky.",
            "/louisiana.",
            "/alexandria.",
            "/batonrouge.",
            "/houma.",
            "/lafayette.",
            "/lakecharles.",
            "/monroe.",
            "/neworleans.",
            "/shreveport.",
            "/maine.",
            "/maryland.",
            "/annapolis.",
            "/baltimore.",
            "/cumberlandvalley.",
            "/easternshore.",
            "/frederick.",
            "/westernmaryland.",
            "/massachusetts.",
            "/boston.",
            "/capecod.",
            "/southcoast.",
            "/springfield.",
            "/worcester.",
            "/michigan.",
            "/annarbor.",
            "/battlecreek.",
            "/centralmich.",
            "/detroit.",
            "/flint.",
            "/grandrapids.",
            "/holland.",
            "/jacksonmi.",
            "/kalamazoo.",
            "/lansing.",
            "/monroemi.",
            "/muskegon.",
            "/northernmichigan.",
            "/porthuron.",
            "/saginaw.",
            "/swmi.",
            "/up.",
            "/minnesota.",
            "/bemidji.",
            "/brainerd.",
            "/duluth.",
            "/mankato.",
            "/minneapolis.",
            "/rochestermn.",
            "/stcloud.",
            "/mississippi.",
            "/biloxi.",
            "/hattiesburg.",
            "/jackson.",
            "/meridian.",
            "/northmiss.",
            "/natchez.",
            "/missouri.",
            "/columbiamo.",
            "/joplin.",
            "/kc.",
            "/kirksville.",
            "/loz.",
            "/semo.",
            "/springfieldmo.",
            "/stjoseph.",
            "/stlouis.",
            "/montana.",
            "/billings.",
            "/bozeman.",
            "/butte.",
            "/greatfalls.",
            "/helena.",
            "/kalispell.",
            "/missoula.",
            "/nebraska.",
            "/grandisland.",
            "/lincoln.",
            "/northplatte.",
            "/omaha.",
            "/scottsbluff.",
            "/nevada.",
            "/elko.",
            "/lasvegas.",
            "/reno.",
            "/newhampshire.",
            "/newjersey.",
            "/centraljersey.",
            "/jerseyshore.",
            "/northjersey.",
            "/southjersey.",
            "/newmexico.",
            "/albuquerque.",
            "/clovis.",
            "/farmington.",
            "/lascruces.",
            "/roswell.",
            "/santafe.",
            "/newyork.",
            "/albany.",
            "/binghamton.",
            "/bronx.",
            "/brooklyn.",
            "/buffalo.",
            "/catskills.",
            "/chautauqua.",
            "/elmira.",
            "/fairfield.",
            "/fingerlakes.",
            "/glensfalls.",
            "/hudsonvalley.",
            "/ithaca.",
            "/longisland.",
            "/manhattan.",
            "/oneonta.",
            "/plattsburgh.",
            "/potsdam.",
            "/queens.",
            "/rochester.",
            "/statenisland.",
            "/syracuse.",
            "/twintiers.",
            "/utica.",
            "/watertown.",
            "/westchester.",
            "/northcarolina.",
            "/asheville.",
            "/boone.",
            "/charlotte.",
            "/easternnc.",
            "/fayettevillenc.",
            "/greensboro.",
            "/hickory.",
            "/outerbanks.",
            "/raleigh.",
            "/wilmington.",
            "/winstonsalem.",
            "/northdakota.",
            "/bismarck.",
            "/fargo.",
            "/grandforks.",
            "/minot.",
            "/ohio.",
            "/akroncanton.",
            "/ashtabula.",
            "/athensoh.",
            "/chillicothe.",
            "/cincinnati.",
            "/cleveland.",
            "/columbus.",
            "/dayton.",
            "/huntingtonoh.",
            "/limaoh.",
            "/mansfield.",
            "/sandusky.",
            "/toledo.",
            "/tuscarawas.",
            "/youngstown.",
            "/zanesville.",
            "/oklahoma.",
            "/lawton.",
            "/norman.",
            "/oklahomacity.",
            "/stillwater.",
            "/tulsa.",
            "/oregon.",
            "/bend.",
            "/corvallis.",
            "/eastoregon.",
            "/eugene.",
            "/klamath.",
            "/medford.",
            "/oregoncoast.",
            "/portland.",
            "/roseburg.",
            "/salem.",
            "/pennsylvania.",
            "/allentown.",
            "/altoona.",
            "/chambersburg.",
            "/erie.",
            "/harrisburg.",
            "/lancaster.",
            "/meadville.",
            "/pennstate.",
            "/philadelphia.",
            "/pittsburgh.",
            "/poconos.",
            "/reading.",
            "/scranton.",
            "/williamsport.",
            "/york.",
            "/rhodeisland.",
            "/providence.",
            "/warwick.",
            "/southcarolina.",
            "/charleston.",
            "/columbia.",
            "/florence.",
            "/greenville.",
            "/hiltonhead.",
            "/myrtlebeach.",
            "/southdakota.",
            "/aberdeen-sd.",
            "/pierre.",
            "/rapidcity.",
            "/siouxfalls.",
            "/tennessee.",
            "/chattanooga.",
            "/clarksville.",
            "/cookeville.",
            "/knoxville.",
            "/memphis.",
            "/nashville.",
            "/tricities.",
            "/abilene.",
            "/amarillo.",
            "/austin.",
            "/beaumont.",
            "/brownsville.",
            "/collegestation.",
            "/corpuschristi.",
            "/dallas.",
            "/delrio.",
            "/denton.",
            "/elpaso.",
            "/fortworth.",
            "/galveston.",
            "/houston.",
            "/huntsvilletx.",
            "/killeen.",
            "/laredo.",
            "/lubbock.",
            "/mcallen.",
            "/arlington.",
            "/odessa.",
            "/sanantonio.",
            "/sanmarcos.",
            "/texarkana.",
            "/texoma.",
            "/tyler.",
            "/victoriatx.",
            "/waco.",
            "/wichitafalls.",
            "/utah.",
            "/logan.",
            "/ogden.",
            "/provo.",
            "/saltlakecity.",
            "/stgeorge.",
            "/burlington.",
            "/virginia.",
            "/charlottesville.",
            "/chesapeake.",
            "/danville.",
            "/fredericksburg.",
            "/hampton.",
            "/harrisonburg.",
            "/lynchburg.",
            "/blacksburg.",
            "/newportnews.",
            "/norfolk.",
            "/portsmouth.",
            "/richmond.",
            "/roanoke.",
            "/swva.",
            "/suffolk.",
            "/virginiabeach.",
            "/washington.",
            "/bellingham.",
            "/everett.",
            "/moseslake.",
            "/mtvernon.",
            "/olympia.",
            "/pullman.",
            "/seattle.",
            "/spokane.",
            "/tacoma.",
            "/tricitieswa.",
            "/wenatchee.",
            "/yakima.",
            "/westvirginia.",
            "/charlestonwv.",
            "/huntington.",
            "/martinsburg.",
            "/morgantown.",
            "/parkersburg.",
            "/southernwestvirginia.",
            "/wheeling.",
            "/wisconsin.",
            "/appleton.",
            "/eauclaire.",
            "/greenbay.",
            "/janesville.",
            "/lacrosse.",
            "/madison.",
            "/milwaukee.",
            "/racine.",
            "/sheboygan.",
            "/wausau.",
            "/wyoming."
    };

    /**
     * All theme values are distinct strings. The HOLO values leave out the word 'theme' while the
     * MATERIAL values keep it, so HOLO_LIGHT_THEME is 'holo_light' but MATERIAL_THEME is
     * 'material_theme'.
     */
    public static final String HOLO_LIGHT_THEME = "holo_light";
    public static final String HOLO_DARK_THEME = "holo_dark";
    public static final String HOLO_DARK_THEME_WITH_BACK = "holo_dark_with_back";
    public static final String HOLO_LIGHT_THEME_WITH_BACK = "holo_light_with_back";
    public static final String HOLO_LIGHT_THEME_WITHOUT_ACTIONBAR = "holo_light_without_actionbar";
    public static final String HOLO_DARK_THEME_WITHOUT_ACTIONBAR = "holo_dark_without_actionbar";
    public static final String MATERIAL_THEME = "material_theme";
    public static final String MATERIAL_THEME_WITHOUT_ACTIONBAR = "material_theme_without_actionbar";
    public static final String MATERIAL_LIGHT_THEME_WITHOUT_ACTIONBAR = "material_light_theme_without_actionbar";
    public static final String MATERIAL_DARK_THEME_WITHOUT_ACTIONBAR = "material_dark_theme_without_actionbar";

    /**
     * The _WITHOUT_UP variants come in light and dark for both HOLO and MATERIAL, four values in
     * all. Like the others, each value is unique.
     */
    public static final String HOLO_LIGHT_THEME_WITHOUT_UP = "holo_light_without_up";
    public static final String HOLO_DARK_THEME_WITHOUT_UP = "holo_dark_without_up";

    public static final String MATERIAL_DARK_THEME_WITHOUT_UP = "material_dark_theme_without_up";
    public static final String MATERIAL_LIGHT_THEME_WITHOUT_UP = "material_light_theme_without_up";

    public static final String SPLASH_THEME = "splash";

    /**
     * The action codes run from 1 to 48 with no gaps or repeats, so a new code needs 49 to stay
     * unique. Their low values overlap the permission request codes, so only context separates the
     * two sets.
     */
    public static final int ACTION_GO_BACK = 1;
    public static final int ACTION_ANIMATION_END = 2;
    public static final int ACTION_RESTORED = 3;
    public static final int ACTION_ERROR = 4;
    public static final int ACTION_PAGE_ID = 5;
    public static final int ACTION_NO_LOCATION_FOUND = 6;
    public static final int ACTION_GET_CUR_CAT = 7;
    public static final int ACTION_GET_CUR_HREF = 8;
    public static final int ACTION_GET_IS_SAVED_SEARCH = 9;
    public static final int ACTION_RESTORE_CATEGORIES_PAGE = 10;
    public static final int ACTION_GET_CUR_SEARCH = 11;
    public static final int ACTION_GET_CUR_LINKS = 12;
    public static final int ACTION_SAVE_LIST_STATE = 13;
    public static final int ACTION_UPDATE_SAVE_SEARCH_BTN = 14;
    public static final int ACTION_NO_LOCATION_TIMEOUT = 15;
    public static final int ACTION_LOAD_CANCELED = 16;
    public static final int ACTION_SEND_DATA = 17;
    public static final int ACTION_GET_CUR_ABBR = 18;
    public static final int ACTION_FIND_VIEW_BY_ID = 19;
    public static final int ACTION_SHOW_FILTERS = 20;
    public static final int ACTION_UPDT_FILTERS = 21;
    public static final int ACTION_HOME = 22;
    public static final int ACTION_VIEW_PAGER_ITEM_SELECTED = 23;
    public static final int ACTION_SAVE = 24;
    public static final int ACTION_SHOW_KEYBOARD = 25;
    public static final int ACTION_CLOSE_KEYBOARD = 26;
    public static final int ACTION_SET_QUERY = 27;
    public static final int ACTION_CLEAR = 28;
    public static final int ACTION_BLOCK_ANIMATIONS = 29;
    public static final int ACTION_DONE = 30;
    public static final int ACTION_SIGNED_IN_SILENTLY = 31;
    public static final int ACTION_SAVE_VIEW_PAGER_POSITION = 32;
    public static final int ACTION_FILLUP_MOPUB_PARAMS = 33;
    public static final int ACTION_TRACK_SEARCH = 34;
    public static final int ACTION_LOCATION_PERMISSION_GRANTED = 35;
    public static final int ACTION_CAPTCHA_SOLVED = 36;
    public static final int ACTION_STORAGE_PERMISSION_GRANTED = 37;
    public static final int ACTION_GET_TOP_CAT = 38;
    public static final int ACTION_GET_PARENT_CAT = 39;
    public static final int ACTION_HAS_DATA = 40;
    public static final int ACTION_GET_BACK_BY_STACK = 41;
    public static final int ACTION_ON_RETRY = 42;
    public static final int ACTION_MOTION_EVENT = 43;
    public static final int ACTION_MERGE_DEACTIVATED_BUNDLE = 44;
    public static final int ACTION_FAKE_FREE_ADS_RESULT_EMPTY = 45;
    public static final int ACTION_BEFORE_UNFAVORITE = 46;
    public static final int ACTION_SWIPE_GESTURE = 47;
    public static final int ACTION_PERM_WEB_VIEW = 48;

    /**
     * This single shared reference is not final and starts as null. Until something assigns it,
     * every reader must cope with null, and a later assignment replaces it for all readers at
     * once.
     */
    public static SearchFieldsState STRONG_SEARCH_FIELDS_STATE = null;
    /**
     * The map reference is final, but its contents change through put and remove. A put with a key
     * already present replaces the earlier state. As with any HashMap, get on a missing key
     * returns null, and null keys and values are accepted.
     */
    public static final HashMap<String, SearchFieldsState> STRONG_SEARCH_FIELDS_STATE_MAP
            = new HashMap<String, SearchFieldsState>();

    /**
     * These full action strings share one dotted prefix and differ only in their last segment, so
     * a comparison must use the whole string. The first four values end in an ACTION_ form, the
     * later ones in INTENT_ACTION_, and INTENT_SWIPE_ACTION uses its own order.
     */
    public static final String INTENT_ACTION_HIDE_PROGRESS = "com.brisatia.googleplay.craig.freever.ACTION_HIDE_PROGRESS";
    public static final String INTENT_ACTION_SHOW_PROGRESS = "com.brisatia.googleplay.craig.freever.ACTION_SHOW_PROGRESS";
    /**
     * This string action is separate from the int ACTION_ANIMATION_END (2), and
     * INTENT_ACTION_SIGNED_IN_SILENTLY is likewise separate from ACTION_SIGNED_IN_SILENTLY (31). A
     * string and an int with similar names are not interchangeable.
     */
    public static final String INTENT_ACTION_ANIMATION_END = "com.brisatia.googleplay.craig.freever.ACTION_ANIMATION_END";
    public static final String INTENT_ACTION_EXIT = "com.brisatia.googleplay.craig.freever.ACTION_EXIT";
    public static final String INTENT_ACTION_OPEN_POSTING = "com.brisatia.googleplay.craig.freever.INTENT_ACTION_OPEN_POSTING";
    public static final String INTENT_ACTION_OPEN_AD = "com.brisatia.googleplay.craig.freever.INTENT_ACTION_OPEN_AD";
    public static final String INTENT_ACTION_CONNECTIVITY_ERROR = "com.brisatia.googleplay.craig.freever.INTENT_ACTION_CONNECTIVITY_ERROR";
    public static final String INTENT_ACTION_AUTO_LOCATION_DETECTED = "com.brisatia.googleplay.craig.freever.INTENT_ACTION_AUTO_LOCATION_DETECTED";
    public static final String INTENT_ACTION_AUTOLOCATION_FAILED = "com.brisatia.googleplay.craig.freever.INTENT_ACTION_AUTOLOCATION_FAILED";
    public static final String INTENT_ACTION_AUTOLOCATION_FAILED_TIMEOUT = "com.brisatia.googleplay.craig.freever.INTENT_ACTION_AUTOLOCATION_FAILED_TIMEOUT";
    public static final String INTENT_ACTION_BANNER_IMPRESSION_SUCCESS = "com.brisatia.googleplay.craig.freever.INTENT_ACTION_BANNER_IMPRESSION_SUCCESS";
    public static final String INTENT_ACTION_BANNER_IMPRESSION_FAIL = "com.brisatia.googleplay.craig.freever.INTENT_ACTION_BANNER_IMPRESSION_FAIL";
    public static final String INTENT_ACTION_BANNER_IMPRESSION = "com.brisatia.googleplay.craig.freever.INTENT_ACTION_BANNER_IMPRESSION";
    public static final String INTENT_ACTION_CONTENT_SOURCE_CHANGED = "com.brisatia.googleplay.craig.freever.INTENT_ACTION_CONTENT_SOURCE_CHANGED";
    public static final String INTENT_ACTION_BANNER_CLICK = "com.brisatia.googleplay.craig.freever.INTENT_ACTION_BANNER_CLICK";
    public static final String INTENT_ACTION_SIGNED_IN_SILENTLY = "com.brisatia.googleplay.craig.freever.INTENT_ACTION_SIGNED_IN_SILENTLY";
    public static final String INTENT_ACTION_SIGN_IN_SILENTLY_ERROR = "com.brisatia.googleplay.craig.freever.INTENT_ACTION_SIGN_IN_SILENTLY_ERROR";
    public static final String INTENT_ACTION_MIGRATE_CL_BP = "com.brisatia.googleplay.craig.freever.INTENT_ACTION_MIGRATE_CL_BP";
    /**
     * Unlike its neighbours, the name puts SWIPE before ACTION, and its value follows the same
     * order. When tracing it, search for this exact name.
     */
    public static final String INTENT_SWIPE_ACTION = "com.brisatia.googleplay.craig.freever.INTENT_SWIPE_ACTION";
}
