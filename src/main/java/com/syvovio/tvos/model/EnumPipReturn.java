package com.syvovio.tvos.model;

/**
 * Result of enabling PIP or POP.
 */
public enum EnumPipReturn {
    E_PIP_NOT_SUPPORT, E_PIP_SUCCESS
}
