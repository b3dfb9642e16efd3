/*
 * Only name is required, and pictureUrl is a var so it can be filled in after the object is built.
 */
package eu.lorvetro.mportal.dto

data class BirthsdayResponseDto(
    val name: String,
    val jobTitle: String?,
    val sapId: String?,
    var pictureUrl: String?
)
