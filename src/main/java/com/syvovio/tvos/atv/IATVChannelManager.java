package com.syvovio.tvos.atv;

/**
 * The ATV channel list, as {@link ATVChannelManager} serves it.
 */
public interface IATVChannelManager {
}
