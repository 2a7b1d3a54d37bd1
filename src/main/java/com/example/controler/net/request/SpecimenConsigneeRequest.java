/*
 * Describes one specimen record for a request as String fields plus two nested objects,
 * SpecimenNum and SpecimenType. Each nested object wraps a single id, so the linked count and type
 * travel as objects holding an id rather than as bare strings. All dates and the count stay
 * unparsed Strings, in whatever format the caller sets. Neither nested class has a no-argument
 * constructor, so each is created around its id.
 */
package com.example.controler.net.request;

public class SpecimenConsigneeRequest {


    /**
     * remarks : 备注
     * specimenCount : 标本申请数量
     * "specimenNo": "标本编码",
     * specimenName : 标本收件人姓名
     * specimenReceiptTime : 标本收件日期
     * specimenModelTime : 标本转版日期
     * specimenStatus : 收件状态，"1"\"0"
     * specimenNum : {"id":"标本数量主键"}
     * specimenType : {"id":"标本类型主键"}
     */

    private String id;
    /**
     * Not covered by the field notes above; like the rest, it is stored as given.
     */
    private String ipadId;
    private String remarks;
    private String specimenCount;
    private String specimenNo;
    private String specimenName;
    private String specimenReceiptTime;
    private String specimenModelTime;
    /**
     * specimenPickupTime is missing from the field notes above; like the other times, it is an
     * unparsed String.
     */
    private String specimenPickupTime;
    /**
     * Status is a String here, while SpecimenListRequest filters on specimenStatus as an int, so
     * callers convert between the two forms.
     */
    private String specimenStatus;
    /**
     * Sent as a nested object wrapping an id, not as a flat id string; it is null until set.
     */
    private SpecimenNum specimenNum;
    private SpecimenType specimenType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIpadId() {
        return ipadId;
    }

    public void setIpadId(String ipadId) {
        this.ipadId = ipadId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSpecimenCount() {
        return specimenCount;
    }

    public void setSpecimenCount(String specimenCount) {
        this.specimenCount = specimenCount;
    }

    public String getSpecimenNo() {
        return specimenNo;
    }

    public void setSpecimenNo(String specimenNo) {
        this.specimenNo = specimenNo;
    }

    public String getSpecimenName() {
        return specimenName;
    }

    public void setSpecimenName(String specimenName) {
        this.specimenName = specimenName;
    }

    public String getSpecimenReceiptTime() {
        return specimenReceiptTime;
    }

    public void setSpecimenReceiptTime(String specimenReceiptTime) {
        this.specimenReceiptTime = specimenReceiptTime;
    }

    public String getSpecimenModelTime() {
        return specimenModelTime;
    }

    public void setSpecimenModelTime(String specimenModelTime) {
        this.specimenModelTime = specimenModelTime;
    }

    public String getSpecimenPickupTime() {
        return specimenPickupTime;
    }

    public void setSpecimenPickupTime(String specimenPickupTime) {
        this.specimenPickupTime = specimenPickupTime;
    }

    public String getSpecimenStatus() {
        return specimenStatus;
    }

    public void setSpecimenStatus(String specimenStatus) {
        this.specimenStatus = specimenStatus;
    }

    public SpecimenNum getSpecimenNum() {
        return specimenNum;
    }

    public void setSpecimenNum(SpecimenNum specimenNum) {
        this.specimenNum = specimenNum;
    }

    public SpecimenType getSpecimenType() {
        return specimenType;
    }

    public void setSpecimenType(SpecimenType specimenType) {
        this.specimenType = specimenType;
    }

    /**
     * Wraps only an id; its field is private and is reached through the accessors.
     */
    public static class SpecimenNum {
        /**
         * id : 标本数量主键
         */

        private String id;

        /**
         * This is the only constructor, so every instance starts with the given id, which may be
         * null.
         */
        public SpecimenNum(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Same shape as SpecimenNum, except that id is public and can be read or written directly as
     * well as through the accessors.
     */
    public static class SpecimenType {
        /**
         * id : 标本类型主键
         */

        public String id;

        /**
         * This is the only constructor; there is no no-argument form.
         */
        public SpecimenType(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
