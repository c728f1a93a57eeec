package zendesk.support;

import java.io.Serializable;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: the value of one custom field of a
 * support request.
 */
public class CustomField implements Serializable {

    private final Long id;
    private final Object value;

    public CustomField(Long id, Object value) {
        this.id = id;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public String getValueString() {
        return value != null ? value.toString() : null;
    }

    @Override
    public String toString() {
        return id + "=" + getValueString();
    }
}
