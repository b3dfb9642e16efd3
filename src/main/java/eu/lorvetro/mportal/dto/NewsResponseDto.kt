/*
 * Holds one news item with its like and comment counts, media links and comments; isLiked is false
 * when the constructor omits it, and postDate and the video and external links may be null.
 */
package eu.lorvetro.mportal.dto

import org.threeten.bp.ZonedDateTime

data class NewsResponseDto(
    val _id: String,
    val likesCount: Int,
    val commentsCount: Int,
    val title: String,
    val body: String,
    val excerpt: String,
    val pictureUrl: String,
    val videoUrl: String?,
    val videoTitle: String?,
    val externalUrl: String?,
    val isLiked: Boolean = false,
    val postDate: ZonedDateTime?,
    val externalUrlTitle: String?,
    val comments: List<NewsCommentDto>
)
