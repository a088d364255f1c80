-- Run by Hibernate right after it builds the schema (hibernate.hbm2ddl.auto=create, the H2 stand-in),
-- one statement per line. QueryPackageFileDao's native INSERT leaves out ID and CREATED_DATE, which
-- the Oracle database fills in itself: here the column defaults do it.
ALTER TABLE QUERY_PACKAGE_FILE ALTER COLUMN ID SET DEFAULT NEXT VALUE FOR QUERY_PACKAGE_FILE_SEQ
ALTER TABLE QUERY_PACKAGE_FILE ALTER COLUMN CREATED_DATE SET DEFAULT SYSDATE
-- ExperimentMetadata reads the Experiment_View view, which the Oracle schema holds: each experiment with its molecule, technology and platform.
DROP TABLE Experiment_View
CREATE VIEW Experiment_View AS SELECT e.ID, e.ID EXPERIMENT_ID, e.NAME EXPERIMENT_NAME, m.MOLECULE_NAME, t.APPLICATION_NAME, t.APPLICATION_SUBTYPE, t.TECHNOLOGY_NAME, t.TECHNOLOGY_SUBTYPE, p.EXPERIMENT_PLATFORM, p.PLATFORM_NAME PLATFORM FROM EXPERIMENT e LEFT JOIN EXPERIMENTAL_MOLECULE m ON m.ID = e.EXPERIMENTAL_MOLECULE LEFT JOIN EXPERIMENT_TECHNOLOGY t ON t.ID = e.EXPERIMENT_TECHNOLOGY LEFT JOIN EXPERIMENT_PLATFORM p ON p.ID = e.EXPERIMENT_PLATFORM
