package cn.braletor.terminalsdk.bean;

/** Response of the user details call: {"errcode":int,"msg":str,"data":{...}}. */
public class UserDetailsBean extends UserResponseBean {
}
