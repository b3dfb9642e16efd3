package eu.lorvetro.mportal.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import A.PreferenceUtils;

import E.ActivityCompat;

import F.ContextCompat;

import M.ViewModelLazy;

import O3.AppCompatActivity;

import V5.LoggerFactory;

import c4.ContactsBinding;

import dagger.hilt.android.AndroidEntryPoint;

import e5.Reflection;

import javax.inject.Inject;

import k4.ContactsViewModel;

import l5.StringsKt;

import x5.LoggerAdapter;

import Z3.ContactsClickListener;
import Z3.ContactsObserver;
import Z3.ContactsScreen;
import Z3.ObserverAdapter;
import Z3.PinRequestAction;
import Z3.ViewModelFactoryLambda;

import L0.SharedPreferencesWrapper;

@AndroidEntryPoint
public final class ContactsActivity extends AppCompatActivity {

	public ContactsBinding binding;
	public ContactsViewModel viewModel;

	@Inject
	public SharedPreferencesWrapper sharedPreferences;

	public final LoggerAdapter logger;

	/**
	 * Starts true so onUserInteraction does nothing until onResume; it is also set true while the
	 * idle check runs so a second call is ignored until the check finishes.
	 */
	public boolean paused = true;

	/**
	 * Strips a "Kt$" or "$" suffix so nested or file-level classes share their outer class's
	 * logger name, e.g. "a.b.FooKt$bar" becomes "a.b.Foo".
	 */
	public ContactsActivity() {
		// The logger is named after the class that declares the naming lambda
		String name = ContactsScreen.class.getName();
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

		binding = ContactsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(this, 0);
		ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ContactsViewModel.class),
				new ViewModelFactoryLambda(this, 1), factoryProducer, new ViewModelFactoryLambda(this, 2));
		// getValue creates or reuses the view model for this activity, so it must run after
		// super.onCreate.
		viewModel = (ContactsViewModel) viewModelLazy.getValue();

		binding.backButton.setOnClickListener(new ContactsClickListener(this, 0));
		binding.primaryContact.setOnClickListener(new ContactsClickListener(this, 2));
		binding.secondaryContact.setOnClickListener(new ContactsClickListener(this, 3));

		// Both observers are bound to this activity's lifecycle and stop delivering after it is
		// destroyed.
		viewModel.getErrorLiveData()
				.observe(this, new ObserverAdapter(5, new ContactsObserver(this, 0)));

		viewModel.getPositionsLiveData()
				.observe(this, new ObserverAdapter(5, new ContactsObserver(this, 1)));

		binding.primaryContact.setPaintFlags(binding.primaryContact.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		binding.secondaryContact.setPaintFlags(binding.primaryContact.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		binding.contact1.setOnClickListener(new ContactsClickListener(this, 4));
		binding.contact10.setOnClickListener(new ContactsClickListener(this, 5));
		binding.contact11.setOnClickListener(new ContactsClickListener(this, 6));
		binding.contact12.setOnClickListener(new ContactsClickListener(this, 7));
		binding.contact13.setOnClickListener(new ContactsClickListener(this, 8));
		binding.contact14.setOnClickListener(new ContactsClickListener(this, 9));
		binding.contact15.setOnClickListener(new ContactsClickListener(this, 10));
		binding.contact16.setOnClickListener(new ContactsClickListener(this, 11));
		binding.contact17.setOnClickListener(new ContactsClickListener(this, 12));
		binding.contact2.setOnClickListener(new ContactsClickListener(this, 13));
		binding.contact3.setOnClickListener(new ContactsClickListener(this, 14));
		binding.contact4.setOnClickListener(new ContactsClickListener(this, 15));
		binding.contact5.setOnClickListener(new ContactsClickListener(this, 16));
		binding.contact6.setOnClickListener(new ContactsClickListener(this, 17));
		binding.contact7.setOnClickListener(new ContactsClickListener(this, 18));
		binding.contact8.setOnClickListener(new ContactsClickListener(this, 19));
		binding.contact9.setOnClickListener(new ContactsClickListener(this, 1));
	}

	/**
	 * Without CALL_PHONE granted, a tap only asks for the permission (request code 1) and nothing
	 * is dialled; the user must tap again after granting.
	 */
	@SuppressLint("IntentReset")
	public final void dialNumber(TextView textView) {
		if(ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
		} else {
			String str = textView.getText().toString();
			// Commas and spaces are removed so a displayed number such as "+1 234, 567" becomes
			// "+1234567" in the tel: URI.
			str = str.replace(",", "");
			str = str.replace(" ", "");

			// ACTION_DIAL only opens the dialer with the number filled in; the user still places
			// the call.
			Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", str, null));
			startActivity(callIntent);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		paused = false;
	}

	/**
	 * Once more than 45000 ms (45 s) have passed since the stored "interactionTime" and no PIN
	 * screen is marked shown, the PIN screen is opened and the flag stays true so later touches do
	 * not open it again. Otherwise the timestamp is refreshed and checking resumes.
	 */
	@Override
	public final void onUserInteraction() {
		if(!paused) {
			paused = true;
			long interactionTime = ((Number) PreferenceUtils.get(sharedPreferences, "interactionTime")).longValue();
			if(System.currentTimeMillis() - interactionTime > 45000
					&& !(Boolean) sharedPreferences.get(Boolean.FALSE, "pin_shown")) {
				logger.log(PinRequestAction.CONTACTS);
				startActivity(new Intent(this, EnterPinActivity.class));
				// Returning here skips super.onUserInteraction for the touch that opened the PIN
				// screen.
				return;
			} else {
				PreferenceUtils.saveCurrentTime(sharedPreferences, "interactionTime");
				paused = false;
			}
		}
		super.onUserInteraction();
	}
}
