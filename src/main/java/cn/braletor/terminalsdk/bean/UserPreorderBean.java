package cn.braletor.terminalsdk.bean;

/** Response of the user preorder call: {"errcode":int,"msg":str,"data":{...}}. */
public class UserPreorderBean extends UserResponseBean {
}
