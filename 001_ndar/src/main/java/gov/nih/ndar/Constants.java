/*
 * Gathers the web application's fixed strings in one holder that cannot be instantiated: resource
 * and attribute keys, role names, status labels, file-type codes, document locations, XML tag
 * names and settings for the query pages. Callers read these fields directly, so pages, actions
 * and stored data all work from the same text. Only FILE_SEP and USER_HOME are computed, from
 * system properties when the class loads; FILE_SEP is declared first, so it is already set when
 * USER_HOME appends it, and with user.home of /home/u and a separator of / USER_HOME becomes
 * /home/u/. Several names share one value, and many numbers are kept as strings, so callers
 * compare with equals and parse where they need a number.
 */
package gov.nih.ndar;

/**
 * Holds constant values for the entire web application.
 *
 */
public final class Constants {

    /**
     * The name of the ResourceBundle used in this application
     */
    public static final String BUNDLE_KEY = "ApplicationResources";

    /**
     * The private constructor and the final class together mean no instance and no subclass can be
     * made, so every field is reached through the class name.
     */
    private Constants() {

    }

    /**
     * The File Separator Character
     */
    public static final String FILE_SEP = System.getProperty("file.separator");

    /**
     * The User's Home Directory
     */
    public static final String USER_HOME = System.getProperty("user.home") + Constants.FILE_SEP;

    /**
     * The key for the configuration hashtable in the servlet context
     */
    public static final String CONFIG = "appConfig";

    /**
     * The request scope attribute under which the preferred Locale is stored
     */
    public static final String PREFERRED_LOCALE_KEY = "org.apache.struts2.action.LOCALE";


    /**
     * The request scope attribute under which an editable user form is stored
     */
    public static final String USER_KEY = "userForm";

    /**
     * The request scope attribute that holds the user list
     */
    public static final String USER_LIST = "userList";

    /**
     * The request scope attribute for indicating a newly-registered user.
     */
    public static final String REGISTERED = "registered";


    /**
     * Provides the display Name for the administrator role.
     */
    public static final String ADMIN_ROLE = "ROLE_ADMIN";

    /**
     * Provides the display Name for the user role.
     */
    public static final String USER_ROLE = "ROLE_USER";

    /**
     * Provides the display name for collection role.
     */
    public static final String COLLECTION_ROLE = "ROLE_COLLECTION";

    /**
     * Provides the display name for Collection Permissions Group role.
     */
    public static final String PERMISSIONS_GROUP_ROLE = "ROLE_PERMISSIONS_GROUP";

    /**
     * Provides the display Name for the Data Dictionary role.
     */
    public static final String DATA_DICTIONARY_ROLE = "ROLE_DATA_DICTIONARY";

    /**
     * Provides the display Name for the DDTool administrator role.
     */
    public static final String DATA_DICTIONARY_ROLE_ADMIN = "ROLE_DATA_DICTIONARY_ADMIN";

    /**
     * Provides the display Name for the DDTool Publisher role.
     */
    public static final String DATA_DICTIONARY_ROLE_PUBLISH = "ROLE_DATA_DICTIONARY_PUBLISH";

    /**
     * Provides the display Name for the Account administrator role.
     */
    public static final String ACCOUNT_ADMIN_ROLE = "ROLE_ACCOUNT_ADMIN";

    /**
     * Provides the display name for the Collection administrator role
     */
    public static final String COLLECTION_ADMIN_ROLE = "ROLE_COLLECTION_ADMIN";

    /**
     * The request scope attribute for a user's set of roles
     */
    public static final String USER_ROLES = "userRoles";

    /**
     * The request scope attribute for the list of available roles
     */
    public static final String AVAILABLE_ROLES = "availableRoles";

    /**
     * The name of the CSS Theme setting.
     */
    public static final String CSS_THEME = "csstheme";

    /**
     * File Types
     */
    public static final String ACCOUNT_USER_FILE_TYPE = "account";

    /**
     * Like the other final fields set from a literal, this is a compile-time constant that the
     * Java compiler copies into each class that uses it, so a changed value reaches those classes
     * only after they are recompiled too.
     */
    public static final String COLLECTION_USER_FILE_TYPE = "collection";

    public static final String SUPPORTING_DOCS_FILE_TYPE = "supportingDocs";

