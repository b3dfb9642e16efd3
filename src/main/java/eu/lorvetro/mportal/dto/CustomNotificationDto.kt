package eu.lorvetro.mportal.dto

/**
 * Holds two nullable string ids, rssFeedId and newsId; either or both may be null.
 */
data class CustomNotificationDto(
    val rssFeedId: String?,
    val newsId: String?
)
