/*
 * Application class that stores itself in a static field so the companion helpers can reach the
 * app context from anywhere. At startup it initializes time-zone data and builds the messaging
 * client without displayed notifications. It also hands WorkManager the injected Hilt worker
 * factory, so workers can receive injected dependencies.
 */
package eu.lorvetro.mportal

import android.app.Application
import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.cioccarellia.ksprefs.KsPrefs
import com.cioccarellia.ksprefs.config.EncryptionType
import com.cioccarellia.ksprefs.config.model.CommitStrategy
import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import org.brarotro.mobile.messaging.MobileMessaging

@HiltAndroidApp
class Main : Hilt_Main(), Configuration.Provider {

    /**
     * Set during construction, so applicationContext() works only once the Application object
     * exists.
     */
    init {
        instance = this
    }

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    companion object {
        private var instance: Main? = null

        /**
         * Builds a new KsPrefs on every call over the injected one's file, with its Base64
         * encoding (so the token written there is the token read here) and synchronous commits.
         */
        fun sharedPreferences() = KsPrefs(applicationContext()) {
            this.encryptionType = EncryptionType.Base64()
            this.commitStrategy = CommitStrategy.COMMIT
        }

        fun applicationContext(): Context {
            // Throws NullPointerException if called before Main has been constructed.
            return instance!!.applicationContext
        }
    }

    override fun onCreate() {
        super.onCreate()
        AndroidThreeTen.init(this)
        MobileMessaging.Builder(this)
                .withoutDisplayNotification()
                .build()
    }

    /**
     * Reads the lateinit workerFactory, so it must only be called after injection has run;
     * otherwise the access throws.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build();
    }

}
