/*
 * Holds a statistics result: a total plus a list of RowsBean rows, each a flat set of int counters
 * with a project string and two more ints, mainid and vtype. It adds no logic of its own, and any
 * sum, ratio or check of these numbers is left to the caller. getCode and getMsg, which presenters
 * here call on BaseData, come from the superclass.
 */
package com.quaridor.modules.model;

import com.quaridor.modules.base.BaseData;

import java.util.List;

public class StatisticsSelecter extends BaseData {

    /**
     * total is stored on its own and nothing here ties it to rows, so a caller must not assume it
     * equals rows.size(); unset, it reads 0.
     */
    private int total;
    /**
     * Stays null until setRows is called; getRows hands back this same list reference, so changes
     * made to the returned list show in this object.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static, so rows can be built without an enclosing StatisticsSelecter; it holds twenty fields
     * with one getter and one setter each, listed in a different order from the fields.
     */
    public static class RowsBean {

        /**
         * Every int counter here starts at 0, so a value that was never set cannot be told apart
         * from a real zero.
         */
        private int familyCount;
        private int personCount;
        private int houseSituation1Count;
        private int poorCount;
        private int unPoorCount;
        private int mainid;
        /**
         * The povertyType counters run from 1 to 5 but are split, with 3 and 5 declared further
         * down; the guarantee and houseSituation counters run from 1 to 3 in the same numbered
         * style.
         */
        private int povertyType1Count;
        private int povertyType2Count;
        private int povertyType4Count;
        private int guarantee1Count;
        private int guarantee2Count;
        private int guarantee3Count;
        private int houseSituation2Count;
        private int houseSituation3Count;
        /**
         * The only reference-typed row field, so it defaults to null rather than an empty string,
         * and callers showing it must allow for that.
         */
        private String project;
        private int vtype;
        private int povertyType3Count;
        private int povertyType5Count;
        /**
         * housingCount and unHousingCount, like poorCount and unPoorCount, are independent fields;
         * nothing here keeps either pair summing to familyCount or any other total.
         */
        private int housingCount;
        private int unHousingCount;

        /**
         * To add a counter, follow this pattern of a private field plus a getter and setter pair;
         * there is no constructor, so from outside values arrive only through these setters or
         * reflection.
         */
        public int getHousingCount() {
            return housingCount;
        }

        public void setHousingCount(int housingCount) {
            this.housingCount = housingCount;
        }

        public int getUnHousingCount() {
            return unHousingCount;
        }

        public void setUnHousingCount(int unHousingCount) {
            this.unHousingCount = unHousingCount;
        }

        public int getHouseSituation2Count() {
            return houseSituation2Count;
        }

        public void setHouseSituation2Count(int houseSituation2Count) {
            this.houseSituation2Count = houseSituation2Count;
        }

        public int getGuarantee2Count() {
            return guarantee2Count;
        }

        public void setGuarantee2Count(int guarantee2Count) {
            this.guarantee2Count = guarantee2Count;
        }

        public int getVtype() {
            return vtype;
        }

        public void setVtype(int vtype) {
            this.vtype = vtype;
        }

        public int getPovertyType2Count() {
            return povertyType2Count;
        }

        public void setPovertyType2Count(int povertyType2Count) {
            this.povertyType2Count = povertyType2Count;
        }

        public int getPovertyType3Count() {
            return povertyType3Count;
        }

        public void setPovertyType3Count(int povertyType3Count) {
            this.povertyType3Count = povertyType3Count;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public int getGuarantee1Count() {
            return guarantee1Count;
        }

        public void setGuarantee1Count(int guarantee1Count) {
            this.guarantee1Count = guarantee1Count;
        }

        public int getUnPoorCount() {
            return unPoorCount;
        }

        public void setUnPoorCount(int unPoorCount) {
            this.unPoorCount = unPoorCount;
        }

        public int getPersonCount() {
            return personCount;
        }

        public void setPersonCount(int personCount) {
            this.personCount = personCount;
        }

        public int getPovertyType1Count() {
            return povertyType1Count;
        }

        public void setPovertyType1Count(int povertyType1Count) {
            this.povertyType1Count = povertyType1Count;
        }

        public int getPovertyType4Count() {
            return povertyType4Count;
        }

        public void setPovertyType4Count(int povertyType4Count) {
            this.povertyType4Count = povertyType4Count;
        }

        public int getGuarantee3Count() {
            return guarantee3Count;
        }

        public void setGuarantee3Count(int guarantee3Count) {
            this.guarantee3Count = guarantee3Count;
        }

        public int getHouseSituation3Count() {
            return houseSituation3Count;
        }

        public void setHouseSituation3Count(int houseSituation3Count) {
            this.houseSituation3Count = houseSituation3Count;
        }

        public int getHouseSituation1Count() {
            return houseSituation1Count;
        }

        public void setHouseSituation1Count(int houseSituation1Count) {
            this.houseSituation1Count = houseSituation1Count;
        }

        public int getFamilyCount() {
            return familyCount;
        }

        public void setFamilyCount(int familyCount) {
            this.familyCount = familyCount;
        }

        public int getMainid() {
            return mainid;
        }

        public void setMainid(int mainid) {
            this.mainid = mainid;
        }

        public int getPoorCount() {
            return poorCount;
        }

        public void setPoorCount(int poorCount) {
            this.poorCount = poorCount;
        }

        public int getPovertyType5Count() {
            return povertyType5Count;
        }

        public void setPovertyType5Count(int povertyType5Count) {
            this.povertyType5Count = povertyType5Count;
        }
    }
}
