/**
 * Gives types in this package this namespace unless they set their own.
 */
@XmlSchema(namespace = "http://accession/transfer/model")
package gov.nih.ndar.ws.accession.server.bean.jaxb;

import javax.xml.bind.annotation.XmlSchema;