    public static final String DATA_SUBMISSION_FILE_TYPE = "dataSubmission";
    
    public static final String STUDY_ATTACHMENT_FILE_TYPE = "studyAttachment";
    
    public static final String STUDY_RESULT_FILE_TYPE = "studyResult";

    public static final String USER_ATTACHMENT_FILE_TYPE = "userAttachment";

    public static final String FED_SITE_IMG_FILE_TYPE = "fedSiteImage";

    public static final String COLLECTION_ATTACHMENT_FILE_TYPE = "collectionAttachment";

    public static final String SAVED_QUERY_FILE_TYPE = "savedQuery";

    /**
     * These three values are the same text as CA_DB_VALUE, GENOMICS_DB_VALUE and IMAGING_DB_VALUE
     * further down, so a string matched against either set gives the same result.
     */
    public static final String NDT_CA = "Clinical Assessments";
    
    public static final String NDT_NG = "Genomics";
    
    public static final String NDT_IMG = "Imaging";

    public static final String WEBAPP_NAME = "webapp";
        

    /**
     * Privilege names are display text with spaces and capitals, and an equals comparison only
     * matches the exact text, so changing the case or spacing here means changing every value it
     * is compared with.
     */
    public static final String PRIVILEGE_CREATE_COLLECTION = "Create NDAR Collection";
    
    public static final String PRIVILEGE_GUID = "GUID Tool";    
    
    public static final String PRIVILEGE_DATA_STRUCTURE = "Create NDAR Data Structure";
    
    /**
     * Each document entry is a complete address rather than a file name.
     * FILENAME_DATA_ACCESS_REQUEST and FILENAME_DATA_SUBMISSION_REQUEST write their spaces as %20,
     * the escaped form a URL uses, while the other entries keep raw spaces.
     */
    public static final String FILENAME_STA = "http://documents.example/publicweb/Documents/STA_for_CIT_and_GUID_CLIENT.pdf";
    
    public static final String FILENAME_SA = "http://documents.example/publicweb/Documents/NDAR Submission Request.pdf";
    
    public static final String FILENAME_DUC = "http://documents.example/publicweb/Documents/NDAR Data Access Request DUC FINAL.pdf";

    public static final String FILENAME_SF424 = "http://documents.example/publicweb/Documents/SF_424.pdf";

    public static final String FILENAME_ONGOING_STUDY = "http://documents.example/publicweb/Documents/NDAR_Ongoing_Study_Request_Template.doc";

    public static final String FILENAME_PEDS_SF424 = "http://documents.example/publicweb/Documents/PedsMRI SF-424.pdf";
    
    public static final String FILENAME_PEDS_DUC_NIH = "http://documents.example/publicweb/Documents/DUC NIH Staff(FINAL 100408).doc";

    public static final String FILENAME_PEDS_DUC_NON_NIH = "http://documents.example/publicweb/Documents/DUC Non-NIH Staff(FINAL 100408).doc";

    public static final String FILENAME_DATA_ACCESS_REQUEST = "http://documents.example/publicweb/Documents/NDAR%20Data%20Access%20Request%20DUC%20FINAL.pdf";

    public static final String FILENAME_DATA_SUBMISSION_REQUEST = "http://documents.example/publicweb/Documents/NDAR%20Submission%20Request.pdf";
    
    //Data Analysis Constants
    public static final String DATA_ANALYSIS_TYPE_STATISTICAL = "Statistical";
    
    public static final String DATA_ANALYSIS_TYPE_MICROARRAY = "Microarray";
    
    public static final String DATA_ANALYSIS_TYPE_GENOTYPING = "Genotyping";
    
    public static final String DATA_ANALYSIS_TYPE_NEUROIMAGING = "NeuroImaging";

    public static final String DATA_ANALYSIS = "Data Analysis";
    
    /**
     * These parameter names are attribute keys and are separate from the analysis type labels
     * above, so a type label cannot stand in for a list key.
     */
    public static final String DATA_ANALYSIS_PARAM_LIST_STAT = "DataAnalysisStatList";
    
    public static final String DATA_ANALYSIS_PARAM_LIST_MICROARRAY  = "DataAnalysisMicroarrayList";
    
    public static final String DATA_ANALYSIS_PARAM_LIST_GENOTYPE = "DataAnalysisGenotypeList";
    
