/*
 * Receives a request's result or failure reason, tagged with its operation id.
 */
package com.quaririx.webservice;

import com.google.gson.JsonElement;

public interface ServiceCallBack 
{
    void onSuccess(String operationId, JsonElement result);
    void onFailure(String operationId, String reasonCode, String reasonText);
}
