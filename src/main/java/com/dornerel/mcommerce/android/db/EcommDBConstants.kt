/*
 * Defines the SQLite table and column names for the commerce data store and builds the DDL strings
 * for those tables from them. Column names are glued together with TEXT_TYPE, type suffixes and
 * COMMA_SEP into CREATE TABLE statements for five tables. Each table name also gets a DROP TABLE
 * IF EXISTS statement. CREATE_TABLE_SCRIPTS gathers the five create statements and
 * DROP_TABLE_SCRIPTS gathers twenty-four drop statements. The drop list covers every table created
 * here plus others that have no create script in this object. Because the object's properties are
 * set from top to bottom, each script has to be declared below every non-const name it
 * concatenates, and the two arrays have to come last.
 */
package com.dornerel.mcommerce.android.db

/**
 * As a Kotlin object this is a single instance whose initializers run once, on first access, under
 * the JVM's class-initialization lock. After that every name and script here is a fixed string
 * shared by all callers.
 */
object EcommDBConstants {

    /**
     * This is the only const here, so its value is inlined at compile time and is valid anywhere.
     * The plain vals below only hold a value once the initializer has passed their line.
     * PRODUCT_COLUMNS uses it as the channel eligibility column, declared INTEGER DEFAULT 0.
     */
    const val COLUMN_NAME_CHANNEL_ELIGIBILITY = "channel_eligibility"

    /**
     * Plain vals are assigned in declaration order during object initialization. That is why every
     * DROP_TBL_ and CREATE_TBL_ string that uses these names sits below them.
     */
    val TABLE_NAME_PRODUCT = "product"
    val TABLE_NAME_PRODUCT_DETAILS = "product_details"
    val TABLE_NAME_PROMO_CODE = "promo_code"
    val TABLE_NAME_PROMOS = "promos"
    val TABLE_NAME_PROMOS_PRODUCTS = "promos_products"
    val TABLE_NAME_DEPT = "dept"
    val TABLE_NAME_DEPT_VISIBILITY = "dept_visibility"
    val TABLE_NAME_BOGO_DEPT = "bogodept"

    val TABLE_NAME_LAST_ORDER = "last_order"
    val TABLE_NAME_COMPLETED_ORDER = "completed_order"
    val TABLE_NAME_BRANDS = "brands"
    val TABLE_NAME_CLUB_SPECIALS = "clubspecials"
    val TABLE_NAME_BOGO = "bogo"
    val TABLE_NAME_SEARCH_AISLES = "search_aisles"
    val TABLE_NAME_PROMO_CODE_PRODUCTS = "promo_code_products"
    val TABLE_NAME_DUG_ADDRESSES = "drive_up_and_go"
    val TABLE_NAME_RECENT_SEARCH = "recent_search"
    val TABLE_NAME_POPULAR_SEARCHES = "popular_searches"
    val TABLE_NAME_DEALS = "deals"
    val TABLE_NAME_POPULAR_ITEMS = "popular_items"
    val TABLE_NAME_POPULAR_ITEMS_IDS = "popular_items_ids"
    val TABLE_NAME_OFFERS = "offers"
    val TABLE_NAME_OFFERS_UPC = "offers_upc"

    /**
     * Every create script in this object makes this column INTEGER PRIMARY KEY AUTOINCREMENT. In
     * SQLite that makes it an alias of the rowid, and ids of deleted rows are not handed out
     * again. The name _id is also the key column Android's CursorAdapter expects.
     */
    val COLUMN_NAME_ID = "_id"
    val COLUMN_NAME_NAME = "name"
    val COLUMN_NAME_AISLE_LOCATION = "aisle_location"

