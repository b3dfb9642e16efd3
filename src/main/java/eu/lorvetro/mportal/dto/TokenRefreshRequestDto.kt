/*
 * Request body carrying the single token string used for a refresh.
 */
package eu.lorvetro.mportal.dto

data class TokenRefreshRequestDto(
    val token: String
)
