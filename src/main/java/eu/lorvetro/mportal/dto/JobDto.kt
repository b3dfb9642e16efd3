package eu.lorvetro.mportal.dto

/**
 * A job opening and the recruiter to contact about it.
 */
data class JobDto(
	val title: String,
	val recruiter: JobRecruiterDto
)