    val COLUMN_NAME_AISLE_ID:String = "aisleid"
    val COLUMN_NAME_PARENT_AISLE_ID:String = "parentaisleid"
    val COLUMN_NAME_IMAGE_LINK:String = "link"
    val COLUMN_NAME_TIMESTAMP = "timestamp"
    val COLUMN_NAME_SEARCH_TEXT = "search_text"
    /**
     * PRODUCT_COLUMNS writes the literal "product_id" instead of this constant, so if this value
     * changes the product table keeps the old name. The two must be kept equal by hand.
     */
    val COLUMN_NAME_PRODUCT_ID = "product_id"
    val COLUMN_NAME_PRODUCT_NAME = "product_name"
    val COLUMN_NAME_PRODUCT_UPC = "product_upc"
    val COLUMN_NAME_TOTAL_PRICE = "total_price"
    val COLUMN_NAME_PROMO_PRICE = "promo_price"
    val COLUMN_NAME_PROMO_TYPE = "promo_type"
    val COLUMN_NAME_DEPT_NAME = "dept_name"
    val COLUMN_NAME_AISLE_NAME = "aisle_name"
    val COLUMN_NAME_SHELF_NAME = "shelf_name"
    val COLUMN_NAME_PROMO_DESCRIPTION = "promo_description"
    val COLUMN_NAME_PROMO_TEXT = "promo_text"
    val COLUMN_NAME_PROMO_END_DATE = "promo_end_date"
    val COLUMN_NAME_TRIGGER_QUANTITY = "trigger_quantity"
    val COLUMN_NAME_QUANTITY = "quantity"
    val COLUMN_NAME_WEIGHT = "weight"
    val COLUMN_NAME_COMMENT = "comment"
    val COLUMN_NAME_SUBSTITUTION_VALUE = "substitution_value"
    val COLUMN_NAME_INLINE_PROMO_ID = "inline_promo_id"
    val COLUMN_NAME_PRICE_PER = "price_per"
    val COLUMN_NAME_SELL_BY_WEIGHT = "sell_by_weight"
    val COLUMN_NAME_DISPLAY_TYPE = "display_type"
    val COLUMN_NAME_AVERAGE_WEIGHT = "average_weight"
    val COLUMN_NAME_PRODUCT_IDS = "product_ids"
    val COLUMN_NAME_MAX_WEIGHT = "max_weight"
    val COLUMN_NAME_UNIT_OF_MEASURE = "unit_of_measure"
    val COLUMN_NAME_SIZE_TAG_UNIT_OF_MEASURE = "size_tag_unit_of_measure"
    val COLUMN_NAME_RESTRICTED_VALUE = "restricted_value"
    val COLUMN_NAME_SALES_RANK = "sales_rank"
    val COLUMN_NAME_IS_A_BOGO_DEPT = "is_a_bogo_dept"
    val COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD = "is_a_club_specials"
    /**
     * SQLite compares column names without regard to case, so "unAvailable" and "unavailable" name
     * the same column in queries.
     */
    val COLUMN_NAME_IS_UNAVAILABLE = "unAvailable"
    val COLUMN_NAME_STORE_ID = "branchNumber"
    /**
     * In the product table this flag is INTEGER DEFAULT 0, so a row inserted without it reads back
     * as 0.
     */
    val COLUMN_NAME_SOFT_DELETE = "isdeleted"
    val COLUMN_NAME_PROP65_WARNING_TYPECD = "prop65WarningTypeCD"
    val COLUMN_NAME_PROP65_WARNING_TYPE_ICON_REQUIRED = "prop65WarningIconRequired"

