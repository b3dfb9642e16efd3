package eu.lorvetro.mportal.activities

import android.os.Bundle
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import eu.lorvetro.mportal.databinding.ActivityPictureBinding
import eu.lorvetro.mportal.persistance.user.ImageNewsDao
import javax.inject.Inject
import mu.KotlinLogging

@AndroidEntryPoint
class PictureActivity : Hilt_PictureActivity() {

    private lateinit var binding: ActivityPictureBinding

    @Inject
    lateinit var imageNewsDao: ImageNewsDao

    private val logger = KotlinLogging.logger {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPictureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observer runs again on every emitted value, reloading the picture into the same view
        // each time the current image news changes; with none stored yet it is null.
        imageNewsDao.getCurrentImageNews().observe(this) { imageNews ->
            Picasso.get()
                    .load(imageNews?.pictureUrl)
                    .into(binding.image)
        }

        binding.buttonBack.setOnClickListener {
            finish()
        }
    }
}
