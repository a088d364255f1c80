package gov.nih.ndar.dao;

import gov.nih.ndar.model.QueryPackageFile;

import java.util.List;

public interface QueryPackageFileDao extends GenericDao<QueryPackageFile, Long> {

    List<QueryPackageFile> findByPackageId(Long packageId);

    List<QueryPackageFile> findByPackageId(Long packageId, boolean includeAssociated);

    /**
     * Saves the given files under one package id in a single call.
     */
    void save(Long packageId, List<QueryPackageFile> packageFiles);

    /**
     * Unprocessed package ids are limited to files created in the last numberOfDays days; the
     * pending ids below are not.
     */
    List<Long> getUnprocessedPackageIds(Long numberOfDays);

    List<QueryPackageFile> getUnprocessedFilesByPackageId(Long packageId);

    void updateFileSize(List<QueryPackageFile> files);

    List<Long> getPendingPackageIds();

    List<QueryPackageFile> findPendingRestoreFiles(Long packageId);
}
