/*
 * Lets the user pick an image from the gallery or take one with the camera, preview it, and upload
 * it with a comment as a multipart request. Both image sources end by setting photoFile, which the
 * upload button requires before it sends anything. Around that, each user interaction is timed:
 * after more than 30 seconds of silence the PIN screen is opened once, using two keys kept in the
 * injected preferences.
 */
package eu.lorvetro.mportal.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.baoyz.actionsheet.ActionSheet
import com.cioccarellia.ksprefs.KsPrefs
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.isGranted
import com.fondesa.kpermissions.rx3.observe
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.api.MPortalApiService
import eu.lorvetro.mportal.databinding.ActivityTakePhotoBinding
import eu.lorvetro.mportal.dto.ResponseDto
import eu.lorvetro.mportal.dto.UploadFileResponseDto
import eu.lorvetro.mportal.persistance.user.UserDao
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.inject.Inject
import mu.KotlinLogging
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.apache.commons.io.IOUtils

@AndroidEntryPoint
class TakePhotoActivity : Hilt_TakePhotoActivity(), ActionSheet.ActionSheetListener {
    @Inject
    lateinit var userDao: UserDao

    @Inject
    lateinit var apiService: MPortalApiService

    /**
     * Holds "interactionTime" and "pin_shown", which checkInteractionTime reads and writes on
     * every gated interaction.
     */
    @Inject
    lateinit var sharedPreferences : KsPrefs

    private lateinit var binding: ActivityTakePhotoBinding
    private val logger = KotlinLogging.logger {}

    /**
     * Stays true from construction until onResume, so no interaction is timed before the screen is
     * shown; it is also left true after the PIN screen is launched, blocking further checks until
     * the next resume.
     */
    var checking = true

    /**
     * Written by either launcher callback, so the most recent successful pick or shot is the one
     * uploaded.
     */
    lateinit var photoFile: File

    // Registered while the activity is constructed: the Activity Result API refuses a launcher
    // registered once the activity is started.
    private val getContent =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            // Handle the image
            logger.info { "Selected image $uri" }

            Picasso.get().load(uri).centerCrop().fit().into(binding.image)

