-- Run by Hibernate right after it builds the schema (hibernate.hbm2ddl.auto=create, the H2 stand-in),
-- one statement per line. QueryPackageFileDao's native INSERT leaves out ID and CREATED_DATE, which
-- the Oracle database fills in itself: here the column defaults do it.
ALTER TABLE QUERY_PACKAGE_FILE ALTER COLUMN ID SET DEFAULT NEXT VALUE FOR QUERY_PACKAGE_FILE_SEQ
ALTER TABLE QUERY_PACKAGE_FILE ALTER COLUMN CREATED_DATE SET DEFAULT SYSDATE
