/*
 * Generic response wrapper: message, type label, nullable results of any type, and a token.
 */
package eu.lorvetro.mportal.dto

data class ResponseWithTokenDto<T> (
    val message: String,
    val type:    String,
    val results: T?,
    val token:   String
)
