package com.syvovio.tvos.model;

/**
 * The player resource an app requests; its ordinal goes to the chip.
 */
public enum EnumResource {
    CH_RESOURCE_ATV, CH_RESOURCE_DTV, CH_RESOURCE_MMP, CH_RESOURCE_NET, CH_RESOURCE_OTHER
}
