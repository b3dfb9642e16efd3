/*
 * Declares the Dagger component graph for the Hilt app. A singleton application component sits at
 * the root, and below it is an activity-retained component, then activity, fragment, view and
 * view-with-fragment components, with a service component directly under the application. Each
 * parent learns of a child through a small module. That module's subcomponents attribute registers
 * the child, and its Binds method exposes the child's builder as the matching Hilt builder type. A
 * subcomponent sees every binding of its ancestors, so the component where a module is listed
 * decides which injected objects can reach that module's bindings.
 */
package eu.lorvetro.mportal;

import androidx.hilt.lifecycle.ViewModelFactoryModules;
import androidx.hilt.work.WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import eu.lorvetro.mportal.activities.ActionDoneActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.AnswersActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.CongratulationActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.MobileAppsActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.SmallNewsDetailsActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.WebViewActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.BenefitDetailsActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.BenefitsActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.ContactsActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.DocumentsActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.JobsActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.BirthsdaysActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.ChangePinActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.ChatActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.ChatDetailsActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.ShareActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.EnterPinActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.HomeActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.LoginActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.MainActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.MenuActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.NewsCategoriesActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.NewsDetailsActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.NewsFavoritesActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.NewsSearchActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.PictureActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.ProfileActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.QuestionsActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.RssActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.SetPinActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.SmallNewsActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.SplashActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.SurveyActivity_GeneratedInjector;
import eu.lorvetro.mportal.activities.TakePhotoActivity_GeneratedInjector;
import eu.lorvetro.mportal.api.ApiService;
import eu.lorvetro.mportal.api.SyncApiService;
import eu.lorvetro.mportal.persistance.DatabaseModule;
import eu.lorvetro.mportal.persistance.SharedPreferenceModule;
import eu.lorvetro.mportal.viewmodel.BirthsdayViewModel_HiltModule;
import eu.lorvetro.mportal.viewmodel.LoginViewModel_HiltModule;
import eu.lorvetro.mportal.viewmodel.MainViewModel_HiltModule;
import eu.lorvetro.mportal.viewmodel.NewsDetailsViewModel_HiltModule;
import eu.lorvetro.mportal.viewmodel.ProfileViewModel_HiltModule;
import eu.lorvetro.mportal.viewmodel.QuestionsViewModel_HiltModule;
import eu.lorvetro.mportal.viewmodel.SampleViewModel_HiltModule;
import eu.lorvetro.mportal.viewmodel.SetPinViewModel_HiltModule;

import javax.inject.Singleton;

import k4.PinViewModel_HiltModule;
import k4.ChatViewModel_HiltModule;
import k4.ChatDetailsViewModel_HiltModule;

import viewmodel.ShareViewModel_HiltModule;

import viewmodels.SurveyViewModel_HiltModule;
import viewmodels.HomeViewModel_HiltModule;

/**
 * Only holds nested component and module declarations, and the private constructor keeps it from
 * ever being instantiated.
 */
public final class Main_HiltComponents {
  private Main_HiltComponents() {
  }

