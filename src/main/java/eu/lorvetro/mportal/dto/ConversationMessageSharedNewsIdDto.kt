/*
 * A shared item whose id and picture are fixed, while title and body are mutable.
 */
package eu.lorvetro.mportal.dto

data class ConversationMessageSharedNewsIdDto(
        val _id: String?,
        val pictureUrl: String?,
        var title: String?,
        var body: String?,
)
