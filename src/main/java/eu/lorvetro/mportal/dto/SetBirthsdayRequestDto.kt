/*
 * Request body whose only field is the boolean showBirthday flag.
 */
package eu.lorvetro.mportal.dto

data class SetBirthsdayRequestDto (
    val showBirthday: Boolean
)
