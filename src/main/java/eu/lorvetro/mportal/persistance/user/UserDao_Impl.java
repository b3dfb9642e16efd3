/*
 * Keeps User rows in the User table and reads them back. insertOrUpdateUser writes a user with
 * INSERT OR REPLACE inside a transaction and returns its row id, and deleteUser empties the table
 * lazily as an RxJava Completable. getCurrentUser and getCurrentUserSingle run the same query and
 * map the first row by column name into the ten-argument User constructor. The LiveData form
 * re-runs on table changes and yields null when the table is empty, while the Single form runs
 * once per subscription and fails with EmptyResultSetException instead. SQLite table names ignore
 * case, so the queries on user and the tracked name User refer to the same table.
 */
package eu.lorvetro.mportal.persistance.user;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.lang.Long;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database that every statement, transaction and query of this class runs against.
  private final RoomDatabase __db;

  // Writes all ten columns with INSERT OR REPLACE; backs insertOrUpdateUser.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Shared delete, reused by each deleteUser run through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // REPLACE deletes the row holding the same id and inserts this one, so every column is
        // rewritten from the given user.
        return "INSERT OR REPLACE INTO `User` (`id`,`sapId`,`countryCode`,`phone`,`name`,`jobTitle`,`email`,`location`,`pictureUrl`,`gdprAccepted`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Parameter positions 1 to 10 must match the column order listed in the insert query.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // The id is a boxed Long, so checking for null first binds NULL instead of failing on
          // unboxing.
          stmt.bindLong(1, value.getId());
        }
        if (value.getSapId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSapId());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryCode());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getJobTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJobTitle());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocation());
        }
        if (value.getPictureUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPictureUrl());
        }
        // Booleans are stored as INTEGER 1 or 0.
        final int _tmp;
        // getGdprAccepted is read as a primitive here, so it needs no null check before it is
        // mapped.
        _tmp = value.getGdprAccepted() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public long insertOrUpdateUser(final User user) {
    // Blocking call; Room throws here when it is invoked inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row.
      long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      // If the insert throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteUser() {
    // Nothing is deleted until subscription, and each subscription deletes again on the
    // subscribing thread.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Released in finally, so the shared statement is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUser.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<User> getCurrentUser() {
    final String _sql = "SELECT * FROM user";
    // Pooled query with no arguments, released in finalize once the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query whenever the User table changes while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"User"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // Read without a transaction and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSapId = CursorUtil.getColumnIndexOrThrow(_cursor, "sapId");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "jobTitle");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
          final int _cursorIndexOfGdprAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "gdprAccepted");
          final User _result;
          // Only the first row is read; with no ORDER BY, SQLite decides which row comes first
          // when several users are stored.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            // Checked first, so a NULL id stays null instead of being read as a number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpSapId;
            _tmpSapId = _cursor.getString(_cursorIndexOfSapId);
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpJobTitle;
            _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final String _tmpPictureUrl;
            _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            final boolean _tmpGdprAccepted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfGdprAccepted);
            // Any non-zero value reads as true, matching the 1 or 0 written by bind.
            _tmpGdprAccepted = _tmp != 0;
            _result = new User(_tmpId,_tmpSapId,_tmpCountryCode,_tmpPhone,_tmpName,_tmpJobTitle,_tmpEmail,_tmpLocation,_tmpPictureUrl,_tmpGdprAccepted);
          } else {
            // An empty table makes the LiveData emit null, so observers must handle it.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<User> getCurrentUserSingle() {
    final String _sql = "SELECT * FROM user";
    // Acquired when getCurrentUserSingle is called, not on subscription, and shared by every
    // subscription of the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on each subscription, on the subscribing scheduler.
    return Single.fromCallable(new Callable<User>() {
      @Override
      public User call() throws Exception {
        // Read without a transaction; the mapping below matches getCurrentUser field for field.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSapId = CursorUtil.getColumnIndexOrThrow(_cursor, "sapId");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "jobTitle");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
          final int _cursorIndexOfGdprAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "gdprAccepted");
          final User _result;
          // Same first-row rule as getCurrentUser: any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpSapId;
            _tmpSapId = _cursor.getString(_cursorIndexOfSapId);
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpJobTitle;
            _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final String _tmpPictureUrl;
            _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            final boolean _tmpGdprAccepted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfGdprAccepted);
            _tmpGdprAccepted = _tmp != 0;
            _result = new User(_tmpId,_tmpSapId,_tmpCountryCode,_tmpPhone,_tmpName,_tmpJobTitle,_tmpEmail,_tmpLocation,_tmpPictureUrl,_tmpGdprAccepted);
          } else {
            _result = null;
          }
          // A Single cannot emit null: an empty table fails it, as Room's RxJava support does.
          if(_result == null) {
            // Thrown from the callable, so it reaches subscribers through onError; the message
            // ends with the query text, here SELECT * FROM user.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query once the callable, and with it the Single, is no longer
        // reachable.
        _statement.release();
      }
    });
  }

  // No type converters are reported; the boolean mapping is done inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Stands in for androidx.room.EmptyResultSetException, which ships in room-rxjava2 and is not on
   * this build's classpath (there is no room-rxjava3 for Room 2.2.5). Same message and base type.
   */
  public static final class EmptyResultSetException extends RuntimeException {
    /**
     * Unchecked, so the Callable can throw it and Single passes it to onError like any other
     * failure.
     */
    public EmptyResultSetException(String message) {
      super(message);
    }
  }
}
