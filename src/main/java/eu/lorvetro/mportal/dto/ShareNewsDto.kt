/*
 * Request body that names one recipient; it has the same shape as CreateConversationDto.
 */
package eu.lorvetro.mportal.dto

data class ShareNewsDto(val recipient: String)
