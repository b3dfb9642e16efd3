/*
 * Wires the application's object graph for Hilt as a root component with nested components for
 * retained activity scope, activities, fragments, views and services. The root holds the module
 * instances and memoizes one KsPrefs and one AppDatabase; every DAO is produced from that shared
 * database. Activities call the per-activity component's injectXxx methods, which fill their
 * fields with KsPrefs, DAOs, repositories or an MPortalApiService built from that component's own
 * ApiService module. View models are reached through a map from class name to a lazily cached
 * SwitchingProvider, whose integer id picks which assisted factory to build. Ids are only
 * meaningful inside the switch of the class that created the provider, so each getter's id and its
 * switch case must change together.
 */
package eu.lorvetro.mportal;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import apps.AppsHelper_Factory;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import eu.lorvetro.mportal.activities.ActionDoneActivity;
import eu.lorvetro.mportal.activities.AnswersActivity;
import eu.lorvetro.mportal.activities.AnswersActivity_MembersInjector;
import eu.lorvetro.mportal.activities.CongratulationActivity;
import eu.lorvetro.mportal.activities.MobileAppsActivity;
import eu.lorvetro.mportal.activities.MobileAppsActivity_MembersInjector;
import eu.lorvetro.mportal.activities.SmallNewsDetailsActivity;
import eu.lorvetro.mportal.activities.SmallNewsDetailsActivity_MembersInjector;
import eu.lorvetro.mportal.activities.WebViewActivity;
import eu.lorvetro.mportal.activities.BenefitDetailsActivity;
import eu.lorvetro.mportal.activities.BenefitDetailsActivity_MembersInjector;
import eu.lorvetro.mportal.activities.BenefitsActivity;
import eu.lorvetro.mportal.activities.BenefitsActivity_MembersInjector;
import eu.lorvetro.mportal.activities.ContactsActivity;
import eu.lorvetro.mportal.activities.ContactsActivity_MembersInjector;
import eu.lorvetro.mportal.activities.DocumentsActivity;
import eu.lorvetro.mportal.activities.DocumentsActivity_MembersInjector;
import eu.lorvetro.mportal.activities.JobsActivity;
import eu.lorvetro.mportal.activities.JobsActivity_MembersInjector;
import eu.lorvetro.mportal.activities.BirthsdaysActivity;
import eu.lorvetro.mportal.activities.ChangePinActivity;
import eu.lorvetro.mportal.activities.ChatActivity;
import eu.lorvetro.mportal.activities.ChatActivity_MembersInjector;
import eu.lorvetro.mportal.activities.ChatDetailsActivity;
import eu.lorvetro.mportal.activities.ChatDetailsActivity_MembersInjector;
import eu.lorvetro.mportal.activities.ShareActivity;
import eu.lorvetro.mportal.activities.ShareActivity_MembersInjector;
import eu.lorvetro.mportal.activities.BirthsdaysActivity_MembersInjector;
import eu.lorvetro.mportal.activities.EnterPinActivity;
import eu.lorvetro.mportal.activities.EnterPinActivity_MembersInjector;
import eu.lorvetro.mportal.activities.HomeActivity;
import eu.lorvetro.mportal.activities.HomeActivity_MembersInjector;
import eu.lorvetro.mportal.activities.LoginActivity;
import eu.lorvetro.mportal.activities.LoginActivity_MembersInjector;
import eu.lorvetro.mportal.activities.MainActivity;
import eu.lorvetro.mportal.activities.MainActivity_MembersInjector;
import eu.lorvetro.mportal.activities.MenuActivity;
import eu.lorvetro.mportal.activities.MenuActivity_MembersInjector;
import eu.lorvetro.mportal.activities.NewsCategoriesActivity;
import eu.lorvetro.mportal.activities.NewsCategoriesActivity_MembersInjector;
import eu.lorvetro.mportal.activities.NewsDetailsActivity;
import eu.lorvetro.mportal.activities.NewsDetailsActivity_MembersInjector;
import eu.lorvetro.mportal.activities.NewsFavoritesActivity;
import eu.lorvetro.mportal.activities.NewsFavoritesActivity_MembersInjector;
import eu.lorvetro.mportal.activities.NewsSearchActivity;
import eu.lorvetro.mportal.activities.NewsSearchActivity_MembersInjector;
import eu.lorvetro.mportal.activities.PictureActivity;
import eu.lorvetro.mportal.activities.PictureActivity_MembersInjector;
import eu.lorvetro.mportal.activities.ProfileActivity;
import eu.lorvetro.mportal.activities.ProfileActivity_MembersInjector;
import eu.lorvetro.mportal.activities.QuestionsActivity;
import eu.lorvetro.mportal.activities.QuestionsActivity_MembersInjector;
import eu.lorvetro.mportal.activities.RssActivity;
import eu.lorvetro.mportal.activities.RssActivity_MembersInjector;
import eu.lorvetro.mportal.activities.SetPinActivity;
import eu.lorvetro.mportal.activities.SetPinActivity_MembersInjector;
import eu.lorvetro.mportal.activities.SmallNewsActivity;
import eu.lorvetro.mportal.activities.SmallNewsActivity_MembersInjector;
import eu.lorvetro.mportal.activities.SplashActivity;
import eu.lorvetro.mportal.activities.SplashActivity_MembersInjector;
import eu.lorvetro.mportal.activities.SurveyActivity;
import eu.lorvetro.mportal.activities.SurveyActivity_MembersInjector;
import eu.lorvetro.mportal.activities.TakePhotoActivity;
import eu.lorvetro.mportal.activities.TakePhotoActivity_MembersInjector;
import eu.lorvetro.mportal.api.ApiService;
import eu.lorvetro.mportal.api.ApiService_ProvideApiServiceFactory;
import eu.lorvetro.mportal.api.MPortalApiService;
import eu.lorvetro.mportal.api.SyncApiService;
import eu.lorvetro.mportal.api.SyncApiService_ProvideApiServiceFactory;
import eu.lorvetro.mportal.persistance.AppDatabase;
import eu.lorvetro.mportal.persistance.DatabaseModule;
import eu.lorvetro.mportal.persistance.DatabaseModule_ProvideAppDatabaseFactory;
import eu.lorvetro.mportal.persistance.DatabaseModule_ProvideImageNewsDaoFactory;
import eu.lorvetro.mportal.persistance.DatabaseModule_ProvideNewsDaoFactory;
import eu.lorvetro.mportal.persistance.DatabaseModule_ProvideRssDaoFactory;
import eu.lorvetro.mportal.persistance.DatabaseModule_ProvideRubricsDaoFactory;
import eu.lorvetro.mportal.persistance.DatabaseModule_ProvideUserDaoFactory;
import eu.lorvetro.mportal.persistance.SharedPreferenceModule;
import eu.lorvetro.mportal.persistance.SharedPreferenceModule_ProvideSharedPreferenceFactory;
import eu.lorvetro.mportal.persistance.user.ImageNewsDao;
import eu.lorvetro.mportal.persistance.user.NewsDao;
import eu.lorvetro.mportal.persistance.user.RssFeedDao;
import eu.lorvetro.mportal.persistance.user.RubricsDao;
import eu.lorvetro.mportal.persistance.user.UserDao;
import eu.lorvetro.mportal.viewmodel.BirthsdayViewModel_AssistedFactory;
import eu.lorvetro.mportal.viewmodel.BirthsdayViewModel_AssistedFactory_Factory;
import eu.lorvetro.mportal.viewmodel.LoginViewModel_AssistedFactory;
import eu.lorvetro.mportal.viewmodel.LoginViewModel_AssistedFactory_Factory;
import eu.lorvetro.mportal.viewmodel.MainViewModel_AssistedFactory;
import eu.lorvetro.mportal.viewmodel.MainViewModel_AssistedFactory_Factory;
import eu.lorvetro.mportal.viewmodel.NewsDetailsViewModel_AssistedFactory;
import eu.lorvetro.mportal.viewmodel.NewsDetailsViewModel_AssistedFactory_Factory;
import eu.lorvetro.mportal.viewmodel.ProfileViewModel_AssistedFactory;
import eu.lorvetro.mportal.viewmodel.ProfileViewModel_AssistedFactory_Factory;
import eu.lorvetro.mportal.viewmodel.QuestionsViewModel_AssistedFactory;
import eu.lorvetro.mportal.viewmodel.QuestionsViewModel_AssistedFactory_Factory;
import eu.lorvetro.mportal.viewmodel.SampleViewModel_AssistedFactory;
import eu.lorvetro.mportal.viewmodel.SampleViewModel_AssistedFactory_Factory;
import eu.lorvetro.mportal.viewmodel.SetPinViewModel_AssistedFactory;
import eu.lorvetro.mportal.viewmodel.SetPinViewModel_AssistedFactory_Factory;

