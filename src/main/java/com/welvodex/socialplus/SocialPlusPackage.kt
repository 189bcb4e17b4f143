package com.welvodex.socialplus

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.welvodex.AbstractReactPackage

/**
 * Registers the Social Plus native module with React Native; MainApplication appends it to the
 * autolinked packages.
 */
class SocialPlusPackage : AbstractReactPackage() {

    override fun createNativeModules(reactApplicationContext: ReactApplicationContext): List<NativeModule> =
        listOf(SocialPlusModule(reactApplicationContext))
}
