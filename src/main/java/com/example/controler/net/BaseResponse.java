package com.example.controler.net;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The envelope of every answer of the lab server. A call went through when state is 200, success
 * is true and errorCode is -1; state 201 means the session is gone.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResponse<T> {

    private int state;
    private boolean success;
    private int errorCode;
    private String msg;
    private T data;

    public int getState() {
        return state;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
