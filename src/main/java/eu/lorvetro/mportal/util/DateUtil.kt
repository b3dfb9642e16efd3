package eu.lorvetro.mportal.util

import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class DateUtil {
    companion object {

        var format: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")

        // The local date-time is treated as UTC and shown in the device's zone
        fun formatDateTime(zonedDateTime: ZonedDateTime?): String = zonedDateTime?.let {
            format.format(
                it.toLocalDateTime().atOffset(ZoneOffset.UTC)
                    .atZoneSameInstant(ZoneId.systemDefault())
            )
        } ?: ""
    }
}
