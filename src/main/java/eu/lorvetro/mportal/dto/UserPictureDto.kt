/*
 * Holds a reassignable, nullable picture URL and supports Java serialization.
 */
package eu.lorvetro.mportal.dto

data class UserPictureDto (
    var pictureUrl: String?
) : java.io.Serializable
