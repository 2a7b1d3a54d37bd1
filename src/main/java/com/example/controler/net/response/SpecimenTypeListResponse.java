package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * All specimen types, for the type picker of the specimen form.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SpecimenTypeListResponse {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RowsBean extends SpecimenTypeResponse.RowsBean {
    }
}
