/*
 * Room database with five tables (user, news, rss, image_news and rubrics), one DAO accessor per
 * table, and ZonedDateTime columns stored as text through ZonedDateTimeConverters. Room generates
 * the implementation, and DatabaseModule builds the single instance and hands out the DAOs.
 */
package eu.lorvetro.mportal.persistance

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import eu.lorvetro.mportal.persistance.user.ImageNews
import eu.lorvetro.mportal.persistance.user.ImageNewsDao
import eu.lorvetro.mportal.persistance.user.News
import eu.lorvetro.mportal.persistance.user.NewsDao
import eu.lorvetro.mportal.persistance.user.RssFeed
import eu.lorvetro.mportal.persistance.user.RssFeedDao
import eu.lorvetro.mportal.persistance.user.Rubric
import eu.lorvetro.mportal.persistance.user.RubricsDao
import eu.lorvetro.mportal.persistance.user.User
import eu.lorvetro.mportal.persistance.user.UserDao

/**
 * Any change to an entity's columns needs a higher version. Because the builder uses destructive
 * fallback, raising it drops and recreates every table instead of migrating, so cached rows are
 * lost.
 */
@Database(entities = arrayOf(User::class, News::class, RssFeed::class, ImageNews::class, Rubric::class), version = 11, exportSchema = false)
@TypeConverters(ZonedDateTimeConverters::class)
abstract class AppDatabase : RoomDatabase() {
  abstract fun userDao(): UserDao
  abstract fun newsDao(): NewsDao
  abstract fun rssDao(): RssFeedDao
  abstract fun imageNewsDao(): ImageNewsDao
  abstract fun rubricsDao(): RubricsDao
}
