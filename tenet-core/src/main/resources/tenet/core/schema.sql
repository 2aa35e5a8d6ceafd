-- 运行态的表；CREATE TABLE IF NOT EXISTS，可在每次启动时执行（spring.sql.init）

-- 应用定义
CREATE TABLE IF NOT EXISTS tn_app_definition (
    id_ VARCHAR(64) NOT NULL,
    group_key_ VARCHAR(255),
    key_ VARCHAR(255),
    name_ VARCHAR(255),
    icon_ VARCHAR(255),
    corp_id_ VARCHAR(255),
    coding_ VARCHAR(255),
    secret_key_ VARCHAR(255),
    custom_url_ VARCHAR(255),
    type_ VARCHAR(255),
    data_sharing_ VARCHAR(255),
    navigation_mode_ VARCHAR(255),
    theme_color_ VARCHAR(255),
    maintain_status_ VARCHAR(255),
    main_ VARCHAR(255),
    place_on_status_ VARCHAR(255),
    db_code_ VARCHAR(255),
    status_ VARCHAR(255),
    desc_ VARCHAR(1000),
    atlas_ VARCHAR(255),
    sn_ INT,
    watermark_ VARCHAR(255),
    is_delete_ VARCHAR(255),
    pc_url_ VARCHAR(255),
    pad_url_ VARCHAR(255),
    mobile_url_ VARCHAR(255),
    pc_params_ VARCHAR(255),
    pad_params_ VARCHAR(255),
    mobile_params_ VARCHAR(255),
    create_time_ DATETIME,
    update_time_ DATETIME,
    PRIMARY KEY (id_)
);

-- 应用分组
CREATE TABLE IF NOT EXISTS tn_app_group (
    id_ VARCHAR(64) NOT NULL,
    key_ VARCHAR(255),
    name_ VARCHAR(255),
    sn_ INT,
    PRIMARY KEY (id_)
);

-- 应用模块
CREATE TABLE IF NOT EXISTS tn_app_module (
    id_ VARCHAR(64) NOT NULL,
    app_id_ VARCHAR(255),
    key_ VARCHAR(255),
    name_ VARCHAR(255),
    sn_ INT,
    PRIMARY KEY (id_)
);

-- 应用角色
CREATE TABLE IF NOT EXISTS tn_app_role (
    id_ VARCHAR(64) NOT NULL,
    app_id_ VARCHAR(255),
    code_ VARCHAR(255),
    name_ VARCHAR(255),
    PRIMARY KEY (id_)
);

-- 应用角色下的人员
CREATE TABLE IF NOT EXISTS tn_app_role_auth (
    id_ VARCHAR(64) NOT NULL,
    role_id_ VARCHAR(255),
    owner_type_ VARCHAR(255),
    owner_id_ VARCHAR(255),
    owner_name_ VARCHAR(255),
    PRIMARY KEY (id_)
);

-- 应用角色下的资源
CREATE TABLE IF NOT EXISTS tn_app_role_res (
    id_ VARCHAR(64) NOT NULL,
    role_id_ VARCHAR(255),
    res_type_ VARCHAR(255),
    res_id_ VARCHAR(255),
    PRIMARY KEY (id_)
);

-- 应用标签
CREATE TABLE IF NOT EXISTS tn_app_tag (
    id_ VARCHAR(64) NOT NULL,
    parent_id_ VARCHAR(255),
    key_ VARCHAR(255),
    name_ VARCHAR(255),
    sn_ INT,
    PRIMARY KEY (id_)
);

-- 模块关联流程
CREATE TABLE IF NOT EXISTS tn_bpm_flow (
    id_ VARCHAR(64) NOT NULL,
    app_id_ VARCHAR(255),
    module_id_ VARCHAR(255),
    def_key_ VARCHAR(255),
    name_ VARCHAR(255),
    sn_ INT,
    PRIMARY KEY (id_)
);

-- 表单定义
CREATE TABLE IF NOT EXISTS tn_form_definition (
    id_ VARCHAR(64) NOT NULL,
    app_id_ VARCHAR(255),
    app_name_ VARCHAR(255),
    module_id_ VARCHAR(255),
    bo_def_id_ VARCHAR(255),
    name_ VARCHAR(255),
    key_ VARCHAR(255),
    version_ INT,
    is_main_ VARCHAR(255),
    type_ VARCHAR(255),
    content_ LONGTEXT,
    schema_config_ LONGTEXT,
    backend_config_ LONGTEXT,
    diy_js_ LONGTEXT,
    status_ VARCHAR(255),
    desc_ VARCHAR(1000),
    created_by_ VARCHAR(255),
    created_time_ DATETIME,
    updated_by_ VARCHAR(255),
    updated_time_ DATETIME,
    created_by_org_id_ VARCHAR(255),
    tenant_id_ VARCHAR(255),
    sn_ INT,
    PRIMARY KEY (id_)
);

-- 模块视图
CREATE TABLE IF NOT EXISTS tn_form_view (
    id_ VARCHAR(64) NOT NULL,
    app_id_ VARCHAR(255),
    module_id_ VARCHAR(255),
    key_ VARCHAR(255),
    name_ VARCHAR(255),
    sn_ INT,
    PRIMARY KEY (id_)
);

-- 门户工作台
CREATE TABLE IF NOT EXISTS tn_portal_workbench (
    id_ VARCHAR(64) NOT NULL,
    app_id_ VARCHAR(255),
    module_id_ VARCHAR(255),
    name_ VARCHAR(255),
    sn_ INT,
    PRIMARY KEY (id_)
);

-- 门户栏目
CREATE TABLE IF NOT EXISTS tn_portal_column (
    id_ VARCHAR(64) NOT NULL,
    workbench_id_ VARCHAR(255),
    key_ VARCHAR(255),
    name_ VARCHAR(255),
    sn_ INT,
    PRIMARY KEY (id_)
);

-- 数据字典
CREATE TABLE IF NOT EXISTS tn_component_dict (
    id_ VARCHAR(64) NOT NULL,
    parent_id_ VARCHAR(255),
    key_ VARCHAR(255),
    name_ VARCHAR(255),
    sn_ INT,
    PRIMARY KEY (id_)
);

-- 标签
CREATE TABLE IF NOT EXISTS tn_component_tag (
    id_ VARCHAR(64) NOT NULL,
    key_ VARCHAR(255),
    name_ VARCHAR(255),
    sn_ INT,
    PRIMARY KEY (id_)
);

-- bo定义
CREATE TABLE IF NOT EXISTS tn_bo_def (
    id_ VARCHAR(64) NOT NULL,
    code_ VARCHAR(255),
    name_ VARCHAR(255),
    version_ INT,
    main_ SMALLINT,
    menu_id_ VARCHAR(255),
    status_ VARCHAR(255),
    deployed_ SMALLINT,
    app_id_ VARCHAR(255),
    strict_mode_ VARCHAR(255),
    json_schema_check_ LONGTEXT,
    ent_ LONGTEXT,
    create_time_ DATETIME,
    update_time_ DATETIME,
    PRIMARY KEY (id_)
);
