package altelix.model;

/**
 * One label and value pair shown as a row of the consumer details.
 */
public class Bunch {

    private String parameter;
    private String value;

    public Bunch(String parameter, String value) {
        this.parameter = parameter;
        this.value = value;
    }

    public String getParameter() {
        return parameter;
    }

    public String getValue() {
        return value;
    }
}
