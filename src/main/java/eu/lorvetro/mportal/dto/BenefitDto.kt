/*
 * Carries a benefit's id, title and text, each of which may be null.
 */
package eu.lorvetro.mportal.dto

data class BenefitDto(
        val _id: String?,
        val title: String?,
        val text: String?
)
