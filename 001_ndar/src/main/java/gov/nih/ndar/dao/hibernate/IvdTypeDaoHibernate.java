/*
 * Hibernate DAO for IVDType records, with one report query over a collection's datasets.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.IvdTypeDao;
import gov.nih.ndar.model.IVDType;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("ivdTypeDao")
public class IvdTypeDaoHibernate extends
		GenericDaoHibernate<IVDType, Long> implements IvdTypeDao {

	public IvdTypeDaoHibernate(Class<IVDType> persistentClass) {
		super(persistentClass);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Object[]> findIvdTypesByCollectionId(long collectionId) {
		// Rows are distinct arrays of ivd type id, short description and data type name, ordered
		// by data type name. They cover the types of IVDs linked through DatasetIvd to a dataset
		// in the given collection.
		return getHibernateTemplate().find("select distinct ivdtype.id," +
				" ivdtype.shortDesc," +
				" ndatatype.dataTypeName from IvdType ivdtype," +
					" NdarDataType ndatatype, Ivd ivd, DatasetIvd dsivd, Dataset ds " +
					"where ivdtype.id in ivd.ivdTypeId " +
					"and ivd.id in dsivd.id.ivd.id and dsivd.id.dataset.id in ds.id " +
					"and ds.collection.id=? " +
					"and ndatatype.id = ivdtype.ndarDataTypeId "+
					"order by ndatatype.dataTypeName", Long.valueOf(collectionId));
	}
}
