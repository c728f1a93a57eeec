package zendesk.support.request;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.configurations.ConfigurationActivity;
import zendesk.support.CustomField;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: the request shown (none for a new
 * one), and the tags and custom fields that a new request carries.
 */
public class RequestConfiguration implements Configuration {

    private final String requestId;
    private final ArrayList<String> tags;
    private final ArrayList<CustomField> customFields;

    private RequestConfiguration(Builder builder) {
        requestId = builder.requestId;
        tags = new ArrayList<>(builder.tags);
        customFields = new ArrayList<>(builder.customFields);
    }

    public String getRequestId() {
        return requestId;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }

    @Override
    public String toString() {
        return "Request " + (requestId != null ? requestId : "(new)") + ": tags " + tags + ", custom fields " + customFields;
    }

    public static class Builder {
        private String requestId;
        private List<String> tags = new ArrayList<>();
        private List<CustomField> customFields = new ArrayList<>();

        public Builder withRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder withTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder withCustomFields(List<CustomField> customFields) {
            this.customFields = customFields;
            return this;
        }

        public Configuration config() {
            return new RequestConfiguration(this);
        }

        public void show(Context context, Configuration... configurations) {
            ConfigurationActivity.show(context, RequestActivity.class, config(), configurations);
        }
    }
}
