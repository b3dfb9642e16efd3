/*
 * Opens an article's details screen once the feed has stored the server's news, and checks its
 * title, like count and comment order, sending a comment and a like, the handling of empty and
 * blank comments, and the video and author links. The details helper signs in with a PIN, lets
 * MainActivity fill the store, then builds NewsDetailsActivity with a newsId extra. The comments
 * helper reads the list back row by row through the adapter.
 */
package eu.lorvetro.mportal

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import eu.lorvetro.mportal.activities.MainActivity
import eu.lorvetro.mportal.activities.NewsDetailsActivity
import eu.lorvetro.mportal.activities.ProfileActivity
import eu.lorvetro.mportal.adapters.CommentAdapter
import eu.lorvetro.mportal.databinding.ActivityNewsDetailsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsDetailsTest : PortalTest() {

    /** Lets the feed store the server's news, then opens the details of one of them. */
    private fun details(newsId: String): Pair<NewsDetailsActivity, ActivityNewsDetailsBinding> {
        // Waiting until feed.news matches the server's count means every article is stored before
        // an id is opened.
        signedIn(pin = "12345")
        val feed = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("news stored") { feed.news.size == server.news.size }
        val intent = Intent(feed, NewsDetailsActivity::class.java).putExtra("newsId", newsId)
        val activity = Robolectric.buildActivity(NewsDetailsActivity::class.java, intent).setup().get()
        val binding = ActivityNewsDetailsBinding.bind(contentView(activity))
        // A non-empty title and an attached adapter mark both the article and its comments as
        // loaded.
        waitUntil("article and comments") { binding.textViewTitle.text.isNotEmpty() && binding.list.adapter != null }
        return activity to binding
    }

    /** The comment texts in the order the list shows them. */
    private fun comments(binding: ActivityNewsDetailsBinding): List<String> {
        // Each position gets its own holder, bound and read at once, so the order is the adapter's
        // and not the screen's layout.
        val adapter = binding.list.adapter as CommentAdapter
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(binding.list, 0)
            adapter.onBindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.body).text.toString()
        }
    }

    @Test
    fun theArticleShowsWithItsCommentsNewestFirst() {
        // An article with at least two comments makes the order testable, and one without a video
        // keeps the video button hidden.
        val news = server.news.first { it.comments.size > 1 && it.videoUrl == null }
        val (_, binding) = details(news.id)
        assertEquals(news.title, binding.textViewTitle.text.toString())
        assertEquals("${news.likesCount}", binding.textViewNumberOfLikes.text.toString())
        // Example: comments dated on day 1 and on day 2 must show as day 2, then day 1.
        assertEquals(news.comments.sortedByDescending { it.date }.map { it.text }, comments(binding))
        assertEquals(View.GONE, binding.youtubeButton.visibility)
    }

    @Test
    fun aNewCommentAndALikeReachTheServerAndShow() {
        val news = server.news.first { it.comments.isNotEmpty() }
        val (_, binding) = details(news.id)

        binding.editTextComment.setText("See you at the training")
        binding.comment.performClick()
        // The new comment shows first in the list but is appended last on the server; the button
        // is enabled again when the send ends.
        waitUntil("the new comment listed") { comments(binding).firstOrNull() == "See you at the training" }
        assertEquals("See you at the training", server.news.first { it.id == news.id }.comments.last().text)
        assertTrue(binding.comment.isEnabled)

        binding.buttonLike.performClick()
        // The like icon is identified by the resource its bitmap background was created from.
        val likeIcon = { (binding.buttonLike.background as? BitmapDrawable)?.let { shadowOf(it).createdFromResId } }
        waitUntil("the new like count and icon") {
            binding.textViewNumberOfLikes.text.toString() == "${news.likesCount + 1}" && likeIcon() == R.drawable.icon_like_on
        }
        // The comment count is up by one from the comment sent above, and the like is recorded
        // under the server's user id.
        assertEquals("${news.commentsCount + 1}", binding.textViewNumberOfComments.text.toString())
        assertTrue(server.userId in server.news.first { it.id == news.id }.likedBy)
    }

    @Test
    fun anEmptyCommentIsNotSentAndABlankOneIsRefusedByTheServer() {
        val news = server.news.first { it.comments.isEmpty() }
        val (_, binding) = details(news.id)
        val path = "POST /api/v1/news/${news.id}/comments"

        // With the text field empty, a tap sends nothing: no POST to this article's comments shows
        // in the log.
        binding.comment.performClick()
        waitUntil("idle") { true }
        assertTrue(server.requests.none { it.startsWith(path) })

        // Only empty text is held back; spaces go to the server, which refuses them.
        binding.editTextComment.setText("   ")
        binding.comment.performClick()
        // The button comes back after the refused send; exactly one POST was made, and its 400
        // leaves the spinner hidden and the list empty.
        waitUntil("the button back") { binding.comment.isEnabled }
        assertEquals(listOf("$path -> 400"), server.requests.filter { it.startsWith(path) })
        assertEquals(View.GONE, binding.spinner.visibility)
        assertEquals(emptyList<String>(), comments(binding))
    }

    @Test
    fun theVideoLinkOpensTheVideoAndTheAvatarTheProfile() {
        val news = server.news.first { it.videoUrl != null }
        val (activity, binding) = details(news.id)
        // The title stands on the button: a tap on it opens the video.
        tap(binding.videoTitle)
        val video = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, video.action)
        assertEquals(Uri.parse(news.videoUrl), video.data)

        // A tap on the author's avatar opens the profile screen.
        binding.imageViewUser.performClick()
        assertEquals(ProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