    public static final String DATA_ANALYSIS_PARAM_LIST_NEUROIMG = "DataAnalysisNeuroimgList"; 

    public static final String DATA_ANALYSIS_PARAM_LIST_MAP_LIST = "DataAnalysisMappingList"; 

    
    //Accounts related constants
    public static final String ACCOUNT_STATUS_REQUESTED = "Requested";
    
    /**
     * Account statuses are capitalised words and equals is case-sensitive, so ACCOUNT_STATUS_ALL,
     * spelled in lower case as "all", will not match "All".
     */
    public static final String ACCOUNT_STATUS_APPROVED = "Approved";
    
    /**
     * "Pending" is also the value of PRIVILEGE_PENDING and PERMISSION_MEMBER_PENDING, so the
     * stored text alone cannot show which of these kinds of status it came from.
     */
    public static final String ACCOUNT_STATUS_PENDING = "Pending";
    
    public static final String ACCOUNT_STATUS_REJECTED = "Rejected";

    public static final String ACCOUNT_STATUS_DELETED = "Deleted";
    
    public static final String ACCOUNT_STATUS_ALL = "all";
    
    public static final String PRIVILEGES_LIST_PARAM = "priviliegesList";
    
    public static final String PERMISSIONS_LIST_PARAM = "permissionsList";
    
    public static final String ACCOUNTS_USER_OBJ_PARAM = "accountsUserObject";
    
    public static final String ACCOUNTS_FILES_TO_REMOVE = "filesToRemove";
    
    public static final String FILETYPES_PARAM = "filetypes";
    
    public static final String FILENAMES_PARAM = "fileNames";
    
    public static final String UPLOADED_FILES_DB_PARAM = "dbSavedFiles";
    
    public static final String USERS_LIST_OBJ_PARAM = "usersListObj";
    
    public static final String ACCOUNTS_USER_ID_PARAM = "accountsUserId";
    
    public static final String ACCOUNTS_USER_PRIVILEGE_PARAM = "accountsUserPrivilege";
    
    public static final String ACCOUNTS_PENDING_FILES_PARAM = "accountsPendingFiles";

    public static final String FORCE_CHANGE_PASSWORD_PARAM = "forceChangePassword";

    public static final String FORCE_CHANGE_EXP_PASSWORD_PARAM = "forceChangeExpiredPassword";

    public static final String ACCOUNTS_PENDING_PERMGROUP_MEMBER_PARAM = "accountsPendingPermGroupMembers";

    public static final String PENDING_ACCOUNT_PARAM = "pendingAccount";
    
    public static final String ACCOUNT_LOCKED_PARAM = "accountLocked";

    //Collections related constants
    public static final String FILESTATUS_AWAITING_APPROVAL = "Awaiting Approval";
    
    /**
     * "Approved" is shared with ACCOUNT_STATUS_APPROVED, FILE_STATUS_APPROVED and
     * PERMISSION_MEMBER_APPROVED, and FILESTATUS_AWAITING_APPROVAL equals FILE_STATUS_UNAPPROVED,
     * so either name in each pair gives the same comparison result.
     */
    public static final String FILESTATUS_APPROVED = "Approved";
    
    public static final String FILESTATUS_REJECTED = "Rejected";
    
    public static final String FILESTATUS_PRIVATE = "Private";

    /**
     * "Private" is also the value of FILESTATUS_PRIVATE, STATUS_PRIVATE and
     * DATASET_STATUS_PRIVATE. The shared and public labels here differ from STATUS_SHARED and
     * STATUS_PUBLIC, so the two groups cannot be swapped for each other.
     */
    public static final String SHAREDSTATUS_PRIVATE = "Private";

    public static final String SHAREDSTATUS_SHARED = "Qualified Researchers";

    public static final String SHAREDSTATUS_PUBLIC = "General Public";

    /**
     * A one-letter code, like YES_VALUE and NO_VALUE. A comparison only succeeds on the exact
     * upper-case letter.
     */
    public static final String REQUESTED_CONSTANT = "R";

    public static final String RADIO_VALUE_NO_ACTION = "No Action";
    
    public static final String RADIO_VALUE_APPROVE = "Approve";
    
    public static final String RADIO_VALUE_REJECT = "Reject";
        
