package cn.braletor.terminalsdk.bean;

/** Response of the user signout call: {"errcode":int,"msg":str,"data":{...}}. */
public class UserSignoutBean extends UserResponseBean {
}
