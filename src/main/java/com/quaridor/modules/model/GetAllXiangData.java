/*
 * Two-level place tree: the top-level entries are towns, and each town's chilList holds its
 * villages in the same shape.
 */
package com.quaridor.modules.model;

import java.util.List;

/**
 * 乡镇 → 村 的树，来自 assets/provsData.json
 */
public class GetAllXiangData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String name;
        /**
         * Uses the same type as its parent, so the village level is read from a town's list.
         */
        private List<ListBean> chilList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getChilList() {
            return chilList;
        }
    }
}
