/*
 * Callback pair for one request: a result, or an error message.
 */
package com.zaldevia.shenxiao.lalala.http;

import org.json.JSONException;

public interface ReqCallback<T> {

    void onReqSuccess(T result) throws JSONException;

    void onReqFail(String errormsg);
}
