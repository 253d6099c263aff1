package com.syvovio.tvos.model.dtv;

/**
 * Features of the DTV operator.
 */
public class OPFeatureInfo {
}
