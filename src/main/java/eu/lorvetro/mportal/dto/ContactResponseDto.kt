/*
 * Contact record whose id and name are required; only pictureUrl can be reassigned.
 */
package eu.lorvetro.mportal.dto

data class ContactResponseDto(
        val _id: String,
        val name: String,
        val sapId: String?,
        var pictureUrl: String?,
)