    //GUID Tool File Name Constants
    public static final String GUID_STA_FILETYPE = "Software Transfer Agreement";
    
    //Data Submission File Name Constants
    public static final String COLL_SA_FILETYPE = "Data Submission Agreement";
    
    //Accounts - Privileges types
    public static final String PRIVILEGE_GRANTED = "Granted";
    
    /**
     * These privilege states sit alongside PRIVILEGE_GRANTED. PRIVILEGE_NONE has the same value as
     * NO_PERMISSION, and PRIVILEGE_PENDING the same as ACCOUNT_STATUS_PENDING.
     */
    public static final String PRIVILEGE_PENDING = "Pending";
    
    public static final String PRIVILEGE_DENIED = "Denied";
    
    public static final String PRIVILEGE_NONE = "None";

    /**
     * File-type identifiers are kept as strings, so they are compared with equals. Code that needs
     * numbers must parse them first: Integer.parseInt(FILETYPE_ID_PEDS_DUC) gives 9.
     */
    public static final String FILETYPE_ID_STA = "1";

    public static final String FILETYPE_ID_DAA = "2";

    public static final String FILETYPE_ID_DSA = "3";

    public static final String FILETYPE_ID_SF424 = "4";

    public static final String FILETYPE_ID_PEDS_SF424 = "8";

    public static final String FILETYPE_ID_PEDS_DUC = "9";

    /**
     * The lockout period is stored as text, so Integer.parseInt turns it into the number 30, which
     * the name gives in minutes. A value that is not a whole number would make that parse throw
     * NumberFormatException.
     */
    public static final String LOCKED_ACCOUNT_RESET_TIME_IN_MIN = "30";

    public static final String US_COUNTRY_CONSTANT = "UNITED STATES";

    public static final String SHOW_ALL_SUBMISSIONS = "Show All Submissions";

    /**
     * This is a display label. The figure of 60 days is part of its wording, and nothing in this
     * class uses it as a number.
     */
    public static final String SHOW_FILTERED_SUBMISSIONS = "Hide 60 days or older submissions with the status of Uploading, Processing & Error on Data Load.";

    /**
     * CLINICAL_TRIAL_URL_1 and CLINICAL_TRIAL_URL_3 end with a slash and CLINICAL_TRIAL_URL_2
     * starts with a question mark, so the pieces fit around a path segment with no extra
     * separator.
     */
    public static final String CLINICAL_TRIAL_URL_1 = "http://clinicaltrials.gov/show/";
    public static final String CLINICAL_TRIAL_URL_2 = "?displayxml=true";
    public static final String CLINICAL_TRIAL_URL_3 = "http://clinicaltrials.gov/ct2/show/";

    public static final String CLINICAL_TRIAL_LIST_PARAM = "clinicalTrials";

    /**
     * The return codes are strings, so "-1" is checked with equals. Integer.parseInt is needed
     * before any numeric comparison, for example to test whether a code is below zero.
     */
    public static final String CLINICAL_TRIAL_RET_CODE_VALID_ID = "1";
    public static final String CLINICAL_TRIAL_RET_CODE_INVALID_ID = "0";
    public static final String CLINICAL_TRIAL_RET_CODE_SITE_DOWN = "-1";

    /**
     * This field and the other static fields without final are not compile-time constants. Callers
     * read them from this class at run time, and any code can assign them a new value.
     */
    public static String STUDY_ID = "studyId";

    public static String CA_DB_VALUE = "Clinical Assessments";
    public static String GENOMICS_DB_VALUE = "Genomics";
    public static String IMAGING_DB_VALUE = "Imaging";
    public static String OTHER_DB_VALUE = "Other";

    public static final String STATUS_PUBLIC = "Public";
    public static final String STATUS_PRIVATE = "Private";
    public static final String STATUS_ONGOING = "Ongoing Study";
    public static final String STATUS_GENERAL = "General Access";
    public static final String STATUS_SHARED = "Shared";

    /**
     * Yes and no are stored as single upper-case letters, so a "y" in lower case does not equal
     * YES_VALUE.
     */
    public static String YES_VALUE = "Y";
    public static String NO_VALUE = "N";

