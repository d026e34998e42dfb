package com.quaridor.modules.model;

import com.quaridor.modules.base.BaseData;

/**
 * Login response with the token and a userInfo block whose login name, phone, town id and village
 * id match the session fields that MyApplication keeps.
 */
public class LoginData extends BaseData {

    private String token;
    private UserInfoBean userInfo;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * The town and village ids read as 0 when the response omits them.
     */
    public static class UserInfoBean {

        private String loginName;
        private String phone;
        private int belongTownID;
        private int villageId;

        public String getLoginName() {
            return loginName;
        }

        public String getPhone() {
            return phone;
        }

        public int getBelongTownID() {
            return belongTownID;
        }

        public int getVillageId() {
            return villageId;
        }
    }
}
