/* Stand-in for the Umeng feedback service (an outside server that cannot be had): a small working replacement whose replies the server replacement stores and returns. */
package com.umeng.fb.model;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {
    int ageGroup;
    Map<String, String> contact = new HashMap<>();

    public void setAgeGroup(int ageGroup) {
        this.ageGroup = ageGroup;
    }

    public void setContact(Map<String, String> contact) {
        this.contact = contact;
    }

    public Map<String, String> getContact() {
        return contact;
    }
}