    /**
     * The character limits are text: Integer.parseInt(TITLE_CHAR_LIMIT) gives 255 and
     * OVERVIEW_CHAR_LIMIT gives 1024. A length check therefore parses the limit before comparing
     * it with String.length().
     */
    public static String TITLE_CHAR_LIMIT = "255";
    public static String OVERVIEW_CHAR_LIMIT = "1024";
    public static String PI_LIST_CHAR_LIMIT = "255";

    //page navigation actions map and global actions
    public static String ACTIONS_LIST = "actionsList";
    public static String GLOBAL_ACTIONS_LIST = "globalActionsList";

    //help links for page headers
    public static String COLLECTION_HEADER_HELP_LINK = "collectionHeaderHelpLink";

    //Data Set    
    public static String DATASET_STATUS_PUBLIC = "Public";
    
    public static String DATASET_STATUS_PRIVATE = "Private";
    
    public static String DATASET_STATUS_ARCHIVED = "Archived";
    
    public static String DATASET_STATUS_INV_APPROVED = "Investigator Approved";

    /**
     * The status named for DAC approval holds "Shared", not a word containing "Approved". It is
     * the same text as STATUS_SHARED and COLLECTION_STATUS_SHARED.
     */
    public static String DATASET_STATUS_DAC_APPROVED = "Shared";

    public static String DATASET_STATUS_INV_REJECTED = "Investigator Rejected";

    public static String DATASET_STATUS_DAC_REJECTED = "DAC Rejected";

    public static String DATASET_STATUS_REMOVAL_REQUEST = "Removal Request";
    
    //Submission
    public static String SUBMISSION_STATUS_AVAILABLE_QT = "Available to Query Tool";
    
    // File
    public static String FILE_STATUS_APPROVED = "Approved";

    public static String FILE_STATUS_UNAPPROVED = "Awaiting Approval";

    //Permission
    public static String ADMIN_PERMISSION = "Administrator";
    /**
     * This group of permission labels and the PERMISSION_ group below use different words: "Data
     * Submission/Query" is not equal to PERMISSION_DATA_SUBMISSION, and "Administrator" is not
     * equal to "Admin".
     */
    public static String DATA_SUBMISSION_PERMISSION = "Data Submission/Query";
    public static String QUERY_PERMISSION = "Query";
    public static String NO_PERMISSION = "None";
   
    public final static String PERMISSION_QUERY = "Query";
    public final static String PERMISSION_DATA_SUBMISSION = "Data Submission";
    public final static String PERMISSION_READ_ONLY = "Read Only";
    public final static String PERMISSION_ADMIN = "Admin";

    //Permission Group Status
    public final static String PERMISSION_GROUP_STATUS_INACTIVE = "Inactive";

    /**
     * A permission group status is one of these two capitalised words, and "Inactive" does not
     * contain "Active" as a prefix, so a check with startsWith tells them apart.
     */
    public final static String PERMISSION_GROUP_STATUS_ACTIVE = "Active";

    //Permission Group Member Approval Statuses and Roles
    public final static String PERMISSION_MEMBER_APPROVED = "Approved";

    public final static String PERMISSION_MEMBER_REJECTED = "Rejected";

    public final static String PERMISSION_MEMBER_PENDING  = "Pending";

    
    public static String LEADING_ZEROES = "7";
    public static String STUDY_ID_CONSTANT = "NDARSTD";
    public static String COLLECTION_ID_CONSTANT = "NDARCOL";

    //for DDTool JSP's
    public static final String CA_DATA_ICON_IMG = "images/ca-indicator.png";
    public static final String GENO_DATA_ICON_IMG = "images/genomics-indicator.png";
    public static final String IMAGING_DATA_ICON_IMG = "images/imaging-indicator.png";

    public static final String REMOVE_USER_ICON_IMG = "images/remove_user_icon.gif";
    public static final String DETACH_FILE_ICON_IMG = "images/detach_file_icon.gif";

    public static final String DELETE_FILE_ICON_IMG = "images/delete_icon.gif";
    public static final String MEMBERS_DISPLAY_LIST_PARAM = "memberList";
    
    public static final String ERROR_MESSAGE_LIST_PARAM = "errorMsgList";
    
    public static final String VALIDATION_MESSAGE_LIST_PARAM = "validationMsgList";
    
    public static final String MANAGE_COLLECTION_ACCESS_PARAM = "manageCollectionAccess";
    
    public static final String CREATE_COLL_USER_INFO_PARAM = "userInfo";
    
