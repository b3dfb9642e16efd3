/*
 * Upload result; all five fields, including the picture URL, are non-null.
 */
package eu.lorvetro.mportal.dto

data class UploadFileResponseDto (
    val _id:        String,
    val title:      String,
    val body:       String,
    val author:     String,
    val pictureUrl: String
)