import k4.ContactsViewModel_AssistedFactory;
import k4.ContactsViewModel_AssistedFactory_Factory;
import k4.DocumentsViewModel_AssistedFactory;
import k4.DocumentsViewModel_AssistedFactory_Factory;

import viewmodels.BenefitDetailsViewModel_AssistedFactory;
import viewmodels.BenefitDetailsViewModel_AssistedFactory_Factory;
import viewmodels.BenefitsViewModel_AssistedFactory;
import viewmodels.BenefitsViewModel_AssistedFactory_Factory;
import viewmodels.JobsViewModel_AssistedFactory;
import viewmodels.JobsViewModel_AssistedFactory_Factory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import viewmodels.HomeViewModel_AssistedFactory;
import viewmodels.HomeViewModel_AssistedFactory_Factory;

import k4.PinViewModel_AssistedFactory;
import k4.PinViewModel_AssistedFactory_Factory;
import k4.ChatViewModel_AssistedFactory;
import k4.ChatViewModel_AssistedFactory_Factory;
import k4.ChatDetailsViewModel_AssistedFactory;
import k4.ChatDetailsViewModel_AssistedFactory_Factory;

import a4.ChatRepository;
import a4.MessageRepository;

import navigation.Navigator;

import viewmodel.ShareViewModel_AssistedFactory;
import viewmodel.ShareViewModel_AssistedFactory_Factory;

import viewmodels.SurveyViewModel_AssistedFactory;
import viewmodels.SurveyViewModel_AssistedFactory_Factory;
import k4.NewsViewModel_AssistedFactory;
import k4.NewsViewModel_AssistedFactory_Factory;
import k4.RssViewModel_AssistedFactory;
import k4.RssViewModel_AssistedFactory_Factory;

import viewmodel.SmallNewsViewModel_AssistedFactory;
import viewmodel.SmallNewsViewModel_AssistedFactory_Factory;

import viewmodels.NewsCategoriesViewModel_AssistedFactory;
import viewmodels.NewsCategoriesViewModel_AssistedFactory_Factory;

/**
 * Root component. Every nested component is an inner class, so each keeps a reference to this
 * instance and reads the module fields and memoized values through
 * DaggerMain_HiltComponents_ApplicationC.this. Nothing outside Builder can construct it.
 */
public final class DaggerMain_HiltComponents_ApplicationC extends Main_HiltComponents.ApplicationC {
  /**
   * Module instances are set once by the constructor and passed as the first argument to the
   * static provide methods of the matching _Factory classes. For example, every DAO getter hands
   * this DatabaseModule together with the shared AppDatabase to its provider method.
   */
  private final DatabaseModule databaseModule;

  /**
   * Used only by getKsPrefs, and so only on the first call, when the KsPrefs instance is created
   * and memoized.
   */
  private final SharedPreferenceModule sharedPreferenceModule;

  /**
   * Read only inside ActivityCImpl.getMPortalApiService, where its provision becomes one input to
   * each MPortalApiService. Builder.build creates a plain new SyncApiService when none was set.
   */
  private final SyncApiService syncApiService;

  /**
   * The one module Builder.build insists on. It supplies the Context for KsPrefs and AppDatabase
   * and the Application given to the activity and fragment view model factories.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * The Provider fields below start null and are filled on first request by the matching
   * getXxxProvider method. They hold application-level SwitchingProvider objects, which dispatch
   * by id. They do not hold the provided values: a call to get() still goes through the getter
   * behind that id.
   */
  private volatile Provider<KsPrefs> provideSharedPreferenceProvider;

  /**
   * Provider handle for UserDao, handed to several assisted view model factories through
   * getUserDaoProvider. Because it wraps getUserDao, each get() asks DatabaseModule again over the
   * same database.
   */
  private volatile Provider<UserDao> provideUserDaoProvider;

  private volatile Provider<NewsDao> provideNewsDaoProvider;

  private volatile Provider<RssFeedDao> provideRssDaoProvider;

  private volatile Provider<ImageNewsDao> provideImageNewsDaoProvider;

  private volatile Provider<RubricsDao> provideRubricsDaoProvider;

  /**
   * Holds a MemoizedSentinel until getKsPrefs stores the real KsPrefs. The field is typed Object
   * so it can hold either, and the sentinel object also serves as the lock for that first
   * initialization.
   */
  private volatile Object ksPrefs = new MemoizedSentinel();

  /**
   * Follows the same sentinel scheme as ksPrefs, for the one AppDatabase that every DAO getter
   * reads.
   */
  private volatile Object appDatabase = new MemoizedSentinel();

  /**
   * Only Builder.build calls this constructor. Build has already replaced unset modules with
   * defaults and the setters reject null, so none of the four arguments is null here.
   */
  private DaggerMain_HiltComponents_ApplicationC(ApplicationContextModule applicationContextModuleParam,
      DatabaseModule databaseModuleParam, SharedPreferenceModule sharedPreferenceModuleParam,
      SyncApiService syncApiServiceParam) {
    this.databaseModule = databaseModuleParam;
    this.sharedPreferenceModule = sharedPreferenceModuleParam;
    this.syncApiService = syncApiServiceParam;
    this.applicationContextModule = applicationContextModuleParam;
  }

  /**
   * The builder needs an ApplicationContextModule before build; the other modules are optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new HiltWorkerFactory on each call, built from an empty map, so no worker class has
   * an assisted factory registered in this component. injectMain2 is its only caller.
   */
  private HiltWorkerFactory getHiltWorkerFactory() {
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(Collections.emptyMap());
  }

  /**
   * Double-checked lazy initialization. The first call finds the sentinel, locks it, re-reads the
   * field, builds KsPrefs and stores it. Later calls see a KsPrefs instance in the volatile field
   * and return it without locking.
   */
  private KsPrefs getKsPrefs() {
    Object local = ksPrefs;
    if (local instanceof MemoizedSentinel) {
      // Locks the sentinel that was read, not this component. Two threads that both saw the
      // sentinel wait on the same monitor. The second one re-reads the field, finds the KsPrefs
      // the first one stored, and skips provision.
      synchronized (local) {
        local = ksPrefs;
        if (local instanceof MemoizedSentinel) {
          // Provision takes the application Context from applicationContextModule. This runs at
          // most once per component unless provision throws, in which case the sentinel stays and
          // the next call tries again.
          local = SharedPreferenceModule_ProvideSharedPreferenceFactory.provideSharedPreference(sharedPreferenceModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
          );
          // reentrantCheck returns local while the field still holds the sentinel. If a nested
          // call during provision already stored a different object, it throws instead of letting
          // two KsPrefs instances exist.
          ksPrefs = DoubleCheck.reentrantCheck(ksPrefs, local);
        }
      }
    }
    // The cast holds because the field only leaves the sentinel state by receiving the result of
    // provideSharedPreference.
    return (KsPrefs) local;
  }

