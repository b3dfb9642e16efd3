/*
 * Shows one news item chosen by an intent extra. Room-style DAO observers bind the news row and
 * the current user's avatar, while the view model supplies comments and like state and carries out
 * liking and commenting. Each like or comment write shows a spinner and disables the comment
 * button until the model's hideSpinner signal resets both. Each user interaction is also timed
 * through shared preferences, and a gap of more than 30 seconds opens the PIN screen unless a
 * pin_shown flag is already set.
 */
package eu.lorvetro.mportal.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cioccarellia.ksprefs.KsPrefs
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.adapters.CommentAdapter
import eu.lorvetro.mportal.databinding.ActivityNewsDetailsBinding
import eu.lorvetro.mportal.persistance.user.NewsDao
import eu.lorvetro.mportal.persistance.user.UserDao
import eu.lorvetro.mportal.util.ScreenUtil
import eu.lorvetro.mportal.viewmodel.NewsDetailsViewModel
import jp.wasabeef.picasso.transformations.CropCircleTransformation
import mu.KotlinLogging
import javax.inject.Inject

@AndroidEntryPoint
class NewsDetailsActivity : Hilt_NewsDetailsActivity() {

    companion object {
        /**
         * Extra key for the news id as a String; without it nothing is loaded and the like and
         * comment buttons do nothing.
         */
        const val NEWS_ID = "newsId"
    }

    private lateinit var binding: ActivityNewsDetailsBinding

    @Inject
    lateinit var newsDao: NewsDao

    @Inject
    lateinit var userDao: UserDao

    private val logger = KotlinLogging.logger {}

    private val model: NewsDetailsViewModel by viewModels()

    @Inject
    lateinit var sharedPreferences: KsPrefs
    /**
     * Re-entry guard for checkInteractionTime; it starts true so interactions before the first
     * onResume are never timed.
     */
    var checking = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.buttonBack.setOnClickListener {
            finish()
        }

        // May be null; every use goes through ?.let, so a missing extra leaves the screen
        // unfilled.
        val newsId = intent.getStringExtra(NEWS_ID)

        logger.info("Details for news with id: $newsId")

        newsId?.let {
            model.loadComments(it)
        }

        // Each emission builds a fresh adapter and layout manager from the full list, replacing
        // the previous ones rather than updating them.
        model.comments().observe(this) {
            val comments = it.peekContent()

            logger.info("Loaded: ${comments.size} comments")

            val adapter = CommentAdapter(this, comments)

            binding.list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.list.adapter = adapter

            adapter.notifyDataSetChanged()
        }

        model.isLiked().observe(this) {
            if (it.peekContent()) {
                binding.buttonLike.setBackgroundResource(R.drawable.icon_like_on)
            } else {
                binding.buttonLike.setBackgroundResource(R.drawable.icon_like_off)
            }
        }

        newsId?.let {
            // A null emission leaves the views as they are; later emissions rebind all fields.
            newsDao.getNewsById(newsId).observe(this) { news ->
                news?.let {
                    binding.textViewTitle.text = it.title
                    binding.textViewDescription.text = it.body
                    binding.textViewNumberOfComments.text = "${it.commentsCount}"
                    binding.textViewNumberOfLikes.text = "${it.likesCount}"

                    // Buttons are only ever made visible, never hidden, so a later emission with a
                    // null URL leaves an earlier button showing; the listener opens the URL of the
                    // emission that set it.
                    if (it.videoUrl != null) {
                        binding.youtubeButton.visibility = View.VISIBLE
                        binding.youtubeButton.setOnClickListener {
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(news.videoUrl))
                            startActivity(browserIntent)
                        }
                        if (it.videoTitle != null) {
                            binding.videoTitle.text = it.videoTitle
                        }
                    }

                    if (it.externalUrl != null) {
                        binding.externalButton.visibility = View.VISIBLE
                        binding.externalButton.setOnClickListener {
                            val browserIntent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(news.externalUrl))
                            startActivity(browserIntent)
                        }
                        if (it.externalUrlTitle != null) {
                            binding.externalTitle.text = it.externalUrlTitle
                        }
                    }

                    Glide.with(this)
                        .load(it.pictureUrl)
                        .into(binding.imageViewCover)
                }
            }
        }

        userDao.getCurrentUser().observe(this) { user ->
            user?.let {
                // The avatar is resized to 45 converted by ScreenUtil.convertToPx in each
                // direction, then cropped to a circle.
                Picasso.get()
                    .load(it.pictureUrl)
                    .resize(
                        ScreenUtil.convertToPx(
                            resources,
                            45
                        ), ScreenUtil.convertToPx(
                            resources,
                            45
                        )
                    )
                    .transform(CropCircleTransformation()).into(binding.imageViewUser)
            }
        }

        binding.imageViewUser.setOnClickListener {
            val intent = Intent(this, ProfileActivity::class.java)
            startActivity(intent)
        }

        binding.buttonLike.setOnClickListener {
            // Only the hideSpinner observer below hides this spinner again.
            binding.spinner.visibility = View.VISIBLE
            newsId?.let {
                model.like(it, true)
            }
        }

        binding.comment.setOnClickListener {
            // Only an empty field is ignored; whitespace-only text is still sent.
            if (binding.editTextComment.text.toString().isNotEmpty()) {
                newsId?.let {
                    // Disabling stops duplicate submissions until hideSpinner fires; the text is
                    // passed to addComment before the field is cleared.
                    binding.comment.isClickable = false
                    binding.comment.isEnabled = false
                    binding.spinner.visibility = View.VISIBLE

                    model.addComment(it, binding.editTextComment.text.toString())
                    binding.editTextComment.setText("")
                }
            }
        }

        // Shared by like and comment, so either completion re-enables the comment button.
        model.hideSpinner().observe(this) {
            binding.comment.isClickable = true
            binding.comment.isEnabled = true
            binding.spinner.visibility = View.GONE
        }
    }

    /**
     * When the PIN screen was opened, the default interaction handling is skipped.
     */
    override fun onUserInteraction() {
        if (!checkInteractionTime()) {
            super.onUserInteraction()
        }
    }

    override fun onResume() {
        super.onResume()
        // Timing starts only once the activity is resumed.
        checking = false
    }

    // Opens the PIN screen once the user has been idle for more than 30 seconds.
    fun checkInteractionTime(): Boolean {
        // A check already in progress, or an activity not yet resumed, never triggers the PIN
        // screen.
        if (checking) {
            return false
        }

        // On the PIN path this stays true, so no further checks run until the next onResume.
        checking = true

        // With no stored time the default is now, giving 0 elapsed; for example, stored 10000 and
        // now 45000 gives 35000 > 30000, so the PIN screen opens.
        val interactionTime = sharedPreferences.pull("interactionTime", System.currentTimeMillis())
        if (System.currentTimeMillis() - interactionTime > 30000L) {
            // If the flag is already set, control falls through and only the timestamp is
            // refreshed.
            if (!sharedPreferences.pull("pin_shown", false)) {
                logger.info("More than 30s passed since last interaction")
                sharedPreferences.push("pin_shown", true)
                val intent = Intent(this, EnterPinActivity::class.java)
                startActivity(intent)
                return true
            }
        }
        // Every check that doesn't open the PIN screen stores now, so the 30-second window
        // measures the gap between consecutive interactions.
        sharedPreferences.push("interactionTime", System.currentTimeMillis())
        checking = false
        return false
    }

}
