package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import gov.nih.ndar.ws.datamanager.server.bean.IExperiment;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "experiment"
})
@XmlRootElement(name = "ExperimentElement")
public class ExperimentElement {

    // The type attribute tells JAXB to build an Experiment for each IExperiment entry, because the
    // interface cannot be instantiated.
    @XmlElement(type = Experiment.class)
    protected List<IExperiment> experiment;

    /**
     * Gets the value of the experiment property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the experiment property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExperiment().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Experiment }
     */
    public List<IExperiment> getExperiment() {
        // The list is created on first access, so this getter never returns null. The list
        // returned is the one stored, and any change to it changes this element.
        if (experiment == null) {
            experiment = new ArrayList<>();
        }
        return experiment;
    }

}
