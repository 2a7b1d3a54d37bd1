/*
 * Holds an alarm flag, two averages and a config bean, which can arrive through Jackson binding or
 * be derived from one pipe-separated string in th. th2bean links the two paths: set th first, then
 * call th2bean, and only then do the averages, alarm and config values reflect that string. When
 * no config bean is present, th2bean creates one, so after a successful parse getTemphumCofig is
 * not null. Input that fails the format checks leaves every field unchanged.
 */
package com.example.controler.net.response;

@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class TemperatureHumidityValueResponse {


    /**
     * An int, so a missing key gives 0; th2bean overwrites it from the twelfth field.
     */
    private int alarm;
    /**
     * Raw pipe-separated text; within this class only th2bean parses it, and setting it alone
     * changes no other field.
     */
    private String th;
    private float temperatureAverage;
    private float humidityAverage;
    private TemphumCofigBean temphumCofig;


    public int getAlarm() {
        return alarm;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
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
     * Parses the pipe-separated th string (12 values) into the averages,
     * the config values and the alarm flag.
     */
    public void th2bean() {
        // Null, empty or pipe-free input returns without touching any field, since a value with no
        // separator cannot hold twelve fields.
        if (th == null || th.length() == 0 || th.indexOf("|") < 0) {
            return;
        }
        // split takes a regex, and a bare pipe would be an alternation of empty patterns, so it is
        // escaped. split also drops trailing empty fields, so a string ending in an empty twelfth
        // field yields eleven entries and is rejected below.
        String[] values = th.split("\\|");
        // Any other count returns silently; for example "25.1|60.2|1|0.5|2|0.3|1.5|0|2|0|60|1"
        // splits into twelve entries and passes.
        if (values.length != 12) {
            return;
        }
        // Created only when absent, so a config bean already bound from JSON is updated in place
        // and keeps fields the string does not cover, such as id and the upload times.
        if (temphumCofig == null) {
            temphumCofig = new TemphumCofigBean();
        }
        // From here on, a value that Float.parseFloat or Integer.parseInt rejects throws
        // NumberFormatException, and fields assigned before it keep their new values. With the
        // example above, temperatureAverage becomes 25.1 and humidityAverage 60.2.
        setTemperatureAverage(Float.parseFloat(values[0]));
        setHumidityAverage(Float.parseFloat(values[1]));
        // These two are not in the string; each call resets them to 20 and 95, the same as the
        // field defaults, replacing anything bound from JSON.
        temphumCofig.setThValue(20.0f);
        temphumCofig.setThValue2(95.0f);
        // Fields 2 to 9 fill four pairs in order: floatValue/jrtzValue, floatValue2/zltzValue,
        // floatValue3/jstzValue and floatValue4/cstzValue; in the example floatValue gets 1 and
        // jrtzValue 0.5.
        temphumCofig.setFloatValue(Float.parseFloat(values[2]));
        temphumCofig.setJrtzValue(Float.parseFloat(values[3]));
        temphumCofig.setFloatValue2(Float.parseFloat(values[4]));
        temphumCofig.setZltzValue(Float.parseFloat(values[5]));
        temphumCofig.setFloatValue3(Float.parseFloat(values[6]));
        temphumCofig.setJstzValue(Float.parseFloat(values[7]));
        temphumCofig.setFloatValue4(Float.parseFloat(values[8]));
        temphumCofig.setCstzValue(Float.parseFloat(values[9]));
        // Field 10 goes to uploadrate (60 in the example) and field 11 to alarm (1); alarm is
        // parsed as an int, so "1.0" there would throw.
        temphumCofig.setUploadrate(Float.parseFloat(values[10]));
        setAlarm(Integer.parseInt(values[11]));

    }

    public TemphumCofigBean getTemphumCofig() {
        return temphumCofig;
    }

    public void setTemphumCofig(TemphumCofigBean temphumCofig) {
        this.temphumCofig = temphumCofig;
    }


    /**
     * Config bean that th2bean fills only in part; fields it never sets, such as thType, fixValue
     * and the upload time strings, keep whatever Jackson bound, or null or 0.
     */
    @com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
    public static class TemphumCofigBean {
        private String id;
        private String pageNo;
        private String pageSize;
        private String ipadId;
        private String thType;
        /**
         * The default of 20 matches what th2bean writes, so a bean created directly and one filled
         * by th2bean agree; thValue2 below does the same with 95.
         */
        private float thValue = 20.0f;
        private float floatValue;
        private float floatValue2;
        private float thValue2 = 95.0f;
        private float floatValue3;
        private float floatValue4;
        private float uploadrate;
        private int fixValue;
        private String uploadtime;
        private String uploadtime11;
        private String uploadtime12;
        private String uploadtime21;
        private String uploadtime22;
        private String uploadtime31;
        private String uploadtime32;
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
