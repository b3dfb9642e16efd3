/*
 * Persists RssFeed rows in the rss table of a Room database and reads them back. Each write wraps
 * either one of three adapters or the shared delete statement in a transaction on __db. The
 * adapters are an INSERT OR IGNORE insert for insert and insertFeed, an INSERT OR ABORT insert for
 * insertAll, and a whole-row update for update. Reads return LiveData that re-run their query
 * through the database's invalidation tracker. Dates travel as text through
 * ZonedDateTimeConverters in both directions, and the two insertOrUpdate overloads hand control to
 * RssFeedDao.DefaultImpls with this instance.
 */
package eu.lorvetro.mportal.persistance.user;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import eu.lorvetro.mportal.persistance.ZonedDateTimeConverters;

import io.reactivex.rxjava3.core.Completable;

import java.lang.Long;
import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.ZonedDateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RssFeedDao_Impl implements RssFeedDao {
  // The one database that every statement, transaction and LiveData query in this class runs
  // against.
  private final RoomDatabase __db;

  // Skips rows whose id is already stored; backs both insert overloads and insertFeed.
  private final EntityInsertionAdapter<RssFeed> __insertionAdapterOfRssFeed;

  // Fails on an id that is already stored; backs only insertAll.
  private final EntityInsertionAdapter<RssFeed> __insertionAdapterOfRssFeed_1;

  // Rewrites a stored row matched by its id; backs both update overloads.
  private final EntityDeletionOrUpdateAdapter<RssFeed> __updateAdapterOfRssFeed;

  // Reused by each deleteAllFeed run through acquire and release, instead of compiling the delete
  // every time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFeed;

  // Builds each adapter and the delete statement once per instance, all tied to the same database.
  public RssFeedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRssFeed = new EntityInsertionAdapter<RssFeed>(__db) {
      @Override
      public String createQuery() {
        // IGNORE skips a row whose id already exists and reports -1 for it.
        return "INSERT OR IGNORE INTO `rss` (`id`,`title`,`body`,`date`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RssFeed value) {
        // Parameter positions 1 to 4 must match the column order listed in the insert query.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        // The date goes through the converter and is stored as ISO offset text.
        final String _tmp;
        _tmp = ZonedDateTimeConverters.fromZonedDateTime(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfRssFeed_1 = new EntityInsertionAdapter<RssFeed>(__db) {
      @Override
      public String createQuery() {
        // ABORT fails the statement on an existing id, and the surrounding transaction rolls the
        // whole list back.
        return "INSERT OR ABORT INTO `rss` (`id`,`title`,`body`,`date`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RssFeed value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        final String _tmp;
        _tmp = ZonedDateTimeConverters.fromZonedDateTime(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__updateAdapterOfRssFeed = new EntityDeletionOrUpdateAdapter<RssFeed>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten; the row is found by its primary key, bound last.
        return "UPDATE OR ABORT `rss` SET `id` = ?,`title` = ?,`body` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RssFeed value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        final String _tmp;
        _tmp = ZonedDateTimeConverters.fromZonedDateTime(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Position 5 gets the same id as position 1, so the SET never changes a row's id, and an
        // object whose id is not stored updates no row.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllFeed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from rss";
        return _query;
      }
    };
  }

  @Override
  public long insert(final RssFeed obj) {
    // Blocking call: Room throws here, before anything is written, when this is invoked from
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // -1 when IGNORE skipped the row because its id already exists.
      long _result = __insertionAdapterOfRssFeed.insertAndReturnId(obj);
      // Marks the commit; if insertAndReturnId throws, this line is skipped and endTransaction
      // rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<RssFeed> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // IGNORE: an existing id is skipped and gets -1 in the returned list.
      List<Long> _result = __insertionAdapterOfRssFeed.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      // One entry per input element in the same order, so index i reports the outcome for
      // obj.get(i).
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<RssFeed> feeds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For [a, b] where b is already stored, a is inserted and then b throws. endTransaction
      // rolls a back, so the exception leaves the table as it was.
      __insertionAdapterOfRssFeed_1.insert(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFeed(final List<RssFeed> feeds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same adapter as insert(List) but the per-row ids are dropped: for [a, b] with b already
      // stored, only a is added and no error is raised.
      __insertionAdapterOfRssFeed.insert(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RssFeed obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed and that count is dropped here, so updating a feed
      // whose id is not stored silently changes nothing.
      __updateAdapterOfRssFeed.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<RssFeed> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements share one transaction, so a constraint failure on any of them also rolls back
      // the ones updated before it.
      __updateAdapterOfRssFeed.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final RssFeed obj) {
    // Not a @Transaction: the interface's default body runs as is, the insert and the update each
    // in their own transaction.
    RssFeedDao.DefaultImpls.insertOrUpdate(RssFeedDao_Impl.this, obj);
  }

  @Override
  public void insertOrUpdate(final List<RssFeed> objList) {
    RssFeedDao.DefaultImpls.insertOrUpdate(RssFeedDao_Impl.this, objList);
  }

  @Override
  public Completable deleteAllFeed() {
    // Nothing is deleted until the Completable is subscribed, and each subscription runs the
    // delete again on the subscribing thread.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is handed back in finally, so the shared instance is free for the next
        // call even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFeed.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllFeed.release(_stmt);
        }
      }
    });
  }

  @Override
  public void deleteEntitiesNotInListSync(final List<String> idList) {
    __db.assertNotSuspendingTransaction();
    // One placeholder per id; an empty list leaves "not in ()", which matches every row.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM rss WHERE id not in (");
    final int _inputSize = idList.size();
    // For ["a", "b"] the statement reads DELETE FROM rss WHERE id not in (?,?), with "a" bound at
    // 1 and "b" at 2, removing every other row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call because the number of placeholders follows the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null id is bound as SQL NULL; because x NOT IN (..., NULL) is never true, a list holding
    // null deletes no rows.
    for (String _item : idList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The transaction opens only after the statement is built and bound, so a failure while
    // binding opens none.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RssFeed>> getAllFeed() {
    final String _sql = "SELECT * FROM rss";
    // Pooled query with no bind arguments, held for the life of the LiveData and returned to the
    // pool in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query whenever the rss table changes while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"rss"}, false, new Callable<List<RssFeed>>() {
      @Override
      public List<RssFeed> call() throws Exception {
        // The false argument reads rows without opening a transaction, and no cancellation signal
        // is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter, and a
          // missing column throws instead of filling the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          // Sized from the row count; an empty table gives an empty list, not null.
          final List<RssFeed> _result = new ArrayList<RssFeed>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RssFeed _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final ZonedDateTime _tmpDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDate);
            // The stored text becomes a ZonedDateTime again through the same converter class the
            // adapters wrote it with.
            _tmpDate = ZonedDateTimeConverters.toZonedDateTime(_tmp);
            _item = new RssFeed(_tmpId,_tmpTitle,_tmpBody,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage-collected, which ties the
        // statement to the LiveData's lifetime.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<RssFeed> getById(final String id) {
    final String _sql = "SELECT * FROM rss where id =?";
    // One bind slot, for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row in SQL, so that LiveData only ever yields
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The id is bound once above, so the returned LiveData follows that one id; a different id
    // needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"rss"}, false, new Callable<RssFeed>() {
      @Override
      public RssFeed call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final RssFeed _result;
          // No row with that id yields null rather than an error, so observers must handle null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final ZonedDateTime _tmpDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDate);
            _tmpDate = ZonedDateTimeConverters.toZonedDateTime(_tmp);
            _result = new RssFeed(_tmpId,_tmpTitle,_tmpBody,_tmpDate);
          } else {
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

  // No type converters are reported; the date converter is called directly in the code above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
