/*
 * Holds paging, filter and sort parameters for a dataset query as a plain bean: page size, page
 * number, a list of filter conditions and a list of sort entries. Only the page getter supplies a
 * default; every other getter returns what was set.
 */
package com.branovik.tenet.feign.client.dto;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

public class ComponentDatasetParamsDTO {
    @Schema(description = "分页大小")
    private Integer pageSize;
    @Schema(description = "起始页")
    private Integer page;
    @Schema(description = "条件参数")
    private List<DatasetParamDTO> datasetParamDTOList;
    @Schema(description = "排序参数")
    private List<DatasetSortParamDTO> datasetSortParamsDTOList;

    /**
     * No default applies here, so an unset page size reads as null.
     */
    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * A null page reads as 1, so an unset page means the first page while the stored field itself
     * stays null; zero or negative values pass through unchanged.
     */
    public Integer getPage() {
        return page == null ? 1 : page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public List<DatasetParamDTO> getDatasetParamDTOList() {
        return datasetParamDTOList;
    }

    public void setDatasetParamDTOList(List<DatasetParamDTO> datasetParamDTOList) {
        this.datasetParamDTOList = datasetParamDTOList;
    }


    public List<DatasetSortParamDTO> getDatasetSortParamsDTOList() {
        return datasetSortParamsDTOList;
    }

    public void setDatasetSortParamsDTOList(List<DatasetSortParamDTO> datasetSortParamsDTOList) {
        this.datasetSortParamsDTOList = datasetSortParamsDTOList;
    }

    @Override
    public String toString() {
        return "ComponentDialogParamsVO{" +
                "pageSize=" + pageSize +
                ", page=" + page +
                ", datasetParamDTOList=" + datasetParamDTOList +
                ", datasetSortParamsDTOList=" + datasetSortParamsDTOList +
                '}';
    }
}