    val COLUMN_NAME_OFFER_ID = "offerId"
    val COLUMN_NAME_OFFER_APPLIED = "offerApplied"
    val COLUMN_NAME_OFFER_PROGRAM_SUB_TYPE =  "programSubType"
    val COLUMN_NAME_OFFER_BRAND = "offer_brand"
    val COLUMN_NAME_OFFER_DESC = "offer_desc"
    val COLUMN_NAME_OFFER_PRICE = "offer_price"
    /**
     * Has the same value, "offer_type", as COLUMN_NAME_OFFER_TYPE further down. Either constant
     * names the same physical column in the promos table, which is built with
     * COLUMN_NAME_OFFER_TYPE.
     */
    val COLUMN_NAME_OFFER_PRICE_TYPE = "offer_type"
    val COLUMN_NAME_OFFER_STATUS =  "offer_status"
    val COLUMN_NAME_OFFER_END_DATE = "offer_enddate"
    val COLUMN_NAME_OFFER_UPC = "offer_upc"
    val COLUMN_NAME_OFFER_IMAGE = "offer_image"
    val COLUMN_NAME_OFFER_TS = "offer_ts"
    val COLUMN_NAME_OFFER_USAGE_TYPE = "offer_usage_type"
    val COLUMN_NAME_OFFER_PROGRAM = "offer_program"
    val COLUMN_NAME_OFFER_SUB_PROGRAM = "offer_sub_program"
    val COLUMN_NAME_PRICE = "price"
    val COLUMN_NAME_OFFER_PROVIDER = "offer_provider"
    val COLUMN_NAME_OFFER_EXTL_OFFER_ID = "offer_extl_offer_id"
    val COLUMN_NAME_OFFER_SUB_PGM = "offer_sub_Pgm"
    val COLUMN_NAME_OFFER_HIRE_CATEGORIES = "offer_hire_categories"
    val COLUMN_NAME_OFFER_HIRE_EVENTS = "offer_hire_events"
    val COLUMN_NAME_OFFER_PURCAHSE_IND = "offer_purchase_ind"
    val COLUMN_NAME_OFFER_CATEGORY = "offer_category"
    val COLUMN_NAME_OFFER_DISCLAIMER = "offer_disclaimer"
    val COLUMN_NAME_OFFER_START_DATE = "offer_start_date"
    val COLUMN_NAME_OFFER_BOGO_MIN = "offer_bogo_min"
    val COLUMN_NAME_OFFER_BOGO_MAX = "offer_bogo_max"
    val COLUMN_NAME_OFFER_BOGO_ADDED = "offer_bogo_added"
    val COLUMN_NAME_OFFER_VENDOR_BANNER_CODE = "vendor_banner_code"
    val COLUMN_NAME_OFFER_PROGRAM_TYPE = "offerProgramType"
    val COLUMN_NAME_OFFER_PROTO_TYPE = "offerProtoType"
    val COLUMN_NAME_QUALIFICATION_BEHAVIOR = "qualificationBehavior"
    val COLUMN_NAME_BONUS_PATH_STATUS = "bonusPathStatus"
    val COLUMN_NAME_OFFER_PROGRESS_VALUE = "progressValue"
    val COLUMN_NAME_OFFER_TARGET_VALUE = "targetValue"
    val COLUMN_NAME_OFFER_UNITS = "units"
    val COLUMN_NAME_OFFER_PROGRESS_PERCENTAGE = "progressPercentage"
    val COLUMN_NAME_OFFER_CHALLENGE_ACHIEVED = "challengeAchieved"
    val COLUMN_NAME_BRAND_NAME = "brandname"
    val COLUMN_NAME_START_DATE = "startdate"
    val COLUMN_NAME_END_DATE = "enddate"
    val COLUMN_NAME_SELECTED_WEIGHT = "selected_weight"
    val COLUMN_NAME_OFFER_COUPON_TYPE = "offerCouponType"

