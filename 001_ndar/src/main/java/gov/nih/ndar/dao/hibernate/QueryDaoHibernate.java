/*
 * Holds no members of its own; all behavior comes from NdarDaoHibernate, bound to the Query entity
 * by the constructor.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.QueryDao;
import gov.nih.ndar.model.Query;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of the Query DAO. 
 */
@Repository("queryDao")
public class QueryDaoHibernate extends NdarDaoHibernate<Query, Long> implements
		QueryDao {
	
	public QueryDaoHibernate() {
		super(Query.class);
	}

}
