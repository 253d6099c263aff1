package cn.braletor.terminalsdk.bean;

/** Response of the user accesstoken call: {"errcode":int,"msg":str,"data":{...}}. */
public class UserAccesstokenBean extends UserResponseBean {
}