            if (uri != null) {
                val parcelFileDescriptor =
                    contentResolver.openFileDescriptor(uri, "r", null)
                if (parcelFileDescriptor != null) {
                    val inputStream =
                        FileInputStream(parcelFileDescriptor.fileDescriptor)

                    // The content URI is copied into a local temp file named after the current
                    // milliseconds, so the upload can read a plain File whatever the picker
                    // returned.
                    val tmpFile =
                        File.createTempFile("" + System.currentTimeMillis(), ".jpg")
                    val out = FileOutputStream(tmpFile)
                    // Both streams and the descriptor are closed, also when
                    // the copy fails.
                    try {
                        IOUtils.copy(inputStream, out);
                    } finally {
                        out.close()
                        inputStream.close()
                        parcelFileDescriptor.close()
                    }

                    photoFile = tmpFile
                }
            }
        }

    // The file the camera writes into, created when the camera is chosen.
    private var cameraFile: File? = null

    /**
     * TakePicture writes into the URI handed to launch and reports only success, so the file
     * itself is taken from cameraFile.
     */
    private val cameraActivityResultLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
        val file = cameraFile
        if (isSuccess) {
            if (file != null) {
                Picasso.get().load(file).centerCrop().fit().into(binding.image)

                photoFile = File(file.path)
            }
        } else {
            logger.error { "Failed saving photo file"}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTakePhotoBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.buttonBack.setOnClickListener {
            finish()
        }

        binding.image.setOnClickListener {

            ActionSheet.createBuilder(this, supportFragmentManager)
                .setCancelButtonTitle("Одустани")
                .setOtherButtonTitles("Галерија",
                    "Камера")
                .setCancelableOnTouchOutside(true)
                .setListener(this).show()
        }

        binding.buttonActivate.setOnClickListener {
            // With no image chosen yet there is nothing to send, and the screen says so.
            if (!this::photoFile.isInitialized) {
                Toast.makeText(this, this.getString(R.string.nis_u_slici_error), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val part = MultipartBody.Part.createFormData("file", photoFile.name, photoFile.asRequestBody("image/*".toMediaTypeOrNull()))

            binding.spinner.visibility = View.VISIBLE

            // The request runs on the io scheduler and its outcome is handled on the main thread.
            // Success closes the screen, while failure keeps it open with the chosen image so the
            // user can try again.
            apiService.uploadAttachment(part, binding.comment.text.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({responseDto: ResponseDto<UploadFileResponseDto> ->
                    binding.spinner.visibility = View.GONE
                    Toast.makeText(this, this.getString(R.string.photo_upload_success), Toast.LENGTH_SHORT).show()
                    finish()
                }, {
                    logger.throwing(it)
                    binding.spinner.visibility = View.GONE
                    Toast.makeText(this, this.getString(R.string.nis_u_slici_error), Toast.LENGTH_SHORT).show()
                })
        }
    }

    /**
     * Index 0, the first titled button, starts the gallery picker after READ_EXTERNAL_STORAGE is
     * granted, and any other index starts the camera after CAMERA is granted. A denial does
     * nothing.
     */
    override fun onOtherButtonClick(actionSheet: ActionSheet?, index: Int) {
        if (index == 0) {
            permissionsBuilder(Manifest.permission.READ_EXTERNAL_STORAGE).build().apply {
                observe().subscribe {
                    if (it[0].isGranted()) {

                        // Pass in the mime type you'd like to allow the user to select
                        // as the input
                        getContent.launch("image/*")
                    }
                }
            }.send()
        } else {
            permissionsBuilder(Manifest.permission.CAMERA).build().apply {
                observe().subscribe {
                    if (it[0].isGranted()) {
                        // A fresh temp file is created before each shot and shared through
                        // FileProvider, because the camera app writes to a content URI rather than
                        // a raw path.
                        val file: File? = File.createTempFile("" + System.currentTimeMillis(), ".jpg")

                        cameraFile = file

                        if (file != null) {
                            val tempFileUri = FileProvider.getUriForFile(applicationContext, "eu.lorvetro.mportal.provider", file)

                            cameraActivityResultLauncher.launch(tempFileUri)
                        }

                    }
                }
            }.send()
        }
    }

    override fun onDismiss(actionSheet: ActionSheet?, isCancel: Boolean) {
    }

    override fun onUserInteraction() {
        // When the PIN screen has just been started, the superclass call is skipped for this
        // interaction.
        val pinStarted = checkInteractionTime()

        if (!pinStarted) {
            super.onUserInteraction()
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-arms the interaction check each time the activity returns to the foreground,
        // including after the PIN screen closes.
        checking = false
    }

    /**
     * Vraća true ako je ovo opet PIN aktivnost. Ako nije onda samo upisuje vreme
     * trenutne interakcije nazad u sharedPreferences
     */
    fun checkInteractionTime() : Boolean {
        // Example: with interactionTime at 10 000 and now at 45 000, the gap is 35 000 ms, which
        // exceeds 30 000. If pin_shown is false, the PIN screen opens. If no time has been stored
        // yet, the default is the current time, so the gap is about zero.
        if (!checking) {
            checking = true

            val lastInteractionTime = sharedPreferences.pull<Long>("interactionTime", System.currentTimeMillis())

            if (System.currentTimeMillis() - lastInteractionTime > 30 * 1000) { // više od 30 sekundi
                val pinShown = sharedPreferences.pull<Boolean>("pin_shown", false)

                if (!pinShown) {
                    logger.info { "More than 30s passed since last interaction" }

                    // The flag is set before launching, so later gated checks do not open a second
                    // PIN screen while it stays true.
                    sharedPreferences.push("pin_shown", true)

                    val intent = Intent(this, EnterPinActivity::class.java)

                    startActivity(intent)

                    // Returns without storing a new time and leaves checking true.
                    return true
                }
            }

            // When no PIN screen is opened, the current time becomes the new reference and
            // checking is released for the next interaction.
            sharedPreferences.push("interactionTime", System.currentTimeMillis())
            checking = false
        }

        return false
    }
}
