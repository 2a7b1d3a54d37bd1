package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Specimens found by their number; each row is a specimen record as the lists show it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SpecimenSearchResponse {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RowsBean extends SpecimenResponse.RowsBean {
    }
}
