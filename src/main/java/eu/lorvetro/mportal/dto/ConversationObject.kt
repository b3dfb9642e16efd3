/*
 * Wraps a single nullable id as a one-field data class.
 */
package eu.lorvetro.mportal.dto

data class ConversationObject(
        val _id: String?
)
