/*
 * Lists documents from DocumentsViewModel and opens a tapped document's PDF URL in
 * WebViewActivity. onCreate shows a loading spinner and starts the fetch. The success observer
 * hides the spinner and installs a DocumentsAdapter; the error observer hides it, logs the message
 * and shows a toast. onUserInteraction applies the same 45-second idle check against the shared
 * interactionTime as the contacts screen, guarded by the paused flag.
 */
package eu.lorvetro.mportal.activities;

import android.content.Intent;

import android.os.Bundle;

import android.view.View;

import android.widget.Toast;

import androidx.lifecycle.ViewModelLazy;

import androidx.recyclerview.widget.LinearLayoutManager;

import preferences.PreferenceUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import c4.DocumentsBinding;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.hilt.android.AndroidEntryPoint;

import eu.lorvetro.mportal.R;

import eu.lorvetro.mportal.adapters.DocumentsAdapter;

import kotlin.Unit;

import kotlin.jvm.internal.Reflection;

import javax.inject.Inject;

import k4.DocumentsViewModel;

@AndroidEntryPoint
public final class DocumentsActivity extends Hilt_DocumentsActivity {

	@Inject
	public KsPrefs sharedPreferences;

	public DocumentsBinding binding;
	public final Logger logger;
	/**
	 * True until onResume, so no idle check runs before the activity is resumed.
	 */
	public boolean paused = true;

	public DocumentsActivity() {
		logger = LoggerFactory.getLogger(DocumentsActivity.class);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DocumentsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DocumentsViewModel.class),
				this::getViewModelStore, this::getDefaultViewModelProviderFactory);
		DocumentsViewModel viewModel = (DocumentsViewModel) viewModelLazy.getValue();
		binding.backButton.setOnClickListener(v -> finish());
		binding.spinKit.setVisibility(View.VISIBLE);
		viewModel.fetchDocuments();
		// Observers are registered after fetchDocuments; LiveData still delivers the latest value
		// to a new active observer.
		// A tapped document opens its PDF.
		viewModel.getDocumentsLiveData().observe(this, documents -> {
			binding.spinKit.setVisibility(View.GONE);
			// A new layout manager and adapter are installed on every emission, replacing the
			// whole list rather than updating it.
			binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
			binding.recyclerView.setAdapter(new DocumentsAdapter(documents, document -> {
				startActivity(new Intent(this, WebViewActivity.class)
						.putExtra("pdfUrl", document.getUrl()));
				// The click callback is a Kotlin function type, so it must return Unit.INSTANCE.
				return Unit.INSTANCE;
			}));
		});

		viewModel.getDocumentsError().observe(this, message -> {
			logger.info("Loading the documents failed: {}", message);
			// The spinner is hidden on failure as well as on success, leaving the list empty apart
			// from the toast.
			binding.spinKit.setVisibility(View.GONE);
			Toast.makeText(this, R.string.load_error, Toast.LENGTH_LONG).show();
		});
	}

	@Override
	public final void onResume() {
		super.onResume();
		paused = false;
	}

	@Override
	public final void onUserInteraction() {
		// Unlike the contacts screen, super runs first, so it is called even when the PIN screen
		// is launched.
		super.onUserInteraction();
		if(!paused) {
			paused = true;
			long interactionTime = PreferenceUtils.readTime(sharedPreferences, "interactionTime");
			if(System.currentTimeMillis() - interactionTime > 45000
					&& !sharedPreferences.pull("pin_shown", false)) {
				logger.info("Idle for more than 45 s on the documents, asking for the PIN");
				// paused stays true here until the next onResume, so further touches do no check
				// in the meantime.
				startActivity(new Intent(this, EnterPinActivity.class));
			} else {
				PreferenceUtils.saveCurrentTime(sharedPreferences, "interactionTime");
				paused = false;
			}
		}
	}
}
