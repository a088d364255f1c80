/**
 * Puts this package's JAXB types and root elements into one shared XML namespace.
 */
@XmlSchema(namespace = "http://dataManager/transfer/model")
package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import javax.xml.bind.annotation.XmlSchema;
