/*
 * Dagger module that builds one application-wide Room database file and exposes each DAO from it
 * for injection. The DAO providers are unscoped, but all of them draw from the singleton database,
 * so every DAO shares its connection.
 */
package eu.lorvetro.mportal.persistance

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import eu.lorvetro.mportal.persistance.user.ImageNewsDao
import eu.lorvetro.mportal.persistance.user.NewsDao
import eu.lorvetro.mportal.persistance.user.RssFeedDao
import eu.lorvetro.mportal.persistance.user.RubricsDao
import eu.lorvetro.mportal.persistance.user.UserDao
import javax.inject.Singleton

@Module
class DatabaseModule {
  @Provides
  fun provideUserDao(appDatabase: AppDatabase): UserDao = appDatabase.userDao()

  @Provides
  fun provideNewsDao(appDatabase: AppDatabase): NewsDao = appDatabase.newsDao()

  @Provides
  fun provideRssDao(appDatabase: AppDatabase): RssFeedDao = appDatabase.rssDao()

  @Provides
  fun provideImageNewsDao(appDatabase: AppDatabase): ImageNewsDao = appDatabase.imageNewsDao()

  @Provides
  fun provideRubricsDao(appDatabase: AppDatabase): RubricsDao = appDatabase.rubricsDao()

  /**
   * Scoped as a singleton so only one Room instance opens the database file. When the stored
   * schema version does not match AppDatabase's version and no migration exists,
   * fallbackToDestructiveMigration wipes the database rather than throwing.
   */
  @Provides
  @Singleton
  fun provideAppDatabase(@ApplicationContext appContext: Context): AppDatabase {
    return Room.databaseBuilder(
      appContext,
      AppDatabase::class.java,
      "Sample.db"
    ).fallbackToDestructiveMigration().build()
  }
}
