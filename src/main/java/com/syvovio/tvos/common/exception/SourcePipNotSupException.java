package com.syvovio.tvos.common.exception;

/**
 * The source cannot be shown in a PIP/POP window.
 */
public class SourcePipNotSupException extends TVCommonException {
}
