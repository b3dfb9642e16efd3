/*
 * Request body that names the user to log out; userId may be null.
 */
package eu.lorvetro.mportal.dto

data class LogoutDto(val userId: String?)
