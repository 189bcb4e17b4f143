// Stand-in for com.facebook.react.PackageList, which React Native's autolinking writes at build time
// from the JavaScript project's node_modules; that project is not part of this repository. It lists
// the packages that the app's code implies: React Native's core (MainReactPackage). The app's own
// SocialPlusPackage is appended by MainApplication, and React Native Firebase's messaging service
// is stood in by stubs/io/invertase (BNIFirebaseMessagingService extends it; it adds no module).
package com.facebook.react;

import android.app.Application;

import com.facebook.react.shell.MainPackageConfig;
import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.Arrays;

public class PackageList {

    private final MainPackageConfig config;

    public PackageList(ReactNativeHost reactNativeHost) {
        this((MainPackageConfig) null);
    }

    public PackageList(Application application) {
        this((MainPackageConfig) null);
    }

    public PackageList(Application application, MainPackageConfig config) {
        this(config);
    }

    private PackageList(MainPackageConfig config) {
        this.config = config;
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>(Arrays.<ReactPackage>asList(new MainReactPackage(config)));
    }
}
