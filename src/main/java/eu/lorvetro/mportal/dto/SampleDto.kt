/*
 * Minimal payload carrying nothing but an integer status code.
 */
package eu.lorvetro.mportal.dto

data class SampleDto (
    val statusCode: Int
)
