/*
 * Gives a NewsCategoriesActivity its KsPrefs and its rubrics DAO. The providers are fixed at
 * construction. injectMembers reads preferences first, then the DAO, and assigns each through a
 * static setter that also works on its own.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import eu.lorvetro.mportal.persistance.user.RubricsDao;

import javax.inject.Provider;

public final class NewsCategoriesActivity_MembersInjector implements MembersInjector<NewsCategoriesActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  private final Provider<RubricsDao> rubricsDaoProvider;

  public NewsCategoriesActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<RubricsDao> rubricsDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.rubricsDaoProvider = rubricsDaoProvider;
  }

  public static MembersInjector<NewsCategoriesActivity> create(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<RubricsDao> rubricsDaoProvider) {
    return new NewsCategoriesActivity_MembersInjector(sharedPreferencesProvider, rubricsDaoProvider);
  }

  /**
   * Both providers are queried on every call, so a second injection overwrites the fields.
   */
  @Override
  public void injectMembers(NewsCategoriesActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectRubricsDao(instance, rubricsDaoProvider.get());
  }

  public static void injectSharedPreferences(NewsCategoriesActivity instance, KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Plain field assignment; the value is not checked, so null passes through.
   */
  public static void injectRubricsDao(NewsCategoriesActivity instance, RubricsDao rubricsDao) {
    instance.rubricsDao = rubricsDao;
  }
}
