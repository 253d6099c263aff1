package com.syvovio.tvos.common.exception;

/**
 * The input source does not exist.
 */
public class SourceNotFoundException extends TVCommonException {
}
