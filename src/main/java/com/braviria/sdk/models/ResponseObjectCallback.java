/*
 * Single-method callback that receives a response object of the declared type.
 */
package com.braviria.sdk.models;

public interface ResponseObjectCallback<ResponseType> {

    public void callback(ResponseType responseObject);

}
