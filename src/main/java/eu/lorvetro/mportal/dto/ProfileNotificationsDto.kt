/*
 * Holds three nullable notification flags: receive, news and posts.
 */
package eu.lorvetro.mportal.dto

data class ProfileNotificationsDto(
    val receive: Boolean?,
    val news: Boolean?,
    val posts: Boolean?
)
