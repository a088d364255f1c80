package gov.nih.ndar.tools.text;

import java.text.DecimalFormat;

/**
 * Class responsible for formatting the bytes received into file size
 * with measurement units.
 * <p>
 *     For Example, 1024 bytes is formatted to "1 KB"
 * </p>
 */
public class ByteFormat {
    private static final String[] FILE_SIZE_UNITS = { "B", "KB", "MB", "GB", "TB", "PB", };
    /**
     * Keeps at most one decimal digit and groups thousands.
     */
    private static final String DECIMAL_FORMAT = "#,##0.#";
    private final DecimalFormat format;

    public ByteFormat() {
        this.format = new DecimalFormat(DECIMAL_FORMAT);
    }

    public String format(long bytes) {
        // Zero and negative sizes both print as "0 B".
        if (bytes < 1) {
            return "0 B";
        }
        // Count of whole 1024 steps; for example 1536 bytes gives 1, printed as "1.5 KB".
        final int digitGroups = (int) (Math.log10(bytes) / Math.log10(1024));
        return String.format("%s %s", format.format(bytes / Math.pow(1024, digitGroups)),
                FILE_SIZE_UNITS[digitGroups]);
    }
}
