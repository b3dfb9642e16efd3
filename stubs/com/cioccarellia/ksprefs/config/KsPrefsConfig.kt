// Stand-in for com.cioccarellia:ksprefs: no registry the build uses serves it.
// The settings block passed to the KsPrefs constructor.
package com.cioccarellia.ksprefs.config

import com.cioccarellia.ksprefs.config.model.CommitStrategy

class KsPrefsConfig {
    var encryptionType: EncryptionType = EncryptionType.PlainText()
    var commitStrategy: CommitStrategy = CommitStrategy.APPLY
}
