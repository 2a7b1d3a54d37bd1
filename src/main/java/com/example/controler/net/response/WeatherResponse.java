/*
 * Wraps a single weatherInfo object whose values Jackson binds as plain strings; there is no
 * conversion or logic beyond getters and setters.
 */
package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys are skipped at both levels instead of failing, and a missing weatherInfo key leaves
 * the field null.
 */
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class WeatherResponse {

    private WeatherInfoBean weatherInfo;

    public WeatherInfoBean getWeatherInfo() {
        return weatherInfo;
    }

    public void setWeatherInfo(WeatherInfoBean weatherInfo) {
        this.weatherInfo = weatherInfo;
    }


    @com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
    public static class WeatherInfoBean {

        private String njd;
        private String city;
        private String sm;
        private String time;
        /**
         * JsonProperty binds the upper-case keys SD, WSE, WD, WS and AP to these lower-case
         * fields; without it, Jackson would look for lower-case names taken from the accessors,
         * and the upper-case keys would be skipped as unknown.
         */
        @JsonProperty("SD")
        private String sd;
        @JsonProperty("WSE")
        private String wse;
        @JsonProperty("WD")
        private String wd;
        /**
         * A String, not a boolean, so getIsRadar keeps the JSON name isRadar and does not shorten
         * it to radar.
         */
        private String isRadar;
        private String temp;
        private String Radar;
        @JsonProperty("WS")
        private String ws;
        @JsonProperty("AP")
        private String ap;
        private String cityid;

        public String getIsRadar() {
            return isRadar;
        }

        public void setIsRadar(String isRadar) {
            this.isRadar = isRadar;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getWse() {
            return wse;
        }

        public void setWse(String wse) {
            this.wse = wse;
        }

        public String getNjd() {
            return njd;
        }

        public void setNjd(String njd) {
            this.njd = njd;
        }

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getWd() {
            return wd;
        }

        public void setWd(String wd) {
            this.wd = wd;
        }

        public String getAp() {
            return ap;
        }

        public void setAp(String ap) {
            this.ap = ap;
        }

        public String getSd() {
            return sd;
        }

        public void setSd(String sd) {
            this.sd = sd;
        }

        public String getRadar() {
            return Radar;
        }

        public void setRadar(String radar) {
            Radar = radar;
        }

        public String getSm() {
            return sm;
        }

        public void setSm(String sm) {
            this.sm = sm;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getWs() {
            return ws;
        }

        public void setWs(String ws) {
            this.ws = ws;
        }
    }
}
