package com.braviria.sdk.models.exception;

/**
 * @Class: SDKException
 * @Description: Raised by the SDK when a request can't be made, e.g. a secured request without
 * an SDK session. Unchecked, so the request builders can throw it without declaring it.
 */
public class SDKException extends RuntimeException {

    public SDKException(String message) {
        super(message);
    }
}
