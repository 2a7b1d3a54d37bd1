/*
 * Holds the JSON result of a configuration query: a total kept as a String and a list of RowsBean
 * rows, each holding thresholds and rates as floats. Unknown JSON keys are skipped at both levels.
 * Absent numeric keys leave the primitive fields at 0, so a stored 0 cannot be told apart from a
 * missing value.
 */
package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HumidityTemperatureConfigResponse {

    /**
     * Kept as a String, so callers that need a number must parse it; it is not checked against the
     * size of rows.
     */
    private String total;
    /**
     * Left null, not empty, when the JSON has no rows key.
     */
    private List<RowsBean> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }


    /**
     * Needed separately on the nested class, because the outer annotation does not reach the
     * element type; without it, an extra key in any row would fail the whole parse.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RowsBean {

        private String id;
        /**
         * Paging values appear on each row as Strings; nothing in this class reads them.
         */
        private String pageNo;
        private String pageSize;
        private String ipadId;
        private String thType;
        /**
         * thValue and thValue2 share their names with HumidityValueResponse.TemphumCofigBean,
         * where th2bean fills them from th segments 2 and 3.
         */
        private float thValue;
        /**
         * In that class the floatValue fields do not follow segment order: th2bean sets floatValue
         * from segment 5, floatValue2 from 4, floatValue3 from 7 and floatValue4 from 6.
         */
        private float floatValue;
        private float floatValue2;
        private float thValue2;
        private float floatValue3;
        private float floatValue4;
        /**
         * A float like the thresholds, so a JSON rate of 5 is held as 5.0.
         */
        private float uploadrate;
        /**
         * The only int among the numeric fields of a row.
         */
        private int fixValue;
        /**
         * The upload time stays an unparsed String.
         */
        private String uploadtime;
        /**
         * The four tz values exist only on this row type, not on TemphumCofigBean; like the other
         * floats, they read 0 when their key is absent.
         */
        private float jrtzValue;
        private float zltzValue;
        private float jstzValue;
        private float cstzValue;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPageNo() {
            return pageNo;
        }

        public void setPageNo(String pageNo) {
            this.pageNo = pageNo;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getIpadId() {
            return ipadId;
        }

        public void setIpadId(String ipadId) {
            this.ipadId = ipadId;
        }

        public String getThType() {
            return thType;
        }

        public void setThType(String thType) {
            this.thType = thType;
        }

        public float getThValue() {
            return thValue;
        }

        public void setThValue(float thValue) {
            this.thValue = thValue;
        }

        public float getFloatValue() {
            return floatValue;
        }

        public void setFloatValue(float floatValue) {
            this.floatValue = floatValue;
        }

        public float getFloatValue2() {
            return floatValue2;
        }

        public void setFloatValue2(float floatValue2) {
            this.floatValue2 = floatValue2;
        }

        public float getThValue2() {
            return thValue2;
        }

        public void setThValue2(float thValue2) {
            this.thValue2 = thValue2;
        }

        public float getFloatValue3() {
            return floatValue3;
        }

        public void setFloatValue3(float floatValue3) {
            this.floatValue3 = floatValue3;
        }

        public float getFloatValue4() {
            return floatValue4;
        }

        public void setFloatValue4(float floatValue4) {
            this.floatValue4 = floatValue4;
        }

        public float getUploadrate() {
            return uploadrate;
        }

        public void setUploadrate(float uploadrate) {
            this.uploadrate = uploadrate;
        }

        public int getFixValue() {
            return fixValue;
        }

        public void setFixValue(int fixValue) {
            this.fixValue = fixValue;
        }

        public String getUploadtime() {
            return uploadtime;
        }

        public void setUploadtime(String uploadtime) {
            this.uploadtime = uploadtime;
        }

        public float getJrtzValue() {
            return jrtzValue;
        }

        public void setJrtzValue(float jrtzValue) {
            this.jrtzValue = jrtzValue;
        }

        public float getZltzValue() {
            return zltzValue;
        }

        public void setZltzValue(float zltzValue) {
            this.zltzValue = zltzValue;
        }

        public float getJstzValue() {
            return jstzValue;
        }

        public void setJstzValue(float jstzValue) {
            this.jstzValue = jstzValue;
        }

        public float getCstzValue() {
            return cstzValue;
        }

        public void setCstzValue(float cstzValue) {
            this.cstzValue = cstzValue;
        }
    }
}
