package cn.braletor.terminalsdk.bean;

/** Response of the user register call: {"errcode":int,"msg":str,"data":{...}}. */
public class UserRegisterBean extends UserResponseBean {
}