  /**
   * Because ApplicationC lists this module, ActivityRetainedC becomes a child of ApplicationC, and
   * ActivityRetainedC.Builder becomes injectable within ApplicationC.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets a request for ActivityRetainedComponentBuilder inside ApplicationC be served by
     * ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ApplicationC lists this module, so ServiceC is a direct child of the application component. It
   * sees application bindings but nothing installed at activity level.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Serves requests for ServiceComponentBuilder with ServiceC.Builder, which the service builder
     * entry point on ApplicationC relies on.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Activity-level component, a child of ActivityRetainedC. It adds ApiService bindings and the
   * builder modules that make FragmentC and ViewC its children. Each GeneratedInjector interface
   * it implements contributes one inject method for that activity, so an activity whose injector
   * is not listed here gets no injection method from this component.
   */
  @Subcomponent(
      modules = {
          ApiService.class,
          DefaultViewModelFactories.ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      BirthsdaysActivity_GeneratedInjector, EnterPinActivity_GeneratedInjector, LoginActivity_GeneratedInjector, MainActivity_GeneratedInjector, MenuActivity_GeneratedInjector, NewsDetailsActivity_GeneratedInjector, PictureActivity_GeneratedInjector, ProfileActivity_GeneratedInjector, QuestionsActivity_GeneratedInjector, SetPinActivity_GeneratedInjector, SplashActivity_GeneratedInjector, TakePhotoActivity_GeneratedInjector,
      ActionDoneActivity_GeneratedInjector,
      ChangePinActivity_GeneratedInjector,
      SurveyActivity_GeneratedInjector,
      NewsCategoriesActivity_GeneratedInjector, NewsSearchActivity_GeneratedInjector, NewsFavoritesActivity_GeneratedInjector, RssActivity_GeneratedInjector, SmallNewsActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector, AnswersActivity_GeneratedInjector,
      CongratulationActivity_GeneratedInjector, SmallNewsDetailsActivity_GeneratedInjector, MobileAppsActivity_GeneratedInjector, WebViewActivity_GeneratedInjector,
      BenefitsActivity_GeneratedInjector, BenefitDetailsActivity_GeneratedInjector, JobsActivity_GeneratedInjector, DocumentsActivity_GeneratedInjector, ContactsActivity_GeneratedInjector,
      ChatActivity_GeneratedInjector, ChatDetailsActivity_GeneratedInjector, ShareActivity_GeneratedInjector {
    // Builder for this component, offered as ActivityComponentBuilder through
    // ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * ActivityRetainedC lists this module, so every activity component is created under the retained
   * component and sees the ViewModel modules installed there.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Serves requests for ActivityComponentBuilder with ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityC lists this module, so FragmentC is a child of the activity component and inherits
   * its bindings, including those from ApiService.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Sits between the application and activity levels and holds the ViewModel Hilt modules, so
   * their bindings are shared by the activity and fragment components beneath it. A ViewModel
   * module not listed here is not part of this graph. Listing ActivityCBuilderModule is what
   * places ActivityC under this component.
   */
  @Subcomponent(
      modules = {
          BirthsdayViewModel_HiltModule.class,
          LoginViewModel_HiltModule.class,
          MainViewModel_HiltModule.class,
          ActivityCBuilderModule.class,
          NewsDetailsViewModel_HiltModule.class,
          ProfileViewModel_HiltModule.class,
          QuestionsViewModel_HiltModule.class,
          SampleViewModel_HiltModule.class,
          SetPinViewModel_HiltModule.class,
          PinViewModel_HiltModule.class,
          SurveyViewModel_HiltModule.class,
          HomeViewModel_HiltModule.class,
          ChatViewModel_HiltModule.class,
          ChatDetailsViewModel_HiltModule.class,
          ShareViewModel_HiltModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
    // Builder for the retained component, offered as ActivityRetainedComponentBuilder through
    // ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Root of the graph. It is marked Singleton, so Singleton-scoped bindings from the listed
   * modules are created once per instance of this component. WorkerFactoryModule is the source of
   * the HiltWorkerFactory that Main_MembersInjector assigns. Implementing Main_GeneratedInjector
   * gives this component its injectMain method, so Main is filled from application-level bindings
   * only.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          SharedPreferenceModule.class,
          SyncApiService.class,
          WorkerFactoryModule.class
      }
  )
  @Singleton
  public abstract static class ApplicationC implements ApplicationComponent,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent,
      Main_GeneratedInjector {
  }

  /**
   * Has no modules of its own, so a service sees only what ApplicationC provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * ActivityC lists this module, so a plain view's component hangs under the activity rather than
   * under a fragment.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Serves requests for ViewComponentBuilder with ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Has no modules of its own and inherits everything from ActivityC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * FragmentC lists this module, so a view built with a fragment gets a component that also sees
   * fragment bindings.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Serves requests for ViewWithFragmentComponentBuilder with ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Fragment-level component. It adds the fragment variants of the default ViewModel factory
   * modules and the builder module for view-with-fragment children, and it inherits all ActivityC
   * bindings.
   */
  @Subcomponent(
      modules = {
          DefaultViewModelFactories.FragmentModule.class,
          ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Lowest component under FragmentC, with no modules of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
