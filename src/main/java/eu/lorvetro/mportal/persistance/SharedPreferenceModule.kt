/*
 * Dagger module that provides one application-wide KsPrefs store. All injected preference reads
 * and writes go through it.
 */
package eu.lorvetro.mportal.persistance

import android.content.Context
import com.cioccarellia.ksprefs.KsPrefs
import com.cioccarellia.ksprefs.config.EncryptionType
import com.cioccarellia.ksprefs.config.model.CommitStrategy
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class SharedPreferenceModule {
  @Provides
  @Singleton
  fun provideSharedPreference(@ApplicationContext appContext: Context) = KsPrefs(appContext) {
    // Values are kept Base64-encoded, so data already written with another setting will not
    // decode.
    encryptionType = EncryptionType.Base64()
    // COMMIT writes synchronously, so each save blocks the caller until it is on disk.
    commitStrategy = CommitStrategy.COMMIT
  }
}
