package com.syvovio.tvos.common.exception;

/**
 * Base of the TV library's checked exceptions.
 */
public class TVCommonException extends Exception {
    public TVCommonException() {
    }

    public TVCommonException(String message) {
        super(message);
    }
}
