/*
 * Server base addresses and the relative endpoint paths requests append to them, plus one integer
 * constant.
 */
package com.quaridor.modules.config;

public class UrlCommon {
    /**
     * Ends with a slash, so the relative paths below, which have none at the start, join with one
     * separator.
     */
    public static final String HOMEPAGE = "http://203.0.113.10:8080/";
    public static final String HOMEPAGE_IMAGE = "http://images.example";


    public static final String login = "api/login";
    public static final String register = "api/auth/register.json";
    public static final String updatePas = "api/updatePassword";

    /**
     * Roster list and lookup by fid, a second list, picture uploads, add, edit, the statistics
     * count and the town-or-village basics.
     */
    public static final String pkcx = "api/roster/list";
    public static final String chaxunfid = "api/roster/findByFid";
    public static final String pkwubaozhangcx = "api/tRostersepar/list";
    public static final String imagePull = "api/pic/saveFile";
    public static final String pullBase64 = "api/pic/uploadHousePicByBase64";
    public static final String pullQianmingBase64 = "api/pic/uploadBase64";
    public static final String commitJD = "api/roster/add";
    public static final String commitUpdateJD = "api/roster/edit";
    public static final String tongji = "api/statics/count";
    public static final String getXiang = "api/basic/townorviliage";


    public static final int address_adjustment = 10086;

}
