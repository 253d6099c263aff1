package cn.braletor.terminalsdk.bean;

/** Response of the user ordersync call: {"errcode":int,"msg":str,"data":{...}}. */
public class UserOrdersyncBean extends UserResponseBean {
}
