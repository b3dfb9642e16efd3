/*
 * Request body that holds the message text, which is allowed to be null.
 */
package eu.lorvetro.mportal.dto

data class CreateMessageDto(val message: String?)
