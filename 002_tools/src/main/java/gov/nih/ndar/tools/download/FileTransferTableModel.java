/*
 * Backs a Swing table with an ordered list of FileTransferTableRow objects and exposes nine fixed
 * columns. The column constants index both COLUMNS and TYPES, so all three must stay in the same
 * order, and getValueAt maps each index to a row getter. Only the selection checkbox column is
 * editable, and setValueAt writes that choice back into the row.
 */
package gov.nih.ndar.tools.download;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * FileTransferTableModel stores a list of FileTransferTableRows.
 *
 */
public class FileTransferTableModel extends AbstractTableModel
{
    private static final long serialVersionUID = 1L;

    /**
     * These column indexes are shared with COLUMNS, TYPES and getValueAt; renumbering one requires
     * matching changes in all three.
     */
    public static final int SELECT_COLUMN          = 0;
    public static final int ID_COLUMN              = 1;
    public static final int DESCRIPTION_COLUMN     = 2;
    public static final int DATE_COLUMN            = 3;
    public static final int FILE_NAME_COLUMN       = 4;
    public static final int DOWNLOAD_DIRECTORY_COLUMN = 5;
    public static final int FILE_SIZE_COLUMN       = 6;
    public static final int PROGRESS_COLUMN        = 7;
    public static final int STATUS_COLUMN          = 8;

    /**
     * The header of column 0 is blank because that column holds the selection checkbox.
     */
    private static final String[] COLUMNS = {"",
                                             "Id",
                                             "Description",
                                             "Date",
                                             "File Name",
                                             "Download Directory",
                                             "Size",
                                             "Progress",
                                             "Status"};

    /**
     * Each type matches what getValueAt returns for that column, which lets JTable pick a
     * renderer, for example a checkbox for Boolean.
     */
    private static final Class<?>[] TYPES = {Boolean.class,
                                             Long.class,
                                             String.class,
                                             Date.class,
                                             String.class,
                                             String.class,
                                             Long.class,
                                             Float.class,
                                             Integer.class};


    private final List<FileTransferTableRow> rows;

    public FileTransferTableModel() {
        super();

        rows = new ArrayList<FileTransferTableRow>();
    }

    /**
     * Replaces the row at index and returns the old one; set, add, remove and clear change the
     * list without firing table change events.
     */
    public FileTransferTableRow set(FileTransferTableRow row, int index) {
        return rows.set(index, row);
    }

    public FileTransferTableRow get(int index) {
        return rows.get(index);
    }

    public boolean add(FileTransferTableRow row) {
        return rows.add(row);
    }

    public FileTransferTableRow remove(int index) {
        return rows.remove(index);
    }

    public void clear() {
        rows.clear();
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Only SELECT_COLUMN, index 0, satisfies column < ID_COLUMN.
        return column < ID_COLUMN;
    }

    @Override
    public String getColumnName(int index) {
        return COLUMNS[index];
    }

    @Override
    public Class<?> getColumnClass(int index) {
        return TYPES[index];
    }

    @Override
    public int getColumnCount() {
        return COLUMNS.length;
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        // Edits to any column other than the selection are ignored, but an update event still
        // fires for that cell.
        if (column < ID_COLUMN) get(row).setSelected((Boolean)value);

        fireTableCellUpdated(row, column);
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        FileTransferTableRow row = rows.get(rowIndex);
        Object value = null;

        if (columnIndex == SELECT_COLUMN) {
            value = row.isSelected();
        }
        else if (columnIndex == ID_COLUMN) {
            value = row.getId();
        }
        else if (columnIndex == DESCRIPTION_COLUMN) {
            value = row.getDescrption();
        }
        else if (columnIndex == DATE_COLUMN) {
            value = row.getDate();
        }
        else if (columnIndex == FILE_NAME_COLUMN) {
            value = row.getFilename();
        }
        else if (columnIndex == DOWNLOAD_DIRECTORY_COLUMN) {
            value = row.getDirectory();
        }
        else if (columnIndex == FILE_SIZE_COLUMN) {
            value = row.fileSize();
        }
        else if (columnIndex == PROGRESS_COLUMN) {
            value = row.getProgress();
        }
        else {
            // STATUS_COLUMN and any index beyond it fall through to the status value.
            value = row.getStatus();
        }

        return value;
    }
}
