package cn.braletor.terminalsdk.bean;

/** Response of the user signin call: {"errcode":int,"msg":str,"data":{...}}. */
public class UserSigninBean extends UserResponseBean {
}
