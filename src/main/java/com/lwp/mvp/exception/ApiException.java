package com.lwp.mvp.exception;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
