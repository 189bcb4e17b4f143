/*
 * Exposes getLocaleTranslations to JavaScript under the name BNITranslation. It passes the locale,
 * and the promise wrapped in an APIPromiseCallback, to a TranslationApi.
 */
package com.braviria.sdk.react.modules;

import com.braviria.sdk.api.TranslationApi;
import com.braviria.sdk.models.APIPromiseCallback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

public class TranslationModule extends AbstractReactModule {

	private static final String MODULE_NAME = "BNITranslation";
	/**
	 * Static, so every TranslationModule instance shares this one TranslationApi.
	 */
	private static final TranslationApi translationApi = new TranslationApi();

	public TranslationModule(ReactApplicationContext reactContext) {
		super(reactContext);
	}

	@Override
	public String getName() {
		return MODULE_NAME;
	}

	@ReactMethod
	public void getLocaleTranslations(String locale, Promise promise) {
		translationApi.getLocaleTranslations(locale, new APIPromiseCallback<>(promise));
	}
}
