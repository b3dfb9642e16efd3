package eu.lorvetro.mportal.dto

/**
 * Holds four non-null strings (sapId, password, countryCode and phone), all required at
 * construction.
 */
data class LoginRequestDto(
    val sapId: String,
    val password: String,
    val countryCode: String,
    val phone: String
)
