/*
 * Stores and reads promotion records in the SQLite table `promos` through Room, turning each row
 * into a PromosEntity of nineteen columns and back. Writes use one insertion adapter that binds
 * entity getters to the placeholders of an INSERT OR REPLACE, and each write runs in its own
 * transaction so a failing batch leaves no partial rows behind. truncate empties the table with a
 * shared, reusable DELETE statement. The four read methods each bind their arguments to a pooled
 * query, look up column positions by name, walk the cursor building one entity per row, and close
 * the cursor and release the query in a finally block. The database handle given to the
 * constructor is the only shared state, and each DAO method first checks it is not running inside
 * a suspending transaction.
 */
package com.gg.uma.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gg.uma.room.promo.PromosEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PromosDao on top of one RoomDatabase. The suppressed warnings cover the unchecked
 * generic casts and deprecated Room calls used below, so removing the annotation only brings back
 * compiler warnings and changes no behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class PromosDao_Impl implements PromosDao {
    // Database handle used by each method for transactions and queries. The insertion adapter and
    // the truncate statement are built against this same instance, so all of them read and write
    // the same connection pool.
    private final RoomDatabase __db;

    // Reusable insert helper built once in the constructor. Its SQL text and its bind method must
    // list the same nineteen columns in the same order, because the bind indices are positions in
    // that column list.
    private final EntityInsertionAdapter<PromosEntity> __insertionAdapterOfPromosEntity;

    // Holds the compiled DELETE so repeated truncate calls can reuse one statement object instead
    // of compiling the SQL each time; callers must acquire it and release it in pairs.
    private final SharedSQLiteStatement __preparedStmtOfTruncate;

    // Builds both write helpers eagerly from the given database; no query runs here, so
    // construction does not touch the table itself.
    public PromosDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapter supplies the SQL through createQuery and fills a compiled
        // statement from an entity through bind; insert and insertAll below call it once per
        // entity.
        this.__insertionAdapterOfPromosEntity = new EntityInsertionAdapter<PromosEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE means a row that clashes with an existing row on a primary key or
                // unique constraint deletes that row and inserts this one, so calling insert twice
                // with the same `_id` leaves one row holding the second call's values. Placeholder
                // n here is the n-th column in the list, which is what bind relies on.
                return "INSERT OR REPLACE INTO `promos` (`_id`,`link`,`button_title`,`title`,`sub_title`,`offer_type`,`dealID`,`promo_code`,`offer_desc`,`startdate`,`enddate`,`bgColor`,`romanceCopy`,`displayOrder`,`mobileOrder`,`mobileTargets`,`secondaryLink`,`secondaryFontColor`,`ctaText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final PromosEntity value) {
                // The id is an Integer. A null id is stored as NULL; whether SQLite then assigns a
                // fresh key depends on how the `_id` column is declared in the table, which this
                // class does not define.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    // The Integer id is unboxed and widened to long for bindLong; for example an
                    // id of 42 binds as 42L.
                    statement.bindLong(1, value.getId());
                }
                if (value.getImageLink() == null) {
                    statement.bindNull(2);
                } else {
                    // Placeholder 2 is the `link` column, even though the getter is named
                    // getImageLink; the column name and the getter name differ here and must stay
                    // paired by position.
                    statement.bindString(2, value.getImageLink());
                }
                if (value.getButtonTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getButtonTitle());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTitle());
                }
                if (value.getSubtitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getSubtitle());
                }
                if (value.getOfferType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getOfferType());
                }
                if (value.getDealID() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getDealID());
                }
                if (value.getPromoCode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getPromoCode());
                }
                if (value.getOfferDescription() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getOfferDescription());
                }
                if (value.getStartDate() == null) {
                    statement.bindNull(10);
                } else {
                    // Start and end dates are bound as plain strings, so the table stores whatever
                    // text the entity holds and SQLite does not parse or check it as a date.
                    statement.bindString(10, value.getStartDate());
                }
                if (value.getEndDate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getEndDate());
                }
                // The background colour is also bound as text, with no parsing or checking of its
                // format before it is stored.
                if (value.getBgColor() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getBgColor());
                }
                if (value.getRomanceCopy() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getRomanceCopy());
                }
                // displayOrder is one of only three fields bound as a number; storing it as an
                // integer is what lets the ORDER BY clauses below sort it numerically rather than
                // as text.
                if (value.getDisplayOrder() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, value.getDisplayOrder());
                }
                // mobileOrder is bound as a long too, which gives getPromosWithMobileTarget
                // numeric ordering: 2 sorts before 10, where the strings "10" and "2" would sort
                // the other way.
                if (value.getMobileOrder() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, value.getMobileOrder());
                }
                if (value.getMobileTargets() == null) {
                    statement.bindNull(16);
                } else {
                    // mobileTargets is bound as one string, so getPromosWithMobileTarget can only
                    // match the whole stored value exactly, not one part of it.
                    statement.bindString(16, value.getMobileTargets());
                }
                // Placeholder 17 is the `secondaryLink` column, filled from getSecondaryImage; the
                // getter name and the column name differ.
                if (value.getSecondaryImage() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getSecondaryImage());
                }
                // Placeholder 18 is `secondaryFontColor`, filled from getSecondaryTextColor; again
                // the pairing rests on position alone.
                if (value.getSecondaryTextColor() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getSecondaryTextColor());
                }
                // ctaText is the last placeholder; adding a column means extending both the column
                // list in createQuery and this chain, with matching indices.
                if (value.getCtaText() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getCtaText());
                }
            }
        };
        // Shared DELETE statement; SharedSQLiteStatement compiles it on demand and hands the same
        // object back while it is not in use.
        this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so executing this removes every row in `promos`; the table
                // itself and its schema stay in place.
                final String _query = "DELETE FROM promos";
                return _query;
            }
        };
    }

    // Inserts the whole list inside one transaction and returns the row ids in the same order as
    // the input list. If any insert throws, setTransactionSuccessful is skipped and endTransaction
    // rolls the whole batch back, so no part of the list is kept. An empty list binds nothing and
    // returns an empty id list.
    @Override
    public List<Long> insertAll(final List<PromosEntity> promos) {
        // Room throws here if the caller is inside a suspending transaction, since this blocking
        // call would open its own nested transaction on the wrong connection.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each entity goes through the REPLACE insert, so duplicates inside the list, or ones
            // matching existing rows, end as one row holding the last values written for that key.
            List<Long> _result = __insertionAdapterOfPromosEntity.insertAndReturnIdsList(promos);
            // Marks the transaction for commit; without this line the finally block would roll
            // everything back even on success.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both success and failure, so the transaction is never left open; it commits
            // only if the success mark was set.
            __db.endTransaction();
        }
    }

    // Single-entity form of insertAll. It still opens its own transaction, so a failure leaves the
    // table as it was, and the new row id is discarded rather than returned.
    @Override
    public void insert(final PromosEntity promo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPromosEntity.insert(promo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes all rows inside a transaction. The two nested finally blocks make sure the
    // transaction is ended first and the shared statement is released afterwards, even if the
    // delete throws.
    @Override
    public void truncate() {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement; it must be handed back through release,
        // otherwise later calls have to compile a new one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        try {
            __db.beginTransaction();
            try {
                // The count of deleted rows that executeUpdateDelete returns is ignored, since
                // truncate returns nothing.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Releasing in the outer finally returns the statement to the shared slot whether the
            // transaction committed or failed.
            __preparedStmtOfTruncate.release(_stmt);
        }
    }

    // Returns up to PromosLimit promos sorted by offer_type ascending, and within the same
    // offer_type by displayOrder descending. For rows (A, 1), (A, 5) and (B, 3) with PromosLimit
    // 2, the result is (A, 5) then (A, 1). In SQLite a LIMIT of 0 returns no rows and a negative
    // LIMIT means no upper bound.
    @Override
    public List<PromosEntity> getAllPromos(final int PromosLimit) {
        // SQLite ranks NULL below every other value, so rows with a NULL offer_type come first,
        // and within one offer_type rows with a NULL displayOrder come last.
        final String _sql = "SELECT * FROM promos ORDER BY offer_type ASC, displayOrder DESC LIMIT ?";
        // Takes a pooled query object with one argument slot; it must be released in the finally
        // block below so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // PromosLimit is bound as a number rather than pasted into the SQL text, so the same query
        // text serves every limit.
        _statement.bindLong(_argIndex, PromosLimit);
        __db.assertNotSuspendingTransaction();
        // Runs the query straight away; false asks for no copy of the cursor and null passes no
        // cancellation signal, so the call blocks until SQLite has a cursor ready.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once before the loop. getColumnIndexOrThrow
            // throws if a column is missing, so a table lacking any of the nineteen columns fails
            // here, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfButtonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "button_title");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
            final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
            final int _cursorIndexOfDealID = CursorUtil.getColumnIndexOrThrow(_cursor, "dealID");
            final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
            final int _cursorIndexOfOfferDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_desc");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startdate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
            final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
            final int _cursorIndexOfRomanceCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "romanceCopy");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
            final int _cursorIndexOfMobileOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileOrder");
            final int _cursorIndexOfMobileTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTargets");
            final int _cursorIndexOfSecondaryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryLink");
            final int _cursorIndexOfSecondaryTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryFontColor");
            final int _cursorIndexOfCtaText = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaText");
            // Sizing the list from the cursor's row count avoids regrowing it; a query matching
            // nothing gives a count of 0 and returns an empty list, never null.
            final List<PromosEntity> _result = new ArrayList<PromosEntity>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop body runs exactly once per
            // result row, in the order the query returned them.
            while(_cursor.moveToNext()) {
                final PromosEntity _item;
                final Integer _tmpId;
                // isNull is checked first because getInt returns 0 for a NULL cell, which would
                // turn a missing id into a real-looking 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    // getInt reads the value as a 32-bit int, so an id stored in the table beyond
                    // the int range would not come back as the same number.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpImageLink;
                if (_cursor.isNull(_cursorIndexOfImageLink)) {
                    _tmpImageLink = null;
                } else {
                    _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
                }
                final String _tmpButtonTitle;
                if (_cursor.isNull(_cursorIndexOfButtonTitle)) {
                    _tmpButtonTitle = null;
                } else {
                    _tmpButtonTitle = _cursor.getString(_cursorIndexOfButtonTitle);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpOfferType;
                if (_cursor.isNull(_cursorIndexOfOfferType)) {
                    _tmpOfferType = null;
                } else {
                    _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
                }
                final String _tmpDealID;
                if (_cursor.isNull(_cursorIndexOfDealID)) {
                    _tmpDealID = null;
                } else {
                    _tmpDealID = _cursor.getString(_cursorIndexOfDealID);
                }
                final String _tmpPromoCode;
                if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                    _tmpPromoCode = null;
                } else {
                    _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
                }
                final String _tmpOfferDescription;
                if (_cursor.isNull(_cursorIndexOfOfferDescription)) {
                    _tmpOfferDescription = null;
                } else {
                    _tmpOfferDescription = _cursor.getString(_cursorIndexOfOfferDescription);
                }
                final String _tmpStartDate;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                    _tmpStartDate = null;
                } else {
                    _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                }
                final String _tmpEndDate;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                    _tmpEndDate = null;
                } else {
                    _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                }
                final String _tmpBgColor;
                if (_cursor.isNull(_cursorIndexOfBgColor)) {
                    _tmpBgColor = null;
                } else {
                    _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
                }
                final String _tmpRomanceCopy;
                if (_cursor.isNull(_cursorIndexOfRomanceCopy)) {
                    _tmpRomanceCopy = null;
                } else {
                    _tmpRomanceCopy = _cursor.getString(_cursorIndexOfRomanceCopy);
                }
                // displayOrder and mobileOrder keep the same null test as the id, so a NULL order
                // comes back as a null Integer rather than 0.
                final Integer _tmpDisplayOrder;
                if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
                    _tmpDisplayOrder = null;
                } else {
                    _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                }
                final Integer _tmpMobileOrder;
                if (_cursor.isNull(_cursorIndexOfMobileOrder)) {
                    _tmpMobileOrder = null;
                } else {
                    _tmpMobileOrder = _cursor.getInt(_cursorIndexOfMobileOrder);
                }
                final String _tmpMobileTargets;
                if (_cursor.isNull(_cursorIndexOfMobileTargets)) {
                    _tmpMobileTargets = null;
                } else {
                    _tmpMobileTargets = _cursor.getString(_cursorIndexOfMobileTargets);
                }
                final String _tmpSecondaryImage;
                if (_cursor.isNull(_cursorIndexOfSecondaryImage)) {
                    _tmpSecondaryImage = null;
                } else {
                    _tmpSecondaryImage = _cursor.getString(_cursorIndexOfSecondaryImage);
                }
                final String _tmpSecondaryTextColor;
                if (_cursor.isNull(_cursorIndexOfSecondaryTextColor)) {
                    _tmpSecondaryTextColor = null;
                } else {
                    _tmpSecondaryTextColor = _cursor.getString(_cursorIndexOfSecondaryTextColor);
                }
                final String _tmpCtaText;
                if (_cursor.isNull(_cursorIndexOfCtaText)) {
                    _tmpCtaText = null;
                } else {
                    _tmpCtaText = _cursor.getString(_cursorIndexOfCtaText);
                }
                // The constructor takes the nineteen values by position in the same order as the
                // column list, so swapping two string arguments here would compile and silently
                // mix up fields.
                _item = new PromosEntity(_tmpId,_tmpImageLink,_tmpButtonTitle,_tmpTitle,_tmpSubtitle,_tmpOfferType,_tmpDealID,_tmpPromoCode,_tmpOfferDescription,_tmpStartDate,_tmpEndDate,_tmpBgColor,_tmpRomanceCopy,_tmpDisplayOrder,_tmpMobileOrder,_tmpMobileTargets,_tmpSecondaryImage,_tmpSecondaryTextColor,_tmpCtaText);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query run even if reading a row throws, so
            // neither the cursor nor the pooled query is left behind.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PromosEntity> getPromoByDealID(final String id) {
        // Returns every promo whose dealID equals the argument; the result is a list because
        // nothing here makes dealID unique, and with no ORDER BY the row order is up to SQLite.
        final String _sql = "SELECT * FROM promos WHERE dealID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as SQL NULL, but `dealID = NULL` is never true in SQL, so a null
        // argument returns an empty list rather than the rows with no deal id.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        // Same blocking read as getAllPromos, without a copy of the cursor and without a
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Looks up positions by column name rather than relying on the SELECT * order, so a
            // change in the table's column order does not break the mapping.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfButtonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "button_title");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
            final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
            final int _cursorIndexOfDealID = CursorUtil.getColumnIndexOrThrow(_cursor, "dealID");
            final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
            final int _cursorIndexOfOfferDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_desc");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startdate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
            final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
            final int _cursorIndexOfRomanceCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "romanceCopy");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
            final int _cursorIndexOfMobileOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileOrder");
            final int _cursorIndexOfMobileTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTargets");
            final int _cursorIndexOfSecondaryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryLink");
            final int _cursorIndexOfSecondaryTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryFontColor");
            final int _cursorIndexOfCtaText = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaText");
            // An unknown dealID yields a count of 0 and so an empty, non-null list.
            final List<PromosEntity> _result = new ArrayList<PromosEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PromosEntity _item;
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpImageLink;
                if (_cursor.isNull(_cursorIndexOfImageLink)) {
                    _tmpImageLink = null;
                } else {
                    _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
                }
                final String _tmpButtonTitle;
                if (_cursor.isNull(_cursorIndexOfButtonTitle)) {
                    _tmpButtonTitle = null;
                } else {
                    _tmpButtonTitle = _cursor.getString(_cursorIndexOfButtonTitle);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpOfferType;
                if (_cursor.isNull(_cursorIndexOfOfferType)) {
                    _tmpOfferType = null;
                } else {
                    _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
                }
                final String _tmpDealID;
                if (_cursor.isNull(_cursorIndexOfDealID)) {
                    _tmpDealID = null;
                } else {
                    _tmpDealID = _cursor.getString(_cursorIndexOfDealID);
                }
                final String _tmpPromoCode;
                if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                    _tmpPromoCode = null;
                } else {
                    _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
                }
                final String _tmpOfferDescription;
                if (_cursor.isNull(_cursorIndexOfOfferDescription)) {
                    _tmpOfferDescription = null;
                } else {
                    _tmpOfferDescription = _cursor.getString(_cursorIndexOfOfferDescription);
                }
                final String _tmpStartDate;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                    _tmpStartDate = null;
                } else {
                    _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                }
                final String _tmpEndDate;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                    _tmpEndDate = null;
                } else {
                    _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                }
                final String _tmpBgColor;
                if (_cursor.isNull(_cursorIndexOfBgColor)) {
                    _tmpBgColor = null;
                } else {
                    _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
                }
                final String _tmpRomanceCopy;
                if (_cursor.isNull(_cursorIndexOfRomanceCopy)) {
                    _tmpRomanceCopy = null;
                } else {
                    _tmpRomanceCopy = _cursor.getString(_cursorIndexOfRomanceCopy);
                }
                final Integer _tmpDisplayOrder;
                if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
                    _tmpDisplayOrder = null;
                } else {
                    _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                }
                final Integer _tmpMobileOrder;
                if (_cursor.isNull(_cursorIndexOfMobileOrder)) {
                    _tmpMobileOrder = null;
                } else {
                    _tmpMobileOrder = _cursor.getInt(_cursorIndexOfMobileOrder);
                }
                final String _tmpMobileTargets;
                if (_cursor.isNull(_cursorIndexOfMobileTargets)) {
                    _tmpMobileTargets = null;
                } else {
                    _tmpMobileTargets = _cursor.getString(_cursorIndexOfMobileTargets);
                }
                final String _tmpSecondaryImage;
                if (_cursor.isNull(_cursorIndexOfSecondaryImage)) {
                    _tmpSecondaryImage = null;
                } else {
                    _tmpSecondaryImage = _cursor.getString(_cursorIndexOfSecondaryImage);
                }
                final String _tmpSecondaryTextColor;
                if (_cursor.isNull(_cursorIndexOfSecondaryTextColor)) {
                    _tmpSecondaryTextColor = null;
                } else {
                    _tmpSecondaryTextColor = _cursor.getString(_cursorIndexOfSecondaryTextColor);
                }
                final String _tmpCtaText;
                if (_cursor.isNull(_cursorIndexOfCtaText)) {
                    _tmpCtaText = null;
                } else {
                    _tmpCtaText = _cursor.getString(_cursorIndexOfCtaText);
                }
                // Builds each entity with the same positional argument order as the other reads;
                // the four read methods repeat this mapping, so a column change has to be made in
                // all of them.
                _item = new PromosEntity(_tmpId,_tmpImageLink,_tmpButtonTitle,_tmpTitle,_tmpSubtitle,_tmpOfferType,_tmpDealID,_tmpPromoCode,_tmpOfferDescription,_tmpStartDate,_tmpEndDate,_tmpBgColor,_tmpRomanceCopy,_tmpDisplayOrder,_tmpMobileOrder,_tmpMobileTargets,_tmpSecondaryImage,_tmpSecondaryTextColor,_tmpCtaText);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup runs in finally, as in the other reads, whether the loop finished or threw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PromosEntity> getPromoByPromoCode(final String promoCode) {
        // Looks up promos by exact promo_code. The comparison uses the column's collation, which
        // by SQLite's default BINARY is case-sensitive, so a code differing only in letter case
        // does not match.
        final String _sql = "SELECT * FROM promos WHERE promo_code = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As with the deal id, a null code binds NULL and matches no row, since `= NULL` is never
        // true.
        if (promoCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, promoCode);
        }
        __db.assertNotSuspendingTransaction();
        // Blocking read with no copy of the cursor and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfButtonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "button_title");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
            final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
            final int _cursorIndexOfDealID = CursorUtil.getColumnIndexOrThrow(_cursor, "dealID");
            final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
            final int _cursorIndexOfOfferDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_desc");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startdate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
            final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
            final int _cursorIndexOfRomanceCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "romanceCopy");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
            final int _cursorIndexOfMobileOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileOrder");
            final int _cursorIndexOfMobileTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTargets");
            final int _cursorIndexOfSecondaryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryLink");
            final int _cursorIndexOfSecondaryTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryFontColor");
            final int _cursorIndexOfCtaText = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaText");
            // Presized from the row count; several promos can share one code, and all of them are
            // returned.
            final List<PromosEntity> _result = new ArrayList<PromosEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PromosEntity _item;
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpImageLink;
                if (_cursor.isNull(_cursorIndexOfImageLink)) {
                    _tmpImageLink = null;
                } else {
                    _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
                }
                final String _tmpButtonTitle;
                if (_cursor.isNull(_cursorIndexOfButtonTitle)) {
                    _tmpButtonTitle = null;
                } else {
                    _tmpButtonTitle = _cursor.getString(_cursorIndexOfButtonTitle);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpOfferType;
                if (_cursor.isNull(_cursorIndexOfOfferType)) {
                    _tmpOfferType = null;
                } else {
                    _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
                }
                final String _tmpDealID;
                if (_cursor.isNull(_cursorIndexOfDealID)) {
                    _tmpDealID = null;
                } else {
                    _tmpDealID = _cursor.getString(_cursorIndexOfDealID);
                }
                final String _tmpPromoCode;
                if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                    _tmpPromoCode = null;
                } else {
                    _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
                }
                final String _tmpOfferDescription;
                if (_cursor.isNull(_cursorIndexOfOfferDescription)) {
                    _tmpOfferDescription = null;
                } else {
                    _tmpOfferDescription = _cursor.getString(_cursorIndexOfOfferDescription);
                }
                final String _tmpStartDate;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                    _tmpStartDate = null;
                } else {
                    _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                }
                final String _tmpEndDate;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                    _tmpEndDate = null;
                } else {
                    _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                }
                final String _tmpBgColor;
                if (_cursor.isNull(_cursorIndexOfBgColor)) {
                    _tmpBgColor = null;
                } else {
                    _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
                }
                final String _tmpRomanceCopy;
                if (_cursor.isNull(_cursorIndexOfRomanceCopy)) {
                    _tmpRomanceCopy = null;
                } else {
                    _tmpRomanceCopy = _cursor.getString(_cursorIndexOfRomanceCopy);
                }
                final Integer _tmpDisplayOrder;
                if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
                    _tmpDisplayOrder = null;
                } else {
                    _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                }
                final Integer _tmpMobileOrder;
                if (_cursor.isNull(_cursorIndexOfMobileOrder)) {
                    _tmpMobileOrder = null;
                } else {
                    _tmpMobileOrder = _cursor.getInt(_cursorIndexOfMobileOrder);
                }
                final String _tmpMobileTargets;
                if (_cursor.isNull(_cursorIndexOfMobileTargets)) {
                    _tmpMobileTargets = null;
                } else {
                    _tmpMobileTargets = _cursor.getString(_cursorIndexOfMobileTargets);
                }
                final String _tmpSecondaryImage;
                if (_cursor.isNull(_cursorIndexOfSecondaryImage)) {
                    _tmpSecondaryImage = null;
                } else {
                    _tmpSecondaryImage = _cursor.getString(_cursorIndexOfSecondaryImage);
                }
                final String _tmpSecondaryTextColor;
                if (_cursor.isNull(_cursorIndexOfSecondaryTextColor)) {
                    _tmpSecondaryTextColor = null;
                } else {
                    _tmpSecondaryTextColor = _cursor.getString(_cursorIndexOfSecondaryTextColor);
                }
                final String _tmpCtaText;
                if (_cursor.isNull(_cursorIndexOfCtaText)) {
                    _tmpCtaText = null;
                } else {
                    _tmpCtaText = _cursor.getString(_cursorIndexOfCtaText);
                }
                // Same positional mapping as the other reads; getPromoCode on each result holds
                // the matched code.
                _item = new PromosEntity(_tmpId,_tmpImageLink,_tmpButtonTitle,_tmpTitle,_tmpSubtitle,_tmpOfferType,_tmpDealID,_tmpPromoCode,_tmpOfferDescription,_tmpStartDate,_tmpEndDate,_tmpBgColor,_tmpRomanceCopy,_tmpDisplayOrder,_tmpMobileOrder,_tmpMobileTargets,_tmpSecondaryImage,_tmpSecondaryTextColor,_tmpCtaText);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and pooled query are always given back, even on an exception while mapping a
            // row.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns up to PromosLimit promos whose mobileTargets equals mobileTarget, sorted by
    // mobileOrder ascending and then by displayOrder descending. For matching rows (mobileOrder 2,
    // displayOrder 1), (1, 4) and (1, 9) with PromosLimit 2, the result is (1, 9) then (1, 4).
    @Override
    public List<PromosEntity> getPromosWithMobileTarget(final String mobileTarget,
            final int PromosLimit) {
        // The match is on the whole stored mobileTargets string; a row whose value lists several
        // targets in one string only matches an argument that is exactly that whole string.
        final String _sql = "SELECT * FROM promos WHERE mobileTargets = ? ORDER BY mobileOrder ASC, displayOrder DESC LIMIT ?";
        // Two argument slots: slot 1 is the target string and slot 2 is the limit, matching the
        // order of the question marks in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null target binds NULL, so the WHERE clause matches nothing and the method returns an
        // empty list.
        if (mobileTarget == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mobileTarget);
        }
        // The index is set explicitly to 2 for the LIMIT placeholder; binding it to slot 1 would
        // overwrite the target.
        _argIndex = 2;
        // As in getAllPromos, 0 gives no rows and a negative value removes the cap in SQLite.
        _statement.bindLong(_argIndex, PromosLimit);
        __db.assertNotSuspendingTransaction();
        // Blocking read without a copy of the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfButtonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "button_title");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
            final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
            final int _cursorIndexOfDealID = CursorUtil.getColumnIndexOrThrow(_cursor, "dealID");
            final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
            final int _cursorIndexOfOfferDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_desc");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startdate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
            final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
            final int _cursorIndexOfRomanceCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "romanceCopy");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
            final int _cursorIndexOfMobileOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileOrder");
            final int _cursorIndexOfMobileTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTargets");
            final int _cursorIndexOfSecondaryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryLink");
            final int _cursorIndexOfSecondaryTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryFontColor");
            final int _cursorIndexOfCtaText = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaText");
            // An empty match gives a count of 0 and an empty list.
            final List<PromosEntity> _result = new ArrayList<PromosEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PromosEntity _item;
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpImageLink;
                if (_cursor.isNull(_cursorIndexOfImageLink)) {
                    _tmpImageLink = null;
                } else {
                    _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
                }
                final String _tmpButtonTitle;
                if (_cursor.isNull(_cursorIndexOfButtonTitle)) {
                    _tmpButtonTitle = null;
                } else {
                    _tmpButtonTitle = _cursor.getString(_cursorIndexOfButtonTitle);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpOfferType;
                if (_cursor.isNull(_cursorIndexOfOfferType)) {
                    _tmpOfferType = null;
                } else {
                    _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
                }
                final String _tmpDealID;
                if (_cursor.isNull(_cursorIndexOfDealID)) {
                    _tmpDealID = null;
                } else {
                    _tmpDealID = _cursor.getString(_cursorIndexOfDealID);
                }
                final String _tmpPromoCode;
                if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                    _tmpPromoCode = null;
                } else {
                    _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
                }
                final String _tmpOfferDescription;
                if (_cursor.isNull(_cursorIndexOfOfferDescription)) {
                    _tmpOfferDescription = null;
                } else {
                    _tmpOfferDescription = _cursor.getString(_cursorIndexOfOfferDescription);
                }
                final String _tmpStartDate;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                    _tmpStartDate = null;
                } else {
                    _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                }
                final String _tmpEndDate;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                    _tmpEndDate = null;
                } else {
                    _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                }
                final String _tmpBgColor;
                if (_cursor.isNull(_cursorIndexOfBgColor)) {
                    _tmpBgColor = null;
                } else {
                    _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
                }
                final String _tmpRomanceCopy;
                if (_cursor.isNull(_cursorIndexOfRomanceCopy)) {
                    _tmpRomanceCopy = null;
                } else {
                    _tmpRomanceCopy = _cursor.getString(_cursorIndexOfRomanceCopy);
                }
                final Integer _tmpDisplayOrder;
                if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
                    _tmpDisplayOrder = null;
                } else {
                    _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                }
                // NULL mobileOrder values sort first under ASC in SQLite, so such rows appear
                // ahead of rows with a real order and may take up the limit first.
                final Integer _tmpMobileOrder;
                if (_cursor.isNull(_cursorIndexOfMobileOrder)) {
                    _tmpMobileOrder = null;
                } else {
                    _tmpMobileOrder = _cursor.getInt(_cursorIndexOfMobileOrder);
                }
                final String _tmpMobileTargets;
                if (_cursor.isNull(_cursorIndexOfMobileTargets)) {
                    _tmpMobileTargets = null;
                } else {
                    _tmpMobileTargets = _cursor.getString(_cursorIndexOfMobileTargets);
                }
                final String _tmpSecondaryImage;
                if (_cursor.isNull(_cursorIndexOfSecondaryImage)) {
                    _tmpSecondaryImage = null;
                } else {
                    _tmpSecondaryImage = _cursor.getString(_cursorIndexOfSecondaryImage);
                }
                final String _tmpSecondaryTextColor;
                if (_cursor.isNull(_cursorIndexOfSecondaryTextColor)) {
                    _tmpSecondaryTextColor = null;
                } else {
                    _tmpSecondaryTextColor = _cursor.getString(_cursorIndexOfSecondaryTextColor);
                }
                final String _tmpCtaText;
                if (_cursor.isNull(_cursorIndexOfCtaText)) {
                    _tmpCtaText = null;
                } else {
                    _tmpCtaText = _cursor.getString(_cursorIndexOfCtaText);
                }
                // Same positional constructor call as in the other reads, so the field order must
                // stay in step with them.
                _item = new PromosEntity(_tmpId,_tmpImageLink,_tmpButtonTitle,_tmpTitle,_tmpSubtitle,_tmpOfferType,_tmpDealID,_tmpPromoCode,_tmpOfferDescription,_tmpStartDate,_tmpEndDate,_tmpBgColor,_tmpRomanceCopy,_tmpDisplayOrder,_tmpMobileOrder,_tmpMobileTargets,_tmpSecondaryImage,_tmpSecondaryTextColor,_tmpCtaText);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Frees the cursor and returns the two-slot query to the pool whether or not mapping
            // succeeded.
            _cursor.close();
            _statement.release();
        }
    }

    // Room asks this for the type converter classes this DAO needs; the list is empty because
    // every column maps directly to a String or Integer.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
