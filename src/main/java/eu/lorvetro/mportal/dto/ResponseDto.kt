/*
 * Generic envelope that puts message and type strings around results of type T.
 */
package eu.lorvetro.mportal.dto

data class ResponseDto<T>(
    val message: String,
    val type: String,
    val results: T
)
