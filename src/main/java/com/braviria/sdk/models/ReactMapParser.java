package com.braviria.sdk.models;

import com.facebook.react.bridge.ReadableMap;

import java.io.Serializable;

/**
 * Interface for a ReactMap to an object of an specific type parsing.
 * @param <ParseType>
 */
public interface ReactMapParser<ParseType> extends Serializable {

    /**
     * Serializable, so a parser can be stored in a Bundle or Intent extra.
     */
    public ParseType parse(ReadableMap map);

}
