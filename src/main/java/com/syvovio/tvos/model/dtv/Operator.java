package com.syvovio.tvos.model.dtv;

/**
 * A DTV operator.
 */
public class Operator {
    public int miOperatorCode;
    public String mstrOperatorName;
}
