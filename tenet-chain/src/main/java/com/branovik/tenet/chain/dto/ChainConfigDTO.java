/*
 * Holds the whole flow's configuration as a list of per-cell configs. Its toString embeds each
 * CellConfigDTO.toString, so condition and loop details are left out.
 */
package com.branovik.tenet.chain.dto;

import com.branovik.base.core.common.domain.dto.BaseDTO;

import java.util.List;

/**
 * 链流程配置信息
 */
public class ChainConfigDTO extends BaseDTO {

    private List<CellConfigDTO> cellsConfig;

    /**
     * 获取图形配置信息
     *
     * @return 配置信息
     */
    public List<CellConfigDTO> getCellsConfig() {
        return cellsConfig;
    }

    /**
     * 设置图形配置信息
     *
     * @param cellsConfig 图形配置信息
     */
    public void setCellsConfig(List<CellConfigDTO> cellsConfig) {
        this.cellsConfig = cellsConfig;
    }

    @Override
    public String toString() {
        return "ChainConfigDTO{" +
                "cellsConfig=" + cellsConfig +
                '}';
    }
}