    public static final String ACCT_ATTMNT_FILE_LIST_FOR_USER_PARAM = "acctAttmntFilesForUser";

    public static final String FILES_ASSOCIATED_WITH_STUDY_PARAM = "filesAssociatedWithStudy";
    
    public static final String CREATE_STUDY_TITLE_PARAM = "title";
    
    public static final String CREATE_STUDY_ABSTRACT_PARAM = "abstract";
    
    public static final String CREATE_STUDY_AC_PARAM = "activityCode";
    
    public static final String CREATE_STUDY_OC_PARAM = "orgCode";
    
    public static final String CREATE_STUDY_SERIAL_PARAM = "serialNumber";    
    
    public static final String CREATE_COLL_PILIST_PARAM = "piList";
    
    public static final String TITLE_SESSION_PARAM = "s_title";
    
    public static final String ABSTRACT_SESSION_PARAM = "s_abstract";
    
    public static final String ACTIVITY_CODE_SESSION_PARAM = "s_activityCode";
    
    public static final String ORG_CODE_SESSION_PARAM = "s_orgCode";

    public static final String SERIAL_NUMBER_SESSION_PARAM = "s_serialNumber";
    
    public static final String IS_USER_DAC_FLAG_PARAM = "isUserDac";
    
    public static final String IS_USER_ADMIN_PARAM = "isUserAdmin";
    
    public static final String CREATE_COLL_PERM_PARAM = "createCollPermission";
    
    public static final String COLL_ADMIN_MEMBERS_PARAM = "adminCollMembers";
    
    public static final String CONF_FOR_COLL_DETAILS_PARAM = "dsApprovalConf";
    
    public static final String GRIDPSHERE_LINK_INDICATOR = "gridsphere";

    public static final String COLLECTION_STATUS_ONGOING = "Ongoing Study";
    
    public static final String COLLECTION_STATUS_GENERAL = "General Access";
      
	public static final String COLLECTION_STATUS_SHARED = "Shared";

	public static final String FILE_ALREADY_ADDED_MSG = "The file chosen is already added to the study.";

	/**
	 * Data structure status codes are numbered strings that do not follow the order they are
	 * declared in: published is "1", draft is "2" and awaiting publication is "3". The *_STR
	 * fields below hold the matching display words.
	 */
	public static final String DS_STATUS_DRAFT = "2";

	public static final String DS_STATUS_AWAITING_PUBLICATION = "3";

	public static final String DS_STATUS_PUBLISHED = "1";

        public static final String DS_STATUS_D_STR = "Draft";

	public static final String DS_STATUS_AP_STR = "Awaiting Publication";

	public static final String DS_STATUS_P_STR = "Published";

	public static final String DS_STATUS_A_STR = "Archived";
    
    //for DS validation parameter
	public static final String DS_VALIDATION_PARAM = "validation";
    
	/**
	 * "on" is the value an HTML form sends for a checked checkbox that has no value attribute. An
	 * unchecked box sends no parameter at all, so a missing parameter means the option was not
	 * selected.
	 */
	public static final String DS_VALIDATION_PARAM_TRUE = "on";
    
	public static final String DS_ID_PARAM = "dataStructureId";
	 
	public static final String DS_OBJ_PARAM = "dataStructureObj";
    
	public static final String DS_OBJ_PARAM_TEMP = "dataStructureObjTemp";
    
	public static final String DE_ID_PARAM = "dataElementId";
    
	public static final String DE_OBJ_PARAM = "dataElementObj";
    
	public static final String ME_ID_PARAM = "mapElementId";
    
	public static final String ME_NAME_PARAM = "mapElementName";
    
	public static final String ME_TEMP_NAME_PARAM = "mapElementTempName";
    
	public static final String ME_TEMP_LIST_PARAM = "listName";


	public static final String ME_OBJ_PARAM = "mapElementObj";
	
	public static final String ALIAS_NAME_PARAM = "aliasNameParam";
    
	public static final String KEYWORD_NAME_PARAM = "keywordNameParam";
    
	public static final String ME_SUMMARY_PARAM = "mapElementSummaryParameter";
    
	public static final String DS_STATUS_PARAM = "changeStatusParam";
    
    public static final String GOOD_LIST_PARAM = "goodListSet"; //contains good mapElements from parsed xml
    