  /**
   * Uses the same double-checked pattern as getKsPrefs. Every DAO getter and the application
   * SwitchingProvider come through here, so all DAOs are built over one AppDatabase for the life
   * of this component.
   */
  private AppDatabase getAppDatabase() {
    Object local = appDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appDatabase;
        if (local instanceof MemoizedSentinel) {
          // The database is created lazily: nothing opens it until the first DAO or database
          // request.
          local = DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
          );
          appDatabase = DoubleCheck.reentrantCheck(appDatabase, local);
        }
      }
    }
    return (AppDatabase) local;
  }

  /**
   * DAO getters are not memoized. Each call runs the DatabaseModule provider again over the shared
   * database. For example, two calls to getUserDao call provideUserDao twice, but only the first
   * touches the lock inside getAppDatabase.
   */
  private UserDao getUserDao() {
    return DatabaseModule_ProvideUserDaoFactory.provideUserDao(databaseModule, getAppDatabase());
  }

  private NewsDao getNewsDao() {
    return DatabaseModule_ProvideNewsDaoFactory.provideNewsDao(databaseModule, getAppDatabase());
  }

  private RssFeedDao getRssFeedDao() {
    return DatabaseModule_ProvideRssDaoFactory.provideRssDao(databaseModule, getAppDatabase());
  }

  private ImageNewsDao getImageNewsDao() {
    return DatabaseModule_ProvideImageNewsDaoFactory.provideImageNewsDao(databaseModule, getAppDatabase());
  }

  /**
   * RubricsDao is built the same way. Its provider getter below uses id 44 rather than 5, and the
   * application switch has a matching case 44.
   */
  private RubricsDao getRubricsDao() {
    return DatabaseModule_ProvideRubricsDaoFactory.provideRubricsDao(databaseModule, getAppDatabase());
  }

  /**
   * Lazily creates the application-level SwitchingProvider with id 0, which is case 0 (KsPrefs),
   * and caches it in the volatile field. There is no lock here: concurrent first calls may each
   * create one and the last write wins, but all of them dispatch on the same id.
   */
  private Provider<KsPrefs> getKsPrefsProvider() {
    Provider<KsPrefs> result = provideSharedPreferenceProvider;
    if (result == null) {
      result = new SwitchingProvider<>(0);
      provideSharedPreferenceProvider = result;
    }
    return result;
  }

  /**
   * Id 1 here selects UserDao in the application switch. The activity-level switch uses 1 for
   * MPortalApiService instead, so the id only has meaning for the class that creates the provider.
   */
  private Provider<UserDao> getUserDaoProvider() {
    Provider<UserDao> result = provideUserDaoProvider;
    if (result == null) {
      result = new SwitchingProvider<>(1);
      provideUserDaoProvider = result;
    }
    return result;
  }

  /**
   * Id 2 selects NewsDao, read by the Main and NewsDetails view model factories.
   */
  private Provider<NewsDao> getNewsDaoProvider() {
    Provider<NewsDao> result = provideNewsDaoProvider;
    if (result == null) {
      result = new SwitchingProvider<>(2);
      provideNewsDaoProvider = result;
    }
    return result;
  }

  /**
   * Id 3 selects RssFeedDao, read by the Main and Rss view model factories.
   */
  private Provider<RssFeedDao> getRssFeedDaoProvider() {
    Provider<RssFeedDao> result = provideRssDaoProvider;
    if (result == null) {
      result = new SwitchingProvider<>(3);
      provideRssDaoProvider = result;
    }
    return result;
  }

  /**
   * Id 4 selects ImageNewsDao, which only the Main view model factory receives as a provider.
   */
  private Provider<ImageNewsDao> getImageNewsDaoProvider() {
    Provider<ImageNewsDao> result = provideImageNewsDaoProvider;
    if (result == null) {
      result = new SwitchingProvider<>(4);
      provideImageNewsDaoProvider = result;
    }
    return result;
  }

  /**
   * Id 44 must match case 44 in the application SwitchingProvider. Any id without a case reaches
   * the default branch, and the AssertionError is thrown when get() is called, not here.
   */
  private Provider<RubricsDao> getRubricsDaoProvider() {
    Provider<RubricsDao> result = provideRubricsDaoProvider;
    if (result == null) {
      result = new SwitchingProvider<>(44);
      provideRubricsDaoProvider = result;
    }
    return result;
  }

  /**
   * Fills Main's members by delegating to injectMain2, which currently sets only the worker
   * factory.
   */
  @Override
  public void injectMain(Main main) {
    injectMain2(main);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  /**
   * Sets only the worker factory. Each call builds a new one through getHiltWorkerFactory, so two
   * injections get two distinct factories.
   */
  private Main injectMain2(Main instance) {
    Main_MembersInjector.injectWorkerFactory(instance, getHiltWorkerFactory());
    return instance;
  }

  /**
   * Collects module instances before the root component is created. Every setter rejects null with
   * checkNotNull, so a module that was never set stays null and build replaces it with a default.
   */
  public static final class Builder {
    private DatabaseModule databaseModule;

    private SharedPreferenceModule sharedPreferenceModule;

    private SyncApiService syncApiService;

    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Replaces the DatabaseModule behind AppDatabase and every DAO. Passing null throws at once;
     * to get the default, do not call this setter at all.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Replaces the module that provides KsPrefs. It only matters before the first getKsPrefs call,
     * which is the one call that uses it.
     */
    public Builder sharedPreferenceModule(SharedPreferenceModule sharedPreferenceModule) {
      this.sharedPreferenceModule = Preconditions.checkNotNull(sharedPreferenceModule);
      return this;
    }

    /**
     * Replaces the SyncApiService whose provision feeds every MPortalApiService assembled in
     * activity components.
     */
    public Builder syncApiService(SyncApiService syncApiService) {
      this.syncApiService = Preconditions.checkNotNull(syncApiService);
      return this;
    }

    /**
     * Mandatory. Without this call, build throws.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Only ApplicationContextModule is required; checkBuilderRequirement throws
     * IllegalStateException when it was never set. The other three get new default instances. For
     * example, builder().applicationContextModule(m).build() ends up with new DatabaseModule,
     * SharedPreferenceModule and SyncApiService objects.
     */
    public Main_HiltComponents.ApplicationC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (sharedPreferenceModule == null) {
        this.sharedPreferenceModule = new SharedPreferenceModule();
      }
      if (syncApiService == null) {
        this.syncApiService = new SyncApiService();
      }
      return new DaggerMain_HiltComponents_ApplicationC(applicationContextModule, databaseModule, sharedPreferenceModule, syncApiService);
    }
  }

  /**
   * Takes no inputs, so build always succeeds and returns a new ActivityRetainedCImpl on every
   * call.
   */
  private final class ActivityRetainedCBuilder implements Main_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public Main_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * Holds nothing itself. It exists to open activity components, and each call to
   * activityComponentBuilder starts a separate one.
   */
  private final class ActivityRetainedCImpl extends Main_HiltComponents.ActivityRetainedC {
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    /**
     * The activity must be supplied before build. A null argument to activity throws immediately;
     * omitting the call makes build throw.
     */
    private final class ActivityCBuilder implements Main_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public Main_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // Each activity component gets its own new ApiService module. The root never shares it, so
        // MPortalApiService is always assembled at activity level.
        return new ActivityCImpl(new ApiService(), activity);
      }
    }

    /**
     * Per-activity component that fills activity fields and exposes the ViewModel factory. It
     * reads KsPrefs, DAOs and SyncApiService from the enclosing root and adds its own bindings:
     * MPortalApiService, the two chat repositories and the assisted view model factories. Inside
     * this class the simple name SwitchingProvider means the inner activity-level class, which
     * shadows the root one.
     */
    private final class ActivityCImpl extends Main_HiltComponents.ActivityC {
      /**
       * Kept only so getProvideFactory can pass it to the view model factory module.
       */
      private final Activity activity;

      private final ApiService apiService;

      /**
       * Cached activity-level providers, one per binding, each filled on first use by its getter.
       * They are per activity component, so two activities never share these provider objects.
       */
      private volatile Provider<MPortalApiService> provideApiServiceProvider;

      private volatile Provider<BirthsdayViewModel_AssistedFactory> birthsdayViewModel_AssistedFactoryProvider;

      private volatile Provider<LoginViewModel_AssistedFactory> loginViewModel_AssistedFactoryProvider;

      private volatile Provider<MainViewModel_AssistedFactory> mainViewModel_AssistedFactoryProvider;

      private volatile Provider<NewsDetailsViewModel_AssistedFactory> newsDetailsViewModel_AssistedFactoryProvider;

      private volatile Provider<ProfileViewModel_AssistedFactory> profileViewModel_AssistedFactoryProvider;

      private volatile Provider<QuestionsViewModel_AssistedFactory> questionsViewModel_AssistedFactoryProvider;

      private volatile Provider<SampleViewModel_AssistedFactory> sampleViewModel_AssistedFactoryProvider;

      private volatile Provider<SetPinViewModel_AssistedFactory> setPinViewModel_AssistedFactoryProvider;

      private volatile Provider<PinViewModel_AssistedFactory> pinViewModel_AssistedFactoryProvider;

      private volatile Provider<SurveyViewModel_AssistedFactory> surveyViewModel_AssistedFactoryProvider;

      private volatile Provider<NewsCategoriesViewModel_AssistedFactory> newsCategoriesViewModel_AssistedFactoryProvider;

      private volatile Provider<NewsViewModel_AssistedFactory> newsViewModel_AssistedFactoryProvider;

      private volatile Provider<RssViewModel_AssistedFactory> rssViewModel_AssistedFactoryProvider;

      private volatile Provider<SmallNewsViewModel_AssistedFactory> smallNewsViewModel_AssistedFactoryProvider;
      private volatile Provider<HomeViewModel_AssistedFactory> homeViewModel_AssistedFactoryProvider;
      private volatile Provider<BenefitsViewModel_AssistedFactory> benefitsViewModel_AssistedFactoryProvider;

      private volatile Provider<BenefitDetailsViewModel_AssistedFactory> benefitDetailsViewModel_AssistedFactoryProvider;

      private volatile Provider<JobsViewModel_AssistedFactory> jobsViewModel_AssistedFactoryProvider;

      private volatile Provider<DocumentsViewModel_AssistedFactory> documentsViewModel_AssistedFactoryProvider;

      private volatile Provider<ContactsViewModel_AssistedFactory> contactsViewModel_AssistedFactoryProvider;
      private volatile Provider<ChatViewModel_AssistedFactory> chatViewModel_AssistedFactoryProvider;

      private volatile Provider<ChatDetailsViewModel_AssistedFactory> chatDetailsViewModel_AssistedFactoryProvider;

      private volatile Provider<ShareViewModel_AssistedFactory> shareViewModel_AssistedFactoryProvider;

      /**
       * The repository providers feed only the chat and chat details view model factories.
       * Activities receive repositories from getChatRepository and getMessageRepository directly,
       * without these providers.
       */
      private volatile Provider<ChatRepository> chatRepositoryProvider;

      private volatile Provider<MessageRepository> messageRepositoryProvider;

      private ActivityCImpl(ApiService apiServiceParam, Activity activityParam) {
        this.activity = activityParam;
        this.apiService = apiServiceParam;
      }

      /**
       * Each injectXxx override forwards to a private injectXxx2 helper that sets the fields and
       * returns the same instance. The override ignores that return value.
       */
      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        injectMainActivity2(mainActivity);
      }

      @Override
      public void injectPictureActivity(PictureActivity pictureActivity) {
        injectPictureActivity2(pictureActivity);
      }

      @Override
      public void injectLoginActivity(LoginActivity loginActivity) {
        injectLoginActivity2(loginActivity);
      }

      @Override
      public void injectEnterPinActivity(EnterPinActivity enterPinActivity) {
        injectEnterPinActivity2(enterPinActivity);
      }

      @Override
      public void injectSetPinActivity(SetPinActivity setPinActivity) {
        injectSetPinActivity2(setPinActivity);
      }

      @Override
      public void injectTakePhotoActivity(TakePhotoActivity takePhotoActivity) {
        injectTakePhotoActivity2(takePhotoActivity);
      }

      @Override
      public void injectNewsDetailsActivity(NewsDetailsActivity newsDetailsActivity) {
        injectNewsDetailsActivity2(newsDetailsActivity);
      }

      @Override
      public void injectBirthsdaysActivity(BirthsdaysActivity birthsdaysActivity) {
        injectBirthsdaysActivity2(birthsdaysActivity);
      }

      @Override
      public void injectQuestionsActivity(QuestionsActivity questionsActivity) {
        injectQuestionsActivity2(questionsActivity);
      }

      @Override
      public void injectSplashActivity(SplashActivity splashActivity) {
        injectSplashActivity2(splashActivity);
      }

      @Override
      public void injectMenuActivity(MenuActivity menuActivity) {
        injectMenuActivity2(menuActivity);
      }

      @Override
      public void injectProfileActivity(ProfileActivity profileActivity) {
        injectProfileActivity2(profileActivity);
      }

      /**
       * ActionDoneActivity receives nothing from this component, so the body is empty.
       * ChangePinActivity, CongratulationActivity and WebViewActivity below are handled the same
       * way.
       */
      @Override
      public void injectActionDoneActivity(ActionDoneActivity actionDoneActivity) {
      }

      @Override
      public void injectSurveyActivity(SurveyActivity surveyActivity) {
        injectSurveyActivity2(surveyActivity);
      }

      @Override
      public void injectNewsCategoriesActivity(NewsCategoriesActivity newsCategoriesActivity) {
        injectNewsCategoriesActivity2(newsCategoriesActivity);
      }

      @Override
      public void injectNewsSearchActivity(NewsSearchActivity newsSearchActivity) {
        injectNewsSearchActivity2(newsSearchActivity);
      }

      @Override
      public void injectNewsFavoritesActivity(NewsFavoritesActivity newsFavoritesActivity) {
        injectNewsFavoritesActivity2(newsFavoritesActivity);
      }

      @Override
      public void injectRssActivity(RssActivity rssActivity) {
        injectRssActivity2(rssActivity);
      }

      @Override
      public void injectSmallNewsActivity(SmallNewsActivity smallNewsActivity) {
        injectSmallNewsActivity2(smallNewsActivity);
      }

      /**
       * HomeActivity is filled inline rather than through a helper: first a fresh RssFeedDao, then
       * the shared KsPrefs, both read from the root.
       */
      @Override
      public void injectHomeActivity(HomeActivity homeActivity) {
        HomeActivity_MembersInjector.injectRssDao(homeActivity, DaggerMain_HiltComponents_ApplicationC.this.getRssFeedDao());
        HomeActivity_MembersInjector.injectSharedPreferences(homeActivity, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
      }

      /**
       * Sets only the shared KsPrefs, inline like HomeActivity.
       */
      @Override
      public void injectAnswersActivity(AnswersActivity answersActivity) {
        AnswersActivity_MembersInjector.injectSharedPreferences(answersActivity, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
      }

      @Override
      public void injectChangePinActivity(ChangePinActivity changePinActivity) {
      }

      @Override
      public void injectCongratulationActivity(CongratulationActivity congratulationActivity) {
      }

      @Override
      public void injectSmallNewsDetailsActivity(SmallNewsDetailsActivity smallNewsDetailsActivity) {
        injectSmallNewsDetailsActivity2(smallNewsDetailsActivity);
      }

      @Override
      public void injectMobileAppsActivity(MobileAppsActivity mobileAppsActivity) {
        injectMobileAppsActivity2(mobileAppsActivity);
      }

      @Override
      public void injectWebViewActivity(WebViewActivity webViewActivity) {
      }

      @Override
      public void injectBenefitsActivity(BenefitsActivity benefitsActivity) {
        injectBenefitsActivity2(benefitsActivity);
      }

      @Override
      public void injectBenefitDetailsActivity(BenefitDetailsActivity benefitDetailsActivity) {
        injectBenefitDetailsActivity2(benefitDetailsActivity);
      }

      @Override
      public void injectJobsActivity(JobsActivity jobsActivity) {
        injectJobsActivity2(jobsActivity);
      }

      @Override
      public void injectDocumentsActivity(DocumentsActivity documentsActivity) {
        injectDocumentsActivity2(documentsActivity);
      }

      @Override
      public void injectContactsActivity(ContactsActivity contactsActivity) {
        injectContactsActivity2(contactsActivity);
      }

      @Override
      public void injectChatActivity(ChatActivity chatActivity) {
        injectChatActivity2(chatActivity);
      }

      @Override
      public void injectChatDetailsActivity(ChatDetailsActivity chatDetailsActivity) {
        injectChatDetailsActivity2(chatDetailsActivity);
      }

      @Override
      public void injectShareActivity(ShareActivity shareActivity) {
        injectShareActivity2(shareActivity);
      }

      /**
       * Every call builds a new single-element set, a new factory and a new provider map. The map
       * values come from the cached provider fields, so repeated calls reuse the same
       * SwitchingProvider objects.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return Collections.<ViewModelProvider.Factory>singleton(getProvideFactory());
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * Not cached: every call goes back to the ApiService module with the root KsPrefs and a
       * fresh SyncApiService provision. Within one activity component only the ApiService instance
       * stays the same across calls.
       */
      private MPortalApiService getMPortalApiService() {
        return ApiService_ProvideApiServiceFactory.provideApiService(apiService, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs(), SyncApiService_ProvideApiServiceFactory.provideApiService(DaggerMain_HiltComponents_ApplicationC.this.syncApiService));
      }

      /**
       * Sets five members from the root: KsPrefs, then UserDao, NewsDao, RssFeedDao and
       * ImageNewsDao. The first DAO call builds the AppDatabase if no earlier request has.
       */
      private EnterPinActivity injectEnterPinActivity2(EnterPinActivity instance) {
        EnterPinActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        EnterPinActivity_MembersInjector.injectUserDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getUserDao());
        EnterPinActivity_MembersInjector.injectNewsDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getNewsDao());
        EnterPinActivity_MembersInjector.injectRssDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getRssFeedDao());
        EnterPinActivity_MembersInjector.injectImageNewsDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getImageNewsDao());
        return instance;
      }

      /**
       * Takes the same five dependencies, in the same order, as the EnterPinActivity helper.
       */
      private SetPinActivity injectSetPinActivity2(SetPinActivity instance) {
        SetPinActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        SetPinActivity_MembersInjector.injectUserDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getUserDao());
        SetPinActivity_MembersInjector.injectNewsDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getNewsDao());
        SetPinActivity_MembersInjector.injectRssDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getRssFeedDao());
        SetPinActivity_MembersInjector.injectImageNewsDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getImageNewsDao());
        return instance;
      }

      /**
       * Sets KsPrefs, NewsDao and UserDao in that order. Each DAO is a new provision over the
       * shared database.
       */
      private NewsDetailsActivity injectNewsDetailsActivity2(NewsDetailsActivity instance) {
        NewsDetailsActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        NewsDetailsActivity_MembersInjector.injectNewsDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getNewsDao());
        NewsDetailsActivity_MembersInjector.injectUserDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getUserDao());
        return instance;
      }

      /**
       * Surveys get only KsPrefs here; their view model reaches the API through its own factory.
       */
      private SurveyActivity injectSurveyActivity2(SurveyActivity instance) {
        SurveyActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        return instance;
      }

      private SplashActivity injectSplashActivity2(SplashActivity instance) {
        SplashActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        return instance;
      }

      /**
       * Sets KsPrefs and a UserDao. The same pair is used by the Profile, Menu, Questions and
       * Login helpers.
       */
      private BirthsdaysActivity injectBirthsdaysActivity2(BirthsdaysActivity instance) {
        BirthsdaysActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        BirthsdaysActivity_MembersInjector.injectUserDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getUserDao());
        return instance;
      }

      private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
        ProfileActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        ProfileActivity_MembersInjector.injectUserDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getUserDao());
        return instance;
      }

      /**
       * The only activity here that receives ImageNewsDao without the other DAOs or KsPrefs.
       */
      private PictureActivity injectPictureActivity2(PictureActivity instance) {
        PictureActivity_MembersInjector.injectImageNewsDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getImageNewsDao());
        return instance;
      }

      /**
       * The only activity in this component that receives an MPortalApiService directly. It is
       * built for this injection alone through getMPortalApiService.
       */
      private TakePhotoActivity injectTakePhotoActivity2(TakePhotoActivity instance) {
        TakePhotoActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        TakePhotoActivity_MembersInjector.injectApiService(instance, getMPortalApiService());
        TakePhotoActivity_MembersInjector.injectUserDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getUserDao());
        return instance;
      }

      private MenuActivity injectMenuActivity2(MenuActivity instance) {
        MenuActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        MenuActivity_MembersInjector.injectUserDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getUserDao());
        return instance;
      }

      /**
       * Takes the same five root dependencies and order as EnterPinActivity and SetPinActivity.
       */
      private MainActivity injectMainActivity2(MainActivity instance) {
        MainActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        MainActivity_MembersInjector.injectUserDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getUserDao());
        MainActivity_MembersInjector.injectNewsDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getNewsDao());
        MainActivity_MembersInjector.injectRssDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getRssFeedDao());
        MainActivity_MembersInjector.injectImageNewsDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getImageNewsDao());
        return instance;
      }

      private QuestionsActivity injectQuestionsActivity2(QuestionsActivity instance) {
        QuestionsActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        QuestionsActivity_MembersInjector.injectUserDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getUserDao());
        return instance;
      }

      /**
       * The repositories are not cached: each is built over a fresh MPortalApiService.
       */
      private ChatRepository getChatRepository() {
        return new ChatRepository(getMPortalApiService());
      }

      private MessageRepository getMessageRepository() {
        return new MessageRepository(getMPortalApiService());
      }

      /**
       * ChatActivity gets one repository of each kind. Each getter call builds a new object, so
       * these share no repository instance with ChatDetailsActivity or with the chat view model
       * factories.
       */
      private ChatActivity injectChatActivity2(ChatActivity instance) {
        ChatActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        ChatActivity_MembersInjector.injectChatRepository(instance, getChatRepository());
        ChatActivity_MembersInjector.injectMessageRepository(instance, getMessageRepository());
        return instance;
      }

      /**
       * Needs only the MessageRepository and KsPrefs, not a ChatRepository.
       */
      private ChatDetailsActivity injectChatDetailsActivity2(ChatDetailsActivity instance) {
        ChatDetailsActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        ChatDetailsActivity_MembersInjector.injectMessageRepository(instance, getMessageRepository());
        return instance;
      }

      /**
       * Navigator is created with new for each injection; no provider or field in this component
       * holds it.
       */
      private ShareActivity injectShareActivity2(ShareActivity instance) {
        ShareActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        ShareActivity_MembersInjector.injectNavigator(instance, new Navigator());
        return instance;
      }

      private LoginActivity injectLoginActivity2(LoginActivity instance) {
        LoginActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        LoginActivity_MembersInjector.injectUserDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getUserDao());
        return instance;
      }

      /**
       * The only activity that receives a RubricsDao directly.
       */
      private NewsCategoriesActivity injectNewsCategoriesActivity2(NewsCategoriesActivity instance) {
        NewsCategoriesActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        NewsCategoriesActivity_MembersInjector.injectRubricsDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getRubricsDao());
        return instance;
      }

      private NewsSearchActivity injectNewsSearchActivity2(NewsSearchActivity instance) {
        NewsSearchActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        return instance;
      }

      private NewsFavoritesActivity injectNewsFavoritesActivity2(NewsFavoritesActivity instance) {
        NewsFavoritesActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        return instance;
      }

      private RssActivity injectRssActivity2(RssActivity instance) {
        RssActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        return instance;
      }

      /**
       * SmallNewsActivity and SmallNewsDetailsActivity both take KsPrefs and a fresh RssFeedDao.
       */
      private SmallNewsActivity injectSmallNewsActivity2(SmallNewsActivity instance) {
        SmallNewsActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        SmallNewsActivity_MembersInjector.injectRssDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getRssFeedDao());
        return instance;
      }

      private SmallNewsDetailsActivity injectSmallNewsDetailsActivity2(SmallNewsDetailsActivity instance) {
        SmallNewsDetailsActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        SmallNewsDetailsActivity_MembersInjector.injectRssDao(instance, DaggerMain_HiltComponents_ApplicationC.this.getRssFeedDao());
        return instance;
      }

      private MobileAppsActivity injectMobileAppsActivity2(MobileAppsActivity instance) {
        MobileAppsActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        // AppsHelper comes from its factory's newInstance, so each MobileAppsActivity injection
        // gets its own.
        MobileAppsActivity_MembersInjector.injectAppsHelper(instance, AppsHelper_Factory.newInstance());
        return instance;
      }

      /**
       * The Benefits, BenefitDetails, Jobs, Documents and Contacts helpers below set only KsPrefs;
       * their data comes through view model factories.
       */
      private BenefitsActivity injectBenefitsActivity2(BenefitsActivity instance) {
        BenefitsActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        return instance;
      }

      private BenefitDetailsActivity injectBenefitDetailsActivity2(BenefitDetailsActivity instance) {
        BenefitDetailsActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        return instance;
      }

      private JobsActivity injectJobsActivity2(JobsActivity instance) {
        JobsActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        return instance;
      }

      private DocumentsActivity injectDocumentsActivity2(DocumentsActivity instance) {
        DocumentsActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        return instance;
      }

      private ContactsActivity injectContactsActivity2(ContactsActivity instance) {
        ContactsActivity_MembersInjector.injectSharedPreferences(instance, DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs());
        return instance;
      }

      /**
       * Wraps getMPortalApiService in activity-level provider id 1 so that assisted factories can
       * put off building the API service. Each get() still builds a new one because case 1 calls
       * the uncached getter.
       */
      private Provider<MPortalApiService> getMPortalApiServiceProvider() {
        Provider<MPortalApiService> result = provideApiServiceProvider;
        if (result == null) {
          result = new SwitchingProvider<>(1);
          provideApiServiceProvider = result;
        }
        return result;
      }

      /**
       * Combines this activity, the Application from the root module and the
       * class-name-to-provider map into the ViewModelProvider.Factory returned by
       * getActivityViewModelFactory.
       */
      private ViewModelProvider.Factory getProvideFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerMain_HiltComponents_ApplicationC.this.applicationContextModule), getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
      }

      /**
       * Assisted factory getters pass Providers rather than instances, so API services, DAOs and
       * KsPrefs are resolved only when the factory calls get(). Each call returns a new factory,
       * and the switch case that calls it adds no caching.
       */
      private BirthsdayViewModel_AssistedFactory getBirthsdayViewModel_AssistedFactory() {
        return BirthsdayViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider(), DaggerMain_HiltComponents_ApplicationC.this.getKsPrefsProvider());
      }

      private LoginViewModel_AssistedFactory getLoginViewModel_AssistedFactory() {
        // The Login factory mixes the activity-level API provider (activity id 1) with the root
        // UserDao and KsPrefs providers (root ids 1 and 0), the same numbers on two different
        // switches.
        return LoginViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider(), DaggerMain_HiltComponents_ApplicationC.this.getUserDaoProvider(), DaggerMain_HiltComponents_ApplicationC.this.getKsPrefsProvider());
      }

      private MainViewModel_AssistedFactory getMainViewModel_AssistedFactory() {
        // Takes the largest set of inputs: the API service, every DAO except RubricsDao, and
        // KsPrefs. That is one activity-level provider and five root-level ones.
        return MainViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider(), DaggerMain_HiltComponents_ApplicationC.this.getUserDaoProvider(), DaggerMain_HiltComponents_ApplicationC.this.getNewsDaoProvider(), DaggerMain_HiltComponents_ApplicationC.this.getRssFeedDaoProvider(), DaggerMain_HiltComponents_ApplicationC.this.getImageNewsDaoProvider(), DaggerMain_HiltComponents_ApplicationC.this.getKsPrefsProvider());
      }

      private NewsDetailsViewModel_AssistedFactory getNewsDetailsViewModel_AssistedFactory() {
        // Receives the API, UserDao, NewsDao and KsPrefs providers, a subset of the Main factory's
        // inputs.
        return NewsDetailsViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider(), DaggerMain_HiltComponents_ApplicationC.this.getUserDaoProvider(), DaggerMain_HiltComponents_ApplicationC.this.getNewsDaoProvider(), DaggerMain_HiltComponents_ApplicationC.this.getKsPrefsProvider());
      }

      private ProfileViewModel_AssistedFactory getProfileViewModel_AssistedFactory() {
        return ProfileViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider(), DaggerMain_HiltComponents_ApplicationC.this.getKsPrefsProvider());
      }

      private QuestionsViewModel_AssistedFactory getQuestionsViewModel_AssistedFactory() {
        return QuestionsViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider(), DaggerMain_HiltComponents_ApplicationC.this.getKsPrefsProvider());
      }

      private SampleViewModel_AssistedFactory getSampleViewModel_AssistedFactory() {
        // Takes the API and UserDao providers but not KsPrefs.
        return SampleViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider(), DaggerMain_HiltComponents_ApplicationC.this.getUserDaoProvider());
      }

      private PinViewModel_AssistedFactory getPinViewModel_AssistedFactory() {
        return PinViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider(), DaggerMain_HiltComponents_ApplicationC.this.getKsPrefsProvider());
      }

      /**
       * Takes only the API service provider. News, SmallNews, Benefits, BenefitDetails, Jobs,
       * Documents, Contacts and Share below take the same single input.
       */
      private SurveyViewModel_AssistedFactory getSurveyViewModel_AssistedFactory() {
        return SurveyViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider());
      }

      private HomeViewModel_AssistedFactory getHomeViewModel_AssistedFactory() {
        // Home's factory uses the same three providers as Login: API, UserDao and KsPrefs.
        return HomeViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider(), DaggerMain_HiltComponents_ApplicationC.this.getUserDaoProvider(), DaggerMain_HiltComponents_ApplicationC.this.getKsPrefsProvider());
      }

      /**
       * The chat factories depend on the repository providers (activity ids 53 and 54) rather than
       * on the API service. Each repository get() builds a new repository over a new API service
       * call.
       */
      private ChatViewModel_AssistedFactory getChatViewModel_AssistedFactory() {
        return ChatViewModel_AssistedFactory_Factory.newInstance(getChatRepositoryProvider(), getMessageRepositoryProvider());
      }

      private ChatDetailsViewModel_AssistedFactory getChatDetailsViewModel_AssistedFactory() {
        return ChatDetailsViewModel_AssistedFactory_Factory.newInstance(getChatRepositoryProvider(), getMessageRepositoryProvider());
      }

      private ShareViewModel_AssistedFactory getShareViewModel_AssistedFactory() {
        return ShareViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider());
      }

      private SetPinViewModel_AssistedFactory getSetPinViewModel_AssistedFactory() {
        // SetPin and Pin factories both take the API and KsPrefs providers, built the same way,
        // through different ids (8 and 60).
        return SetPinViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider(), DaggerMain_HiltComponents_ApplicationC.this.getKsPrefsProvider());
      }

      private NewsCategoriesViewModel_AssistedFactory getNewsCategoriesViewModel_AssistedFactory() {
        // The only factory that takes a RubricsDao provider, which resolves through root id 44.
        return NewsCategoriesViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider(), DaggerMain_HiltComponents_ApplicationC.this.getRubricsDaoProvider());
      }

      private NewsViewModel_AssistedFactory getNewsViewModel_AssistedFactory() {
        return NewsViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider());
      }

      private RssViewModel_AssistedFactory getRssViewModel_AssistedFactory() {
        // Takes the API provider and the RssFeedDao provider (root id 3).
        return RssViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider(), DaggerMain_HiltComponents_ApplicationC.this.getRssFeedDaoProvider());
      }

      private SmallNewsViewModel_AssistedFactory getSmallNewsViewModel_AssistedFactory() {
        return SmallNewsViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider());
      }

      private BenefitsViewModel_AssistedFactory getBenefitsViewModel_AssistedFactory() {
        return BenefitsViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider());
      }

      private BenefitDetailsViewModel_AssistedFactory getBenefitDetailsViewModel_AssistedFactory() {
        return BenefitDetailsViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider());
      }

      private JobsViewModel_AssistedFactory getJobsViewModel_AssistedFactory() {
        return JobsViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider());
      }

      private DocumentsViewModel_AssistedFactory getDocumentsViewModel_AssistedFactory() {
        return DocumentsViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider());
      }

      private ContactsViewModel_AssistedFactory getContactsViewModel_AssistedFactory() {
        return ContactsViewModel_AssistedFactory_Factory.newInstance(getMPortalApiServiceProvider());
      }

      /**
       * Keys are fully qualified view model class names. For example, a lookup for k4.PinViewModel
       * goes to getPinViewModel_AssistedFactoryProvider, then to activity case 60, then to a new
       * PinViewModel_AssistedFactory over the activity id 1 and root id 0 providers. A view model
       * whose name is not a key has no factory in this map.
       */
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getMapOfStringAndProviderOfViewModelAssistedFactoryOf(
          ) {
        // The capacity matches the number of puts. The raw Provider casts drop the concrete factory
        // type so every entry fits the shared value type.
        return MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(23).put("eu.lorvetro.mportal.viewmodel.BirthsdayViewModel", ((Provider) getBirthsdayViewModel_AssistedFactoryProvider())).put("eu.lorvetro.mportal.viewmodel.LoginViewModel", ((Provider) getLoginViewModel_AssistedFactoryProvider())).put("eu.lorvetro.mportal.viewmodel.MainViewModel", ((Provider) getMainViewModel_AssistedFactoryProvider())).put("eu.lorvetro.mportal.viewmodel.NewsDetailsViewModel", ((Provider) getNewsDetailsViewModel_AssistedFactoryProvider())).put("eu.lorvetro.mportal.viewmodel.ProfileViewModel", ((Provider) getProfileViewModel_AssistedFactoryProvider())).put("eu.lorvetro.mportal.viewmodel.QuestionsViewModel", ((Provider) getQuestionsViewModel_AssistedFactoryProvider())).put("eu.lorvetro.mportal.viewmodel.SampleViewModel", ((Provider) getSampleViewModel_AssistedFactoryProvider())).put("eu.lorvetro.mportal.viewmodel.SetPinViewModel", ((Provider) getSetPinViewModel_AssistedFactoryProvider())).put("k4.PinViewModel", ((Provider) getPinViewModel_AssistedFactoryProvider())).put("viewmodels.SurveyViewModel", ((Provider) getSurveyViewModel_AssistedFactoryProvider())).put("viewmodels.NewsCategoriesViewModel", ((Provider) getNewsCategoriesViewModel_AssistedFactoryProvider())).put("k4.NewsViewModel", ((Provider) getNewsViewModel_AssistedFactoryProvider())).put("k4.RssViewModel", ((Provider) getRssViewModel_AssistedFactoryProvider())).put("viewmodel.SmallNewsViewModel", ((Provider) getSmallNewsViewModel_AssistedFactoryProvider())).put("viewmodels.HomeViewModel", ((Provider) getHomeViewModel_AssistedFactoryProvider())).put("viewmodels.BenefitsViewModel", ((Provider) getBenefitsViewModel_AssistedFactoryProvider())).put("viewmodels.BenefitDetailsViewModel", ((Provider) getBenefitDetailsViewModel_AssistedFactoryProvider())).put("viewmodels.JobsViewModel", ((Provider) getJobsViewModel_AssistedFactoryProvider())).put("k4.DocumentsViewModel", ((Provider) getDocumentsViewModel_AssistedFactoryProvider())).put("k4.ContactsViewModel", ((Provider) getContactsViewModel_AssistedFactoryProvider())).put("k4.ChatViewModel", ((Provider) getChatViewModel_AssistedFactoryProvider())).put("k4.ChatDetailsViewModel", ((Provider) getChatDetailsViewModel_AssistedFactoryProvider())).put("viewmodel.ShareViewModel", ((Provider) getShareViewModel_AssistedFactoryProvider())).build();
      }

      /**
       * The provider getters below follow one pattern: read the volatile field; if it is null,
       * create a SwitchingProvider with a fixed id and store it; then return it. Only the id links
       * a getter to its case in get(), so changing one means changing the other.
       */
      private Provider<BirthsdayViewModel_AssistedFactory> getBirthsdayViewModel_AssistedFactoryProvider(
          ) {
        Provider<BirthsdayViewModel_AssistedFactory> result = birthsdayViewModel_AssistedFactoryProvider;
        if (result == null) {
          result = new SwitchingProvider<>(0);
          birthsdayViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<LoginViewModel_AssistedFactory> getLoginViewModel_AssistedFactoryProvider(
          ) {
        Provider<LoginViewModel_AssistedFactory> result = loginViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 2 selects LoginViewModel's factory, part of the consecutive block 0 to 8 that mixes
          // factories with the API service at 1.
          result = new SwitchingProvider<>(2);
          loginViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<MainViewModel_AssistedFactory> getMainViewModel_AssistedFactoryProvider(
          ) {
        Provider<MainViewModel_AssistedFactory> result = mainViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 3 selects MainViewModel's factory.
          result = new SwitchingProvider<>(3);
          mainViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<NewsDetailsViewModel_AssistedFactory> getNewsDetailsViewModel_AssistedFactoryProvider(
          ) {
        Provider<NewsDetailsViewModel_AssistedFactory> result = newsDetailsViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 4 selects the NewsDetails factory.
          result = new SwitchingProvider<>(4);
          newsDetailsViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<ProfileViewModel_AssistedFactory> getProfileViewModel_AssistedFactoryProvider(
          ) {
        Provider<ProfileViewModel_AssistedFactory> result = profileViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 5 selects the Profile factory.
          result = new SwitchingProvider<>(5);
          profileViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<QuestionsViewModel_AssistedFactory> getQuestionsViewModel_AssistedFactoryProvider(
          ) {
        Provider<QuestionsViewModel_AssistedFactory> result = questionsViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 6 selects the Questions factory.
          result = new SwitchingProvider<>(6);
          questionsViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<SampleViewModel_AssistedFactory> getSampleViewModel_AssistedFactoryProvider(
          ) {
        Provider<SampleViewModel_AssistedFactory> result = sampleViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 7 selects the Sample factory.
          result = new SwitchingProvider<>(7);
          sampleViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<PinViewModel_AssistedFactory> getPinViewModel_AssistedFactoryProvider() {
        Provider<PinViewModel_AssistedFactory> result = pinViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 60 in the inner SwitchingProvider means PinViewModel's factory.
          result = new SwitchingProvider<>(60);
          pinViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<SurveyViewModel_AssistedFactory> getSurveyViewModel_AssistedFactoryProvider() {
        Provider<SurveyViewModel_AssistedFactory> result = surveyViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 70 in the inner SwitchingProvider means SurveyViewModel's factory.
          result = new SwitchingProvider<>(70);
          surveyViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<ChatViewModel_AssistedFactory> getChatViewModel_AssistedFactoryProvider() {
        Provider<ChatViewModel_AssistedFactory> result = chatViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 50 in the inner SwitchingProvider means ChatViewModel's factory.
          result = new SwitchingProvider<>(50);
          chatViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<HomeViewModel_AssistedFactory> getHomeViewModel_AssistedFactoryProvider() {
        Provider<HomeViewModel_AssistedFactory> result = homeViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 80 in the inner SwitchingProvider means HomeViewModel's factory.
          result = new SwitchingProvider<>(80);
          homeViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<ChatDetailsViewModel_AssistedFactory> getChatDetailsViewModel_AssistedFactoryProvider() {
        Provider<ChatDetailsViewModel_AssistedFactory> result = chatDetailsViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 51 in the inner SwitchingProvider means ChatDetailsViewModel's factory.
          result = new SwitchingProvider<>(51);
          chatDetailsViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<ShareViewModel_AssistedFactory> getShareViewModel_AssistedFactoryProvider() {
        Provider<ShareViewModel_AssistedFactory> result = shareViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 52 in the inner SwitchingProvider means ShareViewModel's factory.
          result = new SwitchingProvider<>(52);
          shareViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<ChatRepository> getChatRepositoryProvider() {
        Provider<ChatRepository> result = chatRepositoryProvider;
        if (result == null) {
          // Id 53 in the inner SwitchingProvider means ChatRepository.
          result = new SwitchingProvider<>(53);
          chatRepositoryProvider = result;
        }
        return result;
      }

      private Provider<MessageRepository> getMessageRepositoryProvider() {
        Provider<MessageRepository> result = messageRepositoryProvider;
        if (result == null) {
          // Id 54 in the inner SwitchingProvider means MessageRepository.
          result = new SwitchingProvider<>(54);
          messageRepositoryProvider = result;
        }
        return result;
      }

      private Provider<SetPinViewModel_AssistedFactory> getSetPinViewModel_AssistedFactoryProvider(
          ) {
        Provider<SetPinViewModel_AssistedFactory> result = setPinViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 8 selects the SetPin factory and closes the 0 to 8 block. Ids 9 through 29 have no
          // case and would throw in get().
          result = new SwitchingProvider<>(8);
          setPinViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<NewsCategoriesViewModel_AssistedFactory> getNewsCategoriesViewModel_AssistedFactoryProvider(
          ) {
        Provider<NewsCategoriesViewModel_AssistedFactory> result = newsCategoriesViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 40 selects the NewsCategories factory. Ids 40 to 43 cover the NewsCategories, News,
          // Rss and SmallNews factories, in that order.
          result = new SwitchingProvider<>(40);
          newsCategoriesViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<BenefitsViewModel_AssistedFactory> getBenefitsViewModel_AssistedFactoryProvider(
          ) {
        Provider<BenefitsViewModel_AssistedFactory> result = benefitsViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 30 in the inner SwitchingProvider means BenefitsViewModel's factory.
          result = new SwitchingProvider<>(30);
          benefitsViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<NewsViewModel_AssistedFactory> getNewsViewModel_AssistedFactoryProvider(
          ) {
        Provider<NewsViewModel_AssistedFactory> result = newsViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 41 selects the News factory.
          result = new SwitchingProvider<>(41);
          newsViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<BenefitDetailsViewModel_AssistedFactory> getBenefitDetailsViewModel_AssistedFactoryProvider(
          ) {
        Provider<BenefitDetailsViewModel_AssistedFactory> result = benefitDetailsViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 31 in the inner SwitchingProvider means BenefitDetailsViewModel's factory.
          result = new SwitchingProvider<>(31);
          benefitDetailsViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<RssViewModel_AssistedFactory> getRssViewModel_AssistedFactoryProvider(
          ) {
        Provider<RssViewModel_AssistedFactory> result = rssViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 42 selects the Rss factory.
          result = new SwitchingProvider<>(42);
          rssViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<JobsViewModel_AssistedFactory> getJobsViewModel_AssistedFactoryProvider(
          ) {
        Provider<JobsViewModel_AssistedFactory> result = jobsViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 32 in the inner SwitchingProvider means JobsViewModel's factory.
          result = new SwitchingProvider<>(32);
          jobsViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<SmallNewsViewModel_AssistedFactory> getSmallNewsViewModel_AssistedFactoryProvider(
          ) {
        Provider<SmallNewsViewModel_AssistedFactory> result = smallNewsViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 43 selects the SmallNews factory. There is no activity case 44, a number the root
          // switch uses for RubricsDao.
          result = new SwitchingProvider<>(43);
          smallNewsViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<DocumentsViewModel_AssistedFactory> getDocumentsViewModel_AssistedFactoryProvider(
          ) {
        Provider<DocumentsViewModel_AssistedFactory> result = documentsViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 33 in the inner SwitchingProvider means DocumentsViewModel's factory.
          result = new SwitchingProvider<>(33);
          documentsViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      private Provider<ContactsViewModel_AssistedFactory> getContactsViewModel_AssistedFactoryProvider(
          ) {
        Provider<ContactsViewModel_AssistedFactory> result = contactsViewModel_AssistedFactoryProvider;
        if (result == null) {
          // Id 34 in the inner SwitchingProvider means ContactsViewModel's factory.
          result = new SwitchingProvider<>(34);
          contactsViewModel_AssistedFactoryProvider = result;
        }
        return result;
      }

      /**
       * View components need a non-null View but carry no bindings.
       */
      private final class ViewCBuilder implements Main_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public Main_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * Has no fields or bindings; the View argument only satisfies the builder contract.
       */
      private final class ViewCImpl extends Main_HiltComponents.ViewC {
        private ViewCImpl(View view) {
        }
      }

      /**
       * Requires a non-null Fragment, with the same rules as the activity builder: null throws in
       * the setter, and a missing call throws in build.
       */
      private final class FragmentCBuilder implements Main_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public Main_HiltComponents.FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      /**
       * Keeps the fragment for its view model factory. As an inner class it calls the activity's
       * getMapOfStringAndProviderOfViewModelAssistedFactoryOf, so the fragment and its activity
       * share the same cached providers.
       */
      private final class FragmentCImpl extends Main_HiltComponents.FragmentC {
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;
        }

        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          // A new set and factory on each call, as in the activity component.
          return Collections.<ViewModelProvider.Factory>singleton(getProvideFactory());
        }

        /**
         * Works like the activity version but passes the fragment where that one passes the
         * activity; the Application and the provider map are the same.
         */
        private ViewModelProvider.Factory getProvideFactory() {
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerMain_HiltComponents_ApplicationC.this.applicationContextModule), getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * Views inside a fragment follow the same rules as plain views: a non-null View is
         * required and there are no bindings.
         */
        private final class ViewWithFragmentCBuilder implements Main_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public Main_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        /**
         * Has no fields or bindings of its own.
         */
        private final class ViewWithFragmentCImpl extends Main_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View view) {
          }
        }
      }

      /**
       * Activity-level provider that picks what to build by id. These ids are separate
       * from the application-level SwitchingProvider, which reuses some of them for other types.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Fixed at construction and used only to pick the case in get().
         */
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Case order is irrelevant; only the id matters. Each case calls an uncached getter, so
          // every get() returns a new factory, API service or repository.
          switch (id) {
            case 0: // eu.lorvetro.mportal.viewmodel.BirthsdayViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getBirthsdayViewModel_AssistedFactory();

            // Builds an MPortalApiService, which the assisted factories receive through
            // getMPortalApiServiceProvider.
            case 1: // eu.lorvetro.mportal.api.MPortalApiService 
            return (T) ActivityCImpl.this.getMPortalApiService();

            case 2: // eu.lorvetro.mportal.viewmodel.LoginViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getLoginViewModel_AssistedFactory();

            case 3: // eu.lorvetro.mportal.viewmodel.MainViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getMainViewModel_AssistedFactory();

            case 4: // eu.lorvetro.mportal.viewmodel.NewsDetailsViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getNewsDetailsViewModel_AssistedFactory();

            case 5: // eu.lorvetro.mportal.viewmodel.ProfileViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getProfileViewModel_AssistedFactory();

            case 6: // eu.lorvetro.mportal.viewmodel.QuestionsViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getQuestionsViewModel_AssistedFactory();

            case 7: // eu.lorvetro.mportal.viewmodel.SampleViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getSampleViewModel_AssistedFactory();

            case 8: // eu.lorvetro.mportal.viewmodel.SetPinViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getSetPinViewModel_AssistedFactory();

            // The Pin, Survey and Home cases (60, 70, 80) each stand alone rather than in a block.
            case 60: // k4.PinViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getPinViewModel_AssistedFactory();

            case 70: // viewmodels.SurveyViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getSurveyViewModel_AssistedFactory();

            case 40: // viewmodels.NewsCategoriesViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getNewsCategoriesViewModel_AssistedFactory();

            case 41: // k4.NewsViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getNewsViewModel_AssistedFactory();

            case 42: // k4.RssViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getRssViewModel_AssistedFactory();

            case 43: // viewmodel.SmallNewsViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getSmallNewsViewModel_AssistedFactory();

            case 80: // viewmodels.HomeViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getHomeViewModel_AssistedFactory();
            case 30: // viewmodels.BenefitsViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getBenefitsViewModel_AssistedFactory();

            case 31: // viewmodels.BenefitDetailsViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getBenefitDetailsViewModel_AssistedFactory();

            case 32: // viewmodels.JobsViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getJobsViewModel_AssistedFactory();

            case 33: // k4.DocumentsViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getDocumentsViewModel_AssistedFactory();

            case 34: // k4.ContactsViewModel_AssistedFactory 
            return (T) ActivityCImpl.this.getContactsViewModel_AssistedFactory();
            case 50: // k4.ChatViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getChatViewModel_AssistedFactory();

            case 51: // k4.ChatDetailsViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getChatDetailsViewModel_AssistedFactory();

            case 52: // viewmodel.ShareViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getShareViewModel_AssistedFactory();

            // Repository cases return a new ChatRepository or MessageRepository per get(); the two
            // chat factories hold these providers, not instances.
            case 53: // a4.ChatRepository
            return (T) ActivityCImpl.this.getChatRepository();

            case 54: // a4.MessageRepository
            return (T) ActivityCImpl.this.getMessageRepository();

            // An id with no case, such as 9 or 35, fails here when get() is called, not when the
            // provider is created.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Requires a non-null Service before build, under the same null rules as the other builders.
   */
  private final class ServiceCBuilder implements Main_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public Main_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  /**
   * Holds no bindings of its own.
   */
  private final class ServiceCImpl extends Main_HiltComponents.ServiceC {
    private ServiceCImpl(Service service) {
    }
  }

  /**
   * Application-level provider. Every case reads the memoized KsPrefs or a DAO over
   * the memoized database, so calling get() many times never creates a second KsPrefs or
   * AppDatabase.
   */
  private final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Selects the case in get(). These ids belong to the root switch only.
     */
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each case is an unchecked cast to T. The getter that chose the id also fixed T, so id 0
      // must back only Provider<KsPrefs>, id 1 only Provider<UserDao>, and so on.
      switch (id) {
        case 0: // com.cioccarellia.ksprefs.KsPrefs 
        return (T) DaggerMain_HiltComponents_ApplicationC.this.getKsPrefs();

        case 1: // eu.lorvetro.mportal.persistance.user.UserDao 
        return (T) DaggerMain_HiltComponents_ApplicationC.this.getUserDao();

        case 2: // eu.lorvetro.mportal.persistance.user.NewsDao 
        return (T) DaggerMain_HiltComponents_ApplicationC.this.getNewsDao();

        case 3: // eu.lorvetro.mportal.persistance.user.RssFeedDao 
        return (T) DaggerMain_HiltComponents_ApplicationC.this.getRssFeedDao();

        case 4: // eu.lorvetro.mportal.persistance.user.ImageNewsDao 
        return (T) DaggerMain_HiltComponents_ApplicationC.this.getImageNewsDao();

        // Case 44 stands apart from 0 to 4; RubricsDao's provider getter uses 44, not 5.
        case 44: // eu.lorvetro.mportal.persistance.user.RubricsDao 
        return (T) DaggerMain_HiltComponents_ApplicationC.this.getRubricsDao();

        // Thrown for any id without a case, which only happens if a getter and this switch
        // disagree.
        default: throw new AssertionError(id);
      }
    }
  }
}
