/*
 * Pairs an activation code with a user id; neither string may be null.
 */
package eu.lorvetro.mportal.dto

data class ActivateCodeRequestDto(
    val activationCode: String,
    val userId: String
)
