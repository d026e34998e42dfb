package com.quaridor.modules.model;

import com.quaridor.modules.base.BaseData;

import java.util.List;

/**
 * One result list: a total count plus rows, each with fid, ID card number, name, poor flag and
 * town name.
 */
public class SelecterData extends BaseData {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private int fid;
        private String idcard;
        private String userName;
        private boolean poor;
        private TownBean town;

        public int getFid() {
            return fid;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * A boolean getter named getPoor rather than isPoor; callers use this name.
         */
        public boolean getPoor() {
            return poor;
        }

        public TownBean getTown() {
            return town;
        }

        /**
         * Here the town carries only its name fname, while GetJiandangDataFid's town carries only
         * fid.
         */
        public static class TownBean {

            private String fname;

            public String getFname() {
                return fname;
            }
        }
    }
}
