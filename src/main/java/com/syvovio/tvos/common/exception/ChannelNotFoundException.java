package com.syvovio.tvos.common.exception;

/**
 * The channel does not exist.
 */
public class ChannelNotFoundException extends TVCommonException {
}
