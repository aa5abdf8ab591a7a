/*
 * Stores and reads trace records in the SQLite table trace through a RoomDatabase. Each row holds
 * an id, an upload flag kept as 0 or 1, and a JSON object kept as text through
 * TraceData.JsonObjectConverter. Each write runs in its own transaction and is committed only if
 * its statement does not throw: single or batch insert-or-replace, delete by id, or delete all.
 * Reads fetch a limited page of rows or a row count, and always close the cursor and release the
 * query. Every public method first asserts it is not inside a suspending transaction.
 */
package com.jalnevia.app.data.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.JsonObject;
import com.jalnevia.app.data.room.entity.TraceData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataTraceDao_Impl implements DataTraceDao {
  // All adapters and shared statements below are built against this database, and every
  // transaction is opened on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TraceData> __insertionAdapterOfTraceData;

  // A single converter instance serves both insert binding and row reading, so itemData goes to
  // text and back through the same code.
  private final TraceData.JsonObjectConverter __jsonObjectConverter = new TraceData.JsonObjectConverter();

  private final EntityDeletionOrUpdateAdapter<TraceData> __deletionAdapterOfTraceData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DataTraceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTraceData = new EntityInsertionAdapter<TraceData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) binds NULL instead of an id of 0, which leaves the key to the table. With
        // OR REPLACE, a non-zero id overwrites any row with the same key: id 0 adds a row, while
        // id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `trace` (`id`,`isUpload`,`itemData`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final TraceData value) {
        // Bind indexes 1 to 3 follow the column list order id, isUpload, itemData in the query
        // above.
        stmt.bindLong(1, value.getId());
        // The boolean is stored as 1 or 0, and getTraceData reads any non-zero value back as true.
        final int _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final String _tmp_1 = __jsonObjectConverter.toJsonString(value.getItemData());
        // When the converter returns null, the column is stored as SQL NULL, and getTraceData
        // later rejects such a row.
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfTraceData = new EntityDeletionOrUpdateAdapter<TraceData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched by id only, so the other fields of the passed object play no part in
        // the delete.
        return "DELETE FROM `trace` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final TraceData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This statement takes no arguments and is acquired and released around each deleteAll
        // call.
        final String _query = "DELETE FROM trace";
        return _query;
      }
    };
  }

  @Override
  public void saveTraceData(final TraceData Data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if insert did not throw; otherwise endTransaction
      // rolls the write back.
      __insertionAdapterOfTraceData.insert(Data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveTraceData(final List<TraceData> dataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element undoes all the
      // others.
      __insertionAdapterOfTraceData.insert(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<TraceData> dataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The DELETE is bound and run once per element, and an id with no matching row simply
      // affects nothing.
      __deletionAdapterOfTraceData.handleMultiple(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TraceData> getTraceData(final int limit) {
    // There is no ORDER BY, so SQLite decides which rows fill the limit. In SQLite a negative
    // limit means no upper bound.
    final String _sql = "select * from trace  limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name and throws if the column is absent, so schema
      // renames break this read at once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
      final int _cursorIndexOfItemData = CursorUtil.getColumnIndexOrThrow(_cursor, "itemData");
      // The list is presized from the cursor count, so it does not grow while rows are added.
      final List<TraceData> _result = new ArrayList<TraceData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraceData _item;
        _item = new TraceData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp != 0;
        _item.setUpload(_tmpIsUpload);
        final JsonObject _tmpItemData;
        final String _tmp_1;
        // A NULL column reaches the converter as a null string.
        if (_cursor.isNull(_cursorIndexOfItemData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfItemData);
        }
        _tmpItemData = __jsonObjectConverter.fromJsonString(_tmp_1);
        // A NULL or unconvertible itemData in any row aborts the whole read with
        // IllegalStateException, and no partial list is returned.
        if (_tmpItemData == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.google.gson.JsonObject', but it was NULL.");
        } else {
          _item.setItemData(_tmpItemData);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally frees the cursor and the pooled query even when a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM trace";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row; if moveToFirst fails anyway, the result falls back to 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converter classes are requested from the database, since the JSON converter is created
  // directly as a field above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
