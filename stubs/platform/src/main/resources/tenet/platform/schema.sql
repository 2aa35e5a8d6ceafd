-- Stand-in for the platform's tenant, user, matrix and dialog services: their tables, on the
-- runtime's database. CREATE TABLE IF NOT EXISTS, run at every start; rows come from
-- platform-data.json.

-- 租户及其数据源
CREATE TABLE IF NOT EXISTS tn_tenant (
    id_ VARCHAR(64) NOT NULL,
    code_ VARCHAR(255),
    name_ VARCHAR(255),
    ds_alias_ VARCHAR(255),
    ds_name_ VARCHAR(255),
    db_type_ VARCHAR(255),
    driver_class_name_ VARCHAR(255),
    url_ VARCHAR(1000),
    username_ VARCHAR(255),
    password_ VARCHAR(255),
    PRIMARY KEY (id_)
);

-- 用户
CREATE TABLE IF NOT EXISTS tn_user (
    id_ VARCHAR(64) NOT NULL,
    account_ VARCHAR(255),
    name_ VARCHAR(255),
    dept_ VARCHAR(255),
    PRIMARY KEY (id_)
);

-- 矩阵
CREATE TABLE IF NOT EXISTS tn_matrix (
    id_ VARCHAR(64) NOT NULL,
    alias_ VARCHAR(255),
    name_ VARCHAR(255),
    desc_ VARCHAR(1000),
    PRIMARY KEY (id_)
);

-- 矩阵的用户（按维度取值）
CREATE TABLE IF NOT EXISTS tn_matrix_user (
    id_ VARCHAR(64) NOT NULL,
    matrix_id_ VARCHAR(64),
    dim_value_ VARCHAR(255),
    user_id_ VARCHAR(64),
    PRIMARY KEY (id_)
);

-- 自定义对话框：列出一张表的记录
CREATE TABLE IF NOT EXISTS tn_component_dialog (
    id_ VARCHAR(64) NOT NULL,
    alias_ VARCHAR(255),
    name_ VARCHAR(255),
    table_name_ VARCHAR(255),
    PRIMARY KEY (id_)
);
