/*
 * Shows a screen of contact phone numbers from ContactsViewModel and opens the phone dialer for
 * whichever number is tapped. onCreate binds the layout and gets the view model. It fills up to
 * nineteen text fields from the view model's number list and wires each field to dialNumber, while
 * load errors are logged and shown as a toast. The paused flag, cleared in onResume, lets
 * onUserInteraction check the shared interactionTime. After more than 45 seconds idle it sends the
 * user to EnterPinActivity.
 */
package eu.lorvetro.mportal.activities;

import android.Manifest;

import android.annotation.SuppressLint;

import android.content.Intent;

import android.content.pm.PackageManager;

import android.graphics.Paint;

import android.net.Uri;

import android.os.Bundle;

import android.widget.TextView;
import android.widget.Toast;

import preferences.PreferenceUtils;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import androidx.lifecycle.ViewModelLazy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import c4.ContactsBinding;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.hilt.android.AndroidEntryPoint;

import eu.lorvetro.mportal.R;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import javax.inject.Inject;

import k4.ContactsViewModel;

import kotlin.text.StringsKt;

@AndroidEntryPoint
public final class ContactsActivity extends Hilt_ContactsActivity {

	public ContactsBinding binding;
	public ContactsViewModel viewModel;

	@Inject
	public KsPrefs sharedPreferences;

	/**
	 * Named after the class, with anything from "Kt$" or "$" onward cut off; for example "a.BKt$c"
	 * becomes "a.B", while this top-level class keeps its full name.
	 */
	public final Logger logger;

	/**
	 * Starts true, so onUserInteraction does no idle check until onResume has run; it also stays
	 * true after the PIN screen is launched, until the next resume.
	 */
	public boolean paused = true;

	public ContactsActivity() {
		String name = ContactsActivity.class.getName();
		if(StringsKt.contains(name, "Kt$", false)) {
			name = StringsKt.substringBefore(name, "Kt$", name);
		} else if(StringsKt.contains(name, "$", false)) {
			name = StringsKt.substringBefore(name, "$", name);
		}
		logger = LoggerFactory.getLogger(name);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ContactsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		ViewModelLazy<ContactsViewModel> viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ContactsViewModel.class),
				this::getViewModelStore, this::getDefaultViewModelProviderFactory);
		// The view model comes from this activity's ViewModelStore, so it survives configuration
		// changes such as rotation.
		viewModel = (ContactsViewModel) viewModelLazy.getValue();

		binding.backButton.setOnClickListener(v -> finish());
		binding.primaryContact.setOnClickListener(v -> dialNumber(binding.primaryContact));
		binding.secondaryContact.setOnClickListener(v -> dialNumber(binding.secondaryContact));

		viewModel.getErrorLiveData()
				.observe(this, message -> {
					logger.info("Loading the contact numbers failed: {}", message);
					Toast.makeText(this, R.string.load_error, Toast.LENGTH_LONG).show();
				});

		// The numbers fill the contact fields in their order on the screen.
		viewModel.getPositionsLiveData()
				.observe(this, numbers -> {
					List<TextView> fields = Arrays.asList(binding.primaryContact, binding.secondaryContact,
							binding.contact1, binding.contact2, binding.contact3, binding.contact4, binding.contact5,
							binding.contact6, binding.contact7, binding.contact8, binding.contact9, binding.contact10,
							binding.contact11, binding.contact12, binding.contact13, binding.contact14, binding.contact15,
							binding.contact16, binding.contact17);
					// The loop stops at the shorter list: with five numbers only the first five
					// fields change and the rest keep their old text, and numbers past the
					// nineteenth are dropped.
					for(int i = 0; i < fields.size() && i < numbers.size(); i++) {
						fields.get(i).setText(numbers.get(i));
					}
				});

		// Only the two main contacts are drawn underlined; the OR keeps any paint flags already
		// set.
		binding.primaryContact.setPaintFlags(binding.primaryContact.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		binding.secondaryContact.setPaintFlags(binding.secondaryContact.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		binding.contact1.setOnClickListener(v -> dialNumber(binding.contact1));
		binding.contact10.setOnClickListener(v -> dialNumber(binding.contact10));
		binding.contact11.setOnClickListener(v -> dialNumber(binding.contact11));
		binding.contact12.setOnClickListener(v -> dialNumber(binding.contact12));
		binding.contact13.setOnClickListener(v -> dialNumber(binding.contact13));
		binding.contact14.setOnClickListener(v -> dialNumber(binding.contact14));
		binding.contact15.setOnClickListener(v -> dialNumber(binding.contact15));
		binding.contact16.setOnClickListener(v -> dialNumber(binding.contact16));
		binding.contact17.setOnClickListener(v -> dialNumber(binding.contact17));
		binding.contact2.setOnClickListener(v -> dialNumber(binding.contact2));
		binding.contact3.setOnClickListener(v -> dialNumber(binding.contact3));
		binding.contact4.setOnClickListener(v -> dialNumber(binding.contact4));
		binding.contact5.setOnClickListener(v -> dialNumber(binding.contact5));
		binding.contact6.setOnClickListener(v -> dialNumber(binding.contact6));
		binding.contact7.setOnClickListener(v -> dialNumber(binding.contact7));
		binding.contact8.setOnClickListener(v -> dialNumber(binding.contact8));
		binding.contact9.setOnClickListener(v -> dialNumber(binding.contact9));
	}

	@SuppressLint("IntentReset")
	public final void dialNumber(TextView textView) {
		if(ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
				!= PackageManager.PERMISSION_GRANTED) {
			// Without CALL_PHONE, the tap only requests that permission with request code 1 and
			// nothing is dialed; the user has to tap again after granting it.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
		} else {
			String number = textView.getText().toString();
			// Commas and spaces are stripped, so "0612 34,56" becomes "06123456" before it goes
			// into a tel: URI.
			number = number.replace(",", "");
			number = number.replace(" ", "");

			// ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
			Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
			startActivity(callIntent);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		paused = false;
	}

	@Override
	public final void onUserInteraction() {
		if(!paused) {
			paused = true;
			// Example: a time saved at 10 000 ms, read at 56 000 ms, gives 46 000, which is over
			// the 45 000 limit, so the PIN screen opens unless pin_shown is already true.
			long interactionTime = PreferenceUtils.readTime(sharedPreferences, "interactionTime");
			if(System.currentTimeMillis() - interactionTime > 45000
					&& !sharedPreferences.pull("pin_shown", false)) {
				logger.info("Idle for more than 45 s on the contacts, asking for the PIN");
				startActivity(new Intent(this, EnterPinActivity.class));
				// Returning here skips super.onUserInteraction and leaves paused true until
				// onResume runs again.
				return;
			} else {
				// A recent touch refreshes the stored time and re-arms the check.
				PreferenceUtils.saveCurrentTime(sharedPreferences, "interactionTime");
				paused = false;
			}
		}
		super.onUserInteraction();
	}
}
