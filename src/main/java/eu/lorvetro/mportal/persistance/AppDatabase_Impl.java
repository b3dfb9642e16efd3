/*
 * Room implementation of AppDatabase. It builds the SQLite open helper whose delegate creates five
 * tables (User, news, rss, image_news, rubrics) on a new file, drops them for a destructive
 * migration and checks each one against the columns the entities expect. onOpen stores the
 * connection and starts the invalidation tracker, which watches the same five tables.
 * clearAllTables empties all of them in one transaction and then compacts the file. Each DAO
 * getter creates its implementation over this database on first call, using double-checked locking
 * on volatile fields.
 */
package eu.lorvetro.mportal.persistance;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import eu.lorvetro.mportal.persistance.user.ImageNewsDao;
import eu.lorvetro.mportal.persistance.user.ImageNewsDao_Impl;
import eu.lorvetro.mportal.persistance.user.NewsDao;
import eu.lorvetro.mportal.persistance.user.NewsDao_Impl;
import eu.lorvetro.mportal.persistance.user.RssFeedDao;
import eu.lorvetro.mportal.persistance.user.RssFeedDao_Impl;
import eu.lorvetro.mportal.persistance.user.RubricsDao;
import eu.lorvetro.mportal.persistance.user.RubricsDao_Impl;
import eu.lorvetro.mportal.persistance.user.UserDao;
import eu.lorvetro.mportal.persistance.user.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until userDao() first runs; volatile so a thread that reads it without the lock sees
  // either null or a fully built DAO.
  private volatile UserDao _userDao;

  // Cached by newsDao() in the same way as _userDao.
  private volatile NewsDao _newsDao;

  // Cached by rssDao() with the same lazy pattern.
  private volatile RssFeedDao _rssFeedDao;

  private volatile ImageNewsDao _imageNewsDao;

  private volatile RubricsDao _rubricsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper calls this delegate's methods as the file is created, upgraded or opened;
    // each method works on the _db it is handed, since mDatabase is only set in onOpen.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One table per entity; nullable Kotlin properties give nullable columns, and the id is
        // the primary key of each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER, `sapId` TEXT, `countryCode` TEXT, `phone` TEXT, `name` TEXT, `jobTitle` TEXT, `email` TEXT NOT NULL, `location` TEXT, `pictureUrl` TEXT, `gdprAccepted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // news is keyed by a NOT NULL TEXT id, so each row must carry its own id, and a second row
        // with the same id conflicts on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `commentsCount` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `excerpt` TEXT NOT NULL, `pictureUrl` TEXT, `videoTitle` TEXT, `videoUrl` TEXT, `date` TEXT, `externalUrl` TEXT, `externalUrlTitle` TEXT, PRIMARY KEY(`id`))");
        // In rss only the key is NOT NULL; title, body and date may all be stored as null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rss` (`id` TEXT NOT NULL, `title` TEXT, `body` TEXT, `date` TEXT, PRIMARY KEY(`id`))");
        // image_news has an INTEGER key like User, but declared NOT NULL, and every column except
        // pictureUrl is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image_news` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `author` TEXT NOT NULL, `pictureUrl` TEXT, PRIMARY KEY(`id`))");
        // rubrics is keyed by slug instead of an id, so two rubrics with the same slug cannot both
        // be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rubrics` (`slug` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`slug`))");
        // Room's bookkeeping table, created along with the entity tables so the identity row below
        // has somewhere to go.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash must equal the one passed to RoomOpenHelper below, or opening an
        // existing file fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d2a7c9e1b3f5a8d0c6e2b4f7a9d1c35')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a version change with no migration, because the builder falls back to
        // destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `news`");
        _db.execSQL("DROP TABLE IF EXISTS `rss`");
        _db.execSQL("DROP TABLE IF EXISTS `image_news`");
        _db.execSQL("DROP TABLE IF EXISTS `rubrics`");
        // mCallbacks may be null, hence the check; each registered callback hears of the
        // destructive migration only after all five tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Called after the tables exist on a new file, so callbacks can seed them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker starts and the callbacks run, so both can already use the
        // database through it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps; it removes full-text sync triggers, which none of these five
      // plain tables uses.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Compares each table on disk with what the entities expect; a mismatch makes Room throw
        // when it opens the database.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(10);
        // Column arguments are the name, the declared type, the NOT NULL flag and the position in
        // the primary key (0 when not part of it): id is INTEGER, nullable and first in the key,
        // matching `id` INTEGER with PRIMARY KEY(`id`) above.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("sapId", new TableInfo.Column("sapId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("jobTitle", new TableInfo.Column("jobTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // email and gdprAccepted are User's only columns flagged NOT NULL, matching their NOT NULL
        // in the CREATE TABLE; changing one side without the other fails validation.
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("pictureUrl", new TableInfo.Column("pictureUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gdprAccepted", new TableInfo.Column("gdprAccepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean no foreign keys or indices are expected; a table on disk that had either
        // would not compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the table's actual columns, keys and indices from the open file.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // The first table that differs ends the check with both shapes in the message; the tables
        // after it are not compared.
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(eu.lorvetro.mportal.persistance.user.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // news expects six NOT NULL columns: id, likesCount, commentsCount, title, body and
        // excerpt; the other six may be null.
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(12);
        _columnsNews.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("excerpt", new TableInfo.Column("excerpt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("pictureUrl", new TableInfo.Column("pictureUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("videoTitle", new TableInfo.Column("videoTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("externalUrl", new TableInfo.Column("externalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("externalUrlTitle", new TableInfo.Column("externalUrlTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("news", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "news");
        if (! _infoNews.equals(_existingNews)) {
          return new RoomOpenHelper.ValidationResult(false, "news(eu.lorvetro.mportal.persistance.user.News).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        // rss expects four columns, with only the TEXT key id NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsRssFeed = new HashMap<String, TableInfo.Column>(4);
        _columnsRssFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRssFeed.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRssFeed.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRssFeed.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRssFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRssFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRssFeed = new TableInfo("rss", _columnsRssFeed, _foreignKeysRssFeed, _indicesRssFeed);
        final TableInfo _existingRssFeed = TableInfo.read(_db, "rss");
        if (! _infoRssFeed.equals(_existingRssFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "rss(eu.lorvetro.mportal.persistance.user.RssFeed).\n"
                  + " Expected:\n" + _infoRssFeed + "\n"
                  + " Found:\n" + _existingRssFeed);
        }
        // image_news expects every column but pictureUrl to be NOT NULL, with the INTEGER id as
        // its key.
        final HashMap<String, TableInfo.Column> _columnsImageNews = new HashMap<String, TableInfo.Column>(5);
        _columnsImageNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageNews.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageNews.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageNews.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageNews.put("pictureUrl", new TableInfo.Column("pictureUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageNews = new TableInfo("image_news", _columnsImageNews, _foreignKeysImageNews, _indicesImageNews);
        final TableInfo _existingImageNews = TableInfo.read(_db, "image_news");
        if (! _infoImageNews.equals(_existingImageNews)) {
          return new RoomOpenHelper.ValidationResult(false, "image_news(eu.lorvetro.mportal.persistance.user.ImageNews).\n"
                  + " Expected:\n" + _infoImageNews + "\n"
                  + " Found:\n" + _existingImageNews);
        }
        // rubrics expects slug as its NOT NULL key and name as a nullable column.
        final HashMap<String, TableInfo.Column> _columnsRubrics = new HashMap<String, TableInfo.Column>(2);
        _columnsRubrics.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRubrics.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRubrics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRubrics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRubrics = new TableInfo("rubrics", _columnsRubrics, _foreignKeysRubrics, _indicesRubrics);
        final TableInfo _existingRubrics = TableInfo.read(_db, "rubrics");
        if (! _infoRubrics.equals(_existingRubrics)) {
          return new RoomOpenHelper.ValidationResult(false, "rubrics(eu.lorvetro.mportal.persistance.user.Rubric).\n"
                  + " Expected:\n" + _infoRubrics + "\n"
                  + " Found:\n" + _existingRubrics);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6b9e2d4f8a1c3e5b7d0f2a4c6e8b1d37", "a3c5e7b9d1f2a4c6e8b0d2f4a6c8e1b5");
    // The SQLite configuration ties the callback above to the file named by configuration.name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // configuration.sqliteOpenHelperFactory, set from the Room builder, decides which SQLite open
    // helper implementation wraps the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Every entity table is tracked so LiveData queries on it re-run after writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No shadow tables or views exist, so both maps are empty.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The five names are those created in createAllTables; a table left off this list would not
    // notify observers after writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","news","rss","image_news","rubrics");
  }

  @Override
  public void clearAllTables() {
    // Unless the builder allows main-thread queries, this throws on the main thread, because the
    // deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction: if any throws, setTransactionSuccessful is skipped
      // and endTransaction rolls the others back.
      super.beginTransaction();
      // No foreign keys link these tables, so the order of the deletes does not matter.
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `news`");
      _db.execSQL("DELETE FROM `rss`");
      _db.execSQL("DELETE FROM `image_news`");
      _db.execSQL("DELETE FROM `rubrics`");
      super.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed even when a delete failed.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file; the returned cursor is
      // closed at once since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when this call ran within an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file, giving back the space the deleted rows used.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Each DAO is built once, on first use, and shared by every caller of this database.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // Checked again under the lock: two threads can both see null above, and only the first
        // one in builds the DAO.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public NewsDao newsDao() {
    // newsDao, rssDao, imageNewsDao and rubricsDao repeat userDao's double-checked locking, each
    // on its own field.
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  @Override
  public RssFeedDao rssDao() {
    if (_rssFeedDao != null) {
      return _rssFeedDao;
    } else {
      synchronized(this) {
        if(_rssFeedDao == null) {
          _rssFeedDao = new RssFeedDao_Impl(this);
        }
        return _rssFeedDao;
      }
    }
  }

  @Override
  public ImageNewsDao imageNewsDao() {
    if (_imageNewsDao != null) {
      return _imageNewsDao;
    } else {
      synchronized(this) {
        if(_imageNewsDao == null) {
          _imageNewsDao = new ImageNewsDao_Impl(this);
        }
        return _imageNewsDao;
      }
    }
  }

  @Override
  public RubricsDao rubricsDao() {
    if (_rubricsDao != null) {
      return _rubricsDao;
    } else {
      synchronized(this) {
        // Once the field is set, the check under the lock keeps a single RubricsDao_Impl for this
        // database.
        if(_rubricsDao == null) {
          _rubricsDao = new RubricsDao_Impl(this);
        }
        return _rubricsDao;
      }
    }
  }
}
