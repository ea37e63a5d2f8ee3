/*
 * Plain holder for one logged-in account's fields, filled from the SDK user.
 */
package com.syverel;

public class LoginUser {
    public String openId;
    public String head;
    public boolean adult;
    public String nickName;
    public String loginType;
    public boolean realNameValid;
}
