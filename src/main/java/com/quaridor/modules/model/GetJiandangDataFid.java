/*
 * Detail of one record returned by the find-by-fid call: the person's name, ID card number, record
 * number, town and village ids, housing and subsidy answers as integer codes or booleans, and the
 * house photos. The class has getters but no setters, so every value comes from the response,
 * matched by field name.
 */
package com.quaridor.modules.model;

import com.quaridor.modules.base.BaseData;

import java.util.List;

/**
 * api/roster/findByFid 的返回：一条建档记录。代码项与表单下拉框的位置一一对应
 */
public class GetJiandangDataFid extends BaseData {

    private String userName;
    private String idcard;
    private String number;
    private boolean poor;
    /**
     * Only the numeric fid is read from both town and village.
     */
    private TownBean town;
    private TownBean village;
    private String villageGroup;
    /**
     * Integer answers stay 0 when the response omits them, which is also the first dropdown
     * position.
     */
    private int povertyType;
    private int housing;
    private boolean subsidy;
    private int subsidyOption;
    private boolean dismantle;
    private int dismantleOld;
    private boolean reclaim;
    /**
     * The area is kept as text, so it is shown exactly as it was sent.
     */
    private String area;
    private int structure;
    private int layer;
    private int toilet;
    private int guarantee;
    private int houseSituation;
    private int proposal;
    private boolean recognition;
    private boolean appraisal;
    private boolean houseState;
    /** ptype 1 正面照，2 侧面照，3、4 危险点，5 厕所照 */
    private List<HousepicturesBean> housepictures;
    /**
     * A single picture kept apart from the housepictures list.
     */
    private HousepicturesBean verifyPic;

    public String getUserName() {
        return userName;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getNumber() {
        return number;
    }

    public boolean isPoor() {
        return poor;
    }

    public TownBean getTown() {
        return town;
    }

    public TownBean getVillage() {
        return village;
    }

    public String getVillageGroup() {
        return villageGroup;
    }

    public int getPovertyType() {
        return povertyType;
    }

    public int getHousing() {
        return housing;
    }

    public boolean isSubsidy() {
        return subsidy;
    }

    public int getSubsidyOption() {
        return subsidyOption;
    }

    public boolean isDismantle() {
        return dismantle;
    }

    public int getDismantleOld() {
        return dismantleOld;
    }

    public boolean isReclaim() {
        return reclaim;
    }

    public String getArea() {
        return area;
    }

    public int getStructure() {
        return structure;
    }

    public int getLayer() {
        return layer;
    }

    public int getToilet() {
        return toilet;
    }

    public int getGuarantee() {
        return guarantee;
    }

    public int getHouseSituation() {
        return houseSituation;
    }

    public int getProposal() {
        return proposal;
    }

    public boolean isRecognition() {
        return recognition;
    }

    public boolean isAppraisal() {
        return appraisal;
    }

    public boolean isHouseState() {
        return houseState;
    }

    public List<HousepicturesBean> getHousepictures() {
        return housepictures;
    }

    public HousepicturesBean getVerifyPic() {
        return verifyPic;
    }

    public static class TownBean {

        private int fid;

        public int getFid() {
            return fid;
        }
    }

    /**
     * A stored image: subFolder plus picName form the server-relative path that GlideUtil puts
     * after the base URL.
     */
    public static class HousepicturesBean {

        private int pid;
        private int ptype;
        private String subFolder;
        private String picName;

        public int getPid() {
            return pid;
        }

        public int getPtype() {
            return ptype;
        }

        public String getSubFolder() {
            return subFolder;
        }

        public String getPicName() {
            return picName;
        }
    }
}
