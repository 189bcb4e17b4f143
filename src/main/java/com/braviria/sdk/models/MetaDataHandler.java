/*
 * Serializable receiver for a metadata map keyed by string names.
 */
package com.braviria.sdk.models;

import java.io.Serializable;
import java.util.Map;

public interface MetaDataHandler extends Serializable {

    void setMetaData(Map<String,Object> metaData);

}
