package unnamed;

import android.arch.lifecycle.LifecycleObserver;

/**
 * An observer of the whole app's lifecycle: its @OnLifecycleEvent methods get the events of
 * ProcessLifecycleOwner (ON_START when the first screen comes to the front, ON_STOP when the last
 * one leaves it).
 */
public interface AppLifecycleObserver extends LifecycleObserver {
}