    val COLUMN_NAME_DISPLAY_ESTIMATE_TEXT = "display_estimate_text"
    val COLUMN_NAME_DISPLAY_UNIT_QUANTITY_TEXT = "display_unit_quantity_text"
    val COLUMN_NAME_INVENTORY_AVAILABLE = "inventory_available"
    val COLUMN_NAME_PRODUCT_RATING = "product_rating"
    val COLUMN_NAME_IS_MTO_PRODUCT = "is_mto_product"
    val COLUMN_NAME_PREPARATION_TIME = "preparation_time"
    val COLUMN_NAME_IS_AR_PRODUCT = "is_ar_product"
    val COLUMN_NAME_IS_CUSTOMIZABLE = "is_customizable"
    val COLUMN_NAME_MAX_PURCHASE_QTY = "max_purchase_qty"
    val COLUMN_NAME_TEMP_FLAG = "temperature_flag"
    val COLUMN_NAME_IN_STORE_SHOPPING_ELIGIBLE = "in_store_shopping_eligible"
    val COLUMN_NAME_PRODUCT_REVIEW_DISPLAY_ELIGIBLE = "product_rating_display_eligible"
    val COLUMN_NAME_PRODUCT_CHANNEL_INVENTORY_DELIVERY = "deliveryChannelInventory"
    val COLUMN_NAME_PRODUCT_CHANNEL_INVENTORY_PICKUP = "pickupChannelInventory"
    val COLUMN_NAME_PRODUCT_CHANNEL_INVENTORY_INSTORE = "instoreChannelInventory"
    val COLUMN_NAME_PRODUCT_CHANNEL_INVENTORY_AVAILABLE = "channelInventoryAvailable"
    val COLUMN_NAME_PRODUCT_SERVICE_DEPT_NUMBER = "serviceDeptNum"
    val COLUMN_NAME_PRODUCT_FULFILLMENT_START_TIME = "fulfillmentStartTime"
    val COLUMN_NAME_PRODUCT_FULFILLMENT_END_TIME = "fulfillmentEndTime"
    val COLUMN_NAME_PRODUCT_FULFILLMENT_START_TIME_SATURDAY = "fulfillmentStartTimeSaturday"
    val COLUMN_NAME_PRODUCT_FULFILLMENT_END_TIME_SATURDAY = "fulfillmentEndTimeSaturday"
    val COLUMN_NAME_PRODUCT_FULFILLMENT_START_TIME_SUNDAY = "fulfillmentStartTimeSunday"
    val COLUMN_NAME_PRODUCT_FULFILLMENT_END_TIME_SUNDAY = "fulfillmentEndTimeSunday"
    val COLUMN_NAME_PRODUCT_FULFILLMENT_START_TIME_HOLIDAY = "fulfillmentStartTimeHoliday"
    val COLUMN_NAME_PRODUCT_FULFILLMENT_END_TIME_HOLIDAY = "fulfillmentEndTimeHoliday"

    /**
     * The value "deleted" is distinct from COLUMN_NAME_SOFT_DELETE ("isdeleted"), so they address
     * different columns.
     */
    val COLUMN_NAME_OFFER_IS_DELETED = "deleted"

    /**
     * IF EXISTS makes the statement a no-op when the table is absent. That lets the whole drop
     * list run on a database holding any subset of these tables without an SQL error.
     */
    private val DROP_TBL_SQL_FOR_DEPT = "DROP TABLE IF EXISTS " + TABLE_NAME_DEPT

    private val DROP_TBL_SQL_FOR_DEPT_VISIBILITY = "DROP TABLE IF EXISTS " + TABLE_NAME_DEPT_VISIBILITY

    private val DROP_TBL_SQL_FOR_BOGO_DEPT = "DROP TABLE IF EXISTS " + TABLE_NAME_BOGO_DEPT

    private val DROP_TBL_SQL_FOR_PRODUCT = "DROP TABLE IF EXISTS " + TABLE_NAME_PRODUCT

    private val DROP_TBL_SQL_FOR_PRODUCT_DETAILS = "DROP TABLE IF EXISTS " + TABLE_NAME_PRODUCT_DETAILS

    private val DROP_TBL_SQL_FOR_PROMO_CODE = "DROP TABLE IF EXISTS " + TABLE_NAME_PROMO_CODE

    private val DROP_TBL_SQL_FOR_LAST_ORDER = "DROP TABLE IF EXISTS " + TABLE_NAME_LAST_ORDER

    private val DROP_TBL_SQL_FOR_COMPLETED_ORDER = "DROP TABLE IF EXISTS " + TABLE_NAME_COMPLETED_ORDER

    private val DROP_TBL_SQL_FOR_BRANDS = "DROP TABLE IF EXISTS " + TABLE_NAME_BRANDS

    private val DROP_TBL_SQL_FOR_CLUB_SPECIAL = "DROP TABLE IF EXISTS " + TABLE_NAME_CLUB_SPECIALS

    private val DROP_TBL_SQL_FOR_BOGO = "DROP TABLE IF EXISTS " + TABLE_NAME_BOGO

