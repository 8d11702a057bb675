/*
 * Sets up, checks and wipes the app's local SQLite store through Room, and hands out its DAO
 * objects. createOpenHelper wires a RoomOpenHelper delegate at schema version 75: the delegate
 * creates or drops the 23 entity tables, checks the live schema after migrations, and on each open
 * stores the connection and starts change tracking before user callbacks run.
 * createInvalidationTracker lists the same 23 table names, so observers can watch them.
 * clearAllTables empties every one of them in a single transaction. Each DAO getter builds its
 * implementation once per database object, caches it in a volatile field, and shares this object's
 * monitor with the other getters.
 */
package com.gg.uma.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.gg.uma.room.dao.AisleDataEntityDao;
import com.gg.uma.room.dao.AisleDataEntityDao_Impl;
import com.gg.uma.room.dao.AisleObjectDao;
import com.gg.uma.room.dao.AisleObjectDao_Impl;
import com.gg.uma.room.dao.BogoDeptDao;
import com.gg.uma.room.dao.BogoDeptDao_Impl;
import com.gg.uma.room.dao.BuildListEntityDao;
import com.gg.uma.room.dao.BuildListEntityDao_Impl;
import com.gg.uma.room.dao.CartCountEntityDao;
import com.gg.uma.room.dao.CartCountEntityDao_Impl;
import com.gg.uma.room.dao.CompanionOfferDao;
import com.gg.uma.room.dao.CompanionOfferDao_Impl;
import com.gg.uma.room.dao.DeptEntityDao;
import com.gg.uma.room.dao.DeptEntityDao_Impl;
import com.gg.uma.room.dao.GalleryOfferRewardDao;
import com.gg.uma.room.dao.GalleryOfferRewardDao_Impl;
import com.gg.uma.room.dao.GasStationDao;
import com.gg.uma.room.dao.GasStationDao_Impl;
import com.gg.uma.room.dao.MyGroceryRewardsDao;
import com.gg.uma.room.dao.MyGroceryRewardsDao_Impl;
import com.gg.uma.room.dao.OfferUpcDao;
import com.gg.uma.room.dao.OfferUpcDao_Impl;
import com.gg.uma.room.dao.PopularItemsIdsDao;
import com.gg.uma.room.dao.PopularItemsIdsDao_Impl;
import com.gg.uma.room.dao.PopularSearchDao;
import com.gg.uma.room.dao.PopularSearchDao_Impl;
import com.gg.uma.room.dao.PreferenceDao;
import com.gg.uma.room.dao.PreferenceDao_Impl;
import com.gg.uma.room.dao.PromoDetailsDao;
import com.gg.uma.room.dao.PromoDetailsDao_Impl;
import com.gg.uma.room.dao.PromosDao;
import com.gg.uma.room.dao.PromosDao_Impl;
import com.gg.uma.room.dao.RecentSearchDao;
import com.gg.uma.room.dao.RecentSearchDao_Impl;
import com.gg.uma.room.dao.RecentlyViewProductDao;
import com.gg.uma.room.dao.RecentlyViewProductDao_Impl;
import com.gg.uma.room.dao.RewardSummaryDao;
import com.gg.uma.room.dao.RewardSummaryDao_Impl;
import com.gg.uma.room.dao.WalledGardenRecentSearchDao;
import com.gg.uma.room.dao.WalledGardenRecentSearchDao_Impl;
import com.gg.uma.room.dao.WineCartCountEntityDao;
import com.gg.uma.room.dao.WineCartCountEntityDao_Impl;
import com.gg.uma.room.product.ProductEntityDao;
import com.gg.uma.room.product.ProductEntityDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's builder finds and constructs this concrete subclass by name. It supplies the abstract
 * database's table setup, change tracking, wipe and DAO access, and every DAO it builds receives
 * this same object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbertsonDataBase_Impl extends AlbertsonDataBase {
  // Cached DAO, null until provideAisleDataEntityDao first runs. Every DAO field here follows the
  // same rule. It is volatile, so a thread that reads a non-null value outside the lock also sees
  // the fully constructed object that was written inside synchronized(this).
  private volatile AisleDataEntityDao _aisleDataEntityDao;

  private volatile CompanionOfferDao _companionOfferDao;

  private volatile PreferenceDao _preferenceDao;

  private volatile GalleryOfferRewardDao _galleryOfferRewardDao;

  private volatile GasStationDao _gasStationDao;

  private volatile RewardSummaryDao _rewardSummaryDao;

  private volatile MyGroceryRewardsDao _myGroceryRewardsDao;

  // Filled lazily by providePromoListDao, the one getter whose name does not follow this field's
  // type name.
  private volatile PromoDetailsDao _promoDetailsDao;

  private volatile AisleObjectDao _aisleObjectDao;

  private volatile OfferUpcDao _offerUpcDao;

  // Filled by provideCartCountDao. It has its own field and its own null checks, apart from the
  // wine cart count DAO, so the two are created independently of each other.
  private volatile CartCountEntityDao _cartCountEntityDao;

  private volatile WineCartCountEntityDao _wineCartCountEntityDao;

  // Filled by provideProductObjectDao. Unlike the other DAO types, this one is imported from the
  // product package rather than the dao package.
  private volatile ProductEntityDao _productEntityDao;

  private volatile BuildListEntityDao _buildListEntityDao;

  private volatile PopularItemsIdsDao _popularItemsIdsDao;

  private volatile RecentSearchDao _recentSearchDao;

  private volatile BogoDeptDao _bogoDeptDao;

  private volatile DeptEntityDao _deptEntityDao;

  private volatile PopularSearchDao _popularSearchDao;

  private volatile PromosDao _promosDao;

  private volatile WalledGardenRecentSearchDao _walledGardenRecentSearchDao;

  private volatile RecentlyViewProductDao _recentlyViewProductDao;

  // Builds the SQLite open helper that Room uses for every connection. The RoomOpenHelper callback
  // turns SQLite's create, upgrade, downgrade and open events into calls on the delegate below,
  // which supplies the table statements and the schema check. The helper itself comes from
  // whatever factory the configuration carries.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Room compares schema version 75 with the version stored in the file. A new file goes through
    // createAllTables and onCreate; a file at, say, version 74 runs the registered migrations from
    // 74 to 75 and is then checked by onValidateSchema. The two strings passed after the delegate
    // are hash values. The first must stay equal to the one written into room_master_table in
    // createAllTables, because Room compares the stored value on open and throws when they differ.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(75) {
      // Called for a brand-new file, and again right after dropAllTables when a destructive
      // fallback recreates the schema. Every statement uses IF NOT EXISTS, so running it over a
      // file that already holds some of these tables leaves those tables and their rows untouched.
      // No table declares foreign keys, so the order of the statements does not matter.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each CREATE here must match, column for column, the TableInfo built for the same table
        // in onValidateSchema: name, declared type, NOT NULL and primary key position. For
        // aisle_data_entity that means id is the only key column at position 1, name and order are
        // required, and image_url is optional. `order` is back-quoted because it is an SQL
        // keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `aisle_data_entity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // companion_offer_entity has 58 columns, the same number used as the map capacity in its
        // validation block. Apart from the offer_id key, only offer_bogo_min, offer_bogo_max and
        // hasUpcs are NOT NULL, so every insert must supply those three. Every other field,
        // including the REAL price values, may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `companion_offer_entity` (`offer_price` TEXT, `offer_id` TEXT NOT NULL, `end_date` TEXT, `description` TEXT, `offer_ts` TEXT, `brand` TEXT, `events` TEXT, `limits` TEXT, `purchase_rank` TEXT, `disclaimer` TEXT, `usage_type` TEXT, `companion_offer_ids` TEXT, `purchase_ind` TEXT, `image` TEXT, `image_id` TEXT, `expiry_rank` TEXT, `offer_pgm` TEXT, `arrival_rank` TEXT, `category_type` TEXT, `deleted` INTEGER, `name` TEXT, `category` TEXT, `offer_sub_pgm` TEXT, `extl_offer_id` TEXT, `start_date` TEXT, `status` TEXT, `coupon_type` TEXT, `categories` TEXT, `offer_type` TEXT, `price` REAL, `offer_provider` TEXT, `vendor_banner_code` TEXT, `offer_bogo_min` INTEGER NOT NULL, `offer_bogo_max` INTEGER NOT NULL, `offer_extl_offer_id` TEXT, `isClippable` INTEGER, `clip_ts` TEXT, `clip_id` TEXT, `ecomDescription` TEXT, `forUDescription` TEXT, `offerProgramType` TEXT, `target_value` REAL, `progress_value` REAL, `units` TEXT, `challenge_achieved` INTEGER, `progress_percentage` REAL, `program_subtype` TEXT, `offerProtoType` TEXT, `bonusPathStatus` TEXT, `qualificationBehavior` TEXT, `regularPrice` TEXT, `source` TEXT, `programType` TEXT, `hierarchies` TEXT, `continuity` TEXT, `isDisplayable` INTEGER, `upcs` TEXT, `hasUpcs` INTEGER NOT NULL, PRIMARY KEY(`offer_id`))");
        // AUTOINCREMENT makes SQLite hand out ids above any id ever used in this table, tracked in
        // its sqlite_sequence table, so ids of deleted rows are not reused. After rows 1 to 10 are
        // removed, the next insert still gets 11. category_id and category_mask are required;
        // category may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `preference_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `category_id` TEXT NOT NULL, `category_mask` INTEGER NOT NULL)");
        // gallery_offer_reward is keyed on grocery_reward_id as TEXT, while my_grocery_reward_item
        // keys a column of the same name as INTEGER. A value written to both would be stored as
        // text in one table and, where it looks numeric, as an integer in the other. Besides the
        // key, order, special_rank and rewards_required are the only required columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gallery_offer_reward` (`offer_price` TEXT, `grocery_reward_id` TEXT NOT NULL, `order` INTEGER NOT NULL, `end_date` TEXT, `start_date` TEXT, `description` TEXT, `offer_ts` TEXT, `events` TEXT, `category_rank` TEXT, `general_disclaimer` TEXT, `redemptions` TEXT, `purchase_ind` TEXT, `image` TEXT, `title` TEXT, `special_rank` INTEGER NOT NULL, `rewards_required` INTEGER NOT NULL, `points_required` INTEGER, `offer_pgm` TEXT, `category` TEXT, `display_start_date` TEXT, `display_end_date` TEXT, `usage_type` TEXT, `status` TEXT, `rewardsRefundable` INTEGER, `programType` TEXT, `clipId` TEXT, `redeemed` TEXT, `clipped` TEXT, `redeemedCount` INTEGER, `clippedCount` INTEGER, `totalClippedCount` INTEGER, `multiClipLimit` INTEGER, PRIMARY KEY(`grocery_reward_id`))");
        // gas_station_entity uses an AUTOINCREMENT id and every other column is nullable, so a row
        // can be stored with only its id. timestamp is declared REAL here while timenow is
        // INTEGER, and the validation block expects exactly these affinities.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gas_station_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `distance` REAL, `timezone` TEXT, `timenow` INTEGER, `latitude` REAL, `is_twenty_four_hr_pay_at_pump` INTEGER, `type` TEXT, `is_closed` INTEGER, `phone` TEXT, `location_id` TEXT, `domain_name` TEXT, `is_standalone_fuel_station` INTEGER, `is_partner_station` INTEGER, `store_name` TEXT, `longitude` REAL, `timestamp` REAL, `grocery_rewards` INTEGER, `zipcode` TEXT, `country` TEXT, `city` TEXT, `state` TEXT, `line2` TEXT, `line1` TEXT, `brandId` TEXT, `name` TEXT)");
        // rewards_summary is keyed on an integer id without AUTOINCREMENT, so SQLite may reuse the
        // id of a deleted row. lastUpdated and the three reward counters are required; pointsList,
        // dollar_discount and auto_rewards_points may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rewards_summary` (`id` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `reward_points` INTEGER NOT NULL, `rewards_available` INTEGER NOT NULL, `rewards_expire` INTEGER NOT NULL, `pointsList` TEXT, `dollar_discount` INTEGER, `auto_rewards_points` INTEGER, PRIMARY KEY(`id`))");
        // grocery_reward_id is an INTEGER PRIMARY KEY without NOT NULL, which in SQLite makes it
        // an alias of the rowid. Inserting null there makes SQLite assign the next rowid rather
        // than store a null. Every other column of this table is nullable as well.
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_grocery_reward_item` (`grocery_reward_id` INTEGER, `rewards_required` INTEGER, `points_required` INTEGER, `brand` TEXT, `general_disclaimer` TEXT, `category` TEXT, `vndr_banner_cd` TEXT, `is_added_to_my_list` INTEGER, `title` TEXT, `price_type` TEXT, `price_sub_type` TEXT, `image` TEXT, `offer_price` TEXT, `description` TEXT, `status` TEXT, `start_date` TEXT, `end_date` TEXT, `offer_ts` TEXT, `usage_type` TEXT, `offer_pgm` TEXT, `offer_sub_pgm` TEXT, `purchase_ind` TEXT, `common_promo_codes` TEXT, `category_rank` TEXT, `clip_ts` TEXT, `events` TEXT, `redemptions` TEXT, `clipId` TEXT, `rewardsRefundable` INTEGER, `displayStartDate` TEXT, `displayEndDate` TEXT, `redeemed` TEXT, `clipped` TEXT, `redeemedCount` INTEGER, `clippedCount` INTEGER, `totalClippedCount` INTEGER, `multiClipLimit` INTEGER, PRIMARY KEY(`grocery_reward_id`))");
        // In promo_code_entity, dealID and promoCode are ordinary required TEXT columns, not keys.
        // The same promo code may therefore appear in several rows under different promoId values,
        // and nothing in the schema merges them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `promo_code_entity` (`imageLink` TEXT NOT NULL, `buttonTitle` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT NOT NULL, `offerType` INTEGER, `dealID` TEXT NOT NULL, `promoCode` TEXT NOT NULL, `offerDescription` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `bgColor` TEXT NOT NULL, `romanceCopy` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `mobileOrder` INTEGER NOT NULL, `mobileTargets` TEXT NOT NULL, `secondaryImage` TEXT NOT NULL, `secondaryTextColor` TEXT NOT NULL, `ctaText` TEXT NOT NULL, `itemType` INTEGER NOT NULL, `promoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // order_status_details_entity is keyed on the TEXT order_number, so a plain insert of a
        // second row with an existing order number conflicts with the first instead of adding a
        // row. is_dug_arrival_enabled and error are the other required columns; active_order and
        // order_edit are nullable integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `order_status_details_entity` (`store_number` TEXT, `url_type` TEXT, `order_number` TEXT NOT NULL, `fulfillment_order_number` TEXT, `is_dug_arrival_enabled` INTEGER NOT NULL, `phone` TEXT, `delivery_type` TEXT, `service_type` TEXT, `banner` TEXT, `active_order` INTEGER, `order_edit` INTEGER, `error` INTEGER NOT NULL, `event` TEXT, `message` TEXT, `url` TEXT, PRIMARY KEY(`order_number`))");
        // aisle_object uses a TEXT id as its key. has_products, sort_order, show_hide,
        // category_expanded and item_type are required. children is a single nullable TEXT column,
        // so whatever it holds is one string per row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `aisle_object` (`id` TEXT NOT NULL, `name` TEXT, `image` TEXT, `parent_aisle_id` TEXT, `has_products` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `show_hide` INTEGER NOT NULL, `is_a_bogo_dept` INTEGER, `catalog_url_name` TEXT, `category_expanded` INTEGER NOT NULL, `id_for_image` TEXT, `item_type` INTEGER NOT NULL, `is_club_specials` INTEGER, `children` TEXT, PRIMARY KEY(`id`))");
        // The key spans two columns, so the same offer_id may appear with many UPCs but each pair
        // only once. Rows ("A","1") and ("A","2") can coexist, while a second ("A","1") conflicts.
        // offer_applied is a required integer on each pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offer_upc` (`offer_id` TEXT NOT NULL, `offer_upc` TEXT NOT NULL, `offer_applied` INTEGER NOT NULL, PRIMARY KEY(`offer_id`, `offer_upc`))");
        // One row per seller_id. cart_count is TEXT, not a number, so any SQL comparison or ORDER
        // BY on it works on characters: "10" sorts before "9".
        db.execSQL("CREATE TABLE IF NOT EXISTS `cart_count_entity` (`seller_id` TEXT NOT NULL, `cart_count` TEXT NOT NULL, PRIMARY KEY(`seller_id`))");
        // popular_items is the widest table, with 64 columns, matching its validation map
        // capacity. Numeric fields such as total_price, price_per, promo_price, quantity and the
        // three channel inventory counts are NOT NULL, so rows must carry values for them.
        // channelInventoryAvailable and selected_weight are the only nullable numeric columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `popular_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` TEXT, `aisleid` TEXT, `product_name` TEXT, `link` TEXT, `total_price` REAL NOT NULL, `price_per` REAL NOT NULL, `promo_price` REAL NOT NULL, `product_upc` TEXT, `promo_type` TEXT, `dept_name` TEXT, `aisle_name` TEXT, `aisle_location` TEXT, `shelf_name` TEXT, `inventory_available` INTEGER NOT NULL, `channel_eligibility` INTEGER NOT NULL, `product_rating` TEXT, `is_mto_product` TEXT, `preparation_time` TEXT, `product_rating_display_eligible` TEXT, `is_ar_product` TEXT, `service_dept_num` TEXT, `fulfillment_start_time` TEXT, `fulfillment_end_time` TEXT, `fulfillment_start_time_saturday` TEXT, `fulfillment_end_time_saturday` TEXT, `fulfillment_start_time_sunday` TEXT, `fulfillment_end_time_sunday` TEXT, `fulfillment_start_time_holiday` TEXT, `fulfillment_end_time_holiday` TEXT, `is_customizable` TEXT, `max_purchase_qty` INTEGER NOT NULL, `temperature_flag` TEXT, `in_store_shopping_eligible` TEXT, `popItemIndex` INTEGER NOT NULL, `deliveryChannelInventory` INTEGER NOT NULL, `pickupChannelInventory` INTEGER NOT NULL, `instoreChannelInventory` INTEGER NOT NULL, `channelInventoryAvailable` INTEGER, `promo_description` TEXT, `promo_text` TEXT, `promo_end_date` TEXT, `trigger_quantity` INTEGER NOT NULL, `comment` TEXT, `substitution_value` TEXT, `inline_promo_id` TEXT, `quantity` REAL NOT NULL, `sell_by_weight` TEXT, `average_weight` TEXT, `max_weight` TEXT, `unit_of_measure` TEXT, `size_tag_unit_of_measure` TEXT, `display_type` INTEGER NOT NULL, `restricted_value` INTEGER NOT NULL, `sales_rank` INTEGER NOT NULL, `is_a_bogo_dept` INTEGER NOT NULL, `is_a_club_specials` INTEGER NOT NULL, `unAvailable` INTEGER NOT NULL, `prop65WarningTypeCD` TEXT, `display_estimate_text` TEXT, `display_unit_quantity_text` TEXT, `selected_weight` REAL, `prop65WarningIconRequired` INTEGER NOT NULL, `bestSellerRank` INTEGER NOT NULL)");
        // popular_items_ids_entity keeps product_ids in one required TEXT column next to an
        // AUTOINCREMENT id, so a whole set of ids is held as a single string per row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `popular_items_ids_entity` (`product_ids` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // build_list is keyed on TEXT bpn_id and gives maxWeight DEFAULT 0 and weightIncrement
        // DEFAULT 0.0. The validation block expects the default texts "0" and "0.0", so editing
        // either default here without changing the matching TableInfo entry can make the check
        // fail. A default applies only when an insert leaves out that column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `build_list` (`bpn_id` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `weight` TEXT NOT NULL, `maxWeight` REAL NOT NULL DEFAULT 0, `weightIncrement` REAL DEFAULT 0.0, `is_product_checked` INTEGER NOT NULL, `product_title` TEXT NOT NULL, `aisle_info` TEXT NOT NULL, `upc_id` TEXT NOT NULL, `category` TEXT, `image_url` TEXT, `display_type` INTEGER NOT NULL, `sell_by_weight` TEXT, `added_date` TEXT NOT NULL, `isItemOutOfStock` INTEGER NOT NULL, `is_checked` INTEGER, PRIMARY KEY(`bpn_id`))");
        // recent_search_entity stores its timestamp as TEXT, so any ORDER BY on it compares
        // characters rather than numeric time. All three columns are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_search_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` TEXT NOT NULL, `search_string` TEXT NOT NULL)");
        // bogo_dept is keyed on a TEXT id and also requires aisle_id. Its is_a_bogo_dept and
        // is_club_specials flags are nullable, unlike the similar flags in dept, which are NOT
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bogo_dept` (`id` TEXT NOT NULL, `aisle_id` TEXT NOT NULL, `catalog_url_name` TEXT, `name` TEXT, `parent_aisle_id` TEXT, `link` TEXT, `has_products` INTEGER NOT NULL, `show_hide` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `is_a_bogo_dept` INTEGER, `is_club_specials` INTEGER, PRIMARY KEY(`id`))");
        // dept uses an `_id` AUTOINCREMENT key and makes every column required, including the text
        // fields link and parentaisleid, so every row needs non-null strings there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dept` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `aisleid` TEXT NOT NULL, `catalogUrlName` TEXT NOT NULL, `name` TEXT NOT NULL, `parentaisleid` TEXT NOT NULL, `link` TEXT NOT NULL, `hasproducts` INTEGER NOT NULL, `showhidecategory` INTEGER NOT NULL, `sortorder` INTEGER NOT NULL, `is_a_bogo_dept` INTEGER NOT NULL, `is_a_club_specials` INTEGER NOT NULL)");
        // popular_searches holds one required search_text per AUTOINCREMENT id. Nothing in the
        // schema stops the same text from being stored twice.
        db.execSQL("CREATE TABLE IF NOT EXISTS `popular_searches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_text` TEXT NOT NULL)");
        // promos declares `_id` INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, and every
        // column is nullable. Because of this, validation records `_id` with notNull false; adding
        // NOT NULL here would need the same change there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `promos` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `link` TEXT, `button_title` TEXT, `title` TEXT, `sub_title` TEXT, `offer_type` TEXT, `dealID` TEXT, `promo_code` TEXT, `offer_desc` TEXT, `startdate` TEXT, `enddate` TEXT, `bgColor` TEXT, `romanceCopy` TEXT, `displayOrder` INTEGER, `mobileOrder` INTEGER, `mobileTargets` TEXT, `secondaryLink` TEXT, `secondaryFontColor` TEXT, `ctaText` TEXT)");
        // walled_recent_search_entity repeats the recent_search_entity layout and adds a required
        // feature_name. Searches from different features therefore share one table and are told
        // apart by that column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `walled_recent_search_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` TEXT NOT NULL, `search_string` TEXT NOT NULL, `feature_name` TEXT NOT NULL)");
        // wine_cart_count_entity has the same shape as cart_count_entity: it is keyed on wine_id,
        // with cart_count stored as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wine_cart_count_entity` (`wine_id` TEXT NOT NULL, `cart_count` TEXT NOT NULL, PRIMARY KEY(`wine_id`))");
        // popular_picks is keyed on TEXT bpn_id and, unlike the search tables, stores timestamp as
        // INTEGER. listcount and title are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `popular_picks` (`bpn_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `title` TEXT NOT NULL, `listcount` INTEGER NOT NULL, PRIMARY KEY(`bpn_id`))");
        // room_master_table is Room's own bookkeeping table. It is created here, but it is not
        // dropped by dropAllTables, not listed in the invalidation tracker and not cleared by
        // clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row no matter how many times this
        // runs. The stored hash must equal the first hash passed to RoomOpenHelper, because Room
        // compares the two on open and throws if they differ.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e97da8f259ca2367a4f30b5d271ece05')");
      }

      // Runs when Room falls back to a destructive migration. Every entity table is dropped and
      // createAllTables then rebuilds them empty, so all local rows are lost. room_master_table is
      // left in place, and createAllTables rewrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `aisle_data_entity`");
        db.execSQL("DROP TABLE IF EXISTS `companion_offer_entity`");
        db.execSQL("DROP TABLE IF EXISTS `preference_table`");
        db.execSQL("DROP TABLE IF EXISTS `gallery_offer_reward`");
        db.execSQL("DROP TABLE IF EXISTS `gas_station_entity`");
        db.execSQL("DROP TABLE IF EXISTS `rewards_summary`");
        db.execSQL("DROP TABLE IF EXISTS `my_grocery_reward_item`");
        db.execSQL("DROP TABLE IF EXISTS `promo_code_entity`");
        db.execSQL("DROP TABLE IF EXISTS `order_status_details_entity`");
        db.execSQL("DROP TABLE IF EXISTS `aisle_object`");
        db.execSQL("DROP TABLE IF EXISTS `offer_upc`");
        db.execSQL("DROP TABLE IF EXISTS `cart_count_entity`");
        db.execSQL("DROP TABLE IF EXISTS `popular_items`");
        db.execSQL("DROP TABLE IF EXISTS `popular_items_ids_entity`");
        db.execSQL("DROP TABLE IF EXISTS `build_list`");
        db.execSQL("DROP TABLE IF EXISTS `recent_search_entity`");
        db.execSQL("DROP TABLE IF EXISTS `bogo_dept`");
        db.execSQL("DROP TABLE IF EXISTS `dept`");
        db.execSQL("DROP TABLE IF EXISTS `popular_searches`");
        db.execSQL("DROP TABLE IF EXISTS `promos`");
        db.execSQL("DROP TABLE IF EXISTS `walled_recent_search_entity`");
        db.execSQL("DROP TABLE IF EXISTS `wine_cart_count_entity`");
        db.execSQL("DROP TABLE IF EXISTS `popular_picks`");
        // mCallbacks comes from the base class and is null when no callbacks were added, so each
        // callback loop first checks for null.
        if (mCallbacks != null) {
          // Callbacks are told only after every table is gone, in the order they were registered.
          // The list size is read once before the loop.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks can seed rows into the empty
      // tables. It is not reached when an existing file is simply opened.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migration step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the connection in the base class first, so the tracker setup and the callbacks
        // that follow can reach the database through the base class.
        mDatabase = db;
        // Starts change tracking on this connection. Observers of the tables named in
        // createInvalidationTracker get notifications only once this has run.
        internalInitInvalidationTracker(db);
        // User callbacks run last, after the connection is stored and tracking is in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Room calls this before migrations run. dropFtsSyncTriggers removes the triggers Room keeps
      // for syncing FTS tables, so migration statements can change tables without them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No post-migration step is needed: every table here is a plain CREATE TABLE, and the
      // shadow-table map is empty, so there are no FTS triggers to restore.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares the live schema with the expected one, table by table, and returns at the first
      // mismatch. The message names the table and its entity class and shows the expected and
      // found layouts. After a migration, Room throws with this message when the result is
      // invalid, so a migration that drops a column, changes a type or nullability, or moves a key
      // fails here instead of at the first query. Tables after the first mismatch are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The map capacity equals the column count, 4 here. Keys are column names, so a second put
        // for the same name would replace the earlier entry rather than add one.
        final HashMap<String, TableInfo.Column> _columnsAisleDataEntity = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, declared type, notNull, primary key position (0 means not in
        // the key, 1 the first key column), default value, and where the definition came from.
        // Here id is TEXT, NOT NULL and the only key column.
        _columnsAisleDataEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAisleDataEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAisleDataEntity.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAisleDataEntity.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table here has foreign keys or indices, so each block compares against empty sets. An
        // index or foreign key added to the schema needs a matching entry in the set for that
        // table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAisleDataEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAisleDataEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAisleDataEntity = new TableInfo("aisle_data_entity", _columnsAisleDataEntity, _foreignKeysAisleDataEntity, _indicesAisleDataEntity);
        // TableInfo.read inspects the table as it exists in the file right now: its columns,
        // foreign keys and indices. A missing table reads back without the expected columns and so
        // cannot match.
        final TableInfo _existingAisleDataEntity = TableInfo.read(db, "aisle_data_entity");
        // Equality covers the table name, columns, foreign keys and indices. For columns it
        // compares the type affinity, nullability and key position, so renaming a column,
        // switching TEXT to INTEGER or changing NOT NULL all make this fail.
        if (!_infoAisleDataEntity.equals(_existingAisleDataEntity)) {
          // The message reads table(entity class), then the Expected and Found dumps. Room adds
          // its own prefix when it throws, so these dumps are what appear in the crash log.
          return new RoomOpenHelper.ValidationResult(false, "aisle_data_entity(com.gg.uma.room.aisle.AisleDataEntity).\n"
                  + " Expected:\n" + _infoAisleDataEntity + "\n"
                  + " Found:\n" + _existingAisleDataEntity);
        }
        // companion_offer_entity check. price, target_value, progress_value and
        // progress_percentage must stay REAL in any migration; recreating them as INTEGER changes
        // their affinity and fails this comparison.
        final HashMap<String, TableInfo.Column> _columnsCompanionOfferEntity = new HashMap<String, TableInfo.Column>(58);
        _columnsCompanionOfferEntity.put("offer_price", new TableInfo.Column("offer_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("offer_id", new TableInfo.Column("offer_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("offer_ts", new TableInfo.Column("offer_ts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("events", new TableInfo.Column("events", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("limits", new TableInfo.Column("limits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("purchase_rank", new TableInfo.Column("purchase_rank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("disclaimer", new TableInfo.Column("disclaimer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("usage_type", new TableInfo.Column("usage_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("companion_offer_ids", new TableInfo.Column("companion_offer_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("purchase_ind", new TableInfo.Column("purchase_ind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("image_id", new TableInfo.Column("image_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("expiry_rank", new TableInfo.Column("expiry_rank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("offer_pgm", new TableInfo.Column("offer_pgm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("arrival_rank", new TableInfo.Column("arrival_rank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("category_type", new TableInfo.Column("category_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("offer_sub_pgm", new TableInfo.Column("offer_sub_pgm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("extl_offer_id", new TableInfo.Column("extl_offer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("coupon_type", new TableInfo.Column("coupon_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("offer_type", new TableInfo.Column("offer_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("offer_provider", new TableInfo.Column("offer_provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("vendor_banner_code", new TableInfo.Column("vendor_banner_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("offer_bogo_min", new TableInfo.Column("offer_bogo_min", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("offer_bogo_max", new TableInfo.Column("offer_bogo_max", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("offer_extl_offer_id", new TableInfo.Column("offer_extl_offer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("isClippable", new TableInfo.Column("isClippable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("clip_ts", new TableInfo.Column("clip_ts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("clip_id", new TableInfo.Column("clip_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("ecomDescription", new TableInfo.Column("ecomDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("forUDescription", new TableInfo.Column("forUDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("offerProgramType", new TableInfo.Column("offerProgramType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("target_value", new TableInfo.Column("target_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("progress_value", new TableInfo.Column("progress_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("units", new TableInfo.Column("units", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("challenge_achieved", new TableInfo.Column("challenge_achieved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("progress_percentage", new TableInfo.Column("progress_percentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("program_subtype", new TableInfo.Column("program_subtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("offerProtoType", new TableInfo.Column("offerProtoType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("bonusPathStatus", new TableInfo.Column("bonusPathStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("qualificationBehavior", new TableInfo.Column("qualificationBehavior", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("regularPrice", new TableInfo.Column("regularPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("programType", new TableInfo.Column("programType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("hierarchies", new TableInfo.Column("hierarchies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("continuity", new TableInfo.Column("continuity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("isDisplayable", new TableInfo.Column("isDisplayable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("upcs", new TableInfo.Column("upcs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanionOfferEntity.put("hasUpcs", new TableInfo.Column("hasUpcs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanionOfferEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanionOfferEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompanionOfferEntity = new TableInfo("companion_offer_entity", _columnsCompanionOfferEntity, _foreignKeysCompanionOfferEntity, _indicesCompanionOfferEntity);
        final TableInfo _existingCompanionOfferEntity = TableInfo.read(db, "companion_offer_entity");
        if (!_infoCompanionOfferEntity.equals(_existingCompanionOfferEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "companion_offer_entity(com.gg.uma.room.companion_offer.CompanionOffer).\n"
                  + " Expected:\n" + _infoCompanionOfferEntity + "\n"
                  + " Found:\n" + _existingCompanionOfferEntity);
        }
        // preference_table check. id is the INTEGER key at position 1. The AUTOINCREMENT keyword
        // in its CREATE is not part of the column info that is read back, so only type,
        // nullability and key position are compared.
        final HashMap<String, TableInfo.Column> _columnsPreferenceTable = new HashMap<String, TableInfo.Column>(4);
        _columnsPreferenceTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreferenceTable.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreferenceTable.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreferenceTable.put("category_mask", new TableInfo.Column("category_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreferenceTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreferenceTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreferenceTable = new TableInfo("preference_table", _columnsPreferenceTable, _foreignKeysPreferenceTable, _indicesPreferenceTable);
        final TableInfo _existingPreferenceTable = TableInfo.read(db, "preference_table");
        if (!_infoPreferenceTable.equals(_existingPreferenceTable)) {
          return new RoomOpenHelper.ValidationResult(false, "preference_table(com.gg.uma.room.preference.PreferenceEntity).\n"
                  + " Expected:\n" + _infoPreferenceTable + "\n"
                  + " Found:\n" + _existingPreferenceTable);
        }
        // gallery_offer_reward check, 32 columns. rewards_required is NOT NULL while
        // points_required is nullable, so a migration that copies rows in must supply
        // rewards_required for every row.
        final HashMap<String, TableInfo.Column> _columnsGalleryOfferReward = new HashMap<String, TableInfo.Column>(32);
        _columnsGalleryOfferReward.put("offer_price", new TableInfo.Column("offer_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("grocery_reward_id", new TableInfo.Column("grocery_reward_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("offer_ts", new TableInfo.Column("offer_ts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("events", new TableInfo.Column("events", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("category_rank", new TableInfo.Column("category_rank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("general_disclaimer", new TableInfo.Column("general_disclaimer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("redemptions", new TableInfo.Column("redemptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("purchase_ind", new TableInfo.Column("purchase_ind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("special_rank", new TableInfo.Column("special_rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("rewards_required", new TableInfo.Column("rewards_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("points_required", new TableInfo.Column("points_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("offer_pgm", new TableInfo.Column("offer_pgm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("display_start_date", new TableInfo.Column("display_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("display_end_date", new TableInfo.Column("display_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("usage_type", new TableInfo.Column("usage_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("rewardsRefundable", new TableInfo.Column("rewardsRefundable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("programType", new TableInfo.Column("programType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("clipId", new TableInfo.Column("clipId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("redeemed", new TableInfo.Column("redeemed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("clipped", new TableInfo.Column("clipped", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("redeemedCount", new TableInfo.Column("redeemedCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("clippedCount", new TableInfo.Column("clippedCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("totalClippedCount", new TableInfo.Column("totalClippedCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryOfferReward.put("multiClipLimit", new TableInfo.Column("multiClipLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGalleryOfferReward = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGalleryOfferReward = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGalleryOfferReward = new TableInfo("gallery_offer_reward", _columnsGalleryOfferReward, _foreignKeysGalleryOfferReward, _indicesGalleryOfferReward);
        final TableInfo _existingGalleryOfferReward = TableInfo.read(db, "gallery_offer_reward");
        if (!_infoGalleryOfferReward.equals(_existingGalleryOfferReward)) {
          return new RoomOpenHelper.ValidationResult(false, "gallery_offer_reward(com.gg.uma.room.reward.GalleryOfferReward).\n"
                  + " Expected:\n" + _infoGalleryOfferReward + "\n"
                  + " Found:\n" + _existingGalleryOfferReward);
        }
        // gas_station_entity check, 25 columns. Only id is NOT NULL, so this block mostly guards
        // declared types, for example that latitude, longitude, distance and timestamp stay REAL.
        final HashMap<String, TableInfo.Column> _columnsGasStationEntity = new HashMap<String, TableInfo.Column>(25);
        _columnsGasStationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("timenow", new TableInfo.Column("timenow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("is_twenty_four_hr_pay_at_pump", new TableInfo.Column("is_twenty_four_hr_pay_at_pump", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("is_closed", new TableInfo.Column("is_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("location_id", new TableInfo.Column("location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("domain_name", new TableInfo.Column("domain_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("is_standalone_fuel_station", new TableInfo.Column("is_standalone_fuel_station", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("is_partner_station", new TableInfo.Column("is_partner_station", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("store_name", new TableInfo.Column("store_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("timestamp", new TableInfo.Column("timestamp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("grocery_rewards", new TableInfo.Column("grocery_rewards", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("line2", new TableInfo.Column("line2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("line1", new TableInfo.Column("line1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("brandId", new TableInfo.Column("brandId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasStationEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGasStationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGasStationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGasStationEntity = new TableInfo("gas_station_entity", _columnsGasStationEntity, _foreignKeysGasStationEntity, _indicesGasStationEntity);
        final TableInfo _existingGasStationEntity = TableInfo.read(db, "gas_station_entity");
        if (!_infoGasStationEntity.equals(_existingGasStationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "gas_station_entity(com.gg.uma.room.gasstation.GasStation).\n"
                  + " Expected:\n" + _infoGasStationEntity + "\n"
                  + " Found:\n" + _existingGasStationEntity);
        }
        // rewards_summary check, 8 columns. The key id and the four counters lastUpdated,
        // reward_points, rewards_available and rewards_expire are the NOT NULL ones.
        final HashMap<String, TableInfo.Column> _columnsRewardsSummary = new HashMap<String, TableInfo.Column>(8);
        _columnsRewardsSummary.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsSummary.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsSummary.put("reward_points", new TableInfo.Column("reward_points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsSummary.put("rewards_available", new TableInfo.Column("rewards_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsSummary.put("rewards_expire", new TableInfo.Column("rewards_expire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsSummary.put("pointsList", new TableInfo.Column("pointsList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsSummary.put("dollar_discount", new TableInfo.Column("dollar_discount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardsSummary.put("auto_rewards_points", new TableInfo.Column("auto_rewards_points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRewardsSummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRewardsSummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRewardsSummary = new TableInfo("rewards_summary", _columnsRewardsSummary, _foreignKeysRewardsSummary, _indicesRewardsSummary);
        final TableInfo _existingRewardsSummary = TableInfo.read(db, "rewards_summary");
        if (!_infoRewardsSummary.equals(_existingRewardsSummary)) {
          return new RoomOpenHelper.ValidationResult(false, "rewards_summary(com.gg.uma.room.reward.Rewards).\n"
                  + " Expected:\n" + _infoRewardsSummary + "\n"
                  + " Found:\n" + _existingRewardsSummary);
        }
        // my_grocery_reward_item check, 37 columns, none of them marked NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMyGroceryRewardItem = new HashMap<String, TableInfo.Column>(37);
        // The key column has notNull false, matching the INTEGER PRIMARY KEY declared without NOT
        // NULL in createAllTables.
        _columnsMyGroceryRewardItem.put("grocery_reward_id", new TableInfo.Column("grocery_reward_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("rewards_required", new TableInfo.Column("rewards_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("points_required", new TableInfo.Column("points_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("general_disclaimer", new TableInfo.Column("general_disclaimer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("vndr_banner_cd", new TableInfo.Column("vndr_banner_cd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("is_added_to_my_list", new TableInfo.Column("is_added_to_my_list", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("price_type", new TableInfo.Column("price_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("price_sub_type", new TableInfo.Column("price_sub_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("offer_price", new TableInfo.Column("offer_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("offer_ts", new TableInfo.Column("offer_ts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("usage_type", new TableInfo.Column("usage_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("offer_pgm", new TableInfo.Column("offer_pgm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("offer_sub_pgm", new TableInfo.Column("offer_sub_pgm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("purchase_ind", new TableInfo.Column("purchase_ind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("common_promo_codes", new TableInfo.Column("common_promo_codes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("category_rank", new TableInfo.Column("category_rank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("clip_ts", new TableInfo.Column("clip_ts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("events", new TableInfo.Column("events", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("redemptions", new TableInfo.Column("redemptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("clipId", new TableInfo.Column("clipId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("rewardsRefundable", new TableInfo.Column("rewardsRefundable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("displayStartDate", new TableInfo.Column("displayStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("displayEndDate", new TableInfo.Column("displayEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("redeemed", new TableInfo.Column("redeemed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("clipped", new TableInfo.Column("clipped", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("redeemedCount", new TableInfo.Column("redeemedCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("clippedCount", new TableInfo.Column("clippedCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("totalClippedCount", new TableInfo.Column("totalClippedCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyGroceryRewardItem.put("multiClipLimit", new TableInfo.Column("multiClipLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyGroceryRewardItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyGroceryRewardItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyGroceryRewardItem = new TableInfo("my_grocery_reward_item", _columnsMyGroceryRewardItem, _foreignKeysMyGroceryRewardItem, _indicesMyGroceryRewardItem);
        final TableInfo _existingMyGroceryRewardItem = TableInfo.read(db, "my_grocery_reward_item");
        if (!_infoMyGroceryRewardItem.equals(_existingMyGroceryRewardItem)) {
          return new RoomOpenHelper.ValidationResult(false, "my_grocery_reward_item(com.gg.uma.feature.wallet.model.MyGroceryRewardItem).\n"
                  + " Expected:\n" + _infoMyGroceryRewardItem + "\n"
                  + " Found:\n" + _existingMyGroceryRewardItem);
        }
        // promo_code_entity check, 20 columns. Because nearly every column is required, a
        // migration adding one of them with ALTER TABLE must give it a non-null default for SQLite
        // to accept the statement, and that default can then count in this comparison.
        final HashMap<String, TableInfo.Column> _columnsPromoCodeEntity = new HashMap<String, TableInfo.Column>(20);
        _columnsPromoCodeEntity.put("imageLink", new TableInfo.Column("imageLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoCodeEntity.put("buttonTitle", new TableInfo.Column("buttonTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoCodeEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoCodeEntity.put("subTitle", new TableInfo.Column("subTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoCodeEntity.put("offerType", new TableInfo.Column("offerType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoCodeEntity.put("dealID", new TableInfo.Column("dealID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoCodeEntity.put("promoCode", new TableInfo.Column("promoCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoCodeEntity.put("offerDescription", new TableInfo.Column("offerDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoCodeEntity.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoCodeEntity.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoCodeEntity.put("bgColor", new TableInfo.Column("bgColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoCodeEntity.put("romanceCopy", new TableInfo.Column("romanceCopy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoCodeEntity.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoCodeEntity.put("mobileOrder", new TableInfo.Column("mobileOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoCodeEntity.put("mobileTargets", new TableInfo.Column("mobileTargets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoCodeEntity.put("secondaryImage", new TableInfo.Column("secondaryImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoCodeEntity.put("secondaryTextColor", new TableInfo.Column("secondaryTextColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoCodeEntity.put("ctaText", new TableInfo.Column("ctaText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoCodeEntity.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // promoId is the key at position 1 even though it is declared last. Key position, not
        // column order, is what gets compared, and the columns are held in a name-keyed map.
        _columnsPromoCodeEntity.put("promoId", new TableInfo.Column("promoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoCodeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoCodeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoCodeEntity = new TableInfo("promo_code_entity", _columnsPromoCodeEntity, _foreignKeysPromoCodeEntity, _indicesPromoCodeEntity);
        final TableInfo _existingPromoCodeEntity = TableInfo.read(db, "promo_code_entity");
        if (!_infoPromoCodeEntity.equals(_existingPromoCodeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "promo_code_entity(com.dornerel.mcommerce.android.model.PromoCode).\n"
                  + " Expected:\n" + _infoPromoCodeEntity + "\n"
                  + " Found:\n" + _existingPromoCodeEntity);
        }
        // order_status_details_entity check, 15 columns, with order_number at key position 1.
        final HashMap<String, TableInfo.Column> _columnsOrderStatusDetailsEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsOrderStatusDetailsEntity.put("store_number", new TableInfo.Column("store_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderStatusDetailsEntity.put("url_type", new TableInfo.Column("url_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderStatusDetailsEntity.put("order_number", new TableInfo.Column("order_number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderStatusDetailsEntity.put("fulfillment_order_number", new TableInfo.Column("fulfillment_order_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderStatusDetailsEntity.put("is_dug_arrival_enabled", new TableInfo.Column("is_dug_arrival_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderStatusDetailsEntity.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderStatusDetailsEntity.put("delivery_type", new TableInfo.Column("delivery_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderStatusDetailsEntity.put("service_type", new TableInfo.Column("service_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderStatusDetailsEntity.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderStatusDetailsEntity.put("active_order", new TableInfo.Column("active_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderStatusDetailsEntity.put("order_edit", new TableInfo.Column("order_edit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderStatusDetailsEntity.put("error", new TableInfo.Column("error", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderStatusDetailsEntity.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderStatusDetailsEntity.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderStatusDetailsEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderStatusDetailsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderStatusDetailsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderStatusDetailsEntity = new TableInfo("order_status_details_entity", _columnsOrderStatusDetailsEntity, _foreignKeysOrderStatusDetailsEntity, _indicesOrderStatusDetailsEntity);
        final TableInfo _existingOrderStatusDetailsEntity = TableInfo.read(db, "order_status_details_entity");
        if (!_infoOrderStatusDetailsEntity.equals(_existingOrderStatusDetailsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "order_status_details_entity(com.gg.uma.room.orderSummary.OrderStatusDetailsEntity).\n"
                  + " Expected:\n" + _infoOrderStatusDetailsEntity + "\n"
                  + " Found:\n" + _existingOrderStatusDetailsEntity);
        }
        // aisle_object check, 14 columns. children, catalog_url_name and id_for_image stay
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsAisleObject = new HashMap<String, TableInfo.Column>(14);
        _columnsAisleObject.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAisleObject.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAisleObject.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAisleObject.put("parent_aisle_id", new TableInfo.Column("parent_aisle_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAisleObject.put("has_products", new TableInfo.Column("has_products", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAisleObject.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAisleObject.put("show_hide", new TableInfo.Column("show_hide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAisleObject.put("is_a_bogo_dept", new TableInfo.Column("is_a_bogo_dept", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAisleObject.put("catalog_url_name", new TableInfo.Column("catalog_url_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAisleObject.put("category_expanded", new TableInfo.Column("category_expanded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAisleObject.put("id_for_image", new TableInfo.Column("id_for_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAisleObject.put("item_type", new TableInfo.Column("item_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAisleObject.put("is_club_specials", new TableInfo.Column("is_club_specials", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAisleObject.put("children", new TableInfo.Column("children", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAisleObject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAisleObject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAisleObject = new TableInfo("aisle_object", _columnsAisleObject, _foreignKeysAisleObject, _indicesAisleObject);
        final TableInfo _existingAisleObject = TableInfo.read(db, "aisle_object");
        if (!_infoAisleObject.equals(_existingAisleObject)) {
          return new RoomOpenHelper.ValidationResult(false, "aisle_object(com.dornerel.mcommerce.android.model.AisleObject).\n"
                  + " Expected:\n" + _infoAisleObject + "\n"
                  + " Found:\n" + _existingAisleObject);
        }
        // offer_upc check, 3 columns, all required.
        final HashMap<String, TableInfo.Column> _columnsOfferUpc = new HashMap<String, TableInfo.Column>(3);
        _columnsOfferUpc.put("offer_id", new TableInfo.Column("offer_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 2 marks offer_upc as the second column of the composite key. Swapping
        // positions with offer_id would no longer match a table created with PRIMARY KEY(offer_id,
        // offer_upc).
        _columnsOfferUpc.put("offer_upc", new TableInfo.Column("offer_upc", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferUpc.put("offer_applied", new TableInfo.Column("offer_applied", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfferUpc = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfferUpc = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfferUpc = new TableInfo("offer_upc", _columnsOfferUpc, _foreignKeysOfferUpc, _indicesOfferUpc);
        final TableInfo _existingOfferUpc = TableInfo.read(db, "offer_upc");
        if (!_infoOfferUpc.equals(_existingOfferUpc)) {
          return new RoomOpenHelper.ValidationResult(false, "offer_upc(com.gg.uma.room.companion_offer.OfferUpcEntity).\n"
                  + " Expected:\n" + _infoOfferUpc + "\n"
                  + " Found:\n" + _existingOfferUpc);
        }
        // cart_count_entity check: two required TEXT columns, with seller_id as the key.
        final HashMap<String, TableInfo.Column> _columnsCartCountEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsCartCountEntity.put("seller_id", new TableInfo.Column("seller_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartCountEntity.put("cart_count", new TableInfo.Column("cart_count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartCountEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartCountEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartCountEntity = new TableInfo("cart_count_entity", _columnsCartCountEntity, _foreignKeysCartCountEntity, _indicesCartCountEntity);
        final TableInfo _existingCartCountEntity = TableInfo.read(db, "cart_count_entity");
        if (!_infoCartCountEntity.equals(_existingCartCountEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "cart_count_entity(com.gg.uma.room.marketplace.CartCountEntity).\n"
                  + " Expected:\n" + _infoCartCountEntity + "\n"
                  + " Found:\n" + _existingCartCountEntity);
        }
        // popular_items check, 64 columns. quantity is REAL here, while build_list declares its
        // quantity column as INTEGER, so the two tables do not share a type for that field.
        final HashMap<String, TableInfo.Column> _columnsPopularItems = new HashMap<String, TableInfo.Column>(64);
        _columnsPopularItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("aisleid", new TableInfo.Column("aisleid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("total_price", new TableInfo.Column("total_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("price_per", new TableInfo.Column("price_per", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("promo_price", new TableInfo.Column("promo_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("product_upc", new TableInfo.Column("product_upc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("promo_type", new TableInfo.Column("promo_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("dept_name", new TableInfo.Column("dept_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("aisle_name", new TableInfo.Column("aisle_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("aisle_location", new TableInfo.Column("aisle_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("shelf_name", new TableInfo.Column("shelf_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("inventory_available", new TableInfo.Column("inventory_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("channel_eligibility", new TableInfo.Column("channel_eligibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("product_rating", new TableInfo.Column("product_rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("is_mto_product", new TableInfo.Column("is_mto_product", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("preparation_time", new TableInfo.Column("preparation_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("product_rating_display_eligible", new TableInfo.Column("product_rating_display_eligible", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("is_ar_product", new TableInfo.Column("is_ar_product", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("service_dept_num", new TableInfo.Column("service_dept_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("fulfillment_start_time", new TableInfo.Column("fulfillment_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("fulfillment_end_time", new TableInfo.Column("fulfillment_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("fulfillment_start_time_saturday", new TableInfo.Column("fulfillment_start_time_saturday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("fulfillment_end_time_saturday", new TableInfo.Column("fulfillment_end_time_saturday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("fulfillment_start_time_sunday", new TableInfo.Column("fulfillment_start_time_sunday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("fulfillment_end_time_sunday", new TableInfo.Column("fulfillment_end_time_sunday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("fulfillment_start_time_holiday", new TableInfo.Column("fulfillment_start_time_holiday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("fulfillment_end_time_holiday", new TableInfo.Column("fulfillment_end_time_holiday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("is_customizable", new TableInfo.Column("is_customizable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("max_purchase_qty", new TableInfo.Column("max_purchase_qty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("temperature_flag", new TableInfo.Column("temperature_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("in_store_shopping_eligible", new TableInfo.Column("in_store_shopping_eligible", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("popItemIndex", new TableInfo.Column("popItemIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("deliveryChannelInventory", new TableInfo.Column("deliveryChannelInventory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("pickupChannelInventory", new TableInfo.Column("pickupChannelInventory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("instoreChannelInventory", new TableInfo.Column("instoreChannelInventory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("channelInventoryAvailable", new TableInfo.Column("channelInventoryAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("promo_description", new TableInfo.Column("promo_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("promo_text", new TableInfo.Column("promo_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("promo_end_date", new TableInfo.Column("promo_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("trigger_quantity", new TableInfo.Column("trigger_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("substitution_value", new TableInfo.Column("substitution_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("inline_promo_id", new TableInfo.Column("inline_promo_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("sell_by_weight", new TableInfo.Column("sell_by_weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("average_weight", new TableInfo.Column("average_weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("max_weight", new TableInfo.Column("max_weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("unit_of_measure", new TableInfo.Column("unit_of_measure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("size_tag_unit_of_measure", new TableInfo.Column("size_tag_unit_of_measure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("restricted_value", new TableInfo.Column("restricted_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("sales_rank", new TableInfo.Column("sales_rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("is_a_bogo_dept", new TableInfo.Column("is_a_bogo_dept", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("is_a_club_specials", new TableInfo.Column("is_a_club_specials", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("unAvailable", new TableInfo.Column("unAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("prop65WarningTypeCD", new TableInfo.Column("prop65WarningTypeCD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("display_estimate_text", new TableInfo.Column("display_estimate_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("display_unit_quantity_text", new TableInfo.Column("display_unit_quantity_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("selected_weight", new TableInfo.Column("selected_weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("prop65WarningIconRequired", new TableInfo.Column("prop65WarningIconRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItems.put("bestSellerRank", new TableInfo.Column("bestSellerRank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPopularItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPopularItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPopularItems = new TableInfo("popular_items", _columnsPopularItems, _foreignKeysPopularItems, _indicesPopularItems);
        final TableInfo _existingPopularItems = TableInfo.read(db, "popular_items");
        if (!_infoPopularItems.equals(_existingPopularItems)) {
          return new RoomOpenHelper.ValidationResult(false, "popular_items(com.dornerel.mcommerce.android.model.ProductObject).\n"
                  + " Expected:\n" + _infoPopularItems + "\n"
                  + " Found:\n" + _existingPopularItems);
        }
        // popular_items_ids_entity check: required TEXT product_ids and the INTEGER key id.
        final HashMap<String, TableInfo.Column> _columnsPopularItemsIdsEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsPopularItemsIdsEntity.put("product_ids", new TableInfo.Column("product_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularItemsIdsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPopularItemsIdsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPopularItemsIdsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPopularItemsIdsEntity = new TableInfo("popular_items_ids_entity", _columnsPopularItemsIdsEntity, _foreignKeysPopularItemsIdsEntity, _indicesPopularItemsIdsEntity);
        final TableInfo _existingPopularItemsIdsEntity = TableInfo.read(db, "popular_items_ids_entity");
        if (!_infoPopularItemsIdsEntity.equals(_existingPopularItemsIdsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "popular_items_ids_entity(com.gg.uma.room.popularitems.PopularItemsIdsEntity).\n"
                  + " Expected:\n" + _infoPopularItemsIdsEntity + "\n"
                  + " Found:\n" + _existingPopularItemsIdsEntity);
        }
        // build_list check, 16 columns, keyed on bpn_id.
        final HashMap<String, TableInfo.Column> _columnsBuildList = new HashMap<String, TableInfo.Column>(16);
        _columnsBuildList.put("bpn_id", new TableInfo.Column("bpn_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildList.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildList.put("weight", new TableInfo.Column("weight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0" must match the text of DEFAULT 0 in the CREATE statement. Room compares
        // defaults on columns that come from the entity against what the file reports, so writing
        // DEFAULT 0.0 there can make this check fail.
        _columnsBuildList.put("maxWeight", new TableInfo.Column("maxWeight", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // weightIncrement is nullable yet has the default "0.0". An insert that leaves it out gets
        // 0.0, while an explicit null is still stored as null.
        _columnsBuildList.put("weightIncrement", new TableInfo.Column("weightIncrement", "REAL", false, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildList.put("is_product_checked", new TableInfo.Column("is_product_checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildList.put("product_title", new TableInfo.Column("product_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildList.put("aisle_info", new TableInfo.Column("aisle_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildList.put("upc_id", new TableInfo.Column("upc_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildList.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildList.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildList.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildList.put("sell_by_weight", new TableInfo.Column("sell_by_weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildList.put("added_date", new TableInfo.Column("added_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildList.put("isItemOutOfStock", new TableInfo.Column("isItemOutOfStock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildList.put("is_checked", new TableInfo.Column("is_checked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBuildList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBuildList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBuildList = new TableInfo("build_list", _columnsBuildList, _foreignKeysBuildList, _indicesBuildList);
        final TableInfo _existingBuildList = TableInfo.read(db, "build_list");
        if (!_infoBuildList.equals(_existingBuildList)) {
          return new RoomOpenHelper.ValidationResult(false, "build_list(com.gg.uma.room.buildList.BuildListEntity).\n"
                  + " Expected:\n" + _infoBuildList + "\n"
                  + " Found:\n" + _existingBuildList);
        }
        // recent_search_entity check: the id key plus the required TEXT columns timestamp and
        // search_string.
        final HashMap<String, TableInfo.Column> _columnsRecentSearchEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsRecentSearchEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("search_string", new TableInfo.Column("search_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearchEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearchEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearchEntity = new TableInfo("recent_search_entity", _columnsRecentSearchEntity, _foreignKeysRecentSearchEntity, _indicesRecentSearchEntity);
        final TableInfo _existingRecentSearchEntity = TableInfo.read(db, "recent_search_entity");
        if (!_infoRecentSearchEntity.equals(_existingRecentSearchEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_search_entity(com.gg.uma.room.search.RecentSearchEntity).\n"
                  + " Expected:\n" + _infoRecentSearchEntity + "\n"
                  + " Found:\n" + _existingRecentSearchEntity);
        }
        // bogo_dept check, 11 columns. aisle_id is required but is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsBogoDept = new HashMap<String, TableInfo.Column>(11);
        _columnsBogoDept.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBogoDept.put("aisle_id", new TableInfo.Column("aisle_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBogoDept.put("catalog_url_name", new TableInfo.Column("catalog_url_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBogoDept.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBogoDept.put("parent_aisle_id", new TableInfo.Column("parent_aisle_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBogoDept.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBogoDept.put("has_products", new TableInfo.Column("has_products", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBogoDept.put("show_hide", new TableInfo.Column("show_hide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBogoDept.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBogoDept.put("is_a_bogo_dept", new TableInfo.Column("is_a_bogo_dept", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBogoDept.put("is_club_specials", new TableInfo.Column("is_club_specials", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBogoDept = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBogoDept = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBogoDept = new TableInfo("bogo_dept", _columnsBogoDept, _foreignKeysBogoDept, _indicesBogoDept);
        final TableInfo _existingBogoDept = TableInfo.read(db, "bogo_dept");
        if (!_infoBogoDept.equals(_existingBogoDept)) {
          return new RoomOpenHelper.ValidationResult(false, "bogo_dept(com.dornerel.mcommerce.android.model.BogoDept).\n"
                  + " Expected:\n" + _infoBogoDept + "\n"
                  + " Found:\n" + _existingBogoDept);
        }
        // dept check, 11 columns, all NOT NULL. The key is `_id`, not aisleid, so the same aisleid
        // can appear in several rows.
        final HashMap<String, TableInfo.Column> _columnsDept = new HashMap<String, TableInfo.Column>(11);
        _columnsDept.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDept.put("aisleid", new TableInfo.Column("aisleid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDept.put("catalogUrlName", new TableInfo.Column("catalogUrlName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDept.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDept.put("parentaisleid", new TableInfo.Column("parentaisleid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDept.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDept.put("hasproducts", new TableInfo.Column("hasproducts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDept.put("showhidecategory", new TableInfo.Column("showhidecategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDept.put("sortorder", new TableInfo.Column("sortorder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDept.put("is_a_bogo_dept", new TableInfo.Column("is_a_bogo_dept", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDept.put("is_a_club_specials", new TableInfo.Column("is_a_club_specials", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDept = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDept = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDept = new TableInfo("dept", _columnsDept, _foreignKeysDept, _indicesDept);
        final TableInfo _existingDept = TableInfo.read(db, "dept");
        if (!_infoDept.equals(_existingDept)) {
          return new RoomOpenHelper.ValidationResult(false, "dept(com.gg.uma.room.dept.DeptEntity).\n"
                  + " Expected:\n" + _infoDept + "\n"
                  + " Found:\n" + _existingDept);
        }
        // popular_searches check: two required columns, the id key and search_text.
        final HashMap<String, TableInfo.Column> _columnsPopularSearches = new HashMap<String, TableInfo.Column>(2);
        _columnsPopularSearches.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularSearches.put("search_text", new TableInfo.Column("search_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPopularSearches = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPopularSearches = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPopularSearches = new TableInfo("popular_searches", _columnsPopularSearches, _foreignKeysPopularSearches, _indicesPopularSearches);
        final TableInfo _existingPopularSearches = TableInfo.read(db, "popular_searches");
        if (!_infoPopularSearches.equals(_existingPopularSearches)) {
          return new RoomOpenHelper.ValidationResult(false, "popular_searches(com.gg.uma.room.search.PopularSearchEntity).\n"
                  + " Expected:\n" + _infoPopularSearches + "\n"
                  + " Found:\n" + _existingPopularSearches);
        }
        // promos check, 19 columns, all nullable.
        final HashMap<String, TableInfo.Column> _columnsPromos = new HashMap<String, TableInfo.Column>(19);
        // The `_id` key is at position 1 with notNull false, matching how it is declared in
        // createAllTables.
        _columnsPromos.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("button_title", new TableInfo.Column("button_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("sub_title", new TableInfo.Column("sub_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("offer_type", new TableInfo.Column("offer_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("dealID", new TableInfo.Column("dealID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("promo_code", new TableInfo.Column("promo_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("offer_desc", new TableInfo.Column("offer_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("startdate", new TableInfo.Column("startdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("enddate", new TableInfo.Column("enddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("bgColor", new TableInfo.Column("bgColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("romanceCopy", new TableInfo.Column("romanceCopy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("mobileOrder", new TableInfo.Column("mobileOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("mobileTargets", new TableInfo.Column("mobileTargets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("secondaryLink", new TableInfo.Column("secondaryLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("secondaryFontColor", new TableInfo.Column("secondaryFontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("ctaText", new TableInfo.Column("ctaText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromos = new TableInfo("promos", _columnsPromos, _foreignKeysPromos, _indicesPromos);
        final TableInfo _existingPromos = TableInfo.read(db, "promos");
        if (!_infoPromos.equals(_existingPromos)) {
          return new RoomOpenHelper.ValidationResult(false, "promos(com.gg.uma.room.promo.PromosEntity).\n"
                  + " Expected:\n" + _infoPromos + "\n"
                  + " Found:\n" + _existingPromos);
        }
        // walled_recent_search_entity check: all four columns are required.
        final HashMap<String, TableInfo.Column> _columnsWalledRecentSearchEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsWalledRecentSearchEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalledRecentSearchEntity.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalledRecentSearchEntity.put("search_string", new TableInfo.Column("search_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalledRecentSearchEntity.put("feature_name", new TableInfo.Column("feature_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalledRecentSearchEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalledRecentSearchEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalledRecentSearchEntity = new TableInfo("walled_recent_search_entity", _columnsWalledRecentSearchEntity, _foreignKeysWalledRecentSearchEntity, _indicesWalledRecentSearchEntity);
        final TableInfo _existingWalledRecentSearchEntity = TableInfo.read(db, "walled_recent_search_entity");
        if (!_infoWalledRecentSearchEntity.equals(_existingWalledRecentSearchEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "walled_recent_search_entity(com.gg.uma.room.search.WalledGardenRecentSearchEntity).\n"
                  + " Expected:\n" + _infoWalledRecentSearchEntity + "\n"
                  + " Found:\n" + _existingWalledRecentSearchEntity);
        }
        // wine_cart_count_entity check: the wine_id key and cart_count, both required TEXT.
        final HashMap<String, TableInfo.Column> _columnsWineCartCountEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsWineCartCountEntity.put("wine_id", new TableInfo.Column("wine_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWineCartCountEntity.put("cart_count", new TableInfo.Column("cart_count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWineCartCountEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWineCartCountEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWineCartCountEntity = new TableInfo("wine_cart_count_entity", _columnsWineCartCountEntity, _foreignKeysWineCartCountEntity, _indicesWineCartCountEntity);
        final TableInfo _existingWineCartCountEntity = TableInfo.read(db, "wine_cart_count_entity");
        if (!_infoWineCartCountEntity.equals(_existingWineCartCountEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "wine_cart_count_entity(com.gg.uma.room.wineshop.WineCartCountEntity).\n"
                  + " Expected:\n" + _infoWineCartCountEntity + "\n"
                  + " Found:\n" + _existingWineCartCountEntity);
        }
        // popular_picks check, the last table. Its message names the entity class from the
        // recently_view package, which is the type to inspect when this check fails.
        final HashMap<String, TableInfo.Column> _columnsPopularPicks = new HashMap<String, TableInfo.Column>(4);
        _columnsPopularPicks.put("bpn_id", new TableInfo.Column("bpn_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularPicks.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularPicks.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularPicks.put("listcount", new TableInfo.Column("listcount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPopularPicks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPopularPicks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPopularPicks = new TableInfo("popular_picks", _columnsPopularPicks, _foreignKeysPopularPicks, _indicesPopularPicks);
        final TableInfo _existingPopularPicks = TableInfo.read(db, "popular_picks");
        if (!_infoPopularPicks.equals(_existingPopularPicks)) {
          return new RoomOpenHelper.ValidationResult(false, "popular_picks(com.gg.uma.room.recently_view.RecentlyViewProductEntity).\n"
                  + " Expected:\n" + _infoPopularPicks + "\n"
                  + " Found:\n" + _existingPopularPicks);
        }
        // Reached only when all 23 tables matched. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e97da8f259ca2367a4f30b5d271ece05", "b3b94acef8b5b3e0a8c088e81f38bf51");
    // The database file name and the callback above go into the helper configuration. A null name
    // makes the SupportSQLite helper open an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so the SQLite implementation is chosen
    // there, not in this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    // No connection is open yet; it opens on the first getWritableDatabase or getReadableDatabase
    // call, which is also when create, migrate and validate run.
    return _helper;
  }

  // Tells the change tracker which tables to watch. Observers can subscribe only to these names,
  // and a write to a table not listed here produces no notification.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table here is an FTS table, so there are no shadow tables to map back to
    // content tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema has no views, so no view name needs expanding into the tables it
    // reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These 23 names must match the CREATE TABLE names exactly. Adding an observer for a name
    // missing from this list makes the tracker reject it, so a renamed table has to be renamed
    // here too.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "aisle_data_entity","companion_offer_entity","preference_table","gallery_offer_reward","gas_station_entity","rewards_summary","my_grocery_reward_item","promo_code_entity","order_status_details_entity","aisle_object","offer_upc","cart_count_entity","popular_items","popular_items_ids_entity","build_list","recent_search_entity","bogo_dept","dept","popular_searches","promos","walled_recent_search_entity","wine_cart_count_entity","popular_picks");
  }

  // Deletes every row of every entity table in one transaction, then checkpoints and compacts the
  // file. Table definitions and room_master_table stay as they are.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below block until the file has been rewritten.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which first runs any create or
    // migration through the helper.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the base class transaction methods rather than _db's, so Room's own transaction
      // handling stays in step with this write.
      super.beginTransaction();
      // No table has foreign keys to another, so deletion order is free. A plain DELETE keeps the
      // AUTOINCREMENT counters in sqlite_sequence, so after the wipe new ids continue from the old
      // maximum.
      _db.execSQL("DELETE FROM `aisle_data_entity`");
      _db.execSQL("DELETE FROM `companion_offer_entity`");
      _db.execSQL("DELETE FROM `preference_table`");
      _db.execSQL("DELETE FROM `gallery_offer_reward`");
      _db.execSQL("DELETE FROM `gas_station_entity`");
      _db.execSQL("DELETE FROM `rewards_summary`");
      _db.execSQL("DELETE FROM `my_grocery_reward_item`");
      _db.execSQL("DELETE FROM `promo_code_entity`");
      _db.execSQL("DELETE FROM `order_status_details_entity`");
      _db.execSQL("DELETE FROM `aisle_object`");
      _db.execSQL("DELETE FROM `offer_upc`");
      _db.execSQL("DELETE FROM `cart_count_entity`");
      _db.execSQL("DELETE FROM `popular_items`");
      _db.execSQL("DELETE FROM `popular_items_ids_entity`");
      _db.execSQL("DELETE FROM `build_list`");
      _db.execSQL("DELETE FROM `recent_search_entity`");
      _db.execSQL("DELETE FROM `bogo_dept`");
      _db.execSQL("DELETE FROM `dept`");
      _db.execSQL("DELETE FROM `popular_searches`");
      _db.execSQL("DELETE FROM `promos`");
      _db.execSQL("DELETE FROM `walled_recent_search_entity`");
      _db.execSQL("DELETE FROM `wine_cart_count_entity`");
      _db.execSQL("DELETE FROM `popular_picks`");
      // Marks success only after all 23 deletes. If any delete throws, this is skipped and
      // endTransaction rolls every delete back, leaving all tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether the deletes succeeded or threw.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
      // transaction, endTransaction only closed the inner level, and VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is given back. Since this sits in
        // the finally block, it also runs after a failed, rolled-back wipe.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation says it needs. When
  // the database initialises, the base class uses this map to find matching converter instances
  // among those supplied through the builder, and throws when a required one is missing.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One entry per DAO getter, 22 in all. Each list comes from the matching implementation class,
    // so a new DAO needs its entry here as well.
    _typeConvertersMap.put(AisleDataEntityDao.class, AisleDataEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CompanionOfferDao.class, CompanionOfferDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreferenceDao.class, PreferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GalleryOfferRewardDao.class, GalleryOfferRewardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GasStationDao.class, GasStationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RewardSummaryDao.class, RewardSummaryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyGroceryRewardsDao.class, MyGroceryRewardsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromoDetailsDao.class, PromoDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AisleObjectDao.class, AisleObjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfferUpcDao.class, OfferUpcDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CartCountEntityDao.class, CartCountEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WineCartCountEntityDao.class, WineCartCountEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductEntityDao.class, ProductEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BuildListEntityDao.class, BuildListEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PopularItemsIdsDao.class, PopularItemsIdsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentSearchDao.class, RecentSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BogoDeptDao.class, BogoDeptDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeptEntityDao.class, DeptEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PopularSearchDao.class, PopularSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromosDao.class, PromosDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WalledGardenRecentSearchDao.class, WalledGardenRecentSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentlyViewProductDao.class, RecentlyViewProductDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // An empty set means this database declares no auto-migration specs, so none has to be supplied
  // through the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so Room adds no automatic migrations for this database. Any path from
  // an older version to 75 must come from migrations given to the builder or from its destructive
  // fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Creates the DAO on the first call and returns the same instance afterwards. The unlocked read
  // covers the common case. The second null check inside synchronized(this) stops two threads that
  // both saw null from building two instances.
  @Override
  public AisleDataEntityDao provideAisleDataEntityDao() {
    // Fast path: a non-null value in the volatile field means construction has already finished
    // and been published.
    if (_aisleDataEntityDao != null) {
      return _aisleDataEntityDao;
    } else {
      // The lock is the database object itself, shared by all 22 getters, so their first calls
      // serialise against one another.
      synchronized(this) {
        // Checked again under the lock, because another thread may have filled the field between
        // the first check and getting the lock.
        if(_aisleDataEntityDao == null) {
          // The implementation receives this database object when it is built.
          _aisleDataEntityDao = new AisleDataEntityDao_Impl(this);
        }
        // Returned while still holding the lock, so the caller gets whichever instance this thread
        // or an earlier one stored.
        return _aisleDataEntityDao;
      }
    }
  }

  // Builds and caches the companion offer DAO under the shared lock. Once the field is set, later
  // calls skip the lock.
  @Override
  public CompanionOfferDao provideCompanionOfferDao() {
    if (_companionOfferDao != null) {
      return _companionOfferDao;
    } else {
      synchronized(this) {
        if(_companionOfferDao == null) {
          _companionOfferDao = new CompanionOfferDao_Impl(this);
        }
        return _companionOfferDao;
      }
    }
  }

  // Returns the single preference DAO for this database object, creating it on first use.
  @Override
  public PreferenceDao providePreferenceDao() {
    if (_preferenceDao != null) {
      return _preferenceDao;
    } else {
      synchronized(this) {
        if(_preferenceDao == null) {
          _preferenceDao = new PreferenceDao_Impl(this);
        }
        return _preferenceDao;
      }
    }
  }

  // Gallery offer reward DAO, created on the first call. A second caller that arrives during
  // creation waits on this object's monitor and then gets the same instance.
  @Override
  public GalleryOfferRewardDao provideGalleryOfferRewardDao() {
    if (_galleryOfferRewardDao != null) {
      return _galleryOfferRewardDao;
    } else {
      synchronized(this) {
        if(_galleryOfferRewardDao == null) {
          _galleryOfferRewardDao = new GalleryOfferRewardDao_Impl(this);
        }
        return _galleryOfferRewardDao;
      }
    }
  }

  // Gas station DAO. After the first call, the volatile read alone returns it, with no locking.
  @Override
  public GasStationDao provideGasStationDao() {
    if (_gasStationDao != null) {
      return _gasStationDao;
    } else {
      synchronized(this) {
        if(_gasStationDao == null) {
          _gasStationDao = new GasStationDao_Impl(this);
        }
        return _gasStationDao;
      }
    }
  }

  // Reward summary DAO, created once per database object and then reused.
  @Override
  public RewardSummaryDao provideRewardSummaryDao() {
    if (_rewardSummaryDao != null) {
      return _rewardSummaryDao;
    } else {
      synchronized(this) {
        if(_rewardSummaryDao == null) {
          _rewardSummaryDao = new RewardSummaryDao_Impl(this);
        }
        return _rewardSummaryDao;
      }
    }
  }

  // Grocery rewards DAO. The returned instance is shared by every caller of this database object.
  @Override
  public MyGroceryRewardsDao provideMyGroceryRewardsDao() {
    if (_myGroceryRewardsDao != null) {
      return _myGroceryRewardsDao;
    } else {
      synchronized(this) {
        if(_myGroceryRewardsDao == null) {
          _myGroceryRewardsDao = new MyGroceryRewardsDao_Impl(this);
        }
        return _myGroceryRewardsDao;
      }
    }
  }

  // providePromoListDao returns the PromoDetailsDao type, cached in _promoDetailsDao, using the
  // same pattern as the other getters.
  @Override
  public PromoDetailsDao providePromoListDao() {
    if (_promoDetailsDao != null) {
      return _promoDetailsDao;
    } else {
      synchronized(this) {
        if(_promoDetailsDao == null) {
          _promoDetailsDao = new PromoDetailsDao_Impl(this);
        }
        return _promoDetailsDao;
      }
    }
  }

  // Aisle object DAO, built on first use under the shared lock.
  @Override
  public AisleObjectDao provideAisleObjectDao() {
    if (_aisleObjectDao != null) {
      return _aisleObjectDao;
    } else {
      synchronized(this) {
        if(_aisleObjectDao == null) {
          _aisleObjectDao = new AisleObjectDao_Impl(this);
        }
        return _aisleObjectDao;
      }
    }
  }

  // Offer UPC DAO, with one instance per database object.
  @Override
  public OfferUpcDao provideOfferUpcDao() {
    if (_offerUpcDao != null) {
      return _offerUpcDao;
    } else {
      synchronized(this) {
        if(_offerUpcDao == null) {
          _offerUpcDao = new OfferUpcDao_Impl(this);
        }
        return _offerUpcDao;
      }
    }
  }

  // provideCartCountDao returns a CartCountEntityDao, created on its first call.
  @Override
  public CartCountEntityDao provideCartCountDao() {
    if (_cartCountEntityDao != null) {
      return _cartCountEntityDao;
    } else {
      synchronized(this) {
        if(_cartCountEntityDao == null) {
          _cartCountEntityDao = new CartCountEntityDao_Impl(this);
        }
        return _cartCountEntityDao;
      }
    }
  }

  // provideWineCartCountDao caches its DAO in its own field, independent of the plain cart count
  // DAO.
  @Override
  public WineCartCountEntityDao provideWineCartCountDao() {
    if (_wineCartCountEntityDao != null) {
      return _wineCartCountEntityDao;
    } else {
      synchronized(this) {
        if(_wineCartCountEntityDao == null) {
          _wineCartCountEntityDao = new WineCartCountEntityDao_Impl(this);
        }
        return _wineCartCountEntityDao;
      }
    }
  }

  // provideProductObjectDao returns a ProductEntityDao from the product package, cached in
  // _productEntityDao.
  @Override
  public ProductEntityDao provideProductObjectDao() {
    if (_productEntityDao != null) {
      return _productEntityDao;
    } else {
      synchronized(this) {
        if(_productEntityDao == null) {
          _productEntityDao = new ProductEntityDao_Impl(this);
        }
        return _productEntityDao;
      }
    }
  }

  // provideBuildListProductsDao returns the BuildListEntityDao, created once and then reused.
  @Override
  public BuildListEntityDao provideBuildListProductsDao() {
    if (_buildListEntityDao != null) {
      return _buildListEntityDao;
    } else {
      synchronized(this) {
        if(_buildListEntityDao == null) {
          _buildListEntityDao = new BuildListEntityDao_Impl(this);
        }
        return _buildListEntityDao;
      }
    }
  }

  // Popular items ids DAO, cached after the first call.
  @Override
  public PopularItemsIdsDao providePopularItemsIdsDao() {
    if (_popularItemsIdsDao != null) {
      return _popularItemsIdsDao;
    } else {
      synchronized(this) {
        if(_popularItemsIdsDao == null) {
          _popularItemsIdsDao = new PopularItemsIdsDao_Impl(this);
        }
        return _popularItemsIdsDao;
      }
    }
  }

  // Recent search DAO, created once under the shared lock.
  @Override
  public RecentSearchDao provideRecentSearchDao() {
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    } else {
      synchronized(this) {
        if(_recentSearchDao == null) {
          _recentSearchDao = new RecentSearchDao_Impl(this);
        }
        return _recentSearchDao;
      }
    }
  }

  // bogo dept DAO. The first caller builds it, and every later caller receives that same object.
  @Override
  public BogoDeptDao provideBogoDeptDao() {
    if (_bogoDeptDao != null) {
      return _bogoDeptDao;
    } else {
      synchronized(this) {
        if(_bogoDeptDao == null) {
          _bogoDeptDao = new BogoDeptDao_Impl(this);
        }
        return _bogoDeptDao;
      }
    }
  }

  // Dept entity DAO, built lazily and then returned without locking.
  @Override
  public DeptEntityDao provideDeptEntityDao() {
    if (_deptEntityDao != null) {
      return _deptEntityDao;
    } else {
      synchronized(this) {
        if(_deptEntityDao == null) {
          _deptEntityDao = new DeptEntityDao_Impl(this);
        }
        return _deptEntityDao;
      }
    }
  }

  // Popular search DAO, cached in its volatile field after the first call.
  @Override
  public PopularSearchDao providePopularSearchDao() {
    if (_popularSearchDao != null) {
      return _popularSearchDao;
    } else {
      synchronized(this) {
        if(_popularSearchDao == null) {
          _popularSearchDao = new PopularSearchDao_Impl(this);
        }
        return _popularSearchDao;
      }
    }
  }

  // Promos DAO, with one instance per database object.
  @Override
  public PromosDao providePromosDao() {
    if (_promosDao != null) {
      return _promosDao;
    } else {
      synchronized(this) {
        if(_promosDao == null) {
          _promosDao = new PromosDao_Impl(this);
        }
        return _promosDao;
      }
    }
  }

  // Walled garden recent search DAO, created on first use under the shared lock.
  @Override
  public WalledGardenRecentSearchDao provideWalledGardenRecentSearchDao() {
    if (_walledGardenRecentSearchDao != null) {
      return _walledGardenRecentSearchDao;
    } else {
      synchronized(this) {
        if(_walledGardenRecentSearchDao == null) {
          _walledGardenRecentSearchDao = new WalledGardenRecentSearchDao_Impl(this);
        }
        return _walledGardenRecentSearchDao;
      }
    }
  }

  // Last getter, for the recently viewed product DAO. It is cached like the rest, so repeated
  // calls return the same instance.
  @Override
  public RecentlyViewProductDao provideRecentlyViewProductDao() {
    if (_recentlyViewProductDao != null) {
      return _recentlyViewProductDao;
    } else {
      synchronized(this) {
        if(_recentlyViewProductDao == null) {
          _recentlyViewProductDao = new RecentlyViewProductDao_Impl(this);
        }
        return _recentlyViewProductDao;
      }
    }
  }
}
