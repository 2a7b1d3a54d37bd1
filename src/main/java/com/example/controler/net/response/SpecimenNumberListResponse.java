package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * All storage places, for the place picker of the specimen form.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SpecimenNumberListResponse {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * A storage place with the picker's own selection flag, which starts off.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RowsBean extends SpecimenNumberResponse.RowsBean {

        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
