/*
 * Application subclass that holds the logged-in user for the whole process: token, login name,
 * phone, town and village ids, and the village list. The values live only in memory and start
 * empty on each launch; emptyLoginInfo resets the user fields and clears a stored login flag.
 */
package com.quaridor.modules.app;

import android.app.Application;
import android.content.Context;

import com.quaridor.modules.model.GetAllXiangData;
import com.quaridor.modules.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * 保存登录后的用户信息(token、所属乡镇村、乡镇村列表)
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate, so getInstance and getContext must not be used before Application.onCreate
     * has run.
     */
    private static MyApplication instance;

    private String token;
    private String loginName;
    private String phone;
    private int belongTownID;
    private int villageId;
    /**
     * Set by callers and not written to preferences.
     */
    private List<GetAllXiangData.ListBean> chilList;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 内存中有token即为已登录,冷启动时总是未登录
     */
    public boolean isLogin() {
        return token != null;
    }

    /**
     * 清空登录信息,下次启动不再自动填入账号密码
     */
    public void emptyLoginInfo() {
        token = null;
        loginName = null;
        phone = null;
        // Zero is the cleared value for both ids.
        belongTownID = 0;
        villageId = 0;
        // Writes false under "is_login_key" in the "login" preferences file; apply() saves it in
        // the background.
        SharedPreferencesUtil.setBoolean(this, "login", "is_login_key", false);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getBelongTownID() {
        return belongTownID;
    }

    public void setBelongTownID(int belongTownID) {
        this.belongTownID = belongTownID;
    }

    public int getVillageId() {
        return villageId;
    }

    public void setVillageId(int villageId) {
        this.villageId = villageId;
    }

    public List<GetAllXiangData.ListBean> getChilList() {
        return chilList;
    }

    public void setChilList(List<GetAllXiangData.ListBean> chilList) {
        this.chilList = chilList;
    }
}
