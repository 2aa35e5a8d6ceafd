-- 逻辑引擎的表（H2）：逻辑模型、LiteFlow 的链路与脚本
CREATE TABLE IF NOT EXISTS tn_bo_logic (
    id_          VARCHAR(64)  NOT NULL PRIMARY KEY,
    code_        VARCHAR(255),
    name_        VARCHAR(255),
    version_     INT,
    menu_id_     VARCHAR(64),
    status_      VARCHAR(64),
    deployed_    SMALLINT,
    main_        SMALLINT,
    json_schema_ CLOB,
    app_id_      VARCHAR(64),
    create_time_ TIMESTAMP,
    update_time_ TIMESTAMP
);

CREATE TABLE IF NOT EXISTS liteflow_chain (
    id               INT AUTO_INCREMENT PRIMARY KEY,
    application_name VARCHAR(64),
    chain_name       VARCHAR(64),
    chain_desc       VARCHAR(255),
    el_data          CLOB,
    create_time      TIMESTAMP,
    enable           SMALLINT DEFAULT 1
);

CREATE TABLE IF NOT EXISTS liteflow_script (
    id               INT AUTO_INCREMENT PRIMARY KEY,
    application_name VARCHAR(64),
    script_id        VARCHAR(64),
    script_name      VARCHAR(255),
    script_data      CLOB,
    script_type      VARCHAR(32),
    script_language  VARCHAR(32),
    enable           SMALLINT DEFAULT 1
);
