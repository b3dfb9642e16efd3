/*
 * Application base that owns the application-level dependency component and uses it to fill Main's
 * fields. The ApplicationComponentManager builds the component through the supplier below, with
 * this application as the context module's context. onCreate casts that component to Main's
 * injector and injects before calling Application.onCreate.
 */
package eu.lorvetro.mportal;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of Main that Hilt's plugin would generate: builds the application component on first use
 * and injects Main before its own onCreate runs.
 */
public abstract class Hilt_Main extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Passing Hilt_Main.this makes this application instance the Context that application-scoped
      // bindings receive.
      return DaggerMain_HiltComponents_ApplicationC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_Main.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    ((Main_GeneratedInjector) generatedComponent()).injectMain(UnsafeCasts.<Main>unsafeCast(this));
    // Injection runs before this call, and a subclass's onCreate calls super first, so its own
    // code after super.onCreate already sees injected fields.
    super.onCreate();
  }
}
