package cn.braletor.terminalsdk.base.config;

public class Constant {
    /** true until the first level-3 AMS countdown starts */
    public static boolean isFirst = true;
}
