/*
 * Loads trees of HierarchicalData rows, each linked to its parent row. Root queries pick top-level
 * rows (null parent) or rows under a parent id, matching type, value and status
 * case-insensitively. They pass those rows to one of two breadth-first builders, which attach
 * children with one query per node. buildHierarchy keeps every child, while buildHierarchyById
 * keeps approved children plus pending ones made by a given user. Each level is ordered by id, and
 * the builders fill in and return the same list they were given.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.HierarchicalDataDao;
import gov.nih.ndar.model.study.HierarchicalData;
import gov.nih.ndar.util.Util;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public class HierarchicalDataDaoHibernate extends
		NdarDaoHibernate<HierarchicalData, Long> implements
		HierarchicalDataDao {

	public HierarchicalDataDaoHibernate(Class<HierarchicalData> persistentClass) {
		super(persistentClass);
	}

	@Override
	public List<HierarchicalData> getChildren(final Long id) {
		if (id == null)
			throw new IllegalArgumentException("id == null");
		return getHibernateTemplate().find(
				"FROM " + "HierarchicalData" + " WHERE parent.id = ?"
						+ " ORDER BY id ASC", id);
	}

	/**
	 * Visible children of id are every approved child plus the pending children whose creator id
	 * equals createdId; a child with any other status is left out.
	 */
	public List<HierarchicalData> getChildrenById(final Long id,
			final Long createdId) {
		if (id == null)
			throw new IllegalArgumentException("id == null");
		return getHibernateTemplate()
				.find("FROM "
						+ "HierarchicalData"
						+ " WHERE parent.id = ?"
						+ " and ((status='approved') or (createdBy.id=? and status='pending'))"
						+ " ORDER BY id ASC", Util.toArray(id, createdId));
	}

	@Override
	public List<HierarchicalData> getChildren(final HierarchicalData parent) {
		if (parent == null)
			throw new IllegalArgumentException("parent == null");
		return getChildren(parent.getId());
	}

	public List<HierarchicalData> getChildrenById(
			final HierarchicalData parent, final Long createdId) {
		if (parent == null)
			throw new IllegalArgumentException("parent == null");
		return getChildrenById(parent.getId(), createdId);
	}

	/**
	 * The roots seed a FIFO queue. Each polled node fetches its children, enqueues them and stores
	 * the list on the node, so a leaf ends with an empty list. With roots A and B, where A holds C
	 * and D, the queries run for A, B, C, D in that order.
	 */
	private List<HierarchicalData> buildHierarchy(
			List<HierarchicalData> hierarchy) {
		final int count = hierarchy.size();
		final Queue<HierarchicalData> queue = new ArrayDeque<HierarchicalData>();
		for (int i = 0; i < count; i++)
			queue.offer(hierarchy.get(i));
		while (!queue.isEmpty()) {
			HierarchicalData parent = queue.poll();
			final List<HierarchicalData> children = getChildren(parent);
			final int childCount = children.size();
			for (int i = 0; i < childCount; i++)
				queue.offer(children.get(i));
			parent.setChildren(children);
		}
		return hierarchy;
	}

	/**
	 * Walks the tree the same way as buildHierarchy, but every level goes through getChildrenById
	 * with createdBy, so other users' pending nodes and their subtrees are never loaded.
	 */
	private List<HierarchicalData> buildHierarchyById(
			List<HierarchicalData> hierarchy, Long createdBy) {
		final int count = hierarchy.size();
		final Queue<HierarchicalData> queue = new ArrayDeque<HierarchicalData>();
		for (int i = 0; i < count; i++)
			queue.offer(hierarchy.get(i));
		while (!queue.isEmpty()) {
			HierarchicalData parent = queue.poll();
			final List<HierarchicalData> children = getChildrenById(parent,
					createdBy);

			final int childCount = children.size();
			for (int i = 0; i < childCount; i++)
				queue.offer(children.get(i));
			parent.setChildren(children);
		}
		return hierarchy;
	}

	@Override
	public List<HierarchicalData> getHierarchyByType(String type, String status) {
		// The status filter applies only to the roots; buildHierarchy loads the descendants
		// whatever their status.
		return buildHierarchy(getHibernateTemplate().find(
				"FROM " + "HierarchicalData"
						+ " WHERE parent = null AND lower(type) = lower(?) "
						+ "AND lower(status) = lower(?)" + " ORDER BY id ASC",
				Util.toArray(type, status)));
	}

	@Override
	public List<HierarchicalData> getHierarchicalDataByType(Long createdBy,
			String type, String value, String status, Long parentId) {
		HierarchicalData parent;
		// Finds one anchor node, top-level when parentId is null and otherwise a direct child of
		// parentId. The lowest id wins when several match, and get(0) throws
		// IndexOutOfBoundsException when none does.
		if (parentId == null) {
			parent = (HierarchicalData) getHibernateTemplate().find(
					"FROM " + "HierarchicalData"
							+ " WHERE parent = null AND lower(type) = lower(?) "
							+ "AND lower(value) = lower(?) "
							+ "AND lower(status) = lower(?)" + " ORDER BY id ASC",
					Util.toArray(type, value, status)).get(0);
		} else {
			parent = (HierarchicalData) getHibernateTemplate().find(
					"FROM " + "HierarchicalData"
							+ " WHERE parent.id=? AND lower(type) = lower(?) "
							+ "AND lower(value) = lower(?) "
							+ "AND lower(status) = lower(?)" + " ORDER BY id ASC",
					Util.toArray(parentId, type, value, status)).get(0);
		}
		// The anchor itself is not returned; the result is its visible children, each with its
		// visible subtree built under the same createdBy rule.
		return buildHierarchyById(getHibernateTemplate().find(
				"FROM " + "HierarchicalData"
						+ " WHERE parent.id = (?)"
						+ " and ((status='approved') or (createdBy.id=? and status='pending'))"
						+ " ORDER BY id ASC", Util.toArray(parent.getId(), createdBy)),
				createdBy);
	}

	/**
	 * Like getHierarchyByType, but limited to top-level nodes whose creator is userId.
	 */
	@Override
	public List<HierarchicalData> getHierarchyByUser(String type,
			String status, Long userId) {
		// Only the roots are limited by creator and status; their descendants come from
		// getChildren unfiltered.
		return buildHierarchy(getHibernateTemplate().find(
				"FROM "
						+ "HierarchicalData"
						+ " WHERE parent = null AND lower(type) = lower(?) "
						+ "AND lower(status) = lower(?)"
						+ " AND CREATED_BY = ?" + " ORDER BY id ASC",
				Util.toArray(type, status, userId)));
	}

	@Override
	public HierarchicalData getParentHierarchy(String type, String value,
			Long parentId) {
		// Every matching node gets its full subtree built with no status filter, but only the
		// first match is returned. With no match, get(0) throws IndexOutOfBoundsException.
		if (parentId == null) {
			return (HierarchicalData) buildHierarchy(
					getHibernateTemplate().find(
							"FROM " + "HierarchicalData"
									+ " WHERE parent = null AND lower(type) = lower(?) "
									+ "AND lower(value) = lower(?)",
							Util.toArray(type, value))).get(0);
		}
		return (HierarchicalData) buildHierarchy(
				getHibernateTemplate().find(
						"FROM " + "HierarchicalData"
								+ " WHERE parent.id=? AND lower(type) = lower(?) "
								+ "AND lower(value) = lower(?)",
						Util.toArray(parentId, type, value))).get(0);
	}
}
