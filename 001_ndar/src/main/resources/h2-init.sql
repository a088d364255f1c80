-- Run by the H2 stand-in database each time a connection opens (INIT in jdbc.url).
-- Stand-in for Oracle's REMOVE_DATA_STRUCTURE procedure, which
-- DataStructureDaoHibernate.deleteDataStructureAndDataElements calls: it deletes a data structure with
-- its map elements, their aliases and conditionals, and its URLs, then the data elements that no other
-- structure maps, with their keyword links, translation rules and values, and comments.
CREATE ALIAS IF NOT EXISTS REMOVE_DATA_STRUCTURE AS $$
void removeDataStructure(java.sql.Connection conn, long dsId) throws java.sql.SQLException {
    java.util.List<Long> elements = new java.util.ArrayList<Long>();
    java.sql.PreparedStatement st = conn.prepareStatement("select distinct DATA_ELEMENT_ID from MAP_ELEMENT me"
        + " where DATA_STRUCTURE_ID = ? and DATA_ELEMENT_ID is not null and not exists (select 1 from MAP_ELEMENT o"
        + " where o.DATA_ELEMENT_ID = me.DATA_ELEMENT_ID and o.DATA_STRUCTURE_ID <> ?)");
    st.setLong(1, dsId);
    st.setLong(2, dsId);
    java.sql.ResultSet rs = st.executeQuery();
    while (rs.next()) {
        elements.add(rs.getLong(1));
    }
    st.close();
    String ofStructure = " where MAP_ELEMENT_ID in (select ID from MAP_ELEMENT where DATA_STRUCTURE_ID = ?)";
    String[] byStructure = { "delete from ALIAS" + ofStructure, "delete from CONDITIONAL" + ofStructure,
        "delete from MAP_ELEMENT where DATA_STRUCTURE_ID = ?", "delete from DATA_STRUCTURE_URL where DATA_STRUCTURE_ID = ?",
        "delete from DATA_STRUCTURE where ID = ?" };
    String[] byElement = { "delete from KEYWORD_ELEMENT where DATA_ELEMENT_ID = ?",
        "delete from TRANSLATION_VALUE where TRANSLATION_RULE_ID in (select ID from TRANSLATION_RULE where DATA_ELEMENT_ID = ?)",
        "delete from TRANSLATION_RULE where DATA_ELEMENT_ID = ?", "delete from DATA_ELEMENT_COMMENT where DATA_ELEMENT_ID = ?",
        "delete from DATA_ELEMENT where ID = ?" };
    for (String sql : byStructure) {
        st = conn.prepareStatement(sql);
        st.setLong(1, dsId);
        st.executeUpdate();
        st.close();
    }
    for (String sql : byElement) {
        st = conn.prepareStatement(sql);
        for (Long deId : elements) {
            st.setLong(1, deId);
            st.executeUpdate();
        }
        st.close();
    }
}
$$;
