package com.example.controler.net.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer of the collector check: status 1 already activated, 0 known but not activated (with the
 * user record the activation form starts from), anything else an unknown serial.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CollectorResponse {

    private int status;
    private UserBean user;

    public int getStatus() {
        return status;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Travels to ActivateActivity in a Bundle, so it is Parcelable.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserBean implements Parcelable {

        private String loginName;
        private String originalPassword;
        private String companyname;
        private String projectname;

        public UserBean() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected UserBean(Parcel in) {
            loginName = in.readString();
            originalPassword = in.readString();
            companyname = in.readString();
            projectname = in.readString();
        }

        public String getLoginName() {
            return loginName;
        }

        public String getOriginalPassword() {
            return originalPassword;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getProjectname() {
            return projectname;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(loginName);
            dest.writeString(originalPassword);
            dest.writeString(companyname);
            dest.writeString(projectname);
        }

        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel in) {
                return new UserBean(in);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };
    }
}
