package com.bp.launcher.model;

/**
 * The {code, message, result} envelope of a server answer; code 200 means success.
 */
public class ResponseModel {
    public int code;
    public String msg;
    /**
     * The payload stays a string here and is parsed separately.
     */
    public String result;
}
