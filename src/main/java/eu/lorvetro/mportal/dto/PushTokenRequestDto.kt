/*
 * Wraps one non-null push token string in a request object.
 */
package eu.lorvetro.mportal.dto

data class PushTokenRequestDto(
    val pushToken: String
)
