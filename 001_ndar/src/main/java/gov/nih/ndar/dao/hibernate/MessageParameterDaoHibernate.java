/*
 * Loads every MessageParameter and indexes it by its module value.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.MessageParameterDao;
import gov.nih.ndar.model.MessageParameter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageParameterDaoHibernate extends GenericDaoHibernate<MessageParameter, Long> implements
		MessageParameterDao {

	public MessageParameterDaoHibernate(Class<MessageParameter> persistentClass) {
		super(persistentClass);
	}
	
	@Override
	public Map<String, MessageParameter> getClassMap() {
		List<MessageParameter> mpList = getAll();
		Map<String, MessageParameter> mpMap = new HashMap<String, MessageParameter>();
		for (MessageParameter mp : mpList) {
			// A later parameter with the same module replaces an earlier one, so the map keeps at
			// most one per module.
			mpMap.put(mp.getModule(), mp);
		}
		
		return mpMap;
	}
}
