package unnamed;

/**
 * The splash screen's side of its model (SplashPresenterInterface); the model calls nothing on it.
 */
public interface PresenterInterface {
}
