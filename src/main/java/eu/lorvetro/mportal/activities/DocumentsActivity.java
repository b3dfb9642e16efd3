package eu.lorvetro.mportal.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import A.PreferenceUtils;

import H2.ClickListenerLambda;

import M.ViewModelLazy;

import O3.AppCompatActivity;

import V5.LoggerFactory;

import c4.JobsBinding;

import dagger.hilt.android.AndroidEntryPoint;

import e5.Reflection;

import javax.inject.Inject;

import k4.DocumentsViewModel;

import l5.StringsKt;

import x5.LoggerAdapter;

import Z3.DocumentsScreen;
import Z3.DocumentsViewModelLambda;
import Z3.DocumentsObserver;
import Z3.ObserverAdapter;
import Z3.PinRequestAction;

import L0.SharedPreferencesWrapper;

@AndroidEntryPoint
public final class DocumentsActivity extends AppCompatActivity {

	@Inject
	public SharedPreferencesWrapper sharedPreferences;

	public JobsBinding binding;
	public final LoggerAdapter logger;
	public boolean paused = true;

	/**
	 * Strips a "Kt$" or "$" suffix so the logger takes the outer class name, e.g. "a.b.FooKt$bar"
	 * becomes "a.b.Foo".
	 */
	public DocumentsActivity() {
		// The logger is named after the class that declares the naming lambda
		String name = DocumentsScreen.class.getName();
		if(StringsKt.contains(name, "Kt$")) {
			name = StringsKt.substringBefore(name, "Kt$");
		} else if(StringsKt.contains(name, "$")) {
			name = StringsKt.substringBefore(name, "$");
		}
		logger = new LoggerAdapter(LoggerFactory.getLogger(name));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = JobsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		DocumentsViewModelLambda factoryProducer = new DocumentsViewModelLambda(this, 0);
		ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DocumentsViewModel.class),
				new DocumentsViewModelLambda(this, 1), factoryProducer, new DocumentsViewModelLambda(this, 2));
		DocumentsViewModel viewModel = (DocumentsViewModel) viewModelLazy.getValue();
		binding.backButton.setOnClickListener(new ClickListenerLambda(8, this));
		// The spinner is shown before the fetch starts; the observers below react to the result or
		// the error.
		binding.spinKit.setVisibility(View.VISIBLE);
		viewModel.fetchDocuments();
		// Observers are registered after fetchDocuments; LiveData still delivers the latest value
		// to a new active observer.
		viewModel.getDocumentsLiveData().observe(this, new ObserverAdapter(6, new DocumentsObserver(this, 0)));

		viewModel.getDocumentsError().observe(this, new ObserverAdapter(6, new DocumentsObserver(this, 1)));
	}

	@Override
	public final void onResume() {
		super.onResume();
		paused = false;
	}

	/**
	 * Same 45 s idle rule as the other screens: a stale "interactionTime" with no PIN screen shown
	 * opens EnterPinActivity and leaves paused true; otherwise the time is refreshed. Nothing is
	 * checked until onResume clears paused.
	 */
	@Override
	public final void onUserInteraction() {
		super.onUserInteraction();
		if(!paused) {
			paused = true;
			long interactionTime = ((Number) PreferenceUtils.get(sharedPreferences, "interactionTime")).longValue();
			if(System.currentTimeMillis() - interactionTime > 45000
					&& !(Boolean) sharedPreferences.get(Boolean.FALSE, "pin_shown")) {
				logger.log(PinRequestAction.DOCUMENTS);
				startActivity(new Intent(this, EnterPinActivity.class));
			} else {
				PreferenceUtils.saveCurrentTime(sharedPreferences, "interactionTime");
				paused = false;
			}
		}
	}
}
