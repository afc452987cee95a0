/*
 * Posts form fields from a map and hands the raw reply text to the listener, but only when its
 * JSON code field equals success, ignoring case. Volley calls getParams for the body,
 * parseNetworkResponse to check the envelope, then deliverResponse with the string.
 */
package com.android.volley.me.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.me.error.MsgError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义字符类型的post请求
 *
 */
@NBSInstrumented
public class StringPostRequest extends Request<String> {
    private Response.Listener<String> mListener;
    private Map<String, String> mMap;

    public StringPostRequest(String url, Map<String, String> map, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.mListener = listener;
        this.mMap = map;
    }


    protected Map<String, String> getParams() throws AuthFailureError {
        return mMap;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> result;
        try {
            byte[] bytes = response.data;
            String charset = HttpHeaderParser.parseCharset(response.headers);
            String json = new String(bytes, charset);
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
            if ("success".equalsIgnoreCase(jsonObject.getString("code"))) {
                // The whole decoded reply is delivered, not just a data field, so the listener
                // must parse it again.
                result = Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                // A reply such as code "fail" with a msg field becomes a MsgError carrying that
                // message. Without msg, getString throws and the catch below gives ParseError.
                String msg = jsonObject.getString("msg");
                result = Response.error(new MsgError(msg));
            }
        } catch (UnsupportedEncodingException | JSONException e) {
            // Only these two exceptions are caught here; other runtime exceptions leave this
            // method.
            result = Response.error(new ParseError());
        }

        return result;
    }

    @Override
    protected void deliverResponse(String t) {
        mListener.onResponse(t);
    }


}
