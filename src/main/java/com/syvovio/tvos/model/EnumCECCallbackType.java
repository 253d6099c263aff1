/*
 * Lists the CEC callback kinds: source change, device name change and ARC connect.
 */
package com.syvovio.tvos.model;

public enum EnumCECCallbackType {
    CHTV_CEC_CB_TYPE_SOURCE_CHANGE,
    CHTV_CEC_CB_TYPE_DEV_NAME_CHANGE,
    CHTV_CEC_CB_TYPE_DEV_ARC_CONNECT;
}
