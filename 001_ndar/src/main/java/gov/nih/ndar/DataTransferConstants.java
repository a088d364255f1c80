package gov.nih.ndar;

/**
 * Shared data-transfer constants; the private constructor means no instances, only static access.
 */
public final class DataTransferConstants {

    private DataTransferConstants() {
        // hides constructor
    }
	
	public static final String NDAR_SEPARATOR = "/";
	/**
	 * Both separators are listed, so a valid file name can never contain NDAR_SEPARATOR.
	 */
	public static final String[] INVALID_FILENAME_CHARACTERS = {"\\", "/", ":", "?", "*", "<", ">", "|", "\""};
	public static final int MAX_FILENAME_LENGTH = 30;

	//Download mechanism statuses
		public static final int CREATION_ERROR = 0; //Package creation error
		public static final int READY = 1; //Ready to be downloaded
		public static final int PAUSED = 2; //Hold by the user
		public static final int COMPLETE = 3; //Compressed and ready to be downloaded
		public static final int REMOVED = 4; //Removed, and deleted from queue (make sure all files are deleted from the user's directory)
		public static final int CREATING_PACKAGE = 5; //Package creation phase
		public static final int DOWNLOADING = 6; //Download to user directory phase
		public static final int UPLOAD_PENDING = 7; //Package creation done, waiting to upload to s3
		public static final int STOP = 8; //Removed by dm thread, and removed from queue (make sure all files have been deleted from the user's directory)
		public static final int ARCHIVED = 9; //Getting ready to copy package.tgz to S3
		public static final int DOWNLOAD_ERROR = 10;
		public static final int UPLOAD_COMPLETE = 11;
		public static final int ERROR = 12; //identifier to show error dialog
		public static final int DOWNLOAD_INCOMPLETE = 13; //Archive exists in s3 but downloaded directory files do not.
		public static final int PENDING_RESTORE = 14; //Archive exists but is also in Glacier
		/**
		 * Entry i is the label for status code i, e.g. UPLOAD_PENDING (7) gives "Pending". Keep
		 * all 15 entries in the same order as the codes above.
		 */
		public static final String[] DM_STATUS_STRINGS =
			{"Error Creating Package", "Ready To Download", "Download Paused", "Download Complete", "Removed", "Creating Package", "Downloading", "Pending", "Download Stopped", "Archived", "Download Error", "Upload Complete", "Error", "Download Incomplete", "Pending Restore"};

	/**
	 * Accepts only codes 0 through PENDING_RESTORE (14). A new status past 14 must also move this
	 * bound and extend DM_STATUS_STRINGS.
	 */
	public static boolean isValid(int dmStatus) {
		if (dmStatus < 0 		||
			dmStatus > PENDING_RESTORE
		) {
			return false;
		}
		return true;
	}
}
