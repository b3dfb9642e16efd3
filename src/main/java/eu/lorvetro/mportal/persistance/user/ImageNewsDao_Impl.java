/*
 * Room implementation of ImageNewsDao backed by the image_news table: a prepared insert adapter
 * writes rows, a shared delete statement clears the table, and a LiveData query exposes one row.
 * Each write runs inside a transaction that commits only when setTransactionSuccessful is reached,
 * so an exception rolls it back. The insert runs on the calling thread, while the delete only runs
 * once the returned Completable is subscribed.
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageNewsDao_Impl implements ImageNewsDao {
  // The one database all three operations use for transactions, statements and change tracking.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImageNews> __insertionAdapterOfImageNews;

  private final SharedSQLiteStatement __preparedStmtOfDeleteImageNews;

  public ImageNewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes an ImageNews whose id already exists overwrite the stored row
    // instead of failing on the conflict.
    this.__insertionAdapterOfImageNews = new EntityInsertionAdapter<ImageNews>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `image_news` (`id`,`title`,`body`,`author`,`pictureUrl`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageNews value) {
        // Placeholders are 1-based and follow the column order in the query; null strings are
        // bound as SQL NULL because bindString is only called with non-null values.
        stmt.bindLong(1, value.getId());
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
        if (value.getAuthor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthor());
        }
        if (value.getPictureUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPictureUrl());
        }
      }
    };
    // Compiled once and reused through acquire and release; removes every row of image_news.
    this.__preparedStmtOfDeleteImageNews = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM image_news";
        return _query;
      }
    };
  }

  @Override
  public long insertOrUpdateImageNews(final ImageNews imageNews) {
    // Rejects calls made inside a suspending transaction, since this insert blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the row id SQLite reports for the written row.
      long _result = __insertionAdapterOfImageNews.insertAndReturnId(imageNews);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits only if setTransactionSuccessful ran; if the insert threw, the transaction is
      // rolled back here.
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteImageNews() {
    // Nothing touches the database until subscription, and every subscription runs the delete
    // again on whatever scheduler the subscriber chose.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally so later
        // deletes can reuse it even after a failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImageNews.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Completable.fromCallable ignores the returned value, so null is enough.
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteImageNews.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<ImageNews> getCurrentImageNews() {
    // limit 1 reads a single row; with no ORDER BY the query itself does not choose which one.
    final String _sql = "SELECT * FROM image_news limit 1";
    // Takes no bind arguments; the pooled statement is kept for the lifetime of the LiveData and
    // released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query whenever the image_news table changes while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"image_news"}, false, new Callable<ImageNews>() {
      @Override
      public ImageNews call() throws Exception {
        // Runs again on each refresh and closes the cursor in finally, even when mapping fails.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so a missing column throws IllegalArgumentException instead
          // of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
          final ImageNews _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpPictureUrl;
            _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            _result = new ImageNews(_tmpId,_tmpTitle,_tmpBody,_tmpAuthor,_tmpPictureUrl);
          } else {
            // An empty table yields null, which observers receive as the LiveData value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to RoomSQLiteQuery's pool only when this callable is garbage
        // collected.
        _statement.release();
      }
    });
  }

  // No type converters are needed because every mapped column is a plain integer or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
