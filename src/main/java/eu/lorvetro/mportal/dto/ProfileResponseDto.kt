/*
 * Combines a required GDPR part with optional notification settings.
 */
package eu.lorvetro.mportal.dto

data class ProfileResponseDto(
    val gdpr: ProfileGdprDto,
    val notifications: ProfileNotificationsDto?
)