    public static final String MIXED_LIST_PARAM = "mixedListSet"; //contains mapElements from parsed xml used twice
    
    public static final String ALIAS_MAP_PARAM = "aliasMapParam"; //contains Alias to map_element relationship for alias lookup
    
    public static final String REVERSE_MAP_PARAM = "reverseMapParam"; //contains map_element to Alias relationship for creating xml
    
    //XML tags and strings
    public static final String TAG_MAP_STRUCTURE = "map_structure";
    
    /**
     * XML element names are case-sensitive, so these lower-case tag names only match elements
     * spelled exactly the same way.
     */
    public static final String TAG_MAP_ELEMENT = "map_element";
    
    public static final String TAG_NAME = "name";
    
    public static final String TAG_ALIAS = "alias";

    public static final String TAG_NDAR = "ndar";
    
    public static final String TAG_VERSION = "version";
    
    public static final String DATA_STRUCTURE_DETAILS_FILE = "dataStructureDetail";

    //for collections 
    public static final String COLLECTION_ID_PARAM = "collectionId";
    public static final String COLLECTION_ID_PARAM_APP = "collectionIdApp";
    public static final String COLLECTION_OBJ_PARAM = "collection";
    public static final String COLLECTION_ATTACHED_FILES = "attachedFiles";
    public static final String COLLECTION_UPLOADED_FILES = "uploadedFiles";
    
    //for Dynamic Query Pages
    public static final String DEFAULT_NUMBER_LINES = "2";

    public static final String COMPARISON_OPERATORS = "comparisonOperators";
    public static final String LOGICAL_OPERATORS = "logicalOperators";
    public static final String PRIORITY_OPEN_OPERATORS = "priorityOpenOperators";
    public static final String PRIORITY_CLOSE_OPERATORS = "priorityCloseOperators";
    public static final String NOT_DISTINCT = "notDistinct";
    public static final String SUBJECT_KEY_DATA_ELEMENT = "subjectkey";
    public static final String THUMBNAIL = "thumbnail_list";
    public static final String THUMBNAILIVD = "thumbnail_ivd_list";
    public static final String FILELIST = "file_list";
    public static final String FILEIVD = "file_ivd_list";
    public static final String SELECTEDDATASETIVDS = "selected_dataset_ivds";
    public static final String DATE = "date_columns";
    public static final String NUMBER_LINES = "numberLines";
    /**
     * These three values are dotted keys of the kind found in a resource bundle, while
     * NULL_EMPTY_ERROR and the other error fields below hold finished message text.
     */
    public static final String NO_DATA_SOURCES_PROPERTY = "error.no.datasources";
    public static final String DM_COMMUNICATION_PROBLEM_PROPERTY = "error.data.mediator.communication";
    public static final String DM_GENERAL_LOAD_ERROR_PROPERTY = "error.general.load.sources";
    public static final String GUID_TYPE_RETURN = "guidTypeReturn";
    public static final String DEFAULT_JOIN = "Default";
    public static final String CUSTOM_JOIN = "Custom";
    public static final String CRITERIA_JOIN_OPERATOR = "criteriaJoinOperator";
    public static final String CRITERIA_OPEN_PRIORITY = "openPriority";
    public static final String CRITERIA_FIELD = "criteriaField";
    public static final String CRITERIA_OPERATOR = "criteriaOperator";
    public static final String CRITERIA_VALUE = "criteriaValue";
    public static final String CRITERIA_CLOSE_PRIORITY = "closePriority";
    /**
     * DISPLAY_SEPARATOR is a literal dot used when joining names for display. String.split takes a
     * regular expression, in which a bare dot matches any character, so splitting uses SEPARATOR
     * instead.
     */
    public static final String DISPLAY_SEPARATOR = ".";
    /**
     * In source the literal is written with two backslashes, but the string holds a single
     * backslash character, so its length is 1.
     */
    public static final String ESCAPE_CHARACTER = "\\";
    public static final String NUM_SOURCE_FIELDS = "3";
    public static final String NUM_VIEW_FIELDS = "2";
    public static final String NULL_EMPTY_ERROR = "Cannot create DataField from null/empty string";
    public static final String UNSPLITTABLE_ERROR = "Cannot split string to create DataField";
    public static final String QUERY_INPUT = "queryInput";
    public static final String DEFAULT_NUMBER_JOIN_LINES = "1";
    public static final String MAX_JOIN_LINES = "maxJoinLines";
    public static final String JOIN_TYPE_RADIO = "joinTypeRadio";
    public static final String MAX_JOIN_LINES_ERROR = "Could not get maxJoinLines parameter";
    public static final String NO_RIGHT_FIELD = "No right field selection for join";
    public static final String NO_LEFT_FIELD = "No left field selection for join";
    public static final String NO_CRITERIA_FIELD = "No field selection for line";
    public static final String DATASET_ID_COL_NAME = "DATASET_ID";
    public static final String SUBJECT_ID_COL_NAME = "SUBJECT_GUID";
    public static final String CAN_ADD_SUBJECT = "canAddSubject";
	/**
	 * Although its name ends in PROPERTY, this field holds the message text itself, just as
	 * NUM_PRIORITIES_MISMATCH does.
	 */
	public static final String INCOMPLETE_CRITERIA_PROPERTY = "Incomplete criterion statement";
	public static final String NUM_PRIORITIES_MISMATCH = "Invalid query. The expression parentheses are imbalanced.";
	public static final String QUERY_ROW_ID = "Query_Row_ID";
	public static final String QUERY_SOURCE = "QUERY_DATA_SOURCE";
	public static final String DATASET_LABEL = "datasetId";
	/**
	 * The string holds a backslash followed by a dot, which as a regular expression matches one
	 * literal dot. "ds.field".split(SEPARATOR) gives ["ds", "field"], whereas split(".") would
	 * match every character and return an empty array.
	 */
	public static final String SEPARATOR = "\\.";
    public static final String DATASET_SESSION_LIST = "datasetSessionList";
    public static final String SAVED_QUERY_FILE = "saved_query_file";
    public static final String SAVED_QUERY_STRING = "saved_query_string";
	/**
	 * PACKAGE_COPY_LOC is an absolute directory path that already ends with a slash, so a file
	 * name can be appended to it directly.
	 */
	public static final String PACKAGE_COPY_LOC = "/home/ndar_data_drop/QueryPackages/";
	public static final String THUMBNAIL_IMAGE = "thumbnailImage";
	public static final String STUDY = "study";
	public static final String STATIC_HOLDER = "staticholder";
	public static final String HIERARCHY_TYPE = "hierarchyType";
    /**
     * The endpoint id is the string "1". The endpoint names that follow must match their stored
     * names exactly, since equals is case-sensitive.
     */
    public static final String NDAR_ENDPOINT_ID = "1";

