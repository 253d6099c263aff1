package com.syvovio.tvos.common.exception;

/**
 * The TV has no DTV.
 */
public class DTVNotSupportException extends TVCommonException {
}
