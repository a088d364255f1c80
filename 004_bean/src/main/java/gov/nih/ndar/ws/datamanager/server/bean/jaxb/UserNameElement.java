package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element made by JaxDataManagerFactory.createUserNameElement(). Nothing here reads or
 * writes its content, so it carries none.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "UserNameElement")
public class UserNameElement {

}
