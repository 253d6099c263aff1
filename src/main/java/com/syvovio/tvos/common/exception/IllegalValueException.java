package com.syvovio.tvos.common.exception;

/**
 * A value is outside the range the setting accepts.
 */
public class IllegalValueException extends TVCommonException {
}
