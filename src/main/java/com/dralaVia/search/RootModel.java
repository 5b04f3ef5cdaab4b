package com.dralaVia.search;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Body of a search API response: code 200 means success; otherwise the message tells why.
 */
public class RootModel<T> {

    private int code;
    @JSONField(name = "msg")
    private String message;
    private List<T> results;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }
}
