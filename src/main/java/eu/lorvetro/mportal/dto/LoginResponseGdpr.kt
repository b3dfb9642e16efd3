/*
 * Holds a required GDPR acceptance flag and an optional birthday-visibility preference.
 */
package eu.lorvetro.mportal.dto

data class LoginResponseGdpr(
   val isAccepted: Boolean,
   val showBirthday: Boolean?
)