    private val DROP_TBL_SQL_SEARCH_AISLES = "DROP TABLE IF EXISTS " + TABLE_NAME_SEARCH_AISLES

    private val DROP_TBL_SQL_PROMO_CODE_PRODUCTS = "DROP TABLE IF EXISTS " + TABLE_NAME_PROMO_CODE_PRODUCTS

    private val DROP_TBL_SQL_DUG_ADDRESSES = "DROP TABLE IF EXISTS " + TABLE_NAME_DUG_ADDRESSES

    private val DROP_TBL_SQL_RECENT_SEARCH = "DROP TABLE IF EXISTS " + TABLE_NAME_RECENT_SEARCH

    private val DROP_TBL_SQL_PRODUCT_IDS = "DROP TABLE IF EXISTS " + TABLE_NAME_POPULAR_ITEMS_IDS

    private val DROP_TBL_SQL_POPULAR_SEARCHES = "DROP TABLE IF EXISTS " + TABLE_NAME_POPULAR_SEARCHES

    private val DROP_TBL_SQL_DEALS = "DROP TABLE IF EXISTS " + TABLE_NAME_DEALS

    private val DROP_TBL_POPULAR_ITEMS = "DROP TABLE IF EXISTS " + TABLE_NAME_POPULAR_ITEMS

    /**
     * Qualifying with EcommDBConstants reads the same property as the bare name used by the other
     * drop strings in this object. It still needs TABLE_NAME_PROMOS to be declared above it.
     */
    private val DROP_TBL_SQL_PROMOS = "DROP TABLE IF EXISTS " + EcommDBConstants.TABLE_NAME_PROMOS

    private val DROP_TBL_SQL_PROMOS_PRODUCTS = "DROP TABLE IF EXISTS " + EcommDBConstants.TABLE_NAME_PROMOS_PRODUCTS

    private val DROP_TBL_OFFERS = "DROP TABLE IF EXISTS " + EcommDBConstants.TABLE_NAME_OFFERS

    private val DROP_TBL_OFFERS_UPC = "DROP TABLE IF EXISTS " + EcommDBConstants.TABLE_NAME_OFFERS_UPC

    val COLUMN_NAME_PRODUCT_DETAIL_JSON = "product_detail_json"

    val COLUMN_NAME_PRODUCT_NUTRITIONAL_JSON = "product_nutrition_json"

    val COLUMN_NAME_TITLE = "title"
    val COLUMN_NAME_SUB_TITLE = "sub_title"
    val COLUMN_NAME_OFFER_TYPE = "offer_type"
    val COLUMN_NAME_BUTTON_TITLE = "button_title"
    val COLUMN_NAME_PROMO_CODE = "promo_code"
    /**
     * Holds the same string as COLUMN_NAME_OFFER_DESC. The promos table is declared with this
     * constant, so either one matches that column.
     */
    val COLUNN_NAME_OFFER_DESC = "offer_desc"

    /**
     * The leading space lets it be appended straight after a column name. For example,
     * COLUMN_NAME_AISLE_ID + TEXT_TYPE gives "aisleid TEXT".
     */
    private val TEXT_TYPE = " TEXT"
    /**
     * Goes between column definitions only, with no trailing separator after the last column. A
     * dangling comma before the closing parenthesis would make the CREATE statement fail to parse.
     */
    private val COMMA_SEP = ","

