/*
 * Retrofit converter that uses fastjson to turn a response body into the requested type, and
 * accepts plain JSON, an empty body or an RC4-encrypted body. convert normalizes the text,
 * isValidJson decides whether decryption is needed, and parseObjectWithBody does the mapping. Any
 * failure yields a parsed error object with code 500 instead of an exception.
 */
package com.dralaVia.search.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private static final Feature[] EMPTY_SERIALIZER_FEATURES = new Feature[0];

    private Type mType;

    FastJsonResponseBodyConverter(Type type) {
        mType = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            String json = value.string();
            json = json.trim();
            // An empty body becomes a code-0 "no data" object, so callers get a parsed object
            // rather than a parse error.
            if (TextUtils.isEmpty(json)) {
                json = "{\"code\":" + "0,\"msg\":\"no data\"}";
            } else if (isValidJson(json) == false) {
                json = RC4Utils.rc4Decrypt(json, "4399");
            }
            return parseObjectWithBody(json);
        } catch (Exception e) {
            value.close();
            return parseObjectWithBody("{\"code\":" + HttpConfig.STATUS_500 + "," + "\"msg\": \"request fail\"}");
        }
    }

    private T parseObjectWithBody(String json) {

        if (mType != null) {
            return JSON.parseObject(json, mType);
        } else {
            return JSON.parseObject(json, new TypeReference<T>() {});
        }
    }

    private boolean isValidJson(String jsonString) {
        if ((jsonString == null) || (jsonString.trim().isEmpty())) {
            return false;
        }
        try {
            new JSONObject(jsonString);
            return true;
        } catch (JSONException e) {
            try {
                new JSONArray(jsonString);
                return true;
            } catch (JSONException ignored) {
            }
        }
        return false;
    }
}
