/*
 * Pairs optional notification text with a required custom payload.
 */
package eu.lorvetro.mportal.dto

data class NotificationDto(
    val text: String?,
    val custom: CustomNotificationDto
)
