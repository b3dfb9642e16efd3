/*
 * Keeps the rubrics table in step with a list of Rubric values. insertOrUpdate writes the list
 * through an INSERT OR REPLACE adapter in one transaction, and deleteRubricsNotInListSync removes
 * every slug absent from a given list. getAllRubrics returns LiveData that re-reads the whole
 * table whenever it changes.
 */
package eu.lorvetro.mportal.persistance.user;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RubricsDao_Impl implements RubricsDao {
  private final RoomDatabase __db;

  // Writes slug at position 1 and name at position 2 with INSERT OR REPLACE; backs insertOrUpdate.
  private final EntityInsertionAdapter<Rubric> __insertionAdapterOfRubric;

  public RubricsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRubric = new EntityInsertionAdapter<Rubric>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `rubrics` (`slug`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Rubric value) {
        if (value.getSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSlug());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
  }

  @Override
  public void insertOrUpdate(final List<Rubric> rubrics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction; with REPLACE, [("news", "A"), ("news", "B")] leaves
      // a single news row named B.
      __insertionAdapterOfRubric.insert(rubrics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRubricsNotInListSync(final List<String> slugs) {
    __db.assertNotSuspendingTransaction();
    // One placeholder per slug, each bound below.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM rubrics WHERE slug not in (");
    final int _inputSize = slugs.size();
    // For ["news", "sport"] the statement reads DELETE FROM rubrics WHERE slug not in (?,?),
    // keeping only those two slugs.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled per call because the placeholder count changes with the list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : slugs) {
      // A null slug binds NULL, and since slug NOT IN (..., NULL) is never true, such a list
      // deletes no rows.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Rubric>> getAllRubrics() {
    final String _sql = "SELECT * FROM rubrics";
    // Pooled query without arguments, released in finalize once the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query whenever the rubrics table changes while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"rubrics"}, false, new Callable<List<Rubric>>() {
      @Override
      public List<Rubric> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Found by name, so a missing column throws rather than reading the wrong one.
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // An empty table yields an empty list, not null.
          final List<Rubric> _result = new ArrayList<Rubric>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Rubric _item;
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new Rubric(_tmpSlug,_tmpName);
            _result.add(_item);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
