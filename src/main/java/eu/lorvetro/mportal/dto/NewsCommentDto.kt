/*
 * Describes one news comment with author, text, a zoned timestamp and a picture URL; both ids may
 * be null.
 */
package eu.lorvetro.mportal.dto

import org.threeten.bp.ZonedDateTime

data class NewsCommentDto(
    val wpId: String?,
    val wpParentId: String?,
    val author: String,
    val text: String,
    val date: ZonedDateTime,
    val pictureUrl: String
)