    public static final String DL_FROM_QUERY = "DL_FROM_QUERY";
	/**
	 * PACKAGE_COMMAND is a whole command line, an interpreter followed by a script path, rather
	 * than a single program name. Anything run from it must be split into arguments or passed to a
	 * shell.
	 */
	public static final String PACKAGE_COMMAND = "perl /home/ndar_data_drop/createPackages.pl";
    public static final String NDAR_ENDPOINT_NAME = "NDAR";
    public static final String CLOUD_SUBMISSION_ENDPOINT_NAME = "AmazonGovCloud";
    public static final String AMAZON_ENDPOINT_NAME = "prototypeAmazonCloud";
    public static final String NDAR_SUBMISSION_ENDPOINT_NAME = "dataSubmission";
	/**
	 * The prefix ends in an underscore and the extension includes its own dot, so joining prefix,
	 * middle part and extension needs no extra separators.
	 */
	public static final String QUERY_PACKAGE_STORAGE_DIR = "tmp";
	public static final String QUERY_PACKAGE_FILE_PREFIX = "QueryResultsPackage_";
	public static final String QUERY_PACKAGE_FILE_EXTENSION = ".zip";
	/**
	 * ENROLLMENT_RECRUITING begins with the text of STUDY_CONSTANT_ENROLLMENT, so a startsWith
	 * check on ENROLLMENT matches both values, while equals matches only one.
	 */
	public static final String STUDY_CONSTANT_ENROLLMENT = "ENROLLMENT";
	public static final String STUDY_CONSTANT_ENROLLMENT_RECRUITING = "ENROLLMENT_RECRUITING";
	public static final String GENOMICS_EXPERIMENT_DS = "gen_experiment01";
}
