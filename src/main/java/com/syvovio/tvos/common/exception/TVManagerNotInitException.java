package com.syvovio.tvos.common.exception;

/**
 * The "TVService" service is not registered yet.
 */
public class TVManagerNotInitException extends TVCommonException {
}