    /**
     * Create product table script.
     */
    private val PRODUCT_COLUMNS = "product_id" + TEXT_TYPE + " NOT NULL " + COMMA_SEP +
            COLUMN_NAME_AISLE_ID + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_AISLE_LOCATION + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_PRODUCT_UPC + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_PARENT_AISLE_ID + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_PRODUCT_NAME + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_IMAGE_LINK + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_TOTAL_PRICE + " REAL DEFAULT 0" + COMMA_SEP +
            COLUMN_NAME_PROMO_PRICE + " REAL DEFAULT 0" + COMMA_SEP +
            COLUMN_NAME_PROMO_TYPE + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_DEPT_NAME + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_AISLE_NAME + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_SHELF_NAME + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_PROMO_DESCRIPTION + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_PROMO_TEXT + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_PROMO_END_DATE + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_TRIGGER_QUANTITY + " INTEGER DEFAULT 0 " + COMMA_SEP +
            COLUMN_NAME_QUANTITY + " REAL DEFAULT 0 " + COMMA_SEP +
            COLUMN_NAME_WEIGHT + " REAL DEFAULT 0 " + COMMA_SEP +
            COLUMN_NAME_COMMENT + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_SUBSTITUTION_VALUE + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_INLINE_PROMO_ID + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_PRICE_PER + " REAL DEFAULT 0 " + COMMA_SEP +
            COLUMN_NAME_SELL_BY_WEIGHT + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_DISPLAY_TYPE + " INTEGER DEFAULT 0 " + COMMA_SEP +
            COLUMN_NAME_AVERAGE_WEIGHT + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_MAX_WEIGHT + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_UNIT_OF_MEASURE + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_SIZE_TAG_UNIT_OF_MEASURE + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_RESTRICTED_VALUE + " INTEGER DEFAULT 0 " + COMMA_SEP +
            COLUMN_NAME_SALES_RANK + " INTEGER DEFAULT 0 " + COMMA_SEP +
            COLUMN_NAME_IS_A_BOGO_DEPT + " INTEGER DEFAULT 0 " + COMMA_SEP +
            COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD + " INTEGER DEFAULT 0 " + COMMA_SEP +
            COLUMN_NAME_IS_UNAVAILABLE + " INTEGER DEFAULT 0 " + COMMA_SEP +
            COLUMN_NAME_SOFT_DELETE + " INTEGER DEFAULT 0 " + COMMA_SEP +
            COLUMN_NAME_PROP65_WARNING_TYPE_ICON_REQUIRED + " INTEGER DEFAULT 0 " + COMMA_SEP +
            COLUMN_NAME_PROP65_WARNING_TYPECD + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_DISPLAY_ESTIMATE_TEXT + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_DISPLAY_UNIT_QUANTITY_TEXT + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_INVENTORY_AVAILABLE + " INTEGER DEFAULT 0 " + COMMA_SEP +
            COLUMN_NAME_PRODUCT_RATING + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_PRODUCT_REVIEW_DISPLAY_ELIGIBLE + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_IS_MTO_PRODUCT + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_PREPARATION_TIME + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_CHANNEL_ELIGIBILITY + " INTEGER DEFAULT 0 " + COMMA_SEP +
            COLUMN_NAME_SELECTED_WEIGHT + " REAL DEFAULT 0" + COMMA_SEP +
            COLUMN_NAME_IS_AR_PRODUCT + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_PRODUCT_CHANNEL_INVENTORY_DELIVERY + " INTEGER DEFAULT 0 " + COMMA_SEP +
            COLUMN_NAME_PRODUCT_CHANNEL_INVENTORY_PICKUP + " INTEGER DEFAULT 0 " + COMMA_SEP +
            COLUMN_NAME_PRODUCT_CHANNEL_INVENTORY_INSTORE + " INTEGER DEFAULT 0 " + COMMA_SEP +
            COLUMN_NAME_PRODUCT_CHANNEL_INVENTORY_AVAILABLE + " INTEGER DEFAULT 0 " + COMMA_SEP +
            COLUMN_NAME_PRODUCT_SERVICE_DEPT_NUMBER + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_PRODUCT_FULFILLMENT_START_TIME + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_PRODUCT_FULFILLMENT_END_TIME + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_PRODUCT_FULFILLMENT_START_TIME_SATURDAY + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_PRODUCT_FULFILLMENT_END_TIME_SATURDAY + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_PRODUCT_FULFILLMENT_START_TIME_SUNDAY + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_PRODUCT_FULFILLMENT_END_TIME_SUNDAY + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_PRODUCT_FULFILLMENT_START_TIME_HOLIDAY + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_PRODUCT_FULFILLMENT_END_TIME_HOLIDAY + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_IS_CUSTOMIZABLE + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_IN_STORE_SHOPPING_ELIGIBLE + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_MAX_PURCHASE_QTY + " INTEGER DEFAULT 0 " + COMMA_SEP +
            COLUMN_NAME_TEMP_FLAG + TEXT_TYPE

