/*
 * Holds one humidity/temperature reading from JSON and can unpack a pipe-separated summary string,
 * th, into typed fields. th2bean must be called after both th and temphumCofig are set; no
 * accessor calls it. It splits th into ten parts and writes the two averages and the alarm flag
 * onto this object. It writes the limits, alarm settings and upload rate into the nested
 * TemphumCofigBean. Until it runs, temperatureAverage, humidityAverage and alarm keep whatever the
 * JSON gave them, or 0.
 */
package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HumidityValueResponse {

    /**
     * Renames this field's JSON key to average; the float field named average below is a separate
     * value with its own accessors.
     */
    @JsonProperty("average")
    private String averageX;
    /**
     * The raw pipe-separated summary that th2bean decodes; it is kept as received and is not
     * cleared after parsing.
     */
    private String th;
    /**
     * th2bean fills temperatureAverage from segment 0 and humidityAverage from segment 1. Both
     * keep their prior value, 0 by default, when th is missing or malformed.
     */
    private float temperatureAverage;
    private float humidityAverage;

    private float average;
    /**
     * Set from the last th segment by th2bean, parsed as an int.
     */
    private int alarm;

    /**
     * th2bean writes into this object without creating it, so it must be non-null before th2bean
     * reaches the limit fields.
     */
    private TemphumCofigBean temphumCofig;

    public float getAverage() {
        return average;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public int getAlarm() {
        return alarm;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }


    public String getAverageX() {
        return averageX;
    }

    public void setAverageX(String averageX) {
        this.averageX = averageX;
    }

    public String getTh() {
        return th;
    }

    public void setTh(String th) {
        this.th = th;
    }

    public float getTemperatureAverage() {
        return temperatureAverage;
    }

    public void setTemperatureAverage(float temperatureAverage) {
        this.temperatureAverage = temperatureAverage;
    }

    public float getHumidityAverage() {
        return humidityAverage;
    }

    public void setHumidityAverage(float humidityAverage) {
        this.humidityAverage = humidityAverage;
    }

    /**
     * Returns without changes if th is null, empty or lacks a '|', and does nothing when the split
     * gives any count other than ten. Example: "25.1|40|30|10|80|20|3|5|60|1" sets
     * temperatureAverage 25.1, humidityAverage 40, thValue 30, thValue2 10, floatValue2 80,
     * floatValue 20, floatValue4 3, floatValue3 5, uploadrate 60 and alarm 1.
     */
    public void th2bean(){
        if(th== null || th.length() == 0 || th.indexOf("|") < 0){
            return;
        }
        // split takes a regex, so the pipe is escaped. Trailing empty segments are dropped, so a
        // string ending in '|' yields fewer than ten parts and is skipped.
        String[] array =  th.split("\\|");
        if(array.length == 10){
            //(0-平均温度| \t1-平均湿度| \t2-温度上限及告警临界值| \t3-温度下限及告警临界值| \t4-湿度上限 | \t5-湿度下限| \t6-告警轮次 | \t7-告警间隔 | \t8-上传频率 | \t9-是否告警)
            setTemperatureAverage(Float.parseFloat(array[0]));
            // Fields are parsed and set one by one. A non-numeric later segment throws
            // NumberFormatException after the earlier fields have already changed.
            setHumidityAverage(Float.parseFloat(array[1]));

            // The two temperature limits go to thValue from segment 2 and to thValue2 from segment
            // 3.
            temphumCofig.setThValue(Float.parseFloat(array[2]));
            temphumCofig.setThValue2(Float.parseFloat(array[3]));
            // Here the order is crossed: floatValue takes segment 5 and floatValue2 takes segment
            // 4. Below, floatValue3 takes segment 7 and floatValue4 takes segment 6. Readers of
            // these fields must follow this mapping, not the index order.
            temphumCofig.setFloatValue(Float.parseFloat(array[5]));
            temphumCofig.setFloatValue2(Float.parseFloat(array[4]));
            temphumCofig.setFloatValue3(Float.parseFloat(array[7]));
            temphumCofig.setFloatValue4(Float.parseFloat(array[6]));

            // The upload rate from segment 8 is stored as a float, so "60" becomes 60.0.
            temphumCofig.setUploadrate(Float.parseFloat(array[8]));
            // Uses Integer.parseInt, so "1.0" throws here even though the float segments accept
            // decimals.
            setAlarm(Integer.parseInt(array[9]));
        }
    }


    public TemphumCofigBean getTemphumCofig() {
        return temphumCofig;
    }

    public void setTemphumCofig(TemphumCofigBean temphumCofig) {
        this.temphumCofig = temphumCofig;
    }

    /**
     * Same fields as HumidityTemperatureConfigResponse.RowsBean, minus its four tz values and plus
     * six extra upload time strings; th2bean fills seven of its floats.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TemphumCofigBean {

        private String id;
        private String pageNo;
        private String pageSize;
        private String ipadId;
        private String thType;
        private float thValue;
        private float floatValue;
        private float floatValue2;
        private float thValue2;
        private float floatValue3;
        private float floatValue4;
        private float uploadrate;
        private int fixValue;
        private String uploadtime;
        /**
         * The extra upload times come in pairs, 11/12, 21/22 and 31/32; they are only stored and
         * returned, and nothing here parses them.
         */
        private String uploadtime11;
        private String uploadtime12;
        private String uploadtime21;
        private String uploadtime22;
        private String uploadtime31;
        private String uploadtime32;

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

        public String getUploadtime11() {
            return uploadtime11;
        }

        public void setUploadtime11(String uploadtime11) {
            this.uploadtime11 = uploadtime11;
        }

        public String getUploadtime12() {
            return uploadtime12;
        }

        public void setUploadtime12(String uploadtime12) {
            this.uploadtime12 = uploadtime12;
        }

        public String getUploadtime21() {
            return uploadtime21;
        }

        public void setUploadtime21(String uploadtime21) {
            this.uploadtime21 = uploadtime21;
        }

        public String getUploadtime22() {
            return uploadtime22;
        }

        public void setUploadtime22(String uploadtime22) {
            this.uploadtime22 = uploadtime22;
        }

        public String getUploadtime31() {
            return uploadtime31;
        }

        public void setUploadtime31(String uploadtime31) {
            this.uploadtime31 = uploadtime31;
        }

        public String getUploadtime32() {
            return uploadtime32;
        }

        public void setUploadtime32(String uploadtime32) {
            this.uploadtime32 = uploadtime32;
        }
    }

}
