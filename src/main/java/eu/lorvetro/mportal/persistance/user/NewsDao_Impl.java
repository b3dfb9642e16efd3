/*
 * Stores and reads News rows in the news table through Room. The constructor prepares three write
 * adapters and one shared delete statement on the given RoomDatabase, and every write method wraps
 * its work in a transaction that commits only if no exception escapes. Reads return LiveData whose
 * query callable maps each cursor row, column by column, into a News, turning the date text back
 * through ZonedDateTimeConverters. insertOrUpdate delegates to the default body declared on
 * NewsDao and passes this instance, so that body calls back into the insert and update methods
 * here. All three bind methods and both readers share one column order, so a schema change must
 * touch each of them.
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
public final class NewsDao_Impl implements NewsDao {
  // Shared by every adapter and query below; all transactions and change tracking go through it.
  private final RoomDatabase __db;

  // Used by both insert overloads; its IGNORE clause lets a duplicate id pass without an
  // exception.
  private final EntityInsertionAdapter<News> __insertionAdapterOfNews;

  // Used only by insertAll. It has the same bindings as the adapter above but uses ABORT, so a
  // duplicate id raises an exception instead of being skipped.
  private final EntityInsertionAdapter<News> __insertionAdapterOfNews_1;

  // Used by both update overloads; it finds rows by the id bound as the thirteenth parameter.
  private final EntityDeletionOrUpdateAdapter<News> __updateAdapterOfNews;

  // One DELETE statement reused across calls; acquire hands out the cached statement and release
  // gives it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNews;

  // Only builds the adapter objects; each one's SQL is compiled when its statement is first
  // acquired.
  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // IGNORE skips a row whose id already exists and reports -1 for it, which insertOrUpdate
        // turns into an update.
        return "INSERT OR IGNORE INTO `news` (`id`,`likesCount`,`commentsCount`,`title`,`body`,`excerpt`,`pictureUrl`,`videoTitle`,`videoUrl`,`date`,`externalUrl`,`externalUrlTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // Parameter positions 1 to 12 must match the column order listed in the insert query.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Counts are primitives, so they are bound directly with no null branch.
        stmt.bindLong(2, value.getLikesCount());
        stmt.bindLong(3, value.getCommentsCount());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        if (value.getExcerpt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExcerpt());
        }
        if (value.getPictureUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPictureUrl());
        }
        if (value.getVideoTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoTitle());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoUrl());
        }
        // The date goes through the converter and is stored as ISO offset text.
        final String _tmp;
        _tmp = ZonedDateTimeConverters.fromZonedDateTime(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.getExternalUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExternalUrl());
        }
        if (value.getExternalUrlTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExternalUrlTitle());
        }
      }
    };
    // The bind body is the same as the first adapter's and only the conflict clause differs, so an
    // edit to one bind must be copied to the other.
    this.__insertionAdapterOfNews_1 = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // ABORT fails the statement on an existing id, and the surrounding transaction rolls the
        // whole list back.
        return "INSERT OR ABORT INTO `news` (`id`,`likesCount`,`commentsCount`,`title`,`body`,`excerpt`,`pictureUrl`,`videoTitle`,`videoUrl`,`date`,`externalUrl`,`externalUrlTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getLikesCount());
        stmt.bindLong(3, value.getCommentsCount());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        if (value.getExcerpt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExcerpt());
        }
        if (value.getPictureUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPictureUrl());
        }
        if (value.getVideoTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoTitle());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoUrl());
        }
        final String _tmp;
        _tmp = ZonedDateTimeConverters.fromZonedDateTime(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.getExternalUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExternalUrl());
        }
        if (value.getExternalUrlTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExternalUrlTitle());
        }
      }
    };
    // Positions 1 to 12 follow the column order of the insert queries, and position 13 repeats the
    // id as the WHERE key.
    this.__updateAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten; the row is found by its primary key, bound last.
        return "UPDATE OR ABORT `news` SET `id` = ?,`likesCount` = ?,`commentsCount` = ?,`title` = ?,`body` = ?,`excerpt` = ?,`pictureUrl` = ?,`videoTitle` = ?,`videoUrl` = ?,`date` = ?,`externalUrl` = ?,`externalUrlTitle` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getLikesCount());
        stmt.bindLong(3, value.getCommentsCount());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        if (value.getExcerpt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExcerpt());
        }
        if (value.getPictureUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPictureUrl());
        }
        if (value.getVideoTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoTitle());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoUrl());
        }
        final String _tmp;
        _tmp = ZonedDateTimeConverters.fromZonedDateTime(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.getExternalUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExternalUrl());
        }
        if (value.getExternalUrlTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExternalUrlTitle());
        }
        // The key comes from the same getId as position 1, so the id itself never changes: a News
        // with id "n1" runs SET id = 'n1', ... WHERE id = 'n1'. An id that matches no row, or a
        // null id (id = NULL is never true), updates nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllNews = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in news is removed.
        final String _query = "DELETE FROM news";
        return _query;
      }
    };
  }

  @Override
  public long insert(final News obj) {
    // Throws if the caller is inside a Room suspending transaction, which this blocking call
    // cannot join.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end in finally: if the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the insert back. The same pattern guards every write below.
    __db.beginTransaction();
    try {
      // -1 when IGNORE skipped the row because its id already exists.
      long _result = __insertionAdapterOfNews.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<News> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row id per input, in input order; -1 marks a skipped row.
      List<Long> _result = __insertionAdapterOfNews.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<News> news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ABORT exception is not caught here; it leaves the method after endTransaction has run
      // in the finally block.
      __insertionAdapterOfNews_1.insert(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final News obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of changed rows, but the count is dropped here, so an entity that
      // matches nothing passes silently.
      __updateAdapterOfNews.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<News> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element inside this single transaction, so a
      // failure on any element undoes the earlier ones.
      __updateAdapterOfNews.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final News obj) {
    // @Transaction: the interface's default body runs inside one transaction, so the insert and
    // the fallback update commit together.
    __db.beginTransaction();
    try {
      // Passing this instance makes the default body call back into insert and update here. Their
      // own beginTransaction calls nest inside this one, so nothing commits until the outer
      // endTransaction.
      NewsDao.DefaultImpls.insertOrUpdate(NewsDao_Impl.this, obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<News> objList) {
    __db.beginTransaction();
    try {
      // Same delegation for a list: the whole list is written inside one outer transaction, and an
      // exception from any element leaves every row as it was.
      NewsDao.DefaultImpls.insertOrUpdate(NewsDao_Impl.this, objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteAllNews() {
    // Nothing runs until the Completable is subscribed, and the delete then runs on the
    // subscribing thread or scheduler. Each new subscription repeats the delete.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired outside the try, so the finally block always has a statement to release.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNews.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released only after endTransaction, which returns the cached statement for the next
          // call to reuse.
          __preparedStmtOfDeleteAllNews.release(_stmt);
        }
      }
    });
  }

  @Override
  public void deleteEntitiesNotInListSync(final List<String> idList) {
    __db.assertNotSuspendingTransaction();
    // One placeholder per id; an empty list leaves "NOT IN ()", which matches every row.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM news WHERE id NOT IN (");
    // The list size sets the placeholder count: three ids give NOT IN (?,?,?), bound in list order
    // starting at index 1.
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled afresh on every call, because the placeholder count changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : idList) {
      // A null id is bound as NULL. Under SQL rules x NOT IN (..., NULL) is never true, so a list
      // that contains null deletes no rows.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the execution runs inside the transaction; the statement is built and bound before it
    // starts.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<News>> getAllNews() {
    // date IS NULL is 0 for dated rows and 1 for undated ones. Dated rows therefore come first,
    // newest first by the stored date text, and rows without a date come last.
    final String _sql = "SELECT * FROM news ORDER BY date IS NULL, date DESC";
    // Takes no arguments. The pooled query object lives as long as the LiveData and is reused on
    // every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query whenever the news table changes while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"news"}, false, new Callable<List<News>>() {
      @Override
      public List<News> call() throws Exception {
        // Each run opens a new cursor and builds a new list, so observers get a fresh List object
        // after every change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name once per run, so the column order of SELECT *
          // does not matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
          final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
          final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTitle");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUrl");
          final int _cursorIndexOfExternalUrlTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUrlTitle");
          final List<News> _result = new ArrayList<News>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final News _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpLikesCount;
            _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
            final int _tmpCommentsCount;
            _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpExcerpt;
            _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            final String _tmpPictureUrl;
            _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            final String _tmpVideoTitle;
            _tmpVideoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
            final String _tmpVideoUrl;
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            final ZonedDateTime _tmpDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDate);
            // A NULL date column gives null from getString, and that null is passed to the
            // converter unchanged.
            _tmpDate = ZonedDateTimeConverters.toZonedDateTime(_tmp);
            final String _tmpExternalUrl;
            _tmpExternalUrl = _cursor.getString(_cursorIndexOfExternalUrl);
            final String _tmpExternalUrlTitle;
            _tmpExternalUrlTitle = _cursor.getString(_cursorIndexOfExternalUrlTitle);
            // Constructor arguments are positional, so their order must match the News
            // constructor; it mirrors the column order of the insert query.
            _item = new News(_tmpId,_tmpLikesCount,_tmpCommentsCount,_tmpTitle,_tmpBody,_tmpExcerpt,_tmpPictureUrl,_tmpVideoTitle,_tmpVideoUrl,_tmpDate,_tmpExternalUrl,_tmpExternalUrlTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a mapping or conversion error still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable is garbage-collected, because every
        // re-run needs it until then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<News> getNewsById(final String id) {
    final String _sql = "SELECT * FROM news WHERE id = ?";
    // One argument slot is filled once here, and every re-run of the LiveData reuses that binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; since id = NULL is never true in SQL, the LiveData then emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"news"}, false, new Callable<News>() {
      @Override
      public News call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
          final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
          final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTitle");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUrl");
          final int _cursorIndexOfExternalUrlTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUrlTitle");
          final News _result;
          // No row with that id yields null rather than an error, so observers must handle null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpLikesCount;
            _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
            final int _tmpCommentsCount;
            _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpExcerpt;
            _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            final String _tmpPictureUrl;
            _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            final String _tmpVideoTitle;
            _tmpVideoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
            final String _tmpVideoUrl;
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            final ZonedDateTime _tmpDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDate);
            _tmpDate = ZonedDateTimeConverters.toZonedDateTime(_tmp);
            final String _tmpExternalUrl;
            _tmpExternalUrl = _cursor.getString(_cursorIndexOfExternalUrl);
            final String _tmpExternalUrlTitle;
            _tmpExternalUrlTitle = _cursor.getString(_cursorIndexOfExternalUrlTitle);
            _result = new News(_tmpId,_tmpLikesCount,_tmpCommentsCount,_tmpTitle,_tmpBody,_tmpExcerpt,_tmpPictureUrl,_tmpVideoTitle,_tmpVideoUrl,_tmpDate,_tmpExternalUrl,_tmpExternalUrlTitle);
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

  // The converter is reached only through static calls, so no converter instance has to be
  // supplied and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
