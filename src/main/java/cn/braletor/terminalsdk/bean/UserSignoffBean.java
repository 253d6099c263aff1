package cn.braletor.terminalsdk.bean;

/** Response of the user signoff call: {"errcode":int,"msg":str,"data":{...}}. */
public class UserSignoffBean extends UserResponseBean {
}
