/*
 * Posts form fields from a map and turns a JSON envelope reply into an object of the stored type.
 * Volley calls getParams for the body, parseNetworkResponse off the main thread, then
 * deliverResponse with the parsed value. Only a code of success, ignoring case, yields an object.
 */
package com.android.volley.me.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

/**
 * 特定json类型post请求
 */
@NBSInstrumented
public class Json2EntityPostRequest<T> extends Request<T> {
    private Response.Listener<T> mListener;
    /**
     * A reflective type, so Gson can also build generic targets such as lists.
     */
    private Type mType;
    private Map<String, String> mMap;

    public Json2EntityPostRequest(String url, Map<String, String> map, Type type, Response.Listener<T> listener,
                               Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.mListener = listener;
        this.mType = type;
        this.mMap = map;
    }


    protected Map<String, String> getParams() throws AuthFailureError {
        return mMap;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> result;
        try {
            byte[] bytes = response.data;
            String charset = HttpHeaderParser.parseCharset(response.headers);
            String json = new String(bytes, charset);
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
            // For example, code "SUCCESS" passes and code "fail" gives a ServerError. A reply
            // without a code field throws and ends as ParseError.
            if ("success".equalsIgnoreCase(jsonObject.getString("code"))) {
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                // getString yields the data value as JSON text even when it is an object or array,
                // and Gson then parses that text.
                String data = jsonObject.getString("data");
                T t = NBSGsonInstrumentation.fromJson(gson, data, mType);
                result = Response.success(t, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                result = Response.error(new ServerError());
            }
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError());
        } catch (Exception e) {
            // This also catches missing fields and Gson syntax errors, so every failure ends as
            // ParseError.
            result = Response.error(new ParseError());
        }

        return result;
    }

    @Override
    protected void deliverResponse(T t) {
        mListener.onResponse(t);
    }
}
