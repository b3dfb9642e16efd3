/*
 * Holds two Android version codes as an immutable data class.
 */
package eu.lorvetro.mportal.dto

data class AppVersionDto(
        val androidVersionCode: Int,
        val androidVersionCodeMandatory: Int
)
