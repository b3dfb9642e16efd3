/*
 * Fills a PictureActivity's image-news DAO field from a Provider. The constructor, or create,
 * stores the provider. injectMembers then asks it for an ImageNewsDao and hands the result to a
 * static setter, which writes the field directly.
 */
package eu.lorvetro.mportal.activities;

import dagger.MembersInjector;

import eu.lorvetro.mportal.persistance.user.ImageNewsDao;

import javax.inject.Provider;

public final class PictureActivity_MembersInjector implements MembersInjector<PictureActivity> {
  private final Provider<ImageNewsDao> imageNewsDaoProvider;

  public PictureActivity_MembersInjector(Provider<ImageNewsDao> imageNewsDaoProvider) {
    this.imageNewsDaoProvider = imageNewsDaoProvider;
  }

  public static MembersInjector<PictureActivity> create(
      Provider<ImageNewsDao> imageNewsDaoProvider) {
    return new PictureActivity_MembersInjector(imageNewsDaoProvider);
  }

  @Override
  public void injectMembers(PictureActivity instance) {
    // get() is called anew on each injection, so every activity instance receives whatever the
    // provider yields at that moment.
    injectImageNewsDao(instance, imageNewsDaoProvider.get());
  }

  /**
   * Assigns the field directly, so the field cannot be private; being static, it can also be
   * called with a hand-made DAO, without any provider.
   */
  public static void injectImageNewsDao(PictureActivity instance, ImageNewsDao imageNewsDao) {
    instance.imageNewsDao = imageNewsDao;
  }
}
