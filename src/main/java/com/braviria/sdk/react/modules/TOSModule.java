/*
 * Exposes one method to JavaScript under the name BNITOS, which forwards a title to
 * TOSApi.acceptTOS with the promise wrapped in an APIPromiseCallback. A synchronous SDKException
 * is printed, triggers AuthenticateModule.sendAuthenticateEvent and then rejects the promise.
 */
package com.braviria.sdk.react.modules;

import com.braviria.sdk.api.TOSApi;
import com.braviria.sdk.models.APIPromiseCallback;
import com.braviria.sdk.models.exception.SDKException;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class TOSModule extends ReactContextBaseJavaModule {
	public static final String MODULE_NAME = "BNITOS";
	private final TOSApi tosAPI = new TOSApi();

	public TOSModule(ReactApplicationContext reactContext) {
		super(reactContext);
	}

	@Override
	public String getName() {
		return MODULE_NAME;
	}

	@ReactMethod
	public void acceptTOS(String title, Promise promise) {
		try {
			this.tosAPI.acceptTOS(title, new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}
}
