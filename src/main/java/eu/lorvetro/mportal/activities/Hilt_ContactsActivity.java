/*
 * Activity base, extending AppCompatActivity directly, that owns ContactsActivity's dependency
 * component and fills its fields before the framework's onCreate. componentManager builds one
 * ActivityComponentManager lazily under double-checked locking on a volatile field. inject is
 * guarded by a flag so it acts only once per instance, casting the component to ContactsActivity's
 * injector. getDefaultViewModelProviderFactory returns the component's factory when present, else
 * the superclass's.
 */
package eu.lorvetro.mportal.activities;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of ContactsActivity that Hilt's plugin would generate: injects the activity in onCreate and
 * hands out the Hilt view-model factory.
 */
public abstract class Hilt_ContactsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second inject() call from a subclass or from onCreate makes no
   * further writes.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Runs ahead of super.onCreate so the injected fields exist before any superclass or subclass
    // onCreate code uses them.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile read lets later calls return the existing manager without taking the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so two threads racing here still create only one manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ContactsActivity_GeneratedInjector) generatedComponent()).injectContactsActivity(UnsafeCasts.<ContactsActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // With no factory from the component, fall back to the superclass's default factory.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
