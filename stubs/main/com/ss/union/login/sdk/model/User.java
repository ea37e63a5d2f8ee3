// Stand-in for the publisher LG SDK's signed-in account, which no registry serves.
package com.ss.union.login.sdk.model;

public class User {
    public String open_id;
    public String avatar;
    public String nick_name;
    public String login_type;
    public boolean is_adult;
    public boolean is_identify_validated;
}
