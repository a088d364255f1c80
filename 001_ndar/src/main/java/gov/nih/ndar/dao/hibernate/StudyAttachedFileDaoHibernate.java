/*
 * Looks up files attached to a study: either all of a study's files, or the single entry for a
 * study id and user file id.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.StudyAttachedFileDao;
import gov.nih.ndar.model.StudyAttachedFile;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("studyAttachedFileDao")
public class StudyAttachedFileDaoHibernate extends NdarDaoHibernate<StudyAttachedFile, Long> implements StudyAttachedFileDao {

    public StudyAttachedFileDaoHibernate() {
        super(StudyAttachedFile.class);
    }

    public StudyAttachedFileDaoHibernate(Class<StudyAttachedFile> persistentClass) {
        super(persistentClass);
    }

    @Override
    public List<StudyAttachedFile> getAll(long studyId) {
        return getHibernateTemplate().find("from StudyAttachedFile where studyId=" + studyId);
    }

    @Override
    public StudyAttachedFile get(long studyId, long userFileId) {
        // Returns null when nothing matches, and the first row when several share the same study
        // and user file ids.
        List<StudyAttachedFile> results = getHibernateTemplate().find("from StudyAttachedFile where studyId=" + studyId + " and userFileId=" + userFileId);
        return results.isEmpty() ? null : results.get(0);

    }

}