    /**
     * Builds "CREATE TABLE product (_id INTEGER PRIMARY KEY AUTOINCREMENT ,product_id TEXT NOT
     * NULL ,aisleid TEXT,..., temperature_flag TEXT )". It has no IF NOT EXISTS, so running it
     * while the product table exists raises an SQL error; the matching drop must run first when
     * rebuilding. Numeric columns default to 0, so an insert that omits a price or flag stores 0
     * rather than NULL.
     */
    private val CREATE_TBL_SQL_FOR_PRODUCT = "CREATE TABLE "+TABLE_NAME_PRODUCT+" ("+COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP + PRODUCT_COLUMNS+" )"

    /**
     * Create recent search table script
     */
    val COLUMN_NAME_ROW_NO = "rono"
    val COLUMN_NAME_ROW_NAME = "rowname"
    val COLUMN_NAME_IS_PREFERED_STORE = "ispreferedstore"
    val COLUMN_NAME_DIST = "distance"

    /**
     * Gives recent_search three columns: _id, timestamp and search_text. The timestamp is TEXT, so
     * SQLite orders it as a string, not a number; "9" sorts after "10" unless every stored value
     * has the same width.
     */
    private val CREATE_TBL_RECENT_SEARCH = "CREATE TABLE "+ TABLE_NAME_RECENT_SEARCH+" (" + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP + COLUMN_NAME_TIMESTAMP + TEXT_TYPE + COMMA_SEP + COLUMN_NAME_SEARCH_TEXT + TEXT_TYPE + " )"

    /**
     * Only _id and search_text, with no UNIQUE constraint, so inserting the same text twice
     * creates two rows.
     */
    private val CREATE_TBL_POPULAR_SEARCHES = "CREATE TABLE "+ TABLE_NAME_POPULAR_SEARCHES+" (" + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP + COLUMN_NAME_SEARCH_TEXT + TEXT_TYPE + " )"

    /**
     * Create promos table script
     */
    val COLUMN_NAME_DEAL_ID = "dealID"
    val COLUMN_NAME_BG_COLOR = "bgColor"
    val COLUMN_NAME_ROMANCE_COPY = "romanceCopy"
    /**
     * Both order columns default to 999, so a promo inserted without an order sorts after any
     * explicit order below 999 when sorted ascending. For example, displayOrder values 1, 5 and an
     * omitted one come back as 1, 5, 999.
     */
    val COLUMN_NAME_DISPLAY_ORDER = "displayOrder"
    val COLUMN_NAME_MOBILE_ORDER = "mobileOrder"
    val COLUMN_NAME_MOBILE_TARGETS = "mobileTargets"
    val COLUMN_NAME_SECONDARY_FONT_COLOR = "secondaryFontColor"
    val COLUMN_NAME_SECONDARY_IMAGE_LINK = "secondaryLink"
    val COLUMN_NAME_CTA_TEXT = "ctaText"

    /**
     * The promos table takes most of its column names from the constants above it. It also reuses
     * shared names such as COLUMN_NAME_IMAGE_LINK ("link") and the start and end date columns.
     * Like the other create scripts it lacks IF NOT EXISTS and must run against a database where
     * promos has been dropped or never existed.
     */
    private val CREATE_TBL_PROMOS = "CREATE TABLE "+ EcommDBConstants.TABLE_NAME_PROMOS+" (" + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP + COLUMN_NAME_IMAGE_LINK + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_BUTTON_TITLE + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_TITLE + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_SUB_TITLE + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_OFFER_TYPE + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_DEAL_ID + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_PROMO_CODE + TEXT_TYPE + COMMA_SEP +
            COLUNN_NAME_OFFER_DESC + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_START_DATE + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_END_DATE + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_BG_COLOR + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_ROMANCE_COPY + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_DISPLAY_ORDER + " INTEGER DEFAULT 999 " + COMMA_SEP +
            COLUMN_NAME_MOBILE_ORDER + " INTEGER DEFAULT 999 " + COMMA_SEP +
            COLUMN_NAME_MOBILE_TARGETS + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_SECONDARY_IMAGE_LINK + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_SECONDARY_FONT_COLOR + TEXT_TYPE + COMMA_SEP +
            COLUMN_NAME_CTA_TEXT + TEXT_TYPE + " )"

