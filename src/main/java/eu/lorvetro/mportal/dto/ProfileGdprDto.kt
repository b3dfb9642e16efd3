/*
 * Carries the profile's GDPR acceptance flag, which may be null.
 */
package eu.lorvetro.mportal.dto

data class ProfileGdprDto(
    val isAccepted: Boolean?
)
