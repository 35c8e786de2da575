package com.common.myapplication.bean;

/**
 * Envelope of every server reply: the success flag, a message and a business code.
 */
public class BaseInfo {

    private boolean success;
    private String msg;
    private int code;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * 511 asks for a token refresh; 514, 515 and 518 mean the login is no longer valid.
     */
    public int getCode() {
        return code;
    }
}
