package com.braviria.sdk.api;

import okhttp3.Callback;

/**
 * @Class: ReportApi
 * @Description: Report API; sending logs currently does nothing.
 */
public class ReportApi {

//===============================================================================
// CONSTRUCTOR
//===============================================================================

    /**
     * Constructor for object initialisation
     */
    public ReportApi() {

    }


//===============================================================================
// PUBLIC METHODS
//===============================================================================

    /**
     * Sends the log data; currently does nothing.
     * @param callback The callback object for the network request
     */
    public void sendLog(Callback callback) {

    }
}
