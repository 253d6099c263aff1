package com.syvovio.tvos.model.dtv;

/**
 * DTV middleware version.
 */
public class VersionInfo {
}
