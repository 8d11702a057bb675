/*
 * Implements MyListDetailEntityDao against MyListDetailTable with Room's statement and cursor
 * helpers. Inserts go through one shared insertion adapter, which compiles an INSERT OR REPLACE
 * and binds an entity's five columns by position. Updates and deletes build a statement on each
 * call and give their IN list one placeholder per element. Each write opens its own transaction,
 * commits only after the statement returns, and ends it in finally, so a throw rolls the change
 * back. Reads run a pooled query and map each cursor row back into an entity through one private
 * converter.
 */
package com.gg.uma.room.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gg.uma.room.myListSync.MyListDetailEntity;
import java.lang.Class;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyListDetailEntityDao_Impl implements MyListDetailEntityDao {
    // This is the database that every statement here is compiled against and every transaction is
    // opened on. The constructor sets it once.
    private final RoomDatabase __db;

    // The constructor builds this adapter once, and both insert methods reuse it. It holds the SQL
    // text and the column binding, so a column added to the entity must be added to both
    // createQuery and bind, in the same order.
    private final EntityInsertionAdapter<MyListDetailEntity> __insertionAdapterOfMyListDetailEntity;

    // The adapter is created here, before any DAO method can run, so the insert methods never see
    // it unset.
    public MyListDetailEntityDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMyListDetailEntity = new EntityInsertionAdapter<MyListDetailEntity>(__db) {
            @Override
            protected String createQuery() {
                // The five placeholders are bound by position in bind(). nullif(?, 0) turns an id
                // of 0 into NULL, so an entity still holding id 0 is written without an explicit
                // id. Any other id is written as given, and OR REPLACE then deletes any row that
                // clashes with the new one on a unique key before inserting it.
                return "INSERT OR REPLACE INTO `MyListDetailTable` (`id`,`listId`,`listName`,`size`,`isSecondaryList`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final MyListDetailEntity value) {
                // The id is a primitive, so it is bound with no null branch. A value of 0 becomes
                // NULL only through the nullif in the SQL.
                statement.bindLong(1, value.getId());
                if (value.getListId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getListId());
                }
                if (value.getListName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getListName());
                }
                if (value.getSize() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getSize());
                }
                // isSecondaryList is a nullable Boolean stored as an integer. True binds 1, false
                // binds 0 and null binds NULL, and the cursor converter reads any non-zero value
                // back as true.
                if (value.isSecondaryList() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.isSecondaryList() ? 1 : 0);
                }
            }
        };
    }

    // Returns the SQLite row id of the inserted or replacing row. The transaction brackets the
    // single insert, so a failure leaves the table as it was.
    @Override
    public long insertOrUpdate(final MyListDetailEntity myListDetail) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfMyListDetailEntity.insertAndReturnId(myListDetail);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Inserts the whole list inside one transaction, so if one insert throws, none of the entities
    // is kept. The returned row ids follow the order of the input list.
    @Override
    public List<Long> insertOrUpdateAll(final List<MyListDetailEntity> myListDetailList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final List<Long> _result = __insertionAdapterOfMyListDetailEntity.insertAndReturnIdsList(myListDetailList);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Renames every row whose listId is in the given list. For example, listId ["a","b"] with
    // listName "Weekly" builds UPDATE MyListDetailTable SET listName = ? WHERE listId IN (?,?). It
    // binds "Weekly" at index 1, because that placeholder comes first in the text, then "a" at 2
    // and "b" at 3.
    @Override
    public void updateMyListDetail(final List<String> listId, final String listName) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE MyListDetailTable SET listName = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE listId IN ");
        // A null list still gets one placeholder, which is bound to NULL below. listId IN (NULL)
        // is never true, so nothing changes. An empty list yields IN (), which SQLite accepts and
        // which matches no row.
        final int _inputSizeListId = listId == null ? 1 : listId.size();
        _stringBuilder.append("(");
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeListId);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, listName);
        _argIndex++;
        if (listId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            for (String _item : listId) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        // The statement is compiled and bound outside the transaction; only its execution is
        // inside it. If executeUpdateDelete throws, setTransactionSuccessful is never reached, and
        // endTransaction in finally rolls the change back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes the rows whose id is among primaryKeys and returns how many were removed. The keys
    // are bound as strings, one placeholder each. A null list is bound as a single NULL, which
    // matches nothing.
    @Override
    public int deleteMyListItems(final List<String> primaryKeys) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM MyListDetailTable WHERE id IN ");
        final int _inputSizePrimaryKeys = primaryKeys == null ? 1 : primaryKeys.size();
        _stringBuilder.append("(");
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizePrimaryKeys);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (primaryKeys == null) {
            _stmt.bindNull(_argIndex);
        } else {
            for (String _item : primaryKeys) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Removes every row of MyListDetailTable in one statement with no WHERE clause and reports no
    // count.
    @Override
    public void truncate() {
        final String _sql = "DELETE FROM MyListDetailTable";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Opens the outer transaction before calling the interface's default deleteAndCreate. Writes
    // that the default body makes on this database then commit together on a normal return, or
    // roll back together when it throws. Begin and end pairs inside it nest within this
    // transaction.
    @Override
    public void deleteAndCreate(final List<MyListDetailEntity> myListDetail) {
        __db.beginTransaction();
        try {
            MyListDetailEntityDao.super.deleteAndCreate(myListDetail);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Reads the whole table into a new list sized from the cursor's row count. An empty table
    // yields an empty list, not null.
    @Override
    public List<MyListDetailEntity> getAllListDetail() {
        final String _sql = "SELECT * FROM MyListDetailTable";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        // DBUtil.query runs the pooled query outside any transaction, without copying the cursor
        // and without a cancellation signal. The finally block closes the cursor before it
        // releases the query back to Room's pool, on success or on a throw.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<MyListDetailEntity> _result = new ArrayList<MyListDetailEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MyListDetailEntity _item = __entityCursorConverterMyListDetailEntity(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Maps the cursor's current row into a new entity. Column indices are looked up by name, so
    // the mapping does not depend on column order, but getColumnIndexOrThrow throws if a column is
    // missing from the result.
    private MyListDetailEntity __entityCursorConverterMyListDetailEntity(final Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
        final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "listName");
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
        final int _cursorIndexOfIsSecondaryList = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecondaryList");
        final MyListDetailEntity _entity;
        // The constructor receives starting values. The five mapped columns are then written
        // through setters, and the remaining constructor arguments keep the values passed here.
        _entity = new MyListDetailEntity(0, null, null, null, null, false, false);
        // id is read with getInt and no isNull check, into the entity's primitive int id.
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        _entity.setId(_tmpId);
        final String _tmpListId;
        if (_cursor.isNull(_cursorIndexOfListId)) {
            _tmpListId = null;
        } else {
            _tmpListId = _cursor.getString(_cursorIndexOfListId);
        }
        _entity.setListId(_tmpListId);
        final String _tmpListName;
        if (_cursor.isNull(_cursorIndexOfListName)) {
            _tmpListName = null;
        } else {
            _tmpListName = _cursor.getString(_cursorIndexOfListName);
        }
        _entity.setListName(_tmpListName);
        final Integer _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
            _tmpSize = null;
        } else {
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        }
        _entity.setSize(_tmpSize);
        final Boolean _tmpIsSecondaryList;
        if (_cursor.isNull(_cursorIndexOfIsSecondaryList)) {
            _tmpIsSecondaryList = null;
        } else {
            // Stored integers map back to a Boolean where non-zero means true. So 1 gives true, 0
            // gives false, and NULL stays null rather than becoming false.
            _tmpIsSecondaryList = _cursor.getInt(_cursorIndexOfIsSecondaryList) != 0;
        }
        _entity.setSecondaryList(_tmpIsSecondaryList);
        return _entity;
    }

    // Room consults this list for type converters that must be supplied to the database builder.
    // Every mapped column here is a plain string, integer or boolean, so the list is empty.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
