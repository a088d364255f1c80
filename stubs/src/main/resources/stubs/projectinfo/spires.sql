-- Stands in for SPIRES, the Oracle publication database that ProjectInfoDaoHibernate reads through
-- its spiresDB data source (findPublicationsByGrantNumber, findMeshTerms): the SPIRES views it reads,
-- as H2 tables with the columns its SQL names. Run by H2 (INIT=RUNSCRIPT in spires.jdbc.url of
-- 001_ndar's jdbc.properties) each time a connection opens, so every statement may run again.
-- The rows are whatever the caller inserts. findMeshTerms' XMLType .extract() does not run on H2.
CREATE SCHEMA IF NOT EXISTS SPIRES;
CREATE TABLE IF NOT EXISTS SPIRES.PUB_PROJECT_NUMBERS_VW (
    ERA_PUB_ID NUMBER(10),
    FULL_PROJECT_NUM_DC VARCHAR2(50),
    ACTIVITY_CODE VARCHAR2(3),
    ADMIN_PHS_ORG_CODE VARCHAR2(2),
    SERIAL_NUM NUMBER(6),
    MATCH_CASE NUMBER(2)
);
CREATE TABLE IF NOT EXISTS SPIRES.PUBLICATIONS_RESTRICTED_VW (
    ERA_PUB_ID NUMBER(10),
    PUB_TITLE VARCHAR2(4000),
    JOURNAL_TITLE VARCHAR2(1000),
    PUB_DATE DATE,
    JOURNAL_ISSUE VARCHAR2(100),
    JOURNAL_VOLUME VARCHAR2(100),
    PMID VARCHAR2(20),
    PMC_ID VARCHAR2(20),
    NIHMS_ID VARCHAR2(20),
    PMC_PUBLISH_DATE DATE,
    AUTHOR_LIST VARCHAR2(4000)
);
CREATE TABLE IF NOT EXISTS SPIRES.PUB_SUMMARY_XML_VW (
    ERA_PUB_ID NUMBER(10),
    PUB_SUMMARY_XML CLOB
);
