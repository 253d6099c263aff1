package com.syvovio.tvos.model;

/**
 * One window, picture in picture, or picture beside picture.
 */
public enum EnumPipMode {
    E_NORMAL_MODE, E_PIP_MODE, E_POP_MODE
}
