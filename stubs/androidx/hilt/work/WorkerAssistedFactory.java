// Stand-in for androidx.hilt:hilt-work (old alpha API): no registry the build uses serves it.
// Builds one worker; the value type of HiltWorkerFactory's map.
package androidx.hilt.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
  @NonNull
  T create(@NonNull Context appContext, @NonNull WorkerParameters parameters);
}
