/*
 * Carries the user profile, PIN state and GDPR consent from a login reply; the JSON key _id fills
 * userId, and only userId and gdpr are non-null.
 */
package eu.lorvetro.mportal.dto

import com.google.gson.annotations.SerializedName

data class LoginResponseDto(
        @SerializedName("_id")
    val userId: String,
    val sapId: String?,
    val name: String?,
    val countryCode: String?,
    val phone: String?,
    val jobTitle: String?,
    val email: String?,
    val location: String?,
    val pictureUrl: String?,
    val gdpr: LoginResponseGdpr,
    val pin: String?,
    val pinSet: Boolean?
)
