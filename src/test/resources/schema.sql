CREATE TABLE item (id BIGINT PRIMARY KEY, name VARCHAR(20));
INSERT INTO item VALUES (1, 'apple'), (2, 'pear'), (3, 'plum');
