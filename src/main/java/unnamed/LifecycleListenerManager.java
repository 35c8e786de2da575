package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/** A fragment/activity lifecycle listener for tracking and notifying {@link Target2}s of their corresponding
 * fragment/activity's lifecycle methods. //用于跟踪对应的活动/分段的生命周期方法的监听器
 */
public final class LifecycleListenerManager implements LifecycleListener {
  /**
   * Backed by a WeakHashMap, so a target no longer strongly referenced elsewhere can drop out
   * after garbage collection without removeListener. Iteration order is not defined.
   */
  public final Set<Target2<?>> lifecycleListeners =
          Collections.newSetFromMap(new WeakHashMap<Target2<?>, Boolean>());

  /**
   * Adds the given target to the set of tracked listeners.
   *
   * @param target The target to add.
   */
  public void addListener(@NonNull Target2<?> target) {
    lifecycleListeners.add(target);
  }

  /**
   * Removes the given target from the set of tracked listeners, or does nothing if the given target
   * is not in the set.
   *
   * @param target The target to remove.
   */
  public void removeListener(@NonNull Target2<?> target) {
    lifecycleListeners.remove(target);
  }

  /** Removes all listeners. */
  public void clearListeners() {
    lifecycleListeners.clear();
  }

  @NonNull
  public List<Target2<?>> getListeners() {
    return ListUtils.copyOf(lifecycleListeners);
  }

  @Override
  public void onStart() {
    // Loops over the ListUtils.copyOf result rather than the live weak set, the same way onStop
    // and onDestroy do.
    for (Target2<?> target : ListUtils.copyOf(lifecycleListeners)) {
      target.onStart();
    }
  }

  @Override
  public void onStop() {
    for (Target2<?> target : ListUtils.copyOf(lifecycleListeners)) {
      target.onStop();
    }
  }

  @Override
  public void onDestroy() {
    for (Target2<?> target : ListUtils.copyOf(lifecycleListeners)) {
      target.onDestroy();
    }
  }
}
