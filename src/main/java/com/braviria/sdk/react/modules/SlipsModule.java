/*
 * Exposes SlipsApi's calls for referral, TYFCB, CEU and one-to-one slips to React Native
 * JavaScript under the name BNISlips. Every method forwards its arguments to the SlipsApi instance
 * this module holds. Any ReadableMap payload is first converted through
 * JsonUtils.readableMapToJson. The JavaScript promise is handed over inside an APIPromiseCallback,
 * so settling it after a call that does not throw is left to that callback. All methods share one
 * error path: an SDKException thrown during the call is printed,
 * AuthenticateModule.sendAuthenticateEvent is called, and only then is the promise rejected.
 */
package com.braviria.sdk.react.modules;

import com.braviria.sdk.api.SlipsApi;
import com.braviria.sdk.models.APIPromiseCallback;
import com.braviria.sdk.models.exception.SDKException;
import com.braviria.sdk.react.utils.JsonUtils;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

public class SlipsModule extends AbstractReactModule {
	/**
	 * getName returns this string, and JavaScript finds the module by it, so every JavaScript
	 * caller depends on its exact value.
	 */
	public static final String MODULE_NAME = "BNISlips";

	/**
	 * Created together with the module, so each SlipsModule instance has its own SlipsApi, and
	 * every bridge method below uses that one.
	 */
	private final SlipsApi slipsApi = new SlipsApi();

	public SlipsModule(ReactApplicationContext reactContext) {
		super(reactContext);
	}

	@Override
	public String getName() {
		return MODULE_NAME;
	}

	@ReactMethod
	public void getAvailableMembersList(Boolean isCrossChapter, Promise promise) {
		try {
			// isCrossChapter is passed to SlipsApi unchanged. On success the promise is not
			// settled here but by the APIPromiseCallback that wraps it.
			this.slipsApi.availableMembersList(isCrossChapter, new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			// Only an SDKException thrown synchronously by the SlipsApi call reaches this block.
			// It is printed to standard output, and the authenticate event is sent before the
			// promise is rejected.
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}

	@ReactMethod
	public void submitReferral(ReadableMap referralMap, Promise promise) {
		try {
			// readableMapToJson turns an empty map into null and drops null-valued keys. Numbers
			// are read as double, so 12.5 is sent as 12.5.
			this.slipsApi.submitReferral(JsonUtils.readableMapToJson(referralMap), new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}

	@ReactMethod
	public void submitTYFCB(ReadableMap referralMap, Promise promise) {
		try {
			// Uses the same conversion as submitReferral, so a map of {} and a null map both reach
			// SlipsApi as null.
			this.slipsApi.submitTYFCB(JsonUtils.readableMapToJson(referralMap), new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}

	@ReactMethod
	public void submitCEU(ReadableMap referralMap, Promise promise) {
		try {
			this.slipsApi.submitCEU(JsonUtils.readableMapToJson(referralMap), new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}

	@ReactMethod
	public void submitOneToOne(ReadableMap referralMap, Boolean authenticationToken, Promise promise) {
		try {
			// authenticationToken is a Boolean flag here and is forwarded to SlipsApi as it is,
			// after the converted map.
			this.slipsApi.submitOneToOne(JsonUtils.readableMapToJson(referralMap), authenticationToken, new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}

	@ReactMethod
	public void editReferral(Integer slipId, ReadableMap referralMap, Promise promise) {
		try {
			// slipId is a boxed Integer passed through as it is. The edit calls differ from the
			// submit calls only in this leading id.
			this.slipsApi.editReferral(slipId, JsonUtils.readableMapToJson(referralMap), new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}

	}

	@ReactMethod
	public void editTYFCB(Integer slipId, ReadableMap referralMap, Promise promise) {
		try {
			this.slipsApi.editTYFCB(slipId, JsonUtils.readableMapToJson(referralMap), new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}

	@ReactMethod
	public void editCEU(Integer slipId, ReadableMap referralMap, Promise promise) {
		try {
			// This variant calls SlipsApi.ediCEU, which is the SlipsApi method name as it stands.
			this.slipsApi.ediCEU(slipId, JsonUtils.readableMapToJson(referralMap), new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}

	@ReactMethod
	public void editOneToOne(Integer slipId, ReadableMap referralMap, Boolean authenticationToken, Promise promise) {
		try {
			// Takes the leading slipId that the other edits take, plus the authenticationToken
			// flag that submitOneToOne takes, in that order.
			this.slipsApi.editOneToOne(slipId, JsonUtils.readableMapToJson(referralMap), authenticationToken, new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}

	@ReactMethod
	public void deleteReferral(Integer slipId, Promise promise) {
		try {
			// The delete calls send only the slipId. No map is converted, so the only other step
			// is the shared error path.
			this.slipsApi.deleteReferral(slipId, new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}

	@ReactMethod
	public void deleteTYFCB(Integer slipId, Promise promise) {
		try {
			this.slipsApi.deleteTYFCB(slipId, new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}

	@ReactMethod
	public void deleteCEU(Integer slipId, Promise promise) {
		try {
			this.slipsApi.deleteCEU(slipId, new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}

	@ReactMethod
	public void deleteOneToOne(Integer slipId, Promise promise) {
		try {
			this.slipsApi.deleteOneToOne(slipId, new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}

	@ReactMethod
	public void getReferral(Integer slipId, Promise promise) {
		try {
			// The get calls have the same shape as the delete calls: just the slipId and the
			// wrapped promise.
			this.slipsApi.getReferral(slipId, new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}

	@ReactMethod
	public void getTYFCB(Integer slipId, Promise promise) {
		try {
			this.slipsApi.getTYFCB(slipId, new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}

	@ReactMethod
	public void getCEU(Integer slipId, Promise promise) {
		try {
			this.slipsApi.getCEU(slipId, new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}

	@ReactMethod
	public void getOneToOne(Integer slipId, Promise promise) {
		try {
			this.slipsApi.getOneToOne(slipId, new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}

	@ReactMethod
	public void getCEUStats( Promise promise) {
		try {
			// Takes nothing besides the promise, so SlipsApi.ceuStats receives only the callback.
			this.slipsApi.ceuStats(new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}

	@ReactMethod
	public void getActivityFeed(Integer userId , Promise promise) {
		try {
			// userId goes to SlipsApi.activityFeed unchanged, ahead of the callback.
			this.slipsApi.activityFeed(userId,new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}

	@ReactMethod
	public void getCrossChapterEnabled(String chapterSlug , Promise promise){
		try {
			// chapterSlug is a String passed through unchanged. getSlipNavigationAvailability
			// below takes the same argument.
			this.slipsApi.getCrossChapterEnabled(chapterSlug,new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}

	@ReactMethod
	public void getSlipNavigationAvailability(String chapterSlug , Promise promise){
		try {
			this.slipsApi.getSlipNavigationAvailability(chapterSlug,new APIPromiseCallback<>(promise));
		} catch (SDKException e) {
			System.out.println("SDK: Error: " + e.getMessage());
			AuthenticateModule.sendAuthenticateEvent();
			promise.reject(e);
		}
	}
}
