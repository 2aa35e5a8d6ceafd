-- 逻辑引擎的表（MySQL）：逻辑模型、LiteFlow 的链路与脚本
CREATE TABLE IF NOT EXISTS `tn_bo_logic` (
    `id_`          VARCHAR(64)  NOT NULL COMMENT '主键',
    `code_`        VARCHAR(255) COMMENT '编码',
    `name_`        VARCHAR(255) COMMENT '名称',
    `version_`     INT COMMENT '版本',
    `menu_id_`     VARCHAR(64) COMMENT '菜单id',
    `status_`      VARCHAR(64) COMMENT '状态',
    `deployed_`    SMALLINT COMMENT '是否发布',
    `main_`        SMALLINT COMMENT '是否主版本',
    `json_schema_` LONGTEXT COMMENT '模型（CmpProperty 树）',
    `app_id_`      VARCHAR(64) COMMENT '应用id',
    `create_time_` DATETIME COMMENT '创建时间',
    `update_time_` DATETIME COMMENT '更新时间',
    PRIMARY KEY (`id_`)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '逻辑模型定义';

CREATE TABLE IF NOT EXISTS `liteflow_chain` (
    `id`               INT NOT NULL AUTO_INCREMENT,
    `application_name` VARCHAR(64),
    `chain_name`       VARCHAR(64) COMMENT '流程编号',
    `chain_desc`       VARCHAR(255) COMMENT '描述',
    `el_data`          TEXT COMMENT '流程el表达式内容',
    `create_time`      DATETIME,
    `enable`           SMALLINT DEFAULT 1 COMMENT '是否启用',
    PRIMARY KEY (`id`)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT 'LiteFlow 链路';

CREATE TABLE IF NOT EXISTS `liteflow_script` (
    `id`               INT NOT NULL AUTO_INCREMENT,
    `application_name` VARCHAR(64),
    `script_id`        VARCHAR(64) COMMENT '脚本编号',
    `script_name`      VARCHAR(255) COMMENT '脚本名称',
    `script_data`      TEXT COMMENT '脚本内容',
    `script_type`      VARCHAR(32) COMMENT '脚本类型',
    `script_language`  VARCHAR(32) COMMENT '脚本语言',
    `enable`           SMALLINT DEFAULT 1 COMMENT '是否启用',
    PRIMARY KEY (`id`)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT 'LiteFlow 脚本';
