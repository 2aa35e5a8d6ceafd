-- 示例的表与数据：模型的 SQL 节点读 tn_example_file，写 tn_example_log
CREATE TABLE IF NOT EXISTS tn_example_file (id_ INT PRIMARY KEY, name_ VARCHAR(255));
CREATE TABLE IF NOT EXISTS tn_example_log (msg_ VARCHAR(255));
INSERT INTO tn_example_file (id_, name_) VALUES (1, 'hello.txt'), (2, 'photo.png');
