/*
 * Request body holding the PIN as a String, which keeps leading zeros.
 */
package eu.lorvetro.mportal.dto

data class SetPinRequestDto(
    val pin: String
)
