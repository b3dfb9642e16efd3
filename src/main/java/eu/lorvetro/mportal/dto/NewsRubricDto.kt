/*
 * Pair of rubric name and slug; both are nullable, so either may be absent.
 */
package eu.lorvetro.mportal.dto

data class NewsRubricDto(val name: String?, val slug: String?)
