/*
 * Wraps exactly one token string, which is never null.
 */
package eu.lorvetro.mportal.dto

data class TokenDto (
    val token: String
)