    /**
     * Unlike the other tables, this table name and its drop statement are declared here rather
     * than in the upper blocks. Both are set before the arrays at the end that list them.
     */
    val TABLE_NAME_MARKETPLACE_RECENT_SEARCH = "marketplace_recent_search"
    /**
     * This is the only DROP_TBL_ string left public; it is also the last entry in
     * DROP_TABLE_SCRIPTS.
     */
    val DROP_TBL_MARKETPLACE_RECENT_SEARCH = "DROP TABLE IF EXISTS " + TABLE_NAME_MARKETPLACE_RECENT_SEARCH
    val COLUMN_NAME_SELLER_ID = "sellerID"

    /**
     * Has the same layout as recent_search plus a sellerID TEXT column: _id, timestamp,
     * search_text and sellerID. Timestamps here sort as strings in the same way.
     */
    private val CREATE_TBL_MARKETPLACE_RECENT_SEARCH = "CREATE TABLE "+ TABLE_NAME_MARKETPLACE_RECENT_SEARCH+" (" + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP + COLUMN_NAME_TIMESTAMP + TEXT_TYPE + COMMA_SEP + COLUMN_NAME_SEARCH_TEXT + TEXT_TYPE + COMMA_SEP + COLUMN_NAME_SELLER_ID + TEXT_TYPE + " )"

    // Declared after the scripts they list so that all entries are initialized.
    val CREATE_TABLE_SCRIPTS = arrayOf(
        CREATE_TBL_SQL_FOR_PRODUCT,
        CREATE_TBL_RECENT_SEARCH,
        CREATE_TBL_POPULAR_SEARCHES,
        CREATE_TBL_PROMOS,
        CREATE_TBL_MARKETPLACE_RECENT_SEARCH
    )

    /**
     * Lists all 24 drop statements, which includes each table that CREATE_TABLE_SCRIPTS builds.
     * Running all of these and then all of the create scripts rebuilds the five tables empty and
     * removes the others. None of the shown scripts declares foreign keys, so the order within
     * this array does not affect whether the drops succeed.
     */
    val DROP_TABLE_SCRIPTS = arrayOf(
        DROP_TBL_SQL_FOR_DEPT,
        DROP_TBL_SQL_FOR_DEPT_VISIBILITY,
        DROP_TBL_SQL_FOR_BOGO_DEPT,
        DROP_TBL_SQL_FOR_PRODUCT,
        DROP_TBL_SQL_FOR_PRODUCT_DETAILS,
        DROP_TBL_SQL_FOR_PROMO_CODE,
        DROP_TBL_SQL_FOR_LAST_ORDER,
        DROP_TBL_SQL_FOR_COMPLETED_ORDER,
        DROP_TBL_SQL_FOR_BRANDS,
        DROP_TBL_SQL_FOR_CLUB_SPECIAL,
        DROP_TBL_SQL_FOR_BOGO,
        DROP_TBL_SQL_SEARCH_AISLES,
        DROP_TBL_SQL_PROMO_CODE_PRODUCTS,
        DROP_TBL_SQL_DUG_ADDRESSES,
        DROP_TBL_SQL_PRODUCT_IDS,
        DROP_TBL_SQL_RECENT_SEARCH,
        DROP_TBL_SQL_POPULAR_SEARCHES,
        DROP_TBL_SQL_DEALS,
        DROP_TBL_POPULAR_ITEMS,
        DROP_TBL_SQL_PROMOS,
        DROP_TBL_SQL_PROMOS_PRODUCTS,
        DROP_TBL_OFFERS,
        DROP_TBL_OFFERS_UPC,
        DROP_TBL_MARKETPLACE_RECENT_SEARCH
    )
}
