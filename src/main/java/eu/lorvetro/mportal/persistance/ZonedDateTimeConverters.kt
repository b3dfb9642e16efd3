/*
 * Room type converters that turn ZonedDateTime columns into ISO-8601 offset strings and back, with
 * null kept as null both ways.
 */
package eu.lorvetro.mportal.persistance

import androidx.room.TypeConverter
import kotlin.jvm.JvmStatic
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

object ZonedDateTimeConverters {

  /**
   * This format writes only the offset, for example +02:00, and not a region id. A value read back
   * therefore has a fixed-offset zone.
   */
  private val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

  @TypeConverter
  @JvmStatic
  fun toZonedDateTime(value: String?): ZonedDateTime? {
    return value?.let {
      // The inner return leaves the whole function. A string that does not match the format throws
      // DateTimeParseException instead of returning null.
      return formatter.parse(it, ZonedDateTime::from)
    }
  }

  @TypeConverter
  @JvmStatic
  fun fromZonedDateTime(date: ZonedDateTime?): String? {
    return date?.format(formatter)
  }
}
