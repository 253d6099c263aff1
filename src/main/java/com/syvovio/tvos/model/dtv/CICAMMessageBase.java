package com.syvovio.tvos.model.dtv;

/**
 * A message of the CI CAM.
 */
public class CICAMMessageBase {
}
