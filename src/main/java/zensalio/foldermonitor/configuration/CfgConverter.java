package zensalio.foldermonitor.configuration;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

public class CfgConverter {

	@XmlAttribute
	private String name;
	@XmlAttribute(name = "class")
	private String clazz;
	@XmlAttribute
	private String folder;
	@XmlAttribute
	private String extension;
	@XmlElement(name = "parameter")
	private List<CfgParameter> parameters = new ArrayList<>();

	/** @return name of the converter */
	public String getName() {
		return name;
	}

	/** @return class name of the converter's worker */
	public String getClazz() {
		return clazz;
	}

	/** @return folder monitored by the converter */
	public String getFolder() {
		return folder;
	}

	/** @return extension of the converter's files */
	public String getExtension() {
		return extension;
	}

	/** @return parameters of the worker */
	public List<CfgParameter> getParameters() {
		return parameters;
	}
}
