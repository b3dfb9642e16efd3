/*
 * Holds a single Boolean, isAccepted, with data-class equality, hashing and copy.
 */
package eu.lorvetro.mportal.dto

data class AcceptGdprRequestDto(
    val isAccepted: Boolean
)
