/*
 * Applies the module's locale and system-bar styling to each instance of the target activity class
 * at pre-create, create and resume, and stores the created instance on the module as a weak
 * reference. Unlike the FAB callback, it stays registered across many instances and configuration
 * recreations.
 */
package com.welvodex.socialplus

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.WeakReference

internal class LocaleInjectActivityCallback(
  private val targetClass: Class<out Activity>,
  private val module: SocialPlusModule,
  private val app: Application,
) : Application.ActivityLifecycleCallbacks {

  override fun onActivityPreCreated(act: Activity, savedInstanceState: Bundle?) {
    if (!targetClass.isInstance(act)) return
    module.applyLocaleToActivity(act)
    module.applyBniSystemBars(act)

  }

  override fun onActivityCreated(act: Activity, savedInstanceState: Bundle?) {
    if (!targetClass.isInstance(act)) return
    module.amityActivityRef = WeakReference(act)
    // Posting applies the system bars once more on a later main-thread message, after the rest of
    // the current creation work has run.
    act.window.decorView.post { module.applyBniSystemBars(act) }
  }

  override fun onActivityResumed(act: Activity) {
    if (!targetClass.isInstance(act)) return
    // System bars are applied both immediately and again after pending main-thread work on every
    // resume.
    module.applyBniSystemBars(act)
    act.window.decorView.post { module.applyBniSystemBars(act) }
  }

  override fun onActivityDestroyed(act: Activity) {
    // Unregisters when a target instance is finished for good; a configuration recreation keeps it.
    if (targetClass.isInstance(act) && !act.isChangingConfigurations) app.unregisterActivityLifecycleCallbacks(this)
  }

  override fun onActivityStarted(act: Activity) {}
  override fun onActivityStopped(act: Activity) {}
  override fun onActivityPaused(act: Activity) {}
  override fun onActivitySaveInstanceState(act: Activity, outState: Bundle) {}
}
