package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The unit record of this device, read by the about and information screens.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfoResponse {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    /**
     * The collector's user record with the contact details that the information screen adds.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserBean extends CollectorResponse.UserBean {

        private String companyaddress;
        private String contactname;
        private String phone;

        public String getCompanyaddress() {
            return companyaddress;
        }

        public String getContactname() {
            return contactname;
        }

        public String getPhone() {
            return phone;
        }
    }
}
