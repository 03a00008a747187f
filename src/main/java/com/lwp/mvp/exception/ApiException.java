package com.lwp.mvp.exception;

/** A failed API call. */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
