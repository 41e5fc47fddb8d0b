package zensalio.foldermonitor.configuration;

import jakarta.xml.bind.annotation.XmlAttribute;

public class CfgParameter {

	@XmlAttribute
	private String name;
	@XmlAttribute
	private String value;

	/** @return name of the parameter */
	public String getName() {
		return name;
	}

	/** @return value of the parameter */
	public String getValue() {
		return value;
	}
}
