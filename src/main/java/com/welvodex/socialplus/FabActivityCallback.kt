/*
 * Waits for the first instance of the target activity class to be created, then keeps it on the
 * module as a weak reference and asks the module to inject its home FAB once the window's decor
 * view has been laid out. After that first match, the callback unregisters itself and clears the
 * module's pending flag, so it acts on one instance only. Before each target instance's onCreate
 * runs, it applies the module's locale.
 */
package com.welvodex.socialplus

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View

import java.lang.ref.WeakReference

internal class FabActivityCallback(
  private val targetClass: Class<out Activity>,
  private val module: SocialPlusModule,
  private val app: Application,
) : Application.ActivityLifecycleCallbacks {

  /**
   * Set on the first matching creation; onActivityDestroyed only cleans up while this is still
   * false.
   */
  var targetCreated = false

  override fun onActivityCreated(act: Activity, savedInstanceState: Bundle?) {
    if (!targetClass.isInstance(act)) return

    targetCreated = true
    module.amityActivityRef = WeakReference(act)

    val rootView = act.window.decorView
    // A decor view with a finished layout gets the FAB at once; otherwise the listener waits for
    // the next layout pass.
    if (rootView.isLaidOut && !rootView.isLayoutRequested) {
      if (!act.isFinishing && !act.isDestroyed) module.injectHomeFab(act)
    } else {
      rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View, left: Int, top: Int, right: Int, bottom: Int,
          oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
        ) {
          // Removing the listener first means later layout changes cannot inject the FAB again.
          v.removeOnLayoutChangeListener(this)
          if (!act.isFinishing && !act.isDestroyed) module.injectHomeFab(act)
        }
      })
    }

    app.unregisterActivityLifecycleCallbacks(this)
    module.fabCallbackPending = false
  }

  override fun onActivityDestroyed(act: Activity) {
    // Here a target instance was destroyed before this callback saw one created, so it unregisters
    // and drops the stored reference itself.
    if (targetClass.isInstance(act) && !targetCreated) {
      app.unregisterActivityLifecycleCallbacks(this)
      module.fabCallbackPending = false
      module.amityActivityRef = null
    }
  }

  override fun onActivityStarted(act: Activity) {}
  override fun onActivityStopped(act: Activity) {}
  override fun onActivityResumed(act: Activity) {}
  override fun onActivityPaused(act: Activity) {}
  override fun onActivitySaveInstanceState(act: Activity, outState: Bundle) {}
  override fun onActivityPreCreated(act: Activity, savedInstanceState: Bundle?) {
    if (targetClass.isInstance(act)) {
      // Apply the locale before the activity's onCreate runs.
      module.applyLocaleToActivity(act)
    }
  }
}
