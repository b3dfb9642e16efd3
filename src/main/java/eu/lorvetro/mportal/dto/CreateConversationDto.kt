/*
 * Request body that carries one recipient identifier for starting a conversation.
 */
package eu.lorvetro.mportal.dto

data class CreateConversationDto(val recipient: String)
